/*
 * Maps VehicleCheckList objects to and from rows of a three-column SQLite table through greenDAO.
 * createTable and dropTable manage the schema, the two bindValues overloads copy entity fields
 * into statements, and readKey and the readEntity methods rebuild entities from cursor rows.
 * Column positions are fixed as description 0, key 1 and parent table id 2, and every offset and
 * slot index in the file depends on that order. When the DAO is built with a DaoSession,
 * attachEntity passes that session to each entity it hands out. A lazily built, cached query
 * returns the rows that share one VehicleCheckListsTableId value.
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
 * DAO for table "VEHICLE_CHECK_LIST".
*/
public class VehicleCheckListDao extends AbstractDao<VehicleCheckList, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "VEHICLE_CHECK_LIST";

    /**
     * Properties of entity VehicleCheckList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets that readEntity and readKey use; only
         * VehicleCheckListId is flagged as the primary key.
         */
        public final static Property Description = new Property(0, String.class, "description", false, "DESCRIPTION");
        public final static Property VehicleCheckListId = new Property(1, Long.class, "vehicleCheckListId", true, "VEHICLE_CHECK_LIST_ID");
        public final static Property VehicleCheckListsTableId = new Property(2, Long.class, "vehicleCheckListsTableId", false, "VEHICLE_CHECK_LISTS_TABLE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * every entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryVehicleCheckLists_VehicleCheckLists and reused afterwards;
     * the null check and the build run under this DAO's monitor.
     */
    private Query<VehicleCheckList> vehicleCheckLists_VehicleCheckListsQuery;

    public VehicleCheckListDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleCheckListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so an insert that leaves the key
        // unbound gets a newly assigned id.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_CHECK_LIST\" (" + //
                "\"DESCRIPTION\" TEXT," + // 0: description
                "\"VEHICLE_CHECK_LIST_ID\" INTEGER PRIMARY KEY ," + // 1: vehicleCheckListId
                "\"VEHICLE_CHECK_LISTS_TABLE_ID\" INTEGER);"); // 2: vehicleCheckListsTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_CHECK_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleCheckList entity) {
        // The statement is reused, and a null field skips its bind, so clearing first is what
        // makes that slot NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String description = entity.getDescription();
        if (description != null) {
            // Statement slots are 1-based, so slot n holds the column whose property ordinal is
            // n-1.
            stmt.bindString(1, description);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(2, vehicleCheckListId);
        }
 
        Long vehicleCheckListsTableId = entity.getVehicleCheckListsTableId();
        if (vehicleCheckListsTableId != null) {
            stmt.bindLong(3, vehicleCheckListsTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleCheckList entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement; both
        // overloads must change together when a column changes.
        stmt.clearBindings();
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(1, description);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(2, vehicleCheckListId);
        }
 
        Long vehicleCheckListsTableId = entity.getVehicleCheckListsTableId();
        if (vehicleCheckListsTableId != null) {
            stmt.bindLong(3, vehicleCheckListsTableId);
        }
    }

    @Override
    protected final void attachEntity(VehicleCheckList entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so each entity this DAO returns carries the session the DAO
        // was built with, or null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1; a NULL key gives null rather
        // than the 0 that getLong returns.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public VehicleCheckList readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0, 1, 2, and each isNull check keeps an SQL
        // NULL as a Java null.
        VehicleCheckList entity = new VehicleCheckList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // description
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // vehicleCheckListId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // vehicleCheckListsTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VehicleCheckList entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructing
        // readEntity; the two must stay in step.
        entity.setDescription(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVehicleCheckListId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleCheckListsTableId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VehicleCheckList entity, long rowId) {
        // The rowid SQLite reports after an insert equals the INTEGER PRIMARY KEY, so a rowId of
        // 42 sets vehicleCheckListId to 42 on the entity.
        entity.setVehicleCheckListId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VehicleCheckList entity) {
        // getKey accepts a null entity and returns null, whereas hasKey below dereferences its
        // argument and needs a non-null one.
        if(entity != null) {
            return entity.getVehicleCheckListId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VehicleCheckList entity) {
        return entity.getVehicleCheckListId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "vehicleCheckLists" to-many relationship of VehicleCheckLists. */
    public List<VehicleCheckList> _queryVehicleCheckLists_VehicleCheckLists(Long vehicleCheckListsTableId) {
        // The eq(null) condition only reserves parameter 0, and the real value is set on each
        // call, so one built query serves every parent id.
        synchronized (this) {
            if (vehicleCheckLists_VehicleCheckListsQuery == null) {
                QueryBuilder<VehicleCheckList> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.VehicleCheckListsTableId.eq(null));
                vehicleCheckLists_VehicleCheckListsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting parameter 0
        // cannot clash with another thread running the same query.
        Query<VehicleCheckList> query = vehicleCheckLists_VehicleCheckListsQuery.forCurrentThread();
        query.setParameter(0, vehicleCheckListsTableId);
        return query.list();
    }

}
