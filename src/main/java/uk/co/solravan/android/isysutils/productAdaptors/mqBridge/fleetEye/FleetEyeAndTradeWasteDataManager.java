/*
 * Persists and queries the greenDAO entities of a trade-waste collection app, and turns user
 * actions into outbound protocol messages. Reads open a DaoSession through openReadableDatabase,
 * build a QueryBuilder that is mostly filtered on a Deleted flag, and return plain or lazy lists.
 * Writes open openWritableDatabase, insertOrReplace the entity, refresh it so its row id is
 * loaded, enqueue it on outboundMessageQueue, clear the session cache and then trigger a
 * transaction. Inbound messages go through processInboundMessage, which resolves the label to a
 * class, deserializes it, stores a container row with children linked to it and returns event
 * codes. Many overloads fall back to the vehicle or round of the TradeWasteSession restored from
 * the database, and the data methods are synchronized on this instance so calls run one at a time.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.DaoException;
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
 * Contains all the boiler-plate code for interacting with the fleet-eye protocol.
 */

@SuppressWarnings("all")
public final class FleetEyeAndTradeWasteDataManager extends DataManager {

    /**
     * Sent as the application type on both the init and login messages of the second protocol, and
     * written as the product name on every ErrorReport that ReportableException.sendReport builds.
     */
    private static final String APPLICATION_TYPE_NAME = "WeighsoftLiveTradeWaste";
    /**
     * Lookup type stamped on each SendPhoto that sendPicture creates. The lookup id stored next to
     * it is whatever id the caller passes, which querySentPhotos later filters on.
     */
    private static final String PHOTO_LOOKUP_TYPE_NAME = "TradeCollection";
    /**
     * Log tag used by sendRequestRound, by the check-list item failure in processInboundMessage
     * and by the on-stop warnings.
     */
    private static final String TAG = "FleetEyeAndTradeWast DM";

    /**
     * LOG_SQL and LOG_VALUES are static greenDAO flags, so setting them here makes every
     * QueryBuilder in the process log its SQL and bound values, not just the ones built by this
     * manager.
     */
    public FleetEyeAndTradeWasteDataManager(Context _context, String _deviceId) {
        super(_context, _deviceId);
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }


    // protected implementation methods
    //

    @Override
    protected String getProductPackageString() {
        // Kept equal to this file's package declaration, so it has to be updated if the package
        // moves.
        return "uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye";
    }

    @Override
    public String getProductUpdateGroupSuffix() {
        return "-weighsoftlivetradeandroid";
    }

    @Override
    protected DatabaseUpgrader getProductDatabaseUpgrader() {
        return new FleetEyeAndTradeWasteUpgrader();
    }

    /**
     * Until a WeighsoftDeviceInitFinished row has been stored, returns a WaitFor built from this
     * manager and the listed message classes. Once the init has been journaled it returns null,
     * and no loader is built. Classes added to the initial data push belong in this list.
     */
    @Override
    public final AsyncLoadable getDataInitializer() {
        if (!areBothDeviceInitMessagesJournaled()) {
            return new WaitFor(
                    this,
                    WeighsoftDeviceInitFinished.class,
                    VehicleCheckLists.class,
                    FleetEyeVehicles.class,
                    FleetEyeDrivers.class,
                    ExceptionTypes.class,
                    TradeRoundList.class,
                    ProductList.class,
                    Settings.class,
                    Vehicles.class,
                    Drivers.class,
                    Outlets.class,
                    Risks.class
            );
        } else
            return null;
    }

    /**
     * Wraps the numeric code, normally an EventCodes ordinal such as the ones
     * processInboundMessage returns, in a FleetEyeAndTradeWasteEvent and posts it on the default
     * EventBus.
     */
    @Override
    public void raiseProductEvent(int eventCode) {
        FleetEyeAndTradeWasteEvent e = new FleetEyeAndTradeWasteEvent(eventCode);
        EventBus.getDefault().post(e);
    }




    // public stuff
    //

    public final synchronized void saveChangesToCollection(CollectionData collection) {
        DaoSession session = (DaoSession)openWritableDatabase();
        session.getCollectionDataDao().insertOrReplace(collection);
    }

    /**
     * Same local-only save as saveChangesToCollection, for a job row. No message is queued and no
     * transaction is triggered.
     */
    public final synchronized void saveChangesToJob(JobData job) {
        DaoSession session = (DaoSession)openWritableDatabase();
        session.getJobDataDao().insertOrReplace(job);
    }


    /**
     * Counts the rows in both init-finished tables. The returned flag is computed from the
     * WeighsoftDeviceInitFinished count alone, so it becomes true as soon as one such row exists,
     * whatever the other count is. processInboundMessage calls this after storing either finished
     * message.
     */
    public final synchronized boolean areBothDeviceInitMessagesJournaled() {
        DaoSession session = (DaoSession) openReadableDatabase();
        long weighsoftInitCount = session.getWeighsoftDeviceInitFinishedDao().queryBuilder().count();
        long fleetInitCount = session.getDeviceInitFinishedDao().queryBuilder().count();
        boolean bothJournaled = weighsoftInitCount > 0;
        return bothJournaled;
    }

    /**
     * The session state is rebuilt from the writable database on every call and is not cached
     * here, so callers that change it must save it through a DaoSession, as login does.
     */
    public final synchronized TradeWasteSession getCurrentTradeWasteSession() {
        return TradeWasteSession.restore(openWritableDatabase());
    }

    /**
     * Returns true unless both the driver name and the vehicle registration equal the last
     * logged-on values held by TradeWasteSession. For example, the same driver with a different
     * vehicle gives true, and so does a null driver or a null vehicle.
     */
    public final synchronized boolean isNewUser(final Driver driver, final Vehicle vehicle) {
        if (driver == null || vehicle == null)
            return true;

        DaoSession session = (DaoSession)openWritableDatabase();

        String lastDriverName = TradeWasteSession.getLastLoggedOnDriverName(session);
        if(lastDriverName == null || !lastDriverName.equals(driver.getName()))
            return true;

        String lastVehicleName = TradeWasteSession.getLastLoggedOnVehicleRegistration(session);
        return lastVehicleName == null || !lastVehicleName.equals(vehicle.getRegistration());
    }

    /**
     * A user counts as logged in only when the restored session has a driver. The vehicle and
     * round are not checked.
     */
    @Override
    public final synchronized boolean isUserLoggedIn() {
        TradeWasteSession session = getCurrentTradeWasteSession();
        if (session.getDriver() == null)
            return false;

        return true;
    }

    /**
     * The stored session is erased only when a driver is present. The clear afterwards empties
     * greenDAO's identity scope, so later reads fetch fresh entities instead of cached objects
     * from before the logout.
     */
    @Override
    public final synchronized void logout() {

        boolean loggedIn = isUserLoggedIn();
        if(loggedIn) {
            DaoSession session = (DaoSession) openWritableDatabase();
            getCurrentTradeWasteSession().erase(session);
            session.clear();
        }
    }

    /**
     * Orders the Settings containers by row id, highest first, and takes one. The result is that
     * row's id, or -1 when no Settings message has ever been stored. For example, containers with
     * ids 3 and 7 give 7.
     */
    public final synchronized long getLastSettingsPushIndex() {

        DaoSession session = (DaoSession)openReadableDatabase();
        List<Settings> settings = session
                .getSettingsDao()
                .queryBuilder()
                .orderDesc(SettingsDao.Properties.Id)
                .limit(1)
                .list();

        return settings == null || settings.size() < 1 ? -1 : settings.get(0).getId();
    }

    /**
     * Returns the individual Setting rows from every stored container, sorted by key, leaving out
     * rows flagged deleted.
     */
    public final synchronized List<Setting> querySettings() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getSettingDao()
                .queryBuilder()
                .orderAsc(SettingDao.Properties.Key)
                .where(SettingDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Sort choices for queryJobsForRound. Only ADDRESS_NAME adds a sort column of its own.
     * PROXIMITY, ROUND_SEQUENCE_ORDER and CUSTOM all end up ordered by the job Order column alone.
     */
    public enum RoundOrder {
        PROXIMITY,
        ROUND_SEQUENCE_ORDER,
        ADDRESS_NAME,
        CUSTOM
    }

    /**
     * Lists drivers that are not flagged deleted and whose name also belongs to a non-deleted
     * FleetEyeDriver, sorted by name. The match matters because login looks up the FleetEyeDriver
     * id by that same name.
     */
    public final synchronized List<Driver> queryDrivers() {
        DaoSession session = (DaoSession)openReadableDatabase();
        // The raw condition uses the SQL table and column names directly, so it must be edited by
        // hand if those entities or columns are renamed.
        WhereCondition eligibleDrivers = new WhereCondition.StringCondition("NAME IN (SELECT DRIVER_NAME FROM FLEET_EYE_DRIVER WHERE DELETED!=1)");

        QueryBuilder<Driver> queryBuilder =
                session
                        .getDriverDao()
                        .queryBuilder()
                        .where(eligibleDrivers)
                        .orderAsc(DriverDao.Properties.Name)
                        .where(DriverDao.Properties.Deleted.notEq(true));

        Query<Driver> query = queryBuilder.build();
        return query.list();
    }

    /**
     * Vehicle counterpart of queryDrivers. A vehicle is listed only when a non-deleted
     * FleetEyeVehicle has the same registration, which getFleetEyeVehicle needs later.
     */
    public final synchronized List<Vehicle> queryVehicles() {
        DaoSession session = (DaoSession)openReadableDatabase();
        WhereCondition eligibleVehicles = new WhereCondition.StringCondition("REGISTRATION IN (SELECT VEHICLE_REGISTRATION FROM FLEET_EYE_VEHICLE WHERE DELETED!=1)");
        QueryBuilder<Vehicle> queryBuilder =
                session
                        .getVehicleDao()
                        .queryBuilder()
                        .where(eligibleVehicles)
                        .orderAsc(VehicleDao.Properties.Registration)
                        .where(VehicleDao.Properties.Deleted.notEq(true));

        Query<Vehicle> query = queryBuilder.build();
        return query.list();
    }

    /**
     * Returns every non-deleted FleetEyeDriver sorted by driver name, without the cross-check that
     * queryDrivers applies.
     */
    public final synchronized List<FleetEyeDriver> queryFleetEyeDrivers() {
        DaoSession session = (DaoSession)openReadableDatabase();
        List<FleetEyeDriver> fleetEyeDrivers = session
                .getFleetEyeDriverDao()
                .queryBuilder()
                .orderAsc(FleetEyeDriverDao.Properties.DriverName)
                    .where(FleetEyeDriverDao.Properties.Deleted.notEq(true))
                .list();

        return fleetEyeDrivers;
    }

    /**
     * Returns every non-deleted FleetEyeVehicle sorted by registration.
     */
    public final synchronized List<FleetEyeVehicle> queryFleetEyeVehicles() {
        DaoSession session = (DaoSession)openReadableDatabase();
        List<FleetEyeVehicle> fleetEyeVehicles = session
                .getFleetEyeVehicleDao()
                .queryBuilder()
                .orderAsc(FleetEyeVehicleDao.Properties.VehicleRegistration)
                    .where(FleetEyeVehicleDao.Properties.Deleted.notEq(true))
                .list();

        return fleetEyeVehicles;
    }

    /**
     * Needs a vehicle in the current session. The registration is mapped to its FleetEyeVehicle
     * id, and that lookup throws a ReportableException when no match exists.
     */
    public final synchronized List<TrackingReport> queryTrackingReportsBackToEarliestTime() {
        final TradeWasteSession session = getCurrentTradeWasteSession();
        return queryTrackingReportsBackToEarliestTime(getFleetEyeVehicleId(session.getVehicle().getRegistration()));
    }

    /**
     * Returns every stored report for the given vehicle id, ordered by timestamp with the oldest
     * first. No time window is applied.
     */
    public final synchronized List<TrackingReport> queryTrackingReportsBackToEarliestTime(Long vehicleId) {
        final DaoSession session = (DaoSession)openReadableDatabase();
        return session.getTrackingReportDao()
                .queryBuilder()
                .where(TrackingReportDao.Properties.VehicleId.eq(vehicleId))
                .orderAsc(TrackingReportDao.Properties.Timestamp)
                .list();
    }

    /**
     * Returns all stored check lists, ordered by their server check-list id.
     */
    public final synchronized List<VehicleCheckList> queryVehicleCheckLists() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getVehicleCheckListDao()
                .queryBuilder()
                .orderAsc(VehicleCheckListDao.Properties.VehicleCheckListId)
                .list();
    }

