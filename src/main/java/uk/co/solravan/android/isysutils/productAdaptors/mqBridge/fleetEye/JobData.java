package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * One job of a trade round (child of {@link TradeRound}, or carried by {@link TradeJobUpdated}). Keyed by jobId.
 */
@Entity(active = true)
public class JobData implements SerializationAliasable {

    private Long Id;
    @Id
    private Long jobId;
    private Long roundId;
    private Long roundInfoTableId;
    private Long order;
    private String job;
    private Boolean keyCustomer;
    private Boolean highlight;
    private Integer status;
    private Long accountId;
    private String accountNo;
    private String accountName;
    private Boolean accountOnStop;
    private Long siteAddressId;
    private String siteAddressName;
    private String siteAddressLine1;
    private String siteAddressLine2;
    private String siteAddressLine3;
    private String siteAddressTown;
    private String siteAddressPostcode;
    private Boolean siteAddressOnStop;
    private String siteContactName;
    private String siteContactPhone;
    private String siteContactMobile;
    private String areaCode;
    private String areaDescription;
    private String sICCode;
    private String sICDescription;
    private Boolean weightExpected;
    private Boolean weightRequired;
    private Boolean signatureRequired;
    private Boolean receiptRequired;

    @ToMany(referencedJoinProperty = "jobTableId")
    private List<CollectionData> collections;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient JobDataDao myDao;

    @Generated
    public JobData() {
    }

