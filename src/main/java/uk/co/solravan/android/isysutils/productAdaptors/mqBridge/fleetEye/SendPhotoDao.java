/*
 * Stores SendPhoto entities in the SEND_PHOTO SQLite table for greenDAO's AbstractDao base class,
 * which calls these overrides during inserts, updates and loads. Each Properties ordinal n is also
 * the column's place in createTable, bind position n+1 in both bindValues overloads, and cursor
 * index offset+n in both readEntity methods, so a field that is added or moved must be changed in
 * all of them together. Writes go from entity through bindValues to a statement, and reads go from
 * cursor through readEntity to entity. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity.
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
 * DAO for table "SEND_PHOTO".
*/
public class SendPhotoDao extends AbstractDao<SendPhoto, Long> {

    /**
     * Must match the quoted literal in createTable and dropTable, because those methods build
     * their SQL from their own text rather than from this constant.
     */
    public static final String TABLENAME = "SEND_PHOTO";

    /**
     * Properties of entity SendPhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. Its column "_id" is INTEGER PRIMARY KEY, which
         * makes it the SQLite row id, so the id SQLite chooses on insert is the key that
         * updateKeyAfterInsert stores.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property LookupType = new Property(3, String.class, "lookupType", false, "LOOKUP_TYPE");
        public final static Property LookupId = new Property(4, Long.class, "lookupId", false, "LOOKUP_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        /**
         * A Date is kept in an INTEGER column as epoch milliseconds: bindValues writes getTime()
         * and the readers rebuild it with new Date(long).
         */
        public final static Property Created = new Property(7, java.util.Date.class, "created", false, "CREATED");
        public final static Property Photo = new Property(8, byte[].class, "photo", false, "PHOTO");
        public final static Property PhantomCacheURI = new Property(9, String.class, "phantomCacheURI", false, "PHANTOM_CACHE_URI");
        /**
         * A nullable Boolean kept as INTEGER, so all three states survive a round trip: true as 1,
         * false as 0 and null as NULL.
         */
        public final static Property DeletedOnHandheld = new Property(10, Boolean.class, "deletedOnHandheld", false, "DELETED_ON_HANDHELD");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * every entity it attaches.
     */
    private DaoSession daoSession;


    public SendPhotoDao(DaoConfig config) {
        super(config);
    }
    
    public SendPhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the words apart. With true the statement starts CREATE TABLE IF
        // NOT EXISTS "SEND_PHOTO" (, and with false it starts CREATE TABLE "SEND_PHOTO" ( and
        // SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"GUID\" TEXT," + // 2: guid
                "\"LOOKUP_TYPE\" TEXT," + // 3: lookupType
                "\"LOOKUP_ID\" INTEGER," + // 4: lookupId
                "\"NAME\" TEXT," + // 5: name
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"CREATED\" INTEGER," + // 7: created
                "\"PHOTO\" BLOB," + // 8: photo
                "\"PHANTOM_CACHE_URI\" TEXT," + // 9: phantomCacheURI
                "\"DELETED_ON_HANDHELD\" INTEGER);"); // 10: deletedOnHandheld
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite reports an error when the table is absent; with true,
        // dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendPhoto entity) {
        // Clearing resets every parameter to NULL, so each field skipped below for being null is
        // written as NULL instead of keeping a value bound for an earlier entity on the same
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, so ordinal 0 binds at 1 and ordinal 10 at 11. A null id
            // stays NULL, which lets SQLite assign the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String lookupType = entity.getLookupType();
        if (lookupType != null) {
            stmt.bindString(4, lookupType);
        }
 
        Long lookupId = entity.getLookupId();
        if (lookupId != null) {
            stmt.bindLong(5, lookupId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        java.util.Date created = entity.getCreated();
        if (created != null) {
            // A Date 1000 ms after the epoch binds as 1000.
            stmt.bindLong(8, created.getTime());
        }
 
        byte[] photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindBlob(9, photo);
        }
 
        String phantomCacheURI = entity.getPhantomCacheURI();
        if (phantomCacheURI != null) {
            stmt.bindString(10, phantomCacheURI);
        }
 
        Boolean deletedOnHandheld = entity.getDeletedOnHandheld();
        if (deletedOnHandheld != null) {
            // true binds 1 and false binds 0; both readers turn any nonzero stored value back into
            // true.
            stmt.bindLong(11, deletedOnHandheld ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendPhoto entity) {
        // Follows the same steps as the DatabaseStatement overload. The two must bind identical
        // positions, or rows written through one path would not line up with what the readers
        // expect.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String lookupType = entity.getLookupType();
        if (lookupType != null) {
            stmt.bindString(4, lookupType);
        }
 
        Long lookupId = entity.getLookupId();
        if (lookupId != null) {
            stmt.bindLong(5, lookupId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        java.util.Date created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(8, created.getTime());
        }
 
        byte[] photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindBlob(9, photo);
        }
 
        String phantomCacheURI = entity.getPhantomCacheURI();
        if (phantomCacheURI != null) {
            stmt.bindString(10, phantomCacheURI);
        }
 
        Boolean deletedOnHandheld = entity.getDeletedOnHandheld();
        if (deletedOnHandheld != null) {
            stmt.bindLong(11, deletedOnHandheld ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(SendPhoto entity) {
        super.attachEntity(entity);
        // The base attach runs first, then the entity receives this DAO's session; that session is
        // null if the one-argument constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column; the isNull check turns a NULL column into a null
        // key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SendPhoto readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals, each read at offset plus its ordinal. offset is where
        // this entity's columns start in the row, so with offset 0 name is read from column 5 and
        // with offset 3 from column 8.
        SendPhoto entity = new SendPhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lookupType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // lookupId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // created
            cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8), // photo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phantomCacheURI
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // deletedOnHandheld
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendPhoto entity, int offset) {
        // Fills an existing instance instead of creating one. Every field is overwritten, so a
        // NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLookupType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLookupId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setPhoto(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
        entity.setPhantomCacheURI(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeletedOnHandheld(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SendPhoto entity, long rowId) {
        // rowId is the id SQLite gave the new row, and _id is that row id. For example, an insert
        // with a null id that SQLite numbers 7 leaves the entity with id 7, and 7 is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendPhoto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendPhoto entity) {
        // The entity must be non-null here. The result only tells whether an id is set, not
        // whether a row with that id exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be updated by key.
        return true;
    }
    
}
