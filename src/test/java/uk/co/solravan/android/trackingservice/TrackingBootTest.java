package uk.co.solravan.android.trackingservice;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.solravan.android.host.Host;
import uk.co.solravan.android.trackingservice.runtime.BootReceiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a reboot the tracking service comes back, and tracks again only if tracking was on before. */
@RunWith(RobolectricTestRunner.class)
public class TrackingBootTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = new Host(app);

    @After
    public void down() {
        host.stop();
    }

    @Test
    public void trackingThatWasOnResumesAfterABoot() throws Exception {
        boot(true);
        assertFalse(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getRequestLocationUpdateListeners().isEmpty());
    }

    @Test
    public void trackingThatWasOffStaysOffAfterABoot() throws Exception {
        boot(false);
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getRequestLocationUpdateListeners().isEmpty());
    }

    /** The device starts with the tracking service's record of the last session (service up, tracking on or off). */
    private void boot(boolean trackingWasOn) throws Exception {
        app.getSharedPreferences("tracking_service.xml", 0).edit().putBoolean("turned_on", true).putBoolean("tracking_on", trackingWasOn)
                .putLong("vehicle_id", 1).putString("defaultSharedPreferencesFileName", app.getPackageName() + "_preferences").commit();
        // The boot broadcast as the tracking service's receiver gets it (the bridge's receiver, also on
        // boot, needs a device that was initialised before).
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(boot))
            if (receiver instanceof BootReceiver) receiver.onReceive(app, boot);
        host.run(1000);
        assertNotNull("the tracking service runs again", host.service(TrackingService.class));
    }
}
