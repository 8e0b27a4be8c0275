/*
 * Maps ErrorReport objects to rows of the ERROR_REPORT SQLite table for greenDAO's AbstractDao,
 * which drives all the calls. createTable builds the schema and bindValues writes an entity's
 * fields into an insert or update statement. readEntity and readKey turn cursor rows back into
 * objects, and updateKeyAfterInsert copies the row id SQLite assigned into the entity. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor
 * offsets follow one order, so a column added or moved must change in all four places.
 * attachEntity passes the DAO's session to each entity AbstractDao attaches.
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
 * DAO for table "ERROR_REPORT".
*/
public class ErrorReportDao extends AbstractDao<ErrorReport, Long> {

    public static final String TABLENAME = "ERROR_REPORT";

    /**
     * Properties of entity ErrorReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position, and true marks the primary key. It is stored in "_id",
         * which INTEGER PRIMARY KEY makes an alias of the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * The Date is held as a number: bindValues writes getTime() milliseconds and readEntity
         * wraps the long in a new Date. A value of 1000 written comes back as a Date 1000 ms after
         * the epoch.
         */
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property ExceptionMessage = new Property(3, String.class, "exceptionMessage", false, "EXCEPTION_MESSAGE");
        public final static Property ExceptionStackTrace = new Property(4, String.class, "exceptionStackTrace", false, "EXCEPTION_STACK_TRACE");
        /**
         * Kept as a nullable Integer: bindValues widens it to long, and readEntity reads it back
         * with getInt.
         */
        public final static Property SeverityLevel = new Property(5, Integer.class, "severityLevel", false, "SEVERITY_LEVEL");
        public final static Property ProductName = new Property(6, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property SoftwareVersion = new Property(7, String.class, "softwareVersion", false, "SOFTWARE_VERSION");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;


    public ErrorReportDao(DaoConfig config) {
        super(config);
    }
    
    public ErrorReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run on a database that already has the table; without it a
        // second call raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_REPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"EXCEPTION_MESSAGE\" TEXT," + // 3: exceptionMessage
                "\"EXCEPTION_STACK_TRACE\" TEXT," + // 4: exceptionStackTrace
                "\"SEVERITY_LEVEL\" INTEGER," + // 5: severityLevel
                "\"PRODUCT_NAME\" TEXT," + // 6: productName
                "\"SOFTWARE_VERSION\" TEXT);"); // 7: softwareVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_REPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorReport entity) {
        // Clearing first sets every parameter to NULL. A field skipped below because it is null is
        // then stored as NULL and does not keep a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal. A null id leaves parameter
            // 1 NULL, so on insert SQLite picks the row id itself.
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String exceptionMessage = entity.getExceptionMessage();
        if (exceptionMessage != null) {
            stmt.bindString(4, exceptionMessage);
        }
 
        String exceptionStackTrace = entity.getExceptionStackTrace();
        if (exceptionStackTrace != null) {
            stmt.bindString(5, exceptionStackTrace);
        }
 
        Integer severityLevel = entity.getSeverityLevel();
        if (severityLevel != null) {
            stmt.bindLong(6, severityLevel);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(7, productName);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(8, softwareVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorReport entity) {
        // Same binding as the DatabaseStatement overload, but for a raw android SQLiteStatement.
        // The two must be changed together or rows would be written differently depending on the
        // statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String exceptionMessage = entity.getExceptionMessage();
        if (exceptionMessage != null) {
            stmt.bindString(4, exceptionMessage);
        }
 
        String exceptionStackTrace = entity.getExceptionStackTrace();
        if (exceptionStackTrace != null) {
            stmt.bindString(5, exceptionStackTrace);
        }
 
        Integer severityLevel = entity.getSeverityLevel();
        if (severityLevel != null) {
            stmt.bindLong(6, severityLevel);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(7, productName);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(8, softwareVersion);
        }
    }

    @Override
    protected final void attachEntity(ErrorReport entity) {
        super.attachEntity(entity);
        // After AbstractDao has attached the entity, the entity receives this DAO's session
        // through __setDaoSession. That session may be null; see daoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so it sits at offset itself. Offset is
        // where this entity's columns begin in the cursor row, and it is nonzero when they follow
        // another table's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorReport readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because getLong or getInt on a NULL
        // column may return 0 instead of null, and this keeps an unset field null across a save
        // and load. Example: with offset 2, deviceId is read from cursor column 3.
        ErrorReport entity = new ErrorReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exceptionMessage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exceptionStackTrace
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // severityLevel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // softwareVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorReport entity, int offset) {
        // Refills an object AbstractDao already holds, such as on refresh, using the same column
        // order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setExceptionMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExceptionStackTrace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeverityLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setProductName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSoftwareVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ErrorReport entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. For example, an ErrorReport inserted with
        // a null id that lands in row 42 leaves with getId() 42, and 42 is the key handed back to
        // AbstractDao.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorReport entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorReport entity) {
        // Unlike getKey, this reads entity without a null check, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
