/*
 * Completes exchange T5003 in the app, then records its disposal at an external outlet the office
 * adds. A nett weight of 33000 is refused against the 32000 kg limit, and 7400 is accepted. The
 * site is changed from Eastbrook Landfill to Westfield Recycling, whose address drives the
 * navigation intent. The disposal sent to the office must then carry outlet 403, the weight, the
 * disposal number and the time on site.
 */
package uk.co.solravan.android.weighsoft.waste;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.host.WasteSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExternalDisposalTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void anExchangeCompletedInTheAppIsTippedAtAnAdjustedSiteWithinTheWeightLimitAndTheOfficeGetsTheDisposal() throws Exception {
        WasteSteps.start(app, WasteSteps.QUICK_TICKETS);
        // The office has another external outlet.
        app.host.drop("outlets.xml", new String(java.nio.file.Files.readAllBytes(app.host.data.resolve("init/05-Outlets.xml")), "UTF-8")
                .replace("</Weighsoft_OutletList>", "<outlets><outletId>403</outletId><deleted>false</deleted><code>WESTRC</code>"
                        + "<name>Westfield Recycling</name><locationId>3</locationId><address1>Canal Wharf</address1><town>Westfield</town>"
                        + "<postcode>WF2 8GH</postcode><activityCode>W</activityCode><external>true</external></outlets></Weighsoft_OutletList>"));
        WasteSteps.completeExchange(app);

        app.menu("Disposals");
        app.touch(app.waitFor("T5003 - ").view("T5003 - 12YD 10:00 - 12:00 EXC"));
        // The site first offered is Eastbrook Landfill, and the test changes it further down.
        app.waitFor("Disposal Site: Eastbrook Landfill");
        app.tap("Time on site").tap("OK").tap("Time off site").tap("OK");
        app.tap(TicketSteps.inRow(app, "Nett Weight:", R.id.topLayout));
        // 33000 is over the limit, so Done below must show "The weight cannot exceed 32000 kg"
        // instead of sending.
        app.typeInDialog("33000");
        app.tap("OK");
        ((EditText) TicketSteps.inRow(app, "Disposal No:", R.id.detail)).setText("88123");
        app.tap("Done");
        app.waitFor("The weight cannot exceed 32000 kg");
        app.tap(TicketSteps.inRow(app, "Nett Weight:", R.id.topLayout));
        // 7400 is within the limit and is asserted as "<netWeight>7400</netWeight>".
        app.typeInDialog("7400");
        app.tap("OK");

        app.tap(TicketSteps.inRow(app, "Disposal Site:", R.id.addButton));
        // The site picker must find outlets, so no "Unable to find" text shows before Westfield
        // Recycling is picked.
        assertFalse(app.screen(), app.screen().contains("Unable to find"));
        app.pick(R.id.disposal_site, "Westfield Recycling").tap("Confirm");
        app.waitFor("Adjusted Disposal Site: Westfield Recycling");
        assertTrue(app.screen(), app.screen().contains("Canal Wharf"));
        app.tap("Google Maps");
        Intent navigation = shadowOf(app.app).getNextStartedActivity();
        // The navigation query is address1 and postcode joined by a space: "Canal Wharf" and "WF2
        // 8GH" give "google.navigation:q=Canal Wharf WF2 8GH".
        assertEquals("google.navigation:q=Canal Wharf WF2 8GH", navigation.getData().toString());
        // A photo is taken before Done, and only after that is the disposal message awaited.
        app.tap("Photo").takePhoto().tap("Done");

        String sent = TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_DisposalComplete", "<skipJobId>5003</skipJobId>");
        for (String field : new String[]{"<skipJobId>5003</skipJobId>", "<disposalOutletId>403</disposalOutletId>",
                "<netWeight>7400</netWeight>", "<disposalTicketNumber>88123</disposalTicketNumber>", "<timeOnDisposalSite>"})
            assertTrue(field + " in\n" + sent, sent.contains(field));
    }
}
