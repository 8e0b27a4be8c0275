package uk.co.solravan.android.mqbridgeservice;

/**
 * Build constants of the bridge service (Gradle wrote this class; the Maven build has it by hand).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
