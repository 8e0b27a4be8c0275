/*
 * Gathers fixes from the fused location provider and decides when to pass them to a communication
 * adapter and an IPC listener. The constructor loads thresholds from shared preferences, builds
 * the calculators and starts connecting. onConnected then seeds the position and requests updates.
 * Each accurate enough fix goes through setCurrentLocation, which sets the moving flag and may
 * raise a distance or direction trigger. run adds the time trigger and sends the report. The
 * callbacks and run share the trigger flag, the event code and both locations, which are volatile.
 */
package uk.co.solravan.android.trackingservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysutils.utilities.UnitConversions;
import uk.co.solravan.android.trackingservice.communicationAdaptors.CommunicationAdapter;

public class Tracker implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, Runnable {

    /**
     * When set, run reports the current fix without waiting for a trigger, then clears the flag.
     */
    public boolean force=false;
    /**
     * Compared with the fix speed after UnitConversions has converted it. A value of -1 turns
     * motion detection off, so the vehicle always counts as stationary.
     */
    public int movingSpeedThreshold;
    /**
     * The four fields below, together with directionThresholdMoving, are copied into the
     * calculators only once, at construction. Later changes, including those made by calling
     * restoreParameters again, only alter the values logged in run.
     */
    public int timeThresholdMoving;
    public int timeThresholdStationary;
    public int distanceThresholdMoving;
    public int distanceThresholdStationary;
    public int directionThresholdMoving;
    /**
     * In seconds. createLocationRequest multiplies it by 1000 to get milliseconds.
     */
    private int gpsPollInterval;
    /**
     * Used as the smallest displacement for location updates. onLocationChanged also uses it to
     * derive its accuracy cutoff.
     */
    private int internalDisplacement;
    private int priorityMode;
    private long vehicleID;
    private GoogleApiClient apiClient;
    private boolean apiConnected=false;
    /**
     * The latest fix that passed the accuracy filter.
     */
    private volatile Location currentLocation;
    /**
     * The position at the last report. It is the baseline for the distance and bearing checks.
     */
    private volatile Location lastLocation;
    private boolean moving=false;
    /**
     * Stays -1 until the first report. The first call to each time calculator skips the
     * comparison, so this value is never subtracted.
     */
    private long lastReportTime=-1;
    /**
     * Set by setCurrentLocation or by the time check in run. Cleared only after a report is
     * actually sent.
     */
    private volatile boolean timeForUpdate=false;
    private volatile EventCodes latestEventCode =EventCodes.NONE;

    private List<TimeBasedThreshold> timeThresholdCalculators;
    private List<DistanceBasedThreshold> distanceThresholdCalculators;
    private DirectionBasedThreshold directionThresholdCalculator;

    /**
     * Starts false and changes only when a report is sent. The direction check therefore needs the
     * vehicle to have been moving at the last report.
     */
    private boolean wasMovingBefore=moving;

    private CommunicationAdapter communicationAdapter;

    private IPCTrackingListener trackingListener;
    private Context context;
    private String defaultSharedPreferencesFileName;

    /**
     * The order of steps matters. The defaults must exist before restoreParameters, which uses
     * them as fallbacks. The context and file name must be set before it reads anything. The
     * calculators are built from the restored values, and connect comes last, once the fields the
     * callbacks use are set.
     */
    public Tracker(long vehicleID, String defaultSharedPreferencesFileName, Context context, CommunicationAdapter communicationAdapter) {

        this.movingSpeedThreshold = 10;
        this.timeThresholdMoving = 8;
        this.timeThresholdStationary =10;
        this.distanceThresholdMoving = 1000;
        this.distanceThresholdStationary = 100;
        this.directionThresholdMoving = 30;
        this.gpsPollInterval = 5;
        this.internalDisplacement = 10;
        this.priorityMode = LocationRequest.PRIORITY_HIGH_ACCURACY;

        this.context=context;
        this.defaultSharedPreferencesFileName=defaultSharedPreferencesFileName;
        this.restoreParameters();

        this.communicationAdapter = communicationAdapter;

        this.vehicleID=vehicleID;
        buildGoogleApiClient(context);

        prepareThresholdCalculators();

        apiClient.connect();
    }

    /**
     * Registers this object for both connection and failure callbacks and adds the location
     * services API.
     */
    protected synchronized void buildGoogleApiClient(Context context) {
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * The interval and the fastest interval are both the poll rate in milliseconds, for example 5
     * s gives 5000 ms. Fixes that moved less than internalDisplacement are not delivered.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(gpsPollInterval * 1000);
        mLocationRequest.setFastestInterval(gpsPollInterval * 1000);
        mLocationRequest.setSmallestDisplacement(internalDisplacement);
        mLocationRequest.setPriority(priorityMode);
        return mLocationRequest;
    }

