package uk.co.solravan.android.host;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for tracking: the device's GPS fixes, and the reports the office received. */
public final class TrackingSteps {
    private TrackingSteps() {
    }

    /** The app's tracking settings: on, a report check each second, time reports every so many seconds standing still. */
    public static void trackingOn(App app, int stationarySeconds) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putBoolean("prefTracking", true)
                .putString("prefTrackingMinimumTimeBetweenMessages", "1").putString("prefTrackingTimeThresholdStationary", "" + stationarySeconds)
                .putString("prefTrackingTimeThresholdMoving", "60").putString("prefTrackingInternalGpsPollRate", "0").commit();
    }

    /** A GPS fix from the device's receiver: position, speed (m/s), bearing (degrees), 5 m accuracy. */
    public static void fix(App app, double latitude, double longitude, float speed, float bearing) throws Exception {
        app.host.run(500); // a receiver's fixes come some time apart
        app.host.fix(latitude, longitude, speed, bearing);
        app.host.run(100);
    }

    /** Brings up the activity the app started next, as the OS does, once the app has started one. */
    @SuppressWarnings("unchecked")
    public static Activity startedActivity(App app) throws Exception {
        Intent[] started = new Intent[1];
        app.host.runUntil("an activity started", 20000, () -> (started[0] = shadowOf(app.app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]).setup().get();
    }
}
