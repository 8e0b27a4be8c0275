/*
 * Maps Vehicle objects to an eight-column VEHICLE table and back, as a greenDAO AbstractDao keyed
 * by Long. The key is vehicleId on column VEHICLE_ID, while the separate Id property on column ID
 * is ordinary data; getKey, hasKey and updateKeyAfterInsert all use vehicleId. Field order in
 * Properties sets both the statement parameter (ordinal + 1) and the cursor column (offset +
 * ordinal). createTable, the two bindValues overloads and the two readEntity methods must
 * therefore change together. _queryVehicles_Vehicles returns the vehicles that belong to one
 * parent row, matched by VEHICLES_TABLE_ID.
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
 * DAO for table "VEHICLE".
*/
public class VehicleDao extends AbstractDao<Vehicle, Long> {

    public static final String TABLENAME = "VEHICLE";

    /**
     * Properties of entity Vehicle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key. VEHICLE_ID is INTEGER PRIMARY KEY, so it serves as
         * SQLite's rowid.
         */
        public final static Property VehicleId = new Property(0, Long.class, "vehicleId", true, "VEHICLE_ID");
        /**
         * Not the key despite its name; it is stored in a plain nullable ID column.
         */
        public final static Property Id = new Property(1, Long.class, "Id", false, "ID");
        public final static Property Guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property Registration = new Property(3, String.class, "registration", false, "REGISTRATION");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        /**
         * A primitive boolean, the only field that cannot be null, matching the NOT NULL column.
         */
        public final static Property OnboardWeighing = new Property(5, boolean.class, "onboardWeighing", false, "ONBOARD_WEIGHING");
        public final static Property Deleted = new Property(6, Boolean.class, "deleted", false, "DELETED");
        /**
         * Links a vehicle to its parent row; _queryVehicles_Vehicles filters on this column.
         */
        public final static Property VehiclesTableId = new Property(7, Long.class, "vehiclesTableId", false, "VEHICLES_TABLE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on first use and reused by every later call to _queryVehicles_Vehicles.
     */
    private Query<Vehicle> vehicles_VehiclesQuery;

    public VehicleDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ONBOARD_WEIGHING is the one NOT NULL column; every other column except the key accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE\" (" + //
                "\"VEHICLE_ID\" INTEGER PRIMARY KEY ," + // 0: vehicleId
                "\"ID\" INTEGER," + // 1: Id
                "\"GUID\" TEXT," + // 2: guid
                "\"REGISTRATION\" TEXT," + // 3: registration
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"ONBOARD_WEIGHING\" INTEGER NOT NULL ," + // 5: onboardWeighing
                "\"DELETED\" INTEGER," + // 6: deleted
                "\"VEHICLES_TABLE_ID\" INTEGER);"); // 7: vehiclesTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vehicle entity) {
        // Resets all parameters, so null fields below are stored as NULL rather than a value left
        // from an earlier use of the statement.
        stmt.clearBindings();
 
        Long vehicleId = entity.getVehicleId();
        // A null vehicleId leaves parameter 1 as NULL, so SQLite assigns VEHICLE_ID on insert.
        if (vehicleId != null) {
            stmt.bindLong(1, vehicleId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String registration = entity.getRegistration();
        if (registration != null) {
            stmt.bindString(4, registration);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        // Always bound, as 1 or 0, because the primitive cannot be null and the column is NOT
        // NULL.
        stmt.bindLong(6, entity.getOnboardWeighing() ? 1L: 0L);
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // A nullable Boolean, stored as 1, 0 or NULL.
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Long vehiclesTableId = entity.getVehiclesTableId();
        if (vehiclesTableId != null) {
            stmt.bindLong(8, vehiclesTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vehicle entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; its indices must
        // match that overload.
        stmt.clearBindings();
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(1, vehicleId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String registration = entity.getRegistration();
        if (registration != null) {
            stmt.bindString(4, registration);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getOnboardWeighing() ? 1L: 0L);
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Long vehiclesTableId = entity.getVehiclesTableId();
        if (vehiclesTableId != null) {
            stmt.bindLong(8, vehiclesTableId);
        }
    }

    @Override
    protected final void attachEntity(Vehicle entity) {
        super.attachEntity(entity);
        // Hands the entity the DAO's session, which is null if the config-only constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, VEHICLE_ID, read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Vehicle readEntity(Cursor cursor, int offset) {
        // Reads column k at offset + k. onboardWeighing is read without a NULL check, which the
        // NOT NULL column allows, and any nonzero value reads as true. With offset 0, a row whose
        // DELETED is NULL yields deleted as null, not false.
        Vehicle entity = new Vehicle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // vehicleId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // registration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getShort(offset + 5) != 0, // onboardWeighing
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // deleted
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // vehiclesTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Vehicle entity, int offset) {
        // Overwrites every field of the given entity, nulls included, using the same column
        // mapping as the constructor form.
        entity.setVehicleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegistration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOnboardWeighing(cursor.getShort(offset + 5) != 0);
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setVehiclesTableId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Vehicle entity, long rowId) {
        // The insert's row id is VEHICLE_ID, so it is written to vehicleId, not to Id.
        entity.setVehicleId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Vehicle entity) {
        if(entity != null) {
            return entity.getVehicleId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vehicle entity) {
        // Checks vehicleId only, so a Vehicle with Id set but vehicleId null counts as having no
        // key.
        return entity.getVehicleId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "vehicles" to-many relationship of Vehicles. */
    public List<Vehicle> _queryVehicles_Vehicles(Long vehiclesTableId) {
        // Synchronised so that concurrent first calls build the query only once.
        synchronized (this) {
            if (vehicles_VehiclesQuery == null) {
                QueryBuilder<Vehicle> queryBuilder = queryBuilder();
                // Builds one equality condition on VEHICLES_TABLE_ID; its value is set on each
                // call as parameter 0.
                queryBuilder.where(Properties.VehiclesTableId.eq(null));
                vehicles_VehiclesQuery = queryBuilder.build();
            }
        }
        // Gets a per-thread instance, so setting its parameter cannot disturb a concurrent call on
        // another thread.
        Query<Vehicle> query = vehicles_VehiclesQuery.forCurrentThread();
        query.setParameter(0, vehiclesTableId);
        // Returns every Vehicle whose VEHICLES_TABLE_ID equals the argument.
        return query.list();
    }

}
