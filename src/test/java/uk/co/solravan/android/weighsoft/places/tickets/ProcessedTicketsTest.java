/*
 * Cancels T5003 with no one on site, then finds it on the processed-tickets page marked CANCELLED.
 * When opened again it shows its status history and has every action button disabled.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class ProcessedTicketsTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aTicketCancelledWithNoOneOnSiteIsListedAsProcessedAndReopensReadOnly() throws Exception {
        SkipTicketSteps steps = new SkipTicketSteps(app).start().open("T5003");
        // Cancels and confirms, choosing "No one on site" as the case.
        app.tap("Cancel job").tap("Confirm").tap("No one on site");
        steps.serverGets("Weighsoft_WeighsoftLiveSkip_Mobile_CancelTicket", 1);
        // The cancellation is sent with noOneOnSite set to "true".
        assertEquals("true", SkipTicketSteps.field(app.host.receivedBodies("Weighsoft_WeighsoftLiveSkip_Mobile_CancelTicket").get(0), "noOneOnSite"));
        // Leaves the ticket's details if a Back button is still showing.
        if (app.screen().contains("[Back]")) app.tap("Back");
        // The right page holds the processed tickets.
        steps.touch(app.view("Right page"));
        app.waitFor("Processed Tickets");
        // The row is followed by the customer, the street, the postcode and the CANCELLED state,
        // each on its own line.
        assertTrue(app.screen(), app.screen().contains(steps.row("T5003") + "\nLee Morgan\nWharf Street\nEB1 1XY\nCANCELLED"));
        steps.touch(app.view(steps.row("T5003")));
        app.waitFor("Job notes").tap("OK");
        // The status history runs En Route, On Site, Cancelled.
        assertTrue(app.screen(), app.screen().contains("En Route\nOn Site\nCancelled"));
        // None of the four action buttons works on a cancelled ticket.
        for (String button : new String[]{"Next step", "Step back", "Reset", "Cancel job"})
            assertFalse(button + " works on a cancelled ticket", app.view(button).isEnabled());
    }
}
