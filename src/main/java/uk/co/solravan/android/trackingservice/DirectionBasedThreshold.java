/*
 * Decides whether the heading has changed enough since the last report to report again. The gap
 * between the two bearings is folded into 0 to 180 degrees, so headings on either side of north
 * compare by their shorter angle.
 */
package uk.co.solravan.android.trackingservice;

import android.util.Log;

public class DirectionBasedThreshold {

    public DirectionBasedThreshold(int maximumDegreesBetweenReports) {
        this.maximumDegreesBetweenReports = maximumDegreesBetweenReports;
    }
    private int maximumDegreesBetweenReports;

    public boolean shouldReportLocationNow(Float last, Float current){

        boolean overThreshold=false;

        int direction;
        // The cast drops the fraction before folding. For example, last 350.7 and current 10.2
        // give 340, which stays 340 after the modulo and then becomes 360 - 340 = 20.
        direction=(int) Math.abs(last-current);
        direction=direction%360;
        if (direction>180)
        {
            direction=360-direction;
        }

        Log.v("Tracker", "Direction threshold: last-" + last.toString()+ " current-"+current);
        Log.v("Tracker", "Threshold maximum: " + maximumDegreesBetweenReports);

        // Strictly greater: a gap exactly equal to the limit does not count as a change.
        if (direction>maximumDegreesBetweenReports)
        {
            overThreshold=true;
            Log.v("Tracker", "Over threshold");
        }
        else
        {
            Log.v("Tracker", "Under threshold");
        }


        return overThreshold;
    }
}
