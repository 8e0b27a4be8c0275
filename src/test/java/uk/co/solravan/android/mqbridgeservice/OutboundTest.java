/*
 * Queues a message through the data manager and follows it out. It waits until the host's server
 * has received FleetEye_SendMessage with the text in its content element. It then waits until the
 * data manager's outbound batch is empty.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.Bridge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutboundTest {
    private final Bridge bridge = new Bridge();

    @After
    public void down() {
        bridge.host.stop();
    }

    @Test
    public void aMessageEnqueuedByTheDataManagerReachesTheServerAndLeavesTheQueue() throws Exception {
        bridge.up();
        bridge.data.sendNotificationToOffice("Running late", 1L);
        bridge.host.runUntil("the message at the server", 20000,
                () -> bridge.host.received().contains("FleetEye_SendMessage"));
        assertTrue(bridge.host.receivedBody("FleetEye_SendMessage").contains("<content>Running late</content>"));
        // A separate wait, because the batch can still be queued just after the server has the
        // message.
        bridge.host.runUntil("the queue to empty", 5000, () -> bridge.data.peekOutboundBatch() == null);
        assertNull(bridge.data.peekOutboundBatch());
    }
}
