/*
 * Checks under Robolectric that WifiInfoReader, given zeros, an empty string and null, returns an
 * empty string once AppState.app holds the test application.
 */
package app.wifi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoReaderTest {

    @Test
    public void readsToTheEndWithTheHiddenNamesFindingNothing() throws Throwable {
        AppState.app = new AppState(RuntimeEnvironment.getApplication());
        assertEquals("", new WifiInfoReader().invoke(0, 0L, "", null));
    }
}
