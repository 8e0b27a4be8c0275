/*
 * Maps Risk entities to the SQLite table RISK through greenDAO. createTable and dropTable manage
 * the schema. The two bindValues overloads copy an entity's eight fields into statement slots 1–8
 * in column order, and the readEntity overloads copy a cursor row back into a new or existing
 * Risk. The primary key is RISK_ICON_ID (column 1), not ID, so readKey, getKey, hasKey and
 * updateKeyAfterInsert all work on riskIconId. _queryRisks_RiskIcons serves Risks.getRiskIcons by
 * loading every Risk whose RISK_LIST_TABLE_ID equals a parent list id.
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
 * DAO for table "RISK".
 */
public class RiskDao extends AbstractDao<Risk, Long> {

    public static final String TABLENAME = "RISK";

    /**
     * Properties of entity Risk.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag marks Id as an ordinary column mapped to ID; the primary key flag is on
         * RiskIconId below.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * Ordinal 1 and the true flag make riskIconId the primary key; ordinals must match the
         * column order in createTable and the cursor offsets used in readEntity.
         */
        public final static Property RiskIconId = new Property(1, Long.class, "riskIconId", true, "RISK_ICON_ID");
        public final static Property Deleted = new Property(2, Boolean.class, "deleted", false, "DELETED");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        /**
         * Both image fields are stored as BLOB columns, bound with bindBlob and read back with
         * getBlob.
         */
        public final static Property ImageData = new Property(5, byte[].class, "imageData", false, "IMAGE_DATA");
        public final static Property DroidResizedImageData = new Property(6, byte[].class, "droidResizedImageData", false, "DROID_RESIZED_IMAGE_DATA");
        public final static Property RiskListTableId = new Property(7, Long.class, "riskListTableId", false, "RISK_LIST_TABLE_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    public RiskDao(DaoConfig config) {
        super(config);
    }
    
    public RiskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "RISK" (...), so
        // running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring RISK_ICON_ID as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row
        // inserted with that slot left unbound gets a generated value, which updateKeyAfterInsert
        // copies back to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"RISK\" (" +
                "\"ID\" INTEGER," + // 0: Id
                "\"RISK_ICON_ID\" INTEGER PRIMARY KEY ," + // 1: riskIconId
                "\"DELETED\" INTEGER," + // 2: deleted
                "\"NAME\" TEXT," + // 3: name
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"IMAGE_DATA\" BLOB," + // 5: imageData
                "\"DROID_RESIZED_IMAGE_DATA\" BLOB," + // 6: droidResizedImageData
                "\"RISK_LIST_TABLE_ID\" INTEGER);"); // 7: riskListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "RISK", which does not fail when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RISK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Risk entity) {
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // slot NULL instead of a value left from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long riskIconId = entity.getRiskIconId();
        if (riskIconId != null) {
            stmt.bindLong(2, riskIconId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Booleans are stored as 1 or 0; a null deleted leaves the slot NULL, which readEntity
            // turns back into null rather than false.
            stmt.bindLong(3, deleted ? 1L: 0L);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        byte[] imageData = entity.getImageData();
        if (imageData != null) {
            stmt.bindBlob(6, imageData);
        }
 
        byte[] droidResizedImageData = entity.getDroidResizedImageData();
        if (droidResizedImageData != null) {
            stmt.bindBlob(7, droidResizedImageData);
        }
 
        Long riskListTableId = entity.getRiskListTableId();
        if (riskListTableId != null) {
            stmt.bindLong(8, riskListTableId);
        }
    }

    /**
     * Same slot numbering as the DatabaseStatement overload, for the Android SQLiteStatement type;
     * the two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Risk entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long riskIconId = entity.getRiskIconId();
        if (riskIconId != null) {
            stmt.bindLong(2, riskIconId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(3, deleted ? 1L: 0L);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        byte[] imageData = entity.getImageData();
        if (imageData != null) {
            stmt.bindBlob(6, imageData);
        }
 
        byte[] droidResizedImageData = entity.getDroidResizedImageData();
        if (droidResizedImageData != null) {
            stmt.bindBlob(7, droidResizedImageData);
        }
 
        Long riskListTableId = entity.getRiskListTableId();
        if (riskListTableId != null) {
            stmt.bindLong(8, riskListTableId);
        }
    }

    @Override
    protected final void attachEntity(Risk entity) {
        // After the base class's attach steps, passes this DAO's session to the entity so its own
        // delete, update and refresh helpers can reach a DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so with offset 0 it reads column 1 (RISK_ICON_ID); a NULL
        // there yields a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Risk readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0–7; getShort(...) != 0 turns a stored 1 into
        // true and 0 into false.
        Risk entity = new Risk( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // riskIconId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // deleted
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // imageData
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // droidResizedImageData
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // riskListTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Risk entity, int offset) {
        // Fills an existing instance in place, writing every field, so a NULL column replaces
        // whatever value the entity held with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRiskIconId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeleted(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageData(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setDroidResizedImageData(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setRiskListTableId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Risk entity, long rowId) {
        // rowId is SQLite's rowid for the new row, which equals RISK_ICON_ID because that column
        // is INTEGER PRIMARY KEY; an insert that gets rowid 42 leaves riskIconId 42 on the entity.
        entity.setRiskIconId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Risk entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getRiskIconId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Risk entity) {
        // True only when riskIconId is set; an entity without it has not been given a key by an
        // insert yet.
        return entity.getRiskIconId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "riskIcons" to-many relationship of Risks. */
    public List<Risk> _queryRisks_RiskIcons(Long riskListTableId) {
        // The query is built once per DAO; the lock stops two threads from building and assigning
        // it at the same time.
        synchronized (this) {
            if (risks_RiskIconsQuery == null) {
                QueryBuilder<Risk> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the parent id is set on each call
                // below.
                queryBuilder.where(Properties.RiskListTableId.eq(null));
                risks_RiskIconsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting the parameter
        // here does not disturb a call running on another thread.
        Query<Risk> query = risks_RiskIconsQuery.forCurrentThread();
        // For example, Risks.getRiskIcons on a parent with id 5 runs the query for
        // RISK_LIST_TABLE_ID = 5.
        query.setParameter(0, riskListTableId);
        return query.list();
    }

    /**
     * Built lazily by the method above and then reused for every call on this DAO.
     */
    private Query<Risk> risks_RiskIconsQuery;

}
