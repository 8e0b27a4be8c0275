/*
 * Maps DriverNotifyBase objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The bindValues pair copies fields into
 * statements by 1-based parameter index, and readKey/readEntity copy cursor columns back by
 * 0-based offset. Column order in CREATE TABLE, the Properties ordinals, the bind indices and the
 * cursor offsets must all agree. attachEntity hands the session from the two-argument constructor
 * to each entity.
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
 * DAO for table "DRIVER_NOTIFY_BASE".
*/
public class DriverNotifyBaseDao extends AbstractDao<DriverNotifyBase, Long> {

    public static final String TABLENAME = "DRIVER_NOTIFY_BASE";

    /**
     * Properties of entity DriverNotifyBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key, stored in _id; each ordinal equals its
         * column position in createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property OutboundNotificationId = new Property(2, Long.class, "outboundNotificationId", false, "OUTBOUND_NOTIFICATION_ID");
    }

    /**
     * Stays null with the one-argument constructor, in which case attachEntity gives entities a
     * null session.
     */
    private DaoSession daoSession;


    public DriverNotifyBaseDao(DaoConfig config) {
        super(config);
    }
    
    public DriverNotifyBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so running it on an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a NULL id on insert
        // makes SQLite choose the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_NOTIFY_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"OUTBOUND_NOTIFICATION_ID\" INTEGER);"); // 2: outboundNotificationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_NOTIFY_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DriverNotifyBase entity) {
        // The statement is reused across entities; clearing first makes each field skipped below
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are one above the Properties ordinals: id 1, deviceId 2,
            // outboundNotificationId 3.
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long outboundNotificationId = entity.getOutboundNotificationId();
        if (outboundNotificationId != null) {
            stmt.bindLong(3, outboundNotificationId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DriverNotifyBase entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement, so
        // both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long outboundNotificationId = entity.getOutboundNotificationId();
        if (outboundNotificationId != null) {
            stmt.bindLong(3, outboundNotificationId);
        }
    }

    @Override
    protected final void attachEntity(DriverNotifyBase entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DriverNotifyBase readEntity(Cursor cursor, int offset) {
        // With offset 2 the columns read are 2 (id), 3 (deviceId) and 4 (outboundNotificationId);
        // each NULL becomes a null field.
        DriverNotifyBase entity = new DriverNotifyBase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // outboundNotificationId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DriverNotifyBase entity, int offset) {
        // Overwrites every field of an existing instance, so a NULL column clears the old value
        // rather than leaving it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOutboundNotificationId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DriverNotifyBase entity, long rowId) {
        // Copies the SQLite-assigned rowid into the entity, e.g. a first insert into an empty
        // table with a null id gives it id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DriverNotifyBase entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriverNotifyBase entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
