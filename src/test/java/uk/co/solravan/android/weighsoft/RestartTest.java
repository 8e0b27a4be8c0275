/*
 * Logs in, destroys the main activity and launches the app again. The start screen must come
 * straight back without the login screen. Exactly one receiver for Bluetooth state changes must be
 * registered after the restart.
 */
package uk.co.solravan.android.weighsoft;

import android.bluetooth.BluetoothAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aRestartWithTheUserStillLoggedInGoesStraightToTheStartScreen() throws Exception {
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        // Takes the first activity through its whole teardown, so anything it registers must be
        // released in pause, stop or destroy for the count below to hold.
        app.main.pause().stop().destroy();
        app.launch().waitFor("AB12 CDE Checklist");
        assertFalse(app.screen().contains("Log on"));
        // The closed screen's printer watch went with it: only the new screen's is left.
        assertEquals(1, shadowOf(app.app).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.getIntentFilter().hasAction(BluetoothAdapter.ACTION_STATE_CHANGED)).count());
    }
}
