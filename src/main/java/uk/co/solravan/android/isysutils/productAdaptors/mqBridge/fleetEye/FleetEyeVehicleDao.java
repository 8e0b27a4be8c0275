/*
 * Maps FleetEyeVehicle objects to the FLEET_EYE_VEHICLE table for greenDAO's AbstractDao. The key,
 * VEHICLE_ID, is the fourth column rather than the first, so readKey, bind index 4 and
 * updateKeyAfterInsert all address that position. Each row carries two parent links,
 * VEHICLES_TABLE_ID and VEHICLE_CHECK_LIST_ID, and each link has its own lazily built query that
 * returns the vehicles under one parent. The Properties ordinals, CREATE TABLE columns, bind
 * indexes and cursor offsets must keep one order, since every method indexes columns by number.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "FLEET_EYE_VEHICLE".
*/
public class FleetEyeVehicleDao extends AbstractDao<FleetEyeVehicle, Long> {

    public static final String TABLENAME = "FLEET_EYE_VEHICLE";

    /**
     * Properties of entity FleetEyeVehicle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property VehicleRegistration = new Property(0, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property Deleted = new Property(1, Boolean.class, "deleted", false, "DELETED");
        public final static Property VehicleCheckListId = new Property(2, Long.class, "vehicleCheckListId", false, "VEHICLE_CHECK_LIST_ID");
        /**
         * The only primary-key property, at ordinal 3. Every key access in this class uses
         * position 3 on the cursor or index 4 when binding.
         */
        public final static Property VehicleId = new Property(3, Long.class, "vehicleId", true, "VEHICLE_ID");
        public final static Property VehiclesTableId = new Property(4, Long.class, "vehiclesTableId", false, "VEHICLES_TABLE_ID");
    }

    /**
     * Null with the one-argument constructor, in which case attachEntity passes null to each
     * vehicle.
     */
    private DaoSession daoSession;

    /**
     * Two cached queries, one per parent column. Each is built on its first call and then reused
     * by all threads.
     */
    private Query<FleetEyeVehicle> fleetEyeVehicles_VehiclesQuery;
    private Query<FleetEyeVehicle> vehicleCheckList_VehiclesQuery;

    public FleetEyeVehicleDao(DaoConfig config) {
        super(config);
    }
    
    public FleetEyeVehicleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VEHICLE_ID is INTEGER PRIMARY KEY, an alias of the SQLite row id, even though it is not
        // the first column.
        db.execSQL("CREATE TABLE " + constraint + "\"FLEET_EYE_VEHICLE\" (" + //
                "\"VEHICLE_REGISTRATION\" TEXT," + // 0: vehicleRegistration
                "\"DELETED\" INTEGER," + // 1: deleted
                "\"VEHICLE_CHECK_LIST_ID\" INTEGER," + // 2: vehicleCheckListId
                "\"VEHICLE_ID\" INTEGER PRIMARY KEY ," + // 3: vehicleId
                "\"VEHICLES_TABLE_ID\" INTEGER);"); // 4: vehiclesTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLEET_EYE_VEHICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FleetEyeVehicle entity) {
        // Resets every parameter to NULL, so a null field skipped below is stored as NULL rather
        // than keeping an earlier entity's value.
        stmt.clearBindings();
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(1, vehicleRegistration);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Stored as 1 or 0; a null Boolean leaves the column NULL.
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(3, vehicleCheckListId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            // A null vehicleId leaves parameter 4 NULL, so on insert SQLite picks the row id,
            // which updateKeyAfterInsert then copies back.
            stmt.bindLong(4, vehicleId);
        }
 
        Long vehiclesTableId = entity.getVehiclesTableId();
        if (vehiclesTableId != null) {
            stmt.bindLong(5, vehiclesTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FleetEyeVehicle entity) {
        // Same binding as the DatabaseStatement overload, for a raw android SQLiteStatement. The
        // two must keep the same indexes.
        stmt.clearBindings();
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(1, vehicleRegistration);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(3, vehicleCheckListId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }
 
        Long vehiclesTableId = entity.getVehiclesTableId();
        if (vehiclesTableId != null) {
            stmt.bindLong(5, vehiclesTableId);
        }
    }

    @Override
    protected final void attachEntity(FleetEyeVehicle entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is not the first column: with offset 0 it is read from cursor column 3, and with
        // offset 5 from column 8.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    @Override
    public FleetEyeVehicle readEntity(Cursor cursor, int offset) {
        // deleted is true for any nonzero stored value and null for NULL. Every column is guarded
        // by isNull because reading NULL as a number may give 0.
        FleetEyeVehicle entity = new FleetEyeVehicle( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // vehicleRegistration
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // deleted
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleCheckListId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // vehicleId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // vehiclesTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FleetEyeVehicle entity, int offset) {
        entity.setVehicleRegistration(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleted(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setVehicleCheckListId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVehicleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVehiclesTableId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FleetEyeVehicle entity, long rowId) {
        // Writes the row id into vehicleId, the key property, since this entity has no field named
        // id.
        entity.setVehicleId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FleetEyeVehicle entity) {
        if(entity != null) {
            return entity.getVehicleId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FleetEyeVehicle entity) {
        // Decides from vehicleId alone; entity must not be null here, unlike in getKey.
        return entity.getVehicleId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "vehicles" to-many relationship of FleetEyeVehicles. */
    public List<FleetEyeVehicle> _queryFleetEyeVehicles_Vehicles(Long vehiclesTableId) {
        synchronized (this) {
            if (fleetEyeVehicles_VehiclesQuery == null) {
                QueryBuilder<FleetEyeVehicle> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which each call fills with the parent id.
                queryBuilder.where(Properties.VehiclesTableId.eq(null));
                fleetEyeVehicles_VehiclesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here does not
        // change another thread's query. Example: a parent id of 3 returns every vehicle whose
        // VEHICLES_TABLE_ID is 3.
        Query<FleetEyeVehicle> query = fleetEyeVehicles_VehiclesQuery.forCurrentThread();
        query.setParameter(0, vehiclesTableId);
        return query.list();
    }

    /** Internal query to resolve the "vehicles" to-many relationship of VehicleCheckList. */
    public List<FleetEyeVehicle> _queryVehicleCheckList_Vehicles(Long vehicleCheckListId) {
        // Same pattern as the query above but on VEHICLE_CHECK_LIST_ID, with its own cached query,
        // so the two lookups never share a parameter.
        synchronized (this) {
            if (vehicleCheckList_VehiclesQuery == null) {
                QueryBuilder<FleetEyeVehicle> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.VehicleCheckListId.eq(null));
                vehicleCheckList_VehiclesQuery = queryBuilder.build();
            }
        }
        Query<FleetEyeVehicle> query = vehicleCheckList_VehiclesQuery.forCurrentThread();
        // Example: vehicleCheckListId 9 returns every vehicle whose VEHICLE_CHECK_LIST_ID is 9,
        // whatever its VEHICLES_TABLE_ID.
        query.setParameter(0, vehicleCheckListId);
        return query.list();
    }

}
