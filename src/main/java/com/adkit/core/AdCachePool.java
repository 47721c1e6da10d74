package com.adkit.core;

import com.mediation.support.AdCacheChecker;

import java.util.Map;

/** Tells whether a pool of ad positions holds a position in a slot. */
public final class AdCachePool {
    /** Holds the one instance. */
    public static final class Holder {
        public static final AdCachePool INSTANCE = new AdCachePool();
    }

    /** True when the registry maps the position id to the slot. */
    public boolean tryShow(Map<String, Integer> slots, String positionId, int slot) {
        return AdCacheChecker.Holder.INSTANCE.checkCache(slots, positionId, slot);
    }

    /** True when the pool maps the position id to the slot. */
    public boolean tryShowFromPool(Map<String, Integer> slots, String positionId, int slot) {
        return AdCacheChecker.Holder.INSTANCE.checkQueue(slots, positionId, slot);
    }
}
