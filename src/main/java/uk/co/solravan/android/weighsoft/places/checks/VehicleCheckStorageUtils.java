/*
 * Reads and writes the settings for vehicle checks. Each enforcement level is stored in the
 * default shared preferences as a numeric string, which is used as an index into its enum. The
 * permission to skip checks is read from a separate boolean there. Odometer readings and units are
 * kept per vehicle in their own "vehicleCheckPrefs.xml" preference file, under keys that end in
 * the vehicle registration. The default odometer unit comes from the application's own preference
 * file.
 */
package uk.co.solravan.android.weighsoft.places.checks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Vehicle;
import uk.co.solravan.android.weighsoft.Weighsoft;

public class VehicleCheckStorageUtils {

    /**
     * The stored preference is an index into values(), so the order of these constants decides
     * what each saved number means.
     */
    public enum VehicleCheckEnforcementTypes{
        CHECKS_NOT_REQUIRED, BLOCK_UNTIL_SUBMITTED, BLOCK_ON_CRITICAL_FAIL, BLOCK_ON_ANY_FAIL
    }

    public enum VehicleEndCheckEnforcementTypes{
        CHECKS_NOT_REQUIRED, BLOCK_UNTIL_SUBMITTED
    }

    public enum ItemStates{
        UNCHECKED, PASS, FAIL
    }

    public static VehicleCheckEnforcementTypes retrieveVehicleCheckEnforcementType(Context context){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        VehicleCheckEnforcementTypes vehicleCheckEnforcementType;


        try{

            // With the default "1" this gives BLOCK_UNTIL_SUBMITTED. An index out of range, such
            // as "7" or "-1", falls back to the catch below. A string that is not a number throws
            // NumberFormatException, which is not caught here.
            vehicleCheckEnforcementType = VehicleCheckEnforcementTypes.values()[Integer.parseInt(prefs.getString("prefVehicleCheckConstraint", "1"))];
        } catch (ArrayIndexOutOfBoundsException e){

            vehicleCheckEnforcementType = VehicleCheckEnforcementTypes.BLOCK_UNTIL_SUBMITTED;
            Log.w("VCheck Storage Utils", "The preference value selected for vehicle check validation was out of bounds.  Has it been added to the enumeration?");
        }

        return vehicleCheckEnforcementType;

    }

    public static VehicleEndCheckEnforcementTypes retrieveVehicleEndCheckEnforcementType(Context context){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        VehicleEndCheckEnforcementTypes vehicleCheckEnforcementType;


        try{

            // With the default "0" this gives CHECKS_NOT_REQUIRED. Any index other than 0 or 1
            // falls back to the catch below.
            vehicleCheckEnforcementType = VehicleEndCheckEnforcementTypes.values()[Integer.parseInt(prefs.getString("prefVehicleEndCheckConstraint", "0"))];

        } catch (ArrayIndexOutOfBoundsException e){

            vehicleCheckEnforcementType = VehicleEndCheckEnforcementTypes.CHECKS_NOT_REQUIRED;
            Log.w("VCheck Storage Utils", "The preference value selected for vehicle check validation was out of bounds.  Has it been added to the enumeration?");
        }

        return vehicleCheckEnforcementType;

    }

    public static boolean retrieveAllowUnchecked(Context context){
        // The value is inverted: when the stored flag is true, skipping is disabled and this
        // returns false.
        return !(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefDisableVehicleCheckSkip", false));
    }

    public static void saveOdometerReading(Context context, Vehicle vehicle, int kilometers){

        SharedPreferences prefs = context.getSharedPreferences("vehicleCheckPrefs.xml", Context.MODE_PRIVATE);

        // apply() writes the value to disk asynchronously. A later reading for the same
        // registration replaces this one.
        prefs.edit().putInt("prefLastOdo_" + vehicle.getRegistration(), kilometers).apply();

    }

    /**
     * @return True if last odo reading was measured in kilometers.
     */
    public static boolean retrieveLastOdometerUnit(Context context, Vehicle vehicle){

        // The cast requires the application context to be a Weighsoft instance.
        String sharedPreferencesFileName=((Weighsoft)context.getApplicationContext()).getDefaultSharedPreferencesFileName();

        boolean prefVehicleCheckUnitAreKilometres=context.getSharedPreferences(sharedPreferencesFileName,Context.MODE_PRIVATE)
                .getBoolean("prefVehicleCheckUnitAreKilometres",true);

        SharedPreferences prefs = context.getSharedPreferences("vehicleCheckPrefs.xml", Context.MODE_PRIVATE);

        // The unit saved for this vehicle is used first. If there is none, the app-wide setting is
        // used, and that itself defaults to kilometres.
        return prefs.getBoolean("prefLastOdoUnit_" + vehicle.getRegistration(),prefVehicleCheckUnitAreKilometres);

    }

    public static void saveOdometerUnit(Context context, Vehicle vehicle, boolean areKilometers){

        SharedPreferences prefs = context.getSharedPreferences("vehicleCheckPrefs.xml", Context.MODE_PRIVATE);

        prefs.edit().putBoolean("prefLastOdoUnit_" + vehicle.getRegistration(), areKilometers).apply();

    }
}
