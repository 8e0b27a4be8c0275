/*
 * Tests driver messages end to end. An office message dropped onto the host lights the bell, and
 * tapping the message marks it read and reports that to the server. A reply typed by the driver is
 * sent exactly once. The bell is found by view id and waited on, since its state changes only
 * after the host's message has been processed.
 */
package uk.co.solravan.android.weighsoft.messages;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();
    private final DriverSteps driver = new DriverSteps(app);

    @After
    public void down() {
        // Stops the app after each test, even one that failed, so the next test starts from a
        // clean launch.
        app.stop();
    }

    /** The office has waste analysis off, so the menu leaves it out: the bell must still open Messages. */
    @Test
    public void anOfficeMessageRingsTheBellIsReadOnTapAndTheDriversReplyReachesTheOffice() throws Exception {
        // Start checks are off so login reaches the tickets, and waste analysis is off so the menu
        // has no Messages entry.
        app.start("VehicleCheckConstraint=0", "WasteAnalyserEnabled=false");
        app.login("Sam Carter", "AB12 CDE").waitFor("T5001");
        // The main activity goes through pause, stop and destroy and is launched again, so the
        // rest of the test runs against a newly created activity.
        app.main.pause().stop().destroy();
        app.launch().waitFor("T5001");

        // Puts the example message file on the host, read as UTF-8, for the app to pick up.
        app.host.drop("driver-message.xml", new String(Files.readAllBytes(Paths.get("stubs/server/examples/driver-message.xml")), "UTF-8"));
        View bell = app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.notificationButton);
        // The bell counts as ringing once it is enabled and fully opaque (alpha 1). The wait gives
        // up after 60 s.
        app.host.runUntil("the bell", 60000, () -> bell.isEnabled() && bell.getAlpha() == 1f);
        app.tap(bell);
        app.waitFor("Please call the office when you reach the depot.");
        // The message starts out unread.
        assertTrue(app.screen(), app.screen().contains("Unread - touch the message to mark it read"));
        app.tap("Got it");

        // Tapping the message marks it read and sends FleetEye_NotificationRead, whose body
        // carries 9001.
        app.tap("Please call the office when you reach the depot.");
        assertTrue(app.screen(), app.screen().contains("Read\n"));
        assertTrue(driver.received("FleetEye_NotificationRead").contains("9001"));

        app.tap("Send");
        // Types the reply into messageField and sends it.
        app.type(R.id.messageField, "Running ten minutes late").tap("Send");
        assertTrue(driver.received("FleetEye_SendMessage").contains("Running ten minutes late"));
        // A second tap on Send, followed by three seconds of running, must not produce a second
        // FleetEye_SendMessage. The frequency count checks this.
        app.tap("Send");
        app.host.run(3000);
        assertEquals(1, Collections.frequency(app.host.received(), "FleetEye_SendMessage"));
        // No message is left unread.
        assertFalse(app.screen().contains("Unread"));
    }
}
