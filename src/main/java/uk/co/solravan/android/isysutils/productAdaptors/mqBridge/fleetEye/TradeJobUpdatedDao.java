/*
 * Persists TradeJobUpdated entries, each a row id and a job id, in the two-column
 * TRADE_JOB_UPDATED table. Schema setup and removal are static. bindValues fills statements at
 * positions 1 and 2, and readEntity maps cursor columns offset and offset + 1 back to the id and
 * job id. updateKeyAfterInsert copies the id SQLite assigns on insert into the entity, which is
 * what lets hasKey and later updates work.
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
 * DAO for table "TRADE_JOB_UPDATED".
*/
public class TradeJobUpdatedDao extends AbstractDao<TradeJobUpdated, Long> {

    public static final String TABLENAME = "TRADE_JOB_UPDATED";

    /**
     * Properties of entity TradeJobUpdated.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JobId = new Property(1, Long.class, "jobId", false, "JOB_ID");
    }

    /**
     * Null unless the two-argument constructor supplied a session; passed to each attached entity
     * either way.
     */
    private DaoSession daoSession;


    public TradeJobUpdatedDao(DaoConfig config) {
        super(config);
    }
    
    public TradeJobUpdatedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals: _id at 0 and JOB_ID at 1.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_JOB_UPDATED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JOB_ID\" INTEGER);"); // 1: jobId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_JOB_UPDATED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeJobUpdated entity) {
        // Clearing first makes a null jobId bind as NULL instead of keeping the value from an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based, so ordinal 0 goes to position 1; a null id is left for
            // SQLite to assign.
            stmt.bindLong(1, id);
        }
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(2, jobId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeJobUpdated entity) {
        // Same binding for a plain SQLiteStatement; indices must stay in step with the overload
        // above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(2, jobId);
        }
    }

    @Override
    protected final void attachEntity(TradeJobUpdated entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TradeJobUpdated readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before reading, so a missing job id stays null rather
        // than becoming a number.
        TradeJobUpdated entity = new TradeJobUpdated( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // jobId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeJobUpdated entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TradeJobUpdated entity, long rowId) {
        // Stores the new row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TradeJobUpdated entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TradeJobUpdated entity) {
        // Requires a non-null entity; returns false until an id is set or assigned by insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
