/*
 * Drives the app through a sign-on check, then opens the vehicle's history and checks that the
 * check appears there and expands to show its items. App runs the app and DriverSteps adds
 * driver-level gestures on top of it. Each test stops the app afterwards.
 */
package uk.co.solravan.android.weighsoft.checks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that the check list and the history show whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CheckHistoryTest {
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
    public void theVehiclesHistoryListsTodaysCheckAndExpandsToItsItems() throws Exception {
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        // Marks the mirrors item as failed (false), so the submitted check holds a failed item for
        // the history to list.
        driver.slide("Mirrors and windscreen", false);
        // "0,000" is the empty odometer field; tapping it opens the entry dialog used next.
        app.tap("0,000");
        app.typeInDialog("88000").tap("OK");
        app.tap("Submit");
        app.sign().tap("OK");
        // Seeing ticket T5001 means the check was accepted and the ticket list is open.
        app.waitFor("T5001");

        driver.menu("Vehicle Checks");
        // The history has no text label to tap, so the press lands at a point along the top bar
        // (0.9).
        app.pressAt(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.topBar), 0.9f);
        app.waitFor("AB12 CDE History");
        // Before the entry is tapped, the history shows only the driver's line, not the check's
        // details.
        assertFalse(app.screen(), app.screen().contains("Check Type: SIGN_ON"));
        driver.item("Sam Carter");
        assertTrue(app.screen(), app.screen().contains("Check Type: SIGN_ON"));
        assertTrue(app.screen(), app.screen().contains("Mirrors and windscreen"));
    }
}
