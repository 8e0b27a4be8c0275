/*
 * Robolectric test that a card payment of 9.99 arriving from the server, followed by 100 in cash
 * and 20.01 by cheque, exactly meets T5004's £130 balance. Next step then shows no paid-by message
 * and leads to the no-one-on-site sign-off.
 */
package uk.co.solravan.android.weighsoft.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SplitPaymentTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theBalanceSplitExactlyBetweenCashAndChequeLetsTheDriverSignOff() throws Exception {
        PaymentTest.onSite(app);
        // 9.99 + 100 + 20.01 = 130.00, the balance that onSite leaves; the ids in the drop tie
        // this payment to job 5004.
        app.host.drop("p1.xml", "<Weighsoft_WeighsoftLiveSkip_Server_Payment><id>1</id><skipJobId>5004</skipJobId><ticketNo>T5004</ticketNo>"
                + "<paymentTableId>9e9a5c1b-0000-4b7a-9c41-000000005004</paymentTableId><payment><amount>9.99</amount><method>CARD</method>"
                + "<cardAuthNumber>A1</cardAuthNumber><valid>true</valid><droidPaidOnDroid>false</droidPaidOnDroid>"
                + "<paymentGuid>9e9a5c1b-0000-4b7a-9c41-000000005004</paymentGuid><timestamp>{TODAY}T09:10:00</timestamp></payment>"
                + "</Weighsoft_WeighsoftLiveSkip_Server_Payment>");
        app.waitFor("Payment received").tap("OK");

        PaymentTest.pay(app, "Cash", "100");
        PaymentTest.pay(app, "Cheque", "20.01");
        app.tap("Next step");
        app.host.run(500);
        // Both the underpaid and the overpaid messages contain "paid by £", so one check rules out
        // both.
        assertFalse(app.screen(), app.screen().contains("paid by £"));
        app.waitFor("No one on site");
    }
}
