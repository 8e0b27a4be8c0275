package uk.co.solravan.android.isysuikit.applicationFramework;

import java.util.List;

import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;

/** Callbacks that should be performed by an Activity for the Splash Fragment; {@link SplashFragment}.
 */
public interface SplashCallbacks extends IPreLogin {

    /** Once the Splash Screen is complete, this method executes final page transaction operations.
     * This is often done simply by starting a new Activity and closing the Splash Activity.
     */
    public void onSplashScreenComplete();

    /** Returns the items to be preloaded by the Splash Screen.
     *
     * @return the list of items to preload.
     */
    public List<AsyncLoadable> getSplashPreloadItems();

}
