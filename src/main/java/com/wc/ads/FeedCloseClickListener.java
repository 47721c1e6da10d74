package com.wc.ads;

import android.view.View;

import com.mediation.support.StringUtil;

public class FeedCloseClickListener implements View.OnClickListener {

    public final FeedAdSlot slot;

    @Override
    public void onClick(View v) {
        slot.manager.finishAd();
        slot.manager.releaseResources();
        AdManager.reportStat(slot.manager, slot.callback, 2);
        slot.manager.reportAdEvent(slot.activity, slot.slotId, slot.key, slot.creative,
                StringUtil.decode(new byte[]{}, new byte[]{}), slot.adType, 2, slot.creative);
    }

    public FeedCloseClickListener(FeedAdSlot slot) {
        this.slot = slot;
    }
}
