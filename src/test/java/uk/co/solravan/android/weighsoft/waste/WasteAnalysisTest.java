/*
 * Analyses ticket 5010 with analysis photos required. Wood at 60 and General waste at 25 leave
 * Done showing 85%. Four presses on Soil and rubble stop at 15, and two Mattress presses follow.
 * Done is then refused until a photo is taken, and nothing is sent before that. The office's
 * message must list the shares and bulky items as code$value; pairs.
 */
package uk.co.solravan.android.weighsoft.waste;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.host.WasteSteps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WasteAnalysisTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theDriverSplitsTheWasteToAHundredCountsBulkyItemsAddsTheRequiredPhotoAndTheOfficeGetsTheAnalysis() throws Exception {
        WasteSteps.start(app, "RequireWasteAnalysisPictures=true");
        WasteSteps.handOut(app, 5010, "COMPLETE", 401);
        app.menu("Waste Analysis");
        app.waitFor("T5010 - ").host.run(1500);
        TicketSteps.open(app, "T5010");
        // 12 presses give Wood 60 and 5 give General waste 25, a total of 85. Done therefore
        // leaves the screen showing "85%".
        WasteSteps.press(app, "Wood", "More", 12);
        WasteSteps.press(app, "General waste", "More", 5);
        app.tap("Done");
        assertTrue(app.screen(), app.screen().contains("85%"));
        // Only three of the four presses count, since 85 + 15 = 100 and a fourth would pass 100.
        // The row reads "Soil and rubble 15%".
        WasteSteps.press(app, "Soil and rubble", "More", 4);
        assertTrue(app.screen(), app.screen().contains("Soil and rubble 15%"));
        WasteSteps.press(app, "Mattress", "More", 2);
        app.tap("Done");
        app.waitFor("Please take at least one photo").tap("OK");
        // The analysis is not sent while the photo is missing.
        assertFalse(app.host.received().contains("Weighsoft_WeighsoftLiveSkip_Mobile_WasteAnalysisComplete"));
        app.tap("Photo").takePhoto().tap("Done");
        String sent = TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_WasteAnalysisComplete", "<skipJobId>5010</skipJobId>");
        // The codes come in the order GEN, INERT, WOOD, and the string must match exactly.
        assertTrue(sent, sent.contains("<wasteAllocation>GEN$25;INERT$15;WOOD$60;</wasteAllocation>"));
        assertTrue(sent, sent.contains("<bulkyItems>MATT$2;</bulkyItems>"));
    }
}
