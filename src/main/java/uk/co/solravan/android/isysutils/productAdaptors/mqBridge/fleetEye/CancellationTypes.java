package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

@Entity
public class CancellationTypes implements InboundProtocol {

    @Id
    private Long id;

    @ToMany(referencedJoinProperty = "cancellationTypeListTableId")
    private List<CancellationType> cancellationTypes;

    @Generated(hash = 719829466)
    private transient CancellationTypesDao myDao;

    @Generated(hash = 1341231251)
    private transient DaoSession daoSession;

    @Keep
    public CancellationTypes() {}

    @Keep
    public CancellationTypes(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Keep
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCancellationTypesDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1766940907)
    public List<CancellationType> getCancellationTypes() {
        if (cancellationTypes == null) {
            __throwIfDetached();
            CancellationTypeDao targetDao = daoSession.getCancellationTypeDao();
            List<CancellationType> cancellationTypesNew = targetDao
                    ._queryCancellationTypes_CancellationTypes(id);
            synchronized (this) {
                if (cancellationTypes == null) {
                    cancellationTypes = cancellationTypesNew;
                }
            }
        }
        return cancellationTypes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1546313173)
    public synchronized void resetCancellationTypes() {
        cancellationTypes = null;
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
    @Override
    @Generated(hash = 678354721)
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
    public String getSerializationAlias() { return "Weighsoft_CancellationTypeList"; }

}
