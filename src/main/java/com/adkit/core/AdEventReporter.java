package com.adkit.core;

import android.content.Context;

import com.dmtm.core.AdTracker;

/** Logs ad events of the app. */
public final class AdEventReporter {
    /** Holds the one instance. */
    public static final class Holder {
        public static final AdEventReporter INSTANCE = new AdEventReporter();
    }

    /** Logs the event of that kind with the context's package name. */
    public void report(Context context, int kind, int event) {
        AdTracker.Holder.INSTANCE.report(context, kind, event);
    }
}
