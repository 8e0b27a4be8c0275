/*
 * Maps SavedData entities to the SAVED_DATA table for greenDAO. createTable and dropTable manage
 * the table, the two bindValues overloads copy the five fields into statement parameters 1 to 5,
 * and both readEntity overloads copy cursor columns back in the same order. The Properties
 * ordinals, the CREATE TABLE column list, the bind indices and the cursor offsets must all agree,
 * so a column added or moved has to change in every one of them. The key type is Void and every
 * key callback returns null or false, so rows carry no identity this DAO can use.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SavedDataDao extends AbstractDao<SavedData, Void> {

    /**
     * Matches the nameInDb of SavedData and the quoted table name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SAVED_DATA";

    /**
     * Properties of entity SavedData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which readEntity adds to its offset and bindValues
         * uses plus one as the parameter index. The false flag marks pk as not being the primary
         * key, in line with the Void key type.
         */
        public final static Property Pk = new Property(0, Short.class, "pk", false, "PK");
        public final static Property VehicleName = new Property(1, String.class, "vehicleName", false, "VEHICLE_NAME");
        public final static Property DriverName = new Property(2, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property PreviousVehicleName = new Property(3, String.class, "previousVehicleName", false, "PREVIOUS_VEHICLE_NAME");
        public final static Property PreviousDriverName = new Property(4, String.class, "previousDriverName", false, "PREVIOUS_DRIVER_NAME");
    }

    /**
     * Stays null when the config-only constructor is used; attachEntity then passes null on, which
     * leaves the entity with no myDao, so its delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public SavedDataDao(DaoConfig config) {
        super(config);
    }
    
    public SavedDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "SAVED_DATA"; PK
        // is INTEGER UNIQUE but not a PRIMARY KEY.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVED_DATA\" (" + //
                "\"PK\" INTEGER UNIQUE ," + // 0: pk
                "\"VEHICLE_NAME\" TEXT," + // 1: vehicleName
                "\"DRIVER_NAME\" TEXT," + // 2: driverName
                "\"PREVIOUS_VEHICLE_NAME\" TEXT," + // 3: previousVehicleName
                "\"PREVIOUS_DRIVER_NAME\" TEXT);"); // 4: previousDriverName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVED_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SavedData entity) {
        // Cleared parameters read as SQL NULL, so a null field that is skipped below stores NULL
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        Short pk = entity.getPk();
        if (pk != null) {
            // The Short is widened to long for the INTEGER column.
            stmt.bindLong(1, pk);
        }
 
        String vehicleName = entity.getVehicleName();
        if (vehicleName != null) {
            stmt.bindString(2, vehicleName);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(3, driverName);
        }
 
        String previousVehicleName = entity.getPreviousVehicleName();
        if (previousVehicleName != null) {
            stmt.bindString(4, previousVehicleName);
        }
 
        String previousDriverName = entity.getPreviousDriverName();
        if (previousDriverName != null) {
            stmt.bindString(5, previousDriverName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SavedData entity) {
        // Same binding as the Database overload above, for a raw Android statement; the two bodies
        // must stay identical.
        stmt.clearBindings();
 
        Short pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String vehicleName = entity.getVehicleName();
        if (vehicleName != null) {
            stmt.bindString(2, vehicleName);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(3, driverName);
        }
 
        String previousVehicleName = entity.getPreviousVehicleName();
        if (previousVehicleName != null) {
            stmt.bindString(4, previousVehicleName);
        }
 
        String previousDriverName = entity.getPreviousDriverName();
        if (previousDriverName != null) {
            stmt.bindString(5, previousDriverName);
        }
    }

    @Override
    protected final void attachEntity(SavedData entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so it can find its own DAO for its active delete,
        // update and refresh calls.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SavedData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset upward in Properties order; with offset 0, pk comes from
        // column 0 and previousDriverName from column 4, and a SQL NULL becomes a Java null.
        SavedData entity = new SavedData( //
            cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vehicleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // driverName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // previousVehicleName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // previousDriverName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SavedData entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0));
        entity.setVehicleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDriverName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreviousVehicleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPreviousDriverName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SavedData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SavedData entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SavedData entity) {
        // Together with getKey returning null, the DAO never reports a key for an entity, whatever
        // value pk holds.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
