/*
 * Holds one driver record as a greenDAO entity that also implements SQLListObject, reports the
 * serialisation alias "DriverData", and sorts by name. Values come in through the full constructor
 * or the setters. __setDaoSession caches the matching DriverDao, and only after that do delete,
 * update and refresh work, each handing this object to that DAO and otherwise throwing
 * DaoException.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class Driver implements Comparable<Driver>, SQLListObject, SerializationAliasable {

    /**
     * Id is what getId returns and is separate from driverId. The one-argument constructor sets
     * only driverId, so Id stays null there.
     */
    private Long Id;
    private Long driverId;
    private String guid;
    private String code;
    private String name;
    private String pin;
    /**
     * Boxed, so it may be null; isDeleted treats null as false.
     */
    private Boolean deleted;
    private Long driversTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DriverDao myDao;

    public Driver() {
    }

    public Driver(Long driverId) {
        this.driverId = driverId;
    }

    public Driver(Long Id, Long driverId, String guid, String code, String name, String pin, Boolean deleted, Long driversTableId) {
        this.Id = Id;
        this.driverId = driverId;
        this.guid = guid;
        this.code = code;
        this.name = name;
        this.pin = pin;
        this.deleted = deleted;
        this.driversTableId = driversTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, so later delete, update and refresh calls throw instead of
        // reaching the database.
        myDao = daoSession != null ? daoSession.getDriverDao() : null;
    }

    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getDriversTableId() {
        return driversTableId;
    }

    public void setDriversTableId(Long driversTableId) {
        this.driversTableId = driversTableId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        // Checking attachment first makes a detached object fail with DaoException rather than a
        // NullPointerException on myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "DriverData";
    }

    @Override
    public int compareTo(Driver another) {
        // Puts named drivers first. If this name is null or empty the result is 1. If only the
        // other name is null the result is -1. Otherwise String.compareTo decides, e.g. "Ann"
        // against "Bob" is negative, so Ann sorts first. Two unnamed drivers each report 1 against
        // the other.
        if (name != null && !name.isEmpty()) {
            return another.getName() == null ? -1 : name.compareTo(another.getName());
        } else {
            return 1;
        }

    }

    public boolean isDeleted() {
        // Boolean.TRUE.equals maps a null deleted to false without unboxing, so it cannot throw.
        return Boolean.TRUE.equals(deleted);
    }
}
