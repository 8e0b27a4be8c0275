package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * Used by the database as an inbound queue interceptor
 */
public interface InboundProtocol extends IProtocol {
}
