/*
 * Robolectric test that prints the internal disposal note of a completed collection and checks its
 * lines. It then turns the printer off and expects Print to end in a "Printer unavailable" dialog.
 * PrintSteps.printerOn gives the file that the print output is read from. The office settings are
 * passed to PrintSteps.start as name=value pairs before the driver chooses the printer.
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
public class PrintDisposalNoteTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theInternalDisposalNotePrintsTheDisposalAndOnceThePrinterIsGoneItIsRefusedWithItsDialog() throws Exception {
        File paper = PrintSteps.printerOn();
        PrintSteps.start(app, "VehicleCheckConstraint=0", "AlwaysDoWasteAnalysisOnASkipJob=false",
                "AutoFillOffSiteTime=true", "RequireBinNumbers=false");
        PrintSteps.choosePrinter(app);
        // the jobs are done in order: the first is cancelled, the collection completed
        PrintSteps.cancelAndReopen(app, "T5001 - 8YD 08:00 - 10:00 DEL", "No access to site");
        app.tap("Back");
        app.touch(app.view("Middle page"));
        PrintSteps.complete(app, "T5002 - 6YD AM COL");
        app.menu("Disposals");
        PrintSteps.tapRow(app, "T5002 - 6YD AM COL");
        app.waitFor("Internal Disposal").tap("Print");
        // Waits until the vehicle line has reached the paper, so the whole note is there when it
        // is read.
        PrintSteps.waitForPrint(app, paper, "Vehicle:  AB12 CDE");
        String note = PrintSteps.printed(paper);
        for (String line : new String[]{"DISPOSAL", "Ticket:  T5002", "Container:  6YD 6 yard skip", "Waste type:  INERT Soil and rubble",
                "Site:  Northfield Transfer Station DEPOT", "Driver:  Sam Carter"})
            assertTrue(line + " in:\n" + note, note.contains(line));

        PrintSteps.printerOff();
        app.tap("Print");
        // After the printer is off, Print is tapped once and two seconds of host time run; the
        // dialog is awaited only after the second tap.
        app.host.run(2000);
        app.tap("Print").waitFor("Printer unavailable");
        assertTrue(app.screen(), app.screen().contains("The printer could not be found."));
    }
}
