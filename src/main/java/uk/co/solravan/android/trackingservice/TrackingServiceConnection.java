package uk.co.solravan.android.trackingservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import de.greenrobot.event.EventBus;

public class TrackingServiceConnection implements ServiceConnection {

    /**
     * Static, so every connection shares the binder of whichever one connected last.
     * TrackingServiceHelper.refreshTrackingPreferences reads it directly.
     */
    public Context bindingContext; protected static IPCTrackingServer api;
    private boolean bound = false; private boolean stickyPostedAboutAPI = false;
    private boolean startTrackingOnNextBind = false; private long startTrackingOnNextBindVehicleID;
    public void setStartTrackingOnNextBind(boolean startTrackingOnNextBind){
        this.startTrackingOnNextBind = startTrackingOnNextBind;
    }
    public void setStartTrackingOnNextBindVehicleID(long startTrackingOnNextBindVehicleID){
        this.startTrackingOnNextBindVehicleID = startTrackingOnNextBindVehicleID;
    }
    public boolean isBound(){
        return this.bound;
    }

    /**
     * Respond to this by binding to the interface
     * @param name name of component
     * @param service service binder
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i("MainActivity", "Service connection established");
        // Registered only after connecting, so onEvent never runs before api is set.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        api = IPCTrackingServer.Stub.asInterface(service);
        bound = true;

        // If the flag for start tracking has been set, start tracking and set
        // the flag for start tracking to false
        if(startTrackingOnNextBind){
            // Tracking starts before the listener is added, so that the service already has a
            // tracker to hand the listener to.
            startTracking(startTrackingOnNextBindVehicleID);
            startTrackingOnNextBind = false; // Reset the flag
        }

        try {
            api.addTrackingListener(new IPCTrackingListener.Stub() {
                @Override
                public void onTrackingError(final int errorCode) throws RemoteException {
                    // Error code 0 posts the sticky event at most once per connection object. The
                    // flag is never reset.
                    if (errorCode == 0 && !stickyPostedAboutAPI) {
                        OnGpsApiNotConnectedSticky m = new OnGpsApiNotConnectedSticky();
                        EventBus.getDefault().postSticky(m);
                        stickyPostedAboutAPI = true;
                    }

                    // Fire off an EventBus bus message
                    OnPositionUnavailable m = new OnPositionUnavailable();
                    EventBus.getDefault().post(m);
                }

                @Override
                public void onTrackingReport(final String providerString, final double latitude, final double longitude) throws RemoteException {
                    // Fire off an EventBus bus message with payload
                    OnPositionEstablished m = new OnPositionEstablished(
                            new LatLng(latitude, longitude)
                    );
                    EventBus.getDefault().post(m);
                }

                @Override
                public void onTrackingReportNoLatLng(final String providerString) throws RemoteException {

                }
            });
        } catch (android.os.RemoteException e) {
            Log.e("MainActivity", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Override me if state needs to be saved
     * @param name ComponentName
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        android.util.Log.i("ServiceConnection", "Service connection closed");
        bound = false;
        // The system calls this only when the service's process dies, not on unbindService, so an
        // explicit unbind unregisters this object in TrackingServiceHelper.unbind.
        EventBus.getDefault().unregister(this);
    }

    public void addTrackingListener(IPCTrackingListener.Stub listener) {
        try {
            api.addTrackingListener(listener);
        } catch (android.os.RemoteException e) {
            Log.e("MainActivity", String.valueOf(e.getMessage()));
        }
    }

    public void removeTrackingListener(){
        try {
            api.removeTrackingListener();
        } catch (android.os.RemoteException e) {
            Log.e("MainActivity", String.valueOf(e.getMessage()));
        }
    }

    public void abortTracking(){
        try {
            api.abortTracking();
            Log.i("MainActivity", "Tracking aborted");
        } catch (android.os.RemoteException | NullPointerException e) {
            Log.e("MainActivity", String.valueOf(e.getMessage()));
        }
    }

    public void startTracking(long vehicleID) {
        try {
            api.startTracking(vehicleID);
        } catch (android.os.RemoteException e) {
            Log.e("MainActivity", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Trigger a tracking report when a TrackerTrigger event is posted
     * @param tr
     */
    public void onEvent(TrackerTrigger tr){
        try {
            api.triggerTrackingReport();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
