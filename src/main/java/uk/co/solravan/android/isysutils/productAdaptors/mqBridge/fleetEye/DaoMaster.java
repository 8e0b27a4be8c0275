/*
 * Ties the DAOs of this package to one greenDAO schema at version 10, and supplies the hooks that
 * build, clear and open that schema. A caller first gets a Database in one of two ways: through an
 * OpenHelper subclass, whose onCreate builds every table, or by wrapping an existing
 * SQLiteDatabase. The DaoMaster constructor then registers each DAO class into the inherited
 * config map, and newSession passes that map and the database to a new DaoSession. createAllTables
 * and dropAllTables walk the same DAO list in the same order, and DevOpenHelper chains them to
 * rebuild the schema on upgrade. addSerializationAliases stands apart from the database path and
 * registers entity instances with SerializationHelper.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;
import uk.co.solravan.android.isysutils.serialization.SerializationHelper;

/**
 * Master of DAO (schema version 10): knows all DAO classes.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both AbstractDaoMaster and DatabaseOpenHelper receive this value. When a database file
     * stores a lower version, Android's open helper calls onUpgrade; for example, a file at
     * version 9 opened with 10 runs onUpgrade(db, 9, 10). Raising this number therefore sends
     * existing installs through DevOpenHelper's drop-and-rebuild when that helper is in use.
     */
    public static final int SCHEMA_VERSION = 10;

    /**
     * Builds one throwaway instance of each listed class through reflection and passes it to
     * SerializationHelper.addAlias. Each listed class therefore needs an accessible no-argument
     * constructor and must implement SerializationAliasable. A missing or inaccessible constructor
     * surfaces as InstantiationException or IllegalAccessException, and a class without the
     * interface fails the cast with ClassCastException. In each case the method stops at that
     * entry, and the aliases added before it stay registered because nothing here undoes them.
     */
    public static void addSerializationAliases() throws IllegalAccessException, InstantiationException {
        // This list names 75 classes and is kept separately from the DAO lists below. SavedData,
        // User, TradeWasteSavedData and TradeWasteUser have tables and registered DAOs but get no
        // alias here. An entity only gets an alias if it is added to this list.
        SerializationHelper.addAlias((SerializationAliasable) DeviceInit.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) DeviceInitFinished.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) WeighsoftDeviceInit.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) WeighsoftDeviceInitStarted.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) WeighsoftDeviceInitFinished.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) FleetEyeDriver.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) FleetEyeDrivers.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Driver.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Drivers.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketDisposal.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketDisposalInbound.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketCancel.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Login.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) WeighsoftLogin.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) DriverNotification.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) NotificationsReceived.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) NotificationRead.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) DriverNotifyBase.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketCompleted.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Payment.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ServerPayment.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicket.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTickets.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketUpdate.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketDeleted.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketDeAssigned.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketReOrder.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketOpsUpdate.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketUpdateServer.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SkipTicketUpdatePhone.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TrackingReport.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) FleetEyeVehicle.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) FleetEyeVehicles.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Vehicle.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Vehicles.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) VehicleCheckListItem.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) VehicleCheckList.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) VehicleCheckLists.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) VehicleCheckListItemInstance.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) VehicleCheckCompleted.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TicketWasteAnalysisCompleted.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) SendPhoto.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) DeletePhoto.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ProductData.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ProductList.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) CancellationType.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) CancellationTypes.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ExceptionType.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ExceptionTypes.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) EWCCode.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) EWCCodes.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Outlet.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Outlets.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ErrorReport.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) RequestTickets.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Risk.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Risks.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) RiskyAddress.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) RiskyAddresses.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Setting.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) Settings.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) CollectionData.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) JobData.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeRoundNote.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeRoundData.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeRoundList.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeRound.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) UpdateTradeNote.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) CompleteCollection.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeJobCompleted.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) RequestRound.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeAccountOnStop.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeAddressOnStop.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) ChangeRoundOrder.class.newInstance());
        SerializationHelper.addAlias((SerializationAliasable) TradeJobUpdated.class.newInstance());
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag goes straight to each DAO's static createTable, which in greenDAO-generated
        // DAOs decides whether the CREATE TABLE statement carries IF NOT EXISTS. With true,
        // existing tables are left alone. With false, a table that is already present makes SQLite
        // throw, and the tables after it in the list are not created. The list covers the same 79
        // DAOs registered in the constructor. A DAO registered there but left out here would have
        // no table, and its first query would fail with a missing-table error.
        DeviceInitDao.createTable(db, ifNotExists);
        DeviceInitFinishedDao.createTable(db, ifNotExists);
        WeighsoftDeviceInitDao.createTable(db, ifNotExists);
        WeighsoftDeviceInitStartedDao.createTable(db, ifNotExists);
        WeighsoftDeviceInitFinishedDao.createTable(db, ifNotExists);
        FleetEyeDriverDao.createTable(db, ifNotExists);
        FleetEyeDriversDao.createTable(db, ifNotExists);
        DriverDao.createTable(db, ifNotExists);
        DriversDao.createTable(db, ifNotExists);
        SkipTicketDisposalDao.createTable(db, ifNotExists);
        SkipTicketDisposalInboundDao.createTable(db, ifNotExists);
        SkipTicketCancelDao.createTable(db, ifNotExists);
        LoginDao.createTable(db, ifNotExists);
        WeighsoftLoginDao.createTable(db, ifNotExists);
        DriverNotificationDao.createTable(db, ifNotExists);
        NotificationsReceivedDao.createTable(db, ifNotExists);
        NotificationReadDao.createTable(db, ifNotExists);
        DriverNotifyBaseDao.createTable(db, ifNotExists);
        SkipTicketCompletedDao.createTable(db, ifNotExists);
        PaymentDao.createTable(db, ifNotExists);
        ServerPaymentDao.createTable(db, ifNotExists);
        SkipTicketDao.createTable(db, ifNotExists);
        SkipTicketsDao.createTable(db, ifNotExists);
        SkipTicketUpdateDao.createTable(db, ifNotExists);
        SkipTicketDeletedDao.createTable(db, ifNotExists);
        SkipTicketDeAssignedDao.createTable(db, ifNotExists);
        SkipTicketReOrderDao.createTable(db, ifNotExists);
        SkipTicketOpsUpdateDao.createTable(db, ifNotExists);
        SkipTicketUpdateServerDao.createTable(db, ifNotExists);
        SkipTicketUpdatePhoneDao.createTable(db, ifNotExists);
        TrackingReportDao.createTable(db, ifNotExists);
        FleetEyeVehicleDao.createTable(db, ifNotExists);
        FleetEyeVehiclesDao.createTable(db, ifNotExists);
        VehicleDao.createTable(db, ifNotExists);
        VehiclesDao.createTable(db, ifNotExists);
        VehicleCheckListItemDao.createTable(db, ifNotExists);
        VehicleCheckListDao.createTable(db, ifNotExists);
        VehicleCheckListsDao.createTable(db, ifNotExists);
        VehicleCheckListItemInstanceDao.createTable(db, ifNotExists);
        VehicleCheckCompletedDao.createTable(db, ifNotExists);
        TicketWasteAnalysisCompletedDao.createTable(db, ifNotExists);
        SendPhotoDao.createTable(db, ifNotExists);
        DeletePhotoDao.createTable(db, ifNotExists);
        ProductDataDao.createTable(db, ifNotExists);
        ProductListDao.createTable(db, ifNotExists);
        CancellationTypeDao.createTable(db, ifNotExists);
        CancellationTypesDao.createTable(db, ifNotExists);
        ExceptionTypeDao.createTable(db, ifNotExists);
        ExceptionTypesDao.createTable(db, ifNotExists);
        EWCCodeDao.createTable(db, ifNotExists);
        EWCCodesDao.createTable(db, ifNotExists);
        OutletDao.createTable(db, ifNotExists);
        OutletsDao.createTable(db, ifNotExists);
        ErrorReportDao.createTable(db, ifNotExists);
        RequestTicketsDao.createTable(db, ifNotExists);
        RiskDao.createTable(db, ifNotExists);
        RisksDao.createTable(db, ifNotExists);
        RiskyAddressDao.createTable(db, ifNotExists);
        RiskyAddressesDao.createTable(db, ifNotExists);
        SettingDao.createTable(db, ifNotExists);
        SettingsDao.createTable(db, ifNotExists);
        SavedDataDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        CollectionDataDao.createTable(db, ifNotExists);
        JobDataDao.createTable(db, ifNotExists);
        TradeRoundNoteDao.createTable(db, ifNotExists);
        TradeRoundDataDao.createTable(db, ifNotExists);
        TradeRoundListDao.createTable(db, ifNotExists);
        TradeRoundDao.createTable(db, ifNotExists);
        UpdateTradeNoteDao.createTable(db, ifNotExists);
        CompleteCollectionDao.createTable(db, ifNotExists);
        TradeJobCompletedDao.createTable(db, ifNotExists);
        RequestRoundDao.createTable(db, ifNotExists);
        TradeWasteSavedDataDao.createTable(db, ifNotExists);
        TradeWasteUserDao.createTable(db, ifNotExists);
        TradeAccountOnStopDao.createTable(db, ifNotExists);
        TradeAddressOnStopDao.createTable(db, ifNotExists);
        ChangeRoundOrderDao.createTable(db, ifNotExists);
        TradeJobUpdatedDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables entry for entry. With ifExists true, each statement becomes DROP
        // TABLE IF EXISTS, so tables that were never created are skipped. With false, the first
        // missing table throws and leaves the later tables in place. Every row in each dropped
        // table is lost, and nothing here copies data out first.
        DeviceInitDao.dropTable(db, ifExists);
        DeviceInitFinishedDao.dropTable(db, ifExists);
        WeighsoftDeviceInitDao.dropTable(db, ifExists);
        WeighsoftDeviceInitStartedDao.dropTable(db, ifExists);
        WeighsoftDeviceInitFinishedDao.dropTable(db, ifExists);
        FleetEyeDriverDao.dropTable(db, ifExists);
        FleetEyeDriversDao.dropTable(db, ifExists);
        DriverDao.dropTable(db, ifExists);
        DriversDao.dropTable(db, ifExists);
        SkipTicketDisposalDao.dropTable(db, ifExists);
        SkipTicketDisposalInboundDao.dropTable(db, ifExists);
        SkipTicketCancelDao.dropTable(db, ifExists);
        LoginDao.dropTable(db, ifExists);
        WeighsoftLoginDao.dropTable(db, ifExists);
        DriverNotificationDao.dropTable(db, ifExists);
        NotificationsReceivedDao.dropTable(db, ifExists);
        NotificationReadDao.dropTable(db, ifExists);
        DriverNotifyBaseDao.dropTable(db, ifExists);
        SkipTicketCompletedDao.dropTable(db, ifExists);
        PaymentDao.dropTable(db, ifExists);
        ServerPaymentDao.dropTable(db, ifExists);
        SkipTicketDao.dropTable(db, ifExists);
        SkipTicketsDao.dropTable(db, ifExists);
        SkipTicketUpdateDao.dropTable(db, ifExists);
        SkipTicketDeletedDao.dropTable(db, ifExists);
        SkipTicketDeAssignedDao.dropTable(db, ifExists);
        SkipTicketReOrderDao.dropTable(db, ifExists);
        SkipTicketOpsUpdateDao.dropTable(db, ifExists);
        SkipTicketUpdateServerDao.dropTable(db, ifExists);
        SkipTicketUpdatePhoneDao.dropTable(db, ifExists);
        TrackingReportDao.dropTable(db, ifExists);
        FleetEyeVehicleDao.dropTable(db, ifExists);
        FleetEyeVehiclesDao.dropTable(db, ifExists);
        VehicleDao.dropTable(db, ifExists);
        VehiclesDao.dropTable(db, ifExists);
        VehicleCheckListItemDao.dropTable(db, ifExists);
        VehicleCheckListDao.dropTable(db, ifExists);
        VehicleCheckListsDao.dropTable(db, ifExists);
        VehicleCheckListItemInstanceDao.dropTable(db, ifExists);
        VehicleCheckCompletedDao.dropTable(db, ifExists);
        TicketWasteAnalysisCompletedDao.dropTable(db, ifExists);
        SendPhotoDao.dropTable(db, ifExists);
        DeletePhotoDao.dropTable(db, ifExists);
        ProductDataDao.dropTable(db, ifExists);
        ProductListDao.dropTable(db, ifExists);
        CancellationTypeDao.dropTable(db, ifExists);
        CancellationTypesDao.dropTable(db, ifExists);
        ExceptionTypeDao.dropTable(db, ifExists);
        ExceptionTypesDao.dropTable(db, ifExists);
        EWCCodeDao.dropTable(db, ifExists);
        EWCCodesDao.dropTable(db, ifExists);
        OutletDao.dropTable(db, ifExists);
        OutletsDao.dropTable(db, ifExists);
        ErrorReportDao.dropTable(db, ifExists);
        RequestTicketsDao.dropTable(db, ifExists);
        RiskDao.dropTable(db, ifExists);
        RisksDao.dropTable(db, ifExists);
        RiskyAddressDao.dropTable(db, ifExists);
        RiskyAddressesDao.dropTable(db, ifExists);
        SettingDao.dropTable(db, ifExists);
        SettingsDao.dropTable(db, ifExists);
        SavedDataDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        CollectionDataDao.dropTable(db, ifExists);
        JobDataDao.dropTable(db, ifExists);
        TradeRoundNoteDao.dropTable(db, ifExists);
        TradeRoundDataDao.dropTable(db, ifExists);
        TradeRoundListDao.dropTable(db, ifExists);
        TradeRoundDao.dropTable(db, ifExists);
        UpdateTradeNoteDao.dropTable(db, ifExists);
        CompleteCollectionDao.dropTable(db, ifExists);
        TradeJobCompletedDao.dropTable(db, ifExists);
        RequestRoundDao.dropTable(db, ifExists);
        TradeWasteSavedDataDao.dropTable(db, ifExists);
        TradeWasteUserDao.dropTable(db, ifExists);
        TradeAccountOnStopDao.dropTable(db, ifExists);
        TradeAddressOnStopDao.dropTable(db, ifExists);
        ChangeRoundOrderDao.dropTable(db, ifExists);
        TradeJobUpdatedDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named database file before any session exists. It
        // runs onCreate for a new file, or DevOpenHelper's onUpgrade when the stored version is
        // below SCHEMA_VERSION. The helper object is not kept after this call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // Constructing the master registers all DAO configs against this open database.
        DaoMaster daoMaster = new DaoMaster(db);
        // The returned session uses the Session identity scope chosen by the no-argument
        // newSession.
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter, so both entry
     * points end in the Database constructor below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Must come first. The superclass stores the database and schema version and creates the
        // empty daoConfigMap that the registerDaoClass calls below fill.
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass builds a DaoConfig from the DAO class's table and property
        // metadata and stores it in daoConfigMap, keyed by that class. These 79 registrations
        // match the createAllTables and dropAllTables lists one for one. DaoSession receives this
        // map, so a DAO left out of it has no config for a session to use.
        registerDaoClass(DeviceInitDao.class);
        registerDaoClass(DeviceInitFinishedDao.class);
        registerDaoClass(WeighsoftDeviceInitDao.class);
        registerDaoClass(WeighsoftDeviceInitStartedDao.class);
        registerDaoClass(WeighsoftDeviceInitFinishedDao.class);
        registerDaoClass(FleetEyeDriverDao.class);
        registerDaoClass(FleetEyeDriversDao.class);
        registerDaoClass(DriverDao.class);
        registerDaoClass(DriversDao.class);
        registerDaoClass(SkipTicketDisposalDao.class);
        registerDaoClass(SkipTicketDisposalInboundDao.class);
        registerDaoClass(SkipTicketCancelDao.class);
        registerDaoClass(LoginDao.class);
        registerDaoClass(WeighsoftLoginDao.class);
        registerDaoClass(DriverNotificationDao.class);
        registerDaoClass(NotificationsReceivedDao.class);
        registerDaoClass(NotificationReadDao.class);
        registerDaoClass(DriverNotifyBaseDao.class);
        registerDaoClass(SkipTicketCompletedDao.class);
        registerDaoClass(PaymentDao.class);
        registerDaoClass(ServerPaymentDao.class);
        registerDaoClass(SkipTicketDao.class);
        registerDaoClass(SkipTicketsDao.class);
        registerDaoClass(SkipTicketUpdateDao.class);
        registerDaoClass(SkipTicketDeletedDao.class);
        registerDaoClass(SkipTicketDeAssignedDao.class);
        registerDaoClass(SkipTicketReOrderDao.class);
        registerDaoClass(SkipTicketOpsUpdateDao.class);
        registerDaoClass(SkipTicketUpdateServerDao.class);
        registerDaoClass(SkipTicketUpdatePhoneDao.class);
        registerDaoClass(TrackingReportDao.class);
        registerDaoClass(FleetEyeVehicleDao.class);
        registerDaoClass(FleetEyeVehiclesDao.class);
        registerDaoClass(VehicleDao.class);
        registerDaoClass(VehiclesDao.class);
        registerDaoClass(VehicleCheckListItemDao.class);
        registerDaoClass(VehicleCheckListDao.class);
        registerDaoClass(VehicleCheckListsDao.class);
        registerDaoClass(VehicleCheckListItemInstanceDao.class);
        registerDaoClass(VehicleCheckCompletedDao.class);
        registerDaoClass(TicketWasteAnalysisCompletedDao.class);
        registerDaoClass(SendPhotoDao.class);
        registerDaoClass(DeletePhotoDao.class);
        registerDaoClass(ProductDataDao.class);
        registerDaoClass(ProductListDao.class);
        registerDaoClass(CancellationTypeDao.class);
        registerDaoClass(CancellationTypesDao.class);
        registerDaoClass(ExceptionTypeDao.class);
        registerDaoClass(ExceptionTypesDao.class);
        registerDaoClass(EWCCodeDao.class);
        registerDaoClass(EWCCodesDao.class);
        registerDaoClass(OutletDao.class);
        registerDaoClass(OutletsDao.class);
        registerDaoClass(ErrorReportDao.class);
        registerDaoClass(RequestTicketsDao.class);
        registerDaoClass(RiskDao.class);
        registerDaoClass(RisksDao.class);
        registerDaoClass(RiskyAddressDao.class);
        registerDaoClass(RiskyAddressesDao.class);
        registerDaoClass(SettingDao.class);
        registerDaoClass(SettingsDao.class);
        registerDaoClass(SavedDataDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(CollectionDataDao.class);
        registerDaoClass(JobDataDao.class);
        registerDaoClass(TradeRoundNoteDao.class);
        registerDaoClass(TradeRoundDataDao.class);
        registerDaoClass(TradeRoundListDao.class);
        registerDaoClass(TradeRoundDao.class);
        registerDaoClass(UpdateTradeNoteDao.class);
        registerDaoClass(CompleteCollectionDao.class);
        registerDaoClass(TradeJobCompletedDao.class);
        registerDaoClass(RequestRoundDao.class);
        registerDaoClass(TradeWasteSavedDataDao.class);
        registerDaoClass(TradeWasteUserDao.class);
        registerDaoClass(TradeAccountOnStopDao.class);
        registerDaoClass(TradeAddressOnStopDao.class);
        registerDaoClass(ChangeRoundOrderDao.class);
        registerDaoClass(TradeJobUpdatedDao.class);
    }
    
    /**
     * With the Session identity scope, loading the same key twice within one session returns the
     * same entity object rather than a new copy.
     */
    public DaoSession newSession() {
        // db and daoConfigMap are fields inherited from AbstractDaoMaster. Each call builds a
        // separate DaoSession over the same database.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the scope. For example, IdentityScopeType.None makes every load
     * produce a fresh object with no per-session cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Handles only first creation of the schema and leaves upgrade behaviour to subclasses
         * such as DevOpenHelper.
         */
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is the version the helper compares with the one stored in the file.
            // That comparison decides whether onCreate or onUpgrade runs on the first
            // getWritableDb or getReadableDb.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as above, but forwards a cursor factory for SQLite to use when building
            // cursors; null keeps the default cursor.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Logged at info level under the greenDAO tag, so the creation of a fresh schema shows
            // up in logcat.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses strict creation because onCreate only runs for a database whose stored version
            // is 0, normally a new empty file. A table that is already present would throw, and
            // Android's open helper would roll back the transaction it opened around onCreate.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Takes the same constructors as OpenHelper; only the upgrade step differs.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs only when the stored version is lower than SCHEMA_VERSION. A higher stored version
         * goes to onDowngrade, which this class does not override.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // For an install moving from 9 to 10, this logs "Upgrading schema from version 9 to 10
            // by dropping all tables".
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables the old version never had, such as one added in
            // version 10 when upgrading from 9. Only tables named in the current DAO list are
            // dropped. A table from an older version that no DAO here names stays in the file
            // untouched, while every row in the other tables is discarded.
            dropAllTables(db, true);
            // Recreates every table empty in the current layout. onCreate's strict creation
            // succeeds here because the drop above has just removed those tables. Android's helper
            // then stores newVersion, so the next open skips onUpgrade.
            onCreate(db);
        }
    }

}
