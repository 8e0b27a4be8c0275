/*
 * Reads facts about the running app and device: the installed version code and name from the
 * PackageManager, and an estimate of whether the screen shows software navigation keys.
 */
package uk.co.solravan.android.isysutils.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public enum AndroidUtils {
    ;

    /**
     * Returns a fixed notice text whatever the context.
     */
    public static String getSIMNumber(Context context) {
        String mPhoneNumber = "Currently unavailable, see http://tracker.example/browse/ANDROID-88";
        return mPhoneNumber;
    }

    public static String getAppVersion(Context context) {
        String s;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The numeric version code is returned as text; a failed lookup yields a fixed marker
            // string.
            s = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            s = "UNKNOWN APP VERSION";
        }

        return s;
    }

    public static String getAppVersionName(Context context) {
        String s;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf gives "null" if the package declares no version name.
            s = String.valueOf(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            s = "???";
        }

        return s;
    }

    public static boolean testForSoftwareNavBar(Context context) {
        boolean hasSoftwareKeys = true;

        // Builds with "generic" in the fingerprint always count as having software keys.
        if (Build.FINGERPRINT.contains("generic")) {
            hasSoftwareKeys = true;
        } else {
            // Otherwise the framework's config_showNavigationBar bool decides when it exists; if
            // it doesn't, any hardware back or home key means no software keys, and having neither
            // key means true.
            int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasSoftwareKeys = context.getResources().getBoolean(id);
            } else {
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
                if (hasBackKey || hasHomeKey) {
                    hasSoftwareKeys = false;
                }
            }

            return hasSoftwareKeys;
        }
        return hasSoftwareKeys;
    }

}
