/*
 * Wraps an integer event code and lets it be compared directly with an EventCodes constant, where
 * a code matches the constant whose ordinal equals it; for example, an event built with 3 equals
 * NEW_TICKET.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeProductEvent;

/**
 * Product event carrying a FleetEye and Weighsoft event code.
 */

public class FleetEyeAndWeighsoftEvent extends MQBridgeProductEvent {

    private int eventCode;

    public FleetEyeAndWeighsoftEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public int getEventCode(){
        return eventCode;
    }

    @Override
    public boolean equals(Object object) {
        if(object instanceof EventCodes) {
            return this.getEventCode() == ((EventCodes) object).ordinal();
        }
        else
            return super.equals(object);
    }


    /**
     * The declaration order sets each constant's ordinal and thus its integer code, so inserting
     * or reordering constants changes which code matches which event.
     */
    public enum EventCodes {
        NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE,
        DRIVER_NOTIFICATION_OUTBOUND_ENQUEUED,
        ALL_DRIVER_NOTIFICATIONS_READ_FOR_CURRENT_VEHICLE,
        NEW_TICKET,
        TICKET_IN_PROGRESS_DEASSIGNED,
        TICKET_DEASSIGNED_NOT_CURRENT,
        TICKET_DELETED,
        TICKETS_REORDERED,
        PRODUCTS_CHANGED,
        DRIVERS_CHANGED,
        VEHICLES_CHANGED,
        SETTINGS_CHANGED,
        RISKS_CHANGED,
        FORTY_MINUTES_UNTIL_AUTO_LOGOUT,
        TEN_MINUTES_UNTIL_AUTO_LOGOUT,
        AUTO_LOGOUT,
        DEVICE_INIT_FINISHED,
        PAYMENTS_UPDATED_NOT_CURRENT,
        TICKET_IN_PROGRESS_PAYMENTS_UPDATED,
        INTERNAL_DISPOSAL_NOTIFIED
    }
}
