package com.wc.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.dmtm.core.AdErrorUtil;
import com.dmtm.core.AdTracker;
import com.dmtm.core.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class AdManager$FeedLoadListener$1 implements MMFeedAd.FeedAdInteractionListener {
   public boolean reportedSecondary;
   public boolean clicked = false;
   public boolean shown = false;
   public boolean longLoadReported = false;
   public final AdManager$FeedLoadListener this$1;
   public final String val$adInfo;
   public final int val$slotType;

   public AdManager$FeedLoadListener$1(AdManager$FeedLoadListener listener, String adInfo, int slotType) {
      this.this$1 = listener;
      this.val$adInfo = adInfo;
      this.val$slotType = slotType;
      this.reportedSecondary = false;
   }

   @Override
   public void onAdClicked(MMFeedAd ad) {
      AdManager.notifyCallback(this.this$1.this$0, this.this$1.val$callback, 4);
      if (!this.clicked) {
         this.clicked = true;
         this.this$1.this$0.reportResult(this.this$1.val$activity, this.this$1.adPositionId, this.this$1.title, this.this$1.description, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.val$positionId, 4, this.this$1.description);
         if (!this.longLoadReported && this.this$1.this$0.isFeedEnabled() && this.this$1.this$0.loadDurationMs > 2000) {
            this.longLoadReported = true;
            this.this$1.this$0.reportLongLoad(this.this$1.val$activity, this.this$1.this$0.loadDurationMs);
         }

         if (!this.reportedSecondary && !this.this$1.canShow && this.this$1.this$0.isFeedEnabled()) {
            this.reportedSecondary = true;
            AdManager manager = this.this$1.this$0;
            Activity activity = this.this$1.val$activity;
            String adPositionId = this.this$1.adPositionId;
            String label = StringUtil.fromBytes(new byte[]{}, new byte[]{});
            manager.reportSecondaryClick(activity, adPositionId, label, this.this$1.description, this.this$1.title, this.this$1.val$positionId, 10000);
         }

         String sessionKey = AdTracker.sessionKey;
         AdTracker.Holder.INSTANCE.report(this.this$1.val$activity, 3, 4);
      }

      this.this$1.this$0.clearAdView();
   }

   @Override
   public void onAdClosed(MMFeedAd ad) {
      AdManager.notifyCallback(this.this$1.this$0, this.this$1.val$callback, 2);
      this.this$1.this$0.lastShownTime = SystemClock.elapsedRealtime();
   }

   @Override
   public void onAdError(MMFeedAd ad, MMAdError error) {
      String errorCode = "";
      if (error != null) {
         errorCode = error.externalErrorCode;
      }

      AdManager.notifyCallbackError(this.this$1.this$0, this.this$1.val$callback, 3, errorCode);
      this.this$1.this$0.reportResult(this.this$1.val$activity, this.this$1.adPositionId, this.this$1.title, this.this$1.description, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.val$positionId, 3, AdErrorUtil.getErrorMessage(error, ""));
   }

   @Override
   public void onAdShown(MMFeedAd ad) {
      if (!this.shown) {
         this.shown = true;
         AdManager.notifyCallback(this.this$1.this$0, this.this$1.val$callback, 1);
         this.this$1.this$0.reportResult(this.this$1.val$activity, this.this$1.adPositionId, this.this$1.title, this.this$1.description, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.val$positionId, 1, this.val$adInfo + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + this.val$slotType + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + this.this$1.canShow);
      }

   }
}
