/*
 * Abstract activity base that routes MQBridgeProductEvent codes onto the UI thread and binds or
 * unbinds the MQBridge service connection. An event reaching onEvent is turned into a Message
 * whose what field is the event code. That Message is handed straight to productEventHandler,
 * which posts a Runnable to the main looper, and the Runnable calls the subclass's
 * onUIHandleProductEvent with the code. onRebindServices binds using the class of the data manager
 * from getProductDataCoupler, and onStop unregisters the activity from the default EventBus.
 */
package uk.co.solravan.android.isysuikit.applicationFramework.viewModel;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.canelmas.let.RuntimePermissionListener;

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeProductEvent;
import uk.co.solravan.android.mqbridgeservice.MQBridgeServiceConnection;

/*
    This is a base for MQBridge based products.
 */
public abstract class BaseActivity<ProductDataManager extends DataManager>
        extends AppCompatActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, RuntimePermissionListener {

    /**
     * Supplies the coupler whose data manager's class is passed to MQBridgeServiceConnection.bind
     * in onRebindServices.
     */
    public abstract DataCoupler<ProductDataManager> getProductDataCoupler();

    //region basic IPC subscription ----------------------
    /*
        Subclasses override this to handle product event codes on the UI thread.
     */
    protected abstract void onUIHandleProductEvent(final int productEvent);

    /**
     * Static nested class, so it holds the activity only through the explicit field below.
     */
    protected final static class IPCEventHandler<ProductDataManager extends DataManager>
            extends Handler {

        private final BaseActivity<ProductDataManager> activity;

        public IPCEventHandler(BaseActivity<ProductDataManager> activity) {
            // Built on the activity's main looper, so every Runnable posted from handleMessage
            // runs on the UI thread.
            super(activity.getMainLooper());
            this.activity = activity;
        }

        @Override
        public final void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // onEvent calls handleMessage directly on whatever thread delivered the event, so
            // posting is what moves the onUIHandleProductEvent call onto the main looper; msg.what
            // is read later, when the Runnable runs.
            post(new Runnable() {
                @Override
                public void run() {
                    activity.onUIHandleProductEvent(msg.what);
                }
            });
        }
    }

    /**
     * onEvent dereferences this field, so it must be assigned before the first event arrives, or
     * onEvent throws NullPointerException.
     */
    public IPCEventHandler<ProductDataManager> productEventHandler;

    /**
     * Override this to do your custom service binding and initialisation.
     */
    protected RemoteError onRebindServices() {
        // This default returns null; an override can return a RemoteError instead.
        RemoteError error = null;
        MQBridgeServiceConnection.bind(this, getProductDataCoupler().getProductDataManger().getClass(), false);
        return error;
    }

    /**
     * Override this to do your custom service unbinding.
     */
    protected RemoteError onUnbindServices() {
        RemoteError error = null;
        MQBridgeServiceConnection.unbind();
        return error;
    }

    @Override
    protected void onStop() {
        // Unregisters before the superclass stop runs, so onEvent receives no further events after
        // this point.
        EventBus.getDefault().unregister(BaseActivity.this);
        super.onStop();
    }

    public void onEvent(MQBridgeProductEvent event) {
        // The event code becomes Message.what, the only value the handler passes on to
        // onUIHandleProductEvent.
        Message msg = new Message();
        msg.what = event.getEventCode();
        productEventHandler.handleMessage(msg);
    }
    //endregion
}
