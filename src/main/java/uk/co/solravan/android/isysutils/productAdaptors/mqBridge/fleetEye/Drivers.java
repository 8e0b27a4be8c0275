package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/** FleetEye inbound driver list */
public class Drivers implements InboundProtocol {

    /**
     * Also passed as the parent key when the drivers list is queried.
     */
    private Long id;
    private List<Driver> drivers;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DriversDao myDao;

    public Drivers(Long id) {
        this.id = id;
    }

    public Drivers() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDriversDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Driver> getDrivers() {
        // A null list means not loaded yet. Loading requires an attached entity and throws
        // DaoException otherwise.
        if (drivers == null) {
            __throwIfDetached();
            DriverDao targetDao = daoSession.getDriverDao();
            List<Driver> driversNew = targetDao._queryDrivers_Drivers(id);
            synchronized (this) {
                // Checked again under the lock. If another thread stored a list first, that list
                // is kept and this result is dropped, so all callers share one instance.
                if (drivers == null) {
                    drivers = driversNew;
                }
            }
        }
        return drivers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDrivers() {
        // The next getDrivers call queries the database again, which needs the entity to still be
        // attached.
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
        return "Weighsoft_DriverList";
    }
}
