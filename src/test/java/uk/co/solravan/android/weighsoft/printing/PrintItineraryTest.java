/*
 * Robolectric test that today's itinerary, printed from the left page of the skip tickets screen,
 * lists each ticket. It also checks that a second Print, tapped while the first is running, gets a
 * "Printer busy" dialog. slowPaper holds the print back so that the second tap lands during it,
 * and feed gathers the output as it arrives.
 */
package uk.co.solravan.android.weighsoft.printing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.PrintSteps;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrintItineraryTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void todaysItineraryPrintsEveryTicketAndASecondPrintWhileItRunsIsRefusedAsBusy() throws Exception {
        File paper = PrintSteps.printerOn();
        PrintSteps.start(app, "VehicleCheckConstraint=0");
        PrintSteps.choosePrinter(app);
        app.menu("Skip Tickets");
        app.waitFor("T5001 - ");
        app.touch(app.view("Left page"));
        PrintSteps.slowPaper(paper);
        assertTrue("print button lit", app.view("Print").isEnabled());
        app.tap("Print").tap("Print");
        app.waitFor("Printer busy").tap("OK");
        StringBuffer printed = PrintSteps.feed(paper);
        // Waits up to 30 seconds of host time for the last ticket, T5004, so the earlier lines
        // checked below are already in the buffer.
        app.host.runUntil("the itinerary printed", 30000, () -> printed.toString().contains("Ticket T5004"));
        for (String line : new String[]{"ITINERARY", "Driver:  Sam Carter", "Ticket T5001", "Holt Builders Ltd", "Ticket T5002", "Ticket T5003"})
            assertTrue(line + " in:\n" + printed, printed.toString().contains(line));
    }
}
