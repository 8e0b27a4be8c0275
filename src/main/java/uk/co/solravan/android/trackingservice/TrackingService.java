package uk.co.solravan.android.trackingservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import uk.co.solravan.android.trackingservice.communicationAdaptors.MQBridgeCommunication;
import uk.co.solravan.android.trackingservice.runtime.BootReceiver;

/**
 * Tracker service which should be bound to within an activity.
 * This will allow the initialization of reporting in a background thread where it is safe for
 * tracking events to continue even when the activity is paused or destroyed.
 *
 * If tracking starts frequently during a session, then the service can be started without
 * sticking around indefinitely by typical invocation of service with stopSelf
 */
public class TrackingService extends Service {

    // Strict mode
    static {
        // Debug builds only: penaltyDeath kills the process on the first leaked SQLite cursor or
        // unclosed Closeable, so such leaks show up as crashes during development.
        if (BuildConfig.BUILD_TYPE.equals("debug")){
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
    }

    private static String TAG = "Tracking Service"; private boolean trackingInProgress = false;
    private TrackingServerImpl instance; private boolean initialized = false;
    private Tracker tracker; private ScheduledExecutorService trackingExecutor;
    private String defaultSharedPreferencesFileName = "";
    private String connectionURL; // Connection url / keep alive status - may or may not be set
    public long minimumTimeBetweenMessages = 5; // Default to 5 seconds
    /**
     * Static, so the count is per process. It goes up on onBind and onRebind and down on onUnbind.
     * The system calls onBind only for the first client of a given intent and reuses the returned
     * binder for later ones.
     */
    private static int bindCount = 0;

    /**
     * Set the name of the shared preferences file and record it with the boot receiver
     * @param defaultSharedPreferencesFileName
     */
    public void setDefaultSharedPreferencesFileName(String defaultSharedPreferencesFileName) {
        this.defaultSharedPreferencesFileName = defaultSharedPreferencesFileName;
        BootReceiver.setDefaultSharedPreferencesFileName(defaultSharedPreferencesFileName, getApplicationContext());
    }

    /**
     * Retain service regardless even if there are no active connections
     * @param intent Intent with any custom extra info - null OK (may be rebinding)
     * @param startId Id of start request
     * @return START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before the extras are read so that instance exists when the boot path below calls
        // startTracking.
        lazyInitializer();

        // Pull out any custom parameters
        if(intent != null){
            try {
                String fileName = intent.getStringExtra("defaultSharedPreferencesFileName");
                setDefaultSharedPreferencesFileName(fileName != null ? fileName : "");
                this.connectionURL = intent.getStringExtra("connection_url");
            } catch (Exception forgotProvideDefaultSharedPrefsFileName) {
                // If no name is passed, then just default to empty string,
                // and reset the name if it has previously been set
                setDefaultSharedPreferencesFileName("");
            }

            // If the tracking service was started from the boot receiver AND if a previous session
            // of the tracking service wanted to have tracking (now dead) on, then call start
            // tracking
            if (
                    intent.getBooleanExtra("started_from_boot_receiver", false)
                    && intent.getBooleanExtra("tracking_on", false)) {
                Log.i("MainActivity","Tracking started from boot receiver, attempting to start tracking");
                try {
                    // Falls back to -1 when the intent carries no vehicle id.
                    instance.startTracking(intent.getLongExtra("vehicle_id", -1));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // Keep the service running after it has been started
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        // onRebind is only called because onUnbind returns true. Counting it here keeps the
        // decrement in onUnbind balanced.
        bindCount++;
    }

    /**
     * Return the binder, initializing it if needed
     * @param intent Intent specifying the service/methods
     * @return IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        bindCount++;
        Log.d(TAG, "onBIND, bindCount: " + bindCount);
        lazyInitializer();
        return instance;
    }

    /**
     * When unbinding - stop the service if there is no tracking in progress
     * @param intent
     * @return true to allow rebind
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // Decremented before the zero check below so that the last unbind can stop the service.
        bindCount--;
        super.onUnbind(intent);

        // If no tracking in progress and no activities BOUND (not just started from) tracking
        // service allow tracking service to die.
        if (!trackingInProgress && bindCount == 0) {
            // The boot receiver is marked inactive before stopSelf, while the application context
            // is still usable.
            BootReceiver.setStatus(false, getApplicationContext());
            Log.i("MainActivity","Stopping tracking service as there is no tracking in progress.");
            stopSelf();
        }

        // Allow rebind
        return true;
    }

    /**
     * Kill the process when the service is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        android.util.Log.i(TAG, "PROCESS DESTROYED");
        // Ends the whole process, not just this service: every component in it goes, and static
        // state such as bindCount is reset.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Instantiate a new implementation
     */
    private void lazyInitializer() {
        // Runs once per service object. Repeated start commands or binds reuse the same binder and
        // do not repeat the boot-receiver update.
        if (!initialized) {
            instance = new TrackingServerImpl();
            BootReceiver.setStatus(true, getApplicationContext());
            initialized = true;
        }
    }

    /**
     * Binder implementation of the tracking server interface
     */
    public class TrackingServerImpl extends IPCTrackingServer.Stub {

        @Override
        public void triggerTrackingReport() throws RemoteException {
            // Requires startTracking first, because tracker and trackingExecutor are null before
            // it and tracker is null again after abortTracking. force is set before the run is
            // queued.
            tracker.force = true;
            trackingExecutor.execute(tracker);
        }

        @Override
        public void addTrackingListener(IPCTrackingListener listener) throws RemoteException {
            // The listener is held by the current tracker. startTracking builds a new tracker,
            // which does not carry this listener over.
            tracker.setTrackingListener(listener);
        }

        @Override
        public void removeTrackingListener() throws RemoteException {
            tracker.setTrackingListener(null);
        }

        @Override
        public synchronized void abortTracking() throws RemoteException {
            // Does nothing unless tracking is running, so repeated aborts, including one from
            // onUserLost, are harmless.
            if (trackingExecutor !=null && trackingInProgress) {
                tracker.stop();
                // Cleared so that the next startTracking builds a new tracker.
                tracker = null;
                trackingExecutor.shutdown();
                trackingInProgress = false;
                BootReceiver.setTrackingInProgress(false, getApplicationContext());
            }
        }

        /**
         * Provide vehicle id to tracking service
         * @param vehicleID
         * @throws RemoteException
         */
        @Override
        public synchronized void startTracking(long vehicleID) throws RemoteException {
            // A second call while tracking is running is ignored, and the original vehicle id
            // stays in use.
            if (trackingInProgress) {
                // Abort - nested calls are not supported
            } else {
                SharedPreferences sharedPrefs = getSharedPreferences(defaultSharedPreferencesFileName, Context.MODE_MULTI_PROCESS);
                // The preference is stored as a string of whole seconds, for example "10" gives
                // 10. A non-numeric value throws NumberFormatException to the caller before any
                // tracking state changes.
                minimumTimeBetweenMessages = Integer.parseInt(
                        sharedPrefs.getString("prefTrackingMinimumTimeBetweenMessages", "" + minimumTimeBetweenMessages)
                );

                // A fresh executor on every start, because abortTracking shuts the previous one
                // down.
                trackingExecutor = Executors.newSingleThreadScheduledExecutor();
                tracker = new Tracker(vehicleID, defaultSharedPreferencesFileName, getApplicationContext(), new MQBridgeCommunication() {
                    @Override
                    public Context getContext() {
                        return TrackingService.this.getApplicationContext();
                    }

                    @Override
                    public void onUserLost() {
                        try {
                            // A lost user ends tracking through the same path as a client abort.
                            TrackingServerImpl.this.abortTracking();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
                final Tracker loopTracker = tracker;
                final ScheduledExecutorService loopExecutor = trackingExecutor;
                // The run reschedules itself instead of using a fixed-rate schedule, so each cycle
                // reads minimumTimeBetweenMessages anew. With the default of 5, the first run
                // comes 5 s after start and each later one 5 s after the previous run ends.
                trackingExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // A run queued before an abort finds its executor shut and ends the loop.
                        if (loopExecutor.isShutdown())
                            return;
                        try {
                            loopTracker.run();
                        } finally {
                            // In finally, so a run that throws still queues the next one and the
                            // loop keeps going.
                            loopExecutor.schedule(this, minimumTimeBetweenMessages, TimeUnit.SECONDS);
                            System.gc();
                        }
                    }
                }, minimumTimeBetweenMessages, TimeUnit.SECONDS);
                // Only set once the first run is scheduled. A parse failure above leaves tracking
                // marked as not running.
                trackingInProgress = true;
                BootReceiver.setVehicleId(vehicleID, getApplicationContext());
                BootReceiver.setTrackingInProgress(true, getApplicationContext());
            }
        }

        /**
         * Reset tracker's local variables with NEW values from preferences (if tracking has already
         * started using preceding startTracking method).
         * @throws RemoteException
         */
        @Override
        public void refreshTrackingPreferences() throws RemoteException {
            if(trackingInProgress){
                // Reads the file set through setDefaultSharedPreferencesFileName.
                // MODE_MULTI_PROCESS reloads the file, so writes made by another process are seen.
                SharedPreferences prefs = getSharedPreferences(defaultSharedPreferencesFileName, Context.MODE_MULTI_PROCESS);
                // The new interval applies from the next reschedule. The wait already queued is
                // not shortened.
                minimumTimeBetweenMessages = Integer.parseInt(
                    prefs.getString("prefTrackingMinimumTimeBetweenMessages", "" + minimumTimeBetweenMessages)
                );
                if(tracker != null){
                    tracker.restoreParameters();
                }
            }
        }
    }
}
