package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * This is the parent of RiskyAddress rows: its id is matched against
 * RiskyAddress.riskyAddressListTableId.
 */
public class RiskyAddresses implements InboundProtocol {

    private Long id;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RiskyAddressesDao myDao;

    private List<RiskyAddress> addressRiskAssessments;

    public RiskyAddresses() {
    }

    public RiskyAddresses(Long id) {
        this.id = id;
    }
    
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, update, refresh and
        // getAddressRiskAssessments throw DaoException.
        myDao = daoSession != null ? daoSession.getRiskyAddressesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RiskyAddress> getAddressRiskAssessments() {
        // The query runs outside the lock, so two threads may both query. Only the first list
        // stored is kept, and both callers return it.
        if (addressRiskAssessments == null) {
            __throwIfDetached();
            RiskyAddressDao targetDao = daoSession.getRiskyAddressDao();
            List<RiskyAddress> addressRiskAssessmentsNew = targetDao._queryRiskyAddresses_AddressRiskAssessments(id);
            synchronized (this) {
                if(addressRiskAssessments == null) {
                    addressRiskAssessments = addressRiskAssessmentsNew;
                }
            }
        }
        // The cached list stays in use until resetAddressRiskAssessments; later database changes
        // are not seen before then.
        return addressRiskAssessments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAddressRiskAssessments() {
        addressRiskAssessments = null;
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
    @Override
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
        return "Weighsoft_AddressRiskAssessmentList";
    }
}
