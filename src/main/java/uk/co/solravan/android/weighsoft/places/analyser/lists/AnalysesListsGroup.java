/*
 * Adds the waste analyser to the app menu, supplying its title, icon, lock message and the
 * page-group fragment it opens. The fragment puts today's pending analyses in the middle page and
 * completed analyses in the right page, with no left page object. The right page reads static code
 * maps, so those maps are rebuilt before that page is created. The entry is locked until today's
 * vehicle check is done, whenever a checklist exists and checks are enforced. Its pending badge
 * counts the same ticket query that the middle page lists.
 */
package uk.co.solravan.android.weighsoft.places.analyser.lists;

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

public class AnalysesListsGroup implements IsysMenuMemberWrapper {

    public static final class AnalysesListsGroupFragment extends PageGroupFragment {
        @Override
        protected Page onCreateLeftPage() {
            return null;
        }

        @Override
        protected Page onCreateMiddlePage() {
            return new WasteAnalysesTodayPage(getActivity());
        }

        @Override
        protected Page onCreateRightPage() {
            // the processed page looks up component and bulky item names in these maps
            WasteAnalysesProcessedPage.buildWasteCodeMaps(getActivity());
            // Because the maps are rebuilt each time this page is created, they reflect the
            // components and bulky items stored at that moment.
            return new WasteAnalysesProcessedPage(getActivity());
        }

        @Override
        public RemoteError onPreload(Context context) {
            return null;
        }
    }

    @Override
    public boolean isLocked(Context context) {
        // All three conditions must hold to lock the entry, so the CHECKS_NOT_REQUIRED enforcement
        // type or a missing checklist keeps it open.
        return (Weighsoft.data(context).findVehicleChecklist() != null &&
                VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context) != VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.CHECKS_NOT_REQUIRED &&
                !Weighsoft.data(context).hasVehicleCheckBeenDoneToday(null));
    }

    @Override
    public int getLockMessageResourceId() {
        return R.string.application_blocked_for_checks_analyses;
    }

    @Override
    public int getShortMenuTitleResourceId() {
        return R.string.analyser_menu_title;
    }

    @Override
    public int getIconDrawableResourceId() {
        return R.drawable.graph_icon;
    }

    @Override
    public String getPendingText(Context context) {
        // The lazy list holds a database cursor, so it is closed once the size has been read.
        LazyList<?> count = Weighsoft.data(context).lazyQueryWasteAnalysisSkipTickets();
        int pending = count.size();
        count.close();
        // Three pending tickets give "3", while zero gives null rather than "0".
        return pending > 0 ? "" + pending : null;
    }

    @Override
    public Class<? extends Fragment> getFragment() {
        return AnalysesListsGroupFragment.class;
    }
}
