/*
 * Maps RequestTickets objects to rows of the REQUEST_TICKETS SQLite table through greenDAO's
 * AbstractDao: bind methods fill insert and update statements, and the read methods build or
 * refill entities from a cursor. The column order id, deviceIdentifier, vehicleId is repeated in
 * the Properties ordinals, the CREATE TABLE text, the bind indexes (1 to 3) and the cursor offsets
 * (0 to 2), and these must stay aligned. attachEntity gives each loaded or inserted entity this
 * DAO's session so the entity can delete, update and refresh itself.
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
 * DAO for table "REQUEST_TICKETS".
*/
public class RequestTicketsDao extends AbstractDao<RequestTickets, Long> {

    public static final String TABLENAME = "REQUEST_TICKETS";

    /**
     * Properties of entity RequestTickets.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        /**
         * Ordinal 2 is both the cursor offset read for vehicleId and one less than its bind index
         * 3.
         */
        public final static Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
    }

    /**
     * Set only by the two-argument constructor. Otherwise attachEntity passes null, and the entity
     * stays detached and throws DaoException on delete, update or refresh.
     */
    private DaoSession daoSession;


    public RequestTicketsDao(DaoConfig config) {
        super(config);
    }
    
    public RequestTicketsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists adds IF NOT EXISTS so a second call does not fail. _id as INTEGER PRIMARY
        // KEY is the rowid, which SQLite fills when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_TICKETS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"VEHICLE_ID\" INTEGER);"); // 2: vehicleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_TICKETS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestTickets entity) {
        // Clearing old bindings is what makes a null field reach the row as NULL on a reused
        // statement, rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestTickets entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
    }

    @Override
    protected final void attachEntity(RequestTickets entity) {
        super.attachEntity(entity);
        // Must follow super.attachEntity. It sets the entity's session and its DAO, which its
        // delete, update and refresh need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id. offset is nonzero when this entity's columns do not start the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestTickets readEntity(Cursor cursor, int offset) {
        RequestTickets entity = new RequestTickets( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // vehicleId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestTickets entity, int offset) {
        // Refills an existing instance in place, as refresh does. A NULL column sets the field to
        // null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestTickets entity, long rowId) {
        // Writes the assigned rowid into the entity after insert; the same value is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestTickets entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestTickets entity) {
        // Requires a non-null entity; getKey above is the method that tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
