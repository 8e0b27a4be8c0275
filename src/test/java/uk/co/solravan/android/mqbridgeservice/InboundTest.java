/*
 * Queues two replies at the host's server, one with a root element no handler knows and one from
 * the driver-message example. It then triggers the bridge through the EventBus and waits for the
 * driver message to show up as one unread notification. That shows the unknown reply was skipped
 * without stopping the rest.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import de.greenrobot.event.EventBus;
import uk.co.solravan.android.host.Bridge;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeTrigger;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InboundTest {
    private final Bridge bridge = new Bridge();

    @After
    public void down() {
        bridge.host.stop();
    }

    @Test
    public void aReplyWithAnUnknownLabelIsSkippedAndTheRestProcessed() throws Exception {
        bridge.up();
        bridge.host.drop("1-unknown.xml", "<Weighsoft_NoSuchMessage><id>1</id></Weighsoft_NoSuchMessage>");
        // The path is relative to the working directory, so the test expects to run from the
        // project root.
        bridge.host.drop("2-message.xml", new String(Files.readAllBytes(Paths.get("stubs/server/examples/driver-message.xml")), "UTF-8"));
        // Posting MQBridgeTrigger on the default bus is what starts the bridge fetching from the
        // server.
        EventBus.getDefault().post(new MQBridgeTrigger());
        // Waits up to 20000 ms; the assert after it repeats the check so a timeout and a wrong
        // count both fail the test.
        bridge.host.runUntil("the driver message", 20000, () -> bridge.data.notificationUnreadCount(1L) == 1);
        assertEquals(1, bridge.data.notificationUnreadCount(1L));
    }
}
