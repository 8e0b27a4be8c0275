/*
 * Maps User objects to the USER table through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. bindValues copies the three fields into statement slots 1 to 3, and both
 * readEntity methods read them back from a cursor in the same column order. The table has no
 * primary key, so the key type is Void and the key methods return null or false. attachEntity
 * passes this DAO's session to each entity, which is what lets User.delete, update and refresh
 * work.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position: readEntity reads it at offset plus
         * that number and bindValues binds it at that number plus one; the false flag marks no
         * column as primary key.
         */
        public final static Property VehicleId = new Property(0, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property CurrentSkipTicket = new Property(1, Long.class, "currentSkipTicket", false, "CURRENT_SKIP_TICKET");
        public final static Property PreviousSkipTicket = new Property(2, Long.class, "previousSkipTicket", false, "PREVIOUS_SKIP_TICKET");
    }

    /**
     * Null when the single-argument constructor was used; attachEntity then passes null, so
     * attached entities get no DAO and their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "USER" (...). VEHICLE_ID is
        // UNIQUE, so inserting a second row with the same non-null vehicle id fails, while SQLite
        // still allows several NULLs.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"VEHICLE_ID\" INTEGER UNIQUE ," + // 0: vehicleId
                "\"CURRENT_SKIP_TICKET\" INTEGER," + // 1: currentSkipTicket
                "\"PREVIOUS_SKIP_TICKET\" INTEGER);"); // 2: previousSkipTicket
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Null fields skip binding below, so clearing first is what leaves their slots NULL
        // instead of holding values from the previous entity bound to this statement.
        stmt.clearBindings();

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(1, vehicleId);
        }
 
        Long currentSkipTicket = entity.getCurrentSkipTicket();
        if (currentSkipTicket != null) {
            stmt.bindLong(2, currentSkipTicket);
        }
 
        Long previousSkipTicket = entity.getPreviousSkipTicket();
        if (previousSkipTicket != null) {
            stmt.bindLong(3, previousSkipTicket);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform statement type; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(1, vehicleId);
        }
 
        Long currentSkipTicket = entity.getCurrentSkipTicket();
        if (currentSkipTicket != null) {
            stmt.bindLong(2, currentSkipTicket);
        }
 
        Long previousSkipTicket = entity.getPreviousSkipTicket();
        if (previousSkipTicket != null) {
            stmt.bindLong(3, previousSkipTicket);
        }
    }

    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, from which it looks up its own DAO for active
        // operations.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; the isNull checks keep
        // SQL NULL as a Java null rather than the 0 that getLong would give.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // vehicleId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // currentSkipTicket
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // previousSkipTicket
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setVehicleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentSkipTicket(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPreviousSkipTicket(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(User entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(User entity) {
        // Keyless table: every entity reports a null key, and hasKey below is false for all of
        // them.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(User entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
