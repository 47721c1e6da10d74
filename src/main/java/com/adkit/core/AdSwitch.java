package com.adkit.core;

/** The switch of the inline template ad; the app sets it. */
public final class AdSwitch {
    private static final AdSwitch INSTANCE = new AdSwitch();

    /** Whether inline template ads may be shown in the app's own slot. */
    public boolean enabled;

    /** The one instance. */
    public static AdSwitch getInstance() {
        return INSTANCE;
    }
}
