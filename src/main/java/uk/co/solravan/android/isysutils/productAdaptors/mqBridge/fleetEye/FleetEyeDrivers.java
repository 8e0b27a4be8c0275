package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Inbound entity holding the list of FleetEye drivers.
 */
public class FleetEyeDrivers implements InboundProtocol{
    /**
     * Drivers whose driversTableId equals this id make up the drivers list.
     */
    private Long id;

    /** to-many relationship, resolved on first access (and after reset) */
    private List<FleetEyeDriver> drivers;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FleetEyeDriversDao myDao;



    public FleetEyeDrivers() {
    }

    public FleetEyeDrivers(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFleetEyeDriversDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FleetEyeDriver> getDrivers() {
        // Only the first load requires an attached entity. Once cached, the list is returned even
        // after detaching.
        if (drivers == null) {
            __throwIfDetached();
            FleetEyeDriverDao targetDao = daoSession.getFleetEyeDriverDao();
            // The query runs outside the lock. If two threads race, both query, but only the first
            // result is kept, so all callers share one list.
            List<FleetEyeDriver> driversNew = targetDao._queryFleetEyeDrivers_Drivers(id);
            synchronized (this) {
                if(drivers == null) {
                    drivers = driversNew;
                }
            }
        }
        return drivers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDrivers() {
        // The next getDrivers call queries again and then needs an attached entity.
        drivers = null;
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
    @Override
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
        return "FleetEye_Drivers";
    }

}
