package uk.co.solravan.android.weighsoft.reference;

/**
 * Build constants of the app (Gradle wrote this class; the Maven build has it by hand).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
