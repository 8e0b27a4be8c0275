/*
 * Stores WeighsoftDeviceInit entities in the WEIGHSOFT_DEVICE_INIT table: an integer key plus four
 * text columns for device identifier, SIM number, software version and application type. The
 * Properties ordinals, the createTable column order, the bind indices (ordinal + 1) and the cursor
 * offsets (offset + ordinal) all follow the same 0 to 4 order. A new field must therefore take the
 * same position in every one of them. Inserts go through bindValues, and the base class then
 * writes the row id back through updateKeyAfterInsert. attachEntity gives each entity its session
 * for delete, update and refresh.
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
 * DAO for table "WEIGHSOFT_DEVICE_INIT".
*/
public class WeighsoftDeviceInitDao extends AbstractDao<WeighsoftDeviceInit, Long> {

    public static final String TABLENAME = "WEIGHSOFT_DEVICE_INIT";

    /**
     * Properties of entity WeighsoftDeviceInit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column names here must match the literals in createTable exactly, because queries
         * built from these properties use them. SIMNO and SWVERSION have no underscore, while
         * DEVICE_IDENTIFIER does.
         */
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property SIMNo = new Property(2, String.class, "SIMNo", false, "SIMNO");
        public final static Property SWVersion = new Property(3, String.class, "SWVersion", false, "SWVERSION");
        public final static Property ApplicationType = new Property(4, String.class, "applicationType", false, "APPLICATION_TYPE");
    }

    private DaoSession daoSession;


    /**
     * With only a config the session field stays null, so attachEntity passes null on and the
     * entity's delete, update and refresh throw DaoException.
     */
    public WeighsoftDeviceInitDao(DaoConfig config) {
        super(config);
    }
    
    public WeighsoftDeviceInitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHSOFT_DEVICE_INIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"SIMNO\" TEXT," + // 2: SIMNo
                "\"SWVERSION\" TEXT," + // 3: SWVersion
                "\"APPLICATION_TYPE\" TEXT);"); // 4: applicationType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHSOFT_DEVICE_INIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeighsoftDeviceInit entity) {
        // Clearing first stops values from an earlier entity carrying over. Any field that is null
        // below stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        // SIMNo has ordinal 2, so it binds at index 3. For example, an entity with only an id and
        // a SIM number leaves indices 2, 4 and 5 unbound, giving NULL in those columns.
        String SIMNo = entity.getSIMNo();
        if (SIMNo != null) {
            stmt.bindString(3, SIMNo);
        }
 
        String SWVersion = entity.getSWVersion();
        if (SWVersion != null) {
            stmt.bindString(4, SWVersion);
        }
 
        String applicationType = entity.getApplicationType();
        if (applicationType != null) {
            stmt.bindString(5, applicationType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeighsoftDeviceInit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        String SIMNo = entity.getSIMNo();
        if (SIMNo != null) {
            stmt.bindString(3, SIMNo);
        }
 
        String SWVersion = entity.getSWVersion();
        if (SWVersion != null) {
            stmt.bindString(4, SWVersion);
        }
 
        String applicationType = entity.getApplicationType();
        if (applicationType != null) {
            stmt.bindString(5, applicationType);
        }
    }

    @Override
    protected final void attachEntity(WeighsoftDeviceInit entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeighsoftDeviceInit readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal. With offset 2, id comes from column 2 and
        // applicationType from column 6. NULL columns become null fields rather than empty strings
        // or zero.
        WeighsoftDeviceInit entity = new WeighsoftDeviceInit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SIMNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SWVersion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // applicationType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeighsoftDeviceInit entity, int offset) {
        // Overwrites every field of an existing instance, including the id, so NULLs in the row
        // clear any values it held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSIMNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSWVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApplicationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeighsoftDeviceInit entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a later update or delete through
        // that entity targets the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeighsoftDeviceInit entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeighsoftDeviceInit entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
