package com.mediation.support;

import java.util.Map;

/** Tells whether a registry of ad positions holds a position in a slot. */
public final class AdCacheChecker {
    /** Holds the one instance. */
    public static final class Holder {
        public static final AdCacheChecker INSTANCE = new AdCacheChecker();
    }

    /** True when the cache maps the position id to the slot. */
    public boolean checkCache(Map<String, Integer> slots, String positionId, int slot) {
        return slots != null && Integer.valueOf(slot).equals(slots.get(positionId));
    }

    /** True when the queue maps the position id to the slot. */
    public boolean checkQueue(Map<String, Integer> slots, String positionId, int slot) {
        return checkCache(slots, positionId, slot);
    }
}
