/*
 * Checks that a waste type changed before a step back, then confirmed again as the booked one,
 * reaches the office as the booked type. The ticket is started with work order, forced analysis,
 * bin numbers and parking ticket fields switched off, so only time on and off site, the Con No and
 * sign-off stand between inspection and completion. The complete message for job 5003 must carry
 * wasteTypeId 303.
 */
package uk.co.solravan.android.weighsoft.tickets;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WasteTypeStepBackTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aWasteTypeAdjustedBeforeAStepBackThenConfirmedAsBookedReachesTheOfficeAsBooked() throws Exception {
        TicketSteps.startOnTickets(app, "EnforceWorkOrder=0", "AlwaysDoWasteAnalysisOnASkipJob=0", "RequireBinNumbers=0", "ShowParkingTicketField=0");
        TicketSteps.open(app, "T5003");
        app.waitFor("Report to the site office before lifting").tap("OK");
        TicketSteps.go(app);
        // A location fix is given before arriving, so arriving has a position to use.
        app.host.fix(53.401, -1.4302, 0, 0);
        TicketSteps.arrive(app);

        app.tap(TicketSteps.inRow(app, "Confirm Waste Type", R.id.addButton));
        app.pick(R.id.waste_type, "Soil and rubble").tap("Confirm");
        // Choosing "Soil and rubble" leaves the row reading "Waste type on Inspection: INERT".
        app.waitFor("Waste type on Inspection: INERT");
        // After the step back and a second arrival, the inspection row still reads INERT. The
        // adjusted type therefore survives the step back.
        app.tap("Step back").tap("Confirm");
        TicketSteps.arrive(app);
        app.waitFor("Waste type on Inspection: INERT");
        app.tap(TicketSteps.inRow(app, "Waste type on Inspection", R.id.addButton));
        // Picking "Wood" here is the confirmation that turns the row into "Waste Type Confirmed".
        app.pick(R.id.waste_type, "Wood").tap("Confirm");
        app.waitFor("Waste Type Confirmed");

        app.tap("Time on site").tap("OK").tap("Time off site").tap("OK");
        ((EditText) TicketSteps.inRow(app, "Con No:", R.id.detail)).setText("CN-7781");
        TicketSteps.signOffNoOneOnSite(app);
        String done = TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_CompleteTicket", "<skipJobId>5003</skipJobId>");
        // 303 is the id expected for the booked type, not the INERT one chosen before the step
        // back.
        assertEquals("303", SkipTicketSteps.field(done, "wasteTypeId"));
    }
}
