/*
 * Maps CollectionData entities to rows of the COLLECTION_DATA SQLite table through greenDAO. It
 * declares the column metadata, creates and drops the table, binds entity fields to statement
 * parameters for writes, and reads cursor rows back into entities. The primary key is collectionId
 * (column 1), not Id, so readKey, getKey, hasKey and updateKeyAfterInsert all work on
 * collectionId. Properties, createTable, both bindValues methods and both readEntity methods share
 * one column order, so changing one means changing all of them the same way. Attached entities
 * receive this DAO's DaoSession, and the JobData to-many query is built lazily and then cached.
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
 * The Long key type is the collectionId value, and greenDAO uses it for its identity lookups.
 */
public class CollectionDataDao extends AbstractDao<CollectionData, Long> {

    public static final String TABLENAME = "COLLECTION_DATA";

    /**
     * Properties of entity CollectionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column 0 is an ordinary nullable INTEGER here; its primary-key flag is false, so it does
         * not identify the row.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * This is the only property flagged as primary key, and it matches the PRIMARY KEY column
         * in createTable.
         */
        public final static Property CollectionId = new Property(1, Long.class, "collectionId", true, "COLLECTION_ID");
        public final static Property CollectionGuid = new Property(2, String.class, "collectionGuid", false, "COLLECTION_GUID");
        public final static Property Deleted = new Property(3, Boolean.class, "deleted", false, "DELETED");
        public final static Property JobId = new Property(4, Long.class, "jobId", false, "JOB_ID");
        public final static Property JobTableId = new Property(5, Long.class, "jobTableId", false, "JOB_TABLE_ID");
        public final static Property SiteAddressId = new Property(6, Long.class, "siteAddressId", false, "SITE_ADDRESS_ID");
        public final static Property ProductId = new Property(7, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property WasteTypeId = new Property(8, Long.class, "wasteTypeId", false, "WASTE_TYPE_ID");
        public final static Property EWCCode = new Property(9, String.class, "eWCCode", false, "E_WCCODE");
        public final static Property EWCCodeDescription = new Property(10, String.class, "eWCCodeDescription", false, "E_WCCODE_DESCRIPTION");
        public final static Property AdditionalLift = new Property(11, Boolean.class, "additionalLift", false, "ADDITIONAL_LIFT");
        public final static Property CertificateOfDestructionRequired = new Property(12, Boolean.class, "certificateOfDestructionRequired", false, "CERTIFICATE_OF_DESTRUCTION_REQUIRED");
        /**
         * This uses primitive boolean to match the NOT NULL column, so it has no null state and
         * every write binds it.
         */
        public final static Property Suspended = new Property(13, boolean.class, "suspended", false, "SUSPENDED");
    }

