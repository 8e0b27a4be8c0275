/*
 * Drives the tickets list through three refusals to start a job. T5002 is refused as "Out of
 * order" while T5001 is untouched, and as "Another job in progress" once T5001 shows ENROUTE.
 * After T5001 is reset, a copied ticket due at the first minute of tomorrow is refused as "Too
 * early". Each attempt ends back on the list, so the steps must run in this order.
 */
package uk.co.solravan.android.weighsoft.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.weighsoft.reference.R;

@RunWith(RobolectricTestRunner.class)
public class TicketGuardsTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    /**
     * One refused attempt: dismiss the "Job notes" dialog, go, wait for the refusal text and
     * dismiss it, then tap Back so the next step starts from the list.
     */
    private void tryToStart(String ticket, String refusal) throws Exception {
        TicketSteps.open(app, ticket);
        app.waitFor("Job notes").tap("OK");
        TicketSteps.go(app);
        app.waitFor(refusal).tap("OK");
        app.tap("Back");
    }

    @Test
    public void aJobOutOfOrderTooEarlyOrWhileAnotherIsUnderWayIsRefused() throws Exception {
        TicketSteps.startOnTickets(app);
        tryToStart("T5002", "Out of order");
        TicketSteps.open(app, "T5001");
        app.waitFor("Job notes").tap("OK");
        TicketSteps.go(app);
        // Waiting for ENROUTE confirms that T5001 is now under way, which the next attempt on
        // T5002 needs.
        app.waitFor("ENROUTE");
        app.tap("Back");
        tryToStart("T5002", "Another job in progress");
        TicketSteps.open(app, "T5001");
        app.waitFor("Job notes").tap("OK");
        // Resetting T5001 leaves no job under way, so the last attempt can only be refused because
        // of its date.
        app.tap("Reset").tap("Reset");
        app.tap("Back");

        // The office adds a job for the first minute of tomorrow; it is listed today.
        String tomorrow = new String(Files.readAllBytes(Paths.get("stubs/server/examples/new-ticket.xml")), "UTF-8")
                .replace("5005", "5006").replace("{TODAY}T15:00:00", LocalDate.now().plusDays(1) + "T00:00:00");
        // The copy carries 5006 where the example has 5005, and midnight at the start of tomorrow
        // where it has {TODAY} at 15:00. The file is dropped at the host before the list is
        // pulled.
        app.host.drop("tomorrow.xml", tomorrow);
        TicketSteps.pull(app, app.activity().findViewById(R.id.ticketsTodayRecycler));
        // The host runs for 4000 so the pull can bring T5006 in before it is opened.
        app.host.run(4000);
        tryToStart("T5006", "Too early");
    }
}
