/*
 * Robolectric test that, once WasteSteps completes an exchange on its quick-tickets setup, the
 * External Disposal screen of T5003 prints a disposal note naming the external site. The note is
 * read from the file returned by PrintSteps.printerOn, after the vehicle line has reached it.
 */
package uk.co.solravan.android.weighsoft.printing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.PrintSteps;
import uk.co.solravan.android.host.WasteSteps;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrintExternalDisposalNoteTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theExternalDisposalNotePrintsTheTicketTippedAtTheExternalOutlet() throws Exception {
        File paper = PrintSteps.printerOn();
        WasteSteps.start(app, WasteSteps.QUICK_TICKETS);
        PrintSteps.choosePrinter(app);
        WasteSteps.completeExchange(app);

        app.menu("Disposals");
        // waitFor first makes sure the row text is on screen; view then picks the row by its full
        // label before it is touched.
        app.touch(app.waitFor("T5003 - ").view("T5003 - 12YD 10:00 - 12:00 EXC"));
        app.waitFor("External Disposal").tap("Print");
        PrintSteps.waitForPrint(app, paper, "Vehicle:  AB12 CDE");
        String note = PrintSteps.printed(paper);
        for (String line : new String[]{"DISPOSAL", "Ticket:  T5003", "Container:  12YD", "Site:  Eastbrook Landfill EASTLF", "Driver:  Sam Carter"})
            assertTrue(line + " in:\n" + note, note.contains(line));
    }
}
