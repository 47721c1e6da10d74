package com.dmtm.sdk;

import com.xiaomi.ad.mediation.MMAdError;

/** Texts of SDK errors. */
public final class AdErrorUtil {
    /** "code:message" of the error, or fallback when there is none. */
    public static String getErrorMessage(MMAdError error, String fallback) {
        return com.dmtm.core.AdErrorUtil.getErrorMessage(error, fallback);
    }
}
