/*
 * Progress message for the splash loader: a percentage, which stays null with the no-argument
 * constructor, and a status text with a default.
 */
package uk.co.solravan.android.isysutils.splashLoader;

public class LoadingProgress {
    Integer amount;
    String status = "Application Loading...";

    public Integer id;

    public LoadingProgress() {
    }

    public LoadingProgress(Integer _amount, String _status) {
        this.amount = _amount;
        this.status = _status;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
