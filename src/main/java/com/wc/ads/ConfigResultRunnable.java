/*
 * Holds a config callback and its result string so a queued task can deliver the result through
 * onResult when it runs.
 */
package com.wc.ads;

import com.android.support.sdk.Gs;

/**
 * 配置结果回调任务
 */
public class ConfigResultRunnable implements Runnable {

    public final Gs.ConfigCallback callback;
    public final String resultValue;

    public ConfigResultRunnable(Gs.ConfigCallback callback, String resultValue) {
        this.callback = callback;
        this.resultValue = resultValue;
    }

    @Override
    public void run() {
        callback.onResult(resultValue);
    }
}
