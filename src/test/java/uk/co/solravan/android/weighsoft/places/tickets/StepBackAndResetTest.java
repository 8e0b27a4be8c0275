/*
 * Takes T5001 to On Site, steps it back to En Route, then resets it to New. It checks that each
 * status is sent to the server once and in order, and that the reset leaves no ticket in progress.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class StepBackAndResetTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void onSiteStepsBackToEnRouteThenResetsToNewEachSentOnce() throws Exception {
        // Starts T5001 and arrives, so it is On Site.
        SkipTicketSteps steps = new SkipTicketSteps(app).start().open("T5001").goAndArrive();
        // Confirming the step back returns the ticket to ENROUTE.
        app.tap("Step back").tap("Confirm");
        assertTrue(app.screen(), app.screen().contains("ENROUTE"));
        // The second tap confirms the reset.
        app.tap("Reset").tap("Reset");
        // Waits up to 40 s until the server has five statuses for T5001.
        app.host.runUntil("the reset at the server", 40000, () -> steps.statusesSent("T5001").size() >= 5);
        // Runs three more seconds so that any duplicate status would show up in the list checked
        // next.
        app.host.run(3000);
        // the echo of the ticket as it arrived, Go, arrive, step back, reset
        assertEquals(Arrays.asList("NEW", "ENROUTE", "ONSITE", "ENROUTE", "NEW"), steps.statusesSent("T5001"));
        // reset frees the driver to start another ticket
        assertEquals(null, app.data().getCurrentSkipTicket());
    }
}