    /**
     * This stays null when the single-argument constructor is used, and then attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    public CollectionDataDao(DaoConfig config) {
        super(config);
    }

    public CollectionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists, so calling it again
        // does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so an insert with a null
        // collectionId gets a key assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_DATA\" (" + //
                "\"ID\" INTEGER," + // 0: Id
                "\"COLLECTION_ID\" INTEGER PRIMARY KEY ," + // 1: collectionId
                "\"COLLECTION_GUID\" TEXT," + // 2: collectionGuid
                "\"DELETED\" INTEGER," + // 3: deleted
                "\"JOB_ID\" INTEGER," + // 4: jobId
                "\"JOB_TABLE_ID\" INTEGER," + // 5: jobTableId
                "\"SITE_ADDRESS_ID\" INTEGER," + // 6: siteAddressId
                "\"PRODUCT_ID\" INTEGER," + // 7: productId
                "\"WASTE_TYPE_ID\" INTEGER," + // 8: wasteTypeId
                "\"E_WCCODE\" TEXT," + // 9: eWCCode
                "\"E_WCCODE_DESCRIPTION\" TEXT," + // 10: eWCCodeDescription
                "\"ADDITIONAL_LIFT\" INTEGER," + // 11: additionalLift
                "\"CERTIFICATE_OF_DESTRUCTION_REQUIRED\" INTEGER," + // 12: certificateOfDestructionRequired
                "\"SUSPENDED\" INTEGER NOT NULL );"); // 13: suspended
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionData entity) {
        // The statement may be reused, and null fields are skipped rather than bound, so clearing
        // first stops a previous entity's value from leaking into this row as a stale parameter.
        stmt.clearBindings();

        // Parameter indexes are 1-based, so each one is the column index plus one; for example
        // collectionId, column 1, binds at 2.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindLong(2, collectionId);
        }

        String collectionGuid = entity.getCollectionGuid();
        if (collectionGuid != null) {
            stmt.bindString(3, collectionGuid);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Booleans are stored as 1 or 0, and readEntity decodes them with getShort != 0.
            stmt.bindLong(4, deleted ? 1L: 0L);
        }

        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(5, jobId);
        }

        Long jobTableId = entity.getJobTableId();
        if (jobTableId != null) {
            stmt.bindLong(6, jobTableId);
        }

        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(7, siteAddressId);
        }

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(8, productId);
        }

        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(9, wasteTypeId);
        }

        String eWCCode = entity.getEWCCode();
        if (eWCCode != null) {
            stmt.bindString(10, eWCCode);
        }

        String eWCCodeDescription = entity.getEWCCodeDescription();
        if (eWCCodeDescription != null) {
            stmt.bindString(11, eWCCodeDescription);
        }

        Boolean additionalLift = entity.getAdditionalLift();
        if (additionalLift != null) {
            stmt.bindLong(12, additionalLift ? 1L: 0L);
        }

        Boolean certificateOfDestructionRequired = entity.getCertificateOfDestructionRequired();
        if (certificateOfDestructionRequired != null) {
            stmt.bindLong(13, certificateOfDestructionRequired ? 1L: 0L);
        }
        // This is bound without a null check because the primitive getter always returns a value,
        // which satisfies the NOT NULL column.
        stmt.bindLong(14, entity.getSuspended() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionData entity) {
        // This repeats the DatabaseStatement binding for Android's SQLiteStatement, and the two
        // must bind the same indexes.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindLong(2, collectionId);
        }

        String collectionGuid = entity.getCollectionGuid();
        if (collectionGuid != null) {
            stmt.bindString(3, collectionGuid);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(4, deleted ? 1L: 0L);
        }

        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(5, jobId);
        }

        Long jobTableId = entity.getJobTableId();
        if (jobTableId != null) {
            stmt.bindLong(6, jobTableId);
        }

        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(7, siteAddressId);
        }

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(8, productId);
        }

        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(9, wasteTypeId);
        }

        String eWCCode = entity.getEWCCode();
        if (eWCCode != null) {
            stmt.bindString(10, eWCCode);
        }

        String eWCCodeDescription = entity.getEWCCodeDescription();
        if (eWCCodeDescription != null) {
            stmt.bindString(11, eWCCodeDescription);
        }

        Boolean additionalLift = entity.getAdditionalLift();
        if (additionalLift != null) {
            stmt.bindLong(12, additionalLift ? 1L: 0L);
        }

        Boolean certificateOfDestructionRequired = entity.getCertificateOfDestructionRequired();
        if (certificateOfDestructionRequired != null) {
            stmt.bindLong(13, certificateOfDestructionRequired ? 1L: 0L);
        }
        stmt.bindLong(14, entity.getSuspended() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(CollectionData entity) {
        super.attachEntity(entity);
        // Giving the entity the session lets its own delete, update and refresh calls reach the
        // DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 1 because collectionId is the second column; offset lets
        // this entity's columns start later in a joined cursor.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public CollectionData readEntity(Cursor cursor, int offset) {
        // Each nullable column maps SQL NULL to Java null, but suspended is read directly because
        // its column is NOT NULL.
        CollectionData entity = new CollectionData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // collectionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // collectionGuid
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // deleted
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // jobId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // jobTableId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // siteAddressId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // productId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // wasteTypeId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eWCCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eWCCodeDescription
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // additionalLift
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // certificateOfDestructionRequired
            cursor.getShort(offset + 13) != 0 // suspended
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectionData entity, int offset) {
        // This fills an existing instance in place using the same column order as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCollectionGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeleted(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setJobId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setJobTableId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSiteAddressId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setProductId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setWasteTypeId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEWCCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEWCCodeDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAdditionalLift(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setCertificateOfDestructionRequired(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSuspended(cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CollectionData entity, long rowId) {
        // The insert's rowId equals COLLECTION_ID because that column aliases the rowid, so
        // writing it back gives a freshly inserted entity its key.
        entity.setCollectionId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CollectionData entity) {
        // A null entity yields a null key here, whereas hasKey below expects a non-null entity.
        return entity != null ? entity.getCollectionId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CollectionData entity) {
        return entity.getCollectionId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to issue UPDATE statements for this table.
        return true;
    }
    
    /** Internal query to resolve the "jobData_Collections" to-many relationship of JobData. */
    public List<CollectionData> _queryJobData_Collections(Long jobTableId) {
        // Synchronizing on the DAO ensures only one thread builds and assigns the cached query.
        // The eq(null) is a placeholder parameter that each call overwrites.
        synchronized (this) {
            if (jobData_CollectionsQuery == null) {
                QueryBuilder<CollectionData> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.JobTableId.eq(null));
                jobData_CollectionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setParameter here cannot change the
        // parameter seen by another thread running the same query.
        Query<CollectionData> query = jobData_CollectionsQuery.forCurrentThread();
        query.setParameter(0, jobTableId);
        return query.list();
    }

    /**
     * This is null until the first relationship lookup builds it, and it is then reused for every
     * jobTableId.
     */
    private Query<CollectionData> jobData_CollectionsQuery;

}
