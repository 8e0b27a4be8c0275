/*
 * Maps VehicleCheckCompleted objects to the 22-column VEHICLE_CHECK_COMPLETED table, keyed by the
 * INTEGER PRIMARY KEY _id. Each field has one position used three ways: its Properties ordinal,
 * its cursor column offset+ordinal in readEntity, and its bind slot ordinal+1 in bindValues.
 * Strings map to TEXT, Long and Integer to INTEGER, Dates to INTEGER epoch milliseconds and the
 * byte array to a BLOB, and every column may be NULL. After an insert the new row id is written
 * back into id, and each attached entity receives this DAO's DaoSession.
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
 * DAO for table "VEHICLE_CHECK_COMPLETED".
*/
public class VehicleCheckCompletedDao extends AbstractDao<VehicleCheckCompleted, Long> {

    /**
     * The same name appears as a literal in the createTable and dropTable SQL, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "VEHICLE_CHECK_COMPLETED";

    /**
     * Properties of entity VehicleCheckCompleted.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property; the other 21 properties are plain columns with no uniqueness.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * deviceId, vehicleRegistration, driverName and the other String fields are TEXT columns,
         * and no length limit is enforced here.
         */
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property VehicleCheckListId = new Property(2, Long.class, "vehicleCheckListId", false, "VEHICLE_CHECK_LIST_ID");
        public final static Property VehicleCheckListDescription = new Property(3, String.class, "vehicleCheckListDescription", false, "VEHICLE_CHECK_LIST_DESCRIPTION");
        public final static Property VehicleId = new Property(4, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property VehicleRegistration = new Property(5, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property DriverId = new Property(6, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property DriverName = new Property(7, String.class, "driverName", false, "DRIVER_NAME");
        /**
         * Both timestamps are java.util.Date values kept as long milliseconds, so their precision
         * is one millisecond and no time zone is stored.
         */
        public final static Property CreatedTimestamp = new Property(8, java.util.Date.class, "createdTimestamp", false, "CREATED_TIMESTAMP");
        public final static Property CompletedTimestamp = new Property(9, java.util.Date.class, "completedTimestamp", false, "COMPLETED_TIMESTAMP");
        /**
         * byte[] maps to a BLOB column, bound with bindBlob and read with getBlob, so the bytes
         * are stored as given with no encoding.
         */
        public final static Property SignatureImage = new Property(10, byte[].class, "signatureImage", false, "SIGNATURE_IMAGE");
        public final static Property Notes = new Property(11, String.class, "notes", false, "NOTES");
        /**
         * Integer properties such as odometerKm and the five counts are widened to long for
         * bindLong and read back with getInt.
         */
        public final static Property OdometerKm = new Property(12, Integer.class, "odometerKm", false, "ODOMETER_KM");
        public final static Property Round = new Property(13, String.class, "round", false, "ROUND");
        public final static Property ExtraInfo = new Property(14, String.class, "extraInfo", false, "EXTRA_INFO");
        public final static Property CheckType = new Property(15, String.class, "checkType", false, "CHECK_TYPE");
        public final static Property ShiftGuid = new Property(16, String.class, "shiftGuid", false, "SHIFT_GUID");
        /**
         * The five count columns are independent; nothing here derives one from another or checks
         * that they add up.
         */
        public final static Property PassCount = new Property(17, Integer.class, "passCount", false, "PASS_COUNT");
        public final static Property FailCount = new Property(18, Integer.class, "failCount", false, "FAIL_COUNT");
        public final static Property PictureCount = new Property(19, Integer.class, "pictureCount", false, "PICTURE_COUNT");
        public final static Property NoteCount = new Property(20, Integer.class, "noteCount", false, "NOTE_COUNT");
        public final static Property UncheckedCount = new Property(21, Integer.class, "uncheckedCount", false, "UNCHECKED_COUNT");
    }

    /**
     * Null when the one-argument constructor built this DAO; attachEntity passes it on unchanged.
     */
    private DaoSession daoSession;


    public VehicleCheckCompletedDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Use this constructor when entities need a session; it stores the session that attachEntity
     * later hands out.
     */
    public VehicleCheckCompletedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement is CREATE TABLE "VEHICLE_CHECK_COMPLETED" and fails
        // if the table exists. True inserts IF NOT EXISTS, so a repeated call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the 22 columns is NOT NULL, so any field can be stored as NULL. Only _id gets a
        // value from SQLite when left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_CHECK_COMPLETED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"VEHICLE_CHECK_LIST_ID\" INTEGER," + // 2: vehicleCheckListId
                "\"VEHICLE_CHECK_LIST_DESCRIPTION\" TEXT," + // 3: vehicleCheckListDescription
                "\"VEHICLE_ID\" INTEGER," + // 4: vehicleId
                "\"VEHICLE_REGISTRATION\" TEXT," + // 5: vehicleRegistration
                "\"DRIVER_ID\" INTEGER," + // 6: driverId
                "\"DRIVER_NAME\" TEXT," + // 7: driverName
                "\"CREATED_TIMESTAMP\" INTEGER," + // 8: createdTimestamp
                "\"COMPLETED_TIMESTAMP\" INTEGER," + // 9: completedTimestamp
                "\"SIGNATURE_IMAGE\" BLOB," + // 10: signatureImage
                "\"NOTES\" TEXT," + // 11: notes
                "\"ODOMETER_KM\" INTEGER," + // 12: odometerKm
                "\"ROUND\" TEXT," + // 13: round
                "\"EXTRA_INFO\" TEXT," + // 14: extraInfo
                "\"CHECK_TYPE\" TEXT," + // 15: checkType
                "\"SHIFT_GUID\" TEXT," + // 16: shiftGuid
                "\"PASS_COUNT\" INTEGER," + // 17: passCount
                "\"FAIL_COUNT\" INTEGER," + // 18: failCount
                "\"PICTURE_COUNT\" INTEGER," + // 19: pictureCount
                "\"NOTE_COUNT\" INTEGER," + // 20: noteCount
                "\"UNCHECKED_COUNT\" INTEGER);"); // 21: uncheckedCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does nothing; with false, SQLite raises an
        // error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_CHECK_COMPLETED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleCheckCompleted entity) {
        // Clearing first matters because the insert statement is reused. Any field that is null on
        // this entity must not keep the value bound for the previous one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot numbers are ordinal plus one because SQLite binding is 1-based while Properties
            // ordinals start at 0, so id at ordinal 0 goes to slot 1.
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // bindString is only reached for non-null strings. An empty string is bound as empty
            // text, not NULL.
            stmt.bindString(2, deviceId);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(3, vehicleCheckListId);
        }
 
