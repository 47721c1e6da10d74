package com.adkit.core;

import android.view.View;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/** Loaded template ads with the view made for them. */
public final class TemplateViewResult {
    public final List<MMTemplateAd> ads;
    public final View view;

    public TemplateViewResult(List<MMTemplateAd> ads, View view) {
        this.ads = ads;
        this.view = view;
    }
}
