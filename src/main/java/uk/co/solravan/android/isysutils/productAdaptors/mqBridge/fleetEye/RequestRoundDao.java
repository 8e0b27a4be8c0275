/*
 * Maps RequestRound objects to rows of the REQUEST_ROUND SQLite table through greenDAO's
 * AbstractDao, which calls the bind methods when writing rows and the read methods when loading
 * them. Columns keep one fixed order (id, deviceIdentifier, roundId), shared by the Properties
 * ordinals, the CREATE TABLE text, the 1-based bind indexes and the 0-based cursor offsets. All
 * four must change together.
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
 * DAO for table "REQUEST_ROUND".
*/
public class RequestRoundDao extends AbstractDao<RequestRound, Long> {

    public static final String TABLENAME = "REQUEST_ROUND";

    /**
     * Properties of entity RequestRound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property RoundId = new Property(2, Long.class, "roundId", false, "ROUND_ID");
    }

    /**
     * Stays null when the one-argument constructor is used. attachEntity then hands null to each
     * entity, which leaves it detached, so its delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public RequestRoundDao(DaoConfig config) {
        super(config);
    }
    
    public RequestRoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS, so an existing table is left
        // alone. INTEGER PRIMARY KEY makes _id SQLite's rowid, so a row inserted with no id gets a
        // fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_ROUND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"ROUND_ID\" INTEGER);"); // 2: roundId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_ROUND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestRound entity) {
        // The statement may be reused for several entities. Clearing first makes a null field
        // store NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are the Properties ordinal plus one. Leaving id unbound lets SQLite
            // choose the key.
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestRound entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(3, roundId);
        }
    }

    @Override
    protected final void attachEntity(RequestRound entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity gains this DAO's session and its own delete,
        // update and refresh can run.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 3, id is column
        // 3, deviceIdentifier column 4 and roundId column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestRound readEntity(Cursor cursor, int offset) {
        RequestRound entity = new RequestRound( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // roundId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestRound entity, int offset) {
        // Overwrites every field of an existing instance, as the entity's refresh does, so a NULL
        // column clears the value held in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoundId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestRound entity, long rowId) {
        // Stores the rowid SQLite assigned on insert back into the entity, so an entity inserted
        // with a null id comes back with its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestRound entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestRound entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
