/*
 * One Robolectric test of the drive screen. It prepares a drive folder, launches
 * BrilabexDriveActivity and gives its surface a 480 by 800 size. It then waits until
 * BrilabexService runs and reports an onBackBtn setting. A full back key press must then finish
 * the screen and stop the engine.
 */
package com.brilabex.drive;

import android.app.Application;
import android.view.KeyEvent;
import android.view.SurfaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.Host;
import uk.co.solravan.android.host.NavigationSteps;
import uk.co.solravan.android.weighsoft.reference.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveTest {
    private final Host host = new Host(RuntimeEnvironment.getApplication());

    @After
    public void down() {
        host.stop();
    }

    @Test
    public void theDriveScreenStartsTheEngineThroughTheServiceAndBackClosesIt() throws Exception {
        // The folder carries the onBackBtn setting whose presence the test later waits for in the
        // service.
        NavigationSteps.driveFolder("onBackBtn=exitSilent");
        BrilabexDriveActivity screen = NavigationSteps.launch(BrilabexDriveActivity.class);
        NavigationSteps.showSurface((SurfaceView) screen.findViewById(R.id.brilabex_surface), 480, 800);
        BrilabexService service = host.service(BrilabexService.class);
        host.runUntil("the engine and its settings", 5000, () -> service.isRunning() && service.getSetting("onBackBtn") != null);

        // Both the down and the up event are dispatched, because a back press is a key pair.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.runUntil("the screen to close", 5000, screen::isFinishing);
        host.runUntil("the engine to end", 5000, () -> !service.isRunning());
    }
}
