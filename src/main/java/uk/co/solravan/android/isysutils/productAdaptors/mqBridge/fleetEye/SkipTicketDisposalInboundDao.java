/*
 * Maps SkipTicketDisposalInbound objects to and from the SKIP_TICKET_DISPOSAL_INBOUND SQLite table
 * through greenDAO's AbstractDao, keyed by a Long in the "_id" column. The Properties ordinals,
 * the CREATE TABLE column list, the 1-based parameters of both bindValues overloads and the cursor
 * offsets in readEntity all follow one column order, so they must change together. Dates are
 * stored as INTEGER epoch milliseconds. After an insert the row id is copied into the entity, and
 * attachEntity links the entity to this DAO's session, which lets the entity's own delete, update
 * and refresh work.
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
 * DAO for table "SKIP_TICKET_DISPOSAL_INBOUND".
*/
public class SkipTicketDisposalInboundDao extends AbstractDao<SkipTicketDisposalInbound, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename has to
     * touch those strings too.
     */
    public static final String TABLENAME = "SKIP_TICKET_DISPOSAL_INBOUND";

    /**
     * Properties of entity SkipTicketDisposalInbound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, read at offset + n and bound at parameter n +
         * 1; the true flag marks the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SkipJobId = new Property(1, Long.class, "skipJobId", false, "SKIP_JOB_ID");
        /**
         * Unlike SkipTicketDisposalDao, column 2 holds the ticket number and there is no device
         * identifier column, so indexes from 2 upward do not mean the same field in the two
         * tables.
         */
        public final static Property TicketNumber = new Property(2, String.class, "ticketNumber", false, "TICKET_NUMBER");
        public final static Property TimeOnDisposalSite = new Property(3, java.util.Date.class, "timeOnDisposalSite", false, "TIME_ON_DISPOSAL_SITE");
        public final static Property TimeOffDisposalSite = new Property(4, java.util.Date.class, "timeOffDisposalSite", false, "TIME_OFF_DISPOSAL_SITE");
        public final static Property DisposalOutletId = new Property(5, Long.class, "disposalOutletId", false, "DISPOSAL_OUTLET_ID");
        public final static Property DisposalTicketNumber = new Property(6, String.class, "disposalTicketNumber", false, "DISPOSAL_TICKET_NUMBER");
        public final static Property WasteTypeId = new Property(7, Long.class, "wasteTypeId", false, "WASTE_TYPE_ID");
        /**
         * An Integer bound through bindLong and read back with getInt, so stored values outside
         * the int range would not round-trip.
         */
        public final static Property NetWeight = new Property(8, Integer.class, "netWeight", false, "NET_WEIGHT");
    }

    /**
     * Set only by the two-argument constructor; when it is null, attached entities stay detached
     * and their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public SkipTicketDisposalInboundDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketDisposalInboundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's row id, so inserting with no id
        // bound gets an id assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_DISPOSAL_INBOUND\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SKIP_JOB_ID\" INTEGER," + // 1: skipJobId
                "\"TICKET_NUMBER\" TEXT," + // 2: ticketNumber
                "\"TIME_ON_DISPOSAL_SITE\" INTEGER," + // 3: timeOnDisposalSite
                "\"TIME_OFF_DISPOSAL_SITE\" INTEGER," + // 4: timeOffDisposalSite
                "\"DISPOSAL_OUTLET_ID\" INTEGER," + // 5: disposalOutletId
                "\"DISPOSAL_TICKET_NUMBER\" TEXT," + // 6: disposalTicketNumber
                "\"WASTE_TYPE_ID\" INTEGER," + // 7: wasteTypeId
                "\"NET_WEIGHT\" INTEGER);"); // 8: netWeight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is already gone does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_DISPOSAL_INBOUND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketDisposalInbound entity) {
        // Every parameter is reset to NULL first, because the null checks below skip binding; a
        // reused statement would otherwise keep an earlier entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers start at 1, so the parameter is always the Property ordinal plus
            // one.
            stmt.bindLong(1, id);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(2, skipJobId);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(3, ticketNumber);
        }
 
        java.util.Date timeOnDisposalSite = entity.getTimeOnDisposalSite();
        if (timeOnDisposalSite != null) {
            // getTime gives epoch milliseconds, so a Date two seconds after the epoch is stored as
            // 2000.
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

    /**
     * Same mapping for Android's SQLiteStatement; the indexes here must stay identical to the
     * overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketDisposalInbound entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(2, skipJobId);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(3, ticketNumber);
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
    protected final void attachEntity(SkipTicketDisposalInbound entity) {
        super.attachEntity(entity);
        // After the base class attach, the entity receives this DAO's session and looks up its own
        // DAO from it; a null session leaves it detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of this entity's block, turning NULL into a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SkipTicketDisposalInbound readEntity(Cursor cursor, int offset) {
        // The offset is the first column of this entity in the cursor row: with offset 0 columns 0
        // to 8 are read, and with offset 9 columns 9 to 17. Each column is tested for NULL, so
        // nulls survive the round trip instead of becoming 0 or an epoch Date.
        SkipTicketDisposalInbound entity = new SkipTicketDisposalInbound(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // skipJobId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ticketNumber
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
    public void readEntity(Cursor cursor, SkipTicketDisposalInbound entity, int offset) {
        // Refills an existing entity in place with the same layout, overwriting every field,
        // including with null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkipJobId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTicketNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeOnDisposalSite(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setTimeOffDisposalSite(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDisposalOutletId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDisposalTicketNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWasteTypeId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setNetWeight(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketDisposalInbound entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so an entity inserted with a
        // null id and given row 7 can then be updated or deleted by id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicketDisposalInbound entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkipTicketDisposalInbound entity) {
        // True only once the entity has an id, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changed fields back to rows that already exist.
        return true;
    }
    
}
