/*
 * Persists EWCCode rows for greenDAO and supplies the lookup behind the to-many link from
 * EWCCodes. Fields are written into statements by 1-based index and read back from a cursor by
 * 0-based offset, with the Boolean deleted flag stored as INTEGER 1 or 0. EWC_CODES_TABLE_ID holds
 * the id of the owning EWCCodes row. EWCCodes.getEWCCodes passes its own id to
 * _queryEWCCodes_EWCCodes, which returns the code rows carrying that id. That query is built once,
 * cached in a field, and reused on later calls.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "EWCCODE".
*/
public class EWCCodeDao extends AbstractDao<EWCCode, Long> {

    public static final String TABLENAME = "EWCCODE";

    /**
     * Properties of entity EWCCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is E_WCCODE_ID rather than _id; all five ordinals match the createTable
         * column order and the readEntity offsets.
         */
        public final static Property EWCCodeId = new Property(0, Long.class, "eWCCodeId", true, "E_WCCODE_ID");
        public final static Property Deleted = new Property(1, Boolean.class, "deleted", false, "DELETED");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        /**
         * Holds the id of the owning EWCCodes row and is the column matched by the to-many query
         * below.
         */
        public final static Property EwcCodesTableId = new Property(4, Long.class, "ewcCodesTableId", false, "EWC_CODES_TABLE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on the first relationship lookup and shared by every later call; built under the DAO's
     * monitor.
     */
    private Query<EWCCode> eWCCodes_EWCCodesQuery;

    public EWCCodeDao(DaoConfig config) {
        super(config);
    }
    
    public EWCCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DELETED is an INTEGER column because SQLite has no boolean type; bindValues stores 1 or
        // 0 in it.
        db.execSQL("CREATE TABLE " + constraint + "\"EWCCODE\" (" + //
                "\"E_WCCODE_ID\" INTEGER PRIMARY KEY ," + // 0: eWCCodeId
                "\"DELETED\" INTEGER," + // 1: deleted
                "\"CODE\" TEXT," + // 2: code
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"EWC_CODES_TABLE_ID\" INTEGER);"); // 4: ewcCodesTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EWCCODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EWCCode entity) {
        stmt.clearBindings();
 
        Long eWCCodeId = entity.getEWCCodeId();
        if (eWCCodeId != null) {
            stmt.bindLong(1, eWCCodeId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // True binds 1 and false binds 0; a null flag stays unbound, so the cleared binding
            // stores NULL.
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Long ewcCodesTableId = entity.getEwcCodesTableId();
        if (ewcCodesTableId != null) {
            stmt.bindLong(5, ewcCodesTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EWCCode entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; index order and
        // boolean encoding must stay identical in both.
        stmt.clearBindings();
 
        Long eWCCodeId = entity.getEWCCodeId();
        if (eWCCodeId != null) {
            stmt.bindLong(1, eWCCodeId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Long ewcCodesTableId = entity.getEwcCodesTableId();
        if (ewcCodesTableId != null) {
            stmt.bindLong(5, ewcCodesTableId);
        }
    }

    @Override
    protected final void attachEntity(EWCCode entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EWCCode readEntity(Cursor cursor, int offset) {
        // Any nonzero DELETED reads as true, 0 as false and NULL as null, e.g. with offset 0 a
        // stored 1 in column 1 gives deleted true.
        EWCCode entity = new EWCCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // eWCCodeId
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // deleted
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // ewcCodesTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EWCCode entity, int offset) {
        entity.setEWCCodeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same decoding as readEntity above, overwriting the existing value even when the column
        // is NULL.
        entity.setDeleted(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEwcCodesTableId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EWCCode entity, long rowId) {
        // The rowid SQLite assigns to a null key is copied into eWCCodeId, the property flagged as
        // key.
        entity.setEWCCodeId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EWCCode entity) {
        if(entity != null) {
            return entity.getEWCCodeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EWCCode entity) {
        return entity.getEWCCodeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "eWCCodes" to-many relationship of EWCCodes. */
    public List<EWCCode> _queryEWCCodes_EWCCodes(Long ewcCodesTableId) {
        // Synchronizing makes two threads arriving together build the query only once.
        synchronized (this) {
            if (eWCCodes_EWCCodesQuery == null) {
                QueryBuilder<EWCCode> queryBuilder = queryBuilder();
                // The null is a placeholder for the query's first parameter; the real owner id is
                // supplied through setParameter on each call.
                queryBuilder.where(Properties.EwcCodesTableId.eq(null));
                eWCCodes_EWCCodesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter here does
        // not disturb a lookup on another thread.
        Query<EWCCode> query = eWCCodes_EWCCodesQuery.forCurrentThread();
        query.setParameter(0, ewcCodesTableId);
        // Yields an empty list when no row carries the given owner id.
        return query.list();
    }

}
