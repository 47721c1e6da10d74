package com.dmtm.sdk;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;

/** A feed ad load listener that keeps the position of its request. */
public abstract class FeedAdCallbackBase implements MMAdFeed.FeedAdListener {
    /** The position id of the request. */
    public Object positionTag;
}
