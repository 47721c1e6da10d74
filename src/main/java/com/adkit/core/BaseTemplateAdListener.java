package com.adkit.core;

import com.xiaomi.ad.mediation.template.MMAdTemplate;

/** A template ad load listener that also gets the view made for the ads; the two load methods stay abstract. */
public abstract class BaseTemplateAdListener implements MMAdTemplate.TemplateAdListener {
    /** The position id of the request. */
    public Object positionTag;

    /** The ads with the view made for them. */
    public abstract void onTemplateViewCreated(TemplateViewResult result);
}
