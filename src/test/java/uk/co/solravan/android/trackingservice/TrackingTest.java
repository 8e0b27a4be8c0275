/*
 * Follows tracking from the first fix to the reports reaching the office. Thresholds are set
 * through trackingOn, prefTracking is forced off, and the driver turns tracking on from admin
 * settings. Each fix is then matched to the event code of the report it produces: time while
 * standing still, distance after 150 m and direction after a turn. After log off a further fix
 * must add no report. The host must finally receive one FleetEye_TrackingReport per stored report,
 * with the expected latitude, event codes and vehicle id.
 */
package uk.co.solravan.android.trackingservice;

import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.host.PrintSteps;
import uk.co.solravan.android.host.TrackingSteps;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.TrackingReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void fixesBecomeTimeDistanceAndDirectionReportsAtTheOfficeUntilLogOff() throws Exception {
        TrackingSteps.trackingOn(app, 2);
        // off until the driver ticks it, after the thresholds were set
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putBoolean("prefTracking", false).commit();
        // The app is waited on until T5001 shows before settings are opened.
        app.start("VehicleCheckConstraint=0").login("Sam Carter", "AB12 CDE").waitFor("T5001");
        new DriverSteps(app).menu("Settings").adminSettings();
        // Tapping this row is what turns tracking on, since prefTracking was written false above.
        PrintSteps.tapRow(app, "Vehicle tracking");

        TrackingSteps.fix(app, 51.5, -0.12, 0, 0);
        assertEquals(EventCodes.TIME_THRESHOLD.getOrd(), reportAt(51.5, 1));
        long first = System.currentTimeMillis();
        assertEquals(EventCodes.TIME_THRESHOLD.getOrd(), reportAt(51.5, 2)); // 2 s on, standing still
        assertTrue("the driver's 2 s, not the default 10 s", System.currentTimeMillis() - first < 7000);
        TrackingSteps.fix(app, 51.50135, -0.12, 0, 0); // 150 m on, over the stationary 100 m
        assertEquals(EventCodes.DISTANCE_THRESHOLD.getOrd(), reportAt(51.50135, 1));
        TrackingSteps.fix(app, 51.5018, -0.12, 15, 0); // moving north at 54 km/h
        // The result is not checked: this fix only sets a northward heading so that the next fix's
        // turn is measured from it.
        reportAt(51.5018, 1);
        TrackingSteps.fix(app, 51.5018, -0.11928, 15, 90); // turned east, over 30 degrees
        assertEquals(EventCodes.DIRECTION_THRESHOLD.getOrd(), reportAt(51.5018, 2));

        app.menu("Log off").waitFor("Log off?");
        app.tap("Log off");
        // Counts the reports made before log off, used both for the no-new-report check and for
        // delivery.
        int made = app.data().queryTrackingReportsBackToEarliestTime(1L).size();
        TrackingSteps.fix(app, 51.51, -0.12, 0, 0);
        // Runs 3000 ms, more than the 2 given to trackingOn; an unchanged count means the fix
        // after log off produced no report.
        app.host.run(3000);
        assertEquals(made, app.data().queryTrackingReportsBackToEarliestTime(1L).size());

        app.host.runUntil("the reports at the office", 40000, () -> app.host.receivedBodies("FleetEye_TrackingReport").size() == made);
        // The bodies are joined so that one contains check covers every report, and the failure
        // message shows them all.
        String bodies = String.join("\n", app.host.receivedBodies("FleetEye_TrackingReport"));
        assertTrue(bodies, bodies.contains("<latitude>51.50135</latitude>") && bodies.contains("<eventCode>11</eventCode>")
                && bodies.contains("<eventCode>12</eventCode>") && bodies.contains("<vehicleId>1</vehicleId>"));
    }

    /** Waits for the count-th report at the latitude and gives its event code. */
    private int reportAt(double latitude, int count) throws Exception {
        // A one-element array, because the lambda can capture only effectively final locals but
        // must hand back the match.
        TrackingReport[] found = new TrackingReport[1];
        app.host.runUntil(count + " report(s) at " + latitude, 15000, () -> {
            int seen = 0;
            List<TrackingReport> reports = app.data().queryTrackingReportsBackToEarliestTime(1L);
            for (TrackingReport report : reports)
                if (report.getLatitude() == latitude && ++seen == count) found[0] = report;
            // With fewer than count matches found stays null, and runUntil keeps polling for up to
            // 15000 ms.
            return found[0] != null;
        });
        return found[0].getEventCode();
    }
}
