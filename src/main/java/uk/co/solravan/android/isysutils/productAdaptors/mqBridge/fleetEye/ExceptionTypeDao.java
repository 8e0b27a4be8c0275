/*
 * Stores ExceptionType children in the EXCEPTION_TYPE table through greenDAO's AbstractDao.
 * EXCEPTION_TYPE_ID is the key, and EXCEPTION_TYPE_LIST_TABLE_ID points at the owning
 * ExceptionTypes row. AbstractDao calls bindValues to write rows and readEntity to build objects,
 * in the column order of Properties. attachEntity gives each attached entity the session that its
 * delete, update and refresh need. ExceptionTypes.getExceptionTypes calls
 * _queryExceptionTypes_ExceptionTypes with its own id to load the children, and keeps that list
 * until resetExceptionTypes is called.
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
 * DAO for table "EXCEPTION_TYPE".
*/
public class ExceptionTypeDao extends AbstractDao<ExceptionType, Long> {

    public static final String TABLENAME = "EXCEPTION_TYPE";

    /**
     * Properties of entity ExceptionType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ExceptionTypeId = new Property(0, Long.class, "exceptionTypeId", true, "EXCEPTION_TYPE_ID");
        public final static Property Deleted = new Property(1, Boolean.class, "deleted", false, "DELETED");
        /**
         * Holds the id of the parent ExceptionTypes row; the to-many query below filters on it.
         */
        public final static Property ExceptionTypeListTableId = new Property(2, Long.class, "exceptionTypeListTableId", false, "EXCEPTION_TYPE_LIST_TABLE_ID");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity then leaves each ExceptionType
     * with no DAO, so its delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then shared by all threads; each call takes a per-thread copy before
     * setting the parameter.
     */
    private Query<ExceptionType> exceptionTypes_ExceptionTypesQuery;

    public ExceptionTypeDao(DaoConfig config) {
        super(config);
    }
    
    public ExceptionTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXCEPTION_TYPE\" (" + //
                "\"EXCEPTION_TYPE_ID\" INTEGER PRIMARY KEY ," + // 0: exceptionTypeId
                "\"DELETED\" INTEGER," + // 1: deleted
                "\"EXCEPTION_TYPE_LIST_TABLE_ID\" INTEGER);"); // 2: exceptionTypeListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCEPTION_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExceptionType entity) {
        // Resets every parameter to NULL, so a null field skipped below does not keep an earlier
        // entity's value.
        stmt.clearBindings();
 
        Long exceptionTypeId = entity.getExceptionTypeId();
        if (exceptionTypeId != null) {
            stmt.bindLong(1, exceptionTypeId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0. A null Boolean
            // leaves the column NULL, giving three states.
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        Long exceptionTypeListTableId = entity.getExceptionTypeListTableId();
        if (exceptionTypeListTableId != null) {
            stmt.bindLong(3, exceptionTypeListTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExceptionType entity) {
        stmt.clearBindings();
 
        Long exceptionTypeId = entity.getExceptionTypeId();
        if (exceptionTypeId != null) {
            stmt.bindLong(1, exceptionTypeId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted ? 1L: 0L);
        }
 
        Long exceptionTypeListTableId = entity.getExceptionTypeListTableId();
        if (exceptionTypeListTableId != null) {
            stmt.bindLong(3, exceptionTypeListTableId);
        }
    }

    @Override
    protected final void attachEntity(ExceptionType entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExceptionType readEntity(Cursor cursor, int offset) {
        // Any nonzero value reads back as true: a stored 1 gives true, 0 gives false and NULL
        // gives null.
        ExceptionType entity = new ExceptionType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // exceptionTypeId
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // deleted
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // exceptionTypeListTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExceptionType entity, int offset) {
        entity.setExceptionTypeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeleted(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setExceptionTypeListTableId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExceptionType entity, long rowId) {
        // Copies the SQLite row id into the key so a later update or delete finds the same row.
        // EXCEPTION_TYPE_ID is INTEGER PRIMARY KEY, so the two are the same value.
        entity.setExceptionTypeId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExceptionType entity) {
        if(entity != null) {
            return entity.getExceptionTypeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExceptionType entity) {
        // Decides from the key alone, and entity must not be null here, unlike in getKey.
        return entity.getExceptionTypeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "exceptionTypes" to-many relationship of ExceptionTypes. */
    public List<ExceptionType> _queryExceptionTypes_ExceptionTypes(Long exceptionTypeListTableId) {
        // The lock lets only one thread build the shared query. eq(null) only reserves parameter
        // 0, which each call fills with the parent id.
        synchronized (this) {
            if (exceptionTypes_ExceptionTypesQuery == null) {
                QueryBuilder<ExceptionType> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ExceptionTypeListTableId.eq(null));
                exceptionTypes_ExceptionTypesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance, so setParameter here cannot change
        // the value another thread is using. Example: a parent with id 5 sets parameter 0 to 5 and
        // gets every row whose EXCEPTION_TYPE_LIST_TABLE_ID is 5.
        Query<ExceptionType> query = exceptionTypes_ExceptionTypesQuery.forCurrentThread();
        query.setParameter(0, exceptionTypeListTableId);
        return query.list();
    }

}
