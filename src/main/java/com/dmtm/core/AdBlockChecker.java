package com.dmtm.core;

import android.view.View;

/** Tells whether an ad position is already taken by a view on screen. */
public final class AdBlockChecker {
    /** Holds the one instance. */
    public static final class Holder {
        public static final AdBlockChecker INSTANCE = new AdBlockChecker();
    }

    /** True when the view is still on screen (has a parent) and is tagged with the position id. */
    public boolean isBlockedSlot(View view, String positionId, int slot) {
        return view != null && view.getParent() != null && positionId != null && positionId.equals(view.getTag());
    }

    /** The same check for the cached view of the slot. */
    public boolean isBlockedCached(View view, String positionId, int slot) {
        return isBlockedSlot(view, positionId, slot);
    }
}
