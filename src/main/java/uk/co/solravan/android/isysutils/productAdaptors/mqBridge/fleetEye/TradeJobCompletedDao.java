/*
 * Maps TradeJobCompleted to the TRADE_JOB_COMPLETED SQLite table through greenDAO's AbstractDao.
 * Each field's ordinal in Properties (0 to 13) is its column position. The bindValues methods copy
 * an entity into statement parameters at ordinal plus one, and the readEntity methods read it back
 * from a cursor at offset plus ordinal. updateKeyAfterInsert stores the new row id in the entity,
 * and attachEntity gives the entity the session it needs for its own delete, update, refresh and
 * relation lookups. The same column order must hold in createTable, Properties, both bindValues
 * overloads, both readEntity methods and the entity's full constructor.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TradeJobCompletedDao extends AbstractDao<TradeJobCompleted, Long> {

    /**
     * Table name used by the library; it matches the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TRADE_JOB_COMPLETED";

    /**
     * Properties of entity TradeJobCompleted.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only id is flagged as the key, and its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property RoundId = new Property(2, Long.class, "roundId", false, "ROUND_ID");
        public final static Property SiteAddressId = new Property(3, Long.class, "siteAddressId", false, "SITE_ADDRESS_ID");
        public final static Property VehicleId = new Property(4, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property DriverId = new Property(5, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property TimeOnSite = new Property(6, Date.class, "timeOnSite", false, "TIME_ON_SITE");
        public final static Property TimeComplete = new Property(7, Date.class, "timeComplete", false, "TIME_COMPLETE");
        public final static Property DriverFeedback = new Property(8, String.class, "driverFeedback", false, "DRIVER_FEEDBACK");
        public final static Property Latitude = new Property(9, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(10, Double.class, "longitude", false, "LONGITUDE");
        public final static Property CustomerSignedBy = new Property(11, String.class, "customerSignedBy", false, "CUSTOMER_SIGNED_BY");
        public final static Property CustomerSignature = new Property(12, byte[].class, "customerSignature", false, "CUSTOMER_SIGNATURE");
        /**
         * Last ordinal is 13, so an entity spans 14 cursor columns; a query that joins this table
         * after another must shift offset by that other table's column count.
         */
        public final static Property DriverSignature = new Property(13, byte[].class, "driverSignature", false, "DRIVER_SIGNATURE");
    }

    /**
     * Only set by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands entities a null session, leaving them detached.
     */
    private DaoSession daoSession;


    public TradeJobCompletedDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to the superclass and also kept here so attachEntity can give it to
     * each entity.
     */
    public TradeJobCompletedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls on an existing table do nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_JOB_COMPLETED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"ROUND_ID\" INTEGER," + // 2: roundId
                "\"SITE_ADDRESS_ID\" INTEGER," + // 3: siteAddressId
                "\"VEHICLE_ID\" INTEGER," + // 4: vehicleId
                "\"DRIVER_ID\" INTEGER," + // 5: driverId
                "\"TIME_ON_SITE\" INTEGER," + // 6: timeOnSite
                "\"TIME_COMPLETE\" INTEGER," + // 7: timeComplete
                "\"DRIVER_FEEDBACK\" TEXT," + // 8: driverFeedback
                "\"LATITUDE\" REAL," + // 9: latitude
                "\"LONGITUDE\" REAL," + // 10: longitude
                "\"CUSTOMER_SIGNED_BY\" TEXT," + // 11: customerSignedBy
                "\"CUSTOMER_SIGNATURE\" BLOB," + // 12: customerSignature
                "\"DRIVER_SIGNATURE\" BLOB);"); // 13: driverSignature
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_JOB_COMPLETED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeJobCompleted entity) {
        // Clearing first sets every parameter to NULL. This matters because each field below is
        // bound only when non-null: without the reset, a reused statement would keep a previous
        // entity's value in that slot.
        stmt.clearBindings();

        // Parameters are 1-based: ordinal 0 (id) goes to slot 1. A null id is left unbound, so
        // SQLite assigns the INTEGER PRIMARY KEY itself on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }

        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }

        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(4, siteAddressId);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(5, vehicleId);
        }

        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }

        // Dates are stored as epoch milliseconds in INTEGER columns, and readEntity rebuilds them
        // with new Date(long). For example, a Date whose getTime() is 1500 is bound as 1500 and
        // read back as an equal Date.
        java.util.Date timeOnSite = entity.getTimeOnSite();
        if (timeOnSite != null) {
            stmt.bindLong(7, timeOnSite.getTime());
        }

        java.util.Date timeComplete = entity.getTimeComplete();
        if (timeComplete != null) {
            stmt.bindLong(8, timeComplete.getTime());
        }

        String driverFeedback = entity.getDriverFeedback();
        if (driverFeedback != null) {
            stmt.bindString(9, driverFeedback);
        }

        // Latitude and longitude go to REAL columns; a null coordinate leaves the column NULL
        // rather than 0.0.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(10, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(11, longitude);
        }

        String customerSignedBy = entity.getCustomerSignedBy();
        if (customerSignedBy != null) {
            stmt.bindString(12, customerSignedBy);
        }

        byte[] customerSignature = entity.getCustomerSignature();
        if (customerSignature != null) {
            stmt.bindBlob(13, customerSignature);
        }

        // driverSignature has ordinal 13, so it is bound at slot 14, the last parameter, and read
        // back at offset + 13.
        byte[] driverSignature = entity.getDriverSignature();
        if (driverSignature != null) {
            stmt.bindBlob(14, driverSignature);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeJobCompleted entity) {
        // Same binding as the DatabaseStatement overload above, for the Android SQLiteStatement
        // type; the two must stay identical in slot numbers and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }

        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }

        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(4, siteAddressId);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(5, vehicleId);
        }

        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }

        java.util.Date timeOnSite = entity.getTimeOnSite();
        if (timeOnSite != null) {
            stmt.bindLong(7, timeOnSite.getTime());
        }

        java.util.Date timeComplete = entity.getTimeComplete();
        if (timeComplete != null) {
            stmt.bindLong(8, timeComplete.getTime());
        }

        String driverFeedback = entity.getDriverFeedback();
        if (driverFeedback != null) {
            stmt.bindString(9, driverFeedback);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(10, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(11, longitude);
        }

        String customerSignedBy = entity.getCustomerSignedBy();
        if (customerSignedBy != null) {
            stmt.bindString(12, customerSignedBy);
        }

        byte[] customerSignature = entity.getCustomerSignature();
        if (customerSignature != null) {
            stmt.bindBlob(13, customerSignature);
        }

        byte[] driverSignature = entity.getDriverSignature();
        if (driverSignature != null) {
            stmt.bindBlob(14, driverSignature);
        }
    }

    @Override
    protected final void attachEntity(TradeJobCompleted entity) {
        // The superclass does its own attach step first; then the entity gets the session, which
        // sets its myDao and enables its active methods.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TradeJobCompleted readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because getLong or getDouble on a
        // NULL would return 0 instead of null. Arguments follow the entity constructor's
        // positional order.
        TradeJobCompleted entity = new TradeJobCompleted( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // roundId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // siteAddressId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vehicleId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // driverId
                cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // timeOnSite
                cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // timeComplete
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // driverFeedback
                cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // latitude
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // longitude
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customerSignedBy
                cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12), // customerSignature
                cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13) // driverSignature
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TradeJobCompleted entity, int offset) {
        // Overwrites every field of an existing instance in place, including nulls, so a refreshed
        // entity shows exactly the stored row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoundId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSiteAddressId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVehicleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDriverId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTimeOnSite(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTimeComplete(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setDriverFeedback(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLatitude(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setLongitude(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setCustomerSignedBy(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustomerSignature(cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12));
        entity.setDriverSignature(cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TradeJobCompleted entity, long rowId) {
        // After an insert, the row id SQLite assigned becomes the entity's id. For example,
        // inserting with a null id into an empty table typically yields rowId 1, which is stored
        // in the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TradeJobCompleted entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TradeJobCompleted entity) {
        // True once the entity has an id, either set by the caller or written back by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type.
        return true;
    }
}
