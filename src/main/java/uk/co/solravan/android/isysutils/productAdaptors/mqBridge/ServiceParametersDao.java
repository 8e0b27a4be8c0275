/*
 * Maps ServiceParameters objects to rows of the SERVICE_PARAMETERS SQLite table for greenDAO: it
 * creates and drops the table, binds fields to statements and rebuilds entities from cursor rows.
 * The entity has no key the library can use. Its key type is Void, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false. The PK column is an ordinary column
 * kept distinct by a UNIQUE constraint. Column positions are shared by the Properties ordinals,
 * the CREATE TABLE text, the bind indices (ordinal plus one) and the cursor offsets, so all of
 * them must change together.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVICE_PARAMETERS".
*/
public class ServiceParametersDao extends AbstractDao<ServiceParameters, Void> {

    public static final String TABLENAME = "SERVICE_PARAMETERS";

    /**
     * Properties of entity ServiceParameters.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as not the primary key; its uniqueness comes only from the UNIQUE column
         * constraint in createTable.
         */
        public final static Property Pk = new Property(0, Short.class, "pk", false, "PK");
        public final static Property SharedPreferencesFileName = new Property(1, String.class, "sharedPreferencesFileName", false, "SHARED_PREFERENCES_FILE_NAME");
        public final static Property ConnectionURL = new Property(2, String.class, "connectionURL", false, "CONNECTION_URL");
        /**
         * This is a primitive int, so the column is NOT NULL and is always bound; a missing value
         * is 0, never null.
         */
        public final static Property LastMessagesCount = new Property(3, int.class, "lastMessagesCount", false, "LAST_MESSAGES_COUNT");
        public final static Property ProductDataClass = new Property(4, String.class, "productDataClass", false, "PRODUCT_DATA_CLASS");
    }

    /**
     * Null when the DAO is built with the one-argument constructor. attachEntity hands this value
     * to each entity, and a null session leaves that entity's delete, update and refresh throwing
     * DaoException.
     */
    private DaoSession daoSession;


    public ServiceParametersDao(DaoConfig config) {
        super(config);
    }
    
    public ServiceParametersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating a table that already exists fails with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on PK makes an insert with an already stored pk fail with a constraint error.
        // SQLite still lets several rows hold a NULL pk, because NULLs are not treated as equal
        // for uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_PARAMETERS\" (" +
                "\"PK\" INTEGER UNIQUE ," + // 0: pk
                "\"SHARED_PREFERENCES_FILE_NAME\" TEXT," + // 1: sharedPreferencesFileName
                "\"CONNECTION_URL\" TEXT," + // 2: connectionURL
                "\"LAST_MESSAGES_COUNT\" INTEGER NOT NULL ," + // 3: lastMessagesCount
                "\"PRODUCT_DATA_CLASS\" TEXT);"); // 4: productDataClass
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_PARAMETERS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceParameters entity) {
        // Cleared first so that null fields skipped below bind as NULL instead of keeping values
        // from the previous use of the statement.
        stmt.clearBindings();
 
        Short pk = entity.getPk();
        if (pk != null) {
            // The short is widened to long for binding. Example: pk 7 binds 7 at index 1, while a
            // null pk leaves that index NULL.
            stmt.bindLong(1, pk.shortValue());
        }
 
        String sharedPreferencesFileName = entity.getSharedPreferencesFileName();
        if (sharedPreferencesFileName != null) {
            stmt.bindString(2, sharedPreferencesFileName);
        }
 
        String connectionURL = entity.getConnectionURL();
        if (connectionURL != null) {
            stmt.bindString(3, connectionURL);
        }
        // Always bound, because the field is a primitive int.
        stmt.bindLong(4, entity.getLastMessagesCount());
 
        String productDataClass = entity.getProductDataClass();
        if (productDataClass != null) {
            stmt.bindString(5, productDataClass);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceParameters entity) {
        // Does the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        Short pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk.shortValue());
        }
 
        String sharedPreferencesFileName = entity.getSharedPreferencesFileName();
        if (sharedPreferencesFileName != null) {
            stmt.bindString(2, sharedPreferencesFileName);
        }
 
        String connectionURL = entity.getConnectionURL();
        if (connectionURL != null) {
            stmt.bindString(3, connectionURL);
        }
        stmt.bindLong(4, entity.getLastMessagesCount());
 
        String productDataClass = entity.getProductDataClass();
        if (productDataClass != null) {
            stmt.bindString(5, productDataClass);
        }
    }

    @Override
    protected final void attachEntity(ServiceParameters entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session after the base class has attached it; this is what
        // enables the entity's own delete, update and refresh.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is read, because with a Void key there is nothing to return.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ServiceParameters readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five consecutive columns starting at offset. Nullable columns
        // map SQL NULL to Java null, while LAST_MESSAGES_COUNT is read directly as an int.
        ServiceParameters entity = new ServiceParameters( //
            cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sharedPreferencesFileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // connectionURL
            cursor.getInt(offset + 3), // lastMessagesCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // productDataClass
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceParameters entity, int offset) {
        // Overwrites an existing instance in place, using the same mapping and null rules as the
        // constructing readEntity.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0));
        entity.setSharedPreferencesFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConnectionURL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastMessagesCount(cursor.getInt(offset + 3));
        entity.setProductDataClass(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ServiceParameters entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ServiceParameters entity) {
        // Always null, so this DAO never identifies an entity by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ServiceParameters entity) {
        // Always false, which matches the Void key type and the null from getKey.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on these entities even though they carry no key.
        return true;
    }
    
}
