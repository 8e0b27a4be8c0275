package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

/**
 * Outbound photograph, looked up on the server by lookupType and lookupId; also kept locally.
 */
@Entity(active = true)
public class SendPhoto implements OutboundProtocol {

    @Id
    private Long id;
    private String deviceId;
    private String guid;
    private String lookupType;
    private Long lookupId;
    private String name;
    private String description;
    private Date created;
    private byte[] photo;
    private String phantomCacheURI;
    private Boolean deletedOnHandheld = false;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient SendPhotoDao myDao;

    @Generated
    public SendPhoto() {
    }

    @Generated
    public SendPhoto(Long id, String deviceId, String guid, String lookupType, Long lookupId, String name, String description, Date created, byte[] photo, String phantomCacheURI, Boolean deletedOnHandheld) {
        this.id = id;
        this.deviceId = deviceId;
        this.guid = guid;
        this.lookupType = lookupType;
        this.lookupId = lookupId;
        this.name = name;
        this.description = description;
        this.created = created;
        this.photo = photo;
        this.phantomCacheURI = phantomCacheURI;
        this.deletedOnHandheld = deletedOnHandheld;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSendPhotoDao() : null;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLookupType() {
        return this.lookupType;
    }

    public void setLookupType(String lookupType) {
        this.lookupType = lookupType;
    }

    public Long getLookupId() {
        return this.lookupId;
    }

    public void setLookupId(Long lookupId) {
        this.lookupId = lookupId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreated() {
        return this.created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public byte[] getPhoto() {
        return this.photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public String getPhantomCacheURI() {
        return this.phantomCacheURI;
    }

    public void setPhantomCacheURI(String phantomCacheURI) {
        this.phantomCacheURI = phantomCacheURI;
    }

    public Boolean getDeletedOnHandheld() {
        return this.deletedOnHandheld;
    }

    public void setDeletedOnHandheld(Boolean deletedOnHandheld) {
        this.deletedOnHandheld = deletedOnHandheld;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    @Override
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "Weighsoft_Mobile_SendPhoto";
    }
}
