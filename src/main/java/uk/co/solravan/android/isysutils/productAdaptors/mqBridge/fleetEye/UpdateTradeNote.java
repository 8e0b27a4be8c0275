package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Inbound message that refers to a TradeRoundNote through tradeRoundNoteTableId.
 */
public class UpdateTradeNote implements InboundProtocol {

    private Long id;

    public TradeRoundNote roundNote;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UpdateTradeNoteDao myDao;

    /**
     * The key that roundNote was last resolved for, used to tell when a reload is needed.
     */
    private transient Long roundNote__resolvedKey;

    public UpdateTradeNote(Long id, Long tradeRoundNoteTableId) {
        this.id = id;
        this.tradeRoundNoteTableId = tradeRoundNoteTableId;
    }

    public UpdateTradeNote(Long id) {
        this.id = id;
    }

    public UpdateTradeNote() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUpdateTradeNoteDao() : null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TradeRoundNote getRoundNote() {
        // Loads only when the id differs from the last resolved one. Changing
        // tradeRoundNoteTableId directly causes a reload on the next call. The entity must be
        // attached.
        Long __key = this.tradeRoundNoteTableId;
        if (roundNote__resolvedKey == null
                || !roundNote__resolvedKey.equals(__key)) {
            __throwIfDetached();
            TradeRoundNoteDao targetDao = daoSession.getTradeRoundNoteDao();
            TradeRoundNote roundNoteNew = targetDao.load(__key);
            // Both fields are set under the lock so roundNote and its resolved key change
            // together.
            synchronized (this) {
                roundNote = roundNoteNew;
            	roundNote__resolvedKey = __key;
            }
        }
        return roundNote;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setRoundNote(TradeRoundNote roundNote) {
         synchronized (this) {
             this.roundNote = roundNote;
         	// The resolved key is kept equal to the new id so the next getRoundNote does not
         	// reload.
         	tradeRoundNoteTableId = roundNote == null ? null : roundNote.getRoundNoteId();
         	roundNote__resolvedKey = tradeRoundNoteTableId;
         }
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

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTradeRoundNoteTableId() {
        return this.tradeRoundNoteTableId;
    }

    public void setTradeRoundNoteTableId(Long tradeRoundNoteTableId) {
        this.tradeRoundNoteTableId = tradeRoundNoteTableId;
    }

    private Long tradeRoundNoteTableId;

    @Override
    public String getSerializationAlias() {
        return "Weighsoft_WeighsoftLive_Trade_Server_RoundNoteUpdated";
    }

}
