/*
 * Maps SkipTicketOpsUpdate entities to the SKIP_TICKET_OPS_UPDATE SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long host id. createTable and dropTable manage the schema. The
 * base class sends each write through one of the two bindValues overloads and each read through
 * readKey and the readEntity methods, and updateKeyAfterInsert stores the new row id back on the
 * entity. Column order is shared by four places: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the 0-based cursor offsets. A column that is added or moved
 * must change in all four together.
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
 * DAO for table "SKIP_TICKET_OPS_UPDATE".
*/
public class SkipTicketOpsUpdateDao extends AbstractDao<SkipTicketOpsUpdate, Long> {

    /**
     * Table name as stored in SQLite; createTable and dropTable spell the same name as a literal,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "SKIP_TICKET_OPS_UPDATE";

    /**
     * Properties of entity SkipTicketOpsUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's 0-based position in the CREATE TABLE list and the cursor
         * offset read in readEntity. HostId is the only one flagged as primary key, which matches
         * the single PRIMARY KEY column.
         */
        public final static Property HostId = new Property(0, Long.class, "hostId", true, "HOST_ID");
        public final static Property TicketNo = new Property(1, String.class, "ticketNo", false, "TICKET_NO");
        /**
         * Declared as java.util.Date but held in an INTEGER column as milliseconds since the
         * epoch, converted in bindValues and readEntity.
         */
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property SkipJobGUID = new Property(3, String.class, "skipJobGUID", false, "SKIP_JOB_GUID");
        public final static Property VehicleRegistration = new Property(4, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property CreatedBy = new Property(5, String.class, "createdBy", false, "CREATED_BY");
        public final static Property OutletAddress1 = new Property(6, String.class, "outletAddress1", false, "OUTLET_ADDRESS1");
        public final static Property OutletAddress2 = new Property(7, String.class, "outletAddress2", false, "OUTLET_ADDRESS2");
        public final static Property OutletAddress3 = new Property(8, String.class, "outletAddress3", false, "OUTLET_ADDRESS3");
        public final static Property OutletTown = new Property(9, String.class, "outletTown", false, "OUTLET_TOWN");
        public final static Property OutletPostcode = new Property(10, String.class, "outletPostcode", false, "OUTLET_POSTCODE");
        public final static Property OutletCode = new Property(11, String.class, "outletCode", false, "OUTLET_CODE");
        public final static Property OutletName = new Property(12, String.class, "outletName", false, "OUTLET_NAME");
        public final static Property WasteTypeCode = new Property(13, String.class, "wasteTypeCode", false, "WASTE_TYPE_CODE");
        public final static Property WasteTypeDesc = new Property(14, String.class, "wasteTypeDesc", false, "WASTE_TYPE_DESC");
        public final static Property ShortCodeJobTyp = new Property(15, String.class, "shortCodeJobTyp", false, "SHORT_CODE_JOB_TYP");
        public final static Property ShortNotes = new Property(16, String.class, "shortNotes", false, "SHORT_NOTES");
        /**
         * Unlike Timestamp, this value is a plain String stored as TEXT with no date parsing, so
         * its format is whatever the caller supplies.
         */
        public final static Property PlannedDeliveryDateTime = new Property(17, String.class, "plannedDeliveryDateTime", false, "PLANNED_DELIVERY_DATE_TIME");
        public final static Property Notes = new Property(18, String.class, "notes", false, "NOTES");
        public final static Property CardAuthCode = new Property(19, String.class, "cardAuthCode", false, "CARD_AUTH_CODE");
        public final static Property ContainerCode = new Property(20, String.class, "containerCode", false, "CONTAINER_CODE");
        public final static Property ContainerDescription = new Property(21, String.class, "containerDescription", false, "CONTAINER_DESCRIPTION");
        /**
         * The four Double properties map to REAL columns and take the last four ordinals, 22 to
         * 25, which are bound at indexes 23 to 26.
         */
        public final static Property AmountReceivedCard = new Property(22, Double.class, "amountReceivedCard", false, "AMOUNT_RECEIVED_CARD");
        public final static Property PaymentTotal = new Property(23, Double.class, "paymentTotal", false, "PAYMENT_TOTAL");
        public final static Property PaymentNett = new Property(24, Double.class, "paymentNett", false, "PAYMENT_NETT");
        public final static Property PaymentVatt = new Property(25, Double.class, "paymentVatt", false, "PAYMENT_VATT");
    }

