package com.mediation.support;

/** Makes the layers that banner ads are shown in. */
public final class AdContainerFactory extends com.dmtm.core.AdContainerFactory {
    private static final AdContainerFactory INSTANCE = new AdContainerFactory();

    /** The one instance. */
    public static AdContainerFactory getInstance() {
        return INSTANCE;
    }
}
