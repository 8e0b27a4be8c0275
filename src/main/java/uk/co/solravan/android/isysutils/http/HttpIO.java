/*
 * POSTs a byte payload as XML to a URL, optionally with Basic authorisation, and returns either
 * what IOUtils reads from the response body or a TransactionError describing the failure. The enum
 * has no constants and only holds the static sendReceive method. Failures in connecting, writing
 * or the status check become error values. When reading the response, only a timeout is caught.
 */
package uk.co.solravan.android.isysutils.http;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import uk.co.solravan.android.isysutils.utilities.IOUtils;

/**
 * Provides methods to perform a http request to a server
 *
 */
public enum HttpIO
{
    ;
    private static String TAG = "HTTP-IO";
    public static Object sendReceive(byte[] out, String URLString, String auth, Long... progressMonitorIds) throws IOException {
        URL url = new URL(URLString);
        Object toReturn = null;
        DataOutputStream dataOut= null;
        InputStream in = null;
        Log.i(TAG, URLString);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)url.openConnection();
            // Reads wait up to 10 seconds and connecting up to 15 seconds; when either runs out, a
            // SocketTimeoutException is raised and handled below.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // auth is placed verbatim after "Basic "; no encoding is done here.
            if (auth != null)
                conn.setRequestProperty("Authorization", "Basic " + auth);
            conn.setRequestProperty("Connection", "Close");
            conn.setRequestProperty("Content-Type", "application/xml");

            try {
                dataOut = new DataOutputStream(conn.getOutputStream());
            } catch (Exception e) {
                e.printStackTrace();
                toReturn = TransactionError.OUTPUT_STREAM_UNAVAILABLE;
                conn.disconnect();
                return toReturn;
            }
            Log.v(TAG, "Sending http request...");
            dataOut.write(out);
            // Asking for the response code sends the request; a code of 400 or above becomes an
            // error value, e.g. 404 gives NOT_FOUND and an unlisted 503 gives UNKNOWN.
            int statusCode = conn.getResponseCode();
            if(statusCode >= 400){
                conn.disconnect();
                toReturn = TransactionError.fromOrdinal(statusCode);
                return toReturn;
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            toReturn = TransactionError.REQUEST_TIMEOUT;
            if(conn != null) {
                conn.disconnect();
                conn = null;
            }
            return toReturn;
        } catch (IOException e){
            e.printStackTrace();
            toReturn = TransactionError.UNKNOWN;
            if(conn != null) {
                conn.disconnect();
                conn = null;
            }
            return toReturn;
        }
        finally {
            // Runs on every exit from the block above, including the early returns, so the output
            // stream is flushed and closed before the method leaves.
            if (dataOut != null) {
                dataOut.flush();
                dataOut.close();
                dataOut = null;
            }

        }

        // Errors while reading the response, other than a timeout, are passed on to the caller
        try{
            in = new BufferedInputStream(conn.getInputStream());
            // Reaching here means the connection opened and the status was below 400, so conn is
            // not null.
            toReturn = IOUtils.readBinaryStream(in);
        }
        catch (SocketTimeoutException e){
            e.printStackTrace();
            // A read timeout gives RESPONSE_TIMEOUT rather than REQUEST_TIMEOUT, so callers can
            // tell which phase failed.
            toReturn = TransactionError.RESPONSE_TIMEOUT;
        }
        finally {
            conn.disconnect();
            if (in != null) {
                in.close();
                in = null;
            }
        }
        return  toReturn ;
    }
}
