package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

/**
 * Outbound message entity that carries only a device id besides its row key.
 */
public class DeviceInit implements OutboundProtocol {

    private Long id;
    private String deviceId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DeviceInitDao myDao;

    public DeviceInit() {
    }

    public DeviceInit(Long id) {
        this.id = id;
    }

    public DeviceInit(Long id, String deviceId) {
        this.id = id;
        this.deviceId = deviceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao, so later delete, update or refresh calls throw DaoException.
        myDao = daoSession != null ? daoSession.getDeviceInitDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
        // Also reached after Java deserialization, because daoSession and myDao are transient and
        // are not restored.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Fixed alias. Its prefix differs from the other messages in this package, so it cannot be
        // derived from the package name.
        return "FleetEye_DeviceInit";
    }

    /**
     * Leaves id null; only deviceId is set.
     */
    public DeviceInit(String deviceId) {
        this.deviceId = deviceId;
    }
}
