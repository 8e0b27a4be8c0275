package uk.co.solravan.android.weighsoft.settings;

import android.content.Intent;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
        driver.menu("Settings").item("Check for updates");
        app.waitFor("You have the latest version.");
        app.tap("OK");

        byte[] apk = "a newer build".getBytes("UTF-8");
        Files.createDirectories(app.host.data.resolve("updates"));
        Files.write(app.host.data.resolve("updates/1.2.apk"), apk);
        driver.item("Check for updates");
        app.waitFor("Install now");
        File downloaded = new File(Environment.getExternalStorageDirectory(), "download/IsysDownloads/1.2/update.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        app.tap("Install now");
        Intent install = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(downloaded.getPath(), install.getData().getPath());
    }
}
