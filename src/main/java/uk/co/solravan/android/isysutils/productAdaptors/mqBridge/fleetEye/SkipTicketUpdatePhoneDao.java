/*
 * Maps SkipTicketUpdatePhone entities to rows of the SKIP_TICKET_UPDATE_PHONE table for greenDAO's
 * AbstractDao, which calls every method here. Writes go through bindValues, which fills a reused
 * statement from the entity's getters. Reads go through readKey and the two readEntity methods,
 * which turn cursor columns back into entity fields. The 22 column positions are a shared
 * contract: Properties ordinal n is column n in the CREATE TABLE text, cursor position offset + n,
 * and statement parameter n + 1. After an insert, updateKeyAfterInsert puts the new row id on the
 * entity, and attachEntity gives entities this DAO's session.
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
 * DAO for table "SKIP_TICKET_UPDATE_PHONE".
*/
public class SkipTicketUpdatePhoneDao extends AbstractDao<SkipTicketUpdatePhone, Long> {

    /**
     * Must equal the table name written into the createTable and dropTable SQL strings, because
     * those methods do not read this constant.
     */
    public static final String TABLENAME = "SKIP_TICKET_UPDATE_PHONE";

    /**
     * Properties of entity SkipTicketUpdatePhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry holds the ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is the cursor position relative to offset in readEntity and one
         * less than the parameter index in bindValues. Reordering or inserting an entry means
         * changing createTable, both bindValues methods and both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property HostId = new Property(2, Long.class, "hostId", false, "HOST_ID");
        public final static Property TicketNo = new Property(3, String.class, "ticketNo", false, "TICKET_NO");
        /**
         * Date properties like this one live in INTEGER columns as milliseconds since the epoch:
         * they are written with getTime and read back with new Date(long).
         */
        public final static Property Timestamp = new Property(4, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property SkipJobGUID = new Property(5, String.class, "skipJobGUID", false, "SKIP_JOB_GUID");
        public final static Property VehicleRegistration = new Property(6, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property CancellationReason = new Property(7, String.class, "cancellationReason", false, "CANCELLATION_REASON");
        public final static Property JobStatus = new Property(8, String.class, "jobStatus", false, "JOB_STATUS");
        public final static Property JobNotes = new Property(9, String.class, "jobNotes", false, "JOB_NOTES");
        public final static Property TimeJobSelect = new Property(10, java.util.Date.class, "timeJobSelect", false, "TIME_JOB_SELECT");
        public final static Property TimeOnSite = new Property(11, java.util.Date.class, "timeOnSite", false, "TIME_ON_SITE");
        public final static Property TimeStart = new Property(12, java.util.Date.class, "timeStart", false, "TIME_START");
        public final static Property TimeStop = new Property(13, java.util.Date.class, "timeStop", false, "TIME_STOP");
        public final static Property TimeOnWasteAnalysisSite = new Property(14, java.util.Date.class, "timeOnWasteAnalysisSite", false, "TIME_ON_WASTE_ANALYSIS_SITE");
        public final static Property TimeOffWasteAnalysisSite = new Property(15, java.util.Date.class, "timeOffWasteAnalysisSite", false, "TIME_OFF_WASTE_ANALYSIS_SITE");
        public final static Property TimeOnDisposalsSite = new Property(16, java.util.Date.class, "timeOnDisposalsSite", false, "TIME_ON_DISPOSALS_SITE");
        public final static Property TimeOffDisposalsSite = new Property(17, java.util.Date.class, "timeOffDisposalsSite", false, "TIME_OFF_DISPOSALS_SITE");
        /**
         * The table column is REAL while the entity holds a Float. bindValues widens the value to
         * double with bindDouble, and readEntity narrows it back with getFloat.
         */
        public final static Property GPSLatitude = new Property(18, Float.class, "gPSLatitude", false, "G_PSLATITUDE");
        public final static Property GPSLongitude = new Property(19, Float.class, "gPSLongitude", false, "G_PSLONGITUDE");
        /**
         * Kept as INTEGER 1 or 0. readEntity treats any nonzero stored value as true, so a 2
         * written by other SQL still reads back as true.
         */
        public final static Property MobileReceived = new Property(20, Boolean.class, "mobileReceived", false, "MOBILE_RECEIVED");
        public final static Property DriverActual = new Property(21, String.class, "driverActual", false, "DRIVER_ACTUAL");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    public SkipTicketUpdatePhoneDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that attachEntity can hand it to each entity this DAO attaches.
     */
    public SkipTicketUpdatePhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call harmless when the table already exists. Passing false makes
        // SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves parameter 1 unbound
        // gets a row id larger than any used before in this table. Every other column is nullable
        // and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_UPDATE_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"HOST_ID\" INTEGER," + // 2: hostId
                "\"TICKET_NO\" TEXT," + // 3: ticketNo
                "\"TIMESTAMP\" INTEGER," + // 4: timestamp
                "\"SKIP_JOB_GUID\" TEXT," + // 5: skipJobGUID
                "\"VEHICLE_REGISTRATION\" TEXT," + // 6: vehicleRegistration
                "\"CANCELLATION_REASON\" TEXT," + // 7: cancellationReason
                "\"JOB_STATUS\" TEXT," + // 8: jobStatus
                "\"JOB_NOTES\" TEXT," + // 9: jobNotes
                "\"TIME_JOB_SELECT\" INTEGER," + // 10: timeJobSelect
                "\"TIME_ON_SITE\" INTEGER," + // 11: timeOnSite
                "\"TIME_START\" INTEGER," + // 12: timeStart
                "\"TIME_STOP\" INTEGER," + // 13: timeStop
                "\"TIME_ON_WASTE_ANALYSIS_SITE\" INTEGER," + // 14: timeOnWasteAnalysisSite
                "\"TIME_OFF_WASTE_ANALYSIS_SITE\" INTEGER," + // 15: timeOffWasteAnalysisSite
                "\"TIME_ON_DISPOSALS_SITE\" INTEGER," + // 16: timeOnDisposalsSite
                "\"TIME_OFF_DISPOSALS_SITE\" INTEGER," + // 17: timeOffDisposalsSite
                "\"G_PSLATITUDE\" REAL," + // 18: gPSLatitude
                "\"G_PSLONGITUDE\" REAL," + // 19: gPSLongitude
                "\"MOBILE_RECEIVED\" INTEGER," + // 20: mobileReceived
                "\"DRIVER_ACTUAL\" TEXT);"); // 21: driverActual
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false makes dropping a missing table an error. A successful drop discards every
        // stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_UPDATE_PHONE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketUpdatePhone entity) {
        // The statement is reused, and null fields below are skipped rather than bound. Clearing
        // first resets every parameter to NULL; without it, a null field would keep the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key picks the row id on insert.
        // A set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(3, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(4, ticketNo);
        }
 
