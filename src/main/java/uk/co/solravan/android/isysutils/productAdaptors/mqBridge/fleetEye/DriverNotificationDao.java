/*
 * Maps DriverNotification objects to and from rows of the DRIVER_NOTIFICATION SQLite table through
 * greenDAO's AbstractDao. The column order fixes every index here: each Properties ordinal, its
 * column in createTable, its cursor offset in readEntity, and its bind slot in bindValues (ordinal
 * + 1) must all stay in step. On insert the generated row id is written back into the entity, and
 * attachEntity hands the DaoSession to every entity the DAO manages.
 * _queryNotificationsReceived_Messages loads the rows linked to a NotificationsReceived table id
 * through one lazily built query shared by all threads.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DriverNotificationDao extends AbstractDao<DriverNotification, Long> {

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null to
     * each attached entity.
     */
    private DaoSession daoSession;

    public static final String TABLENAME = "DRIVER_NOTIFICATION";

    /**
     * Properties of entity DriverNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position, used as the cursor offset in
         * readEntity; bind slots are one higher because SQLite parameters count from 1. Only Id is
         * flagged as primary key, mapped onto the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageRecipientId = new Property(1, Long.class, "messageRecipientId", false, "MESSAGE_RECIPIENT_ID");
        public final static Property NotificationsReceivedTableId = new Property(2, Long.class, "notificationsReceivedTableId", false, "NOTIFICATIONS_RECEIVED_TABLE_ID");
        public final static Property MessageId = new Property(3, Long.class, "messageId", false, "MESSAGE_ID");
        public final static Property OriginalId = new Property(4, Long.class, "originalId", false, "ORIGINAL_ID");
        public final static Property From = new Property(5, String.class, "from", false, "FROM");
        public final static Property To = new Property(6, String.class, "to", false, "TO");
        public final static Property FromVehicleId = new Property(7, Long.class, "fromVehicleId", false, "FROM_VEHICLE_ID");
        public final static Property ToVehicleId = new Property(8, Long.class, "toVehicleId", false, "TO_VEHICLE_ID");
        /**
         * Inbound, Priority, ReplyRequired and Outbound use primitive types and NOT NULL columns,
         * so they are bound and read without null checks.
         */
        public final static Property Inbound = new Property(9, boolean.class, "inbound", false, "INBOUND");
        public final static Property Priority = new Property(10, int.class, "priority", false, "PRIORITY");
        public final static Property ReplyRequired = new Property(11, boolean.class, "replyRequired", false, "REPLY_REQUIRED");
        public final static Property Outbound = new Property(12, boolean.class, "outbound", false, "OUTBOUND");
        /**
         * Both Date columns are stored as INTEGER epoch milliseconds via Date.getTime and rebuilt
         * with new Date(long).
         */
        public final static Property ReadTimestamp = new Property(13, Date.class, "readTimestamp", false, "READ_TIMESTAMP");
        public final static Property Created = new Property(14, Date.class, "created", false, "CREATED");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
    }

    /**
     * Built on the first relation lookup and then reused; the placeholder parameter is replaced on
     * each call.
     */
    private Query<DriverNotification> notificationsReceived_MessagesQuery;

    public DriverNotificationDao(DaoConfig config) {
        super(config);
    }
    
    public DriverNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields CREATE TABLE IF NOT EXISTS "DRIVER_NOTIFICATION"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MESSAGE_ID is UNIQUE, so inserting a second row with the same non-null messageId fails
        // with a constraint error; column names are quoted because FROM and TO are SQL keywords.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_NOTIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_RECIPIENT_ID\" INTEGER," + // 1: messageRecipientId
                "\"NOTIFICATIONS_RECEIVED_TABLE_ID\" INTEGER," + // 2: notificationsReceivedTableId
                "\"MESSAGE_ID\" INTEGER UNIQUE ," + // 3: messageId
                "\"ORIGINAL_ID\" INTEGER," + // 4: originalId
                "\"FROM\" TEXT," + // 5: from
                "\"TO\" TEXT," + // 6: to
                "\"FROM_VEHICLE_ID\" INTEGER," + // 7: fromVehicleId
                "\"TO_VEHICLE_ID\" INTEGER," + // 8: toVehicleId
                "\"INBOUND\" INTEGER NOT NULL ," + // 9: inbound
                "\"PRIORITY\" INTEGER NOT NULL ," + // 10: priority
                "\"REPLY_REQUIRED\" INTEGER NOT NULL ," + // 11: replyRequired
                "\"OUTBOUND\" INTEGER NOT NULL ," + // 12: outbound
                "\"READ_TIMESTAMP\" INTEGER," + // 13: readTimestamp
                "\"CREATED\" INTEGER," + // 14: created
                "\"CONTENT\" TEXT);"); // 15: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DriverNotification entity) {
        // The statement is reused between entities and null fields skip binding; clearing first
        // leaves those slots NULL instead of holding the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null the _id slot stays NULL, so AUTOINCREMENT assigns a fresh key on
            // insert.
            stmt.bindLong(1, id);
        }
 
        Long messageRecipientId = entity.getMessageRecipientId();
        if (messageRecipientId != null) {
            stmt.bindLong(2, messageRecipientId);
        }
 
        Long notificationsReceivedTableId = entity.getNotificationsReceivedTableId();
        if (notificationsReceivedTableId != null) {
            stmt.bindLong(3, notificationsReceivedTableId);
        }
 
        Long messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindLong(4, messageId);
        }
 
        Long originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindLong(5, originalId);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(7, to);
        }
 
        Long fromVehicleId = entity.getFromVehicleId();
        if (fromVehicleId != null) {
            stmt.bindLong(8, fromVehicleId);
        }
 
        Long toVehicleId = entity.getToVehicleId();
        if (toVehicleId != null) {
            stmt.bindLong(9, toVehicleId);
        }
 
        // Booleans become 1 or 0; priority is bound as its int value widened to long.
        stmt.bindLong(10, entity.getInbound() ? 1L: 0L);
        stmt.bindLong(11, entity.getPriority());
        stmt.bindLong(12, entity.getReplyRequired() ? 1L: 0L);
        stmt.bindLong(13, entity.getOutbound() ? 1L: 0L);
 
        Date readTimestamp = entity.getReadTimestamp();
        if (readTimestamp != null) {
            // A Date of 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(14, readTimestamp.getTime());
        }
 
        Date created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(15, created.getTime());
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DriverNotification entity) {
        // Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement; any
        // column change must be applied to both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long messageRecipientId = entity.getMessageRecipientId();
        if (messageRecipientId != null) {
            stmt.bindLong(2, messageRecipientId);
        }
 
        Long notificationsReceivedTableId = entity.getNotificationsReceivedTableId();
        if (notificationsReceivedTableId != null) {
            stmt.bindLong(3, notificationsReceivedTableId);
        }
 
        Long messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindLong(4, messageId);
        }
 
        Long originalId = entity.getOriginalId();
        if (originalId != null) {
            stmt.bindLong(5, originalId);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(7, to);
        }
 
        Long fromVehicleId = entity.getFromVehicleId();
        if (fromVehicleId != null) {
            stmt.bindLong(8, fromVehicleId);
        }
 
        Long toVehicleId = entity.getToVehicleId();
        if (toVehicleId != null) {
            stmt.bindLong(9, toVehicleId);
        }
 
        stmt.bindLong(10, entity.getInbound() ? 1L: 0L);
        stmt.bindLong(11, entity.getPriority());
        stmt.bindLong(12, entity.getReplyRequired() ? 1L: 0L);
        stmt.bindLong(13, entity.getOutbound() ? 1L: 0L);
 
        Date readTimestamp = entity.getReadTimestamp();
        if (readTimestamp != null) {
            stmt.bindLong(14, readTimestamp.getTime());
        }
 
        Date created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(15, created.getTime());
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
    }

    @Override
    protected final void attachEntity(DriverNotification entity) {
        // The base class must register the entity first; the session is then handed over so the
        // entity can resolve its relations and run delete, update and refresh through its own DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, as for a row read without its key column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DriverNotification readEntity(Cursor cursor, int offset) {
        // offset shifts every column index, so the row may begin mid-cursor; with offset 0 column
        // i is read at index i. Constructor arguments are positional and must follow column order
        // exactly.
        DriverNotification entity = new DriverNotification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // messageRecipientId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // notificationsReceivedTableId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // messageId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // originalId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // from
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // to
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // fromVehicleId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // toVehicleId
            cursor.getShort(offset + 9) != 0, // inbound
            cursor.getInt(offset + 10), // priority
            cursor.getShort(offset + 11) != 0, // replyRequired
            cursor.getShort(offset + 12) != 0, // outbound
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // readTimestamp
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // created
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DriverNotification entity, int offset) {
        // Refresh form: overwrites every field of an existing instance in place, setting to null
        // each nullable field whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageRecipientId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNotificationsReceivedTableId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMessageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOriginalId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFrom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromVehicleId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setToVehicleId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setInbound(cursor.getShort(offset + 9) != 0);
        entity.setPriority(cursor.getInt(offset + 10));
        entity.setReplyRequired(cursor.getShort(offset + 11) != 0);
        entity.setOutbound(cursor.getShort(offset + 12) != 0);
        entity.setReadTimestamp(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setCreated(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DriverNotification entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's rowid is the same value, so it becomes
        // the entity id and the cache key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DriverNotification entity) {
        // Tolerates a null entity by returning null, unlike hasKey, which needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriverNotification entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "messages" to-many relationship of NotificationsReceived. */
    public List<DriverNotification> _queryNotificationsReceived_Messages(Long notificationsReceivedTableId) {
        // Locks on the DAO so concurrent first calls build only one query; later calls find it
        // non-null and skip building.
        synchronized (this) {
            if (notificationsReceived_MessagesQuery == null) {
                QueryBuilder<DriverNotification> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real id is supplied by setParameter
                // below.
                queryBuilder.where(Properties.NotificationsReceivedTableId.eq(null));
                notificationsReceived_MessagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so one thread's parameter
        // cannot leak into another thread's lookup.
        Query<DriverNotification> query = notificationsReceived_MessagesQuery.forCurrentThread();
        query.setParameter(0, notificationsReceivedTableId);
        // Each call runs a fresh database query; it returns every row whose
        // NOTIFICATIONS_RECEIVED_TABLE_ID equals the given value.
        return query.list();
    }

}
