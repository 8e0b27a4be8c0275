/*
 * Persists VehicleCheckLists objects in a table that holds only an _id key, as a greenDAO
 * AbstractDao keyed by Long. The rows carry no data of their own. The lists they own are found
 * through the vehicleCheckListsTableId property on VehicleCheckList, which the entity's
 * getVehicleCheckLists queries through the session that attachEntity stores on each entity.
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
 * DAO for table "VEHICLE_CHECK_LISTS".
*/
public class VehicleCheckListsDao extends AbstractDao<VehicleCheckLists, Long> {

    public static final String TABLENAME = "VEHICLE_CHECK_LISTS";

    /**
     * Properties of entity VehicleCheckLists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property; _id is INTEGER PRIMARY KEY, so it serves as SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    /**
     * Null when the DAO is built with the config-only constructor. attachEntity then passes null,
     * which leaves VehicleCheckLists detached, so its delete, update, refresh and relation getter
     * throw DaoException.
     */
    private DaoSession daoSession;


    public VehicleCheckListsDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleCheckListsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With only the key column, an insert with a null id still creates a row, and SQLite
        // numbers it.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_CHECK_LISTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_CHECK_LISTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleCheckLists entity) {
        // Clearing earlier bindings means a null id is inserted as NULL, so SQLite assigns the
        // key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleCheckLists entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(VehicleCheckLists entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VehicleCheckLists readEntity(Cursor cursor, int offset) {
        VehicleCheckLists entity = new VehicleCheckLists( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VehicleCheckLists entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VehicleCheckLists entity, long rowId) {
        // Copies the row id from the insert into the entity, since _id is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VehicleCheckLists entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleCheckLists entity) {
        // Dereferences entity, so it must not be null; getKey above allows null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
