package com.wc.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.dmtm.core.AdBlockChecker;
import com.dmtm.core.AdCacheManager;
import com.dmtm.core.AdConfig;
import com.dmtm.core.AdContainerFactory;
import com.dmtm.core.AdErrorUtil;
import com.dmtm.core.AdInfoUtil;
import com.dmtm.core.AdSettings;
import com.dmtm.core.AdShowListener;
import com.dmtm.core.StringUtil;
import com.dmtm.core.TemplateAdListenerBase;
import com.dmtm.core.TemplateAdResult;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;
import java.util.Objects;

public class AdManager$6 extends TemplateAdListenerBase {
   public String adPositionId;
   public boolean shouldShow = false;
   public String title;
   public String description;
   public int sourceType = -1;
   public boolean canShow = false;
   public final AdManager this$0;
   public final ViewGroup val$container;
   public final int val$showDelay;
   public final Activity val$activity;
   public final int val$adWidth;
   public final String val$adPositionId;
   public ViewGroup rootLayout;
   public final String val$sourceName;
   public final AdCallback val$callback;

   public AdManager$6(AdManager manager, String adPositionId, Activity activity, int showDelay, int adWidth, AdCallback callback, String sourceName, ViewGroup container) {
      this.this$0 = manager;
      this.val$adPositionId = adPositionId;
      this.val$activity = activity;
      this.val$showDelay = showDelay;
      this.val$adWidth = adWidth;
      this.val$callback = callback;
      this.val$sourceName = sourceName;
      this.val$container = container;
      this.adPositionId = adPositionId;
   }

   // Clears the current ad view and, if requested, also resets the manager state.
   public static void clearAndReset(AdManager$6 listener, boolean reset) {
      listener.this$0.clearAdView();
      if (reset) {
         listener.this$0.resetState();
      }
   }

   @Override
   public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
      MMTemplateAd ad = null;
      if (ads != null && ads.size() > 0) {
         ad = ads.get(0);
      }

      if (ad != null && (!this.this$0.shouldCheckExpiry || !ad.isExpired())) {
         this.adPositionId = (String)this.requestTag;
         if (this.this$0.useConfigPosition && ad.getConfig() != null) {
            this.adPositionId = ad.getConfig().adPositionId;
         }

         Object adObject = AdInfoUtil.getAdObject(ad);
         if (adObject != null) {
            this.title = AdInfoUtil.getTitle(adObject);
            this.description = AdInfoUtil.getDescription(adObject);
            this.sourceType = AdInfoUtil.getSourceType(adObject);
            this.canShow = AdSettings.isAdAllowed(this.val$activity, this.description);
            if (this.this$0.isFeedEnabled() && this.this$0.isSlotAllowed(8)) {
               AdManager.handleAdObject(this.this$0, adObject);
            }
         }

         if (this.this$0.isSlotEnabled(8)) {
            int defaultSlot = AdSettings.defaultSlot;
            if (AdConfig.getInstance().enabled) {
               if (this.this$0.tryShowFeedAd(this.val$activity, 8, this.adPositionId, this.title, this.description, StringUtil.formatWeight(ad.getWeight()), this.sourceType, this.canShow)) {
                  this.shouldShow = true;
               }

               if (!this.shouldShow && this.val$showDelay > 0 && this.this$0.canShowDelayed(this.val$activity)) {
                  this.shouldShow = true;
               }
            }
         }

         if (!this.shouldShow && this.this$0.isFeedEnabled() && this.this$0.checkPreload(this.this$0.preloadView, 8, true)) {
            this.shouldShow = true;
         }

         if (!this.shouldShow && this.this$0.isFeedEnabled()) {
            AdBlockChecker blockChecker = AdBlockChecker.Holder.INSTANCE;
            if (blockChecker.isBlockedSlot(this.this$0.blockCheckView, this.adPositionId, 8) || blockChecker.isBlockedCached(this.this$0.cachedView, this.adPositionId, 8)) {
               this.shouldShow = true;
            }
         }

         boolean secondaryShown;
         if (this.this$0.isPreferredSlot(8) && this.this$0.tryShowSecondary(this.val$activity, 8, this.adPositionId, this.title, this.description, StringUtil.formatWeight(ad.getWeight()), this.sourceType)) {
            secondaryShown = true;
         } else {
            secondaryShown = false;
         }

         boolean closeTop = this.this$0.shouldShowCloseTop(8);
         boolean closeInside;
         if (secondaryShown) {
            closeInside = false;
         } else {
            closeInside = this.this$0.shouldShowCloseInside(8);
         }

         boolean showNow = this.shouldShow;
         String dspInfo = ad.getDspName() + StringUtil.fromBytes(new byte[]{}, new byte[]{}) + ad.getWeight();
         AdManager$6$TemplateShowCallback showCallback = new AdManager$6$TemplateShowCallback(this, showNow, dspInfo, closeTop, closeInside);
         AdShowListener showListener = new AdShowListener(showCallback);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.val$adWidth, -2);
         params.gravity = 17;
         if (this.this$0.isFeedEnabled()) {
            params.gravity = this.this$0.gravity;
         } else {
            params.gravity = 17;
         }

         params.leftMargin = AdCacheManager.dpToPx(this.val$activity, 10.0F);
         params.rightMargin = AdCacheManager.dpToPx(this.val$activity, 10.0F);
         ViewGroup parent = this.val$container;
         if (parent == null) {
            parent = (ViewGroup)this.val$activity.getWindow().getDecorView();
         }

