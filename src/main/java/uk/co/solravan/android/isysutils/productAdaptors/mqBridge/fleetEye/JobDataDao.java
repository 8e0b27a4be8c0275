/*
 * Maps JobData objects to rows of the JOB_DATA SQLite table by extending greenDAO's AbstractDao,
 * which calls the hooks here to bind, read and key entities. Properties fixes 32 columns at
 * ordinals 0 to 31, and createTable, both bindValues overloads and both readEntity methods depend
 * on that same order, so a column added or moved must change in all of them together. The primary
 * key is JOB_ID at ordinal 1, not ID, and readKey, getKey, hasKey and updateKeyAfterInsert all
 * work on jobId. Boolean fields are stored as INTEGER 1 or 0 and read back as true for any nonzero
 * value. The session given to the two-argument constructor is handed to each attached entity, and
 * _queryTradeRound_Jobs lazily builds one shared query that selects rows by ROUND_INFO_TABLE_ID.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "JOB_DATA".
*/
public class JobDataDao extends AbstractDao<JobData, Long> {

    /**
     * The same name is written as a literal inside the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "JOB_DATA";

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to every
     * entity it attaches.
     */
    private DaoSession daoSession;


    /**
     * Properties of entity JobData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes, in greenDAO's order, the ordinal, the Java type, the property name,
         * whether it is the primary key, and the column name. The ordinal must equal the cursor
         * offset used in readEntity and the column position in createTable. Id is flagged false
         * here, so it is an ordinary nullable column and not the key.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * The only property flagged as primary key. Because createTable declares JOB_ID as INTEGER
         * PRIMARY KEY, SQLite treats it as the rowid, so a row inserted with a null jobId gets a
         * generated value that updateKeyAfterInsert copies back.
         */
        public final static Property JobId = new Property(1, Long.class, "jobId", true, "JOB_ID");
        public final static Property RoundId = new Property(2, Long.class, "roundId", false, "ROUND_ID");
        public final static Property RoundInfoTableId = new Property(3, Long.class, "roundInfoTableId", false, "ROUND_INFO_TABLE_ID");
        /**
         * The column is named ORDER, which is a reserved SQL word; every column name in
         * createTable is double-quoted so this one parses, and hand-written SQL against this table
         * must quote it as well.
         */
        public final static Property Order = new Property(4, Long.class, "order", false, "ORDER");
        public final static Property Job = new Property(5, String.class, "job", false, "JOB");
        /**
         * Boolean properties such as this one have INTEGER columns; bindValues writes 1 or 0, and
         * readEntity turns any nonzero value back into true.
         */
        public final static Property KeyCustomer = new Property(6, Boolean.class, "keyCustomer", false, "KEY_CUSTOMER");
        public final static Property Highlight = new Property(7, Boolean.class, "highlight", false, "HIGHLIGHT");
        /**
         * Held as Integer in the entity; bindValues widens it to long for binding and readEntity
         * reads it back with getInt.
         */
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property AccountId = new Property(9, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property AccountNo = new Property(10, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static Property AccountName = new Property(11, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property AccountOnStop = new Property(12, Boolean.class, "accountOnStop", false, "ACCOUNT_ON_STOP");
        public final static Property SiteAddressId = new Property(13, Long.class, "siteAddressId", false, "SITE_ADDRESS_ID");
        public final static Property SiteAddressName = new Property(14, String.class, "siteAddressName", false, "SITE_ADDRESS_NAME");
        public final static Property SiteAddressLine1 = new Property(15, String.class, "siteAddressLine1", false, "SITE_ADDRESS_LINE1");
        public final static Property SiteAddressLine2 = new Property(16, String.class, "siteAddressLine2", false, "SITE_ADDRESS_LINE2");
        public final static Property SiteAddressLine3 = new Property(17, String.class, "siteAddressLine3", false, "SITE_ADDRESS_LINE3");
        public final static Property SiteAddressTown = new Property(18, String.class, "siteAddressTown", false, "SITE_ADDRESS_TOWN");
        public final static Property SiteAddressPostcode = new Property(19, String.class, "siteAddressPostcode", false, "SITE_ADDRESS_POSTCODE");
        public final static Property SiteAddressOnStop = new Property(20, Boolean.class, "siteAddressOnStop", false, "SITE_ADDRESS_ON_STOP");
        public final static Property SiteContactName = new Property(21, String.class, "siteContactName", false, "SITE_CONTACT_NAME");
        public final static Property SiteContactPhone = new Property(22, String.class, "siteContactPhone", false, "SITE_CONTACT_PHONE");
        public final static Property SiteContactMobile = new Property(23, String.class, "siteContactMobile", false, "SITE_CONTACT_MOBILE");
        public final static Property AreaCode = new Property(24, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaDescription = new Property(25, String.class, "areaDescription", false, "AREA_DESCRIPTION");
        /**
         * The column name S_ICCODE comes from splitting the property name sICCode at its capitals,
         * so raw SQL must use this spelling and not SIC_CODE.
         */
        public final static Property SICCode = new Property(26, String.class, "sICCode", false, "S_ICCODE");
        public final static Property SICDescription = new Property(27, String.class, "sICDescription", false, "S_ICDESCRIPTION");
        public final static Property WeightExpected = new Property(28, Boolean.class, "weightExpected", false, "WEIGHT_EXPECTED");
        public final static Property WeightRequired = new Property(29, Boolean.class, "weightRequired", false, "WEIGHT_REQUIRED");
        public final static Property SignatureRequired = new Property(30, Boolean.class, "signatureRequired", false, "SIGNATURE_REQUIRED");
        public final static Property ReceiptRequired = new Property(31, Boolean.class, "receiptRequired", false, "RECEIPT_REQUIRED");
    }

    /**
     * Built once on first use by _queryTradeRound_Jobs and then shared; each call works on a
     * per-thread copy, not on this instance directly.
     */
    private Query<JobData> tradeRound_JobsQuery;

    /**
     * Without a session, attachEntity has nothing but null to hand to entities.
     */
    public JobDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to AbstractDao and is also kept here, because attachEntity passes it to
     * every entity this DAO attaches.
     */
    public JobDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "JOB_DATA" and
        // does nothing when the table already exists; with false, SQLite raises an error if it
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in the ordinal order of Properties, so bind parameter n and cursor
        // offset n - 1 refer to the same column. ID carries no constraint and may be null or
        // repeated; only JOB_ID is unique.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_DATA\" (" + //
                "\"ID\" INTEGER," + // 0: Id
                "\"JOB_ID\" INTEGER PRIMARY KEY ," + // 1: jobId
                "\"ROUND_ID\" INTEGER," + // 2: roundId
                "\"ROUND_INFO_TABLE_ID\" INTEGER," + // 3: roundInfoTableId
                "\"ORDER\" INTEGER," + // 4: order
                "\"JOB\" TEXT," + // 5: job
                "\"KEY_CUSTOMER\" INTEGER," + // 6: keyCustomer
                "\"HIGHLIGHT\" INTEGER," + // 7: highlight
                "\"STATUS\" INTEGER," + // 8: status
                "\"ACCOUNT_ID\" INTEGER," + // 9: accountId
                "\"ACCOUNT_NO\" TEXT," + // 10: accountNo
                "\"ACCOUNT_NAME\" TEXT," + // 11: accountName
                "\"ACCOUNT_ON_STOP\" INTEGER," + // 12: accountOnStop
                "\"SITE_ADDRESS_ID\" INTEGER," + // 13: siteAddressId
                "\"SITE_ADDRESS_NAME\" TEXT," + // 14: siteAddressName
                "\"SITE_ADDRESS_LINE1\" TEXT," + // 15: siteAddressLine1
                "\"SITE_ADDRESS_LINE2\" TEXT," + // 16: siteAddressLine2
                "\"SITE_ADDRESS_LINE3\" TEXT," + // 17: siteAddressLine3
                "\"SITE_ADDRESS_TOWN\" TEXT," + // 18: siteAddressTown
                "\"SITE_ADDRESS_POSTCODE\" TEXT," + // 19: siteAddressPostcode
                "\"SITE_ADDRESS_ON_STOP\" INTEGER," + // 20: siteAddressOnStop
                "\"SITE_CONTACT_NAME\" TEXT," + // 21: siteContactName
                "\"SITE_CONTACT_PHONE\" TEXT," + // 22: siteContactPhone
                "\"SITE_CONTACT_MOBILE\" TEXT," + // 23: siteContactMobile
                "\"AREA_CODE\" TEXT," + // 24: areaCode
                "\"AREA_DESCRIPTION\" TEXT," + // 25: areaDescription
                "\"S_ICCODE\" TEXT," + // 26: sICCode
                "\"S_ICDESCRIPTION\" TEXT," + // 27: sICDescription
                "\"WEIGHT_EXPECTED\" INTEGER," + // 28: weightExpected
                "\"WEIGHT_REQUIRED\" INTEGER," + // 29: weightRequired
                "\"SIGNATURE_REQUIRED\" INTEGER," + // 30: signatureRequired
                "\"RECEIPT_REQUIRED\" INTEGER);"); // 31: receiptRequired
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "JOB_DATA", which is silent when
        // the table is absent; false gives DROP TABLE "JOB_DATA", which fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobData entity) {
        // The same compiled statement can be bound again for the next entity. Null fields below
        // are skipped rather than bound, so clearing first makes them NULL; without it they would
        // keep the previous entity's values.
        stmt.clearBindings();
 
        // Bind parameters are 1-based, so each one is its Properties ordinal plus one: Id at
        // ordinal 0 binds to parameter 1.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // A null jobId leaves parameter 2 as NULL, so on insert SQLite generates the key for this
        // INTEGER PRIMARY KEY column.
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(2, jobId);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }
 
        Long roundInfoTableId = entity.getRoundInfoTableId();
        if (roundInfoTableId != null) {
            stmt.bindLong(4, roundInfoTableId);
        }
 
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(5, order);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(6, job);
        }
 
