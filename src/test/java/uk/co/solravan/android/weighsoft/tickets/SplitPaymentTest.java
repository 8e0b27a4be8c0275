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

@RunWith(RobolectricTestRunner.class)
public class SplitPaymentTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    private void pay(String method, String amount) throws Exception {
        app.tap(app.row(method + ": "));
        app.typeInDialog(amount);
        app.tap("OK");
    }

    @Test
    public void theBalanceSplitExactlyBetweenCashAndChequeLetsTheDriverSignOff() throws Exception {
        TicketSteps.startOnTickets(app, "EnforceWorkOrder=0");
        TicketSteps.open(app, "T5004");
        app.waitFor("Deposit of 50.00").tap("OK");
        TicketSteps.go(app);
        TicketSteps.arrive(app);
        app.tap(TicketSteps.inRow(app, "GPS", R.id.addButton)).tap("Ignore GPS tag");
        app.tap("Time on site").tap("OK").tap("Time off site").tap("OK");
        ((EditText) TicketSteps.inRow(app, "Del Bin No:", R.id.detail)).setText("S-0555");
        app.tap("Next step");
        TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_SaveStatusData", "<jobStatus>ONSITE</jobStatus>");
        app.host.drop("p1.xml", "<Weighsoft_WeighsoftLiveSkip_Server_Payment><id>1</id><skipJobId>5004</skipJobId><ticketNo>T5004</ticketNo>"
                + "<paymentTableId>9e9a5c1b-0000-4b7a-9c41-000000005004</paymentTableId><payment><amount>9.99</amount><method>CARD</method>"
                + "<cardAuthNumber>A1</cardAuthNumber><valid>true</valid><droidPaidOnDroid>false</droidPaidOnDroid>"
                + "<paymentGuid>9e9a5c1b-0000-4b7a-9c41-000000005004</paymentGuid><timestamp>{TODAY}T09:10:00</timestamp></payment>"
                + "</Weighsoft_WeighsoftLiveSkip_Server_Payment>");
        app.waitFor("Payment received").tap("OK");

        pay("Cash", "100");
        pay("Cheque", "20.01");
        app.tap("Next step");
        app.host.run(500);
        assertFalse(app.screen(), app.screen().contains("paid by £"));
        app.waitFor("No one on site");
    }
}
