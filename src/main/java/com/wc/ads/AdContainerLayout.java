package com.wc.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告容器层：监听器用它搭建广告视图的外层与内层
 */
public class AdContainerLayout extends FrameLayout {

    public AdContainerLayout(Context context) {
        super(context);
    }
}
