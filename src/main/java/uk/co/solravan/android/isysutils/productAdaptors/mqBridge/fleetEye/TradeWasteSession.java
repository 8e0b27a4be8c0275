/*
 * Keeps the logged-on driver, vehicle and current and previous round ids in memory, and persists
 * them to two tables. One TradeWasteSavedData row with pk 1 holds the current and last driver and
 * vehicle names plus a round id, and one TradeWasteUser row per vehicle id holds that vehicle's
 * round pair. restore rebuilds a session from the pk-1 row by matching the driver by name and the
 * vehicle by registration, then loading that vehicle's rounds. The apply and set methods change
 * only memory, and nothing reaches the database until save or erase. Every method casts the passed
 * session to DaoSession.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;

public class TradeWasteSession {

    private Long currentRound;
    private Long previousRound;
    private Driver driver;
    private Vehicle vehicle;

    /**
     * Private, so instances come only from restore.
     */
    private TradeWasteSession(){
    }

    /**
     * Returns either an empty session or one with both driver and vehicle set plus any stored
     * rounds; it never returns a session with only one of the two.
     */
    static TradeWasteSession restore(AbstractDaoSession session) {
        List<TradeWasteSavedData> list = ((DaoSession) session).getTradeWasteSavedDataDao().queryBuilder()
                .where(TradeWasteSavedDataDao.Properties.Pk.eq(1)).limit(1).list();

        TradeWasteSession weighsoftSession = new TradeWasteSession();

        // With no saved row, the empty session is returned.
        if (list.size() < 1) {
            TradeWasteSavedData savedData = new TradeWasteSavedData();
            savedData.setPk(Integer.valueOf(1).shortValue());
        } else {
            TradeWasteSavedData savedData = list.get(0);
            String vehicleRegistration = savedData.getVehicleName();
            String driverName = savedData.getDriverName();
            // erase nulls both names, so after a logout restore yields an empty session.
            if ((driverName == null) || (vehicleRegistration == null)) {
                return weighsoftSession;
            }
            List<Driver> matchingDrivers = ((DaoSession) session).getDriverDao().queryBuilder()
                    .where(DriverDao.Properties.Name.eq(driverName)).limit(1).list();

            List<Vehicle> matchingVehicles = ((DaoSession) session).getVehicleDao().queryBuilder()
                    .where(VehicleDao.Properties.Registration.eq(vehicleRegistration)).limit(1).list();

            // limit(1) caps each list at one entry, so this test fails when either the driver name
            // or the registration has no match.
            if ((matchingDrivers.size() != 1) || (matchingVehicles.size() != 1)) {
                return weighsoftSession;
            }

            weighsoftSession.driver = matchingDrivers.get(0);
            weighsoftSession.vehicle = matchingVehicles.get(0);

            // Must run after vehicle is assigned, because the lookup uses vehicle.getVehicleId().
            weighsoftSession.restoreJobsForVehicle(session);
        }
        return weighsoftSession;
    }

    /**
     * Requires a non-null vehicle; when no TradeWasteUser row exists for it, both round ids keep
     * their earlier values.
     */
    private void restoreJobsForVehicle(AbstractDaoSession session){
        List<TradeWasteUser> userList = ((DaoSession) session).getTradeWasteUserDao().queryBuilder()
                .where(TradeWasteUserDao.Properties.VehicleId.eq(vehicle.getVehicleId())).limit(1).list();
        if(userList.size() > 0){
            previousRound = userList.get(0).getPreviousRound();
            currentRound = userList.get(0).getCurrentRound();
        }
    }


    public Long getCurrentRoundId() {
        return currentRound;
    }

    public Long getPreviousRoundId() {
        return previousRound;
    }

    public Driver getDriver() {
        return driver;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Changes memory only; call save to persist the driver.
     */
    TradeWasteSession applyDriver(Driver _driver) {
        driver = _driver;

        return this;
    }

    /**
     * Unlike applyRound, sets the current round without moving the old one into previousRound.
     */
    void setCurrentRound(TradeRoundData round) {
        if (round == null) {
            currentRound = null;
        } else {
            currentRound = round.getRoundId();
        }
    }

    void setPreviousRound(TradeRoundData round){
        if (round == null) {
            previousRound = null;
        } else {
            previousRound = round.getRoundId();
        }
    }


    TradeWasteSession applyRound(TradeRound round) {
        // True only when the round actually changes, so repeating the same round does not
        // overwrite previousRound. Example: with current 5, a round with id 7 gives previous 5 and
        // current 7; applying 7 again leaves both; applying null then gives previous 7 and current
        // null.
        if (round == null ? currentRound != null : !round.getRoundId().equals(currentRound)) {
            previousRound = currentRound;
            if (round == null) {
                currentRound = null;
            } else {
                currentRound = round.getRoundId();
            }
        }

        return this;
    }

    /**
     * Passing null clears the vehicle but keeps the round ids; a vehicle with no stored rounds
     * also keeps the ids already held.
     */
    TradeWasteSession applyVehicle(AbstractDaoSession session, Vehicle _vehicle) {

        vehicle = _vehicle;

        if (vehicle != null) {
            restoreJobsForVehicle(session);
        }

        return this;
    }


    /**
     * Requires both vehicle and driver to be set, since their registration and name are read here.
     */
    void save(AbstractDaoSession session) {
        List<TradeWasteSavedData> list = ((DaoSession) session).getTradeWasteSavedDataDao().queryBuilder().where(TradeWasteSavedDataDao.Properties.Pk.eq(1)).limit(1).list();
        TradeWasteSavedData savedData;
        if (list.size() < 1) {
            savedData = new TradeWasteSavedData();
            savedData.setPk(Integer.valueOf(1).shortValue());
        } else {
            savedData = list.get(0);
        }
        // Each name goes into both the current and the previous field, so the getLastLoggedOn
        // methods see this login at once and it survives a later erase.
        savedData.setVehicleName(vehicle.getRegistration());
        savedData.setPreviousVehicleName(vehicle.getRegistration());
        savedData.setDriverName(driver.getName());
        savedData.setPreviousDriverName(driver.getName());

        // Stores currentRound, not previousRound, so getLastLoggedOnRoundId returns the round in
        // use when save ran.
        savedData.setPreviousRoundId(currentRound);

        List<TradeWasteUser> jobConnectionList = ((DaoSession) session).getTradeWasteUserDao().queryBuilder()
                .where(TradeWasteUserDao.Properties.VehicleId.eq(vehicle.getVehicleId())).limit(1).list();

        TradeWasteUser connection;
        // Reuses this vehicle's row when one exists; otherwise a new row is keyed by the vehicle
        // id, and the UNIQUE VEHICLE_ID column makes insertOrReplace replace any row for the same
        // vehicle.
        if(jobConnectionList.size()>0){
            connection = jobConnectionList.get(0);
        } else{
            connection = new TradeWasteUser();
            connection.setVehicleId(vehicle.getVehicleId());
        }


        connection.setCurrentRound(currentRound);
        connection.setPreviousRound(previousRound);

        ((DaoSession) session).getTradeWasteUserDao().insertOrReplace(connection);

        ((DaoSession) session).getTradeWasteSavedDataDao().insertOrReplace(savedData);
    }


    /**
     * Returns null when no pk-1 row exists; otherwise returns the previous vehicle name, which
     * erase keeps.
     */
    static String getLastLoggedOnVehicleRegistration(AbstractDaoSession session) {
        List<TradeWasteSavedData> list = ((DaoSession) session).getTradeWasteSavedDataDao().queryBuilder().where(TradeWasteSavedDataDao.Properties.Pk.eq(1)).limit(1).list();
        if (list.size() < 1) {
            return null;
        }
        TradeWasteSavedData savedData = list.get(0);

        return savedData.getPreviousVehicleName();
    }

    static String getLastLoggedOnDriverName(AbstractDaoSession session) {
        List<TradeWasteSavedData> list = ((DaoSession) session).getTradeWasteSavedDataDao().queryBuilder().where(TradeWasteSavedDataDao.Properties.Pk.eq(1)).limit(1).list();
        if (list.size() < 1) {
            return null;
        }
        TradeWasteSavedData savedData = list.get(0);

        return savedData.getPreviousDriverName();
    }

    /**
     * Returns the round id written by the last save, or null if no row exists; erase leaves it
     * unchanged.
     */
    static Long getLastLoggedOnRoundId(AbstractDaoSession session) {
        List<TradeWasteSavedData> list = ((DaoSession) session).getTradeWasteSavedDataDao().queryBuilder()
                .where(TradeWasteSavedDataDao.Properties.Pk.eq(1)).limit(1).list();
        if (list.size() < 1) {
            return null;
        }
        TradeWasteSavedData savedData = list.get(0);

        return savedData.getPreviousRoundId();
    }

    /**
     * Clears the current login: the pk-1 row keeps the names as previous values but loses the
     * current ones, and the in-memory driver and vehicle are dropped, while round ids and
     * TradeWasteUser rows stay as they are.
     */
    void erase(AbstractDaoSession session){
        List<TradeWasteSavedData> list = ((DaoSession) session).getTradeWasteSavedDataDao().queryBuilder()
                .where(TradeWasteSavedDataDao.Properties.Pk.eq(1)).limit(1).list();
        TradeWasteSavedData savedData;
        if (list.size() < 1) {
            savedData = new TradeWasteSavedData();
            savedData.setPk(Integer.valueOf(1).shortValue());
        } else {
            savedData = list.get(0);
        }

        // The copies must happen before the current fields are nulled below, or the previous names
        // would be lost.
        savedData.setPreviousDriverName(savedData.getDriverName());
        savedData.setPreviousVehicleName(savedData.getVehicleName());

        savedData.setDriverName(null);
        savedData.setVehicleName(null);

        driver = null;
        vehicle = null;
        ((DaoSession) session).getTradeWasteSavedDataDao().insertOrReplace(savedData);
    }
}
