package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * Meant to be implemented in the main data processor for a given
 * product.  This provides the indirection for a sort system to
 * process incoming messages.
 *
 */
public interface InboundDataProcessor {
    /**
     * DataManager implements this, so every product manager must handle inbound messages.
     */
    int[] processInboundMessage(ProtocolMessage _message);
}
