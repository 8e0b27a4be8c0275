package uk.co.solravan.android.isysuikit.applicationFramework.viewModel;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.canelmas.let.AskPermission;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.applicationFramework.DecorOverlayActivity;
import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.applicationFramework.LoginCallbacks;
import uk.co.solravan.android.isysuikit.applicationFramework.SplashCallbacks;
import uk.co.solravan.android.isysuikit.applicationFramework.SplashFragment;
import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.slideMenu.NavigationDrawerFragment;
import uk.co.solravan.android.isysutils.photos.CameraSupport;
import uk.co.solravan.android.isysutils.photos.PictureCallback;
import uk.co.solravan.android.isysutils.printing.Printer;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.splashLoader.GenericLoadableItem;
import uk.co.solravan.android.isysutils.splashLoader.LoadingProgress;
import uk.co.solravan.android.isysutils.utilities.AndroidUtils;
import uk.co.solravan.android.isysutils.utilities.IOUtils;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.mqbridgeservice.IPCUpdateProgressListener;
import uk.co.solravan.android.mqbridgeservice.MQBridgeServiceConnection;

/**
 * Super class to kick off the Activity if only a single activity model is required/preferred.
 *
 * This model uses fragments to navigate around the Activity screens. Porting in ISYS controls just
 * requires this activity to extend this class.
 *
 */
