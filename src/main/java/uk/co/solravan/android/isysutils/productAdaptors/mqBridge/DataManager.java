package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.utilities.AndroidUtils;

/**
 * Product managers are built by DataCoupler through a (Context, String) constructor, so every
 * subclass must keep that signature.
 */
public abstract class DataManager implements AsyncOperationListener, InboundDataProcessor {

    /**
     * Used to hold a queue of requests and responses to and from the server.
     */
    protected MessageQueueManager outboundMessageQueue;

    /**
     * Used to hold a queue of inbound messages received from the server.
     */
    protected MessageQueueManager inboundMessageQueue;

    /**
     * Holds the id DataCoupler passes in, which starts with DROID.
     */
    protected String deviceId;

    protected SQLiteOpenHelper productHelper;

    protected SQLiteOpenHelper queueHelper;

    /**
     * A database abstraction layer disconnected from a running thread.  This
     * layer is used to simplify common product database operations such as
     * loading and saving.
     */
    private AbstractDaoSession productSession;

    /**
     * A pure SQLite version of the android database.
     */
    private SQLiteDatabase productDatabase;

    /**
     * An asynchronous session over the product database.
     */
    private AsyncSession asyncSession;

    /**
     * This version of the database session is for the writeable MQBridge
     * Input and Output schema
     */
    private AbstractDaoSession queueSession;

