package uk.co.solravan.android.isysutils.productAdaptors;

/**
 * An event notifying any subscribers that a message has been processed.
 *
 */
public class OnMessageProcessed {
    /**
     * Stored as given, so a null label is passed on to subscribers unchanged.
     */
    private String label;

    public OnMessageProcessed(String _label) {
        this.label = _label;
    }

    public String getLabel() {
        return label;
    }
}
