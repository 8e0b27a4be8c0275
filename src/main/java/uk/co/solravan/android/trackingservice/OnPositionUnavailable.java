package uk.co.solravan.android.trackingservice;

/**
 * Event to inform that GPS position is not available/or is inaccurate
 */
public class OnPositionUnavailable {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public OnPositionUnavailable() {
    }

}
