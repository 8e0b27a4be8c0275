/*
 * Maps CompleteCollection objects to rows of the COMPLETE_COLLECTION SQLite table through
 * greenDAO's AbstractDao. Writes go through bindValues, which puts each non-null field into the
 * statement parameter for its column. Reads go through readKey and readEntity, which take the
 * columns in the same order, starting at a cursor offset. The ID column is the key, and after an
 * insert updateKeyAfterInsert copies the new row id back into the object. Loaded objects receive
 * the DaoSession through attachEntity, and the lookup by JOB_COMPLETE_ID is built once and then
 * shared by all threads.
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
 * DAO for table "COMPLETE_COLLECTION".
 */
public class CompleteCollectionDao extends AbstractDao<CompleteCollection, Long> {

    /**
     * createTable and dropTable write this name out in full rather than use the constant, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "COMPLETE_COLLECTION";

    /**
     * Properties of entity CompleteCollection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is also its column position. The bind index is the ordinal plus
         * one, and the read offset is the base offset plus the ordinal, so the order here has to
         * match createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property RoundId = new Property(1, Long.class, "roundId", false, "ROUND_ID");
        public final static Property JobId = new Property(2, Long.class, "jobId", false, "JOB_ID");
        public final static Property CollectionId = new Property(3, Long.class, "collectionId", false, "COLLECTION_ID");
        public final static Property CollectionGuid = new Property(4, String.class, "collectionGuid", false, "COLLECTION_GUID");
        public final static Property ParentCollectionId = new Property(5, Long.class, "parentCollectionId", false, "PARENT_COLLECTION_ID");
        /**
         * Stored as INTEGER 1 or 0. A NULL in the column reads back as null, so the field has
         * three states.
         */
        public final static Property Collected = new Property(6, Boolean.class, "collected", false, "COLLECTED");
        public final static Property NetWeight = new Property(7, Double.class, "netWeight", false, "NET_WEIGHT");
        public final static Property SealNo = new Property(8, String.class, "sealNo", false, "SEAL_NO");
        public final static Property ExceptionTypeId = new Property(9, String.class, "exceptionTypeId", false, "EXCEPTION_TYPE_ID");
        public final static Property JobCompleteId = new Property(10, Long.class, "jobCompleteId", false, "JOB_COMPLETE_ID");
    };

    /**
     * Built the first time _queryTradeJobCompleted_CompleteCollections runs and kept for every
     * later call. It is created inside synchronized(this) so that two threads cannot build it at
     * once.
     */
    private Query<CompleteCollection> tradeJobCompleted_CompleteCollectionsQuery;
    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    public CompleteCollectionDao(DaoConfig config) {
        super(config);
    }
    
    public CompleteCollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETE_COLLECTION\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"ROUND_ID\" INTEGER," + // 1: roundId
                "\"JOB_ID\" INTEGER," + // 2: jobId
                "\"COLLECTION_ID\" INTEGER," + // 3: collectionId
                "\"COLLECTION_GUID\" TEXT," + // 4: collectionGuid
                "\"PARENT_COLLECTION_ID\" INTEGER," + // 5: parentCollectionId
                "\"COLLECTED\" INTEGER," + // 6: collected
                "\"NET_WEIGHT\" REAL," + // 7: netWeight
                "\"SEAL_NO\" TEXT," + // 8: sealNo
                "\"EXCEPTION_TYPE_ID\" TEXT," + // 9: exceptionTypeId
                "\"JOB_COMPLETE_ID\" INTEGER);"); // 10: jobCompleteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, with ifExists true this gives DROP TABLE IF EXISTS "COMPLETE_COLLECTION",
        // which does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETE_COLLECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompleteCollection entity) {
        // Statements are reused between entities, and a null field skips its bind. Without this
        // clear, a null field would keep the previous entity's value. A parameter that has been
        // cleared binds as SQL NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Parameter indices start at 1. A null Id leaves ID as NULL, and for an INTEGER
            // PRIMARY KEY column SQLite then assigns a new row id on insert.
            stmt.bindLong(1, Id);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(2, roundId);
        }
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(3, jobId);
        }
 
        Long collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindLong(4, collectionId);
        }
 
        String collectionGuid = entity.getCollectionGuid();
        if (collectionGuid != null) {
            stmt.bindString(5, collectionGuid);
        }
 
        Long parentCollectionId = entity.getParentCollectionId();
        if (parentCollectionId != null) {
            stmt.bindLong(6, parentCollectionId);
        }
 
        Boolean collected = entity.getCollected();
        if (collected != null) {
            // true binds 1 and false binds 0. readEntity turns any nonzero value back into true.
            stmt.bindLong(7, collected ? 1L: 0L);
        }
 
        Double netWeight = entity.getNetWeight();
        if (netWeight != null) {
            stmt.bindDouble(8, netWeight);
        }
 
        String sealNo = entity.getSealNo();
        if (sealNo != null) {
            stmt.bindString(9, sealNo);
        }
 
        String exceptionTypeId = entity.getExceptionTypeId();
        if (exceptionTypeId != null) {
            stmt.bindString(10, exceptionTypeId);
        }
 
        Long jobCompleteId = entity.getJobCompleteId();
        if (jobCompleteId != null) {
            stmt.bindLong(11, jobCompleteId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompleteCollection entity) {
        // Same binding as the DatabaseStatement version, for Android's SQLiteStatement. The two
        // versions must keep the same indices and conversions whenever a column changes.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(2, roundId);
        }
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(3, jobId);
        }
 
        Long collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindLong(4, collectionId);
        }
 
        String collectionGuid = entity.getCollectionGuid();
        if (collectionGuid != null) {
            stmt.bindString(5, collectionGuid);
        }
 
        Long parentCollectionId = entity.getParentCollectionId();
        if (parentCollectionId != null) {
            stmt.bindLong(6, parentCollectionId);
        }
 
        Boolean collected = entity.getCollected();
        if (collected != null) {
            stmt.bindLong(7, collected ? 1L: 0L);
        }
 
        Double netWeight = entity.getNetWeight();
        if (netWeight != null) {
            stmt.bindDouble(8, netWeight);
        }
 
        String sealNo = entity.getSealNo();
        if (sealNo != null) {
            stmt.bindString(9, sealNo);
        }
 
        String exceptionTypeId = entity.getExceptionTypeId();
        if (exceptionTypeId != null) {
            stmt.bindString(10, exceptionTypeId);
        }
 
        Long jobCompleteId = entity.getJobCompleteId();
        if (jobCompleteId != null) {
            stmt.bindLong(11, jobCompleteId);
        }
    }

    @Override
    protected final void attachEntity(CompleteCollection entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, and gives the entity the session it
        // needs to resolve its relations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL ID gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompleteCollection readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns begin partway through a wider row. For example,
        // with offset 3, ID is read from column 3 and JOB_COMPLETE_ID from column 13. Each isNull
        // check keeps a SQL NULL from turning into 0 or false.
        CompleteCollection entity = new CompleteCollection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // roundId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // jobId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // collectionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // collectionGuid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // parentCollectionId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // collected
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // netWeight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sealNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // exceptionTypeId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // jobCompleteId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompleteCollection entity, int offset) {
        // Fills an existing object in place instead of creating a new one. The column order and
        // conversions must stay the same as in the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoundId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setJobId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCollectionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCollectionGuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentCollectionId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCollected(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setNetWeight(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setSealNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExceptionTypeId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJobCompleteId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CompleteCollection entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id is the ID value. For example, inserting an
        // entity with a null Id that gets row 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompleteCollection entity) {
        // A null entity gives a null key here, whereas hasKey dereferences its argument and throws
        // on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompleteCollection entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing rows in place.
        return true;
    }
    
    /** Internal query to resolve the "TradeJobCompleted_CompleteCollections" to-many relationship of TradeJobComplete. */
    public List<CompleteCollection> _queryTradeJobCompleted_CompleteCollections(Long jobCompleteId) {
        // The lock only covers building the shared query. Building it with eq(null) leaves
        // parameter 0 as a placeholder that each call fills in.
        synchronized (this) {
            if (tradeJobCompleted_CompleteCollectionsQuery == null) {
                QueryBuilder<CompleteCollection> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.JobCompleteId.eq(null));
                tradeJobCompleted_CompleteCollectionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy. Setting the parameter below therefore
        // does not change the query for other threads running the same lookup.
        Query<CompleteCollection> query = tradeJobCompleted_CompleteCollectionsQuery.forCurrentThread();
        // Parameter 0 is the JOB_COMPLETE_ID condition. A null jobCompleteId matches no rows,
        // because an SQL equality test against NULL is never true.
        query.setParameter(0, jobCompleteId);
        // Runs the query and returns every matching row as a loaded entity.
        return query.list();
    }

}
