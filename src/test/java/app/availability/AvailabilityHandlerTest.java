/*
 * Robolectric tests that post a single empty message to an AvailabilityHandler and then inspect
 * its side effects. One test checks for a posted notification; the other checks the system log.
 */
package app.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.NotificationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityHandlerTest {
    NotificationManager send(int what) {
        new AvailabilityHandler(new AvailabilityChecker(), getApplication()).sendEmptyMessage(what);
        // Runs queued main-looper messages so the handler finishes before the checks below.
        ShadowLooper.idleMainLooper();
        return getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void missingPackageNotifies() {
        // Message 1 should post a notification that carries a tap intent.
        assertNotNull(send(1).getActiveNotifications()[0].getNotification().contentIntent);
    }

    @Test
    public void otherMessageIsDropped() {
        // Message 2 should post nothing and log its what value under the tag below.
        assertEquals(0, send(2).getActiveNotifications().length);
        assertEquals("Don't know how to handle this message: 2",
                ShadowLog.getLogsForTag("GoogleApiAvailability").get(0).msg);
    }
}
