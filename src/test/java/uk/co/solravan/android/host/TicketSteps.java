package uk.co.solravan.android.host;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10's steps: the office pushing settings, touches at a place on the screen as a finger
 * gives them (through the window, so lists and gestures see them), a signature stroke, a GPS fix.
 */
public final class TicketSteps {
    private TicketSteps() {
    }

    /**
     * Logs Sam Carter into AB12 CDE, lets the office push settings (key, value, ...) with the
     * sign-on check switched off, and opens Skip Tickets from the drawer.
     */
    public static App startOnTickets(App app, String... settings) throws Exception {
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        push(app, settings);
        menu(app, "Skip Tickets");
        return app.waitFor("T5001 - ");
    }

    /** The office pushes a settings list with the sign-on check off plus the given key/values. */
    public static void push(App app, String... settings) throws Exception {
        StringBuilder xml = new StringBuilder("<Weighsoft_SettingList>");
        String[] all = new String[settings.length + 2];
        all[0] = "VehicleCheckConstraint";
        all[1] = "0";
        System.arraycopy(settings, 0, all, 2, settings.length);
        for (int i = 0; i < all.length; i += 2)
            xml.append("<list><id>").append(100 + i).append("</id><key>").append(all[i]).append("</key><value>")
                    .append(all[i + 1]).append("</value><deleted>false</deleted></list>");
        app.host.drop("settings-" + SystemClock.uptimeMillis() + ".xml", xml.append("</Weighsoft_SettingList>").toString());
        app.waitFor("Settings updated").tap("OK");
    }

    public static void menu(App app, String item) throws Exception {
        app.tap(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
        app.host.run(1000);
        // A tap while the drawer still slides is lost, as on a device: tap again.
        for (int i = 0; i < 3 && app.screen().contains("[Log off]"); i++) {
            touch(app, app.view(item));
            app.host.run(1000);
        }
    }

    /** Swipes the list up, then back down, until a line starting with the text shows whole (not clipped by the list). */
    public static View scrollTo(App app, View list, String start) throws Exception {
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int direction : new int[]{1, -1})
            for (int i = 0; i < 10; i++) {
                try {
                    View line = row(app, start);
                    if (line.getGlobalVisibleRect(seen) && seen.height() == line.getHeight()) return line;
                } catch (AssertionError notYet) {
                    // not laid out yet: scroll on
                }
                if (!list.canScrollVertically(direction)) break;
                stroke(app, list, 0, direction * list.getHeight() / 4f, 0, -direction * list.getHeight() / 4f, false);
            }
        View line = row(app, start);
        if (!line.getGlobalVisibleRect(seen) || seen.height() != line.getHeight())
            throw new AssertionError("'" + start + "...' can't be scrolled into view");
        return line;
    }

    /** Drags the list down back to its start, then once more: the pull that refreshes it. */
    public static void pull(App app, View list) throws Exception {
        for (int i = 0; i < 8 && list.canScrollVertically(-1); i++)
            stroke(app, list, 0, -list.getHeight() / 4f, 0, list.getHeight() / 4f, false);
        stroke(app, list, 0, -list.getHeight() / 4f, 0, list.getHeight() / 4f, false);
    }

    /** Types into the first edit field of the dialog on top (a number picker's). */
    public static void typeInDialog(App app, String text) throws Exception {
        View[] found = {null};
        field(window(), found);
        ((android.widget.EditText) found[0]).setText(text);
        app.host.run(100);
    }

