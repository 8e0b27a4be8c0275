package uk.co.solravan.android.isysutils.productAdaptors;

/**
 * An event bus message containing information about an unknown error.
 */
public class RemoteError {
    /**
     * The no-argument constructor keeps this default text; the other constructor replaces it, even
     * with null.
     */
    private String issue = "Sorry, the application experienced an unknown error.  Please try reinstalling the application.";

    public RemoteError() {

    }

    public RemoteError(String _issue) {
        issue = _issue;
    }

    public String getIssue() {
        return issue;
    }
}
