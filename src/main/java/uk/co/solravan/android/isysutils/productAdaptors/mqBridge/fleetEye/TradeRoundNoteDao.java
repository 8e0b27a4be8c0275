/*
 * Maps TradeRoundNote objects to the seven-column TRADE_ROUND_NOTE table and loads the notes that
 * belong to one round-info id. The key is ROUND_NOTE_ID, the second column; the first column, ID,
 * is an ordinary nullable Long. Bind slots run 1 to 7 in column order, but readKey, getKey, hasKey
 * and updateKeyAfterInsert all use roundNoteId. Dates are stored as epoch milliseconds in INTEGER
 * columns and rebuilt on read. _queryTradeRound_Notes builds one shared query on first use and
 * works on a per-thread copy of it on every call.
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
 * DAO for table "TRADE_ROUND_NOTE".
*/
public class TradeRoundNoteDao extends AbstractDao<TradeRoundNote, Long> {

    public static final String TABLENAME = "TRADE_ROUND_NOTE";

    /**
     * Properties of entity TradeRoundNote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 but not the key: the false flag keeps ID out of identity, and with no UNIQUE
         * constraint two notes may hold the same ID value.
         */
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * The primary key sits at ordinal 1, so code that assumes the key is the first column
         * would read ID instead of ROUND_NOTE_ID.
         */
        public final static Property RoundNoteId = new Property(1, Long.class, "roundNoteId", true, "ROUND_NOTE_ID");
        public final static Property Note = new Property(2, String.class, "note", false, "NOTE");
        public final static Property Timestamp = new Property(3, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property RoundId = new Property(5, Long.class, "roundId", false, "ROUND_ID");
        /**
         * This is the column _queryTradeRound_Notes filters on; that query does not use ROUND_ID.
         */
        public final static Property RoundInfoTableId = new Property(6, Long.class, "roundInfoTableId", false, "ROUND_INFO_TABLE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily under the DAO's lock and then shared. Each caller works on a forCurrentThread
     * copy, so its parameter is not changed by another thread.
     */
    private Query<TradeRoundNote> tradeRound_NotesQuery;

    public TradeRoundNoteDao(DaoConfig config) {
        super(config);
    }
    
    public TradeRoundNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the bind slots (ordinal plus one)
        // and the cursor offsets in readEntity. Moving a column without changing all of them
        // shifts values into the wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_ROUND_NOTE\" (" + //
                "\"ID\" INTEGER," + // 0: Id
                "\"ROUND_NOTE_ID\" INTEGER PRIMARY KEY ," + // 1: roundNoteId
                "\"NOTE\" TEXT," + // 2: note
                "\"TIMESTAMP\" INTEGER," + // 3: timestamp
                "\"USERNAME\" TEXT," + // 4: username
                "\"ROUND_ID\" INTEGER," + // 5: roundId
                "\"ROUND_INFO_TABLE_ID\" INTEGER);"); // 6: roundInfoTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_ROUND_NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeRoundNote entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long roundNoteId = entity.getRoundNoteId();
        if (roundNoteId != null) {
            stmt.bindLong(2, roundNoteId);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(3, note);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // getTime gives milliseconds since the epoch, for example 1000 for one second after
            // it. readEntity turns the same long back into a Date.
            stmt.bindLong(4, timestamp.getTime());
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(6, roundId);
        }
 
        Long roundInfoTableId = entity.getRoundInfoTableId();
        if (roundInfoTableId != null) {
            stmt.bindLong(7, roundInfoTableId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeRoundNote entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long roundNoteId = entity.getRoundNoteId();
        if (roundNoteId != null) {
            stmt.bindLong(2, roundNoteId);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(3, note);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp.getTime());
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(6, roundId);
        }
 
        Long roundInfoTableId = entity.getRoundInfoTableId();
        if (roundInfoTableId != null) {
            stmt.bindLong(7, roundInfoTableId);
        }
    }

    @Override
    protected final void attachEntity(TradeRoundNote entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset+1, not offset+0, because the key column is second. With offset 0 the key is
        // column 1, while column 0 holds the unrelated ID.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public TradeRoundNote readEntity(Cursor cursor, int offset) {
        // Columns are read by fixed position from offset, and each NULL becomes null rather than 0
        // or an empty string, so the constructor receives exactly the seven stored values.
        TradeRoundNote entity = new TradeRoundNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // roundNoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // note
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // roundId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // roundInfoTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeRoundNote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoundNoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoundId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRoundInfoTableId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TradeRoundNote entity, long rowId) {
        // Only roundNoteId receives the new row id; the separate ID field keeps whatever the
        // entity held, or stays null.
        entity.setRoundNoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TradeRoundNote entity) {
        if(entity != null) {
            return entity.getRoundNoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TradeRoundNote entity) {
        return entity.getRoundNoteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "notes" to-many relationship of TradeRound. */
    public List<TradeRoundNote> _queryTradeRound_Notes(Long roundInfoTableId) {
        // The lock guards the one-time build, so two first callers cannot both build and overwrite
        // the shared query. Later calls take the lock only to see a non-null field.
        synchronized (this) {
            if (tradeRound_NotesQuery == null) {
                QueryBuilder<TradeRoundNote> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; its value is set on each call below.
                queryBuilder.where(Properties.RoundInfoTableId.eq(null));
                tradeRound_NotesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the calling thread's copy of the query, so setParameter here
        // does not change the value another thread is using.
        Query<TradeRoundNote> query = tradeRound_NotesQuery.forCurrentThread();
        query.setParameter(0, roundInfoTableId);
        // For example, roundInfoTableId 12 returns every note whose ROUND_INFO_TABLE_ID is 12, or
        // an empty list when none match.
        return query.list();
    }

}
