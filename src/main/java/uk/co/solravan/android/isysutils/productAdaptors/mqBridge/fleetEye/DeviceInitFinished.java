package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Inbound message entity with no payload beyond its row key.
 */
public class DeviceInitFinished implements InboundProtocol {

    private Long id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DeviceInitFinishedDao myDao;

    public DeviceInitFinished() {
    }

    public DeviceInitFinished(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, making delete, update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getDeviceInitFinishedDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    @Override
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Guards every DAO call. The session fields are transient, so a deserialized instance
        // stays detached until the session is set again.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Fixed alias string, not derived from the class or package name.
        return "WeighsoftLive_Server_DeviceInitFinished";
    }

}
