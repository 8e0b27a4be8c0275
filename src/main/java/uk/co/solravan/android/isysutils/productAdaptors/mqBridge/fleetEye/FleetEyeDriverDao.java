/*
 * Maps FleetEyeDriver objects to the FLEET_EYE_DRIVER table for greenDAO, keyed on DRIVER_ID.
 * Column order is shared by createTable, the Properties ordinals, the cursor offsets in readEntity
 * and the 1-based bind slots, so property n reads cursor offset+n and binds to slot n+1. Entities
 * the base class attaches receive this DAO's session, which their own delete, update and refresh
 * need. The relation query serves FleetEyeDrivers.getDrivers, returning the drivers whose
 * DRIVERS_TABLE_ID equals the parent's id.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FLEET_EYE_DRIVER".
*/
public class FleetEyeDriverDao extends AbstractDao<FleetEyeDriver, Long> {

    public static final String TABLENAME = "FLEET_EYE_DRIVER";

    /**
     * Properties of entity FleetEyeDriver.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must match the column position in createTable
         * and the offset used when reading cursors; only DriverId is marked as the primary key.
         */
        public final static Property DriverName = new Property(0, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property Deleted = new Property(1, Boolean.class, "deleted", false, "DELETED");
        public final static Property DriverId = new Property(2, Long.class, "driverId", true, "DRIVER_ID");
        public final static Property DriversTableId = new Property(3, Long.class, "driversTableId", false, "DRIVERS_TABLE_ID");
    }

    private DaoSession daoSession;

    private Query<FleetEyeDriver> fleetEyeDrivers_DriversQuery;

    public FleetEyeDriverDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor stores a session; with the other, attached entities get a null
     * session, and their delete, update and refresh throw DaoException.
     */
    public FleetEyeDriverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FLEET_EYE_DRIVER\" (" + //
                "\"DRIVER_NAME\" TEXT," + // 0: driverName
                "\"DELETED\" INTEGER," + // 1: deleted
                "\"DRIVER_ID\" INTEGER PRIMARY KEY ," + // 2: driverId
                "\"DRIVERS_TABLE_ID\" INTEGER);"); // 3: driversTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLEET_EYE_DRIVER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FleetEyeDriver entity) {
        // Clearing first matters because null fields are skipped below, and a slot left unbound is
        // written as NULL rather than as a previous entity's value.
        stmt.clearBindings();
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(1, driverName);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(3, driverId);
        }
 
        Long driversTableId = entity.getDriversTableId();
        if (driversTableId != null) {
            stmt.bindLong(4, driversTableId);
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; keep the two methods in step so both statement paths
     * write identical columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FleetEyeDriver entity) {
        stmt.clearBindings();
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(1, driverName);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(3, driverId);
        }
 
        Long driversTableId = entity.getDriversTableId();
        if (driversTableId != null) {
            stmt.bindLong(4, driversTableId);
        }
    }

    @Override
    protected final void attachEntity(FleetEyeDriver entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public FleetEyeDriver readEntity(Cursor cursor, int offset) {
        FleetEyeDriver entity = new FleetEyeDriver( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // driverName
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // deleted
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // driverId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // driversTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FleetEyeDriver entity, int offset) {
        entity.setDriverName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeleted(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDriverId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDriversTableId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FleetEyeDriver entity, long rowId) {
        // DRIVER_ID is an INTEGER PRIMARY KEY and so stands for SQLite's rowid; copying rowId back
        // gives a driver inserted without an id the one SQLite assigned, for example 42.
        entity.setDriverId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FleetEyeDriver entity) {
        if(entity != null) {
            return entity.getDriverId();
        } else {
            return null;
        }
    }

    public boolean hasKey(FleetEyeDriver entity) {
        // An entity with no driverId counts as not yet stored; a null entity throws
        // NullPointerException here, whereas getKey returns null.
        return entity.getDriverId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "drivers" to-many relationship of FleetEyeDrivers. */
    public List<FleetEyeDriver> _queryFleetEyeDrivers_Drivers(Long driversTableId) {
        // Building is synchronized so that two threads cannot both create the query; eq(null) only
        // reserves parameter 0, which is filled in on each call.
        synchronized (this) {
            if (fleetEyeDrivers_DriversQuery == null) {
                QueryBuilder<FleetEyeDriver> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DriversTableId.eq(null));
                fleetEyeDrivers_DriversQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb another thread's call; for driversTableId 5, the list holds every row whose
        // DRIVERS_TABLE_ID is 5.
        Query<FleetEyeDriver> query = fleetEyeDrivers_DriversQuery.forCurrentThread();
        query.setParameter(0, driversTableId);
        return query.list();
    }

}
