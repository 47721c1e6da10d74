package com.dmtm.core;

import android.view.View;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/** Loaded template ads with the view made for them. */
public final class TemplateAdResult {
    public final List<MMTemplateAd> templateAds;
    public final View adView;

    public TemplateAdResult(List<MMTemplateAd> templateAds, View adView) {
        this.templateAds = templateAds;
        this.adView = adView;
    }
}
