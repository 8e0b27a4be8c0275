package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Entity owning a set of rounds: every TradeRoundData whose roundListTableId equals this id.
 */
public class TradeRoundList implements InboundProtocol {
    private Long id;

    private List<TradeRoundData> rounds;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeRoundListDao myDao;

    public TradeRoundList() {
    }

    public TradeRoundList(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so getRounds, delete, update and refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getTradeRoundListDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TradeRoundData> getRounds() {
        if (rounds == null) {
            __throwIfDetached();
            TradeRoundDataDao targetDao = daoSession.getTradeRoundDataDao();
            // The query runs outside the lock. If another thread stored its list first, that list
            // is kept and this result is dropped.
            List<TradeRoundData> roundsNew = targetDao._queryTradeRoundList_Rounds(id);
            synchronized (this) {
                if (rounds == null) {
                    rounds = roundsNew;
                }
            }
        }
        return rounds;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRounds() {
        // Lists already returned stay as they were; only the next getRounds queries again.
        rounds = null;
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
        // A constant alias that does not match the class name.
        return "Weighsoft_WeighsoftLiveTrade_Server_RoundList";
    }
}
