package uk.co.solravan.android.trackingservice;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import de.greenrobot.event.EventBus;

/**
 * This helper class is to abstract establishing and tearing down the call to bind the service from
 * an activity. It will return a Service Connection that must be saved in the calling activity.
 * For good practice, the lifetime of this call should be made in oncreate
 */
public final class TrackingServiceHelper {

    /**
     * This binds the service and will signal the service to keep itself alive until the last
     * client has disconnected. It will NOT start tracking automatically if it is not started.
     * @param serviceBindingContext The context to bind the service to
     * @param defaultSharedPreferencesFileName The name of the shared preferences to store parameters
     * @param connection_url For notifying the communication to keep the stateful connection alive, empty or null to ignore
     * @return The service connection to which the caller should establish a call to onBind
     */
    public static TrackingServiceConnection bind(Context serviceBindingContext, String defaultSharedPreferencesFileName, String connection_url){
        TrackingServiceConnection serviceConnection = new TrackingServiceConnection();
        serviceConnection.bindingContext = serviceBindingContext;
        // The explicit class set next is what selects the service; the action name alone is not
        // relied on.
        Intent intent = new Intent(TrackingService.class.getName());
        intent.setClass(serviceBindingContext, TrackingService.class);
        intent.putExtra("connection_url", connection_url);
        intent.putExtra("defaultSharedPreferencesFileName", defaultSharedPreferencesFileName);
        // Starting first matters: bindService with flags 0 (no BIND_AUTO_CREATE) connects only to
        // a service that already exists. The started state keeps the service alive until onUnbind
        // calls stopSelf.
        serviceBindingContext.startService(intent);
        // Binding completes asynchronously, so isBound() is still false on the returned
        // connection.
        serviceBindingContext.bindService(intent, serviceConnection, 0);
        Log.i("TrackingServiceHelper", "Bound to service.");
        return serviceConnection;
    }

    /**
     * This starts AND binds the service. The calling activity on starting with this call should
     * always call unbind on destruction
     * @param serviceBindingContext The context to bind the service to
     * @param vehicleID The vehicle ID that is allocated to this user
     * @param defaultSharedPreferencesFileName The name of the shared preferences to store parameters
     * @param connection_url For notifying the communication to keep the stateful connection alive, empty or null to ignore
     * @return The service connection to which the caller should establish a call to onBind
     */
    public static TrackingServiceConnection bindAndStartTracking(Context serviceBindingContext, long vehicleID, String defaultSharedPreferencesFileName, String connection_url){
        TrackingServiceConnection serviceConnection = new TrackingServiceConnection();
        serviceConnection.bindingContext = serviceBindingContext;
        // Start tracking once the service connection is established
        serviceConnection.setStartTrackingOnNextBind(true);
        serviceConnection.setStartTrackingOnNextBindVehicleID(vehicleID);
        Intent intent = new Intent(TrackingService.class.getName());
        intent.setClass(serviceBindingContext, TrackingService.class);
        intent.putExtra("connection_url", connection_url);
        intent.putExtra("defaultSharedPreferencesFileName", defaultSharedPreferencesFileName);
        serviceBindingContext.startService(intent);
        serviceBindingContext.bindService(intent, serviceConnection, 0);
        Log.i("TrackingServiceHelper", "Bound to service.");
        return serviceConnection;
    }


    /**
     * This disconnects the bound service from the calling activity
     * @param serviceConnection The connection to unbind - should not be null
     */
    public static void unbind(TrackingServiceConnection serviceConnection){
        Log.e("TrackingServiceHelper", "Unbinding from service...");
        try {
            // unbindService throws IllegalArgumentException when not bound, and a null connection
            // throws NullPointerException. Both are logged, so a double unbind does not crash.
            EventBus.getDefault().unregister(serviceConnection);
            serviceConnection.bindingContext.unbindService(serviceConnection);
        } catch (Throwable t) {
            Log.w("TrackingServiceHelper", "Failed to unbind from the service", t);
        }
    }

    /**
     * This will make an async call to update the tracking service's parameters with those that
     * belong to the selected appropriate shared preferences file
     */
    public static void refreshTrackingPreferences(){
        // Runs on its own thread so the sleep never blocks the caller. Nothing reports back
        // whether the refresh happened.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Slight pause before the shared prefs are written to (if they are)
                try {
                    // Gives a preceding apply() time to write the preferences file. An interrupt
                    // only shortens the wait and the refresh still runs.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // Does nothing if no connection has ever been established in this process.
                    if (TrackingServiceConnection.api != null) {
                        TrackingServiceConnection.api.refreshTrackingPreferences();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
