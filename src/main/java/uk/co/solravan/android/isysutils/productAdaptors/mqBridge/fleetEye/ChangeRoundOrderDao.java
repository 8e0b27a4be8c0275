/*
 * Maps ChangeRoundOrder entities to the CHANGE_ROUND_ORDER table through greenDAO. Each row holds
 * a nullable row id key, a nullable round id and a text column of job ids. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into a prepared
 * statement, and readKey and both readEntity methods rebuild keys and entities from a cursor,
 * starting at a column offset. After an insert, updateKeyAfterInsert copies the SQLite row id back
 * into the entity, and attachEntity hands this DAO's DaoSession to each entity it attaches.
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
 * DAO for table "CHANGE_ROUND_ORDER".
*/
public class ChangeRoundOrderDao extends AbstractDao<ChangeRoundOrder, Long> {

    /**
     * The same name is also written literally in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "CHANGE_ROUND_ORDER";

    /**
     * Properties of entity ChangeRoundOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give each column's position relative to the cursor offset, and each is
         * one less than the bind index used in bindValues; Id is the only primary-key property and
         * maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoundId = new Property(1, Long.class, "roundId", false, "ROUND_ID");
        public final static Property JobIds = new Property(2, String.class, "jobIds", false, "JOB_IDS");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;


    public ChangeRoundOrderDao(DaoConfig config) {
        super(config);
    }
    
    public ChangeRoundOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing; with false, SQLite raises an error if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" an alias of the SQLite rowid, so an insert that leaves
        // it NULL receives a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANGE_ROUND_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROUND_ID\" INTEGER," + // 1: roundId
                "\"JOB_IDS\" TEXT);"); // 2: jobIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANGE_ROUND_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChangeRoundOrder entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it inserts as NULL and SQLite picks the row id; on an
        // empty table that is 1.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(2, roundId);
        }
 
        String jobIds = entity.getJobIds();
        if (jobIds != null) {
            stmt.bindString(3, jobIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChangeRoundOrder entity) {
        // Same bind order as the DatabaseStatement overload (1 id, 2 roundId, 3 jobIds); the two
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(2, roundId);
        }
 
        String jobIds = entity.getJobIds();
        if (jobIds != null) {
            stmt.bindString(3, jobIds);
        }
    }

    @Override
    protected final void attachEntity(ChangeRoundOrder entity) {
        super.attachEntity(entity);
        // Ties the entity to the session this DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the block at offset, and it is null when "_id" is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChangeRoundOrder readEntity(Cursor cursor, int offset) {
        // Reads three consecutive columns from offset; with offset 3 (for example, a joined query)
        // it reads columns 3, 4 and 5.
        ChangeRoundOrder entity = new ChangeRoundOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // roundId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // jobIds
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChangeRoundOrder entity, int offset) {
        // Overwrites the fields of an existing instance in place rather than building a new one,
        // using the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoundId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setJobIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChangeRoundOrder entity, long rowId) {
        // rowId is the id SQLite assigned; it is stored on the entity and also returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChangeRoundOrder entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChangeRoundOrder entity) {
        // The entity must not be null; false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
