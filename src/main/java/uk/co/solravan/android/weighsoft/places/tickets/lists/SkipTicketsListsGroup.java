/*
 * Adds the skip-tickets entry to the app menu. It supplies the fragment to show, a lock rule based
 * on vehicle checks, a pending-count badge, and resource ids for the lock message, title and icon.
 * The fragment hosts three pages: a map itinerary, today's tickets and processed tickets, each
 * built from the hosting activity.
 */
package uk.co.solravan.android.weighsoft.places.tickets.lists;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysuikit.views.pageGroup.PageGroupFragment;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;
import uk.co.solravan.android.weighsoft.reference.R;

public class SkipTicketsListsGroup implements IsysMenuMemberWrapper {

    @Override
    public Class<? extends Fragment> getFragment() {
        return SkipTicketsListsGroupFragment.class;
    }

    @Override
    public boolean isLocked(Context context) {
        // Locked only when all three hold: a vehicle checklist exists, the stored enforcement type
        // is not CHECKS_NOT_REQUIRED, and no check has been recorded today. With no checklist, the
        // other two are not evaluated.
        return Weighsoft.data(context).findVehicleChecklist() != null
                && VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context) != VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.CHECKS_NOT_REQUIRED
                && !Weighsoft.data(context).hasVehicleCheckBeenDoneToday(null);
    }

    @Override
    public String getPendingText(Context context) {
        String sharedPrefsName = ((Weighsoft)context.getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences prefs = context.getSharedPreferences(sharedPrefsName, 0);
        // If the preferences have never been set, tickets are shown zero hours early and open
        // tickets expire.
        int nShowHoursEarly = prefs.getInt("prefShowTicketsHoursEarly", 0);
        boolean bExpireUncompletedTickets = prefs.getBoolean("prefExpireOpenTickets", true);

        LazyList<?> lazyList = Weighsoft.data(context).lazyQueryActiveSkipTicketsToday(nShowHoursEarly, bExpireUncompletedTickets);
        int nCount = lazyList.size();
        // Only the size is needed, so the greenDAO lazy list is closed at once to release its
        // cursor.
        lazyList.close();

        // Zero tickets gives null rather than "0", so no badge shows. Five active tickets give
        // "5".
        return nCount > 0 ? nCount + "" : null;
    }

    @Override
    public int getLockMessageResourceId() {
        return R.string.application_blocked_for_checks_skip_tickets;
    }

    @Override
    public int getShortMenuTitleResourceId() {
        return R.string.skip_tickets_menu_title;
    }

    @Override
    public int getIconDrawableResourceId() {
        return uk.co.solravan.android.isysuikit.R.drawable.skip;
    }

    public static final class SkipTicketsListsGroupFragment extends PageGroupFragment {
        @Override
        protected Page onCreateLeftPage() {
            return new SkipTicketsMapItineraryPage(getActivity());
        }

        @Override
        protected Page onCreateMiddlePage() {
            return new SkipTicketsTodayPage(getActivity());
        }

        @Override
        protected Page onCreateRightPage() {
            return new SkipTicketsProcessedPage(getActivity());
        }

        @Override
        public RemoteError onPreload(Context context) {
            // Null means no preload error, because nothing is fetched before the pages appear.
            return null;
        }
    }
}
