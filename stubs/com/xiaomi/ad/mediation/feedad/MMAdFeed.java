package com.xiaomi.ad.mediation.feedad;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): loads a feed ad for a request.
 */
public class MMAdFeed {
    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        MMAdError error = MMAd.checkRequest(config);
        if (error != null) {
            listener.onFeedAdLoadError(error);
        } else {
            listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(config)));
        }
    }
}
