package com.brilabex.drive;

import android.os.Environment;

import java.io.File;

/**
 * Finds where the navigation data (the Drive/Android folder) is installed.
 */
public final class Util {

    private Util() {
    }

    /**
     * The first candidate root that holds a Drive/Android folder, or null when none does. A null
     * candidate stands for the external storage (SD card), which counts only while it is mounted.
     */
    public static String getDriveRoot(String[] candidates) {
        for (String candidate : candidates) {
            String root = candidate;
            if (root == null) {
                File sdcard = Environment.getExternalStorageDirectory();
                if (sdcard == null || !isSDCardPresent()) {
                    continue;
                }
                root = sdcard.getAbsolutePath();
            }
            if (new File(root, "Drive/Android").isDirectory()) {
                return root;
            }
        }
        return null;
    }

    public static boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
