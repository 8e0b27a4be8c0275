/*
 * Declares an empty class with no members or behaviour.
 */
package uk.co.solravan.android.trackingservice;

public class TrackerTrigger {
}
