package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * Implemented when objects need to be notified of when messages
 * have progressed from the queue to the server.  This does not notify when
 * messages are processed by the server.
 */
public interface ForegroundTransactionProgressListener {

    /**
     * The message id this listener follows; setMessageId changes which message it tracks.
     */
    long getMessageId();

    void onProgressUpdate(long iMessageId, int iSentSoFar);

    void setMessageId(long iMessageId);
}
