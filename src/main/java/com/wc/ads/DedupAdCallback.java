/*
 * Wraps an AdCallback so that downstream listeners get event 6 at most once, plus one synthesized
 * 6 or 8 after certain events. Two flags kept across calls record whether a final event has
 * already gone out.
 */
package com.wc.ads;

import com.android.gs.mi.AdCallback;

public class DedupAdCallback extends AdCallback {
    public final AdCallback delegate;
    /**
     * Wherever this class sets it, it is set together with finished, and it blocks both a direct
     * and a synthesized 6.
     */
    public boolean resultSent = false;
    public boolean finished = false;

    public DedupAdCallback(AdCallback delegate) {
        this.delegate = delegate;
    }

    // Forwards events; event 6 is sent at most once, and a single follow-up 6 or 8 is emitted after 1, 3 or 7.
    @Override
    public void result(int eventType) {
        // Any exception from the delegate is swallowed, so a throwing listener does not stop later
        // calls.
        try {
            if (this.delegate == null) {
                return;
            }
            if (6 == eventType) {
                if (!this.resultSent) {
                    this.resultSent = true;
                    this.finished = true;
                    this.delegate.result(eventType);
                }
            } else {
                this.delegate.result(eventType);
            }
            if (1 == eventType) {
                if (!this.resultSent) {
                    this.resultSent = true;
                    this.finished = true;
                    this.delegate.result(6);
                }
            } else if (4 != eventType) {
                if (3 == eventType || 7 == eventType) {
                    if (!this.finished) {
                        this.resultSent = true;
                        this.finished = true;
                        this.delegate.result(8);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
