/*
 * Robolectric test of the update check. With the installed version set to 1.2, the check reports
 * the app up to date. With it set to 1.0, the app downloads the 1.2 file from the host's updates
 * folder and offers to install it. The installed version is changed in place on Robolectric's
 * mutable package info, and the downloaded bytes are compared with those written to the host.
 */
package uk.co.solravan.android.weighsoft.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.isysuikit.applicationFramework.viewModel.IsysSingleActivityModel;
import uk.co.solravan.android.mqbridgeservice.IPCUpdateProgressListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the whole settings list shows without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class UpdateTest {
    private final App app = new App();
    private final DriverSteps driver = new DriverSteps(app);

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theUpdateCheckSaysUpToDateThenDownloadsANewerVersionAndHandsItToTheInstaller() throws Exception {
        app.start("VehicleCheckConstraint=0");
        app.login("Sam Carter", "AB12 CDE").waitFor("T5001");
        byte[] apk = "a newer build".getBytes("UTF-8");
        Files.createDirectories(app.host.data.resolve("updates"));
        Files.write(app.host.data.resolve("updates/1.2.apk"), apk);
        // This is the package manager's own record, so setting versionName changes what the app
        // reads as the installed version.
        PackageInfo installed = shadowOf(app.app.getPackageManager()).getInternalMutablePackageInfo(app.app.getPackageName());
        installed.versionName = "1.2";
        driver.menu("Settings").item("Check for updates");
        app.waitFor("You have the latest version.");
        assertTrue(app.screen(), app.screen().contains("Installed version: 1.2"));
        app.tap("OK");

        installed.versionName = "1.0";
        // the reports the update dialog gets as the check it starts runs: download progress, then ready (3)
        List<Integer> reports = new CopyOnWriteArrayList<>();
        ((IsysSingleActivityModel) app.activity()).checkForUpdate(new IPCUpdateProgressListener.Stub() {
            @Override
            public void onProgressUpdate(int status, int progress, String detail) {
                // Status 2 reports carry a progress value, which is stored as it is. Other
                // statuses are stored negated, so ready (3) shows as -3 and can't be mistaken for
                // a progress of 3.
                reports.add(status == 2 ? progress : -status);
            }
        });
        app.host.runUntil("the update ready", 20000, () -> reports.contains(-3));
        // The last progress value before the ready report must be 1000, the top of the progress
        // scale.
        assertEquals(reports.toString(), 1000, (int) reports.get(reports.indexOf(-3) - 1)); // shown as 100%
        driver.item("Check for updates");
        app.waitFor("Install now");
        // The app is expected to save the download under download/IsysDownloads on external
        // storage, in a subfolder named after the version.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "download/IsysDownloads/1.2/update.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        app.tap("Install now");
        Intent install = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(downloaded.getPath(), install.getData().getPath());
    }
}
