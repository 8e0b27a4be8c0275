/*
 * Maps TradeRoundData objects to the TRADE_ROUND_DATA SQLite table through greenDAO. The ten
 * Properties fix each field's column position: bindValues writes them at ordinal plus one and
 * readEntity reads them at cursor offset plus ordinal, so these three must change together.
 * ROUND_ID is the key: readKey and getKey read it and updateKeyAfterInsert fills it. Loaded
 * entities are attached to the session so their own delete, update and refresh work. One lazily
 * built query serves the rounds relation of TradeRoundList.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TRADE_ROUND_DATA".
*/
public class TradeRoundDataDao extends AbstractDao<TradeRoundData, Long> {

    /**
     * Must match the table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "TRADE_ROUND_DATA";

    /**
     * Properties of entity TradeRoundData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks the primary key; only
         * RoundId sets it, even though one field is named Id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        public final static Property Deleted = new Property(1, boolean.class, "deleted", false, "DELETED");
        public final static Property RoundId = new Property(2, Long.class, "roundId", true, "ROUND_ID");
        public final static Property RoundDate = new Property(3, java.util.Date.class, "roundDate", false, "ROUND_DATE");
        public final static Property RoundDescription = new Property(4, String.class, "roundDescription", false, "ROUND_DESCRIPTION");
        public final static Property VehicleId = new Property(5, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property VehicleRegistration = new Property(6, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property DriverId = new Property(7, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property DriverName = new Property(8, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property RoundListTableId = new Property(9, Long.class, "roundListTableId", false, "ROUND_LIST_TABLE_ID");
    }

    private Query<TradeRoundData> tradeRoundList_RoundsQuery;
    /**
     * Null when the DAO is built with the single-argument constructor; attachEntity then hands
     * null to each entity, which leaves it detached.
     */
    private DaoSession daoSession;


    public TradeRoundDataDao(DaoConfig config) {
        super(config);
    }
    
    public TradeRoundDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals. In SQLite an INTEGER PRIMARY KEY
        // column aliases the rowid, so an insert that leaves ROUND_ID unbound gets a generated
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_ROUND_DATA\" (" + //
                "\"ID\" INTEGER," + // 0: Id
                "\"DELETED\" INTEGER NOT NULL ," + // 1: deleted
                "\"ROUND_ID\" INTEGER PRIMARY KEY ," + // 2: roundId
                "\"ROUND_DATE\" INTEGER," + // 3: roundDate
                "\"ROUND_DESCRIPTION\" TEXT," + // 4: roundDescription
                "\"VEHICLE_ID\" INTEGER," + // 5: vehicleId
                "\"VEHICLE_REGISTRATION\" TEXT," + // 6: vehicleRegistration
                "\"DRIVER_ID\" INTEGER," + // 7: driverId
                "\"DRIVER_NAME\" TEXT," + // 8: driverName
                "\"ROUND_LIST_TABLE_ID\" INTEGER);"); // 9: roundListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_ROUND_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeRoundData entity) {
        // Null fields are skipped rather than bound, so clearing first stops a reused statement
        // from keeping the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Always bound because the column is NOT NULL: true becomes 1 and false becomes 0.
        stmt.bindLong(2, entity.getDeleted() ? 1L: 0L);
 
        Long roundId = entity.getRoundId();
        // A null key leaves slot 3 as NULL, letting SQLite assign the rowid that
        // updateKeyAfterInsert copies back.
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }
 
        java.util.Date roundDate = entity.getRoundDate();
        if (roundDate != null) {
            // Dates are stored as epoch milliseconds and readEntity rebuilds them with new
            // Date(long), so a stored 1000 comes back as one second past the epoch.
            stmt.bindLong(4, roundDate.getTime());
        }
 
        String roundDescription = entity.getRoundDescription();
        if (roundDescription != null) {
            stmt.bindString(5, roundDescription);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(6, vehicleId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(7, vehicleRegistration);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(8, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(9, driverName);
        }
 
        Long roundListTableId = entity.getRoundListTableId();
        if (roundListTableId != null) {
            stmt.bindLong(10, roundListTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeRoundData entity) {
        // Same binding as the DatabaseStatement overload, but for the Android statement type; keep
        // both in step when columns change.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDeleted() ? 1L: 0L);
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }
 
        java.util.Date roundDate = entity.getRoundDate();
        if (roundDate != null) {
            stmt.bindLong(4, roundDate.getTime());
        }
 
        String roundDescription = entity.getRoundDescription();
        if (roundDescription != null) {
            stmt.bindString(5, roundDescription);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(6, vehicleId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(7, vehicleRegistration);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(8, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(9, driverName);
        }
 
        Long roundListTableId = entity.getRoundListTableId();
        if (roundListTableId != null) {
            stmt.bindLong(10, roundListTableId);
        }
    }

    @Override
    protected final void attachEntity(TradeRoundData entity) {
        // The superclass work runs first, then the entity receives the session so its relation
        // getters and active methods can reach the DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // ROUND_ID is column 2 of the row, so with offset 0 the key is read from cursor column 2.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public TradeRoundData readEntity(Cursor cursor, int offset) {
        // offset lets a row start partway through a cursor; at offset 0 each cursor column index
        // equals the Property ordinal, so column 3 becomes roundDate.
        TradeRoundData entity = new TradeRoundData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getShort(offset + 1) != 0, // deleted
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // roundId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // roundDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roundDescription
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // vehicleId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vehicleRegistration
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // driverId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // driverName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // roundListTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TradeRoundData entity, int offset) {
        // Overwrites every field of an existing instance in place, nulls included, instead of
        // building a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeleted(cursor.getShort(offset + 1) != 0);
        entity.setRoundId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRoundDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setRoundDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVehicleId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setVehicleRegistration(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDriverId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDriverName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRoundListTableId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TradeRoundData entity, long rowId) {
        // This works because ROUND_ID aliases the rowid: the row id SQLite returns for the insert
        // is the key value.
        entity.setRoundId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TradeRoundData entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getRoundId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    public boolean hasKey(TradeRoundData entity) {
        // Unlike getKey, this reads from entity directly, so it needs a non-null argument.
        return entity.getRoundId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on loaded entities.
        return true;
    }
    
    /** Internal query to resolve the "rounds" to-many relationship of TradeRoundList. */
    public List<TradeRoundData> _queryTradeRoundList_Rounds(Long roundListTableId) {
        // The lock makes sure only one thread builds the shared query; later calls skip the body
        // of the block.
        synchronized (this) {
            if (tradeRoundList_RoundsQuery == null) {
                QueryBuilder<TradeRoundData> queryBuilder = queryBuilder();
                // eq(null) sets a placeholder for parameter 0, which each call replaces with the
                // requested list id.
                queryBuilder.where(Properties.RoundListTableId.eq(null));
                tradeRoundList_RoundsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for this thread, so setting the parameter does not
        // disturb other threads using the shared query.
        Query<TradeRoundData> query = tradeRoundList_RoundsQuery.forCurrentThread();
        query.setParameter(0, roundListTableId);
        return query.list();
    }

}
