/*
 * Robolectric test of taking payment on T5004, a cash job whose payment row asks for £130 after
 * its £50 deposit. Cash and cheque amounts that fall short or go over block Next step with a
 * message giving the difference. A card payment authorised with the administration code then
 * settles the balance, and the completed ticket sent to the server records the cash amount. onSite
 * and pay have package access, so SplitPaymentTest reuses them.
 */
package uk.co.solravan.android.weighsoft.tickets;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TicketSteps;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    /** Takes T5004, a cash job with a £50 deposit, on site, where its payment row asks for the rest. */
    static void onSite(App app) throws Exception {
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
    }

    /**
     * Taps the row whose text starts with the method name and a colon, types the amount in its
     * dialog and confirms it.
     */
    static void pay(App app, String method, String amount) throws Exception {
        app.tap(app.row(method + ": "));
        app.typeInDialog(amount);
        app.tap("OK");
    }

    /**
     * Tries to move on, lets half a second of host time run and expects the given reason on
     * screen.
     */
    private void refused(String why) throws Exception {
        app.tap("Next step");
        app.host.run(500);
        assertTrue(app.screen(), app.screen().contains(why));
    }

    @Test
    public void theBalanceOfACashJobIsTakenAndWrongAmountsAreCaught() throws Exception {
        onSite(app);
        app.waitFor("£130");

        pay(app, "Cash", "100");
        refused("underpaid by £30");
        pay(app, "Cheque", "50");
        // 100 cash plus 50 cheque is 150 against 130, so the message is overpaid by £20. Before
        // the cheque, 130 minus 100 gave underpaid by £30.
        refused("overpaid by £20");
        app.tap(app.row("Card: "));
        app.type(R.id.codeInput, AdministrationCode.generate()).tap("Paid");
        app.waitFor("PAID IN FULL");

        TicketSteps.signOffNoOneOnSite(app);
        String done = TicketSteps.awaitReceived(app, "Weighsoft_WeighsoftLiveSkip_Mobile_CompleteTicket", "<skipJobId>5004</skipJobId>");
        assertTrue(done, done.contains("<amountReceivedCash>100.0</amountReceivedCash>"));
    }
}
