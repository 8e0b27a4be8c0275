/*
 * Maps TradeWasteSavedData objects to a six-column SQLite table through greenDAO. createTable and
 * dropTable manage the schema, and bindValues writes an entity's fields into statement slots 1 to
 * 6 in column order. The readEntity pair reads the same columns back from a cursor, starting at a
 * given offset. The entity has no key type, so readKey, getKey and hasKey report none and rows are
 * found by querying the PK column. The column order in Properties, createTable, bindValues and
 * readEntity must stay identical, because each relies on position rather than name.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRADE_WASTE_SAVED_DATA".
*/
public class TradeWasteSavedDataDao extends AbstractDao<TradeWasteSavedData, Void> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat literally.
     */
    public static final String TABLENAME = "TRADE_WASTE_SAVED_DATA";

    /**
     * Properties of entity TradeWasteSavedData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which equals the bind slot minus one and
         * the cursor offset in readEntity; the false flag marks the column as not a primary key,
         * which is why the key methods below return nothing.
         */
        public final static Property Pk = new Property(0, Short.class, "pk", false, "PK");
        public final static Property VehicleName = new Property(1, String.class, "vehicleName", false, "VEHICLE_NAME");
        public final static Property DriverName = new Property(2, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property PreviousVehicleName = new Property(3, String.class, "previousVehicleName", false, "PREVIOUS_VEHICLE_NAME");
        public final static Property PreviousDriverName = new Property(4, String.class, "previousDriverName", false, "PREVIOUS_DRIVER_NAME");
        public final static Property PreviousRoundId = new Property(5, Long.class, "previousRoundId", false, "PREVIOUS_ROUND_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity hands null to the entity.
     */
    private DaoSession daoSession;


    public TradeWasteSavedDataDao(DaoConfig config) {
        super(config);
    }
    
    public TradeWasteSavedDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is UNIQUE but not a primary key, so an insert-or-replace with an existing pk value
        // replaces that row, while SQLite still allows several rows whose PK is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_WASTE_SAVED_DATA\" (" +
                "\"PK\" INTEGER UNIQUE ," + // 0: pk
                "\"VEHICLE_NAME\" TEXT," + // 1: vehicleName
                "\"DRIVER_NAME\" TEXT," + // 2: driverName
                "\"PREVIOUS_VEHICLE_NAME\" TEXT," + // 3: previousVehicleName
                "\"PREVIOUS_DRIVER_NAME\" TEXT," + // 4: previousDriverName
                "\"PREVIOUS_ROUND_ID\" INTEGER);"); // 5: previousRoundId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_WASTE_SAVED_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeWasteSavedData entity) {
        // A statement can be reused between entities, and a null field leaves its slot unbound,
        // which SQLite stores as NULL; clearing first stops a value from the previous entity
        // landing in that slot.
        stmt.clearBindings();
 
        Short pk = entity.getPk();
        if (pk != null) {
            // The Short is widened to long, which an INTEGER column holds unchanged.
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
 
        Long previousRoundId = entity.getPreviousRoundId();
        if (previousRoundId != null) {
            stmt.bindLong(6, previousRoundId);
        }
    }

    /**
     * Same binding as the overload above, for the platform SQLiteStatement; the two must be kept
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeWasteSavedData entity) {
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
 
        Long previousRoundId = entity.getPreviousRoundId();
        if (previousRoundId != null) {
            stmt.bindLong(6, previousRoundId);
        }
    }

    @Override
    protected final void attachEntity(TradeWasteSavedData entity) {
        super.attachEntity(entity);
        // After the base class's attach step, gives the entity the session this DAO was built
        // with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    @Override
    public TradeWasteSavedData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor; each isNull check keeps a
        // NULL column as null instead of reading it as a number or string.
        TradeWasteSavedData entity = new TradeWasteSavedData( //
            cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vehicleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // driverName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // previousVehicleName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // previousDriverName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // previousRoundId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeWasteSavedData entity, int offset) {
        // Overwrites an existing instance in place, column for column, in the same order as the
        // constructor call above.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0));
        entity.setVehicleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDriverName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreviousVehicleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPreviousDriverName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPreviousRoundId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /**
     * The SQLite row id is dropped because the entity has no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(TradeWasteSavedData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TradeWasteSavedData entity) {
        return null;
    }

    /**
     * Entities never report a key, so callers locate a row with a query on Properties.Pk, as
     * TradeWasteSession does with pk 1.
     */
    @Override
    public boolean hasKey(TradeWasteSavedData entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the in-place readEntity overload refresh an existing object.
        return true;
    }
    
}
