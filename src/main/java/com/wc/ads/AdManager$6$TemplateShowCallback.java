package com.wc.ads;

import android.os.SystemClock;

import com.android.gs.mi.AdCallback;
import com.dmtm.sdk.AdErrorUtil;
import com.dmtm.sdk.AdInfoUtil;
import com.dmtm.sdk.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class AdManager$6$TemplateShowCallback implements MMTemplateAd.TemplateAdInteractionListener {
    public final AdManager$6 templateListener;
    public final boolean showNow;
    public final String showInfo;
    public final boolean withVideo;
    public final boolean withImage;
    public boolean clicked = false;
    public boolean shown = false;
    public boolean retryScheduled = false;
    public boolean closeScheduled = false;

    public AdManager$6$TemplateShowCallback(AdManager$6 templateLoadListener, boolean showNow2, String showInfo2, boolean withVideo2, boolean withImage2) {
        this.templateListener = templateLoadListener;
        this.showNow = showNow2;
        this.showInfo = showInfo2;
        this.withVideo = withVideo2;
        this.withImage = withImage2;
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdClicked() {
        AdManager.notifyCallback(this.templateListener.this$0, this.templateListener.val$callback, 4);
        if (!this.clicked) {
            this.clicked = true;
            this.templateListener.this$0.reportAdEvent(this.templateListener.val$activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.val$sourceName, 4, (this.showNow ? StringUtil.decode(new byte[]{}, new byte[]{}) : "") + this.templateListener.description);
            if (!this.closeScheduled && this.templateListener.this$0.isNativeMode()) {
                int delay = this.templateListener.this$0.closeDelayMs;
                if (delay > 2000) {
                    this.closeScheduled = true;
                    this.templateListener.this$0.scheduleClose(this.templateListener.val$activity, delay);
                }
            }
            if (!this.retryScheduled && !this.templateListener.canShow && this.templateListener.this$0.isNativeMode()) {
                this.retryScheduled = true;
                this.templateListener.this$0.scheduleRetry(this.templateListener.val$activity, this.templateListener.adPositionId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.description, this.templateListener.title, this.templateListener.val$sourceName, 10000);
            }
        }
        if (!this.templateListener.this$0.keepOpen) {
            AdManager$6.clearAndReset(this.templateListener, false);
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdShow() {
        if (!this.shown) {
            this.shown = true;
            AdManager.notifyCallback(this.templateListener.this$0, this.templateListener.val$callback, 1);
            this.templateListener.this$0.reportAdEvent(this.templateListener.val$activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.val$sourceName, 1, this.showInfo);
            if (this.templateListener.this$0.isNativeMode() && (this.withVideo || this.withImage)) {
                if (!this.templateListener.this$0.isLoadedFor(this.templateListener.this$0.primaryHolder, 7, false) && !this.templateListener.this$0.isLoadedFor(this.templateListener.this$0.secondaryHolder, 7, false)) {
                    AdInfoUtil.reportShow(this.templateListener.rootLayout, this.withVideo, this.withImage);
                }
            }
        }
        AdCallback temp = this.templateListener.val$callback;
        if (temp != null) {
            temp.result(12);
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdLoaded() {
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdDismissed() {
        AdManager.notifyCallback(this.templateListener.this$0, this.templateListener.val$callback, 2);
        AdManager$6.clearAndReset(this.templateListener, true);
        this.templateListener.this$0.lastDismissTime = SystemClock.elapsedRealtime();
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onError(MMAdError error) {
        String str;
        AdManager adManager = this.templateListener.this$0;
        AdCallback adCallback = this.templateListener.val$callback;
        if (error != null) {
            str = error.externalErrorCode;
        } else {
            str = "";
        }
        AdManager.notifyCallbackWithError(adManager, adCallback, 3, str);
        this.templateListener.this$0.reportAdEvent(this.templateListener.val$activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.val$sourceName, 3, AdErrorUtil.getErrorMessage(error, ""));
        AdManager$6.clearAndReset(this.templateListener, true);
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdRenderFailed() {
        AdManager.notifyCallback(this.templateListener.this$0, this.templateListener.val$callback, 3);
        this.templateListener.this$0.reportAdEvent(this.templateListener.val$activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.val$sourceName, 3, "");
        AdManager$6.clearAndReset(this.templateListener, true);
    }
}
