package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Holds the logged-on driver and vehicle and the current and previous skip ticket (by skip job
 * id). They are persisted in the PK 1 row of SavedData (names) and in a User row per vehicle
 * (ticket ids), the Weighsoft counterpart of TradeWasteSession.
 */
public class WeighsoftSession {

    private Long currentSkipTicket;
    private Long previousSkipTicket;
    private Driver driver;
    private Vehicle vehicle;

    private WeighsoftSession() {
    }

    /**
     * Rebuilds from the stored row. It returns a session with every field null when there is no
     * row, a stored name is null (logged off), or a name has no match.
     */
    static WeighsoftSession restore(AbstractDaoSession session) {
        WeighsoftSession weighsoftSession = new WeighsoftSession();

        SavedData savedData = findSavedData(session);
        if (savedData == null) {
            return weighsoftSession;
        }
        String vehicleRegistration = savedData.getVehicleName();
        String driverName = savedData.getDriverName();
        if ((driverName == null) || (vehicleRegistration == null)) {
            return weighsoftSession;
        }
        List<Driver> matchingDrivers = ((DaoSession) session).getDriverDao().queryBuilder()
                .where(DriverDao.Properties.Name.eq(driverName)).limit(1).list();

        List<Vehicle> matchingVehicles = ((DaoSession) session).getVehicleDao().queryBuilder()
                .where(VehicleDao.Properties.Registration.eq(vehicleRegistration)).limit(1).list();

        if ((matchingDrivers.size() != 1) || (matchingVehicles.size() != 1)) {
            return weighsoftSession;
        }

        weighsoftSession.driver = matchingDrivers.get(0);
        weighsoftSession.vehicle = matchingVehicles.get(0);
        weighsoftSession.restoreSkipTicketsForVehicle(session);

        return weighsoftSession;
    }

    private static SavedData findSavedData(AbstractDaoSession session) {
        List<SavedData> list = ((DaoSession) session).getSavedDataDao().queryBuilder()
                .where(SavedDataDao.Properties.Pk.eq(1)).limit(1).list();
        return list.size() < 1 ? null : list.get(0);
    }

    private static User findUser(AbstractDaoSession session, Vehicle vehicle) {
        List<User> list = ((DaoSession) session).getUserDao().queryBuilder()
                .where(UserDao.Properties.VehicleId.eq(vehicle.getVehicleId())).limit(1).list();
        return list.size() < 1 ? null : list.get(0);
    }

    /**
     * The ticket ids belong to the vehicle: a vehicle without a User row has none.
     */
    private void restoreSkipTicketsForVehicle(AbstractDaoSession session) {
        User user = findUser(session, vehicle);
        if (user == null) {
            currentSkipTicket = null;
            previousSkipTicket = null;
        } else {
            currentSkipTicket = user.getCurrentSkipTicket();
            previousSkipTicket = user.getPreviousSkipTicket();
        }
    }

    public Long getCurrentSkipTicketId() {
        return currentSkipTicket;
    }

    public Long getPreviousSkipTicketId() {
        return previousSkipTicket;
    }

    public Driver getDriver() {
        return driver;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    WeighsoftSession applyDriver(Driver _driver) {
        driver = _driver;

        return this;
    }

    /**
     * A null vehicle clears it but keeps the ticket ids and skips the lookup.
     */
    WeighsoftSession applyVehicle(AbstractDaoSession session, Vehicle _vehicle) {
        vehicle = _vehicle;

        if (vehicle != null) {
            restoreSkipTicketsForVehicle(session);
        }

        return this;
    }

    /**
     * A different ticket shifts current into previous. With current 5: applying 7 gives previous 5
     * and current 7. Applying 7 again changes nothing. Applying null gives previous 5 and current
     * null.
     */
    WeighsoftSession applySkipTicket(SkipTicket skipTicket) {
        if (skipTicket == null ? currentSkipTicket != null : !skipTicket.getSkipJobId().equals(currentSkipTicket)) {
            previousSkipTicket = currentSkipTicket;
            currentSkipTicket = skipTicket == null ? null : skipTicket.getSkipJobId();
        }

        return this;
    }

    void setCurrentSkipTicket(SkipTicket skipTicket) {
        currentSkipTicket = skipTicket == null ? null : skipTicket.getSkipJobId();
    }

    void setPreviousSkipTicket(SkipTicket skipTicket) {
        previousSkipTicket = skipTicket == null ? null : skipTicket.getSkipJobId();
    }

    /**
     * Dereferences vehicle and driver without checks, so both must be set. Name and previous name
     * get the same value, so the last-logged-on getters report this login.
     */
    void save(AbstractDaoSession session) {
        SavedData savedData = findSavedData(session);
        if (savedData == null) {
            savedData = new SavedData();
            savedData.setPk(Integer.valueOf(1).shortValue());
        }
        savedData.setVehicleName(vehicle.getRegistration());
        savedData.setPreviousVehicleName(vehicle.getRegistration());
        savedData.setDriverName(driver.getName());
        savedData.setPreviousDriverName(driver.getName());

        User user = findUser(session, vehicle);
        if (user == null) {
            user = new User();
            user.setVehicleId(vehicle.getVehicleId());
        }
        user.setCurrentSkipTicket(currentSkipTicket);
        user.setPreviousSkipTicket(previousSkipTicket);

        // The UNIQUE columns (USER.VEHICLE_ID, SAVED_DATA.PK) make insertOrReplace keep one row
        // per vehicle and one saved-data row.
        ((DaoSession) session).getUserDao().insertOrReplace(user);

        ((DaoSession) session).getSavedDataDao().insertOrReplace(savedData);
    }

    /**
     * Reads the previous-name column, which erase does not clear.
     */
    static String getLastLoggedOnVehicleRegistration(AbstractDaoSession session) {
        SavedData savedData = findSavedData(session);
        return savedData == null ? null : savedData.getPreviousVehicleName();
    }

    static String getLastLoggedOnDriverName(AbstractDaoSession session) {
        SavedData savedData = findSavedData(session);
        return savedData == null ? null : savedData.getPreviousDriverName();
    }

    /**
     * Clears only the current driver and vehicle (logs off). The ticket ids and the User row are
     * kept.
     */
    void erase(AbstractDaoSession session) {
        SavedData savedData = findSavedData(session);
        if (savedData == null) {
            savedData = new SavedData();
            savedData.setPk(Integer.valueOf(1).shortValue());
        }

        // Must run before the names are nulled, or null would be copied into the previous columns.
        savedData.setPreviousDriverName(savedData.getDriverName());
        savedData.setPreviousVehicleName(savedData.getVehicleName());

        savedData.setDriverName(null);
        savedData.setVehicleName(null);

        driver = null;
        vehicle = null;
        ((DaoSession) session).getSavedDataDao().insertOrReplace(savedData);
    }
}
