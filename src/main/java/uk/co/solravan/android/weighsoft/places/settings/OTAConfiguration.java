/*
 * Copies settings received over the air into the app's default shared preferences, once per push
 * index unless forced. reset compares the last applied push index, kept in its own preferences
 * file, with the newest index from the app data. When the push is newer, or the check is skipped,
 * reset hands the queried settings to applyViable and records the index. applyViable updates only
 * preferences that already exist, and setSetting picks the parse type from each current value.
 * applyViable commits once and reports failures together as one general exception.
 */
package uk.co.solravan.android.weighsoft.places.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.javatuples.Pair;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Setting;
import uk.co.solravan.android.weighsoft.Weighsoft;

/**
 * An enum with no constants, so it cannot be instantiated; it serves only as a holder for the
 * static methods below.
 */
public enum OTAConfiguration {;

    public synchronized static Pair<Integer, Integer> reset(Context context) {
       // By default the push index is honoured, so nothing is applied unless a newer push has
       // arrived.
       return reset(context, true);
    }

    public synchronized static Pair<Integer, Integer> reset(Context context, boolean preventAutomaticOverride) {
        SharedPreferences buildingPrefs = context.getSharedPreferences("OTA_Configuration_Prefs.xml", Context.MODE_PRIVATE);
        // The default of -1 means nothing was applied yet, so any index from 0 up counts as new.
        // For example, stored 4 and OTA 5 applies the settings and stores 5; a second call with 5
        // returns null.
        long lastPushIndex = buildingPrefs.getLong("lastPushIndex",-1);
        long lastPushFromOTA = Weighsoft.data(context).getLastSettingsPushIndex();

        Pair<Integer, Integer> errors;
        if(!preventAutomaticOverride || lastPushFromOTA > lastPushIndex) {
            errors = applyViable(context, Weighsoft.data(context).querySettings());
            // The index is saved whatever the error count, so the same push is not applied again
            // automatically.
            buildingPrefs.edit().putLong("lastPushIndex",lastPushFromOTA).apply();
        } else errors = null;

        return errors;
    }

    @SuppressLint("CommitPrefEdits")
    private synchronized static Pair<Integer, Integer> applyViable(Context context, List<Setting> settings)
    {
        String prefFileName = ((Weighsoft)context.getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences prefSettings = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefSettings.edit();

        int errorCount = 0, settingsChangedCount = 0;
        List<String> otaSettingsErrors = new ArrayList<String>();
        // This snapshot is taken before editing. A setting is applied only if its "pref"-prefixed
        // key already exists here, and the existing value's type decides how it is parsed.
        Map<String, ?> keys = prefSettings.getAll();
        for (Setting setting :
                settings) {
            String keyToFind = "pref" + setting.getKey();
            Object preference = keys.get(keyToFind);
            if (preference != null)
            {
                Log.i("OTA Configuration", "Found preference: " + keyToFind);
                try{
                    boolean settingModified = setSetting(keyToFind, preference, editor, setting);
                    if(settingModified) {
                        Log.i("OTA Configuration", "Successfully set preference: pref" + setting.getKey());
                        settingsChangedCount++;
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    Log.e("OTA Configuration", "UNABLE TO SET SETTING");

                    errorCount++;
                    otaSettingsErrors.add(setting.getKey() + " "+  e.getMessage());
                }
            }
        }
        // A single synchronous commit after the loop writes all changed values together.
        editor.commit();

        for(Map.Entry<String, ?> entry : keys.entrySet())
        {
            Log.d("map values", entry.getKey() + ": " +
                    entry.getValue().toString());
        }

        if (errorCount>0){
            // Failures are joined one per line. For example, keys A and B failing give "A
            // <message>" and "B <message>" on two lines.
            Object[] otaStringsArray = otaSettingsErrors.toArray();
            String otaSettingsString;
            if (otaStringsArray.length == 0) {
                otaSettingsString = "[]";
            } else {
                StringBuilder sb = new StringBuilder(7 * otaStringsArray.length);
                sb.append(otaStringsArray[0]);
                for (int i = 1; i < otaStringsArray.length; i++) {
                    sb.append("\n");
                    sb.append(otaStringsArray[i]);
                }
                otaSettingsString = sb.toString();
            }

            Weighsoft.data(context).sendGeneralException("The following " +
                    "setting(s) could not be set due to error(s): " + otaSettingsString);
        }

        return new Pair<Integer, Integer>(errorCount,settingsChangedCount);
    }

    private synchronized static boolean setSetting(String keyToFind, Object preference, SharedPreferences.Editor editor, Setting setting) throws Exception {
        // This returns true only when a differing value was put into the editor; an equal value
        // leaves the editor untouched and is not counted.
        boolean settingModified = false;
        if (preference instanceof String) {
            String put = String.valueOf(setting.getValue());
            if (put == null){
                throw new Exception("Could not parse String!");
            }
            if (!preference.equals(put)) {
                editor.putString(keyToFind, put );
                settingModified = true;
            }
        }
        else if (preference instanceof Long) {
            // Long.valueOf throws NumberFormatException on text it cannot parse, and applyViable's
            // catch counts that as an error along with its message.
            Long put = Long.valueOf(setting.getValue().trim());
            if (put == null){
                throw new Exception("Could not parse Long!");
            }
            if (!preference.equals(put)) {
                editor.putLong(keyToFind, put );
                settingModified = true;
            }
        }
        else if (preference instanceof Integer) {
            Integer put = Integer.valueOf(setting.getValue().trim());
            if (put == null){
                throw new Exception("Could not parse Integer!");
            }
            if (!preference.equals(put)) {
                editor.putInt(keyToFind, put );
                settingModified = true;
            }
        }
        else if (preference instanceof Boolean) {
            Boolean put;
            // "0" and "1" map to false and true. Any other text goes through Boolean.valueOf,
            // which gives true only for "true" in any letter case, so "yes" becomes false.
            if (setting.getValue().trim().equals("0")){
                put = false;
            }
            else if (setting.getValue().trim().equals("1")){
                put = true;
            }
            else {
                put = Boolean.valueOf(setting.getValue().trim());
            }

            if (put == null){
                throw new Exception("Could not parse Boolean!");
            }
            if (!preference.equals(put)) {
                editor.putBoolean(keyToFind, put );
                settingModified = true;
            }
        }
        else {
                // Preferences of any other type, such as a float, end up here and are counted as
                // errors by applyViable.
                throw new Exception("Unrecognised type!");
        }
        return settingModified;
    }
}
