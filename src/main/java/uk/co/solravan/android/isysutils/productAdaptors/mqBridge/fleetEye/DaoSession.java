/*
 * Builds one greenDAO session over a database and gives out a DAO for each table in the schema.
 * The constructor makes a private copy of each DaoConfig from the supplied map and gives each copy
 * a fresh identity scope of the requested type. It then builds every DAO on its copied config with
 * this session attached, and registers each DAO under its entity class so the session's generic
 * entity methods can find it. clear() empties every one of those identity scopes, and the getters
 * return the DAOs built once in the constructor.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the product schema: one DAO per table of {@link DaoMaster}.
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These configs belong to this session alone. Each holds the identity scope that caches
     * entities for one table, and clear() walks all of them.
     */
    private final DaoConfig deviceInitDaoConfig;
    private final DaoConfig deviceInitFinishedDaoConfig;
    private final DaoConfig weighsoftDeviceInitDaoConfig;
    private final DaoConfig weighsoftDeviceInitStartedDaoConfig;
    private final DaoConfig weighsoftDeviceInitFinishedDaoConfig;
    private final DaoConfig fleetEyeDriverDaoConfig;
    private final DaoConfig fleetEyeDriversDaoConfig;
    private final DaoConfig driverDaoConfig;
    private final DaoConfig driversDaoConfig;
    private final DaoConfig skipTicketDisposalDaoConfig;
    private final DaoConfig skipTicketDisposalInboundDaoConfig;
    private final DaoConfig skipTicketCancelDaoConfig;
    private final DaoConfig loginDaoConfig;
    private final DaoConfig weighsoftLoginDaoConfig;
    private final DaoConfig driverNotificationDaoConfig;
    private final DaoConfig notificationsReceivedDaoConfig;
    private final DaoConfig notificationReadDaoConfig;
    private final DaoConfig driverNotifyBaseDaoConfig;
    private final DaoConfig skipTicketCompletedDaoConfig;
    private final DaoConfig paymentDaoConfig;
    private final DaoConfig serverPaymentDaoConfig;
    private final DaoConfig skipTicketDaoConfig;
    private final DaoConfig skipTicketsDaoConfig;
    private final DaoConfig skipTicketUpdateDaoConfig;
    private final DaoConfig skipTicketDeletedDaoConfig;
    private final DaoConfig skipTicketDeAssignedDaoConfig;
    private final DaoConfig skipTicketReOrderDaoConfig;
    private final DaoConfig skipTicketOpsUpdateDaoConfig;
    private final DaoConfig skipTicketUpdateServerDaoConfig;
    private final DaoConfig skipTicketUpdatePhoneDaoConfig;
    private final DaoConfig trackingReportDaoConfig;
    private final DaoConfig fleetEyeVehicleDaoConfig;
    private final DaoConfig fleetEyeVehiclesDaoConfig;
    private final DaoConfig vehicleDaoConfig;
    private final DaoConfig vehiclesDaoConfig;
    private final DaoConfig vehicleCheckListItemDaoConfig;
    private final DaoConfig vehicleCheckListDaoConfig;
    private final DaoConfig vehicleCheckListsDaoConfig;
    private final DaoConfig vehicleCheckListItemInstanceDaoConfig;
    private final DaoConfig vehicleCheckCompletedDaoConfig;
    private final DaoConfig ticketWasteAnalysisCompletedDaoConfig;
    private final DaoConfig sendPhotoDaoConfig;
    private final DaoConfig deletePhotoDaoConfig;
    private final DaoConfig productDataDaoConfig;
    private final DaoConfig productListDaoConfig;
    private final DaoConfig cancellationTypeDaoConfig;
    private final DaoConfig cancellationTypesDaoConfig;
    private final DaoConfig exceptionTypeDaoConfig;
    private final DaoConfig exceptionTypesDaoConfig;
    private final DaoConfig eWCCodeDaoConfig;
    private final DaoConfig eWCCodesDaoConfig;
    private final DaoConfig outletDaoConfig;
    private final DaoConfig outletsDaoConfig;
    private final DaoConfig errorReportDaoConfig;
    private final DaoConfig requestTicketsDaoConfig;
    private final DaoConfig riskDaoConfig;
    private final DaoConfig risksDaoConfig;
    private final DaoConfig riskyAddressDaoConfig;
    private final DaoConfig riskyAddressesDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig settingsDaoConfig;
    private final DaoConfig savedDataDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig collectionDataDaoConfig;
    private final DaoConfig jobDataDaoConfig;
    private final DaoConfig tradeRoundNoteDaoConfig;
    private final DaoConfig tradeRoundDataDaoConfig;
    private final DaoConfig tradeRoundListDaoConfig;
    private final DaoConfig tradeRoundDaoConfig;
    private final DaoConfig updateTradeNoteDaoConfig;
    private final DaoConfig completeCollectionDaoConfig;
    private final DaoConfig tradeJobCompletedDaoConfig;
    private final DaoConfig requestRoundDaoConfig;
    private final DaoConfig tradeWasteSavedDataDaoConfig;
    private final DaoConfig tradeWasteUserDaoConfig;
    private final DaoConfig tradeAccountOnStopDaoConfig;
    private final DaoConfig tradeAddressOnStopDaoConfig;
    /**
     * This config serves CHANGE_ROUND_ORDER; its identity scope caches ChangeRoundOrder objects
     * under their Long "_id" key.
     */
    private final DaoConfig changeRoundOrderDaoConfig;
    /**
     * The last config field. Every config field here has a matching DAO field below, a setup pair
     * in the constructor and a line in clear().
     */
    private final DaoConfig tradeJobUpdatedDaoConfig;

    /**
     * Each DAO is final and created once in the constructor, so every getter call returns the same
     * instance, bound to this session's scopes.
     */
    private final DeviceInitDao deviceInitDao;
    private final DeviceInitFinishedDao deviceInitFinishedDao;
    private final WeighsoftDeviceInitDao weighsoftDeviceInitDao;
    private final WeighsoftDeviceInitStartedDao weighsoftDeviceInitStartedDao;
    private final WeighsoftDeviceInitFinishedDao weighsoftDeviceInitFinishedDao;
    private final FleetEyeDriverDao fleetEyeDriverDao;
    private final FleetEyeDriversDao fleetEyeDriversDao;
    private final DriverDao driverDao;
    private final DriversDao driversDao;
    private final SkipTicketDisposalDao skipTicketDisposalDao;
    private final SkipTicketDisposalInboundDao skipTicketDisposalInboundDao;
    private final SkipTicketCancelDao skipTicketCancelDao;
    private final LoginDao loginDao;
    private final WeighsoftLoginDao weighsoftLoginDao;
    private final DriverNotificationDao driverNotificationDao;
    private final NotificationsReceivedDao notificationsReceivedDao;
    private final NotificationReadDao notificationReadDao;
    private final DriverNotifyBaseDao driverNotifyBaseDao;
    private final SkipTicketCompletedDao skipTicketCompletedDao;
    private final PaymentDao paymentDao;
    private final ServerPaymentDao serverPaymentDao;
    private final SkipTicketDao skipTicketDao;
    private final SkipTicketsDao skipTicketsDao;
    private final SkipTicketUpdateDao skipTicketUpdateDao;
    private final SkipTicketDeletedDao skipTicketDeletedDao;
    private final SkipTicketDeAssignedDao skipTicketDeAssignedDao;
    private final SkipTicketReOrderDao skipTicketReOrderDao;
    private final SkipTicketOpsUpdateDao skipTicketOpsUpdateDao;
    private final SkipTicketUpdateServerDao skipTicketUpdateServerDao;
    private final SkipTicketUpdatePhoneDao skipTicketUpdatePhoneDao;
    private final TrackingReportDao trackingReportDao;
    private final FleetEyeVehicleDao fleetEyeVehicleDao;
    private final FleetEyeVehiclesDao fleetEyeVehiclesDao;
    private final VehicleDao vehicleDao;
    private final VehiclesDao vehiclesDao;
    private final VehicleCheckListItemDao vehicleCheckListItemDao;
    private final VehicleCheckListDao vehicleCheckListDao;
    private final VehicleCheckListsDao vehicleCheckListsDao;
    private final VehicleCheckListItemInstanceDao vehicleCheckListItemInstanceDao;
    private final VehicleCheckCompletedDao vehicleCheckCompletedDao;
    private final TicketWasteAnalysisCompletedDao ticketWasteAnalysisCompletedDao;
    private final SendPhotoDao sendPhotoDao;
    private final DeletePhotoDao deletePhotoDao;
    private final ProductDataDao productDataDao;
    private final ProductListDao productListDao;
    private final CancellationTypeDao cancellationTypeDao;
    private final CancellationTypesDao cancellationTypesDao;
    private final ExceptionTypeDao exceptionTypeDao;
    private final ExceptionTypesDao exceptionTypesDao;
    private final EWCCodeDao eWCCodeDao;
    private final EWCCodesDao eWCCodesDao;
    private final OutletDao outletDao;
    private final OutletsDao outletsDao;
    private final ErrorReportDao errorReportDao;
    private final RequestTicketsDao requestTicketsDao;
    private final RiskDao riskDao;
    private final RisksDao risksDao;
    private final RiskyAddressDao riskyAddressDao;
    private final RiskyAddressesDao riskyAddressesDao;
    private final SettingDao settingDao;
    private final SettingsDao settingsDao;
    private final SavedDataDao savedDataDao;
    private final UserDao userDao;
    private final CollectionDataDao collectionDataDao;
    private final JobDataDao jobDataDao;
    private final TradeRoundNoteDao tradeRoundNoteDao;
    private final TradeRoundDataDao tradeRoundDataDao;
    private final TradeRoundListDao tradeRoundListDao;
    private final TradeRoundDao tradeRoundDao;
    private final UpdateTradeNoteDao updateTradeNoteDao;
    private final CompleteCollectionDao completeCollectionDao;
    private final TradeJobCompletedDao tradeJobCompletedDao;
    private final RequestRoundDao requestRoundDao;
    private final TradeWasteSavedDataDao tradeWasteSavedDataDao;
    private final TradeWasteUserDao tradeWasteUserDao;
    private final TradeAccountOnStopDao tradeAccountOnStopDao;
    private final TradeAddressOnStopDao tradeAddressOnStopDao;
    /**
     * Built with the two-argument constructor, so its stored session is this object and
     * attachEntity passes this session to each ChangeRoundOrder.
     */
    private final ChangeRoundOrderDao changeRoundOrderDao;
    /**
     * Fields, setup, registration, clearing and getters all keep the same table order, which makes
     * it easier to check each table against the others.
     */
    private final TradeJobUpdatedDao tradeJobUpdatedDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below; a missing entry gives null,
     * and the clone() call then throws a NullPointerException before any DAO is built. type
     * chooses the kind of identity scope used for every table alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps db for session-level work such as transactions. The DAOs,
        // however, run on the Database held in their own configs, so both should refer to the same
        // database for a session transaction to cover DAO writes.
        super(db);

        // The map's config is cloned so that the identity scope set up next belongs to this
        // session only; the map's config is not changed and can be cloned again by another
        // session.
        deviceInitDaoConfig = daoConfigMap.get(DeviceInitDao.class).clone();
        // The scope must exist before the DAO is constructed, because a greenDAO AbstractDao takes
        // its identity scope from the config when it is built; setting the scope up later would
        // leave that DAO without it.
        deviceInitDaoConfig.initIdentityScope(type);

        deviceInitFinishedDaoConfig = daoConfigMap.get(DeviceInitFinishedDao.class).clone();
        deviceInitFinishedDaoConfig.initIdentityScope(type);

        weighsoftDeviceInitDaoConfig = daoConfigMap.get(WeighsoftDeviceInitDao.class).clone();
        weighsoftDeviceInitDaoConfig.initIdentityScope(type);

        weighsoftDeviceInitStartedDaoConfig = daoConfigMap.get(WeighsoftDeviceInitStartedDao.class).clone();
        weighsoftDeviceInitStartedDaoConfig.initIdentityScope(type);

        weighsoftDeviceInitFinishedDaoConfig = daoConfigMap.get(WeighsoftDeviceInitFinishedDao.class).clone();
        weighsoftDeviceInitFinishedDaoConfig.initIdentityScope(type);

        // Tables are set up one after another, and their order relative to each other does not
        // matter because each clone is independent; what matters is that each table's clone and
        // scope come before its DAO is constructed.
        fleetEyeDriverDaoConfig = daoConfigMap.get(FleetEyeDriverDao.class).clone();
        fleetEyeDriverDaoConfig.initIdentityScope(type);

        fleetEyeDriversDaoConfig = daoConfigMap.get(FleetEyeDriversDao.class).clone();
        fleetEyeDriversDaoConfig.initIdentityScope(type);

        driverDaoConfig = daoConfigMap.get(DriverDao.class).clone();
        driverDaoConfig.initIdentityScope(type);

        driversDaoConfig = daoConfigMap.get(DriversDao.class).clone();
        driversDaoConfig.initIdentityScope(type);

        skipTicketDisposalDaoConfig = daoConfigMap.get(SkipTicketDisposalDao.class).clone();
        skipTicketDisposalDaoConfig.initIdentityScope(type);

        skipTicketDisposalInboundDaoConfig = daoConfigMap.get(SkipTicketDisposalInboundDao.class).clone();
        skipTicketDisposalInboundDaoConfig.initIdentityScope(type);

        skipTicketCancelDaoConfig = daoConfigMap.get(SkipTicketCancelDao.class).clone();
        skipTicketCancelDaoConfig.initIdentityScope(type);

        loginDaoConfig = daoConfigMap.get(LoginDao.class).clone();
        loginDaoConfig.initIdentityScope(type);

        weighsoftLoginDaoConfig = daoConfigMap.get(WeighsoftLoginDao.class).clone();
        weighsoftLoginDaoConfig.initIdentityScope(type);

        driverNotificationDaoConfig = daoConfigMap.get(DriverNotificationDao.class).clone();
        driverNotificationDaoConfig.initIdentityScope(type);

        notificationsReceivedDaoConfig = daoConfigMap.get(NotificationsReceivedDao.class).clone();
        notificationsReceivedDaoConfig.initIdentityScope(type);

        notificationReadDaoConfig = daoConfigMap.get(NotificationReadDao.class).clone();
        notificationReadDaoConfig.initIdentityScope(type);

        driverNotifyBaseDaoConfig = daoConfigMap.get(DriverNotifyBaseDao.class).clone();
        driverNotifyBaseDaoConfig.initIdentityScope(type);

        skipTicketCompletedDaoConfig = daoConfigMap.get(SkipTicketCompletedDao.class).clone();
        skipTicketCompletedDaoConfig.initIdentityScope(type);

        paymentDaoConfig = daoConfigMap.get(PaymentDao.class).clone();
        paymentDaoConfig.initIdentityScope(type);

        serverPaymentDaoConfig = daoConfigMap.get(ServerPaymentDao.class).clone();
        serverPaymentDaoConfig.initIdentityScope(type);

        // With the usual session scope type, loading the same key twice through one DAO returns
        // the same Java object, so changes made to it are seen by every holder in this session.
        skipTicketDaoConfig = daoConfigMap.get(SkipTicketDao.class).clone();
        skipTicketDaoConfig.initIdentityScope(type);

        skipTicketsDaoConfig = daoConfigMap.get(SkipTicketsDao.class).clone();
        skipTicketsDaoConfig.initIdentityScope(type);

        skipTicketUpdateDaoConfig = daoConfigMap.get(SkipTicketUpdateDao.class).clone();
        skipTicketUpdateDaoConfig.initIdentityScope(type);

        skipTicketDeletedDaoConfig = daoConfigMap.get(SkipTicketDeletedDao.class).clone();
        skipTicketDeletedDaoConfig.initIdentityScope(type);

        skipTicketDeAssignedDaoConfig = daoConfigMap.get(SkipTicketDeAssignedDao.class).clone();
        skipTicketDeAssignedDaoConfig.initIdentityScope(type);

        skipTicketReOrderDaoConfig = daoConfigMap.get(SkipTicketReOrderDao.class).clone();
        skipTicketReOrderDaoConfig.initIdentityScope(type);

        skipTicketOpsUpdateDaoConfig = daoConfigMap.get(SkipTicketOpsUpdateDao.class).clone();
        skipTicketOpsUpdateDaoConfig.initIdentityScope(type);

        skipTicketUpdateServerDaoConfig = daoConfigMap.get(SkipTicketUpdateServerDao.class).clone();
        skipTicketUpdateServerDaoConfig.initIdentityScope(type);

        skipTicketUpdatePhoneDaoConfig = daoConfigMap.get(SkipTicketUpdatePhoneDao.class).clone();
        skipTicketUpdatePhoneDaoConfig.initIdentityScope(type);

        trackingReportDaoConfig = daoConfigMap.get(TrackingReportDao.class).clone();
        trackingReportDaoConfig.initIdentityScope(type);

        fleetEyeVehicleDaoConfig = daoConfigMap.get(FleetEyeVehicleDao.class).clone();
        fleetEyeVehicleDaoConfig.initIdentityScope(type);

        fleetEyeVehiclesDaoConfig = daoConfigMap.get(FleetEyeVehiclesDao.class).clone();
        fleetEyeVehiclesDaoConfig.initIdentityScope(type);

        // Adding a table to this session takes five matching edits: a config field and a DAO
        // field, a clone-and-init pair here, a construction line and a registerDao line below, a
        // clear() line and a getter.
        vehicleDaoConfig = daoConfigMap.get(VehicleDao.class).clone();
        vehicleDaoConfig.initIdentityScope(type);

        vehiclesDaoConfig = daoConfigMap.get(VehiclesDao.class).clone();
        vehiclesDaoConfig.initIdentityScope(type);

        vehicleCheckListItemDaoConfig = daoConfigMap.get(VehicleCheckListItemDao.class).clone();
        vehicleCheckListItemDaoConfig.initIdentityScope(type);

        vehicleCheckListDaoConfig = daoConfigMap.get(VehicleCheckListDao.class).clone();
        vehicleCheckListDaoConfig.initIdentityScope(type);

        vehicleCheckListsDaoConfig = daoConfigMap.get(VehicleCheckListsDao.class).clone();
        vehicleCheckListsDaoConfig.initIdentityScope(type);

        vehicleCheckListItemInstanceDaoConfig = daoConfigMap.get(VehicleCheckListItemInstanceDao.class).clone();
        vehicleCheckListItemInstanceDaoConfig.initIdentityScope(type);

        vehicleCheckCompletedDaoConfig = daoConfigMap.get(VehicleCheckCompletedDao.class).clone();
        vehicleCheckCompletedDaoConfig.initIdentityScope(type);

        ticketWasteAnalysisCompletedDaoConfig = daoConfigMap.get(TicketWasteAnalysisCompletedDao.class).clone();
        ticketWasteAnalysisCompletedDaoConfig.initIdentityScope(type);

        sendPhotoDaoConfig = daoConfigMap.get(SendPhotoDao.class).clone();
        sendPhotoDaoConfig.initIdentityScope(type);

        deletePhotoDaoConfig = daoConfigMap.get(DeletePhotoDao.class).clone();
        deletePhotoDaoConfig.initIdentityScope(type);

        productDataDaoConfig = daoConfigMap.get(ProductDataDao.class).clone();
        productDataDaoConfig.initIdentityScope(type);

        productListDaoConfig = daoConfigMap.get(ProductListDao.class).clone();
        productListDaoConfig.initIdentityScope(type);

        cancellationTypeDaoConfig = daoConfigMap.get(CancellationTypeDao.class).clone();
        cancellationTypeDaoConfig.initIdentityScope(type);

        cancellationTypesDaoConfig = daoConfigMap.get(CancellationTypesDao.class).clone();
        cancellationTypesDaoConfig.initIdentityScope(type);

        exceptionTypeDaoConfig = daoConfigMap.get(ExceptionTypeDao.class).clone();
        exceptionTypeDaoConfig.initIdentityScope(type);

        exceptionTypesDaoConfig = daoConfigMap.get(ExceptionTypesDao.class).clone();
        exceptionTypesDaoConfig.initIdentityScope(type);

        // The field name lower-cases only the first letter of the class name, so it reads eWCCode
        // rather than ewcCode; the getters follow the class name instead.
        eWCCodeDaoConfig = daoConfigMap.get(EWCCodeDao.class).clone();
        eWCCodeDaoConfig.initIdentityScope(type);

        eWCCodesDaoConfig = daoConfigMap.get(EWCCodesDao.class).clone();
        eWCCodesDaoConfig.initIdentityScope(type);

        outletDaoConfig = daoConfigMap.get(OutletDao.class).clone();
        outletDaoConfig.initIdentityScope(type);

        outletsDaoConfig = daoConfigMap.get(OutletsDao.class).clone();
        outletsDaoConfig.initIdentityScope(type);

        errorReportDaoConfig = daoConfigMap.get(ErrorReportDao.class).clone();
        errorReportDaoConfig.initIdentityScope(type);

        requestTicketsDaoConfig = daoConfigMap.get(RequestTicketsDao.class).clone();
        requestTicketsDaoConfig.initIdentityScope(type);

        riskDaoConfig = daoConfigMap.get(RiskDao.class).clone();
        riskDaoConfig.initIdentityScope(type);

        risksDaoConfig = daoConfigMap.get(RisksDao.class).clone();
        risksDaoConfig.initIdentityScope(type);

        riskyAddressDaoConfig = daoConfigMap.get(RiskyAddressDao.class).clone();
        riskyAddressDaoConfig.initIdentityScope(type);

        riskyAddressesDaoConfig = daoConfigMap.get(RiskyAddressesDao.class).clone();
        riskyAddressesDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        settingsDaoConfig = daoConfigMap.get(SettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);

        savedDataDaoConfig = daoConfigMap.get(SavedDataDao.class).clone();
        savedDataDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        collectionDataDaoConfig = daoConfigMap.get(CollectionDataDao.class).clone();
        collectionDataDaoConfig.initIdentityScope(type);

        jobDataDaoConfig = daoConfigMap.get(JobDataDao.class).clone();
        jobDataDaoConfig.initIdentityScope(type);

        tradeRoundNoteDaoConfig = daoConfigMap.get(TradeRoundNoteDao.class).clone();
        tradeRoundNoteDaoConfig.initIdentityScope(type);

        tradeRoundDataDaoConfig = daoConfigMap.get(TradeRoundDataDao.class).clone();
        tradeRoundDataDaoConfig.initIdentityScope(type);

        tradeRoundListDaoConfig = daoConfigMap.get(TradeRoundListDao.class).clone();
        tradeRoundListDaoConfig.initIdentityScope(type);

        tradeRoundDaoConfig = daoConfigMap.get(TradeRoundDao.class).clone();
        tradeRoundDaoConfig.initIdentityScope(type);

        updateTradeNoteDaoConfig = daoConfigMap.get(UpdateTradeNoteDao.class).clone();
        updateTradeNoteDaoConfig.initIdentityScope(type);

        completeCollectionDaoConfig = daoConfigMap.get(CompleteCollectionDao.class).clone();
        completeCollectionDaoConfig.initIdentityScope(type);

        tradeJobCompletedDaoConfig = daoConfigMap.get(TradeJobCompletedDao.class).clone();
        tradeJobCompletedDaoConfig.initIdentityScope(type);

        requestRoundDaoConfig = daoConfigMap.get(RequestRoundDao.class).clone();
        requestRoundDaoConfig.initIdentityScope(type);

        tradeWasteSavedDataDaoConfig = daoConfigMap.get(TradeWasteSavedDataDao.class).clone();
        tradeWasteSavedDataDaoConfig.initIdentityScope(type);

        tradeWasteUserDaoConfig = daoConfigMap.get(TradeWasteUserDao.class).clone();
        tradeWasteUserDaoConfig.initIdentityScope(type);

        tradeAccountOnStopDaoConfig = daoConfigMap.get(TradeAccountOnStopDao.class).clone();
        tradeAccountOnStopDaoConfig.initIdentityScope(type);

        tradeAddressOnStopDaoConfig = daoConfigMap.get(TradeAddressOnStopDao.class).clone();
        tradeAddressOnStopDaoConfig.initIdentityScope(type);

        // After an insert, ChangeRoundOrderDao.updateKeyAfterInsert puts the new row id on the
        // entity, and this scope can then hold the entity under that id.
        changeRoundOrderDaoConfig = daoConfigMap.get(ChangeRoundOrderDao.class).clone();
        changeRoundOrderDaoConfig.initIdentityScope(type);

        // This is the last config to be set up. DAO construction starts only after all of them are
        // ready, although each DAO only needs its own config.
        tradeJobUpdatedDaoConfig = daoConfigMap.get(TradeJobUpdatedDao.class).clone();
        tradeJobUpdatedDaoConfig.initIdentityScope(type);

        // Each DAO receives this session while the constructor is still running.
        // ChangeRoundOrderDao only stores the reference, so it does not use the session before
        // construction ends.
        deviceInitDao = new DeviceInitDao(deviceInitDaoConfig, this);
        deviceInitFinishedDao = new DeviceInitFinishedDao(deviceInitFinishedDaoConfig, this);
        weighsoftDeviceInitDao = new WeighsoftDeviceInitDao(weighsoftDeviceInitDaoConfig, this);
        weighsoftDeviceInitStartedDao = new WeighsoftDeviceInitStartedDao(weighsoftDeviceInitStartedDaoConfig, this);
        weighsoftDeviceInitFinishedDao = new WeighsoftDeviceInitFinishedDao(weighsoftDeviceInitFinishedDaoConfig, this);
        fleetEyeDriverDao = new FleetEyeDriverDao(fleetEyeDriverDaoConfig, this);
        fleetEyeDriversDao = new FleetEyeDriversDao(fleetEyeDriversDaoConfig, this);
        driverDao = new DriverDao(driverDaoConfig, this);
        driversDao = new DriversDao(driversDaoConfig, this);
        skipTicketDisposalDao = new SkipTicketDisposalDao(skipTicketDisposalDaoConfig, this);
        skipTicketDisposalInboundDao = new SkipTicketDisposalInboundDao(skipTicketDisposalInboundDaoConfig, this);
        skipTicketCancelDao = new SkipTicketCancelDao(skipTicketCancelDaoConfig, this);
        loginDao = new LoginDao(loginDaoConfig, this);
        weighsoftLoginDao = new WeighsoftLoginDao(weighsoftLoginDaoConfig, this);
        driverNotificationDao = new DriverNotificationDao(driverNotificationDaoConfig, this);
        notificationsReceivedDao = new NotificationsReceivedDao(notificationsReceivedDaoConfig, this);
        notificationReadDao = new NotificationReadDao(notificationReadDaoConfig, this);
        driverNotifyBaseDao = new DriverNotifyBaseDao(driverNotifyBaseDaoConfig, this);
        skipTicketCompletedDao = new SkipTicketCompletedDao(skipTicketCompletedDaoConfig, this);
        paymentDao = new PaymentDao(paymentDaoConfig, this);
        serverPaymentDao = new ServerPaymentDao(serverPaymentDaoConfig, this);
        skipTicketDao = new SkipTicketDao(skipTicketDaoConfig, this);
        skipTicketsDao = new SkipTicketsDao(skipTicketsDaoConfig, this);
        skipTicketUpdateDao = new SkipTicketUpdateDao(skipTicketUpdateDaoConfig, this);
        skipTicketDeletedDao = new SkipTicketDeletedDao(skipTicketDeletedDaoConfig, this);
        skipTicketDeAssignedDao = new SkipTicketDeAssignedDao(skipTicketDeAssignedDaoConfig, this);
        skipTicketReOrderDao = new SkipTicketReOrderDao(skipTicketReOrderDaoConfig, this);
        skipTicketOpsUpdateDao = new SkipTicketOpsUpdateDao(skipTicketOpsUpdateDaoConfig, this);
        skipTicketUpdateServerDao = new SkipTicketUpdateServerDao(skipTicketUpdateServerDaoConfig, this);
        skipTicketUpdatePhoneDao = new SkipTicketUpdatePhoneDao(skipTicketUpdatePhoneDaoConfig, this);
        trackingReportDao = new TrackingReportDao(trackingReportDaoConfig, this);
        fleetEyeVehicleDao = new FleetEyeVehicleDao(fleetEyeVehicleDaoConfig, this);
        fleetEyeVehiclesDao = new FleetEyeVehiclesDao(fleetEyeVehiclesDaoConfig, this);
        vehicleDao = new VehicleDao(vehicleDaoConfig, this);
        vehiclesDao = new VehiclesDao(vehiclesDaoConfig, this);
        vehicleCheckListItemDao = new VehicleCheckListItemDao(vehicleCheckListItemDaoConfig, this);
        vehicleCheckListDao = new VehicleCheckListDao(vehicleCheckListDaoConfig, this);
        vehicleCheckListsDao = new VehicleCheckListsDao(vehicleCheckListsDaoConfig, this);
        // The same two-argument pattern holds for each table: the DAO's config (and so its
        // identity scope) is fixed here and cannot be swapped later, because the fields are final.
        vehicleCheckListItemInstanceDao = new VehicleCheckListItemInstanceDao(vehicleCheckListItemInstanceDaoConfig, this);
        vehicleCheckCompletedDao = new VehicleCheckCompletedDao(vehicleCheckCompletedDaoConfig, this);
        ticketWasteAnalysisCompletedDao = new TicketWasteAnalysisCompletedDao(ticketWasteAnalysisCompletedDaoConfig, this);
        sendPhotoDao = new SendPhotoDao(sendPhotoDaoConfig, this);
        deletePhotoDao = new DeletePhotoDao(deletePhotoDaoConfig, this);
        productDataDao = new ProductDataDao(productDataDaoConfig, this);
        productListDao = new ProductListDao(productListDaoConfig, this);
        cancellationTypeDao = new CancellationTypeDao(cancellationTypeDaoConfig, this);
        cancellationTypesDao = new CancellationTypesDao(cancellationTypesDaoConfig, this);
        exceptionTypeDao = new ExceptionTypeDao(exceptionTypeDaoConfig, this);
        exceptionTypesDao = new ExceptionTypesDao(exceptionTypesDaoConfig, this);
        eWCCodeDao = new EWCCodeDao(eWCCodeDaoConfig, this);
        eWCCodesDao = new EWCCodesDao(eWCCodesDaoConfig, this);
        outletDao = new OutletDao(outletDaoConfig, this);
        outletsDao = new OutletsDao(outletsDaoConfig, this);
        errorReportDao = new ErrorReportDao(errorReportDaoConfig, this);
        requestTicketsDao = new RequestTicketsDao(requestTicketsDaoConfig, this);
        riskDao = new RiskDao(riskDaoConfig, this);
        risksDao = new RisksDao(risksDaoConfig, this);
        riskyAddressDao = new RiskyAddressDao(riskyAddressDaoConfig, this);
        riskyAddressesDao = new RiskyAddressesDao(riskyAddressesDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        settingsDao = new SettingsDao(settingsDaoConfig, this);
        savedDataDao = new SavedDataDao(savedDataDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        collectionDataDao = new CollectionDataDao(collectionDataDaoConfig, this);
        jobDataDao = new JobDataDao(jobDataDaoConfig, this);
        tradeRoundNoteDao = new TradeRoundNoteDao(tradeRoundNoteDaoConfig, this);
        tradeRoundDataDao = new TradeRoundDataDao(tradeRoundDataDaoConfig, this);
        tradeRoundListDao = new TradeRoundListDao(tradeRoundListDaoConfig, this);
        tradeRoundDao = new TradeRoundDao(tradeRoundDaoConfig, this);
        updateTradeNoteDao = new UpdateTradeNoteDao(updateTradeNoteDaoConfig, this);
        completeCollectionDao = new CompleteCollectionDao(completeCollectionDaoConfig, this);
        tradeJobCompletedDao = new TradeJobCompletedDao(tradeJobCompletedDaoConfig, this);
        requestRoundDao = new RequestRoundDao(requestRoundDaoConfig, this);
        tradeWasteSavedDataDao = new TradeWasteSavedDataDao(tradeWasteSavedDataDaoConfig, this);
        tradeWasteUserDao = new TradeWasteUserDao(tradeWasteUserDaoConfig, this);
        tradeAccountOnStopDao = new TradeAccountOnStopDao(tradeAccountOnStopDaoConfig, this);
        tradeAddressOnStopDao = new TradeAddressOnStopDao(tradeAddressOnStopDaoConfig, this);
        // Passes the session, so ChangeRoundOrder entities that this DAO loads or inserts get this
        // session through attachEntity.
        changeRoundOrderDao = new ChangeRoundOrderDao(changeRoundOrderDaoConfig, this);
        // After the last DAO is built, every DAO field is set, so registration below never sees a
        // null DAO.
        tradeJobUpdatedDao = new TradeJobUpdatedDao(tradeJobUpdatedDaoConfig, this);

        // registerDao maps an entity class to its DAO inside AbstractDaoSession. Session methods
        // that take an entity or a Class, such as insert, load or queryBuilder, look the DAO up by
        // that class, so an entity class with no registration cannot be used through them.
        registerDao(DeviceInit.class, deviceInitDao);
        registerDao(DeviceInitFinished.class, deviceInitFinishedDao);
        registerDao(WeighsoftDeviceInit.class, weighsoftDeviceInitDao);
        registerDao(WeighsoftDeviceInitStarted.class, weighsoftDeviceInitStartedDao);
        registerDao(WeighsoftDeviceInitFinished.class, weighsoftDeviceInitFinishedDao);
        registerDao(FleetEyeDriver.class, fleetEyeDriverDao);
        registerDao(FleetEyeDrivers.class, fleetEyeDriversDao);
        registerDao(Driver.class, driverDao);
        registerDao(Drivers.class, driversDao);
        registerDao(SkipTicketDisposal.class, skipTicketDisposalDao);
        registerDao(SkipTicketDisposalInbound.class, skipTicketDisposalInboundDao);
        registerDao(SkipTicketCancel.class, skipTicketCancelDao);
        registerDao(Login.class, loginDao);
        registerDao(WeighsoftLogin.class, weighsoftLoginDao);
        registerDao(DriverNotification.class, driverNotificationDao);
        registerDao(NotificationsReceived.class, notificationsReceivedDao);
        registerDao(NotificationRead.class, notificationReadDao);
        registerDao(DriverNotifyBase.class, driverNotifyBaseDao);
        registerDao(SkipTicketCompleted.class, skipTicketCompletedDao);
        registerDao(Payment.class, paymentDao);
        registerDao(ServerPayment.class, serverPaymentDao);
        registerDao(SkipTicket.class, skipTicketDao);
        registerDao(SkipTickets.class, skipTicketsDao);
        registerDao(SkipTicketUpdate.class, skipTicketUpdateDao);
        registerDao(SkipTicketDeleted.class, skipTicketDeletedDao);
        registerDao(SkipTicketDeAssigned.class, skipTicketDeAssignedDao);
        registerDao(SkipTicketReOrder.class, skipTicketReOrderDao);
        registerDao(SkipTicketOpsUpdate.class, skipTicketOpsUpdateDao);
        registerDao(SkipTicketUpdateServer.class, skipTicketUpdateServerDao);
        registerDao(SkipTicketUpdatePhone.class, skipTicketUpdatePhoneDao);
        registerDao(TrackingReport.class, trackingReportDao);
        registerDao(FleetEyeVehicle.class, fleetEyeVehicleDao);
        registerDao(FleetEyeVehicles.class, fleetEyeVehiclesDao);
        registerDao(Vehicle.class, vehicleDao);
        registerDao(Vehicles.class, vehiclesDao);
        registerDao(VehicleCheckListItem.class, vehicleCheckListItemDao);
        registerDao(VehicleCheckList.class, vehicleCheckListDao);
        registerDao(VehicleCheckLists.class, vehicleCheckListsDao);
        registerDao(VehicleCheckListItemInstance.class, vehicleCheckListItemInstanceDao);
        registerDao(VehicleCheckCompleted.class, vehicleCheckCompletedDao);
        registerDao(TicketWasteAnalysisCompleted.class, ticketWasteAnalysisCompletedDao);
        registerDao(SendPhoto.class, sendPhotoDao);
        registerDao(DeletePhoto.class, deletePhotoDao);
        registerDao(ProductData.class, productDataDao);
        registerDao(ProductList.class, productListDao);
        registerDao(CancellationType.class, cancellationTypeDao);
        registerDao(CancellationTypes.class, cancellationTypesDao);
        registerDao(ExceptionType.class, exceptionTypeDao);
        registerDao(ExceptionTypes.class, exceptionTypesDao);
        // Registration is keyed by the exact entity class, so EWCCode and EWCCodes reach different
        // DAOs even though their names differ only by a plural.
        registerDao(EWCCode.class, eWCCodeDao);
        registerDao(EWCCodes.class, eWCCodesDao);
        registerDao(Outlet.class, outletDao);
        registerDao(Outlets.class, outletsDao);
        registerDao(ErrorReport.class, errorReportDao);
        registerDao(RequestTickets.class, requestTicketsDao);
        registerDao(Risk.class, riskDao);
        registerDao(Risks.class, risksDao);
        registerDao(RiskyAddress.class, riskyAddressDao);
        registerDao(RiskyAddresses.class, riskyAddressesDao);
        registerDao(Setting.class, settingDao);
        registerDao(Settings.class, settingsDao);
        registerDao(SavedData.class, savedDataDao);
        registerDao(User.class, userDao);
        registerDao(CollectionData.class, collectionDataDao);
        registerDao(JobData.class, jobDataDao);
        registerDao(TradeRoundNote.class, tradeRoundNoteDao);
        registerDao(TradeRoundData.class, tradeRoundDataDao);
        registerDao(TradeRoundList.class, tradeRoundListDao);
        registerDao(TradeRound.class, tradeRoundDao);
        registerDao(UpdateTradeNote.class, updateTradeNoteDao);
        registerDao(CompleteCollection.class, completeCollectionDao);
        registerDao(TradeJobCompleted.class, tradeJobCompletedDao);
        registerDao(RequestRound.class, requestRoundDao);
        registerDao(TradeWasteSavedData.class, tradeWasteSavedDataDao);
        registerDao(TradeWasteUser.class, tradeWasteUserDao);
        registerDao(TradeAccountOnStop.class, tradeAccountOnStopDao);
        registerDao(TradeAddressOnStop.class, tradeAddressOnStopDao);
        // A ChangeRoundOrder passed to a generic session method is routed to changeRoundOrderDao
        // and so to the CHANGE_ROUND_ORDER table.
        registerDao(ChangeRoundOrder.class, changeRoundOrderDao);
        // If the same class were registered twice, the later call would replace the earlier DAO in
        // the session's lookup.
        registerDao(TradeJobUpdated.class, tradeJobUpdatedDao);
    }
    
    /**
     * Empties the identity scope of every table, so the next load builds new objects from the
     * database rather than returning cached ones. Database rows are not touched. Objects handed
     * out before the call stay usable, but later loads no longer return those same instances.
     */
    public void clear() {
        // Scopes are cleared one table at a time with no lock across tables, so a load running on
        // another thread while this runs may see some tables already cleared and others not.
        deviceInitDaoConfig.getIdentityScope().clear();
        deviceInitFinishedDaoConfig.getIdentityScope().clear();
        weighsoftDeviceInitDaoConfig.getIdentityScope().clear();
        weighsoftDeviceInitStartedDaoConfig.getIdentityScope().clear();
        weighsoftDeviceInitFinishedDaoConfig.getIdentityScope().clear();
        fleetEyeDriverDaoConfig.getIdentityScope().clear();
        fleetEyeDriversDaoConfig.getIdentityScope().clear();
        driverDaoConfig.getIdentityScope().clear();
        driversDaoConfig.getIdentityScope().clear();
        skipTicketDisposalDaoConfig.getIdentityScope().clear();
        skipTicketDisposalInboundDaoConfig.getIdentityScope().clear();
        skipTicketCancelDaoConfig.getIdentityScope().clear();
        loginDaoConfig.getIdentityScope().clear();
        weighsoftLoginDaoConfig.getIdentityScope().clear();
        driverNotificationDaoConfig.getIdentityScope().clear();
        notificationsReceivedDaoConfig.getIdentityScope().clear();
        notificationReadDaoConfig.getIdentityScope().clear();
        driverNotifyBaseDaoConfig.getIdentityScope().clear();
        skipTicketCompletedDaoConfig.getIdentityScope().clear();
        paymentDaoConfig.getIdentityScope().clear();
        serverPaymentDaoConfig.getIdentityScope().clear();
        skipTicketDaoConfig.getIdentityScope().clear();
        skipTicketsDaoConfig.getIdentityScope().clear();
        skipTicketUpdateDaoConfig.getIdentityScope().clear();
        skipTicketDeletedDaoConfig.getIdentityScope().clear();
        skipTicketDeAssignedDaoConfig.getIdentityScope().clear();
        skipTicketReOrderDaoConfig.getIdentityScope().clear();
        skipTicketOpsUpdateDaoConfig.getIdentityScope().clear();
        skipTicketUpdateServerDaoConfig.getIdentityScope().clear();
        skipTicketUpdatePhoneDaoConfig.getIdentityScope().clear();
        trackingReportDaoConfig.getIdentityScope().clear();
        fleetEyeVehicleDaoConfig.getIdentityScope().clear();
        fleetEyeVehiclesDaoConfig.getIdentityScope().clear();
        vehicleDaoConfig.getIdentityScope().clear();
        vehiclesDaoConfig.getIdentityScope().clear();
        vehicleCheckListItemDaoConfig.getIdentityScope().clear();
        vehicleCheckListDaoConfig.getIdentityScope().clear();
        vehicleCheckListsDaoConfig.getIdentityScope().clear();
        vehicleCheckListItemInstanceDaoConfig.getIdentityScope().clear();
        vehicleCheckCompletedDaoConfig.getIdentityScope().clear();
        ticketWasteAnalysisCompletedDaoConfig.getIdentityScope().clear();
        sendPhotoDaoConfig.getIdentityScope().clear();
        deletePhotoDaoConfig.getIdentityScope().clear();
        productDataDaoConfig.getIdentityScope().clear();
        productListDaoConfig.getIdentityScope().clear();
        cancellationTypeDaoConfig.getIdentityScope().clear();
        cancellationTypesDaoConfig.getIdentityScope().clear();
        exceptionTypeDaoConfig.getIdentityScope().clear();
        exceptionTypesDaoConfig.getIdentityScope().clear();
        eWCCodeDaoConfig.getIdentityScope().clear();
        eWCCodesDaoConfig.getIdentityScope().clear();
        outletDaoConfig.getIdentityScope().clear();
        outletsDaoConfig.getIdentityScope().clear();
        errorReportDaoConfig.getIdentityScope().clear();
        requestTicketsDaoConfig.getIdentityScope().clear();
        riskDaoConfig.getIdentityScope().clear();
        risksDaoConfig.getIdentityScope().clear();
        riskyAddressDaoConfig.getIdentityScope().clear();
        riskyAddressesDaoConfig.getIdentityScope().clear();
        settingDaoConfig.getIdentityScope().clear();
        settingsDaoConfig.getIdentityScope().clear();
        savedDataDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        collectionDataDaoConfig.getIdentityScope().clear();
        jobDataDaoConfig.getIdentityScope().clear();
        tradeRoundNoteDaoConfig.getIdentityScope().clear();
        tradeRoundDataDaoConfig.getIdentityScope().clear();
        tradeRoundListDaoConfig.getIdentityScope().clear();
        tradeRoundDaoConfig.getIdentityScope().clear();
        updateTradeNoteDaoConfig.getIdentityScope().clear();
        completeCollectionDaoConfig.getIdentityScope().clear();
        tradeJobCompletedDaoConfig.getIdentityScope().clear();
        requestRoundDaoConfig.getIdentityScope().clear();
        tradeWasteSavedDataDaoConfig.getIdentityScope().clear();
        tradeWasteUserDaoConfig.getIdentityScope().clear();
        tradeAccountOnStopDaoConfig.getIdentityScope().clear();
        tradeAddressOnStopDaoConfig.getIdentityScope().clear();
        // Clears cached ChangeRoundOrder instances. After this, loading a row by its id creates a
        // new object, even if an older instance for that id is still held somewhere.
        changeRoundOrderDaoConfig.getIdentityScope().clear();
        // The last scope is cleared here. A table added to the session but left out of this list
        // would keep its cached entities across clear().
        tradeJobUpdatedDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the instance built in the constructor. Callers share it and its identity scope, so
     * it should not be held past the life of this session.
     */
    public DeviceInitDao getDeviceInitDao() {
        return deviceInitDao;
    }

    public DeviceInitFinishedDao getDeviceInitFinishedDao() {
        return deviceInitFinishedDao;
    }

    public WeighsoftDeviceInitDao getWeighsoftDeviceInitDao() {
        return weighsoftDeviceInitDao;
    }

    public WeighsoftDeviceInitStartedDao getWeighsoftDeviceInitStartedDao() {
        return weighsoftDeviceInitStartedDao;
    }

    public WeighsoftDeviceInitFinishedDao getWeighsoftDeviceInitFinishedDao() {
        return weighsoftDeviceInitFinishedDao;
    }

    public FleetEyeDriverDao getFleetEyeDriverDao() {
        return fleetEyeDriverDao;
    }

    public FleetEyeDriversDao getFleetEyeDriversDao() {
        return fleetEyeDriversDao;
    }

    public DriverDao getDriverDao() {
        return driverDao;
    }

    public DriversDao getDriversDao() {
        return driversDao;
    }

    public SkipTicketDisposalDao getSkipTicketDisposalDao() {
        return skipTicketDisposalDao;
    }

    public SkipTicketDisposalInboundDao getSkipTicketDisposalInboundDao() {
        return skipTicketDisposalInboundDao;
    }

    public SkipTicketCancelDao getSkipTicketCancelDao() {
        return skipTicketCancelDao;
    }

    /**
     * Like every getter here, this only returns the final field and never builds or looks anything
     * up, so it cannot fail once the constructor has finished.
     */
    public LoginDao getLoginDao() {
        return loginDao;
    }

    public WeighsoftLoginDao getWeighsoftLoginDao() {
        return weighsoftLoginDao;
    }

    public DriverNotificationDao getDriverNotificationDao() {
        return driverNotificationDao;
    }

    public NotificationsReceivedDao getNotificationsReceivedDao() {
        return notificationsReceivedDao;
    }

    public NotificationReadDao getNotificationReadDao() {
        return notificationReadDao;
    }

    public DriverNotifyBaseDao getDriverNotifyBaseDao() {
        return driverNotifyBaseDao;
    }

    public SkipTicketCompletedDao getSkipTicketCompletedDao() {
        return skipTicketCompletedDao;
    }

    public PaymentDao getPaymentDao() {
        return paymentDao;
    }

    public ServerPaymentDao getServerPaymentDao() {
        return serverPaymentDao;
    }

    /**
     * The DAOs for SkipTicket and SkipTickets are separate objects with separate scopes; an entity
     * cached by one is not visible through the other.
     */
    public SkipTicketDao getSkipTicketDao() {
        return skipTicketDao;
    }

    public SkipTicketsDao getSkipTicketsDao() {
        return skipTicketsDao;
    }

    public SkipTicketUpdateDao getSkipTicketUpdateDao() {
        return skipTicketUpdateDao;
    }

    public SkipTicketDeletedDao getSkipTicketDeletedDao() {
        return skipTicketDeletedDao;
    }

    public SkipTicketDeAssignedDao getSkipTicketDeAssignedDao() {
        return skipTicketDeAssignedDao;
    }

    public SkipTicketReOrderDao getSkipTicketReOrderDao() {
        return skipTicketReOrderDao;
    }

    public SkipTicketOpsUpdateDao getSkipTicketOpsUpdateDao() {
        return skipTicketOpsUpdateDao;
    }

    public SkipTicketUpdateServerDao getSkipTicketUpdateServerDao() {
        return skipTicketUpdateServerDao;
    }

    public SkipTicketUpdatePhoneDao getSkipTicketUpdatePhoneDao() {
        return skipTicketUpdatePhoneDao;
    }

    public TrackingReportDao getTrackingReportDao() {
        return trackingReportDao;
    }

    public FleetEyeVehicleDao getFleetEyeVehicleDao() {
        return fleetEyeVehicleDao;
    }

    public FleetEyeVehiclesDao getFleetEyeVehiclesDao() {
        return fleetEyeVehiclesDao;
    }

    public VehicleDao getVehicleDao() {
        return vehicleDao;
    }

    public VehiclesDao getVehiclesDao() {
        return vehiclesDao;
    }

    public VehicleCheckListItemDao getVehicleCheckListItemDao() {
        return vehicleCheckListItemDao;
    }

    public VehicleCheckListDao getVehicleCheckListDao() {
        return vehicleCheckListDao;
    }

    public VehicleCheckListsDao getVehicleCheckListsDao() {
        return vehicleCheckListsDao;
    }

    public VehicleCheckListItemInstanceDao getVehicleCheckListItemInstanceDao() {
        return vehicleCheckListItemInstanceDao;
    }

    public VehicleCheckCompletedDao getVehicleCheckCompletedDao() {
        return vehicleCheckCompletedDao;
    }

    public TicketWasteAnalysisCompletedDao getTicketWasteAnalysisCompletedDao() {
        return ticketWasteAnalysisCompletedDao;
    }

    public SendPhotoDao getSendPhotoDao() {
        return sendPhotoDao;
    }

    public DeletePhotoDao getDeletePhotoDao() {
        return deletePhotoDao;
    }

    public ProductDataDao getProductDataDao() {
        return productDataDao;
    }

    public ProductListDao getProductListDao() {
        return productListDao;
    }

    public CancellationTypeDao getCancellationTypeDao() {
        return cancellationTypeDao;
    }

    public CancellationTypesDao getCancellationTypesDao() {
        return cancellationTypesDao;
    }

    public ExceptionTypeDao getExceptionTypeDao() {
        return exceptionTypeDao;
    }

    public ExceptionTypesDao getExceptionTypesDao() {
        return exceptionTypesDao;
    }

    /**
     * The getter name keeps the class's capitals (EWCCode) while the field it returns is named
     * eWCCodeDao.
     */
    public EWCCodeDao getEWCCodeDao() {
        return eWCCodeDao;
    }

    public EWCCodesDao getEWCCodesDao() {
        return eWCCodesDao;
    }

    public OutletDao getOutletDao() {
        return outletDao;
    }

    public OutletsDao getOutletsDao() {
        return outletsDao;
    }

    public ErrorReportDao getErrorReportDao() {
        return errorReportDao;
    }

    public RequestTicketsDao getRequestTicketsDao() {
        return requestTicketsDao;
    }

    public RiskDao getRiskDao() {
        return riskDao;
    }

    public RisksDao getRisksDao() {
        return risksDao;
    }

    public RiskyAddressDao getRiskyAddressDao() {
        return riskyAddressDao;
    }

    public RiskyAddressesDao getRiskyAddressesDao() {
        return riskyAddressesDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

    public SettingsDao getSettingsDao() {
        return settingsDao;
    }

    public SavedDataDao getSavedDataDao() {
        return savedDataDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public CollectionDataDao getCollectionDataDao() {
        return collectionDataDao;
    }

    public JobDataDao getJobDataDao() {
        return jobDataDao;
    }

    public TradeRoundNoteDao getTradeRoundNoteDao() {
        return tradeRoundNoteDao;
    }

    public TradeRoundDataDao getTradeRoundDataDao() {
        return tradeRoundDataDao;
    }

    public TradeRoundListDao getTradeRoundListDao() {
        return tradeRoundListDao;
    }

    public TradeRoundDao getTradeRoundDao() {
        return tradeRoundDao;
    }

    public UpdateTradeNoteDao getUpdateTradeNoteDao() {
        return updateTradeNoteDao;
    }

    public CompleteCollectionDao getCompleteCollectionDao() {
        return completeCollectionDao;
    }

    public TradeJobCompletedDao getTradeJobCompletedDao() {
        return tradeJobCompletedDao;
    }

    public RequestRoundDao getRequestRoundDao() {
        return requestRoundDao;
    }

    public TradeWasteSavedDataDao getTradeWasteSavedDataDao() {
        return tradeWasteSavedDataDao;
    }

    public TradeWasteUserDao getTradeWasteUserDao() {
        return tradeWasteUserDao;
    }

    public TradeAccountOnStopDao getTradeAccountOnStopDao() {
        return tradeAccountOnStopDao;
    }

    public TradeAddressOnStopDao getTradeAddressOnStopDao() {
        return tradeAddressOnStopDao;
    }

    /**
     * Gives out the DAO for CHANGE_ROUND_ORDER. Its queries can use the columns in
     * ChangeRoundOrderDao.Properties, and the entities it returns carry this session.
     */
    public ChangeRoundOrderDao getChangeRoundOrderDao() {
        return changeRoundOrderDao;
    }

    /**
     * The last getter. Together the getters list the same tables, in the same order, as the fields
     * and the constructor.
     */
    public TradeJobUpdatedDao getTradeJobUpdatedDao() {
        return tradeJobUpdatedDao;
    }

}
