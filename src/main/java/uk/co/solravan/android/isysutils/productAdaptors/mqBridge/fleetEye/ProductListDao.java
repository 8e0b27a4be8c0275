/*
 * Persists ProductList entities in the PRODUCT_LIST table, which stores nothing but the _id
 * integer key. The bind overloads write that id into insert and update statements, the read
 * methods rebuild or refresh it from a cursor, and updateKeyAfterInsert copies a generated key
 * into the entity. When built with a session, the DAO hands that session to every entity it
 * attaches.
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
 * DAO for table "PRODUCT_LIST".
*/
public class ProductListDao extends AbstractDao<ProductList, Long> {

    public static final String TABLENAME = "PRODUCT_LIST";

    /**
     * Properties of entity ProductList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    /**
     * Null unless the two-argument constructor is used; attachEntity then passes null to entities.
     */
    private DaoSession daoSession;


    public ProductListDao(DaoConfig config) {
        super(config);
    }
    
    public ProductListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As SQLite's rowid alias, _id is filled with a new key when an entity is inserted without
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductList entity) {
        // Clearing old bindings means a null id leaves slot 1 NULL, letting SQLite pick the key
        // instead of reusing a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload so both statement types write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(ProductList entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first column, offset plus 0; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductList readEntity(Cursor cursor, int offset) {
        ProductList entity = new ProductList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductList entity, int offset) {
        // Refreshes an existing instance in place; a NULL column clears its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductList entity, long rowId) {
        // Stores the rowid from the insert as the entity's id, so the entity is keyed for later
        // update and delete.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductList entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductList entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates on this entity type.
        return true;
    }
    
}