    /**
     * Session handed to each entity in attachEntity; it stays null when the single-argument
     * constructor is used, so entities attached then get a null session.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public SkipTicketOpsUpdateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session both in the base class and in this field, which attachEntity reads.
     */
    public SkipTicketOpsUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " separates it from the quoted table name. With
        // ifNotExists false, creating a table that already exists makes the SQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals: INTEGER holds the Long key and the
        // Date as milliseconds, TEXT holds each String and REAL each Double. HOST_ID declared
        // INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting with a null hostId lets SQLite
        // pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET_OPS_UPDATE\" (" + //
                "\"HOST_ID\" INTEGER PRIMARY KEY ," + // 0: hostId
                "\"TICKET_NO\" TEXT," + // 1: ticketNo
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"SKIP_JOB_GUID\" TEXT," + // 3: skipJobGUID
                "\"VEHICLE_REGISTRATION\" TEXT," + // 4: vehicleRegistration
                "\"CREATED_BY\" TEXT," + // 5: createdBy
                "\"OUTLET_ADDRESS1\" TEXT," + // 6: outletAddress1
                "\"OUTLET_ADDRESS2\" TEXT," + // 7: outletAddress2
                "\"OUTLET_ADDRESS3\" TEXT," + // 8: outletAddress3
                "\"OUTLET_TOWN\" TEXT," + // 9: outletTown
                "\"OUTLET_POSTCODE\" TEXT," + // 10: outletPostcode
                "\"OUTLET_CODE\" TEXT," + // 11: outletCode
                "\"OUTLET_NAME\" TEXT," + // 12: outletName
                "\"WASTE_TYPE_CODE\" TEXT," + // 13: wasteTypeCode
                "\"WASTE_TYPE_DESC\" TEXT," + // 14: wasteTypeDesc
                "\"SHORT_CODE_JOB_TYP\" TEXT," + // 15: shortCodeJobTyp
                "\"SHORT_NOTES\" TEXT," + // 16: shortNotes
                "\"PLANNED_DELIVERY_DATE_TIME\" TEXT," + // 17: plannedDeliveryDateTime
                "\"NOTES\" TEXT," + // 18: notes
                "\"CARD_AUTH_CODE\" TEXT," + // 19: cardAuthCode
                "\"CONTAINER_CODE\" TEXT," + // 20: containerCode
                "\"CONTAINER_DESCRIPTION\" TEXT," + // 21: containerDescription
                "\"AMOUNT_RECEIVED_CARD\" REAL," + // 22: amountReceivedCard
                "\"PAYMENT_TOTAL\" REAL," + // 23: paymentTotal
                "\"PAYMENT_NETT\" REAL," + // 24: paymentNett
                "\"PAYMENT_VATT\" REAL);"); // 25: paymentVatt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET_OPS_UPDATE\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper. The SQLiteStatement overload below does the same for a raw
     * Android statement, and the two must stay identical. Bind indexes are 1-based, one above each
     * Property ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicketOpsUpdate entity) {
        // Statements can be reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes each skipped parameter NULL instead of a value left over
        // from the previous entity.
        stmt.clearBindings();
 
        // A null hostId leaves parameter 1 unbound (NULL), which on insert lets SQLite assign the
        // row id.
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        // The Date is stored as epoch milliseconds: a Date whose getTime() is 1500 binds the long
        // 1500 at index 3.
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String skipJobGUID = entity.getSkipJobGUID();
        if (skipJobGUID != null) {
            stmt.bindString(4, skipJobGUID);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(5, vehicleRegistration);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(6, createdBy);
        }
 
        String outletAddress1 = entity.getOutletAddress1();
        if (outletAddress1 != null) {
            stmt.bindString(7, outletAddress1);
        }
 
        String outletAddress2 = entity.getOutletAddress2();
        if (outletAddress2 != null) {
            stmt.bindString(8, outletAddress2);
        }
 
        String outletAddress3 = entity.getOutletAddress3();
        if (outletAddress3 != null) {
            stmt.bindString(9, outletAddress3);
        }
 
        String outletTown = entity.getOutletTown();
        if (outletTown != null) {
            stmt.bindString(10, outletTown);
        }
 
        String outletPostcode = entity.getOutletPostcode();
        if (outletPostcode != null) {
            stmt.bindString(11, outletPostcode);
        }
 
        String outletCode = entity.getOutletCode();
        if (outletCode != null) {
            stmt.bindString(12, outletCode);
        }
 
        String outletName = entity.getOutletName();
        if (outletName != null) {
            stmt.bindString(13, outletName);
        }
 
        String wasteTypeCode = entity.getWasteTypeCode();
        if (wasteTypeCode != null) {
            stmt.bindString(14, wasteTypeCode);
        }
 
        String wasteTypeDesc = entity.getWasteTypeDesc();
        if (wasteTypeDesc != null) {
            stmt.bindString(15, wasteTypeDesc);
        }
 
        String shortCodeJobTyp = entity.getShortCodeJobTyp();
        if (shortCodeJobTyp != null) {
            stmt.bindString(16, shortCodeJobTyp);
        }
 
        String shortNotes = entity.getShortNotes();
        if (shortNotes != null) {
            stmt.bindString(17, shortNotes);
        }
 
        String plannedDeliveryDateTime = entity.getPlannedDeliveryDateTime();
        if (plannedDeliveryDateTime != null) {
            stmt.bindString(18, plannedDeliveryDateTime);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(19, notes);
        }
 
        String cardAuthCode = entity.getCardAuthCode();
        if (cardAuthCode != null) {
            stmt.bindString(20, cardAuthCode);
        }
 
        String containerCode = entity.getContainerCode();
        if (containerCode != null) {
            stmt.bindString(21, containerCode);
        }
 
        String containerDescription = entity.getContainerDescription();
        if (containerDescription != null) {
            stmt.bindString(22, containerDescription);
        }
 
        Double amountReceivedCard = entity.getAmountReceivedCard();
        if (amountReceivedCard != null) {
            stmt.bindDouble(23, amountReceivedCard);
        }
 
        Double paymentTotal = entity.getPaymentTotal();
        if (paymentTotal != null) {
            stmt.bindDouble(24, paymentTotal);
        }
 
        Double paymentNett = entity.getPaymentNett();
        if (paymentNett != null) {
            stmt.bindDouble(25, paymentNett);
        }
 
        // Last column: ordinal 25, so bind index 26, matching the 26 columns of the table.
        Double paymentVatt = entity.getPaymentVatt();
        if (paymentVatt != null) {
            stmt.bindDouble(26, paymentVatt);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for when the base class works with an
     * android.database.sqlite.SQLiteStatement directly; any change to one overload must be made to
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicketOpsUpdate entity) {
        // Clearing matters for the same reason as above: skipped null fields must end up NULL, not
        // keep an earlier entity's value.
        stmt.clearBindings();
 
        Long hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindLong(1, hostId);
        }
 
        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(2, ticketNo);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        // This millisecond conversion must match the new java.util.Date(long) done when reading.
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        String skipJobGUID = entity.getSkipJobGUID();
        if (skipJobGUID != null) {
            stmt.bindString(4, skipJobGUID);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(5, vehicleRegistration);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(6, createdBy);
        }
 
        String outletAddress1 = entity.getOutletAddress1();
        if (outletAddress1 != null) {
            stmt.bindString(7, outletAddress1);
        }
 
        String outletAddress2 = entity.getOutletAddress2();
        if (outletAddress2 != null) {
            stmt.bindString(8, outletAddress2);
        }
 
        String outletAddress3 = entity.getOutletAddress3();
        if (outletAddress3 != null) {
            stmt.bindString(9, outletAddress3);
        }
 
        String outletTown = entity.getOutletTown();
        if (outletTown != null) {
            stmt.bindString(10, outletTown);
        }
 
        String outletPostcode = entity.getOutletPostcode();
        if (outletPostcode != null) {
            stmt.bindString(11, outletPostcode);
        }
 
        String outletCode = entity.getOutletCode();
        if (outletCode != null) {
            stmt.bindString(12, outletCode);
        }
 
        String outletName = entity.getOutletName();
        if (outletName != null) {
            stmt.bindString(13, outletName);
        }
 
        String wasteTypeCode = entity.getWasteTypeCode();
        if (wasteTypeCode != null) {
            stmt.bindString(14, wasteTypeCode);
        }
 
        String wasteTypeDesc = entity.getWasteTypeDesc();
        if (wasteTypeDesc != null) {
            stmt.bindString(15, wasteTypeDesc);
        }
 
        String shortCodeJobTyp = entity.getShortCodeJobTyp();
        if (shortCodeJobTyp != null) {
            stmt.bindString(16, shortCodeJobTyp);
        }
 
        String shortNotes = entity.getShortNotes();
        if (shortNotes != null) {
            stmt.bindString(17, shortNotes);
        }
 
        String plannedDeliveryDateTime = entity.getPlannedDeliveryDateTime();
        if (plannedDeliveryDateTime != null) {
            stmt.bindString(18, plannedDeliveryDateTime);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(19, notes);
        }
 
        String cardAuthCode = entity.getCardAuthCode();
        if (cardAuthCode != null) {
            stmt.bindString(20, cardAuthCode);
        }
 
        String containerCode = entity.getContainerCode();
        if (containerCode != null) {
            stmt.bindString(21, containerCode);
        }
 
        String containerDescription = entity.getContainerDescription();
        if (containerDescription != null) {
            stmt.bindString(22, containerDescription);
        }
 
        Double amountReceivedCard = entity.getAmountReceivedCard();
        if (amountReceivedCard != null) {
            stmt.bindDouble(23, amountReceivedCard);
        }
 
        Double paymentTotal = entity.getPaymentTotal();
        if (paymentTotal != null) {
            stmt.bindDouble(24, paymentTotal);
        }
 
        Double paymentNett = entity.getPaymentNett();
        if (paymentNett != null) {
            stmt.bindDouble(25, paymentNett);
        }
 
        Double paymentVatt = entity.getPaymentVatt();
        if (paymentVatt != null) {
            stmt.bindDouble(26, paymentVatt);
        }
    }

    /**
     * Calls the base attach first, then gives the entity this DAO's session, which may be null as
     * noted at the field.
     */
    @Override
    protected final void attachEntity(SkipTicketOpsUpdate entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column at the given offset; a NULL HOST_ID yields a null key rather than
     * 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, passing all 26 values to the constructor in column
     * order, so the constructor's parameter order must match. The offset is the cursor column
     * where this table's columns begin: with offset 0, hostId is column 0 and paymentVatt column
     * 25; with offset 5, they are columns 5 and 30.
     */
    @Override
    public SkipTicketOpsUpdate readEntity(Cursor cursor, int offset) {
        // Each value is checked with isNull first, so a SQL NULL becomes a Java null instead of a
        // default such as 0 or 0.0 for the numeric columns.
        SkipTicketOpsUpdate entity = new SkipTicketOpsUpdate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hostId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ticketNo
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skipJobGUID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vehicleRegistration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createdBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // outletAddress1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // outletAddress2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // outletAddress3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // outletTown
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // outletPostcode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // outletCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // outletName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wasteTypeCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wasteTypeDesc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // shortCodeJobTyp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shortNotes
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // plannedDeliveryDateTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // notes
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cardAuthCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // containerCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // containerDescription
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // amountReceivedCard
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // paymentTotal
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // paymentNett
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25) // paymentVatt
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing in-memory entity from the row at the given offset, for
     * refreshing an object rather than building a new one. The offset works as in the
     * constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SkipTicketOpsUpdate entity, int offset) {
        // Setters run in column order, each with the same NULL check as the constructor path.
        // Fields whose column is NULL are reset to null rather than keeping their old values.
        entity.setHostId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The stored epoch milliseconds are turned back into a Date, so 1500 becomes new
        // Date(1500).
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setSkipJobGUID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVehicleRegistration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOutletAddress1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOutletAddress2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOutletAddress3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOutletTown(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOutletPostcode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOutletCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOutletName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWasteTypeCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWasteTypeDesc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShortCodeJobTyp(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShortNotes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlannedDeliveryDateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNotes(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCardAuthCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setContainerCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setContainerDescription(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAmountReceivedCard(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setPaymentTotal(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setPaymentNett(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setPaymentVatt(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
     }
    
    /**
     * After an insert SQLite reports the new row id, and since HOST_ID is the rowid alias, that id
     * is the key; it is written onto the entity and returned. An entity inserted with a null
     * hostId and given row id 7 comes back with hostId 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(SkipTicketOpsUpdate entity, long rowId) {
        entity.setHostId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates null: a null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(SkipTicketOpsUpdate entity) {
        if(entity != null) {
            return entity.getHostId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it must not be called with null. A null
     * hostId means the entity has not been given a key yet.
     */
    @Override
    public boolean hasKey(SkipTicketOpsUpdate entity) {
        return entity.getHostId() != null;
    }

    /**
     * Constant true for the base class; entities of this type have setters, which
     * readEntity(cursor, entity, offset) and updateKeyAfterInsert depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
