package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

/**
 * Outbound entity. outboundNotificationId is the key of a DriverNotification, which getMessage
 * loads on demand.
 */
public class DriverNotifyBase implements OutboundProtocol {
    private Long id;

    private String deviceId;

    private DriverNotification Message;

    private Long outboundNotificationId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DriverNotifyBaseDao myDao;

    /**
     * Holds the key the cached Message was loaded for. It is compared against
     * outboundNotificationId to detect a changed key.
     */
    private transient Long Message__resolvedKey;

    public DriverNotifyBase(Long id, String deviceId, Long outboundNotificationId) {
        this.id = id;
        this.deviceId = deviceId;
        this.outboundNotificationId = outboundNotificationId;
    }

    public DriverNotifyBase(Long id) {
        this.id = id;
    }

    public DriverNotifyBase() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDriverNotifyBaseDao() : null;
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

    public Long getOutboundNotificationId() {
        return outboundNotificationId;
    }

    public void setOutboundNotificationId(Long outboundNotificationId) {
        this.outboundNotificationId = outboundNotificationId;
    }

    /** To-one relationship, resolved on first access. */
    public DriverNotification getMessage() {
        // The entity reloads whenever the key differs from the cached one, so changing
        // outboundNotificationId alone invalidates the cache. A null cached key never counts as
        // cached.
        Long __key = this.outboundNotificationId;
        if (Message__resolvedKey == null
                || !Message__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DriverNotificationDao targetDao = daoSession.getDriverNotificationDao();
            DriverNotification MessageNew = targetDao.load(__key);
            // The load runs outside the lock. Only the paired assignment is synchronized, so
            // Message and its key are always set together.
            synchronized (this) {
                Message = MessageNew;
                Message__resolvedKey = __key;
            }
        }
        return Message;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setMessage(DriverNotification Message) {
        synchronized (this) {
            this.Message = Message;
            // Keeps the key and the cache in step. A Message that has no id yet sets the key to
            // null.
            outboundNotificationId = Message == null ? null : Message.getId();
            Message__resolvedKey = outboundNotificationId;
        }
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
        return "FleetEye_SendMessage";
    }
}
