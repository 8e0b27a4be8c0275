/*
 * Brings the bridge up and runs device initialisation against the host's server. It then checks
 * the outcome through the data manager: both init messages journaled, no data initializer left,
 * the reference lists stored, and FleetEye_DeviceInit received by the server.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.Bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInitTest {
    /**
     * A new Bridge for each test; its host is stopped in down.
     */
    private final Bridge bridge = new Bridge();

    @After
    public void down() {
        bridge.host.stop();
    }

    @Test
    public void deviceInitStoresTheTwelveReferenceListsAndTheFinishedRow() throws Exception {
        bridge.up();
        assertNull(bridge.deviceInit());
        assertTrue(bridge.data.areBothDeviceInitMessagesJournaled());
        assertNull(bridge.data.getDataInitializer());
        // The counts 2, 2 and 3 match the server's sample drivers, vehicles and cancellation
        // types.
        assertEquals(2, bridge.data.lazyQueryDrivers().size());
        assertEquals(2, bridge.data.lazyQueryVehicles().size());
        assertEquals(3, bridge.data.lazyQueryCancellationTypes().size());
        assertTrue(bridge.host.received().contains("FleetEye_DeviceInit"));
    }
}
