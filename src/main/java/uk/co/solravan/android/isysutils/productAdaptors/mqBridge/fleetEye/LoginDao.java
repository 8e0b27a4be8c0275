/*
 * Persists outbound Login records in the LOGIN table. Each record's fields map to seven columns in
 * one fixed order, and four places must agree on it: the Properties ordinals 0–6, the column list
 * in createTable, the 1-based bind parameters 1–7 in bindValues, and the cursor positions offset+0
 * to offset+6 in readEntity. AbstractDao calls bindValues to write, readEntity and readKey to
 * load, and updateKeyAfterInsert to copy the new row id back. attachEntity gives each loaded or
 * saved Login its session, and the entity's delete, update and refresh methods need that session.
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
 * DAO for table "LOGIN".
*/
public class LoginDao extends AbstractDao<Login, Long> {

    public static final String TABLENAME = "LOGIN";

    /**
     * Properties of entity Login.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must match createTable and the bind and
         * cursor indexes. When adding a field, extend all four places in the same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property VehicleRegistration = new Property(2, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property DriverName = new Property(3, String.class, "driverName", false, "DRIVER_NAME");
        /**
         * The Date property is held in an INTEGER column as epoch milliseconds.
         */
        public final static Property LoginTime = new Property(4, java.util.Date.class, "loginTime", false, "LOGIN_TIME");
        /**
         * Primitive long properties map to NOT NULL columns and are never treated as null.
         */
        public final static Property DriverId = new Property(5, long.class, "driverId", false, "DRIVER_ID");
        public final static Property VehicleId = new Property(6, long.class, "vehicleId", false, "VEHICLE_ID");
    }

    private DaoSession daoSession;


    public LoginDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session for attachEntity. Without it, attached Logins get a null DAO and their
     * update, delete and refresh calls throw DaoException.
     */
    public LoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the positions used by every read and bind below.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"VEHICLE_REGISTRATION\" TEXT," + // 2: vehicleRegistration
                "\"DRIVER_NAME\" TEXT," + // 3: driverName
                "\"LOGIN_TIME\" INTEGER," + // 4: loginTime
                "\"DRIVER_ID\" INTEGER NOT NULL ," + // 5: driverId
                "\"VEHICLE_ID\" INTEGER NOT NULL );"); // 6: vehicleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Login entity) {
        // Clearing first stops values from a previous row leaking into this one. Any null object
        // field is skipped, so its parameter stays NULL in the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(3, vehicleRegistration);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(4, driverName);
        }
 
        java.util.Date loginTime = entity.getLoginTime();
        if (loginTime != null) {
            // Stores the Date as milliseconds since the epoch; a time one second after the epoch
            // is stored as 1000.
            stmt.bindLong(5, loginTime.getTime());
        }
        // driverId and vehicleId are always bound because they are primitives. A Login whose
        // values were never set is saved with 0 in both columns.
        stmt.bindLong(6, entity.getDriverId());
        stmt.bindLong(7, entity.getVehicleId());
    }

    /**
     * Same binding for the platform SQLiteStatement overload; any change to one overload must be
     * repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Login entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(3, vehicleRegistration);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(4, driverName);
        }
 
        java.util.Date loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindLong(5, loginTime.getTime());
        }
        stmt.bindLong(6, entity.getDriverId());
        stmt.bindLong(7, entity.getVehicleId());
    }

    @Override
    protected final void attachEntity(Login entity) {
        // The base class registers the entity first, then the session is handed over so the
        // entity's own DAO calls work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Login readEntity(Cursor cursor, int offset) {
        // Object columns become null when the cursor value is NULL. The two NOT NULL columns are
        // read straight into primitives.
        Login entity = new Login( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vehicleRegistration
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // driverName
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // loginTime
            cursor.getLong(offset + 5), // driverId
            cursor.getLong(offset + 6) // vehicleId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Login entity, int offset) {
        // Overwrites every field of an existing instance in place, which is how refresh reloads a
        // Login without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleRegistration(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDriverName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDriverId(cursor.getLong(offset + 5));
        entity.setVehicleId(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Login entity, long rowId) {
        // The SQLite row id becomes the entity's id, so a later update or delete finds the same
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Login entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Login entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh work on stored Login rows.
        return true;
    }
    
}
