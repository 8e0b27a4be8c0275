/*
 * Maps UpdateTradeNote objects to the two-column UPDATE_TRADE_NOTE table: the INTEGER PRIMARY KEY
 * _id, and TRADE_ROUND_NOTE_TABLE_ID, a Long stored without any foreign-key constraint. bindValues
 * writes the two fields into slots 1 and 2, and readEntity reads them from cursor columns offset+0
 * and offset+1. The key methods all work on id. Each entity the base class attaches receives the
 * DaoSession this DAO was built with.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "UPDATE_TRADE_NOTE".
*/
public class UpdateTradeNoteDao extends AbstractDao<UpdateTradeNote, Long> {

    public static final String TABLENAME = "UPDATE_TRADE_NOTE";

    /**
     * Properties of entity UpdateTradeNote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A plain nullable INTEGER with no index or constraint, so a row may hold a note id that
         * no TRADE_ROUND_NOTE row has.
         */
        public final static Property TradeRoundNoteTableId = new Property(1, Long.class, "tradeRoundNoteTableId", false, "TRADE_ROUND_NOTE_TABLE_ID");
    }

    private DaoSession daoSession;


    public UpdateTradeNoteDao(DaoConfig config) {
        super(config);
    }
    
    public UpdateTradeNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats an INTEGER PRIMARY KEY column as the rowid, so a NULL bound for _id
        // receives a new unique value.
        db.execSQL("CREATE TABLE " + constraint + "\"UPDATE_TRADE_NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TRADE_ROUND_NOTE_TABLE_ID\" INTEGER);"); // 1: tradeRoundNoteTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPDATE_TRADE_NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateTradeNote entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tradeRoundNoteTableId = entity.getTradeRoundNoteTableId();
        // A null tradeRoundNoteTableId leaves slot 2 unbound and stores NULL. readEntity turns
        // that back into null, so a missing value survives a round trip.
        if (tradeRoundNoteTableId != null) {
            stmt.bindLong(2, tradeRoundNoteTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateTradeNote entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tradeRoundNoteTableId = entity.getTradeRoundNoteTableId();
        if (tradeRoundNoteTableId != null) {
            stmt.bindLong(2, tradeRoundNoteTableId);
        }
    }

    @Override
    protected final void attachEntity(UpdateTradeNote entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0. With offset 4 in a joined cursor, the key is column 4 and
        // the second field is column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UpdateTradeNote readEntity(Cursor cursor, int offset) {
        UpdateTradeNote entity = new UpdateTradeNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // tradeRoundNoteTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UpdateTradeNote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Fills an existing entity in place using the same positions as the constructor form, so a
        // reload replaces both fields, nulls included.
        entity.setTradeRoundNoteTableId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UpdateTradeNote entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UpdateTradeNote entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpdateTradeNote entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
