/*
 * Handles the events of a shown template ad for the TemplateLoadListener that holds the manager,
 * callback, activity and ad details. Each event forwards a code to the callback through AdManager
 * and most also report the event through the manager. Dismiss, errors, render failures and clicks
 * without keepOpen then hand the listener to TemplateLoadListener.clearAndReset. The clicked and
 * shown flags let the click and show reports run once per callback object, and closeScheduled and
 * retryScheduled keep a close or retry from being scheduled twice.
 */
package com.wc.ads;

import android.os.SystemClock;

import com.dmtm.sdk.AdErrorUtil;
import com.dmtm.sdk.AdInfoUtil;
import com.dmtm.sdk.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class TemplateShowCallback implements MMTemplateAd.TemplateAdInteractionListener {
    public final TemplateLoadListener templateListener;
    /**
     * When true, the click report's last argument gets a StringUtil.decode result placed before
     * the description; when false, it is the description alone.
     */
    public final boolean showNow;
    /**
     * Passed unchanged as the last argument of the show report.
     */
    public final String showInfo;
    /**
     * withVideo and withImage are read only in onAdShow, where at least one must be true for
     * AdInfoUtil.reportShow to be considered.
     */
    public final boolean withVideo;
    public final boolean withImage;
    public boolean clicked = false;
    public boolean shown = false;
    public boolean retryScheduled = false;
    public boolean closeScheduled = false;

    public TemplateShowCallback(TemplateLoadListener templateListener, boolean showNow, String showInfo, boolean withVideo, boolean withImage) {
        this.templateListener = templateListener;
        this.showNow = showNow;
        this.showInfo = showInfo;
        this.withVideo = withVideo;
        this.withImage = withImage;
    }

    @Override
    public void onAdClicked() {
        // Code 4 goes out on every click, before the once-only check, so repeated clicks each
        // reach the callback.
        AdManager.notifyCallback(this.templateListener.manager, this.templateListener.callback, 4);
        if (!this.clicked) {
            this.clicked = true;
            this.templateListener.manager.reportAdEvent(this.templateListener.activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.sourceName, 4, (this.showNow ? StringUtil.decode(new byte[]{}, new byte[]{}) : "") + this.templateListener.description);
            // A close is scheduled only in native mode and only when the delay exceeds 2000 ms: a
            // closeDelayMs of 2000 schedules nothing, and 2500 schedules one close.
            if (!this.closeScheduled && this.templateListener.manager.isNativeMode()) {
                int delay = this.templateListener.manager.closeDelayMs;
                if (delay > 2000) {
                    this.closeScheduled = true;
                    this.templateListener.manager.scheduleClose(this.templateListener.activity, delay);
                }
            }
            // The retry runs 10000 ms later, and only when the app is not installed and native
            // mode is on.
            if (!this.retryScheduled && !this.templateListener.appInstalled && this.templateListener.manager.isNativeMode()) {
                this.retryScheduled = true;
                this.templateListener.manager.scheduleRetry(this.templateListener.activity, this.templateListener.adPositionId, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.description, this.templateListener.title, this.templateListener.sourceName, 10000);
            }
        }
        // This runs on every click, including repeated ones, and passes false where the dismiss
        // and failure paths pass true.
        if (!this.templateListener.manager.keepOpen) {
            TemplateLoadListener.clearAndReset(this.templateListener, false);
        }
    }

    @Override
    public void onAdShow() {
        if (!this.shown) {
            this.shown = true;
            AdManager.notifyCallback(this.templateListener.manager, this.templateListener.callback, 1);
            this.templateListener.manager.reportAdEvent(this.templateListener.activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.sourceName, 1, this.showInfo);
            if (this.templateListener.manager.isNativeMode() && (this.withVideo || this.withImage)) {
                // reportShow is reached only when neither primaryHolder nor secondaryHolder passes
                // isLoadedFor with 7 and false.
                if (!this.templateListener.manager.isLoadedFor(this.templateListener.manager.primaryHolder, 7, false) && !this.templateListener.manager.isLoadedFor(this.templateListener.manager.secondaryHolder, 7, false)) {
                    AdInfoUtil.reportShow(this.templateListener.rootLayout, this.withVideo, this.withImage);
                }
            }
        }
        // Unlike code 1, code 12 is sent on every onAdShow call, with a direct null check on the
        // callback.
        if (this.templateListener.callback != null) {
            this.templateListener.callback.result(12);
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdDismissed() {
        AdManager.notifyCallback(this.templateListener.manager, this.templateListener.callback, 2);
        TemplateLoadListener.clearAndReset(this.templateListener, true);
        // Recorded after the reset, using elapsedRealtime, which counts from boot and ignores
        // wall-clock changes.
        this.templateListener.manager.lastDismissTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onError(MMAdError error) {
        String errorCode;
        // A null error yields an empty code, and getErrorMessage is given "" as its fallback.
        if (error != null) {
            errorCode = error.externalErrorCode;
        } else {
            errorCode = "";
        }
        AdManager.notifyCallbackWithError(this.templateListener.manager, this.templateListener.callback, 3, errorCode);
        this.templateListener.manager.reportAdEvent(this.templateListener.activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.sourceName, 3, AdErrorUtil.getErrorMessage(error, ""));
        TemplateLoadListener.clearAndReset(this.templateListener, true);
    }

    @Override
    public void onAdRenderFailed() {
        // Uses the same code 3 as onError, but with no error code and an empty message in the
        // report.
        AdManager.notifyCallback(this.templateListener.manager, this.templateListener.callback, 3);
        this.templateListener.manager.reportAdEvent(this.templateListener.activity, this.templateListener.adPositionId, this.templateListener.title, this.templateListener.description, StringUtil.decode(new byte[]{}, new byte[]{}), this.templateListener.sourceName, 3, "");
        TemplateLoadListener.clearAndReset(this.templateListener, true);
    }
}
