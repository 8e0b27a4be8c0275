package uk.co.solravan.android.host;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Activity;
import android.content.ComponentName;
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

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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

    /** Starts the stand-in server, then the app from its launcher. */
    public App start() throws Exception {
        host.startServer(app.getString(R.string.connection_url));
        return launch();
    }

    /** Launches MainActivity from the launcher intent, as the home screen does. */
    public App launch() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera app, as a device has one, to take the app's picture requests.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(CAMERA);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(CAMERA, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        host.frame = () -> {
            View screen = activity().getWindow().getDecorView();
            if (screen.getWidth() > 0 && screen.getHeight() > 0)
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        };
        return this;
    }

    private static final ComponentName CAMERA = new ComponentName("com.example.camera", "com.example.camera.Capture");

    /** The camera app answers the app's latest picture request: a photo (a plain coloured image) is saved where asked. */
    public App takePhoto() throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity()).getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()))
            throw new AssertionError("the app asked for no photo");
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 140, 60));
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, null);
        host.run(300);
        return this;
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
