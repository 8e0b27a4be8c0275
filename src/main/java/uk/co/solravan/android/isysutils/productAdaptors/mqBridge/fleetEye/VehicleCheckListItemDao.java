/*
 * Maps VehicleCheckListItem objects to rows of a seven-column SQLite table through greenDAO, in
 * the same shape as the list DAO. Static methods create and drop the table, two bindValues
 * overloads write entity fields into statements, and readKey and the readEntity methods rebuild
 * entities from cursor rows. Columns are order 0, description 1, isCriticalCheck 2,
 * vehicleCheckListId 3, vehicleCheckId 4, primary key 5 and vehicleCheckListTableId 6, and every
 * offset and slot index depends on that order. The Boolean is stored as an integer 0 or 1. A
 * cached query returns the items that share one VehicleCheckListTableId value.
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
 * DAO for table "VEHICLE_CHECK_LIST_ITEM".
*/
public class VehicleCheckListItemDao extends AbstractDao<VehicleCheckListItem, Long> {

    /**
     * Must match the quoted name used literally in createTable and dropTable.
     */
    public static final String TABLENAME = "VEHICLE_CHECK_LIST_ITEM";

    /**
     * Properties of entity VehicleCheckListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are the cursor offsets used below, and the key sits at ordinal 5, not 0, which
         * is why readKey reads offset + 5.
         */
        public final static Property Order = new Property(0, Integer.class, "order", false, "ORDER");
        public final static Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
        public final static Property IsCriticalCheck = new Property(2, Boolean.class, "isCriticalCheck", false, "IS_CRITICAL_CHECK");
        public final static Property VehicleCheckListId = new Property(3, Long.class, "vehicleCheckListId", false, "VEHICLE_CHECK_LIST_ID");
        public final static Property VehicleCheckId = new Property(4, Integer.class, "vehicleCheckId", false, "VEHICLE_CHECK_ID");
        public final static Property VehicleCheckListItemId = new Property(5, Long.class, "vehicleCheckListItemId", true, "VEHICLE_CHECK_LIST_ITEM_ID");
        public final static Property VehicleCheckListTableId = new Property(6, Long.class, "vehicleCheckListTableId", false, "VEHICLE_CHECK_LIST_TABLE_ID");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity then passes null, which leaves
     * entities without a DAO for delete, update or refresh.
     */
    private DaoSession daoSession;

    /**
     * Filter on VEHICLE_CHECK_LIST_TABLE_ID, built lazily and cached; see
     * _queryVehicleCheckList_Items.
     */
    private Query<VehicleCheckListItem> vehicleCheckList_ItemsQuery;

