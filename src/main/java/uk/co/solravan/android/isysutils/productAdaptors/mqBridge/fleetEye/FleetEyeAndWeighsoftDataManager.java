package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.CloseableListIterator;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

import uk.co.solravan.android.isysutils.printing.PrinterProxyMethod;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DatabaseUpgrader;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.ForegroundTransactionProgressListener;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.IProtocol;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.ProtocolMessage;
import uk.co.solravan.android.isysutils.serialization.SerializationHelper;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.splashLoader.WaitFor;
import uk.co.solravan.android.isysutils.utilities.AndroidUtils;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;

/**
 * Manager for both the Weighsoft device integrator as well as the standard
 * fleet-eye controller.
 * <p/>
 * It manages data insertion, retrieval, updating and deletion from both the
 * weighsoft and fleet-eye portions.
 */
public final class FleetEyeAndWeighsoftDataManager extends DataManager {
    private static final String TAG = "FleetEyeAndWeighsoft DM";

    private static final String APPLICATION_TYPE_NAME = "WeighsoftLiveSkips";
    private static final String PHOTO_LOOKUP_TYPE_NAME = "SkipJob";

    private static final String SHORT_JOB_CODE_COLLECTION = "COL";
    private static final String SHORT_JOB_CODE_DELIVERY = "DEL";
    private static final String SHORT_JOB_CODE_EXCHANGE = "EXC";
    private static final String SHORT_JOB_CODE_REPOSITION = "REP";
    private static final String SHORT_JOB_CODE_SERVICE = "SER";
    private static final String SHORT_JOB_CODE_WAIT_AND_LOAD = "WL";

    public FleetEyeAndWeighsoftDataManager(Context _context, String _deviceId) {
        super(_context, _deviceId);

        // These are static QueryBuilder flags. They switch on SQL and bound-value logging for
        // every query in the process, not just this manager's.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    @Override
    protected String getProductPackageString() {
        return "uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye";
    }

    @Override
    public String getProductUpdateGroupSuffix() {
        return "-weighsoftliveandroid";
    }

    @Override
    protected DatabaseUpgrader getProductDatabaseUpgrader() {
        return new FleetEyeAndWeighsoftUpgrader();
    }

    /**
     * Gets a data initializer that has been pre-set with saved the essential
     * hooks to ensure proper data insertion from initial responses.
     * <p/>
     * Consumers may not modify the returned object!
     *
     * @return A data initializer to be used with the splash loader system.
     */
    @Override
    public final AsyncLoadable getDataInitializer() {
        // A null initializer tells the splash loader there is nothing to wait for. Otherwise it
        // waits for every listed message class to arrive.
        return areBothDeviceInitMessagesJournaled() ? null : new WaitFor(FleetEyeAndWeighsoftDataManager.this,
                WeighsoftDeviceInitFinished.class,
                CancellationTypes.class,
                VehicleCheckLists.class,
                FleetEyeVehicles.class,
                FleetEyeDrivers.class,
                ProductList.class,
                EWCCodes.class,
                Settings.class,
                Vehicles.class,
                Drivers.class,
                Outlets.class,
                Risks.class
        );
    }

    @Override
    public void raiseProductEvent(int eventCode) {
        FleetEyeAndWeighsoftEvent e = new FleetEyeAndWeighsoftEvent(eventCode);
        EventBus.getDefault().post(e);
    }

    /**
     * All updates or changes made to a skip-ticket must be saved.
     *
     * @param skipTicket Skip ticket to be saved.
     */
    public final synchronized void saveChangesToSkipTicket(SkipTicket skipTicket) {
        // The ticket is replaced by Id. Received tickets use SkipJobId as Id, so this overwrites
        // the same row.
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        daoSession.getSkipTicketDao().insertOrReplace(skipTicket);
    }

    /**
     * Sets the current skip ticket by skip ticket task (not collect/service etc.) host ID.
     * Do keep in mind that this will entirely overwrite the existing current skip ticket.
     *
     * @param skipTicketId Skip ticket ID to set as the current.
     */
    public final synchronized void setCurrentSkipTicket(long skipTicketId) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        // The match is on the remote SkipJobId, not the local row id.
        List<SkipTicket> matchingSkipTickets = daoSession.getSkipTicketDao().queryBuilder().where(SkipTicketDao.Properties.SkipJobId.eq(skipTicketId)).limit(1).list();

        // An unknown id leaves the current ticket unchanged, without any error.
        if (matchingSkipTickets.size() == 1)
            setCurrentSkipTicket(matchingSkipTickets.get(0));
    }

