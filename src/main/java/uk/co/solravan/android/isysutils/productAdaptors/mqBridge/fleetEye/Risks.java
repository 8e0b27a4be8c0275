package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * This is the parent of Risk rows: its id is matched against Risk.riskListTableId.
 */
public class Risks implements InboundProtocol {

    private Long id;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RisksDao myDao;

    private List<Risk> riskIcons;

    public Risks() {
    }

    public Risks(Long id) {
        this.id = id;
    }
    
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, update, refresh and getRiskIcons
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getRisksDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Risk> getRiskIcons() {
        // The query runs outside the lock, so two threads may both query. Only the first list
        // stored is kept, and both callers return that one.
        if (riskIcons == null) {
            __throwIfDetached();
            RiskDao targetDao = daoSession.getRiskDao();
            List<Risk> riskIconsNew = targetDao._queryRisks_RiskIcons(id);
            synchronized (this) {
                if(riskIcons == null) {
                    riskIcons = riskIconsNew;
                }
            }
        }
        // The cached list is returned until resetRiskIcons; later database changes are not seen
        // before then.
        return riskIcons;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRiskIcons() {
        riskIcons = null;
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
        return "Weighsoft_RiskIconList";
    }
}