@Deprecated
public abstract class IsysSingleActivityModel<ProductDataManager extends DataManager>
        extends BaseActivity<ProductDataManager> implements DecorOverlayActivity, LoginCallbacks, SplashCallbacks, CameraSupport
{

    // ==============================================================================================
    //   Instance Fields
    // ----------------------------------------------------------------------------------------------

    private DrawerLayout drawerLayout;
    private ImageView menuButton;
    private AnimatorSet fadeInAnimationSet;
    private ImageView decorOverlay;
    private BroadcastReceiver bluetoothReceiver;
    private AnimatorSet fadeOutAnimationSetMenu;
    private NavigationDrawerFragment navigationDrawer;
    private PictureCallback itemAwaitsPhoto = null;
    private boolean warmStart = false;
    /**
     * This is static, so it survives activity recreation within the same process. It is set in
     * onSplashScreenComplete and only returns to false when the process dies, for example via
     * coldRestart.
     */
    private static AtomicBoolean deviceInitialized = new AtomicBoolean(false);
    private boolean menuEnabled = false;
    /**
     * -1 means no fragment was requested. Values above -1 are menu indexes handed to switchScreens
     * or restore, then reset to -1 once used.
     */
    private int fragmentRequested = -1;
    private File temporaryPhotoFile = null;

    // ==============================================================================================
    //   Return Boolean Indicating Whether the Device Has Been Bound to the IPC Bridge
    // ----------------------------------------------------------------------------------------------
    public static boolean isDeviceInitialized() {return deviceInitialized.get();}

    // ==============================================================================================
    //  Methods Which Need to be Implemented By Extension Class
    // ----------------------------------------------------------------------------------------------
    protected abstract String getConnectionURL();
    /**
     * The returned index is passed to navigationDrawer.restore after login or restore.
     */
    protected abstract int getDefaultFragment();
    protected abstract List<IsysMenuMemberWrapper> getMenuItems();
    protected abstract Class<? extends Fragment> getLoginFragment();
    protected abstract Class<? extends Fragment> getSettingsFragment();
    protected abstract void onCreateView();
    protected void onUserRestored() { ;}

    @Override
    protected void onStop()
    {
        super.onStop();
        // Services are unbound on every stop. They are rebound in onStart only on a warm start
        // once deviceInitialized is true.
        super.onUnbindServices();
    }

    @Override
    protected void onDestroy()
    {
        // The Bluetooth receiver registered in onCreate goes with this activity.
        unregisterReceiver(bluetoothReceiver);
        super.onDestroy();
    }

    // ==============================================================================================
    //  Inspect the Intent for any Requests to Route to a Specific Fragment
    // ----------------------------------------------------------------------------------------------
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The request is only stored here. It is acted on in onStart (warm path) or in
        // onSplashScreenComplete.
        if(intent != null && intent.hasExtra("request_fragment")) fragmentRequested = intent.getExtras().getInt("request_fragment", -1);
    }

    // ==============================================================================================
    //  Inspect the Intent for any Requests to Route to a Specific Fragment Upon Restart of Activity
    // ----------------------------------------------------------------------------------------------
    @Override
    protected final void onStart()
    {
        super.onStart();
        if(warmStart)
        {
            if(isDeviceInitialized()) {
                onRebindServices();
                // A requested screen is honoured on a warm start only if the device finished
                // initializing; otherwise it waits for onSplashScreenComplete.
                if(fragmentRequested > -1) {
                    switchScreens(fragmentRequested);
                    fragmentRequested = -1;
                }
            }
        } else {
            //Need to read the fragment request from the intent on cold start..
            Intent intent = getIntent(); //Get the intent that sparked this activity into life..
            // On a cold start the request is only remembered, because navigation is not possible
            // until the splash preload completes.
            if(intent != null && intent.hasExtra("request_fragment")) fragmentRequested = intent.getExtras().getInt("request_fragment", -1);
        }

        // After the first onStart, later starts take the warm path and rebind services instead of
        // re-reading the launch intent.
        warmStart = true; //Force paths that only happen once to fire only once in the lifecycle
        productEventHandler = new IPCEventHandler<>(this);
        // This is a sticky registration, so the most recent sticky event of each subscribed type
        // is delivered as soon as it registers.
        EventBus.getDefault().registerSticky(this);
    }

    // ==============================================================================================
    //  Android Lifecycle - If the App Had to Restart Completely then Need to Determine if Forced Logout took Place.
    // ----------------------------------------------------------------------------------------------
    @Override
    protected void onRestart()
    {
        // The logout check runs before super.onRestart, so coldRestart can kill the process before
        // the restart continues.
        checkUserLoggedOutInBackground();
        super.onRestart();
    }

    // ==============================================================================================
    //  Check if the User was Logged Out Centrally.
    // ----------------------------------------------------------------------------------------------
    private synchronized void checkUserLoggedOutInBackground()
    {
        SharedPreferences prefs = getSharedPreferences("isysBaseActivitySharedPrefs", MODE_PRIVATE);
        boolean loggedInThen = prefs.getBoolean("frontEndUserLoggedIn", true);
        // i is 0 when the coupler was never initialized or nobody is logged in. The preference
        // defaults to true, so a missing value plus an uninitialized coupler also forces a cold
        // restart.
        int i = !getProductDataCoupler().isInitialized() || !getProductDataCoupler().getProductDataManger().isUserLoggedIn() ? 0 : 1;
        if (loggedInThen && (i == 0)) coldRestart();
    }

    // ==============================================================================================
    //  Programmatically Restart the App if we have Determined the User has been Logged Out Centrally
    // ----------------------------------------------------------------------------------------------
    public void coldRestart()
    {
        Intent i = getIntent(); //Get the intent that sparked this activity into life..
        // Clearing the task drops the stale back stack, so the relaunched intent becomes the only
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        // The process is killed after the new task is started, so static state such as
        // deviceInitialized is reset and the splash flow runs again from scratch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ==============================================================================================
    //  Main Activity Lifecycle Hook - Need to Inflate the Activities View Here and Display Splash Screen
    // ----------------------------------------------------------------------------------------------
    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {

        // Only a recreated activity (non-null saved state) checks for a central logout before
        // setting up views.
        if(savedInstanceState != null) checkUserLoggedOutInBackground();
        super.onCreate(savedInstanceState);

        //Bluetooth printer connection listener
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The device extra may be absent, so it is null-checked before any name is read.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if(device != null){
                    String name = device.getName();

                    Log.v("IsysBaseActivity", "Device="+device.getName());
                }

                if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))
                {
                    Log.v("IsysBaseActivity", "connected: "+device);
                    try
                    {
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(IsysSingleActivityModel.this);
                        // An empty string is passed through when no printer address was saved.
                        String blueToothAddress = sharedPref.getString("prefPrinterAddress", "");
                        Printer.quietCheckStatus(blueToothAddress);
                    }
                    catch (Exception e)
                    {
                        System.out.println("Broadcast Error : " + e.toString());
                    }

                }

            }};
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The receiver listens for adapter state changes and re-checks the saved printer on each
        // one.
        this.registerReceiver(bluetoothReceiver, filter);

        // These flags let content lay out behind the system bars, which is why the bottom bar
        // height is adjusted below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // menuEnabled is still false here, so this call does nothing. If that ever changed,
        // menuButton would still be null, because the views are only bound in
        // initializeApplicationViews below.
        hideMenuIcon();
        initializeApplicationViews();

        //Show the splash screen show a busy indicator then kicks things off..
        SplashFragment loginFragment = new SplashFragment();
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        fragmentTransaction.replace(R.id.container, loginFragment);
        // commitAllowingStateLoss lets the splash replace the container even if state has already
        // been saved, at the cost of losing the transaction on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    // ==============================================================================================
    //  Inflate the Activities View, Fade Fragments Animations and initialize the Drawer Layout
    // ----------------------------------------------------------------------------------------------
    private void initializeApplicationViews()
    {
        // The content view must be set before any findViewById or findFragmentById call below.
        setContentView(R.layout.activity_isys_base);

        fadeInAnimationSet = (AnimatorSet)AnimatorInflater.loadAnimator(this, R.animator.item_fades_in);
        fadeOutAnimationSetMenu = (AnimatorSet)AnimatorInflater.loadAnimator(this, R.animator.item_fades_out);

        decorOverlay = (ImageView)findViewById(R.id.colourOverlay);
        // The drawer fragment is declared in the layout, so it exists as soon as setContentView
        // returns.
        navigationDrawer = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuButton = (ImageView)findViewById(R.id.menuButton);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationDrawer.setNavigationDrawerItems(getMenuItems());
        TextView copyrightVersion = (TextView)findViewById(R.id.textView2);
        copyrightVersion.setText(String.format(getString(R.string.footer_string), AndroidUtils.getAppVersionName(this)));

        // The drawer stays locked closed until revealMenuIcon calls setUp and prepareMenu after
        // login.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //Let the library decide if we have a software nav bar
        LinearLayout layout = (LinearLayout)findViewById(R.id.bottomBar);
        ViewGroup.LayoutParams params = layout.getLayoutParams();

        //Adjust the margins based on whether we have a navigation bar..
        boolean softwareNavBar = AndroidUtils.testForSoftwareNavBar(this);
        if(softwareNavBar)
        {
            int dps = 50;
            // dps is converted to pixels for the current density. For example, 50 dp at density
            // 2.0 gives 100 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics());
            navigationDrawer.setBottomPadding(50);
            layout.setLayoutParams(params);
        } else {
            int dps = 10;
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics());
            navigationDrawer.setBottomPadding(10);
            layout.setLayoutParams(params);
        }

        menuButton.setVisibility(View.GONE);
        menuButton.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                boolean touchHandled = false;
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN is consumed even while the menu is disabled, so the touch
                        // sequence stays with the button. The drawer opens only when menuEnabled
                        // is true.
                        if(menuEnabled) navigationDrawer.openDrawer();
                        touchHandled = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }

                return touchHandled;
            }
        });

        onCreateView();

    }

    // ==============================================================================================
    //  Check is the Menu has been Unlocked
    // ----------------------------------------------------------------------------------------------
    public boolean isMenuEnabled() {
        return menuEnabled;
    }

    // ==============================================================================================
    //  Animate the Menu Popout - This is Called by the Drawer upon Login to Fade the Menu Icon into
    //  View and Unlock the Drawer
    // ----------------------------------------------------------------------------------------------
    public void revealMenuIcon()
    {
        // The guard makes repeated calls (from splash restore and login) harmless. setUp and the
        // fade run once per reveal.
        if(!menuEnabled)
        {
            menuButton.setVisibility(View.VISIBLE);
            fadeInAnimationSet.setTarget(menuButton);
            fadeInAnimationSet.start();
            menuButton.setEnabled(true);
            menuEnabled = true;
            navigationDrawer.setUp(R.id.navigation_drawer, drawerLayout);
            prepareMenu();
        }
    }

    // ==============================================================================================
    //  Fade Out the Menu Icon as Part of the Logout Procedure
    // ----------------------------------------------------------------------------------------------
    public void hideMenuIcon()
    {
        if(menuEnabled)
        {
            menuButton.setEnabled(false);
            fadeOutAnimationSetMenu.setTarget(menuButton);
            fadeOutAnimationSetMenu.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation) { ; }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The button is hidden only after the fade finishes; it is disabled at once
                    // above, so it cannot be tapped while fading.
                    menuButton.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) { ; }

                @Override
                public void onAnimationRepeat(Animator animation) { ; }
            });

            fadeOutAnimationSetMenu.start();
            // The flag drops immediately, before the fade ends, so isMenuEnabled reports false
            // during the animation.
            menuEnabled = false;
        }
    }

    // ==============================================================================================
    //  Unlock the Drawer and Allow Menu and Page Navigation - Add any Further Logic Here.
    // ----------------------------------------------------------------------------------------------
    public void prepareMenu() {navigationDrawer.unlock();}

    // ==============================================================================================
    //  Lock the Drawer and Disallow Menu and Page Navigation - Add any Further Logic Here.
    // ----------------------------------------------------------------------------------------------
    public void lockMenu() { navigationDrawer.lock();}

    // ==============================================================================================
    //  Switch the Main Activity View to the Requested Fragments
    // ----------------------------------------------------------------------------------------------
    public void switchScreens(int which) {navigationDrawer.selectItem(which);}
    public void switchScreens(int which, boolean reload) {navigationDrawer.selectItem(which, reload);}

    // ==============================================================================================
    //  Hook to Perform Additional Cleanup when the Drawer Completes Logout
    // ----------------------------------------------------------------------------------------------
    protected void logout()
    {
        //Need to remove any active workflow from containter2 which is on a more superior position in the activities z axis..
        FragmentManager fm = getFragmentManager();
        Fragment f2 = fm.findFragmentById(R.id.container2);
        // container2 sits above the main container, so an open workflow there would cover the
        // login screen unless it is removed first.
        if (f2 != null) getFragmentManager().beginTransaction().setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out).remove(f2).commit();
        getProductDataCoupler().getProductDataManger().logout();
        hideMenuIcon();
        lockMenu();
        SharedPreferences prefs = getSharedPreferences("isysBaseActivitySharedPrefs", MODE_PRIVATE);
        // Persisting false stops checkUserLoggedOutInBackground from cold-restarting the app for a
        // logout the user made themselves.
        prefs.edit().putBoolean("frontEndUserLoggedIn", false).apply();
        showLoginScreen();
    }

    // ==============================================================================================
    //  Allow the Decoration Gravity to Access the Main Activities View
    // ----------------------------------------------------------------------------------------------
    @Override
    public ViewGroup getDecorRoot()
    {
        // This returns the first child of the content frame, which is the root of
        // activity_isys_base.
        return (ViewGroup)((ViewGroup)getWindow().getDecorView().getRootView().findViewById(android.R.id.content)).getChildAt(0);
    }

    // ==============================================================================================
    //  Allow the Decoration Gravity to Access the DecorOverlay View
    // ----------------------------------------------------------------------------------------------
    @Override
    public ImageView getDecorOverlay() {return decorOverlay;}

    // ==============================================================================================
    //  Overriden to Capture Activity Results for Camera Support
    // ----------------------------------------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when a callback is waiting and the result is RESULT_OK. On a
        // cancel or any other request code, itemAwaitsPhoto stays set until the next dispatch
        // replaces it.
        if(itemAwaitsPhoto != null && resultCode == RESULT_OK) {
            if(requestCode == 2) {
                // The picture picked from the gallery is copied into a file of the app's own, as
                // the camera saves its photo, and then passed on in the same way.
                try {
                    InputStream picked = getContentResolver().openInputStream(data.getData());
                    temporaryPhotoFile = new File(getExternalCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpeg");
                    FileOutputStream copy = new FileOutputStream(temporaryPhotoFile);
                    copy.write(IOUtils.readBinaryStream(picked));
                    copy.close();
                    picked.close();
                } catch (IOException e) {
                    Log.e("IsysBaseActivity", "The picked picture could not be read: " + e);
                    return;
                }
            }
            if((requestCode == 1 || requestCode == 2) && temporaryPhotoFile != null) {
                // The photo is decoded from the saved file with 130 as the scale argument, and the
                // full file is passed on alongside the thumbnail.
                Bitmap thumbnailBitmap = ImageUtils.getScaledImageFromFile(temporaryPhotoFile, 130);
                itemAwaitsPhoto.onPictureReturned(thumbnailBitmap, temporaryPhotoFile);
                itemAwaitsPhoto = null;
            }
        }
    }

    // ==============================================================================================
    //  Launch the Camera for the Item Awaiting a Picture - The Result is Delivered through the
    //  PictureCallback, kept general to the CameraSupport Interface
    // ----------------------------------------------------------------------------------------------
    @Override
    @AskPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void dispatchTakePictureIntent(PictureCallback item) {
        // The callback is stored before the resolve check. If no camera app exists, nothing
        // launches and the callback stays pending.
        this.itemAwaitsPhoto = item;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            temporaryPhotoFile = new File(getExternalCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpeg");
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temporaryPhotoFile));
            startActivityForResult(takePictureIntent, 1);
        }
    }

    // ==============================================================================================
    //  Launch the Gallery Picker for the Item Awaiting a Picture
    // ----------------------------------------------------------------------------------------------
    @AskPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void dispatchFromGalleryIntent(PictureCallback item) {
        this.itemAwaitsPhoto = item;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Ensure that there's a gallery activity to handle the intent
        if (photoPickerIntent.resolveActivity(getPackageManager()) != null) startActivityForResult(photoPickerIntent, 2);
    }

    // ==============================================================================================
    //  Attempt to Make a Call Activity with Optional Hidden Numbers
    // ----------------------------------------------------------------------------------------------
    @AskPermission(Manifest.permission.CALL_PHONE)
    public void makeCall(String phoneNumber, boolean hideCallerId)
    {
        // With hideCallerId set, "555" becomes "tel:141555". Without it, the result is "tel:555".
        String cleanNumber = "tel:" + (hideCallerId ? "141" : "") + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(cleanNumber));
        try {
            // A SecurityException, for example when the call permission is refused, is swallowed,
            // so no call and no message results.
            startActivity(intent);
        }catch (SecurityException ignored) {
            //TODO present dialog indicating number to ring if they want..
        }

    }

    // ==============================================================================================
    //  Begin the Update Process
    // ----------------------------------------------------------------------------------------------
    @AskPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkForUpdate(final IPCUpdateProgressListener.Stub updateChecker)
    {
        Thread download = new Thread()
        {
            public void run()
            {
                try {
                    // This remote call uses the static api of MQBridgeServiceConnection. It runs
                    // on its own thread so the binder call does not block the UI thread.
                    MQBridgeServiceConnection.api.checkForUpdate(updateChecker, getString(R.string.software_prefix), AndroidUtils.getAppVersionName(IsysSingleActivityModel.this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };

        download.start();
    }

    // ==============================================================================================
    //  This is part of the Splash Callbacks Interface and Allows Flexible Delegation of Work to the
    //  Splash Preloader - Here we Add the Service Binding and Data Initialization as Items to Load
    // ----------------------------------------------------------------------------------------------
    @Override
    public final List<AsyncLoadable> getSplashPreloadItems() {
        ArrayList<AsyncLoadable> itemsToPreload = new ArrayList<>();

        itemsToPreload.add(new GenericLoadableItem() {
            @Override
            public RemoteError onPreload(Context context) {
                // 24 is the progress value reported to the splash screen at this step.
                publisher.publishProgress(new LoadingProgress(24, "Checking for updates..."));
                // initialize must run before setConnectionURL and getDeviceId, which both go
                // through the product data manager it sets up.
                getProductDataCoupler().initialize(context);
                getProductDataCoupler().getProductDataManger().setConnectionURL(getConnectionURL());
                SplashFragment.deviceId = getProductDataCoupler().getDeviceId();

                //Check the printer status
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(IsysSingleActivityModel.this);
                String blueToothAddress = sharedPref.getString("prefPrinterAddress", "");
                Printer.quietCheckStatus(blueToothAddress);

                // A null return is what the splash loader treats as success. A true result from
                // bind is turned into the RemoteError shown to the user.
                return MQBridgeServiceConnection.bind(IsysSingleActivityModel.this, getProductDataCoupler().getProductDataManger().getClass(), true) ? new RemoteError("Sorry, the application could not connect to its internal service.  Do you have more than one customer/build type installed concurrently on this phone?") : null;
            }
        });

        // This data initialization step is queued after service binding in the preload list.
        itemsToPreload.add(getProductDataCoupler().getDataInitializationDelegate());

        return itemsToPreload;
    }

    // ==============================================================================================
    //  Determine if either the Drawer or the Menu should close, throw a backPresssedEvent to inform
    //  any subscribing parties that the back button has been overriden
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed()
    {
        // The first back press closes an open drawer. Otherwise a BackButtonPressed event is
        // posted for subscribers to handle back navigation.
        if(navigationDrawer != null && navigationDrawer.isDrawerOpen()) navigationDrawer.closeDrawer();
        else EventBus.getDefault().post(new BackButtonPressed());
    }

    // ==============================================================================================
    //  Override key presses to support the back button being held down as a menu shortcut
    // ----------------------------------------------------------------------------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean override = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Tracking the back key is what makes onKeyLongPress fire. A short press still reaches
            // onBackPressed on key up, but a long press cancels the event, so no BackButtonPressed
            // is posted for it.
            event.startTracking();
            override = true;
        }else{
            override = super.onKeyDown(keyCode, event);
        }

        return override;
    }

    // ==============================================================================================
    //  Handle key presses/holds as required, in this case we care about the back button being pressed
    //  when it means our menu needs to open
    // ----------------------------------------------------------------------------------------------
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean override = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The drawer opens on a long press only if it exists, is closed and the menu is
            // enabled. The key is consumed either way.
            if (navigationDrawer != null && !navigationDrawer.isDrawerOpen() && menuEnabled) navigationDrawer.openDrawer();
            override = true;
        }else{
            override = super.onKeyLongPress(keyCode, event);
        }


        return override;
    }

    // ==============================================================================================
    //  Reload the Menu - This is useful if the user has some access preferences or otherwise that
    //  will make the menu different
    // ----------------------------------------------------------------------------------------------
    public void refreshMenu() {
        if(navigationDrawer != null) navigationDrawer.refreshAdapter();
    }

    // ==============================================================================================
    //  Override of SplashCallbacks, if the system determines that the user is already logged in. Rather than
    //  show the default fragment we execute the navigational routing stored in the extension class.
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onSplashScreenComplete()
    {
        // This is set before routing, so later warm starts rebind services.
        deviceInitialized.set(true);
        if(getProductDataCoupler().getProductDataManger().isUserLoggedIn()) {
            revealMenuIcon();
            // A fragment request from the launch intent overrides the default screen, and is
            // consumed once.
            if (fragmentRequested > -1) {
                navigationDrawer.restore(fragmentRequested);
                fragmentRequested = -1;
            } else {
                navigationDrawer.restore(getDefaultFragment());
            }
            SharedPreferences prefs = getSharedPreferences("isysBaseActivitySharedPrefs", MODE_PRIVATE);
            // A true value here is what makes a later restart with no logged-in user trigger
            // coldRestart.
            prefs.edit().putBoolean("frontEndUserLoggedIn", true).apply();
            onUserRestored();
        } else showLoginScreen();
    }

    // ==============================================================================================
    //  Access the Login Fragment and Set it Active in the Main Container
    // ----------------------------------------------------------------------------------------------
    public void showLoginScreen()
    {
        Fragment loginFragment = null;
        try {
            // newInstance needs a public no-argument constructor on the returned class.
            loginFragment = getLoginFragment().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        // This fragment replaces whatever is in the main container. Anything in container2 is left
        // alone here; logout removes it separately.
        fragmentTransaction.replace(R.id.container, loginFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    // ==============================================================================================
    //  Navigate to the Main Settings Fragment without Having Performed Login First (Phone barcode
    //  for example)
    // ----------------------------------------------------------------------------------------------
    @Override
    public void showSettingsPreLogin()
    {
        Fragment loginFragment = null;
        try {
            loginFragment = getSettingsFragment().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        fragmentTransaction.replace(R.id.container, loginFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    // ==============================================================================================
    //  This is Called when the Login Process is Confirmed by the Product Data Manager, Menu Item is
    //  Now Revealed
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onLoginComplete() {
        revealMenuIcon();
        navigationDrawer.restore(getDefaultFragment());

        SharedPreferences prefs = getSharedPreferences("isysBaseActivitySharedPrefs", MODE_PRIVATE);
        prefs.edit().putBoolean("frontEndUserLoggedIn", true).apply();
        onUserRestored();
    }
}
