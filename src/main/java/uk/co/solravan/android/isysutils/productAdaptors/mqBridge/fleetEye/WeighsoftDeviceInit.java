package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

/**
 * Outbound Weighsoft device initialisation, sent with {@link DeviceInit} when the device is provisioned.
 */
@Entity(active = true)
public class WeighsoftDeviceInit implements OutboundProtocol {

    @Id
    private Long id;
    private String deviceIdentifier;
    private String SIMNo;
    private String SWVersion;
    private String applicationType;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient WeighsoftDeviceInitDao myDao;

    @Generated
    public WeighsoftDeviceInit() {
    }

    @Generated
    public WeighsoftDeviceInit(Long id, String deviceIdentifier, String SIMNo, String SWVersion, String applicationType) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.SIMNo = SIMNo;
        this.SWVersion = SWVersion;
        this.applicationType = applicationType;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWeighsoftDeviceInitDao() : null;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getSIMNo() {
        return this.SIMNo;
    }

    public void setSIMNo(String SIMNo) {
        this.SIMNo = SIMNo;
    }

    public String getSWVersion() {
        return this.SWVersion;
    }

    public void setSWVersion(String SWVersion) {
        this.SWVersion = SWVersion;
    }

    public String getApplicationType() {
        return this.applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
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
        return "Weighsoft_Mobile_DeviceInit";
    }
}