        // Booleans become longs, true to 1 and false to 0; a null Boolean is left unbound and
        // stored as NULL, which readEntity returns as null, not false.
        Boolean keyCustomer = entity.getKeyCustomer();
        if (keyCustomer != null) {
            stmt.bindLong(7, keyCustomer ? 1L: 0L);
        }
 
        Boolean highlight = entity.getHighlight();
        if (highlight != null) {
            stmt.bindLong(8, highlight ? 1L: 0L);
        }
 
        // The Integer is widened to long for bindLong; a status of 3 is stored as the INTEGER 3.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(10, accountId);
        }
 
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(11, accountNo);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(12, accountName);
        }
 
        Boolean accountOnStop = entity.getAccountOnStop();
        if (accountOnStop != null) {
            stmt.bindLong(13, accountOnStop ? 1L: 0L);
        }
 
        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(14, siteAddressId);
        }
 
        String siteAddressName = entity.getSiteAddressName();
        if (siteAddressName != null) {
            stmt.bindString(15, siteAddressName);
        }
 
        String siteAddressLine1 = entity.getSiteAddressLine1();
        if (siteAddressLine1 != null) {
            stmt.bindString(16, siteAddressLine1);
        }
 
        String siteAddressLine2 = entity.getSiteAddressLine2();
        if (siteAddressLine2 != null) {
            stmt.bindString(17, siteAddressLine2);
        }
 
        String siteAddressLine3 = entity.getSiteAddressLine3();
        if (siteAddressLine3 != null) {
            stmt.bindString(18, siteAddressLine3);
        }
 
        String siteAddressTown = entity.getSiteAddressTown();
        if (siteAddressTown != null) {
            stmt.bindString(19, siteAddressTown);
        }
 
        String siteAddressPostcode = entity.getSiteAddressPostcode();
        if (siteAddressPostcode != null) {
            stmt.bindString(20, siteAddressPostcode);
        }
 
        Boolean siteAddressOnStop = entity.getSiteAddressOnStop();
        if (siteAddressOnStop != null) {
            stmt.bindLong(21, siteAddressOnStop ? 1L: 0L);
        }
 
        String siteContactName = entity.getSiteContactName();
        if (siteContactName != null) {
            stmt.bindString(22, siteContactName);
        }
 
        String siteContactPhone = entity.getSiteContactPhone();
        if (siteContactPhone != null) {
            stmt.bindString(23, siteContactPhone);
        }
 
        String siteContactMobile = entity.getSiteContactMobile();
        if (siteContactMobile != null) {
            stmt.bindString(24, siteContactMobile);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(25, areaCode);
        }
 
        String areaDescription = entity.getAreaDescription();
        if (areaDescription != null) {
            stmt.bindString(26, areaDescription);
        }
 
        String sICCode = entity.getSICCode();
        if (sICCode != null) {
            stmt.bindString(27, sICCode);
        }
 
        String sICDescription = entity.getSICDescription();
        if (sICDescription != null) {
            stmt.bindString(28, sICDescription);
        }
 
        Boolean weightExpected = entity.getWeightExpected();
        if (weightExpected != null) {
            stmt.bindLong(29, weightExpected ? 1L: 0L);
        }
 
        Boolean weightRequired = entity.getWeightRequired();
        if (weightRequired != null) {
            stmt.bindLong(30, weightRequired ? 1L: 0L);
        }
 
        Boolean signatureRequired = entity.getSignatureRequired();
        if (signatureRequired != null) {
            stmt.bindLong(31, signatureRequired ? 1L: 0L);
        }
 
        // Parameter 32 is the last one and matches the 32nd column, RECEIPT_REQUIRED, at ordinal
        // 31.
        Boolean receiptRequired = entity.getReceiptRequired();
        if (receiptRequired != null) {
            stmt.bindLong(32, receiptRequired ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, for Android's own statement type.
     * Either overload may be used to write this table, so both must keep the same getters, indices
     * and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobData entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not keep
        // values from an earlier binding.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(2, jobId);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }
 
        Long roundInfoTableId = entity.getRoundInfoTableId();
        if (roundInfoTableId != null) {
            stmt.bindLong(4, roundInfoTableId);
        }
 
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(5, order);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(6, job);
        }
 
        Boolean keyCustomer = entity.getKeyCustomer();
        if (keyCustomer != null) {
            stmt.bindLong(7, keyCustomer ? 1L: 0L);
        }
 
        Boolean highlight = entity.getHighlight();
        if (highlight != null) {
            stmt.bindLong(8, highlight ? 1L: 0L);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(10, accountId);
        }
 
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(11, accountNo);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(12, accountName);
        }
 
        Boolean accountOnStop = entity.getAccountOnStop();
        if (accountOnStop != null) {
            stmt.bindLong(13, accountOnStop ? 1L: 0L);
        }
 
        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(14, siteAddressId);
        }
 
        String siteAddressName = entity.getSiteAddressName();
        if (siteAddressName != null) {
            stmt.bindString(15, siteAddressName);
        }
 
        String siteAddressLine1 = entity.getSiteAddressLine1();
        if (siteAddressLine1 != null) {
            stmt.bindString(16, siteAddressLine1);
        }
 
        String siteAddressLine2 = entity.getSiteAddressLine2();
        if (siteAddressLine2 != null) {
            stmt.bindString(17, siteAddressLine2);
        }
 
        String siteAddressLine3 = entity.getSiteAddressLine3();
        if (siteAddressLine3 != null) {
            stmt.bindString(18, siteAddressLine3);
        }
 
        String siteAddressTown = entity.getSiteAddressTown();
        if (siteAddressTown != null) {
            stmt.bindString(19, siteAddressTown);
        }
 
        String siteAddressPostcode = entity.getSiteAddressPostcode();
        if (siteAddressPostcode != null) {
            stmt.bindString(20, siteAddressPostcode);
        }
 
        Boolean siteAddressOnStop = entity.getSiteAddressOnStop();
        if (siteAddressOnStop != null) {
            stmt.bindLong(21, siteAddressOnStop ? 1L: 0L);
        }
 
        String siteContactName = entity.getSiteContactName();
        if (siteContactName != null) {
            stmt.bindString(22, siteContactName);
        }
 
        String siteContactPhone = entity.getSiteContactPhone();
        if (siteContactPhone != null) {
            stmt.bindString(23, siteContactPhone);
        }
 
        String siteContactMobile = entity.getSiteContactMobile();
        if (siteContactMobile != null) {
            stmt.bindString(24, siteContactMobile);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(25, areaCode);
        }
 
        String areaDescription = entity.getAreaDescription();
        if (areaDescription != null) {
            stmt.bindString(26, areaDescription);
        }
 
        String sICCode = entity.getSICCode();
        if (sICCode != null) {
            stmt.bindString(27, sICCode);
        }
 
        String sICDescription = entity.getSICDescription();
        if (sICDescription != null) {
            stmt.bindString(28, sICDescription);
        }
 
        Boolean weightExpected = entity.getWeightExpected();
        if (weightExpected != null) {
            stmt.bindLong(29, weightExpected ? 1L: 0L);
        }
 
        Boolean weightRequired = entity.getWeightRequired();
        if (weightRequired != null) {
            stmt.bindLong(30, weightRequired ? 1L: 0L);
        }
 
        Boolean signatureRequired = entity.getSignatureRequired();
        if (signatureRequired != null) {
            stmt.bindLong(31, signatureRequired ? 1L: 0L);
        }
 
        Boolean receiptRequired = entity.getReceiptRequired();
        if (receiptRequired != null) {
            stmt.bindLong(32, receiptRequired ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(JobData entity) {
        // Lets AbstractDao do its own attaching first, then gives the entity this DAO's session.
        super.attachEntity(entity);
        // Passes the session stored by the constructor; with the one-argument constructor this is
        // null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset + 1 because the key JOB_ID is the second column; offset + 0 is ID, which is
        // not the key. A NULL column returns null, not 0.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public JobData readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 32 columns to the JobData constructor in Properties
        // order, so the argument positions must match that constructor. offset is where this
        // table's first column sits in the cursor. Each Boolean is read as getShort != 0, so a
        // stored 1 gives true, 0 gives false and NULL gives null.
        JobData entity = new JobData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // jobId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // roundId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // roundInfoTableId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // job
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // keyCustomer
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // highlight
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // accountId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // accountNo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // accountName
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // accountOnStop
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // siteAddressId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // siteAddressName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // siteAddressLine1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // siteAddressLine2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // siteAddressLine3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // siteAddressTown
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // siteAddressPostcode
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // siteAddressOnStop
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // siteContactName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // siteContactPhone
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // siteContactMobile
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // areaCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // areaDescription
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sICCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // sICDescription
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // weightExpected
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // weightRequired
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // signatureRequired
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0 // receiptRequired
        );
        // The caller gets a new instance on every call; reusing or caching instances is left to
        // AbstractDao.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JobData entity, int offset) {
        // Refills an existing instance in place rather than building a new one, with the same
        // offsets and null handling as the constructor call above; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoundId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRoundInfoTableId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOrder(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setJob(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Same Boolean rule as in the constructor path: nonzero is true, 0 is false, NULL stays
        // null.
        entity.setKeyCustomer(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setHighlight(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        // Status is read with getInt to match its Integer type; a stored 3 sets status to 3.
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAccountId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAccountNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAccountName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAccountOnStop(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSiteAddressId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSiteAddressName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSiteAddressLine1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSiteAddressLine2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSiteAddressLine3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSiteAddressTown(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSiteAddressPostcode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSiteAddressOnStop(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setSiteContactName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSiteContactPhone(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSiteContactMobile(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAreaCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAreaDescription(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSICCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSICDescription(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWeightExpected(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setWeightRequired(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setSignatureRequired(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setReceiptRequired(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(JobData entity, long rowId) {
        // The rowid SQLite returns for the insert is the JOB_ID value, because that column is
        // INTEGER PRIMARY KEY. For example, inserting with jobId null and getting rowId 42 sets
        // jobId to 42, and 42 is returned as the key.
        entity.setJobId(rowId);
        // The returned value becomes the key AbstractDao uses for the entity, so it must equal
        // what was just stored in jobId.
        return rowId;
    }
    
    @Override
    public Long getKey(JobData entity) {
        // A null entity yields a null key instead of throwing, unlike hasKey below.
        if(entity != null) {
            return entity.getJobId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JobData entity) {
        // True only when jobId is set, for example after updateKeyAfterInsert has run; this reads
        // the entity without checking it for null, so the entity must not be null.
        return entity.getJobId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run updates for JobData instead of rejecting them.
        return true;
    }
    
    /** Internal query for the "TradeRound_Jobs" relationship: jobs with the given round info table id. */
    public List<JobData> _queryTradeRound_Jobs(Long roundInfoTableId) {
        // Locking on the DAO stops two threads that call at the same time from both building the
        // shared query.
        synchronized (this) {
            if (tradeRound_JobsQuery == null) {
                QueryBuilder<JobData> queryBuilder = queryBuilder();
                // eq(null) only puts a placeholder in the WHERE clause; the real value goes in
                // through setParameter below.
                queryBuilder.where(Properties.RoundInfoTableId.eq(null));
                tradeRound_JobsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting its parameter does
        // not change the value another thread is using.
        Query<JobData> query = tradeRound_JobsQuery.forCurrentThread();
        // Parameter 0 is the value of the first and only condition, ROUND_INFO_TABLE_ID.
        query.setParameter(0, roundInfoTableId);
        // Runs the query and returns every matching JobData; when no row matches, the list is
        // empty.
        return query.list();
    }

}
