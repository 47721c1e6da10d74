package com.xiaomi.ad.mediation.feedad;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): a feed ad, drawn by the app in a view
 * that it registers; the ad is shown when that view reaches the window.
 */
public class MMFeedAd extends MMAd {
    public static final int INTERACTION_BROWSE = 1;

    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdClosed(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);
    }

    public MMFeedAd(MMAdConfig config) {
        super(config);
    }

    public int getInteractionType() {
        return INTERACTION_BROWSE;
    }

    /** Reports clicks on clickView, and the show once the container is attached to a window. */
    public void registerView(ViewGroup container, View clickView, FeedAdInteractionListener listener) {
        clickView.setOnClickListener(v -> listener.onAdClicked(this));
        if (container.isAttachedToWindow()) {
            listener.onAdShown(this);
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                listener.onAdShown(MMFeedAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
