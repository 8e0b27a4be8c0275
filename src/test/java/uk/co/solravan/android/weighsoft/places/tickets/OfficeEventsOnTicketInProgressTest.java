/*
 * Tests office events on a ticket the driver has started. A payment message for T5001 is
 * announced, and a de-assign message for it then removes the ticket and clears the current ticket.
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
public class OfficeEventsOnTicketInProgressTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aPaymentFromTheOfficeIsShownThenTheTicketInProgressIsTakenAway() throws Exception {
        // Opens T5001 and starts it, so it becomes the ticket in progress.
        new SkipTicketSteps(app).start().open("T5001").go();
        // A card payment of 20 for skipJobId 5001 / T5001, dropped as if the office had sent it.
        app.host.drop("p1.xml", "<Weighsoft_WeighsoftLiveSkip_Server_Payment><id>1</id><skipJobId>5001</skipJobId><ticketNo>T5001</ticketNo>"
                + "<paymentTableId>9e9a5c1b-0000-4b7a-9c41-000000005001</paymentTableId><payment><amount>20</amount><method>CARD</method>"
                + "<cardAuthNumber>A1</cardAuthNumber><valid>true</valid><droidPaidOnDroid>false</droidPaidOnDroid>"
                + "<paymentGuid>9e9a5c1b-0000-4b7a-9c41-000000005001</paymentGuid><timestamp>{TODAY}T09:10:00</timestamp></payment>"
                + "</Weighsoft_WeighsoftLiveSkip_Server_Payment>");
        // The payment is announced to the driver.
        app.waitFor("Payment received");
        app.tap("OK");
        // The office takes T5001 away from the vehicle AB12 CDE.
        app.host.drop("d1.xml", "<Weighsoft_WeighsoftLiveSkip_Server_DeAssign><hostId>5001</hostId><ticketNo>T5001</ticketNo>"
                + "<timestamp>{TODAY}T09:15:00</timestamp><vehicleRegistration>AB12 CDE</vehicleRegistration><createdBy>Office</createdBy>"
                + "</Weighsoft_WeighsoftLiveSkip_Server_DeAssign>");
        // The driver is told to call the office.
        app.waitFor("Call the office");
        // The ticket's step buttons are gone.
        assertFalse(app.screen(), app.screen().contains("[Next step]"));
        assertFalse(app.screen(), app.screen().contains("T5001 - "));
        // No ticket is left in progress.
        assertEquals(null, app.data().getCurrentSkipTicket());
    }
}
