package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

/**
 * Outbound message entity holding a device id and guid. Its delete, update and refresh go through
 * DeletePhotoDao.
 */
public class DeletePhoto implements OutboundProtocol {

    private Long id;
    private String deviceId;
    private String guid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DeletePhotoDao myDao;

    public DeletePhoto() {
    }

    public DeletePhoto(Long id) {
        this.id = id;
    }

    public DeletePhoto(Long id, String deviceId, String guid) {
        this.id = id;
        this.deviceId = deviceId;
        this.guid = guid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getDeletePhotoDao() : null;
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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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
        // Fails with DaoException rather than a NullPointerException on myDao when no session is
        // set. Because both session fields are transient, this also happens after Java
        // deserialization.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Fixed alias, independent of the class and package name, so renaming the class does not
        // change it.
        return "Weighsoft_Mobile_DeletePhoto";
    }
}
