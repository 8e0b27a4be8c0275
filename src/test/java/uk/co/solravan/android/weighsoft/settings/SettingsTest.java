/*
 * Robolectric test of the driver's settings screen. It checks that the screen shows the device id,
 * server URL and office phone, that the Call row starts a phone call intent, that the printer
 * picker saves only on OK, and that the admin section opens only for the right administration
 * code. Its last steps turn vehicle tracking on and off, each time waiting for the tracking
 * service and its stored flag. The printer list comes from the stario.printers system property,
 * which the teardown clears.
 */
package uk.co.solravan.android.weighsoft.settings;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.host.Screen;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;
import uk.co.solravan.android.trackingservice.TrackingService;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the whole settings list shows without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SettingsTest {
    private final App app = new App();
    private final DriverSteps driver = new DriverSteps(app);

    @After
    public void down() {
        System.clearProperty("stario.printers");
        app.stop();
    }

    @Test
    public void theSettingsShowTheDeviceCallTheOfficePickAPrinterAndOpenTheAdminPartOnlyWithTheCode() throws Exception {
        app.start("VehicleCheckConstraint=0");
        app.login("Sam Carter", "AB12 CDE").waitFor("T5001");
        driver.menu("Settings");
        String deviceId = ((Weighsoft) app.app).coupler.getDeviceId();
        for (String shown : new String[]{deviceId, app.app.getString(R.string.connection_url), "01632 960000"})
            assertTrue(shown + " in\n" + app.screen(), app.screen().contains(shown));

        driver.item("Device ID");
        // The device id must show inside the dialog part of the screen dump, after the "-- dialog
        // --" marker, and not only in the list behind it.
        assertTrue(app.screen(), app.screen().contains("-- dialog --") && app.screen().split("-- dialog --")[1].contains(deviceId));
        app.tap("OK");

        driver.item("Call the office");
        app.tap("Call");
        Intent call = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01632 960000", call.getDataString());

        System.setProperty("stario.printers", "BT:Printer1,BT:Printer2");
        driver.item("Printer address").item("BT:Printer2");
        app.tap("Cancel");
        // Cancel leaves the address unset, so the default empty string comes back.
        assertEquals("", prefs().getString("prefPrinterAddress", ""));
        driver.item("Printer address").item("BT:Printer2");
        app.tap("OK");
        assertEquals("BT:Printer2", prefs().getString("prefPrinterAddress", ""));

        // A wrong code is any four digits other than the current one: 1111 when the generated code
        // is 0000, and 0000 otherwise.
        String wrong = AdministrationCode.generate().equals("0000") ? "1111" : "0000";
        app.host.run(1000);
        // Several views may read "Settings"; only the title with id textView15 is long-pressed to
        // ask for the code.
        for (android.view.View title : Screen.find(app.activity().getWindow().getDecorView(), "Settings"))
            if (title.getId() == R.id.textView15) app.longPress(title);
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, wrong).tap("Show");
        assertTrue(app.screen(), app.screen().contains("Incorrect Code"));
        assertFalse(app.screen(), app.screen().contains("Office telephone number"));
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, AdministrationCode.generate()).tap("Show");
        assertTrue(app.screen(), app.screen().contains("Office telephone number"));
        driver.item("Vehicle tracking");
        app.host.runUntil("tracking on", 20000, () -> trackingOn());
        driver.item("Vehicle tracking");
        app.host.runUntil("tracking off", 20000, () -> !trackingOn());
    }

    private android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app.app);
    }

    private boolean trackingOn() {
        // Tracking counts as on only when the service is running and tracking_on is true in
        // tracking_service.xml, so each wait above covers both the service and the flag.
        return app.host.service(TrackingService.class) != null && app.app.getSharedPreferences("tracking_service.xml", 0).getBoolean("tracking_on", false);
    }
}
