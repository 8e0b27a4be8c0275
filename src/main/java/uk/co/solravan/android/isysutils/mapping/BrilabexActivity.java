/*
 * Hosts a full-screen SurfaceView and hands it to a bound BrilabexService to draw navigation on.
 * onCreate builds the callback, the surface and the bind intent, and each onResume binds the
 * service. When the connection arrives, the callback is registered and startNavigation runs.
 * Service events come back through SdkApiCallback, which either refreshes the shared eta text or
 * shows a toast. onDestroy unbinds and drops the service reference.
 */
package uk.co.solravan.android.isysutils.mapping;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import com.brilabex.drive.LocalBinder;
import com.brilabex.drive.BrilabexService;
import com.brilabex.sdk.api.ApiCallback;
import com.brilabex.sdk.api.ApiNavigation;
import com.brilabex.sdk.api.exception.GeneralException;
import com.brilabex.sdk.api.model.RouteInfo;

import java.util.concurrent.atomic.AtomicReference;

public class BrilabexActivity extends Activity
{
    private boolean isServiceConnected = false;
    /**
     * Holds the latest arrival-time text. It is an AtomicReference because events may write it
     * from a thread other than the UI thread while startNavigation resets it to empty.
     */
    final AtomicReference<String> eta = new AtomicReference<>("");

    /**
     * Null until onServiceConnected runs and null again after onDestroy, so anything that calls
     * into it must run only while the service is bound.
     */
    private BrilabexService mService;

    private SdkApiCallback mCallback;
    private SurfaceView mSurface;

    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mCallback = new SdkApiCallback();

        mSurface = new SurfaceView(this);
        setContentView(mSurface);

        mIntent = new Intent(this, BrilabexService.class);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // BIND_AUTO_CREATE creates the service if needed; the bound service is not available here
        // but arrives later through mConnection.onServiceConnected.
        bindService(mIntent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        unbindService(mConnection);
        mService = null;

        super.onDestroy();
    }

    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder)
        {
            // The cast requires the service to answer onBind with a LocalBinder; any other IBinder
            // throws ClassCastException here.
            LocalBinder<BrilabexService> binderService = (LocalBinder<BrilabexService>) binder;
            mService = binderService.getService();
            mService.registerCallback(mCallback);

            if (mService != null && mSurface != null)
            {
                startNavigation();
            }

            isServiceConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            mService.unregisterCallback(mCallback);
        }
    };

    /**
     * Every call goes to mService, so this must only run after the connection is made; the surface
     * and callback are set before runNavi is called.
     */
    public void startNavigation()
    {
        mService.setSurface(mSurface);
        mService.registerCallback(mCallback);

        // Clear navigation info from ui.
        eta.set("");

        // Starts up the navigation.
        mService.runNavi();
    }

    public class SdkApiCallback implements ApiCallback {
        @Override
        public void onEvent(int event, String data) {
            switch (event) {
                case 1105:
                    try {
                        // Event 1105 reads the current route from the static ApiNavigation API and
                        // stores its estimated arrival time as text; a GeneralException clears eta
                        // and logs the error code instead.
                        RouteInfo route = ApiNavigation.getRouteInfo(false, 0);
                        final RouteInfo.RouteInfoTime eTA = route.getEstimatedTimeArrival();
                        eta.set(String.valueOf(eTA));
                    } catch (GeneralException e1) {
                        eta.set("");
                        Log.e("RouteInfo", "Error code:" + e1.getCode());
                    }
                    break;
                // Event 1100 is ignored, and every other event code is shown as a short toast.
                case 1100:
                    break;
                default:
                    // The toast is made on the UI thread, because the event may come on another.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BrilabexActivity.this, "event number: " + event, Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    }
}
