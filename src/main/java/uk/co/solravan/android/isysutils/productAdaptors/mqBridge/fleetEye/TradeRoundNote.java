/*
 * A greenDAO entity for a note on a round: its text, timestamp, user name, round id and the id of
 * the owning round info row. TradeRoundNoteDao binds each instance through __setDaoSession, after
 * which delete, update and refresh forward to it; without that binding they throw DaoException. It
 * also reports an Id for SQLListObject and the alias "RoundNoteData" for serialization.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class TradeRoundNote implements SQLListObject, SerializationAliasable {
    /**
     * Returned by getId; it is a separate field from roundNoteId.
     */
    private Long Id;

    private Long roundNoteId;

    private String note;

    private Date timestamp;

    private String username;

    private Long roundId;

    /**
     * Stores the id of the owning row without loading it; nothing in this class resolves it to an
     * object.
     */
    private Long roundInfoTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeRoundNoteDao myDao;

    public TradeRoundNote() {
    }

    /**
     * Sets all seven fields in one call, in this order: id, note id, text, timestamp, user name,
     * round id, round info table id.
     */
    public TradeRoundNote(Long Id, Long roundNoteId, String note, Date timestamp, String username, Long roundId, Long roundInfoTableId) {
        this.Id = Id;
        this.roundNoteId = roundNoteId;
        this.note = note;
        this.timestamp = timestamp;
        this.username = username;
        this.roundId = roundId;
        this.roundInfoTableId = roundInfoTableId;
    }

    /**
     * Sets only roundNoteId; every other field stays null.
     */
    public TradeRoundNote(Long roundNoteId) {
        this.roundNoteId = roundNoteId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao and detaches the note.
        myDao = daoSession != null ? daoSession.getTradeRoundNoteDao() : null;
    }

    /**
     * Gives the Id field, not roundNoteId.
     */
    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getRoundNoteId() {
        return roundNoteId;
    }

    public void setRoundNoteId(Long roundNoteId) {
        this.roundNoteId = roundNoteId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getRoundId() {
        return roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public Long getRoundInfoTableId() {
        return roundInfoTableId;
    }

    public void setRoundInfoTableId(Long roundInfoTableId) {
        this.roundInfoTableId = roundInfoTableId;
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
     * Guards delete, update and refresh; myDao is set only through __setDaoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Name under which this type is serialized.
     */
    @Override
    public String getSerializationAlias() {
        return "RoundNoteData";
    }

}
