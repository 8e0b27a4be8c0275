/*
 * Robolectric test that a settings list pushed from the office overwrites the device's own
 * preferences and reports how many it changed. It also checks that the admin reset row applies the
 * office settings again. The office file is the server example settings.xml with two extra entries
 * added. The office phone and prefLogOutAtEndOfDay are checked in the default shared preferences.
 */
package uk.co.solravan.android.weighsoft.settings;

import android.app.Fragment;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that the whole settings list shows without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OtaSettingsTest {
    private final App app = new App();
    private final DriverSteps driver = new DriverSteps(app);

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void settingsPushedByTheOfficeOverwriteTheDevicesAndAreReappliedOnReset() throws Exception {
        app.start("VehicleCheckConstraint=0");
        app.login("Sam Carter", "AB12 CDE").waitFor("T5001");
        assertEquals("01632 960000", phone());
        // Settings visited and left before the office's push, kept from the collector as a device may not have run
        // it yet (the preferences hold their listeners weakly)
        Fragment left = driver.menu("Settings").app.activity().getFragmentManager().findFragmentById(uk.co.solravan.android.isysuikit.R.id.container);
        driver.menu("Skip Tickets");

        // The extra entries are spliced in just before the closing list tag, so the file stays one
        // list.
        app.host.drop("settings.xml", new String(Files.readAllBytes(Paths.get("stubs/server/examples/settings.xml")), "UTF-8")
                .replace("</Weighsoft_SettingList>", App.settingEntries(2, "LogOutAtEndOfDay=false") + "</Weighsoft_SettingList>"));
        app.waitFor("Settings updated");
        assertTrue(app.screen(), app.screen().contains("There were 0 errors. 2 settings were changed."));
        assertEquals("01632 960999", phone());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app.app).getBoolean("prefLogOutAtEndOfDay", true));
        // The settings fragment shown before the push must no longer be attached afterwards.
        assertFalse(left.isAdded());
        app.tap("OK");

        driver.menu("Settings").adminSettings();
        driver.item("Office telephone number");
        // A local edit to the phone gives the reset below something to overwrite: 960123 must go
        // back to the office's 960999.
        app.type(android.R.id.edit, "01632 960123").tap("OK");
        assertEquals("01632 960123", phone());
        driver.item("Apply the office settings again");
        assertTrue(app.screen(), app.screen().contains("Settings reset"));
        assertEquals("01632 960999", phone());
    }

    /**
     * Reads the office phone from the default preferences, giving an empty string when it is not
     * set.
     */
    private String phone() {
        return PreferenceManager.getDefaultSharedPreferences(app.app).getString("prefcompanyphone", "");
    }
}
