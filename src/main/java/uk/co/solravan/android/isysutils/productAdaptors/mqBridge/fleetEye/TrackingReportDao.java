/*
 * Maps TrackingReport objects to rows of the TRACKING_REPORT SQLite table for greenDAO. The static
 * createTable and dropTable manage the schema, the bindValues overloads copy entity fields into
 * insert or update statements, and the readEntity methods rebuild entities from a cursor. Column
 * position ties these together: property ordinal n, bind index n + 1 and cursor column offset + n
 * all refer to the same field. So the CREATE TABLE order, the Properties list, binding and reading
 * must change together. Null fields become SQL NULL and come back as null, and after an insert the
 * row id is written back into the entity's id.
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
 * DAO for table "TRACKING_REPORT".
*/
public class TrackingReportDao extends AbstractDao<TrackingReport, Long> {

    /**
     * The same name is hard-coded in the createTable and dropTable SQL, so a rename has to touch
     * all three places.
     */
    public static final String TABLENAME = "TRACKING_REPORT";

    /**
     * Properties of entity TrackingReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged true and mapped to the _id column; every ordinal
         * here matches the column order in createTable and the cursor offsets read in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        /**
         * Declared as a Date but kept in an INTEGER column holding the Date.getTime() millisecond
         * count, so conditions on this column compare millisecond numbers.
         */
        public final static Property Timestamp = new Property(3, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property Latitude = new Property(4, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Altitude = new Property(6, Short.class, "altitude", false, "ALTITUDE");
        public final static Property Speed = new Property(7, Short.class, "speed", false, "SPEED");
        public final static Property Course = new Property(8, Short.class, "course", false, "COURSE");
        public final static Property EventCode = new Property(9, Byte.class, "eventCode", false, "EVENT_CODE");
        public final static Property MessageNumber = new Property(10, Integer.class, "messageNumber", false, "MESSAGE_NUMBER");
        /**
         * Moving is a Boolean kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property Moving = new Property(11, Boolean.class, "moving", false, "MOVING");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to every entity it attaches.
     */
    private DaoSession daoSession;


    public TrackingReportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class as well as keeping it here for attachEntity.
     */
    public TrackingReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling it when the
        // table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKING_REPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"TIMESTAMP\" INTEGER," + // 3: timestamp
                "\"LATITUDE\" REAL," + // 4: latitude
                "\"LONGITUDE\" REAL," + // 5: longitude
                "\"ALTITUDE\" INTEGER," + // 6: altitude
                "\"SPEED\" INTEGER," + // 7: speed
                "\"COURSE\" INTEGER," + // 8: course
                "\"EVENT_CODE\" INTEGER," + // 9: eventCode
                "\"MESSAGE_NUMBER\" INTEGER," + // 10: messageNumber
                "\"MOVING\" INTEGER);"); // 11: moving
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there raises no SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACKING_REPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackingReport entity) {
        // Clearing first matters when a statement is reused: a field that is null now is skipped
        // below and would otherwise keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind indices are one-based, one more than the property ordinal; a null id leaves the
        // INTEGER PRIMARY KEY column NULL, so SQLite assigns a row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Only the millisecond count is stored; readEntity rebuilds the Date from it, so a
            // getTime() of 1500 is written as 1500 and read back as new Date(1500).
            stmt.bindLong(4, timestamp.getTime());
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
 
        Short altitude = entity.getAltitude();
        if (altitude != null) {
            // Short, Byte and Integer values widen to long for binding, so each value fits without
            // loss.
            stmt.bindLong(7, altitude);
        }
 
        Short speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindLong(8, speed);
        }
 
        Short course = entity.getCourse();
        if (course != null) {
            stmt.bindLong(9, course);
        }
 
        Byte eventCode = entity.getEventCode();
        if (eventCode != null) {
            stmt.bindLong(10, eventCode);
        }
 
        Integer messageNumber = entity.getMessageNumber();
        if (messageNumber != null) {
            stmt.bindLong(11, messageNumber);
        }
 
        Boolean moving = entity.getMoving();
        if (moving != null) {
            // true is written as 1 and false as 0; readEntity treats any non-zero stored value as
            // true.
            stmt.bindLong(12, moving ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackingReport entity) {
        // Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
        // both must keep identical indices and conversions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp.getTime());
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
 
        Short altitude = entity.getAltitude();
        if (altitude != null) {
            stmt.bindLong(7, altitude);
        }
 
        Short speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindLong(8, speed);
        }
 
        Short course = entity.getCourse();
        if (course != null) {
            stmt.bindLong(9, course);
        }
 
        Byte eventCode = entity.getEventCode();
        if (eventCode != null) {
            stmt.bindLong(10, eventCode);
        }
 
        Integer messageNumber = entity.getMessageNumber();
        if (messageNumber != null) {
            stmt.bindLong(11, messageNumber);
        }
 
        Boolean moving = entity.getMoving();
        if (moving != null) {
            stmt.bindLong(12, moving ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(TrackingReport entity) {
        // Registers the entity with the base DAO first, then hands it this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // + 0; a NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrackingReport readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL becomes a Java null, not whatever
        // the primitive getter returns. eventCode is read as a short and cast to byte, which keeps
        // the low 8 bits; values written from a Byte lie in -128..127 and come back unchanged.
        TrackingReport entity = new TrackingReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // longitude
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6), // altitude
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7), // speed
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8), // course
            cursor.isNull(offset + 9) ? null : (byte) cursor.getShort(offset + 9), // eventCode
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // messageNumber
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // moving
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackingReport entity, int offset) {
        // Fills an existing entity in place, using the same column-to-field mapping as the
        // constructor form above, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAltitude(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6));
        entity.setSpeed(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
        entity.setCourse(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8));
        entity.setEventCode(cursor.isNull(offset + 9) ? null : (byte) cursor.getShort(offset + 9));
        entity.setMessageNumber(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMoving(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrackingReport entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes hasKey return true and lets
        // later updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrackingReport entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackingReport entity) {
        // Unlike getKey, this dereferences entity, so it must not be null; an entity that was
        // never inserted and has no id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
