package com.dmtm.sdk;

import android.content.Context;

/** Sizes for ad layouts. */
public final class AdCacheManager {
    /** The dp length in pixels of the context's display, rounded. */
    public static int dpToPx(Context context, float dp) {
        return com.dmtm.core.AdCacheManager.dpToPx(context, dp);
    }
}
