/*
 * Maps SkipTicketCancel entities to rows of the SKIP_TICKET_CANCEL SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues methods write an
 * entity's fields into statement parameters 1 to 10, and readKey and both readEntity methods read
 * the same columns back from a cursor at a given offset. One column order is shared by the
 * Properties ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the cursor
 * offsets (offset + ordinal), so all four must change together. attachEntity hands the session to
 * each loaded entity so its delete, update and refresh can reach this DAO.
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

/**
 * DAO for table "SKIP_TICKET_CANCEL".
 */
public class SkipTicketCancelDao extends AbstractDao<SkipTicketCancel, Long> {

    /**
     * Must match the table name that createTable and dropTable repeat as a quoted literal.
     */
    public static final String TABLENAME = "SKIP_TICKET_CANCEL";

    /**
     * Properties of entity SkipTicketCancel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give each column's position in CREATE TABLE and its cursor offset. Id is
         * the only property flagged as primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property SkipJobId = new Property(2, Long.class, "skipJobId", false, "SKIP_JOB_ID");
        public final static Property VehicleRegistration = new Property(3, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property TicketNumber = new Property(4, String.class, "ticketNumber", false, "TICKET_NUMBER");
        /**
         * A Date is stored as INTEGER milliseconds: bindValues writes getTime() and readEntity
         * rebuilds it with new Date(long).
         */
        public final static Property TimeComplete = new Property(5, Date.class, "timeComplete", false, "TIME_COMPLETE");
        public final static Property CancellationTypeId = new Property(6, Long.class, "cancellationTypeId", false, "CANCELLATION_TYPE_ID");
        /**
         * A Boolean is stored as INTEGER 1 or 0 and read back as getShort != 0, so any nonzero
         * stored value reads as true.
         */
        public final static Property NoOneOnSite = new Property(7, Boolean.class, "noOneOnSite", false, "NO_ONE_ON_SITE");
        public final static Property CustomerSignedBy = new Property(8, String.class, "customerSignedBy", false, "CUSTOMER_SIGNED_BY");
        public final static Property CustomerSignature = new Property(9, byte[].class, "customerSignature", false, "CUSTOMER_SIGNATURE");
    }

    /**
     * Passed to every entity in attachEntity. It stays null when the one-argument constructor is
     * used, and then attached entities get no DAO, so their delete, update and refresh throw
     * DaoException.
     */
    private DaoSession daoSession;


    public SkipTicketCancelDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketCancelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SKIP_TICKET_CANCEL"
        // (...). With false, SQLite fails the statement if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is an INTEGER PRIMARY KEY, it aliases SQLite's rowid. An insert with a
        // null id therefore gets a new value, which updateKeyAfterInsert copies back into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_CANCEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"SKIP_JOB_ID\" INTEGER," + // 2: skipJobId
                "\"VEHICLE_REGISTRATION\" TEXT," + // 3: vehicleRegistration
                "\"TICKET_NUMBER\" TEXT," + // 4: ticketNumber
                "\"TIME_COMPLETE\" INTEGER," + // 5: timeComplete
                "\"CANCELLATION_TYPE_ID\" INTEGER," + // 6: cancellationTypeId
                "\"NO_ONE_ON_SITE\" INTEGER," + // 7: noOneOnSite
                "\"CUSTOMER_SIGNED_BY\" TEXT," + // 8: customerSignedBy
                "\"CUSTOMER_SIGNATURE\" BLOB);"); // 9: customerSignature
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails the statement when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_CANCEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketCancel entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into SQL
        // NULL. Without it, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound (NULL), which lets SQLite choose the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(4, vehicleRegistration);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(5, ticketNumber);
        }
 
        Date timeComplete = entity.getTimeComplete();
        if (timeComplete != null) {
            // For example, a Date 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(6, timeComplete.getTime());
        }
 
        Long cancellationTypeId = entity.getCancellationTypeId();
        if (cancellationTypeId != null) {
            stmt.bindLong(7, cancellationTypeId);
        }
 
        Boolean noOneOnSite = entity.getNoOneOnSite();
        if (noOneOnSite != null) {
            // true binds 1 and false binds 0, matching the getShort != 0 test used when reading.
            stmt.bindLong(8, noOneOnSite ? 1L: 0L);
        }
 
        String customerSignedBy = entity.getCustomerSignedBy();
        if (customerSignedBy != null) {
            stmt.bindString(9, customerSignedBy);
        }
 
        byte[] customerSignature = entity.getCustomerSignature();
        if (customerSignature != null) {
            stmt.bindBlob(10, customerSignature);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both must
     * keep identical indexes and conversions or rows will differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketCancel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(4, vehicleRegistration);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(5, ticketNumber);
        }
 
        Date timeComplete = entity.getTimeComplete();
        if (timeComplete != null) {
            stmt.bindLong(6, timeComplete.getTime());
        }
 
        Long cancellationTypeId = entity.getCancellationTypeId();
        if (cancellationTypeId != null) {
            stmt.bindLong(7, cancellationTypeId);
        }
 
        Boolean noOneOnSite = entity.getNoOneOnSite();
        if (noOneOnSite != null) {
            stmt.bindLong(8, noOneOnSite ? 1L: 0L);
        }
 
        String customerSignedBy = entity.getCustomerSignedBy();
        if (customerSignedBy != null) {
            stmt.bindString(9, customerSignedBy);
        }
 
        byte[] customerSignature = entity.getCustomerSignature();
        if (customerSignature != null) {
            stmt.bindBlob(10, customerSignature);
        }
    }

    @Override
    protected final void attachEntity(SkipTicketCancel entity) {
        super.attachEntity(entity);
        // Sets the entity's myDao from this session, so its delete, update and refresh work only
        // after the entity passes through here.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is at offset +
        // 0. A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketCancel readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the full constructor, keeping NULL columns as null. With
        // offset 3, for example, deviceIdentifier comes from column 4 and customerSignature from
        // column 12.
        SkipTicketCancel entity = new SkipTicketCancel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // skipJobId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vehicleRegistration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ticketNumber
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // timeComplete
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cancellationTypeId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // noOneOnSite
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // customerSignedBy
            cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9) // customerSignature
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place and overwrites every field, including setting to null
     * any field whose column is NULL in the row.
     */
    @Override
    public void readEntity(Cursor cursor, SkipTicketCancel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkipJobId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVehicleRegistration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTicketNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimeComplete(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setCancellationTypeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // Stored 1 reads as true, 0 as false, and NULL as null.
        entity.setNoOneOnSite(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setCustomerSignedBy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomerSignature(cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketCancel entity, long rowId) {
        // Writes the SQLite-assigned rowId back into the entity, so the entity holds its key once
        // the insert returns.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketCancel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkipTicketCancel entity) {
        // An entity counts as persisted-keyed only when its id is non-null. A freshly built
        // SkipTicketCancel() has none until it is inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh entities of this type, which the
        // entity's update() and refresh() rely on.
        return true;
    }
    
}
