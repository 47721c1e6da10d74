/*
 * Wraps an AdCallback so result 6 reaches it at most once, and so results 3, 2 or 7 are followed
 * by a single extra 8. Once a 6 or an 8 has been sent, no further 6 or 8 goes through. Any
 * exception from the wrapped callback is swallowed.
 */
package com.wc.ads;

import com.android.gs.mi.AdCallback;

/**
 * 安全的广告回调包装类
 * 防止重复调用和异常传播
 */
public class GuardedAdCallback extends AdCallback {
    
    public final AdCallback callback;
    public boolean resultSent = false;
    public boolean finished = false;
    
    public GuardedAdCallback(AdCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void result(int resultCode) {
        // If the wrapped callback throws, the rest of this call is skipped; a throwing result(3)
        // sends no 8.
        try {
            if (null != callback) {
                // 结果 6 只传递一次
                if (6 == resultCode) {
                    if (!resultSent) {
                        resultSent = true;
                        finished = true;
                        callback.result(resultCode);
                    }
                } else {
                    callback.result(resultCode);
                }
                
                // 收到 3、2、7 且尚未结束时，补发一次 8
                if (3 == resultCode || 2 == resultCode || 7 == resultCode) {
                    // For example, 3 then 2 forwards 3 and 8, then only 2; a later 6 is dropped
                    // because resultSent is already true.
                    if (!finished) {
                        resultSent = true;
                        finished = true;
                        callback.result(8);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
