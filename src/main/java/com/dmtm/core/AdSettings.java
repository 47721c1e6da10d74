package com.dmtm.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** Settings of the template ad. */
public final class AdSettings {
    /** Whether an app with that package name is installed. */
    public static boolean isAdAllowed(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
