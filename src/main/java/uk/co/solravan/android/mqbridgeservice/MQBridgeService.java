/*
 * Runs a long-lived foreground Android service that repeatedly exchanges queued outbound protocol
 * messages with a remote endpoint and hands the inbound replies to a product-specific data
 * manager. Starting or binding first resolves the product data manager class. A one-time
 * initializer then builds the data coupler, the listener lists and a single-thread scheduler whose
 * first poll fires after 18 seconds. Each poll checks the end-of-day auto logout deadline and then
 * runs a transaction whose completion schedules the next poll, so the chain keeps itself going.
 * Bound clients use an IPC stub to trigger or speed up polling, register callbacks and set the
 * logout time, while the ongoing notification shows sent and received totals.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysutils.http.TransactionError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DatabaseUpgrader;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeRequest;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MessageQueueManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.ProtocolMessage;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftUpgrader;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.utilities.DeviceIDFactory;
import uk.co.solravan.android.isysutils.utilities.ShakeDetector;

/**
 * Generic over the data manager type so the product class resolved at start-up can be handed to
 * DataCoupler.getInstance; shakes arrive through hearShake.
 */
public final class MQBridgeService<ProductDataManager extends DataManager> extends Service implements ShakeDetector.Listener {

    static {
        // In debug builds only, leaked SQLite or closable objects are logged and then kill the
        // process.
        if(BuildConfig.DEBUG)
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
    }

    /**
     * Static, so every instance in the process shares it; it counts onBind and onRebind calls
     * minus onUnbind calls and is only used for logging and to decide when the front-end flag is
     * cleared.
     */
    private static int bindCount = 0;

    /**
     * True while a client bound with a non-zero short "front_end" extra; it selects the 18 s
     * rather than 40 s poll interval and suppresses the custom offline notification.
     */
    private AtomicBoolean frontEndApplicationBound = new AtomicBoolean(false);

    /**
     * Set only at the end of lazyInitializer, so if that method throws (for example on an empty
     * URL) the next start or bind runs the whole setup again.
     */
    private boolean initialized = false;

    private ApplicationUpdater applicationUpdater;

    //divisor applied to the poll interval; raised by stimulate() to poll more often for a while
    private int stimulator = 1;

    //poll every 18 seconds if the front end app is bound
    //poll every 40 seconds otherwise

    private DataCoupler<ProductDataManager> bridge;

    /**
     * Set from the intent or the database; it is kept across starts, so a later intent without the
     * class extra reuses the earlier value.
     */
    private Class<ProductDataManager> productType = null;

    //Keeps track of whether more messages are waiting, so the next transaction is scheduled straight away
    private AtomicBoolean moreMessagesWaitingOnServer = new AtomicBoolean(false);
    /**
     * Count taken from the last response and sent back in every request; loaded from and saved to
     * the data manager, and reset to 0 after a failed transaction.
     */
    private int lastResponseMessageCount;

    private RemoteCallbackList<IPCHttpTransactionListener> httpTransactionListeners;

    private RemoteCallbackList<IPCHttpMessageProcessedListener> messageProcessedListeners;

    private RemoteCallbackList<IPCProductEventListener> productEventListeners;

    /**
     * Operation code that triggers the custom offline notification; -1 when the start intent gave
     * none.
     */
    private int customEventCode = -1;

    /**
     * Shown by onMessagesReceived and passed on in the onDestroy broadcast.
     */
    private Notification customOfflineNotification;

    /**
     * In this class it is only carried from the start intent into the onDestroy broadcast.
     */
    private Notification newTicketNotification;

    private ShakeDetector shakeDetector;

    //the MQBridgeService EndPoint...
    private String connectionURL;

    /**
     * Upload message IDs a client asked to follow; the list is created on the first request, and
     * an ID is removed once its progress reaches 100.
     */
    CopyOnWriteArrayList<Long> uploadProgressListenerIds;

