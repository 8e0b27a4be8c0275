package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * Indicates an event has occurred for the product that the service provides.
 *
 */
public abstract class MQBridgeProductEvent {
    /**
     * Subclasses supply the code that tells subscribers which product event occurred.
     */
    public abstract int getEventCode();
}
