/*
 * Logs a new driver and vehicle pair on. A wrong office code must show the changed
 * driver-or-vehicle message, and the generated code must lead to the disclaimer. The disclaimer
 * dialog must show its message and be at least half the screen wide. After Accept, the menu must
 * list the main entries and the server must receive the login, with the driver's name in the
 * FleetEye_Login body.
 */
package uk.co.solravan.android.weighsoft;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aNewPairAsksForTheOfficeCodeThenTheDrawerOpensAndTheServerHasTheLogin() throws Exception {
        app.start().waitFor("Log on");
        app.pick(R.id.driver, "Sam Carter").pick(R.id.vehicle, "AB12 CDE").tap("Log on");
        // Picks a code that cannot match: "0000", unless the generated code is "0000", in which
        // case "1111".
        String wrong = AdministrationCode.generate().equals("0000") ? "1111" : "0000";
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, wrong).tap("Log In");
        assertTrue(app.screen(), app.screen().contains("The driver or vehicle has changed"));
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, AdministrationCode.generate()).tap("Log In");
        app.waitFor("Disclaimer");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View message = dialog.findViewById(uk.co.solravan.android.isysuikit.R.id.message);
        // Doubling the dialog's width keeps the check in integers; on a 480 px wide screen the
        // dialog needs at least 240 px.
        assertTrue(dialog.getWidth() + " px wide", dialog.getWidth() * 2 >= app.activity().getWindow().getDecorView().getWidth()
                && message.isShown() && message.getWidth() > 0);
        app.tap("Accept");

        app.tap(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
        for (String item : new String[]{"Vehicle Checks", "Skip Tickets", "Disposals", "Messages", "Settings", "Log off"})
            assertTrue(app.screen(), app.screen().contains(item));
        // Waits for Weighsoft_Mobile_Login to arrive, then checks the body of FleetEye_Login, a
        // separately received message.
        app.host.runUntil("the login at the server", 20000, () -> app.host.received().contains("Weighsoft_Mobile_Login"));
        assertTrue(app.host.receivedBody("FleetEye_Login").contains("<driverName>Sam Carter</driverName>"));
    }
}
