package uk.co.solravan.android.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for the navigation module (issue 14): an SD card with the navigation data on it,
 * a service's own binder for clients in its process, and a display that creates a shown surface.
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

    /** Launches an activity that starts the service in onCreate and binds to it when resumed. */
    public static <A extends Activity> A launch(Host host, Class<A> activity, Class<? extends Service> service) throws Exception {
        ActivityController<A> screen = Robolectric.buildActivity(activity).create();
        host.runUntil("the service to start", 5000, () -> host.service(service) != null);
        localBinder(host, service);
        return screen.start().postCreate(null).resume().visible().get();
    }

    /**
     * Within one process a device hands bindService callers the very binder the service returned (Host
     * hands a stand-in binder, which a service's own Binder class can't be cast from). The service must
     * have been started already.
     */
    public static void localBinder(Host host, Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, type);
        Intent intent = new Intent().setComponent(name);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, host.service(type).onBind(intent));
    }

    /** What a device's display does for a shown surface view: creates its surface, then reports its size. */
    public static void showSurface(SurfaceView view, int width, int height) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback each : new ArrayList<>(holder.getCallbacks())) each.surfaceCreated(holder);
        for (SurfaceHolder.Callback each : new ArrayList<>(holder.getCallbacks())) each.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }
}