    /**
     * Single-thread scheduler, so two polls never run at once; it is shut down in onDestroy, after
     * which reschedulePoll does nothing.
     */
    private ScheduledExecutorService bridgeOutgoingPoll;
    /**
     * Future of the one pending poll; it is cancelled and replaced on every reschedule.
     */
    private ScheduledFuture<?> bridgePollFuture;

    /**
     * Non-null while a triggerTransaction thread is pending; a second trigger in that window is
     * ignored.
     */
    private Thread triggerThread;

    // Sets an ID for the notification
    private static final int mNotificationId = 88811;

    /**
     * These three are set by buildSyncNotification; updateNotification returns early while the
     * builder is still null and edits the same RemoteViews before rebuilding.
     */
    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private RemoteViews remoteViews;

    /**
     * Static totals shown in the notification; they add up for the life of the process, not per
     * instance.
     */
    private static AtomicInteger messagesSent = new AtomicInteger(0);
    private static AtomicInteger messagesReceived = new AtomicInteger(0);

    /**
     * True from onPreExecute until near the end of onPostExecute; it gates triggerTransaction and
     * toggles the notification's progress views.
     */
    private static AtomicBoolean transactionInProgress = new AtomicBoolean(false);

    //holds the auto logout time as a long
    private long logoutTime = -1;
    /**
     * Each warning is broadcast once per deadline; both flags are cleared when the logout fires
     * and are kept only in memory.
     */
    private boolean fortyMinuteWarningGiven = false;
    private boolean tenMinuteWarningGiven = false;

