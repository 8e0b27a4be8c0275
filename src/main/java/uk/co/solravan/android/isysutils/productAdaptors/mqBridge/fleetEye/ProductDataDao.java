/*
 * Maps ProductData to the PRODUCT_DATA table through greenDAO's AbstractDao, keyed by PRODUCT_ID,
 * an INTEGER PRIMARY KEY that SQLite fills from the row id when it is left null. The Properties
 * ordinals, the createTable column order, the bind indexes (ordinal plus one) and the cursor
 * offsets (ordinal) describe one ten-column layout and must change together. Every column except
 * the key may be NULL, so each field is bound only when non-null and read back through an isNull
 * check. _queryProductList_Products lists the rows with a given PRODUCT_LIST_TABLE_ID for
 * ProductList.getProducts.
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
 * DAO for table "PRODUCT_DATA".
 */
public class ProductDataDao extends AbstractDao<ProductData, Long> {

    public static final String TABLENAME = "PRODUCT_DATA";

    /**
     * Properties of entity ProductData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the key (true flag). Its Long value is SQLite's row id.
         */
        public final static Property ProductId = new Property(0, Long.class, "productId", true, "PRODUCT_ID");
        /**
         * An ordinary nullable column, not the key; it keeps the entity field's name Id with a
         * capital I.
         */
        public final static Property Id = new Property(1, Long.class, "Id", false, "ID");
        public final static Property Deleted = new Property(2, Boolean.class, "deleted", false, "DELETED");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property WasteType = new Property(5, Boolean.class, "wasteType", false, "WASTE_TYPE");
        public final static Property ProductComponent = new Property(6, Boolean.class, "productComponent", false, "PRODUCT_COMPONENT");
        public final static Property BulkyItem = new Property(7, Boolean.class, "bulkyItem", false, "BULKY_ITEM");
        /**
         * The column is named E_WCCODE, so raw SQL and queries must use exactly that spelling.
         */
        public final static Property EWCCode = new Property(8, String.class, "eWCCode", false, "E_WCCODE");
        /**
         * Holds the id of the owning ProductList; this is the column the relation query filters
         * on.
         */
        public final static Property ProductListTableId = new Property(9, Long.class, "productListTableId", false, "PRODUCT_LIST_TABLE_ID");
    }

    ;

    /**
     * Built on the first relation lookup and reused afterwards; its creation is guarded by the
     * lock on this DAO.
     */
    private Query<ProductData> productList_ProductsQuery;
    /**
     * Stays null with the single-argument constructor. Attached entities then get a null session,
     * and their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public ProductDataDao(DaoConfig config) {
        super(config);
    }

    public ProductDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes PRODUCT_ID an alias of SQLite's row id. Inserting NULL there
        // therefore assigns the next id automatically, usually one more than the largest existing
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_DATA\" (" +
                "\"PRODUCT_ID\" INTEGER PRIMARY KEY ," + // 0: productId
                "\"ID\" INTEGER," + // 1: Id
                "\"DELETED\" INTEGER," + // 2: deleted
                "\"CODE\" TEXT," + // 3: code
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"WASTE_TYPE\" INTEGER," + // 5: wasteType
                "\"PRODUCT_COMPONENT\" INTEGER," + // 6: productComponent
                "\"BULKY_ITEM\" INTEGER," + // 7: bulkyItem
                "\"E_WCCODE\" TEXT," + // 8: eWCCode
                "\"PRODUCT_LIST_TABLE_ID\" INTEGER);"); // 9: productListTableId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity. clearBindings first resets every index,
     * so any null field stays NULL. A null productId leaves index 1 NULL, and SQLite then assigns
     * the key. Each Boolean is bound only when non-null: TRUE becomes 1, FALSE becomes 0, and null
     * stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductData entity) {
        stmt.clearBindings();

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(1, productId);
        }

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(3, deleted ? 1L : 0L);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        Boolean wasteType = entity.getWasteType();
        if (wasteType != null) {
            stmt.bindLong(6, wasteType ? 1L : 0L);
        }

        Boolean productComponent = entity.getProductComponent();
        if (productComponent != null) {
            stmt.bindLong(7, productComponent ? 1L : 0L);
        }

        Boolean bulkyItem = entity.getBulkyItem();
        if (bulkyItem != null) {
            stmt.bindLong(8, bulkyItem ? 1L : 0L);
        }

        String eWCCode = entity.getEWCCode();
        if (eWCCode != null) {
            stmt.bindString(9, eWCCode);
        }

        Long productListTableId = entity.getProductListTableId();
        if (productListTableId != null) {
            stmt.bindLong(10, productListTableId);
        }
    }

    /**
     * Same bindings for Android's own SQLiteStatement. Both overloads must stay identical, or the
     * stored rows would depend on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductData entity) {
        stmt.clearBindings();

        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(1, productId);
        }

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(3, deleted ? 1L : 0L);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        Boolean wasteType = entity.getWasteType();
        if (wasteType != null) {
            stmt.bindLong(6, wasteType ? 1L : 0L);
        }

        Boolean productComponent = entity.getProductComponent();
        if (productComponent != null) {
            stmt.bindLong(7, productComponent ? 1L : 0L);
        }

        Boolean bulkyItem = entity.getBulkyItem();
        if (bulkyItem != null) {
            stmt.bindLong(8, bulkyItem ? 1L : 0L);
        }

        String eWCCode = entity.getEWCCode();
        if (eWCCode != null) {
            stmt.bindString(9, eWCCode);
        }

        Long productListTableId = entity.getProductListTableId();
        if (productListTableId != null) {
            stmt.bindLong(10, productListTableId);
        }
    }

    /**
     * Passing the session to each attached entity is what makes its delete, update and refresh
     * usable.
     */
    @Override
    protected final void attachEntity(ProductData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ProductData readEntity(Cursor cursor, int offset) {
        // Every column, the key included, is read through isNull, so NULL becomes null. For a
        // flag, a stored 1 gives getShort 1, and 1 != 0 gives TRUE; NULL gives null. That way all
        // three states survive a round trip.
        ProductData entity = new ProductData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // productId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Id
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // deleted
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // wasteType
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // productComponent
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // bulkyItem
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eWCCode
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // productListTableId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ProductData entity, int offset) {
        // Refills an existing instance in place, reading the columns in the same order as the
        // constructor call above.
        entity.setProductId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeleted(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWasteType(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setProductComponent(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setBulkyItem(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setEWCCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductListTableId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    /**
     * Copies the row id SQLite reports after an insert into productId and returns it as the key.
     * For example, rowId 8 sets productId to 8. If productId was set before the insert, the row id
     * equals it, because the column is the row id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductData entity, long rowId) {
        entity.setProductId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ProductData entity) {
        // Returns null for a null entity as well as for an entity that has not been inserted and
        // has no productId.
        if (entity != null) {
            return entity.getProductId();
        } else {
            return null;
        }
    }

    /**
     * A non-null productId means the entity already has a key.
     */
    public boolean hasKey(ProductData entity) {
        return entity.getProductId() != null;
    }

    /**
     * Returning true allows update and refresh on ProductData entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "products" to-many relationship of ProductList.
     */
    public List<ProductData> _queryProductList_Products(Long productListTableId) {
        // Only the one-time build is synchronized. After that, every caller works on its own
        // per-thread copy.
        synchronized (this) {
            if (productList_ProductsQuery == null) {
                QueryBuilder<ProductData> queryBuilder = queryBuilder();
                // eq(null) places a parameter at position 0, and setParameter fills it on each
                // call.
                queryBuilder.where(Properties.ProductListTableId.eq(null));
                productList_ProductsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so concurrent calls
        // with different ids do not overwrite each other's parameter. For example,
        // productListTableId 3 lists every row whose PRODUCT_LIST_TABLE_ID is 3, and
        // ProductList.getProducts keeps that list until resetProducts is called.
        Query<ProductData> query = productList_ProductsQuery.forCurrentThread();
        query.setParameter(0, productListTableId);
        return query.list();
    }

}
