/*
 * Maps WeighsoftLogin objects to rows of the WEIGHSOFT_LOGIN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. Writes go through bindValues, which binds each non-null field
 * to a statement parameter. Reads go through readEntity, which builds or refills an object from
 * cursor columns. The Properties ordinals, the column order in createTable, the bind indices and
 * the cursor offsets must all agree, so adding or moving a column means changing all four
 * together.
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
 * DAO for table "WEIGHSOFT_LOGIN".
*/
public class WeighsoftLoginDao extends AbstractDao<WeighsoftLogin, Long> {

    /**
     * greenDAO's DaoConfig reads this field and the nested Properties class by reflection, so both
     * names must stay as they are.
     */
    public static final String TABLENAME = "WEIGHSOFT_LOGIN";

    /**
     * Properties of entity WeighsoftLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. The bindValues parameter is the ordinal plus one, and
         * the cursor column is offset plus the ordinal: DriverName, ordinal 4, binds at 5 and
         * reads at offset + 4. The true flag marks Id as the primary key, held in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property VehicleRegistration = new Property(2, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property VehicleId = new Property(3, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property DriverName = new Property(4, String.class, "driverName", false, "DRIVER_NAME");
        /**
         * Declared as Date but stored in an INTEGER column as the milliseconds from getTime, and
         * rebuilt with new Date(long) on read.
         */
        public final static Property LoginTime = new Property(5, java.util.Date.class, "loginTime", false, "LOGIN_TIME");
        public final static Property ApplicationType = new Property(6, String.class, "applicationType", false, "APPLICATION_TYPE");
        public final static Property SIMNo = new Property(7, String.class, "SIMNo", false, "SIMNO");
        public final static Property SWVersion = new Property(8, String.class, "SWVersion", false, "SWVERSION");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    public WeighsoftLoginDao(DaoConfig config) {
        super(config);
    }
    
    public WeighsoftLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. An INTEGER PRIMARY KEY column is
        // SQLite's rowid alias, so a row inserted with _id NULL gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHSOFT_LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"VEHICLE_REGISTRATION\" TEXT," + // 2: vehicleRegistration
                "\"VEHICLE_ID\" INTEGER," + // 3: vehicleId
                "\"DRIVER_NAME\" TEXT," + // 4: driverName
                "\"LOGIN_TIME\" INTEGER," + // 5: loginTime
                "\"APPLICATION_TYPE\" TEXT," + // 6: applicationType
                "\"SIMNO\" TEXT," + // 7: SIMNo
                "\"SWVERSION\" TEXT);"); // 8: SWVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHSOFT_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeighsoftLogin entity) {
        // The statement may be reused for many entities. Clearing first makes every parameter
        // skipped below NULL; otherwise it would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so inserted as NULL, letting SQLite assign the key that
        // updateKeyAfterInsert writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(3, vehicleRegistration);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(5, driverName);
        }
 
        java.util.Date loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindLong(6, loginTime.getTime());
        }
 
        String applicationType = entity.getApplicationType();
        if (applicationType != null) {
            stmt.bindString(7, applicationType);
        }
 
        String SIMNo = entity.getSIMNo();
        if (SIMNo != null) {
            stmt.bindString(8, SIMNo);
        }
 
        String SWVersion = entity.getSWVersion();
        if (SWVersion != null) {
            stmt.bindString(9, SWVersion);
        }
    }

    /**
     * Same binding for the Android framework statement type; the two overloads must list the same
     * fields at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeighsoftLogin entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(3, vehicleRegistration);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(5, driverName);
        }
 
        java.util.Date loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindLong(6, loginTime.getTime());
        }
 
        String applicationType = entity.getApplicationType();
        if (applicationType != null) {
            stmt.bindString(7, applicationType);
        }
 
        String SIMNo = entity.getSIMNo();
        if (SIMNo != null) {
            stmt.bindString(8, SIMNo);
        }
 
        String SWVersion = entity.getSWVersion();
        if (SWVersion != null) {
            stmt.bindString(9, SWVersion);
        }
    }

    @Override
    protected final void attachEntity(WeighsoftLogin entity) {
        super.attachEntity(entity);
        // Runs after the base class attach and gives the entity the session kept by this DAO,
        // which is null when the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0, the _id, is read; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeighsoftLogin readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, nonzero when they follow
        // another table's columns. With offset 3, driverName comes from column 7. Each NULL column
        // becomes a null field.
        WeighsoftLogin entity = new WeighsoftLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vehicleRegistration
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // vehicleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // driverName
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // loginTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // applicationType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SIMNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // SWVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeighsoftLogin entity, int offset) {
        // Overwrites every field of the given entity, writing null for NULL columns, rather than
        // building a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleRegistration(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVehicleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDriverName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setApplicationType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSIMNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSWVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeighsoftLogin entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it on the entity makes a later
        // update or delete of the same object reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeighsoftLogin entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeighsoftLogin entity) {
        // Unlike getKey this dereferences entity, so it must not be null. An entity whose id is
        // still null counts as keyless.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
