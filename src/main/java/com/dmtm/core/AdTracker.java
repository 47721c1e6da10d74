package com.dmtm.core;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/** Logs ad events of the app. */
public final class AdTracker {
    private static final String TAG = "AdTracker";

    /** A random key made once per process. */
    public static String sessionKey = UUID.randomUUID().toString();

    /** Holds the one instance. */
    public static final class Holder {
        public static final AdTracker INSTANCE = new AdTracker();
    }

    /** Logs the event of that kind with the context's package name. */
    public void report(Context context, int kind, int event) {
        Log.i(TAG, "event " + event + " of kind " + kind + " in " + context.getPackageName() + " (session " + sessionKey + ")");
    }
}