    public VehicleCheckListItemDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleCheckListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER is an SQL keyword, so the column names are double-quoted, and this statement would
        // not parse without the quotes. IS_CRITICAL_CHECK is INTEGER because SQLite has no boolean
        // type. The INTEGER PRIMARY KEY column is the rowid, so SQLite fills it when it is left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_CHECK_LIST_ITEM\" (" + //
                "\"ORDER\" INTEGER," + // 0: order
                "\"DESCRIPTION\" TEXT," + // 1: description
                "\"IS_CRITICAL_CHECK\" INTEGER," + // 2: isCriticalCheck
                "\"VEHICLE_CHECK_LIST_ID\" INTEGER," + // 3: vehicleCheckListId
                "\"VEHICLE_CHECK_ID\" INTEGER," + // 4: vehicleCheckId
                "\"VEHICLE_CHECK_LIST_ITEM_ID\" INTEGER PRIMARY KEY ," + // 5: vehicleCheckListItemId
                "\"VEHICLE_CHECK_LIST_TABLE_ID\" INTEGER);"); // 6: vehicleCheckListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_CHECK_LIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleCheckListItem entity) {
        // The statement is reused, so clearing its bindings makes every skipped null field bind as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Integer order = entity.getOrder();
        if (order != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt, which is exact for every int value.
            stmt.bindLong(1, order);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }
 
        Boolean isCriticalCheck = entity.getIsCriticalCheck();
        if (isCriticalCheck != null) {
            // true binds 1 and false binds 0, while null skips the bind and stays NULL, so three
            // distinct states are stored.
            stmt.bindLong(3, isCriticalCheck ? 1L: 0L);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(4, vehicleCheckListId);
        }
 
        Integer vehicleCheckId = entity.getVehicleCheckId();
        if (vehicleCheckId != null) {
            stmt.bindLong(5, vehicleCheckId);
        }
 
        Long vehicleCheckListItemId = entity.getVehicleCheckListItemId();
        if (vehicleCheckListItemId != null) {
            // Slot 6 holds the key; a null id stays unbound, so SQLite assigns a fresh rowid on
            // insert.
            stmt.bindLong(6, vehicleCheckListItemId);
        }
 
        Long vehicleCheckListTableId = entity.getVehicleCheckListTableId();
        if (vehicleCheckListTableId != null) {
            stmt.bindLong(7, vehicleCheckListTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleCheckListItem entity) {
        // Same mapping as the DatabaseStatement overload; the two must be kept in step when
        // columns change.
        stmt.clearBindings();
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(1, order);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }
 
        Boolean isCriticalCheck = entity.getIsCriticalCheck();
        if (isCriticalCheck != null) {
            stmt.bindLong(3, isCriticalCheck ? 1L: 0L);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(4, vehicleCheckListId);
        }
 
        Integer vehicleCheckId = entity.getVehicleCheckId();
        if (vehicleCheckId != null) {
            stmt.bindLong(5, vehicleCheckId);
        }
 
        Long vehicleCheckListItemId = entity.getVehicleCheckListItemId();
        if (vehicleCheckListItemId != null) {
            stmt.bindLong(6, vehicleCheckListItemId);
        }
 
        Long vehicleCheckListTableId = entity.getVehicleCheckListTableId();
        if (vehicleCheckListTableId != null) {
            stmt.bindLong(7, vehicleCheckListTableId);
        }
    }

    @Override
    protected final void attachEntity(VehicleCheckListItem entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so every entity this DAO returns gets its session, and the
        // entity turns that session into its own DAO reference.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 5; a NULL key gives null, not 0.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public VehicleCheckListItem readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 6, matching the entity's seven-argument constructor,
        // and the isNull checks keep NULLs as null instead of 0. isCriticalCheck decodes any
        // nonzero stored value as true: 1 gives true, 0 gives false and NULL gives null.
        VehicleCheckListItem entity = new VehicleCheckListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // order
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isCriticalCheck
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // vehicleCheckListId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // vehicleCheckId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // vehicleCheckListItemId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // vehicleCheckListTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VehicleCheckListItem entity, int offset) {
        // Refills an existing entity in place with the same offsets and Boolean decoding as the
        // constructing readEntity; the two must match.
        entity.setOrder(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsCriticalCheck(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setVehicleCheckListId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVehicleCheckId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVehicleCheckListItemId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setVehicleCheckListTableId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VehicleCheckListItem entity, long rowId) {
        // The new rowid is the INTEGER PRIMARY KEY value, so an insert that reports rowId 7 leaves
        // vehicleCheckListItemId at 7.
        entity.setVehicleCheckListItemId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VehicleCheckListItem entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument directly.
        if(entity != null) {
            return entity.getVehicleCheckListItemId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VehicleCheckListItem entity) {
        return entity.getVehicleCheckListItemId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "vehicleCheckList_Items" to-many relationship of VehicleCheckList. */
    public List<VehicleCheckListItem> _queryVehicleCheckList_Items(Long vehicleCheckListTableId) {
        // Synchronizing on this DAO stops two threads from both seeing null and building the query
        // twice.
        synchronized (this) {
            if (vehicleCheckList_ItemsQuery == null) {
                QueryBuilder<VehicleCheckListItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause, and the caller's value
                // replaces it on every call.
                queryBuilder.where(Properties.VehicleCheckListTableId.eq(null));
                vehicleCheckList_ItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setParameter here cannot
        // overwrite a value another thread has just set.
        Query<VehicleCheckListItem> query = vehicleCheckList_ItemsQuery.forCurrentThread();
        query.setParameter(0, vehicleCheckListTableId);
        return query.list();
    }

}
