package com.dmtm.core;

import android.content.Context;

/** Sizes for ad layouts. */
public final class AdCacheManager {
    /** The dp length in pixels of the context's display, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
