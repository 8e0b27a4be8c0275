/*
 * Lets a user pick a driver and a vehicle from two spinners backed by lazily loaded database
 * lists, then logs them in after an optional admin-code check and a disclaimer dialog. The log-on
 * click handler detaches itself on the first accepted tap and is put back only when a dialog is
 * cancelled. Lists are built in onStart and closed in onStop. Between those calls the fragment
 * listens on the default EventBus and rebuilds a list when drivers or vehicles change, showing a
 * two-second notice. The host activity must implement LoginCallbacks; it is held weakly and told
 * when login completes or settings are requested.
 */
package uk.co.solravan.android.weighsoft.places.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.applicationFramework.LoginCallbacks;
import uk.co.solravan.android.isysuikit.views.TypefaceTextView;
import uk.co.solravan.android.isysuikit.views.dialogs.AdminCodeDialog;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Driver;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Vehicle;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;

public final class LoginFragment extends Fragment {
    private Spinner spinnerDrivers;
    private Spinner spinnerVehicles;
    private TextView logOnButton;

    /**
     * Set only by the spinner selection listeners. It stays null until a spinner reports a
     * selection, and the log-on click does nothing while either selection is null.
     */
    private Driver currentlySelectedDriver;
    private Vehicle currentlySelectedVehicle;

    /**
     * Held weakly so the fragment does not keep the activity alive. It is set in onAttach and
     * nulled in onDetach, so every call through it assumes the fragment is attached.
     */
    private WeakReference<LoginCallbacks> callbacks;

    /**
     * Hidden with alpha 0 rather than visibility, so it keeps its layout space while invisible.
     */
    private TextView updateNotice;

    /**
     * Kept in a field so the same listener instance can be detached and later re-attached.
     */
    private final View.OnClickListener logonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if ((currentlySelectedDriver == null) || (currentlySelectedVehicle == null)) {
                return;
            }
            // Detaching before any dialog opens means repeated taps cannot start a second login.
            // Each cancel path re-attaches the listener.
            logOnButton.setOnClickListener(null);
            // Log In:
            String prefFileName = ((Weighsoft) getActivity().getApplicationContext()).getDefaultSharedPreferencesFileName();
            SharedPreferences prefs = getActivity().getSharedPreferences(prefFileName, 0);
            // Defaults to true, so the PIN rule applies unless the preference has been stored as
            // false. With the rule off, or when the data layer says the pair is not new, the code
            // prompt is skipped.
            boolean prefRequirePinToChangeDriverOrVehicle = prefs.getBoolean("prefRequirePinToChangeDriverOrVehicle", true);

