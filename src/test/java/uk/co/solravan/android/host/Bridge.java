package uk.co.solravan.android.host;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataCoupler;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftDataManager;
import uk.co.solravan.android.mqbridgeservice.MQBridgeServiceConnection;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * The bridge joined as the splash joins it (DataCoupler initialised, the server address set, the service
 * bound synchronously from a background thread), with the host running the stand-in server.
 */
public final class Bridge {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Host host = new Host(app);
    public FleetEyeAndWeighsoftDataManager data;

    @SuppressWarnings("unchecked")
    public Bridge up() throws Exception {
        String url = app.getString(R.string.connection_url);
        host.startServer(url);
        DataCoupler<FleetEyeAndWeighsoftDataManager> coupler = DataCoupler.getInstance(FleetEyeAndWeighsoftDataManager.class);
        coupler.initialize(app);
        data = coupler.getProductDataManger();
        data.setConnectionURL(url);
        new Thread(() -> MQBridgeServiceConnection.bind(app, FleetEyeAndWeighsoftDataManager.class, true)).start();
        host.runUntil("the bridge service to bind", 20000, MQBridgeServiceConnection::isBound);
        return this;
    }

    /** Runs device initialisation as the splash does; returns the splash's error, or null. */
    public Object deviceInit() throws Exception {
        final Object[] result = {null};
        Thread splash = new Thread(() -> result[0] = data.getDataInitializer().onPreload(app));
        splash.start();
        host.runUntil("device initialisation", 60000, () -> !splash.isAlive());
        return result[0];
    }
}
