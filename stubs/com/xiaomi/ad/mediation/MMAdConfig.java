package com.xiaomi.ad.mediation;

import android.view.ViewGroup;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): the request of a load, naming the ad
 * position and the container that a banner or template ad shows in.
 */
public class MMAdConfig {
    public String adPositionId;
    public ViewGroup container;
}
