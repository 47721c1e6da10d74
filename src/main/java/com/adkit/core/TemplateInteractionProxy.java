package com.adkit.core;

import com.dmtm.core.AdShowListener;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/** Passes each template ad event on to a listener, logging whatever the listener throws. */
public final class TemplateInteractionProxy extends AdShowListener implements MMTemplateAd.TemplateAdInteractionListener {
    public TemplateInteractionProxy(MMTemplateAd.TemplateAdInteractionListener listener) {
        super(listener);
    }
}
