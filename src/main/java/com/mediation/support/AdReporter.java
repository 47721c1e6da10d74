package com.mediation.support;

import android.content.Context;

import com.dmtm.core.AdTracker;

/** Logs ad events of the app. */
public final class AdReporter {
    /** Holds the one instance. */
    public static final class Reporter {
        public static final AdReporter INSTANCE = new AdReporter();
    }

    /** Logs the event of that kind with the context's package name. */
    public void report(Context context, int kind, int event) {
        AdTracker.Holder.INSTANCE.report(context, kind, event);
    }
}
