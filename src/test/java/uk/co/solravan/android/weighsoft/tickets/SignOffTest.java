/*
 * Robolectric test that a delivery, T5001, is signed by the customer and by the driver. The
 * completed ticket sent to the server must carry both names, both signatures, the rating and the
 * delivered bin number. It also checks that no waste analysis follows a delivery.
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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignOffTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theCustomerAndDriverSignADeliveryAndTheSignedTicketReachesTheServer() throws Exception {
        TicketSteps.startOnTickets(app);
        TicketSteps.open(app, "T5001");
        app.waitFor("Place the skip on the left").tap("OK");
        TicketSteps.go(app);
        TicketSteps.arrive(app);
        app.tap(TicketSteps.inRow(app, "GPS", R.id.addButton)).tap("Ignore GPS tag");
        app.tap("Time on site").tap("OK").tap("Time off site").tap("OK");
        ((EditText) TicketSteps.inRow(app, "Del Bin No:", R.id.detail)).setText("S-0777");

        app.tap("Next step");
        // The name is typed in lower case. The next screen is awaited as "Chris Holt", while the
        // server is expected to get "chris holt" as typed.
        app.type(R.id.customer_name, "chris holt").tap("Confirm");
        app.waitFor("I confirm that the waste described").tap("Accept");
        app.waitFor("Chris Holt");
        app.sign();
        // Touching the rating bar is expected to give the server a rating starting with 0.6.
        app.touch(TicketSteps.inDialog(R.id.ratingBar));
        app.tap("OK");
        // The second signature comes after 1.5 seconds of host time; the server fields show it as
        // the driver's.
        app.host.run(1500);
        app.sign();
        app.tap("OK");

        String done = TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_CompleteTicket", "<skipJobId>5001</skipJobId>");
        for (String field : new String[]{"<customerSignedBy>chris holt</customerSignedBy>", "<customerSignature>",
                "<customerSatisfactionRating>0.6", "<driverSignedBy>Sam Carter</driverSignedBy>", "<driverSignature>", "<skipDeliveredNo>S-0777</skipDeliveredNo>"})
            assertTrue(field + " in\n" + done, done.contains(field));
        // A delivery can't be analysed: no analysis follows.
        app.host.run(1000);
        assertFalse(app.screen(), app.screen().contains("Waste analysis"));
    }
}
