package com.dmtm.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Makes the layers that ads are shown in. */
public class AdContainerFactory {
    private static final AdContainerFactory INSTANCE = new AdContainerFactory();

    /** The one instance. */
    public static AdContainerFactory getInstance() {
        return INSTANCE;
    }

    /** Adds a new full-width layer at the gravity to parent and returns it. */
    public ViewGroup createContainer(Activity activity, int gravity, ViewGroup parent) {
        FrameLayout layer = new FrameLayout(activity);
        parent.addView(layer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return layer;
    }
}
