package com.wc.ads;

import android.view.View;

import com.dmtm.core.StringUtil;

public class FeedClickListener implements View.OnClickListener {
   public final FeedLoadListener loader;

   public FeedClickListener(FeedLoadListener listener) {
      this.loader = listener;
   }

   @Override
   public void onClick(View view) {
      this.loader.manager.clearAdView();
      AdManager.notifyCallback(this.loader.manager, this.loader.callback, 2);
      this.loader.manager.reportResult(this.loader.activity, this.loader.positionId, this.loader.feedTitle, this.loader.feedDescription, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.loader.placementId, 2, this.loader.feedDescription);
   }
}
