/*
 * Checks the icons and risk summaries on today's ticket rows, and that a pull brings in what the
 * office drops at the host. The office then sends a new ticket, T5005, and five risk icons linked
 * to address 8003. After the pull, T5003's row shows three icons and a count of 2 more. The menu
 * then gives a ticket count of 5.
 */
package uk.co.solravan.android.weighsoft.tickets;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TodayTicketsTest {
    /**
     * A base64 string used as the imageData of every risk icon built below. The test never checks
     * its content.
     */
    private static final String IMAGE = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAANklEQVR42mPQoDFgoJMF/zcwUB2NWkB9C5CjbtSCUQtGLRi1YNSC0QpntMIZTabD1YIh3LoGAIINQUSQoleiAAAAAElFTkSuQmCC";
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    /**
     * Scrolls to the row whose text starts with the ticket followed by " - ". It then climbs from
     * that text view through its parents until one holds a view with the given id, and returns
     * that view. This relies on some ancestor of the row's text containing the id.
     */
    private View row(View list, String ticket, int id) throws Exception {
        View v = TicketSteps.scrollTo(app, list, ticket + " - ");
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    @Test
    public void todaysTicketsShowTheirIconsAndCountAndAPullFetchesWhatTheOfficeSent() throws Exception {
        TicketSteps.startOnTickets(app);
        View list = app.activity().findViewById(R.id.ticketsTodayRecycler);
        // T5001's cash icon is INVISIBLE, so it still takes up its space, while T5004's is
        // VISIBLE.
        assertEquals(View.INVISIBLE, row(list, "T5001", R.id.cashIcon).getVisibility());
        assertEquals(View.VISIBLE, row(list, "T5004", R.id.cashIcon).getVisibility());
        // Before any risks arrive, this image view on T5003's row is GONE.
        assertEquals(View.GONE, row(list, "T5003", R.id.imageView53).getVisibility());

        // The office sends a new ticket and five risks at the site of T5003; the driver pulls the list.
        app.host.drop("new-ticket.xml", new String(Files.readAllBytes(Paths.get("stubs/server/examples/new-ticket.xml")), "UTF-8"));
        // The loop gives risk icons 601 to 605 and site links 1 to 5, all pointing at address
        // 8003. The comment above ties that address to T5003's site.
        StringBuilder risks = new StringBuilder("<Weighsoft_RiskIconList>");
        StringBuilder sites = new StringBuilder("<Weighsoft_AddressRiskAssessmentList>");
        for (int i = 1; i <= 5; i++) {
            risks.append("<riskIcons><riskIconId>").append(600 + i).append("</riskIconId><deleted>false</deleted><name>Risk ").append(i)
                    .append("</name><description>Take care</description><imageData>").append(IMAGE).append("</imageData></riskIcons>");
            sites.append("<addressRiskAssessments><addressRiskAssessmentId>").append(i).append("</addressRiskAssessmentId><addressId>8003</addressId><riskIconId>")
                    .append(600 + i).append("</riskIconId><deleted>false</deleted></addressRiskAssessments>");
        }
        app.host.drop("risks.xml", risks.append("</Weighsoft_RiskIconList>").toString());
        app.host.drop("risky-sites.xml", sites.append("</Weighsoft_AddressRiskAssessmentList>").toString());
        // The three files are dropped first, so one pull can fetch the ticket and the risks
        // together.
        TicketSteps.pull(app, list);
        app.host.run(5000);
        // Scrolling to T5005's text proves the new ticket arrived before the risk rows are
        // checked.
        TicketSteps.scrollTo(app, list, "T5005 - 6YD PM COL");

        // Five risks: three icons and "2 more risks".
        assertEquals(View.VISIBLE, row(list, "T5003", R.id.imageView55).getVisibility());
        assertEquals(View.GONE, row(list, "T5003", R.id.imageView56).getVisibility());
        assertEquals("2", ((android.widget.TextView) row(list, "T5003", R.id.textView36)).getText().toString());
        app.tap(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
        app.host.run(1000);
        // The menu must show 5 under "Skip Tickets" once T5005 has arrived. The screen dump is the
        // failure message.
        assertTrue(app.screen(), app.screen().contains("Skip Tickets\n5\n"));
    }
}
