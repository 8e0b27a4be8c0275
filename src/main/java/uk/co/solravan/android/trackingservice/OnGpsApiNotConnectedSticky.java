package uk.co.solravan.android.trackingservice;

/**
 * Event to inform that something went wrong with Google Play Services.
 */
public class OnGpsApiNotConnectedSticky {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public OnGpsApiNotConnectedSticky() {
    }

}
