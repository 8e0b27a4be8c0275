/*
 * Main screen host for the app, built on IsysSingleActivityModel and fed by the application's data
 * coupler. Numbered product events are mapped to enum values and turned into sounds, dialogs, menu
 * refreshes or a forced logout. The navigation menu is built from stored preferences, and the
 * waste analyser entry can be left out; switchScreens then shifts screen ids so they still match
 * the shorter list. The tracking service is bound after a user is restored or services are rebound
 * with tracking on, and released on unbind or logout. A notification button is shown or hidden
 * from the unread count, and every logout path ends in tearDownAndLogout.
 */
package uk.co.solravan.android.weighsoft;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.canelmas.let.AskPermission;
import com.canelmas.let.DeniedPermission;
import com.canelmas.let.Let;
import com.canelmas.let.RuntimePermissionRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.applicationFramework.viewModel.IsysSingleActivityModel;
import uk.co.solravan.android.isysuikit.views.dialogs.AdminCodeDialog;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.dialogs.DriverSignDialog;
import uk.co.solravan.android.isysuikit.views.slideMenu.NavigationDrawerFragment;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftDataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.mqbridgeservice.MQBridgeServiceConnection;
import uk.co.solravan.android.trackingservice.OnGpsApiNotConnectedSticky;
import uk.co.solravan.android.trackingservice.TrackingServiceConnection;
import uk.co.solravan.android.trackingservice.TrackingServiceHelper;
import uk.co.solravan.android.weighsoft.dialogs.WorkingTicketDeAssignedDialog;
import uk.co.solravan.android.weighsoft.places.analyser.lists.AnalysesListsGroup;
import uk.co.solravan.android.weighsoft.places.analyser.lists.WasteAnalysesProcessedPage;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;
import uk.co.solravan.android.weighsoft.places.checks.VehicleChecksGroup;
import uk.co.solravan.android.weighsoft.places.disposals.lists.DisposalListsGroup;
import uk.co.solravan.android.weighsoft.places.login.LoginFragment;
import uk.co.solravan.android.weighsoft.places.messages.Messages;
import uk.co.solravan.android.weighsoft.places.settings.OTAConfiguration;
import uk.co.solravan.android.weighsoft.places.settings.Settings;
import uk.co.solravan.android.weighsoft.places.tickets.lists.SkipTicketsListsGroup;
import uk.co.solravan.android.weighsoft.reference.R;

public class MainActivity extends IsysSingleActivityModel<FleetEyeAndWeighsoftDataManager> implements NavigationDrawerFragment.NavigationDrawerCallbacks{


    //region data members
    //-----------------------------------------------------------------------------------
       private AnimatorSet fadeOutAnimationSetNotification;
       /**
        * Loaded once in onCreateView and re-targeted at the notification button each time a new
        * notification arrives.
        */
       private AnimatorSet wiggleAnimationSet;
       /**
        * Found in onCreateView and looked up again by checkForNotifications if still null. Enabled
        * plus alpha 1 means shown; disabled plus alpha 0 means hidden, and the touch listener
        * relies on the enabled flag.
        */
       private ImageView notificationButton;
       /**
        * Non-null only while a tracking binding is held; null is how onRebindServices and
        * stopTracking tell that nothing is bound.
        */
       private TrackingServiceConnection trackingServiceConnection;
       /**
        * Mirrors whether the last getMenuItems call included the analyser. It starts true, so ids
        * pass through switchScreens unchanged until a menu has been built.
        */
       private boolean wasteAnalysisInMenu = true;
    //endregion


    //region implementation: MQServiceBridgeActivity
    //-----------------------------------------------------------------------------------
    @Override
    public DataCoupler<FleetEyeAndWeighsoftDataManager> getProductDataCoupler() {
        // The coupler lives on the Weighsoft application object, so this activity depends on the
        // application class being Weighsoft.
        return ((Weighsoft)getApplication()).coupler;
    }

