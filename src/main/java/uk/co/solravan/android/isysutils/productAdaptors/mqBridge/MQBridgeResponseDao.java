/*
 * Maps MQBridgeResponse entities to rows of the MQBRIDGE_RESPONSE table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity into statement parameters 1 to 4, and readKey and the readEntity overloads read them back
 * from a cursor starting at a given column offset. The Properties ordinals, the CREATE TABLE
 * column order, the bind indexes and the cursor offsets all follow one order, so all four must
 * change together.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MQBRIDGE_RESPONSE".
*/
public class MQBridgeResponseDao extends AbstractDao<MQBridgeResponse, Long> {

    public static final String TABLENAME = "MQBRIDGE_RESPONSE";

    /**
     * Properties of entity MQBridgeResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the cursor offsets used by readKey and readEntity, and Id is the
         * primary key stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClientId = new Property(1, String.class, "clientId", false, "CLIENT_ID");
        public final static Property NumMessagesAck = new Property(2, Integer.class, "numMessagesAck", false, "NUM_MESSAGES_ACK");
        /**
         * A Java boolean has no null, so this column is INTEGER NOT NULL and holds 1 or 0.
         */
        public final static Property MoreMessages = new Property(3, boolean.class, "moreMessages", false, "MORE_MESSAGES");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands entities a
     * null session and leaves them detached.
     */
    private DaoSession daoSession;


    public MQBridgeResponseDao(DaoConfig config) {
        super(config);
    }
    
    public MQBridgeResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true gives CREATE TABLE IF NOT EXISTS "MQBRIDGE_RESPONSE" (...), and false
        // leaves the prefix out.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MQBRIDGE_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLIENT_ID\" TEXT," + // 1: clientId
                "\"NUM_MESSAGES_ACK\" INTEGER," + // 2: numMessagesAck
                "\"MORE_MESSAGES\" INTEGER NOT NULL );"); // 3: moreMessages
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MQBRIDGE_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MQBridgeResponse entity) {
        // Clears bindings left from the previous row, so a null field below ends up as SQL NULL
        // instead of an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite's INTEGER PRIMARY KEY gives the row a new
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(2, clientId);
        }
 
        Integer numMessagesAck = entity.getNumMessagesAck();
        // A null count is stored as SQL NULL and read back as null.
        if (numMessagesAck != null) {
            stmt.bindLong(3, numMessagesAck);
        }
        // True binds 1 and false binds 0, and readEntity treats any non-zero value as true.
        stmt.bindLong(4, entity.getMoreMessages() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MQBridgeResponse entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement,
        // so the two overloads must be kept the same.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(2, clientId);
        }
 
        Integer numMessagesAck = entity.getNumMessagesAck();
        if (numMessagesAck != null) {
            stmt.bindLong(3, numMessagesAck);
        }
        stmt.bindLong(4, entity.getMoreMessages() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(MQBridgeResponse entity) {
        super.attachEntity(entity);
        // Without this call, getMessages, delete, update and refresh on a loaded entity throw
        // because it has no DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MQBridgeResponse readEntity(Cursor cursor, int offset) {
        MQBridgeResponse entity = new MQBridgeResponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clientId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // numMessagesAck
            cursor.getShort(offset + 3) != 0 // moreMessages
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MQBridgeResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Overwrites every field of an existing instance, unlike the overload above, which builds
        // a new one.
        entity.setNumMessagesAck(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMoreMessages(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MQBridgeResponse entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so later update or delete calls
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MQBridgeResponse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(MQBridgeResponse entity) {
        // Returns true once an id was set by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() to write changes back to the row.
        return true;
    }
    
}
