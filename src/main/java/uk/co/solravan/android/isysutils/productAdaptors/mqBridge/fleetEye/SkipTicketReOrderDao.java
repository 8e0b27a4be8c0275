/*
 * Maps SkipTicketReOrder entities to the SKIP_TICKET_RE_ORDER table for greenDAO's AbstractDao.
 * The Properties ordinals tie the pieces together: column order in createTable, the one-based
 * parameter index in both bindValues overloads (ordinal plus one), and the cursor column in
 * readKey and both readEntity methods (offset plus ordinal). After an insert, updateKeyAfterInsert
 * copies the SQLite row id into hostId. Attaching an entity passes this DAO's session into it.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SKIP_TICKET_RE_ORDER".
 */
public class SkipTicketReOrderDao extends AbstractDao<SkipTicketReOrder, Long> {

    public static final String TABLENAME = "SKIP_TICKET_RE_ORDER";

    /**
     * Properties of entity SkipTicketReOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark hostId as the primary key; every later ordinal must
         * match the column position created below.
         */
        public final static Property HostId = new Property(0, Long.class, "hostId", true, "HOST_ID");
        public final static Property TicketNo = new Property(1, String.class, "ticketNo", false, "TICKET_NO");
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property VehicleRegistration = new Property(3, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property CreatedBy = new Property(4, String.class, "createdBy", false, "CREATED_BY");
        public final static Property VehicleScheduleOrder = new Property(5, Integer.class, "vehicleScheduleOrder", false, "VEHICLE_SCHEDULE_ORDER");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null, and
     * attached entities cannot delete, update or refresh themselves.
     */
    private DaoSession daoSession;


    public SkipTicketReOrderDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketReOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HOST_ID is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so inserting
        // with hostId null lets SQLite choose the key. TIMESTAMP is an INTEGER holding
        // milliseconds since the epoch.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_RE_ORDER\" (" + //
                "\"HOST_ID\" INTEGER PRIMARY KEY ," + // 0: hostId
                "\"TICKET_NO\" TEXT," + // 1: ticketNo
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"VEHICLE_REGISTRATION\" TEXT," + // 3: vehicleRegistration
                "\"CREATED_BY\" TEXT," + // 4: createdBy
                "\"VEHICLE_SCHEDULE_ORDER\" INTEGER);"); // 5: vehicleScheduleOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_RE_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketReOrder entity) {
        // Statements are reused across entities, so clearing first makes each field skipped below
        // for being null bind as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Dates are stored as Date.getTime milliseconds; a Date one second after the epoch
            // binds 1000.
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(4, vehicleRegistration);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(5, createdBy);
        }
 
        Integer vehicleScheduleOrder = entity.getVehicleScheduleOrder();
        if (vehicleScheduleOrder != null) {
            stmt.bindLong(6, vehicleScheduleOrder);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both
     * overloads must stay in step.
     */
    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, SkipTicketReOrder entity) {
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(4, vehicleRegistration);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(5, createdBy);
        }
 
        Integer vehicleScheduleOrder = entity.getVehicleScheduleOrder();
        if (vehicleScheduleOrder != null) {
            stmt.bindLong(6, vehicleScheduleOrder);
        }
    }

    @Override
    protected final void attachEntity(SkipTicketReOrder entity) {
        // After the base class attaches the entity, the entity is given the session so its
        // active-record calls work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the row; a NULL column
        // yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketReOrder readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 4, hostId comes from
        // column 4 and vehicleScheduleOrder from column 9. Each column is checked with isNull
        // first so that NULL stays null instead of becoming a number.
        SkipTicketReOrder entity = new SkipTicketReOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hostId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ticketNo
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vehicleRegistration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createdBy
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // vehicleScheduleOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SkipTicketReOrder entity, int offset) {
        // Fills an existing instance in place, setting every field, null included, so no stale
        // value survives.
        entity.setHostId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setVehicleRegistration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatedBy(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVehicleScheduleOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketReOrder entity, long rowId) {
        // Receives SQLite's new row id after an insert; it is stored in hostId and returned as the
        // key.
        entity.setHostId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketReOrder entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getHostId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkipTicketReOrder entity) {
        // Unlike getKey, this has no null check, so entity must not be null.
        return entity.getHostId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update on these entities.
        return true;
    }
    
}
