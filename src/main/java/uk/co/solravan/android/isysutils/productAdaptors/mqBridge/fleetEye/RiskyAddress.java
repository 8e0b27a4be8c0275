/*
 * Holds one row of the RISKY_ADDRESS table as RiskyAddressDao reads and writes it. Once attached
 * to a DaoSession, it can delete, update or refresh itself through that session's RiskyAddressDao.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity mapped to table "RISKY_ADDRESS".
 */
public class RiskyAddress implements SQLListObject, SerializationAliasable {

    /**
     * Ordinary column value, and the one getId returns; the table's primary key is
     * addressRiskAssessmentId, not this field.
     */
    private Long Id;
    private Long addressRiskAssessmentId;

    private Long addressId;
    private Long riskIconId;
    private Boolean deleted;
    /**
     * Links the row to a parent list; RiskyAddresses.getAddressRiskAssessments loads the rows
     * whose value here equals the parent's id.
     */
    private Long riskyAddressListTableId;

    /**
     * Transient, like myDao, so the session link is left out when the object is serialized with
     * Java serialization.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RiskyAddressDao myDao;

    public RiskyAddress() {
    }

    /**
     * Sets only the primary key, leaving every other field null.
     */
    public RiskyAddress(Long addressRiskAssessmentId) {
        this.addressRiskAssessmentId = addressRiskAssessmentId;
    }

    /**
     * Parameter order matches column order 0–5, which RiskyAddressDao.readEntity relies on when
     * building an entity from a cursor.
     */
    public RiskyAddress(Long Id, Long addressRiskAssessmentId, Long addressId, Long riskIconId, Boolean deleted, Long riskyAddressListTableId) {
        this.Id = Id;
        this.addressRiskAssessmentId = addressRiskAssessmentId;
        this.addressId = addressId;
        this.riskIconId = riskIconId;
        this.deleted = deleted;
        this.riskyAddressListTableId = riskyAddressListTableId;
    }
    
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, after which delete, update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getRiskyAddressDao() : null;
    }

    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getAddressRiskAssessmentId() {
        return addressRiskAssessmentId;
    }

    public void setAddressRiskAssessmentId(Long addressRiskAssessmentId) {
        this.addressRiskAssessmentId = addressRiskAssessmentId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getRiskIconId() {
        return riskIconId;
    }

    public void setRiskIconId(Long riskIconId) {
        this.riskIconId = riskIconId;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        // The DAO stores true as 1, false as 0 and null as NULL, and reads them back the same way.
        this.deleted = deleted;
    }

    public Long getRiskyAddressListTableId() {
        return riskyAddressListTableId;
    }

    public void setRiskyAddressListTableId(Long riskyAddressListTableId) {
        this.riskyAddressListTableId = riskyAddressListTableId;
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
     * Shared guard for delete, update and refresh; myDao is set only through __setDaoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "AddressRiskAssessmentData";
    }
}
