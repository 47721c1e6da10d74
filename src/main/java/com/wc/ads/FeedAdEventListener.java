/*
 * Turns feed-ad interaction events into stats and event reports on the owning slot's manager. Four
 * flags make the click and shown reports fire once per listener, and schedule the close and the
 * delayed click report at most once. A close records its time, and an error reports code 3 with
 * the error description.
 */
package com.wc.ads;

import android.os.SystemClock;

import com.mediation.support.AdErrorUtil;
import com.mediation.support.AdReporter;
import com.mediation.support.StringUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedAdEventListener implements MMFeedAd.FeedAdInteractionListener {

    /**
     * Supplies the manager, callback, activity, ids, title and description used in every report.
     */
    public final FeedLoadListener slot;
    public final String dspInfo;
    public final int priority;
    public boolean closeScheduled;
    public boolean clickReported;
    public boolean shownReported;
    public boolean reloadScheduled;

    @Override
    public void onAdClicked(MMFeedAd ad) {
        // Stat 4 goes out on every click, while the event report and scheduling below happen on
        // the first click only.
        AdManager.reportStat(slot.manager, slot.callback, 4);
        if (!clickReported) {
            clickReported = true;
            slot.manager.reportAdEvent(slot.activity, slot.positionId, slot.feedTitle, slot.feedDescription,
                    StringUtil.decode(new byte[]{}, new byte[]{}), slot.placementId, 4, slot.feedDescription);
            if (!closeScheduled && slot.manager.isActive()) {
                // A close is scheduled only when elapsedDelay exceeds 2000 ms and is used as the
                // delay; 2500 schedules it and 2000 does not.
                int elapsed = slot.manager.elapsedDelay;
                if (elapsed > 2000) {
                    closeScheduled = true;
                    slot.manager.scheduleClose(slot.activity, elapsed);
                }
            }
            // The click report delayed by 10000 ms is scheduled only when the app is not installed
            // and the manager is active.
            if (!reloadScheduled && !slot.appInstalled && slot.manager.isActive()) {
                reloadScheduled = true;
                slot.manager.scheduleClickReport(slot.activity, slot.positionId,
                        StringUtil.decode(new byte[]{}, new byte[]{}), slot.feedDescription, slot.feedTitle, slot.placementId, 10000);
            }
            AdReporter.Reporter.INSTANCE.report(slot.activity, 3, 4);
        }
        // finishAd runs on every click, repeats included.
        slot.manager.finishAd();
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        AdManager.reportStat(slot.manager, slot.callback, 2);
        // elapsedRealtime counts from boot and ignores wall-clock changes.
        slot.manager.lastClosedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        String extCode = error != null ? error.externalErrorCode : "";
        AdManager.reportError(slot.manager, slot.callback, 3, extCode);
        slot.manager.reportAdEvent(slot.activity, slot.positionId, slot.feedTitle, slot.feedDescription,
                StringUtil.decode(new byte[]{}, new byte[]{}), slot.placementId, 3, AdErrorUtil.describe(error, ""));
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        // Only the first show sends stat 1 and the code-1 report, which carries dspInfo, priority
        // and the installed flag.
        if (!shownReported) {
            shownReported = true;
            AdManager.reportStat(slot.manager, slot.callback, 1);
            slot.manager.reportAdEvent(slot.activity, slot.positionId, slot.feedTitle, slot.feedDescription,
                    StringUtil.decode(new byte[]{}, new byte[]{}), slot.placementId, 1,
                    dspInfo + StringUtil.decode(new byte[]{}, new byte[]{}) + priority
                            + StringUtil.decode(new byte[]{}, new byte[]{}) + slot.appInstalled);
        }
    }

    public FeedAdEventListener(FeedLoadListener slot, String dspInfo, int priority) {
        this.slot = slot;
        this.dspInfo = dspInfo;
        this.priority = priority;
        this.closeScheduled = false;
        this.clickReported = false;
        this.shownReported = false;
        this.reloadScheduled = false;
    }
}
