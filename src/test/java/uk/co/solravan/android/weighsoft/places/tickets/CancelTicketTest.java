/*
 * Cancels ticket T5002 with a reason, a camera photo and the customer's signature. It checks the
 * fields of the cancellation sent to the server and that the ticket drops off today's list.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class CancelTicketTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aCancelWithReasonPhotoAndCustomerSignatureReachesTheServer() throws Exception {
        SkipTicketSteps steps = new SkipTicketSteps(app).start().open("T5002");
        // Picks the reason from the reason spinner by its text.
        app.tap("Cancel job").pick(uk.co.solravan.android.weighsoft.reference.R.id.reason, "Skip overloaded");
        app.tap("Take a picture").takePhoto().tap("Confirm");
        app.sign();
        app.tap("OK");
        // Exactly one cancellation and one photo message must arrive.
        steps.serverGets("Weighsoft_WeighsoftLiveSkip_Mobile_CancelTicket", 1).serverGets("Weighsoft_Mobile_SendPhoto", 1);
        String cancel = app.host.receivedBodies("Weighsoft_WeighsoftLiveSkip_Mobile_CancelTicket").get(0);
        // T5002 is sent as skipJobId 5002, without the "T".
        assertEquals("5002", SkipTicketSteps.field(cancel, "skipJobId"));
        // The reason "Skip overloaded" is sent as cancellationTypeId 3.
        assertEquals("3", SkipTicketSteps.field(cancel, "cancellationTypeId"));
        // The signature only has to be present; its content is not compared.
        assertTrue(cancel, SkipTicketSteps.field(cancel, "customerSignature") != null);
        assertTrue(app.host.receivedBodies("Weighsoft_Mobile_SendPhoto").get(0).contains("Cancellation"));
        // the cancelled ticket leaves today's list
        if (app.screen().contains("[Back]")) app.tap("Back");
        // "T5002 - " is how the row starts in the list, so it no longer being there means the
        // ticket is gone.
        assertFalse(app.screen(), app.screen().contains("T5002 - "));
    }
}
