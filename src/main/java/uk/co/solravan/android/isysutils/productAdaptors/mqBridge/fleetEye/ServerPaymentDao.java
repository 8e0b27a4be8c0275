/*
 * Stores ServerPayment entities in the Weighsoft_WeighsoftLiveSkip_Server_Payment table for
 * greenDAO's AbstractDao, with four columns laid out by Properties ordinal: ordinal n is create
 * column n, bind position n+1 and cursor index offset+n. The key column is declared AUTOINCREMENT,
 * and updateKeyAfterInsert writes the id SQLite assigns back into the entity.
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
 * DAO for table "Weighsoft_WeighsoftLiveSkip_Server_Payment".
*/
public class ServerPaymentDao extends AbstractDao<ServerPayment, Long> {

    /**
     * Must equal the quoted table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "Weighsoft_WeighsoftLiveSkip_Server_Payment";

    /**
     * Properties of entity ServerPayment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never hands out a row id that an
         * earlier row used, even one that has since been deleted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A Long in an INTEGER column, while the two properties after it are TEXT. bindValues and
         * the readers pick bindLong/getLong or bindString/getString to match each type.
         */
        public final static Property SkipJobId = new Property(1, Long.class, "skipJobId", false, "SKIP_JOB_ID");
        public final static Property TicketNo = new Property(2, String.class, "ticketNo", false, "TICKET_NO");
        public final static Property PaymentTableId = new Property(3, String.class, "paymentTableId", false, "PAYMENT_TABLE_ID");
    }

    /**
     * Null when the one-argument constructor is used, in which case attachEntity passes null to
     * entities.
     */
    private DaoSession daoSession;


    public ServerPaymentDao(DaoConfig config) {
        super(config);
    }
    
    public ServerPaymentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "Weighsoft_WeighsoftLiveSkip_Server_Payment" (...), which leaves an existing table and
        // its rows untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"Weighsoft_WeighsoftLiveSkip_Server_Payment\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SKIP_JOB_ID\" INTEGER," + // 1: skipJobId
                "\"TICKET_NO\" TEXT," + // 2: ticketNo
                "\"PAYMENT_TABLE_ID\" TEXT);"); // 3: paymentTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Weighsoft_WeighsoftLiveSkip_Server_Payment\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServerPayment entity) {
        // Resets all four parameters to NULL, so a null field below is written as NULL rather than
        // a value left from the last entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Positions are ordinal plus one: id binds at 1 and paymentTableId, ordinal 3, binds
            // at 4.
            stmt.bindLong(1, id);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(2, skipJobId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(3, ticketNo);
        }
 
        String paymentTableId = entity.getPaymentTableId();
        if (paymentTableId != null) {
            stmt.bindString(4, paymentTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServerPayment entity) {
        // Must bind the same positions as the DatabaseStatement overload above, one for one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(2, skipJobId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(3, ticketNo);
        }
 
        String paymentTableId = entity.getPaymentTableId();
        if (paymentTableId != null) {
            stmt.bindString(4, paymentTableId);
        }
    }

    @Override
    protected final void attachEntity(ServerPayment entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns a null key for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ServerPayment readEntity(Cursor cursor, int offset) {
        // With offset 2, skipJobId is read from column 3 and ticketNo from column 4.
        ServerPayment entity = new ServerPayment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // skipJobId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ticketNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // paymentTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ServerPayment entity, int offset) {
        // Overwrites every field in place, and NULL columns become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkipJobId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTicketNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaymentTableId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ServerPayment entity, long rowId) {
        // If rows 1 to 5 were inserted and row 5 deleted, AUTOINCREMENT gives the next row 6
        // rather than reusing 5, and 6 becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ServerPayment entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServerPayment entity) {
        // Needs a non-null entity; this only checks whether an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that these entities can be updated by key.
        return true;
    }
    
}
