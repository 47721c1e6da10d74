package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): loads a template ad for a request.
 */
public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = MMAd.checkRequest(config);
        if (error != null) {
            listener.onTemplateAdLoadError(error);
        } else {
            listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config)));
        }
    }
}
