package com.dmtm.sdk;

/** The switch of the feed ad's own container; the app sets it. */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    /** Whether feed ads get a container layer of their own. */
    public boolean enabled;

    /** The one instance. */
    public static AdConfig getInstance() {
        return INSTANCE;
    }
}
