/*
 * Stores Setting entities in the SETTING table for greenDAO's AbstractDao, and lists the Setting
 * rows that belong to one Settings row through SETTINGS_TABLE_ID. Column, bind and cursor
 * positions follow the Properties ordinals: ordinal n is column n, bind n+1 and cursor offset+n.
 * attachEntity gives each entity the session, so its own delete, update and refresh calls reach
 * this DAO.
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
 * DAO for table "SETTING".
*/
public class SettingDao extends AbstractDao<Setting, Long> {

    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        /**
         * A nullable Boolean in an INTEGER column, stored as 1, 0 or NULL.
         */
        public final static Property Deleted = new Property(3, Boolean.class, "deleted", false, "DELETED");
        /**
         * Points at the owning Settings row, and _querySettings_SettingList filters on this
         * column.
         */
        public final static Property SettingsTableId = new Property(4, Long.class, "settingsTableId", false, "SETTINGS_TABLE_ID");
    }

    /**
     * Null when this DAO was built with the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _querySettings_SettingList and reused afterwards; it is assigned
     * only while holding the lock on this DAO.
     */
    private Query<Setting> settings_SettingListQuery;

    public SettingDao(DaoConfig config) {
        super(config);
    }
    
    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"DELETED\" INTEGER," + // 3: deleted
                "\"SETTINGS_TABLE_ID\" INTEGER);"); // 4: settingsTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Setting entity) {
        // Resets every parameter to NULL so skipped null fields do not keep values from a previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // true binds 1, false binds 0, and null leaves the NULL set by clearBindings.
            stmt.bindLong(4, deleted ? 1L: 0L);
        }
 
        Long settingsTableId = entity.getSettingsTableId();
        if (settingsTableId != null) {
            stmt.bindLong(5, settingsTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Setting entity) {
        // Must keep the same five positions as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(4, deleted ? 1L: 0L);
        }
 
        Long settingsTableId = entity.getSettingsTableId();
        if (settingsTableId != null) {
            stmt.bindLong(5, settingsTableId);
        }
    }

    @Override
    protected final void attachEntity(Setting entity) {
        super.attachEntity(entity);
        // Setting.__setDaoSession looks up myDao from this session. With a null session myDao
        // stays null, and the entity's delete, update and refresh throw DaoException "Entity is
        // detached from DAO context".
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        // With offset 0, settingsTableId is read from column 4; with offset 5, from column 9.
        Setting entity = new Setting( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // deleted
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // settingsTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero short reads as true, so 1 gives true, 0 gives false and NULL gives null.
        entity.setDeleted(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setSettingsTableId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Setting entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, rowId is the new row's key and becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Setting entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Setting entity) {
        // The entity must be non-null; only checks that an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "settingList" to-many relationship of Settings. */
    public List<Setting> _querySettings_SettingList(Long settingsTableId) {
        // The lock stops two threads on their first call from each building and storing a separate
        // query.
        synchronized (this) {
            if (settings_SettingListQuery == null) {
                QueryBuilder<Setting> queryBuilder = queryBuilder();
                // eq(null) puts a parameter slot into the WHERE clause, and setParameter(0, ...)
                // below fills it on each call.
                queryBuilder.where(Properties.SettingsTableId.eq(null));
                settings_SettingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not change the value another thread is using.
        Query<Setting> query = settings_SettingListQuery.forCurrentThread();
        // For example, settingsTableId 3 selects every Setting whose SETTINGS_TABLE_ID is 3.
        query.setParameter(0, settingsTableId);
        // An id that no row carries yields an empty list.
        return query.list();
    }

}
