/*
 * Maps CancellationType objects to a seven-column table whose primary key is CANCELLATION_TYPE_ID,
 * column 1, while the separate ID column is an ordinary nullable integer. Binding, reading and the
 * key methods all treat cancellationTypeId as the key, and the deleted flag is stored as 0 or 1.
 * CANCELLATION_TYPE_LIST_TABLE_ID links each row to a parent.
 * _queryCancellationTypes_CancellationTypes lists the rows for one parent value through a single
 * query that is built on first use and reused afterwards.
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
 * DAO for table "CANCELLATION_TYPE".
*/
public class CancellationTypeDao extends AbstractDao<CancellationType, Long> {

    public static final String TABLENAME = "CANCELLATION_TYPE";

    /**
     * Properties of entity CancellationType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 but pk false: this column is not the key; greenDAO uses CancellationTypeId for
         * that.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * The key property; as INTEGER PRIMARY KEY it aliases the rowid and is filled in on insert
         * when left null.
         */
        public final static Property CancellationTypeId = new Property(1, Long.class, "cancellationTypeId", true, "CANCELLATION_TYPE_ID");
        public final static Property Deleted = new Property(2, Boolean.class, "deleted", false, "DELETED");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        /**
         * Column named ORDER, an SQL keyword, which the CREATE statement quotes.
         */
        public final static Property Order = new Property(5, String.class, "order", false, "ORDER");
        /**
         * Holds the parent's key; the to-many query filters on this column.
         */
        public final static Property CancellationTypeListTableId = new Property(6, Long.class, "cancellationTypeListTableId", false, "CANCELLATION_TYPE_LIST_TABLE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily under the DAO's lock and shared by all threads; each call works on a per-thread
     * copy.
     */
    private Query<CancellationType> cancellationTypes_CancellationTypesQuery;

    public CancellationTypeDao(DaoConfig config) {
        super(config);
    }
    
    public CancellationTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the ordinals, bind slots (ordinal + 1) and cursor offsets; the
        // key sits second, so slot 2 and offset+1 carry it.
        db.execSQL("CREATE TABLE " + constraint + "\"CANCELLATION_TYPE\" (" + //
                "\"ID\" INTEGER," + // 0: Id
                "\"CANCELLATION_TYPE_ID\" INTEGER PRIMARY KEY ," + // 1: cancellationTypeId
                "\"DELETED\" INTEGER," + // 2: deleted
                "\"CODE\" TEXT," + // 3: code
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"ORDER\" TEXT," + // 5: order
                "\"CANCELLATION_TYPE_LIST_TABLE_ID\" INTEGER);"); // 6: cancellationTypeListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CANCELLATION_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CancellationType entity) {
        // Clears old bindings so a null field binds as SQL NULL instead of keeping the last
        // entity's value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Slot 1 is the plain ID column, not the key.
            stmt.bindLong(1, Id);
        }
 
        Long cancellationTypeId = entity.getCancellationTypeId();
        if (cancellationTypeId != null) {
            // A null key leaves slot 2 NULL, so SQLite assigns the next rowid on insert.
            stmt.bindLong(2, cancellationTypeId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // The Boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(3, deleted ? 1L: 0L);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(6, order);
        }
 
        Long cancellationTypeListTableId = entity.getCancellationTypeListTableId();
        if (cancellationTypeListTableId != null) {
            stmt.bindLong(7, cancellationTypeListTableId);
        }
    }

    /**
     * Same as the DatabaseStatement overload, for the platform statement type; keep the two in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CancellationType entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long cancellationTypeId = entity.getCancellationTypeId();
        if (cancellationTypeId != null) {
            stmt.bindLong(2, cancellationTypeId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(3, deleted ? 1L: 0L);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(6, order);
        }
 
        Long cancellationTypeListTableId = entity.getCancellationTypeListTableId();
        if (cancellationTypeListTableId != null) {
            stmt.bindLong(7, cancellationTypeListTableId);
        }
    }

    @Override
    protected final void attachEntity(CancellationType entity) {
        super.attachEntity(entity);
        // Gives the loaded entity this DAO's session, which is null when the DAO was built with
        // the config-only constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+1 because CANCELLATION_TYPE_ID is the second column;
        // offset+0 holds the plain ID.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public CancellationType readEntity(Cursor cursor, int offset) {
        CancellationType entity = new CancellationType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cancellationTypeId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // deleted
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // order
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // cancellationTypeListTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CancellationType entity, int offset) {
        // Overwrites every field of the given object from the row, its key included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCancellationTypeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeleted(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCancellationTypeListTableId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CancellationType entity, long rowId) {
        // The new rowid goes into cancellationTypeId, the key, and not into Id.
        entity.setCancellationTypeId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CancellationType entity) {
        if(entity != null) {
            return entity.getCancellationTypeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CancellationType entity) {
        // A null key means the entity is not yet stored; this dereferences the entity, so it needs
        // a non-null argument.
        return entity.getCancellationTypeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "cancellationTypes" to-many relationship of CancellationTypes. */
    public List<CancellationType> _queryCancellationTypes_CancellationTypes(Long cancellationTypeListTableId) {
        synchronized (this) {
            // The synchronized check means only one thread builds and assigns the shared query.
            if (cancellationTypes_CancellationTypesQuery == null) {
                QueryBuilder<CancellationType> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.CancellationTypeListTableId.eq(null));
                cancellationTypes_CancellationTypesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's copy, so setParameter here does not change the
        // parameters other threads see.
        Query<CancellationType> query = cancellationTypes_CancellationTypesQuery.forCurrentThread();
        // Binds the parent key; for example 7 makes the query return every row whose
        // CANCELLATION_TYPE_LIST_TABLE_ID is 7.
        query.setParameter(0, cancellationTypeListTableId);
        return query.list();
    }

}
