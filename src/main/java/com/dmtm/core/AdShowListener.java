/*
 * Wraps a template ad interaction listener and forwards each of its six events through guard.
 * Guard catches and logs any Throwable, so a failing listener never throws back into whatever
 * fired the event.
 */
package com.dmtm.core;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/** Passes each template ad event on to a listener, logging whatever the listener throws. */
public class AdShowListener implements MMTemplateAd.TemplateAdInteractionListener {
    private static final String TAG = "AdShowListener";

    private final MMTemplateAd.TemplateAdInteractionListener listener;

    public AdShowListener(MMTemplateAd.TemplateAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        guard(listener::onAdClicked);
    }

    @Override
    public void onAdShow() {
        guard(listener::onAdShow);
    }

    @Override
    public void onAdLoaded() {
        guard(listener::onAdLoaded);
    }

    @Override
    public void onAdDismissed() {
        guard(listener::onAdDismissed);
    }

    @Override
    public void onError(MMAdError error) {
        // A lambda is used here so the error argument reaches the listener unchanged, while method
        // references serve the events that take no argument.
        guard(() -> listener.onError(error));
    }

    @Override
    public void onAdRenderFailed() {
        guard(listener::onAdRenderFailed);
    }

    private static void guard(Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            Log.e(TAG, "template ad listener failed", t);
        }
    }
}
