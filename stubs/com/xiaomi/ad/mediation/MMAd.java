package com.xiaomi.ad.mediation;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): what its ads share. An ad is built from
 * the request it was loaded with and expires half an hour after its load.
 */
public abstract class MMAd {
    public static final long LIFETIME_MS = 30 * 60 * 1000L;

    private final MMAdConfig config;
    private final long loadedAt = SystemClock.elapsedRealtime();
    protected View view;

    protected MMAd(MMAdConfig config) {
        this.config = config;
    }

    /** The error a load answers for this request, or null when the request can be served. */
    public static MMAdError checkRequest(MMAdConfig config) {
        if (config == null || TextUtils.isEmpty(config.adPositionId)) {
            MMAdError error = new MMAdError(MMAdError.NO_POSITION);
            error.errorMessage = "no ad position";
            return error;
        }
        return null;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > LIFETIME_MS;
    }

    public String getDspName() {
        return getClass().getSimpleName();
    }

    public String getWeight() {
        return "0";
    }

    public String getTitle() {
        return config.adPositionId;
    }

    /** Puts the ad's view, its title, in the request's container; a click on it runs onClick. */
    protected void showIn(ViewGroup container, View.OnClickListener onClick) {
        TextView title = new TextView(container.getContext());
        title.setText(getTitle());
        title.setOnClickListener(onClick);
        container.addView(title);
        view = title;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
