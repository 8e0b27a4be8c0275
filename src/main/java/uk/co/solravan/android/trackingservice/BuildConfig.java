package uk.co.solravan.android.trackingservice;

/**
 * Build constants of the tracking service (Gradle wrote this class; the Maven build has it by hand).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
