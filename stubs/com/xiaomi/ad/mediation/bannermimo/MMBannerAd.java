package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): a banner ad, shown in the request's container.
 */
public class MMBannerAd extends MMAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    public MMBannerAd(MMAdConfig config) {
        super(config);
    }

    public void show(AdBannerActionListener listener) {
        if (getConfig().container == null) {
            listener.onAdRenderFail(MMAdError.NO_POSITION, "no container");
            return;
        }
        showIn(getConfig().container, v -> listener.onAdClicked());
        listener.onAdShow();
    }
}
