/*
 * Completes collection T5002, which goes straight on to its waste analysis. The test then shows
 * its disposal as an internal one at Northfield Transfer Station, with no Nett Weight or Done.
 * When the office sends its own disposal for job 5002, the app shows "Disposal recorded". The
 * ticket then leaves both the disposal screen and the Disposals list.
 */
package uk.co.solravan.android.weighsoft.waste;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.host.WasteSteps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen: today's list shows T5002 in full
public class InternalDisposalTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aCollectionTippedAtTheDepotIsShownReadOnlyUntilTheOfficeRecordsItsDisposal() throws Exception {
        WasteSteps.start(app, WasteSteps.QUICK_TICKETS);
        // T5002 asks for an analysis: completing it goes straight on to the analysis.
        WasteSteps.complete(app, "T5002", "Skip is at the rear of the property", 53.3902, -1.4553, null);
        app.waitFor("Soil and rubble");
        // 20 presses put all of the load under "Soil and rubble", at five points a press as
        // WasteRulesTest shows for the percentage rows.
        WasteSteps.press(app, "Soil and rubble", "More", 20);
        app.tap("Done");
        TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_WasteAnalysisComplete", "<skipJobId>5002</skipJobId>");

        app.menu("Disposals");
        app.touch(app.waitFor("T5002 - ").view("T5002 - 6YD AM COL"));
        app.waitFor("Internal Disposal");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Northfield Transfer Station"));
        // The page has neither a "Nett Weight:" row nor "Done", so the driver cannot record the
        // disposal.
        assertFalse(screen, screen.contains("Nett Weight:") || screen.contains("Done"));

        // The server message names job 5002, outlet 401, disposal number D-2201 and a weight of
        // 2300.
        app.host.drop("disposal.xml", "<Weighsoft_WeighsoftLiveSkip_Server_DisposalComplete><skipJobId>5002</skipJobId>"
                + "<ticketNumber>T5002</ticketNumber><disposalOutletId>401</disposalOutletId><disposalTicketNumber>D-2201</disposalTicketNumber>"
                + "<netWeight>2300</netWeight></Weighsoft_WeighsoftLiveSkip_Server_DisposalComplete>");
        app.waitFor("Disposal recorded").tap("OK");
        assertFalse(app.screen(), app.screen().contains("Internal Disposal"));
        app.menu("Disposals");
        // After the office's record, T5002 no longer appears in the Disposals list.
        assertFalse(app.screen(), app.screen().contains("T5002 - "));
    }
}
