package com.wc.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.dmtm.core.TemplateAdResult;
import com.dmtm.sdk.AdClickHandler;
import com.adkit.core.TemplateViewResult;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * 广告管理器：启动横幅、信息流与模版广告的流程，各监听器回调到这里
 */
public class AdManager {

    private static final String TAG = "AdManager";

    // 各流程自己的设置
    public boolean adLocked;
    public boolean keepOpen;
    public boolean pendingNotify;
    public boolean checkExpiry;
    public boolean checkExpired;
    public boolean shouldCheckExpiry;
    public boolean expiryCheck;
    public boolean useConfigPosition;
    public boolean useConfigPositionId;
    public boolean useAdConfigPosition;
    public boolean usePositionFromConfig;
    public int showDelay;
    public int closeDelayMs;
    public int loadDurationMs;
    public int elapsedDelay;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    // 上次关闭、展示的时间
    public long lastShowTime;
    public long lastShownTime;
    public long lastDismissTime;
    public long lastClosedTime;

    // 各标记了槽位的集合
    public final Set<Integer> preloadView = new HashSet<>();
    public final Set<Integer> anchorView = new HashSet<>();
    public final Set<Integer> secondaryView = new HashSet<>();
    public final Set<Integer> fallbackView = new HashSet<>();
    public final Set<Integer> pendingSlot = new HashSet<>();
    public final Set<Integer> primarySlot = new HashSet<>();
    public final Set<Integer> secondarySlot = new HashSet<>();
    public final Set<Integer> fallbackSlot = new HashSet<>();
    public final Set<Integer> fallbackConfig = new HashSet<>();
    public final Set<Integer> inlineConfig = new HashSet<>();
    public final Set<Integer> primaryHolder = new HashSet<>();
    public final Set<Integer> secondaryHolder = new HashSet<>();

    // 广告位 → 槽位
    public final Map<String, Integer> cacheMap = new HashMap<>();
    public final Map<String, Integer> queueMap = new HashMap<>();
    public final Map<String, Integer> frameTag = new HashMap<>();
    public final Map<String, Integer> fallbackPool = new HashMap<>();

    // 当前与缓存的视图、广告及状态
    public View blockCheckView;
    public View cachedView;
    public View currentView;
    public View attachedView;
    public View adContainer;
    public MMBannerAd currentBanner;
    public MMBannerAd containerBanner;
    public MMFeedAd currentFeedAd;
    public MMTemplateAd currentTemplateAd;
    public MMTemplateAd pendingTemplateAd;
    public final List<MMTemplateAd> loadedAds = new ArrayList<>();
    public AdStateListener stateListener;
    public AdStateListener currentListener;
    public AdStateListener cachedState;
    public AdStateListener currentState;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 广告的五个值，按值比较
     */
    public static class AdStateListener {
        public String positionId;
        public String title;
        public String description;
        public int sourceType;
        public boolean installed;

