package com.wc.ads;

import android.os.SystemClock;

import com.android.gs.mi.AdCallback;
import com.dmtm.sdk.AdErrorUtil;
import com.dmtm.sdk.AdInfoUtil;
import com.dmtm.sdk.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class TemplateAdListener implements MMTemplateAd.TemplateAdInteractionListener {
    public final TemplateLoadListener templateListener;
    public final String showInfo;
    public final boolean withVideo;
    public final boolean withImage;
    public boolean clicked = false;
    public boolean shown = false;
    public boolean retryScheduled = false;
    public boolean closeScheduled = false;

    public TemplateAdListener(TemplateLoadListener templateLoadListener, String showInfo2, boolean withVideo2, boolean withImage2) {
        this.templateListener = templateLoadListener;
        this.showInfo = showInfo2;
        this.withVideo = withVideo2;
        this.withImage = withImage2;
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdClicked() {
        AdManager.notifyCallback(this.templateListener.adManager, this.templateListener.callback, 4);
        if (!this.clicked) {
            this.clicked = true;
            this.templateListener.adManager.reportAdEvent(this.templateListener.activity, this.templateListener.positionId, this.templateListener.adPlacementId, this.templateListener.adSourceId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.placementId, 4, (this.templateListener.adShown ? StringUtil.decode(new byte[]{}, new byte[]{}) : "") + this.templateListener.adSourceId);
            if (!this.closeScheduled && this.templateListener.adManager.isNativeMode()) {
                int delay = this.templateListener.adManager.closeDelayMs;
                if (delay > 2000) {
                    this.closeScheduled = true;
                    this.templateListener.adManager.scheduleClose(this.templateListener.activity, delay);
                }
            }
            if (!this.retryScheduled && !this.templateListener.adInstalled && this.templateListener.adManager.isNativeMode()) {
                this.retryScheduled = true;
                this.templateListener.adManager.scheduleRetry(this.templateListener.activity, this.templateListener.positionId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.adSourceId, this.templateListener.adPlacementId, this.templateListener.placementId, 10000);
            }
        }
        if (!this.templateListener.adManager.keepOpen) {
            this.templateListener.releaseAd(false);
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdShow() {
        if (!this.shown) {
            this.shown = true;
            AdManager.notifyCallback(this.templateListener.adManager, this.templateListener.callback, 1);
            this.templateListener.adManager.reportAdEvent(this.templateListener.activity, this.templateListener.positionId, this.templateListener.adPlacementId, this.templateListener.adSourceId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.placementId, 1, this.showInfo);
            if (this.templateListener.adManager.isNativeMode() && (this.withVideo || this.withImage)) {
                if (!this.templateListener.adManager.isLoadedFor(this.templateListener.adManager.primaryHolder, 7, false) && !this.templateListener.adManager.isLoadedFor(this.templateListener.adManager.secondaryHolder, 7, false)) {
                    AdInfoUtil.reportShow(this.templateListener.adView, this.withVideo, this.withImage);
                }
            }
        }
        AdCallback temp = this.templateListener.callback;
        if (temp != null) {
            temp.result(12);
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdLoaded() {
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdDismissed() {
        AdManager.notifyCallback(this.templateListener.adManager, this.templateListener.callback, 2);
        this.templateListener.releaseAd(true);
        this.templateListener.adManager.lastDismissTime = SystemClock.elapsedRealtime();
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onError(MMAdError error) {
        String str;
        AdManager adManager = this.templateListener.adManager;
        AdCallback adCallback = this.templateListener.callback;
        if (error != null) {
            str = error.externalErrorCode;
        } else {
            str = "";
        }
        AdManager.notifyCallbackWithError(adManager, adCallback, 3, str);
        this.templateListener.adManager.reportAdEvent(this.templateListener.activity, this.templateListener.positionId, this.templateListener.adPlacementId, this.templateListener.adSourceId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.placementId, 3, AdErrorUtil.getErrorMessage(error, ""));
        this.templateListener.releaseAd(true);
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdRenderFailed() {
        AdManager.notifyCallback(this.templateListener.adManager, this.templateListener.callback, 3);
        this.templateListener.adManager.reportAdEvent(this.templateListener.activity, this.templateListener.positionId, this.templateListener.adPlacementId, this.templateListener.adSourceId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.placementId, 3, "");
        this.templateListener.releaseAd(true);
    }
}
