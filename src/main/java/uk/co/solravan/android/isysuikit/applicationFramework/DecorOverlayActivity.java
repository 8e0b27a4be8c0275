package uk.co.solravan.android.isysuikit.applicationFramework;

import android.view.ViewGroup;
import android.widget.ImageView;

/** DecorOverlayActivity is an interface that should be implemented by {@link android.app.Activity}s
 * intending to make their Decor Overlay available to other layout elements.
*/
public interface DecorOverlayActivity {

    /** Provides the parent root container for the Decor.
     *
     * @return The Decor Root ViewGroup responsible for holding the Decor Overlay.
     */
    public ViewGroup getDecorRoot();

    /** Provides the {@link ImageView} used for the Decor Overlay.
     *
     * @return The Decor Overlay ImageView.
     */
    public ImageView getDecorOverlay();

}
