/*
 * Maps SkipTicketCompleted objects to rows of one SQLite table and back, on top of greenDAO's
 * AbstractDao with a Long key. Properties gives each of the 29 columns an ordinal, Java type,
 * property name, key flag and column name. createTable declares the columns in that same order,
 * bindValues writes a field at parameter index ordinal + 1, and readEntity reads it at cursor
 * column offset + ordinal, so all four must stay aligned. Writes go through bindValues. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity, and attachEntity hands each
 * entity the DaoSession this DAO was built with.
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
 * DAO for table "SKIP_TICKET_COMPLETED".
*/
public class SkipTicketCompletedDao extends AbstractDao<SkipTicketCompleted, Long> {

    /**
     * Same name as the one quoted in the CREATE and DROP statements below, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "SKIP_TICKET_COMPLETED";

    /**
     * Properties of entity SkipTicketCompleted.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the zero-based position used for cursor offsets, and the bind index is
         * ordinal + 1. The key flag is true only here, which makes "_id" the Long key type of this
         * DAO.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceIdentifier = new Property(1, String.class, "deviceIdentifier", false, "DEVICE_IDENTIFIER");
        public final static Property SkipJobId = new Property(2, Long.class, "skipJobId", false, "SKIP_JOB_ID");
        public final static Property VehicleRegistration = new Property(3, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property TicketNumber = new Property(4, String.class, "ticketNumber", false, "TICKET_NUMBER");
        public final static Property DriverId = new Property(5, Long.class, "driverId", false, "DRIVER_ID");
        /**
         * Dates are kept as INTEGER milliseconds from Date.getTime(), and are rebuilt with new
         * Date(millis) when read.
         */
        public final static Property TimeOnSite = new Property(6, java.util.Date.class, "timeOnSite", false, "TIME_ON_SITE");
        /**
         * The property name and the column name both end in a space, and createTable quotes the
         * column with that same space. Any hand-written SQL that names this column must quote it
         * and keep the space.
         */
        public final static Property TimeComplete = new Property(7, java.util.Date.class, "timeComplete ", false, "TIME_COMPLETE ");
        public final static Property SkipDeliveredNo = new Property(8, String.class, "skipDeliveredNo", false, "SKIP_DELIVERED_NO");
        public final static Property SkipCollectedNo = new Property(9, String.class, "skipCollectedNo", false, "SKIP_COLLECTED_NO");
        public final static Property AmountReceivedCash = new Property(10, Double.class, "amountReceivedCash", false, "AMOUNT_RECEIVED_CASH");
        public final static Property AmountReceivedCheque = new Property(11, Double.class, "amountReceivedCheque", false, "AMOUNT_RECEIVED_CHEQUE");
        /**
         * Boolean properties use INTEGER columns holding 1 or 0, and are read back as
         * getShort(...) != 0.
         */
        public final static Property ParkingTicketReceived = new Property(12, Boolean.class, "parkingTicketReceived", false, "PARKING_TICKET_RECEIVED");
        public final static Property ParkingTicketValue = new Property(13, Double.class, "parkingTicketValue", false, "PARKING_TICKET_VALUE");
        public final static Property WaitingTimeChargeable = new Property(14, Boolean.class, "waitingTimeChargeable", false, "WAITING_TIME_CHARGEABLE");
        public final static Property NotesMobile = new Property(15, String.class, "notesMobile", false, "NOTES_MOBILE");
        public final static Property WasteTypeId = new Property(16, Long.class, "wasteTypeId", false, "WASTE_TYPE_ID");
        /**
         * Float coordinates use REAL columns. They are widened to double when bound and narrowed
         * again by getFloat when read.
         */
        public final static Property Latitude = new Property(17, Float.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(18, Float.class, "longitude", false, "LONGITUDE");
        public final static Property CustomerSatisfactionRating = new Property(19, Double.class, "customerSatisfactionRating", false, "CUSTOMER_SATISFACTION_RATING");
        public final static Property NoOneOnSite = new Property(20, Boolean.class, "NoOneOnSite", false, "NO_ONE_ON_SITE");
        public final static Property CustomerSignedBy = new Property(21, String.class, "customerSignedBy", false, "CUSTOMER_SIGNED_BY");
        /**
         * Signature bytes are kept as BLOB columns. A null array leaves the column NULL.
         */
        public final static Property CustomerSignature = new Property(22, byte[].class, "customerSignature", false, "CUSTOMER_SIGNATURE");
        public final static Property DriverSignedBy = new Property(23, String.class, "driverSignedBy", false, "DRIVER_SIGNED_BY");
        public final static Property DriverSignature = new Property(24, byte[].class, "driverSignature", false, "DRIVER_SIGNATURE");
        public final static Property OnboardGross = new Property(25, Double.class, "onboardGross", false, "ONBOARD_GROSS");
        public final static Property OnboardTare = new Property(26, Double.class, "onboardTare", false, "ONBOARD_TARE");
        public final static Property OnboardNet = new Property(27, Double.class, "onboardNet", false, "ONBOARD_NET");
        public final static Property ConsignmentNoteNo = new Property(28, String.class, "consignmentNoteNo", false, "CONSIGNMENT_NOTE_NO");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes that null on to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so entities attached through this instance are given a
     * null session.
     */
    public SkipTicketCompletedDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao and also keeps it here, because attachEntity hands it to
     * every entity this DAO attaches.
     */
    public SkipTicketCompletedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is added only when ifNotExists is true. Without it, creating
        // the table a second time makes SQLite fail because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, as the trailing comments show. "_id INTEGER
        // PRIMARY KEY" is SQLite's rowid alias, so inserting a NULL id lets SQLite pick the key.
        // Every other column has no NOT NULL constraint, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_COMPLETED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_IDENTIFIER\" TEXT," + // 1: deviceIdentifier
                "\"SKIP_JOB_ID\" INTEGER," + // 2: skipJobId
                "\"VEHICLE_REGISTRATION\" TEXT," + // 3: vehicleRegistration
                "\"TICKET_NUMBER\" TEXT," + // 4: ticketNumber
                "\"DRIVER_ID\" INTEGER," + // 5: driverId
                "\"TIME_ON_SITE\" INTEGER," + // 6: timeOnSite
                "\"TIME_COMPLETE \" INTEGER," + // 7: timeComplete
                "\"SKIP_DELIVERED_NO\" TEXT," + // 8: skipDeliveredNo
                "\"SKIP_COLLECTED_NO\" TEXT," + // 9: skipCollectedNo
                "\"AMOUNT_RECEIVED_CASH\" REAL," + // 10: amountReceivedCash
                "\"AMOUNT_RECEIVED_CHEQUE\" REAL," + // 11: amountReceivedCheque
                "\"PARKING_TICKET_RECEIVED\" INTEGER," + // 12: parkingTicketReceived
                "\"PARKING_TICKET_VALUE\" REAL," + // 13: parkingTicketValue
                "\"WAITING_TIME_CHARGEABLE\" INTEGER," + // 14: waitingTimeChargeable
                "\"NOTES_MOBILE\" TEXT," + // 15: notesMobile
                "\"WASTE_TYPE_ID\" INTEGER," + // 16: wasteTypeId
                "\"LATITUDE\" REAL," + // 17: latitude
                "\"LONGITUDE\" REAL," + // 18: longitude
                "\"CUSTOMER_SATISFACTION_RATING\" REAL," + // 19: customerSatisfactionRating
                "\"NO_ONE_ON_SITE\" INTEGER," + // 20: NoOneOnSite
                "\"CUSTOMER_SIGNED_BY\" TEXT," + // 21: customerSignedBy
                "\"CUSTOMER_SIGNATURE\" BLOB," + // 22: customerSignature
                "\"DRIVER_SIGNED_BY\" TEXT," + // 23: driverSignedBy
                "\"DRIVER_SIGNATURE\" BLOB," + // 24: driverSignature
                "\"ONBOARD_GROSS\" REAL," + // 25: onboardGross
                "\"ONBOARD_TARE\" REAL," + // 26: onboardTare
                "\"ONBOARD_NET\" REAL," + // 27: onboardNet
                "\"CONSIGNMENT_NOTE_NO\" TEXT);"); // 28: consignmentNoteNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite fail. With
        // ifExists true, that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_COMPLETED\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Each field is bound only when
     * non-null, using a type-specific bind at index ordinal + 1; for example, deviceIdentifier has
     * ordinal 1 and binds at index 2. This overload and the SQLiteStatement one below must bind
     * the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketCompleted entity) {
        // Statements can be reused across entities, so bindings are cleared first. Any field
        // skipped as null then goes in as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so an insert lets SQLite assign the rowid.
        // updateKeyAfterInsert then copies that rowid back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(4, vehicleRegistration);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(5, ticketNumber);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }
 
        // The Date is stored as its epoch milliseconds. A Date of 1000 ms, for example, binds as
        // the long 1000.
        java.util.Date timeOnSite = entity.getTimeOnSite();
        if (timeOnSite != null) {
            stmt.bindLong(7, timeOnSite.getTime());
        }
 
        java.util.Date timeComplete = entity.getTimeComplete();
        if (timeComplete != null) {
            stmt.bindLong(8, timeComplete.getTime());
        }
 
        String skipDeliveredNo = entity.getSkipDeliveredNo();
        if (skipDeliveredNo != null) {
            stmt.bindString(9, skipDeliveredNo);
        }
 
        String skipCollectedNo = entity.getSkipCollectedNo();
        if (skipCollectedNo != null) {
            stmt.bindString(10, skipCollectedNo);
        }
 
        Double amountReceivedCash = entity.getAmountReceivedCash();
        if (amountReceivedCash != null) {
            stmt.bindDouble(11, amountReceivedCash);
        }
 
        Double amountReceivedCheque = entity.getAmountReceivedCheque();
        if (amountReceivedCheque != null) {
            stmt.bindDouble(12, amountReceivedCheque);
        }
 
        // true binds 1 and false binds 0. A null Boolean stays NULL, so the three states survive a
        // round trip.
        Boolean parkingTicketReceived = entity.getParkingTicketReceived();
        if (parkingTicketReceived != null) {
            stmt.bindLong(13, parkingTicketReceived ? 1L: 0L);
        }
 
        Double parkingTicketValue = entity.getParkingTicketValue();
        if (parkingTicketValue != null) {
            stmt.bindDouble(14, parkingTicketValue);
        }
 
        Boolean waitingTimeChargeable = entity.getWaitingTimeChargeable();
        if (waitingTimeChargeable != null) {
            stmt.bindLong(15, waitingTimeChargeable ? 1L: 0L);
        }
 
        String notesMobile = entity.getNotesMobile();
        if (notesMobile != null) {
            stmt.bindString(16, notesMobile);
        }
 
        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(17, wasteTypeId);
        }
 
        // The Float is widened to double for bindDouble. readEntity narrows it back with getFloat,
        // so the stored value keeps float precision.
        Float latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(18, latitude);
        }
 
        Float longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(19, longitude);
        }
 
        Double customerSatisfactionRating = entity.getCustomerSatisfactionRating();
        if (customerSatisfactionRating != null) {
            stmt.bindDouble(20, customerSatisfactionRating);
        }
 
        Boolean NoOneOnSite = entity.getNoOneOnSite();
        if (NoOneOnSite != null) {
            stmt.bindLong(21, NoOneOnSite ? 1L: 0L);
        }
 
        String customerSignedBy = entity.getCustomerSignedBy();
        if (customerSignedBy != null) {
            stmt.bindString(22, customerSignedBy);
        }
 
        // The array is handed to bindBlob as-is, and the column becomes a BLOB of those bytes.
        byte[] customerSignature = entity.getCustomerSignature();
        if (customerSignature != null) {
            stmt.bindBlob(23, customerSignature);
        }
 
        String driverSignedBy = entity.getDriverSignedBy();
        if (driverSignedBy != null) {
            stmt.bindString(24, driverSignedBy);
        }
 
        byte[] driverSignature = entity.getDriverSignature();
        if (driverSignature != null) {
            stmt.bindBlob(25, driverSignature);
        }
 
        Double onboardGross = entity.getOnboardGross();
        if (onboardGross != null) {
            stmt.bindDouble(26, onboardGross);
        }
 
        Double onboardTare = entity.getOnboardTare();
        if (onboardTare != null) {
            stmt.bindDouble(27, onboardTare);
        }
 
        Double onboardNet = entity.getOnboardNet();
        if (onboardNet != null) {
            stmt.bindDouble(28, onboardNet);
        }
 
        String consignmentNoteNo = entity.getConsignmentNoteNo();
        if (consignmentNoteNo != null) {
            stmt.bindString(29, consignmentNoteNo);
        }
    }

    /**
     * Same column layout and null handling as the DatabaseStatement overload above, but for
     * Android's own SQLiteStatement type. Both overloads must be changed together whenever a
     * column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketCompleted entity) {
        // Clears earlier bindings for the same reason as the other overload: so that fields
        // skipped as null are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceIdentifier = entity.getDeviceIdentifier();
        if (deviceIdentifier != null) {
            stmt.bindString(2, deviceIdentifier);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(4, vehicleRegistration);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(5, ticketNumber);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }
 
        java.util.Date timeOnSite = entity.getTimeOnSite();
        if (timeOnSite != null) {
            stmt.bindLong(7, timeOnSite.getTime());
        }
 
        java.util.Date timeComplete = entity.getTimeComplete();
        if (timeComplete != null) {
            stmt.bindLong(8, timeComplete.getTime());
        }
 
        String skipDeliveredNo = entity.getSkipDeliveredNo();
        if (skipDeliveredNo != null) {
            stmt.bindString(9, skipDeliveredNo);
        }
 
        String skipCollectedNo = entity.getSkipCollectedNo();
        if (skipCollectedNo != null) {
            stmt.bindString(10, skipCollectedNo);
        }
 
        Double amountReceivedCash = entity.getAmountReceivedCash();
        if (amountReceivedCash != null) {
            stmt.bindDouble(11, amountReceivedCash);
        }
 
        Double amountReceivedCheque = entity.getAmountReceivedCheque();
        if (amountReceivedCheque != null) {
            stmt.bindDouble(12, amountReceivedCheque);
        }
 
        Boolean parkingTicketReceived = entity.getParkingTicketReceived();
        if (parkingTicketReceived != null) {
            stmt.bindLong(13, parkingTicketReceived ? 1L: 0L);
        }
 
        Double parkingTicketValue = entity.getParkingTicketValue();
        if (parkingTicketValue != null) {
            stmt.bindDouble(14, parkingTicketValue);
        }
 
        Boolean waitingTimeChargeable = entity.getWaitingTimeChargeable();
        if (waitingTimeChargeable != null) {
            stmt.bindLong(15, waitingTimeChargeable ? 1L: 0L);
        }
 
        String notesMobile = entity.getNotesMobile();
        if (notesMobile != null) {
            stmt.bindString(16, notesMobile);
        }
 
        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(17, wasteTypeId);
        }
 
        Float latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(18, latitude);
        }
 
        Float longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(19, longitude);
        }
 
        Double customerSatisfactionRating = entity.getCustomerSatisfactionRating();
        if (customerSatisfactionRating != null) {
            stmt.bindDouble(20, customerSatisfactionRating);
        }
 
        Boolean NoOneOnSite = entity.getNoOneOnSite();
        if (NoOneOnSite != null) {
            stmt.bindLong(21, NoOneOnSite ? 1L: 0L);
        }
 
        String customerSignedBy = entity.getCustomerSignedBy();
        if (customerSignedBy != null) {
            stmt.bindString(22, customerSignedBy);
        }
 
        byte[] customerSignature = entity.getCustomerSignature();
        if (customerSignature != null) {
            stmt.bindBlob(23, customerSignature);
        }
 
        String driverSignedBy = entity.getDriverSignedBy();
        if (driverSignedBy != null) {
            stmt.bindString(24, driverSignedBy);
        }
 
        byte[] driverSignature = entity.getDriverSignature();
        if (driverSignature != null) {
            stmt.bindBlob(25, driverSignature);
        }
 
        Double onboardGross = entity.getOnboardGross();
        if (onboardGross != null) {
            stmt.bindDouble(26, onboardGross);
        }
 
        Double onboardTare = entity.getOnboardTare();
        if (onboardTare != null) {
            stmt.bindDouble(27, onboardTare);
        }
 
        Double onboardNet = entity.getOnboardNet();
        if (onboardNet != null) {
            stmt.bindDouble(28, onboardNet);
        }
 
        String consignmentNoteNo = entity.getConsignmentNoteNo();
        if (consignmentNoteNo != null) {
            stmt.bindString(29, consignmentNoteNo);
        }
    }

    /**
     * Runs the base attach step first, then gives the entity this DAO's session, which is null if
     * the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(SkipTicketCompleted entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column, at the cursor position given by offset. It returns null when that
     * column is NULL and never reads the other 28 columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkipTicketCompleted readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, passing all 29 values in ordinal order to the
        // entity's constructor. The offset lets the columns start anywhere in the row: with offset
        // 3, id comes from column 3 and consignmentNoteNo from column 31. Each NULL column becomes
        // a null field, a stored 0 or 1 becomes false or true, and stored millis become a Date.
        SkipTicketCompleted entity = new SkipTicketCompleted( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceIdentifier
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // skipJobId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vehicleRegistration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ticketNumber
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // driverId
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // timeOnSite
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // timeComplete
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // skipDeliveredNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // skipCollectedNo
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // amountReceivedCash
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // amountReceivedCheque
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // parkingTicketReceived
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // parkingTicketValue
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // waitingTimeChargeable
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // notesMobile
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // wasteTypeId
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // latitude
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // longitude
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // customerSatisfactionRating
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // NoOneOnSite
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // customerSignedBy
            cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22), // customerSignature
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // driverSignedBy
            cursor.isNull(offset + 24) ? null : cursor.getBlob(offset + 24), // driverSignature
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // onboardGross
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // onboardTare
            cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27), // onboardNet
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // consignmentNoteNo
        );
        // The returned entity is not attached to a session here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkipTicketCompleted entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // conversions as the constructor-based overload. A NULL column sets the field to null, so
        // no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkipJobId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVehicleRegistration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTicketNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDriverId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTimeOnSite(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTimeComplete(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setSkipDeliveredNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSkipCollectedNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmountReceivedCash(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setAmountReceivedCheque(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setParkingTicketReceived(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setParkingTicketValue(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setWaitingTimeChargeable(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setNotesMobile(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWasteTypeId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setLatitude(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setLongitude(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setCustomerSatisfactionRating(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setNoOneOnSite(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setCustomerSignedBy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCustomerSignature(cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22));
        entity.setDriverSignedBy(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDriverSignature(cursor.isNull(offset + 24) ? null : cursor.getBlob(offset + 24));
        entity.setOnboardGross(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setOnboardTare(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setOnboardNet(cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27));
        entity.setConsignmentNoteNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketCompleted entity, long rowId) {
        // The rowId is the id SQLite gave the inserted row. For example, inserting with a null id
        // that SQLite numbers 42 sets the entity's id to 42, and 42 is returned as the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkipTicketCompleted entity) {
        // A null entity gives a null key instead of throwing; otherwise the result is whatever id
        // the entity holds, which may itself be null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, there is no null check, so the entity must not be null. The method returns
     * true only when an id has been set, either by the caller or by updateKeyAfterInsert.
     */
    public boolean hasKey(SkipTicketCompleted entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place,
        // not only inserted or deleted.
        return true;
    }
    
}
