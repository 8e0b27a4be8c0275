/*
 * Sets up the application process: in debug builds it installs a strict-mode policy, and at
 * start-up it registers the two offline notifications with the MQ bridge connection, obtains the
 * shared data coupler, seeds default settings and starts analytics. Screens and dialogs reach the
 * product data manager through the static data(Context) helper, which depends on onCreate having
 * already assigned the coupler. Both notifications open MainActivity with a "request_fragment"
 * extra holding a FRAGMENT_ID ordinal, so that enum's order matters.
 */
package uk.co.solravan.android.weighsoft;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftDataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.mqbridgeservice.MQBridgeServiceConnection;
import uk.co.solravan.android.weighsoft.reference.BuildConfig;
import uk.co.solravan.android.weighsoft.reference.R;

public class Weighsoft extends MultiDexApplication {

    //This enables the standard strict mode rules
    //If you want to use strict mode in the release class just remove the if
    static {
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * This is the file name PreferenceManager uses for default shared preferences, so CallHome
     * reads from the same file that setDefaultValues fills in onCreate.
     */
    public String getDefaultSharedPreferencesFileName() {
        return getPackageName() + "_preferences";
    }

    public enum Units {
        MILES, KILOMETERS
    }

    public enum HARDCODED_VEHICLE_CHECK_TYPES {
        SIGN_ON, UNKNOWN, SIGN_OFF
    }

    /**
     * Ordinals of this enum are sent as the "request_fragment" extra, so reordering the constants
     * changes which screen a notification opens.
     */
    public enum FRAGMENT_ID {
        VEHICLE_CHECKS, SKIP_TICKETS, WASTE_ANALYSER, DISPOSALS, MESSAGES, SETTINGS
    }

    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    public DataCoupler<FleetEyeAndWeighsoftDataManager> coupler;

    /**
     * Casts the application context, so any Context from this app works; it relies on onCreate
     * having set coupler, otherwise it throws a NullPointerException.
     */
    public static FleetEyeAndWeighsoftDataManager data(Context context) {
        return ((Weighsoft) context.getApplicationContext()).coupler.getProductDataManger();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The notifications are registered before the coupler exists; they are built only from the
        // context and resources, not from the data manager.
        MQBridgeServiceConnection.setCustomOfflineEventNotification(generateNewMessageNotification(this), FleetEyeAndWeighsoftEvent.EventCodes.NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE.ordinal());
        MQBridgeServiceConnection.setNewTicketEventNotification(generateNewTicketNotification(this));

        coupler = DataCoupler.getInstance(FleetEyeAndWeighsoftDataManager.class);

        // Passing false applies the XML defaults only if they have not been applied before, so
        // values the user already saved are kept.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

        analytics = GoogleAnalytics.getInstance(this);
        // GoogleAnalytics takes the dispatch period in seconds: 60 * 30 = 1800, so queued hits are
        // sent every 30 minutes.
        analytics.setLocalDispatchPeriod(60 * 30);
        tracker = analytics.newTracker("UA-00000000-0");

        tracker.set("&uid", "anonymous");
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("application started")
                .build());

    }

    private static android.app.Notification generateNewMessageNotification(Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("request_fragment", FRAGMENT_ID.MESSAGES.ordinal());
        // Request code 10 differs from the ticket notification's 20; both intents target
        // MainActivity and differ only in extras, so with one shared code FLAG_UPDATE_CURRENT
        // would let one PendingIntent overwrite the other's fragment id.
        PendingIntent pIntent = PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        android.app.Notification.Builder builder = new android.app.Notification.Builder(context)
                .setContentTitle("New Weighsoft Notification")
                .setContentText("You have an unread notification message.")
                .setSmallIcon(R.drawable.notification_inverse_cropped)
                .setSound(sound)
                .setContentIntent(pIntent).setAutoCancel(true);

        return builder.build();
    }

    /**
     * Built the same way as the message notification, but it opens the skip tickets screen, uses
     * request code 20 and takes its icon from the UI kit resources.
     */
    private static Notification generateNewTicketNotification(Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("request_fragment", FRAGMENT_ID.SKIP_TICKETS.ordinal());
        PendingIntent pIntent = PendingIntent.getActivity(context, 20, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        android.app.Notification.Builder builder = new android.app.Notification.Builder(context)
                .setContentTitle("Weighsoft Jobs Updated")
                .setContentText("You have received new skip job tickets.")
                .setSmallIcon(uk.co.solravan.android.isysuikit.R.drawable.notification_new_job)
                .setContentIntent(pIntent).setSound(sound).setAutoCancel(true);

        return builder.build();
    }

}
