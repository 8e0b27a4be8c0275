package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeProductEvent;

/**
 * Product event carrying a FleetEye and Trade Waste event code.
 */
public class FleetEyeAndTradeWasteEvent extends MQBridgeProductEvent {

    /**
     * Raw code. equals compares it with EventCodes ordinals, so it is expected to hold an ordinal.
     */
    private int eventCode;

    public FleetEyeAndTradeWasteEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public int getEventCode() {
        return eventCode;
    }

    @Override
    public boolean equals(Object object) {
        // Lets an event match an enum constant directly, as FleetEyeAndWeighsoftEvent does.
        if (object instanceof EventCodes) {
            return this.getEventCode() == ((EventCodes) object).ordinal();
        } else
            return super.equals(object);
    }

    /**
     * Each code is the constant's declaration position. Every name that FleetEyeAndWeighsoftEvent
     * also has sits at the same position there (0-2, 8-16): MQBridgeService sends the auto-logout
     * codes 13-15 by their FleetEyeAndWeighsoftEvent ordinals whatever the product. The trade
     * codes take positions 3-7, where the Weighsoft codes are about skip tickets, and 17. Add new
     * codes at the end.
     */
    public enum EventCodes {
        NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE,
        DRIVER_NOTIFICATION_OUTBOUND_ENQUEUED,
        ALL_DRIVER_NOTIFICATIONS_READ_FOR_CURRENT_VEHICLE,
        ROUND_LIST_UPDATED,
        ROUND_UPDATED,
        JOB_UPDATED,
        ROUND_ORDER_MODIFIED,
        ADDRESS_ON_STOP_CHANGED,
        PRODUCTS_CHANGED,
        DRIVERS_CHANGED,
        VEHICLES_CHANGED,
        SETTINGS_CHANGED,
        RISKS_CHANGED,
        FORTY_MINUTES_UNTIL_AUTO_LOGOUT,
        TEN_MINUTES_UNTIL_AUTO_LOGOUT,
        AUTO_LOGOUT,
        DEVICE_INIT_FINISHED,
        ACCOUNT_ON_STOP_CHANGED
    }
}
