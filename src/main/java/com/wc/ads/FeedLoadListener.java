/*
 * Handles the result of a feed ad load for an AdManager, either handing the ad to the manager's
 * container display or rendering it here. A failed, empty or expired load sends event 3 to the
 * callback and reports to the manager. A good load first clears the manager's previous load state
 * and ad, then stores the new ad and collects title, description and source type from its
 * metadata. If source 6 is allowed and the container check passes, display is handed to the
 * manager. Otherwise the ad is drawn in nested frames attached to the window's decor view or to a
 * bottom container.
 */
package com.wc.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.dmtm.sdk.AdClickHandler;
import com.dmtm.sdk.AdConfig;
import com.dmtm.sdk.AdContainerFactory;
import com.dmtm.sdk.AdErrorUtil;
import com.dmtm.sdk.AdInfoUtil;
import com.dmtm.sdk.AdCacheManager;
import com.dmtm.sdk.AdSettings;
import com.dmtm.sdk.FeedAdCallbackBase;
import com.dmtm.sdk.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public class FeedLoadListener extends FeedAdCallbackBase {
    public final AdManager manager;
    public final AdCallback callback;
    public final Activity activity;
    public final String placementId;
    public final int nextSourceType;
    /**
     * Stays -1 unless metadata is found for the loaded ad.
     */
    public int sourceType;
    public boolean appInstalled;
    /**
     * Starts as the constructor value but is replaced on each good load by the inherited
     * positionTag, and possibly then by the ad config's position id.
     */
    public String positionId;
    public String feedTitle;
    public String feedDescription;

    public FeedLoadListener(AdManager manager, String positionId, AdCallback wrapper, Activity activity, String placementId, int nextSourceType) {
        this.manager = manager;
        this.callback = wrapper;
        this.activity = activity;
        this.placementId = placementId;
        this.nextSourceType = nextSourceType;
        this.sourceType = -1;
        this.appInstalled = false;
        this.positionId = positionId;
    }

    @Override
    public void onFeedAdLoadError(MMAdError error) {
        // A null error is reported with an empty code, so the callback is still told the load
        // failed.
        String errorCode;
        if (error != null) {
            errorCode = error.externalErrorCode;
        } else {
            errorCode = "";
        }
        AdManager.notifyCallbackWithError(this.manager, this.callback, 3, errorCode);
        this.manager.reportLoadError(this.activity, (String) this.positionTag, StringUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 3, AdErrorUtil.getErrorMessage(error, ""));
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        MMFeedAd nativeAd;
        // Only the first ad of the batch is used, and a null or empty list is handled like a
        // failed load.
        if (list != null && list.size() > 0) {
            nativeAd = list.get(0);
        } else {
            nativeAd = null;
        }
        // Expiry counts only when the manager enables it. This report uses the current title and
        // description, which may still be null.
        if (nativeAd == null || (this.manager.checkExpired && nativeAd.isExpired())) {
            AdManager.notifyCallback(this.manager, this.callback, 3);
            this.manager.reportAdEvent(this.activity, (String) this.positionTag, this.feedTitle, this.feedDescription, StringUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 3, "");
            return;
        }
        // The previous ad is released before the new one goes into currentFeedAd, so the manager
        // holds one feed ad at a time.
        this.manager.resetLoadState();
        this.manager.releaseCurrentAd();
        this.positionId = (String) this.positionTag;
        if (this.manager.useAdConfigPosition && nativeAd.getConfig() != null) {
            this.positionId = nativeAd.getConfig().adPositionId;
        }
        this.manager.currentFeedAd = nativeAd;
        // Handed to FeedAdListener to identify the serving DSP and its weight.
        String dspInfo = nativeAd.getDspName() + StringUtil.decode(new byte[]{}, new byte[]{}) + nativeAd.getWeight();
        Object info = AdInfoUtil.findInfo(nativeAd);
        if (info != null) {
            this.feedTitle = AdInfoUtil.getTitle(info);
            this.feedDescription = AdInfoUtil.getDescription(info);
            this.sourceType = AdInfoUtil.getSourceType(info);
            this.appInstalled = AdSettings.canShowAd(this.activity, this.feedDescription);
            // Metadata is pushed to the manager only in native mode with source 6 enabled.
            if (this.manager.isNativeMode() && this.manager.isSourceEnabled(6)) {
                AdManager.applyAdInfo(this.manager, info);
            }
        }
        int interactionType = nativeAd.getInteractionType();
        // The title falls back to the ad's own title when metadata gave none; the description has
        // no fallback.
        if (TextUtils.isEmpty(this.feedTitle)) {
            this.feedTitle = nativeAd.getTitle();
        }
        if (this.manager.isSourceAllowed(6)) {
            // When the container path is taken, the callback gets event 3 and the method returns
            // before any view is built here.
            if (AdConfig.getInstance().enabled && this.manager.canShowInContainer(this.activity, 6, this.positionId, this.feedTitle, this.feedDescription, StringUtil.formatWeight(nativeAd.getWeight()), this.sourceType, this.appInstalled)) {
                AdManager.notifyCallback(this.manager, this.callback, 3);
                this.manager.showFeedAd(this.activity, (String) this.positionTag, this.callback, this.placementId, nativeAd);
                this.manager.reportAdEvent(this.activity, this.positionId, this.feedTitle, this.feedDescription, StringUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 3, StringUtil.decode(new byte[]{}, new byte[]{}) + this.appInstalled);
                return;
            }
        }
        // Clicks go through FeedAdListener, which gets this listener, dspInfo and the interaction
        // type; closing is handled by CloseClickListener.
        FeedAdRenderer renderer = new FeedAdRenderer(this.activity, 5);
        renderer.bind(nativeAd, new AdClickHandler(new FeedAdListener(this, dspInfo, interactionType)), new CloseClickListener(this));
        FrameLayout outerContainer = new FrameLayout(this.activity);
        FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        outerParams.gravity = Gravity.CENTER;
        outerContainer.setLayoutParams(outerParams);
        FrameLayout innerContainer = new FrameLayout(this.activity);
        FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        innerParams.gravity = Gravity.CENTER;
        innerContainer.setLayoutParams(innerParams);
        outerContainer.addView(innerContainer);
        // The old container is released before the new outer frame takes its place.
        this.manager.releaseView(this.manager.adContainer);
        this.manager.adContainer = outerContainer;
        // Dimming at 0.1 applies only in native mode with a positive, dim-enabled next source
        // type; otherwise the inner frame is painted white.
        if (this.manager.isNativeMode() && this.nextSourceType > 0 && this.manager.isDimEnabled(this.nextSourceType)) {
            this.manager.applyDim(outerContainer, 0.1f);
            this.manager.applyDim(innerContainer, 0.1f);
        } else {
            innerContainer.setBackgroundColor(Color.WHITE);
        }
        innerContainer.addView(renderer);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.CENTER;
        // In native mode the manager's gravity overrides the CENTER set above.
        if (this.manager.isNativeMode()) {
            adParams.gravity = this.manager.gravity;
        } else {
            adParams.gravity = Gravity.CENTER;
        }
        // These params, with 10dp side margins, apply to the outer container in the final addView,
        // not to the renderer.
        adParams.leftMargin = AdCacheManager.dpToPx(this.activity, 10.0f);
        adParams.rightMargin = AdCacheManager.dpToPx(this.activity, 10.0f);
        ViewGroup parent = (ViewGroup) this.activity.getWindow().getDecorView();
        boolean containerMode = AdConfig.getInstance().enabled;
        // Native mode without container config attaches the ad to a bottom container built over
        // the decor view, not to the decor view itself.
        if (this.manager.isNativeMode() && !containerMode) {
            parent = AdContainerFactory.getInstance().createContainer(this.activity, Gravity.BOTTOM, parent);
        }
        parent.addView(this.manager.adContainer, adParams);
    }
}
