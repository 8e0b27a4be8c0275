/*
 * Supplies the settings entry of the app menu and the preference screen behind it. Settings
 * reports itself as never locked and names its title, icon and fragment class. SettingsFragment
 * builds the screen from the settings XML, shows the device and office details, and wires buttons
 * for printing, updates, diagnostics, database inspection and re-applying OTA settings. It keeps
 * the admin categories empty until an admin code is entered. While the fragment exists it listens
 * to the default shared preferences so auto-logout and tracking react to edits, and while it is
 * started it receives back-button events.
 */
package uk.co.solravan.android.weighsoft.places.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import im.dino.dbinspector.activities.DbInspectorActivity;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.applicationFramework.viewModel.IsysSingleActivityModel;
import uk.co.solravan.android.isysuikit.views.dialogs.AdminCodeDialog;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.dialogs.QRCodeDeviceIdentDialog;
import uk.co.solravan.android.isysutils.printing.Printer;
import uk.co.solravan.android.mqbridgeservice.MQBridgeServiceConnection;
import uk.co.solravan.android.trackingservice.TrackingServiceHelper;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.dialogs.CallNumberAreYouSureDialog;
import uk.co.solravan.android.weighsoft.dialogs.DownloadUpdateDialog;
import uk.co.solravan.android.weighsoft.reference.R;

@SuppressWarnings({"WeakerAccess", "RedundantIfStatement", "deprecation"})
public class Settings implements IsysMenuMemberWrapper {


    @Override
    public boolean isLocked(Context context) {
        // The entry is always available; with no lock, the pending text and lock message below are
        // null and 0.
        return false;
    }

    @Override
    public String getPendingText(Context context) {
        return null;
    }

    @Override
    public int getLockMessageResourceId() {
        return 0;
    }

    @Override
    public int getShortMenuTitleResourceId() {
        return R.string.settings_menu_title;
    }

    @Override
    public int getIconDrawableResourceId() {
        return R.drawable.cog_inverse;
    }

    @Override
    public Class<? extends Fragment> getFragment() {
        return SettingsFragment.class;
    }



    public final static class SettingsFragment extends PreferenceFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * This is true when the activity's menu is off; only then does a back press leave this
         * screen.
         */
        private boolean backButtonEnabled = false;
        /**
         * This is set once the admin code passes; while it is false, the restricted categories are
         * emptied in onCreateView.
         */
        private boolean showAdminPrefs = false;

        /**
         * Android recreates fragments through a public no-argument constructor, so this
         * constructor must stay.
         */
        public SettingsFragment() {
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            // The menu state is read once on attach, so a later change to it is not seen by this
            // fragment.
            backButtonEnabled = !((MainActivity) getActivity()).isMenuEnabled();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // This makes the preference screen open its preferences file in private mode.
            getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
            // The listener is registered here and removed in onDestroy, so edits to these
            // preferences reach onSharedPreferenceChanged for the fragment's whole life.
            PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onDestroy() {
            // Unregistering before super.onDestroy stops the preferences from calling into a
            // destroyed fragment.
            PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        @Override
        public void onStart() {
            super.onStart();
            // The event bus registration lasts only from onStart to onStop, so back presses are
            // handled only while the screen is visible.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onStop() {
            EventBus.getDefault().unregister(this);
            super.onStop();
        }

        /**
         * EventBus calls this for each posted BackButtonPressed. When the back button is active,
         * it opens the login screen on an initialised device and otherwise cold-restarts the
         * activity.
         */
        public void onEvent(BackButtonPressed event) {
            if (backButtonEnabled) {
                IsysSingleActivityModel activity = (IsysSingleActivityModel) getActivity();

                if (IsysSingleActivityModel.isDeviceInitialized()) {
                    ((MainActivity) getActivity()).showLoginScreen();
                } else {
                    ((IsysSingleActivityModel) getActivity()).coldRestart();
                }
            }
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            View result = inflater.inflate(R.layout.fragment_settings, container, false);

            TextView settingTitle = (TextView) result.findViewById(R.id.textView15);
            // A long press on the screen title asks for the admin code. Once admin settings are
            // showing, returning false leaves the press unconsumed.
            settingTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (showAdminPrefs)
                        return false;

                    new AdminCodeDialog((MainActivity) getActivity(), "Administration settings are restricted to " +
                            "authorized personnel only.  Please enter the administration code below.", "Show") {

                        @Override
                        protected void onCodePassed() {
                            showAdminPrefs = true;

                            // Clearing the screen and running onCreateView again re-adds every
                            // preference from the XML with showAdminPrefs now true, so the admin
                            // categories keep their items. The view that call inflates is not
                            // used; only its effect on the preference screen matters.
                            PreferenceScreen pm = getPreferenceScreen();
                            pm.removeAll();
                            onCreateView(inflater, container, null);
                                    }
                    }.show();
                    return true;
                }
            });

