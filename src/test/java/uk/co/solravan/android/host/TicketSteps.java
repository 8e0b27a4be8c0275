package uk.co.solravan.android.host;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the ticket jobs: the office pushing settings, touches at a place on the screen as a finger
 * gives them (through the window, so lists and gestures see them), a signature stroke, a GPS fix.
 */
public final class TicketSteps {
    private TicketSteps() {
    }

    /**
     * Logs Sam Carter into AB12 CDE, lets the office push "Key=value" settings with the
     * sign-on check switched off, and opens Skip Tickets from the drawer.
     */
    public static App startOnTickets(App app, String... settings) throws Exception {
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        push(app, settings);
        app.menu("Skip Tickets");
        return app.waitFor("T5001 - ");
    }

    /** The office pushes a settings list with the sign-on check off plus the given "Key=value" settings. */
    public static void push(App app, String... settings) throws Exception {
        String[] all = new String[settings.length + 1];
        all[0] = "VehicleCheckConstraint=0";
        System.arraycopy(settings, 0, all, 1, settings.length);
        app.host.drop("settings-" + SystemClock.uptimeMillis() + ".xml",
                "<Weighsoft_SettingList>" + App.settingEntries(100, all) + "</Weighsoft_SettingList>");
        app.waitFor("Settings updated").tap("OK");
    }

    /** Swipes the list up, then back down, until a line starting with the text shows whole (not clipped by the list). */
    public static View scrollTo(App app, View list, String start) throws Exception {
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int direction : new int[]{1, -1})
            for (int i = 0; i < 10; i++) {
                try {
                    View line = app.row(start);
                    if (line.getGlobalVisibleRect(seen) && seen.height() == line.getHeight()) return line;
                } catch (AssertionError notYet) {
                    // not laid out yet: scroll on
                }
                if (!list.canScrollVertically(direction)) break;
                app.stroke(list, 0, direction * list.getHeight() / 4f, 0, -direction * list.getHeight() / 4f, false);
            }
        View line = app.row(start);
        if (!line.getGlobalVisibleRect(seen) || seen.height() != line.getHeight())
            throw new AssertionError("'" + start + "...' can't be scrolled into view");
        return line;
    }

    /** Drags the list down back to its start, then once more: the pull that refreshes it. */
    public static void pull(App app, View list) throws Exception {
        for (int i = 0; i < 8 && list.canScrollVertically(-1); i++)
            app.stroke(list, 0, -list.getHeight() / 4f, 0, list.getHeight() / 4f, false);
        app.stroke(list, 0, -list.getHeight() / 4f, 0, list.getHeight() / 4f, false);
    }

    /** The view with the id in the dialog on top. */
    public static View inDialog(int id) {
        return window().findViewById(id);
    }

    /** The view with the id in the same workflow row as the text. */
    public static View inRow(App app, String text, int id) {
        for (View v = app.row(text); v != null; v = (View) v.getParent())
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
        app.longPress(app.view("Next step"));
    }

    /** Completes with "no one on site": the slider, then the driver's signature. */
    public static void signOffNoOneOnSite(App app) throws Exception {
        app.tap("Next step");
        app.host.run(500);
        app.tap(inDialog(uk.co.solravan.android.weighsoft.reference.R.id.noos_button));
        app.host.run(500);
        app.sign();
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

    /** Taps the row of today's list showing the ticket number, scrolling to it first. */
    public static void open(App app, String ticket) throws Exception {
        View list = app.activity().findViewById(uk.co.solravan.android.weighsoft.reference.R.id.ticketsTodayRecycler);
        for (int i = 0; i < 3 && !app.screen().contains("[Back]"); i++) {
            app.touch(scrollTo(app, list, ticket + " - "));
            app.host.run(1000);
        }
    }
}
