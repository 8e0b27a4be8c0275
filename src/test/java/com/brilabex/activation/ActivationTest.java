/*
 * Robolectric tests of ActivationReceiver. Each check sends a broadcast carrying a map file path
 * and a password as extras, and waits for the receiver's answer. A receiver registered before each
 * test appends every result string broadcast back to a shared list. The assertions then compare
 * that list and the files left in the drive folder.
 */
package com.brilabex.activation;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.solravan.android.host.Host;
import uk.co.solravan.android.host.NavigationSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = new Host(app);
    /**
     * The list is filled by the receiver registered in up and read by activate and the assertions;
     * results stay in arrival order.
     */
    private final List<String> results = new ArrayList<>();
    private File drive;

    @Before
    public void up() throws Exception {
        drive = NavigationSteps.driveFolder("Device=sdcard");
        // Only europe.mlm is written, so a request for any other map file finds nothing.
        Files.write(new File(drive, "europe.mlm").toPath(), "Europe".getBytes("UTF-8"));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getStringExtra("com.brilabex.intent.extra.result"));
            }
        }, new IntentFilter("com.brilabex.intent.action.result"));
    }

    @After
    public void down() {
        host.stop();
    }

    /**
     * The size is taken before sending, so the wait ends on this call's own result rather than on
     * one already in the list; the wait is limited to 20000 ms.
     */
    private void activate(String mlm, String passwd) throws Exception {
        int before = results.size();
        app.sendBroadcast(new Intent().setClass(app, ActivationReceiver.class)
                .putExtra("com.brilabex.intent.extra.mlm", mlm).putExtra("com.brilabex.intent.extra.passwd", passwd));
        host.runUntil("the activation result", 20000, () -> results.size() > before);
    }

    @Test
    public void theLicenceServerRefusesAndNoLicenceIsWritten() throws Exception {
        // A server is started at the local bridge address, and the test expects the activation to
        // be refused. The expected results are a "no products" failure and an error line in
        // activationLog.txt, with neither license.txt nor mapStatus.csv written.
        host.startServer("http://localhost:8080/bridge");
        activate(new File(drive, "europe.mlm").getPath(), "partner");
        assertEquals(Arrays.asList("fail: no products"), results);
        assertTrue(new String(Files.readAllBytes(new File(drive, "activationLog.txt").toPath()), "UTF-8").contains("http request err:ERROR"));
        assertFalse(new File(drive, "license.txt").exists());
        assertFalse(new File(drive, "mapStatus.csv").exists());
    }

    @Test
    public void aMissingPasswordOrMapFileGivesItsOwnFailure() throws Exception {
        // The first request has no password and the second names a map file that was never
        // written, so each must give its own failure message, in that order.
        activate("europe.mlm", null);
        activate("asia.mlm", "partner");
        assertEquals(Arrays.asList("fail: password or mlm missing", "fail: mlm not found"), results);
    }
}
