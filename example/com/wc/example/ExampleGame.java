/*
 * Drives the ad library from a game's side under Robolectric. It builds a set-up Activity whose
 * content is one FrameLayout, sets the shared AppState, and then starts banner, feed and template
 * flows through one AdManager. Each flow has a callback that prints its name and result code.
 * Finally it posts a config runnable and drains the main looper before printing the wifi info.
 */
package com.wc.example;

import android.app.Activity;
import android.widget.FrameLayout;

import app.wifi.AppState;
import app.wifi.WifiInfoReader;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.wc.ads.AdConfig;
import com.wc.ads.AdManager;
import com.wc.ads.ConfigResultRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's side of the library, run under Robolectric as the Android host: one Activity with a container,
 * each ad flow started into it, every result the callbacks hear printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Each flow gets its own callback, so every printed line names the flow that produced the
     * code.
     */
    private static AdCallback printing(String flow) {
        return new AdCallback() {
            @Override
            public void result(int code) {
                System.out.println(flow + " result " + code);
            }
        };
    }

    @Test
    public void play() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Set before any ad call, so code reading the static AppState.app sees this activity's
        // context.
        AppState.app = new AppState(activity);

        AdManager manager = new AdManager();
        manager.showBanner(activity, container, "banner-1", printing("banner"));
        manager.showFeed(activity, "feed-1", printing("feed"));
        manager.showTemplate(activity, container, "template-1", printing("template"));
        manager.showTemplate(activity, container, "template-2", AdConfig.slot(8), printing("template with slot config"));
        // An empty position id is passed on purpose, to print what the banner flow reports for it.
        manager.showBanner(activity, container, "", printing("banner without position"));

        container.post(new ConfigResultRunnable(new Gs.ConfigCallback() {
            @Override
            public void onResult(String value) {
                System.out.println("config result " + value);
            }
        }, "on"));
        // Runs what is queued on the main looper, so the posted config runnable can print before
        // the wifi line does.
        ShadowLooper.idleMainLooper();
        System.out.println("wifi info '" + new WifiInfoReader().invoke(0, 0L, "", null) + "'");
    }
}