        public void setValues(String positionId, String title, String description, int sourceType, boolean installed) {
            this.positionId = positionId;
            this.title = title;
            this.description = description;
            this.sourceType = sourceType;
            this.installed = installed;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof AdStateListener)) {
                return false;
            }
            AdStateListener state = (AdStateListener) other;
            return Objects.equals(positionId, state.positionId) && Objects.equals(title, state.title)
                    && Objects.equals(description, state.description) && sourceType == state.sourceType
                    && installed == state.installed;
        }

        @Override
        public int hashCode() {
            return Objects.hash(positionId, title, description, sourceType, installed);
        }
    }

    // ---- 启动 ----

    /** 横幅广告：展示在 container 里 */
    public void showBanner(Activity activity, ViewGroup container, String positionId, AdCallback callback) {
        FrameLayout adLayout = new FrameLayout(activity);
        BannerLoadListener listener = new BannerLoadListener(this, positionId, new DedupAdCallback(callback), activity,
                "banner", 0, adLayout, container, UUID.randomUUID().toString());
        new MMAdBanner().load(request(positionId, adLayout), listener);
    }

    /** 信息流广告：展示在窗口上 */
    public void showFeed(Activity activity, String positionId, AdCallback callback) {
        FeedLoadListener listener = new FeedLoadListener(this, positionId, new DedupAdCallback(callback), activity, "feed", 0);
        listener.positionTag = positionId;
        new MMAdFeed().load(request(positionId, null), listener);
    }

    /** 模版广告：展示在 container 里 */
    public void showTemplate(Activity activity, ViewGroup container, String positionId, AdCallback callback) {
        TemplateLoadListener listener = new TemplateLoadListener(this, positionId, activity, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                new DedupAdCallback(callback), "template", container);
        listener.requestTag = positionId;
        FrameLayout templateContainer = new FrameLayout(activity);
        loadTemplate(positionId, templateContainer,
                ads -> listener.onTemplateAdResponse(new TemplateAdResult(ads, templateContainer)),
                listener::onTemplateAdLoadError);
    }

    /** 按槽位配置的模版广告：展示在 container 里，走顶层时展示在窗口上 */
    public void showTemplate(Activity activity, ViewGroup container, String positionId, AdConfig.SlotConfig slotConfig,
                             AdCallback callback) {
        TemplateAdLoader listener = new TemplateAdLoader(this, positionId, activity, slotConfig,
                ViewGroup.LayoutParams.MATCH_PARENT, new DedupAdCallback(callback), "template", 1,
                (ViewGroup) activity.getWindow().getDecorView(), container);
        listener.positionTag = positionId;
        FrameLayout templateContainer = new FrameLayout(activity);
        loadTemplate(positionId, templateContainer,
                ads -> listener.onTemplateViewCreated(new TemplateViewResult(ads, templateContainer)),
                listener::onTemplateAdLoadError);
    }

    private static MMAdConfig request(String positionId, ViewGroup container) {
        MMAdConfig config = new MMAdConfig();
        config.adPositionId = positionId;
        config.container = container;
        return config;
    }

    private static void loadTemplate(String positionId, ViewGroup templateContainer,
                                     Consumer<List<MMTemplateAd>> loaded, Consumer<MMAdError> failed) {
        new MMAdTemplate().load(request(positionId, templateContainer), new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                failed.accept(error);
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                loaded.accept(ads);
            }
        });
    }

    // ---- 回调与上报 ----

    public static void notifyCallback(AdManager manager, AdCallback callback, int code) {
        Log.d(TAG, "callback " + code);
        if (callback != null) {
            callback.result(code);
        }
    }

    public static void reportStat(AdManager manager, AdCallback callback, int code) {
        notifyCallback(manager, callback, code);
    }

    public static void reportEvent(AdManager manager, AdCallback callback, int code) {
        notifyCallback(manager, callback, code);
    }

    public static void notifyCallbackError(AdManager manager, AdCallback callback, int code, String errorCode) {
        Log.w(TAG, "error " + errorCode);
        notifyCallback(manager, callback, code);
    }

    public static void notifyCallbackWithError(AdManager manager, AdCallback callback, int code, String errorCode) {
        notifyCallbackError(manager, callback, code, errorCode);
    }

    public static void reportError(AdManager manager, AdCallback callback, int code, String errorCode) {
        notifyCallbackError(manager, callback, code, errorCode);
    }

    /** 上报 SDK 给出的广告信息 */
    public static void handleAdObject(AdManager manager, Object info) {
        Log.d(TAG, "ad info " + info);
    }

    public static void onLoadedAd(AdManager manager, Object info) {
        handleAdObject(manager, info);
    }

    public static void updateAdInfo(AdManager manager, Object info) {
        handleAdObject(manager, info);
    }

    public static void applyAdInfo(AdManager manager, Object info) {
        handleAdObject(manager, info);
    }

    public void reportResult(Activity activity, String positionId, String title, String description, String label,
                             String sourceName, int code, String detail) {
        Log.i(TAG, activity.getLocalClassName() + " " + sourceName + " " + positionId + " " + code + " " + title
                + " " + description + " " + label + " " + detail);
    }

    public void reportAdEvent(Activity activity, String positionId, String title, String description, String label,
                              String sourceName, int code, String detail) {
        reportResult(activity, positionId, title, description, label, sourceName, code, detail);
    }

    public void trackAd(Activity activity, String positionId, String title, String description, String label,
                        String sourceName, int code, String detail) {
        reportResult(activity, positionId, title, description, label, sourceName, code, detail);
    }

    public void reportLoadError(Activity activity, String positionId, String label, String sourceName, int code,
                                String detail) {
        reportResult(activity, positionId, null, null, label, sourceName, code, detail);
    }

    public void reportLoadFailure(Activity activity, String positionId, String label, String sourceName, int code,
                                  String detail) {
        reportLoadError(activity, positionId, label, sourceName, code, detail);
    }

    // ---- 延迟任务 ----

    /** 延迟 delayMs 后关闭当前广告 */
    public void scheduleClose(Activity activity, int delayMs) {
        handler.postDelayed(() -> {
            clearAdView();
            finishAd();
        }, delayMs);
    }

    public void reportLongLoad(Activity activity, int delayMs) {
        scheduleClose(activity, delayMs);
    }

    /** 应用未安装：延迟 delayMs 后再上报一次点击 */
    public void scheduleReload(Activity activity, String positionId, String label, String description, String title,
                               String sourceName, int delayMs) {
        handler.postDelayed(() -> reportResult(activity, positionId, title, description, label, sourceName, 4,
                "after " + delayMs), delayMs);
    }

    public void scheduleRetry(Activity activity, String positionId, String label, String description, String title,
                              String sourceName, int delayMs) {
        scheduleReload(activity, positionId, label, description, title, sourceName, delayMs);
    }

    public void scheduleClickReport(Activity activity, String positionId, String label, String description,
                                    String title, String sourceName, int delayMs) {
        scheduleReload(activity, positionId, label, description, title, sourceName, delayMs);
    }

    public void reportSecondaryClick(Activity activity, String positionId, String label, String description,
                                     String title, String sourceName, int delayMs) {
        scheduleReload(activity, positionId, label, description, title, sourceName, delayMs);
    }

    /** 新广告到来：丢弃尚未执行的延迟任务 */
    public void resetLoadState() {
        handler.removeCallbacksAndMessages(null);
    }

    // ---- 开关 ----

    public boolean isFeedEnabled() {
        return AdConfig.active;
    }

    public boolean isActive() {
        return isFeedEnabled();
    }

    public boolean isAdEnabled() {
        return isFeedEnabled();
    }

    public boolean isNativeMode() {
        return isFeedEnabled();
    }

    public boolean isSlotEnabled(int slot) {
        return AdConfig.slot(slot).slotEnabled;
    }

    public boolean isSlotAllowed(int slot) {
        return AdConfig.slot(slot).slotAllowed;
    }

    public boolean canShowSlot(int slot) {
        return AdConfig.slot(slot).showSlot;
    }

    public boolean isShowEnabled(int slot) {
        return AdConfig.slot(slot).showEnabled;
    }

    public boolean isSourceAllowed(int slot) {
        return AdConfig.slot(slot).sourceAllowed;
    }

    public boolean isSourceEnabled(int slot) {
        return AdConfig.slot(slot).sourceEnabled;
    }

    public boolean isPreferredSlot(int slot) {
        return AdConfig.slot(slot).preferred;
    }

    public boolean isAllowedSlot(int slot) {
        return AdConfig.slot(slot).allowedSlot;
    }

    public boolean isCloseEnabled(int slot) {
        return AdConfig.slot(slot).closeEnabled;
    }

    public boolean isSlotValid(int slot) {
        return AdConfig.slot(slot).valid;
    }

    public boolean isCached(int slot) {
        return AdConfig.slot(slot).cached;
    }

    public boolean hasCache(int slot) {
        return AdConfig.slot(slot).cache;
    }

    public boolean hasFallback(int slot) {
        return AdConfig.slot(slot).fallback;
    }

    public boolean shouldShowClose(int slot) {
        return AdConfig.slot(slot).showClose;
    }

    public boolean shouldShowSkip(int slot) {
        return AdConfig.slot(slot).showSkip;
    }

    public boolean shouldShowTimer(int slot) {
        return AdConfig.slot(slot).showTimer;
    }

    public boolean shouldShowCloseTop(int slot) {
        return AdConfig.slot(slot).closeTop;
    }

    public boolean shouldShowCloseInside(int slot) {
        return AdConfig.slot(slot).closeInside;
    }

    public boolean hasDelayedSlot(int slot) {
        return AdConfig.slot(slot).dim;
    }

    public boolean shouldDim(int slot) {
        return hasDelayedSlot(slot);
    }

    public boolean canAnimate(int slot) {
        return hasDelayedSlot(slot);
    }

    public boolean isDimEnabled(int slot) {
        return hasDelayedSlot(slot);
    }

    /** 该槽位是否改在顶层展示 */
    public boolean tryShowFeedAd(Activity activity, int slot, String positionId, String title, String description,
                                 long weight, int sourceType, boolean installed) {
        boolean topLayer = AdConfig.slot(slot).topLayer;
        Log.d(TAG, "top layer " + slot + " " + positionId + " " + weight + ": " + topLayer);
        return topLayer;
    }

    public boolean tryCachedAd(Activity activity, int slot, String positionId, String title, String description,
                               long weight, int sourceType, boolean installed) {
        return tryShowFeedAd(activity, slot, positionId, title, description, weight, sourceType, installed);
    }

    public boolean tryShowInline(Activity activity, int slot, String positionId, String title, String description,
                                 long weight, int sourceType, boolean installed) {
        return tryShowFeedAd(activity, slot, positionId, title, description, weight, sourceType, installed);
    }

    public boolean canShowInContainer(Activity activity, int slot, String positionId, String title,
                                      String description, long weight, int sourceType, boolean installed) {
        return tryShowFeedAd(activity, slot, positionId, title, description, weight, sourceType, installed);
    }

    /** 该槽位是否改走备用展示 */
    public boolean tryShowSecondary(Activity activity, int slot, String positionId, String title, String description,
                                    long weight, int sourceType) {
        boolean secondary = AdConfig.slot(slot).secondary;
        Log.d(TAG, "secondary " + slot + " " + positionId + " " + weight + ": " + secondary);
        return secondary;
    }

    public boolean loadFromCache(Activity activity, int slot, String positionId, String title, String description,
                                 long weight, int sourceType) {
        return tryShowSecondary(activity, slot, positionId, title, description, weight, sourceType);
    }

    public boolean checkSlotReady(Activity activity, int slot, String positionId, String title, String description,
                                  long weight, int sourceType) {
        return tryShowSecondary(activity, slot, positionId, title, description, weight, sourceType);
    }

    /** 页面仍在时才可延后展示 */
    public boolean canShowDelayed(Activity activity) {
        return !activity.isFinishing();
    }

    public boolean canShowFallback(Activity activity) {
        return canShowDelayed(activity);
    }

    /** 集合里标记了该槽位时为真；consume 时取走标记 */
    public boolean checkPreload(Set<Integer> slots, int slot, boolean consume) {
        if (!slots.contains(slot)) {
            return false;
        }
        if (consume) {
            slots.remove(slot);
        }
        return true;
    }

    public boolean markIfEligible(Set<Integer> slots, int slot, boolean consume) {
        return checkPreload(slots, slot, consume);
    }

    public boolean tryLoadFallback(Set<Integer> slots, int slot, boolean consume) {
        return checkPreload(slots, slot, consume);
    }

    public boolean isLoadedFor(Set<Integer> slots, int slot, boolean consume) {
        return checkPreload(slots, slot, consume);
    }

    // ---- 视图 ----

    public void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public void applyAlpha(View view, float alpha) {
        setViewAlpha(view, alpha);
    }

    public void fadeView(View view, float alpha) {
        setViewAlpha(view, alpha);
    }

    public void applyDim(View view, float alpha) {
        setViewAlpha(view, alpha);
    }

    /** 加一个关闭按钮，点击时移走广告的外层 */
    public void addCloseButton(ViewGroup layout) {
        Button close = new Button(layout.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> recycleView(layout.getParent() instanceof View ? (View) layout.getParent() : layout));
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void attachCloseButton(ViewGroup layout) {
        addCloseButton(layout);
    }

    /** 把视图从屏幕上移走 */
    public void recycleView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void detachView(View view) {
        recycleView(view);
    }

    public void hideContainer(View view) {
        recycleView(view);
    }

    public void releaseView(View view) {
        recycleView(view);
    }

    // ---- 关闭与释放 ----

    /** 移走模版与顶层的广告视图 */
    public void clearAdView() {
        recycleView(currentView);
        currentView = null;
        recycleView(attachedView);
        attachedView = null;
    }

    /** 销毁模版广告 */
    public void resetState() {
        for (MMTemplateAd ad : new MMTemplateAd[]{pendingTemplateAd, currentTemplateAd}) {
            if (ad != null) {
                ad.destroy();
            }
        }
        pendingTemplateAd = null;
        currentTemplateAd = null;
    }

    /** 0 为空闲：不再有待通知的状态 */
    public void setState(int state) {
        pendingNotify = state != 0;
        Log.d(TAG, "state " + state);
    }

    /** 移走信息流广告视图 */
    public void closeAd(int slot) {
        Log.d(TAG, "close " + slot);
        releaseView(adContainer);
        adContainer = null;
    }

    public void finishAd() {
        closeAd(6);
    }

    /** 销毁信息流广告 */
    public void hideAd(int slot) {
        Log.d(TAG, "release " + slot);
        if (currentFeedAd != null) {
            currentFeedAd.destroy();
            currentFeedAd = null;
        }
    }

    public void releaseResources() {
        hideAd(6);
    }

    public void releaseCurrentAd() {
        hideAd(6);
    }

    /** 销毁容器里将被替换的横幅 */
    public void resetSlot(int slot) {
        Log.d(TAG, "reset " + slot);
        if (containerBanner != null) {
            containerBanner.destroy();
            containerBanner = null;
        }
    }

    /** 清除已记下的广告状态 */
    public void clearState(int slot) {
        Log.d(TAG, "clear state " + slot);
        cachedState = null;
        currentState = null;
    }

    /** 把信息流广告直接展示在窗口顶层 */
    public void showFeedAd(Activity activity, String positionId, AdCallback callback, String placementId, MMFeedAd ad) {
        FeedLoadListener listener = new FeedLoadListener(this, positionId, callback, activity, placementId, 0);
        FeedAdRenderer renderer = new FeedAdRenderer(activity, 5);
        renderer.bind(ad, new AdClickHandler(new FeedAdListener(listener, ad.getDspName(), ad.getInteractionType())),
                new CloseClickListener(listener));
        releaseView(adContainer);
        adContainer = renderer;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(renderer);
    }
}