    /**
     * Sets the current skip ticket by a supplied, complete object. This presumes the ID has also been
     * set.
     * Do keep in mind that this will entirely overwrite the existing current skip ticket.
     *
     * @param skipTicket Skip ticket to set as the current. It must have a prepared ID.
     */
    public final synchronized void setCurrentSkipTicket(SkipTicket skipTicket) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();
        // The session is saved at once, so the change survives a restart.
        getCurrentWeighsoftSession().applySkipTicket(skipTicket).save(daoSession);

    }

    /**
     * @return The current skip ticket task, or 'null'.
     */
    public final synchronized SkipTicket getCurrentSkipTicket() {
        // findSkipTicketById returns null only for a null id. A stored id with no matching ticket
        // sends a report and throws ReportableException.
        return findSkipTicketById(getCurrentWeighsoftSession().getCurrentSkipTicketId());
    }

    /**
     * @return The previous skip ticket task, or 'null'.
     */
    public final synchronized SkipTicket getPreviousSkipTicket() {
        return findSkipTicketById(getCurrentWeighsoftSession().getPreviousSkipTicketId());
    }

    /**
     * Sets the current skip ticket task to null.
     */
    public final synchronized void clearCurrentSkipTicket() {
        DaoSession daoSession = (DaoSession) openWritableDatabase();
        getCurrentWeighsoftSession().applySkipTicket(null).save(daoSession);
    }


    /**
     * @return True, if the Weighsoft device init message has been journaled from the server.
     */
    public final synchronized boolean areBothDeviceInitMessagesJournaled() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        long nbCount = daoSession.getWeighsoftDeviceInitFinishedDao().queryBuilder().count();
        daoSession.getDeviceInitFinishedDao().queryBuilder().count();

        return nbCount > 0;
    }

    /**
     * Gets the current weighsoft session.
     * <p/>
     * This can never be in a state of nullity.
     *
     * @return Current weighsoft session.
     */
    public final synchronized WeighsoftSession getCurrentWeighsoftSession() {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        return WeighsoftSession.restore(daoSession);
    }

    /**
     * Checks to see if the enquired user combination is different to the last logged in.
     *
     * @param driver  Driver to enquire about.
     * @param vehicle Vehicle to enquire about.
     * @return True, if the enquired user combination is different to the last.
     */
    public final synchronized boolean isNewUser(Driver driver, Vehicle vehicle) {
        // A null driver or vehicle always counts as a new user.
        boolean isNewUser = true;

        if (driver != null && vehicle != null) {
            DaoSession daoSession = (DaoSession) openWritableDatabase();
            String lastDriverName = WeighsoftSession.getLastLoggedOnDriverName(daoSession);

            // Both the driver name and the registration must match the last login for the user to
            // count as returning.
            if (lastDriverName != null && lastDriverName.equals(driver.getName())) {
                String lastVehicleRegistration = WeighsoftSession.getLastLoggedOnVehicleRegistration(daoSession);

                if (lastVehicleRegistration != null && lastVehicleRegistration.equals(vehicle.getRegistration()))
                    isNewUser = false;
            }
        }
        return isNewUser;
    }

    /**
     * @return True if a driver and vehicle are currently logged in.
     */
    @Override
    public final synchronized boolean isUserLoggedIn() {
        // Logged-in status is decided by the session driver alone.
        return getCurrentWeighsoftSession().getDriver() != null;
    }

    /**
     * Logs out the current user session if applicable.
     */
    @Override
    public final synchronized void logout() {
        if (isUserLoggedIn()) {
            DaoSession daoSession = (DaoSession) openWritableDatabase();
            WeighsoftSession session = getCurrentWeighsoftSession();
            // The session is erased, then clear drops cached entities so nothing read afterwards
            // comes from the old session.
            session.erase(daoSession);
            daoSession.clear();
        }
    }


    /**
     * Returns the latest received settings index from the fleet-eye server, if any.
     *
     * @return index of the latest received settings from the server, if any, -1 otherwise.
     */
    public final synchronized long getLastSettingsPushIndex() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        // The highest container Id is taken as the latest push. The result is -1 when no settings
        // have arrived.
        List<Settings> list = daoSession.getSettingsDao().queryBuilder().orderDesc(SettingsDao.Properties.Id).limit(1).list();
        if (list == null || list.size() < 1) return -1;
        return list.get(0).getId();
    }

    /**
     * Queries all of the currently supplied settings.
     *
     * @return All of the supplied settings, alphabetically ordered by key, or empty.
     */
    public final synchronized List<Setting> querySettings() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getSettingDao().queryBuilder().orderAsc(SettingDao.Properties.Key)
                .where(SettingDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Queries all of the currently supplied driver records.
     *
     * @return All of the driver records or empty.
     */
    public final synchronized List<Driver> queryDrivers() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        // Raw SQL restricts the list to drivers with a non-deleted fleet-eye counterpart, because
        // login throws when getFleetEyeDriverId finds none.
        Query<Driver> query = daoSession.getDriverDao().queryBuilder().where(new WhereCondition.StringCondition(
                "NAME IN (SELECT DRIVER_NAME FROM FLEET_EYE_DRIVER " +
                        "WHERE DELETED!=1)"
        )).orderAsc(DriverDao.Properties.Name).where(DriverDao.Properties.Deleted.notEq(true)).build();
        return query.list();
    }

    /**
     * Queries all of the currently supplied vehicle records.
     *
     * @return All of the vehicle records or empty.
     */
    public final synchronized List<Vehicle> queryVehicles() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        // Raw SQL restricts the list to vehicles with a non-deleted fleet-eye counterpart, because
        // getFleetEyeVehicle throws otherwise.
        Query<Vehicle> query = daoSession.getVehicleDao().queryBuilder().where(new WhereCondition.StringCondition(
                "REGISTRATION IN (SELECT VEHICLE_REGISTRATION FROM FLEET_EYE_VEHICLE " +
                        "WHERE DELETED!=1)"
        )).orderAsc(VehicleDao.Properties.Registration).where(VehicleDao.Properties.Deleted.notEq(true)).build();
        return query.list();
    }

    /**
     * Queries all of the currently supplied, detailed driver object records.
     *
     * @return All of the supplied, detailed driver records, but of empty
     * content if none are found.
     */
    public final synchronized List<FleetEyeDriver> queryFleetEyeDrivers() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getFleetEyeDriverDao().queryBuilder().orderAsc(FleetEyeDriverDao.Properties.DriverName).where(FleetEyeDriverDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied, detailed vehicle object records.
     *
     * @return All of the details of the vehicle supplied or empty.
     */
    public final synchronized List<FleetEyeVehicle> queryFleetEyeVehicles() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getFleetEyeVehicleDao().queryBuilder().orderAsc(FleetEyeVehicleDao.Properties.VehicleRegistration).where(FleetEyeVehicleDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the tracking reports for the current vehicle all the way back to
     * the earliest time available.
     * <p/>
     * Do be wary when querying for large amounts. Lazy-load if necessary.
     *
     * @return All of the tracking reports, or empty.
     */
    public final synchronized List<TrackingReport> queryTrackingReportsBackToEarliestTime() {
        // This needs a vehicle in the current session. Unknown registrations are reported and
        // thrown by getFleetEyeVehicle.
        return queryTrackingReportsBackToEarliestTime(getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()));
    }

    /**
     * Queries all of the tracking reports for the supplied vehicle id all the way
     * back to the earliest time available.
     * <p/>
     * Do be wary when querying for large amounts. Lazy-load if necessary.
     *
     * @param vehicleId Vehicle Id to retieve the tracking reports for.
     * @return All of the tracking reports, or empty.
     */
    public final synchronized List<TrackingReport> queryTrackingReportsBackToEarliestTime(Long vehicleId) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        return daoSession.getTrackingReportDao().queryBuilder().where(TrackingReportDao.Properties.VehicleId.eq(vehicleId)).orderAsc(TrackingReportDao.Properties.Timestamp).list();
    }

    /**
     * Queries all of the vehicle check list local definitions.
     *
     * @return All of the vehicle check list local definitions.
     */
    public final synchronized List<VehicleCheckList> queryVehicleCheckLists() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        return daoSession.getVehicleCheckListDao().queryBuilder().orderAsc(VehicleCheckListDao.Properties.VehicleCheckListId).list();
    }

    /**
     * Retrieves the vehicle check list items for the current vehicle checking against resolution
     * of vehicle checklist to their respective vehicle.
     *
     * @return Either a populated vehicle check list, or "null" if that vehicle and
     * check list cannot be resolved.
     */
    public final synchronized List<VehicleCheckListItem> queryVehicleChecksForVehicle() {
        return queryVehicleChecksForVehicle(null);
    }

    /**
     * Retrieves the vehicle check list items for the supplied vehicle checking against resolution
     * of vehicle checklist to their respective vehicle.
     *
     * @param weighsoftVehicle Vehicle to enquire for, or null to use the current.
     * @return Either a populated vehicle check list, or "null" if that vehicle and
     * check list cannot be resolved.
     */
    public final synchronized List<VehicleCheckListItem> queryVehicleChecksForVehicle(Vehicle weighsoftVehicle) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        QueryBuilder<VehicleCheckListItem> query = daoSession.getVehicleCheckListItemDao().queryBuilder();
        query.join(VehicleCheckListItemDao.Properties.VehicleCheckListId, VehicleCheckList.class);
        List<VehicleCheckListItem> checks = query.where(VehicleCheckListItemDao.Properties.VehicleCheckListId.eq(
                getFleetEyeVehicle(weighsoftVehicle).getVehicleCheckListId()
        )).orderAsc(VehicleCheckListItemDao.Properties.Order).list();
        // An empty result is turned into null, unlike the other queries, which return empty lists.
        if (checks.size() < 1) checks = null;
        return checks;
    }

    /**
     * Queries all of the currently supplied EWC codes.
     *
     * @return All of the EWC codes or empty.
     */
    public final synchronized List<EWCCode> queryEWCCodes() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getEWCCodeDao().queryBuilder().where(EWCCodeDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied risk information.
     *
     * @return All of the risk icons or empty.
     */
    public final synchronized List<Risk> queryRisks() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getRiskDao().queryBuilder().where(RiskDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied cancellation types.
     *
     * @return All of the skip ticket cancellation types or empty.
     */
    public final synchronized List<CancellationType> queryCancellationTypes() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getCancellationTypeDao().queryBuilder().where(CancellationTypeDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied disposal sites.
     *
     * @return All of the disposal sites or empty.
     */
    public final synchronized List<Outlet> queryOutlets() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getOutletDao().queryBuilder().where(OutletDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied exception types.
     *
     * @return All of the exception types or empty.
     */
    public final synchronized List<ExceptionType> queryExceptionTypes() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getExceptionTypeDao().queryBuilder().where(ExceptionTypeDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied product types.
     *
     * @return All of the types of products of this contract or empty.
     */
    public final synchronized List<ProductData> queryProductTypes() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getProductDataDao().queryBuilder().where(ProductDataDao.Properties.Deleted.notEq(true)).list();
    }

    /**
     * Queries all of the currently supplied waste components only.
     *
     * @return All of the types of components of this contract or empty.
     */
    public final synchronized List<ProductData> queryWasteComponents() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getProductDataDao().queryBuilder().where(ProductDataDao.Properties.WasteType.eq(true)).orderAsc(ProductDataDao.Properties.Description).where(ProductDataDao.Properties.Deleted.notEq(true)).where(ProductDataDao.Properties.ProductComponent.eq(true)).where(ProductDataDao.Properties.BulkyItem.eq(false)).list();
    }

    /**
     * Queries all of the currently supplied bulky items only.
     *
     * @return All of the types of bulky items of this contract or empty.
     */
    public final synchronized List<ProductData> queryBulkyItems() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getProductDataDao().queryBuilder().where(ProductDataDao.Properties.WasteType.eq(true)).orderAsc(ProductDataDao.Properties.Description).where(ProductDataDao.Properties.Deleted.notEq(true)).where(ProductDataDao.Properties.ProductComponent.eq(true)).where(ProductDataDao.Properties.BulkyItem.eq(true)).list();
    }

    /**
     * Queries all of the completed vehicle checks.
     *
     * @return All of the completed vehicle checks for the current vehicles.
     */
    public final synchronized List<VehicleCheckCompleted> queryCompletedVehicleChecks() {
        return queryCompletedVehicleChecks(getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()));
    }

    /**
     * Queries all of the completed vehicle checks for the supplied vehicle id.
     *
     * @param vehicleId Vehicle Id to retieve the completed vehicle checks for.
     * @return All of the completed vehicle checks for the supplied vehicles.
     */
    public final synchronized List<VehicleCheckCompleted> queryCompletedVehicleChecks(Long vehicleId) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getVehicleCheckCompletedDao().queryBuilder().where(VehicleCheckCompletedDao.Properties.VehicleId.eq(vehicleId)).orderAsc(VehicleCheckCompletedDao.Properties.Id).list();
    }

    /**
     * Gets all of the photographs associated with a particular skip ticket and it's
     * particular processing stage.
     *
     * @param ticketId         Ticket Id to enquire about.
     * @param processingPhases Particular processing stage. This is based off the name of the photo.
     * @return The photographs at that state and skip ticket, or empty.
     */
    public final synchronized List<SendPhoto> querySentPhotos(long ticketId, String processingPhases) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        // The name is matched as a LIKE prefix, since sendPicture stores "phase yyyy-MM-dd ...".
        // Any % or _ in the phase acts as a wildcard.
        CloseableListIterator<SendPhoto> i = daoSession.getSendPhotoDao().
                queryBuilder().
                where(SendPhotoDao.Properties.LookupId.eq(ticketId)).
                orderAsc(SendPhotoDao.Properties.Created).
                where(SendPhotoDao.Properties.Name.like(processingPhases + "%")).
                where(SendPhotoDao.Properties.DeletedOnHandheld.notEq(true)).
                listIterator();

        // The rows are copied out so the cursor can be closed before returning.
        ArrayList<SendPhoto> out = new ArrayList<>();
        while (i.hasNext()) out.add(i.next());
        try {
            i.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Queries all of the currently supplied driver records.
     *
     * @return All of the driver records or empty.
     */
    public final synchronized LazyList<Driver> lazyQueryDrivers() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        String lastDriverLoggedIn = WeighsoftSession.getLastLoggedOnDriverName(daoSession);

        QueryBuilder<Driver> query = daoSession.getDriverDao().queryBuilder().where(new WhereCondition.StringCondition(
                "NAME IN (SELECT DRIVER_NAME FROM FLEET_EYE_DRIVER " +
                        "WHERE DELETED!=1)"
        )).where(DriverDao.Properties.Deleted.notEq(true));

        // With a remembered driver, the boolean match sorts first (1 before 0 under DESC), and the
        // rest follow by name. For example, the name O'Brien becomes "(T.'NAME' = 'O''Brien')
        // DESC, T.'NAME' ".
        if(lastDriverLoggedIn == null) {
            query.orderAsc(DriverDao.Properties.Name);
        } else {
            // Escape quotes so the name is treated as a literal.
            query.orderRaw("(T.'NAME' = '" + lastDriverLoggedIn.replace("'", "''") + "') DESC, T.'NAME' ");
        }

        // A LazyList keeps a cursor open, so callers must close it.
        return query.build().listLazy();
    }


    /**
     * Queries all of the currently supplied vehicle records.
     *
     * @return All of the vehicle records or empty.
     */
    public final synchronized LazyList<Vehicle> lazyQueryVehicles() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        String lastVehicleLoggedIn = WeighsoftSession.getLastLoggedOnVehicleRegistration(daoSession);

        QueryBuilder<Vehicle> query = daoSession.getVehicleDao().queryBuilder().where(new WhereCondition.StringCondition(
                "REGISTRATION IN (SELECT VEHICLE_REGISTRATION FROM FLEET_EYE_VEHICLE " +
                        "WHERE DELETED!=1)"
        )).where(VehicleDao.Properties.Deleted.notEq(true));

        // Same ordering as the driver list: the last registration comes first, then the rest
        // alphabetically.
        if(lastVehicleLoggedIn == null) {
            query.orderAsc(VehicleDao.Properties.Registration);
        } else {
            // Escape quotes so the registration is treated as a literal.
            query.orderRaw("(T.'REGISTRATION' = '" + lastVehicleLoggedIn.replace("'", "''") + "') DESC, T.'REGISTRATION' ");
        }

        return query.build().listLazy();
    }


    /**
     * Queries all of the currently supplied waste types.
     *
     * @return All of the types of waste of this contract or empty, using late-binding
     * data cursor lists.
     */
    public final synchronized LazyList<ProductData> lazyQueryWasteTypes() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getProductDataDao().
                queryBuilder().
                where(ProductDataDao.Properties.WasteType.eq(true)).
                orderAsc(ProductDataDao.Properties.Description).
                where(ProductDataDao.Properties.Deleted.notEq(true)).
                listLazy();
    }

    /**
     * Queries all of the currently supplied external disposal sites.
     *
     * @return All of the external disposal sites alphabetically ordererd, using
     * lazy loading.
     */
    public final synchronized LazyList<Outlet> lazyQueryExternalDisposalSites() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getOutletDao().
                queryBuilder().
                where(OutletDao.Properties.Deleted.notEq(true)).
                where(OutletDao.Properties.ActivityCode.eq("W")).
                where(OutletDao.Properties.External.notEq(false)).
                orderAsc(OutletDao.Properties.Name).
                listLazy();
    }

    /**
     * Queries all of the currently supplied cancellation types.
     *
     * @return All of the cancellation types alphabetically ordererd, using
     * lazy loading.
     */
    public final synchronized LazyList<CancellationType> lazyQueryCancellationTypes() {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        return daoSession.getCancellationTypeDao().
                queryBuilder().
                where(CancellationTypeDao.Properties.Deleted.notEq(true)).
                orderAsc(CancellationTypeDao.Properties.Description).
                listLazy();
    }

    /**
     * Queries all of the active skip tasks in a lazy-loader mode for WAC.
     *
     * @return All of the active skip tickets or empty for this vehicle only.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryWasteAnalysisSkipTickets() {
        return lazyQueryWasteAnalysisSkipTickets(getCurrentWeighsoftSession().getVehicle().getRegistration());
    }

    /**
     * Queries all of the active skip tasks in a lazy-loader mode for WAC.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param vehicleRegistration Vehicle registration to enquire about.
     * @return All of the active skip tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryWasteAnalysisSkipTickets(String vehicleRegistration) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        // These are the tickets awaiting waste analysis: complete, with a waste type, not yet
        // analysed, and not service, delivery or reposition jobs.
        return daoSession.getSkipTicketDao().
                queryBuilder().
                where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration)).
                orderAsc(SkipTicketDao.Properties.DroidTimeStop).
                where(SkipTicketDao.Properties.WasteTypeId.isNotNull()).
                where(SkipTicketDao.Properties.DroidWasteAnalysisPerformed.notEq(true)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_SERVICE)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_DELIVERY)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_REPOSITION)).
                where(SkipTicketDao.Properties.JobStatus.eq(SkipJobWorkPhase.COMPLETE.name())).
                listLazy();
    }

    /**
     * Queries all of the active and completed skips tasks in a lazy-loader mode for WAC.
     *
     * @return All of the active and completed tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryCompletedWasteAnalysisSkipTickets() {
        return lazyQueryCompletedWasteAnalysisSkipTickets(getCurrentWeighsoftSession().getVehicle().getRegistration());
    }

    /**
     * Queries all of the active and completed skips tasks in a lazy-loader mode for WAC.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @return All of the active skip tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryCompletedWasteAnalysisSkipTickets(String vehicleRegistration) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        // These are the analysed tickets that have a non-empty waste allocation, excluding
        // delivery, service and reposition jobs.
        return daoSession.getSkipTicketDao().
                queryBuilder().
                where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration)).
                orderAsc(SkipTicketDao.Properties.DroidTimeStop).
                where(SkipTicketDao.Properties.DroidWasteAnalysisPerformed.eq(true)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_DELIVERY)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_SERVICE)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_REPOSITION)).
                where(SkipTicketDao.Properties.DroidWasteAllocation.notEq("")).
                listLazy();
    }

    /**
     * Queries all of the current and recently completed skip tasks in a lazy-loader mode for disposal.
     *
     * @return All of current and recently completed skip tickets or empty for this vehicle only.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryDisposalSkipTickets() {
        return lazyQueryDisposalSkipTickets(getCurrentWeighsoftSession().getVehicle().getRegistration());
    }

    /**
     * Queries all of the recently completed skip tasks in a lazy-loader mode for disposal.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param vehicleRegistration Vehicle registration to enquire about.
     * @return All of current and recently completed skip tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryDisposalSkipTickets(String vehicleRegistration) {
        // This is a rolling 24 hours back from now, not from midnight. At 10:00, completions since
        // 10:00 yesterday are included.
        DateTime now = DateTime.now();
        Date earliestDate = new Date(now.minusDays(1).getMillis());

        DaoSession daoSession = (DaoSession) openReadableDatabase();

        // These are the completed tickets not yet disposed, with the same job type exclusions as
        // waste analysis.
        return daoSession.getSkipTicketDao().
                queryBuilder().
                where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration)).
                orderAsc(SkipTicketDao.Properties.DroidTimeStop).
                where(SkipTicketDao.Properties.WasteTypeId.isNotNull()).
                where(SkipTicketDao.Properties.DroidDisposed.notEq(true)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_SERVICE)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_DELIVERY)).
                where(SkipTicketDao.Properties.JobType.notEq(SHORT_JOB_CODE_REPOSITION)).
                where(SkipTicketDao.Properties.JobStatus.eq(SkipJobWorkPhase.COMPLETE.name())).
                where(SkipTicketDao.Properties.DroidCompletionTimestamp.ge(earliestDate)).
                listLazy();
    }

    /**
     * Queries all of the active skips tasks in a lazy-loader mode where
     * the scheduled date is today, using the specified start hour in advance.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param hoursInAdvance    Hours in advance to start counting this as a job for today.
     * @param expireOpenTickets If true, tickets that are still open and past are displayed and treated normally.
     * @return All of the active tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryActiveSkipTicketsToday(
            int hoursInAdvance, boolean expireOpenTickets
    ) {
        return lazyQueryActiveSkipTicketsToday(
                getCurrentWeighsoftSession().getVehicle().getRegistration(),
                hoursInAdvance, expireOpenTickets, null
        );
    }

    /**
     * Queries all of the active skips tasks in a lazy-loader mode where
     * the scheduled date is today, using the specified start hour in advance.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param vehicleRegistration The Id of the vehicle to query for.
     * @param hoursInAdvance      Hours in advance to start counting this as a job for today.
     * @param expireOpenTickets   If true, tickets that are still open and past are displayed and treated normally.
     * @param withId              The ID of the ticket to restrict the search to.
     * @return All of the active tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryActiveSkipTicketsToday(
            String vehicleRegistration, int hoursInAdvance, boolean expireOpenTickets, Long withId
    ) {
        return lazyQuerySkipTicketsToday(vehicleRegistration, hoursInAdvance, expireOpenTickets, false, withId);
    }

    /**
     * Queries all of the active and completed skips tasks in a lazy-loader mode where
     * the scheduled date is today, using the specified start hour in advance.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param hoursInAdvance    Hours in advance to start counting this as a job for today.
     * @param expireOpenTickets If true, tickets that are still open and past are displayed and treated normally.
     * @return All of the active and completed tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQuerySkipTicketsToday(
            int hoursInAdvance, boolean expireOpenTickets
    ) {
        return lazyQuerySkipTicketsToday(
                getCurrentWeighsoftSession().getVehicle().getRegistration(),
                hoursInAdvance, expireOpenTickets, true, null
        );
    }

    /**
     * Queries all of the active and completed skips tasks in a lazy-loader mode where
     * the scheduled date is today, using the specified start hour in advance.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param vehicleRegistration The Id of the vehicle to query for.
     * @param hoursInAdvance      Hours in advance to start counting this as a job for today.
     * @param expireOpenTickets   If true, tickets that are still open and past are displayed and treated normally.
     * @param completedTickets    Whether to include completed tickets.
     * @param withId              The ID of the ticket to restrict the search to.
     * @return All of the active (and completed, if reqd) tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQuerySkipTicketsToday(
            String vehicleRegistration, int hoursInAdvance, boolean expireOpenTickets, boolean completedTickets, Long withId
    ) {
        Log.i("hh", "LAZY QUERY SKIP TICKETS");
        DateTime now = DateTime.now();
        Date startRangeDate;
        Date endRangeDate;

        // The window runs from local midnight today to tomorrow plus hoursInAdvance. For example,
        // 6 gives today 00:00 up to tomorrow 06:00.
        startRangeDate = new Date(now.withMillisOfDay(0).getMillis());

        // Extend the range into tomorrow by the hours in advance.
        endRangeDate = new Date(now.plusDays(1).withMillisOfDay(0).plusHours(hoursInAdvance).getMillis());

        DaoSession daoSession = (DaoSession) openReadableDatabase();

        QueryBuilder<SkipTicket> b = daoSession.
                getSkipTicketDao().
                queryBuilder();
        b.
                where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration)).
                where(SkipTicketDao.Properties.WasteTypeId.isNotNull()).
                where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.CANCELLED.name())).
                where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.DEASSIGNED.name())).
                orderAsc(SkipTicketDao.Properties.TicketDate).
                orderAsc(SkipTicketDao.Properties.VehicleScheduleOrder);

        if (!completedTickets)
            b.where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.COMPLETE.name()));

        // When true, only tickets dated inside the window are shown. When false, a ticket outside
        // the window still shows if its status is anything other than NEW, so started work from
        // earlier days stays visible. The whereOr group is ANDed with the filters above.
        if (expireOpenTickets) {
            b.where(SkipTicketDao.Properties.TicketDate.between(startRangeDate.getTime(), endRangeDate.getTime()));
        } else {
            b.whereOr(SkipTicketDao.Properties.TicketDate.between(startRangeDate.getTime(), endRangeDate.getTime()),
                    SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.NEW.name())
            );
        }
        // A non-null id narrows the result to at most that one ticket. ticketLockImpasseCheck uses
        // this to test whether a ticket is still visible.
        if (withId != null)
            b.where(SkipTicketDao.Properties.SkipJobId.eq(withId));

        return b.listLazy();
    }

    /**
     * Queries all of the skips tasks of today in a lazy-loader mode for the driver.
     * <p/>
     * Tasks are ordered based on the vehicle schedule order.
     *
     * @param hoursInAdvance Hours in advance of today to begin jobs.
     * @return All of the skip tickets of today or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryItineraryToday(String vehicleRegistration, int hoursInAdvance) {
        DateTime now = DateTime.now();
        Date startRangeDate;
        Date endRangeDate;

        // This window extends backwards instead: 6 gives 18:00 yesterday up to 00:00 tomorrow. No
        // status filter is applied, so cancelled and completed tickets are included.
        startRangeDate = new Date(now.withMillisOfDay(0).minusHours(hoursInAdvance).getMillis());
        endRangeDate = new Date(now.plusDays(1).withMillisOfDay(0).getMillis());

        DaoSession daoSession = (DaoSession) openReadableDatabase();

        QueryBuilder<SkipTicket> b = daoSession.getSkipTicketDao().queryBuilder();
        b.where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration)).
                where(SkipTicketDao.Properties.TicketDate.between(startRangeDate.getTime(), endRangeDate.getTime())).
        orderAsc(SkipTicketDao.Properties.VehicleScheduleOrder);

        return b.listLazy();
    }

    /**
     * Queries all of the processed skips tasks in a lazy-loader mode that are dated
     * in the past n days.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param nDays          Number of days in the past to use as a benchmark.
     * @param filterCancelled Whether to filter out skip tickets that have been cancelled.
     * @return All of the processed skip tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryProcessedSkipTicketsForLastNDays(int nDays, boolean filterCancelled) {
        return lazyQueryProcessedSkipTicketsForLastNDays(
                getCurrentWeighsoftSession().getVehicle().getRegistration(), nDays, filterCancelled
        );
    }

    /**
     * Queries all of the processed skips tasks in a lazy-loader mode that are dated
     * in the past n days.
     * <p/>
     * Tasks are ordered based on time of task.
     *
     * @param vehicleRegistration The registration to search for.
     * @param nDays          Number of days in the past to use as a benchmark.
     * @param filterCancelled Whether to filter out skip tickets that have been cancelled.
     * @return All of the processed skip tickets or empty.
     */
    public final synchronized LazyList<SkipTicket> lazyQueryProcessedSkipTicketsForLastNDays(
            String vehicleRegistration, int nDays, boolean filterCancelled
    ) {
        DateTime now = DateTime.now();
        Date startRangeDate;
        Date endRangeDate;

        // The window covers whole days. For example, nDays = 7 runs from midnight seven days ago
        // to midnight tomorrow, which is eight calendar days including today.
        startRangeDate = new Date(now.minusDays(nDays).withMillisOfDay(0).getMillis());
        endRangeDate = new Date(now.plusDays(1).withMillisOfDay(0).getMillis());

        DaoSession daoSession = (DaoSession) openReadableDatabase();

        QueryBuilder<SkipTicket> query = daoSession.getSkipTicketDao().queryBuilder().
                orderAsc(SkipTicketDao.Properties.DroidTimeStop).
                where(SkipJobWorkPhase.ticketHasBeenProcessed(daoSession)).
                where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration)).
                where(SkipTicketDao.Properties.TicketDate.between(startRangeDate.getTime(), endRangeDate.getTime()));
        if(filterCancelled) query.where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.CANCELLED));
        return query.build().listLazy();
    }

    /**
     * For the current vehicle, returns a mutable cursor list of all of the notifications
     * sent to the user.
     *
     * @return A cursor list thats full of driver notifications associated with the most recently
     * recognised vehicle.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryDriverNotifications() {
        return lazyQueryDriverNotifications(getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()));
    }

    /**
     * For a given vehicle id, returns a mutable cursor list of all of the notifications
     * sent to the vehicle specified, using the fleet eye vehicle id native to the
     * fleet eye remote server.
     *
     * @param vehicleId ID of the vehicle to retrieve the notifications for.
     * @return A cursor list thats full of driver notifications associated with this vehicle.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryDriverNotifications(Long vehicleId) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();

        // Only inbound notifications are included, oldest first. The combined list below takes
        // both directions, newest first.
        return daoSession.getDriverNotificationDao().queryBuilder().where(DriverNotificationDao.Properties.ToVehicleId.eq(vehicleId)).orderAsc(DriverNotificationDao.Properties.Created).where(DriverNotificationDao.Properties.Outbound.notEq(true)).listLazy();
    }

    /**
     * For the current vehicle, returns a mutable cursor list of all of the notifications
     * sent to or from the user.
     *
     * @return A cursor list thats full of dual vector notifications associated with the most recently
     * recognised vehicle.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryCombinedNotifications() {
        return lazyQueryCombinedNotifications(getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()));
    }

    /**
     * For a given vehicle id, returns a mutable cursor list of all of the notifications
     * sent to or from the vehicle specified, using the fleet eye vehicle id native to the
     * fleet eye remote server.
     *
     * @param vehicleId ID of the vehicle to retrieve the notifications for.
     * @return A cursor list thats full of driver notifications associated with this vehicle.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryCombinedNotifications(Long vehicleId) {
        DaoSession daoSession = (DaoSession) openReadableDatabase();
        return daoSession.getDriverNotificationDao().queryBuilder().
                whereOr(DriverNotificationDao.Properties.ToVehicleId.eq(vehicleId),
                        DriverNotificationDao.Properties.FromVehicleId.eq(vehicleId)).
                orderDesc(DriverNotificationDao.Properties.Created).
                listLazy();
    }

    /**
     * Given the ticket id, retrieve the risks of the ticket's site address.
     *
     * @param ticketId The ticket id to enquire about.
     * @return The list of risks, or null if the ticket or its address is unknown.
     */
    public final synchronized List<Risk> queryRisksAssociatedWithTicket(Long ticketId) {
        List<Risk> risksList = null;

        SkipTicket ticket = findSkipTicketById(ticketId);
        if (ticket != null) {
            Long addressId = ticket.getSiteAddressId();
            // A ticket without a site address gives null rather than an empty list.
            if (addressId != null) {
                List<RiskyAddress> riskyAddressQuery = ((DaoSession) openReadableDatabase()).
                        getRiskyAddressDao().
                        queryBuilder().
                        where(RiskyAddressDao.Properties.AddressId.eq(addressId)).
                        where(RiskyAddressDao.Properties.Deleted.notEq(true)).
                        list();
                risksList = new ArrayList<>();
                // Each risky address adds at most one risk. A risk icon that is not found is
                // skipped silently, and a repeated icon appears twice.
                for (RiskyAddress riskyAddress : riskyAddressQuery) {
                    List<Risk> riskyQuery = ((DaoSession) openReadableDatabase()).getRiskDao().
                            queryBuilder().
                            where(RiskDao.Properties.RiskIconId.eq(riskyAddress.getRiskIconId())).
                            limit(1).list();
                    if (riskyQuery.size() > 0)
                        risksList.add(riskyQuery.get(0));
                }
            }
        }
        return risksList;
    }

    /**
     * Finds and returns the first ticket ID (when order is taken into account) to do.
     * For the current vehicle.
     *
     * @param hoursInAdvance Hours before today from which tickets are considered.
     * @return The first ticket ID to do.
     */
    public final synchronized long findFirstTicketIDToDo(int hoursInAdvance) {
        return findFirstTicketIDToDo(getCurrentWeighsoftSession().getVehicle().getRegistration(), hoursInAdvance);
    }

    /**
     * Finds and returns the first ticket ID (when order is taken into account) to do.
     * For the provided vehicle registration.
     * <p/>
     * Tickets are ordered by ticket date, then by vehicle schedule order.
     *
     * @param hoursInAdvance      Hours before today from which tickets are considered.
     * @param vehicleRegistration Vehicle registration to enquire about.
     * @return The first ticket ID to do.
     */
    public final synchronized long findFirstTicketIDToDo(String vehicleRegistration, int hoursInAdvance) {
        DateTime now = DateTime.now();
        Date startRangeDate;
        Date endRangeDate;

        // Same backward window as the itinerary. For example, 6 gives 18:00 yesterday to midnight
        // tomorrow. Completed, cancelled and deassigned tickets are excluded.
        startRangeDate = new Date(now.withMillisOfDay(0).minusHours(hoursInAdvance).getMillis());
        endRangeDate = new Date(now.plusDays(1).withMillisOfDay(0).getMillis());

        List<SkipTicket> list;

        list = ((DaoSession) openReadableDatabase()).
                getSkipTicketDao().
                queryBuilder()
                .where(SkipTicketDao.Properties.VehicleRegistration.eq(vehicleRegistration))
                .orderAsc(SkipTicketDao.Properties.TicketDate)
                .orderAsc(SkipTicketDao.Properties.VehicleScheduleOrder)
                .where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.COMPLETE.name()))
                .where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.CANCELLED.name()))
                .where(SkipTicketDao.Properties.JobStatus.notEq(SkipJobWorkPhase.DEASSIGNED.name()))
                .where(SkipTicketDao.Properties.TicketDate.between(startRangeDate.getTime(), endRangeDate.getTime()))
                .limit(1).list();

        // There is no sentinel value. Callers must handle ReportableException when nothing is left
        // to do. This one is thrown without sending a report.
        if (list.size() < 1)
            throw new ReportableException("Couldn't find the first ticket ID out of " + list.size() + " tickets!");

        return (list.get(0).getSkipJobId());
    }

    /**
     * Looks up the fleet eye driver id matching a Weighsoft driver name,
     * needed for a lot of calls and for synchronization of various data.
     *
     * @param driverName The driver name to match.
     * @return The id relative to it's native remote server.
     */
    public final synchronized long getFleetEyeDriverId(String driverName) {
        List<FleetEyeDriver> drivers = ((DaoSession) openReadableDatabase()).getFleetEyeDriverDao().queryBuilder().where(FleetEyeDriverDao.Properties.DriverName.eq(driverName)).limit(1).list();
        if (drivers.size() < 1) {
            // The report is queued before the throw, so every failed lookup also produces an
            // outbound error report.
            ReportableException e = new ReportableException("The fleet-eye driver matching this Weighsoft driver name does not exist!");
            e.sendReport();
            throw e;
        }
        return drivers.get(0).getDriverId();
    }

    /**
     * Looks up the fleet eye vehicle id matching a Weighsoft vehicle registration,
     * needed for many calls and for synchronization of various data.
     *
     * @param vehicleName Vehicle registration name to match.
     * @return The id relative to it's native remote server.
     */
    public final synchronized long getFleetEyeVehicleId(String vehicleName) {
        return getFleetEyeVehicle(vehicleName).getVehicleId();
    }

    /**
     * Looks up the fleet eye vehicle id matching a Weighsoft vehicle,
     * needed for many calls and for synchronization of various data.
     *
     * @param vehicle Vehicle to enquire about.
     * @return The id relative to it's native remote server.
     */
    public final synchronized long getFleetEyeVehicleId(Vehicle vehicle) {
        return getFleetEyeVehicle(vehicle).getVehicleId();
    }

    /**
     * Looks up the fleet eye vehicle id of the logged on vehicle,
     * needed for many calls and for synchronization of various data.
     *
     * @return The id relative to it's native remote server of the logged on vehicle.
     */
    public final synchronized long getFleetEyeVehicleId() {
        return getFleetEyeVehicle(getCurrentWeighsoftSession().getVehicle()).getVehicleId();
    }

    /**
     * Grabs the fleet eye vehicle describing information.
     *
     * @param vehicle The vehicle to enquire about, or null to use the current loaded one.
     * @return The fleet eye vehicle instance.
     */
    public final synchronized FleetEyeVehicle getFleetEyeVehicle(Vehicle vehicle) {
        // A null vehicle falls back to the session vehicle.
        return getFleetEyeVehicle((vehicle == null ? getCurrentWeighsoftSession().getVehicle() : vehicle).getRegistration());
    }

    /**
     * Grabs the fleet eye DB object for the vehicle, using the registration only.
     *
     * @param registration Registration to enqure for.
     * @return The fleet eye vehicle information or a reportable exception.
     */
    public final synchronized FleetEyeVehicle getFleetEyeVehicle(String registration) {
        List<FleetEyeVehicle> vehicles = ((DaoSession) openReadableDatabase()).getFleetEyeVehicleDao().queryBuilder().where(FleetEyeVehicleDao.Properties.VehicleRegistration.eq(registration)).where(FleetEyeVehicleDao.Properties.Deleted.notEq(true)).limit(1).list();
        if (vehicles.size() < 1) {
            ReportableException e = new ReportableException("The fleet-eye vehicle matching this Weighsoft vehicle name does not exist!");
            e.sendReport();
            throw e;
        }
        return vehicles.get(0);
    }

    /**
     * Find a vehicle check list for the current vehicle by ID on this device only.
     *
     * @return The check list determined by the base object only.
     */
    public final synchronized VehicleCheckList findVehicleChecklist() {
        return findVehicleChecklist(getCurrentWeighsoftSession().getVehicle());
    }

    /**
     * Find a vehicle check list by ID on this device only.
     *
     * @param vehicle Vehicle to get the check list for.
     * @return The check list determined by the base object only.
     */
    public final synchronized VehicleCheckList findVehicleChecklist(Vehicle vehicle) {
        List<VehicleCheckList> vehicleCheckLists;
        VehicleCheckList out = null;

        try {
            // A ReportableException from getFleetEyeVehicle is not caught here and propagates to
            // the caller.
            vehicleCheckLists = ((DaoSession) openReadableDatabase()).getVehicleCheckListDao().queryBuilder().where(
                    VehicleCheckListDao.Properties.VehicleCheckListId.eq(
                            getFleetEyeVehicle(vehicle).getVehicleCheckListId()
                    )
            ).limit(1).list();
        } catch (IllegalArgumentException e) {
            // The check list could not be queried; treat it as not found.
            return out;
        }
        if (vehicleCheckLists.size() < 1) {
            out = null;
        } else {
            out = vehicleCheckLists.get(0);
        }

        return out;
    }


    /**
     * Find and query an EWC Code object by it's ID only.
     *
     * @param ewcCodeId EWC Code Id to enquire about. If null, null will be returned.
     * @return The EWC Code object containing the code. If not found will return null.
     */
    public final synchronized EWCCode findEwcCodeTypeById(Long ewcCodeId) {
        EWCCode ewcCode;

        // A null id returns null without querying.
        if (ewcCodeId == null) {
            ewcCode = null;
        } else {
            List<EWCCode> ewcCodes = ((DaoSession) openReadableDatabase()).getEWCCodeDao().queryBuilder().
                    where(EWCCodeDao.Properties.EWCCodeId.eq(ewcCodeId)).
                    where(EWCCodeDao.Properties.Deleted.notEq(true)).
                    limit(1).list();
            ewcCode = ewcCodes.size() < 1 ? null : ewcCodes.get(0);
        }
        return ewcCode;
    }

    /**
     * Find and query an EWC Code object by it's ID only.
     *
     * @param ewcCodeId EWC Code Id to enquire about. If null, null will be returned.
     * @return The literal EWC Code string.
     */
    @PrinterProxyMethod
    public final synchronized String findEwcCodeNameById(Long ewcCodeId) {
        EWCCode ewcCode = findEwcCodeTypeById(ewcCodeId);
        return ewcCode == null ? null : ewcCode.getCode();
    }

    /**
     * Find and query a product data object by it's code only.
     *
     * @param code Code to enquire about. If null, null will be returned.
     * @return The product data object containing the code. If not found will return null.
     */
    public final synchronized ProductData findWasteType(String code) {
        ProductData product;

        if (code == null) {
            product = null;
        } else {
            // Only non-deleted waste-type products match, by code.
            List<ProductData> possibleHits = ((DaoSession) openReadableDatabase()).
                    getProductDataDao().
                    queryBuilder().
                    where(ProductDataDao.Properties.WasteType.eq(true)).
                    where(ProductDataDao.Properties.Deleted.notEq(true)).
                    where(ProductDataDao.Properties.Code.eq(code)).
                    limit(1).list();
            product = possibleHits.size() < 1 ? null : possibleHits.get(0);
        }
        return product;
    }

    /**
     * Find and query a product data object by it's id only.
     *
     * @param productId Product Id to enquire about. If null, null will be returned.
     * @return The product data object containing the code. If not found will return null.
     */
    @PrinterProxyMethod
    public final synchronized ProductData findWasteType(Long productId) {
        ProductData product;

        if (productId == null) {
            product = null;
        } else {
            List<ProductData> possibleHits = ((DaoSession) openReadableDatabase()).
                    getProductDataDao().
                    queryBuilder().
                    where(ProductDataDao.Properties.WasteType.eq(true)).
                    where(ProductDataDao.Properties.Deleted.notEq(true)).
                    where(ProductDataDao.Properties.ProductId.eq(productId)).
                    limit(1).list();
            product = possibleHits.size() < 1 ? null : possibleHits.get(0);
        }
        return product;
    }

    /**
     * Using a string code, this method returns the ID of the product if found.
     *
     * @param wasteTypeCode Complete waste type code.
     * @return Id of the product, or null if not found.
     */
    public final synchronized Long getWasteTypeId(String wasteTypeCode) {
        ProductData productData = findWasteType(wasteTypeCode);
        return productData == null ? null : productData.getProductId();
    }

    /**
     * Using a waste type ID, this method returns the code of the product if found.
     *
     * @param wasteTypeId Complete waste type ID.
     * @return Code of the product, or null if not found.
     */
    @PrinterProxyMethod
    public final synchronized String getWasteTypeCodeFromId(Long wasteTypeId) {
        String wasteTypeCode;
        if (wasteTypeId == null) {
            wasteTypeCode = null;
        } else {
            List<ProductData> possibleHits = ((DaoSession) openReadableDatabase()).
                    getProductDataDao().
                    queryBuilder().
                    where(ProductDataDao.Properties.WasteType.eq(true)).
                    where(ProductDataDao.Properties.Deleted.notEq(true)).
                    where(ProductDataDao.Properties.ProductId.eq(wasteTypeId)).
                    limit(1).list();

            wasteTypeCode = possibleHits.size() < 1 ? null : possibleHits.get(0).getCode();
        }

        return wasteTypeCode;
    }


    /**
     * Finds the outlet using the code associated with it.
     *
     * @param code Outlet code to enquire about.
     * @return The outlet database object, or null.
     */
    public final synchronized Outlet findDisposalSite(String code) {
        List<Outlet> possibleDisposalSiteObject = ((DaoSession) openReadableDatabase()).
                getOutletDao().
                queryBuilder().
                where(OutletDao.Properties.Deleted.notEq(true)).
                where(OutletDao.Properties.Code.eq(code)).
                limit(1).list();

        return possibleDisposalSiteObject.size() < 1 ? null : possibleDisposalSiteObject.get(0);
    }

    /**
     * Finds the outlet using its ID.
     *
     * @param outletId Outlet ID to enquire about. Null will default to null.
     * @return The outlet database object, or null.
     */
    public final synchronized Outlet findDisposalSiteById(Long outletId) {
        Outlet outlet;

        if (outletId == null) {
            outlet = null;
        } else {
            List<Outlet> possibleDisposalSiteObject = ((DaoSession) openReadableDatabase()).
                    getOutletDao().
                    queryBuilder().
                    where(OutletDao.Properties.Deleted.notEq(true)).
                    where(OutletDao.Properties.OutletId.eq(outletId)).
                    limit(1).list();

            outlet = possibleDisposalSiteObject.size() < 1 ? null : possibleDisposalSiteObject.get(0);
        }
        return outlet;
    }

    /**
     * Using the ID of the outlet, this returns it's name if any.
     *
     * @param outletId Outlet ID to enquire about. Null will default to null.
     * @return The outlet name, or null.
     */
    @PrinterProxyMethod
    public final synchronized String findDisposalSiteNameById(Long outletId) {
        Outlet possibleDisposalSiteObject = findDisposalSiteById(outletId);
        return possibleDisposalSiteObject == null ? null : possibleDisposalSiteObject.getName();
    }

    /**
     * Using the ID of the outlet, this returns it's code if any.
     *
     * @param outletId Outlet ID to enquire about. Null will default to null.
     * @return The outlet code, or null.
     */
    @PrinterProxyMethod
    public final synchronized String findDisposalSiteCodeById(Long outletId) {
        Outlet possibleDisposalSiteObject = findDisposalSiteById(outletId);
        return possibleDisposalSiteObject == null ? null : possibleDisposalSiteObject.getCode();
    }


    /**
     * Finds the ID of a particular site for disposal.
     *
     * @param code The code of the disposal site.
     * @return id of the disposal site, or null of it was not found.
     */
    public final synchronized Long getDisposalSiteId(String code) {
        Outlet disposalSite = findDisposalSite(code);
        return disposalSite == null ? null : disposalSite.getOutletId();
    }

    /**
     * Finds a skip ticket by the ID.
     *
     * @param id Ticket Id to query for using the remote database identifier.
     * @return The ticket found. If not found, it will be kindly pointed out.
     */
    public final synchronized SkipTicket findSkipTicketById(Long id) {
        // Rule: a null id returns null, and an unknown non-null id is reported and thrown. Callers
        // that tolerate a missing ticket must catch ReportableException.
        SkipTicket ticket;
        if (id == null) {
            ticket = null;
        } else {
            List<SkipTicket> tickets = ((DaoSession) openReadableDatabase()).
                    getSkipTicketDao().
                    queryBuilder().
                    where(SkipTicketDao.Properties.SkipJobId.eq(id)).
                    limit(1).list();

            if (tickets.size() < 1) {
                ReportableException e = new ReportableException("The skip ticket matching the chosen Id (" + id + ") could not be found in the database!");
                e.sendReport();
                throw e;
            }
            ticket = tickets.get(0);
        }
        return ticket;
    }

    /**
     * Finds a photograph that has been pushed to the server.
     *
     * @param uuid GUID of the photograph.
     * @return The send photo object or a reportable exception.
     */
    public final synchronized SendPhoto findPhotoByGuid(String uuid) {
        List<SendPhoto> photos = ((DaoSession) openReadableDatabase()).getSendPhotoDao().
                queryBuilder().
                where(SendPhotoDao.Properties.Guid.eq(uuid)).
                limit(1).list();

        if (photos.size() < 1) {
            ReportableException e = new ReportableException("The photograph matching the chosen Id could not be found in the database!");
            e.sendReport();
            throw e;
        }
        return photos.get(0);
    }

    /**
     * Checks to see if the ticket can actually be analysed.
     * <p/>
     * This is governed by a few metrics, like if it's job code is wait+load, exchange or collect and has a
     * pre-analysed waste type.
     * <p/>
     * This does not check to see if the ticket has been completed or not!
     *
     * @param ticketId The ticket id to enquire about.
     * @return True, if the ticket can be analysed for waste analysis purposes.
     */
    public final synchronized boolean isSkipTicketAnalysable(long ticketId) {
        SkipTicket ticket = findSkipTicketById(ticketId);

        return isSkipTicketAnalysable(ticket);
    }

    /**
     * Checks to see if the ticket can actually be analysed.
     * <p/>
     * This is governed by a few metrics, like if it's job code is wait+load, exchange or collect and has a
     * pre-analysed waste type.
     * <p/>
     * This does not check to see if the ticket has been completed or not!
     *
     * @param ticket The ticket to enquire about.
     * @return True, if the ticket can be analysed for waste analysis purposes.
     */
    public final synchronized boolean isSkipTicketAnalysable(SkipTicket ticket) {
        // A ticket is analysable when it has not been analysed yet, has a waste type, and is a
        // wait-and-load, exchange or collection job.
        return
                !ticket.getDroidWasteAnalysisPerformed()
                        && ticket.getWasteTypeId() != null
                        &&
                        (
                                ticket.getJobType().equals(SHORT_JOB_CODE_WAIT_AND_LOAD)
                                        || ticket.getJobType().equals(SHORT_JOB_CODE_EXCHANGE)
                                        || ticket.getJobType().equals(SHORT_JOB_CODE_COLLECTION)
                        )
                ;
    }

    /**
     * Checks to see if the ticket can be analysed and requires analysis.
     * <p/>
     * This does not check to see if the ticket has been completed or not!
     *
     * @param ticketId The ticket id to enquire about.
     * @return True, if the ticket must be analysed for waste analysis purposes.
     */
    public final synchronized boolean doesSkipTicketMandateAnalysis(long ticketId) {
        SkipTicket ticket = findSkipTicketById(ticketId);

        return doesSkipTicketMandateAnalysis(ticket);
    }

    /**
     * Checks to see if the ticket can be analysed and requires analysis.
     * <p/>
     * This does not check to see if the ticket has been completed or not!
     *
     * @param ticket The ticket to enquire about.
     * @return True, if the ticket must be analysed for waste analysis purposes.
     */
    public final synchronized boolean doesSkipTicketMandateAnalysis(SkipTicket ticket) {
        return (isSkipTicketAnalysable(ticket))
                &&
                ticket.getWasteAnalysisRequired();
    }

    /**
     * Checks to see if the ticket can actually be disposed.
     * <p/>
     * As such a ticket is neither service or delivery of a new skip and it
     * has not been disposed already.
     *
     * @param ticketId The ticket id to enquire about.
     * @return True if it is disposable.
     */
    public final synchronized boolean isSkipTicketDisposable(long ticketId) {
        SkipTicket ticket = findSkipTicketById(ticketId);

        // Here, a missing disposal ticket number is what marks the ticket as not yet disposed.
        return
                ticket.getWasteTypeId() != null
                        && ticket.getDroidDisposalTicketNo() == null
                        &&
                        (
                                ticket.getJobType().equals(SHORT_JOB_CODE_WAIT_AND_LOAD)
                                        || ticket.getJobType().equals(SHORT_JOB_CODE_EXCHANGE)
                                        || ticket.getJobType().equals(SHORT_JOB_CODE_COLLECTION)
                        );
    }


    /**
     * Queries all of the driver notifications and counts the number of unread ones relative to the
     * current vehicle that has been associated with the driver's session.
     *
     * @return The number of unread notifications relative to the current vehicle.
     */
    public final synchronized int notificationUnreadCount() {
        return notificationUnreadCount(getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()));
    }

    /**
     * Queries all of the driver notifications and counts the number of unread ones relative to the
     * vehicle.
     *
     * @param vehicleId Id of the vehicle.
     * @return The number of unread notifications relative to the vehicle.
     */
    public final synchronized int notificationUnreadCount(Long vehicleId) {
        // The count comes from the lazy list's size, and the list is closed before returning.
        LazyList<DriverNotification> list = ((DaoSession) openReadableDatabase()).getDriverNotificationDao().queryBuilder().where(DriverNotificationDao.Properties.ToVehicleId.eq(vehicleId)).where(DriverNotificationDao.Properties.ReadTimestamp.isNull()).where(DriverNotificationDao.Properties.Outbound.notEq(true)).listLazy();
        int count = list.size();
        list.close();
        return count;
    }


    /**
     * Checks to see if the current driver session for the vehicle has had their check list of
     * this particular type done today.
     *
     * @param checkTypeName Name of the check type, null if not applicable.
     * @return True if it has already been performed by this current combination.
     */
    public final synchronized boolean hasVehicleCheckBeenDoneToday(String checkTypeName) {
        WeighsoftSession session = getCurrentWeighsoftSession();
        return hasVehicleCheckBeenDoneToday(
                this.getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()),
                session.getDriver().getName(),
                checkTypeName
        );
    }


    /**
     * Checks to see if the driver has had their check list of
     * this particular type done today for the vehicle.
     *
     * @param vehicleId  The id of the vehicle.
     * @param driverName The driver name.
     * @param checkTypeName Name of the check type, null if not applicable.
     * @return True if it has already been performed.
     */
    public final synchronized boolean hasVehicleCheckBeenDoneToday(
            Long vehicleId, String driverName,String checkTypeName
    ) {
        // Get the start of today @ midnight.
        long dateThreshold = DateTime.now().withMillisOfDay(0).getMillis();

        QueryBuilder<VehicleCheckCompleted> builder = ((DaoSession) openReadableDatabase()).
                getVehicleCheckCompletedDao().
                queryBuilder().
                where(VehicleCheckCompletedDao.Properties.VehicleId.eq(vehicleId)).
                where(VehicleCheckCompletedDao.Properties.DriverName.eq(driverName)).
                where(VehicleCheckCompletedDao.Properties.CompletedTimestamp.ge(dateThreshold));

        // A null or empty check type matches a check of any type.
        if(checkTypeName != null && !checkTypeName.equals(""))
                builder.where(VehicleCheckCompletedDao.Properties.CheckType.eq(checkTypeName));

        return builder.list().size() > 0;
    }

    /**
     * Sends the device initialisation data to instantiate a connected device-ID
     * on the remote server.
     *
     * @param context Application context.
     */
    @Override
    public final synchronized void sendDeviceInit(Context context) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        // Device init
        DeviceInit deviceInit = new DeviceInit(deviceId);
        // After each insert, refresh reloads the stored row so the queued entity matches what was
        // written.
        daoSession.insertOrReplace(deviceInit);
        deviceInit.refresh();

        outboundMessageQueue.enqueue(deviceInit);

        // Weighsoft specific device init
        WeighsoftDeviceInit wDI = new WeighsoftDeviceInit();
        wDI.setSIMNo(AndroidUtils.getSIMNumber(context));
        wDI.setDeviceIdentifier(deviceId);
        wDI.setSWVersion(softwareVersion);
        wDI.setApplicationType(APPLICATION_TYPE_NAME);
        daoSession.insertOrReplace(wDI);
        wDI.refresh();

        outboundMessageQueue.enqueue(wDI);

        // clear empties the identity cache, so later reads come from the database.
        daoSession.clear();

        stimulateTransactions();
    }


    /**
     * We must check if the current ticket and previous tickets,
     * if applicable are still in view or have a nullifying
     * domino-effect that will make the program throw a hissy
     * fit when we start hammering the value.
     * <p/>
     * This function will check both of them and correct the values
     * and will be especially helpful in the event when a ticket is
     * abruptly 'deassigned'.
     *
     * @param hoursInAdvance The numeric hours in advance, if any.
     * @param expireOpen     Whether to expire open tickets from display.
     * @param checkPrevious  Whether to check the previous ticket as well.
     * @return True if an impasse was detected and the session was corrected.
     */
    public final synchronized boolean ticketLockImpasseCheck(
            int hoursInAdvance, boolean expireOpen, boolean checkPrevious
    ) {
        Log.i("hh", "TICKET LOCK IMPASSE");
        boolean changed = false;
        WeighsoftSession session = getCurrentWeighsoftSession();
        Long ticketId = session.getCurrentSkipTicketId();
        LazyList<SkipTicket> list;

        // The current ticket is dropped from the session when it no longer appears in today's
        // active list, for example after being completed, cancelled, deassigned or falling outside
        // the window.
        if (ticketId != null) {
            list = lazyQueryActiveSkipTicketsToday(getCurrentWeighsoftSession().getVehicle().getRegistration(), hoursInAdvance, expireOpen, ticketId);
            if (list.size() < 1) {
                Log.i("hh", "NO TICKETS ACTIVE");
                changed = true;
                session.setCurrentSkipTicket(null);
            }
            list.close();
        }

        if (checkPrevious) {
            ticketId = session.getPreviousSkipTicketId();
            list = lazyQueryActiveSkipTicketsToday(getCurrentWeighsoftSession().getVehicle().getRegistration(), hoursInAdvance, expireOpen, ticketId);
            if (list.size() < 1) {
                Log.i("hh", "NO TICKETS ACTIVE");
                changed = true;
                session.setPreviousSkipTicket(null);
            }
            list.close();
        } else {
            // Without checkPrevious, the previous ticket is only checked by id lookup.
            // findSkipTicketById throws rather than returning null for a stored id that is
            // missing.
            if (session.getPreviousSkipTicketId() != null) {
                SkipTicket previousTicket = null;
                try {
                    previousTicket = findSkipTicketById(session.getPreviousSkipTicketId());
                } catch (ReportableException e) {
                    // A missing ticket is handled below.
                }
                if (previousTicket == null) {
                    Log.i("hh", "PREVIOUS TICKET NO");
                    changed = true;
                    session.setPreviousSkipTicket(null);
                }
            }
        }

        // The session is written only when something was cleared, so an unchanged session costs no
        // write.
        if (changed) session.save(openWritableDatabase());
        return changed;
    }

    /**
     * Sends a login notification to the remote server to instantiate a connected session.
     * <p/>
     * Tickets are only requested when the vehicle differs from the last logged in one.
     *
     * @param vehicle Vehicle selected for work today.
     * @param driver  Driver selected for work today.
     * @param context Application context.
     */
    public final synchronized void login(Vehicle vehicle, Driver driver, Context context) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();
        boolean isNewUser = true;
        String lastLoggedInVehicle = WeighsoftSession.getLastLoggedOnVehicleRegistration(daoSession);
        // New-user status here depends on the vehicle alone, unlike isNewUser, which also compares
        // the driver. The last registration must be read before the session below saves the new
        // vehicle, or it would always match.
        if (lastLoggedInVehicle != null && vehicle.getRegistration().equals(lastLoggedInVehicle))
            isNewUser = false;

        getCurrentWeighsoftSession().applyVehicle(daoSession, vehicle).applyDriver(driver).save(daoSession);

        Login logOn = new Login();
        WeighsoftLogin wLogOn = new WeighsoftLogin();
        logOn.setVehicleRegistration(vehicle.getRegistration());
        logOn.setDeviceId(deviceId);
        logOn.setDriverName(driver.getName());
        logOn.setLoginTime(DateTime.now().toDate());
        // The session was already saved with the new driver and vehicle above. If no fleet-eye
        // driver or vehicle matches, these lookups send a report and throw before anything is
        // queued.
        logOn.setDriverId(getFleetEyeDriverId(driver.getName()));
        logOn.setVehicleId(getFleetEyeVehicleId(vehicle.getRegistration()));


        wLogOn.setVehicleRegistration(vehicle.getRegistration());
        // The two login messages use different id spaces. The Weighsoft login carries the
        // Weighsoft vehicle id, while the fleet-eye login above carries the fleet-eye id looked up
        // by registration.
        wLogOn.setVehicleId(vehicle.getVehicleId());
        wLogOn.setDeviceIdentifier(deviceId);
        wLogOn.setDriverName(driver.getName());
        wLogOn.setLoginTime(DateTime.now().toDate());
        wLogOn.setApplicationType(APPLICATION_TYPE_NAME);
        wLogOn.setSIMNo(AndroidUtils.getSIMNumber(context));
        // The login reports the app's version, while device init uses the softwareVersion field.
        wLogOn.setSWVersion(AndroidUtils.getAppVersion(context));

        daoSession.insertOrReplace(logOn);
        daoSession.insertOrReplace(wLogOn);

        logOn.refresh();
        wLogOn.refresh();

        // Enqueue.
        outboundMessageQueue.enqueue(logOn);
        outboundMessageQueue.enqueue(wLogOn);

        daoSession.clear();

        // Send a request to initialize the series of database sync.
        if (isNewUser) {
            requestTickets(vehicle, context);
        } else {
            triggerTransaction();
        }
    }


    /**
     * Sends to the remote server, a request for the server to send us all of the
     * relevant downstream data for the vehicle.
     *
     * @param vehicle Vehicle to request ticket information for the logged in vehicle to.
     * @param context Application context.
     */
    public final synchronized void requestTickets(Vehicle vehicle, Context context) {
        Log.i(TAG, "Sending request for tickets...");
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        RequestTickets rT = new RequestTickets();
        rT.setDeviceIdentifier(deviceId);
        rT.setVehicleId(vehicle.getVehicleId());
        daoSession.insertOrReplace(rT);
        rT.refresh();

        outboundMessageQueue.enqueue(rT);

        daoSession.clear();

        triggerTransaction();
    }

    /**
     * Marks a ticket to be cancelled.  This
     * will dispatch the record and mark the ticket accordingly.
     * <p/>
     * The ID object must exist.
     *
     * @param skipTicketId    Ticket ID that is to be cancelled.
     * @param picture         Picture to use that represents this cancellation.
     * @param pictureFile     The actual file of the picture.
     * @param cancellationType Cancellation type of this.
     * @param signature       Signature to use for this cancellation.
     */
    public final synchronized void sendTicketCancelled(
            long skipTicketId, Bitmap picture, File pictureFile, CancellationType cancellationType, Bitmap signature
    ) {
        sendTicketCancelled(findSkipTicketById(skipTicketId), picture, pictureFile, cancellationType, signature);
    }

    /**
     * Marks a ticket to be cancelled.  This
     * will dispatch the record and mark the ticket accordingly.
     *
     * @param skipTicket      Ticket that is to be cancelled. Must be sent to remote.
     * @param picture         Picture to use that represents this cancellation, if any.
     * @param cancellationType Cancellation type of this.
     * @param signature       Signature to use for this cancellation.
     * @param pictureFile     The actual file of the picture.
     */
    public final synchronized void sendTicketCancelled(
            SkipTicket skipTicket, Bitmap picture, File pictureFile, CancellationType cancellationType, Bitmap signature
    ) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        SkipTicketCancel skipTicketCancel = new SkipTicketCancel();

        skipTicketCancel.setDeviceIdentifier(deviceId);
        // A missing signature is reported as nobody on site.
        skipTicketCancel.setNoOneOnSite(signature == null);
        skipTicketCancel.setCancellationTypeId(cancellationType.getCancellationTypeId());

        if (signature != null) {
            skipTicketCancel.setCustomerSignature(ImageUtils.bitmapToBlob(signature));
        }

        skipTicketCancel.setSkipJobId(skipTicket.getSkipJobId());
        // The registration comes from the session vehicle, not from the ticket.
        skipTicketCancel.setVehicleRegistration(getCurrentWeighsoftSession().getVehicle().getRegistration());
        java.util.Date timeStamp = DateTime.now().toDate();
        skipTicketCancel.setTimeComplete(timeStamp);
        skipTicketCancel.setTicketNumber(skipTicket.getTicketNumber());

        daoSession.insertOrReplace(skipTicketCancel);
        skipTicketCancel.refresh();

        outboundMessageQueue.enqueue(skipTicketCancel);

        daoSession.clear();

        // Without a picture, the transaction is triggered here. With a picture, sendPicture
        // triggers it, except for tickets carrying the marker order number, where the cancel waits
        // for the next transaction.
        if (picture == null) {
            // Stimulate the transaction now.
            triggerTransaction();
        } else {
            sendPicture(skipTicket, UUID.randomUUID().toString(), picture, pictureFile, "Cancellation", null);
        }
    }

    /**
     * Marks a driver notification as read.
     *
     * @param notification Notification to mark read.
     */
    public final synchronized void sendMessageRead(DriverNotification notification) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        java.util.Date readTimeStamp = DateTime.now().toDate();
        // The local notification is updated before the unread count is checked below, so reading
        // the last one raises the all-read event.
        notification.setReadTimestamp(readTimeStamp);

        daoSession.insertOrReplace(notification);

        NotificationRead notificationRead = new NotificationRead();
        notificationRead.setReadTimestamp(readTimeStamp);
        notificationRead.setDeviceId(deviceId);
        notificationRead.setMessageRecipientId(notification.getMessageRecipientId());
        daoSession.insertOrReplace(notificationRead);
        notificationRead.refresh();

        outboundMessageQueue.enqueue(notificationRead);

        daoSession.clear();

        // Stimulate the transaction.
        triggerTransaction();

        if (notificationUnreadCount() < 1)
            EventBus.getDefault().post(new FleetEyeAndWeighsoftEvent(FleetEyeAndWeighsoftEvent.EventCodes.ALL_DRIVER_NOTIFICATIONS_READ_FOR_CURRENT_VEHICLE.ordinal()));
    }

    /**
     * Sends a, already derived, msssage to the office.
     *
     * @param message Message to dispatch to the office.
     */
    public final synchronized void sendNotificationToOffice(String message) {
        sendNotificationToOffice(message, this.getFleetEyeVehicleId(getCurrentWeighsoftSession().getVehicle().getRegistration()));
    }

    /**
     * Sends a, already derived, msssage to the office specifying the
     * originating vehicle id if known within the fleet eye system.
     *
     * @param message      Message to dispatch to the office.
     * @param fromVehicleId Id of the originating fleet eye vehicle.
     */
    public final synchronized void sendNotificationToOffice(String message, long fromVehicleId) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();
        java.util.Date createdTimeStamp = DateTime.now().toDate();

        DriverNotification outboundNotification = new DriverNotification();
        outboundNotification.setCreated(createdTimeStamp);
        outboundNotification.setContent(message);
        outboundNotification.setOutbound(true);
        // Both flags are set. lazyQueryDriverNotifications and the unread count exclude outbound
        // rows, so this only shows in the combined list, through FromVehicleId.
        outboundNotification.setInbound(true);
        outboundNotification.setFromVehicleId(fromVehicleId);
        daoSession.getDriverNotificationDao().insertOrReplace(outboundNotification);
        outboundNotification.refresh();

        DriverNotifyBase driverNotifyBase = new DriverNotifyBase();
        // The notify row points at the notification by local id, so the notification must be
        // inserted and refreshed first.
        driverNotifyBase.setOutboundNotificationId(outboundNotification.getId());
        driverNotifyBase.setDeviceId(deviceId);
        daoSession.getDriverNotifyBaseDao().insertOrReplace(driverNotifyBase);
        // Reading the relation here loads it before clear detaches the entity, so the queued
        // object carries its message.
        driverNotifyBase.getMessage();
        driverNotifyBase.refresh();

        outboundMessageQueue.enqueue(driverNotifyBase);

        daoSession.clear();

        // Stimulate the transaction.
        triggerTransaction();

        EventBus.getDefault().post(new FleetEyeAndWeighsoftEvent(FleetEyeAndWeighsoftEvent.EventCodes.DRIVER_NOTIFICATION_OUTBOUND_ENQUEUED.ordinal()));
    }

    /**
     * Sends an alert to the remote server to signify that the driver hit the ground
     * with the phone during application run-time.
     */
    public final synchronized void sendPhoneMayHaveBeenDropped() {
        // This is sent as an error report without a stack trace. No exception is thrown.
        ReportableException e = new ReportableException("Phone may have been dropped!", false);
        e.sendReport();
    }

    /**
     * If the skip ticket is changed, these updates need to be
     * pushed upstream.
     *
     * @param ticketId Ticket Id.
     */
    public final synchronized void sendSkipTicketUpdate(long ticketId) {
        sendSkipTicketUpdate(findSkipTicketById(ticketId));
    }

    /**
     * If the skip ticket is changed, these updates need to be
     * pushed upstream.
     *
     * @param skipTicket Ticket to update fields for. Must be derived from a remote source.
     */
    public final synchronized void sendSkipTicketUpdate(SkipTicket skipTicket) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();


        // Tickets with this marker order number are never sent upstream.
        if (!skipTicket.getOurOrderNo().equals("23511AABGFAKE")) {

            SkipTicketUpdatePhone update = new SkipTicketUpdatePhone();

            update.setDeviceIdentifier(deviceId);

            update.setGPSLatitude(skipTicket.getDroidLatitude());
            update.setGPSLongitude(skipTicket.getDroidLongitude());
            update.setCancellationReason("It wasn't cancelled!");

            update.setTimeOnSite(skipTicket.getDroidTimeOnSite());

            update.setMobileReceived(true);

            update.setDriverActual(getCurrentWeighsoftSession().getDriver().getName());

            update.setHostId(skipTicket.getSkipJobId());

            // The server status name is derived from the ticket's own fields through
            // SkipJobWorkPhase.
            update.setJobStatus(
                    SkipJobWorkPhase.NEW.getWorkflowStatusFromTicketObject(skipTicket).getServerStatusName()
            );

            update.setTicketNo(skipTicket.getTicketNumber());

            update.setTimestamp(DateTime.now().toDate());

            update.setVehicleRegistration(skipTicket.getVehicleRegistration());

            daoSession.getSkipTicketUpdatePhoneDao().insertOrReplace(update);

            update.refresh();

            outboundMessageQueue.enqueue(update);

            daoSession.clear();

            triggerTransaction();
        }
    }

    /**
     * Completes the current skip ticket, assuming that these updates need to be
     * pushed upstream.
     * <p/>
     * That being said, this method itself triggers the ticket to be sent to
     * the synchronization service.
     * <p/>
     * You must have the ticket ID available for this to work!
     * <p/>
     * This also includes information on weights, disposal and other miscellaneous
     * information.
     *
     * @param skipTicketId Skip ticket Id to complete and send to remote.
     */
    public final synchronized void sendSkipTicketComplete(long skipTicketId) {
        sendSkipTicketComplete(findSkipTicketById(skipTicketId));
    }

    /**
     * Completes the current skip ticket, assuming that these updates need to be
     * pushed upstream.
     * <p/>
     * That being said, this method itself triggers the ticket to be sent to
     * the synchronization service.
     * <p/>
     * You must have the ticket ID available for this to work!
     * <p/>
     * This also includes information on weights, disposal and other miscellaneous
     * information.
     *
     * @param skipTicket Skip ticket to complete and send to remote.
     */
    public final synchronized void sendSkipTicketComplete(SkipTicket skipTicket) {
        if (!skipTicket.getOurOrderNo().equals("23511AABGFAKE")) {
            java.util.Date timeStamp = DateTime.now().toDate();

            DaoSession daoSession = (DaoSession) openWritableDatabase();

            SkipTicketCompleted skipTicketCompleted = new SkipTicketCompleted();

            skipTicketCompleted.setDriverId(getCurrentWeighsoftSession().getDriver().getDriverId());
            skipTicketCompleted.setAmountReceivedCash(skipTicket.getDroidAmountReceivedCash());
            skipTicketCompleted.setAmountReceivedCheque(skipTicket.getDroidAmountReceivedCheque());
            skipTicketCompleted.setTimeOnSite(skipTicket.getDroidTimeOnSite());
            skipTicketCompleted.setWaitingTimeChargeable(skipTicket.getWaitingTimeChargeable());
            skipTicketCompleted.setVehicleRegistration(skipTicket.getVehicleRegistration());
            skipTicketCompleted.setTicketNumber(skipTicket.getTicketNumber());
            skipTicketCompleted.setDeviceIdentifier(deviceId);

            // When nobody was on site, the rating, signature and signee are not sent.
            if (skipTicket.getDroidNoos()) {
                // No one on site.
                skipTicketCompleted.setNoOneOnSite(skipTicket.getDroidNoos());
            } else {
                // Someone on site.
                skipTicketCompleted.setCustomerSatisfactionRating(skipTicket.getDroidDriverRating());
                skipTicketCompleted.setCustomerSignature(skipTicket.getDroidCustomerSignature());
                skipTicketCompleted.setCustomerSignedBy(skipTicket.getDroidCustomerSigneeName());
            }

            // The completion time defaults to now and is replaced by the recorded stop time when
            // there is one.
            skipTicketCompleted.setTimeComplete(timeStamp);
            if (skipTicket.getDroidTimeStop() != null)
                skipTicketCompleted.setTimeComplete(skipTicket.getDroidTimeStop());
            skipTicketCompleted.setSkipJobId(skipTicket.getSkipJobId());
            skipTicketCompleted.setLatitude(skipTicket.getDroidLatitude());
            skipTicketCompleted.setLongitude(skipTicket.getDroidLongitude());

            skipTicketCompleted.setSkipCollectedNo(skipTicket.getDroidSkipCollectedNo());
            skipTicketCompleted.setSkipDeliveredNo(skipTicket.getDroidSkipDeliveredNo());


            // Weights
            // If -1, not collected.
            Integer droidRecordedNett = skipTicket.getDroidNettWeight();
            // A null weight or -1 (not collected) leaves the field unset, while 0 is sent. For
            // example, tare -1 with gross 1200 sends only gross.
            if (droidRecordedNett != null && droidRecordedNett > -1) {
                skipTicketCompleted.setOnboardNet((double) droidRecordedNett);
            }

            Integer droidRecordedTare = skipTicket.getDroidTareWeight();
            if (droidRecordedTare != null && droidRecordedTare > -1) {
                skipTicketCompleted.setOnboardTare((double) droidRecordedTare);
            }

            Integer droidRecordedGross = skipTicket.getDroidGrossWeight();
            if (droidRecordedGross != null && droidRecordedGross > -1) {
                skipTicketCompleted.setOnboardGross((double) droidRecordedGross);
            }

            skipTicketCompleted.setDriverSignedBy(getCurrentWeighsoftSession().getDriver().getName());
            skipTicketCompleted.setDriverSignature(skipTicket.getDroidDriverSignature());

            // The adjusted waste type wins only when the driver's edit flag is true. The null
            // check comes first, so the flag is read only when an adjusted id exists.
            if (skipTicket.getDroidAdjustedWasteTypeId() != null && skipTicket.getDroidWasteTypeEditedByDriver())
                skipTicketCompleted.setWasteTypeId(skipTicket.getDroidAdjustedWasteTypeId());
            else skipTicketCompleted.setWasteTypeId(skipTicket.getWasteTypeId());

            daoSession.getSkipTicketCompletedDao().insertOrReplace(skipTicketCompleted);

            skipTicketCompleted.refresh();

            outboundMessageQueue.enqueue(skipTicketCompleted);

            // Close.
            daoSession.clear();

            // Stimulate the transaction now.
            triggerTransaction();
        }
    }

    /**
     * Sends a picture file to the remote for processing.
     * <p/>
     * Note that the second step is to automatically trigger synchronisation.
     *
     * @param skipTicketId ID of the skip ticket used to derive the remote object.
     * @param uuid         UUID to associate the image.
     * @param picture      Thumbnail to send when no picture file is given.
     * @param pictureFile  The actual file of the picture, if any.
     * @param phase        Phase to push this into.
     * @param listener     Message precipitation event listener, if reqd.
     */
    public final synchronized void sendPicture(long skipTicketId, String uuid, Bitmap picture, File pictureFile, String phase, ForegroundTransactionProgressListener listener) {
        sendPicture(findSkipTicketById(skipTicketId), uuid, picture, pictureFile, phase, listener);
    }

    /**
     * Sends a picture file to the remote for processing.
     * <p/>
     * Note that the second step is to automatically trigger synchronisation.
     *
     * @param skipTicket  Skip ticket used to derive the remote object.
     * @param uuid        UUID to associate the image.
     * @param picture     Thumbnail to send when no picture file is given.
     * @param pictureFile The actual file of the picture, if any.
     * @param phase       Phase to push this into.
     * @param listener    Message precipitation event listener, if reqd.
     */
    public final synchronized void sendPicture(SkipTicket skipTicket, String uuid, Bitmap picture, File pictureFile, String phase, ForegroundTransactionProgressListener listener) {
        java.util.Date m = DateTime.now().toDate();
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        SendPhoto sendPhoto = new SendPhoto();
        sendPhoto.setDeviceId(deviceId);
        sendPhoto.setCreated(m);
        sendPhoto.setGuid(uuid);
        sendPhoto.setLookupType(PHOTO_LOOKUP_TYPE_NAME);
        sendPhoto.setLookupId(skipTicket.getSkipJobId());
        // Pretty up the date and times, e.g. 2015-12-31 13:31:55
        sendPhoto.setName(phase + new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss", Locale.UK).format(m));
        // Name and description hold the same text, for example phase "Cancellation" gives
        // "Cancellation yyyy-MM-dd HH:mm:ss". querySentPhotos matches the name by phase prefix,
        // and Locale.UK fixes the digit format.
        sendPhoto.setDescription(phase + new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss", Locale.UK).format(m));

        if (pictureFile != null) {
            sendPhoto.setPhantomCacheURI(pictureFile.getAbsolutePath());
            // When a file is given, the bitmap argument is ignored. A copy scaled to 400 is stored
            // and the file path is kept.
            sendPhoto.setPhoto(ImageUtils.bitmapToBlob(ImageUtils.getScaledImageFromFile(pictureFile, 400)));
        } else {
            sendPhoto.setPhoto(ImageUtils.bitmapToBlob(picture));
        }
        daoSession.getSendPhotoDao().insertOrReplace(sendPhoto);
        sendPhoto.refresh();

        // The listener gets the local row id before queuing, even for marker tickets that are
        // never queued.
        if (listener != null) listener.setMessageId(sendPhoto.getId());

        // Marker tickets keep the photo locally but never queue it.
        if (skipTicket.getOurOrderNo().equals("23511AABGFAKE")) {
            // Do nothing.
            // The remote server does not have this picture as it is fake!
            daoSession.clear();
        } else {
            outboundMessageQueue.enqueue(sendPhoto);
            daoSession.clear();
            this.triggerTransaction();
        }
    }

    /**
     * In the event where a particular picture is deleted or needs to be erased,
     * this is called to erase it in all incarnations and references.
     *
     * @param pictureUuid uuid of the picture that is to be erased.
     */
    public final synchronized void sendPictureDeletionRequest(String pictureUuid) {
        SendPhoto photo = findPhotoByGuid(pictureUuid);
        if (photo != null) {
            DaoSession daoSession = (DaoSession) openWritableDatabase();

            // Find and mark the SendPhoto object as deleted.
            photo.setDeletedOnHandheld(true);
            // The photo is marked deleted so querySentPhotos no longer returns it, while the row
            // itself stays stored.
            daoSession.getSendPhotoDao().insertOrReplace(photo);
            photo.refresh();

            DeletePhoto deletePhoto = new DeletePhoto();
            deletePhoto.setDeviceId(deviceId);
            deletePhoto.setGuid(pictureUuid);
            daoSession.getDeletePhotoDao().insertOrReplace(deletePhoto);
            deletePhoto.refresh();

            outboundMessageQueue.enqueue(deletePhoto);

            daoSession.clear();

            triggerTransaction();
        }
    }


    /**
     * Updates and completes the current skip ticket analysis, assuming that these updates need to be
     * pushed upstream.
     * <p/>
     * That being said, this method itself triggers the ticket to be sent to
     * the synchronization service.
     * <p/>
     * You must have the ticket ID available for this to work!
     * <p/>
     * This is for analysis purposes and is entirely separate from ticket completion.
     *
     * @param skipTicketId Skip ticket to use.
     */
    public final synchronized void sendWasteAnalysisComplete(long skipTicketId) {
        sendWasteAnalysisComplete(findSkipTicketById(skipTicketId));
    }

    /**
     * Updates and completes the current skip ticket analysis, assuming that these updates need to be
     * pushed upstream.
     * <p/>
     * That being said, this method itself triggers the ticket to be sent to
     * the synchronization service.
     * <p/>
     * You must have the ticket ID available for this to work!
     * <p/>
     * This is for analysis purposes and is entirely separate from ticket completion.
     *
     * @param skipTicket Skip ticket to use.
     */
    public final synchronized void sendWasteAnalysisComplete(SkipTicket skipTicket) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        if (!skipTicket.getOurOrderNo().equals("23511AABGFAKE")) {

            TicketWasteAnalysisCompleted ticketWasteAnalysisCompleted = new TicketWasteAnalysisCompleted();

            ticketWasteAnalysisCompleted.setDeviceIdentifier(deviceId);
            ticketWasteAnalysisCompleted.setAnalysisTimestamp(DateTime.now().toDate());
            ticketWasteAnalysisCompleted.setSkipJobId(skipTicket.getSkipJobId());
            ticketWasteAnalysisCompleted.setWasteAllocation(skipTicket.getDroidWasteAllocation());
            ticketWasteAnalysisCompleted.setBulkyItems(skipTicket.getDroidBulkyItems());

            daoSession.getTicketWasteAnalysisCompletedDao().insertOrReplace(ticketWasteAnalysisCompleted);

            ticketWasteAnalysisCompleted.refresh();

            outboundMessageQueue.enqueue(ticketWasteAnalysisCompleted);

            daoSession.clear();

            triggerTransaction();
        }
    }

    /**
     * Sends the disposal details of a ticket to the remote server.
     * <p/>
     * You must have the ticket ID available for this to work!
     *
     * @param skipTicketId Ticket ID.
     */
    public final synchronized void sendDisposalComplete(long skipTicketId) {
        sendDisposalComplete(findSkipTicketById(skipTicketId));
    }

    /**
     * Sends the disposal details of a ticket to the remote server.
     * <p/>
     * You must have the ticket ID available for this to work!
     * <p/>
     * The ticket pointer must also be not a fake. :)
     *
     * @param skipTicket Ticket to use.
     */
    public final synchronized void sendDisposalComplete(SkipTicket skipTicket) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        if (!skipTicket.getOurOrderNo().equals("23511AABGFAKE")) {
            SkipTicketDisposal skipTicketDisposal = new SkipTicketDisposal();

            skipTicketDisposal.setDeviceIdentifier(deviceId);
            skipTicketDisposal.setSkipJobId(skipTicket.getSkipJobId());

            // A driver-adjusted tip outlet overrides the scheduled one.
            if (skipTicket.getDroidAdjustedTipOutletId() != null)
                skipTicketDisposal.setDisposalOutletId(skipTicket.getDroidAdjustedTipOutletId());
            else
                skipTicketDisposal.setDisposalOutletId(skipTicket.getTipOutletId());

            skipTicketDisposal.setNetWeight(skipTicket.getDroidDisposalWeight());
            skipTicketDisposal.setTimeOffDisposalSite(skipTicket.getDroidTimeOffDisposalSite());
            skipTicketDisposal.setTimeOnDisposalSite(skipTicket.getDroidTimeOnDisposalSite());
            skipTicketDisposal.setDisposalTicketNumber(skipTicket.getDroidDisposalTicketNo());

            // Same waste type rule as ticket completion.
            if (skipTicket.getDroidAdjustedWasteTypeId() != null && skipTicket.getDroidWasteTypeEditedByDriver())
                skipTicketDisposal.setWasteTypeId(skipTicket.getDroidAdjustedWasteTypeId());
            else skipTicketDisposal.setWasteTypeId(skipTicket.getWasteTypeId());

            daoSession.getSkipTicketDisposalDao().insertOrReplace(skipTicketDisposal);

            skipTicketDisposal.refresh();

            outboundMessageQueue.enqueue(skipTicketDisposal);

            daoSession.clear();

            triggerTransaction();
        }
    }


    /**
     * Stores a tracking report and enqueues it for the remote server.
     * The transaction is not triggered here.
     *
     * @param trackingReport Tracking report to force into the database.
     */
    public final synchronized void sendTrackingReport(TrackingReport trackingReport) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        // This is a plain insert, so the report must be new; an existing key fails. No transaction
        // is triggered, so the report goes out with the next one.
        daoSession.getTrackingReportDao().insert(trackingReport);
        trackingReport.refresh();

        outboundMessageQueue.enqueue(trackingReport);

        daoSession.clear();
    }

    /**
     * Sends a completed vehicle check off to the remote server.
     *
     * @param vehicleCheckCompleted Completed vehicle check.
     * @param instanceList          The relevant vehicle check instance list to include.
     *                              All of these items are placed into the database
     *                              relative to their respective parent.
     */
    public final synchronized void sendVehicleCheckCompleted(VehicleCheckCompleted vehicleCheckCompleted, List<VehicleCheckListItemInstance> instanceList) {
        DaoSession daoSession = (DaoSession) openWritableDatabase();

        vehicleCheckCompleted.setDeviceId(deviceId);

        daoSession.getVehicleCheckCompletedDao().insertOrReplace(vehicleCheckCompleted);

        for (VehicleCheckListItemInstance check : instanceList) {
            check.setVehicleCheckCompletedTableId(vehicleCheckCompleted.getId());
            daoSession.getVehicleCheckListItemInstanceDao().insertOrReplace(check);
        }

        vehicleCheckCompleted.refresh();
        // The items are loaded after every child row has been given the parent id, and before
        // clear, so the queued check includes them.
        vehicleCheckCompleted.getItems();

        outboundMessageQueue.enqueue(vehicleCheckCompleted);

        daoSession.clear();

        triggerTransaction();
    }

    /**
     * Sends an ordinary exception that isn't thrown by the application
     * but is best reported regardless. The stack trace is not included.
     *
     * @param exceptionMessage Exception message to include.
     */
    public final synchronized void sendGeneralException(String exceptionMessage) {
        ReportableException e = new ReportableException(exceptionMessage, false);
        e.sendReport();
    }


    /**
     * Processes an inbound message by deserializing it into its consumer type and
     * storing it.
     * <p/>
     * If the message is not able to be recovered, it is binned.
     *
     * @return The event codes to raise for this message, or null if it was not consumed.
     */
    @Override
    public final synchronized int[] processInboundMessage(ProtocolMessage message) {
        // The message label maps back to its payload class through the inverse alias index. An
        // unknown label returns null, meaning the message was not consumed.
        Class<?> payload = (Class<?>) SerializationHelper.aliasIndex.inverse().get(message.getLabel());
        if (payload == null) return null;

        IProtocol instance;

        try {
            // This needs an accessible no-argument constructor. A failure here returns null
            // without a report, whereas a deserialization failure below is reported.
            instance = (IProtocol) payload.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        DaoSession daoSession = (DaoSession) openWritableDatabase();

        IProtocol deserializedMessage;

        try {
            deserializedMessage = SerializationHelper.deserializeProtocolFromMessage(message, instance);
            if (deserializedMessage == null)
                return null;
        } catch (Exception e) {
            ReportableException f = new ReportableException("Unable to deserialize inner object: " + message.getLabel(), true, e);
            f.sendReport();
            return null;
        }

        if (deserializedMessage instanceof CancellationTypes) {

            CancellationTypes container = (CancellationTypes) deserializedMessage;
            // The pattern used for each container: the container row is inserted first, and its
            // row id becomes the parent id of every child.
            long containerId = daoSession.getCancellationTypesDao().insertOrReplace(container);

            for (CancellationType cancellationType : container.getCancellationTypes()) {
                // Children take their remote id as the local Id, so a re-sent list replaces rows
                // instead of duplicating them.
                cancellationType.setId(cancellationType.getCancellationTypeId());
                cancellationType.setCancellationTypeListTableId(containerId);
                daoSession.insertOrReplace(cancellationType);
            }

            daoSession.clear();

            return new int[0];

        } else if (deserializedMessage instanceof Drivers) {

            Drivers driversContainer = (Drivers) deserializedMessage;
            long driversId = daoSession.getDriversDao().insertOrReplace(driversContainer);

            for (Driver driver : driversContainer.getDrivers()) {
                driver.setDriversTableId(driversId);
                driver.setId(driver.getDriverId());
                daoSession.insertOrReplace(driver);
            }

            daoSession.clear();

            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.DRIVERS_CHANGED.ordinal()};
        } else if (deserializedMessage instanceof EWCCodes) {

            EWCCodes containerObject = (EWCCodes) deserializedMessage;
            long containerId = daoSession.getEWCCodesDao().insertOrReplace(containerObject);

            for (EWCCode ewcCode : containerObject.getEWCCodes()) {
                ewcCode.setEwcCodesTableId(containerId);
                daoSession.insertOrReplace(ewcCode);
            }

            daoSession.clear();
            return new int[0];
        } else if (deserializedMessage instanceof ExceptionTypes) {

            ExceptionTypes containerObject = (ExceptionTypes) deserializedMessage;
            long containerId = daoSession.getExceptionTypesDao().insertOrReplace(containerObject);

            for (ExceptionType exceptionType : containerObject.getExceptionTypes()) {
                exceptionType.setExceptionTypeListTableId(containerId);
                daoSession.insertOrReplace(exceptionType);
            }

            daoSession.clear();
            return new int[0];
        } else if (deserializedMessage instanceof FleetEyeDrivers) {

            FleetEyeDrivers driversContainer = (FleetEyeDrivers) deserializedMessage;
            long driversId = daoSession.getFleetEyeDriversDao().insertOrReplace(driversContainer);

            for (FleetEyeDriver driver : driversContainer.getDrivers()) {
                driver.setDriversTableId(driversId);
                daoSession.insertOrReplace(driver);
            }

            daoSession.clear();
            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.DRIVERS_CHANGED.ordinal()};

        } else if (deserializedMessage instanceof FleetEyeVehicles) {

            FleetEyeVehicles driversContainer = (FleetEyeVehicles) deserializedMessage;
            long driversId = daoSession.getFleetEyeVehiclesDao().insertOrReplace(driversContainer);

            for (FleetEyeVehicle driver : driversContainer.getVehicles()) {
                driver.setVehiclesTableId(driversId);
                daoSession.insertOrReplace(driver);
            }

            daoSession.clear();
            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.VEHICLES_CHANGED.ordinal()};

        } else if (deserializedMessage instanceof NotificationsReceived) {
            NotificationsReceived driverNotificationBase = (NotificationsReceived) deserializedMessage;

            long driverNotificationBaseId =
                    daoSession.
                            getNotificationsReceivedDao().
                            insertOrReplace(driverNotificationBase);

            for (DriverNotification driverNotification : driverNotificationBase.getMessages()) {
                driverNotification.setNotificationsReceivedTableId(driverNotificationBaseId);
                daoSession.insertOrReplace(driverNotification);
            }

            Vehicle currentVehicle = getCurrentWeighsoftSession().getVehicle();

            // The current vehicle is read before clear. The unread count below then queries the
            // database afresh, after the new notifications were inserted.
            daoSession.clear();

            if (currentVehicle != null) {
                // We only care about notifications relative to our current vehicle.
                if (notificationUnreadCount(getFleetEyeVehicleId(currentVehicle.getRegistration())) > 0)
                    return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE.ordinal()};
            }

            return new int[0];
        } else if (deserializedMessage instanceof Outlets) {
            Outlets containerObject = (Outlets) deserializedMessage;
            long containerId = daoSession.getOutletsDao().insertOrReplace(containerObject);

            for (Outlet outlet : containerObject.getOutlets()) {
                outlet.setId(outlet.getOutletId());
                outlet.setOutletListTableId(containerId);
                daoSession.insertOrReplace(outlet);
            }

            daoSession.clear();

            return new int[0];

        } else if (deserializedMessage instanceof ProductList) {
            ProductList containerObject = (ProductList) deserializedMessage;
            long outletListId = daoSession.getProductListDao().insertOrReplace(containerObject);

            for (ProductData product : containerObject.getProducts()) {
                product.setId(product.getProductId());
                product.setProductListTableId(outletListId);
                daoSession.insertOrReplace(product);
            }

            daoSession.clear();

            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.PRODUCTS_CHANGED.ordinal()};

        } else if (deserializedMessage instanceof SkipTickets) {

            SkipTickets skipTicketsContainer = (SkipTickets) deserializedMessage;
            long containerId = daoSession.getSkipTicketsDao().insertOrReplace(skipTicketsContainer);

            boolean action = false;

            for (SkipTicket skipTicket : skipTicketsContainer.getTickets()) {
                skipTicket.setId(skipTicket.getSkipJobId());
                skipTicket.setSkipTicketsTableId(containerId);
                try {
                    // A plain insert is used on purpose. It fails with a constraint error when a
                    // ticket with this Id is already stored, and that failure is how an existing
                    // ticket is detected. Payments are only stored on this first-insert path.
                    long id = daoSession.insert(skipTicket);
                    for (Payment payment : skipTicket.getPayments()) {
                        payment.setSkipTicketTableId(id);
                        daoSession.insertOrReplace(payment);
                    }
                    action = true;
                } catch (SQLiteConstraintException e) {
                    Log.w(TAG, "Ticket could not be added as the id already existed...");

                    // Re-insert only if it has been deassigned or is still new.
                    SkipJobWorkPhase phase = SkipJobWorkPhase.NEW.getWorkflowStatusFromTicketObject(findSkipTicketById(skipTicket.getSkipJobId()));

                    if (phase == SkipJobWorkPhase.DEASSIGNED || phase == SkipJobWorkPhase.NEW) {

                        daoSession.insertOrReplace(skipTicket);
                        action = true;
                    }
                } finally {
                    // This runs in finally, so every received ticket is echoed back through
                    // sendSkipTicketUpdate, even a duplicate that was not replaced. That echo
                    // needs a logged-in driver; without one, only an error report is queued. Each
                    // echo also clears the session and triggers a transaction.
                    if (getCurrentWeighsoftSession().getDriver() == null) {
                        // This isn't ok.
                        ReportableException ex = new ReportableException("The application cannot correctly receive tickets when there is no user logged in!");
                        ex.sendReport();
                    } else {
                        // Report the received ticket back to the server.
                        sendSkipTicketUpdate(skipTicket);
                    }
                }
            }


            if (action) {
                daoSession.clear();
                triggerTransaction();
                return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.NEW_TICKET.ordinal()};
            } else {
                return new int[0];
            }

        } else if (deserializedMessage instanceof VehicleCheckLists) {

            VehicleCheckLists vehicleCheckListsContainer = (VehicleCheckLists) deserializedMessage;
            long containerId = daoSession.getVehicleCheckListsDao().insertOrReplace(vehicleCheckListsContainer);

            for (VehicleCheckList v : vehicleCheckListsContainer.getVehicleCheckLists()) {
                v.setVehicleCheckListsTableId(containerId);
                long id = daoSession.insertOrReplace(v);
                // A DaoException while resolving or storing items is logged per check list. The
                // check list row itself stays stored.
                try {
                    for (VehicleCheckListItem checkListItem : v.getItems()) {
                        checkListItem.setVehicleCheckListTableId(id);
                        daoSession.insertOrReplace(checkListItem);
                    }
                } catch (DaoException e) {
                    Log.e(TAG, "An error occurred whilst processing check list items.");
                }
            }

            daoSession.clear();

            return new int[0];

        } else if (deserializedMessage instanceof Vehicles) {

            Vehicles vehiclesContainer = (Vehicles) deserializedMessage;
            long containerId = daoSession.getVehiclesDao().insertOrReplace(vehiclesContainer);

            for (Vehicle vehicle : vehiclesContainer.getVehicles()) {
                vehicle.setVehiclesTableId(containerId);
                vehicle.setId(vehicle.getVehicleId());
                daoSession.insertOrReplace(vehicle);
            }

            daoSession.clear();

            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.VEHICLES_CHANGED.ordinal()};

        } else if (deserializedMessage instanceof SkipTicketDeAssigned) {

            SkipTicketDeAssigned deAssignedTicket = (SkipTicketDeAssigned) deserializedMessage;
            daoSession.getSkipTicketDeAssignedDao().insertOrReplace(deAssignedTicket);

            SkipTicket skipTicket = null;
            try {
                // The lookup has already sent its own report before throwing. The null branch
                // below then sends a second, more specific report.
                skipTicket = findSkipTicketById(deAssignedTicket.getHostId());
            } catch (ReportableException e) {
                // A missing ticket is handled below.
            }

            if (skipTicket == null) {
                ReportableException ex = new ReportableException("The application could not find which ticket to deassign! (" + deAssignedTicket.getHostId() + ")");
                ex.sendReport();
                Log.w(TAG, "The prescribed ticket for de-assignment could not be found!");
                return new int[0];
            } else {
                SkipJobWorkPhase phase = SkipJobWorkPhase.NEW.getWorkflowStatusFromTicketObject(skipTicket);

                // Only phases that allow it are deassigned. Otherwise the message is stored but
                // the ticket is left unchanged.
                if (phase.isDeAssignable()) {
                    Vehicle currentVehicle = getCurrentWeighsoftSession().getVehicle();

                    // Force de-assigned!
                    skipTicket.setJobStatus(SkipJobWorkPhase.DEASSIGNED.name());
                    saveChangesToSkipTicket(skipTicket);

                    // Clear the current working ticket (if applicable)
                    if (findSkipTicketById(getCurrentWeighsoftSession().getCurrentSkipTicketId()) != null) {
                        long hostId = deAssignedTicket.getHostId();
                        long currentTicketId = getCurrentWeighsoftSession().getCurrentSkipTicketId();
                        // Both ids are unboxed to long here, so the comparison is by value.
                        if (hostId == currentTicketId) {
                            clearCurrentSkipTicket();
                            daoSession.clear();
                            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.TICKET_IN_PROGRESS_DEASSIGNED.ordinal()};
                        }
                    }

                    // We only care about tickets relative to our current vehicle.
                    if (currentVehicle != null && currentVehicle.getRegistration().equals(skipTicket.getVehicleRegistration())) {
                        daoSession.clear();
                        return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.TICKET_DEASSIGNED_NOT_CURRENT.ordinal()};
                    }
                }
            }

            return new int[0];

        } else if (deserializedMessage instanceof SkipTicketReOrder) {

            SkipTicketReOrder newOrdering = (SkipTicketReOrder) deserializedMessage;
            daoSession.getSkipTicketReOrderDao().insertOrReplace(newOrdering);

            SkipTicket skipTicket = null;
            String logText = "";

            try {
                logText = String.valueOf(newOrdering.getHostId());
                skipTicket = findSkipTicketById(newOrdering.getHostId());
            } catch (ReportableException e) {
                // A missing ticket is handled below.
            }

            if (skipTicket == null) {
                Log.w(TAG, "The prescribed ticket for reordering (" + logText + ")could not be found!");
                return new int[0];
            } else {
                skipTicket.setVehicleScheduleOrder(newOrdering.getVehicleScheduleOrder());
                saveChangesToSkipTicket(skipTicket);

                // Notify the driver that the jobs have been re-ordered.
                Vehicle currentVehicle = getCurrentWeighsoftSession().getVehicle();
                if (currentVehicle != null && currentVehicle.getRegistration().equals(skipTicket.getVehicleRegistration())) {
                    return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.TICKETS_REORDERED.ordinal()};
                } else {
                    // We're still going ahead and updating.  Clear the session.
                    daoSession.clear();
                }
            }

            return new int[0];

        } else if (deserializedMessage instanceof Settings) {

            Settings settingsContainer = (Settings) deserializedMessage;
            long containerId = daoSession.getSettingsDao().insertOrReplace(settingsContainer);

            for (Setting setting : settingsContainer.getSettingList()) {
                setting.setSettingsTableId(containerId);
                daoSession.insertOrReplace(setting);
            }

            daoSession.clear();
            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.SETTINGS_CHANGED.ordinal()};

        } else if (deserializedMessage instanceof Risks) {

            Risks risksContainer = (Risks) deserializedMessage;
            long containerId = daoSession.getRisksDao().insertOrReplace(risksContainer);

            for (Risk risk : risksContainer.getRiskIcons()) {
                risk.setRiskListTableId(containerId);
                risk.setId(risk.getRiskIconId());

                // Set a resized image version in order to quickly relay the
                // risk objects to the user.
                risk.setDroidResizedImageData(ImageUtils.bitmapToBlob(ImageUtils.resizeBitmap(ImageUtils.blobToBitmap(risk.getImageData()), 200, null)));
                daoSession.insertOrReplace(risk);
            }

            daoSession.clear();

            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.RISKS_CHANGED.ordinal()};
        } else if (deserializedMessage instanceof RiskyAddresses) {

            RiskyAddresses addressesContainer = (RiskyAddresses) deserializedMessage;
            long containerId = daoSession.getRiskyAddressesDao().insertOrReplace(addressesContainer);

            for (RiskyAddress riskyAddress : addressesContainer.getAddressRiskAssessments()) {
                riskyAddress.setRiskyAddressListTableId(containerId);
                riskyAddress.setId(riskyAddress.getAddressRiskAssessmentId());
                daoSession.insertOrReplace(riskyAddress);
            }
            daoSession.clear();

            return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.RISKS_CHANGED.ordinal()};
        } else if (deserializedMessage instanceof WeighsoftDeviceInitFinished) {

            WeighsoftDeviceInitFinished deviceInitContainer = (WeighsoftDeviceInitFinished) deserializedMessage;
            daoSession.getWeighsoftDeviceInitFinishedDao().insertOrReplace(deviceInitContainer);

            daoSession.clear();

            // The finished event is raised only once areBothDeviceInitMessagesJournaled reports
            // true after this insert.
            if (areBothDeviceInitMessagesJournaled()) {
                return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.DEVICE_INIT_FINISHED.ordinal()};
            }

            return new int[0];

        } else if (deserializedMessage instanceof DeviceInitFinished) {

            DeviceInitFinished deviceInitContainer = (DeviceInitFinished) deserializedMessage;
            daoSession.getDeviceInitFinishedDao().insertOrReplace(deviceInitContainer);

            daoSession.clear();

            if (areBothDeviceInitMessagesJournaled()) {
                return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.DEVICE_INIT_FINISHED.ordinal()};
            }

            return new int[0];

        } else if (deserializedMessage instanceof SkipTicketDisposalInbound) {
            SkipTicketDisposalInbound disposalInbound = (SkipTicketDisposalInbound) deserializedMessage;

            daoSession.getSkipTicketDisposalInboundDao().insertOrReplace(disposalInbound);
            SkipTicket ticket = null;

            try {
                ticket = findSkipTicketById(disposalInbound.getSkipJobId());
            } catch (ReportableException e) {
                // A missing ticket is handled below.
            }

            if (ticket == null) {
                Log.w(TAG, "The prescribed ticket for disposal could not be found!");
                return new int[0];
            } else {
                getCurrentWeighsoftSession().getVehicle();

                // Mark the ticket disposed and save it!
                SkipJobDisposalPhase.DISPOSED.applyWorkflowStatusToTicket(ticket);
                saveChangesToSkipTicket(ticket);

                daoSession.clear();

                return new int[]{FleetEyeAndWeighsoftEvent.EventCodes.INTERNAL_DISPOSAL_NOTIFIED.ordinal()};
            }
        } else if(deserializedMessage instanceof ServerPayment) {
            ServerPayment serverPayment = ((ServerPayment) deserializedMessage);
            // The payment is stored even when the ticket is unknown. In that case it has no parent
            // ticket id, and a report is sent.
            Payment payment = serverPayment.rawGetPayment();
            daoSession.getServerPaymentDao().insertOrReplace(serverPayment);

            SkipTicket ticket = null;
            try {
                ticket = this.findSkipTicketById(serverPayment.getSkipJobId());
            } catch (ReportableException e) {
                // A missing ticket is handled below.
            }

            if(ticket == null) {
                ReportableException e = new ReportableException("The application received payments for a ticket that it did not have! (" + serverPayment.getSkipJobId() + ")");
                e.sendReport();
            } else {
                payment.setSkipTicketTableId(ticket.getId());
            }

            daoSession.insertOrReplace(payment);
            serverPayment.setPayment(payment);
            daoSession.clear();

            // getSkipJobId is a Long, so equals compares by value. A null current id never
            // matches.
            if(ticket != null && ticket.getSkipJobId().equals(getCurrentWeighsoftSession().getCurrentSkipTicketId())) {
                // Dispatch a different event for when we are working on the ticket currently.
                return new int[] {FleetEyeAndWeighsoftEvent.EventCodes.TICKET_IN_PROGRESS_PAYMENTS_UPDATED.ordinal()};
            } else {
                return new int[] {FleetEyeAndWeighsoftEvent.EventCodes.PAYMENTS_UPDATED_NOT_CURRENT.ordinal()};
            }
        }

        return null;
    }

    /**
     * An exception that can be reported to the remote server.
     */
    protected class ReportableException extends RuntimeException {

        /**
         * The stack trace is included in reports unless a constructor turns it off.
         */
        private boolean includeStack = true;

        /**
         * Constructs reportable exception with a message.
         *
         * @param detailMessage Message to use with this exception.
         */
        public ReportableException(String detailMessage) {
            super(detailMessage);
        }

        /**
         * Constructs reportable exception with a message.
         *
         * @param detailMessage Message to use with this exception.
         * @param includeStack  Whether to include the stack trace in the report.
         */
        public ReportableException(String detailMessage, boolean includeStack) {
            super(detailMessage);
            this.includeStack = includeStack;
        }

        /**
         * For tracing manually.
         *
         * @param detailMessage Detail message.
         * @param includeStack  Whether to include the stack trace in the report.
         * @param e             The exception to source the stack trace from.
         */
        public ReportableException(String detailMessage, boolean includeStack, Exception e) {
            super(detailMessage);
            this.includeStack = includeStack;
            // The cause's stack trace is copied so the report points at the original failure. The
            // cause itself is not chained.
            this.setStackTrace(e.getStackTrace());
        }

        /**
         * This will dispatch the reportable exception info so that the exception
         * message and stack-trace of this exception can be made available remotely.
         */
        public void sendReport() {

            ErrorReport errorReport = new ErrorReport();
            errorReport.setDeviceId(deviceId);
            errorReport.setTimestamp(DateTime.now().toDate());
            errorReport.setExceptionMessage(getMessage());
            // The severity level is always 1.
            errorReport.setSeverityLevel(1);
            errorReport.setProductName(APPLICATION_TYPE_NAME);
            if(includeStack) {
                Object[] array = getStackTrace();
                String out;
                if (array == null) out = "null";
                else if (array.length == 0) out = "[]";
                else {
                    // The capacity is only an estimate. Frames are joined one per line, with
                    // "null" and "[]" marking a missing or empty trace.
                    StringBuilder sb = new StringBuilder(array.length * 7);
                    sb.append(array[0]);
                    for (int i = 1; i < array.length; i++) {
                        sb.append("\n");
                        sb.append(array[i]);
                    }
                    out = sb.toString();
                }
                errorReport.setExceptionStackTrace(out);
            } else {
                errorReport.setExceptionStackTrace("Stack-trace not applicable.");
            }
            errorReport.setSoftwareVersion(softwareVersion);

            // The report is stored and queued but no transaction is triggered, so it goes out with
            // the next one.
            DaoSession daoSession = (DaoSession) openWritableDatabase();
            daoSession.getErrorReportDao().insertOrReplace(errorReport);

            outboundMessageQueue.enqueue(errorReport);

            daoSession.clear();
        }
    }

}
