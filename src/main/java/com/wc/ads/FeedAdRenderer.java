package com.wc.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dmtm.sdk.AdCacheManager;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * 信息流广告视图：展示标题，点击经点击处理器上报给 SDK，并带一个关闭按钮
 */
public class FeedAdRenderer extends LinearLayout {

    public final TextView titleView;
    public final Button closeButton;

    public FeedAdRenderer(Context context, int paddingDp) {
        super(context);
        int padding = AdCacheManager.dpToPx(context, paddingDp);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        closeButton = new Button(context);
        closeButton.setText("Close");
        addView(titleView);
        addView(closeButton);
    }

    public void bind(MMFeedAd ad, MMFeedAd.FeedAdInteractionListener clickHandler, View.OnClickListener closeListener) {
        titleView.setText(ad.getTitle());
        closeButton.setOnClickListener(closeListener);
        ad.registerView(this, titleView, clickHandler);
    }
}
