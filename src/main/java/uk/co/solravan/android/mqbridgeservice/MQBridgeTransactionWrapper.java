/*
 * Performs one compressed HTTP round trip with the middleware as a background task. The subclass
 * supplies the request, which is serialized, UTF-8 encoded, compressed and sent to the subclass's
 * server URL. The response is decompressed, decoded, stripped of schema metadata and prologue, and
 * deserialized into an MQBridgeResponse. If the server acknowledged at least as many messages as
 * were sent, batchSendSuccess runs and any returned messages go to onMessagesReceived. The result
 * is null on success or a TransactionError naming the step that failed.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import uk.co.solravan.android.isysutils.FutureAsyncTask;
import uk.co.solravan.android.isysutils.http.HttpIO;
import uk.co.solravan.android.isysutils.http.TransactionError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeRequest;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeResponse;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MessageQueueManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.ProtocolMessage;
import uk.co.solravan.android.isysutils.serialization.SerializationHelper;
import uk.co.solravan.android.isysutils.utilities.Compression;

public abstract class MQBridgeTransactionWrapper extends FutureAsyncTask<Long, IProgress, TransactionError> {

    protected abstract String getServerURL();

    protected abstract MQBridgeRequest getRequest();

    /**
     * Called only when the server's acknowledgement count covers every message sent, with the
     * request's batch pointer and the server's more-messages flag.
     */
    protected abstract void batchSendSuccess(MessageQueueManager.MessageBatchPointer pointer, boolean moreMessages);

    protected abstract void onMessagesReceived(ProtocolMessage... messages);

    /**
     * Called with the returned message count, including 0.
     */
    protected abstract void setLastResponseMessageCount(int messageCount);

    @Override
    protected TransactionError doInBackground(Long... progressMonitorIds) {

        // Work out if we have any pending messages and if so send to the middleware:
        MQBridgeRequest in = getRequest();
        // Captured before sending so it can be compared with the server's acknowledgement count.
        int numberOfMessagesSent = in.getMessages().size();
        String serializedDatum = SerializationHelper.serialize(in);
        // A null serialization ends the task before anything is sent.
        if (serializedDatum == null)
            return TransactionError.UNABLE_TO_SERIALIZE_REQUEST;

        Log.v("HttpTransaction", "Preparing to send the following serialized datum: " + serializedDatum);
        Log.v("HttpTransaction", "Internal message: " + in.toString());

        byte[] encodedDatum = null;
        try {
            encodedDatum = serializedDatum.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] compressedDatum = Compression.compress(encodedDatum);

        Object response;

        try {
            response = HttpIO.sendReceive(compressedDatum, getServerURL(), null, progressMonitorIds);
            // HttpIO yields either a TransactionError, returned as is, or the compressed response
            // bytes.
            if (response instanceof TransactionError)
                return (TransactionError) response;
        } catch (IOException e) {
            e.printStackTrace();
            return TransactionError.CONNECTION_FAILED;
        }

        // convert to string and then to an object, then launch message processor
        byte[] encodedResponse;
        String serializedResponse;
        MQBridgeResponse responseObject = null;
        try {
            // Any failure while decompressing, decoding or stripping yields RESPONSE_MALFORMED.
            encodedResponse = Compression.decompress((byte[]) response);
            serializedResponse = new String(encodedResponse, "UTF-8");
            Log.v("HttpTransaction", "The following message object was received from the server: " + serializedResponse);
            serializedResponse = SerializationHelper.removePrologue(SerializationHelper.removeSchemaMetadata(serializedResponse));
        } catch (Exception e) {
            e.printStackTrace();
            return TransactionError.RESPONSE_MALFORMED;
        }
        try {
            // A deserialization exception is only logged, leaving responseObject null, which leads
            // to UNABLE_TO_DESERIALIZE below.
            responseObject = (MQBridgeResponse) SerializationHelper.deSerialize(serializedResponse, new MQBridgeResponse());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            // For example, sending 5 messages succeeds when the server acks 5 or more; an ack of 3
            // returns RESPONSE_BATCH_COUNT_MISMATCH and no returned messages are processed.
            if (responseObject.getNumMessagesAck().intValue() >= numberOfMessagesSent) {
                // Batch sent successfully
                batchSendSuccess(in.getBatchPointer(), responseObject.getMoreMessages());
            } else {
                return TransactionError.RESPONSE_BATCH_COUNT_MISMATCH;
            }
        } else {
            return TransactionError.UNABLE_TO_DESERIALIZE;
        }
        // add returned messages to the processor...
        int numberOfMessages = responseObject.getMessages().size();
        setLastResponseMessageCount(numberOfMessages);

        if (numberOfMessages > 0) {
            ProtocolMessage[] messageArray = responseObject.getMessages().toArray(new ProtocolMessage[numberOfMessages]);
            onMessagesReceived(messageArray);

        }
        // Null signals success to the task's result handling.
        return null;
    }
}
