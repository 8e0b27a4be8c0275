package uk.co.solravan.android.trackingservice;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

/**
 * Compares two positions and reports when the distance between them, in metres, is larger than the
 * configured maximum.
 */
public class DistanceBasedThreshold {

    public DistanceBasedThreshold(int maximumMetresBetweenReports) {
        this.maximumMetresBetweenReports = maximumMetresBetweenReports;
    }
    private int maximumMetresBetweenReports;

    public boolean shouldReportLocationNow(LatLng last, LatLng current) {
        float[] distance = new float[1];
        Location.distanceBetween(last.latitude, last.longitude, current.latitude, current.longitude, distance);

        Log.v("Tracker", "Distance threshold: maximum-" + maximumMetresBetweenReports + " distance-" + distance[0]);

        return distance[0] > maximumMetresBetweenReports;
    }
}