    @Override
    protected void onUIHandleProductEvent(int eventCode) {
        // Every event refreshes the menu while a user is logged in, before any event-specific
        // handling.
        if(Weighsoft.data(this).isUserLoggedIn()){
            refreshMenu();
        }

        // eventCode is taken as an ordinal of EventCodes; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and codes with no case below only get the menu refresh.
        switch(FleetEyeAndWeighsoftEvent.EventCodes.values()[eventCode])
        {
            case NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE:
                // Plays the device's default notification sound. The visual alert that follows
                // only appears if the menu is enabled.
                Uri ringNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(this, ringNotification);
                r.play();
                showNotificationAlert();
                break;

            case ALL_DRIVER_NOTIFICATIONS_READ_FOR_CURRENT_VEHICLE:
                hideNotificationAlert();
                break;

            case SETTINGS_CHANGED:
                // A null result means no dialog; otherwise the pair's two values are passed
                // straight into the SettingsUpdatedOTA dialog.
                Pair<Integer,Integer> result = OTAConfiguration.reset(this);

                if(result != null && Weighsoft.data(this).getCurrentWeighsoftSession().getDriver() != null)
                {
                    //only inform the user if they're not a visitor i.e. logged in as driver
                    new Dialogs.SettingsUpdatedOTA(this, result.getValue0(), result.getValue1()).show();
                }

                break;

            case TICKET_IN_PROGRESS_DEASSIGNED:
                // The company number comes from the app's own preferences file and falls back to
                // "0" when the key is unset.
                String prefFile = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();

                SharedPreferences settings = getSharedPreferences(prefFile, Context.MODE_PRIVATE);
                String companyNumber = settings.getString("prefcompanyphone", "0");
                WorkingTicketDeAssignedDialog notifier = new WorkingTicketDeAssignedDialog(this, companyNumber);
                notifier.show();
                break;

            case PRODUCTS_CHANGED:
                WasteAnalysesProcessedPage.buildWasteCodeMaps(this);
                break;

            case FORTY_MINUTES_UNTIL_AUTO_LOGOUT:
                String prefFile2 = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();

                SharedPreferences settings2 = getSharedPreferences(prefFile2, Context.MODE_PRIVATE);
                // The stored prefExpireOpenTickets flag, false when unset, is passed to the
                // warning together with the 40 minute figure.
                boolean lockoutTimerAlsoAppliesToTicketsInProgress = settings2.getBoolean("prefExpireOpenTickets", false);

                new Dialogs.LogoutInNMinutesWarning(this, 40, lockoutTimerAlsoAppliesToTicketsInProgress).show();
                break;

            case TEN_MINUTES_UNTIL_AUTO_LOGOUT:
                String prefFile3 = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();

                SharedPreferences settings3 = getSharedPreferences(prefFile3, Context.MODE_PRIVATE);
                // Same lookup as the forty-minute case, with 10 passed as the minute count.
                boolean lockoutTimerAlsoAppliesToTicketsInProgress3 = settings3.getBoolean("prefExpireOpenTickets", false);

                new Dialogs.LogoutInNMinutesWarning(this, 10, lockoutTimerAlsoAppliesToTicketsInProgress3).show();
                break;

            case AUTO_LOGOUT:
                // The logout is done before the dialog is shown, so the dialog only reports it and
                // nothing the user does there can keep them logged in.
                tearDownAndLogout();
                new Dialogs.LogoutWarning(this).show();
                break;
        }
    }

    @Override
    protected String getConnectionURL() {
        // The same resource string is also handed to the tracking service in startTracking.
        return getResources().getString(R.string.connection_url);
    }

    //endregion

    //region implementation: CoreActivity
    //-----------------------------------------------------------------------------------
    @Override
    public List<IsysMenuMemberWrapper> getMenuItems() {
        // Read on each call, so a changed prefWasteAnalyserEnabled takes effect the next time the
        // menu is rebuilt; an unset key counts as enabled.
        String prefFile = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences settings = getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        boolean wasteAnalysisEnabled = settings.getBoolean("prefWasteAnalyserEnabled", true);


        // List position is the screen index used by switchScreens, so the order here has to stay
        // in step with the FRAGMENT_ID ordinals.
        ArrayList<IsysMenuMemberWrapper> fragmentsList = new ArrayList<>();
        fragmentsList.add(new VehicleChecksGroup());
        fragmentsList.add(new SkipTicketsListsGroup());


        // Stored before returning so switchScreens agrees with the list just built.
        wasteAnalysisInMenu = wasteAnalysisEnabled;
        if(wasteAnalysisEnabled) {
            fragmentsList.add(new AnalysesListsGroup());
        }

        fragmentsList.add(new DisposalListsGroup());
        fragmentsList.add(new Messages());
        fragmentsList.add(new Settings());

        return fragmentsList;
    }

    /** Callers pass a FRAGMENT_ID ordinal; the menu leaves the analyser out when it is disabled. */
    @Override
    public void switchScreens(int which) {
        // Example: if WASTE_ANALYSER had ordinal 2 and the analyser is hidden, a request for 4
        // becomes 3, while 2 or less passes unchanged; when the analyser is shown, every id passes
        // unchanged.
        super.switchScreens(!wasteAnalysisInMenu && which > Weighsoft.FRAGMENT_ID.WASTE_ANALYSER.ordinal() ? which - 1 : which);
    }

