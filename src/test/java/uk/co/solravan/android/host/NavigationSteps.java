package uk.co.solravan.android.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for the navigation module: an SD card with the navigation data on it,
 * and a display that creates a shown surface.
 */
public final class NavigationSteps {
    private NavigationSteps() {
    }

    /** Mounts the SD card and puts the navigation data folder (Drive/Android) with these settings.ini lines on it. */
    public static File driveFolder(String... settings) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File drive = new File(Environment.getExternalStorageDirectory(), "Drive/Android");
        drive.mkdirs();
        Files.write(new File(drive, "settings.ini").toPath(), Arrays.asList(settings));
        return drive;
    }

    /** Launches the activity from its manifest entry, as an explicit intent does. */
    public static <A extends Activity> A launch(Class<A> activity) {
        return Robolectric.buildActivity(activity, new Intent(RuntimeEnvironment.getApplication(), activity)).setup().get();
    }

    /** What a device's display does for a shown surface view: creates its surface, then reports its size. */
    public static void showSurface(SurfaceView view, int width, int height) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback each : new ArrayList<>(holder.getCallbacks())) each.surfaceCreated(holder);
        for (SurfaceHolder.Callback each : new ArrayList<>(holder.getCallbacks())) each.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }
}
