/*
 * Analyses ticket 5010 and then reopens the completed analyses page. It checks the bulky item line
 * and the pie's slices, with 12 presses on Wood and 8 on General waste giving 60 and 40. The
 * office then drops a renamed product list. Once the app's data holds the new names, the page is
 * left and shown again, and both the bulky item and the pie must use the new names.
 */
package uk.co.solravan.android.weighsoft.waste;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.host.WasteSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompletedAnalysesTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    /** The pie's slices as "label value", each label paired with its slice as the chart draws them. */
    private String slices() {
        // The chart's data is read directly, not its drawing, so the assertions see labels and
        // values as given to the chart.
        PieData data = ((PieChart) app.activity().findViewById(R.id.chart)).getData();
        StringBuilder out = new StringBuilder();
        // The x value at index i is paired with the y value at the same index. Each value is cast
        // to int, dropping any fraction, and every pair ends with ';'.
        for (int i = 0; i < data.getDataSet().getYVals().size(); i++)
            out.append(data.getXVals().get(i)).append(' ').append((int) data.getDataSet().getYVals().get(i).getVal()).append(';');
        return out.toString();
    }

    @Test
    public void anAnalysedTicketShowsItsPieAndBulkyItemsUnderTheOfficesCurrentProductNames() throws Exception {
        WasteSteps.start(app);
        // Hands out job 5010 as COMPLETE with outlet 401, so it appears under Waste Analysis.
        WasteSteps.handOut(app, 5010, "COMPLETE", 401);
        app.menu("Waste Analysis");
        app.waitFor("T5010 - ").host.run(1500);
        TicketSteps.open(app, "T5010");
        // 12 presses give Wood 60 and 8 give General waste 40, as the pie assertion below shows.
        // The 2 Mattress presses appear as "2x Mattress".
        WasteSteps.press(app, "Wood", "More", 12);
        WasteSteps.press(app, "General waste", "More", 8);
        WasteSteps.press(app, "Mattress", "More", 2);
        app.tap("Done");
        TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_WasteAnalysisComplete", "<skipJobId>5010</skipJobId>");

        app.menu("Waste Analysis");
        // Page 3 of the Waste Analysis screen is where "Completed Analyses" is awaited.
        WasteSteps.page(app, 3);
        app.waitFor("Completed Analyses").waitFor("T5010 - 6YD AM COL");
        assertTrue(app.screen(), app.screen().contains("2x Mattress"));
        // General waste comes before Wood in the pie, and the string must match in that order.
        assertEquals("General waste 40;Wood 60;", slices());

        // The office renames two products; the page, shown again, uses the new names.
        app.host.drop("products.xml", new String(Files.readAllBytes(app.host.data.resolve("init/03-ProductList.xml")), "UTF-8")
                .replace("<description>Wood<", "<description>Timber Waste<").replace("<description>Mattress<", "<description>Double mattress<"));
        // Waits up to 30000 for the first bulky item stored by the app to be named "Double
        // mattress". The page is not reshown until the new names are stored.
        app.host.runUntil("the renamed products at the app", 30000, () -> "Double mattress".equals(app.data().queryBulkyItems().get(0).getDescription()));
        // Moving to page 2 and back to page 3 makes the page show again with the stored names.
        WasteSteps.page(app, 2);
        WasteSteps.page(app, 3);
        app.waitFor("2x Double mattress");
        // The Wood slice is now labelled "Timber", although the new product description is "Timber
        // Waste".
        assertEquals("General waste 40;Timber 60;", slices());
    }
}
