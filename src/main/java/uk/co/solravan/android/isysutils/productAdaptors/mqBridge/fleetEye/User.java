package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for table USER holding a vehicle id and its current and previous skip ticket. It has no
 * primary key field, so UserDao reports no key for it.
 */
public class User {

    private Long vehicleId;
    private Long currentSkipTicket;
    private Long previousSkipTicket;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    public User(Long vehicleId, Long currentSkipTicket, Long previousSkipTicket) {
        this.vehicleId = vehicleId;
        this.currentSkipTicket = currentSkipTicket;
        this.previousSkipTicket = previousSkipTicket;
    }

    public User() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getCurrentSkipTicket() {
        return currentSkipTicket;
    }

    public void setCurrentSkipTicket(Long currentSkipTicket) {
        this.currentSkipTicket = currentSkipTicket;
    }

    public Long getPreviousSkipTicket() {
        return previousSkipTicket;
    }

    public void setPreviousSkipTicket(Long previousSkipTicket) {
        this.previousSkipTicket = previousSkipTicket;
    }

    /** Deletes this object from the database */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Updates this object in the database */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Loads the latest persisted value of this object from the database */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guards the active-entity methods. An entity made with new and never loaded or inserted
     * through the DAO has no myDao and fails here.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
