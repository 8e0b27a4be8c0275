/*
 * Maps DeviceInit objects to the DEVICE_INIT table for greenDAO, using an auto-assigned integer
 * key plus one text device id column. Schema helpers create and drop the table, and bindValues
 * copies an entity into a prepared statement. readEntity and readKey rebuild objects from a cursor
 * row at a given offset. updateKeyAfterInsert writes the generated row id back into the entity.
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
 * DAO for table "DEVICE_INIT".
*/
public class DeviceInitDao extends AbstractDao<DeviceInit, Long> {

    public static final String TABLENAME = "DEVICE_INIT";

    /**
     * Properties of entity DeviceInit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means _id is the first column; true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
    }

    /**
     * Set only by the two-argument constructor; otherwise it stays null.
     */
    private DaoSession daoSession;


    public DeviceInitDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT);"); // 1: deviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInit entity) {
        // Reset first so values bound for an earlier entity do not leak into this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // Index 2 matches DEVICE_ID, the second column; a null device id leaves it unbound and
            // it is stored as NULL.
            stmt.bindString(2, deviceId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInit entity) {
        // Mirrors the DatabaseStatement version for a native Android statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
    }

    @Override
    protected final void attachEntity(DeviceInit entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns a null key when the column is NULL, as for a row not yet given an id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInit readEntity(Cursor cursor, int offset) {
        // Builds a new object; values are passed to the constructor in column order, id then
        // device id.
        DeviceInit entity = new DeviceInit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // deviceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceInit entity, long rowId) {
        // After an insert the SQLite row id becomes the id, so a later update or delete finds the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInit entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInit entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True means update() is supported for these rows.
        return true;
    }
    
}