    @Generated
    public JobData(Long Id, Long jobId, Long roundId, Long roundInfoTableId, Long order, String job, Boolean keyCustomer, Boolean highlight, Integer status, Long accountId, String accountNo, String accountName, Boolean accountOnStop, Long siteAddressId, String siteAddressName, String siteAddressLine1, String siteAddressLine2, String siteAddressLine3, String siteAddressTown, String siteAddressPostcode, Boolean siteAddressOnStop, String siteContactName, String siteContactPhone, String siteContactMobile, String areaCode, String areaDescription, String sICCode, String sICDescription, Boolean weightExpected, Boolean weightRequired, Boolean signatureRequired, Boolean receiptRequired) {
        this.Id = Id;
        this.jobId = jobId;
        this.roundId = roundId;
        this.roundInfoTableId = roundInfoTableId;
        this.order = order;
        this.job = job;
        this.keyCustomer = keyCustomer;
        this.highlight = highlight;
        this.status = status;
        this.accountId = accountId;
        this.accountNo = accountNo;
        this.accountName = accountName;
        this.accountOnStop = accountOnStop;
        this.siteAddressId = siteAddressId;
        this.siteAddressName = siteAddressName;
        this.siteAddressLine1 = siteAddressLine1;
        this.siteAddressLine2 = siteAddressLine2;
        this.siteAddressLine3 = siteAddressLine3;
        this.siteAddressTown = siteAddressTown;
        this.siteAddressPostcode = siteAddressPostcode;
        this.siteAddressOnStop = siteAddressOnStop;
        this.siteContactName = siteContactName;
        this.siteContactPhone = siteContactPhone;
        this.siteContactMobile = siteContactMobile;
        this.areaCode = areaCode;
        this.areaDescription = areaDescription;
        this.sICCode = sICCode;
        this.sICDescription = sICDescription;
        this.weightExpected = weightExpected;
        this.weightRequired = weightRequired;
        this.signatureRequired = signatureRequired;
        this.receiptRequired = receiptRequired;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getJobDataDao() : null;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getJobId() {
        return this.jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getRoundId() {
        return this.roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public Long getRoundInfoTableId() {
        return this.roundInfoTableId;
    }

    public void setRoundInfoTableId(Long roundInfoTableId) {
        this.roundInfoTableId = roundInfoTableId;
    }

    public Long getOrder() {
        return this.order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public String getJob() {
        return this.job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Boolean getKeyCustomer() {
        return this.keyCustomer;
    }

    public void setKeyCustomer(Boolean keyCustomer) {
        this.keyCustomer = keyCustomer;
    }

    public Boolean getHighlight() {
        return this.highlight;
    }

    public void setHighlight(Boolean highlight) {
        this.highlight = highlight;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Boolean getAccountOnStop() {
        return this.accountOnStop;
    }

    public void setAccountOnStop(Boolean accountOnStop) {
        this.accountOnStop = accountOnStop;
    }

    public Long getSiteAddressId() {
        return this.siteAddressId;
    }

    public void setSiteAddressId(Long siteAddressId) {
        this.siteAddressId = siteAddressId;
    }

    public String getSiteAddressName() {
        return this.siteAddressName;
    }

    public void setSiteAddressName(String siteAddressName) {
        this.siteAddressName = siteAddressName;
    }

    public String getSiteAddressLine1() {
        return this.siteAddressLine1;
    }

    public void setSiteAddressLine1(String siteAddressLine1) {
        this.siteAddressLine1 = siteAddressLine1;
    }

    public String getSiteAddressLine2() {
        return this.siteAddressLine2;
    }

    public void setSiteAddressLine2(String siteAddressLine2) {
        this.siteAddressLine2 = siteAddressLine2;
    }

    public String getSiteAddressLine3() {
        return this.siteAddressLine3;
    }

    public void setSiteAddressLine3(String siteAddressLine3) {
        this.siteAddressLine3 = siteAddressLine3;
    }

    public String getSiteAddressTown() {
        return this.siteAddressTown;
    }

    public void setSiteAddressTown(String siteAddressTown) {
        this.siteAddressTown = siteAddressTown;
    }

    public String getSiteAddressPostcode() {
        return this.siteAddressPostcode;
    }

    public void setSiteAddressPostcode(String siteAddressPostcode) {
        this.siteAddressPostcode = siteAddressPostcode;
    }

    public Boolean getSiteAddressOnStop() {
        return this.siteAddressOnStop;
    }

    public void setSiteAddressOnStop(Boolean siteAddressOnStop) {
        this.siteAddressOnStop = siteAddressOnStop;
    }

    public String getSiteContactName() {
        return this.siteContactName;
    }

    public void setSiteContactName(String siteContactName) {
        this.siteContactName = siteContactName;
    }

    public String getSiteContactPhone() {
        return this.siteContactPhone;
    }

    public void setSiteContactPhone(String siteContactPhone) {
        this.siteContactPhone = siteContactPhone;
    }

    public String getSiteContactMobile() {
        return this.siteContactMobile;
    }

    public void setSiteContactMobile(String siteContactMobile) {
        this.siteContactMobile = siteContactMobile;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaDescription() {
        return this.areaDescription;
    }

    public void setAreaDescription(String areaDescription) {
        this.areaDescription = areaDescription;
    }

    public String getSICCode() {
        return this.sICCode;
    }

    public void setSICCode(String sICCode) {
        this.sICCode = sICCode;
    }

    public String getSICDescription() {
        return this.sICDescription;
    }

    public void setSICDescription(String sICDescription) {
        this.sICDescription = sICDescription;
    }

    public Boolean getWeightExpected() {
        return this.weightExpected;
    }

    public void setWeightExpected(Boolean weightExpected) {
        this.weightExpected = weightExpected;
    }

    public Boolean getWeightRequired() {
        return this.weightRequired;
    }

    public void setWeightRequired(Boolean weightRequired) {
        this.weightRequired = weightRequired;
    }

    public Boolean getSignatureRequired() {
        return this.signatureRequired;
    }

    public void setSignatureRequired(Boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public Boolean getReceiptRequired() {
        return this.receiptRequired;
    }

    public void setReceiptRequired(Boolean receiptRequired) {
        this.receiptRequired = receiptRequired;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<CollectionData> getCollections() {
        if (collections == null) {
            __throwIfDetached();
            CollectionDataDao targetDao = daoSession.getCollectionDataDao();
            List<CollectionData> collectionsNew = targetDao._queryJobData_Collections(jobId);
            synchronized (this) {
                if (collections == null) {
                    collections = collectionsNew;
                }
            }
        }
        return collections;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetCollections() {
        collections = null;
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
        return "JobData";
    }
}
