/*
 * Wraps a feed ad interaction listener and hands each of the four events to it with the same ad
 * (and error) inside guard. Guard logs any Throwable under TAG instead of letting it reach the
 * caller.
 */
package com.dmtm.sdk;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/** Passes each feed ad event on to a listener, logging whatever the listener throws. */
public final class AdClickHandler implements MMFeedAd.FeedAdInteractionListener {
    private static final String TAG = "AdClickHandler";

    private final MMFeedAd.FeedAdInteractionListener listener;

    public AdClickHandler(MMFeedAd.FeedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        // Lambdas are used rather than method references because each event carries the ad
        // argument.
        guard(() -> listener.onAdClicked(ad));
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        guard(() -> listener.onAdClosed(ad));
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        guard(() -> listener.onAdError(ad, error));
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        guard(() -> listener.onAdShown(ad));
    }

    private static void guard(Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            Log.e(TAG, "feed ad listener failed", t);
        }
    }
}
