/*
 * Launches MainActivity under Robolectric and checks which URL its bridge's WebView loaded last.
 */
package ke.co.primegramx.primepass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void hostsWebApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The shadow records the loaded URL rather than fetching it, so the assertion needs no
        // running server.
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
