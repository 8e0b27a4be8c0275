package uk.co.solravan.android.weighsoft.places.checks;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysuikit.views.pageGroup.PageGroupFragment;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.checks.performChecks.PerformChecksPage;
import uk.co.solravan.android.weighsoft.places.checks.previousChecks.CompletedChecksPage;

/**
 * Menu entry for vehicle checks. It is locked while no checklist exists and shows a pending marker
 * while an enforced check is still due today.
 */
public class VehicleChecksGroup implements IsysMenuMemberWrapper {

    @Override
    public boolean isLocked(Context context) {

        //Locked when there is no checklist available.
        return Weighsoft.data(context).findVehicleChecklist() == null;
    }

    @Override
    public int getLockMessageResourceId() {
        return R.string.no_checks_available;
    }

    @Override
    public String getPendingText(Context context) {

        //Text is shown only when a checklist is available, checks are enforced
        //and no check has been done today.

        boolean displayMessage =    //There is a checklist available.  We only care when there is something to do.
                Weighsoft.data(context).findVehicleChecklist() != null &&
                        //The checks are required
                        VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context) != VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.CHECKS_NOT_REQUIRED &&
                        //Only display the message if all checks have not been done yet
                        !Weighsoft.data(context).hasVehicleCheckBeenDoneToday(null);


        // "!" is the pending marker, and null means no marker is shown.
        return displayMessage?"!":null;
    }

    @Override
    public int getShortMenuTitleResourceId() {
        return uk.co.solravan.android.weighsoft.reference.R.string.vehicle_checks_menu_title;
    }

    @Override
    public int getIconDrawableResourceId() {
        return uk.co.solravan.android.weighsoft.reference.R.drawable.vehicle_check_inverse;
    }

    @Override
    public Class<? extends Fragment> getFragment() {
        return VehicleChecksGroupFragment.class;
    }

    /**
     * Page group with the check form in the middle, completed checks on the right and no left
     * page. Completing a check returns to the skip tickets screen.
     */
    public final static class VehicleChecksGroupFragment extends PageGroupFragment implements PerformChecksPage.OnVehicleCheckCompletedListener{

        /**
         * Passing null to hasVehicleCheckBeenDoneToday lets a check of any type count.
         */
        private static final String ANY_CHECK_TYPE=null;

        @Override
        protected Page onCreateLeftPage() {
            return null;
        }

        @Override
        protected Page onCreateMiddlePage() {

            // Pause and resume are overridden to do nothing, so no work from PerformChecksPage's
            // own versions runs for this page.
            PerformChecksPage page = new PerformChecksPage(getActivity()){

                @Override
                protected Fragment getParentFragment() {
                    return VehicleChecksGroupFragment.this;
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }
            };

            page.setOnVehicleCheckCompletedListener(this);

            //If no check for today, then  this is a sign on check, not a sign off check
            if (!Weighsoft.data(getActivity()).hasVehicleCheckBeenDoneToday(ANY_CHECK_TYPE)){
                page.initialize(Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.SIGN_ON);
            } else {

                //This is a sign off check, if there is no open work now
                String sharedPreferencesFileName = ((Weighsoft) getActivity().getApplicationContext()).getDefaultSharedPreferencesFileName();
                SharedPreferences sharedPrefs = getActivity().getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);

                // These use the same settings as the ticket list, so "open work" here matches the
                // tickets the driver would see.
                int prefShowTicketHoursEarly = sharedPrefs.getInt("prefShowTicketsHoursEarly", 0);
                boolean prefExpireOpenTickets = sharedPrefs.getBoolean("prefExpireOpenTickets",true);

                // A greenDAO LazyList holds an open cursor. Only the count is needed, so it is
                // closed straight after size().
                LazyList<SkipTicket> quickList = Weighsoft.data(getActivity()).lazyQueryActiveSkipTicketsToday(prefShowTicketHoursEarly, prefExpireOpenTickets);
                int remainingWork = quickList.size();
                quickList.close();

                if (remainingWork>0){

                    //We need to know if they were expecting to do one at sign on.
                    page.initialize(Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.UNKNOWN);

                } else {
                    // No remaining tickets after an earlier check means the driver is finishing
                    // the day.
                    page.initialize(Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.SIGN_OFF);
                }
            }

            return page;
        }


        @Override
        protected Page onCreateRightPage() {
            Page page = new CompletedChecksPage(getActivity());

            return page;
        }

        @Override
        public RemoteError onPreload(Context context) {
            return null;
        }

        @Override
        public void onVehicleCheckCompleted() {
            ((MainActivity)getActivity()).switchScreens(Weighsoft.FRAGMENT_ID.SKIP_TICKETS.ordinal());
        }
    }
}
