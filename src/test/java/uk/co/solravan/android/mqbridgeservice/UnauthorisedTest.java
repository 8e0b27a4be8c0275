/*
 * Makes the server's list of authorised devices name some other device, so that this one is
 * refused. It then registers an EventBus subscriber, triggers the bridge and waits for a
 * RemoteError whose issue says the device has not been authorised.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;

import de.greenrobot.event.EventBus;
import uk.co.solravan.android.host.Bridge;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeTrigger;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnauthorisedTest {
    private final Bridge bridge = new Bridge();

    @After
    public void down() {
        bridge.host.stop();
    }

    /**
     * Subscriber for the default EventBus, which delivers RemoteError to the method named onEvent.
     */
    public static class Errors {
        /**
         * volatile because the event may be set on a thread other than the one polling in
         * runUntil.
         */
        public volatile String issue;

        public void onEvent(RemoteError error) {
            issue = error.getIssue();
        }
    }

    @Test
    public void anUnauthorisedDeviceReachesTheUiAsTheNotAuthorisedError() throws Exception {
        bridge.up();
        // Written after up, so the server reads this list, holding one device id that is not this
        // device's, when the trigger arrives.
        Files.write(bridge.host.data.resolve("authorised.txt"), "DROIDsomeone-else\n".getBytes("UTF-8"));
        Errors errors = new Errors();
        EventBus.getDefault().register(errors);
        EventBus.getDefault().post(new MQBridgeTrigger());
        bridge.host.runUntil("the error", 20000, () -> errors.issue != null);
        // The issue text is the assertion message, so a failure shows what the error actually
        // said.
        assertTrue(errors.issue, errors.issue.contains("not been authorised"));
    }
}
