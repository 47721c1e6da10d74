package com.adkit.core;

import android.view.View;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * Reads an inline template ad's info and lays out its view: the template ad's info of com.dmtm.core, whose title,
 * description and source type are the sub id, slot id and eCPM here. It reads the SDK's internals by hidden
 * names that are not decoded here, so it finds nothing.
 */
public final class AdInfoUtil {

    /** The SDK's internal info of the ad, or null when it is not found. */
    public static Object getAdInfo(MMTemplateAd ad) {
        return com.dmtm.core.AdInfoUtil.getAdObject(ad);
    }

    /** The sub id in the info, or null. */
    public static String getSubId(Object info) {
        return com.dmtm.core.AdInfoUtil.getTitle(info);
    }

    /** The slot id in the info, or null. */
    public static String getSlotId(Object info) {
        return com.dmtm.core.AdInfoUtil.getDescription(info);
    }

    /** The eCPM in the info, or -1. */
    public static int getEcpm(Object info) {
        return com.dmtm.core.AdInfoUtil.getSourceType(info);
    }

    /** A new frame holding content at the gravity, with close buttons for closeTarget in the slots that are >= 0. */
    public static View wrapView(View content, View closeTarget, int gravity, int closeInsideSlot, int closeTopSlot) {
        return com.dmtm.core.AdInfoUtil.wrapView(content, closeTarget, gravity, closeInsideSlot, closeTopSlot);
    }
}
