/*
 * Robolectric tests for BrilabexActivity and the BrilabexService it brings up. Both tests set up
 * through runEngine, which builds and sets up the activity, sizes the SurfaceView at the top of
 * its content to 480 by 800, and waits for the service to report it is running. One test then
 * destroys the activity and checks that the service is gone and that an onDestroy broadcast went
 * out. The other calls the service's private sendOnEvent from a separate thread and checks the
 * toast that follows.
 */
package uk.co.solravan.android.isysutils.mapping;

import android.app.Application;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.brilabex.drive.BrilabexService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import uk.co.solravan.android.host.Host;
import uk.co.solravan.android.host.NavigationSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrilabexActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application that the activity uses, so host.service finds the service this
     * activity starts; it is stopped in down after every test.
     */
    private final Host host = new Host(app);

    @After
    public void down() {
        host.stop();
    }

    private ActivityController<BrilabexActivity> runEngine() throws Exception {
        NavigationSteps.driveFolder();
        ActivityController<BrilabexActivity> screen = Robolectric.buildActivity(BrilabexActivity.class, new Intent(app, BrilabexActivity.class)).setup();
        // The cast takes the first child of the content frame to be a SurfaceView; any other first
        // child throws ClassCastException here.
        NavigationSteps.showSurface((SurfaceView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0), 480, 800);
        BrilabexService service = host.service(BrilabexService.class);
        // Polls isRunning for up to 5000 ms; "the engine" is the label runUntil uses for what it
        // is waiting on.
        host.runUntil("the engine", 5000, service::isRunning);
        return screen;
    }

    @Test
    public void theEmbeddedScreenRunsTheEngineOnItsSurfaceAndClosingItEndsTheService() throws Exception {
        ActivityController<BrilabexActivity> screen = runEngine();

        screen.pause().stop().destroy();
        // Gives the host 200 ms after destroy before checking that the service has gone.
        host.run(200);
        assertNull(host.service(BrilabexService.class));
        // Searches every intent the application broadcast during the test, so an onDestroy sent at
        // any point since setup counts.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.brilabex.intent.action.onDestroy".equals(i.getAction())));
    }

    @Test
    public void anUnlistedEventOnTheEnginesOwnThreadShowsAsAToast() throws Exception {
        ActivityController<BrilabexActivity> screen = runEngine();
        BrilabexService service = host.service(BrilabexService.class);
        // The engine hands its events to the service on a thread of its own.
        Method event = BrilabexService.class.getDeclaredMethod("sendOnEvent", int.class, String.class);
        // setAccessible is needed because sendOnEvent is not public.
        event.setAccessible(true);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread engine = new Thread(() -> {
            try {
                event.invoke(service, 1234, null);
            } catch (Throwable e) {
                // invoke wraps anything the method throws in InvocationTargetException, so
                // getCause keeps the method's own exception; assertNull below then fails with it.
                failure.set(e.getCause());
            }
        });
        engine.start();
        // join makes sure the event has been handed over before the host runs for 200 ms, the time
        // given for the toast to show.
        engine.join();
        host.run(200);
        assertNull(failure.get());
        // Event number 1234 with a null string is expected to come out as the text "event number:
        // 1234".
        assertEquals("event number: 1234", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }
}
