/*
 * Maps Payment objects to rows of the PAYMENT table through greenDAO's AbstractDao, keyed by the
 * text column PAYMENT_GUID. The Properties ordinals, the column order in createTable, the bind
 * indexes in both bindValues overloads and the cursor offsets in readKey and readEntity all
 * describe one eight-column layout, so a column change has to be made in all of them together.
 * Writes pass through bindValues, reads come back through readEntity, and attachEntity gives each
 * loaded Payment this DAO's session. _querySkipTicket_Payments lists the payments carrying a given
 * SKIP_TICKET_TABLE_ID, using one query that is built once and then shared across threads.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PAYMENT".
 */
public class PaymentDao extends AbstractDao<Payment, String> {

    /**
     * createTable and dropTable spell the table name out in their SQL rather than reading this
     * constant, so a rename has to touch those strings too.
     */
    public static final String TABLENAME = "PAYMENT";

    /**
     * Properties of entity Payment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and a nullable link to a SkipTicket row; it is the only column that
         * _querySkipTicket_Payments filters on.
         */
        public final static Property SkipTicketTableId = new Property(0, Long.class, "skipTicketTableId", false, "SKIP_TICKET_TABLE_ID");
        /**
         * The true flag marks the primary key. Because it is a string, the caller supplies the
         * key; SQLite's row id is not used.
         */
        public final static Property PaymentGuid = new Property(1, String.class, "paymentGuid", true, "PAYMENT_GUID");
        /**
         * The Date is stored in an INTEGER column as epoch milliseconds. Writes use getTime and
         * reads use new Date(long).
         */
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property Amount = new Property(3, Double.class, "amount", false, "AMOUNT");
        public final static Property Method = new Property(4, String.class, "method", false, "METHOD");
        public final static Property CardAuthNumber = new Property(5, String.class, "cardAuthNumber", false, "CARD_AUTH_NUMBER");
        /**
         * These two are primitive booleans, unlike the boxed types above. Their columns are
         * therefore NOT NULL and are always written as 1 or 0.
         */
        public final static Property Valid = new Property(6, boolean.class, "valid", false, "VALID");
        public final static Property DroidPaidOnDroid = new Property(7, boolean.class, "droidPaidOnDroid", false, "DROID_PAID_ON_DROID");
    }

    ;

    /**
     * Built on the first relation lookup and reused after that; its creation is guarded by the
     * lock on this DAO.
     */
    private Query<Payment> skipTicket_PaymentsQuery;
    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;


    public PaymentDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session because attachEntity needs it for every payment it
     * attaches.
     */
    public PaymentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYMENT\" (" +
                "\"SKIP_TICKET_TABLE_ID\" INTEGER," + // 0: skipTicketTableId
                "\"PAYMENT_GUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: paymentGuid
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"AMOUNT\" REAL," + // 3: amount
                "\"METHOD\" TEXT," + // 4: method
                "\"CARD_AUTH_NUMBER\" TEXT," + // 5: cardAuthNumber
                "\"VALID\" INTEGER NOT NULL ," + // 6: valid
                "\"DROID_PAID_ON_DROID\" INTEGER NOT NULL );"); // 7: droidPaidOnDroid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity. clearBindings runs first so that a null
     * field left unbound reaches SQLite as NULL instead of a value from the previous row. The bind
     * index is the property ordinal plus one, so paymentGuid (ordinal 1) goes to index 2. A null
     * paymentGuid leaves the key unbound, and the NOT NULL primary key then rejects the insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Payment entity) {
        stmt.clearBindings();

        Long skipTicketTableId = entity.getSkipTicketTableId();
        if (skipTicketTableId != null) {
            stmt.bindLong(1, skipTicketTableId);
        }

        String paymentGuid = entity.getPaymentGuid();
        if (paymentGuid != null) {
            stmt.bindString(2, paymentGuid);
        }

        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }

        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(4, amount);
        }

        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(5, method);
        }

        String cardAuthNumber = entity.getCardAuthNumber();
        if (cardAuthNumber != null) {
            stmt.bindString(6, cardAuthNumber);
        }
        // Each boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(7, entity.getValid() ? 1L : 0L);
        stmt.bindLong(8, entity.getDroidPaidOnDroid() ? 1L : 0L);
    }

    /**
     * Same bindings for Android's own SQLiteStatement. Both overloads must stay identical, or the
     * stored rows would depend on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Payment entity) {
        stmt.clearBindings();

        Long skipTicketTableId = entity.getSkipTicketTableId();
        if (skipTicketTableId != null) {
            stmt.bindLong(1, skipTicketTableId);
        }

        String paymentGuid = entity.getPaymentGuid();
        if (paymentGuid != null) {
            stmt.bindString(2, paymentGuid);
        }

        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }

        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(4, amount);
        }

        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(5, method);
        }

        String cardAuthNumber = entity.getCardAuthNumber();
        if (cardAuthNumber != null) {
            stmt.bindString(6, cardAuthNumber);
        }
        stmt.bindLong(7, entity.getValid() ? 1L : 0L);
        stmt.bindLong(8, entity.getDroidPaidOnDroid() ? 1L : 0L);
    }

    /**
     * After the base class has attached the entity, the entity receives the session so its own
     * relation getters can reach the other DAOs.
     */
    @Override
    protected final void attachEntity(Payment entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The key is the second of
        // them, hence offset + 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Payment readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL column becomes null in the
        // boxed field instead of whatever the getter returns for NULL. valid and droidPaidOnDroid
        // skip that check because their columns are NOT NULL.
        Payment entity = new Payment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // skipTicketTableId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paymentGuid
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // amount
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // method
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cardAuthNumber
                cursor.getShort(offset + 6) != 0, // valid
                cursor.getShort(offset + 7) != 0 // droidPaidOnDroid
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Payment entity, int offset) {
        // Refills an existing instance in place, reading the columns in the same order as the
        // constructor call above.
        entity.setSkipTicketTableId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaymentGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setAmount(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setMethod(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardAuthNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValid(cursor.getShort(offset + 6) != 0);
        entity.setDroidPaidOnDroid(cursor.getShort(offset + 7) != 0);
    }

    /**
     * The row id SQLite returns is ignored, because the key is the GUID the caller set before
     * inserting. That GUID is reported back unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(Payment entity, long rowId) {
        return entity.getPaymentGuid();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Payment entity) {
        // Returns null both for a null entity and for an entity that has no GUID yet.
        if (entity != null) {
            return entity.getPaymentGuid();
        } else {
            return null;
        }
    }

    public boolean hasKey(Payment entity) {
        return entity.getPaymentGuid() != null;
    }

    /**
     * Returning true allows update and refresh on Payment entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "payments" to-many relationship of SkipTicket.
     */
    public List<Payment> _querySkipTicket_Payments(Long skipTicketTableId) {
        // Only the one-time build is synchronized. After that, every caller works on its own
        // per-thread copy.
        synchronized (this) {
            if (skipTicket_PaymentsQuery == null) {
                QueryBuilder<Payment> queryBuilder = queryBuilder();
                // eq(null) places a parameter at position 0, and setParameter fills it on each
                // call.
                queryBuilder.where(Properties.SkipTicketTableId.eq(null));
                skipTicket_PaymentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so threads setting
        // different ids do not overwrite each other's parameter. For example, skipTicketTableId 42
        // lists every row whose SKIP_TICKET_TABLE_ID is 42.
        Query<Payment> query = skipTicket_PaymentsQuery.forCurrentThread();
        query.setParameter(0, skipTicketTableId);
        return query.list();
    }

}