    @Override
    protected int getDefaultFragment() {
        // A check counts as outstanding only when a checklist exists, its enforcement type is not
        // CHECKS_NOT_REQUIRED, and no check of any type (null) has been done today.
        boolean vehicleCheckOutstandingOnStart = Weighsoft.data(this).findVehicleChecklist()!= null && VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(this) != VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.CHECKS_NOT_REQUIRED && !Weighsoft.data(this).hasVehicleCheckBeenDoneToday(null);

        // Skip tickets open first unless an outstanding vehicle check forces the checks screen.
        int defaultPlaceId = Weighsoft.FRAGMENT_ID.SKIP_TICKETS.ordinal();

        if(vehicleCheckOutstandingOnStart){
            defaultPlaceId  = Weighsoft.FRAGMENT_ID.VEHICLE_CHECKS.ordinal();
        }

        return defaultPlaceId;
    }

    @Override
    public void onNavigationDrawerItemBlocked(String message){
        // The confirm override is empty, so the dialog only shows the blocking message and does
        // not navigate.
        new Dialogs.FragmentBlocked(this, message){
            @Override
            protected void onConfirm() {

            }
        }.show();
    }


    @Override
    public void onLoginComplete(){
        super.onLoginComplete();

        try {
            // Restarts the service-side auto-logout countdown for the app's preferences file. A
            // RemoteException is only printed, and login still completes.
            MQBridgeServiceConnection.api.refreshAutoLogoutTime(((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onUserRestored() {
        String prefFile = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences settings = getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        // Reads prefTracking from the app's named preferences file, whereas onRebindServices reads
        // the same key from PreferenceManager's default file.
        boolean trackingEnabled = settings.getBoolean("prefTracking", false);

        if(trackingEnabled) {
            startTracking();
        }

        //do a touch listener for the notification button, that hands of to the notifications screen
        notificationButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean used = false;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if(notificationButton.isEnabled()) {

                            //navigate to the Messages page
                            switchScreens(Weighsoft.FRAGMENT_ID.MESSAGES.ordinal());
                            used = true;

                        }

                        break;
                }

                return used;
            }

        });

        // Runs after the listener is set, so the button's enabled state reflects the current
        // unread count.
        checkForImpasse();
        checkForNotifications();
    }


    @Override
    protected RemoteError onRebindServices(){
        super.onRebindServices();

        if(Weighsoft.data(this).isUserLoggedIn()) {

            // Binds only when no connection exists, so repeated rebinds do not start a second
            // tracker.
            if(trackingServiceConnection==null) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                boolean globalSettingsTrackingIsTurnedOn = sharedPrefs.getBoolean("prefTracking", false);

                if (globalSettingsTrackingIsTurnedOn) {
                    startTracking();
                }
            }

            // The same checks as onUserRestored, plus a menu refresh, and only for a logged-in
            // user.
            checkForImpasse();
            checkForNotifications();
            refreshMenu();

        }

        // Runs on every rebind, logged in or not, and here the dialog is shown without the driver
        // check used for the SETTINGS_CHANGED event.
        Pair<Integer,Integer> result = OTAConfiguration.reset(this);

        if(result != null){
            new Dialogs.SettingsUpdatedOTA(this, result.getValue0(), result.getValue1()).show();
        }

        return null;
    }

    @Override
    protected RemoteError onUnbindServices(){
        super.onUnbindServices();

        // Only unbinds and clears the field; stopTracking also calls abortTracking before
        // unbinding.
        if(trackingServiceConnection != null){
            TrackingServiceHelper.unbind(trackingServiceConnection);
            trackingServiceConnection = null;
        }

        return null;
    }

