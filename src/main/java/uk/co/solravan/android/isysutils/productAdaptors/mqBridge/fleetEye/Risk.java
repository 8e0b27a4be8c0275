package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * One risk icon, child of {@link Risks}. Keyed by riskIconId; {@link #getId()} returns the separate Id column.
 */
@Entity(active = true)
public class Risk implements SQLListObject, SerializationAliasable {

    private Long Id;
    @Id
    private Long riskIconId;
    private Boolean deleted;
    private String name;
    private String description;
    private byte[] imageData;
    private byte[] droidResizedImageData;
    private Long riskListTableId;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient RiskDao myDao;

    @Generated
    public Risk() {
    }

    @Generated
    public Risk(Long Id, Long riskIconId, Boolean deleted, String name, String description, byte[] imageData, byte[] droidResizedImageData, Long riskListTableId) {
        this.Id = Id;
        this.riskIconId = riskIconId;
        this.deleted = deleted;
        this.name = name;
        this.description = description;
        this.imageData = imageData;
        this.droidResizedImageData = droidResizedImageData;
        this.riskListTableId = riskListTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRiskDao() : null;
    }

    @Override
    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getRiskIconId() {
        return this.riskIconId;
    }

    public void setRiskIconId(Long riskIconId) {
        this.riskIconId = riskIconId;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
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

    public byte[] getImageData() {
        return this.imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public byte[] getDroidResizedImageData() {
        return this.droidResizedImageData;
    }

    public void setDroidResizedImageData(byte[] droidResizedImageData) {
        this.droidResizedImageData = droidResizedImageData;
    }

    public Long getRiskListTableId() {
        return this.riskListTableId;
    }

    public void setRiskListTableId(Long riskListTableId) {
        this.riskListTableId = riskListTableId;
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
        return "RiskIconData";
    }
}
