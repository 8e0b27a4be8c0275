/*
 * Exposes the disposals area as a menu member, reporting whether the entry is locked and a badge
 * with the number of pending disposal skip tickets. It also gives the title, icon and lock message
 * resources and the fragment class to open. That fragment is a page group whose only page is the
 * middle one, a list of pending disposals; the left and right slots return null and so stay empty.
 */
package uk.co.solravan.android.weighsoft.places.disposals.lists;

import android.app.Fragment;
import android.content.Context;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysuikit.views.pageGroup.PageGroupFragment;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;
import uk.co.solravan.android.weighsoft.reference.R;

public class DisposalListsGroup implements IsysMenuMemberWrapper {
    @Override
    public boolean isLocked(Context context) {
        // Locked only when all three hold: a vehicle checklist exists, enforcement is anything
        // other than checks-not-required, and no check is recorded for today.
        return Weighsoft.data(context).findVehicleChecklist() != null
                && VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context) != VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.CHECKS_NOT_REQUIRED
                && !Weighsoft.data(context).hasVehicleCheckBeenDoneToday(null);
    }

    @Override
    public String getPendingText(Context context) {

        LazyList<?> count = Weighsoft.data(context).lazyQueryDisposalSkipTickets();
        int pending = count.size();
        // The lazy list is closed once its size is read so the query result is not left open; a
        // count of 3 gives the text "3", while 0 gives null, meaning no badge text.
        count.close();
        return pending > 0 ? "" + pending : null;

    }

    @Override
    public int getLockMessageResourceId() {
        return R.string.application_blocked_for_checks_disposals;
    }

    @Override
    public int getShortMenuTitleResourceId() {
        return R.string.disposals_menu_title;
    }

    @Override
    public int getIconDrawableResourceId() {
        return uk.co.solravan.android.isysuikit.R.drawable.recycle;
    }

    @Override
    public Class<? extends Fragment> getFragment() {
        return DisposalsListsGroupFragment.class;
    }

    public static final class DisposalsListsGroupFragment extends PageGroupFragment {

        @Override
        public RemoteError onPreload(Context context) {
            return null;
        }

        @Override
        protected Page onCreateLeftPage() {
            return null;
        }

        @Override
        protected Page onCreateMiddlePage() {
            return new DisposalsTodayPage(getActivity());
        }

        @Override
        protected Page onCreateRightPage() {
            return null;
        }
    }
}
