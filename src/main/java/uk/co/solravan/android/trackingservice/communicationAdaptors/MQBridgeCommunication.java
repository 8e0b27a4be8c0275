/*
 * Turns each Android location fix into a TrackingReport and passes it to the product data manager
 * held by a DataCoupler. The constructor gets the coupler and initializes it with the subclass's
 * context, so getContext runs before any subclass field initializers and must not depend on them.
 * Each report gets a per-instance sequence number and a UTC timestamp, is sent, and is then echoed
 * as text and coordinates to an optional listener.
 */
package uk.co.solravan.android.trackingservice.communicationAdaptors;

import android.content.Context;
import android.location.Location;
import android.os.RemoteException;
import android.util.Log;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftDataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.TrackingReport;
import uk.co.solravan.android.isysutils.utilities.UnitConversions;
import uk.co.solravan.android.trackingservice.EventCodes;
import uk.co.solravan.android.trackingservice.IPCTrackingListener;

/**
 * Forwards the tracking data through the use of the DataCoupler to a FleetEyeAndWeighsoftDataManager.
 */
public abstract class MQBridgeCommunication implements CommunicationAdapter {
    /**
     * Stamped on each report and then incremented, so the first report of an instance carries 0.
     */
    private int messageNumber = 0;

    DataCoupler<FleetEyeAndWeighsoftDataManager> bridge;

    public MQBridgeCommunication() {
        bridge = DataCoupler.getInstance(FleetEyeAndWeighsoftDataManager.class);
        bridge.initialize(getContext());
    }
    public abstract Context getContext();

    @Deprecated
    public abstract void onUserLost();

    /**
     * Creates a TrackingReport and hands it off to the FleetEyeAndWeighsoftDataManager that is
     * associated with the DataCoupler.
     */
    @Override
    public void reportLocation(boolean isMoving, long vid, Location l, EventCodes ec, IPCTrackingListener callback) {
        // Even when no user is logged in, the subclass is notified but the report is still built
        // and sent.
        if(!bridge.getProductDataManger().isUserLoggedIn()) { onUserLost(); }
        TrackingReport trackingReport = new TrackingReport(bridge.getDeviceId());

        // The casts to short drop any fractional part, so a bearing of 359.7 is stored as 359, and
        // likewise for altitude and converted speed.
        trackingReport.setAltitude((short) l.getAltitude());
        trackingReport.setLatitude(l.getLatitude());
        trackingReport.setLongitude(l.getLongitude());
        trackingReport.setSpeed((short) UnitConversions.convertToKphFromMps(l.getSpeed())); // app expects kph
        // Casting to byte keeps only the low eight bits of the event code's ordinal.
        trackingReport.setEventCode((byte) ec.getOrd());
        trackingReport.setMessageNumber(messageNumber++);
        trackingReport.setCourse((short) l.getBearing());
        // The timestamp is the moment the report is built, not the fix time carried by the
        // Location.
        trackingReport.setTimestamp(new DateTime(DateTimeZone.UTC).toDate());
        trackingReport.setVehicleId(vid);
        trackingReport.setMoving(isMoving);

        Log.i("Tracker","Prepared the following tracking datum from enqueuement: " + trackingReport.toString());
        bridge.getProductDataManger().sendTrackingReport(trackingReport);

        // The listener may be null; a RemoteException from it is printed and swallowed, leaving
        // the already sent report unaffected.
        if (callback != null) {
            try {
                callback.onTrackingReport("\n report: " + trackingReport.toString(), l.getLatitude(), l.getLongitude());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stop() {
        // nothing to do here
    }

}