    /**
     * Each value is stored as a string and parsed. If a key is absent, its current value is kept.
     * A stored string that is not a number throws NumberFormatException and leaves the later
     * fields unchanged. MODE_MULTI_PROCESS reloads values that another process has written.
     */
    public void restoreParameters() {
        Log.i("Tracker", "Refreshing tracking parameters...");
        SharedPreferences sharedPrefs = context.getSharedPreferences(defaultSharedPreferencesFileName, Context.MODE_MULTI_PROCESS);

        movingSpeedThreshold = Integer.parseInt(sharedPrefs.getString("prefTrackingMovingSpeedThreshold", movingSpeedThreshold+""));
        Log.i("Tracker","Moving speed threshold: "+movingSpeedThreshold);
        timeThresholdMoving = Integer.parseInt(sharedPrefs.getString("prefTrackingTimeThresholdMoving", timeThresholdMoving+""));
        Log.i("Tracker","Time threshold when moving: "+timeThresholdMoving);
        timeThresholdStationary = Integer.parseInt(sharedPrefs.getString("prefTrackingTimeThresholdStationary", timeThresholdStationary+""));
        Log.i("Tracker","Time threshold when stationary: "+timeThresholdStationary);
        distanceThresholdMoving= Integer.parseInt(sharedPrefs.getString("prefTrackingDistanceThresholdMoving", distanceThresholdMoving+""));
        Log.i("Tracker","Distance threshold when moving: "+distanceThresholdMoving);
        distanceThresholdStationary = Integer.parseInt(sharedPrefs.getString("prefTrackingDistanceThresholdStationary", distanceThresholdStationary+""));
        Log.i("Tracker","Distance threshold when stationary: "+distanceThresholdStationary);
        directionThresholdMoving= Integer.parseInt(sharedPrefs.getString("prefTrackingDirectionThresholdMoving", directionThresholdMoving+""));
        Log.i("Tracker","Direction threshold when moving: "+directionThresholdMoving);

        gpsPollInterval = Integer.parseInt(sharedPrefs.getString("prefTrackingInternalGpsPollRate", gpsPollInterval+""));
        Log.i("Tracker","Internal GPS poll interval: "+gpsPollInterval);
        internalDisplacement = Integer.parseInt(sharedPrefs.getString("prefTrackingGpsDeadZone", internalDisplacement+""));
        Log.i("Tracker","GPS dead zone: "+internalDisplacement);
        priorityMode = Integer.parseInt(sharedPrefs.getString("prefTrackingPriorityMode", priorityMode+""));
        Log.i("Tracker","Priority Mode: "+priorityMode);

    }

    /**
     * The moving flag is updated first, because the gated calculators read it. For example, with a
     * threshold of 10, a converted speed of 12 counts as moving and 9.5 does not. The distance
     * checks run first and return on a hit, so DISTANCE_THRESHOLD wins over DIRECTION_THRESHOLD
     * for the same fix.
     */
    private void setCurrentLocation(Location currentLocation)
    {
        this.currentLocation=currentLocation;

        // Update vehicle motion state
        moving = movingSpeedThreshold != -1 && UnitConversions.convertToKphFromMps(currentLocation.getSpeed()) >= movingSpeedThreshold;

        Log.v("Tracker",moving?"Vehicle is moving.":"Vehicle is stationary");

        // lastLocation holds the last reported position, not the previous fix. With none yet (no
        // last known location at connect), this first fix is the baseline, as onConnected seeds it.
        if (lastLocation == null) lastLocation = currentLocation;
        // The two distance calculators are gated on moving and not moving, so at most one of them
        // can fire for a given fix.
        for (DistanceBasedThreshold distanceThresholdCalculator: distanceThresholdCalculators)
        {
            if (distanceThresholdCalculator.shouldReportLocationNow(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude())))
            {
                latestEventCode =EventCodes.DISTANCE_THRESHOLD;
                timeForUpdate=true;
                return;
            }
        }

