package com.mediation.support;

import android.view.View;

import org.json.JSONObject;

/**
 * Reads a banner ad's info and lays out its view. It reads the SDK's internals by hidden names that are not
 * decoded here, so it finds nothing.
 */
public final class AdInfoUtil {
    /** The name of the SDK's internal method that gives a banner ad's info. */
    public static String bannerMethodName = StringUtil.decode(new byte[]{}, new byte[]{});

    /** The creative in the info, or null: the title of com.dmtm.core's ad info. */
    public static String getCreative(Object info) {
        if (info instanceof JSONObject) {
            return ((JSONObject) info).optString(StringUtil.decode(new byte[]{}, new byte[]{}), null);
        }
        return com.dmtm.core.AdInfoUtil.getTitle(info);
    }

    /** The key in the info, or null: the description of com.dmtm.core's ad info. */
    public static String getKey(Object info) {
        if (info instanceof JSONObject) {
            return ((JSONObject) info).optString(StringUtil.decode(new byte[]{}, new byte[]{}), null);
        }
        return com.dmtm.core.AdInfoUtil.getDescription(info);
    }

    /** The priority in the info, or -1: the source type of com.dmtm.core's ad info. */
    public static int getPriority(Object info) {
        return com.dmtm.core.AdInfoUtil.getSourceType(info);
    }

    /** A new frame holding content at the gravity, with close buttons for closeTarget in the slots that are >= 0. */
    public static View layoutView(View content, View closeTarget, int gravity, int closeInsideSlot, int closeTopSlot) {
        return com.dmtm.core.AdInfoUtil.wrapView(content, closeTarget, gravity, closeInsideSlot, closeTopSlot);
    }
}
