package com.dmtm.sdk;

import android.content.Context;

/** Settings of the feed ad. */
public final class AdSettings {
    /** Whether an app with that package name is installed. */
    public static boolean canShowAd(Context context, String packageName) {
        return com.dmtm.core.AdSettings.isAdAllowed(context, packageName);
    }
}