    private static void field(View view, View[] found) {
        if (found[0] != null) return;
        if (view instanceof android.widget.EditText) found[0] = view;
        else if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) field(((android.view.ViewGroup) view).getChildAt(i), found);
    }

    /** The view with the id in the dialog on top. */
    public static View inDialog(int id) {
        return window().findViewById(id);
    }

    /** The view with the id in the same workflow row as the text. */
    public static View inRow(App app, String text, int id) {
        for (View v = row(app, text); v != null; v = (View) v.getParent())
            if (v.findViewById(id) != null) return v.findViewById(id);
        throw new AssertionError("no such row: " + text);
    }

    /** Go on a NEW ticket, confirming the question. */
    public static void go(App app) throws Exception {
        app.tap("Next step").tap("Confirm");
    }

    /** Arrived on site, by the long press that skips the question. */
    public static void arrive(App app) throws Exception {
        app.host.run(1000);
        longPress(app, app.view("Next step"));
    }

    /** A signature drawn across the signature pad of the dialog on top. */
    public static void sign(App app) throws Exception {
        View pad = inDialog(uk.co.solravan.android.weighsoft.reference.R.id.message);
        stroke(app, pad, -pad.getWidth() / 3f, -pad.getHeight() / 6f, pad.getWidth() / 3f, pad.getHeight() / 6f, false);
    }

    /** Completes with "no one on site": the slider, then the driver's signature. */
    public static void signOffNoOneOnSite(App app) throws Exception {
        app.tap("Next step");
        app.host.run(500);
        app.tap(inDialog(uk.co.solravan.android.weighsoft.reference.R.id.noos_button));
        app.host.run(500);
        sign(app);
        app.tap("OK");
        app.host.run(1000);
    }

    /** Runs the app until the server has a message with the label whose body holds the text. */
    public static String awaitReceived(App app, String label, String text) throws Exception {
        app.host.runUntil(label + " with " + text, 40000, () -> {
            try {
                return app.host.receivedBody(label).contains(text);
            } catch (AssertionError | java.io.IOException none) {
                return false;
            }
        });
        return app.host.receivedBody(label);
    }

    private static View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** A finger's path across the window holding the view, from (dx0,dy0) to (dx1,dy1) off the view's centre. */
    public static void stroke(App app, View view, float dx0, float dy0, float dx1, float dy1, boolean hold) throws Exception {
        View root = view.getRootView();
        // Where the view's centre shows in its window, through each parent's offset, scroll and
        // transform (a rotated container shows its children turned).
        float[] at = {view.getWidth() / 2f, view.getHeight() / 2f};
        for (View v = view; v != root; v = (View) v.getParent()) {
            v.getMatrix().mapPoints(at);
            View parent = (View) v.getParent();
            at[0] += v.getLeft() - parent.getScrollX();
            at[1] += v.getTop() - parent.getScrollY();
        }
        float x = at[0], y = at[1];
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + dx0, y + dy0, 0));
        if (hold) app.host.run(2500);
        for (int i = 1; i <= 8; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + dx0 + (dx1 - dx0) * i / 8, y + dy0 + (dy1 - dy0) * i / 8, 0));
        // The finger rests before it lifts, so a drag scrolls without flinging on.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x + dx1, y + dy1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x + dx1, y + dy1, 0));
        app.host.run(300);
    }

    /** A tap on the view's centre, through its window. */
    public static void touch(App app, View view) throws Exception {
        stroke(app, view, 0, 0, 0, 0, false);
    }

    /** A press held on the view's centre until it counts as long. */
    public static void longPress(App app, View view) throws Exception {
        stroke(app, view, 0, 0, 0, 0, true);
    }

    /** Taps the row of today's list showing the ticket number, scrolling to it first. */
    public static void open(App app, String ticket) throws Exception {
        View list = app.activity().findViewById(uk.co.solravan.android.weighsoft.reference.R.id.ticketsTodayRecycler);
        for (int i = 0; i < 3 && !app.screen().contains("[Back]"); i++) {
            touch(app, scrollTo(app, list, ticket + " - "));
            app.host.run(1000);
        }
    }

    /** The visible view whose text starts with the given text. */
    public static View row(App app, String start) {
        View root = window() != null ? window() : app.activity().getWindow().getDecorView();
        View[] found = {null};
        find(root, start, found);
        if (found[0] == null) throw new AssertionError("no '" + start + "...' on screen:\n" + app.screen());
        return found[0];
    }

    private static void find(View view, String start, View[] found) {
        if (found[0] != null || !view.isShown()) return;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(start)) {
            found[0] = view;
            return;
        }
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                find(((android.view.ViewGroup) view).getChildAt(i), start, found);
    }

    /** The location stand-in reports a GPS fix, as the device's receiver would. */
    public static void fix(App app, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
