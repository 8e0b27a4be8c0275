/*
 * Maps SkipTicketDisposal objects to and from the SKIP_TICKET_DISPOSAL SQLite table through
 * greenDAO's AbstractDao, keyed by a Long stored in the "_id" column. One column order is shared
 * by the Properties ordinals, the CREATE TABLE statement, the 1-based parameters of both
 * bindValues overloads and the cursor offsets in readKey and readEntity, so a change to one must
 * be made in all of them. Dates go into INTEGER columns as epoch milliseconds and come back as new
 * Date objects. After an insert, the assigned row id is written back into the entity, and attached
 * entities are handed this DAO's session.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SKIP_TICKET_DISPOSAL".
*/
public class SkipTicketDisposalDao extends AbstractDao<SkipTicketDisposal, Long> {

    /**
     * The SQL in createTable and dropTable spells out the same name itself, so renaming the table
     * means editing those strings as well.
     */
    public static final String TABLENAME = "SKIP_TICKET_DISPOSAL";

    /**
     * Properties of entity SkipTicketDisposal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, which readEntity reads at offset + n and
         * bindValues binds at n + 1; the true flag marks this as the primary key, which is stored
         * in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property SkipJobId = new Property(2, Long.class, "skipJobId", false, "SKIP_JOB_ID");
        /**
         * Both Date properties sit in INTEGER columns as milliseconds since the epoch, so queries
         * that compare them need millisecond values, not Date text.
         */
        public final static Property TimeOnDisposalSite = new Property(3, java.util.Date.class, "timeOnDisposalSite", false, "TIME_ON_DISPOSAL_SITE");
        public final static Property TimeOffDisposalSite = new Property(4, java.util.Date.class, "timeOffDisposalSite", false, "TIME_OFF_DISPOSAL_SITE");
        public final static Property DisposalOutletId = new Property(5, Long.class, "disposalOutletId", false, "DISPOSAL_OUTLET_ID");
        public final static Property DisposalTicketNumber = new Property(6, String.class, "disposalTicketNumber", false, "DISPOSAL_TICKET_NUMBER");
        public final static Property WasteTypeId = new Property(7, Long.class, "wasteTypeId", false, "WASTE_TYPE_ID");
        /**
         * The net weight is an Integer: it is bound through bindLong and read back with getInt, so
         * stored values outside the int range would not come back intact.
         */
        public final static Property NetWeight = new Property(8, Integer.class, "netWeight", false, "NET_WEIGHT");
    }

    /**
     * Only the two-argument constructor sets this, so with the one-argument constructor
     * attachEntity passes null to every entity.
     */
    private DaoSession daoSession;


    public SkipTicketDisposalDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketDisposalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, so in SQLite it is the row id, and an insert that
        // leaves parameter 1 unbound gets a new id from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_DISPOSAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"SKIP_JOB_ID\" INTEGER," + // 2: skipJobId
                "\"TIME_ON_DISPOSAL_SITE\" INTEGER," + // 3: timeOnDisposalSite
                "\"TIME_OFF_DISPOSAL_SITE\" INTEGER," + // 4: timeOffDisposalSite
                "\"DISPOSAL_OUTLET_ID\" INTEGER," + // 5: disposalOutletId
                "\"DISPOSAL_TICKET_NUMBER\" TEXT," + // 6: disposalTicketNumber
                "\"WASTE_TYPE_ID\" INTEGER," + // 7: wasteTypeId
                "\"NET_WEIGHT\" INTEGER);"); // 8: netWeight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_DISPOSAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketDisposal entity) {
        // Every parameter is reset to NULL first, because null fields below are skipped rather
        // than bound; without this, a statement used again would keep the value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each index is the Property ordinal plus one: id is
            // ordinal 0 and parameter 1, netWeight is ordinal 8 and parameter 9.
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
 
        java.util.Date timeOnDisposalSite = entity.getTimeOnDisposalSite();
        if (timeOnDisposalSite != null) {
            // getTime gives epoch milliseconds, so a Date one second after the epoch is stored as
            // 1000.
            stmt.bindLong(4, timeOnDisposalSite.getTime());
        }
 
        java.util.Date timeOffDisposalSite = entity.getTimeOffDisposalSite();
        if (timeOffDisposalSite != null) {
            stmt.bindLong(5, timeOffDisposalSite.getTime());
        }
 
        Long disposalOutletId = entity.getDisposalOutletId();
        if (disposalOutletId != null) {
            stmt.bindLong(6, disposalOutletId);
        }
 
        String disposalTicketNumber = entity.getDisposalTicketNumber();
        if (disposalTicketNumber != null) {
            stmt.bindString(7, disposalTicketNumber);
        }
 
        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(8, wasteTypeId);
        }
 
        Integer netWeight = entity.getNetWeight();
        if (netWeight != null) {
            // The Integer is widened to long for binding, so a weight of 750 is stored as the
            // integer 750.
            stmt.bindLong(9, netWeight);
        }
    }

    /**
     * Same mapping as the overload above, but for Android's own SQLiteStatement; both must bind
     * the same index for each field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketDisposal entity) {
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
 
        java.util.Date timeOnDisposalSite = entity.getTimeOnDisposalSite();
        if (timeOnDisposalSite != null) {
            stmt.bindLong(4, timeOnDisposalSite.getTime());
        }
 
        java.util.Date timeOffDisposalSite = entity.getTimeOffDisposalSite();
        if (timeOffDisposalSite != null) {
            stmt.bindLong(5, timeOffDisposalSite.getTime());
        }
 
        Long disposalOutletId = entity.getDisposalOutletId();
        if (disposalOutletId != null) {
            stmt.bindLong(6, disposalOutletId);
        }
 
        String disposalTicketNumber = entity.getDisposalTicketNumber();
        if (disposalTicketNumber != null) {
            stmt.bindString(7, disposalTicketNumber);
        }
 
        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(8, wasteTypeId);
        }
 
        Integer netWeight = entity.getNetWeight();
        if (netWeight != null) {
            stmt.bindLong(9, netWeight);
        }
    }

    @Override
    protected final void attachEntity(SkipTicketDisposal entity) {
        super.attachEntity(entity);
        // After the base class has done its attach handling, the entity is given this DAO's
        // session, which may be null as noted above.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, and a NULL there gives a
        // null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketDisposal readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row: with offset 0 columns
        // 0 to 8 are read, and with offset 9 columns 9 to 17. Every column is checked for NULL
        // first, so SQL NULL becomes a null field and not 0 or an epoch Date.
        SkipTicketDisposal entity = new SkipTicketDisposal(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // skipJobId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // timeOnDisposalSite
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // timeOffDisposalSite
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // disposalOutletId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // disposalTicketNumber
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // wasteTypeId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // netWeight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SkipTicketDisposal entity, int offset) {
        // Fills an existing instance in place with the same column layout as the constructor path
        // above, overwriting every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkipJobId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTimeOnDisposalSite(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setTimeOffDisposalSite(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDisposalOutletId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDisposalTicketNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWasteTypeId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setNetWeight(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketDisposal entity, long rowId) {
        // rowId is the id SQLite assigned on insert. For example, an entity inserted with a null
        // id that gets row 42 has its id set to 42, so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketDisposal entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkipTicketDisposal entity) {
        // An entity counts as keyed only once its id is non-null, which is the case after an
        // insert through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changes back to rows that already exist, not
        // only insert new ones.
        return true;
    }
    
}
