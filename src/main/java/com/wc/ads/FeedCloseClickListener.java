/*
 * Ends the feed ad when its close view is tapped: finishes and releases it on the manager, then
 * sends stat 2 and a code-2 event report.
 */
package com.wc.ads;

import android.view.View;

import com.mediation.support.StringUtil;

public class FeedCloseClickListener implements View.OnClickListener {

    public final FeedLoadListener slot;

    @Override
    public void onClick(View v) {
        slot.manager.finishAd();
        slot.manager.releaseResources();
        AdManager.reportStat(slot.manager, slot.callback, 2);
        slot.manager.reportAdEvent(slot.activity, slot.positionId, slot.feedTitle, slot.feedDescription,
                StringUtil.decode(new byte[]{}, new byte[]{}), slot.placementId, 2, slot.feedDescription);
    }

    public FeedCloseClickListener(FeedLoadListener slot) {
        this.slot = slot;
    }
}
