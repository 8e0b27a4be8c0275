package uk.co.solravan.android.isysuikit.applicationFramework;

import android.app.Fragment;
import android.content.Context;

/** IsysMenuMemberWrapper provides a generic interface for providing module members to the menu system.
 */
public interface IsysMenuMemberWrapper {


    /** Provides the resource id of the short title for this module, if available.
     */
    public int getShortMenuTitleResourceId();

    /** The resource id of a drawable icon for this module, if available.
     */
    public int getIconDrawableResourceId();



    /** The fragment to inflate when this menu item is selected.
     */
    public Class<? extends Fragment> getFragment();

    /** Provides the text of the Pending message for this item, if any.
     * @param context Current context.
     * @return The Pending message text.
     */
    public abstract String getPendingText(Context context);



    /** Provides the resource id for a suitable Lock message explaining to the user that the item cannot be used without unlocking the relevant feature.
     *
     * @return The String-Resource-Id for the explanatory message.
     */
    public abstract int getLockMessageResourceId();

    /** Will return {@code true} if a particular module is locked.
     *
     * @param context Current context.
     * @return whether this module is locked.
     */
    public abstract boolean isLocked(Context context);

}