            if (!prefRequirePinToChangeDriverOrVehicle) {
                LoginFragment.this.loginComplete();
            } else if (!Weighsoft.data(getActivity()).isNewUser(currentlySelectedDriver, currentlySelectedVehicle)) {
                LoginFragment.this.loginComplete();
            } else {
                // Reached only for a new driver/vehicle pair with the rule on. Passing the code
                // leads to the same disclaimer step as the other two branches.
                AdminCodeDialog adminCodeDialog = new AdminCodeDialog((MainActivity) getActivity(), LoginFragment.this.getResources().getString(R.string.login_change_credentials_restriction_message), "Log In") {
                    @Override
                    protected void onCodePassed() {
                        LoginFragment.this.loginComplete();
                    }
                };
                // Cancelling the code prompt restores the click handler so the user can try again.
                adminCodeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LoginFragment.this.logOnButton.setOnClickListener(LoginFragment.this.logonClick);
                    }
                });
                adminCodeDialog.show();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is the check on the host; a failing cast is rethrown with a message naming the
        // required interface.
        try {
            callbacks = new WeakReference<>((LoginCallbacks) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException("Base activity must implement Login Callbacks.");
        }
    }

    /**
     * Final step shared by all three login branches. Confirming the disclaimer sets the driver's
     * name as the tracker user id, logs the pair in through the data layer, then tells the host.
     * Cancelling re-enables the button.
     */
    private void loginComplete() {
        new Dialogs.PreLoginDisclaimer((MainActivity) LoginFragment.this.getActivity()) {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The handler returns only after 200 ms, so taps in that window are ignored.
                logOnButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logOnButton.setOnClickListener(logonClick);
                    }
                }, 200);
            }

            @Override
            protected void onConfirm() {
                Weighsoft.tracker.set("&uid", currentlySelectedDriver.getName());
                Weighsoft.data(getActivity()).login(currentlySelectedVehicle, currentlySelectedDriver, getActivity());
                // Needs the fragment still attached, since callbacks is null after onDetach.
                callbacks.get().onLoginComplete();
            }
        }.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and its ids come from the app's reference R, while the row layout and strings
        // come from isysuikit's R.
        View view = inflater.inflate(uk.co.solravan.android.weighsoft.reference.R.layout.fragment_login, container, false);
        spinnerDrivers = (Spinner) view.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.driver);
        spinnerVehicles = (Spinner) view.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.vehicle);
        logOnButton = (TextView) view.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.logon);
        updateNotice = (TextView) view.findViewById((uk.co.solravan.android.weighsoft.reference.R.id.textView20));
        // Starts hidden; the event handlers show it briefly after a list refresh.
        updateNotice.setAlpha(0);
        View settingsButton = view.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.settingsButton);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.get().showSettingsPreLogin();
            }
        });
        logOnButton.setOnClickListener(logonClick);
        spinnerVehicles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from whichever adapter is current. After resetVehicles replaces
                // the adapter, the selection follows what the new adapter reports at that
                // position.
                currentlySelectedVehicle = ((Vehicle) spinnerVehicles.getAdapter().getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerDrivers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentlySelectedDriver = ((Driver) spinnerDrivers.getAdapter().getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    /**
     * Closes the old adapter's lazy list before replacing it, so its database cursor is released.
     * On the first call from onStart there is no adapter yet, and the close is skipped.
     */
    private void resetDrivers() {
        if ((spinnerDrivers != null) && (spinnerDrivers.getAdapter() != null)) {
            ((LazyList) ((ORMListAdapter) spinnerDrivers.getAdapter()).getList()).close();
        }
        spinnerDrivers.setAdapter(new DriversAdaptor(getActivity()));
    }

    private void resetVehicles() {
        if ((spinnerVehicles != null) && (spinnerVehicles.getAdapter() != null)) {
            ((LazyList) ((ORMListAdapter) spinnerVehicles.getAdapter()).getList()).close();
        }
        spinnerVehicles.setAdapter(new VehiclesAdaptor(getActivity()));
    }

    /**
     * Lists are rebuilt on every start because onStop closes them. Registering last means events
     * arrive only once both spinners have adapters.
     */
    @Override
    public void onStart() {
        super.onStart();
        resetDrivers();
        resetVehicles();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, callbacks stays null until the next onAttach.
        callbacks.clear();
        callbacks = null;
    }

    /**
     * Closes both lazy lists opened in onStart and stops event delivery. It relies on onStart
     * having set both adapters.
     */
    @Override
    public void onStop() {
        ((LazyList) ((ORMListAdapter) spinnerDrivers.getAdapter()).getList()).close();
        ((LazyList) ((ORMListAdapter) spinnerVehicles.getAdapter()).getList()).close();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus delivers this on the posting thread, so each branch posts its UI work to the main
     * looper. Codes other than the two checked are ignored.
     */
    public void onEvent(FleetEyeAndWeighsoftEvent event) {
        if (event.equals(FleetEyeAndWeighsoftEvent.EventCodes.VEHICLES_CHANGED)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    resetVehicles();
                    // The notice shows for 2000 ms and then hides. A second event inside that
                    // window adds its own delayed hide; it does not replace the first.
                    updateNotice.setText(getActivity().getString(R.string.vehicles_updated_login));
                    updateNotice.setAlpha(1);
                    updateNotice.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateNotice.setAlpha(0);
                        }
                    },2000);
                }
            });
        } else if (event.equals(FleetEyeAndWeighsoftEvent.EventCodes.DRIVERS_CHANGED)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    resetDrivers();
                    updateNotice.setText(getActivity().getString(R.string.drivers_updated_login));
                    updateNotice.setAlpha(1);
                    updateNotice.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateNotice.setAlpha(0);
                        }
                    },2000);
                }
            });
        }
    }

    /**
     * Each adapter runs its own lazy query when constructed, so building a new adapter is how a
     * spinner picks up changed data. Being static, it holds no reference to the fragment.
     */
    private static final class VehiclesAdaptor extends ORMListAdapter<LazyList<Vehicle>, Vehicle> {

        public VehiclesAdaptor(Context context) {
            super(context, Weighsoft.data(context).lazyQueryVehicles());
        }

        @Override
        public View newView(Context context, Vehicle item, ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.spinner_row_on_line, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Vehicle item) {
            final TypefaceTextView label = (TypefaceTextView) view.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.spinnerText);
            // Vehicle rows are labelled by registration.
            label.setText(item.getRegistration());
        }
    }

    /**
     * Same shape as VehiclesAdaptor, but over the driver query, with rows labelled by driver name.
     */
    private static final class DriversAdaptor extends ORMListAdapter<LazyList<Driver>, Driver> {
        public DriversAdaptor(Context context) {
            super(context, Weighsoft.data(context).lazyQueryDrivers());
        }

        @Override
        public View newView(Context context, Driver item, ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.spinner_row_on_line, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Driver item) {
            final TypefaceTextView label = (TypefaceTextView) view.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.spinnerText);
            label.setText(item.getName());
        }
    }

}
