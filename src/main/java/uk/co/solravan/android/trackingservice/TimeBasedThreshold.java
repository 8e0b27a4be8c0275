/*
 * Decides whether more than a set time has passed between two timestamps. The caller supplies the
 * limit and both timestamps in the same unit. On its first call, each instance answers true and
 * only records that it has been triggered.
 */
package uk.co.solravan.android.trackingservice;

import android.util.Log;

public class TimeBasedThreshold {


    public TimeBasedThreshold(long maximumTimeBetweenReports)
    {
        this.maximumTimeBetweenReports=maximumTimeBetweenReports;
    }
    private long maximumTimeBetweenReports;
    private boolean hasBeenTriggeredAtleastOnce=false;

    public boolean shouldReportLocationNow(Long last, Long current)
    {
        boolean overThreshold=false;

        boolean firstPositionReport=false;

        Log.v("Tracker", "Time threshold: maximum waiting time-" + maximumTimeBetweenReports);
        Log.v("Tracker", "Time threshold: last-" + last.toString()+ " current-"+current);
        Log.v("Tracker", "Time threshold: delta-"+(current-last));


        // The first call ignores both timestamps. A placeholder last time such as Tracker's
        // initial -1 is therefore never compared.
        if (!hasBeenTriggeredAtleastOnce)
        {
            firstPositionReport=true;
            hasBeenTriggeredAtleastOnce=true;
            return firstPositionReport;
        }

        // Strictly greater. For example, with a limit of 8,000,000,000 and timestamps that are
        // exactly that far apart, the result is false.
        if ((current-last)>maximumTimeBetweenReports)
        {
            overThreshold=true;
        }

        return overThreshold;


    }
}
