package uk.co.solravan.android.isysuikit.applicationFramework;

/** Callbacks that should be performed by an Activity for the Login Fragment.
 */
public interface LoginCallbacks extends IPreLogin {

    /**
     * Signals the host that login has completed. Pre-login settings come from IPreLogin.
     */
    public void onLoginComplete();

}
