package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Entity holding a list of outlets.
 */
public class Outlets implements InboundProtocol {

    /**
     * Passed to the outlet query in getOutlets, so the list holds outlets whose
     * OUTLET_LIST_TABLE_ID equals this id.
     */
    private Long id;
    private List<Outlet> outlets;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OutletsDao myDao;


    public Outlets() {
    }

    public Outlets(Long id) {
        this.id = id;
    }


    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getOutletsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Outlet> getOutlets() {
        // The query runs outside the lock, and only the first stored result is kept, so concurrent
        // callers all get the same list.
        if (outlets == null) {
            __throwIfDetached();
            OutletDao targetDao = daoSession.getOutletDao();
            List<Outlet> outletsNew = targetDao._queryOutlets_Outlets(id);
            synchronized (this) {
                if(outlets == null) {
                    outlets = outletsNew;
                }
            }
        }
        return outlets;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOutlets() {
        // The next getOutlets call queries again. Lists already handed out are unaffected.
        outlets = null;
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
        // Fixed alias returned through InboundProtocol. It does not follow the class name.
        return "Weighsoft_OutletList";
    }

}
