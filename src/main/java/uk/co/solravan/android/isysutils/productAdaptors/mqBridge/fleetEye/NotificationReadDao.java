/*
 * Maps NotificationRead entities to and from the NOTIFICATION_READ SQLite table for greenDAO.
 * createTable and dropTable manage the schema, the two bindValues overloads copy entity fields
 * into insert and update statements, and readKey and the readEntity methods rebuild values from a
 * cursor row. Column positions are shared by the Properties ordinals, the CREATE TABLE order, the
 * 1-based bind indices and the 0-based cursor offsets, so adding or reordering a field means
 * changing all four together. Entities passing through a session-backed instance are attached to
 * that session, which their own delete, update and refresh calls need.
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
 * DAO for table "NOTIFICATION_READ".
*/
public class NotificationReadDao extends AbstractDao<NotificationRead, Long> {

    public static final String TABLENAME = "NOTIFICATION_READ";

    /**
     * Properties of entity NotificationRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset 0 and bind index 1; the true flag marks it as the primary key
         * held in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property MessageRecipientId = new Property(2, Long.class, "messageRecipientId", false, "MESSAGE_RECIPIENT_ID");
        /**
         * The column is INTEGER and holds epoch milliseconds, as written by bindValues and read
         * back by readEntity.
         */
        public final static Property ReadTimestamp = new Property(3, java.util.Date.class, "readTimestamp", false, "READ_TIMESTAMP");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands entities a
     * null session, and their own delete, update and refresh calls throw DaoException.
     */
    private DaoSession daoSession;


    public NotificationReadDao(DaoConfig config) {
        super(config);
    }
    
    public NotificationReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that
        // leaves the id unbound gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_READ\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"MESSAGE_RECIPIENT_ID\" INTEGER," + // 2: messageRecipientId
                "\"READ_TIMESTAMP\" INTEGER);"); // 3: readTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationRead entity) {
        // The compiled statement is reused between entities; without clearBindings, a field that
        // is null here would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long messageRecipientId = entity.getMessageRecipientId();
        if (messageRecipientId != null) {
            stmt.bindLong(3, messageRecipientId);
        }
 
        java.util.Date readTimestamp = entity.getReadTimestamp();
        if (readTimestamp != null) {
            // getTime gives milliseconds since the epoch, so a Date one second after the epoch is
            // stored as 1000.
            stmt.bindLong(4, readTimestamp.getTime());
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, so the same row is written
     * whichever statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationRead entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        Long messageRecipientId = entity.getMessageRecipientId();
        if (messageRecipientId != null) {
            stmt.bindLong(3, messageRecipientId);
        }
 
        java.util.Date readTimestamp = entity.getReadTimestamp();
        if (readTimestamp != null) {
            stmt.bindLong(4, readTimestamp.getTime());
        }
    }

    @Override
    protected final void attachEntity(NotificationRead entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity, which looks up its own DAO from it for the
        // active delete, update and refresh methods.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the same reader works on rows
        // that carry other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NotificationRead readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field; a non-null timestamp is rebuilt from its stored
        // milliseconds.
        NotificationRead entity = new NotificationRead( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // messageRecipientId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // readTimestamp
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, setting to null any field whose column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, NotificationRead entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessageRecipientId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReadTimestamp(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NotificationRead entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so it has a key for later update,
        // delete and refresh.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NotificationRead entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationRead entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates to stored rows of this entity.
        return true;
    }
    
}
