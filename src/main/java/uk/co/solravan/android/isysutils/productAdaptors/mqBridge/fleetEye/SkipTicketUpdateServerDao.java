/*
 * Maps SkipTicketUpdateServer objects to and from the SKIP_TICKET_UPDATE_SERVER SQLite table for
 * greenDAO's AbstractDao, with hostId as the Long key. One column order, 0 to 6, is shared by
 * Properties, createTable, both bindValues methods (as 1-based indexes) and both readEntity
 * methods (as cursor offsets). Any added or moved field must be changed in all of these together.
 * After an insert, the database row id becomes the entity's hostId. attachEntity gives each loaded
 * or saved entity the DaoSession so that its own delete, update and refresh calls can reach this
 * DAO.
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

public class SkipTicketUpdateServerDao extends AbstractDao<SkipTicketUpdateServer, Long> {
    /**
     * Must match the quoted name in createTable and dropTable and the entity's nameInDb.
     */
    public static final String TABLENAME = "SKIP_TICKET_UPDATE_SERVER";
    /**
     * Stays null when the one-argument constructor is used. attachEntity then passes null on, so
     * the entity's delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity SkipTicketUpdateServer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, and true marks the primary key. Ordinal 0 is
         * cursor offset 0 and bind index 1.
         */
        public final static Property HostId = new Property(0, Long.class, "hostId", true, "HOST_ID");
        public final static Property TicketNo = new Property(1, String.class, "ticketNo", false, "TICKET_NO");
        /**
         * Declared as Date but stored in an INTEGER column as epoch milliseconds.
         */
        public final static Property Timestamp = new Property(2, Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property SkipJobGUID = new Property(3, String.class, "skipJobGUID", false, "SKIP_JOB_GUID");
        public final static Property VehicleRegistration = new Property(4, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property CreatedBy = new Property(5, String.class, "createdBy", false, "CREATED_BY");
        public final static Property JobStatus = new Property(6, String.class, "jobStatus", false, "JOB_STATUS");
    }


    public SkipTicketUpdateServerDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketUpdateServerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's row id alias, so inserting with a null HOST_ID
        // gets a key assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_UPDATE_SERVER\" (" + //
                "\"HOST_ID\" INTEGER PRIMARY KEY ," + // 0: hostId
                "\"TICKET_NO\" TEXT," + // 1: ticketNo
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"SKIP_JOB_GUID\" TEXT," + // 3: skipJobGUID
                "\"VEHICLE_REGISTRATION\" TEXT," + // 4: vehicleRegistration
                "\"CREATED_BY\" TEXT," + // 5: createdBy
                "\"JOB_STATUS\" TEXT);"); // 6: jobStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_UPDATE_SERVER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketUpdateServer entity) {
        // Clearing first matters because null fields are skipped, not bound. Without it a reused
        // statement could keep the previous entity's value in a column that should be NULL.
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            // Bind indexes are 1-based, so each is the Properties ordinal plus one.
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Stored as milliseconds since the epoch. A Date 1.5 seconds after the epoch is bound
            // as 1500 and read back by readEntity as new Date(1500).
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String skipJobGUID = entity.getSkipJobGUID();
        if (skipJobGUID != null) {
            stmt.bindString(4, skipJobGUID);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(5, vehicleRegistration);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(6, createdBy);
        }
 
        String jobStatus = entity.getJobStatus();
        if (jobStatus != null) {
            stmt.bindString(7, jobStatus);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above, for the Android SQLiteStatement path.
     * Any change must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketUpdateServer entity) {
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String skipJobGUID = entity.getSkipJobGUID();
        if (skipJobGUID != null) {
            stmt.bindString(4, skipJobGUID);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(5, vehicleRegistration);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(6, createdBy);
        }
 
        String jobStatus = entity.getJobStatus();
        if (jobStatus != null) {
            stmt.bindString(7, jobStatus);
        }
    }

    @Override
    protected final void attachEntity(SkipTicketUpdateServer entity) {
        super.attachEntity(entity);
        // Without this the entity's myDao stays null and its own persistence methods throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketUpdateServer readEntity(Cursor cursor, int offset) {
        // Adding offset to each ordinal lets this read a row whose columns start later in a wider
        // cursor. With offset 3, hostId comes from column 3 and jobStatus from column 9.
        SkipTicketUpdateServer entity = new SkipTicketUpdateServer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hostId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ticketNo
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skipJobGUID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vehicleRegistration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createdBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // jobStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SkipTicketUpdateServer entity, int offset) {
        // Refills an existing instance in place. Every field is overwritten, and a NULL column
        // sets the field to null.
        entity.setHostId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setSkipJobGUID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVehicleRegistration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJobStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketUpdateServer entity, long rowId) {
        // Because HOST_ID aliases the row id, rowId is exactly the stored key. Writing it back
        // lets later update or delete calls find the row.
        entity.setHostId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketUpdateServer entity) {
        // A null entity gives a null key, not an exception.
        if(entity != null) {
            return entity.getHostId();
        } else {
            return null;
        }
    }

    public boolean hasKey(SkipTicketUpdateServer entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getHostId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that an existing instance of this entity can be refilled in place,
        // which the two-argument readEntity does.
        return true;
    }
    

}