    @Override
    protected void onCreateView() {
        // Both sets are inflated once here and reused, with setTarget called before each start.
        fadeOutAnimationSetNotification = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.item_fades_out);
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.wiggle);

        // The button id comes from the UI kit's R class, not this app's.
        notificationButton = (ImageView) findViewById(uk.co.solravan.android.isysuikit.R.id.notificationButton);
    }

    @Override
    public Class<? extends Fragment> getLoginFragment() {
        return  LoginFragment.class;
    }

    @Override
    protected Class<? extends Fragment> getSettingsFragment() {
        return Settings.SettingsFragment.class;
    }

    //endregion

    //region implementation: PermissionsAsk
    //-----------------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system's result to Let, so requests made through the @AskPermission
        // annotation on startTracking can complete.
        Let.handle(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onShowPermissionRationale(List<String> permissions, RuntimePermissionRequest request) {
        // Only logs; the request object is left untouched here.
        Log.i("permission", "rationale please");
    }

    @Override
    public void onPermissionDenied(List<DeniedPermission> deniedPermissions) {
        // Denial is only logged, so tracking stays unbound with no message to the user.
        Log.i("permission", "denied");
    }


    //endregion

    //region util
    //-----------------------------------------------------------------------------------

    @AskPermission({
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE
    })
    public void startTracking(){
        // Binds with the current vehicle id, the preferences file name and the server URL. The
        // returned connection is kept so stopTracking and onUnbindServices can release it.
        trackingServiceConnection = TrackingServiceHelper.bindAndStartTracking(this.getApplicationContext(), Weighsoft.data(this).getFleetEyeVehicleId(), ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName(), getResources().getString(R.string.connection_url));
        Log.i("MainActivity", "Tracking asked to be bound as the user has now logged in...");

    }

    /**
     * Teardown order: stop tracking, hide the button, clear the stored signature, and only then
     * log out. Every way of logging off, manual or automatic, goes through here.
     */
    private void tearDownAndLogout() {
        stopTracking();
        // Disabling as well as hiding stops the touch listener from navigating to messages after
        // logout.
        notificationButton.setEnabled(false);
        notificationButton.setAlpha(0f);
        DriverSignDialog.clearSignature();
        logout();
    }

    public void stopTracking(){
        // The null check makes repeated calls harmless; tracking is aborted before unbinding, and
        // the field is cleared afterwards.
        if(trackingServiceConnection != null){
            trackingServiceConnection.abortTracking();
            TrackingServiceHelper.unbind(trackingServiceConnection);
            trackingServiceConnection = null;
            Log.i("MainActivity", "The user has now logged out so the tracker has been asked to unbind...");
        }
    }

    private void checkForImpasse(){
        String prefFile = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences settings = getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        // Defaults when unset: 0 hours early, open tickets not expired, and the mandated-analyses
        // restriction off.
        int startTicketsHoursEarly = settings.getInt("prefStartTicketsHoursEarly", 0);
        boolean lockoutTimerAlsoAppliesToTicketsInProgress = settings.getBoolean("prefExpireOpenTickets", false);
        boolean mandatedAnalysesPriorToDisposalsOnly = settings.getBoolean("prefForceMandatedAnalysesDisposalsFromPreviousDays", false);

        // The three settings are passed to ticketLockImpasseCheck; a true result shows the dialog
        // saying earlier tickets are now unavailable.
        boolean auditOutstandingAtMidnight = Weighsoft.data(this).ticketLockImpasseCheck(startTicketsHoursEarly, lockoutTimerAlsoAppliesToTicketsInProgress, mandatedAnalysesPriorToDisposalsOnly);

        if(auditOutstandingAtMidnight) {
            new Dialogs.PreviousTicketsNowUnavailable(this).show();
        }
    }


    private void checkForNotifications(){

        // Covers a call made before onCreateView has set the field.
        if(notificationButton == null)
        {
            notificationButton = (ImageView) findViewById(uk.co.solravan.android.isysuikit.R.id.notificationButton);
        }

        int notificationCount = Weighsoft.data(this).notificationUnreadCount();

        // Any count above zero shows the button; zero or less hides and disables it.
        if(notificationCount > 0)
        {
            notificationButton.setEnabled(true);
            notificationButton.setAlpha(1f);
        }
        else{
            notificationButton.setEnabled(false);
            notificationButton.setAlpha(0f);
        }
    }

    private void showNotificationAlert(){
        // When the menu is disabled, neither the button, the flash nor the wiggle is shown,
        // although the caller has already played the sound.
        if(isMenuEnabled()) {
            notificationButton.setAlpha(1f);
            notificationButton.setEnabled(true);
            flashBlue();
            wiggleAnimationSet.setTarget(notificationButton);
            wiggleAnimationSet.start();
        }
    }


    private void hideNotificationAlert(){
        // Runs only when the button is currently shown, so a second hide does not restart the
        // fade. Disabling first means taps during the fade are ignored.
        if(notificationButton.isEnabled()) {
            notificationButton.setEnabled(false);
            fadeOutAnimationSetNotification.setTarget(notificationButton);
            // The set is reused, so old listeners are cleared to stop them stacking up across
            // calls.
            fadeOutAnimationSetNotification.removeAllListeners();
            fadeOutAnimationSetNotification.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Forces alpha to 0 when the fade ends or is cancelled, so the button finishes
                    // hidden whatever value the animator stopped at.
                    notificationButton.setAlpha(0f);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    notificationButton.setAlpha(0f);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            fadeOutAnimationSetNotification.start();
        }
    }


    private void flashBlue() {
        // Fades the decor overlay from the flash colour to the transparent colour over 850 ms.
        Integer colorFrom = ContextCompat.getColor(this, uk.co.solravan.android.isysuikit.R.color.ticket_start_flash_overlay);
        Integer colorTo = ContextCompat.getColor(this, uk.co.solravan.android.isysuikit.R.color.ticket_start_transparent_flash);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(850);
        colorAnimation.setInterpolator(new DecelerateInterpolator()); // fast at the start, slowing towards the end
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // ArgbEvaluator yields Integer colours, so the cast holds; each frame sets the
                // overlay background.
                getDecorOverlay().setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();

    }

    //endregion

    //region IsysMenuClickHandler
    //-----------------------------------------------------------------------------------
    @Override
    public void onLogoutClicked() {
        showLogoutWarning();
    }


    private void showLogoutWarning(){

        boolean requireCheckCompletion;
        // True when the end-of-day check is not required or no checklist exists.
        boolean vehicleCheckNotImplemented = (VehicleCheckStorageUtils.retrieveVehicleEndCheckEnforcementType(this) == VehicleCheckStorageUtils.VehicleEndCheckEnforcementTypes.CHECKS_NOT_REQUIRED || Weighsoft.data(this).findVehicleChecklist()==null);

        // requireCheckCompletion ends up true exactly when no end-of-day check applies, and a true
        // value lets the logout go ahead below without a sign-off check.
        if(vehicleCheckNotImplemented){
            requireCheckCompletion = true;
        }
        else{
            requireCheckCompletion = false ;
        }

        // Otherwise logout continues only if the SIGN_OFF check has been done today.
        if(requireCheckCompletion || Weighsoft.data(this).hasVehicleCheckBeenDoneToday(Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.SIGN_OFF.name())){
            String prefFile = ((Weighsoft) getApplicationContext()).getDefaultSharedPreferencesFileName();
            SharedPreferences settings = getSharedPreferences(prefFile, Context.MODE_PRIVATE);
            // Defaults to true. The admin code is demanded only when a skip ticket is in progress;
            // otherwise a plain confirmation is used.
            boolean passcodeRequiredOnLogout = settings.getBoolean("prefPinRestrictLogoutWithWorkInProgress", true);

            if(passcodeRequiredOnLogout && Weighsoft.data(this).getCurrentSkipTicket() != null){
                AdminCodeDialog actualWarning = new AdminCodeDialog(this, getResources().getString(uk.co.solravan.android.isysuikit.R.string.logout_with_work_in_progress_admin_input), getResources().getString(uk.co.solravan.android.isysuikit.R.string.logout)) {
                    @Override
                    protected void onCodePassed() {
                        // Teardown runs only after the code is accepted; dismissing the dialog
                        // leaves the user logged in.
                        tearDownAndLogout();
                    }
                };

                actualWarning.show();
            }
            else {
                Dialogs.ConfirmLogoff actualWarning = new Dialogs.ConfirmLogoff(this) {
                    @Override
                    protected void onConfirm() {
                        tearDownAndLogout();
                    }
                };

                actualWarning.show();
            }
        }
        else{
            // A missing sign-off blocks logout, and confirming the dialog opens the vehicle checks
            // screen.
            new Dialogs.FragmentBlocked(this, getString(uk.co.solravan.android.isysuikit.R.string.complete_vehicle_checks_before_logging_out)){
                @Override
                protected void onConfirm() {
                    switchScreens(Weighsoft.FRAGMENT_ID.VEHICLE_CHECKS.ordinal());
                }
            }.show();
        }
    }

    //endregion

    //region util: Event Bus handlers
    //-----------------------------------------------------------------------------------
    public void onEvent(TicketStatusChange ticketStatusChange){
        // Any posted TicketStatusChange triggers the same overlay flash used for new
        // notifications.
        flashBlue();
    }

    public void onEvent(OnGpsApiNotConnectedSticky sticky){
        // Removing the sticky event means the warning shows once and is not redelivered on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(sticky);
        // Posted to the main looper because the dialog needs the UI thread and the event may
        // arrive on the posting thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Dialogs.GoogleAPIWarning(MainActivity.this).show();
            }
        });
    }

    //endregion
}
