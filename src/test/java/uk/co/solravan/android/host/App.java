package uk.co.solravan.android.host;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysuikit.views.SignatureCanvas;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftDataManager;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.robolectric.Shadows.shadowOf;

/** The app started from its launcher with the host running, and a person's taps and typing. */
public final class App {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Host host = new Host(app);
    public ActivityController<MainActivity> main;
    /** Whether the drawer stands still, is dragged or slides, as it tells its listeners. */
    private int drawerState = DrawerLayout.STATE_IDLE;

    /**
     * Starts the stand-in server, its office settings list changed by the given "Key=value" settings (e.g.
     * "VehicleCheckConstraint=0": no start-of-shift check), then the app from its launcher.
     */
    public App start(String... officeSettings) throws Exception {
        return serve(officeSettings).launch();
    }

    /** Starts the stand-in server on a copy of its sample data, with the office settings changed as in start. */
    public App serve(String... officeSettings) throws Exception {
        host.startServer(app.getString(R.string.connection_url));
        Path file = host.data.resolve("init/01-Settings.xml");
        String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        Files.write(file, xml.replace("</Weighsoft_SettingList>", settingEntries(200, officeSettings) + "</Weighsoft_SettingList>")
                .getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** The entries of an office settings list for the "Key=value" settings, numbered from the id. */
    public static String settingEntries(int firstId, String... settings) {
        StringBuilder entries = new StringBuilder();
        int id = firstId;
        for (String setting : settings) {
            String[] kv = setting.split("=", 2);
            entries.append("<list><id>").append(id++).append("</id><key>").append(kv[0]).append("</key><value>")
                    .append(kv[1]).append("</value><deleted>false</deleted></list>\n");
        }
        return entries.toString();
    }

    /** Launches MainActivity from the launcher intent, as the home screen does. */
    public App launch() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera app, as a device has one, to take the app's picture requests (Intent.resolveActivity asks
        // for the default category), and the media store that the platform asks to scan the picture's file.
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(CAMERA);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(CAMERA, camera);
        // A gallery app, to take the app's requests to pick a picture.
        IntentFilter gallery = new IntentFilter(Intent.ACTION_PICK);
        gallery.addCategory(Intent.CATEGORY_DEFAULT);
        gallery.addDataScheme("content");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(GALLERY);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(GALLERY, gallery);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The device's notification sound, which the app plays when an office message arrives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        drawer().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                drawerState = state;
            }
        });
        host.frame = () -> {
            View screen = activity().getWindow().getDecorView();
            if (screen.getWidth() > 0 && screen.getHeight() > 0)
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        };
        return this;
    }

    private static final ComponentName CAMERA = new ComponentName("com.example.camera", "com.example.camera.Capture");
    private static final ComponentName GALLERY = new ComponentName("com.example.gallery", "com.example.gallery.Pick");

    /**
     * The device's media store, as far as an app targeting API 22 uses it when it asks the camera for a
     * photo in a file: the file is scanned and keeps its own address.
     */
    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The camera app answers the app's latest picture request: a photo (a plain coloured image) is saved where asked. */
    public App takePhoto() throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity()).getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()))
            throw new AssertionError("the app asked for no photo");
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        savePhoto(new File(output.getPath()));
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, null);
        host.run(300);
        return this;
    }

    /** The gallery app answers the app's latest request to pick a picture: a photo of the gallery's own is picked. */
    public App pickPhoto() throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity()).getNextStartedActivityForResult();
        if (request == null || !Intent.ACTION_PICK.equals(request.intent.getAction()))
            throw new AssertionError("the app asked for no picture from the gallery");
        File picked = new File(app.getFilesDir(), "gallery.jpeg");
        savePhoto(picked);
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.run(300);
        return this;
    }

    private static void savePhoto(File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 140, 60));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    public MainActivity activity() {
        return main.get();
    }

    public FleetEyeAndWeighsoftDataManager data() {
        return Weighsoft.data(app);
    }

    public String screen() {
        return Screen.of(activity());
    }

    /** Runs the app until the screen shows the text. */
    public App waitFor(String text) throws Exception {
        host.runUntil("'" + text + "' on screen; it shows:\n" + screen(), 60000, () -> screen().contains(text));
        return this;
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    /** The visible view showing the text, in the dialog on top if one shows, else on the screen. */
    public View view(String text) {
        List<View> found = Screen.find(top(), text);
        if (found.isEmpty()) throw new AssertionError("no '" + text + "' on screen:\n" + screen());
        return found.get(0);
    }

    /** Touches the view (down, then up at its centre) and lets the app react. */
    public App tap(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        host.run(300);
        return this;
    }

    public App tap(String text) throws Exception {
        return tap(view(text));
    }

    /** A finger's path across the window holding the view, from (dx0,dy0) to (dx1,dy1) off the view's centre, held first if asked. */
    public App stroke(View view, float dx0, float dy0, float dx1, float dy1, boolean hold) throws Exception {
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
        if (hold) host.run(2500);
        for (int i = 1; i <= 8; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + dx0 + (dx1 - dx0) * i / 8, y + dy0 + (dy1 - dy0) * i / 8, 0));
        // The finger rests before it lifts, so a drag scrolls without flinging on.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x + dx1, y + dy1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x + dx1, y + dy1, 0));
        host.run(300);
        return this;
    }

    /** A tap on the view's centre through its window, as a finger gives it (lists and gestures see it too). */
    public App touch(View view) throws Exception {
        return stroke(view, 0, 0, 0, 0, false);
    }

    /** A press held on the view's centre until it counts as long. */
    public App longPress(View view) throws Exception {
        return stroke(view, 0, 0, 0, 0, true);
    }

    /** Touches the view at the given fraction of its width (down, then up), e.g. the right third of a page group's top bar. */
    public App pressAt(View view, float fractionOfWidth) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() * fractionOfWidth, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(1000);
        return this;
    }

    /** Opens the drawer with the menu button and touches the entry. */
    public App menu(String entry) throws Exception {
        DrawerLayout drawer = drawer();
        // The drawer may still be open, or sliding shut, behind a dialog that one of its entries showed. It
        // slides with the main looper's clock, which a busy machine moves on more slowly than real time.
        host.runUntil("the drawer at rest", 10000, () -> drawerState == DrawerLayout.STATE_IDLE);
        if (!drawer.isDrawerOpen(Gravity.START)) tap(activity().findViewById(uk.co.solravan.android.isysuikit.R.id.menuButton));
        host.runUntil("the drawer open", 10000, this::drawerOpen);
        touch(view(entry));
        host.runUntil("the drawer closed", 10000, () -> !drawer.isDrawerVisible(Gravity.START));
        host.run(500);
        return this;
    }

    private DrawerLayout drawer() {
        return Screen.first(activity().getWindow().getDecorView(), DrawerLayout.class);
    }

    /** Whether the drawer is open and at rest (a drawer sliding shut still counts as open, and a touch on it drags it). */
    public boolean drawerOpen() {
        return drawerState == DrawerLayout.STATE_IDLE && drawer().isDrawerOpen(Gravity.START);
    }

    /** A signature stroke across the signature pad of the dialog on top. */
    public App sign() throws Exception {
        SignatureCanvas pad = Screen.first(top(), SignatureCanvas.class);
        return stroke(pad, -pad.getWidth() / 3f, -pad.getHeight() / 6f, pad.getWidth() / 3f, pad.getHeight() / 6f, false);
    }

    /** Types into the first edit field of the dialog on top (a number picker's). */
    public App typeInDialog(String text) throws Exception {
        Screen.first(top(), EditText.class).setText(text);
        host.run(100);
        return this;
    }

    /** The visible view whose text starts with the given text, in the dialog on top if one shows. */
    public View row(String start) {
        for (View line : Screen.startingWith(top(), start)) return line;
        throw new AssertionError("no '" + start + "...' on screen:\n" + screen());
    }

    /** Types into the edit field with the id, in the dialog on top if one shows, else on the screen. */
    public App type(int id, String text) throws Exception {
        EditText field = (EditText) top().findViewById(id);
        field.setText(text);
        host.run(100);
        return this;
    }

    /** Picks the entry showing the text in the spinner or list with the id. */
    public App pick(int id, String text) throws Exception {
        AdapterView<?> list = (AdapterView<?>) top().findViewById(id);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (!Screen.find(row, text).isEmpty() || (row instanceof TextView && text.contentEquals(((TextView) row).getText()))) {
                list.setSelection(i);
                host.run(200);
                return this;
            }
        }
        throw new AssertionError("no '" + text + "' to pick");
    }

    /** The text of each entry of the spinner or list with the id. */
    public List<String> entries(int id) {
        AdapterView<?> list = (AdapterView<?>) top().findViewById(id);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            Screen.texts(list.getAdapter().getView(i, null, list), row);
            entries.add(row.toString().trim());
        }
        return entries;
    }

    /** Logs in from the login screen: driver and vehicle, the office code when asked, the disclaimer. */
    public App login(String driver, String vehicle) throws Exception {
        waitFor("Log on");
        pick(R.id.driver, driver).pick(R.id.vehicle, vehicle).tap("Log on");
        if (top().findViewById(uk.co.solravan.android.isysuikit.R.id.codeInput) != null)
            type(uk.co.solravan.android.isysuikit.R.id.codeInput, AdministrationCode.generate()).tap("Log In");
        return tap("Accept");
    }

    public void stop() {
        host.stop();
    }

}
