/*
 * Progress report pairing a boxed identifier with an integer progress value.
 */
package uk.co.solravan.android.mqbridgeservice;

public interface IProgress {

    public Long getID();

    public int getProgress();
}
