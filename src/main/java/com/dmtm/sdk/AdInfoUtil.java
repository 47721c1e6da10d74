package com.dmtm.sdk;

import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * Reads a feed ad's info and logs its show. It reads the SDK's internals by hidden names that are not decoded
 * here, so it finds nothing.
 */
public final class AdInfoUtil {
    private static final String TAG = "AdInfoUtil";

    /** The SDK's internal info of the ad, or null when it is not found. */
    public static Object findInfo(MMFeedAd ad) {
        return com.dmtm.core.AdInfoUtil.read(ad, StringUtil.decode(new byte[]{}, new byte[]{}));
    }

    /** The title in the info, or null. */
    public static String getTitle(Object info) {
        return com.dmtm.core.AdInfoUtil.getTitle(info);
    }

    /** The description in the info, or null. */
    public static String getDescription(Object info) {
        return com.dmtm.core.AdInfoUtil.getDescription(info);
    }

    /** The source type in the info, or -1. */
    public static int getSourceType(Object info) {
        return com.dmtm.core.AdInfoUtil.getSourceType(info);
    }

    /** Logs the show of the ad's view, with whether it has a video and an image. */
    public static void reportShow(View adView, boolean withVideo, boolean withImage) {
        Log.i(TAG, "shown " + adView + " video=" + withVideo + " image=" + withImage);
    }
}
