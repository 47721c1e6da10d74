package com.mediation.support;

import android.content.Context;

/** Settings of the banner ad. */
public final class AdSettings {
    /** Whether an app with that package name is installed. */
    public static boolean isAdAllowed(Context context, String packageName) {
        return com.dmtm.core.AdSettings.isAdAllowed(context, packageName);
    }
}
