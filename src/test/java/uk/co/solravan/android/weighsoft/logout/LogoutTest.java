/*
 * Tests logging off. With an end-of-shift check required, log-off is refused until that check is
 * sent. After that, an idle driver gets a plain confirmation. Once a ticket is in progress,
 * log-off asks for an administration code and rejects a wrong one. The logOff helper opens the
 * drawer and waits for it before tapping, so the same gesture is used at each stage.
 */
package uk.co.solravan.android.weighsoft.logout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;

import static org.junit.Assert.assertTrue;

/** A tall screen, so that the check list and the ticket list show whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LogoutTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();
    private final DriverSteps driver = new DriverSteps(app);

    @After
    public void down() {
        // Stops the app after each test, even one that failed, so the next test starts from a
        // clean launch.
        app.stop();
    }

    @Test
    public void logOutWaitsForTheSignOffCheckThenConfirmsAndAsksTheCodeWhileATicketIsInProgress() throws Exception {
        // Start checks are off ("0") and end checks block until submitted ("1"), so login goes
        // straight to the tickets.
        app.start("VehicleCheckConstraint=0", "VehicleEndCheckConstraint=1");
        app.login("Sam Carter", "AB12 CDE").waitFor("T5001");
        logOff();
        assertTrue(app.screen(), app.screen().contains("Please complete the end of shift vehicle checks before logging out."));
        app.tap("OK");
        driver.menu("Vehicle Checks");
        app.waitFor("AB12 CDE Checklist");

        // The row around the "End of shift" label is tapped, not the label itself, to choose the
        // sign-off check.
        app.tap((android.view.View) app.view("End of shift").getParent());
        app.tap("0,000");
        app.typeInDialog("120500").tap("OK");
        app.tap("Submit");
        app.sign().tap("OK");
        // The check type sent must be SIGN_OFF, not the sign-on type.
        assertTrue(driver.received("FleetEye_VehicleCheckCompleted").contains("<checkType>SIGN_OFF</checkType>"));
        app.waitFor("T5001");

        // With the check sent and no ticket running, log-off only asks for confirmation.
        logOff();
        assertTrue(app.screen(), app.screen().contains("Log off?"));
        app.tap("Cancel");

        // The second line of the screen text is taken as the first ticket row to open.
        driver.item(app.screen().split("\n")[1]);
        app.waitFor("Job notes").tap("OK");
        // Starts the ticket, so a ticket is now in progress.
        app.tap("Next step").tap("Confirm");
        logOff();
        // Picks a code certain to differ from the generated one: "1111" when the real code is
        // "0000", otherwise "0000".
        String wrong = AdministrationCode.generate().equals("0000") ? "1111" : "0000";
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, wrong).tap("Log out");
        assertTrue(app.screen(), app.screen().contains("Incorrect Code"));
        // The code from AdministrationCode.generate() is accepted and leads back to the log-on
        // screen.
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, AdministrationCode.generate()).tap("Log out");
        app.waitFor("Log on");
    }

    /**
     * Taps the menu button, then lets the app run until the drawer is open (10 s at most) before
     * tapping "Log off". This waits out the drawer's opening before the item is tapped.
     */
    private void logOff() throws Exception {
        app.tap(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
        app.host.runUntil("the drawer open", 10000, app::drawerOpen);
        app.tap("Log off");
    }
}
