/*
 * Maps DeletePhoto objects to rows of the DELETE_PHOTO SQLite table for greenDAO, using an
 * auto-assigned integer key and two text columns. createTable and dropTable manage the schema.
 * bindValues writes an entity into an insert or update statement, and readEntity and readKey turn
 * a cursor row back into objects. updateKeyAfterInsert copies the new row id back into the entity.
 * Column order is fixed by the Properties ordinals, which must match both the CREATE TABLE column
 * list and the cursor offsets used when reading.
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
 * DAO for table "DELETE_PHOTO".
*/
public class DeletePhotoDao extends AbstractDao<DeletePhoto, Long> {

    public static final String TABLENAME = "DELETE_PHOTO";

    /**
     * Properties of entity DeletePhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the table and in cursor reads; true marks _id as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Guid = new Property(2, String.class, "guid", false, "GUID");
    }

    /**
     * Null when the one-argument constructor is used, in which case attached entities receive a
     * null session.
     */
    private DaoSession daoSession;


    public DeletePhotoDao(DaoConfig config) {
        super(config);
    }
    
    public DeletePhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DELETE_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"GUID\" TEXT);"); // 2: guid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELETE_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeletePhoto entity) {
        // Clears values left from the previous entity when the statement is reused; a null field
        // is then simply not bound and is written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, one above the Properties ordinal of the same column.
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeletePhoto entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
    }

    @Override
    protected final void attachEntity(DeletePhoto entity) {
        super.attachEntity(entity);
        // Gives the entity the session so it can reach its DAOs later.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeletePhoto readEntity(Cursor cursor, int offset) {
        DeletePhoto entity = new DeletePhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // guid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeletePhoto entity, int offset) {
        // Refills an existing instance in place rather than building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeletePhoto entity, long rowId) {
        // The row id from SQLite, for example 42, becomes the entity's id so the object and its
        // row stay linked.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeletePhoto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeletePhoto entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on entities of this table.
        return true;
    }
    
}