    /**
     * Uses the vehicle from the current session, resolved inside the one-argument overload.
     */
    public final synchronized List<VehicleCheckListItem> queryVehicleChecksForVehicle() {
        return queryVehicleChecksForVehicle(null);
    }

    /**
     * Resolves the FleetEyeVehicle for the vehicle's registration, reads its check-list id and
     * returns the items with that id, ordered by Order. A null argument means the session vehicle.
     * The join makes the query keep only items whose VehicleCheckListTableId points at an existing
     * VehicleCheckList row.
     */
    public final synchronized List<VehicleCheckListItem> queryVehicleChecksForVehicle(Vehicle weighsoftVehicle) {
        if (weighsoftVehicle == null) {
            weighsoftVehicle = getCurrentTradeWasteSession().getVehicle();
        }

        DaoSession session = (DaoSession)openReadableDatabase();
        QueryBuilder<VehicleCheckListItem> queryBuilder = session.getVehicleCheckListItemDao().queryBuilder();
        queryBuilder.join(VehicleCheckListItemDao.Properties.VehicleCheckListTableId, VehicleCheckList.class);

        List<VehicleCheckListItem> vehicleCheckListItems =
                queryBuilder.where(VehicleCheckListItemDao.Properties.VehicleCheckListId.eq(getFleetEyeVehicle(weighsoftVehicle).getVehicleCheckListId()))
                .orderAsc(VehicleCheckListItemDao.Properties.Order)
                .list();

        // An empty result becomes null rather than an empty list. findVehicleChecklist uses that
        // null to decide that a vehicle has no usable check list.
        return (vehicleCheckListItems.size() < 1) ? null : vehicleCheckListItems;
    }

    /**
     * Returns the EWC codes not flagged deleted. No sort is set, so they come back in the order
     * the database returns them.
     */
    public final synchronized List<EWCCode> queryEWCCodes() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getEWCCodeDao()
                .queryBuilder()
                .where(EWCCodeDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Returns the risks not flagged deleted, unsorted. Each row's DroidResizedImageData was filled
     * when the Risks message was processed.
     */
    public final synchronized List<Risk> queryRisks() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getRiskDao()
                .queryBuilder()
                .where(RiskDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Returns the cancellation types not flagged deleted, unsorted.
     */
    public final synchronized List<CancellationType> queryCancellationTypes() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getCancellationTypeDao()
                .queryBuilder()
                .where(CancellationTypeDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Returns every non-deleted outlet, whatever its activity code. The disposal-site queries
     * below narrow this down.
     */
    public final synchronized List<Outlet> queryOutlets() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getOutletDao()
                .queryBuilder()
                .where(OutletDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Returns the exception types not flagged deleted. findExceptionTypeById looks up one of them
     * without the deleted filter.
     */
    public final synchronized List<ExceptionType> queryExceptionTypes() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getExceptionTypeDao()
                .queryBuilder()
                .where(ExceptionTypeDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Returns every non-deleted product. Bin types and waste types come from the same table, so
     * findWasteType is what separates them.
     */
    public final synchronized List<ProductData> queryProductTypes() {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getProductDataDao()
                .queryBuilder()
                .where(ProductDataDao.Properties.Deleted.notEq(true))
                .list();
    }

    /**
     * Uses the session vehicle's registration, mapped to its FleetEyeVehicle id, so it throws when
     * there is no vehicle or no match.
     */
    public final synchronized List<VehicleCheckCompleted> queryCompletedVehicleChecks() {
        return queryCompletedVehicleChecks(getFleetEyeVehicleId(getCurrentTradeWasteSession().getVehicle().getRegistration()));
    }

    /**
     * Rows are ordered by row id, which is the order in which sendVehicleCheckCompleted stored
     * them.
     */
    public final synchronized List<VehicleCheckCompleted> queryCompletedVehicleChecks(Long vehicleId) {
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getVehicleCheckCompletedDao()
                .queryBuilder()
                .where(VehicleCheckCompletedDao.Properties.VehicleId.eq(vehicleId))
                .orderAsc(VehicleCheckCompletedDao.Properties.Id)
                .list();
    }

    /**
     * Returns the photos for one lookup id whose name starts with the stage name, leaving out
     * those marked deleted on the handheld, oldest first. sendPicture names photos as stage plus a
     * space plus a timestamp, so the prefix match finds one stage. The LIKE prefix also matches
     * longer stage names: "Lift" would match names starting with "Lifted".
     */
    public final synchronized List<SendPhoto> querySentPhotos(long ticketId, String applicationStageName) {
        // Do the database work.
        DaoSession session = (DaoSession)openReadableDatabase();
        return session
                .getSendPhotoDao()
                .queryBuilder()
                .where(SendPhotoDao.Properties.LookupId.eq(ticketId))
                .orderAsc(SendPhotoDao.Properties.Created)
                .where(SendPhotoDao.Properties.Name.like(applicationStageName + "%"))
                .where(SendPhotoDao.Properties.DeletedOnHandheld.notEq(true))
                .list();
    }

    /**
     * A null roundId means the session's current round. Jobs with status 7 are left out, the same
     * filter the count methods use. The latitude and longitude arguments do not change the query.
     */
    public final synchronized List<JobData> queryJobsForRound(Long roundId, RoundOrder order, Double lat, Double lon) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));
        b.where(JobDataDao.Properties.Status.notEq(7));

        // PROXIMITY sorts by Order alone. ADDRESS_NAME sorts by site address name, with Order
        // breaking ties. Any other value, including null, sorts by Order alone.
        if (order == RoundOrder.PROXIMITY) {
            b.orderAsc(JobDataDao.Properties.Order);
        } else {
            if (order == RoundOrder.ADDRESS_NAME) {
                b.orderAsc(JobDataDao.Properties.SiteAddressName);
            }

            b.orderAsc(JobDataDao.Properties.Order);
        }

        List<JobData> jobs = b.list();

        return jobs;
    }

    /**
     * Same eligibility filter as queryDrivers, but the last logged-on driver is put first. With no
     * previous driver the list is just sorted by name.
     */
    public final synchronized LazyList<Driver> lazyQueryDrivers() {
        DaoSession session = (DaoSession)openReadableDatabase();

        String lastDriverLoggedIn = TradeWasteSession.getLastLoggedOnDriverName(session);

        WhereCondition eligibleDrivers = new WhereCondition.StringCondition("NAME IN (SELECT DRIVER_NAME FROM FLEET_EYE_DRIVER WHERE DELETED!=1)");

        QueryBuilder<Driver> queryBuilder =
                session
                        .getDriverDao()
                        .queryBuilder()
                        .where(eligibleDrivers)
                        .where(DriverDao.Properties.Deleted.notEq(true));

        // In the raw ordering, T is greenDAO's alias for the main table. The bracketed comparison
        // is 1 for the matching row, so DESC puts it first and the rest follow by name. For
        // example, drivers A, B and C with C last logged on come back as C, A, B.
        if (lastDriverLoggedIn == null  ) {
            queryBuilder.orderAsc(DriverDao.Properties.Name);
        } else {
            // Quotes are doubled because the name is embedded in a raw SQL literal.
            queryBuilder.orderRaw(
                    "(T.'NAME' = '" +
                            lastDriverLoggedIn.replace("'", "''") +
                            "') DESC, T.'NAME' ");
        }

        Query<Driver> query = queryBuilder.build();

        // A LazyList keeps its cursor open until it is closed, so callers must close it when they
        // are done, as notificationUnreadCount does.
        return query.listLazy();
    }

    /**
     * Vehicle version of lazyQueryDrivers. The last logged-on registration sorts first and the
     * rest follow by registration, using the same raw-ordering trick.
     */
    public final synchronized LazyList<Vehicle> lazyQueryVehicles() {
        DaoSession session = (DaoSession)openReadableDatabase();

        String lastVehicleLoggedIn = TradeWasteSession.getLastLoggedOnVehicleRegistration(session);
        WhereCondition eligibleVehicles = new WhereCondition.StringCondition("REGISTRATION IN (SELECT VEHICLE_REGISTRATION FROM FLEET_EYE_VEHICLE WHERE DELETED!=1)");
        QueryBuilder<Vehicle> queryBuilder =
                session
                        .getVehicleDao()
                        .queryBuilder()
                        .where(eligibleVehicles)
                        .where(VehicleDao.Properties.Deleted.notEq(true));

        if (lastVehicleLoggedIn == null) {
            queryBuilder.orderAsc(VehicleDao.Properties.Registration);
        } else {
            // Quotes are doubled because the registration is embedded in a raw SQL literal.
            queryBuilder.orderRaw(
                    "(T.'REGISTRATION' = '" +
                            lastVehicleLoggedIn.replace("'", "''") +
                            "') DESC, T.'REGISTRATION' ");
        }

        Query<Vehicle> query = queryBuilder.build();

        return query.listLazy();
    }

    /**
     * Disposal sites are non-deleted outlets with activity code "W". This variant also requires
     * External to be other than false, and sorts by name.
     */
    public final synchronized List<Outlet> queryExternalDisposalSites() {
        DaoSession session = (DaoSession)openReadableDatabase();
        final List<Outlet> disposalSites =
                session.getOutletDao()
                        .queryBuilder()
                        .where(OutletDao.Properties.Deleted.notEq(true))
                        .where(OutletDao.Properties.ActivityCode.eq("W"))
                        .where(OutletDao.Properties.External.notEq(false))
                        .orderAsc(OutletDao.Properties.Name)
                        .list();
        return disposalSites;
    }

    /**
     * Same as queryExternalDisposalSites without the External filter, so internal and external
     * sites both appear.
     */
    public final synchronized List<Outlet> queryDisposalSites() {
        DaoSession session = (DaoSession)openReadableDatabase();
        final List<Outlet> disposalSites =
                session.getOutletDao()
                        .queryBuilder()
                        .where(OutletDao.Properties.Deleted.notEq(true))
                        .where(OutletDao.Properties.ActivityCode.eq("W"))
                        .orderAsc(OutletDao.Properties.Name)
                        .list();
        return disposalSites;
    }

    /**
     * Lists the non-deleted rounds dated on the given day, or today when it is null, with the last
     * logged-on round first. Both bounds are in the device's time zone. For example, a forDay at
     * 14:30 gives a range from midnight to one millisecond before the next midnight, and between
     * includes both ends.
     */
    public final synchronized LazyList<TradeRoundData> lazyQueryRounds(DateTime forDay) {

        if (forDay==null)
            forDay = DateTime.now();

        java.sql.Date startRangeDate = new java.sql.Date(forDay.withMillisOfDay(0).getMillis());
        // Subtracting 1 ms from the next midnight keeps rounds dated exactly at the following
        // midnight out of this day's list.
        java.sql.Date endRangeDate = new java.sql.Date(forDay.plusDays(1).withMillisOfDay(0).getMillis() - 1);

        DaoSession session = (DaoSession)openReadableDatabase();

        // When a round was logged on before, its id drives the raw ordering below. Otherwise the
        // rounds are sorted by description.
        Long lastRoundLoggedIn = TradeWasteSession.getLastLoggedOnRoundId(session);

        QueryBuilder<TradeRoundData> queryBuilder =
                session
                        .getTradeRoundDataDao()
                        .queryBuilder()
                        .where(TradeRoundDataDao.Properties.Deleted.notEq(true))
                        .where(TradeRoundDataDao.Properties.RoundDate.between(startRangeDate.getTime(), endRangeDate.getTime()));

        if (lastRoundLoggedIn == null) {
            queryBuilder.orderAsc(TradeRoundDataDao.Properties.RoundDescription);
        } else {
            // The round id is a Long, so it is written into the SQL as digits only. The row with
            // that id sorts first and the rest follow by description.
            queryBuilder.orderRaw(
                    "(T.'ROUND_ID' = '" +
                            lastRoundLoggedIn +
                            "') DESC, T.'ROUND_DESCRIPTION' ");
        }

        Query<TradeRoundData> query = queryBuilder.build();

        return query.listLazy();
    }

    /**
     * A null roundId means the session's current round. Counts the round's jobs whose status is
     * not 7. The on-stop flags are not filtered here, so on-stop jobs are included, unlike
     * countOutstandingJobSitesForRound.
     */
    public final synchronized int countIncompleteOrOnStopJobSitesForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));
        b.where(JobDataDao.Properties.Status.notEq(7));

