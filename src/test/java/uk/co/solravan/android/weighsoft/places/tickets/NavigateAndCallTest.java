/*
 * Tests a ticket's navigation and call buttons. Google Maps and Waze are started with the site,
 * Brilabex reports that it is not licensed, and Call dials the site contact. A new ticket is then
 * dropped with no contact telephone and a nil waiting charge, and it must open without a Call
 * button. The Intents the app starts are read from Robolectric's shadow of the application.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;
import uk.co.solravan.android.host.TicketSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class NavigateAndCallTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void googleMapsAndWazeGetTheSiteBrilabexIsUnlicensedAndTheContactIsCalled() throws Exception {
        new SkipTicketSteps(app).start().open("T5001");
        app.tap("Google Maps");
        // Google Maps gets a navigation URI built from the site's latitude and longitude.
        assertEquals("google.navigation:q=53.3811,-1.4701", shadowOf(app.app).getNextStartedActivity().getDataString());
        app.tap("Waze");
        // Only the start of the Waze URI is checked.
        assertTrue(shadowOf(app.app).getNextStartedActivity().getDataString().startsWith("waze://?q="));
        // Asking to install Brilabex leads to the not-licensed notice.
        app.tap("Brilabex").tap("Install");
        assertTrue(app.screen(), app.screen().contains("Navigation not licensed"));
        app.tap("OK");
        // The first tap on Call shows the contact's number. The second tap places the call.
        app.tap("Call");
        assertTrue(app.screen(), app.screen().contains("07700 900101"));
        app.tap("Call");
        Intent call = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Rebuilds "tel:" plus the scheme-specific part, or null when that part is empty. An empty
        // number therefore fails the comparison.
        assertEquals("tel:07700 900101", call.getData().getSchemeSpecificPart().isEmpty() ? null : "tel:" + call.getData().getSchemeSpecificPart());

        // The office adds a job with no site telephone and a nil waiting charge: it is listed and opens with no call button.
        app.tap("Back");
        // Edits the example ticket before dropping it. The xsi namespace is declared so that
        // xsi:nil can be used, the site telephone is removed, and the waiting charge is made nil.
        app.host.drop("t5.xml", new String(Files.readAllBytes(Paths.get("stubs/server/examples/new-ticket.xml")), "UTF-8")
                .replace("<Weighsoft_WeighsoftLiveSkip_Server_TicketListV2>", "<Weighsoft_WeighsoftLiveSkip_Server_TicketListV2 xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">")
                .replace("<siteContactTelephone>07700 900105</siteContactTelephone>", "")
                .replace("<waitingTimeCharge>0</waitingTimeCharge>", "<waitingTimeCharge xsi:nil=\"true\"/>"));
        // Waits until the app reports a status for T5005, which shows that the new ticket has been
        // received.
        TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_SaveStatusData", "<ticketNo>T5005</ticketNo>");
        TicketSteps.open(app, "T5005");
        app.waitFor("Job notes").tap("OK");
        // The contact's name comes straight after Waze, with no Call button between them.
        assertTrue(app.screen(), app.screen().contains("[Waze]\nPat Lowe\n"));
        assertFalse(app.screen(), app.screen().contains("[Call]"));
    }
}
