/*
 * Maps TicketWasteAnalysisCompleted entities to the TICKET_WASTE_ANALYSIS_COMPLETED table for
 * greenDAO's AbstractDao. bindValues copies the six fields into statement parameters 1 to 6, and
 * readEntity copies cursor columns offset + 0 to offset + 5 back into fields. Properties ordinals,
 * CREATE TABLE column order, bind indexes minus one and cursor positions must all stay aligned.
 * updateKeyAfterInsert writes the generated _id back to the entity, and attachEntity hands each
 * entity this DAO's session.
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
 * DAO for table "TICKET_WASTE_ANALYSIS_COMPLETED".
*/
public class TicketWasteAnalysisCompletedDao extends AbstractDao<TicketWasteAnalysisCompleted, Long> {

    /**
     * Must match the table name in the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "TICKET_WASTE_ANALYSIS_COMPLETED";

    /**
     * Properties of entity TicketWasteAnalysisCompleted.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal gives the column's place in createTable, its cursor position relative to
         * offset, and one less than its bind index. Any change here must be mirrored in all of
         * those places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property SkipJobId = new Property(2, Long.class, "skipJobId", false, "SKIP_JOB_ID");
        /**
         * Kept in an INTEGER column as epoch milliseconds.
         */
        public final static Property AnalysisTimestamp = new Property(3, java.util.Date.class, "analysisTimestamp", false, "ANALYSIS_TIMESTAMP");
        public final static Property BulkyItems = new Property(4, String.class, "bulkyItems", false, "BULKY_ITEMS");
        public final static Property WasteAllocation = new Property(5, String.class, "wasteAllocation", false, "WASTE_ALLOCATION");
    }

    /**
     * Null when the one-argument constructor is used, and attachEntity then passes null to
     * entities.
     */
    private DaoSession daoSession;


    public TicketWasteAnalysisCompletedDao(DaoConfig config) {
        super(config);
    }
    
    public TicketWasteAnalysisCompletedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so the call does nothing when the table is already there. false
        // makes an existing table an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SKIP_JOB_ID is a plain nullable INTEGER with no foreign key, so the schema does not tie
        // it to any other table's rows. _id is assigned by AUTOINCREMENT when it is not bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TICKET_WASTE_ANALYSIS_COMPLETED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"SKIP_JOB_ID\" INTEGER," + // 2: skipJobId
                "\"ANALYSIS_TIMESTAMP\" INTEGER," + // 3: analysisTimestamp
                "\"BULKY_ITEMS\" TEXT," + // 4: bulkyItems
                "\"WASTE_ALLOCATION\" TEXT);"); // 5: wasteAllocation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error. A successful drop removes all
        // stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TICKET_WASTE_ANALYSIS_COMPLETED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TicketWasteAnalysisCompleted entity) {
        // Null fields below are skipped rather than bound. Clearing first makes them NULL instead
        // of leaving the previous entity's values on the reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        // For example, getTime 1700 binds 1700, and readEntity rebuilds new Date(1700).
        java.util.Date analysisTimestamp = entity.getAnalysisTimestamp();
        if (analysisTimestamp != null) {
            stmt.bindLong(4, analysisTimestamp.getTime());
        }
 
        String bulkyItems = entity.getBulkyItems();
        if (bulkyItems != null) {
            stmt.bindString(5, bulkyItems);
        }
 
        String wasteAllocation = entity.getWasteAllocation();
        if (wasteAllocation != null) {
            stmt.bindString(6, wasteAllocation);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TicketWasteAnalysisCompleted entity) {
        // Mirrors the DatabaseStatement overload for the SQLiteStatement path. Both overloads must
        // change together when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        java.util.Date analysisTimestamp = entity.getAnalysisTimestamp();
        if (analysisTimestamp != null) {
            stmt.bindLong(4, analysisTimestamp.getTime());
        }
 
        String bulkyItems = entity.getBulkyItems();
        if (bulkyItems != null) {
            stmt.bindString(5, bulkyItems);
        }
 
        String wasteAllocation = entity.getWasteAllocation();
        if (wasteAllocation != null) {
            stmt.bindString(6, wasteAllocation);
        }
    }

    @Override
    protected final void attachEntity(TicketWasteAnalysisCompleted entity) {
        // Runs the base attach step first, then gives the entity this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at offset; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TicketWasteAnalysisCompleted readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. isNull is checked first,
        // so NULL columns become null fields.
        TicketWasteAnalysisCompleted entity = new TicketWasteAnalysisCompleted( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // skipJobId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // analysisTimestamp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bulkyItems
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // wasteAllocation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TicketWasteAnalysisCompleted entity, int offset) {
        // Overwrites every field of the given instance in place, id included, so NULL columns
        // clear earlier values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkipJobId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAnalysisTimestamp(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setBulkyItems(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWasteAllocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TicketWasteAnalysisCompleted entity, long rowId) {
        // Stores the row id SQLite assigned on the entity and returns it as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TicketWasteAnalysisCompleted entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TicketWasteAnalysisCompleted entity) {
        // Reads entity without a null check, so the entity must be non-null. A false result means
        // no row id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update on these entities.
        return true;
    }
    
}
