/*
 * Maps Outlet objects to rows of the OUTLET SQLite table for greenDAO. It creates and drops the
 * table, binds an entity's fourteen fields into insert and update statements, rebuilds entities
 * from cursor rows, and copies the inserted row id back into OUTLET_ID. Column position is the
 * shared contract: the Properties ordinal, the CREATE TABLE column order and the cursor offset all
 * name the same field, and the statement bind index is that ordinal plus one. It also supplies the
 * outlet list of an Outlets object through a lazily built, parameterised query filtered on
 * OUTLET_LIST_TABLE_ID.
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
 * DAO for table "OUTLET".
 */
public class OutletDao extends AbstractDao<Outlet, Long> {

    /**
     * The SQL in createTable and dropTable spells out the same name, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "OUTLET";

    /**
     * Properties of entity Outlet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key. Every ordinal equals its column index:
         * Town is 9, so it is read from cursor offset+9 and bound at index 10.
         */
        public final static Property OutletId = new Property(0, Long.class, "outletId", true, "OUTLET_ID");
        public final static Property Id = new Property(1, Long.class, "Id", false, "ID");
        /**
         * Deleted and External are Booleans stored in INTEGER columns as 1 or 0.
         */
        public final static Property Deleted = new Property(2, Boolean.class, "deleted", false, "DELETED");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * LocationId is an Integer, so it is read with getInt and widened to long when bound.
         */
        public final static Property LocationId = new Property(5, Integer.class, "locationId", false, "LOCATION_ID");
        public final static Property Address1 = new Property(6, String.class, "address1", false, "ADDRESS1");
        public final static Property Address2 = new Property(7, String.class, "address2", false, "ADDRESS2");
        public final static Property Address3 = new Property(8, String.class, "address3", false, "ADDRESS3");
        public final static Property Town = new Property(9, String.class, "town", false, "TOWN");
        public final static Property Postcode = new Property(10, String.class, "postcode", false, "POSTCODE");
        public final static Property ActivityCode = new Property(11, String.class, "activityCode", false, "ACTIVITY_CODE");
        public final static Property External = new Property(12, Boolean.class, "external", false, "EXTERNAL");
        /**
         * Holds the id of the owning Outlets row, and _queryOutlets_Outlets filters on it.
         */
        public final static Property OutletListTableId = new Property(13, Long.class, "outletListTableId", false, "OUTLET_LIST_TABLE_ID");
    }

    /**
     * Handed to each Outlet in attachEntity, and stays null when the single-argument constructor
     * is used.
     */
    private DaoSession daoSession;

    /**
     * Built on first use, then reused by every later call, with its creation guarded by
     * synchronized (this).
     */
    private Query<Outlet> outlets_OutletsQuery;


    public OutletDao(DaoConfig config) {
        super(config);
    }
    
    public OutletDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, execSQL fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats INTEGER PRIMARY KEY as an alias of the rowid, so an insert with OUTLET_ID
        // left NULL gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"OUTLET\" (" + //
                "\"OUTLET_ID\" INTEGER PRIMARY KEY ," + // 0: outletId
                "\"ID\" INTEGER," + // 1: Id
                "\"DELETED\" INTEGER," + // 2: deleted
                "\"CODE\" TEXT," + // 3: code
                "\"NAME\" TEXT," + // 4: name
                "\"LOCATION_ID\" INTEGER," + // 5: locationId
                "\"ADDRESS1\" TEXT," + // 6: address1
                "\"ADDRESS2\" TEXT," + // 7: address2
                "\"ADDRESS3\" TEXT," + // 8: address3
                "\"TOWN\" TEXT," + // 9: town
                "\"POSTCODE\" TEXT," + // 10: postcode
                "\"ACTIVITY_CODE\" TEXT," + // 11: activityCode
                "\"EXTERNAL\" INTEGER," + // 12: external
                "\"OUTLET_LIST_TABLE_ID\" INTEGER);"); // 13: outletListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OUTLET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Outlet entity) {
        // SQLite keeps bindings on a reused statement, so without this clear a null field, which
        // skips its bind, would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Leaving index 1 unbound inserts NULL into OUTLET_ID, so SQLite assigns the key that
        // updateKeyAfterInsert then copies back.
        Long outletId = entity.getOutletId();
        if (outletId != null) {
            stmt.bindLong(1, outletId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // true becomes 1 and false becomes 0, while null stays unbound and is stored as NULL,
            // so all three states survive a round trip.
            stmt.bindLong(3, deleted ? 1L: 0L);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Integer locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(6, locationId);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(7, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(8, address2);
        }
 
        String address3 = entity.getAddress3();
        if (address3 != null) {
            stmt.bindString(9, address3);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(10, town);
        }
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(11, postcode);
        }
 
        String activityCode = entity.getActivityCode();
        if (activityCode != null) {
            stmt.bindString(12, activityCode);
        }
 
        Boolean external = entity.getExternal();
        if (external != null) {
            stmt.bindLong(13, external ? 1L: 0L);
        }
 
        Long outletListTableId = entity.getOutletListTableId();
        if (outletListTableId != null) {
            // Index 14 is the last column, and bind indices must follow the CREATE TABLE column
            // order.
            stmt.bindLong(14, outletListTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Outlet entity) {
        // Binds the same values as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement, so a column change must be made in both overloads.
        stmt.clearBindings();
 
        Long outletId = entity.getOutletId();
        if (outletId != null) {
            stmt.bindLong(1, outletId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(3, deleted ? 1L: 0L);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Integer locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(6, locationId);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(7, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(8, address2);
        }
 
        String address3 = entity.getAddress3();
        if (address3 != null) {
            stmt.bindString(9, address3);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(10, town);
        }
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(11, postcode);
        }
 
        String activityCode = entity.getActivityCode();
        if (activityCode != null) {
            stmt.bindString(12, activityCode);
        }
 
        Boolean external = entity.getExternal();
        if (external != null) {
            stmt.bindLong(13, external ? 1L: 0L);
        }
 
        Long outletListTableId = entity.getOutletListTableId();
        if (outletListTableId != null) {
            stmt.bindLong(14, outletListTableId);
        }
    }

    @Override
    protected final void attachEntity(Outlet entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, it gets this DAO's session so that it can run
        // its own database operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Outlet readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway into a wider cursor. Each column is
        // NULL-checked, so SQL NULL becomes Java null rather than 0 or false.
        Outlet entity = new Outlet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // outletId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // deleted
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // locationId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // town
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // postcode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // activityCode
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // external
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // outletListTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Outlet entity, int offset) {
        // Refills an existing instance using the same column layout as the constructing overload,
        // overwriting every field including the key.
        entity.setOutletId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeleted(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocationId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAddress1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTown(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPostcode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setActivityCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExternal(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setOutletListTableId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Outlet entity, long rowId) {
        // Copies SQLite's new row id into the entity: if the insert got row 42, getOutletId() then
        // returns 42.
        entity.setOutletId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Outlet entity) {
        // A null entity gives a null key instead of a dereference.
        if(entity != null) {
            return entity.getOutletId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Outlet entity) {
        // Only a null outletId counts as having no key.
        return entity.getOutletId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here, since Outlet has a setter for every column and the in-place readEntity
        // relies on them.
        return true;
    }
    
    /** Internal query to resolve the "outlets" to-many relationship of Outlets. */
    public List<Outlet> _queryOutlets_Outlets(Long outletListTableId) {
        // Building inside the lock means concurrent first calls create only one query.
        synchronized (this) {
            if (outlets_OutletsQuery == null) {
                QueryBuilder<Outlet> queryBuilder = queryBuilder();
                // The null is only a placeholder, replaced on each call through setParameter(0,
                // ...).
                queryBuilder.where(Properties.OutletListTableId.eq(null));
                outlets_OutletsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not race with other threads using the shared query.
        Query<Outlet> query = outlets_OutletsQuery.forCurrentThread();
        query.setParameter(0, outletListTableId);
        // A null outletListTableId gives an empty list, because in SQL "= NULL" matches no row.
        // Outlets.getOutlets caches whatever list this returns.
        return query.list();
    }

}
