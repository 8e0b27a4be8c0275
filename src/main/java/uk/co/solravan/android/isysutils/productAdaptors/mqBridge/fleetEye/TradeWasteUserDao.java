/*
 * Maps TradeWasteUser objects to a three-column SQLite table through greenDAO, holding one current
 * and one previous round id per vehicle id. bindValues writes the fields into slots 1 to 3, and
 * the readEntity pair reads columns offset+0 to offset+2, in the same order as Properties, so all
 * three must change together. The entity has no key type, so rows are reached by querying
 * VEHICLE_ID, as TradeWasteSession does.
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
 * DAO for table "TRADE_WASTE_USER".
*/
public class TradeWasteUserDao extends AbstractDao<TradeWasteUser, Void> {

    /**
     * Must match the table name that createTable and dropTable repeat literally.
     */
    public static final String TABLENAME = "TRADE_WASTE_USER";

    /**
     * Properties of entity TradeWasteUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals give each column's position in bind and read order; no column is flagged as
         * a primary key.
         */
        public final static Property VehicleId = new Property(0, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property CurrentRound = new Property(1, Long.class, "currentRound", false, "CURRENT_ROUND");
        public final static Property PreviousRound = new Property(2, Long.class, "previousRound", false, "PREVIOUS_ROUND");
    }

    /**
     * Null unless the two-argument constructor was used; attachEntity passes it to each attached
     * entity.
     */
    private DaoSession daoSession;


    public TradeWasteUserDao(DaoConfig config) {
        super(config);
    }
    
    public TradeWasteUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VEHICLE_ID is UNIQUE, so insertOrReplace with a vehicle id already present replaces that
        // vehicle's row, keeping at most one row per non-null vehicle id.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_WASTE_USER\" (" +
                "\"VEHICLE_ID\" INTEGER UNIQUE ," + // 0: vehicleId
                "\"CURRENT_ROUND\" INTEGER," + // 1: currentRound
                "\"PREVIOUS_ROUND\" INTEGER);"); // 2: previousRound
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_WASTE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeWasteUser entity) {
        // Clearing first stops a value bound for a previous entity from staying in a slot that
        // this entity leaves unbound because its field is null.
        stmt.clearBindings();
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(1, vehicleId);
        }
 
        Long currentRound = entity.getCurrentRound();
        if (currentRound != null) {
            stmt.bindLong(2, currentRound);
        }
 
        Long previousRound = entity.getPreviousRound();
        if (previousRound != null) {
            stmt.bindLong(3, previousRound);
        }
    }

    /**
     * Same as the overload above, for the platform SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeWasteUser entity) {
        stmt.clearBindings();
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(1, vehicleId);
        }
 
        Long currentRound = entity.getCurrentRound();
        if (currentRound != null) {
            stmt.bindLong(2, currentRound);
        }
 
        Long previousRound = entity.getPreviousRound();
        if (previousRound != null) {
            stmt.bindLong(3, previousRound);
        }
    }

    @Override
    protected final void attachEntity(TradeWasteUser entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, from which it takes the TradeWasteUserDao that its
        // delete, update and refresh methods need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TradeWasteUser readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null rather than reading them as a number.
        TradeWasteUser entity = new TradeWasteUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // vehicleId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currentRound
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // previousRound
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeWasteUser entity, int offset) {
        // Refreshes an existing instance in place, in the same column order.
        entity.setVehicleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentRound(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPreviousRound(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * The row id has no key field to go into, so it is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(TradeWasteUser entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TradeWasteUser entity) {
        return null;
    }

    @Override
    public boolean hasKey(TradeWasteUser entity) {
        // No entity ever reports a key, so lookups go through queries on Properties.VehicleId.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the in-place readEntity overload refresh existing objects.
        return true;
    }
    
}