        // For example, a Date whose getTime is 1000 binds 1000, and readEntity rebuilds it as new
        // Date(1000), the same instant.
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(5, timestamp.getTime());
        }
 
        String skipJobGUID = entity.getSkipJobGUID();
        if (skipJobGUID != null) {
            stmt.bindString(6, skipJobGUID);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(7, vehicleRegistration);
        }
 
        String cancellationReason = entity.getCancellationReason();
        if (cancellationReason != null) {
            stmt.bindString(8, cancellationReason);
        }
 
        String jobStatus = entity.getJobStatus();
        if (jobStatus != null) {
            stmt.bindString(9, jobStatus);
        }
 
        String jobNotes = entity.getJobNotes();
        if (jobNotes != null) {
            stmt.bindString(10, jobNotes);
        }
 
        java.util.Date timeJobSelect = entity.getTimeJobSelect();
        if (timeJobSelect != null) {
            stmt.bindLong(11, timeJobSelect.getTime());
        }
 
        java.util.Date timeOnSite = entity.getTimeOnSite();
        if (timeOnSite != null) {
            stmt.bindLong(12, timeOnSite.getTime());
        }
 
        java.util.Date timeStart = entity.getTimeStart();
        if (timeStart != null) {
            stmt.bindLong(13, timeStart.getTime());
        }
 
        java.util.Date timeStop = entity.getTimeStop();
        if (timeStop != null) {
            stmt.bindLong(14, timeStop.getTime());
        }
 
        java.util.Date timeOnWasteAnalysisSite = entity.getTimeOnWasteAnalysisSite();
        if (timeOnWasteAnalysisSite != null) {
            stmt.bindLong(15, timeOnWasteAnalysisSite.getTime());
        }
 
        java.util.Date timeOffWasteAnalysisSite = entity.getTimeOffWasteAnalysisSite();
        if (timeOffWasteAnalysisSite != null) {
            stmt.bindLong(16, timeOffWasteAnalysisSite.getTime());
        }
 
        java.util.Date timeOnDisposalsSite = entity.getTimeOnDisposalsSite();
        if (timeOnDisposalsSite != null) {
            stmt.bindLong(17, timeOnDisposalsSite.getTime());
        }
 
        java.util.Date timeOffDisposalsSite = entity.getTimeOffDisposalsSite();
        if (timeOffDisposalsSite != null) {
            stmt.bindLong(18, timeOffDisposalsSite.getTime());
        }
 
        // The Float is widened because bindDouble takes a double. getFloat in readEntity narrows
        // it back to the same float value.
        Float gPSLatitude = entity.getGPSLatitude();
        if (gPSLatitude != null) {
            stmt.bindDouble(19, gPSLatitude);
        }
 
        Float gPSLongitude = entity.getGPSLongitude();
        if (gPSLongitude != null) {
            stmt.bindDouble(20, gPSLongitude);
        }
 
        // true binds 1 and false binds 0. A null leaves the column NULL, which readEntity returns
        // as null rather than false.
        Boolean mobileReceived = entity.getMobileReceived();
        if (mobileReceived != null) {
            stmt.bindLong(21, mobileReceived ? 1L: 0L);
        }
 
        String driverActual = entity.getDriverActual();
        if (driverActual != null) {
            stmt.bindString(22, driverActual);
        }
    }

    /**
     * Applies the same bindings for the base class's path that works with an Android
     * SQLiteStatement directly. Adding or moving a column means changing both overloads the same
     * way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketUpdatePhone entity) {
        // Resets leftovers from the statement's previous use, for the same reason as in the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(3, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(4, ticketNo);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(5, timestamp.getTime());
        }
 
        String skipJobGUID = entity.getSkipJobGUID();
        if (skipJobGUID != null) {
            stmt.bindString(6, skipJobGUID);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(7, vehicleRegistration);
        }
 
        String cancellationReason = entity.getCancellationReason();
        if (cancellationReason != null) {
            stmt.bindString(8, cancellationReason);
        }
 
        String jobStatus = entity.getJobStatus();
        if (jobStatus != null) {
            stmt.bindString(9, jobStatus);
        }
 
        String jobNotes = entity.getJobNotes();
        if (jobNotes != null) {
            stmt.bindString(10, jobNotes);
        }
 
        java.util.Date timeJobSelect = entity.getTimeJobSelect();
        if (timeJobSelect != null) {
            stmt.bindLong(11, timeJobSelect.getTime());
        }
 
        java.util.Date timeOnSite = entity.getTimeOnSite();
        if (timeOnSite != null) {
            stmt.bindLong(12, timeOnSite.getTime());
        }
 
        java.util.Date timeStart = entity.getTimeStart();
        if (timeStart != null) {
            stmt.bindLong(13, timeStart.getTime());
        }
 
        java.util.Date timeStop = entity.getTimeStop();
        if (timeStop != null) {
            stmt.bindLong(14, timeStop.getTime());
        }
 
        java.util.Date timeOnWasteAnalysisSite = entity.getTimeOnWasteAnalysisSite();
        if (timeOnWasteAnalysisSite != null) {
            stmt.bindLong(15, timeOnWasteAnalysisSite.getTime());
        }
 
        java.util.Date timeOffWasteAnalysisSite = entity.getTimeOffWasteAnalysisSite();
        if (timeOffWasteAnalysisSite != null) {
            stmt.bindLong(16, timeOffWasteAnalysisSite.getTime());
        }
 
        java.util.Date timeOnDisposalsSite = entity.getTimeOnDisposalsSite();
        if (timeOnDisposalsSite != null) {
            stmt.bindLong(17, timeOnDisposalsSite.getTime());
        }
 
        java.util.Date timeOffDisposalsSite = entity.getTimeOffDisposalsSite();
        if (timeOffDisposalsSite != null) {
            stmt.bindLong(18, timeOffDisposalsSite.getTime());
        }
 
        Float gPSLatitude = entity.getGPSLatitude();
        if (gPSLatitude != null) {
            stmt.bindDouble(19, gPSLatitude);
        }
 
        Float gPSLongitude = entity.getGPSLongitude();
        if (gPSLongitude != null) {
            stmt.bindDouble(20, gPSLongitude);
        }
 
        Boolean mobileReceived = entity.getMobileReceived();
        if (mobileReceived != null) {
            stmt.bindLong(21, mobileReceived ? 1L: 0L);
        }
 
        String driverActual = entity.getDriverActual();
        if (driverActual != null) {
            stmt.bindString(22, driverActual);
        }
    }

    @Override
    protected final void attachEntity(SkipTicketUpdatePhone entity) {
        // Runs the base class's attach step first, then hands the entity this DAO's session, or
        // null if none was given.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at this entity's first column. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketUpdatePhone readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so the reader also
        // works when those columns start later in a wider result. Each column is checked with
        // isNull first, so a NULL column becomes a null field instead of whatever the primitive
        // getter would return.
        SkipTicketUpdatePhone entity = new SkipTicketUpdatePhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // hostId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ticketNo
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // timestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // skipJobGUID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vehicleRegistration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cancellationReason
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jobStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jobNotes
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // timeJobSelect
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // timeOnSite
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // timeStart
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // timeStop
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // timeOnWasteAnalysisSite
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // timeOffWasteAnalysisSite
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // timeOnDisposalsSite
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // timeOffDisposalsSite
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // gPSLatitude
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // gPSLongitude
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // mobileReceived
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // driverActual
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SkipTicketUpdatePhone entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor call
        // above. It overwrites every field, id included, so NULL columns clear values the entity
        // held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTicketNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setSkipJobGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVehicleRegistration(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCancellationReason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJobStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJobNotes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeJobSelect(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setTimeOnSite(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setTimeStart(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setTimeStop(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setTimeOnWasteAnalysisSite(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setTimeOffWasteAnalysisSite(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setTimeOnDisposalsSite(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setTimeOffDisposalsSite(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setGPSLatitude(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setGPSLongitude(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        // Any nonzero stored value becomes true and zero becomes false, matching the 1 and 0
        // written by bindValues.
        entity.setMobileReceived(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setDriverActual(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketUpdatePhone entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it on the entity lets a later
        // update, delete or refresh find that row, and the returned value becomes the entity's key
        // in the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketUpdatePhone entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkipTicketUpdatePhone entity) {
        // Unlike getKey, this reads entity without a null check, so the entity must be non-null. A
        // false result means the entity has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update on these entities.
        return true;
    }
    
}