    static {
        // Runs once when the class loads. It turns on greenDAO SQL and bound-value logging for
        // every query built anywhere in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * Gets the name of the product database.
     *
     * @return the product database name or null if the product does not
     * use a product DB.
     */
    protected abstract String getProductPackageString();

    protected abstract DatabaseUpgrader getProductDatabaseUpgrader();

    public abstract void logout();

    public abstract boolean isUserLoggedIn();

    /**
     * Makes any calls necessary to signal the device to be online.
     */
    public abstract void sendDeviceInit(Context context);

    /**
     * Gets the group name for product content.
     */
    public abstract String getProductUpdateGroupSuffix();

    //instance fields
    protected String softwareVersion;

    //region public methods

    public abstract AsyncLoadable getDataInitializer();

    public abstract void raiseProductEvent(int _updateOf);


    /**
     * Constructor
     *
     * @param _context:  The context used to open the databases
     * @param _deviceId: The unique device id
     */
    public DataManager(Context _context, String _deviceId) {

        this.deviceId = _deviceId;

        // With no product database name, productHelper stays null and the open...Database methods
        // cannot be used. The returned name is also the database file name.
        if (getProductPackageString() != null) {
            productHelper = new uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster.OpenHelper(_context, getProductPackageString(), null) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    //let the application first to determine if an
                    // update is even possible or required.
                    Log.i("Schema Upgrade", "Testing if product schema update is required");

                    // A downgrade cannot be migrated, so every table is dropped and the schema is
                    // created again empty. Any other version change goes to the product's
                    // DatabaseUpgrader.
                    if (newVersion < oldVersion) {
                        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                                + " by dropping all tables");
                        DaoMaster.dropAllTables(db, true);
                        onCreate(db);
                    } else {
                        //lastly, carry out further upgrades and schema changes
                        // here
                        getProductDatabaseUpgrader().onUpgrade(db, oldVersion, newVersion);
                    }
                }
            };
        }

        /*
         * Open helper for the MQBridge input and output queue schema.
         */
        queueHelper = new DaoMaster.OpenHelper(_context, "uk.co.solravan.android.isysutils.productAdaptors.mqBridge", null) {
            // The queue database is named after this package. It is created even when the product
            // has no database of its own.
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                MQBridgeIOSchemaUpgrader upgrader = new MQBridgeIOSchemaUpgrader();
                upgrader.onUpgrade(db, oldVersion, newVersion);
            }
        };

        // Each session call opens a new DaoMaster over the helper's database and stores the
        // session in queueSession. This replaces whatever session the parameter methods left
        // there.
        outboundMessageQueue = new MessageQueueManager(_context, true) {

            @Override
            DaoSession getQueueWritableDaoSession() {
                SQLiteDatabase queueDatabase;
                queueDatabase = queueHelper.getWritableDatabase();
                DaoMaster daoMaster = new DaoMaster(queueDatabase);
                queueSession = daoMaster.newSession();
                return (DaoSession) queueSession;
            }

            @Override
            DaoSession getQueueReadableDaoSession() {
                SQLiteDatabase queueDatabase;
                queueDatabase = queueHelper.getReadableDatabase();
                DaoMaster daoMaster = new DaoMaster(queueDatabase);
                queueSession = daoMaster.newSession();
                return (DaoSession) queueSession;
            }
        };

        // Read once at construction, so it reflects the installed app version at that time.
        this.softwareVersion = AndroidUtils.getAppVersion(_context);
    }

    /**
     * Peeks at the next batch in the outbound queue.
     *
     * @see MessageQueueManager
     */
    public final MessageQueueManager.MessageBatchPointer peekOutboundBatch() {
        return outboundMessageQueue.peekBatch();
    }

    /**
     * Deletes a batch specified by a previous call to peekBatch().
     *
     * @param _pointer The previously peeked batch to delete.
     * @see MessageQueueManager
     */
    public final void deleteOutboundBatch(MessageQueueManager.MessageBatchPointer _pointer) {
        outboundMessageQueue.deleteBatch(_pointer);
    }

    /**
     * Retrieves a batch specified by a previous call to peekBatch().
     *
     * @param _pointer The previously peeked batch to return.
     * @return The messages of the batch
     * @see MessageQueueManager
     */
    public final List<ProtocolMessage> getOutboundBatch(MessageQueueManager.MessageBatchPointer _pointer) {
        return outboundMessageQueue.getBatch(_pointer);
    }

    /**
     * Borrows an instance of the Product Database generic session.  The
     * implementation must remember to call closeDatabaseConnections() when
     * a logical block of operations completes.
     *
     * @return An instance of product data for this service.
     * @throws SQLiteException if a locking error occurs during the transaction.
     * @see AbstractDaoSession
     */
    protected final AbstractDaoSession openReadableDatabase() throws SQLiteException {
        // This local shadows the field, so closeDatabaseConnections does not close this database
        // directly. Only productHelper.close() releases it.
        SQLiteDatabase productDatabase;
        productDatabase = productHelper.getReadableDatabase();
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster daoMaster = new uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster(productDatabase);
        // Each open call replaces productSession, so closeDatabaseConnections clears only the most
        // recent session.
        productSession = daoMaster.newSession();

        return productSession;
    }

    /**
     * Borrows an instance of the Product Database asynchronous session.  The
     * implementation must remember to call closeDatabaseConnections() when
     * a logical block of operations completes.
     *
     * @return An instance of product data for this service that queues write
     * operations for later processing.
     * @throws SQLiteException if a locking error occurs during the transaction.
     * @see AsyncSession
     */
    protected final AsyncSession openAsyncReadableDatabase() throws SQLiteException {
        productDatabase = productHelper.getReadableDatabase();
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster daoMaster = new uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster(productDatabase);
        productSession = daoMaster.newSession();

        // Completed operations are reported to onAsyncOperationCompleted, which ignores them.
        // Callers wanting results must wait on the session.
        asyncSession = productSession.startAsyncSession();
        asyncSession.setListener(this);

        return asyncSession;
    }

    /**
     * Borrows an instance of the active product data database in synchronous mode.
     * This call, and the subsequent returned data calls are synchronous and may take
     * some time to execute.
     * <p/>
     * The implementation must remember to call closeDatabaseConnections() when
     * a logical block of operations completes.
     *
     * @return An instance of product data for this service that instantly writes
     * changes.
     * @throws SQLiteException if a locking error occurs during the transaction.
     * @see AbstractDaoSession
     */
    protected final AbstractDaoSession openWritableDatabase() throws SQLiteException {
        productDatabase = productHelper.getWritableDatabase();
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster daoMaster = new uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster(productDatabase);
        productSession = daoMaster.newSession();

        return productSession;
    }

    /**
     * Provides writable access to the product database in asynchronous mode.
     * This call, and the subsequent returned data calls are asynchronous and may take a while
     * to execute.
     * <p/>
     *
     * @return An instance of product data for this service that queues write
     * operations for later processing.
     * @throws SQLiteException if a locking error occurs during the transaction.
     * @see AsyncSession
     */
    protected final AsyncSession openAsyncWritableDatabase() throws SQLiteException {
        productDatabase = productHelper.getWritableDatabase();
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster daoMaster = new uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster(productDatabase);
        productSession = daoMaster.newSession();

        asyncSession = productSession.startAsyncSession();
        asyncSession.setListener(this);

        return asyncSession;
    }

    /**
     * A cleanup call for android to clear any open SQLite
     * cursor connections.  This should be called anytime
     * a logical operation is completed leaving the database
     * in a consistent state.
     */
    public final void closeDatabaseConnections() {
        //clear connections from the product's responder pool
        if (productSession != null) {
            for (AbstractDao<?, ?> dao : productSession.getAllDaos()) {
                dao.detachAll();
            }
            // Dropping the reference lets the next open call start with a new session.
            productSession = null;
        }

        if (productDatabase != null && productDatabase.isOpen())
            productDatabase.close();

        // The helper is kept, so a later open...Database call reopens the database.
        if (productHelper != null) {
            productHelper.close();
        }
    }

    /**
     * Sets the Server Connection URL in the meta table of the persisted
     * schema.  Sets an individual property.  Does not set the password used
     * to access the server.
     *
     * @param sURL - a full blown URL to use as the base API connection target
     */
    public final synchronized void setConnectionURL(String sURL) {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        // ServiceParameters is kept as a single row with Pk 1. Each setter reads that row, changes
        // one column and writes it back, so the other columns keep their values. With no row, a
        // new one is made with only this column set.
        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();
        ServiceParameters serviceParameters;
        if (items == null || items.size() < 1) {
            serviceParameters = new ServiceParameters();
        } else {
            serviceParameters = items.get(0);
        }
        serviceParameters.setConnectionURL(sURL);
        // The key is forced to 1 so a new row lands where every getter looks.
        serviceParameters.setPk((short) 1);
        ((DaoSession) queueSession).getServiceParametersDao().insertOrReplace(serviceParameters);
        ((DaoSession) queueSession).clear();
    }

    /**
     * Gets Server Connection URL set in the meta table of the persisted
     * schema.
     *
     * @return - the URL in its raw form
     */
    public final synchronized String getConnectionURL() {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();

        String result;
        // Returns an empty string when no row exists. A stored row with no URL returns whatever
        // the entity holds, which can be null.
        if (items == null || items.size() < 1) {
            result = "";
        } else {
            ServiceParameters serviceParameters = items.get(0);
            result = serviceParameters.getConnectionURL();
        }

        return result;
    }

    /**
     * Sets the name of preferences file the MQBridge should use to connect to the
     * active product.
     */
    public final synchronized void setPreferencesFileName(String sName) {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();
        ServiceParameters serviceParameters;
        if (items == null || items.size() < 1) {
            serviceParameters = new ServiceParameters();
        } else {
            serviceParameters = items.get(0);
        }
        // Same single-row update as setConnectionURL, changing only the preferences file name.
        serviceParameters.setSharedPreferencesFileName(sName);
        serviceParameters.setPk((short) 1);
        ((DaoSession) queueSession).getServiceParametersDao().insertOrReplace(serviceParameters);
        ((DaoSession) queueSession).clear();
    }

    /**
     * Gets the product generated preferences file name that the
     * MQBridge is using to connect to the server.
     *
     * @return - the name used for the shared preferences file
     */
    public final synchronized String getPreferencesFileName() {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();

        String result;
        if (items == null || items.size() < 1) {
            // Returns an empty string when no row exists, matching getConnectionURL.
            result = "";
        } else {
            ServiceParameters serviceParameters = items.get(0);
            result = serviceParameters.getSharedPreferencesFileName();
        }

        return result;
    }

    /**
     * Sets the class name of the interface that will process connections to the server
     * specific to this product.
     */
    public final synchronized void setProductDataClassName(String sClassName) {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();
        ServiceParameters serviceParameters;
        if (items == null || items.size() < 1) {
            serviceParameters = new ServiceParameters();
        } else {
            serviceParameters = items.get(0);
        }
        // Same single-row update, changing only the product data class name.
        serviceParameters.setProductDataClass(sClassName);
        serviceParameters.setPk((short) 1);
        ((DaoSession) queueSession).getServiceParametersDao().insertOrReplace(serviceParameters);
        ((DaoSession) queueSession).clear();
    }

    /**
     * Gets the class name of the ProductDataInitializer desired to be used by this implementation
     * of the MQBridge.
     *
     * @return - the fully qualified class name
     */
    public final synchronized String getProductDataClassName() {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();

        String result = "";
        if (items != null && items.size() >= 1) {
            ServiceParameters serviceParameters = items.get(0);
            result = serviceParameters.getProductDataClass();
        }
        // This getter alone closes the queue database after reading.
        queueDatabase.close();
        return result;
    }

    /**
     * Sets the number of messages received from the last comm session
     * specific to this product.
     */
    public final synchronized void setLastResponseMessageCount(int iCount) {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();
        ServiceParameters serviceParameters;
        if (items == null || items.size() < 1) {
            serviceParameters = new ServiceParameters();
        } else {
            serviceParameters = items.get(0);
        }
        // Same single-row update, changing only the stored message count.
        serviceParameters.setLastMessagesCount(iCount);
        serviceParameters.setPk((short) 1);
        ((DaoSession) queueSession).getServiceParametersDao().insertOrReplace(serviceParameters);
        ((DaoSession) queueSession).clear();
    }

    /**
     * Gets the number of messages transmitted in the last successful comm session.
     *
     * @return the stored message count, or 0 if none is stored
     */
    public final synchronized int getLastResponseMessageCount() {
        SQLiteDatabase queueDatabase;
        queueDatabase = queueHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(queueDatabase);
        queueSession = daoMaster.newSession();

        List<ServiceParameters> items = ((DaoSession) queueSession).getServiceParametersDao().
                queryBuilder().where(ServiceParametersDao.Properties.Pk.eq(1)).
                limit(1).
                list();

        // Returns 0 when no row has been written yet.
        int iResult = 0;
        if (items != null && items.size() >= 1) {
            ServiceParameters serviceParameters = items.get(0);
            iResult = serviceParameters.getLastMessagesCount();
        }

        return iResult;
    }

    protected final void stimulateTransactions() {
        // Both events go to the default EventBus, so only subscribers registered there receive
        // them.
        EventBus eb = EventBus.getDefault();
        eb.post(new MQBridgeStimulate());
    }

    /**
     * Posts the event that sets the MQBridge service transaction into action.
     */
    protected final void triggerTransaction() {
        EventBus eb = EventBus.getDefault();
        eb.post(new MQBridgeTrigger());
    }
    //endregion

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        //intentionally empty
    }

    /**
     * Waits up to one second for any pending asynchronous operations.
     */
    protected final void assertWaitForCompletion1Sec() {
        // Needs a prior openAsync...Database call, because asyncSession is set only there. The
        // isCompleted result is discarded, so this returns after at most 1000 ms whether or not
        // the operations finished.
        asyncSession.waitForCompletion(1000);
        asyncSession.isCompleted();
    }
}