            // The six placeholder lookups below have no null checks, so each of those keys must be
            // defined in this XML. Only the three buttons after them are checked for null.
            addPreferencesFromResource(R.xml.settings);

            //region Preference.OnPreferenceClickListener overrides


            final Preference buttonDeviceID = getPreferenceManager().findPreference("prefDeviceIDPlaceholder");
            buttonDeviceID.setTitle("Device ID");
            final String deviceId = ((Weighsoft) getActivity().getApplicationContext()).coupler.getDeviceId();
            // The summary shows the device id from the application's coupler, and a tap shows the
            // same id as a QR code dialog.
            buttonDeviceID.setSummary(deviceId);
            buttonDeviceID.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    new QRCodeDeviceIdentDialog((MainActivity)getActivity(), deviceId).show();
                    return true;
                }
            });


            final Preference buttonCallOffice = getPreferenceManager().findPreference("prefCallOfficePlaceholder");
            // The summary shows the stored company phone, or blank when "prefcompanyphone" is
            // unset. A tap opens the CallHome confirmation dialog.
            buttonCallOffice.setSummary(getPreferenceManager().getSharedPreferences()
                    .getString("prefcompanyphone", ""));
            buttonCallOffice.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    new CallNumberAreYouSureDialog.CallHome((MainActivity)getActivity()).show();
                    return true;
                }
            });

            final Preference buttonCheckUpdate = getPreferenceManager().findPreference("prefCheckUpdatePlaceholder");
            buttonCheckUpdate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    new DownloadUpdateDialog((MainActivity)getActivity()).show();
                    return true;
                }
            });

            final Preference buttonPrintTest = getPreferenceManager().findPreference("prefPrintTestPlaceholder");
            buttonPrintTest.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // The address is read at tap time, so the test print uses whatever printer
                    // address is saved now. An unset address is passed as an empty string, as it
                    // is for the status check below.
                    String prefPrinterPort = PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getString("prefPrinterAddress", "");

                    Printer.testPrint( getActivity(), prefPrinterPort);
                    return true;
                }
            });

            final Preference buttonConnectionString = getPreferenceManager().findPreference("prefConnectionStringPlaceholder");
            // This summary comes from the connection_url string resource, not from preferences.
            buttonConnectionString.setSummary(R.string.connection_url);

            final Preference buttonPrinterStatus = getPreferenceManager().findPreference("prefGetPrinterStatusPlaceholder");

            buttonPrinterStatus.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                     String prefPrinterPort = PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getString("prefPrinterAddress", "");

                    Printer.checkStatus( getActivity(),prefPrinterPort);
                    return true;
                }
            });

            final Preference button = getPreferenceManager ().findPreference ("prefTrackingDiagnosticsButton");
            if (button != null)
            {
                button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        //  check that there is a driver assigned and tracking is enabled
                       SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        // Diagnostics need a driver on the current session and tracking switched
                        // on. If either is missing, a blocking dialog is shown instead.
                        if ( (Weighsoft.data(getActivity()).getCurrentWeighsoftSession().getDriver() != null) && (sharedPrefs.getBoolean("prefTracking", false)) )
                        {
                                //  kick off the loading dialog to refresh stuff whilst showing progress
                                LoadingTrackingDialog dialog = new LoadingTrackingDialog(getActivity(), TrackingDiagnosticsActivity.getPreloader()) {
                                    @Override
                                    protected void onComplete() {
                                        //  open the diagnostics activity to display the results
                                        Intent myIntent = new Intent(getActivity(), TrackingDiagnosticsActivity.class);
                                        // Starting the activity inside onComplete means the
                                        // diagnostics screen opens only after the preloader has
                                        // finished or stopped on an error. The loading dialog is
                                        // then dismissed.
                                        getActivity().startActivity(myIntent);
                                        dismiss();
                                    }
                                };
                                dialog.show();
                        }
                        else
                        {
                            //  error dialog says it all...
                            new Dialogs.TrackingDiagnosticsBlocked((MainActivity)getActivity()).show();
                        }
                        return true;
                    }
                });
            }

            //region Database analyser
            final Preference button2 = getPreferenceManager().findPreference("prefDatabaseAnalyserButton");
            if (button2 != null) {
                button2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        Intent myIntent = new Intent(getActivity(), DbInspectorActivity.class);
                        getActivity().startActivity(myIntent);

                        return true;
                    }
                });
            }
            //endregion

            final Preference button3 = getPreferenceManager().findPreference("prefResetToOTA");
            if (button3 != null) {
                button3.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Passing false skips the push-index check, so the settings are always
                        // re-applied and reset never returns null on this path. The dialog is
                        // given the error count first and the changed count second.
                        Pair<Integer, Integer> errors = OTAConfiguration.reset(getActivity(), false);

                        if (errors != null)
                            new Dialogs.SettingsUpdatedLastOTA((MainActivity)getActivity(), errors.getValue0(),errors.getValue1()).show();

                        return true;
                    }
                });
            }

            // Without the admin code, these five categories stay on the screen but with no items
            // and an empty title.
            if (!showAdminPrefs) {
                PreferenceCategory mCategory = (PreferenceCategory) findPreference("restricted");
                mCategory.removeAll();
                mCategory.setTitle("");

                mCategory = (PreferenceCategory) findPreference("tracking");
                mCategory.removeAll();
                mCategory.setTitle("");

                mCategory = (PreferenceCategory) findPreference("jobs");
                mCategory.removeAll();
                mCategory.setTitle("");

                mCategory = (PreferenceCategory) findPreference("vehicleChecks");
                mCategory.removeAll();
                mCategory.setTitle("");

                mCategory = (PreferenceCategory) findPreference("skips");
                mCategory.removeAll();
                mCategory.setTitle("");
            }
            //endregion

            return result;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            //If Auto-Logout related setting is changed, pass the preferences file name into the API method
            //which will re-register the preference for monitoring
            if (key.startsWith("prefLogOut")) {
                // This runs only while a user is logged in. A RemoteException from the service
                // call is printed and otherwise ignored.
                if (Weighsoft.data(getActivity()).isUserLoggedIn()) {
                    try {
                        MQBridgeServiceConnection.api.refreshAutoLogoutTime(((Weighsoft) getActivity()
                                .getApplicationContext()).getDefaultSharedPreferencesFileName());

                    } catch (RemoteException e) {
                        e.printStackTrace();

                    }
                }
            } else if (key.startsWith("prefTracking")) {
                // Only the main switch starts or stops tracking. Turning it off stops tracking and
                // returns before the refresh below, while turning it on starts tracking only for a
                // logged-in user. Any other key beginning with "prefTracking" just refreshes the
                // tracking service's preferences.
                if (key.equals("prefTracking")) {
                    boolean trackingEnabled = sharedPreferences.getBoolean("prefTracking", false);

                    if (!trackingEnabled) {
                        ((MainActivity) getActivity()).stopTracking();
                        return;
                    }

                    if (Weighsoft.data(getActivity()).isUserLoggedIn())
                        ((MainActivity) getActivity()).startTracking();
                }

                Log.i("MainActivity", "Parameters Changed");
                TrackingServiceHelper.refreshTrackingPreferences();
            }
        }
    }
}
