/*
 * Maps VehicleCheckListItemInstance objects to rows of a twelve-column SQLite table and back, as a
 * greenDAO AbstractDao keyed by a Long. Property ordinals set the layout that every method depends
 * on. Ordinal k is statement parameter k+1 in bindValues and cursor column offset+k in the read
 * methods. A column that is added or moved must therefore change the Properties entry,
 * createTable, both bindValues overloads and both readEntity methods together. Entities attached
 * by the base class receive the session given at construction, and
 * _queryVehicleCheckCompleted_Items looks up rows by one parent id.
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
 * DAO for table "VEHICLE_CHECK_LIST_ITEM_INSTANCE".
*/
public class VehicleCheckListItemInstanceDao extends AbstractDao<VehicleCheckListItemInstance, Long> {

    /**
     * Must match the name quoted in createTable and dropTable, which spell the table name out
     * rather than reading this constant.
     */
    public static final String TABLENAME = "VEHICLE_CHECK_LIST_ITEM_INSTANCE";

    /**
     * Properties of entity VehicleCheckListItemInstance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is the key, on column _id, which createTable declares INTEGER PRIMARY KEY, so
         * SQLite uses it as the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Order = new Property(1, Integer.class, "order", false, "ORDER");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        /**
         * Boolean properties are held in INTEGER columns as 1 or 0; bindValues writes them and
         * readEntity turns them back into booleans.
         */
        public final static Property IsCriticalCheck = new Property(3, Boolean.class, "isCriticalCheck", false, "IS_CRITICAL_CHECK");
        public final static Property VehicleCheckListId = new Property(4, Long.class, "vehicleCheckListId", false, "VEHICLE_CHECK_LIST_ID");
        public final static Property VehicleCheckId = new Property(5, Integer.class, "vehicleCheckId", false, "VEHICLE_CHECK_ID");
        public final static Property VehicleCheckListItemId = new Property(6, Long.class, "vehicleCheckListItemId", false, "VEHICLE_CHECK_LIST_ITEM_ID");
        public final static Property VehicleCheckCompletedTableId = new Property(7, Long.class, "vehicleCheckCompletedTableId", false, "VEHICLE_CHECK_COMPLETED_TABLE_ID");
        public final static Property Pass = new Property(8, Boolean.class, "pass", false, "PASS");
        public final static Property Notes = new Property(9, String.class, "notes", false, "NOTES");
        /**
         * The two byte[] properties map to BLOB columns and are bound and read whole; no size
         * limit is applied here.
         */
        public final static Property Photo = new Property(10, byte[].class, "photo", false, "PHOTO");
        public final static Property DeprecatedPhotoThumbnail = new Property(11, byte[].class, "deprecatedPhotoThumbnail", false, "DEPRECATED_PHOTO_THUMBNAIL");
    }

    /**
     * Null when the single-argument constructor is used; attachEntity still passes it to every
     * entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryVehicleCheckCompleted_Items while holding the DAO's
     * monitor, then reused for all later calls.
     */
    private Query<VehicleCheckListItemInstance> vehicleCheckCompleted_ItemsQuery;

    public VehicleCheckListItemInstanceDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleCheckListItemInstanceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string yields a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so that ORDER, an SQL keyword, is accepted as a column
        // name. Every column other than _id is nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_CHECK_LIST_ITEM_INSTANCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER\" INTEGER," + // 1: order
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"IS_CRITICAL_CHECK\" INTEGER," + // 3: isCriticalCheck
                "\"VEHICLE_CHECK_LIST_ID\" INTEGER," + // 4: vehicleCheckListId
                "\"VEHICLE_CHECK_ID\" INTEGER," + // 5: vehicleCheckId
                "\"VEHICLE_CHECK_LIST_ITEM_ID\" INTEGER," + // 6: vehicleCheckListItemId
                "\"VEHICLE_CHECK_COMPLETED_TABLE_ID\" INTEGER," + // 7: vehicleCheckCompletedTableId
                "\"PASS\" INTEGER," + // 8: pass
                "\"NOTES\" TEXT," + // 9: notes
                "\"PHOTO\" BLOB," + // 10: photo
                "\"DEPRECATED_PHOTO_THUMBNAIL\" BLOB);"); // 11: deprecatedPhotoThumbnail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_CHECK_LIST_ITEM_INSTANCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleCheckListItemInstance entity) {
        // Every parameter is reset to NULL first. A field that is null on this entity is then
        // stored as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Parameter indices are 1-based, so property ordinal k binds at k+1. A null id leaves the
        // key unbound, and SQLite assigns a rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(2, order);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        Boolean isCriticalCheck = entity.getIsCriticalCheck();
        if (isCriticalCheck != null) {
            // true is stored as 1 and false as 0, while a null Boolean stays NULL, so the column
            // holds three distinct states.
            stmt.bindLong(4, isCriticalCheck ? 1L: 0L);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(5, vehicleCheckListId);
        }
 
        Integer vehicleCheckId = entity.getVehicleCheckId();
        if (vehicleCheckId != null) {
            stmt.bindLong(6, vehicleCheckId);
        }
 
        Long vehicleCheckListItemId = entity.getVehicleCheckListItemId();
        if (vehicleCheckListItemId != null) {
            stmt.bindLong(7, vehicleCheckListItemId);
        }
 
        Long vehicleCheckCompletedTableId = entity.getVehicleCheckCompletedTableId();
        if (vehicleCheckCompletedTableId != null) {
            stmt.bindLong(8, vehicleCheckCompletedTableId);
        }
 
        Boolean pass = entity.getPass();
        if (pass != null) {
            stmt.bindLong(9, pass ? 1L: 0L);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(10, notes);
        }
 
        byte[] photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindBlob(11, photo);
        }
 
        byte[] deprecatedPhotoThumbnail = entity.getDeprecatedPhotoThumbnail();
        if (deprecatedPhotoThumbnail != null) {
            stmt.bindBlob(12, deprecatedPhotoThumbnail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleCheckListItemInstance entity) {
        // Makes the same bindings as the DatabaseStatement overload, but against Android's
        // SQLiteStatement directly. The two must stay identical in order and index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(2, order);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        Boolean isCriticalCheck = entity.getIsCriticalCheck();
        if (isCriticalCheck != null) {
            stmt.bindLong(4, isCriticalCheck ? 1L: 0L);
        }
 
        Long vehicleCheckListId = entity.getVehicleCheckListId();
        if (vehicleCheckListId != null) {
            stmt.bindLong(5, vehicleCheckListId);
        }
 
        Integer vehicleCheckId = entity.getVehicleCheckId();
        if (vehicleCheckId != null) {
            stmt.bindLong(6, vehicleCheckId);
        }
 
        Long vehicleCheckListItemId = entity.getVehicleCheckListItemId();
        if (vehicleCheckListItemId != null) {
            stmt.bindLong(7, vehicleCheckListItemId);
        }
 
        Long vehicleCheckCompletedTableId = entity.getVehicleCheckCompletedTableId();
        if (vehicleCheckCompletedTableId != null) {
            stmt.bindLong(8, vehicleCheckCompletedTableId);
        }
 
        Boolean pass = entity.getPass();
        if (pass != null) {
            stmt.bindLong(9, pass ? 1L: 0L);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(10, notes);
        }
 
        byte[] photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindBlob(11, photo);
        }
 
        byte[] deprecatedPhotoThumbnail = entity.getDeprecatedPhotoThumbnail();
        if (deprecatedPhotoThumbnail != null) {
            stmt.bindBlob(12, deprecatedPhotoThumbnail);
        }
    }

    @Override
    protected final void attachEntity(VehicleCheckListItemInstance entity) {
        super.attachEntity(entity);
        // After the base-class attachment, gives the entity the DAO's session; when the DAO was
        // built without a session, the entity receives null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VehicleCheckListItemInstance readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so table column k is read at
        // offset + k. For example, with offset 3 the notes column is read at index 12. Each column
        // is checked for NULL first, so absent values come back as null rather than 0 or false.
        // Booleans read as true for any nonzero stored value.
        VehicleCheckListItemInstance entity = new VehicleCheckListItemInstance( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isCriticalCheck
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vehicleCheckListId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // vehicleCheckId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // vehicleCheckListItemId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // vehicleCheckCompletedTableId
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // pass
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // notes
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // photo
            cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11) // deprecatedPhotoThumbnail
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VehicleCheckListItemInstance entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, setting a field to null
        // where its column is NULL. It uses the same offset rule as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort(..) != 0 turns a stored 1 into true and a stored 0 into false.
        entity.setIsCriticalCheck(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setVehicleCheckListId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setVehicleCheckId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setVehicleCheckListItemId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVehicleCheckCompletedTableId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPass(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setNotes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setDeprecatedPhotoThumbnail(cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VehicleCheckListItemInstance entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id SQLite returns for the insert is the key
        // itself, so it is copied back. If an entity is inserted with a null id and SQLite numbers
        // the row 7, the entity ends up with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VehicleCheckListItemInstance entity) {
        // Accepts a null entity and returns null, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleCheckListItemInstance entity) {
        // An entity whose id is null counts as having no key: it has not been given one by insert
        // or by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this entity.
        return true;
    }
    
    /** Internal query to resolve the "items" to-many relationship of VehicleCheckCompleted. */
    public List<VehicleCheckListItemInstance> _queryVehicleCheckCompleted_Items(Long vehicleCheckCompletedTableId) {
        // The lock covers only the lazy build, so concurrent first calls create the query at most
        // once.
        synchronized (this) {
            if (vehicleCheckCompleted_ItemsQuery == null) {
                QueryBuilder<VehicleCheckListItemInstance> queryBuilder = queryBuilder();
                // Builds a single equality condition on VEHICLE_CHECK_COMPLETED_TABLE_ID. The
                // value it compares against is set on each call below as parameter 0.
                queryBuilder.where(Properties.VehicleCheckCompletedTableId.eq(null));
                vehicleCheckCompleted_ItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb the same query running on another thread.
        Query<VehicleCheckListItemInstance> query = vehicleCheckCompleted_ItemsQuery.forCurrentThread();
        query.setParameter(0, vehicleCheckCompletedTableId);
        // Runs the query and returns every row whose VEHICLE_CHECK_COMPLETED_TABLE_ID equals the
        // argument; no ordering is imposed here.
        return query.list();
    }

}
