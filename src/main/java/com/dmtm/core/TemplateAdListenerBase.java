package com.dmtm.core;

import com.xiaomi.ad.mediation.template.MMAdTemplate;

/** A template ad load listener that also gets the view made for the ads; the two load methods stay abstract. */
public abstract class TemplateAdListenerBase implements MMAdTemplate.TemplateAdListener {
    /** The position id of the request. */
    public Object requestTag;

    /** The ads with the view made for them. */
    public abstract void onTemplateAdResponse(TemplateAdResult result);
}