        String vehicleCheckListDescription = entity.getVehicleCheckListDescription();
        if (vehicleCheckListDescription != null) {
            stmt.bindString(4, vehicleCheckListDescription);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(5, vehicleId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(6, vehicleRegistration);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(7, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(8, driverName);
        }
 
        java.util.Date createdTimestamp = entity.getCreatedTimestamp();
        if (createdTimestamp != null) {
            // createdTimestamp is stored as getTime(), so a Date 90000 ms after the epoch becomes
            // 90000 in the column.
            stmt.bindLong(9, createdTimestamp.getTime());
        }
 
        java.util.Date completedTimestamp = entity.getCompletedTimestamp();
        if (completedTimestamp != null) {
            stmt.bindLong(10, completedTimestamp.getTime());
        }
 
        byte[] signatureImage = entity.getSignatureImage();
        if (signatureImage != null) {
            // The array is handed to bindBlob as is. A zero-length array stores an empty BLOB,
            // which is distinct from NULL.
            stmt.bindBlob(11, signatureImage);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(12, notes);
        }
 
        Integer odometerKm = entity.getOdometerKm();
        if (odometerKm != null) {
            // odometerKm is unboxed and widened to long for bindLong, so a value of 123456 is
            // stored as the INTEGER 123456.
            stmt.bindLong(13, odometerKm);
        }
 
        String round = entity.getRound();
        if (round != null) {
            stmt.bindString(14, round);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(15, extraInfo);
        }
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(16, checkType);
        }
 
        String shiftGuid = entity.getShiftGuid();
        if (shiftGuid != null) {
            stmt.bindString(17, shiftGuid);
        }
 
        Integer passCount = entity.getPassCount();
        if (passCount != null) {
            // A count of 0 is bound, stored and read back as 0, while a null count stays NULL and
            // reads back as null.
            stmt.bindLong(18, passCount);
        }
 
        Integer failCount = entity.getFailCount();
        if (failCount != null) {
            stmt.bindLong(19, failCount);
        }
 
        Integer pictureCount = entity.getPictureCount();
        if (pictureCount != null) {
            stmt.bindLong(20, pictureCount);
        }
 
        Integer noteCount = entity.getNoteCount();
        if (noteCount != null) {
            stmt.bindLong(21, noteCount);
        }
 
        Integer uncheckedCount = entity.getUncheckedCount();
        if (uncheckedCount != null) {
            // Slot 22 is the last of the 22 columns and matches ordinal 21.
            stmt.bindLong(22, uncheckedCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleCheckCompleted entity) {
        // Same binding as the DatabaseStatement form, for callers that hold a raw SQLiteStatement.
        // A column change has to be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(3, vehicleCheckListId);
        }
 
        String vehicleCheckListDescription = entity.getVehicleCheckListDescription();
        if (vehicleCheckListDescription != null) {
            stmt.bindString(4, vehicleCheckListDescription);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(5, vehicleId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(6, vehicleRegistration);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(7, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(8, driverName);
        }
 
        java.util.Date createdTimestamp = entity.getCreatedTimestamp();
        if (createdTimestamp != null) {
            stmt.bindLong(9, createdTimestamp.getTime());
        }
 
        java.util.Date completedTimestamp = entity.getCompletedTimestamp();
        if (completedTimestamp != null) {
            stmt.bindLong(10, completedTimestamp.getTime());
        }
 
        byte[] signatureImage = entity.getSignatureImage();
        if (signatureImage != null) {
            stmt.bindBlob(11, signatureImage);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(12, notes);
        }
 
        Integer odometerKm = entity.getOdometerKm();
        if (odometerKm != null) {
            stmt.bindLong(13, odometerKm);
        }
 
        String round = entity.getRound();
        if (round != null) {
            stmt.bindString(14, round);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(15, extraInfo);
        }
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(16, checkType);
        }
 
        String shiftGuid = entity.getShiftGuid();
        if (shiftGuid != null) {
            stmt.bindString(17, shiftGuid);
        }
 
        Integer passCount = entity.getPassCount();
        if (passCount != null) {
            stmt.bindLong(18, passCount);
        }
 
        Integer failCount = entity.getFailCount();
        if (failCount != null) {
            stmt.bindLong(19, failCount);
        }
 
        Integer pictureCount = entity.getPictureCount();
        if (pictureCount != null) {
            stmt.bindLong(20, pictureCount);
        }
 
        Integer noteCount = entity.getNoteCount();
        if (noteCount != null) {
            stmt.bindLong(21, noteCount);
        }
 
        Integer uncheckedCount = entity.getUncheckedCount();
        if (uncheckedCount != null) {
            stmt.bindLong(22, uncheckedCount);
        }
    }

    @Override
    protected final void attachEntity(VehicleCheckCompleted entity) {
        // super.attachEntity runs first, then the entity gets this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0, for example column 0 in a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VehicleCheckCompleted readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 to offset+21. The isNull check before each
        // getter keeps SQL NULL as null instead of whatever getLong, getInt or getString would
        // return for it.
        VehicleCheckCompleted entity = new VehicleCheckCompleted( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleCheckListId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vehicleCheckListDescription
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vehicleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vehicleRegistration
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // driverId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // driverName
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // createdTimestamp
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // completedTimestamp
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // signatureImage
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // notes
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // odometerKm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // round
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // extraInfo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // checkType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shiftGuid
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // passCount
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // failCount
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // pictureCount
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // noteCount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21) // uncheckedCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VehicleCheckCompleted entity, int offset) {
        // Refills an existing entity from the same positions as the constructor form and
        // overwrites every field, so a column that is now NULL clears that field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleCheckListId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVehicleCheckListDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVehicleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setVehicleRegistration(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDriverId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDriverName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Each read makes a new Date from the stored milliseconds, so 90000 becomes a Date 90
        // seconds after the epoch.
        entity.setCreatedTimestamp(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setCompletedTimestamp(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        // getBlob returns the stored bytes as an array; NULL stays null rather than becoming an
        // empty array.
        entity.setSignatureImage(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setNotes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getInt reads the INTEGER column as an int. Values bound by bindValues fit, since each
        // came from an Integer.
        entity.setOdometerKm(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRound(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtraInfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCheckType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShiftGuid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPassCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setFailCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setPictureCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setNoteCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setUncheckedCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VehicleCheckCompleted entity, long rowId) {
        // rowId comes back from SQLite after the insert. Storing it in id makes hasKey return true
        // and points later updates at this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VehicleCheckCompleted entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleCheckCompleted entity) {
        // Needs a non-null entity; an unsaved entity with a null id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true fits the setters used by readEntity and updateKeyAfterInsert, which
        // change entities in place.
        return true;
    }
    
}
