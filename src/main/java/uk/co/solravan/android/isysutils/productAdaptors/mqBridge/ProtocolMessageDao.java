/*
 * Maps ProtocolMessage objects to rows of the PROTOCOL_MESSAGE SQLite table for greenDAO. It
 * creates and drops the table, binds an entity's fields to insert and update statements, rebuilds
 * entities from cursor rows, and manages the Long id key. Column positions are shared by four
 * things: the Properties ordinals, the CREATE TABLE text, the bind indices (ordinal plus one) and
 * the cursor offsets, so all four must change together. Two lazily built queries list the messages
 * whose request or response table id matches a given value.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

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
 * DAO for table "PROTOCOL_MESSAGE".
*/
public class ProtocolMessageDao extends AbstractDao<ProtocolMessage, Long> {

    public static final String TABLENAME = "PROTOCOL_MESSAGE";

    /**
     * Properties of entity ProtocolMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and stored in "_id". Each Property's first
         * argument is its column position, which readEntity uses as the cursor offset and
         * bindValues uses, plus one, as the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginatorId = new Property(1, Long.class, "originatorId", false, "ORIGINATOR_ID");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Body = new Property(3, byte[].class, "body", false, "BODY");
        /**
         * This is a primitive boolean, so the column is NOT NULL and is always bound: 1 for true
         * and 0 for false.
         */
        public final static Property Direction = new Property(4, boolean.class, "direction", false, "DIRECTION");
        /**
         * These two properties hold the id of a request or response table row, and the two
         * relationship queries at the end filter on them.
         */
        public final static Property MqBridgeRequestTableId = new Property(5, Long.class, "mqBridgeRequestTableId", false, "MQ_BRIDGE_REQUEST_TABLE_ID");
        public final static Property MqBridgeResponseTableId = new Property(6, Long.class, "mqBridgeResponseTableId", false, "MQ_BRIDGE_RESPONSE_TABLE_ID");
    }

    /**
     * Each query is built on first use by its matching _query method and then reused; the build is
     * guarded by synchronizing on this DAO.
     */
    private Query<ProtocolMessage> mQBridgeRequest_MessagesQuery;
    private Query<ProtocolMessage> mQBridgeResponse_MessagesQuery;
    /**
     * Null when the one-argument constructor is used; attachEntity passes this value to every
     * entity the DAO attaches.
     */
    private DaoSession daoSession;


    public ProtocolMessageDao(DaoConfig config) {
        super(config);
    }
    
    public ProtocolMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating a table that already exists then fails with
        // an SQL error instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, which is why
        // updateKeyAfterInsert can copy the returned row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PROTOCOL_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORIGINATOR_ID\" INTEGER," + // 1: originatorId
                "\"LABEL\" TEXT," + // 2: label
                "\"BODY\" BLOB," + // 3: body
                "\"DIRECTION\" INTEGER NOT NULL ," + // 4: direction
                "\"MQ_BRIDGE_REQUEST_TABLE_ID\" INTEGER," + // 5: mqBridgeRequestTableId
                "\"MQ_BRIDGE_RESPONSE_TABLE_ID\" INTEGER);"); // 6: mqBridgeResponseTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROTOCOL_MESSAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProtocolMessage entity) {
        // The statement is reused, and null fields below are skipped rather than bound. Clearing
        // first makes those skipped parameters bind as NULL instead of keeping the previous
        // entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long originatorId = entity.getOriginatorId();
        if (originatorId != null) {
            stmt.bindLong(2, originatorId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        byte[] body = entity.getBody();
        if (body != null) {
            stmt.bindBlob(4, body);
        }
        // Example: direction true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getDirection() ? 1L: 0L);
 
        Long mqBridgeRequestTableId = entity.getMqBridgeRequestTableId();
        if (mqBridgeRequestTableId != null) {
            stmt.bindLong(6, mqBridgeRequestTableId);
        }
 
        Long mqBridgeResponseTableId = entity.getMqBridgeResponseTableId();
        if (mqBridgeResponseTableId != null) {
            stmt.bindLong(7, mqBridgeResponseTableId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProtocolMessage entity) {
        // Does the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Both overloads must stay identical in order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long originatorId = entity.getOriginatorId();
        if (originatorId != null) {
            stmt.bindLong(2, originatorId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        byte[] body = entity.getBody();
        if (body != null) {
            stmt.bindBlob(4, body);
        }
        stmt.bindLong(5, entity.getDirection() ? 1L: 0L);
 
        Long mqBridgeRequestTableId = entity.getMqBridgeRequestTableId();
        if (mqBridgeRequestTableId != null) {
            stmt.bindLong(6, mqBridgeRequestTableId);
        }
 
        Long mqBridgeResponseTableId = entity.getMqBridgeResponseTableId();
        if (mqBridgeResponseTableId != null) {
            stmt.bindLong(7, mqBridgeResponseTableId);
        }
    }

    @Override
    protected final void attachEntity(ProtocolMessage entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the row's offset; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProtocolMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns starting at offset. Nullable columns
        // go through isNull so that SQL NULL becomes Java null rather than 0. Direction is read as
        // a short, and any non-zero value means true.
        ProtocolMessage entity = new ProtocolMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // originatorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // body
            cursor.getShort(offset + 4) != 0, // direction
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // mqBridgeRequestTableId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // mqBridgeResponseTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProtocolMessage entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column mapping
        // and null rules as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginatorId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBody(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setDirection(cursor.getShort(offset + 4) != 0);
        entity.setMqBridgeRequestTableId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMqBridgeResponseTableId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProtocolMessage entity, long rowId) {
        // Copies the SQLite row id back into the entity. For example, an insert with a null id
        // that is stored as row 12 leaves the entity with id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProtocolMessage entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProtocolMessage entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "mqBridgeRequest_Messages" to-many relationship. */
    public List<ProtocolMessage> _queryMQBridgeRequest_Messages(Long mqBridgeRequestTableId) {
        // The shared template is created once under the lock. Its eq(null) is a placeholder for
        // parameter 0, which setParameter fills in on each call.
        synchronized (this) {
            if (mQBridgeRequest_MessagesQuery == null) {
                QueryBuilder<ProtocolMessage> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MqBridgeRequestTableId.eq(null));
                mQBridgeRequest_MessagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb callers on other threads that use the same template.
        Query<ProtocolMessage> query = mQBridgeRequest_MessagesQuery.forCurrentThread();
        query.setParameter(0, mqBridgeRequestTableId);
        // Lists every message whose request table id column matches the argument.
        return query.list();
    }

    /** Internal query to resolve the "mqBridgeResponse_Messages" to-many relationship. */
    public List<ProtocolMessage> _queryMQBridgeResponse_Messages(Long mqBridgeResponseTableId) {
        // Mirrors the request query, but filters on the response table id column instead.
        synchronized (this) {
            if (mQBridgeResponse_MessagesQuery == null) {
                QueryBuilder<ProtocolMessage> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MqBridgeResponseTableId.eq(null));
                mQBridgeResponse_MessagesQuery = queryBuilder.build();
            }
        }
        // Per-thread copy for the same reason as in the request query, so the parameter set on the
        // next line stays local to this thread.
        Query<ProtocolMessage> query = mQBridgeResponse_MessagesQuery.forCurrentThread();
        query.setParameter(0, mqBridgeResponseTableId);
        return query.list();
    }

}
