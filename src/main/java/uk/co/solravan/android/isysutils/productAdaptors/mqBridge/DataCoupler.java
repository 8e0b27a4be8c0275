package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.content.Context;
import android.util.Log;

import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.serialization.SerializationHelper;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.splashLoader.IAsyncLoadPublisher;
import uk.co.solravan.android.isysutils.utilities.DeviceIDFactory;

/**
 * A library of MQBridge utilities.  These methods perform common operations
 * expected of the MQBridge application.
 *
 */
public final class DataCoupler<ProductDataManager extends DataManager> {
    private static final String TAG = "Data Coupler";
    /**
     * One instance for the whole process, whichever product class asked for it first.
     */
    private static volatile DataCoupler instance = null;
    private boolean initialized = false;
    private Class<DataManager> productType;

    private String deviceId;

    private ProductDataManager productDataManger;

    /**
     * Private constructor; instances are obtained through getInstance().
     */
    private <T extends DataManager> DataCoupler(Class<T> productType) {
        // The cast drops the type argument so any DataManager subclass fits the non-generic field.
        this.productType = (Class<DataManager>) (Class) productType;
    }

    /**
     * returns a boolean signaling that this class has been initialized.
     *
     * @return true if the MQBridge library is ready for operation.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Creates a reference to an instance of this singleton that will support
     * the parameterized product specified.
     *
     * @param productType the product data manager class to instantiate
     * @return an instance of the requested MQBridge Responder.
     */
    public static <T extends DataManager> DataCoupler getInstance(Class<T> productType) {
        // Only the first call's productType is used. Later calls return the existing instance
        // whatever class they pass.
        if (instance == null) {
            synchronized (DataCoupler.class) {
                if (instance == null) {
                    instance = new DataCoupler(productType);
                }
            }
        }
        return instance;
    }

    /**
     * Creates a splash loader compatible initializer.  This should be
     * registered in the preload step of the splash loader.
     *
     * @return a splashloader delegate compatible data initializer
     */
    public AsyncLoadable getDataInitializationDelegate() {
        return new DelegateDataManagerInitializer();
    }

    /**
     * Fetches the device's unique id as required by MQ Bridge.
     *
     * @return the device id prefixed with DROID
     */
    public String getDeviceId() {
        if (!initialized)
            throw new RuntimeException("The MQBridge must be initialized before it may be used.");
        return deviceId;
    }

    /**
     * Fetches the product data manager
     */
    public ProductDataManager getProductDataManger() {
        if (!initialized)
            throw new RuntimeException("The MQBridge must be initialized before it may be used.");
        return productDataManger;
    }

    /**
     * Sets up the MQBridge library.  Initializes serialization helper.
     * This should only be called once typically by the splash page.
     *
     * @param context the splash page context.
     */
    public void initialize(Context context) {
        // Later calls do nothing, so the first context and device id stay in effect.
        if (!initialized) {
            Log.v(TAG, "Initializing MQBridge Library Application Helper...");
            SerializationHelper.initialize(context);
            DeviceIDFactory deviceIDFactory = new DeviceIDFactory(context);
            // For example, a UUID of 123e4567-e89b-12d3-a456-426614174000 gives
            // DROID123e4567-e89b-12d3-a456-426614174000.
            deviceId = "DROID" + deviceIDFactory.getDeviceUuid().toString();

            // The product class must declare a constructor taking exactly (Context, String). Any
            // reflection or constructor failure ends in the RuntimeException below.
            Class[] cArg = new Class[2];
            cArg[0] = Context.class;
            cArg[1] = String.class;

            try {
                productDataManger = (ProductDataManager) productType.getDeclaredConstructor(cArg).newInstance(context, deviceId);
            } catch (Exception e) {
                throw new RuntimeException("You must specify which product data to use eg: DataCoupler<FleetEyeAndWeighsoft>...getInstance(FleetEyeAndWeighsoft.class)");
            }

            // Set only after the product manager is built, so a failed construction leaves the
            // getters still throwing.
            initialized = true;
        }
    }

    public class DelegateDataManagerInitializer implements AsyncLoadable {
        IAsyncLoadPublisher publisher;

        @Override
        public void setProgressPublisher(IAsyncLoadPublisher publisher) {
            this.publisher = publisher;
        }

        @Override
        public void removeProgressPublisher() {
            this.publisher = null;
        }

        @Override
        public RemoteError onPreload(Context context) {
            RemoteError remoteError;
            AsyncLoadable dataInit = productDataManger.getDataInitializer();
            if (dataInit == null) {
                remoteError = null;
            } else {
                // The publisher handed on is null if removeProgressPublisher was called first.
                dataInit.setProgressPublisher(publisher);
                remoteError = dataInit.onPreload(context);
            }
            return remoteError;
        }
    }
}
