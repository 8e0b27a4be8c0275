/*
 * Works exchange T5003 from start to completion and checks what reaches the server. A status
 * message with ENROUTE must arrive after going, and one with ONSITE after arriving at a fixed
 * position. Then the driver sets times, bin numbers, a parking charge, the waiting charge and the
 * waste type, and signs off with no one on site. The complete message must carry each listed
 * field, and the waste analysis offer is then put off.
 */
package uk.co.solravan.android.weighsoft.tickets;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkTicketTest {
    /**
     * Name of the status message that TicketSteps.awaitReceived matches, together with a jobStatus
     * element.
     */
    private static final String STATUS = "Weighsoft_WeighsoftLiveSkip_Mobile_SaveStatusData";
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void anExchangeIsStartedWorkedOnSiteAndItsDetailsReachTheServer() throws Exception {
        TicketSteps.startOnTickets(app, "EnforceWorkOrder=0", "AlwaysDoWasteAnalysisOnASkipJob=0");
        TicketSteps.open(app, "T5003");
        app.waitFor("Report to the site office before lifting").tap("OK");
        TicketSteps.go(app);
        // The ENROUTE status must reach the host before the location fix, so the phase change is
        // checked on its own.
        TicketSteps.awaitReceived(app, STATUS, "<jobStatus>ENROUTE</jobStatus>");
        // This latitude is asserted below as "<latitude>53.401</latitude>" in the complete
        // message.
        app.host.fix(53.401, -1.4302, 0, 0);
        TicketSteps.arrive(app);
        app.waitFor("GPS tag obtained");
        TicketSteps.awaitReceived(app, STATUS, "<jobStatus>ONSITE</jobStatus>");

        app.tap("Time on site").tap("OK").tap("Time off site").tap("OK");
        ((EditText) TicketSteps.inRow(app, "Con No:", R.id.detail)).setText("CN-7781");
        ((EditText) TicketSteps.inRow(app, "Col Bin No:", R.id.detail)).setText("S-0233");
        ((EditText) TicketSteps.inRow(app, "Del Bin No:", R.id.detail)).setText("S-0901");
        // Tapping the "No Parking Charge" row opens a dialog, where 12.5 is typed and confirmed.
        app.tap(TicketSteps.inRow(app, "No Parking Charge", R.id.addButton));
        app.typeInDialog("12.5");
        app.tap("OK");
        // The office marked waiting as chargeable; the driver takes the charge off.
        app.tap(TicketSteps.inRow(app, "Waiting Charge Applied", R.id.addButton));
        // After one tap, the row text flips from "Waiting Charge Applied" to "No Waiting Charge".
        assertTrue(app.screen(), app.screen().contains("No Waiting Charge"));

        // The waste type is adjusted, then set back to the booked one and confirmed.
        app.tap(TicketSteps.inRow(app, "Confirm Waste Type", R.id.addButton));
        app.pick(R.id.waste_type, "Soil and rubble").tap("Confirm");
        app.waitFor("Waste type on Inspection: INERT");
        app.tap(TicketSteps.inRow(app, "Waste type on Inspection", R.id.addButton));
        // Reopening the picker shows "Soil and rubble" as its current choice, so the first pick
        // was kept.
        assertTrue(app.screen(), app.screen().contains("<Soil and rubble v>"));
        app.pick(R.id.waste_type, "Wood").tap("Confirm");
        app.waitFor("Waste Type Confirmed");

        TicketSteps.signOffNoOneOnSite(app);
        String done = TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_CompleteTicket", "<skipJobId>5003</skipJobId>");
        // Each field is checked on its own, and the failure message includes the whole sent
        // message. "<driverSignature>" is matched only by its opening tag.
        for (String field : new String[]{"<skipCollectedNo>S-0233</skipCollectedNo>", "<skipDeliveredNo>S-0901</skipDeliveredNo>",
                "<waitingTimeChargeable>false</waitingTimeChargeable>", "<wasteTypeId>303</wasteTypeId>", "<latitude>53.401</latitude>",
                "<NoOneOnSite>true</NoOneOnSite>", "<driverSignature>"})
            assertTrue(field + " in\n" + done, done.contains(field));
        // Analysis is neither mandated nor always done: it is offered.
        app.waitFor("Waste analysis").tap("Later");
    }
}
