/*
 * Robolectric test of opening tickets. A site risk sent by the office must be accepted before
 * T5003 opens, and its job notes follow. T5002, a collection, is then completed and its waste
 * analysis left at 0%. After that, opening another ticket is refused with an offer that opens
 * T5002's analysis instead. The risk data reach the app as two XML drops, the risk icon and its
 * link to address 8003, and are picked up by a pull on the list.
 */
package uk.co.solravan.android.weighsoft.tickets;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OpenTicketTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void risksThenNotesShowOnOpeningAndAnUnanalysedCollectionBlocksTheNextTicket() throws Exception {
        TicketSteps.startOnTickets(app, "EnforceWorkOrder=0");
        View list = app.activity().findViewById(R.id.ticketsTodayRecycler);
        // The office lists a risk at the site of T5003.
        app.host.drop("risks.xml", "<Weighsoft_RiskIconList><riskIcons><riskIconId>701</riskIconId><deleted>false</deleted>"
                + "<name>Overhead cables</name><description>Lift clear of the cables</description></riskIcons></Weighsoft_RiskIconList>");
        app.host.drop("risky-sites.xml", "<Weighsoft_AddressRiskAssessmentList><addressRiskAssessments><addressRiskAssessmentId>71</addressRiskAssessmentId>"
                + "<addressId>8003</addressId><riskIconId>701</riskIconId><deleted>false</deleted></addressRiskAssessments></Weighsoft_AddressRiskAssessmentList>");
        TicketSteps.pull(app, list);
        // Waits up to 30 seconds until the database holds one risk for ticket 5003, rather than
        // touching the row at once.
        app.host.runUntil("the risk at T5003's site", 30000, () -> app.data().queryRisksAssociatedWithTicket(5003L).size() == 1);

        // The risks are acknowledged before the ticket opens; its notes follow.
        app.touch(TicketSteps.scrollTo(app, list, "T5003 - "));
        app.waitFor("Overhead cables");
        // The risk screen shows no Back button; only Accept moves on.
        assertFalse(app.screen(), app.screen().contains("[Back]"));
        app.tap("Accept");
        app.waitFor("Job notes");
        assertTrue(app.screen(), app.screen().contains("Report to the site office before lifting"));
        app.tap("OK").tap("Back");

        // A collection is completed; the analysis it needs starts, and the driver leaves it undone.
        TicketSteps.open(app, "T5002");
        app.waitFor("Job notes").tap("OK");
        TicketSteps.go(app);
        TicketSteps.arrive(app);
        app.tap(TicketSteps.inRow(app, "GPS", R.id.addButton)).tap("Ignore GPS tag");
        app.tap("Time on site").tap("OK").tap("Time off site").tap("OK");
        ((EditText) TicketSteps.inRow(app, "Col Bin No:", R.id.detail)).setText("S-0412");
        app.tap(TicketSteps.inRow(app, "Confirm Waste Type", R.id.addButton));
        app.pick(R.id.waste_type, "Soil and rubble").tap("Confirm");
        TicketSteps.signOffNoOneOnSite(app);
        // Waits for the stub server to get the completion call for job 5002 before looking for the
        // analysis screen.
        TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_CompleteTicket", "<skipJobId>5002</skipJobId>");
        // Analysis is always done by default: it starts at once.
        app.waitFor("0%").tap("Back");

        // The next ticket is refused until T5002 is analysed; the offer opens its analysis.
        app.waitFor("Outstanding Tickets");
        // The recycler is looked up again on the current activity before scrolling.
        list = app.activity().findViewById(R.id.ticketsTodayRecycler);
        app.touch(TicketSteps.scrollTo(app, list, "T5003 - "));
        app.waitFor("Ticket T5002 must be analysed before you can open another ticket.").tap("Analyse now");
        app.waitFor("0%");
        assertTrue(app.screen(), app.screen().contains("T5002 - 6YD AM COL"));
        // The analysis opens directly: neither T5003's risk nor the ticket list is on screen.
        assertFalse(app.screen(), app.screen().contains("Overhead cables") || app.screen().contains("Outstanding Tickets"));
    }
}
