package com.wc.ads;

import android.os.SystemClock;

import com.dmtm.core.AdErrorUtil;
import com.dmtm.core.AdTracker;
import com.dmtm.core.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedInteractionListener implements MMFeedAd.FeedAdInteractionListener {
   public boolean reportedSecondary;
   public boolean clicked = false;
   public boolean shown = false;
   public boolean longLoadReported = false;
   public final FeedLoadListener loader;
   public final String dspInfo;
   public final int slotType;

   public FeedInteractionListener(FeedLoadListener listener, String dspInfo, int slotType) {
      this.loader = listener;
      this.dspInfo = dspInfo;
      this.slotType = slotType;
      this.reportedSecondary = false;
   }

   @Override
   public void onAdClicked(MMFeedAd ad) {
      AdManager.notifyCallback(this.loader.manager, this.loader.callback, 4);
      if (!this.clicked) {
         this.clicked = true;
         this.loader.manager.reportResult(this.loader.activity, this.loader.positionId, this.loader.feedTitle, this.loader.feedDescription, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.loader.placementId, 4, this.loader.feedDescription);
         if (!this.longLoadReported && this.loader.manager.isFeedEnabled() && this.loader.manager.loadDurationMs > 2000) {
            this.longLoadReported = true;
            this.loader.manager.reportLongLoad(this.loader.activity, this.loader.manager.loadDurationMs);
         }

         if (!this.reportedSecondary && !this.loader.appInstalled && this.loader.manager.isFeedEnabled()) {
            this.reportedSecondary = true;
            this.loader.manager.reportSecondaryClick(this.loader.activity, this.loader.positionId, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.loader.feedDescription, this.loader.feedTitle, this.loader.placementId, 10000);
         }

         AdTracker.Holder.INSTANCE.report(this.loader.activity, 3, 4);
      }

      this.loader.manager.clearAdView();
   }

   @Override
   public void onAdClosed(MMFeedAd ad) {
      AdManager.notifyCallback(this.loader.manager, this.loader.callback, 2);
      this.loader.manager.lastShownTime = SystemClock.elapsedRealtime();
   }

   @Override
   public void onAdError(MMFeedAd ad, MMAdError error) {
      String errorCode = "";
      if (error != null) {
         errorCode = error.externalErrorCode;
      }

      AdManager.notifyCallbackError(this.loader.manager, this.loader.callback, 3, errorCode);
      this.loader.manager.reportResult(this.loader.activity, this.loader.positionId, this.loader.feedTitle, this.loader.feedDescription, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.loader.placementId, 3, AdErrorUtil.getErrorMessage(error, ""));
   }

   @Override
   public void onAdShown(MMFeedAd ad) {
      if (!this.shown) {
         this.shown = true;
         AdManager.notifyCallback(this.loader.manager, this.loader.callback, 1);
         this.loader.manager.reportResult(this.loader.activity, this.loader.positionId, this.loader.feedTitle, this.loader.feedDescription, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.loader.placementId, 1, this.dspInfo + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + this.slotType + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + this.loader.appInstalled);
      }

   }
}
