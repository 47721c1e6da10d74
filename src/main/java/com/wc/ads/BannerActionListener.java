package com.wc.ads;

import android.os.SystemClock;

import com.mediation.support.AdReporter;
import com.mediation.support.StringUtil;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class BannerActionListener implements MMBannerAd.AdBannerActionListener {

    public final BannerLoadListener banner;
    public final String dspInfo;
    public final boolean setClose;
    public final boolean setSkip;
    public final boolean setTimer;
    public boolean closeScheduled;
    public boolean clickReported;
    public boolean shownReported;
    public boolean reloadScheduled;

    @Override
    public void onAdClicked() {
        AdManager.reportStat(banner.manager, banner.callback, 4);
        if (!clickReported) {
            clickReported = true;
            banner.manager.reportAdEvent(banner.activity, banner.adPositionId, banner.adCreative, banner.adKey,
                    StringUtil.decode(new byte[]{}, new byte[]{}), banner.adType, 4, banner.adKey);
            int elapsed = banner.manager.elapsedDelay;
            if (!closeScheduled && banner.manager.isActive() && elapsed > 2000) {
                closeScheduled = true;
                banner.manager.scheduleClose(banner.activity, elapsed);
            }
            if (!reloadScheduled && !banner.adValid && banner.manager.isActive()) {
                reloadScheduled = true;
                banner.manager.scheduleClickReport(banner.activity, banner.adPositionId,
                        StringUtil.decode(new byte[]{}, new byte[]{}), banner.adKey, banner.adCreative, banner.adType, 10000);
            }
            AdReporter.Reporter.INSTANCE.report(banner.activity, 0, 4);
        }
    }

    @Override
    public void onAdDismissed() {
        AdManager.reportStat(banner.manager, banner.callback, 2);
        banner.manager.hideContainer(banner.manager.cachedView);
        banner.manager.lastClosedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdRenderFail(int code, String message) {
        AdManager.reportError(banner.manager, banner.callback, 3, String.valueOf(code));
        banner.manager.reportAdEvent(banner.activity, banner.adPositionId, banner.adCreative, banner.adKey,
                StringUtil.decode(new byte[]{}, new byte[]{}), banner.adType, 3, message);
    }

    @Override
    public void onAdShow() {
        if (!shownReported) {
            shownReported = true;
            AdManager.reportStat(banner.manager, banner.callback, 1);
            banner.manager.reportAdEvent(banner.activity, banner.adPositionId, banner.adCreative, banner.adKey,
                    StringUtil.decode(new byte[]{}, new byte[]{}), banner.adType, 1,
                    dspInfo + StringUtil.decode(new byte[]{}, new byte[]{}) + setClose
                            + StringUtil.decode(new byte[]{}, new byte[]{}) + setSkip
                            + StringUtil.decode(new byte[]{}, new byte[]{}) + setTimer);
        }
    }

    public BannerActionListener(BannerLoadListener banner, String dspInfo, boolean setClose, boolean setSkip,
                                boolean setTimer) {
        this.banner = banner;
        this.dspInfo = dspInfo;
        this.setClose = setClose;
        this.setSkip = setSkip;
        this.setTimer = setTimer;
    }
}
