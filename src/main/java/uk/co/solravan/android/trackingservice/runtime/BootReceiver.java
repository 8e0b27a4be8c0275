/*
 * Persists tracking settings in a private preferences file and, on any broadcast this receiver
 * gets, starts TrackingService with them if tracking was switched on. Each static setter writes
 * one key with a synchronous commit, so the value is stored before it returns. onReceive reads the
 * same keys back and copies them into the service intent as extras under the same names. Nothing
 * is started unless turned_on was set true.
 */
package uk.co.solravan.android.trackingservice.runtime;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import uk.co.solravan.android.trackingservice.TrackingService;

public class BootReceiver extends BroadcastReceiver {
    @SuppressLint("CommitPrefEdits")
    public static void setStatus(boolean status, Context context) {
        // Mode 0 is MODE_PRIVATE. Every method here uses this same file name, so the names must
        // stay in step for onReceive to find the values.
        SharedPreferences sharedPreferences = context.getSharedPreferences("tracking_service.xml", 0);
        sharedPreferences.edit().putBoolean("turned_on", status).commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void setDefaultSharedPreferencesFileName(String fileName, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tracking_service.xml", 0);
        sharedPreferences.edit().putString("defaultSharedPreferencesFileName", fileName).commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void setVehicleId(long vehicleId, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tracking_service.xml", 0);
        sharedPreferences.edit().putLong("vehicle_id", vehicleId).commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void setTrackingInProgress(boolean trackingInProgress, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tracking_service.xml", 0);
        sharedPreferences.edit().putBoolean("tracking_on", trackingInProgress).commit();
    }

    @Override
    public void onReceive(Context context, Intent wrongIntent) {
        Log.d("Test", "Tracking boot receiver");

        SharedPreferences sharedPreferences = context.getSharedPreferences("tracking_service.xml", 0);
        // Defaults to false, so if setStatus has never been called, a broadcast starts nothing.
        boolean on = sharedPreferences.getBoolean("turned_on", false);
        if (on) {
            Intent intent = new Intent(context, TrackingService.class);
            // A vehicle id that was never stored arrives as -1, tracking_on as false and the file
            // name as an empty string. The started_from_boot_receiver extra marks the service as
            // started from here.
            intent.putExtra("vehicle_id", sharedPreferences.getLong("vehicle_id", -1));
            intent.putExtra("tracking_on", sharedPreferences.getBoolean("tracking_on", false));
            intent.putExtra("started_from_boot_receiver", true);
            intent.putExtra("defaultSharedPreferencesFileName", sharedPreferences.getString("defaultSharedPreferencesFileName", ""));
            context.startService(intent);
        }
    }
}
