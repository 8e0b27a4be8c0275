/*
 * Stores TradeAccountOnStop records in the TRADE_ACCOUNT_ON_STOP table, each holding an id, an
 * account id and an on-stop flag. The static methods create or drop the table. bindValues writes
 * fields into statements at one-based positions 1 to 3, and readEntity reads them back from cursor
 * columns offset to offset + 2, in the order of the Properties ordinals. A DAO built with a
 * session passes it to each entity it attaches, which the entity's delete, update and refresh
 * methods need in order to work.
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
 * DAO for table "TRADE_ACCOUNT_ON_STOP".
*/
public class TradeAccountOnStopDao extends AbstractDao<TradeAccountOnStop, Long> {

    public static final String TABLENAME = "TRADE_ACCOUNT_ON_STOP";

    /**
     * Properties of entity TradeAccountOnStop.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property OnStop = new Property(2, Boolean.class, "onStop", false, "ON_STOP");
    }

    /**
     * Stays null when the one-argument constructor is used. Attached entities then get a null
     * session and set their own DAO to null, so their delete, update and refresh calls throw
     * DaoException.
     */
    private DaoSession daoSession;


    public TradeAccountOnStopDao(DaoConfig config) {
        super(config);
    }
    
    public TradeAccountOnStopDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so a repeat call on an existing
        // table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_ACCOUNT_ON_STOP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                "\"ON_STOP\" INTEGER);"); // 2: onStop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_ACCOUNT_ON_STOP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeAccountOnStop entity) {
        // Clearing stops a field that is null now from keeping the previous entity's value on a
        // reused statement; fields skipped below end up bound as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }
 
        Boolean onStop = entity.getOnStop();
        if (onStop != null) {
            // The flag is stored as 1 or 0; a null flag stays NULL, so the column holds three
            // states: true, false and unset.
            stmt.bindLong(3, onStop ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeAccountOnStop entity) {
        // Mirror of the overload above for a plain SQLiteStatement; positions and conversions must
        // stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }
 
        Boolean onStop = entity.getOnStop();
        if (onStop != null) {
            stmt.bindLong(3, onStop ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(TradeAccountOnStop entity) {
        super.attachEntity(entity);
        // The session given here is the one captured by the constructor, and it may be null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TradeAccountOnStop readEntity(Cursor cursor, int offset) {
        // Reading the flag with getShort(...) != 0 turns 1 into true and 0 into false, after NULL
        // has been checked and mapped to null.
        TradeAccountOnStop entity = new TradeAccountOnStop( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // onStop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeAccountOnStop entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOnStop(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TradeAccountOnStop entity, long rowId) {
        // Copies the SQLite-assigned row id back into the entity so it can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TradeAccountOnStop entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TradeAccountOnStop entity) {
        // Requires a non-null entity, unlike getKey, which returns null for a null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
