/*
 * Persists WeighsoftDeviceInitFinished entities in a table whose only column is the _id key, so a
 * stored row carries no data beyond its own existence. The two bindValues overloads bind just that
 * id for inserts. readKey and both readEntity methods read it back from column offset + 0, and
 * updateKeyAfterInsert copies the assigned row id into the entity. attachEntity passes the DAO's
 * session to the entity, giving its delete, update and refresh calls a DAO to run through.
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
 * DAO for table "WEIGHSOFT_DEVICE_INIT_FINISHED".
*/
public class WeighsoftDeviceInitFinishedDao extends AbstractDao<WeighsoftDeviceInitFinished, Long> {

    public static final String TABLENAME = "WEIGHSOFT_DEVICE_INIT_FINISHED";

    /**
     * Properties of entity WeighsoftDeviceInitFinished.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay in step with the single column in createTable, bind index 1 and
         * cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    private DaoSession daoSession;


    /**
     * Entities attached through a DAO built this way receive a null session and throw DaoException
     * from their active methods.
     */
    public WeighsoftDeviceInitFinishedDao(DaoConfig config) {
        super(config);
    }
    
    public WeighsoftDeviceInitFinishedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHSOFT_DEVICE_INIT_FINISHED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHSOFT_DEVICE_INIT_FINISHED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeighsoftDeviceInitFinished entity) {
        stmt.clearBindings();
 
        // After the clear above, a null id is left unbound, so the INTEGER PRIMARY KEY gets a new
        // row id from SQLite instead of a fixed value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeighsoftDeviceInitFinished entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(WeighsoftDeviceInitFinished entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeighsoftDeviceInitFinished readEntity(Cursor cursor, int offset) {
        // With offset 0 the id comes from the first cursor column. A NULL there yields an entity
        // with a null id, which hasKey then reports as having no key.
        WeighsoftDeviceInitFinished entity = new WeighsoftDeviceInitFinished( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeighsoftDeviceInitFinished entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeighsoftDeviceInitFinished entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeighsoftDeviceInitFinished entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeighsoftDeviceInitFinished entity) {
        // This reads entity.getId() directly, so unlike getKey it must be given a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
