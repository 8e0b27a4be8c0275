/*
 * Maps Driver objects to the DRIVER table for greenDAO and resolves the to-many link from a parent
 * to its drivers. The key is DRIVER_ID, the second column, not the plain ID column, so key reads
 * use cursor offset + 1 and a new row id is written to driverId. bindValues turns each non-null
 * field into a bound value and stores deleted as 1 or 0; readEntity reverses that.
 * _queryDrivers_Drivers builds one cached query filtered on DRIVERS_TABLE_ID and runs it with the
 * given value on the calling thread.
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
 * DAO for table "DRIVER".
*/
public class DriverDao extends AbstractDao<Driver, Long> {

    public static final String TABLENAME = "DRIVER";

    /**
     * Properties of entity Driver.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is an ordinary nullable integer column; the false flag means it is not the key.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * The primary key, at ordinal 1 rather than 0.
         */
        public final static Property DriverId = new Property(1, Long.class, "driverId", true, "DRIVER_ID");
        public final static Property Guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Pin = new Property(5, String.class, "pin", false, "PIN");
        /**
         * Stored as INTEGER because SQLite has no boolean type.
         */
        public final static Property Deleted = new Property(6, Boolean.class, "deleted", false, "DELETED");
        /**
         * The value matched by _queryDrivers_Drivers to group drivers under one parent.
         */
        public final static Property DriversTableId = new Property(7, Long.class, "driversTableId", false, "DRIVERS_TABLE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on first use and then shared by every call; creation is guarded by the lock on this
     * DAO.
     */
    private Query<Driver> drivers_DriversQuery;

    public DriverDao(DaoConfig config) {
        super(config);
    }
    
    public DriverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, since binding and cursor reads
        // rely on it.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER\" (" + //
                "\"ID\" INTEGER," + // 0: Id
                "\"DRIVER_ID\" INTEGER PRIMARY KEY ," + // 1: driverId
                "\"GUID\" TEXT," + // 2: guid
                "\"CODE\" TEXT," + // 3: code
                "\"NAME\" TEXT," + // 4: name
                "\"PIN\" TEXT," + // 5: pin
                "\"DELETED\" INTEGER," + // 6: deleted
                "\"DRIVERS_TABLE_ID\" INTEGER);"); // 7: driversTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Driver entity) {
        // Cleared first so null fields in this entity do not inherit values bound for the previous
        // one.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            // Index 2 binds the key column; when driverId is null, SQLite assigns the row id.
            stmt.bindLong(2, driverId);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(6, pin);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // true binds 1 and false binds 0; a null deleted is left unbound and stored as NULL.
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Long driversTableId = entity.getDriversTableId();
        if (driversTableId != null) {
            stmt.bindLong(8, driversTableId);
        }
    }

    /**
     * Same field-by-field binding for the native Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Driver entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(2, driverId);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(6, pin);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Long driversTableId = entity.getDriversTableId();
        if (driversTableId != null) {
            stmt.bindLong(8, driversTableId);
        }
    }

    @Override
    protected final void attachEntity(Driver entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is second, so with offset 0 the key comes from cursor column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public Driver readEntity(Cursor cursor, int offset) {
        // Any non-zero stored deleted value reads back as true, so 1 gives true, 0 gives false and
        // NULL gives null.
        Driver entity = new Driver( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pin
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // deleted
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // driversTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Driver entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Same non-zero test as the constructor path, applied while refilling this instance in
        // place.
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDriversTableId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Driver entity, long rowId) {
        // The row id goes to driverId, not to the Id field.
        entity.setDriverId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Driver entity) {
        if(entity != null) {
            // The key is driverId, so the Id field plays no part in identity or lookups by key.
            return entity.getDriverId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Driver entity) {
        // Expects a non-null entity; a driver without a driverId counts as not yet inserted.
        return entity.getDriverId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "drivers" to-many relationship of Drivers. */
    public List<Driver> _queryDrivers_Drivers(Long driversTableId) {
        // The lock ensures only one thread builds and stores the cached query.
        synchronized (this) {
            if (drivers_DriversQuery == null) {
                QueryBuilder<Driver> queryBuilder = queryBuilder();
                // The null here only fills the slot for parameter 0, which each call overwrites
                // with setParameter.
                queryBuilder.where(Properties.DriversTableId.eq(null));
                drivers_DriversQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not affect other threads using the cached query.
        Query<Driver> query = drivers_DriversQuery.forCurrentThread();
        query.setParameter(0, driversTableId);
        // Runs the query now and returns every driver whose DRIVERS_TABLE_ID equals the argument.
        return query.list();
    }

}
