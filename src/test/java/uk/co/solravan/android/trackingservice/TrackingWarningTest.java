/*
 * With tracking turned on and the GPS provider disabled in Robolectric's LocationManager shadow,
 * logging in must bring up the "Location services unavailable" warning.
 */
package uk.co.solravan.android.trackingservice;

import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TrackingSteps;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackingWarningTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void locationServicesThatCantConnectRaiseTheWarning() throws Exception {
        TrackingSteps.trackingOn(app, 2);
        // Disabled before start, so the provider is already off when the app first checks it after
        // login.
        shadowOf((LocationManager) app.app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.start().login("Sam Carter", "AB12 CDE").waitFor("Location services unavailable");
    }
}
