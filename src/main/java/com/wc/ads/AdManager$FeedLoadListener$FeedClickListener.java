package com.wc.ads;

import android.view.View;

import com.dmtm.core.StringUtil;

public class AdManager$FeedLoadListener$FeedClickListener implements View.OnClickListener {
   public final AdManager$FeedLoadListener this$1;

   public AdManager$FeedLoadListener$FeedClickListener(AdManager$FeedLoadListener listener) {
      this.this$1 = listener;
   }

   @Override
   public void onClick(View view) {
      this.this$1.this$0.clearAdView();
      AdManager.notifyCallback(this.this$1.this$0, this.this$1.val$callback, 2);
      this.this$1.this$0.reportResult(this.this$1.val$activity, this.this$1.adPositionId, this.this$1.title, this.this$1.description, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.val$positionId, 2, this.this$1.description);
   }
}
