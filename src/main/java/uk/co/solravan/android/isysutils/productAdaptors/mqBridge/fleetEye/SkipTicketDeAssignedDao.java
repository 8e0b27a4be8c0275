/*
 * Maps SkipTicketDeAssigned records to the SKIP_TICKET_DE_ASSIGNED table for greenDAO's
 * AbstractDao, which drives the calls. bindValues turns an entity into insert or update
 * parameters, readKey and readEntity turn cursor rows back into entities, updateKeyAfterInsert
 * writes the new row id into hostId, and attachEntity hands the session to each entity the DAO
 * tracks. Column order must match across Properties, createTable, bindValues and readEntity:
 * property ordinal n is cursor column offset+n and statement parameter n+1, so reordering one
 * without the others shifts every field. Dates are stored as INTEGER epoch milliseconds.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SkipTicketDeAssignedDao extends AbstractDao<SkipTicketDeAssigned, Long> {

    /**
     * The bare table name. createTable and dropTable spell it out again in quotes, so a rename
     * touches all three places.
     */
    public static final String TABLENAME = "SKIP_TICKET_DE_ASSIGNED";

    /**
     * Properties of entity SkipTicketDeAssigned.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only HostId is flagged as the key, matching the PRIMARY KEY column in createTable.
         */
        public final static Property HostId = new Property(0, Long.class, "hostId", true, "HOST_ID");
        public final static Property TicketNo = new Property(1, String.class, "ticketNo", false, "TICKET_NO");
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property SkipJobGUID = new Property(3, String.class, "skipJobGUID", false, "SKIP_JOB_GUID");
        public final static Property VehicleRegistration = new Property(4, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property CreatedBy = new Property(5, String.class, "createdBy", false, "CREATED_BY");
    }

    /**
     * Stays null when the single-argument constructor is used. attachEntity then passes null on,
     * so entities read through that DAO stay detached.
     */
    private DaoSession daoSession;


    public SkipTicketDeAssignedDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketDeAssignedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "SKIP_TICKET_DE_ASSIGNED"
        // (...). That leaves an existing table and its rows untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HOST_ID is INTEGER PRIMARY KEY, which SQLite treats as the row id. Inserting with a null
        // hostId therefore gets an id assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_DE_ASSIGNED\" (" + //
                "\"HOST_ID\" INTEGER PRIMARY KEY ," + // 0: hostId
                "\"TICKET_NO\" TEXT," + // 1: ticketNo
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"SKIP_JOB_GUID\" TEXT," + // 3: skipJobGUID
                "\"VEHICLE_REGISTRATION\" TEXT," + // 4: vehicleRegistration
                "\"CREATED_BY\" TEXT);"); // 5: createdBy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_DE_ASSIGNED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketDeAssigned entity) {
        // Clearing first matters when a statement is reused. A null field is skipped below, and
        // without this reset it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            // Parameters are 1-based, one above the property ordinal: hostId (ordinal 0) binds to
            // 1 and createdBy (ordinal 5) to 6.
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Stored as milliseconds since the epoch: new Date(1500) binds 1500, and readEntity
            // rebuilds the same instant from it.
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
    protected final void bindValues(SQLiteStatement stmt, SkipTicketDeAssigned entity) {
        // Same bindings as the DatabaseStatement variant, but for the platform SQLiteStatement
        // type. A change to one must be mirrored in the other.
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
    protected final void attachEntity(SkipTicketDeAssigned entity) {
        // The base class registers the entity first. The session is then handed over so the
        // entity's own delete, update and refresh can find this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0. With offset 0 that is the first column; a query that
        // places this entity's columns further right passes a larger offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkipTicketDeAssigned readEntity(Cursor cursor, int offset) {
        // Each column is tested for NULL before reading so the boxed fields come back as null.
        // With offset 6, ticketNo is read from column 7 and createdBy from column 11.
        SkipTicketDeAssigned entity = new SkipTicketDeAssigned( //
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
    public void readEntity(Cursor cursor, SkipTicketDeAssigned entity, int offset) {
        // Overwrites every field of an existing instance, setting null for NULL columns, so no
        // value held before the read survives it.
        entity.setHostId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setSkipJobGUID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVehicleRegistration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketDeAssigned entity, long rowId) {
        // SQLite hands back the new row id, e.g. 42. It becomes hostId so the in-memory record and
        // its row share a key.
        entity.setHostId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkipTicketDeAssigned entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getHostId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SkipTicketDeAssigned entity) {
        // Tells the base class whether the entity already carries a key; a null hostId means none
        // has been assigned yet.
        return entity.getHostId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities of this type updatable to the base class.
        // SkipTicketDeAssigned.update() goes through that path.
        return true;
    }
    
}
