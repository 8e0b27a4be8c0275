/*
 * Persists ExceptionTypes parents in the EXCEPTION_TYPES table, which holds nothing but the key.
 * The children live in EXCEPTION_TYPE rows whose EXCEPTION_TYPE_LIST_TABLE_ID equals this key, and
 * ExceptionTypes.getExceptionTypes loads them. AbstractDao drives the calls: bindValues writes the
 * id, readEntity builds objects, updateKeyAfterInsert stores the row id SQLite assigns, and
 * attachEntity passes the session to each entity.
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
 * DAO for table "EXCEPTION_TYPES".
*/
public class ExceptionTypesDao extends AbstractDao<ExceptionTypes, Long> {

    public static final String TABLENAME = "EXCEPTION_TYPES";

    /**
     * Properties of entity ExceptionTypes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only column, the INTEGER PRIMARY KEY "_id", which aliases the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    /**
     * Null with the one-argument constructor. Attached ExceptionTypes then cannot delete, update,
     * refresh or load their children, since each of these throws DaoException when detached.
     */
    private DaoSession daoSession;


    public ExceptionTypesDao(DaoConfig config) {
        super(config);
    }
    
    public ExceptionTypesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXCEPTION_TYPES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCEPTION_TYPES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExceptionTypes entity) {
        // Clearing makes a null id bind as NULL, which on insert lets SQLite choose the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExceptionTypes entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(ExceptionTypes entity) {
        super.attachEntity(entity);
        // The session set here is what getExceptionTypes uses to reach ExceptionTypeDao and query
        // the children.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the only column, so it sits at offset itself, where this entity's columns
        // begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExceptionTypes readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getLong on a NULL column may return 0, which would turn
        // a missing key into id 0.
        ExceptionTypes entity = new ExceptionTypes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExceptionTypes entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExceptionTypes entity, long rowId) {
        // Without this the parent would keep a null id after insert, and getExceptionTypes would
        // then query children with a null parent id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExceptionTypes entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExceptionTypes entity) {
        // Decides from the id alone; entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
