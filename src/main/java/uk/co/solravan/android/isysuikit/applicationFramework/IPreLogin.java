package uk.co.solravan.android.isysuikit.applicationFramework;

/**
 * SplashCallbacks and LoginCallbacks both extend this, so their hosts must provide pre-login
 * settings.
 */
public interface IPreLogin {

    /** Enacts the settings method with Fragments/Activities in a "Pre-Login"/"Not-logged-in" state, when our Application is showing a non-Secured screen, e.g. for the enter Server Details screens.
     *
     */
    public void showSettingsPreLogin();


}
