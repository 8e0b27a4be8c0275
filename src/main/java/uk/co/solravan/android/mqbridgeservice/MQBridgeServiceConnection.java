/*
 * Keeps one process-wide binding to MQBridgeService and relays its callbacks into EventBus. bind
 * builds a fresh connection, putting the product class name and any configured notifications into
 * the intent, and either binds at once or, when synchronous, starts the service, polls until it
 * runs, binds and polls until onServiceConnected sets the bound flag. onServiceConnected registers
 * three listener stubs with the remote api and subscribes to EventBus so stimulate and trigger
 * events reach the service. After a disconnect the static rebinder retries every 8.5 seconds until
 * bound; connection, api and rebindFuture are static state shared by all of these paths.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.solravan.android.isysutils.http.TransactionError;
import uk.co.solravan.android.isysutils.productAdaptors.OnMessageProcessed;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.TransactionComplete;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.ForegroundTransactionProgressListener;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeStimulate;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeTrigger;

public class MQBridgeServiceConnection implements ServiceConnection {

    /**
     * Progress callbacks from the service are forwarded to each entry; unbind sets it to null,
     * which makes forwarding return early.
     */
    private static CopyOnWriteArrayList<ForegroundTransactionProgressListener> progressListeners;

    /**
     * Remote service proxy replaced on each onServiceConnected; unbind and both onEvent handlers
     * call through it.
     */
    public static IPCMQBridgeService api = null;
    /**
     * Stays -1 until set, and is only sent in the intent when customOfflineNotification is
     * non-null.
     */
    private static int customEventCode=-1;
    private static Notification newTicketNotification = null;
    private static Notification customOfflineNotification = null;


    /**
     * The single current connection: bind replaces it, unbind clears it, and isBound and the
     * rebinder read it.
     */
    private static MQBridgeServiceConnection connection = null;
    public Context bindingContext;
    private Class<? extends DataManager> product;
    private DataCoupler<?> bridge;
    private IPCProductEventListener.Stub productEventListener;
    private IPCHttpTransactionListener.Stub httpTransactionListener;
    private IPCHttpMessageProcessedListener.Stub messageProcessedListener;

    private static ScheduledFuture<?> rebindFuture;
    /**
     * Counts consecutive rebind tries for logging and resets to 0 once a try ends bound.
     */
    private static int rebindingAttempt = 0;

    /**
     * Single thread, so rebind attempts never overlap.
     */
    private static ScheduledExecutorService rebindExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Runs on the executor thread and calls bind with synchronous true, so each attempt can block
     * for the bind timeout before rescheduling itself 8500 ms later while still unbound. If
     * connection is null the resulting NullPointerException is caught and logged, and the retry is
     * still scheduled.
     */
    private static final Runnable rebinder =
            new Runnable() {
                public void run() {
                    try {
                        rebindingAttempt++;
                        Log.w("ServiceConnection", "Rebinding attempt: " + rebindingAttempt);
                        MQBridgeServiceConnection.bind(connection.bindingContext.getApplicationContext(), connection.product, true);
                    } catch (Exception e) {
                        Log.e("ServiceConnection", String.valueOf(e.getMessage()));

                    } finally {
                        if (!isBound()) {
                            rebindFuture = rebindExecutor.schedule(this, 8500, TimeUnit.MILLISECONDS);
                        } else {
                            rebindingAttempt=0;
                        }
                    }
                }
            };

    /**
     * Per-instance flag: true only after onServiceConnected finishes, false after disconnect or
     * unbind; atomic because the wait loop and the rebinder read it from other threads.
     */
    private AtomicBoolean bound = new AtomicBoolean(false);

    /**
     * Both notification settings are read only when bind builds the intent, so they affect later
     * binds, not the current connection.
     */
    public static synchronized void setCustomOfflineEventNotification( Notification n , int tag){
        customEventCode = tag;
        customOfflineNotification =n;
    }

    public static synchronized void setNewTicketEventNotification(Notification n ){
        newTicketNotification=n;
    }

    /**
     * Returns true on failure and false otherwise. When already bound it does nothing and returns
     * false, even if productDataType differs; in asynchronous mode it always returns false and
     * binding completes later in onServiceConnected.
     */
    public static synchronized <T extends DataManager> boolean bind(Context context, Class<T> productDataType, boolean synchronous) {
        boolean failed = false;
        if (connection == null || !isBound()) {
            if (connection != null) {
                try {
                    // Releases the stale connection first; an IllegalArgumentException for an
                    // unregistered connection is only logged.
                    connection.bindingContext.unbindService(connection);
                } catch (IllegalArgumentException e) {
                    Log.w("ServiceConnection", "Previous connection was not bound", e);
                }
            }
            MQBridgeServiceConnection tempConnection = new MQBridgeServiceConnection();
            tempConnection.bindingContext = context.getApplicationContext();
            Intent serviceIntent = new Intent(MQBridgeService.class.getName());
            serviceIntent.setClass(context, MQBridgeService.class);
            // The service receives the product type as a class name string, not a Class object.
            serviceIntent.putExtra("product_class_reference", productDataType.getName());
            if (context instanceof Activity) {
                serviceIntent.putExtra("front_end", (short) 10); //sets the front end flag if we are a running from an activity
            }
            if (newTicketNotification!=null) {
                serviceIntent.putExtra("new_ticket_event_notification",newTicketNotification);
            }
            if (customOfflineNotification!=null) {
                serviceIntent.putExtra("custom_offline_event_notification",customOfflineNotification);
                serviceIntent.putExtra("custom_offline_event_code",customEventCode);
            }
            // Assigned before binding so isBound and the rebinder see the new instance; its bound
            // flag starts false, so isBound stays false until onServiceConnected.
            connection = tempConnection;

            connection.product = productDataType;
            connection.bridge = DataCoupler.getInstance(productDataType);

            if (synchronous) {
                // A running service is bound directly, otherwise it is started first. If
                // startService returns null, no bind happens and the wait below times out; if the
                // started service is not seen running within the 100-second budget (400 polls of
                // 25 ms, about 10 s), bind returns true without binding.
                if (isServiceRunning(context)) {
                    tempConnection.bindingContext.bindService(serviceIntent, tempConnection, Context.BIND_ABOVE_CLIENT);
                } else if (tempConnection.bindingContext.startService(serviceIntent) != null) {
                    // service was started, wait for it to come up before binding
                    if (!waitForServiceToStart(100,context.getApplicationContext()))
                        return true;
                    try {
                        // Short pause after the service first appears in the running list and
                        // before binding.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    tempConnection.bindingContext.bindService(serviceIntent, tempConnection, Context.BIND_ABOVE_CLIENT);
                }
                // 100 gives 400 polls of 25 ms, about 10 seconds, before reporting failure.
                if (!waitForServiceToBind(100))
                    failed = true;
            } else {
                tempConnection.bindingContext.bindService(serviceIntent, tempConnection, Context.BIND_ABOVE_CLIENT);
            }


        }
        return failed;
    }

    /**
     * Removes the three listeners from the service before clearing the flag and unbinding. Any
     * throwable, such as a RemoteException from a dead service, skips the remaining steps and is
     * only logged, so connection stays set.
     */
    public static synchronized void unbind() {
        if (isBound()) {
            Log.w("ServiceConnection", "UNBINDING FROM MQBRIDGE SERVICE");
            try {
                progressListeners = null;
                api.removeHttpTransactionListener(connection.httpTransactionListener);
                api.removeIPCHttpMessageProcessedListener(connection.messageProcessedListener);
                api.removeIPCProductEventListener(connection.productEventListener);
                connection.bound.set(false);
                EventBus.getDefault().unregister(connection);
                connection.bindingContext.unbindService(connection);
                connection = null;
            } catch (Throwable t) {
                Log.w("ServiceConnection", "Failed to unbind from the service", t);
            }
        }
    }

    /**
     * True only once onServiceConnected has finished for the current connection.
     */
    public static boolean isBound() {
        return connection != null && connection.bound.get();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i("ServiceConnection", "Service connection established");
        // The connection is up, so a pending rebind is cancelled; false lets an attempt that is
        // already running finish.
        if (rebindFuture!=null){
            rebindFuture.cancel(false);
            rebindFuture = null;
        }
        // Registration lets EventBus deliver MQBridgeStimulate and MQBridgeTrigger posts to the
        // onEvent methods below.
        EventBus.getDefault().register(this);
        api = IPCMQBridgeService.Stub.asInterface(service);
        try {
            productEventListener = new IPCProductEventListener.Stub() {
                @Override
                public void onProductEvent(int productEvent)
                        throws RemoteException {
                    // Product events from the service are raised on the DataCoupler's data manager
                    // for the bound product type.
                    bridge.getProductDataManger().raiseProductEvent(productEvent);
                }
            };
            api.addIPCProductEventListener(productEventListener);

            messageProcessedListener = new IPCHttpMessageProcessedListener.Stub() {

                @Override
                public void onMessageProcessed(String messageName)
                        throws RemoteException {
                    OnMessageProcessed m = new OnMessageProcessed(messageName);
                    EventBus.getDefault().post(m);
                }
            };

            api.addIPCHttpMessageProcessedListener(messageProcessedListener);

            httpTransactionListener = new IPCHttpTransactionListener.Stub() {

                @Override
                public void onHttpTransactionError(int errorCode)
                        throws RemoteException {
                    RemoteError httpError;

                    // Maps the ordinal back to the enum; the four listed errors get fixed texts
                    // and any other includes the enum name.
                    TransactionError error = TransactionError.fromOrdinal(errorCode);
                    if (error == TransactionError.CONNECTION_FAILED)
                        httpError = new RemoteError("Connection failed.");
                    else if (error == TransactionError.OUTPUT_STREAM_UNAVAILABLE)
                        httpError = new RemoteError("Sorry, this handset has no connectivity or is in flight mode.  A connection is required in order to synchronize the application.");
                    else if (error == TransactionError.UNAUTHORIZED)
                        httpError = new RemoteError("Sorry, this handset has not been authorised on the server.");
                    else if (error == TransactionError.UNKNOWN)
                        httpError = new RemoteError("Sorry, an unknown error occurred.  Is there a proxy or redirect?");
                    else
                        httpError = new RemoteError("Sorry, an error occurred whist attempting to communicate with the server: " + error.name());

                    EventBus.getDefault().post(httpError);
                }

                @Override
                public void onHttpTransactionComplete()
                        throws RemoteException {
                    EventBus.getDefault().post(new TransactionComplete());
                }

                @Override
                public void onProgressUpdate(long id, int progress) throws RemoteException {
                    // Null after unbind, so updates are dropped.
                    if (progressListeners == null)
                        return;
                    for (ForegroundTransactionProgressListener progressListener : progressListeners)
                        progressListener.onProgressUpdate(id, progress);
                }
            };

            api.addHttpTransactionListener(httpTransactionListener);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Set last, so waitForServiceToBind returns only after listener registration has been
        // attempted.
        bound.set(true);
    }

    /**
     * Matches the fully qualified class name against every running service.
     */
    private static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("uk.co.solravan.android.mqbridgeservice.MQBridgeService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("SameParameterValue")
    private static boolean waitForServiceToBind(int seconds) {
        int waitLoops = 0;
        boolean success = true;
        while (waitLoops < Math.abs(seconds) * 4) {
            if (!isBound()) {
                try {
                    Thread.sleep(25);
                    if (seconds > -1)
                        waitLoops++;
                    else
                        waitLoops = 1; // infinite
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    success = false;
                    break;
                }
            } else {
                success = true;
                break;
            }
        }
        // timed out
        if (waitLoops >= Math.abs(seconds) * 4) success = false;
        return success;
    }

    @SuppressWarnings("SameParameterValue")
    private static boolean waitForServiceToStart(int seconds,Context context) {
        int waitLoops = 0;
        boolean success = true;
        while (waitLoops < Math.abs(seconds) * 4) {
            if (!isServiceRunning(context)) {
                try {
                    Thread.sleep(25);
                    if (seconds > -1)
                        waitLoops++;
                    else
                        waitLoops = 1; // infinite
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    success = false;
                    break;
                }
            } else {
                success = true;
                break;
            }
        }
        // timed out
        if (waitLoops >= Math.abs(seconds) * 4) success = false;
        return success;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.i("ServiceConnection", "Service connection closed");
        // Clearing the flag makes isBound false, so the rebinder's bind call rebuilds the
        // connection.
        bound.set(false);
        EventBus.getDefault().unregister(this);
        Log.i("ServiceConnection", "Connection to service lost... attempting rebind");

        // The first retry is 8.5 s after the loss; the rebinder then reschedules itself until
        // bound.
        rebindFuture = rebindExecutor.schedule(rebinder, 8500, TimeUnit.MILLISECONDS);

    }

    /**
     * Called by EventBus on an MQBridgeStimulate post while registered; a RemoteException is only
     * logged.
     */
    public void onEvent(MQBridgeStimulate event) {
        try {
            api.stimulate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(MQBridgeTrigger event) {
        try {
            api.triggerTransaction();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
