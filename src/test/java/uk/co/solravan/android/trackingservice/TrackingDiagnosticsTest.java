/*
 * Takes a tracked session through to the tracking diagnostics screen. Tracking is turned on, a
 * driver logs in, and two fixes about 150 m apart are each awaited as stored reports. The settings
 * page is unlocked with the generated administration code and the diagnostics entry is opened from
 * its list. The map's first polyline must hold both points in order, and a third fix must appear
 * on the console and be appended to the route.
 */
package uk.co.solravan.android.trackingservice;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.TrackingSteps;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;

// Bitmaps decoded as a device decodes them (the screen scales its icon by the bitmap's density).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TrackingDiagnosticsTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void openedFromSettingsItShowsTheRouteSoFarOnTheMapAndNewReportsOnTheConsole() throws Exception {
        // trackingOn is given 60 here, where the tracking test gives it 2.
        TrackingSteps.trackingOn(app, 60);
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        TrackingSteps.fix(app, 51.5, -0.12, 0, 0);
        reports(1);
        // 0.00135 degrees of latitude north of the first fix, about 150 m.
        TrackingSteps.fix(app, 51.50135, -0.12, 0, 0);
        reports(2);

        app.menu("Settings").waitFor("Device ID");
        // The long press opens the code prompt that is typed into on the next line.
        app.longPress(app.activity().findViewById(R.id.textView15));
        app.type(uk.co.solravan.android.isysuikit.R.id.codeInput, AdministrationCode.generate()).tap("Show");
        ((ListView) app.activity().findViewById(android.R.id.list)).setSelection(app.entries(android.R.id.list).indexOf("Tracking diagnostics"));
        app.host.run(300);
        app.touch(app.view("Tracking diagnostics"));
        Activity diagnostics = TrackingSteps.startedActivity(app);
        MapView map = (MapView) diagnostics.findViewById(R.id.map);
        // route returns an empty list until a polyline is drawn, so this polls safely while the
        // map fills.
        app.host.runUntil("the route on the map", 10000, () -> route(map).size() == 2);
        assertEquals(Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.50135, -0.12)), route(map));

        TrackingSteps.fix(app, 51.5027, -0.12, 0, 0);
        TextView console = (TextView) diagnostics.findViewById(R.id.console);
        app.host.runUntil("the report on the console", 10000, () -> console.getText().toString().contains("latitude=51.5027"));
        // Index 2 is the third point, so the new fix was added after the two earlier ones rather
        // than replacing them.
        assertEquals(new LatLng(51.5027, -0.12), route(map).get(2));
    }

    private void reports(int count) throws Exception {
        // Polls the stored reports queried with 1L until there are exactly count of them, for up
        // to 15000 ms.
        app.host.runUntil(count + " reports", 15000, () -> app.data().queryTrackingReportsBackToEarliestTime(1L).size() == count);
    }

    private static List<LatLng> route(MapView map) {
        // With no polyline yet it gives an empty list, which keeps the size checks from throwing.
        return map.getMap().getPolylines().isEmpty() ? Arrays.<LatLng>asList() : map.getMap().getPolylines().get(0).getPoints();
    }
}
