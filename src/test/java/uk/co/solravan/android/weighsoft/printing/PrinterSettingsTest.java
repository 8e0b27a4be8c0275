/*
 * Robolectric test of the printer rows in the settings. A test page reaches the chosen printer,
 * BT:Printer1, and the status row reports it ready. After the printer is turned off, the status
 * row reports it unreachable and the itinerary's Print button on the skip tickets screen is
 * dimmed.
 */
package uk.co.solravan.android.weighsoft.printing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.PrintSteps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theChosenPrinterPrintsATestPageAndReportsItsStatusAndOnceOffItsPrintButtonsDim() throws Exception {
        File paper = PrintSteps.printerOn();
        PrintSteps.start(app, "VehicleCheckConstraint=0");
        PrintSteps.choosePrinter(app);
        PrintSteps.tapRow(app, "Print a test page");
        app.waitFor("A test page was sent to the printer BT:Printer1.").tap("OK");
        // The test page text is read back from the file printerOn returned.
        assertTrue(PrintSteps.printed(paper).contains("Test print"));
        PrintSteps.tapRow(app, "Printer status");
        app.waitFor("The printer BT:Printer1 is ready.").tap("OK");

        PrintSteps.printerOff();
        PrintSteps.tapRow(app, "Printer status");
        app.waitFor("The printer BT:Printer1 cannot be reached.").tap("OK");
        app.menu("Skip Tickets");
        // The itinerary and its Print button are on the left page.
        app.touch(app.view("Left page"));
        assertFalse("itinerary print button dimmed", app.view("Print").isEnabled());
    }
}
