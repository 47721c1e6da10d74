package com.mediation.support;

import android.util.Log;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

/** Passes each banner ad event on to a listener, logging whatever the listener throws. */
public final class ShowListenerAdapter implements MMBannerAd.AdBannerActionListener {
    private static final String TAG = "ShowListenerAdapter";

    private final MMBannerAd.AdBannerActionListener listener;

    public ShowListenerAdapter(MMBannerAd.AdBannerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        guard(listener::onAdShow);
    }

    @Override
    public void onAdClicked() {
        guard(listener::onAdClicked);
    }

    @Override
    public void onAdDismissed() {
        guard(listener::onAdDismissed);
    }

    @Override
    public void onAdRenderFail(int code, String message) {
        guard(() -> listener.onAdRenderFail(code, message));
    }

    private static void guard(Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            Log.e(TAG, "banner ad listener failed", t);
        }
    }
}
