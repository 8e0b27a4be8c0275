/*
 * Robolectric test of the drive screen's start-up checks. It is run with external storage not
 * mounted, and the SD card message is expected. The test then marks storage as mounted and shows
 * the surface again. Because no drive folder was prepared, the missing-files message must appear,
 * and the service must not be running. Pressing the dialog's positive button must close the
 * screen.
 */
package com.brilabex.drive;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.SurfaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import uk.co.solravan.android.host.Host;
import uk.co.solravan.android.host.NavigationSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoDriveTest {
    private final Host host = new Host(RuntimeEnvironment.getApplication());

    @After
    public void down() {
        host.stop();
    }

    @Test
    public void aMissingSdCardThenAMissingDriveFolderEachShowTheirMessageAndCancelCloses() throws Exception {
        BrilabexDriveActivity screen = NavigationSteps.launch(BrilabexDriveActivity.class);
        SurfaceView surface = (SurfaceView) screen.findViewById(R.id.brilabex_surface);
        NavigationSteps.showSurface(surface, 480, 800);
        // A short run lets the app react to the surface before the latest dialog is read.
        host.run(200);
        assertEquals("SD Card is missing. Please check...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Mounting the storage moves the screen past the first check; repeating showSurface makes
        // it check again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NavigationSteps.showSurface(surface, 480, 800);
        host.run(200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Important files for " + screen.getString(R.string.app_name) + " are missing...", shadowOf(dialog).getMessage());
        // With its files missing, the engine must not have started.
        assertFalse(host.service(BrilabexService.class).isRunning());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil("the screen to close", 5000, screen::isFinishing);
    }
}
