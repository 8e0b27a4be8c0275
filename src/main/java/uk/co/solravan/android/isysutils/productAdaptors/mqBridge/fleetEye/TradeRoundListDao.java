/*
 * Maps TradeRoundList objects to the single-column TRADE_ROUND_LIST table, whose only column is
 * the INTEGER PRIMARY KEY _id, read and written as the Long id. bindValues puts the id into
 * statement slot 1, and readKey and readEntity read it back from cursor column offset+0.
 * updateKeyAfterInsert stores the row id SQLite assigned. attachEntity passes each entity the
 * DaoSession kept by the two-argument constructor.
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
 * DAO for table "TRADE_ROUND_LIST".
*/
public class TradeRoundListDao extends AbstractDao<TradeRoundList, Long> {

    public static final String TABLENAME = "TRADE_ROUND_LIST";

    /**
     * Properties of entity TradeRoundList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column name _id differs from the property name id, so hand-written SQL has to use
         * _id, while QueryBuilder code can use this Property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    private DaoSession daoSession;


    public TradeRoundListDao(DaoConfig config) {
        super(config);
    }
    
    public TradeRoundListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "TRADE_ROUND_LIST" (...), which does nothing when the table is already there. With
        // false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_ROUND_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_ROUND_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeRoundList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeRoundList entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id. An entity
        // without an id then inserts NULL, and SQLite picks the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(TradeRoundList entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TradeRoundList readEntity(Cursor cursor, int offset) {
        TradeRoundList entity = new TradeRoundList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeRoundList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TradeRoundList entity, long rowId) {
        // rowId is the key SQLite reported for the insert. Writing it back makes hasKey true
        // afterwards, so later updates or deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TradeRoundList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TradeRoundList entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
