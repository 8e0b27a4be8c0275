/*
 * Maps MQBridgeRequest objects to rows of a three-column table keyed by _id, the SQLite rowid
 * alias. Writes go through bindValues, which fills statement slots 1 to 3 in column order. Reads
 * go through readEntity, which takes the columns at offset, offset+1 and offset+2 of a cursor.
 * After an insert the new rowid is written back into the entity's id. Entities loaded through a
 * session get that session attached by attachEntity.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "MQBRIDGE_REQUEST".
*/
public class MQBridgeRequestDao extends AbstractDao<MQBridgeRequest, Long> {

    public static final String TABLENAME = "MQBRIDGE_REQUEST";

    /**
     * Properties of entity MQBridgeRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and pk true: id maps to _id, declared INTEGER PRIMARY KEY, so SQLite assigns a
         * rowid when the value is left unbound.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClientId = new Property(1, String.class, "clientId", false, "CLIENT_ID");
        public final static Property NumMessagesAck = new Property(2, Integer.class, "numMessagesAck", false, "NUM_MESSAGES_ACK");
    }

    /**
     * Null when the DAO is built with the config-only constructor, and attachEntity then hands
     * null to the entity.
     */
    private DaoSession daoSession;


    public MQBridgeRequestDao(DaoConfig config) {
        super(config);
    }
    
    public MQBridgeRequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the bind slot numbers (ordinal +
        // 1) and the cursor offsets in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MQBRIDGE_REQUEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLIENT_ID\" TEXT," + // 1: clientId
                "\"NUM_MESSAGES_ACK\" INTEGER);"); // 2: numMessagesAck
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MQBRIDGE_REQUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MQBridgeRequest entity) {
        // The statement is reused and a null field skips its bind, so without clearing, the
        // previous entity's value would stay in that slot; cleared slots bind as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, and for the INTEGER PRIMARY KEY column that makes
            // SQLite pick the next rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(2, clientId);
        }
 
        Integer numMessagesAck = entity.getNumMessagesAck();
        if (numMessagesAck != null) {
            // The Integer is widened to long, and SQLite stores it as INTEGER.
            stmt.bindLong(3, numMessagesAck);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform statement type; both
     * must change together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MQBridgeRequest entity) {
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
    }

    @Override
    protected final void attachEntity(MQBridgeRequest entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's slice of the cursor; offset lets the entity be read
        // from a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MQBridgeRequest readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as a null field instead of 0 or an empty string.
        MQBridgeRequest entity = new MQBridgeRequest( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clientId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // numMessagesAck
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MQBridgeRequest entity, int offset) {
        // Fills an existing object in place, overwriting every field, id included, with the row's
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumMessagesAck(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MQBridgeRequest entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so hasKey is true for it
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MQBridgeRequest entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MQBridgeRequest entity) {
        // A null id means the entity is not yet stored; unlike getKey, this dereferences the
        // entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run UPDATE on existing rows of this table.
        return true;
    }
    
}
