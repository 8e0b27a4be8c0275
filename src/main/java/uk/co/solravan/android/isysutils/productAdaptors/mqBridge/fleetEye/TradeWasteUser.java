package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

/**
 * Round state for one vehicle. VEHICLE_ID is UNIQUE, so there is at most one row per vehicle.
 */
public class TradeWasteUser {

    /**
     * Every field may be null, and a null is stored as NULL.
     */
    private Long vehicleId;

    private Long currentRound;

    private Long previousRound;

/** Used to resolve relations */
private transient DaoSession daoSession;

/** Used for active entity operations. */
private transient TradeWasteUserDao myDao;

public TradeWasteUser(Long vehicleId, Long currentRound, Long previousRound) {
    this.vehicleId = vehicleId;
    this.currentRound = currentRound;
    this.previousRound = previousRound;
}

public TradeWasteUser() {
}

/** called by internal mechanisms, do not call yourself. */
public void __setDaoSession(DaoSession daoSession) {
    // Passing null detaches the entity. delete, update and refresh then throw DaoException.
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getTradeWasteUserDao() : null;
}

public Long getVehicleId() {
    return this.vehicleId;
}

public void setVehicleId(Long vehicleId) {
    this.vehicleId = vehicleId;
}

public Long getCurrentRound() {
    return this.currentRound;
}

public void setCurrentRound(Long currentRound) {
    this.currentRound = currentRound;
}

public Long getPreviousRound() {
    return this.previousRound;
}

public void setPreviousRound(Long previousRound) {
    this.previousRound = previousRound;
}

/**
 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
 * Entity must attached to an entity context.
 */
public void delete() {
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
 * myDao is set only through __setDaoSession. A newly constructed entity stays detached until the
 * DAO attaches it.
 */
private void __throwIfDetached() {
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
}

}
