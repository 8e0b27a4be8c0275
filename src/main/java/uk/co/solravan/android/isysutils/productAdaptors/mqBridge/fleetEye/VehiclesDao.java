/*
 * Maps Vehicles entities to the VEHICLES table, which has only the primary key column. The static
 * createTable and dropTable calls manage the schema. The two bindValues overloads put the id into
 * insert statements, and readKey and both readEntity methods rebuild entities from a cursor,
 * starting at a given column offset. After an insert, updateKeyAfterInsert copies the SQLite row
 * id back into the entity. attachEntity hands the DAO's session to the entity, so its delete,
 * update, refresh and getVehicles calls can reach the database.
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
 * DAO for table "VEHICLES".
*/
public class VehiclesDao extends AbstractDao<Vehicles, Long> {

    public static final String TABLENAME = "VEHICLES";

    /**
     * Properties of entity Vehicles.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to column 0 in createTable, cursor offset + 0 and bind
         * index 1. The vehicle list is not a column here; getVehicles queries it through the
         * vehicle DAO using this id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    private DaoSession daoSession;


    /**
     * With this constructor the session field stays null, so entities attached by this DAO get no
     * DAO of their own and their active methods throw DaoException.
     */
    public VehiclesDao(DaoConfig config) {
        super(config);
    }
    
    public VehiclesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vehicles entity) {
        // Clearing first means a null id leaves index 1 unbound, so SQLite receives NULL for the
        // INTEGER PRIMARY KEY and assigns a fresh row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vehicles entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(Vehicles entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Vehicles readEntity(Cursor cursor, int offset) {
        Vehicles entity = new Vehicles( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Vehicles entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Vehicles entity, long rowId) {
        // For example, if an entity is inserted with a null id and SQLite gives it row id 5,
        // getId() returns 5 afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Vehicles entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vehicles entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
