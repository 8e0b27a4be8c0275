/*
 * Holds one map position, set in the constructor and read back through its getter.
 */
package uk.co.solravan.android.trackingservice;

import com.google.android.gms.maps.model.LatLng;

public class OnPositionEstablished {
    public OnPositionEstablished(LatLng position) {
        this.position=position;
    }

    public LatLng getPosition() {
        return position;
    }

    private LatLng position;

}
