package uk.co.solravan.android.isysutils.utilities;

/**
 * Shake detection for the bridge service: Square's seismic detector (com.squareup:seismic) under
 * the name the service imports. start(SensorManager), stop() and Listener.hearShake() are
 * seismic's own.
 */
public class ShakeDetector extends com.squareup.seismic.ShakeDetector {

    public ShakeDetector(Listener listener) {
        super(listener);
    }
}
