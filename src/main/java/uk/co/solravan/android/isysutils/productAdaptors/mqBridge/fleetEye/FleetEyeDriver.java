package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity mapped to table "FLEET_EYE_DRIVER".
 */
public class FleetEyeDriver implements SerializationAliasable{

    private String driverName;
    /**
     * Nullable. The DAO stores null as NULL rather than false.
     */
    private Boolean deleted;
    /**
     * Primary key. It is null until insert, when the DAO writes the new row id back here.
     */
    private Long driverId;
    private Long driversTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FleetEyeDriverDao myDao;



    public FleetEyeDriver() {
    }

    public FleetEyeDriver(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * Argument order matches the column order FleetEyeDriverDao.readEntity passes in.
     */
    public FleetEyeDriver(String driverName, Boolean deleted, Long driverId, Long driversTableId) {
        this.driverName = driverName;
        this.deleted = deleted;
        this.driverId = driverId;
        this.driversTableId = driversTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. myDao becomes null, and delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFleetEyeDriverDao() : null;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getDriversTableId() {
        return driversTableId;
    }

    public void setDriversTableId(Long driversTableId) {
        this.driversTableId = driversTableId;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
        // Fixed alias, unaffected by renaming the class.
        return "Driver";
    }
}
