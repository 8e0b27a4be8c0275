/*
 * A greenDAO entity with a Short pk that records the current vehicle and driver names alongside
 * the previous vehicle name, driver name and round id. Once TradeWasteSavedDataDao attaches it
 * through __setDaoSession, delete, update and refresh forward to that DAO; if it is not attached,
 * each of them throws DaoException. Unlike the round entities, it implements no interface, so it
 * reports no Id or serialization alias.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

public class TradeWasteSavedData  {
    /**
     * A Short, so it can be null or any value from -32768 to 32767.
     */
    private Short pk;

    private String vehicleName;
    private String driverName;

    private String previousVehicleName;
    private String previousDriverName;

    /**
     * Held as an id only; nothing in this class loads the round it names.
     */
    private Long previousRoundId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeWasteSavedDataDao myDao;

    public TradeWasteSavedData() {
    }

    /**
     * Fills all six fields, with the previous values passed after the current ones.
     */
    public TradeWasteSavedData(Short pk, String vehicleName, String driverName, String previousVehicleName, String previousDriverName, Long previousRoundId) {
        this.pk = pk;
        this.vehicleName = vehicleName;
        this.driverName = driverName;
        this.previousVehicleName = previousVehicleName;
        this.previousDriverName = previousDriverName;
        this.previousRoundId = previousRoundId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the object.
        myDao = daoSession != null ? daoSession.getTradeWasteSavedDataDao() : null;
    }

    public Short getPk() {
        return pk;
    }

    public void setPk(Short pk) {
        this.pk = pk;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPreviousVehicleName() {
        return previousVehicleName;
    }

    public void setPreviousVehicleName(String previousVehicleName) {
        this.previousVehicleName = previousVehicleName;
    }

    public String getPreviousDriverName() {
        return previousDriverName;
    }

    public void setPreviousDriverName(String previousDriverName) {
        this.previousDriverName = previousDriverName;
    }

    public Long getPreviousRoundId() {
        return previousRoundId;
    }

    public void setPreviousRoundId(Long previousRoundId) {
        this.previousRoundId = previousRoundId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException first if the object was never attached.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao stays null until __setDaoSession is given a non-null session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
