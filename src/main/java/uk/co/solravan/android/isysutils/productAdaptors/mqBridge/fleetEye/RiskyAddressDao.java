/*
 * Maps RiskyAddress entities to the SQLite table RISKY_ADDRESS through greenDAO. createTable and
 * dropTable manage the schema. The bindValues overloads write six fields into statement slots 1–6
 * in column order, and the readEntity overloads read a cursor row back into a new or existing
 * entity. The primary key is ADDRESS_RISK_ASSESSMENT_ID (column 1), so readKey, getKey, hasKey and
 * updateKeyAfterInsert all use addressRiskAssessmentId.
 * _queryRiskyAddresses_AddressRiskAssessments lets RiskyAddresses load its children by
 * RISKY_ADDRESS_LIST_TABLE_ID.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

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
 * DAO for table "RISKY_ADDRESS".
 */
public class RiskyAddressDao extends AbstractDao<RiskyAddress, Long> {

    public static final String TABLENAME = "RISKY_ADDRESS";

    /**
     * Properties of entity RiskyAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", false, "ID");
        /**
         * Ordinal 1 with the true flag makes addressRiskAssessmentId the primary key; ordinals
         * must stay aligned with createTable's column order and readEntity's offsets.
         */
        public final static Property AddressRiskAssessmentId = new Property(1, Long.class, "addressRiskAssessmentId", true, "ADDRESS_RISK_ASSESSMENT_ID");
        public final static Property AddressId = new Property(2, Long.class, "addressId", false, "ADDRESS_ID");
        public final static Property RiskIconId = new Property(3, Long.class, "riskIconId", false, "RISK_ICON_ID");
        public final static Property Deleted = new Property(4, Boolean.class, "deleted", false, "DELETED");
        public final static Property RiskyAddressListTableId = new Property(5, Long.class, "riskyAddressListTableId", false, "RISKY_ADDRESS_LIST_TABLE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity leaves each
     * entity detached and its delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public RiskyAddressDao(DaoConfig config) {
        super(config);
    }
    
    public RiskyAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "RISKY_ADDRESS" (...), so
        // an existing table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes ADDRESS_RISK_ASSESSMENT_ID the rowid alias, so inserting with
        // that slot unbound lets SQLite assign the key.
        db.execSQL("CREATE TABLE " + constraint + "\"RISKY_ADDRESS\" (" +
                "\"ID\" INTEGER," + // 0: Id
                "\"ADDRESS_RISK_ASSESSMENT_ID\" INTEGER PRIMARY KEY ," + // 1: addressRiskAssessmentId
                "\"ADDRESS_ID\" INTEGER," + // 2: addressId
                "\"RISK_ICON_ID\" INTEGER," + // 3: riskIconId
                "\"DELETED\" INTEGER," + // 4: deleted
                "\"RISKY_ADDRESS_LIST_TABLE_ID\" INTEGER);"); // 5: riskyAddressListTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "RISKY_ADDRESS".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RISKY_ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RiskyAddress entity) {
        // Null fields are skipped below, so clearing first makes their slots NULL rather than
        // leaving values bound for a previous entity.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long addressRiskAssessmentId = entity.getAddressRiskAssessmentId();
        if (addressRiskAssessmentId != null) {
            stmt.bindLong(2, addressRiskAssessmentId);
        }
 
        Long addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindLong(3, addressId);
        }
 
        Long riskIconId = entity.getRiskIconId();
        if (riskIconId != null) {
            stmt.bindLong(4, riskIconId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // A null deleted is left unbound and so stored as NULL, which readEntity returns as
            // null rather than false.
            stmt.bindLong(5, deleted ? 1L: 0L);
        }
 
        Long riskyAddressListTableId = entity.getRiskyAddressListTableId();
        if (riskyAddressListTableId != null) {
            stmt.bindLong(6, riskyAddressListTableId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot; a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RiskyAddress entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long addressRiskAssessmentId = entity.getAddressRiskAssessmentId();
        if (addressRiskAssessmentId != null) {
            stmt.bindLong(2, addressRiskAssessmentId);
        }
 
        Long addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindLong(3, addressId);
        }
 
        Long riskIconId = entity.getRiskIconId();
        if (riskIconId != null) {
            stmt.bindLong(4, riskIconId);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(5, deleted ? 1L: 0L);
        }
 
        Long riskyAddressListTableId = entity.getRiskyAddressListTableId();
        if (riskyAddressListTableId != null) {
            stmt.bindLong(6, riskyAddressListTableId);
        }
    }

    @Override
    protected final void attachEntity(RiskyAddress entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its delete, update and refresh helpers work; with
        // a null session the entity stays detached.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the second column; for offset 0 that is column 1, and a NULL there
        // gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public RiskyAddress readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0–5 to match the six-argument constructor; getShort(...)
        // != 0 maps 1 to true and 0 to false.
        RiskyAddress entity = new RiskyAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // addressRiskAssessmentId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // addressId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // riskIconId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // deleted
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // riskyAddressListTableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RiskyAddress entity, int offset) {
        // Overwrites every field of the given instance, including with null where the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddressRiskAssessmentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAddressId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRiskIconId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDeleted(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setRiskyAddressListTableId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RiskyAddress entity, long rowId) {
        // rowId equals the new ADDRESS_RISK_ASSESSMENT_ID because that column aliases the rowid;
        // an insert given rowid 7 sets addressRiskAssessmentId to 7.
        entity.setAddressRiskAssessmentId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RiskyAddress entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getAddressRiskAssessmentId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RiskyAddress entity) {
        // True only once addressRiskAssessmentId is set, for example by an insert through
        // updateKeyAfterInsert.
        return entity.getAddressRiskAssessmentId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "addressRiskAssessments" to-many relationship of RiskyAddresses. */
    public List<RiskyAddress> _queryRiskyAddresses_AddressRiskAssessments(Long riskyAddressListTableId) {
        // Builds the shared query at most once; the lock keeps two first callers from racing on
        // the field.
        synchronized (this) {
            if (riskyAddresses_AddressRiskAssessmentsQuery == null) {
                QueryBuilder<RiskyAddress> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter slot 0, filled with the parent id on
                // each call.
                queryBuilder.where(Properties.RiskyAddressListTableId.eq(null));
                riskyAddresses_AddressRiskAssessmentsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so setting its parameter cannot change a query another
        // thread is running.
        Query<RiskyAddress> query = riskyAddresses_AddressRiskAssessmentsQuery.forCurrentThread();
        // For a parent RiskyAddresses with id 3 this selects the rows with
        // RISKY_ADDRESS_LIST_TABLE_ID = 3.
        query.setParameter(0, riskyAddressListTableId);
        return query.list();
    }

    /**
     * Created lazily by the method above and reused for later calls on this DAO.
     */
    private Query<RiskyAddress> riskyAddresses_AddressRiskAssessmentsQuery;

}
