/*
 * Feeds sequences of result codes into DedupAdCallback and GuardedAdCallback and compares what
 * reaches a recording callback; it also checks that ConfigResultRunnable passes its value to a
 * ConfigCallback.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdCallbacksTest {

    /**
     * Keeps every code it receives, in order, so a test can compare the whole sequence.
     */
    static class Recorder extends AdCallback {
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void result(int code) {
            codes.add(code);
        }
    }

    /**
     * Returns the recorder's own list, so the result also holds codes the wrapper added by itself.
     */
    private static List<Integer> send(AdCallback callback, Recorder recorder, int... codes) {
        for (int code : codes) {
            callback.result(code);
        }
        return recorder.codes;
    }

    @Test
    public void dedupSendsSixOnceAndEightOnlyAfterAFailureWithoutSix() {
        Recorder shown = new Recorder();
        // Input 1, 4, 3, 6 gives 6 right after 1, and the final 6 is dropped because one was
        // already sent.
        assertEquals(Arrays.asList(1, 6, 4, 3), send(new DedupAdCallback(shown), shown, 1, 4, 3, 6));
        Recorder failed = new Recorder();
        // A 3 with no 6 before it is followed by an 8.
        assertEquals(Arrays.asList(3, 8, 7), send(new DedupAdCallback(failed), failed, 3, 7));
        Recorder direct = new Recorder();
        assertEquals(Arrays.asList(6, 2, 7), send(new DedupAdCallback(direct), direct, 6, 6, 2, 7));
    }

    @Test
    public void guardedSendsEightOnceAfterCloseFailureOrSeven() {
        for (int end : new int[]{2, 3, 7}) {
            Recorder recorder = new Recorder();
            // For each end code the repeat is still forwarded, but 8 follows only the first.
            assertEquals(Arrays.asList(1, end, 8, end), send(new GuardedAdCallback(recorder), recorder, 1, end, end));
        }
        Recorder afterSix = new Recorder();
        // After a 6 no second 6 passes, and 2 brings no 8.
        assertEquals(Arrays.asList(6, 2), send(new GuardedAdCallback(afterSix), afterSix, 6, 6, 2));
    }

    @Test
    public void configResultReachesTheCallback() {
        List<String> values = new ArrayList<>();
        new ConfigResultRunnable(new Gs.ConfigCallback() {
            @Override
            public void onResult(String value) {
                values.add(value);
            }
        }, "on").run();
        assertEquals(Arrays.asList("on"), values);
    }
}
