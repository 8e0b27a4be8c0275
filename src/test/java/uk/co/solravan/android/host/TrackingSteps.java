package uk.co.solravan.android.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for tracking (issue 12): the device's GPS fixes, and the reports the office received. */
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
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setSpeed(speed);
        fix.setBearing(bearing);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        app.host.run(100);
    }

    /** Opens the drawer and touches the item, once the drawer has settled on the device's clock, until the screen shows the text. */
    public static void menu(App app, String item, String shows) throws Exception {
        for (int i = 0; i < 3 && !app.screen().contains(shows); i++) {
            if (!app.screen().contains("[Log off]"))
                app.tap(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
            long opened = SystemClock.uptimeMillis();
            app.host.runUntil("the drawer open", 10000, () -> SystemClock.uptimeMillis() - opened > 1000);
            touchRow(app, item);
            long touched = SystemClock.uptimeMillis();
            app.host.runUntil("the drawer closed", 10000, () -> SystemClock.uptimeMillis() - touched > 1000);
        }
        app.waitFor(shows);
    }

    /** Touches the row showing the text (drawer, settings list) where it is on the window, as a finger does. */
    public static void touchRow(App app, String text) throws Exception {
        View view = app.view(text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.host.run(500);
    }

    /** Presses the view for longer than a long press takes (on the device's clock). */
    public static void longPress(App app, View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        app.host.runUntil("a long press", 10000, () -> SystemClock.uptimeMillis() - now > 2 * ViewConfiguration.getLongPressTimeout());
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        app.host.run(300);
    }

    /** Brings up the activity the app started next, as the OS does, once the app has started one. */
    @SuppressWarnings("unchecked")
    public static Activity startedActivity(App app) throws Exception {
        Intent[] started = new Intent[1];
        app.host.runUntil("an activity started", 20000, () -> (started[0] = shadowOf(app.app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]).setup().get();
    }

    /** The bodies of the tracking reports the office server received, in order. */
    public static List<String> received(Host host) throws Exception {
        List<String> bodies = new ArrayList<>();
        Path received = host.data.resolve("received");
        if (!Files.isDirectory(received)) return bodies;
        try (Stream<Path> files = Files.walk(received)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith("-FleetEye_TrackingReport.xml")).sorted()::iterator)
                bodies.add(new String(Files.readAllBytes(file), "UTF-8"));
        }
        return bodies;
    }
}