         int defaultSlot = AdSettings.defaultSlot;
         boolean configEnabled = AdConfig.getInstance().enabled;
         if (this.this$0.isFeedEnabled() && !configEnabled) {
            parent = AdContainerFactory.getInstance().createContainer(this.val$activity, 80, parent);
         }

         int closeInsideSlot = -1;
         if (!secondaryShown && this.this$0.isFeedEnabled() && closeInside) {
            closeInsideSlot = 8;
         }

         int closeTopSlot = -1;
         if (!secondaryShown && this.this$0.isFeedEnabled() && closeTop) {
            closeTopSlot = 8;
         }

         boolean anchorShown;
         if (this.this$0.isFeedEnabled() && closeInsideSlot < 0 && closeTopSlot < 0 && this.val$showDelay <= 0) {
            anchorShown = this.this$0.checkPreload(this.this$0.anchorView, 8, true);
            if (anchorShown) {
               this.shouldShow = true;
            }
         } else {
            anchorShown = false;
         }

         if (this.shouldShow && this.this$0.isFeedEnabled()) {
            if (this.this$0.currentTemplateAd != null) {
               this.this$0.currentTemplateAd.destroy();
            }

            this.this$0.currentTemplateAd = ad;
            this.this$0.recycleView(this.this$0.attachedView);
            this.this$0.attachedView = this.rootLayout;
            parent.addView(this.this$0.attachedView, 0, params);
            ad.showAd(showListener);
            if (this.this$0.isFeedEnabled() && anchorShown && (this.this$0.currentView == null || this.this$0.currentView.getParent() == null)) {
               AdManager.notifyCallback(this.this$0, this.val$callback, 8888);
            }
         } else {
            this.this$0.clearAdView();
            this.this$0.resetState();
            if (this.this$0.stateListener != null) {
               this.this$0.stateListener.setValues(this.adPositionId, this.title, this.description, this.sourceType, this.canShow);
            }

            if (this.this$0.pendingNotify) {
               if (this.this$0.isFeedEnabled()) {
                  if (Objects.equals(this.this$0.currentListener, this.this$0.stateListener)) {
                     this.this$0.setState(0);
                  }
               } else {
                  this.this$0.setState(0);
               }
            }

            this.rootLayout.setLayoutParams(params);
            View adView = this.rootLayout;
            if (this.this$0.checkPreload(this.this$0.secondaryView, 8, true)) {
               adView = AdInfoUtil.wrapView(this.rootLayout, this.rootLayout, this.this$0.gravity, closeInsideSlot, closeTopSlot);
            } else if (this.this$0.checkPreload(this.this$0.fallbackView, 8, true)) {
               adView = AdInfoUtil.wrapView(this.rootLayout, (View)null, this.this$0.gravity, closeInsideSlot, closeTopSlot);
            }

            this.this$0.pendingTemplateAd = ad;
            this.this$0.recycleView(this.this$0.currentView);
            this.this$0.currentView = adView;
            parent.addView(adView);
            ad.showAd(showListener);
         }
      } else {
         AdManager.notifyCallback(this.this$0, this.val$callback, 3);
         this.this$0.reportResult(this.val$activity, (String)this.requestTag, this.title, this.description, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.val$sourceName, 3, "");
      }
   }

   @Override
   public void onTemplateAdResponse(TemplateAdResult result) {
      if (result.templateAds != null && result.templateAds.size() > 0) {
         FrameLayout outerLayout = new AdContainerLayout(this.val$activity);
         FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(-2, -2);
         outerParams.gravity = 17;
         outerLayout.setLayoutParams(outerParams);
         FrameLayout innerLayout = new AdContainerLayout(this.val$activity);
         FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(-2, -2);
         innerParams.gravity = 17;
         innerLayout.setLayoutParams(innerParams);
         outerLayout.addView(innerLayout);
         this.rootLayout = outerLayout;
         if (this.this$0.isFeedEnabled() && this.val$showDelay > 0 && this.this$0.hasDelayedSlot(this.val$showDelay)) {
            this.this$0.setViewAlpha(outerLayout, 0.1F);
            this.this$0.setViewAlpha(innerLayout, 0.1F);
         } else {
            innerLayout.setBackgroundColor(-1);
         }

         innerLayout.addView(result.adView, new ViewGroup.LayoutParams(this.val$adWidth, -2));
         if (this.this$0.isFeedEnabled() && (!this.this$0.isPreferredSlot(8) || !this.this$0.tryShowSecondary(this.val$activity, 8, this.adPositionId, this.title, this.description, 0L, this.sourceType)) && this.this$0.isAllowedSlot(8)) {
            this.this$0.addCloseButton(innerLayout);
         }

         this.onTemplateAdLoaded(result.templateAds);
      } else {
         MMAdError error = new MMAdError(0);
         error.errorMessage = StringUtil.fromBytes(new byte[]{}, new byte[]{});
         this.onTemplateAdLoadError(error);
      }
   }

   @Override
   public void onTemplateAdLoadError(MMAdError error) {
      String errorCode = "";
      if (error != null) {
         errorCode = error.externalErrorCode;
      }

      AdManager.notifyCallbackError(this.this$0, this.val$callback, 3, errorCode);
      this.this$0.reportResult(this.val$activity, this.val$adPositionId, this.title, this.description, StringUtil.fromBytes(new byte[]{}, new byte[]{}), this.val$sourceName, 3, AdErrorUtil.getErrorMessage(error, ""));
   }
}
