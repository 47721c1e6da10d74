package com.xiaomi.ad.mediation.template;

import android.widget.Button;
import android.widget.LinearLayout;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): a template ad, rendered with its own
 * close control in the request's container.
 */
public class MMTemplateAd extends MMAd {
    public interface TemplateAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdLoaded();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdRenderFailed();
    }

    public MMTemplateAd(MMAdConfig config) {
        super(config);
    }

    public void showAd(TemplateAdInteractionListener listener) {
        if (getConfig().container == null) {
            listener.onAdRenderFailed();
            return;
        }
        listener.onAdLoaded();
        LinearLayout row = new LinearLayout(getConfig().container.getContext());
        showIn(row, v -> listener.onAdClicked());
        Button close = new Button(row.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> listener.onAdDismissed());
        row.addView(close);
        getConfig().container.addView(row);
        view = row;
        listener.onAdShow();
    }
}
