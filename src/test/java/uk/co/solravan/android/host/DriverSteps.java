package uk.co.solravan.android.host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import uk.co.solravan.android.weighsoft.reference.R;

/** Steps of the vehicle check, messages, settings, update and log-out jobs as a driver takes them, on top of App. */
public final class DriverSteps {
    public final App app;

    public DriverSteps(App app) {
        this.app = app;
    }

    /** Types a note into the check row's note field. */
    public DriverSteps note(String item, String text) throws Exception {
        ((EditText) row(item).findViewById(R.id.noteText)).setText(text);
        app.host.run(100);
        return this;
    }

    private View row(String item) {
        View row = app.view(item);
        while (!(row instanceof android.widget.TableRow)) row = (View) row.getParent();
        return row;
    }

    /** Opens the drawer with the menu button and taps the entry. */
    public DriverSteps menu(String entry) throws Exception {
        app.menu(entry);
        return this;
    }

    /** Taps the row of a list (drawer, settings, dialog list) that shows the text. */
    public DriverSteps item(String text) throws Exception {
        return press(app.view(text));
    }

    /** A finger on the screen where the view shows (down, then up), as the window hands it to its views. */
    public DriverSteps press(View view) throws Exception {
        settle(700);
        app.touch(view);
        settle(700);
        return this;
    }

    /** Runs the app until its main looper's clock has moved on by the time (animations, layout, a list's tap delay). */
    public DriverSteps settle(long millis) throws Exception {
        long start = SystemClock.uptimeMillis();
        app.host.runUntil("the app to settle", 60000, () -> SystemClock.uptimeMillis() - start >= millis);
        return this;
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Slides the check row's pass/fail slider to the pass (right) or fail (left) end. */
    public DriverSteps slide(String item, boolean pass) throws Exception {
        SeekBar slider = (SeekBar) row(item).findViewById(R.id.seekBar);
        float y = slider.getHeight() / 2f, x = pass ? slider.getWidth() * 0.95f : slider.getWidth() * 0.05f;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y);
        touch(slider, MotionEvent.ACTION_MOVE, x, y);
        touch(slider, MotionEvent.ACTION_UP, x, y);
        app.host.run(1000);
        return this;
    }

    /** On the settings screen: a long press on its title and the office's administration code show the admin settings. */
    public DriverSteps adminSettings() throws Exception {
        app.host.run(1000);
        for (View title : Screen.find(app.activity().getWindow().getDecorView(), "Settings"))
            if (title.getId() == R.id.textView15) app.longPress(title);
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, uk.co.solravan.android.isysutils.utilities.AdministrationCode.generate()).tap("Show");
        return this;
    }

    /** Runs the app until the server has received a message with the label. */
    public String received(String label) throws Exception {
        app.host.runUntil(label + " at the server", 60000, () -> app.host.received().contains(label));
        return app.host.receivedBody(label);
    }
}
