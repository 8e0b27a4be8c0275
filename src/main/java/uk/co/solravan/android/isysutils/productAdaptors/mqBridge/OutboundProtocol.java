package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * An {@link IProtocol} that carries an ID.
 *
 * @see IProtocol
 */

public interface OutboundProtocol extends IProtocol {
    /**
     * The boxed return type lets the ID be null.
     */
    public Long getId();
}
