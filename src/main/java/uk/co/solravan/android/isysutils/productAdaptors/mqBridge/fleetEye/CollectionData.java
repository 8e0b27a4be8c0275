package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

@Entity
public class CollectionData implements SerializationAliasable {

    @Id
    private Long Id;

    @Property(nameInDb = "Id")
    private Long collectionId;

    private String collectionGuid;

    private Boolean deleted;

    private Long jobId;

    @Property(nameInDb = "JobData")
    private Long jobTableId;

    private Long siteAddressId;
    private Long productId;
    private Long wasteTypeId;
    private String eWCCode;
    private String eWCCodeDescription;
    private Boolean additionalLift;
    private Boolean certificateOfDestructionRequired;
    private boolean suspended;

    /* GreenDao Generated : */

    @Generated(hash = 416136121)
    private transient CollectionDataDao myDao;
    @Generated(hash = 1218312056)
    private transient DaoSession daoSession;

    @Keep
    public CollectionData() {
    }

    @Keep
    public CollectionData(Long collectionId) {
        this.collectionId = collectionId;
    }

    @Generated(hash = 1061050299)
    public CollectionData(Long Id, Long collectionId, String collectionGuid,
                          Boolean deleted, Long jobId, Long jobTableId, Long siteAddressId, Long productId,
                          Long wasteTypeId, String eWCCode, String eWCCodeDescription, Boolean additionalLift,
                          Boolean certificateOfDestructionRequired, boolean suspended) {
        this.Id = Id;
        this.collectionId = collectionId;
        this.collectionGuid = collectionGuid;
        this.deleted = deleted;
        this.jobId = jobId;
        this.jobTableId = jobTableId;
        this.siteAddressId = siteAddressId;
        this.productId = productId;
        this.wasteTypeId = wasteTypeId;
        this.eWCCode = eWCCode;
        this.eWCCodeDescription = eWCCodeDescription;
        this.additionalLift = additionalLift;
        this.certificateOfDestructionRequired = certificateOfDestructionRequired;
        this.suspended = suspended;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Keep
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCollectionDataDao() : null;
    }


    /* GreenDao Generated END : */

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Long getCollectionId() {
        return this.collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionGuid() {
        return this.collectionGuid;
    }

    public void setCollectionGuid(String collectionGuid) {
        this.collectionGuid = collectionGuid;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getJobId() {
        return this.jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getJobTableId() {
        return this.jobTableId;
    }

    public void setJobTableId(Long jobTableId) {
        this.jobTableId = jobTableId;
    }

    public Long getSiteAddressId() {
        return this.siteAddressId;
    }

    public void setSiteAddressId(Long siteAddressId) {
        this.siteAddressId = siteAddressId;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getWasteTypeId() {
        return this.wasteTypeId;
    }

    public void setWasteTypeId(Long wasteTypeId) {
        this.wasteTypeId = wasteTypeId;
    }

    public String getEWCCode() {
        return this.eWCCode;
    }

    public void setEWCCode(String eWCCode) {
        this.eWCCode = eWCCode;
    }

    public String getEWCCodeDescription() {
        return this.eWCCodeDescription;
    }

    public void setEWCCodeDescription(String eWCCodeDescription) {
        this.eWCCodeDescription = eWCCodeDescription;
    }

    public Boolean getAdditionalLift() {
        return this.additionalLift;
    }

    public void setAdditionalLift(Boolean additionalLift) {
        this.additionalLift = additionalLift;
    }

    public Boolean getCertificateOfDestructionRequired() {
        return this.certificateOfDestructionRequired;
    }

    public void setCertificateOfDestructionRequired(Boolean certificateOfDestructionRequired) {
        this.certificateOfDestructionRequired = certificateOfDestructionRequired;
    }

    public boolean getSuspended() {
        return this.suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }


    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Keep
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Keep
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "CollectionData";
    }

}