    /** Broadcasts are sent to tell the front end when the automatic log out is
     * scheduled to take place.  The codes are 40, 10 and 0 meaning 40 minutes
     * to go, 10 minutes to go and 0 minutes to go (time to log out.)
     * @param timeLeft
     */
    private void broadcastLogoutWarning(int timeLeft) {

        FleetEyeAndWeighsoftEvent.EventCodes e = null;

        // Any value other than 40, 10 or 0 returns before any broadcast happens.
        if(timeLeft == 40) {
            e = FleetEyeAndWeighsoftEvent.EventCodes.FORTY_MINUTES_UNTIL_AUTO_LOGOUT;
        } else if(timeLeft == 10) {
            e = FleetEyeAndWeighsoftEvent.EventCodes.TEN_MINUTES_UNTIL_AUTO_LOGOUT;
        } else if(timeLeft == 0) {
            e = FleetEyeAndWeighsoftEvent.EventCodes.AUTO_LOGOUT;
            // For 0 the data manager logs the user out first, so listeners hear AUTO_LOGOUT after
            // it has already happened.
            bridge.getProductDataManger().logout();
        } else
            return;

        // beginBroadcast returns the listener count; walking the indices down and catching
        // RemoteException per listener lets one dead client not stop the rest, and finishBroadcast
        // must follow every beginBroadcast before the next one can start.
        int i = productEventListeners.beginBroadcast();
        while (i > 0) {
            i--;
            try {
                // Listeners receive the enum ordinal, so reordering EventCodes changes the
                // integers clients see.
                productEventListeners.getBroadcastItem(i).onProductEvent(e.ordinal());
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }

        productEventListeners.finishBroadcast();

    }

    //The Timer event that drives the service..
    private final Runnable mqBridgePoller = new Runnable() {
        // Runs on the scheduler thread. Rescheduling normally happens in the transaction's
        // onPostExecute, so if anything throws before the transaction starts, the catch schedules
        // the next poll itself and polling does not stop.
        public void run() {

            try {
                //form the request and go grab the data
                Log.i("MQBridgeService", "polling! *********");

                if(logoutTime > -1) {

                    // 2400000 ms is 40 minutes and 600000 ms is 10 minutes. Example: with
                    // logoutTime at 02:00, a poll at 01:25 sends the 40 warning, one at 01:52
                    // sends the 10 warning, and the first poll at or after 02:00 logs out. A
                    // warning lands at the first poll past its threshold, and a poll that jumps
                    // straight inside 10 minutes sends only the 10 warning.
                    if(calculateNTPMilis() >= logoutTime - 2400000) {

                        if(calculateNTPMilis() >= logoutTime - 600000) {

                            if(calculateNTPMilis() >= logoutTime) {
                                // Cleared and saved before broadcasting, so the logout fires once
                                // and is not repeated after a restart.
                                logoutTime = -1;
                                saveAutoLogoutPreference();
                                tenMinuteWarningGiven = false;
                                fortyMinuteWarningGiven = false;
                                broadcastLogoutWarning(0);
                            }
                            else {
                                if(!tenMinuteWarningGiven) {
                                    tenMinuteWarningGiven = true;
                                    broadcastLogoutWarning(10);
                                }
                            }

                        } else {
                            if(!fortyMinuteWarningGiven) {
                                fortyMinuteWarningGiven = true;
                                broadcastLogoutWarning(40);
                            }
                        }
                    }
                }

                // Starts one MQBridgeTransaction; its onPostExecute schedules the poll after this
                // one.
                new MQBridgeTransaction().execute();
            } catch (Exception ex) {
                Log.e("MQBridgeService", String.valueOf(ex.getMessage()));
                reschedulePoll(false);
            } finally {
                // Requests garbage collection after every poll, whether it succeeded or not.
                System.gc();
            }
        }
    };

    /**
     * Order matters: the coupler must be initialized before its data manager supplies the URL and
     * message count, and the IPC stub must exist before onBind returns it.
     */
    private void lazyInitializer(Class<ProductDataManager> pt) {
        if (!initialized) {

            Log.i("MQBridgeService", "Initialising MQBridge service...");
            bridge = DataCoupler.getInstance(pt);
            bridge.initialize(this);

            httpTransactionListeners = new RemoteCallbackList<>();

            messageProcessedListeners = new RemoteCallbackList<>();

            productEventListeners = new RemoteCallbackList<>();

            connectionURL = bridge.getProductDataManger().getConnectionURL();

            // An empty URL aborts start-up with an exception, leaving initialized false.
            if(connectionURL.equals(""))
                throw new RuntimeException("The MQBridge Service was started without a connection URL set in the database!");

            lastResponseMessageCount = bridge.getProductDataManger().getLastResponseMessageCount();

            instance = new MQBridgeIPCImpl();

            bridgeOutgoingPoll = Executors.newSingleThreadScheduledExecutor();
            // The first poll always comes 18 s after initialization, whether or not a front end is
            // bound.
            bridgePollFuture = bridgeOutgoingPoll.schedule(mqBridgePoller, 18000L, TimeUnit.MILLISECONDS);

            applicationUpdater = new ApplicationUpdater(getApplicationContext(), bridge.getDeviceId());

            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

            shakeDetector = new ShakeDetector(this);
            shakeDetector.start(sensorManager);

            // Restores a logout deadline saved before a restart; the warning flags start false.
            restoreAutoLogoutPreference();

            initialized = true;
        }
    }

    /**
     * Synchronized on the same lock as onDestroy's shutdown, so a reschedule cannot overlap with
     * the executor being stopped, and after shutdown it returns without scheduling.
     */
    private synchronized void reschedulePoll(boolean now) {

        if (bridgeOutgoingPoll.isShutdown())
            return;

        resetPoller();

        long interval;

        if (frontEndApplicationBound.get()) {
            interval = 18000;
        } else {
            interval = 40000;
        }

        // The int compound assignment truncates, so each reschedule lowers it: 40 becomes 39 (40 -
        // 0.1), then 38, down to 4 becoming 3 (4 - 1), then 3 becoming 1 (3 - 1.33 = 1.67).
        // Example: after stimulate, triggerTransaction's reschedule makes it 39 and polls in 800
        // ms; the next normal reschedule makes it 38, giving 18000 / 38 = 473 ms with a front end
        // bound. Polling thus eases back to the base interval over about 38 polls.
        if (stimulator > 1)
            stimulator -= 2 / (stimulator * 0.5);
        else
            stimulator = 1;

        // A forced poll, or the server reporting more messages waiting, overrides the interval:
        // the next poll runs after 800 ms.
        if (now || moreMessagesWaitingOnServer.get())
            bridgePollFuture = bridgeOutgoingPoll.schedule(mqBridgePoller, 800, TimeUnit.MILLISECONDS);
        else
            bridgePollFuture = bridgeOutgoingPoll.schedule(mqBridgePoller, interval / (long) stimulator, TimeUnit.MILLISECONDS);
    }

    /**
     * Persists logoutTime in a private preferences file, where -1 means no auto logout; apply()
     * writes in the background.
     */
    private synchronized void saveAutoLogoutPreference() {
        SharedPreferences prefs = getSharedPreferences("MQBridgeServicePrefs.xml", MODE_PRIVATE);
        prefs.edit().putLong("autologout_long", logoutTime).apply();
    }

    private synchronized void restoreAutoLogoutPreference() {
        SharedPreferences prefs = getSharedPreferences("MQBridgeServicePrefs.xml", MODE_PRIVATE);
        logoutTime = prefs.getLong("autologout_long", -1);
    }

    /**
     * Returns device clock time; the offset added is zero, so the value matches
     * System.currentTimeMillis().
     */
    private long calculateNTPMilis() {
        long ntpOffset = 0;

        return System.currentTimeMillis() + ntpOffset; //ntpOffset is relative..
    }

    /**
     * Cancels the pending poll only when it is neither cancelled nor done; cancel(true) interrupts
     * it if it is running.
     */
    private boolean resetPoller() {
        return bridgePollFuture.isCancelled() || bridgePollFuture.isDone() || bridgePollFuture.cancel(true);
    }

    /**
     * Every start resolves the product type, initializes on the first call only, stores the class
     * name in the data manager so a start without it in the intent can find it, and shows the
     * foreground notification. START_STICKY asks Android to recreate the service after it is
     * killed, and that restart brings a null intent, so the type then comes from the database.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("MQBridgeService", "onSTART, bindCount: " + bindCount);

        harvestIntentAndOrFindProductType(intent);

        if(productType == null)
            throw new RuntimeException("The product type could not be ascertained when starting the service.");

        lazyInitializer(productType);

        bridge.getProductDataManger().setProductDataClassName(productType.getName());

        // Display a notification about us starting.  We put an icon in the status bar.
        startForeground(88811, buildSyncNotification());

        // startForeground used id 88811, the same as mNotificationId, so updateNotification
        // replaces this notification rather than adding a second one.
        updateNotification(true);

        return START_STICKY;
    }

    /**
     * Sets productType from the intent's "product_class_reference" extra when present, otherwise
     * from the class name stored by an earlier run, and leaves it null when neither works, in
     * which case callers throw. Each extras lookup has its own try, so a missing extras bundle or
     * a wrong type loses only that one value.
     */
    @SuppressWarnings("unchecked")
    private void harvestIntentAndOrFindProductType(Intent intent) {
        if (intent != null) {

            try {
                String productClassReference = (String) intent.getExtras().get("product_class_reference");
                if (productClassReference != null && !productClassReference.equals(""))
                    productType = (Class<ProductDataManager>) Class.forName(productClassReference);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Overwritten on every start or bind that carries an intent, falling back to -1 when
            // the extra is absent.
            customEventCode = intent.getIntExtra("custom_offline_event_code", -1);
            try {
                customOfflineNotification = (Notification) intent.getExtras().get("custom_offline_event_notification");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                newTicketNotification = (Notification) intent.getExtras().get("new_ticket_event_notification");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //or try pulling the data manager tag class from the database.
        if (productType == null) {
            // The anonymous DataManager stubs every abstract method and is built only to read the
            // stored product class name, using a device id of "DROID" plus the device UUID.
            Log.w("MQBridgeService", "Attempting to retrieve the product type from the database.");
            DeviceIDFactory deviceIDFactory = new DeviceIDFactory(MQBridgeService.this);
            String deviceId = "DROID" + deviceIDFactory.getDeviceUuid().toString();
            DataManager tempDM = new DataManager(getApplicationContext(), deviceId) {
                @Override
                public AsyncLoadable getDataInitializer() {
                    return null;
                }

                @Override
                public void sendDeviceInit(Context context) {
                }

                @Override
                public void raiseProductEvent(int eventCode) {
                }

                @Override
                protected String getProductPackageString() {
                    return null;
                }

                @Override
                public String getProductUpdateGroupSuffix() {
                    return null;
                }

                @Override
                public boolean isUserLoggedIn() {
                    return false;
                }

                @Override
                public void logout() {

                }

                @Override
                protected DatabaseUpgrader getProductDatabaseUpgrader() {
                    return new FleetEyeAndWeighsoftUpgrader();
                }

                @Override
                public int[] processInboundMessage(ProtocolMessage message) {
                    return new int[0];
                }
            };
            try {
                // A stored name that no longer resolves leaves productType null.
                productType = (Class<ProductDataManager>) Class.forName(tempDM.getProductDataClassName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike onStartCommand it does not start the foreground notification. Android calls onBind
     * once per distinct intent, so later binds with an equal intent reuse the binder without
     * reaching here.
     */
    @Override
    public IBinder onBind(Intent intent) {

        bindCount++;

        // A non-zero short "front_end" extra marks the client as the front end, which switches
        // polling to the 18 s interval.
        if (intent != null && intent.getShortExtra("front_end", (short) 0) != 0)
            frontEndApplicationBound.set(true);

        harvestIntentAndOrFindProductType(intent);

        if(productType == null)
            throw new RuntimeException("The product type could not be ascertained when starting the service.");

        lazyInitializer(productType);

        bridge.getProductDataManger().setProductDataClassName(productType.getName());

        Log.d("MQBridgeService", "onBIND, bindCount: " + bindCount);

        return instance;
    }

    /**
     * Reached because onUnbind returns true; it counts the binding again and restores the
     * front-end flag, but does not re-read the product type.
     */
    public void onRebind(Intent intent) {

        super.onRebind(intent);

        bindCount++;
        Log.w("MQBridgeService", "Rebind...");

        if (intent != null && intent.getShortExtra("front_end", (short) 0) != 0)
            frontEndApplicationBound.set(true);

    }

    @Override
    public boolean onUnbind(Intent intent) {

        bindCount--;
        Log.w("MQBridgeService", "Unbind...");

        // The flag clears when the last binding goes or when the front end itself unbinds.
        // Example: with the front end and one other client bound (count 2), the other one
        // unbinding leaves the count at 1 and the flag set.
        if (bindCount == 0 || (intent.getShortExtra("front_end", (short) 0) != 0))
            frontEndApplicationBound.set(false);

        super.onUnbind(intent);

        // Returning true asks Android to call onRebind for later binds.
        return true;
    }

    @Override
    public void hearShake() {

        // Pauses shake detection for 10 s on a separate thread and then restarts it; in this class
        // a shake triggers nothing else.
        shakeDetector.stop();

        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                shakeDetector.start((SensorManager) getSystemService(SENSOR_SERVICE));
            }
        })).start();

    }

    /**
     * Binder stub handed to every client; its methods share state with the poller through the
     * atomic fields and the synchronized reschedule.
     */
    private final class MQBridgeIPCImpl extends IPCMQBridgeService.Stub {

        @Override
        public void triggerTransaction() throws RemoteException {

            // Skipped while a transaction runs or a trigger thread is pending; otherwise a new
            // thread reschedules with now=true, replacing the pending poll with one 800 ms later.
            if (!transactionInProgress.get() && triggerThread == null) {
                triggerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        reschedulePoll(true);
                        triggerThread = null;
                    }
                });
                triggerThread.start();
            }
        }

        @Override
        public void checkForUpdate(IPCUpdateProgressListener listener, String flavour, String version) throws RemoteException {
            applicationUpdater.setUpdateListener(listener);
            // The update group is the flavour with the product's suffix appended.
            applicationUpdater.checkServer(version, flavour + bridge.getProductDataManger().getProductUpdateGroupSuffix());
        }

        @Override
        public void addHttpTransactionListener(IPCHttpTransactionListener l) throws RemoteException {
            httpTransactionListeners.register(l);
        }

        @Override
        public void listenForUploadProgress(long upm_ID) throws RemoteException {
            if (uploadProgressListenerIds == null)
                uploadProgressListenerIds = new CopyOnWriteArrayList<>();

            uploadProgressListenerIds.add(upm_ID);
        }

        @Override
        public void removeHttpTransactionListener(IPCHttpTransactionListener l) throws RemoteException {
            httpTransactionListeners.unregister(l);
        }

        @Override
        public void addIPCHttpMessageProcessedListener(IPCHttpMessageProcessedListener l) throws RemoteException {
            messageProcessedListeners.register(l);
        }

        @Override
        public void removeIPCHttpMessageProcessedListener(IPCHttpMessageProcessedListener l) throws RemoteException {
            messageProcessedListeners.unregister(l);
        }

        @Override
        public void addIPCProductEventListener(IPCProductEventListener l) throws RemoteException {
            productEventListeners.register(l);
        }

        @Override
        public void removeIPCProductEventListener(IPCProductEventListener l) throws RemoteException {
            productEventListeners.unregister(l);
        }

        @Override
        public void stimulate() throws RemoteException {
            // Raising the divisor to 40 and then triggering makes the following polls come much
            // sooner, decaying back as traced in reschedulePoll.
            stimulator = 40;
            triggerTransaction();
        }

        @Override
        public long getNTPMillis() throws RemoteException {
            return calculateNTPMilis();
        }

        /**
         * With auto logout off it stores -1. Otherwise the deadline is the next midnight plus the
         * hour offset: with offset 2, a call at 10:00 (36000000 ms into the day, above 7200000)
         * gives 02:00 tomorrow, and a call at 01:00 gives 02:00 today. With offset 0, any time
         * after midnight gives the next midnight.
         */
        @Override
        public void refreshAutoLogoutTime(String sharedPreferencesFileName) throws RemoteException {

            SharedPreferences prefs =
                    MQBridgeService.this.getSharedPreferences(
                            sharedPreferencesFileName,
                            MODE_MULTI_PROCESS);

            // Auto logout counts as on when the preference is missing.
            boolean prefLogOutAtEndOfDay = prefs.getBoolean("prefLogOutAtEndOfDay", true);

            if(!prefLogOutAtEndOfDay) {
                logoutTime = -1;
                saveAutoLogoutPreference();
                return;
            }

            int prefLogoutMidnightOffsetHours = prefs.getInt("prefLogoutMidnightOffsetHours", 0);

            DateTime now = DateTime.now();

            if(now.getMillisOfDay() > prefLogoutMidnightOffsetHours * 3600000)
                logoutTime = now.plusDays(1)
                    .withMillisOfDay(0)
                    .plusHours(prefLogoutMidnightOffsetHours)
                    .getMillis();
            else
                logoutTime = now.withMillisOfDay(prefLogoutMidnightOffsetHours * 3600000).getMillis();

            saveAutoLogoutPreference();
        }
    }

    private MQBridgeIPCImpl instance;

    /**
     * Supplies the hooks MQBridgeTransactionWrapper calls for one exchange: the request and URL
     * out, and sent batches, inbound messages, progress and the final result back in.
     */
    private final class MQBridgeTransaction extends MQBridgeTransactionWrapper {

        /**
         * getRequest only peeks the batch, so it stays queued until this hook deletes it.
         */
        @Override
        protected void batchSendSuccess(MessageQueueManager.MessageBatchPointer pointer, boolean moreMessagesOnServer) {

            //Delete the batch that was just sent
            bridge.getProductDataManger().deleteOutboundBatch(pointer);

            //register whether there are more messages still waiting to be sent to the server...
            moreMessagesWaitingOnServer.set(moreMessagesOnServer);

            // Indices are inclusive: start 5 and end 14 give 10 messages; a null pointer counts as
            // 0.
            int messageCount = pointer == null ? 0 : (int) (pointer.endIndex + 1 - pointer.startIndex);

            messagesSent.getAndAdd(messageCount);
        }

        /**
         * Builds the request from the head outbound batch without removing it and attaches the
         * pointer, so batchSendSuccess deletes exactly that batch.
         */
        @Override
        protected MQBridgeRequest getRequest() {

            Log.i("MQBridgeService", "Fetching MQBridge Request data...");

            MessageQueueManager.MessageBatchPointer pointer = bridge.getProductDataManger()
                    .peekOutboundBatch();

            List<ProtocolMessage> progressMessagesA = bridge.getProductDataManger()
                    .getOutboundBatch(pointer);

            MQBridgeRequest mqBridgeRequest =
                    new MQBridgeRequest(progressMessagesA,
                            bridge.getDeviceId(),
                            lastResponseMessageCount);

            mqBridgeRequest.setBatchPointer(pointer);

            return mqBridgeRequest;
        }

        @Override
        protected void setLastResponseMessageCount(int responseCount) {
            // Kept in memory here and written to the data manager in onPostExecute.
            lastResponseMessageCount = responseCount;
        }

        @Override
        protected String getServerURL() {
            return connectionURL;
        }

        /**
         * The data manager's int array gives the operation codes each message produced. null means
         * the message was not processed and nothing is broadcast; an empty array still tells
         * message-processed listeners but raises no product events.
         */
        @Override
        protected void onMessagesReceived(ProtocolMessage... messages) {

            Log.i("MQBridgeService", "Processing inbound messages...");

            boolean customNotificationDisplayed = false;

            //count the number of messages received.
            messagesReceived.getAndAdd(messages.length);

            for (ProtocolMessage spm : messages) {

                int[] operations = bridge.getProductDataManger().processInboundMessage(spm);

                if (operations == null)
                    Log.i("MQBridgeService", "The data manager was unable to process: " + spm.getLabel());
                else {


                    int i = messageProcessedListeners.beginBroadcast();
                    while (i > 0) {
                        i--;
                        try {
                            messageProcessedListeners.getBroadcastItem(i).onMessageProcessed(spm.getLabel());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    messageProcessedListeners.finishBroadcast();

                    if(operations.length != 0) {
                        for(int operation : operations) {

                            // Shown at most once per call and only while no front end is bound;
                            // with customEventCode at -1 it matches only a -1 operation.
                            // Notification id 0 keeps it apart from the service's own
                            // notification.
                            if ( !customNotificationDisplayed && !frontEndApplicationBound.get() && operation == customEventCode) {
                                //display our custom offline notification that tells the users what to do...
                                NotificationManager nMN = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                nMN.notify(0, customOfflineNotification);
                                customNotificationDisplayed = true;
                            }

                            int j = productEventListeners.beginBroadcast();
                            while (j > 0) {
                                j--;
                                try {
                                    productEventListeners.getBroadcastItem(j).onProductEvent(operation);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            productEventListeners.finishBroadcast();
                        }
                    }
                }
            }
        }


        @Override
        protected void onProgressUpdate(IProgress... values) {

            super.onProgressUpdate(values);

            int i = httpTransactionListeners.beginBroadcast();
            while (i > 0) {
                i--;
                try {

                    for (IProgress progress : values) {
                        httpTransactionListeners.getBroadcastItem(i).onProgressUpdate(progress.getID(), progress.getProgress());
                        // Each ID at 100 leaves the watch list; the cast to Long makes remove work
                        // by value, not by index.
                        if (progress.getProgress() == 100 && uploadProgressListenerIds != null)
                            uploadProgressListenerIds.remove((Long) progress.getID());
                    }

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            httpTransactionListeners.finishBroadcast();
        }

        /**
         * On success the listeners hear completion. On an error, the more-messages flag is cleared
         * and the count reset to 0, so the next poll waits the full interval. Either way the count
         * is saved and the next poll scheduled before transactionInProgress is cleared.
         */
        @Override
        protected void onPostExecute(TransactionError transactionError) {
            Log.i("MQBridgeService", "Http Request complete.");

            if (transactionError == null) {
                int i = httpTransactionListeners.beginBroadcast();
                while (i > 0) {
                    i--;
                    try {
                        httpTransactionListeners.getBroadcastItem(i).onHttpTransactionComplete();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                httpTransactionListeners.finishBroadcast();
            } else {

                moreMessagesWaitingOnServer.set(false);
                lastResponseMessageCount = 0;

                Log.e("MQBridgeService", "Transaction error: " + transactionError.name());

                int i = httpTransactionListeners.beginBroadcast();
                while (i > 0) {
                    i--;
                    try {
                        // Listeners get the error's getOrd() value, not the name logged above.
                        httpTransactionListeners.getBroadcastItem(i)
                                .onHttpTransactionError(transactionError.getOrd());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                httpTransactionListeners.finishBroadcast();

            }

            bridge.getProductDataManger().setLastResponseMessageCount(lastResponseMessageCount);

            reschedulePoll(false);

            transactionInProgress.set(false);

            // After a success the last-sync time is refreshed; after an error the earlier time
            // stays.
            updateNotification(transactionError != null);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            transactionInProgress.set(true);
            updateNotification(true);
        }
    }

    /**
     * Keeps the builder and custom layout in fields so updateNotification can change and rebuild
     * the same notification; ongoing and not auto-cancelled, so the user cannot swipe it away.
     */
    private Notification buildSyncNotification() {

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        remoteViews = new RemoteViews(getPackageName(), R.layout.notification);

        notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.service_icon)
                .setTicker("Isys Sync Service Started")
                .setAutoCancel(false)
                .setOngoing(true)
                .setContent(remoteViews);

        return notificationBuilder.build();
    }

    /**
     * Shows the progress bar and in-progress text while a transaction runs and the last-sync text
     * otherwise, along with both running totals; test true leaves the time text as it was.
     */
    private void updateNotification(boolean test) {

        if (notificationBuilder == null)
            return;

        remoteViews.setViewVisibility(R.id.progressBar,
                transactionInProgress.get() ? View.VISIBLE : View.INVISIBLE);
        remoteViews.setTextViewText(R.id.textView, String.valueOf(messagesSent));
        remoteViews.setTextViewText(R.id.textView2, String.valueOf(messagesReceived));
        remoteViews.setViewVisibility(R.id.textView3,
                transactionInProgress.get() ? View.VISIBLE : View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.textView6,
                !transactionInProgress.get() ? View.VISIBLE : View.INVISIBLE);

        // The hh pattern is a 12-hour clock, so 14:05 shows as 02:05.
        if (!test) {
            remoteViews.setTextViewText(
                    R.id.textView6,
                    DateTime.now().toString("hh:mm"));
        }

        // An update is just a matter of calling notify()
        // again with the same id and a new notification object.
        notificationManager.notify(mNotificationId, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {

        Log.i("MQBridgeService", "onDestroy");
        // Broadcasts a "startService" intent with the same extra keys the start intent is read
        // for. The executor shutdown holds this instance's lock, the one reschedulePoll takes, so
        // no reschedule runs during it, and later reschedules see isShutdown and stop.
        Intent intent = new Intent("startService");

        if (customOfflineNotification != null) {
            intent.putExtra("custom_offline_event_code", customEventCode);
            intent.putExtra("custom_offline_event_notification", customOfflineNotification);
        }

        intent.putExtra("new_ticket_event_notification", newTicketNotification);

        sendBroadcast(intent);
        if (initialized) {
            synchronized (this) {
                bridgeOutgoingPoll.shutdownNow();
            }
            shakeDetector.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("MQBridgeService", "onCreate");
    }
}
