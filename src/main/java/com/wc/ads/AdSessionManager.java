package com.wc.ads;

import android.util.Log;

import com.dmtm.sdk.AdErrorUtil;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * 广告会话管理器：记录各会话的加载错误
 */
public class AdSessionManager {

    private static final AdSessionManager INSTANCE = new AdSessionManager();

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public void recordError(MMAdError error, String sessionId) {
        String detail = AdErrorUtil.getErrorMessage(error, "unknown");
        Log.w("AdSessionManager", "session " + sessionId + " error " + detail);
    }
}