        return (int)b.count();
    }

    /**
     * Counts the highlighted jobs in the round whatever their status, so jobs with status 7 are
     * counted too.
     */
    public final synchronized int countHighlightedJobSitesForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));
        b.where(JobDataDao.Properties.Highlight.eq(true));

        return (int)b.count();
    }

    /**
     * Loads the round's jobs whose status is not 7 and counts those whose Order is -1. For
     * example, orders 0, 1, -1 and -1 give 2.
     */
    public final synchronized int countNewJobSitesForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));

        b.where(JobDataDao.Properties.Status.notEq(7));

        List<JobData> jobs = b.list();

        int counter = 0;

        for (JobData job : jobs) {
            if (job.getOrder() == -1L)
                counter++;
        }

        return counter;
    }

    /**
     * Walks each job's collections, which are loaded through the job's to-many relation, and
     * counts those flagged as an additional lift. For example, one job with two flagged
     * collections and another with one gives 3. Jobs with no collections are skipped.
     */
    public final synchronized int countAdditionalLiftsForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));

        b.where(JobDataDao.Properties.Status.notEq(7));

        List<JobData> jobs = b.list();

        int counter = 0;

        for (JobData job : jobs) {
            List<CollectionData> collections = job.getCollections();
            if (collections == null || collections.size() < 1)
                continue;

            for (CollectionData collection : collections) {
                if (collection.getAdditionalLift())
                    counter++;
            }
        }

        return counter;
    }

    /**
     * Counts the CompleteCollection rows stored for the round. sendJobComplete is where these rows
     * are written, so the count grows as jobs are completed on this device.
     */
    public final synchronized int countCompletedCollectionsForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        DaoSession session = ((DaoSession)openReadableDatabase());
        QueryBuilder<CompleteCollection> b = session.getCompleteCollectionDao().queryBuilder();
        b.where(CompleteCollectionDao.Properties.RoundId.eq(roundId));

        int completedCount = (int)b.count();

        return completedCount;
    }

    /**
     * Counts the completed collections in the round that have an exception type set.
     */
    public final synchronized int countRecordedExceptionsForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        DaoSession session = ((DaoSession)openReadableDatabase());
        QueryBuilder<CompleteCollection> b = session.getCompleteCollectionDao().queryBuilder();
        b.where(CompleteCollectionDao.Properties.RoundId.eq(roundId));
        b.where(CompleteCollectionDao.Properties.ExceptionTypeId.isNotNull());

        int completedCount = (int)b.count();

        return completedCount;
    }

    /**
     * Adds up NetWeight over the round's completed collections with a positive weight. For
     * example, rows of 120, 0 and 80 give 200, because the 0 row is filtered out. An empty result
     * gives 0.
     */
    public final synchronized int calculateTotalRecordedWeightForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        DaoSession session = ((DaoSession)openReadableDatabase());
        QueryBuilder<CompleteCollection> b = session.getCompleteCollectionDao().queryBuilder();
        b.where(CompleteCollectionDao.Properties.RoundId.eq(roundId));
        b.where(CompleteCollectionDao.Properties.NetWeight.gt(0));

        int weight = 0;
        List<CompleteCollection> collections = b.list();
        if (collections == null || collections.size() < 1)
            weight = 0;
        else {
            for (CompleteCollection collection : collections)
                weight += collection.getNetWeight();
        }

        return weight;
    }

    /**
     * Counts the round's jobs that do not have status 7 and are not on stop by account or by site
     * address. The on-stop flags are changed by the TradeAccountOnStop and TradeAddressOnStop
     * messages.
     */
    public final synchronized int countOutstandingJobSitesForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));
        b.where(JobDataDao.Properties.Status.notEq(7));
        b.where(JobDataDao.Properties.AccountOnStop.notEq(true));
        b.where(JobDataDao.Properties.SiteAddressOnStop.notEq(true));

        return (int)b.count();
    }

    /**
     * Goes from the job to its site address, then to the non-deleted RiskyAddress rows for that
     * address, and takes the first Risk with each row's icon id. The result is how many risks were
     * found, so duplicate icons count once per row. For example, three risky rows where one icon
     * has no Risk give 2. A null jobId or a null address gives 0. findJobById throws when the id
     * matches no job.
     */
    public final synchronized int countRisksAssociatedWithSite(Long jobId)
    {
        int risksAssociatedWithSite = 0;

        if(jobId != null )
        {
            JobData jobData = findJobById(jobId);
            if (jobData != null)
            {
                Long addressId = jobData.getSiteAddressId();

                if( addressId != null )
                {
                    // Search for risks based on this address.

                    DaoSession session = (DaoSession)openReadableDatabase();

                    List<RiskyAddress> riskyAddressQuery =
                            session
                                    .getRiskyAddressDao()
                                    .queryBuilder()
                                    .where(RiskyAddressDao.Properties.AddressId.eq(addressId))
                                    .where(RiskyAddressDao.Properties.Deleted.notEq(true))
                                    .list();

                    List<Risk> risksList = new ArrayList<Risk>();

                    for (RiskyAddress riskyAddress : riskyAddressQuery) {
                        List<Risk> riskyQuery =
                                session
                                        .getRiskDao()
                                        .queryBuilder()
                                        .where(RiskDao.Properties.RiskIconId.eq(riskyAddress.getRiskIconId()))
                                        .limit(1)
                                        .list();

                        if (riskyQuery.size() > 0) {
                            risksList.add(riskyQuery.get(0));
                        }
                    }

                    risksAssociatedWithSite = risksList.size();
                }
            }
        }

        return risksAssociatedWithSite;
    }

    /**
     * Adds up the collection counts of the round's jobs whose status is not 7. Each job's
     * collections are loaded through its to-many relation.
     */
    public final synchronized int countTotalPendingCollectionsForRound(Long roundId) {
        if (roundId == null) {
            roundId = getCurrentTradeWasteSession().getCurrentRoundId();
        }

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.RoundId.eq(roundId));

        b.where(JobDataDao.Properties.Status.notEq(7));

        List<JobData> jobs = b.list();

        int collectionsCount = 0;

        for(JobData job : jobs) {
            collectionsCount += job.getCollections().size();
        }

        return collectionsCount;
    }

    /**
     * Unlike findJobById, a missing job gives 0 here and does not throw.
     */
    public final synchronized int countTotalPendingCollectionsForJob(long jobId) {

        QueryBuilder<JobData> b = ((DaoSession)openReadableDatabase()).getJobDataDao().queryBuilder();
        b.where(JobDataDao.Properties.JobId.eq(jobId));

        List<JobData> jobs = b.limit(1).list();

        return (jobs.size() < 1) ? 0 : jobs.get(0).getCollections().size();
    }

    /**
     * Resolves the session vehicle to its FleetEyeVehicle id, so it needs a logged-in vehicle with
     * a matching FleetEyeVehicle.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryDriverNotifications() {
        TradeWasteSession session = getCurrentTradeWasteSession();
        Vehicle vehicle = session.getVehicle();
        long vehicleId = getFleetEyeVehicleId(vehicle.getRegistration());

        return lazyQueryDriverNotifications(vehicleId);
    }

    /**
     * Returns the notifications addressed to the vehicle, oldest first, leaving out the outbound
     * ones that sendNotificationToOffice creates. The caller owns the returned lazy list and must
     * close it.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryDriverNotifications(Long vehicleId) {
        QueryBuilder<DriverNotification> builder = ((DaoSession)openReadableDatabase())
                .getDriverNotificationDao()
                .queryBuilder()
                .where(DriverNotificationDao.Properties.ToVehicleId.eq(vehicleId))
                .orderAsc(DriverNotificationDao.Properties.Created)
                .where(DriverNotificationDao.Properties.Outbound.notEq(true));

        return builder.listLazy();
    }

    /**
     * Session-vehicle overload of lazyQueryCombinedNotifications, with the same lookup
     * requirements as lazyQueryDriverNotifications.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryCombinedNotifications() {
        TradeWasteSession session = getCurrentTradeWasteSession();
        Vehicle vehicle = session.getVehicle();
        long vehicleId = getFleetEyeVehicleId(vehicle.getRegistration());

        return lazyQueryCombinedNotifications(vehicleId);
    }

    /**
     * Returns the messages either sent to or sent from the vehicle, newest first. This includes
     * the outbound notes that sendNotificationToOffice stores with FromVehicleId set, which gives
     * the whole conversation.
     */
    public final synchronized LazyList<DriverNotification> lazyQueryCombinedNotifications(Long vehicleId) {
        QueryBuilder<DriverNotification> builder = ((DaoSession)openReadableDatabase())
                .getDriverNotificationDao()
                .queryBuilder()
                .whereOr(
                        DriverNotificationDao.Properties.ToVehicleId.eq(vehicleId),
                        DriverNotificationDao.Properties.FromVehicleId.eq(vehicleId))
                .orderDesc(DriverNotificationDao.Properties.Created);

        return builder.listLazy();
    }

    /**
     * Follows the same path as countRisksAssociatedWithSite, but returns the Risk objects. The
     * result is null when the job has no site address and an empty list when no risks match.
     * findJobById throws for an unknown id.
     */
    public final synchronized List<Risk> queryRisksAssociatedWithSite(long jobId)
    {
        List<Risk> risksList = null;

        JobData jobData = findJobById(jobId);
        if (jobData != null)
        {
            Long addressId = jobData.getSiteAddressId();

            if( addressId != null )
            {
                // Search for risks based on this address.

                DaoSession session = (DaoSession)openReadableDatabase();

                List<RiskyAddress> riskyAddressQuery =
                        session
                                .getRiskyAddressDao()
                                .queryBuilder()
                                .where(RiskyAddressDao.Properties.AddressId.eq(addressId))
                                .where(RiskyAddressDao.Properties.Deleted.notEq(true))
                                .list();

                risksList = new ArrayList<Risk>();

                for (RiskyAddress riskyAddress : riskyAddressQuery) {
                    List<Risk> riskyQuery =
                            session
                                    .getRiskDao()
                                    .queryBuilder()
                                    .where(RiskDao.Properties.RiskIconId.eq(riskyAddress.getRiskIconId()))
                                    .limit(1)
                                    .list();

                    if (riskyQuery.size() > 0) {
                        risksList.add(riskyQuery.get(0));
                    }
                }
            }
        }

        return risksList;
    }

    /**
     * Matches the FleetEyeDriver by exact name, without a deleted filter. When there is no match,
     * an ErrorReport is queued and the ReportableException is thrown, which aborts login.
     */
    public final synchronized long getFleetEyeDriverId(String driverName) {
        DaoSession session = (DaoSession)openReadableDatabase();

        List<FleetEyeDriver> drivers =
                session
                        .getFleetEyeDriverDao()
                        .queryBuilder()
                        .where(FleetEyeDriverDao.Properties.DriverName.eq(driverName))
                        .limit(1)
                        .list();

        if (drivers.size() < 1) {
            ReportableException e = new ReportableException("The fleet-eye driver matching this Weighsoft driver name does not exist!");
            e.sendReport();
            throw e;
        }

        return drivers.get(0).getDriverId();
    }

    /**
     * Throws the ReportableException from getFleetEyeVehicle when the registration has no match.
     */
    public final synchronized long getFleetEyeVehicleId(String vehicleName) {
        return getFleetEyeVehicle(vehicleName).getVehicleId();
    }

    public final synchronized long getFleetEyeVehicleId(Vehicle vehicle) {
        return getFleetEyeVehicle(vehicle).getVehicleId();
    }

    /**
     * Uses the session vehicle, so it needs a logged-in vehicle.
     */
    public final synchronized long getFleetEyeVehicleId() {
        return getFleetEyeVehicle(getCurrentTradeWasteSession().getVehicle()).getVehicleId();
    }

    public final synchronized FleetEyeVehicle getFleetEyeVehicle(Vehicle vehicle) {
        return getFleetEyeVehicle(vehicle.getRegistration());
    }

    /**
     * Returns the first non-deleted FleetEyeVehicle with that registration. When none exists, an
     * ErrorReport is queued and the exception is thrown, so every method that maps a session
     * vehicle to a vehicle id can fail this way.
     */
    public final synchronized FleetEyeVehicle getFleetEyeVehicle(String vehicleName) {
        DaoSession session = (DaoSession)openReadableDatabase();

        List<FleetEyeVehicle> vehicles =
                session
                        .getFleetEyeVehicleDao()
                        .queryBuilder()
                        .where(FleetEyeVehicleDao.Properties.VehicleRegistration.eq(vehicleName))
                        .where(FleetEyeVehicleDao.Properties.Deleted.notEq(true))
                        .limit(1)
                        .list();

        if (vehicles.size() < 1) {
            ReportableException e = new ReportableException("The fleet-eye vehicle matching this Weighsoft vehicle name does not exist!");
            e.sendReport();
            throw e;
        }

        return vehicles.get(0);
    }

    /**
     * Checks the check list of the session vehicle.
     */
    public final synchronized VehicleCheckList findVehicleChecklist() {
        return findVehicleChecklist(getCurrentTradeWasteSession().getVehicle());
    }

    /**
     * Returns the check list for the vehicle only when it exists and has at least one item. An
     * IllegalArgumentException raised while the query is built gives null. The ReportableException
     * from getFleetEyeVehicle is a different RuntimeException, so it is not caught here and
     * propagates.
     */
    public final synchronized VehicleCheckList findVehicleChecklist(Vehicle vehicle) {
        VehicleCheckList vehicleCheckList = null;
        List<VehicleCheckList> checkLists;

        try {
            checkLists =
                    ((DaoSession)openReadableDatabase())
                            .getVehicleCheckListDao()
                            .queryBuilder()
                            .where(
                                    VehicleCheckListDao.Properties.VehicleCheckListId
                                            .eq(
                                                    getFleetEyeVehicle(vehicle)
                                                            .getVehicleCheckListId()))
                            .limit(1)
                            .list();
        } catch (IllegalArgumentException ex) {
            return vehicleCheckList;
        }

        List<VehicleCheckList> vehicleCheckLists = checkLists;
        // The item query resolves the vehicle again. A null from it means no items, and then the
        // check list itself is not returned.
        List<VehicleCheckListItem> checks = queryVehicleChecksForVehicle(vehicle);

        vehicleCheckList = checks == null ? null : (vehicleCheckLists.size() < 1 ? null : vehicleCheckLists.get(0));

        return vehicleCheckList;
    }

    /**
     * Looks up a non-deleted outlet by code, whatever its activity code. The result is null when
     * nothing matches.
     */
    public final synchronized Outlet findDisposalSite(String code) {
        List<Outlet> outlets = ((DaoSession)openReadableDatabase())
                .getOutletDao()
                .queryBuilder()
                .where(OutletDao.Properties.Deleted.notEq(true))
                .where(OutletDao.Properties.Code.eq(code))
                .limit(1)
                .list();

        Outlet outlet = (outlets.size() < 1) ? null : outlets.get(0);

        return outlet;
    }

    /**
     * A null id, or no non-deleted outlet with that OutletId, gives null.
     */
    public final synchronized Outlet findDisposalSiteById(Long id) {
        Outlet outlet = null;

        if (id != null) {
            List<Outlet> disposalSites =
                    ((DaoSession) openReadableDatabase())
                            .getOutletDao()
                            .queryBuilder()
                            .where(OutletDao.Properties.Deleted.notEq(true))
                            .where(OutletDao.Properties.OutletId.eq(id))
                            .limit(1)
                            .list();

            outlet = (disposalSites.size() < 1) ? null : disposalSites.get(0);
        }

        return outlet;
    }

    /**
     * Any non-deleted product with that id counts as a bin type. A null id gives null.
     */
    @PrinterProxyMethod
    public final synchronized ProductData findBinType(Long id) {
        ProductData product = null;

        if (id == null)
            return product;

        List<ProductData> productDatas = ((DaoSession)openReadableDatabase())
                .getProductDataDao()
                .queryBuilder()
                .where(ProductDataDao.Properties.Deleted.notEq(true))
                .where(ProductDataDao.Properties.ProductId.eq(id))

                    .limit(1)
                    .list();

        product = (productDatas.size() < 1) ? null : productDatas.get(0);

        return product;
    }

    /**
     * Also requires the WasteType flag, so a product id that findBinType resolves can give null
     * here.
     */
    @PrinterProxyMethod
    public final synchronized ProductData findWasteType(Long id) {
        ProductData product = null;

        if (id == null)
            return product;

        List<ProductData> productDatas = ((DaoSession)openReadableDatabase())
                .getProductDataDao()
                .queryBuilder()
                .where(ProductDataDao.Properties.WasteType.eq(true))
                .where(ProductDataDao.Properties.Deleted.notEq(true))
                .where(ProductDataDao.Properties.ProductId.eq(id))
                .limit(1)
                .list();

        product = (productDatas.size() < 1) ? null : productDatas.get(0);

        return product;
    }

    @PrinterProxyMethod
    public final synchronized String findDisposalSiteNameById(Long id) {
        Outlet site = findDisposalSiteById(id);

        return (site == null) ? null : site.getName();
    }

    @PrinterProxyMethod
    public final synchronized String findDisposalSiteCodeById(Long id) {
        Outlet site = findDisposalSiteById(id);

        return (site == null) ? null : site.getCode();
    }

    /**
     * Gives null when no outlet has that code.
     */
    public final synchronized Long getDisposalSiteId(String code) {
        Outlet data = findDisposalSite(code);
        return (data == null) ? null : data.getOutletId();
    }

    /**
     * A null id gives null. An id that matches no job queues an ErrorReport and throws, so callers
     * must not treat null as "not found".
     */
    public final synchronized JobData findJobById(Long id) {
        JobData data = null;

        if (id == null)
            return data;

        List<JobData> jobs = ((DaoSession)openReadableDatabase())
                .getJobDataDao()
                .queryBuilder()
                .where(JobDataDao.Properties.JobId.eq(id))
                .limit(1)
                .list();

        if (jobs.size() < 1) {
            ReportableException e = new ReportableException("The job matching the chosen Id (" + id + ") could not be found in the database!");
            e.sendReport();
            throw e;
        }

        data = jobs.get(0);

        return data;
    }

    /**
     * Returns the first job for the account. When none exists, a report is queued and the
     * exception is thrown. The TradeAccountOnStop handler catches that exception.
     */
    public final synchronized JobData findJobByAccountId(long accountId) {

        List<JobData> jobs = ((DaoSession)openReadableDatabase())
                .getJobDataDao()
                .queryBuilder()
                .where(JobDataDao.Properties.AccountId.eq(accountId))
                .limit(1)
                .list();

        if (jobs.size() < 1) {
            ReportableException e = new ReportableException("The job matching the chosen account id (" + accountId + ") could not be found in the database!");
            e.sendReport();
            throw e;
        }

        JobData data = jobs.get(0);

        return data;
    }

    /**
     * Address counterpart of findJobByAccountId. The TradeAddressOnStop handler catches the
     * exception it throws.
     */
    public final synchronized JobData findJobByAddressId(long addressId) {

        List<JobData> jobs = ((DaoSession)openReadableDatabase())
                .getJobDataDao()
                .queryBuilder()
                .where(JobDataDao.Properties.SiteAddressId.eq(addressId))
                .limit(1)
                .list();

        if (jobs.size() < 1) {
            ReportableException e = new ReportableException("The job matching the chosen address id (" + addressId + ") could not be found in the database!");
            e.sendReport();
            throw e;
        }

        JobData data = jobs.get(0);

        return data;
    }

    /**
     * A null id, or no matching row, gives null. Rows flagged deleted are still found.
     */
    public final synchronized ExceptionType findExceptionTypeById(Long id) {
        ExceptionType exceptionType = null;

        if (id == null)
            return exceptionType;

        QueryBuilder<ExceptionType> queryBuilder = ((DaoSession)openReadableDatabase())
                .getExceptionTypeDao()
                .queryBuilder();

        List<ExceptionType> exceptionTypes = queryBuilder
                .where(ExceptionTypeDao.Properties.ExceptionTypeId.eq(id))
                .limit(1)
                .list();

        exceptionType = (exceptionTypes.size() < 1) ? null : exceptionTypes.get(0);

        return exceptionType;
    }

    /**
     * The join ties TradeRound.RoundId to the primary key of TradeRoundData. processInboundMessage
     * sets that key to the round id, so a round is returned only once its entry from a
     * TradeRoundList has also been stored. A null id gives null.
     */
    public final synchronized TradeRound findRoundById(Long id) {
        TradeRound tradeRound = null;

        if (id == null)
            return tradeRound;

        QueryBuilder<TradeRound> queryBuilder = ((DaoSession)openReadableDatabase())
                .getTradeRoundDao()
                .queryBuilder();

        queryBuilder.join(TradeRoundDao.Properties.RoundId, TradeRoundData.class);

        List<TradeRound> tradeRounds = queryBuilder
                .where(TradeRoundDao.Properties.RoundId.eq(id))
                .limit(1)
                .list();

        tradeRound = (tradeRounds.size() < 1) ? null : tradeRounds.get(0);

        return tradeRound;
    }

    /**
     * Looks up the photo by guid. When it is missing, a report is queued and the exception is
     * thrown.
     */
    public final synchronized SendPhoto findPhotoByGuid(String guid) {
        List<SendPhoto> photos = ((DaoSession)openReadableDatabase())
                .getSendPhotoDao()
                .queryBuilder()
                .where(SendPhotoDao.Properties.Guid.eq(guid))
                .limit(1)
                .list();

        if (photos.size() < 1) {
            ReportableException e = new ReportableException("The photograph matching the chosen Id could not be found in the database!");
            e.sendReport();
            throw e;
        }

        SendPhoto photo = photos.get(0);

        return photo;
    }

    /**
     * Stores the image as a SendPhoto blob tied to the lookup id, then refreshes it so the row id
     * is available. That id is passed to the listener, and the photo is queued and sent.
     */
    public final synchronized void sendPicture(long id, String guid, Bitmap image, String processingStageName, ForegroundTransactionProgressListener listener) {
        java.util.Date now = DateTime.now().toDate();

        DaoSession session = (DaoSession)openWritableDatabase();

        SendPhoto photo = new SendPhoto();
        photo.setDeviceId(deviceId);
        photo.setCreated(now);
        photo.setGuid(guid);
        photo.setLookupType(FleetEyeAndTradeWasteDataManager.PHOTO_LOOKUP_TYPE_NAME);
        photo.setLookupId(id);

        // The name and description both come from the same now value. They are the stage name
        // followed by a space and the time as year-month-day hours:minutes:seconds, which is the
        // prefix querySentPhotos matches.
        photo.setName(processingStageName + new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss", Locale.UK).format(now));
        photo.setDescription(processingStageName + new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss", Locale.UK).format(now));
        byte[] b = ImageUtils.bitmapToBlob(image);
        photo.setPhoto(b);

        session.getSendPhotoDao().insertOrReplace(photo);
        photo.refresh();

        if (listener != null)
            listener.setMessageId(photo.getId());

        outboundMessageQueue.enqueue(photo);

        session.clear();

        triggerTransaction(); // <- trigger outbound.
    }

    /**
     * Marks the photo as deleted on the handheld, which hides it from querySentPhotos, then queues
     * a DeletePhoto carrying the same guid. findPhotoByGuid throws for an unknown guid, and in
     * that case nothing is written.
     */
    public final synchronized void sendPictureDeletionRequest(String guid){
        SendPhoto sendPhoto = findPhotoByGuid(guid);

        if (sendPhoto != null) {
            DaoSession session = (DaoSession)openWritableDatabase();

            sendPhoto.setDeletedOnHandheld(true);

            session.getSendPhotoDao().insertOrReplace(sendPhoto);
            sendPhoto.refresh();

            DeletePhoto request = new DeletePhoto();
            request.setDeviceId(deviceId);
            request.setGuid(guid);

            session.getDeletePhotoDao().insertOrReplace(request);
            request.refresh();

            outboundMessageQueue.enqueue(request);

            session.clear();

            triggerTransaction();
        }
    }

    /**
     * Needs a session vehicle that maps to a FleetEyeVehicle.
     */
    public final synchronized int notificationUnreadCount() {
        TradeWasteSession session = getCurrentTradeWasteSession();
        Vehicle vehicle = session.getVehicle();
        long vehicleId = getFleetEyeVehicleId(vehicle.getRegistration());

        return notificationUnreadCount(vehicleId);
    }

    /**
     * Counts the inbound notifications for the vehicle that have no read timestamp. The lazy list
     * is closed straight after its size is read, so its cursor is released.
     */
    public final synchronized int notificationUnreadCount(Long vehicleId) {
        LazyList<DriverNotification> list = ((DaoSession)openReadableDatabase())
                .getDriverNotificationDao()
                .queryBuilder()
                .where(DriverNotificationDao.Properties.ToVehicleId.eq(vehicleId))
                .where(DriverNotificationDao.Properties.ReadTimestamp.isNull())
                .where(DriverNotificationDao.Properties.Outbound.notEq(true))
                .listLazy();
        int size = list.size();
        list.close();

        return size;
    }

    /**
     * Needs both a vehicle and a driver in the current session.
     */
    public final synchronized boolean hasVehicleCheckBeenDoneToday(String checkTypeName) {
        TradeWasteSession session = getCurrentTradeWasteSession();
        Vehicle vehicle = session.getVehicle();
        long vehicleId = getFleetEyeVehicleId(vehicle.getRegistration());

        return hasVehicleCheckBeenDoneToday(vehicleId, session.getDriver().getName(), checkTypeName);
    }

    /**
     * Looks for a completed check for this vehicle and driver since local midnight. A null or
     * empty check type matches any type. For example, a check completed yesterday evening gives
     * false this morning.
     */
    public final synchronized boolean hasVehicleCheckBeenDoneToday(Long vehicleId, String driverName, String checkTypeName) {
        long startOfDay = DateTime.now().withMillisOfDay(0).getMillis();

        QueryBuilder<VehicleCheckCompleted> builder =
                ((DaoSession)openReadableDatabase())
                        .getVehicleCheckCompletedDao()
                        .queryBuilder()
                        .where(VehicleCheckCompletedDao.Properties.VehicleId.eq(vehicleId))
                        .where(VehicleCheckCompletedDao.Properties.DriverName.eq(driverName))
                        .where(VehicleCheckCompletedDao.Properties.CompletedTimestamp.ge(startOfDay));

        if (checkTypeName != null && !checkTypeName.equals("")) {
            builder.where(VehicleCheckCompletedDao.Properties.CheckType.eq(checkTypeName));
        }

        return builder.list().size() > 0;
    }


    /**
     * Queues one init message for each protocol and then starts transactions once. The two
     * finished replies are handled by processInboundMessage and gate getDataInitializer.
     */
    @Override
    public final synchronized void sendDeviceInit(Context context) {
        DaoSession session = (DaoSession)openWritableDatabase();

        DeviceInit request = new DeviceInit(deviceId);
        session.insertOrReplace(request);
        request.refresh();

        outboundMessageQueue.enqueue(request);

        // The weighsoft protocol...

        WeighsoftDeviceInit weighsoftInitRequest = new WeighsoftDeviceInit();

        weighsoftInitRequest.setSIMNo(  AndroidUtils.getSIMNumber(context));
        weighsoftInitRequest.setDeviceIdentifier(deviceId);
        weighsoftInitRequest.setSWVersion(softwareVersion);
        weighsoftInitRequest.setApplicationType(APPLICATION_TYPE_NAME);

        session.insertOrReplace(weighsoftInitRequest);
        weighsoftInitRequest.refresh();

        outboundMessageQueue.enqueue(weighsoftInitRequest);

        session.clear();

        stimulateTransactions();
    }

    /**
     * Applies the vehicle, driver and round to the stored session and saves it, then queues a
     * login message for each protocol. The first carries the FleetEyeDriver and FleetEyeVehicle
     * ids. The second carries the Vehicle entity's own id, the SIM number and the app version.
     */
    public final synchronized void login(Vehicle vehicle, Driver driver, TradeRound round, Context context) {
        DaoSession session = (DaoSession)openWritableDatabase();

        String lastVehicleAttachedName = TradeWasteSession.getLastLoggedOnVehicleRegistration(session);

        TradeWasteSession tradeWasteSession = getCurrentTradeWasteSession()
                .applyVehicle(session, vehicle)
                .applyDriver(driver)
                .applyRound(round);

        tradeWasteSession.save(session);

        Login loginMessage = new Login();
        WeighsoftLogin weighsoftLoginMessage = new WeighsoftLogin();

        // Both lookups throw a ReportableException when no FleetEyeDriver or FleetEyeVehicle
        // matches. queryDrivers and queryVehicles only list entries that do have a match.
        final long driverId = getFleetEyeDriverId(driver.getName());
        final long vehicleId = getFleetEyeVehicleId(vehicle.getRegistration());

        loginMessage.setVehicleRegistration(vehicle.getRegistration());
        loginMessage.setDeviceId(deviceId);
        loginMessage.setDriverName(driver.getName());
        loginMessage.setLoginTime(DateTime.now().toDate());
        loginMessage.setDriverId(driverId);
        loginMessage.setVehicleId(vehicleId);

        weighsoftLoginMessage.setVehicleRegistration(vehicle.getRegistration());
        weighsoftLoginMessage.setVehicleId(vehicle.getVehicleId());
        weighsoftLoginMessage.setDeviceIdentifier(deviceId);
        weighsoftLoginMessage.setDriverName(driver.getName());
        weighsoftLoginMessage.setLoginTime(DateTime.now().toDate());
        weighsoftLoginMessage.setApplicationType(APPLICATION_TYPE_NAME);

        weighsoftLoginMessage.setSIMNo(AndroidUtils.getSIMNumber(context));

        weighsoftLoginMessage.setSWVersion(AndroidUtils.getAppVersion(context));

        session.insertOrReplace(loginMessage);
        session.insertOrReplace(weighsoftLoginMessage);

        // Refreshing after the insert loads the stored state, including row ids, before the
        // messages go on the outbound queue.
        loginMessage.refresh();
        weighsoftLoginMessage.refresh();

        outboundMessageQueue.enqueue(loginMessage);
        outboundMessageQueue.enqueue(weighsoftLoginMessage);

        session.clear();

        triggerTransaction(); // <- trigger outbound.
    }

    /**
     * Queues a request for the given round's details. The reply is handled by the TradeRound
     * branch of processInboundMessage.
     */
    public final synchronized void sendRequestRound(long roundId) {
        Log.i(TAG, "Sending request for round " + roundId);
        DaoSession session = (DaoSession)openWritableDatabase();

        RequestRound requestRoundMessage = new RequestRound();
        requestRoundMessage.setDeviceIdentifier(deviceId);
        requestRoundMessage.setRoundId(roundId);

        session.insertOrReplace(requestRoundMessage);
        requestRoundMessage.refresh();

        outboundMessageQueue.enqueue(requestRoundMessage);
        session.clear();

        triggerTransaction(); // <- trigger outbound.
    }

    /**
     * Writes the read time onto the notification itself, so it drops out of
     * notificationUnreadCount, and queues a NotificationRead with the same timestamp and recipient
     * id. After queuing, when the session vehicle has no unread messages left,
     * ALL_DRIVER_NOTIFICATIONS_READ_FOR_CURRENT_VEHICLE is posted. That final count needs a
     * session vehicle.
     */
    public final synchronized void sendMessageRead(DriverNotification notification) {
        DaoSession session = (DaoSession)openWritableDatabase();

        java.util.Date readTimeStamp = DateTime.now().toDate();

        notification.setReadTimestamp(readTimeStamp);
        session.insertOrReplace(notification);
        NotificationRead notificationReadMessage = new NotificationRead();
        notificationReadMessage.setReadTimestamp(readTimeStamp);
        notificationReadMessage.setDeviceId(deviceId);

        notificationReadMessage.setMessageRecipientId(notification.getMessageRecipientId());
        session.insertOrReplace(notificationReadMessage);
        notificationReadMessage.refresh();

        outboundMessageQueue.enqueue(notificationReadMessage);

        session.clear();

        triggerTransaction(); // <- trigger outbound.

        if (notificationUnreadCount() < 1) {
            EventBus.getDefault().post(new FleetEyeAndTradeWasteEvent(FleetEyeAndTradeWasteEvent.EventCodes.ALL_DRIVER_NOTIFICATIONS_READ_FOR_CURRENT_VEHICLE.ordinal()));
        }
    }

    /**
     * Uses the FleetEyeVehicle id of the session vehicle as the sender.
     */
    public final synchronized void sendNotificationToOffice(String message) {
        TradeWasteSession session = getCurrentTradeWasteSession();
        Vehicle vehicle = session.getVehicle();
        long vehicleId = getFleetEyeVehicleId(vehicle.getRegistration());

        this.sendNotificationToOffice(message, vehicleId);
    }

    /**
     * Stores the message as an outbound DriverNotification from the vehicle. The refresh loads its
     * row id, and that id goes into a DriverNotifyBase, which is what gets queued; the
     * notification row itself is not queued. The outbound flag keeps it out of the inbound list
     * and the unread count, while the combined list still shows it.
     */
    public final synchronized void sendNotificationToOffice(String message, long vehicleId) {
        DaoSession session = (DaoSession)openWritableDatabase();

        java.util.Date createdTimeStamp = DateTime.now().toDate();

        DriverNotification notification = new DriverNotification();
        notification.setCreated(createdTimeStamp);
        notification.setContent(message);
        notification.setOutbound(true);
        notification.setInbound(true);
        notification.setFromVehicleId(vehicleId);

        session.getDriverNotificationDao().insertOrReplace(notification);
        notification.refresh();

        DriverNotifyBase envolope = new DriverNotifyBase();

        envolope.setOutboundNotificationId(notification.getId());
        envolope.setDeviceId(deviceId);

        session.getDriverNotifyBaseDao().insertOrReplace(envolope);
        envolope.getMessage();
        envolope.refresh();

        outboundMessageQueue.enqueue(envolope);

        session.clear();

        triggerTransaction(); // <- trigger outbound.

        // Posted after the envelope is queued, so subscribers can refresh their conversation view.
        EventBus.getDefault().post(new FleetEyeAndTradeWasteEvent(FleetEyeAndTradeWasteEvent.EventCodes.DRIVER_NOTIFICATION_OUTBOUND_ENQUEUED.ordinal()));
    }

    /**
     * Only queues an ErrorReport, without a stack trace. Nothing is thrown.
     */
    public final synchronized void sendPhoneMayHaveBeenDropped() {
        ReportableException e = new ReportableException("Phone may have been dropped!", false);
        e.sendReport();
    }

    /**
     * Queues a TradeJobCompleted with the session Driver and Vehicle ids, which are not the
     * fleet-eye ids, together with the job's round and site address. Every CompleteCollection is
     * linked to it by row id before being stored, and these rows feed the round count and weight
     * methods. Needs a logged-in driver and vehicle.
     */
    public final synchronized void sendJobComplete(JobData job, List<CompleteCollection> completeCollections, byte[] signature) {
        java.util.Date now = DateTime.now().toDate();

        DaoSession session = (DaoSession)openWritableDatabase();

        TradeJobCompleted jobComplete = new TradeJobCompleted();
        jobComplete.setDriverId(getCurrentTradeWasteSession().getDriver().getDriverId());
        jobComplete.setVehicleId(getCurrentTradeWasteSession().getVehicle().getVehicleId());
        jobComplete.setRoundId(job.getRoundId());
        jobComplete.setSiteAddressId(job.getSiteAddressId());
        jobComplete.setDeviceIdentifier(deviceId);

        if (signature != null) {
            jobComplete.setCustomerSignature(signature);
        }

        jobComplete.setTimeComplete(now);

        // insertOrReplace returns the new row id, which is used as the foreign key for each
        // collection below.
        long _id = session.getTradeJobCompletedDao().insertOrReplace(jobComplete);

        for (CompleteCollection c : completeCollections) {
            c.setJobCompleteId(_id);
            session.getCompleteCollectionDao().insertOrReplace(c);
        }

        // The refresh and the to-many read load the linked collections before the message is
        // queued.
        jobComplete.refresh();
        List<CompleteCollection> collections = jobComplete.getCompleteCollections();

        outboundMessageQueue.enqueue(jobComplete);

        session.clear();

        triggerTransaction(); // <- trigger outbound.
    }

    /**
     * Uses a plain insert, so the report must be new. Unlike the other send methods, no
     * transaction is triggered here.
     */
    public final synchronized void sendTrackingReport(TrackingReport trackingReport) {
        DaoSession session = (DaoSession)openWritableDatabase();

        session.getTrackingReportDao().insert(trackingReport);
        trackingReport.refresh();

        outboundMessageQueue.enqueue(trackingReport);

        session.clear();
    }

    /**
     * Stamps the device id and stores the completed check. greenDAO sets the generated key on the
     * entity during the insert, so getId can link each item instance. The stored row is what
     * hasVehicleCheckBeenDoneToday later finds.
     */
    public final synchronized void sendVehicleCheckCompleted(VehicleCheckCompleted vehicleCheckCompleted, List<VehicleCheckListItemInstance> items) {
        DaoSession session = (DaoSession)openWritableDatabase();
        vehicleCheckCompleted.setDeviceId(deviceId);
        session.getVehicleCheckCompletedDao().insertOrReplace(vehicleCheckCompleted);

        for (VehicleCheckListItemInstance i : items) {
            i.setVehicleCheckCompletedTableId(vehicleCheckCompleted.getId());
            long instanceId = session.getVehicleCheckListItemInstanceDao().insertOrReplace(i);
        }

        vehicleCheckCompleted.refresh();
        // Reading the items through the to-many relation loads them onto the entity before it is
        // queued.
        List<VehicleCheckListItemInstance> itemInstances = vehicleCheckCompleted.getItems();

        outboundMessageQueue.enqueue(vehicleCheckCompleted);
        session.clear();

        triggerTransaction(); // <- trigger outbound.
    }

    /**
     * Queues an ErrorReport with the given text and no stack trace. Nothing is thrown.
     */
    public final synchronized void sendGeneralException(String issue) {
        ReportableException e = new ReportableException(issue, false);
        e.sendReport();
    }


    /**
     * Resolves the message label to a class through the inverse of the serializer's alias index,
     * instantiates it and deserializes into it. An unknown label, a failed instantiation, a null
     * result or a failed deserialization all give null, and only the last of these queues an
     * ErrorReport. Known types are stored and answered with an array of EventCodes ordinals, which
     * may be empty. Types that are deserialized but not handled below also give null.
     */
    @Override
    public final synchronized int[] processInboundMessage(ProtocolMessage message) {
        // try and find the type of the inner object according to the alias-index in use by the serialization helper.

        Class<?> clazz = (Class) SerializationHelper.aliasIndex.inverse().get(message.getLabel());

        if (clazz == null)
            return null;

        IProtocol o;

        try {
            o = (IProtocol) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        DaoSession session = (DaoSession)openWritableDatabase();

        IProtocol result;

        try {
            result = SerializationHelper.deserializeProtocolFromMessage(message, o);
            if (result == null)
                return null;
        } catch (Exception e) {
            // log the fact that we failed to deserialize an inner object... using error reporting.

            ReportableException ee = new ReportableException("Unable to deserialize inner object: " + message.getLabel(), true, e);
            ee.sendReport();

            return null;
        }

        // based on the inner message received,
        // take appropriate action (may also choose to send a response).

        if (result instanceof Drivers) {
            Drivers messageContainer = (Drivers)result;

            // Each list message is stored as a container row, and the row id it returns becomes
            // the foreign key on every child. Setting each driver's id to its server driver id
            // means a driver that is sent again replaces its old row instead of adding a copy.
            long _id = session.getDriversDao().insertOrReplace(messageContainer);

            for(Driver driver : messageContainer.getDrivers()){
                driver.setDriversTableId(_id);
                driver.setId(driver.getDriverId());
                session.insertOrReplace(driver);

            }

            // Clearing the identity scope after the batch makes later reads see the replaced rows,
            // not cached objects.
            session.clear();

            return new int[] {FleetEyeAndTradeWasteEvent.EventCodes.DRIVERS_CHANGED.ordinal()};
        }

        else if (result instanceof ExceptionTypes) {
            // Exception types keep whatever ids they were deserialized with, since no id is set
            // here. This branch returns no event.
            ExceptionTypes messageContainer = (ExceptionTypes)result;

            long _id = session.getExceptionTypesDao().insertOrReplace(messageContainer);

            for(ExceptionType exceptionType : messageContainer.getExceptionTypes()){
                exceptionType.setExceptionTypeListTableId(_id);
                session.insertOrReplace(exceptionType);

            }

            session.clear();

            return new int[] {};
        }

        else if (result instanceof ProductList) {
            // Products are keyed by server product id, so a resent list replaces its rows and
            // findBinType and findWasteType find the latest data.
            ProductList messageContainer = (ProductList)result;

            long _id = session.getProductListDao().insertOrReplace(messageContainer);

            for(ProductData product : messageContainer.getProducts()){
                product.setId(product.getProductId());
                product.setProductListTableId(_id);
                session.insertOrReplace(product);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.PRODUCTS_CHANGED.ordinal()
            };

        } else if (result instanceof FleetEyeDrivers) {
            // Children are linked to the container, but their ids are not reassigned here. This
            // branch raises the same DRIVERS_CHANGED event as the Drivers branch.
            FleetEyeDrivers messageContainer = (FleetEyeDrivers)result;

            long _id = session.getFleetEyeDriversDao().insertOrReplace(messageContainer);

            for(FleetEyeDriver driver : messageContainer.getDrivers()){
                driver.setDriversTableId(_id);
                session.insertOrReplace(driver);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.DRIVERS_CHANGED.ordinal()
            };

        } else if (result instanceof FleetEyeVehicles) {
            // Linked to their container like the drivers above. This branch raises the same
            // VEHICLES_CHANGED event as the Vehicles branch.
            FleetEyeVehicles messageContainer = (FleetEyeVehicles)result;

            long _id = session.getFleetEyeVehiclesDao().insertOrReplace(messageContainer);

            for(FleetEyeVehicle vehicle : messageContainer.getVehicles()){
                vehicle.setVehiclesTableId(_id);
                session.insertOrReplace(vehicle);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.VEHICLES_CHANGED.ordinal()
            };

        }

        else if (result instanceof NotificationsReceived) {
            // Stores the received notifications under their container. When a session vehicle
            // exists and it has unread inbound messages,
            // NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE is returned.
            NotificationsReceived messageContainer = (NotificationsReceived)result;

            long _id = session.getNotificationsReceivedDao().insertOrReplace(messageContainer);

            for(DriverNotification driverNotification : messageContainer.getMessages()){
                driverNotification.setNotificationsReceivedTableId(_id);
                session.insertOrReplace(driverNotification);
            }

            // The vehicle is read before the cache is cleared. With no logged-in vehicle the
            // messages are still stored, but no event is raised.
            Vehicle vehicle = getCurrentTradeWasteSession().getVehicle();
            session.clear();

            // Don't continue if null.

            if(vehicle == null)
                return new int[] { };

            // Throws the ReportableException when the session vehicle has no FleetEyeVehicle.
            int unreadCount = notificationUnreadCount(getFleetEyeVehicleId(vehicle.getRegistration()));

            if (unreadCount > 0) {
                return new int[] {
                        FleetEyeAndTradeWasteEvent.EventCodes.NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE.ordinal()};
            } else {
                return new int[] { };
            }

        }

        else if (result instanceof Outlets) {
            // Outlets are keyed by server outlet id, so a resent list overwrites them. No event is
            // returned.
            Outlets messageContainer = (Outlets)result;

            long _id = session.getOutletsDao().insertOrReplace(messageContainer);

            for(Outlet outlet : messageContainer.getOutlets()){
                outlet.setId(outlet.getOutletId());
                outlet.setOutletListTableId(_id);
                session.insertOrReplace(outlet);

            }

            session.clear();

            return new int[] {};

        }

        else if (result instanceof VehicleCheckLists) {
            // Each check list's own row id becomes the link on its items, and the items are what
            // queryVehicleChecksForVehicle reads. A DaoException while reading or storing one
            // list's items is logged; that list keeps whatever items were already stored, and the
            // remaining lists are still processed.
            VehicleCheckLists messageContainer = (VehicleCheckLists)result;

            long _id = session.getVehicleCheckListsDao().insertOrReplace(messageContainer);

            for (VehicleCheckList checkList : messageContainer.getVehicleCheckLists()) {
                checkList.setVehicleCheckListsTableId(_id);

                long _id2 = session.insertOrReplace(checkList);

                try {
                    for (VehicleCheckListItem checkListItem : checkList.getItems()) {
                        checkListItem.setVehicleCheckListTableId(_id2);
                        session.insertOrReplace(checkListItem);

                    }
                } catch (DaoException daoe) {
                    Log.e(TAG, "An error occurred whilst processing check list items.");
                }
            }

            session.clear();

            return new int[] {};
        }

        else if (result instanceof Vehicles) {
            // Vehicles are keyed by server vehicle id, matching the Drivers handling.
            Vehicles messageContainer = (Vehicles)result;

            long _id = session.getVehiclesDao().insertOrReplace(messageContainer);

            for(Vehicle vehicle : messageContainer.getVehicles()){
                vehicle.setVehiclesTableId(_id);
                vehicle.setId(vehicle.getVehicleId());
                session.insertOrReplace(vehicle);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.VEHICLES_CHANGED.ordinal()
            };
        }

        else if (result instanceof Settings) {
            // Settings rows are linked to their container. The newest container id is what
            // getLastSettingsPushIndex reports.
            Settings messageContainer = (Settings)result;

            long _id = session.getSettingsDao().insertOrReplace(messageContainer);

            for(Setting setting : messageContainer.getSettingList()){
                setting.setSettingsTableId(_id);
                session.insertOrReplace(setting);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.SETTINGS_CHANGED.ordinal()
            };

        }

        else if (result instanceof Risks) {
            // Risks are keyed by risk icon id, which is the id the site-risk lookups query by.
            // Each image blob is decoded, resized with a target of 200 and re-encoded into
            // DroidResizedImageData, and the original image data is kept.
            Risks messageContainer = (Risks)result;

            long _id = session.getRisksDao().insertOrReplace(messageContainer);

            for(Risk risk : messageContainer.getRiskIcons()) {
                risk.setRiskListTableId(_id);
                risk.setId(risk.getRiskIconId());

                // resize the risk bitmap into droid risk data!

                int resizeTarget = 200;
                byte[] resizedImageData = null;
                Bitmap blobBitmap = ImageUtils.blobToBitmap(risk.getImageData());
                Bitmap resizedBitmap = ImageUtils.resizeBitmap(blobBitmap, resizeTarget, null);

                resizedImageData = ImageUtils.bitmapToBlob(resizedBitmap);

                risk.setDroidResizedImageData(resizedImageData);
                session.insertOrReplace(risk);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.RISKS_CHANGED.ordinal()
            };
        }

        else if (result instanceof RiskyAddresses) {
            // Rows are keyed by assessment id. They are the address-to-icon links that the
            // site-risk lookups walk.
            RiskyAddresses messageContainer = (RiskyAddresses)result;

            long _id = session.getRiskyAddressesDao().insertOrReplace(messageContainer);

            for(RiskyAddress riskyAddress : messageContainer.getAddressRiskAssessments()) {
                riskyAddress.setRiskyAddressListTableId(_id);
                riskyAddress.setId(riskyAddress.getAddressRiskAssessmentId());
                session.insertOrReplace(riskyAddress);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.RISKS_CHANGED.ordinal()
            };

        }

        else if (result instanceof WeighsoftDeviceInitFinished) {
            // Stores the finished marker. DEVICE_INIT_FINISHED is returned only once
            // areBothDeviceInitMessagesJournaled reports true.
            WeighsoftDeviceInitFinished weighsoftDeviceInitFinishedMessage = (WeighsoftDeviceInitFinished)result;

            // Record the fact that the device init finished message has been received.

            session.getWeighsoftDeviceInitFinishedDao().insertOrReplace(weighsoftDeviceInitFinishedMessage);

            session.clear();

            if (areBothDeviceInitMessagesJournaled()) {
                return new int[] {
                        FleetEyeAndTradeWasteEvent.EventCodes.DEVICE_INIT_FINISHED.ordinal()
                };
            }

            return new int[] {};

        }

        else if (result instanceof DeviceInitFinished) {
            // Stores its own finished marker and applies the same check before returning
            // DEVICE_INIT_FINISHED.
            DeviceInitFinished deviceInitFinishedMessage = (DeviceInitFinished)result;
            // Record the fact that the device init finished message has been received.
            session.getDeviceInitFinishedDao().insertOrReplace(deviceInitFinishedMessage);
            session.clear();

            if (areBothDeviceInitMessagesJournaled()) {
                return new int[] {
                        FleetEyeAndTradeWasteEvent.EventCodes.DEVICE_INIT_FINISHED.ordinal()
                };
            }

            return new int[] {};

        }

        // Custom handlers for tradewaste messages...

        else if (result instanceof TradeRoundList) {
            // The loop variable holds TradeRoundData rows. Each is keyed by its round id, and
            // findRoundById's join depends on that key.
            TradeRoundList messageContainer = (TradeRoundList)result;

            long _id = session.getTradeRoundListDao().insertOrReplace(messageContainer);

            for(TradeRoundData outlet : messageContainer.getRounds()){
                outlet.setRoundListTableId(_id);
                outlet.setId(outlet.getRoundId());
                session.insertOrReplace(outlet);

            }

            session.clear();

            return new int[] {
                    FleetEyeAndTradeWasteEvent.EventCodes.ROUND_LIST_UPDATED.ordinal()
            };
        }

        else if (result instanceof TradeRound) {
            // The round is stored first, then the round info row, whose id links the notes and
            // jobs. Each job's own row id links its collections. Because jobs, notes and
            // collections all take their server ids, resending a round replaces its rows in place.
            TradeRound messageContainer = (TradeRound)result;

            messageContainer.setRound(messageContainer.round); // this sets and corresponds the round id and ensures the correct id column name in the table are used for the relationship.

            session.insertOrReplace(messageContainer.round);

            long _id = session.getTradeRoundDao().insertOrReplace(messageContainer);

            for(TradeRoundNote roundNote : messageContainer.getNotes()){
                roundNote.setRoundInfoTableId(_id);
                roundNote.setId(roundNote.getRoundNoteId());
                session.insertOrReplace(roundNote);

            }

            for(JobData job : messageContainer.getJobs()){
                job.setRoundInfoTableId(_id);
                job.setId(job.getJobId());
                long _id2 = session.insertOrReplace(job);

                for(CollectionData collection : job.getCollections()){
                    collection.setJobTableId(_id2);
                    collection.setId(collection.getCollectionId());
                    session.insertOrReplace(collection);
                }
            }

            session.clear();

            return new int[] {FleetEyeAndTradeWasteEvent.EventCodes.ROUND_UPDATED.ordinal()};
        }

        else if (result instanceof TradeAddressOnStop) {
            // Stores the container, then sets the site-address on-stop flag on every job with that
            // address. When no job matches, findJobByAddressId queues a report and throws; the
            // exception is swallowed here, job stays null, a warning is logged and no event is
            // returned.
            TradeAddressOnStop messageContainer = (TradeAddressOnStop)result;
            long _id = session.getTradeAddressOnStopDao().insertOrReplace(messageContainer);

            List<JobData> jobs;
            JobData job = null;
            String siteId = "";

            try {
                siteId = String.valueOf(messageContainer.getAddressId());
                job = findJobByAddressId(messageContainer.getAddressId());

                jobs = session
                        .getJobDataDao()
                        .queryBuilder()
                        .where(JobDataDao.Properties.SiteAddressId.eq(siteId))
                        .list();

                for(JobData jobData : jobs) {
                    jobData.setSiteAddressOnStop(messageContainer.getOnStop());
                    jobData.update();
                }

            } catch (ReportableException rex) {
            }

            if (job == null) {
                Log.w(TAG, "The prescribed trade waste job for which to amend \"onStop for address\" (" + siteId + ") could not be found!");
                return new int[] {};
            } else {
                session.clear();
                return new int[] {FleetEyeAndTradeWasteEvent.EventCodes.ADDRESS_ON_STOP_CHANGED.ordinal()};
            }
        }

        else if (result instanceof TradeAccountOnStop) {
            // Account counterpart of the address handler. It flips AccountOnStop on every job for
            // the account, and a missing job is handled the same way.
            TradeAccountOnStop messageContainer = (TradeAccountOnStop)result;
            long _id = session.getTradeAccountOnStopDao().insertOrReplace(messageContainer);

            List<JobData> jobs;
            JobData job = null;
            String siteId = "";

            try {
                siteId = String.valueOf(messageContainer.getAccountId());
                job = findJobByAccountId(messageContainer.getAccountId());

                jobs = session
                        .getJobDataDao()
                        .queryBuilder()
                        .where(JobDataDao.Properties.AccountId.eq(siteId))
                        .list();

                for(JobData jobData : jobs) {
                    jobData.setAccountOnStop(messageContainer.getOnStop());
                    jobData.update();
                }

            } catch (ReportableException rex) {
            }

            if (job == null) {
                Log.w(TAG, "The prescribed trade waste job for which to amend \"onStop for account\" (" + siteId + ") could not be found!");
                return new int[] {};
            } else {
                session.clear();
                return new int[] {FleetEyeAndTradeWasteEvent.EventCodes.ACCOUNT_ON_STOP_CHANGED.ordinal()};
            }
        }

        else if (result instanceof TradeJobUpdated) {
            // Replaces a single job, keyed by its job id, together with its collections, which are
            // linked by the job's returned row id.
            TradeJobUpdated messageContainer = (TradeJobUpdated)result;

            messageContainer.job.setId(messageContainer.job.getJobId());
            long _id2 = session.insertOrReplace(messageContainer.job);

            for(CollectionData collection : messageContainer.job.getCollections()){
                collection.setJobTableId(_id2);
                collection.setId(collection.getCollectionId());
                session.insertOrReplace(collection);

            }

            session.clear();
            return new int[] {FleetEyeAndTradeWasteEvent.EventCodes.JOB_UPDATED.ordinal()};
        }

        else if(result instanceof ChangeRoundOrder) {
            // The job ids arrive separated by '|'. Empty segments are skipped, and each job found
            // gets the next order number from 0. For example, "12|99|15" with 99 unknown gives 12
            // order 0 and 15 order 1, because unknown ids do not use up a number. Jobs not listed
            // keep their old order. A segment that is not a number makes parseLong throw.
            ChangeRoundOrder messageContainer = (ChangeRoundOrder)result;
            long _id = session.getChangeRoundOrderDao().insertOrReplace(messageContainer);

            DaoSession session2 = (DaoSession)openWritableDatabase();
            long order = 0;

            for (String jobId : messageContainer.getJobIds().split("\\|")) {
                if (jobId.equals("")) {
                    continue;
                }

                List<JobData> jobImportList = session2.getJobDataDao().queryBuilder().where(JobDataDao.Properties.JobId.eq(Long.parseLong(jobId))).limit(1).list();

                if (jobImportList == null)
                    continue;

                if (jobImportList.size() < 1) {
                    continue; // the jobs that we don't have will not be added or reordered as instructed.
                } else {
                    JobData jobImport = jobImportList.get(0);

                    // Now we have found the JobData, we can update the order.

                    jobImport.setOrder(order++);
                    session.insertOrReplace(jobImportList.get(0));
                }
            }

            session.clear();

            return new int[] {FleetEyeAndTradeWasteEvent.EventCodes.ROUND_ORDER_MODIFIED.ordinal()};
        }

        return null;
    }

    /**
     * A runtime exception that can also become an ErrorReport. Being an inner class, it uses this
     * manager's deviceId, softwareVersion, database and outbound queue. Constructing it reports
     * nothing, so callers call sendReport before throwing.
     */
    protected class ReportableException extends RuntimeException {
        private boolean includeStack = true;
        public ReportableException(String detailMessage) {
            super(detailMessage);
        }

        public ReportableException(String detailMessage, boolean includeStack) {
            super(detailMessage);
            this.includeStack = includeStack;
        }

        /**
         * Copies the cause's stack trace onto this exception, so the report shows where the cause
         * was thrown. The cause itself is not chained.
         */
        public ReportableException(String detailMessage, boolean includeStack, Exception e) {
            super(detailMessage);
            this.includeStack = includeStack;
            this.setStackTrace(e.getStackTrace());
        }

        /**
         * Builds an ErrorReport with severity 1 and the application type as product name. When
         * includeStack is set, the frames are joined with newlines: three frames a, b and c give
         * "a\nb\nc", an empty trace gives "[]" and a null trace gives "null".
         */
        public void sendReport() {
            ErrorReport errorReport = new ErrorReport();
            errorReport.setDeviceId(deviceId);
            errorReport.setTimestamp(DateTime.now().toDate());
            errorReport.setExceptionMessage(this.getMessage());

            errorReport.setSeverityLevel(1);
            errorReport.setProductName(APPLICATION_TYPE_NAME);

            if (includeStack) {
                StackTraceElement[] stackTrace = this.getStackTrace();

                String stackTraceString;
                if (stackTrace == null) {
                    stackTraceString = "null";
                } else {
                    int iMax = stackTrace.length - 1;
                    if (iMax == -1) {
                        stackTraceString = "[]";
                    } else {
                        // length * 7 is only an initial capacity hint, and the builder grows as
                        // needed.
                        StringBuilder b = new StringBuilder(stackTrace.length * 7);
                        b.append(stackTrace[0]);
                        for (int i = 1; i < stackTrace.length; i++) {
                            b.append("\n");
                            b.append(stackTrace[i]);
                        }
                        stackTraceString = b.toString();
                    }
                }

                errorReport.setExceptionStackTrace(stackTraceString);
            } else {
                errorReport.setExceptionStackTrace("Stack-trace not applicable.");
            }

            errorReport.setSoftwareVersion(softwareVersion);

            // The report is stored and queued, but no transaction is triggered here, so it is sent
            // with whatever transaction runs next.
            DaoSession daoSession = (DaoSession)openWritableDatabase();

            daoSession.getErrorReportDao().insertOrReplace(errorReport);

            outboundMessageQueue.enqueue(errorReport);

            daoSession.clear();
        }
    }

}
