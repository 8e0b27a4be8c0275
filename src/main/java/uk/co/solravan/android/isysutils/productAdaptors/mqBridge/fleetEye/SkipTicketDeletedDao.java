/*
 * Maps SkipTicketDeleted records to the SKIP_TICKET_DELETED table under greenDAO's AbstractDao,
 * which calls these hooks. bindValues converts an entity into statement parameters, readKey and
 * both readEntity forms convert cursor rows into entities, updateKeyAfterInsert stores the row id
 * in hostId, and attachEntity gives tracked entities the session. The six columns keep one order
 * across Properties, createTable, bindValues and readEntity: ordinal n means cursor column
 * offset+n and parameter n+1, so all four must change together. Timestamps are kept as INTEGER
 * epoch milliseconds.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SkipTicketDeletedDao extends AbstractDao<SkipTicketDeleted, Long> {

    /**
     * The unquoted table name. createTable and dropTable repeat it in quoted form, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "SKIP_TICKET_DELETED";

    /**
     * Properties of entity SkipTicketDeleted.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * HostId alone is the key, matching the PRIMARY KEY column.
         */
        public final static Property HostId = new Property(0, Long.class, "hostId", true, "HOST_ID");
        public final static Property TicketNo = new Property(1, String.class, "ticketNo", false, "TICKET_NO");
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property SkipJobGUID = new Property(3, String.class, "skipJobGUID", false, "SKIP_JOB_GUID");
        public final static Property VehicleRegistration = new Property(4, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property CreatedBy = new Property(5, String.class, "createdBy", false, "CREATED_BY");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity then hands null to entities,
     * leaving them detached.
     */
    private DaoSession daoSession;


    public SkipTicketDeletedDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketDeletedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists false gives CREATE TABLE "SKIP_TICKET_DELETED" (...), which
        // fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes HOST_ID SQLite's row id, so an insert with null hostId
        // receives a database-chosen id.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_DELETED\" (" + //
                "\"HOST_ID\" INTEGER PRIMARY KEY ," + // 0: hostId
                "\"TICKET_NO\" TEXT," + // 1: ticketNo
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"SKIP_JOB_GUID\" TEXT," + // 3: skipJobGUID
                "\"VEHICLE_REGISTRATION\" TEXT," + // 4: vehicleRegistration
                "\"CREATED_BY\" TEXT);"); // 5: createdBy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, making the drop a no-op when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_DELETED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketDeleted entity) {
        // Resets earlier bindings. Null fields below are left unbound, and on a reused statement
        // they would otherwise keep the last entity's values instead of NULL.
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            // Parameter indexes are the property ordinal plus one; ticketNo (ordinal 1) binds to
            // 2.
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Saved as epoch milliseconds: a Date holding 2000 ms binds 2000, and readEntity turns
            // 2000 back into an equal Date.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketDeleted entity) {
        // Mirrors the DatabaseStatement variant for SQLiteStatement. Any change to the column
        // bindings must be made in both.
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
    }

    @Override
    protected final void attachEntity(SkipTicketDeleted entity) {
        // Base-class registration happens first. The session is then set on the entity so its
        // delete, update and refresh reach this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset+0, so a caller that places this entity's columns later
        // in a row passes a larger offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkipTicketDeleted readEntity(Cursor cursor, int offset) {
        // Checking isNull before each read keeps NULL columns as null in the boxed fields. With
        // offset 0, createdBy is read from column 5.
        SkipTicketDeleted entity = new SkipTicketDeleted( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hostId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ticketNo
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skipJobGUID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vehicleRegistration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // createdBy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkipTicketDeleted entity, int offset) {
        // Fills an existing instance in place, writing null for NULL columns, so no earlier field
        // value survives the read.
        entity.setHostId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setSkipJobGUID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVehicleRegistration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketDeleted entity, long rowId) {
        // The row id from the insert, say 7, becomes hostId and is also returned as the key.
        entity.setHostId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkipTicketDeleted entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getHostId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SkipTicketDeleted entity) {
        // Reports to the base class whether a key is already present; a null hostId means the row
        // has none yet.
        return entity.getHostId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks these entities as updatable for the base class that SkipTicketDeleted.update()
        // calls into.
        return true;
    }
    
}
