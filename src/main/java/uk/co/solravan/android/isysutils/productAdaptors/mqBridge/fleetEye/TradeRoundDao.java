/*
 * Maps TradeRound objects to rows of the single-column TRADE_ROUND table through greenDAO's
 * AbstractDao, using ROUND_ID as the Long key. Writes go through bindValues, which copies the key
 * into statement slot 1. Reads go through readKey and the two readEntity methods, which take
 * column offset+0 from a cursor. After an insert, updateKeyAfterInsert writes the new row id back
 * into the entity, and each entity the base class attaches is given the DaoSession held by this
 * DAO.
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
 * DAO for table "TRADE_ROUND".
*/
public class TradeRoundDao extends AbstractDao<TradeRound, Long> {

    public static final String TABLENAME = "TRADE_ROUND";

    /**
     * Properties of entity TradeRound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark roundId as the primary key. The same ordinal is the
         * cursor offset, and ordinal plus one is the bind slot.
         */
        public final static Property RoundId = new Property(0, Long.class, "roundId", true, "ROUND_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then gives entities a
     * null session.
     */
    private DaoSession daoSession;


    public TradeRoundDao(DaoConfig config) {
        super(config);
    }
    
    public TradeRoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE_ROUND\" (" + //
                "\"ROUND_ID\" INTEGER PRIMARY KEY );"); // 0: roundId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADE_ROUND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TradeRound entity) {
        stmt.clearBindings();
 
        Long roundId = entity.getRoundId();
        // A null roundId leaves slot 1 unbound after clearBindings, so SQLite receives NULL and
        // assigns the INTEGER PRIMARY KEY itself, typically one more than the largest existing
        // key, such as 8 when 7 is the largest.
        if (roundId != null) {
            stmt.bindLong(1, roundId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TradeRound entity) {
        stmt.clearBindings();
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(1, roundId);
        }
    }

    @Override
    protected final void attachEntity(TradeRound entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 the key
        // comes from column 3. A SQL NULL becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TradeRound readEntity(Cursor cursor, int offset) {
        TradeRound entity = new TradeRound( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // roundId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TradeRound entity, int offset) {
        entity.setRoundId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TradeRound entity, long rowId) {
        entity.setRoundId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TradeRound entity) {
        if(entity != null) {
            return entity.getRoundId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TradeRound entity) {
        return entity.getRoundId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
