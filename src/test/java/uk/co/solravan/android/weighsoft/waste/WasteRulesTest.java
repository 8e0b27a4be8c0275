/*
 * Tests two sets of rules directly, without screens. One is when the data manager treats a ticket
 * as analysable or as mandating analysis, by job type, waste type and flags. The other is how two
 * PercentagePickerRow instances share a total. Both rows are built against the same array, whose
 * callback adds their percentages, so each row's limit depends on the other's value.
 */
package uk.co.solravan.android.weighsoft.waste;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftDataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.editableFieldRows.PercentagePickerRow;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the waste analysis rests on: which tickets are analysed, and the shares of a load. */
@RunWith(RobolectricTestRunner.class)
public class WasteRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a ticket that has only the four fields these rules read, namely job type, waste type
     * id, whether analysis was already performed, and whether the office requires it.
     */
    private static SkipTicket ticket(String jobType, Long wasteTypeId, boolean analysed, boolean required) {
        SkipTicket ticket = new SkipTicket();
        ticket.setJobType(jobType);
        ticket.setWasteTypeId(wasteTypeId);
        ticket.setDroidWasteAnalysisPerformed(analysed);
        ticket.setWasteAnalysisRequired(required);
        return ticket;
    }

    @Test
    public void collectedWasteOfAKnownTypeIsAnalysedOnceAndOnlyTheOfficeCanMakeItAMust() {
        // The manager is made with the test's application context and the id "DROID-rules".
        FleetEyeAndWeighsoftDataManager data = new FleetEyeAndWeighsoftDataManager(context, "DROID-rules");
        for (String job : new String[]{"COL", "EXC", "WL"}) {
            // For COL, EXC and WL, a known waste type makes the ticket analysable. Analysis is
            // mandated only when the required flag is set.
            assertTrue(job, data.isSkipTicketAnalysable(ticket(job, 303L, false, false)));
            assertFalse(job, data.doesSkipTicketMandateAnalysis(ticket(job, 303L, false, false)));
            assertTrue(job, data.doesSkipTicketMandateAnalysis(ticket(job, 303L, false, true)));
        }
        // DEL, REP and SER are not analysable even when the office requires analysis.
        for (String job : new String[]{"DEL", "REP", "SER"})
            assertFalse(job, data.isSkipTicketAnalysable(ticket(job, 303L, false, true)));
        // A null waste type id makes a COL ticket not analysable.
        assertFalse(data.isSkipTicketAnalysable(ticket("COL", null, false, true)));
        // A ticket already analysed no longer mandates analysis, even when required.
        assertFalse(data.doesSkipTicketMandateAnalysis(ticket("COL", 303L, true, true)));
    }

    /**
     * Read by each row's getCurrentTotal callback. Both slots must be filled before any button is
     * pressed, or the callback reads a null row.
     */
    private final PercentagePickerRow[] rows = new PercentagePickerRow[2];

    private PercentagePickerRow row(String title) {
        return new PercentagePickerRow.Builder(context).withTitle(title).withProductCode(title)
                .withOnPercentageChangeInterface(new PercentagePickerRow.OnPercentageChangeInterface() {
                    @Override public void onPercentageChanged() { }
                    @Override public void onPercentageConfirmed() { }
                    // The total is the sum of both rows, and this is the figure the row checks
                    // against 100.
                    @Override public int getCurrentTotal() { return rows[0].getPercentage() + rows[1].getPercentage(); }
                }).build();
    }

    /**
     * Clicks the row's button of that id the given number of times, one click per loop pass.
     */
    private static void press(PercentagePickerRow row, int button, int times) {
        View view = row.findViewById(button);
        for (int i = 0; i < times; i++) view.performClick();
    }

    @Test
    public void sharesGoInStepsOfFiveAndTogetherNeverPassAHundredOrDropBelowNothing() {
        rows[0] = row("Wood");
        rows[1] = row("Soil");
        // 13 presses at five each give 65.
        press(rows[0], R.id.plusButton, 13);
        assertEquals(65, rows[0].getPercentage());
        // Of 10 presses only 7 count, since 65 + 35 = 100.
        press(rows[1], R.id.plusButton, 10);
        assertEquals(35, rows[1].getPercentage());
        // With the total at 100, a further press on Wood is refused and it stays at 65.
        press(rows[0], R.id.plusButton, 1);
        assertEquals(65, rows[0].getPercentage());
        // Seven presses take Soil from 35 to 0, and the eighth does not go below 0.
        press(rows[1], R.id.minusButton, 8);
        assertEquals(0, rows[1].getPercentage());
        // With Soil at 0, seven of the 10 presses take Wood from 65 to 100, and the rest are
        // refused.
        press(rows[0], R.id.plusButton, 10);
        assertEquals(100, rows[0].getPercentage());
    }
}