        // Requires the vehicle to be moving now, through the override, and to have been moving at
        // the last report. getBearing is boxed to Float here.
        if (wasMovingBefore && directionThresholdCalculator.shouldReportLocationNow(lastLocation.getBearing(), this.currentLocation.getBearing()))
        {
            latestEventCode =EventCodes.DIRECTION_THRESHOLD;
            timeForUpdate=true;
        }

    }

    /**
     * Sends a heartbeat and, if one is due, a report. It sends error 0 while disconnected and
     * error 1 when connected but with no fix yet. Before any report it sends the string "." to the
     * listener.
     */
    @Override
    public void run() {
        Log.v("Tracker", "********************* -- REPORT LOCATION? -- ********************");


        // nanoTime is monotonic and uses the same nanosecond scale as the time limits.
        long currentTime=System.nanoTime();

        if (!apiConnected) {
            if (trackingListener != null) {
                try {
                    trackingListener.onTrackingError(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            if (trackingListener != null) {
                try {
                    trackingListener.onTrackingReportNoLatLng(".");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // This check is skipped while a distance or direction trigger is pending, or when
            // force is set, so the pending event code is not replaced by TIME_THRESHOLD.
            if (!timeForUpdate && !force) {
                // Because of the motion gate, a calculator whose state does not hold never calls
                // super, and its first-call flag stays unused. Each one therefore fires at once on
                // the first run that finds the vehicle in its state.
                for (TimeBasedThreshold thresholdCalculator : timeThresholdCalculators) {
                    if (thresholdCalculator.shouldReportLocationNow(lastReportTime, currentTime)) {
                        latestEventCode = EventCodes.TIME_THRESHOLD;
                        timeForUpdate = true;
                        break;
                    }
                }
            }

            // A pending trigger stays set here, so the report goes out on the first run after a
            // fix arrives.
            if (currentLocation==null)
            {
                if (trackingListener!=null)
                {
                    try {
                        trackingListener.onTrackingError(1);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                if (timeForUpdate || force) {
                    // The reported fix becomes the new baseline for the distance and bearing
                    // checks.
                    lastLocation = currentLocation;
                    lastReportTime=currentTime;

                    if (trackingListener != null) {
                        try {
                            // Sends the thresholds in force as text, before the location report.
                            trackingListener.onTrackingReportNoLatLng("[mst: " + movingSpeedThreshold + ",ttm: " + timeThresholdMoving + ",tts: " + timeThresholdStationary + ",dtm: " + distanceThresholdMoving + ",dts: " + distanceThresholdStationary + ",dir: " + directionThresholdMoving + ",gpi: "+gpsPollInterval+"]");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    wasMovingBefore=moving;

                    // The listener is passed through as it is, even when it is null.
                    communicationAdapter.reportLocation(moving, vehicleID, currentLocation, latestEventCode, trackingListener);

                    // These flags are cleared only after reportLocation returns. If it throws, the
                    // trigger stays pending for the next run.
                    timeForUpdate = false;
                    force = false;
                }
            }

        }
    }

    /**
     * Each step catches and logs its own exception, so the adapter is still stopped if removing
     * updates or disconnecting fails.
     */
    public void stop()
    {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Updates are removed regardless of connection state; disconnect is only attempted when
        // connected or still connecting.
        if (apiConnected || apiClient.isConnecting()) {
            try {
                apiClient.disconnect();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        communicationAdapter.stop();
    }

    /**
     * Times are converted from seconds to nanoseconds. The cast to long comes before the
     * multiplication, so for example 8 s becomes 8,000,000,000, which is larger than an int can
     * hold. Each anonymous subclass reads the enclosing moving flag at call time.
     */
    private void prepareThresholdCalculators()
    {
        timeThresholdCalculators=new ArrayList<>();

        timeThresholdCalculators.add(
                new TimeBasedThreshold((long)timeThresholdMoving *1000000000L)
                {
                    @Override
                    public boolean shouldReportLocationNow(Long last, Long current) {
                        return moving && super.shouldReportLocationNow(last, current);
                    }
                }
        );


        timeThresholdCalculators.add(
                new TimeBasedThreshold((long)timeThresholdStationary *1000000000L)
                {
                    @Override
                    public boolean shouldReportLocationNow(Long last, Long current) {
                        return !moving && super.shouldReportLocationNow(last, current);
                    }
                }
        );

        distanceThresholdCalculators = new ArrayList<>();

        distanceThresholdCalculators.add(
                new DistanceBasedThreshold(distanceThresholdMoving)
                {
                    @Override
                    public boolean shouldReportLocationNow(LatLng last, LatLng current) {
                        return moving && super.shouldReportLocationNow(last, current);
                    }
                }
        );

        distanceThresholdCalculators.add(
                new DistanceBasedThreshold(distanceThresholdStationary)
                {
                    @Override
                    public boolean shouldReportLocationNow(LatLng last, LatLng current) {

                        return !moving && super.shouldReportLocationNow(last, current);
                    }
                }
        );

        directionThresholdCalculator= new DirectionBasedThreshold(directionThresholdMoving)

            {
                @Override
                public boolean shouldReportLocationNow(Float last, Float current) {

                    return moving && super.shouldReportLocationNow(last, current);
                }
            }

                ;

    }

    /**
     * Passing null stops the calls made directly from this class. reportLocation still receives
     * the value.
     */
    public void setTrackingListener(IPCTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    /**
     * getLastLocation can return null when no fix is known. lastLocation is seeded only if it is
     * unset, so after a reconnect the last reported baseline is kept. Location updates begin only
     * after this callback.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.v("Tracker", "Tracking APIs Connected...");
        apiConnected=true;

        currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        if (lastLocation==null)
        {
            lastLocation=currentLocation;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                apiClient, createLocationRequest(), this);

    }

    /**
     * While this flag is false, every run sends error 0 and reports nothing.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Log.v("Tracker", "Tracking APIs Susended...");
        apiConnected=false;
    }

    /**
     * Notifies the listener straight away with error 0, without waiting for the next run.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.v("Tracker", "Tracking APIs failed...");
        apiConnected=false;

        if (trackingListener != null) {
            try {
                trackingListener.onTrackingError(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fixes without an accuracy value are dropped. The cutoff is 10 + 3.5 × displacement metres.
     * For example, a displacement of 10 gives 45 m, so a fix reported at 50 m accuracy is ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location.hasAccuracy())
        {
            double accuracyThresholdMeters=10.0+(internalDisplacement*3.5);

            if (location.getAccuracy()>accuracyThresholdMeters)
            {
                return;
            }
            setCurrentLocation(location);
        }

    }




}
