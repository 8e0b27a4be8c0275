/*
 * Contract for sending one location fix, with vehicle, motion flag and event code, and for
 * shutting the sender down.
 */
package uk.co.solravan.android.trackingservice.communicationAdaptors;

import android.location.Location;

import uk.co.solravan.android.trackingservice.EventCodes;
import uk.co.solravan.android.trackingservice.IPCTrackingListener;

public interface CommunicationAdapter {
    void reportLocation(boolean isMoving, long vehicleId, Location l, EventCodes ec, IPCTrackingListener callback);
    void stop();
}
