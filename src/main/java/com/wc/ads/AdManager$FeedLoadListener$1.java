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
   public final FeedLoadListener this$1;
   public final String val$adInfo;
   public final int val$slotType;

   public AdManager$FeedLoadListener$1(FeedLoadListener listener, String adInfo, int slotType) {
      this.this$1 = listener;
      this.val$adInfo = adInfo;
      this.val$slotType = slotType;
      this.reportedSecondary = false;
   }

   @Override
   public void onAdClicked(MMFeedAd ad) {
      AdManager.notifyCallback(this.this$1.manager, this.this$1.callback, 4);
      if (!this.clicked) {
         this.clicked = true;
         this.this$1.manager.reportResult(this.this$1.activity, this.this$1.positionId, this.this$1.feedTitle, this.this$1.feedRender, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.placementId, 4, this.this$1.feedRender);
         if (!this.longLoadReported && this.this$1.manager.isFeedEnabled() && this.this$1.manager.loadDurationMs > 2000) {
            this.longLoadReported = true;
            this.this$1.manager.reportLongLoad(this.this$1.activity, this.this$1.manager.loadDurationMs);
         }

         if (!this.reportedSecondary && !this.this$1.hasDim && this.this$1.manager.isFeedEnabled()) {
            this.reportedSecondary = true;
            AdManager manager = this.this$1.manager;
            Activity activity = this.this$1.activity;
            String adPositionId = this.this$1.positionId;
            String label = StringUtil.fromBytes(new byte[]{}, new byte[]{});
            manager.reportSecondaryClick(activity, adPositionId, label, this.this$1.feedRender, this.this$1.feedTitle, this.this$1.placementId, 10000);
         }

         String sessionKey = AdTracker.sessionKey;
         AdTracker.Holder.INSTANCE.report(this.this$1.activity, 3, 4);
      }

      this.this$1.manager.clearAdView();
   }

   @Override
   public void onAdClosed(MMFeedAd ad) {
      AdManager.notifyCallback(this.this$1.manager, this.this$1.callback, 2);
      this.this$1.manager.lastShownTime = SystemClock.elapsedRealtime();
   }

   @Override
   public void onAdError(MMFeedAd ad, MMAdError error) {
      String errorCode = "";
      if (error != null) {
         errorCode = error.externalErrorCode;
      }

      AdManager.notifyCallbackError(this.this$1.manager, this.this$1.callback, 3, errorCode);
      this.this$1.manager.reportResult(this.this$1.activity, this.this$1.positionId, this.this$1.feedTitle, this.this$1.feedRender, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.placementId, 3, AdErrorUtil.getErrorMessage(error, ""));
   }

   @Override
   public void onAdShown(MMFeedAd ad) {
      if (!this.shown) {
         this.shown = true;
         AdManager.notifyCallback(this.this$1.manager, this.this$1.callback, 1);
         this.this$1.manager.reportResult(this.this$1.activity, this.this$1.positionId, this.this$1.feedTitle, this.this$1.feedRender, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.this$1.placementId, 1, this.val$adInfo + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + this.val$slotType + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + this.this$1.hasDim);
      }

   }
}
