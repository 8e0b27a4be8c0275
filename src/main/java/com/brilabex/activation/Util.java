package com.brilabex.activation;

/**
 * Finds where the navigation data is installed, for the activation; the look-up is the navigation
 * module's own (com.brilabex.drive.Util), while the stored path stays under the activation's own
 * preference key.
 */
final class Util {

    private Util() {
    }

    /**
     * The first candidate root that holds a Drive/Android folder, or null when none does; a null
     * candidate stands for the mounted SD card.
     */
    static String getDriveRoot(String[] candidates) {
        return com.brilabex.drive.Util.getDriveRoot(candidates);
    }
}
