/*
 * Carries out a full sign-on check with one failed item, a note, a photo, a mileage reading and an
 * extra note. It then checks the XML sent to the server and that skip tickets unlock afterwards.
 * DriverSteps does the gestures and reads back what the server received, and App drives the
 * screens and dialogs.
 */
package uk.co.solravan.android.weighsoft.checks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleCheckTest {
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
    public void aSignOnCheckWithAFailNotePhotoAndMilesReachesTheServerAndUnlocksTheTickets() throws Exception {
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        // Before the check is done, opening Skip Tickets shows a lock notice instead of the
        // tickets.
        driver.menu("Skip Tickets");
        assertTrue(app.screen(), app.screen().contains("Skip tickets are locked until the vehicle checks have been completed."));
        app.tap("OK");

        // Three items pass (true) and one fails (false), giving passCount 3 and failCount 1 below.
        driver.slide("Tyres and wheel nuts", true).slide("Lifting arms, chains and hooks", true)
                .slide("Mirrors and windscreen", true).slide("Lights and indicators", false);
        // The note and the photo belong to the failed item, which gives the second notes element
        // and pictureCount 1.
        app.tap("Note");
        driver.note("Lights and indicators", "Left indicator out");
        app.tap("Photo").tap("Take a picture").takePhoto();

        // The unit toggle starts unticked ("[ ]"), which is the test's precondition for the unit
        // switch that follows.
        assertTrue(app.screen(), app.screen().contains("[ ] Kilometres"));
        // Switches the reading to miles.
        app.tap(app.activity().findViewById(R.id.toggle_unit));
        app.tap("0,000");
        // 1000 miles is 1000 × 1.609344 = 1609.344 km, sent as odometerKm 1609.
        app.typeInDialog("1000").tap("OK");
        // The free-text note in the extraNote field is sent as its own notes element.
        app.tap("Add a note").type(R.id.extraNote, "Cab mirror loose");
        app.tap("Submit");
        app.sign().tap("OK");

        // Gets the body of the message the server received for the completed check.
        String check = driver.received("FleetEye_VehicleCheckCompleted");
        // Each part is checked on its own, so a failure message names the missing part and shows
        // the whole body.
        for (String part : new String[]{"<checkType>SIGN_ON</checkType>", "<passCount>3</passCount>", "<failCount>1</failCount>",
                "<odometerKm>1609</odometerKm>", "<notes>Cab mirror loose</notes>", "<notes>Left indicator out</notes>", "<pictureCount>1</pictureCount>", "<photo>"})
            assertTrue(part + " in\n" + check, check.contains(part));
        // T5001 appearing shows that the ticket list opened after the check was submitted.
        app.waitFor("T5001");
        driver.menu("Vehicle Checks");
        // With the check done, the lock notice no longer shows.
        assertFalse(app.screen(), app.screen().contains("locked"));
    }
}
