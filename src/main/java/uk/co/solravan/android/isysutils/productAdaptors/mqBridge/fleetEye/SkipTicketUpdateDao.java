/*
 * Maps SkipTicketUpdate entities to the two-column SKIP_TICKET_UPDATE SQLite table through
 * greenDAO's AbstractDao: a Long key in _id and a Long SKIP_TICKET_TABLE_ID value. Writes pass
 * through the bindValues overloads, reads pass through readKey and readEntity, and
 * updateKeyAfterInsert copies the SQLite row id into the entity's id. Column positions 0 and 1 are
 * shared by Properties, the table definition, the 1-based bind indexes and the cursor offsets.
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
 * DAO for table "SKIP_TICKET_UPDATE".
*/
public class SkipTicketUpdateDao extends AbstractDao<SkipTicketUpdate, Long> {

    public static final String TABLENAME = "SKIP_TICKET_UPDATE";

    /**
     * Properties of entity SkipTicketUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "_id" rather than following the upper-case naming of the other
         * column, so SQL written by hand must use that exact name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as a plain INTEGER with no foreign-key constraint in createTable, so nothing in
         * the schema checks that it refers to an existing row.
         */
        public final static Property SkipTicketTableId = new Property(1, Long.class, "skipTicketTableId", false, "SKIP_TICKET_TABLE_ID");
    }

    private DaoSession daoSession;


    public SkipTicketUpdateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session for attachEntity; it stays null when the one-argument constructor is used.
     */
    public SkipTicketUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" declared INTEGER PRIMARY KEY is SQLite's rowid alias, so a null id on insert gets
        // an id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_UPDATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SKIP_TICKET_TABLE_ID\" INTEGER);"); // 1: skipTicketTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_UPDATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketUpdate entity) {
        // Clearing first makes a null field bind as NULL rather than reuse a value from the
        // previous entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long skipTicketTableId = entity.getSkipTicketTableId();
        if (skipTicketTableId != null) {
            stmt.bindLong(2, skipTicketTableId);
        }
    }

    /**
     * Must stay in step with the DatabaseStatement overload above, with the same indexes 1 and 2.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketUpdate entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long skipTicketTableId = entity.getSkipTicketTableId();
        if (skipTicketTableId != null) {
            stmt.bindLong(2, skipTicketTableId);
        }
    }

    @Override
    protected final void attachEntity(SkipTicketUpdate entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketUpdate readEntity(Cursor cursor, int offset) {
        // The offset is where this table's columns start in the cursor: with offset 3, id is
        // column 3 and skipTicketTableId column 4. NULLs become null, not 0.
        SkipTicketUpdate entity = new SkipTicketUpdate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // skipTicketTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SkipTicketUpdate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkipTicketTableId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /**
     * The row id SQLite returns is the _id value, so an entity inserted with a null id and given
     * row 12 ends up with id 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketUpdate entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketUpdate entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey; returns true once an id is set.
     */
    @Override
    public boolean hasKey(SkipTicketUpdate entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
