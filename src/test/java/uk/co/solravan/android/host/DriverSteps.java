package uk.co.solravan.android.host;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Path;

import uk.co.solravan.android.isysuikit.views.SignatureCanvas;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.robolectric.Shadows.shadowOf;

/** Steps of issue 9's jobs (vehicle checks, messages, settings, update, log out) as a driver takes them, on top of App. */
public final class DriverSteps {
    public final App app;

    public DriverSteps(App app) {
        this.app = app;
    }

    /** Starts the server with office settings added to its settings list (key, value pairs), then the app. */
    public DriverSteps start(String... settings) throws Exception {
        app.host.startServer(app.app.getString(R.string.connection_url));
        Path file = app.host.data.resolve("init/01-Settings.xml");
        StringBuilder added = new StringBuilder();
        for (int i = 0; i < settings.length; i += 2)
            added.append("<list><id>").append(90 + i).append("</id><key>").append(settings[i]).append("</key><value>")
                    .append(settings[i + 1]).append("</value><deleted>false</deleted></list>\n");
        String xml = new String(Files.readAllBytes(file), "UTF-8");
        Files.write(file, xml.replace("</Weighsoft_SettingList>", added + "</Weighsoft_SettingList>").getBytes("UTF-8"));
        app.launch();
        return this;
    }

    /**
     * A camera app whose filter has the default category, as a device's camera app declares it
     * (Intent.resolveActivity asks for it; App's camera lacks it, so the app finds no camera), and the
     * media store that the platform asks when a picture request names a file.
     */
    public DriverSteps camera() {
        // The media store's part when the app hands the camera a file address (targetSdk < 30): the
        // platform asks it to scan the file; this one answers with the file's own address.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.CaptureDefault");
        shadowOf(app.app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        return this;
    }

    /** The device's media store, as far as the platform asks it when a picture request starts. */
    public static final class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The device's notification sound, which the app plays when an office message arrives. */
    public DriverSteps notificationSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.app, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        return this;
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
        app.tap(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
        return item(entry);
    }

    /** Taps the row of a list (drawer, settings, dialog list) that shows the text. */
    public DriverSteps item(String text) throws Exception {
        return press(app.view(text));
    }

    /** A finger on the screen where the view shows (down, then up), as the window hands it to its views. */
    public DriverSteps press(View view) throws Exception {
        settle(700);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        touch(window, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        touch(window, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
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

    /** Touches the view at the given fraction of its width (down, then up), e.g. the right third of a page group's top bar. */
    public DriverSteps pressAt(View view, float fractionOfWidth) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * fractionOfWidth, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * fractionOfWidth, view.getHeight() / 2f);
        app.host.run(1000);
        return this;
    }

    /** Signs the signature pad of the dialog on top with one stroke, then taps OK. */
    public DriverSteps sign() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        SignatureCanvas pad = (SignatureCanvas) dialog.findViewById(uk.co.solravan.android.isysuikit.R.id.message);
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, pad.getWidth() / 2f, pad.getHeight() / 2f);
        touch(pad, MotionEvent.ACTION_UP, pad.getWidth() - 10, 20);
        app.host.run(200);
        app.tap("OK");
        return this;
    }

    /** Types the number into the number dialog on top and confirms it. */
    public DriverSteps number(String value) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(value);
        app.tap("OK");
        return this;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Presses the view for longer than a long press takes. */
    public DriverSteps longPress(View view) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        app.host.runUntil("a long press", 20000, () -> SystemClock.uptimeMillis() - down > 1000);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        app.host.run(300);
        return this;
    }

    /** On the settings screen: a long press on its title and the office's administration code show the admin settings. */
    public DriverSteps adminSettings() throws Exception {
        app.host.run(1000);
        for (View title : Screen.find(app.activity().getWindow().getDecorView(), "Settings"))
            if (title.getId() == R.id.textView15) longPress(title);
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, uk.co.solravan.android.isysutils.utilities.AdministrationCode.generate()).tap("Show");
        return this;
    }

    /** Runs the app until the server has received a message with the label. */
    public String received(String label) throws Exception {
        app.host.runUntil(label + " at the server", 60000, () -> app.host.received().contains(label));
        return app.host.receivedBody(label);
    }
}
