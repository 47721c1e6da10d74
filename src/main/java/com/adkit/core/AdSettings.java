package com.adkit.core;

import android.content.Context;

/** Settings of the inline template ad. */
public final class AdSettings {
    /** Whether an app with that package name is installed. */
    public static boolean isInstalled(Context context, String packageName) {
        return com.dmtm.core.AdSettings.isAdAllowed(context, packageName);
    }
}
