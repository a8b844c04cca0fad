/*
 * Checks the splash screen's timed flow with Robolectric. It counts log lines by tag and exact
 * message and reads started activities from the activity's shadow.
 */
package seldevan.babygirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Counts the log entries under tag whose message equals message exactly.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void gathersConsentShowsTheAppOpenAdAndStartsMainActivityOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 4 seconds of looper time, SDK initialization has been logged once, but no app-open
        // ad has shown and no activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, logged("SplashActivity", "AdMob SDK initialized."));
        assertEquals(0, logged("Ads", "AppOpenAd shown"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After 20 more seconds the ad has shown, MainActivity has been started once and the
        // splash is finishing. The second empty poll proves it was started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(logged("Ads", "AppOpenAd shown") > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
