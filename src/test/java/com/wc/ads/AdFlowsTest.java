/*
 * Runs AdManager's banner, feed and template flows in a Robolectric activity, where each ad is
 * drawn as a TextView showing its position text. Each test checks the result codes that reach a
 * Recorder and whether the ad's view is still on screen. Views are found by their text, so each
 * test uses distinct position names. The slot 6 switches and the SDK AdConfig flag are static, so
 * the @After method turns them off again for the next test.
 */
package com.wc.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {

    /**
     * JUnit builds a new test instance for each method, so flags set on this manager, such as
     * checkExpired or adLocked, don't carry over.
     */
    private final AdManager manager = new AdManager();
    private final AdCallbacksTest.Recorder recorder = new AdCallbacksTest.Recorder();
    private Activity activity;
    private ViewGroup decor;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Feed ads attach to the window rather than the container, so feed tests search from the
        // decor view.
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    @After
    public void switchesOff() {
        AdConfig.slot(6).sourceAllowed = false;
        AdConfig.slot(6).topLayer = false;
        com.dmtm.sdk.AdConfig.getInstance().enabled = false;
    }

    /** The first view under root that shows text, or null. */
    private static TextView find(View root, String text) {
        // getText returns a CharSequence, hence contentEquals rather than equals.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private FeedLoadListener loadFeed(String tag, String configuredPosition) {
        // Calls onFeedAdLoaded directly, skipping a load, so the ad's configured position can
        // differ from the tag.
        FeedLoadListener listener = new FeedLoadListener(manager, tag, recorder, activity, "feed", 0);
        listener.positionTag = tag;
        MMAdConfig config = new MMAdConfig();
        config.adPositionId = configuredPosition;
        listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(config)));
        return listener;
    }

    @Test
    public void bannerShowsInTheContainerAndReportsItsClick() {
        manager.showBanner(activity, container, "banner-1", recorder);
        // A banner show gives 1 then 6, with no 12, unlike the feed and template shows.
        assertEquals(asList(1, 6), recorder.codes);
        find(container, "banner-1").performClick();
        assertEquals(asList(1, 6, 4), recorder.codes);
    }

    @Test
    public void feedShowsOnTheWindowAndClosesOnClick() {
        manager.showFeed(activity, "feed-1", recorder);
        assertEquals(asList(1, 6, 12), recorder.codes);
        find(decor, "feed-1").performClick();
        assertEquals(asList(1, 6, 12, 4), recorder.codes);
        // The click removes the feed's view from the window.
        assertNull(find(decor, "feed-1"));
    }

    @Test
    public void templateInAContainerReportsShowClickAndDismiss() {
        manager.showTemplate(activity, container, "template-1", recorder);
        assertEquals(asList(1, 6, 12), recorder.codes);
        find(container, "template-1").performClick();
        assertEquals(asList(1, 6, 12, 4), recorder.codes);
        assertNull(find(container, "template-1"));

        recorder.codes.clear();
        manager.showTemplate(activity, container, "template-2", recorder);
        // The close control is found by its text, and pressing it gives code 2 instead of 4.
        find(container, "Close").performClick();
        assertEquals(asList(1, 6, 12, 2), recorder.codes);
        assertNull(find(container, "template-2"));
    }

    @Test
    public void templateWithASlotConfigShowsInTheContainer() {
        // With a slot config the template show sends no 12.
        manager.showTemplate(activity, container, "template-3", AdConfig.slot(8), recorder);
        assertEquals(asList(1, 6), recorder.codes);
        find(container, "template-3").performClick();
        assertEquals(asList(1, 6, 4), recorder.codes);
        assertNull(find(container, "template-3"));
    }

    @Test
    public void anEmptyPositionFailsWithThreeThenEight() {
        manager.showBanner(activity, container, "", recorder);
        // The empty position fails the load, giving 3 then 8, and nothing is added to the
        // container.
        assertEquals(asList(3, 8), recorder.codes);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anExpiredAdIsRefusedWhenTheExpiryFlagIsOn() {
        manager.checkExpired = true;
        FeedLoadListener listener = new FeedLoadListener(manager, "feed-1", recorder, activity, "feed", 0);
        MMAdConfig config = new MMAdConfig();
        config.adPositionId = "feed-1";
        MMFeedAd ad = new MMFeedAd(config);
        // isExpired uses a strict greater-than, so the clock moves one millisecond past the
        // lifetime.
        ShadowSystemClock.advanceBy(Duration.ofMillis(MMAd.LIFETIME_MS + 1));
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        // The expired ad gives 3 alone, with no 8, and no ad container is created.
        assertEquals(asList(3), recorder.codes);
        assertNull(manager.adContainer);
    }

    @Test
    public void theConfigPositionReplacesTheTagOnlyWhenItsFlagIsOn() {
        // With the flag off the tag is kept as the position; with it on, the position from the
        // ad's config is used.
        assertEquals("tag", loadFeed("tag", "configured").positionId);
        manager.useAdConfigPosition = true;
        assertEquals("configured", loadFeed("tag", "configured").positionId);
    }

    @Test
    public void theFeedCloseButtonReportsTwo() {
        manager.showFeed(activity, "feed-1", recorder);
        find(decor, "Close").performClick();
        assertEquals(asList(1, 6, 12, 2), recorder.codes);
        assertNull(find(decor, "feed-1"));
    }

    @Test
    public void feedAdListenerSendsTwelveOnceAndClosesOnClickUnlessLocked() {
        FeedLoadListener loader = loadFeed("feed-1", "feed-1");
        FeedAdListener listener = new FeedAdListener(loader, "dsp", 1);
        recorder.codes.clear();
        listener.onAdShown(null);
        // The second onAdShown adds nothing, so 12 appears once.
        listener.onAdShown(null);
        assertEquals(asList(1, 12), recorder.codes);
        manager.adLocked = true;
        listener.onAdClicked(null);
        // While locked, a click leaves the container attached; once unlocked, a click clears
        // adContainer.
        assertNotNull(manager.adContainer.getParent());
        manager.adLocked = false;
        listener.onAdClicked(null);
        assertNull(manager.adContainer);
    }

    @Test
    public void aSlotSwitchSendsTheFeedAdToTheTopLayer() {
        AdConfig.slot(6).sourceAllowed = true;
        AdConfig.slot(6).topLayer = true;
        com.dmtm.sdk.AdConfig.getInstance().enabled = true;
        manager.showFeed(activity, "feed-1", recorder);
        // With the slot switches on, a 3 and 8 failure comes first, then the feed still shows with
        // 1 and 12.
        assertEquals(asList(3, 8, 1, 12), recorder.codes);
        assertNotNull(find(decor, "feed-1"));
    }
}
