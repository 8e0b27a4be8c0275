/*
 * Shows a live tracking diagnostics screen: a map with the vehicle marker and its route, and a
 * scrolling console of tracking report text. A preloader rebuilds the static route from stored
 * tracking reports before the screen opens. onStart binds the tracking service on a worker thread
 * and registers the IPC listener once bound, and onStop removes the listener and unbinds. Each
 * report with a position is appended to the route and redraws the map on the UI thread, and every
 * report's detail is appended to the console. The started and binding flags are guarded by the
 * activity's lock, so a bind that finishes after onStop undoes itself instead of leaving the
 * listener registered.
 */
package uk.co.solravan.android.weighsoft.places.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.TrackingReport;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.splashLoader.IAsyncLoadPublisher;
import uk.co.solravan.android.isysutils.splashLoader.LoadingProgress;
import uk.co.solravan.android.trackingservice.IPCTrackingListener;
import uk.co.solravan.android.trackingservice.TrackingServiceConnection;
import uk.co.solravan.android.trackingservice.TrackingServiceHelper;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class TrackingDiagnosticsActivity extends Activity implements OnMapReadyCallback {

    private TextView console;
    private TrackingServiceConnection trackingServiceConnection;
    // Guarded by the activity lock: started tracks onStart/onStop, binding marks a bind in progress.
    private boolean started;
    private boolean binding;
    /**
     * Callbacks arrive from the tracking service over IPC, off the UI thread. Map state is
     * therefore only touched inside runOnUiThread, while console text goes through postToConsole,
     * which posts its own view update.
     */
    private final IPCTrackingListener.Stub trackingListener = new IPCTrackingListener.Stub() {

        @Override
        public void onTrackingError(int errorCode) throws RemoteException {

        }

        @Override
        public void onTrackingReport(String detail, double lat, double lon) throws RemoteException {
            final LatLng position = new LatLng(lat, lon);
            // currentPosition and route are changed on the UI thread before setMap redraws, so a
            // redraw never sees a half-applied report. If the map is not ready yet, the point is
            // still kept in route for onMapReady.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentPosition = position;
                    route.add(position);
                    setMap.run();
                }
            });
            postToConsole(detail);
        }

        @Override
        public void onTrackingReportNoLatLng(String detail) throws RemoteException {
            postToConsole(detail);
        }

    };
    /**
     * Holds the whole console history; each report is appended without a separator, and the full
     * string is set on the TextView every time.
     */
    private volatile String consoleText = "";
    /**
     * Static so the preloader can fill it before any activity instance exists; all instances share
     * it, and onPreload replaces the list rather than clearing it.
     */
    private static ArrayList<LatLng> route = new ArrayList<>();
    private ScrollView scrollView;
    private Bitmap lorry;
    private LatLng currentPosition;

    public static AsyncLoadable getPreloader()
    {
        return new AsyncLoadable() {

            private IAsyncLoadPublisher publisher;

            @Override
            public void setProgressPublisher(IAsyncLoadPublisher publisher) {
                this.publisher = publisher;
            }

            @Override
            public void removeProgressPublisher() {
                publisher = null;
            }

            // Progress starts at 20, and each report adds the integer share of the remaining 80.
            // With 3 reports the steps are 26 (46, 72, 98), while with 200 reports the step is 0
            // and progress stays at 20. A null or empty query leaves the route empty, and
            // returning null reports no error to the loader.
            @Override
            public RemoteError onPreload(Context context) {
                int progressMarker = 20;
                publisher.publishProgress(new LoadingProgress(progressMarker,"Restoring previous tracking data..."));

                TrackingDiagnosticsActivity.route = new ArrayList<LatLng>();
                List<TrackingReport> trackingReports = Weighsoft.data(context).queryTrackingReportsBackToEarliestTime();
                if (trackingReports != null && trackingReports.size()>=1) {
                    int progressMarkerIntervals = (int)(80d/(float)trackingReports.size());
                    for (TrackingReport trackingReport : trackingReports) {
                        TrackingDiagnosticsActivity.route.add(new LatLng(trackingReport.getLatitude(), trackingReport.getLongitude()));
                        publisher.publishProgress(new LoadingProgress(progressMarker+=progressMarkerIntervals, "Building route at time index: "+trackingReport.getTimestamp()));
                    }
                }
                return null;
            }
        };
    }
    /**
     * Screen density read in onMapReady; adjustImage relies on it being set first.
     */
    private int mDpi = 0;
    private GoogleMap map;

    /**
     * Reports are appended in call order, and the view update is posted to the console. The scroll
     * is posted again so it runs after the new text has been laid out, which lets getBottom
     * include the added lines.
     */
    private void postToConsole(final String report) {
        consoleText+=report;
        console.post(new Runnable() {
            @Override
            public void run() {
                console.setText(consoleText);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, console.getBottom());
                    }
                });
            }
        });
    }

    /**
     * Synchronized with onStart and the bind thread. If a bind is still running, the connection is
     * left alone; that thread sees started is false and unbinds itself.
     */
    @Override
    protected synchronized void onStop() {
        super.onStop();
        started = false;
        if (trackingServiceConnection != null && !binding)
        {
            trackingServiceConnection.removeTrackingListener();
            TrackingServiceHelper.unbind(trackingServiceConnection);
            trackingServiceConnection = null;
        }

    }

    @Override
    protected synchronized void onStart() {
        super.onStart();
        started = true;
        if (trackingServiceConnection == null && !binding)
        {
            binding = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    trackingServiceConnection = TrackingServiceHelper.bind(
                            getApplicationContext(),
                            ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName(),
                            getResources().getString(R.string.connection_url));
                    waitForService(-1);
                    synchronized (TrackingDiagnosticsActivity.this) {
                        binding = false;
                        if (started)
                            addListener();
                        else {
                            TrackingServiceHelper.unbind(trackingServiceConnection);
                            trackingServiceConnection = null;
                        }
                    }
                }
            }).start();
        }
        else if (!binding)
        {
            addListener();
        }
    }

    /**
     * Any failure to register is shown in the console instead of being thrown into the lifecycle
     * callback or the bind thread.
     */
    private void addListener()
    {
        try {
            trackingServiceConnection.addTrackingListener(trackingListener);
        } catch (Exception e) {
            postToConsole(e.getMessage());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_diagnostics);
        console = (TextView)findViewById(R.id.console);

        MapFragment mapFragment= (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        scrollView = (ScrollView) findViewById(R.id.scrollView2);
        scrollView.setSmoothScrollingEnabled(true);
    }

    /**
     * The lorry icon is scaled once the map is ready. When reports were preloaded but none has
     * arrived yet, the last stored point becomes the vehicle position so the restored route shows
     * at once.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mDpi = getResources().getDisplayMetrics().densityDpi;
        Bitmap orig = BitmapFactory.decodeResource(getResources(),uk.co.solravan.android.isysuikit.R.drawable.lorry_green_256);
        lorry = adjustImage(orig);

        map = googleMap;
        // Composite the route line stuff
        if (route.size()>0) {
            if (currentPosition==null)
                currentPosition = route.get(route.size()-1);
            runOnUiThread(setMap);
        }
          }

    /**
     * Issues two camera animations in turn: first to zoom 13 at the position, then to a
     * north-facing view at zoom 17 tilted 70 degrees. Does nothing for a null position.
     */
    private void zoomToPosition(LatLng currentPosition) {
        if (currentPosition!=null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 13));
            // Sets the center of the map to LatLng
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(currentPosition)      // Sets the center of the map to the vehicle position
                    .zoom(17)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera to north
                    .tilt(70)                   // Sets the tilt of the camera to 70 degrees
                    .build();                   // Creates a CameraPosition from the builder
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Redraws from scratch: the map is cleared, then the marker, the full polyline and the camera
     * are rebuilt. map stays null until onMapReady, so earlier reports only grow the route.
     */
    private final Runnable setMap = new Runnable() {
        @Override
        public void run() {
            if (map!=null) {
                map.clear();
                showVehicleIcon(currentPosition);
                showRoute(route);
                zoomToPosition(currentPosition);
            }
        }
    };
    private void showVehicleIcon(LatLng currentPosition) {
        map.addMarker(new MarkerOptions()
                .position(currentPosition)
                .title("Vehicle")
                .snippet(this.currentPosition.latitude+", "+this.currentPosition.longitude)
                .icon(BitmapDescriptorFactory.fromBitmap(lorry)));
    }
    private void showRoute(List<LatLng> route)
    {
        PolylineOptions polyLineOptions = new PolylineOptions();
        polyLineOptions.addAll(route);
        polyLineOptions.width(6);
        polyLineOptions.color(Color.BLUE);
        map.addPolyline(polyLineOptions);

    }
    /**
     * Scales the bitmap to the screen density, rounding to the nearest pixel, then takes a fifth.
     * A 256 px image at density 160 on a 480 dpi screen gets a width of (256*480 + 80)/160 = 768,
     * then 153 px. At equal densities the result is just 256/5 = 51 px.
     */
    private Bitmap adjustImage(Bitmap orig) {
        int nh;
        int nw;
        Bitmap getBitmap;
        if(orig.getDensity() == mDpi) {
            getBitmap =  Bitmap.createScaledBitmap(orig,
                    orig.getWidth()/5, orig.getHeight()/5, true);
        }
        else {
            nw =((orig.getWidth() * mDpi) + (orig.getDensity()/2))/ orig.getDensity();
            nh = ((orig.getHeight() * mDpi)+ (orig.getDensity()/2)) / orig.getDensity();
            getBitmap =  Bitmap.createScaledBitmap(orig, nw/5, nh/5, true);
            getBitmap.setDensity(mDpi);
        }
        return getBitmap;
    }


    /**
     * Polls the connection every 250 ms, with four polls per second of timeout, and returns true
     * once bound. It returns false on interrupt or timeout, and a timeout of 0 returns false at
     * once. A negative timeout never moves the counter past 1, so the loop runs until the
     * connection is bound or the thread is interrupted, and only the first poll prints a tick.
     */
    private boolean waitForService(int timeoutSeconds) {
        postToConsole("Waiting for tracking service connection...");
        int timeSpent = 0;
        while (timeSpent<Math.abs(timeoutSeconds)*4) {
            if (trackingServiceConnection!=null &&trackingServiceConnection.isBound())
                return true;
            try {
                Thread.sleep(250);
                if (timeSpent%4==0)
                    postToConsole(".."+timeSpent+"..");
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
            // A negative timeout keeps waiting until the service is bound
            if (timeoutSeconds>-1)
                timeSpent++;
            else
                timeSpent = 1;
        }
        return false;
    }

}
