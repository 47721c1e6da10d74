package com.wc.ads;

import android.view.View;

import com.dmtm.core.StringUtil;

public class AdManager$FeedLoadListener$FeedClickListener implements View.OnClickListener {
   public final FeedLoadListener this$1;

   public AdManager$FeedLoadListener$FeedClickListener(FeedLoadListener listener) {
      this.this$1 = listener;
   }

   @Override
   public void onClick(View view) {
      this.this$1.manager.clearAdView();
      AdManager.notifyCallback(this.this$1.manager, this.this$1.callback, 2);
      this.this$1.manager.reportResult(this.this$1.activity, this.this$1.positionId, this.this$1.feedTitle, this.this$1.feedRender, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.placementId, 2, this.this$1.feedRender);
   }
}
