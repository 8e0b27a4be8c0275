/*
 * Maps SkipTicket objects to the 98-column SKIP_TICKET table for greenDAO's AbstractDao. The key
 * is not a leading _id but skipJobId at ordinal 2, and readKey, getKey, hasKey and
 * updateKeyAfterInsert all work on that column. Property ordinal n is column n in createTable,
 * bind position n+1 in both bindValues overloads and cursor index offset+n in both readEntity
 * methods, so adding or moving a field means editing all five in step. Nullable wrapper fields are
 * bound only when non-null and read behind isNull checks. Primitive boolean fields map to NOT NULL
 * columns and are bound and read directly. _querySkipTickets_Tickets lists tickets sharing a
 * SKIP_TICKETS_TABLE_ID value.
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
 * DAO for table "SKIP_TICKET".
*/
public class SkipTicketDao extends AbstractDao<SkipTicket, Long> {

    /**
     * Must equal the "SKIP_TICKET" literal that createTable and dropTable repeat in their SQL.
     */
    public static final String TABLENAME = "SKIP_TICKET";

    /**
     * Properties of entity SkipTicket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 but not the key. _querySkipTickets_Tickets selects tickets by this column, so
         * tickets sharing one value form one list.
         */
        public final static Property SkipTicketsTableId = new Property(0, Long.class, "skipTicketsTableId", false, "SKIP_TICKETS_TABLE_ID");
        /**
         * The field named Id maps to column "ID", which is a plain nullable INTEGER and not the
         * key. SQLite neither fills it on insert nor requires it to be unique.
         */
        public final static Property Id = new Property(1, Long.class, "Id", false, "ID");
        /**
         * The pk flag is true here, at ordinal 2. SKIP_JOB_ID is INTEGER PRIMARY KEY, so it is the
         * SQLite row id and must be unique: a plain insert of a skipJobId already in the table
         * fails on the primary key.
         */
        public final static Property SkipJobId = new Property(2, Long.class, "skipJobId", true, "SKIP_JOB_ID");
        public final static Property VehicleId = new Property(3, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property VehicleRegistration = new Property(4, String.class, "vehicleRegistration", false, "VEHICLE_REGISTRATION");
        public final static Property TicketNumber = new Property(5, String.class, "ticketNumber", false, "TICKET_NUMBER");
        /**
         * This Date and the ones at ordinals 48, 73 to 75, 85 and 86 are stored in INTEGER columns
         * as epoch milliseconds.
         */
        public final static Property TicketDate = new Property(6, java.util.Date.class, "ticketDate", false, "TICKET_DATE");
        /**
         * Integer values are written through bindLong and read back through getInt. An int widened
         * to long on write fits back into an int on read.
         */
        public final static Property VehicleScheduleOrder = new Property(7, Integer.class, "vehicleScheduleOrder", false, "VEHICLE_SCHEDULE_ORDER");
        public final static Property JobStatus = new Property(8, String.class, "jobStatus", false, "JOB_STATUS");
        public final static Property JobType = new Property(9, String.class, "jobType", false, "JOB_TYPE");
        public final static Property OurOrderNo = new Property(10, String.class, "ourOrderNo", false, "OUR_ORDER_NO");
        public final static Property CustomerOrderNo = new Property(11, String.class, "customerOrderNo", false, "CUSTOMER_ORDER_NO");
        public final static Property OrderedBy = new Property(12, String.class, "orderedBy", false, "ORDERED_BY");
        public final static Property OrderedByTel = new Property(13, String.class, "orderedByTel", false, "ORDERED_BY_TEL");
        public final static Property SiteAddressNo = new Property(14, String.class, "siteAddressNo", false, "SITE_ADDRESS_NO");
        public final static Property SiteAddressName = new Property(15, String.class, "siteAddressName", false, "SITE_ADDRESS_NAME");
        public final static Property SiteAddressLine1 = new Property(16, String.class, "siteAddressLine1", false, "SITE_ADDRESS_LINE1");
        public final static Property SiteAddressLine2 = new Property(17, String.class, "siteAddressLine2", false, "SITE_ADDRESS_LINE2");
        public final static Property SiteAddressLine3 = new Property(18, String.class, "siteAddressLine3", false, "SITE_ADDRESS_LINE3");
        public final static Property SiteAddressTown = new Property(19, String.class, "siteAddressTown", false, "SITE_ADDRESS_TOWN");
        public final static Property SiteAddressPostcode = new Property(20, String.class, "siteAddressPostcode", false, "SITE_ADDRESS_POSTCODE");
        public final static Property SiteAddressId = new Property(21, Long.class, "siteAddressId", false, "SITE_ADDRESS_ID");
        public final static Property SiteContactName = new Property(22, String.class, "siteContactName", false, "SITE_CONTACT_NAME");
        public final static Property SiteContactTelephone = new Property(23, String.class, "siteContactTelephone", false, "SITE_CONTACT_TELEPHONE");
        /**
         * A Double in a REAL column. SQLite REAL is an 8-byte IEEE value, so the double is stored
         * without loss, unlike the Float coordinates at ordinals 65 and 66.
         */
        public final static Property Latitude = new Property(24, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(25, Double.class, "longitude", false, "LONGITUDE");
        public final static Property AccountCode = new Property(26, String.class, "accountCode", false, "ACCOUNT_CODE");
        public final static Property AccountName = new Property(27, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property AccountAddressLine1 = new Property(28, String.class, "accountAddressLine1", false, "ACCOUNT_ADDRESS_LINE1");
        public final static Property AccountAddressLine2 = new Property(29, String.class, "accountAddressLine2", false, "ACCOUNT_ADDRESS_LINE2");
        public final static Property AccountAddressLine3 = new Property(30, String.class, "accountAddressLine3", false, "ACCOUNT_ADDRESS_LINE3");
        public final static Property AccountAddressTown = new Property(31, String.class, "accountAddressTown", false, "ACCOUNT_ADDRESS_TOWN");
        public final static Property AccountAddressCounty = new Property(32, String.class, "accountAddressCounty", false, "ACCOUNT_ADDRESS_COUNTY");
        public final static Property AccountAddressPostCode = new Property(33, String.class, "accountAddressPostCode", false, "ACCOUNT_ADDRESS_POST_CODE");
        public final static Property TipOutletId = new Property(34, Long.class, "tipOutletId", false, "TIP_OUTLET_ID");
        /**
         * Nullable Boolean wrappers at ordinals 35, 39, 43, 56 and 97 store 1, 0 or NULL, so an
         * unset flag stays distinct from false.
         */
        public final static Property CashSale = new Property(35, Boolean.class, "cashSale", false, "CASH_SALE");
        public final static Property NettPrice = new Property(36, Double.class, "nettPrice", false, "NETT_PRICE");
        /**
         * Queries built on this Property use the column name V_ATAMOUNT exactly as written, so it
         * must stay identical to the name in createTable.
         */
        public final static Property VATAmount = new Property(37, Double.class, "vATAmount", false, "V_ATAMOUNT");
        public final static Property TotalPrice = new Property(38, Double.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property WasteAnalysisRequired = new Property(39, Boolean.class, "wasteAnalysisRequired", false, "WASTE_ANALYSIS_REQUIRED");
        public final static Property ContainerNo = new Property(40, String.class, "containerNo", false, "CONTAINER_NO");
        public final static Property ContainerCode = new Property(41, String.class, "containerCode", false, "CONTAINER_CODE");
        public final static Property ContainerDescription = new Property(42, String.class, "containerDescription", false, "CONTAINER_DESCRIPTION");
        public final static Property PermitRequired = new Property(43, Boolean.class, "permitRequired", false, "PERMIT_REQUIRED");
        public final static Property PermitNo = new Property(44, String.class, "permitNo", false, "PERMIT_NO");
        public final static Property PermitArea = new Property(45, String.class, "permitArea", false, "PERMIT_AREA");
        public final static Property PermitAuthorizedBy = new Property(46, String.class, "permitAuthorizedBy", false, "PERMIT_AUTHORIZED_BY");
        public final static Property PermitReference = new Property(47, String.class, "permitReference", false, "PERMIT_REFERENCE");
        public final static Property PermitExpiry = new Property(48, java.util.Date.class, "permitExpiry", false, "PERMIT_EXPIRY");
        public final static Property PlannedDeliveryTime = new Property(49, String.class, "plannedDeliveryTime", false, "PLANNED_DELIVERY_TIME");
        public final static Property ShortNotes = new Property(50, String.class, "shortNotes", false, "SHORT_NOTES");
        public final static Property Notes = new Property(51, String.class, "notes", false, "NOTES");
        /**
         * The same matching rule applies to S_ICCODE and S_ICCODE_DESCRIPTION: the Property column
         * names and the createTable literals must agree character for character.
         */
        public final static Property SICCode = new Property(52, String.class, "sICCode", false, "S_ICCODE");
        public final static Property SICCodeDescription = new Property(53, String.class, "sICCodeDescription", false, "S_ICCODE_DESCRIPTION");
        public final static Property WasteTypeId = new Property(54, Long.class, "wasteTypeId", false, "WASTE_TYPE_ID");
        public final static Property EWCCodeId = new Property(55, Long.class, "eWCCodeId", false, "E_WCCODE_ID");
        public final static Property WaitingTimeChargeable = new Property(56, Boolean.class, "waitingTimeChargeable", false, "WAITING_TIME_CHARGEABLE");
        public final static Property WaitingTimeCharge = new Property(57, Double.class, "waitingTimeCharge", false, "WAITING_TIME_CHARGE");
        /**
         * The first of nine primitive boolean fields, at ordinals 58, 59, 61, 64, 82, 84, 91, 93
         * and 96. Each is stored in a NOT NULL column, always bound, and read without an isNull
         * check.
         */
        public final static Property DroidPaymentOptionsShown = new Property(58, boolean.class, "droidPaymentOptionsShown", false, "DROID_PAYMENT_OPTIONS_SHOWN");
        public final static Property DroidTipOutletIdEditedByDriver = new Property(59, boolean.class, "droidTipOutletIdEditedByDriver", false, "DROID_TIP_OUTLET_ID_EDITED_BY_DRIVER");
        public final static Property DroidAdjustedTipOutletId = new Property(60, Long.class, "droidAdjustedTipOutletId", false, "DROID_ADJUSTED_TIP_OUTLET_ID");
        public final static Property DroidGpsTagWasExplicitlyIgnored = new Property(61, boolean.class, "droidGpsTagWasExplicitlyIgnored", false, "DROID_GPS_TAG_WAS_EXPLICITLY_IGNORED");
        public final static Property DroidAmountReceivedCash = new Property(62, Double.class, "droidAmountReceivedCash", false, "DROID_AMOUNT_RECEIVED_CASH");
        public final static Property DroidAmountReceivedCheque = new Property(63, Double.class, "droidAmountReceivedCheque", false, "DROID_AMOUNT_RECEIVED_CHEQUE");
        public final static Property DroidCardAuthorized = new Property(64, boolean.class, "droidCardAuthorized", false, "DROID_CARD_AUTHORIZED");
        /**
         * A Float in a REAL column: it is widened and bound with bindDouble, then read back with
         * getFloat. For example, 0.1f is stored as 0.10000000149011612 and comes back as 0.1f.
         */
        public final static Property DroidLatitude = new Property(65, Float.class, "droidLatitude", false, "DROID_LATITUDE");
        public final static Property DroidLongitude = new Property(66, Float.class, "droidLongitude", false, "DROID_LONGITUDE");
        public final static Property DroidSkipDeliveredNo = new Property(67, String.class, "droidSkipDeliveredNo", false, "DROID_SKIP_DELIVERED_NO");
        public final static Property DroidSkipCollectedNo = new Property(68, String.class, "droidSkipCollectedNo", false, "DROID_SKIP_COLLECTED_NO");
        public final static Property DroidParkingCharge = new Property(69, Double.class, "droidParkingCharge", false, "DROID_PARKING_CHARGE");
        /**
         * Signature bytes at ordinals 70 and 71 go into BLOB columns; a null array leaves the
         * column NULL.
         */
        public final static Property DroidCustomerSignature = new Property(70, byte[].class, "droidCustomerSignature", false, "DROID_CUSTOMER_SIGNATURE");
        public final static Property DroidDriverSignature = new Property(71, byte[].class, "droidDriverSignature", false, "DROID_DRIVER_SIGNATURE");
        public final static Property DroidCustomerSigneeName = new Property(72, String.class, "droidCustomerSigneeName", false, "DROID_CUSTOMER_SIGNEE_NAME");
        public final static Property DroidTimeOnSite = new Property(73, java.util.Date.class, "droidTimeOnSite", false, "DROID_TIME_ON_SITE");
        public final static Property DroidTimeStop = new Property(74, java.util.Date.class, "droidTimeStop", false, "DROID_TIME_STOP");
        public final static Property DroidCompletionTimestamp = new Property(75, java.util.Date.class, "droidCompletionTimestamp", false, "DROID_COMPLETION_TIMESTAMP");
        /**
         * The four weights at ordinals 76 to 79 are nullable Integers that follow the same
         * int-to-long-and-back path as vehicleScheduleOrder.
         */
        public final static Property DroidTareWeight = new Property(76, Integer.class, "droidTareWeight", false, "DROID_TARE_WEIGHT");
        public final static Property DroidGrossWeight = new Property(77, Integer.class, "droidGrossWeight", false, "DROID_GROSS_WEIGHT");
        public final static Property DroidNettWeight = new Property(78, Integer.class, "droidNettWeight", false, "DROID_NETT_WEIGHT");
        public final static Property DroidDisposalWeight = new Property(79, Integer.class, "droidDisposalWeight", false, "DROID_DISPOSAL_WEIGHT");
        public final static Property DroidDisposalOutletId = new Property(80, Long.class, "droidDisposalOutletId", false, "DROID_DISPOSAL_OUTLET_ID");
        public final static Property DroidDisposalNo = new Property(81, String.class, "droidDisposalNo", false, "DROID_DISPOSAL_NO");
        public final static Property DroidWasteTypeEditedByDriver = new Property(82, boolean.class, "droidWasteTypeEditedByDriver", false, "DROID_WASTE_TYPE_EDITED_BY_DRIVER");
        public final static Property DroidAdjustedWasteTypeId = new Property(83, Long.class, "droidAdjustedWasteTypeId", false, "DROID_ADJUSTED_WASTE_TYPE_ID");
        public final static Property DroidDisposed = new Property(84, boolean.class, "droidDisposed", false, "DROID_DISPOSED");
        public final static Property DroidTimeOnDisposalSite = new Property(85, java.util.Date.class, "droidTimeOnDisposalSite", false, "DROID_TIME_ON_DISPOSAL_SITE");
        public final static Property DroidTimeOffDisposalSite = new Property(86, java.util.Date.class, "droidTimeOffDisposalSite", false, "DROID_TIME_OFF_DISPOSAL_SITE");
        public final static Property DroidBulkyItems = new Property(87, String.class, "droidBulkyItems", false, "DROID_BULKY_ITEMS");
        public final static Property DroidDisposalProduct = new Property(88, String.class, "droidDisposalProduct", false, "DROID_DISPOSAL_PRODUCT");
        public final static Property DroidDisposalWasteCode = new Property(89, String.class, "droidDisposalWasteCode", false, "DROID_DISPOSAL_WASTE_CODE");
        public final static Property DroidWasteAllocation = new Property(90, String.class, "droidWasteAllocation", false, "DROID_WASTE_ALLOCATION");
        public final static Property DroidWasteAnalysisPerformed = new Property(91, boolean.class, "droidWasteAnalysisPerformed", false, "DROID_WASTE_ANALYSIS_PERFORMED");
        public final static Property DroidDisposalTicketNo = new Property(92, String.class, "droidDisposalTicketNo", false, "DROID_DISPOSAL_TICKET_NO");
        public final static Property DroidNoos = new Property(93, boolean.class, "droidNoos", false, "DROID_NOOS");
        public final static Property DroidDriverRating = new Property(94, Double.class, "droidDriverRating", false, "DROID_DRIVER_RATING");
        public final static Property ConsignmentNoteNo = new Property(95, String.class, "consignmentNoteNo", false, "CONSIGNMENT_NOTE_NO");
        public final static Property ConsignmentNoteNoEditedByUser = new Property(96, boolean.class, "consignmentNoteNoEditedByUser", false, "CONSIGNMENT_NOTE_NO_EDITED_BY_USER");
        /**
         * The last property, ordinal 97, so the table has 98 columns and the highest bind position
         * is 98. It is a nullable Boolean, unlike the primitive just before it.
         */
        public final static Property ConsignmentNoteNoRequired = new Property(97, Boolean.class, "consignmentNoteNoRequired", false, "CONSIGNMENT_NOTE_NO_REQUIRED");
    }

    /**
     * Null when the one-argument constructor built this DAO; attachEntity then passes null to each
     * ticket.
     */
    private DaoSession daoSession;

    /**
     * The query behind _querySkipTickets_Tickets, built on first use and then reused. It is
     * assigned only under the lock on this DAO.
     */
    private Query<SkipTicket> skipTickets_TicketsQuery;

    public SkipTicketDao(DaoConfig config) {
        super(config);
    }
    
    public SkipTicketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is kept so attachEntity can hand it to each SkipTicket it manages.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing SKIP_TICKET table and its rows are left as they are; with false,
        // SQLite fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the ordinals, with the primary key third. The nine NOT NULL
        // columns always hold 0 or 1, which is why the readers skip isNull for them.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIP_TICKET\" (" + //
                "\"SKIP_TICKETS_TABLE_ID\" INTEGER," + // 0: skipTicketsTableId
                "\"ID\" INTEGER," + // 1: Id
                "\"SKIP_JOB_ID\" INTEGER PRIMARY KEY ," + // 2: skipJobId
                "\"VEHICLE_ID\" INTEGER," + // 3: vehicleId
                "\"VEHICLE_REGISTRATION\" TEXT," + // 4: vehicleRegistration
                "\"TICKET_NUMBER\" TEXT," + // 5: ticketNumber
                "\"TICKET_DATE\" INTEGER," + // 6: ticketDate
                "\"VEHICLE_SCHEDULE_ORDER\" INTEGER," + // 7: vehicleScheduleOrder
                "\"JOB_STATUS\" TEXT," + // 8: jobStatus
                "\"JOB_TYPE\" TEXT," + // 9: jobType
                "\"OUR_ORDER_NO\" TEXT," + // 10: ourOrderNo
                "\"CUSTOMER_ORDER_NO\" TEXT," + // 11: customerOrderNo
                "\"ORDERED_BY\" TEXT," + // 12: orderedBy
                "\"ORDERED_BY_TEL\" TEXT," + // 13: orderedByTel
                "\"SITE_ADDRESS_NO\" TEXT," + // 14: siteAddressNo
                "\"SITE_ADDRESS_NAME\" TEXT," + // 15: siteAddressName
                "\"SITE_ADDRESS_LINE1\" TEXT," + // 16: siteAddressLine1
                "\"SITE_ADDRESS_LINE2\" TEXT," + // 17: siteAddressLine2
                "\"SITE_ADDRESS_LINE3\" TEXT," + // 18: siteAddressLine3
                "\"SITE_ADDRESS_TOWN\" TEXT," + // 19: siteAddressTown
                "\"SITE_ADDRESS_POSTCODE\" TEXT," + // 20: siteAddressPostcode
                "\"SITE_ADDRESS_ID\" INTEGER," + // 21: siteAddressId
                "\"SITE_CONTACT_NAME\" TEXT," + // 22: siteContactName
                "\"SITE_CONTACT_TELEPHONE\" TEXT," + // 23: siteContactTelephone
                "\"LATITUDE\" REAL," + // 24: latitude
                "\"LONGITUDE\" REAL," + // 25: longitude
                "\"ACCOUNT_CODE\" TEXT," + // 26: accountCode
                "\"ACCOUNT_NAME\" TEXT," + // 27: accountName
                "\"ACCOUNT_ADDRESS_LINE1\" TEXT," + // 28: accountAddressLine1
                "\"ACCOUNT_ADDRESS_LINE2\" TEXT," + // 29: accountAddressLine2
                "\"ACCOUNT_ADDRESS_LINE3\" TEXT," + // 30: accountAddressLine3
                "\"ACCOUNT_ADDRESS_TOWN\" TEXT," + // 31: accountAddressTown
                "\"ACCOUNT_ADDRESS_COUNTY\" TEXT," + // 32: accountAddressCounty
                "\"ACCOUNT_ADDRESS_POST_CODE\" TEXT," + // 33: accountAddressPostCode
                "\"TIP_OUTLET_ID\" INTEGER," + // 34: tipOutletId
                "\"CASH_SALE\" INTEGER," + // 35: cashSale
                "\"NETT_PRICE\" REAL," + // 36: nettPrice
                "\"V_ATAMOUNT\" REAL," + // 37: vATAmount
                "\"TOTAL_PRICE\" REAL," + // 38: totalPrice
                "\"WASTE_ANALYSIS_REQUIRED\" INTEGER," + // 39: wasteAnalysisRequired
                "\"CONTAINER_NO\" TEXT," + // 40: containerNo
                "\"CONTAINER_CODE\" TEXT," + // 41: containerCode
                "\"CONTAINER_DESCRIPTION\" TEXT," + // 42: containerDescription
                "\"PERMIT_REQUIRED\" INTEGER," + // 43: permitRequired
                "\"PERMIT_NO\" TEXT," + // 44: permitNo
                "\"PERMIT_AREA\" TEXT," + // 45: permitArea
                "\"PERMIT_AUTHORIZED_BY\" TEXT," + // 46: permitAuthorizedBy
                "\"PERMIT_REFERENCE\" TEXT," + // 47: permitReference
                "\"PERMIT_EXPIRY\" INTEGER," + // 48: permitExpiry
                "\"PLANNED_DELIVERY_TIME\" TEXT," + // 49: plannedDeliveryTime
                "\"SHORT_NOTES\" TEXT," + // 50: shortNotes
                "\"NOTES\" TEXT," + // 51: notes
                "\"S_ICCODE\" TEXT," + // 52: sICCode
                "\"S_ICCODE_DESCRIPTION\" TEXT," + // 53: sICCodeDescription
                "\"WASTE_TYPE_ID\" INTEGER," + // 54: wasteTypeId
                "\"E_WCCODE_ID\" INTEGER," + // 55: eWCCodeId
                "\"WAITING_TIME_CHARGEABLE\" INTEGER," + // 56: waitingTimeChargeable
                "\"WAITING_TIME_CHARGE\" REAL," + // 57: waitingTimeCharge
                "\"DROID_PAYMENT_OPTIONS_SHOWN\" INTEGER NOT NULL ," + // 58: droidPaymentOptionsShown
                "\"DROID_TIP_OUTLET_ID_EDITED_BY_DRIVER\" INTEGER NOT NULL ," + // 59: droidTipOutletIdEditedByDriver
                "\"DROID_ADJUSTED_TIP_OUTLET_ID\" INTEGER," + // 60: droidAdjustedTipOutletId
                "\"DROID_GPS_TAG_WAS_EXPLICITLY_IGNORED\" INTEGER NOT NULL ," + // 61: droidGpsTagWasExplicitlyIgnored
                "\"DROID_AMOUNT_RECEIVED_CASH\" REAL," + // 62: droidAmountReceivedCash
                "\"DROID_AMOUNT_RECEIVED_CHEQUE\" REAL," + // 63: droidAmountReceivedCheque
                "\"DROID_CARD_AUTHORIZED\" INTEGER NOT NULL ," + // 64: droidCardAuthorized
                "\"DROID_LATITUDE\" REAL," + // 65: droidLatitude
                "\"DROID_LONGITUDE\" REAL," + // 66: droidLongitude
                "\"DROID_SKIP_DELIVERED_NO\" TEXT," + // 67: droidSkipDeliveredNo
                "\"DROID_SKIP_COLLECTED_NO\" TEXT," + // 68: droidSkipCollectedNo
                "\"DROID_PARKING_CHARGE\" REAL," + // 69: droidParkingCharge
                "\"DROID_CUSTOMER_SIGNATURE\" BLOB," + // 70: droidCustomerSignature
                "\"DROID_DRIVER_SIGNATURE\" BLOB," + // 71: droidDriverSignature
                "\"DROID_CUSTOMER_SIGNEE_NAME\" TEXT," + // 72: droidCustomerSigneeName
                "\"DROID_TIME_ON_SITE\" INTEGER," + // 73: droidTimeOnSite
                "\"DROID_TIME_STOP\" INTEGER," + // 74: droidTimeStop
                "\"DROID_COMPLETION_TIMESTAMP\" INTEGER," + // 75: droidCompletionTimestamp
                "\"DROID_TARE_WEIGHT\" INTEGER," + // 76: droidTareWeight
                "\"DROID_GROSS_WEIGHT\" INTEGER," + // 77: droidGrossWeight
                "\"DROID_NETT_WEIGHT\" INTEGER," + // 78: droidNettWeight
                "\"DROID_DISPOSAL_WEIGHT\" INTEGER," + // 79: droidDisposalWeight
                "\"DROID_DISPOSAL_OUTLET_ID\" INTEGER," + // 80: droidDisposalOutletId
                "\"DROID_DISPOSAL_NO\" TEXT," + // 81: droidDisposalNo
                "\"DROID_WASTE_TYPE_EDITED_BY_DRIVER\" INTEGER NOT NULL ," + // 82: droidWasteTypeEditedByDriver
                "\"DROID_ADJUSTED_WASTE_TYPE_ID\" INTEGER," + // 83: droidAdjustedWasteTypeId
                "\"DROID_DISPOSED\" INTEGER NOT NULL ," + // 84: droidDisposed
                "\"DROID_TIME_ON_DISPOSAL_SITE\" INTEGER," + // 85: droidTimeOnDisposalSite
                "\"DROID_TIME_OFF_DISPOSAL_SITE\" INTEGER," + // 86: droidTimeOffDisposalSite
                "\"DROID_BULKY_ITEMS\" TEXT," + // 87: droidBulkyItems
                "\"DROID_DISPOSAL_PRODUCT\" TEXT," + // 88: droidDisposalProduct
                "\"DROID_DISPOSAL_WASTE_CODE\" TEXT," + // 89: droidDisposalWasteCode
                "\"DROID_WASTE_ALLOCATION\" TEXT," + // 90: droidWasteAllocation
                "\"DROID_WASTE_ANALYSIS_PERFORMED\" INTEGER NOT NULL ," + // 91: droidWasteAnalysisPerformed
                "\"DROID_DISPOSAL_TICKET_NO\" TEXT," + // 92: droidDisposalTicketNo
                "\"DROID_NOOS\" INTEGER NOT NULL ," + // 93: droidNoos
                "\"DROID_DRIVER_RATING\" REAL," + // 94: droidDriverRating
                "\"CONSIGNMENT_NOTE_NO\" TEXT," + // 95: consignmentNoteNo
                "\"CONSIGNMENT_NOTE_NO_EDITED_BY_USER\" INTEGER NOT NULL ," + // 96: consignmentNoteNoEditedByUser
                "\"CONSIGNMENT_NOTE_NO_REQUIRED\" INTEGER);"); // 97: consignmentNoteNoRequired
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error when SKIP_TICKET is missing; with true
        // nothing happens.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIP_TICKET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkipTicket entity) {
        // Sets all 98 parameters back to NULL, so any nullable field skipped below is written as
        // NULL and not as a leftover from the previous ticket bound to this statement.
        stmt.clearBindings();
 
        Long skipTicketsTableId = entity.getSkipTicketsTableId();
        if (skipTicketsTableId != null) {
            // Position 1 holds ordinal 0, and every position below is likewise the property
            // ordinal plus one.
            stmt.bindLong(1, skipTicketsTableId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            // The local Id is the plain "ID" column, bound at 2, and is separate from the key
            // bound next.
            stmt.bindLong(2, Id);
        }
 
        Long skipJobId = entity.getSkipJobId();
        // The key goes to position 3. When skipJobId is null the column stays NULL, SQLite assigns
        // a row id on insert, and updateKeyAfterInsert writes that id back.
        if (skipJobId != null) {
            stmt.bindLong(3, skipJobId);
        }
 
        Long vehicleId = entity.getVehicleId();
        // vehicleId is ordinal 3, so it binds at position 4.
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(5, vehicleRegistration);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(6, ticketNumber);
        }
 
        java.util.Date ticketDate = entity.getTicketDate();
        if (ticketDate != null) {
            // Stored as epoch milliseconds; a Date 86400000 ms after the epoch binds as 86400000.
            stmt.bindLong(7, ticketDate.getTime());
        }
 
        Integer vehicleScheduleOrder = entity.getVehicleScheduleOrder();
        if (vehicleScheduleOrder != null) {
            // The Integer unboxes to int and widens to long for bindLong, so order 3 binds as 3L.
            stmt.bindLong(8, vehicleScheduleOrder);
        }
 
        String jobStatus = entity.getJobStatus();
        if (jobStatus != null) {
            stmt.bindString(9, jobStatus);
        }
 
        String jobType = entity.getJobType();
        if (jobType != null) {
            stmt.bindString(10, jobType);
        }
 
        String ourOrderNo = entity.getOurOrderNo();
        if (ourOrderNo != null) {
            stmt.bindString(11, ourOrderNo);
        }
 
        String customerOrderNo = entity.getCustomerOrderNo();
        if (customerOrderNo != null) {
            stmt.bindString(12, customerOrderNo);
        }
 
        String orderedBy = entity.getOrderedBy();
        if (orderedBy != null) {
            stmt.bindString(13, orderedBy);
        }
 
        String orderedByTel = entity.getOrderedByTel();
        if (orderedByTel != null) {
            stmt.bindString(14, orderedByTel);
        }
 
        String siteAddressNo = entity.getSiteAddressNo();
        if (siteAddressNo != null) {
            stmt.bindString(15, siteAddressNo);
        }
 
        String siteAddressName = entity.getSiteAddressName();
        if (siteAddressName != null) {
            stmt.bindString(16, siteAddressName);
        }
 
        String siteAddressLine1 = entity.getSiteAddressLine1();
        if (siteAddressLine1 != null) {
            stmt.bindString(17, siteAddressLine1);
        }
 
        String siteAddressLine2 = entity.getSiteAddressLine2();
        if (siteAddressLine2 != null) {
            stmt.bindString(18, siteAddressLine2);
        }
 
        String siteAddressLine3 = entity.getSiteAddressLine3();
        if (siteAddressLine3 != null) {
            stmt.bindString(19, siteAddressLine3);
        }
 
        String siteAddressTown = entity.getSiteAddressTown();
        if (siteAddressTown != null) {
            stmt.bindString(20, siteAddressTown);
        }
 
        String siteAddressPostcode = entity.getSiteAddressPostcode();
        if (siteAddressPostcode != null) {
            stmt.bindString(21, siteAddressPostcode);
        }
 
        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            // siteAddressId is ordinal 21, so it binds at 22; it is a numeric id, unlike the text
            // address fields around it.
            stmt.bindLong(22, siteAddressId);
        }
 
        String siteContactName = entity.getSiteContactName();
        if (siteContactName != null) {
            stmt.bindString(23, siteContactName);
        }
 
        String siteContactTelephone = entity.getSiteContactTelephone();
        if (siteContactTelephone != null) {
            stmt.bindString(24, siteContactTelephone);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Doubles go through bindDouble; latitude is ordinal 24, so it binds at 25.
            stmt.bindDouble(25, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(26, longitude);
        }
 
        String accountCode = entity.getAccountCode();
        if (accountCode != null) {
            stmt.bindString(27, accountCode);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(28, accountName);
        }
 
        String accountAddressLine1 = entity.getAccountAddressLine1();
        if (accountAddressLine1 != null) {
            stmt.bindString(29, accountAddressLine1);
        }
 
        String accountAddressLine2 = entity.getAccountAddressLine2();
        if (accountAddressLine2 != null) {
            stmt.bindString(30, accountAddressLine2);
        }
 
        String accountAddressLine3 = entity.getAccountAddressLine3();
        if (accountAddressLine3 != null) {
            stmt.bindString(31, accountAddressLine3);
        }
 
        String accountAddressTown = entity.getAccountAddressTown();
        if (accountAddressTown != null) {
            stmt.bindString(32, accountAddressTown);
        }
 
        String accountAddressCounty = entity.getAccountAddressCounty();
        if (accountAddressCounty != null) {
            stmt.bindString(33, accountAddressCounty);
        }
 
        String accountAddressPostCode = entity.getAccountAddressPostCode();
        if (accountAddressPostCode != null) {
            stmt.bindString(34, accountAddressPostCode);
        }
 
        Long tipOutletId = entity.getTipOutletId();
        if (tipOutletId != null) {
            // tipOutletId binds at 35. The driver-adjusted outlet id is a separate column bound
            // later at 61.
            stmt.bindLong(35, tipOutletId);
        }
 
        Boolean cashSale = entity.getCashSale();
        if (cashSale != null) {
            // Only a non-null flag becomes 1 or 0. A null cashSale keeps the NULL from
            // clearBindings, so it reads back as null and not false.
            stmt.bindLong(36, cashSale ? 1L: 0L);
        }
 
        Double nettPrice = entity.getNettPrice();
        if (nettPrice != null) {
            // Prices at positions 37 to 39 are bound as REAL doubles, each independently; nothing
            // here checks that the net price and VAT amount add up to the total price.
            stmt.bindDouble(37, nettPrice);
        }
 
        Double vATAmount = entity.getVATAmount();
        if (vATAmount != null) {
            stmt.bindDouble(38, vATAmount);
        }
 
        Double totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindDouble(39, totalPrice);
        }
 
        Boolean wasteAnalysisRequired = entity.getWasteAnalysisRequired();
        if (wasteAnalysisRequired != null) {
            stmt.bindLong(40, wasteAnalysisRequired ? 1L: 0L);
        }
 
        String containerNo = entity.getContainerNo();
        if (containerNo != null) {
            stmt.bindString(41, containerNo);
        }
 
        String containerCode = entity.getContainerCode();
        if (containerCode != null) {
            stmt.bindString(42, containerCode);
        }
 
        String containerDescription = entity.getContainerDescription();
        if (containerDescription != null) {
            stmt.bindString(43, containerDescription);
        }
 
        Boolean permitRequired = entity.getPermitRequired();
        if (permitRequired != null) {
            stmt.bindLong(44, permitRequired ? 1L: 0L);
        }
 
        String permitNo = entity.getPermitNo();
        if (permitNo != null) {
            stmt.bindString(45, permitNo);
        }
 
        String permitArea = entity.getPermitArea();
        if (permitArea != null) {
            stmt.bindString(46, permitArea);
        }
 
        String permitAuthorizedBy = entity.getPermitAuthorizedBy();
        if (permitAuthorizedBy != null) {
            stmt.bindString(47, permitAuthorizedBy);
        }
 
        String permitReference = entity.getPermitReference();
        if (permitReference != null) {
            stmt.bindString(48, permitReference);
        }
 
        java.util.Date permitExpiry = entity.getPermitExpiry();
        if (permitExpiry != null) {
            // permitExpiry is ordinal 48, bound at 49 as epoch milliseconds.
            stmt.bindLong(49, permitExpiry.getTime());
        }
 
        String plannedDeliveryTime = entity.getPlannedDeliveryTime();
        if (plannedDeliveryTime != null) {
            stmt.bindString(50, plannedDeliveryTime);
        }
 
        String shortNotes = entity.getShortNotes();
        if (shortNotes != null) {
            stmt.bindString(51, shortNotes);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(52, notes);
        }
 
        String sICCode = entity.getSICCode();
        if (sICCode != null) {
            stmt.bindString(53, sICCode);
        }
 
        String sICCodeDescription = entity.getSICCodeDescription();
        if (sICCodeDescription != null) {
            stmt.bindString(54, sICCodeDescription);
        }
 
        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            // wasteTypeId binds at 55. The driver-adjusted waste type is a separate column bound
            // at 84.
            stmt.bindLong(55, wasteTypeId);
        }
 
        Long eWCCodeId = entity.getEWCCodeId();
        if (eWCCodeId != null) {
            stmt.bindLong(56, eWCCodeId);
        }
 
        Boolean waitingTimeChargeable = entity.getWaitingTimeChargeable();
        if (waitingTimeChargeable != null) {
            stmt.bindLong(57, waitingTimeChargeable ? 1L: 0L);
        }
 
        Double waitingTimeCharge = entity.getWaitingTimeCharge();
        if (waitingTimeCharge != null) {
            // The last nullable field before the first primitive boolean; position 58 holds
            // ordinal 57.
            stmt.bindDouble(58, waitingTimeCharge);
        }
        // No null check here: the getter returns a primitive and the column is NOT NULL, so a
        // value is bound for every ticket, with false as 0.
        stmt.bindLong(59, entity.getDroidPaymentOptionsShown() ? 1L: 0L);
        // Another primitive flag, ordinal 59 at position 60, always bound.
        stmt.bindLong(60, entity.getDroidTipOutletIdEditedByDriver() ? 1L: 0L);
 
        Long droidAdjustedTipOutletId = entity.getDroidAdjustedTipOutletId();
        if (droidAdjustedTipOutletId != null) {
            stmt.bindLong(61, droidAdjustedTipOutletId);
        }
        // Primitive flag at position 62, always bound as 1 or 0.
        stmt.bindLong(62, entity.getDroidGpsTagWasExplicitlyIgnored() ? 1L: 0L);
 
        Double droidAmountReceivedCash = entity.getDroidAmountReceivedCash();
        if (droidAmountReceivedCash != null) {
            stmt.bindDouble(63, droidAmountReceivedCash);
        }
 
        Double droidAmountReceivedCheque = entity.getDroidAmountReceivedCheque();
        if (droidAmountReceivedCheque != null) {
            stmt.bindDouble(64, droidAmountReceivedCheque);
        }
        // droidCardAuthorized is primitive, so position 65 is always bound.
        stmt.bindLong(65, entity.getDroidCardAuthorized() ? 1L: 0L);
 
        Float droidLatitude = entity.getDroidLatitude();
        if (droidLatitude != null) {
            // The Float is widened to double before binding, so 51.5f binds as 51.5.
            stmt.bindDouble(66, droidLatitude);
        }
 
        Float droidLongitude = entity.getDroidLongitude();
        if (droidLongitude != null) {
            stmt.bindDouble(67, droidLongitude);
        }
 
        String droidSkipDeliveredNo = entity.getDroidSkipDeliveredNo();
        if (droidSkipDeliveredNo != null) {
            stmt.bindString(68, droidSkipDeliveredNo);
        }
 
        String droidSkipCollectedNo = entity.getDroidSkipCollectedNo();
        if (droidSkipCollectedNo != null) {
            stmt.bindString(69, droidSkipCollectedNo);
        }
 
        Double droidParkingCharge = entity.getDroidParkingCharge();
        if (droidParkingCharge != null) {
            stmt.bindDouble(70, droidParkingCharge);
        }
 
        byte[] droidCustomerSignature = entity.getDroidCustomerSignature();
        if (droidCustomerSignature != null) {
            // Customer signature bytes bind at 71 and driver signature bytes at 72.
            stmt.bindBlob(71, droidCustomerSignature);
        }
 
        byte[] droidDriverSignature = entity.getDroidDriverSignature();
        if (droidDriverSignature != null) {
            stmt.bindBlob(72, droidDriverSignature);
        }
 
        String droidCustomerSigneeName = entity.getDroidCustomerSigneeName();
        if (droidCustomerSigneeName != null) {
            stmt.bindString(73, droidCustomerSigneeName);
        }
 
        java.util.Date droidTimeOnSite = entity.getDroidTimeOnSite();
        if (droidTimeOnSite != null) {
            // Positions 74 to 76 hold on-site, stop and completion times as epoch milliseconds,
            // each bound only when set.
            stmt.bindLong(74, droidTimeOnSite.getTime());
        }
 
        java.util.Date droidTimeStop = entity.getDroidTimeStop();
        if (droidTimeStop != null) {
            stmt.bindLong(75, droidTimeStop.getTime());
        }
 
        java.util.Date droidCompletionTimestamp = entity.getDroidCompletionTimestamp();
        if (droidCompletionTimestamp != null) {
            stmt.bindLong(76, droidCompletionTimestamp.getTime());
        }
 
        Integer droidTareWeight = entity.getDroidTareWeight();
        if (droidTareWeight != null) {
            // Weights at positions 77 to 80 unbox to int and widen to long.
            stmt.bindLong(77, droidTareWeight);
        }
 
        Integer droidGrossWeight = entity.getDroidGrossWeight();
        if (droidGrossWeight != null) {
            stmt.bindLong(78, droidGrossWeight);
        }
 
        Integer droidNettWeight = entity.getDroidNettWeight();
        if (droidNettWeight != null) {
            stmt.bindLong(79, droidNettWeight);
        }
 
        Integer droidDisposalWeight = entity.getDroidDisposalWeight();
        if (droidDisposalWeight != null) {
            stmt.bindLong(80, droidDisposalWeight);
        }
 
        Long droidDisposalOutletId = entity.getDroidDisposalOutletId();
        if (droidDisposalOutletId != null) {
            stmt.bindLong(81, droidDisposalOutletId);
        }
 
        String droidDisposalNo = entity.getDroidDisposalNo();
        if (droidDisposalNo != null) {
            stmt.bindString(82, droidDisposalNo);
        }
        // Primitive flag at position 83, always bound.
        stmt.bindLong(83, entity.getDroidWasteTypeEditedByDriver() ? 1L: 0L);
 
        Long droidAdjustedWasteTypeId = entity.getDroidAdjustedWasteTypeId();
        if (droidAdjustedWasteTypeId != null) {
            stmt.bindLong(84, droidAdjustedWasteTypeId);
        }
        // droidDisposed is primitive and always bound at 85.
        stmt.bindLong(85, entity.getDroidDisposed() ? 1L: 0L);
 
        java.util.Date droidTimeOnDisposalSite = entity.getDroidTimeOnDisposalSite();
        if (droidTimeOnDisposalSite != null) {
            stmt.bindLong(86, droidTimeOnDisposalSite.getTime());
        }
 
        java.util.Date droidTimeOffDisposalSite = entity.getDroidTimeOffDisposalSite();
        if (droidTimeOffDisposalSite != null) {
            stmt.bindLong(87, droidTimeOffDisposalSite.getTime());
        }
 
        String droidBulkyItems = entity.getDroidBulkyItems();
        if (droidBulkyItems != null) {
            stmt.bindString(88, droidBulkyItems);
        }
 
        String droidDisposalProduct = entity.getDroidDisposalProduct();
        if (droidDisposalProduct != null) {
            stmt.bindString(89, droidDisposalProduct);
        }
 
        String droidDisposalWasteCode = entity.getDroidDisposalWasteCode();
        if (droidDisposalWasteCode != null) {
            stmt.bindString(90, droidDisposalWasteCode);
        }
 
        String droidWasteAllocation = entity.getDroidWasteAllocation();
        if (droidWasteAllocation != null) {
            stmt.bindString(91, droidWasteAllocation);
        }
        // Primitive flag at position 92, always bound.
        stmt.bindLong(92, entity.getDroidWasteAnalysisPerformed() ? 1L: 0L);
 
        String droidDisposalTicketNo = entity.getDroidDisposalTicketNo();
        if (droidDisposalTicketNo != null) {
            stmt.bindString(93, droidDisposalTicketNo);
        }
        // droidNoos is primitive and always bound at 94.
        stmt.bindLong(94, entity.getDroidNoos() ? 1L: 0L);
 
        Double droidDriverRating = entity.getDroidDriverRating();
        if (droidDriverRating != null) {
            stmt.bindDouble(95, droidDriverRating);
        }
 
        String consignmentNoteNo = entity.getConsignmentNoteNo();
        if (consignmentNoteNo != null) {
            stmt.bindString(96, consignmentNoteNo);
        }
        // Primitive flag at position 97, always bound.
        stmt.bindLong(97, entity.getConsignmentNoteNoEditedByUser() ? 1L: 0L);
 
        Boolean consignmentNoteNoRequired = entity.getConsignmentNoteNoRequired();
        if (consignmentNoteNoRequired != null) {
            // Position 98 is the last one, matching the 98 columns; a null here leaves NULL.
            stmt.bindLong(98, consignmentNoteNoRequired ? 1L: 0L);
        }
    }

    /**
     * The overload for Android's SQLiteStatement. It must bind exactly the same 98 positions as
     * the DatabaseStatement overload, or rows written through the two paths would disagree column
     * by column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkipTicket entity) {
        // Clears every parameter to NULL first, for the same reuse reason as in the other
        // overload.
        stmt.clearBindings();
 
        Long skipTicketsTableId = entity.getSkipTicketsTableId();
        if (skipTicketsTableId != null) {
            stmt.bindLong(1, skipTicketsTableId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }
 
        Long skipJobId = entity.getSkipJobId();
        if (skipJobId != null) {
            // Key at position 3. When it is null, SQLite chooses the row id on insert.
            stmt.bindLong(3, skipJobId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }
 
        String vehicleRegistration = entity.getVehicleRegistration();
        if (vehicleRegistration != null) {
            stmt.bindString(5, vehicleRegistration);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(6, ticketNumber);
        }
 
        java.util.Date ticketDate = entity.getTicketDate();
        if (ticketDate != null) {
            // A Date one second after the epoch binds as 1000.
            stmt.bindLong(7, ticketDate.getTime());
        }
 
        Integer vehicleScheduleOrder = entity.getVehicleScheduleOrder();
        if (vehicleScheduleOrder != null) {
            // Integer to long widening for bindLong; a vehicleScheduleOrder of 12 binds as 12L.
            stmt.bindLong(8, vehicleScheduleOrder);
        }
 
        String jobStatus = entity.getJobStatus();
        if (jobStatus != null) {
            stmt.bindString(9, jobStatus);
        }
 
        String jobType = entity.getJobType();
        if (jobType != null) {
            stmt.bindString(10, jobType);
        }
 
        String ourOrderNo = entity.getOurOrderNo();
        if (ourOrderNo != null) {
            stmt.bindString(11, ourOrderNo);
        }
 
        String customerOrderNo = entity.getCustomerOrderNo();
        if (customerOrderNo != null) {
            stmt.bindString(12, customerOrderNo);
        }
 
        String orderedBy = entity.getOrderedBy();
        if (orderedBy != null) {
            stmt.bindString(13, orderedBy);
        }
 
        String orderedByTel = entity.getOrderedByTel();
        if (orderedByTel != null) {
            stmt.bindString(14, orderedByTel);
        }
 
        String siteAddressNo = entity.getSiteAddressNo();
        if (siteAddressNo != null) {
            stmt.bindString(15, siteAddressNo);
        }
 
        String siteAddressName = entity.getSiteAddressName();
        if (siteAddressName != null) {
            stmt.bindString(16, siteAddressName);
        }
 
        String siteAddressLine1 = entity.getSiteAddressLine1();
        if (siteAddressLine1 != null) {
            stmt.bindString(17, siteAddressLine1);
        }
 
        String siteAddressLine2 = entity.getSiteAddressLine2();
        if (siteAddressLine2 != null) {
            stmt.bindString(18, siteAddressLine2);
        }
 
        String siteAddressLine3 = entity.getSiteAddressLine3();
        if (siteAddressLine3 != null) {
            stmt.bindString(19, siteAddressLine3);
        }
 
        String siteAddressTown = entity.getSiteAddressTown();
        if (siteAddressTown != null) {
            stmt.bindString(20, siteAddressTown);
        }
 
        String siteAddressPostcode = entity.getSiteAddressPostcode();
        if (siteAddressPostcode != null) {
            stmt.bindString(21, siteAddressPostcode);
        }
 
        Long siteAddressId = entity.getSiteAddressId();
        if (siteAddressId != null) {
            stmt.bindLong(22, siteAddressId);
        }
 
        String siteContactName = entity.getSiteContactName();
        if (siteContactName != null) {
            stmt.bindString(23, siteContactName);
        }
 
        String siteContactTelephone = entity.getSiteContactTelephone();
        if (siteContactTelephone != null) {
            stmt.bindString(24, siteContactTelephone);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Double at position 25, stored as an 8-byte REAL.
            stmt.bindDouble(25, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(26, longitude);
        }
 
        String accountCode = entity.getAccountCode();
        if (accountCode != null) {
            stmt.bindString(27, accountCode);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(28, accountName);
        }
 
        String accountAddressLine1 = entity.getAccountAddressLine1();
        if (accountAddressLine1 != null) {
            stmt.bindString(29, accountAddressLine1);
        }
 
        String accountAddressLine2 = entity.getAccountAddressLine2();
        if (accountAddressLine2 != null) {
            stmt.bindString(30, accountAddressLine2);
        }
 
        String accountAddressLine3 = entity.getAccountAddressLine3();
        if (accountAddressLine3 != null) {
            stmt.bindString(31, accountAddressLine3);
        }
 
        String accountAddressTown = entity.getAccountAddressTown();
        if (accountAddressTown != null) {
            stmt.bindString(32, accountAddressTown);
        }
 
        String accountAddressCounty = entity.getAccountAddressCounty();
        if (accountAddressCounty != null) {
            stmt.bindString(33, accountAddressCounty);
        }
 
        String accountAddressPostCode = entity.getAccountAddressPostCode();
        if (accountAddressPostCode != null) {
            stmt.bindString(34, accountAddressPostCode);
        }
 
        Long tipOutletId = entity.getTipOutletId();
        if (tipOutletId != null) {
            stmt.bindLong(35, tipOutletId);
        }
 
        Boolean cashSale = entity.getCashSale();
        if (cashSale != null) {
            // true binds 1 and false binds 0; a null cashSale leaves the column NULL.
            stmt.bindLong(36, cashSale ? 1L: 0L);
        }
 
        Double nettPrice = entity.getNettPrice();
        if (nettPrice != null) {
            // nettPrice is ordinal 36, so it binds at 37.
            stmt.bindDouble(37, nettPrice);
        }
 
        Double vATAmount = entity.getVATAmount();
        if (vATAmount != null) {
            stmt.bindDouble(38, vATAmount);
        }
 
        Double totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindDouble(39, totalPrice);
        }
 
        Boolean wasteAnalysisRequired = entity.getWasteAnalysisRequired();
        if (wasteAnalysisRequired != null) {
            stmt.bindLong(40, wasteAnalysisRequired ? 1L: 0L);
        }
 
        String containerNo = entity.getContainerNo();
        if (containerNo != null) {
            stmt.bindString(41, containerNo);
        }
 
        String containerCode = entity.getContainerCode();
        if (containerCode != null) {
            stmt.bindString(42, containerCode);
        }
 
        String containerDescription = entity.getContainerDescription();
        if (containerDescription != null) {
            stmt.bindString(43, containerDescription);
        }
 
        Boolean permitRequired = entity.getPermitRequired();
        if (permitRequired != null) {
            stmt.bindLong(44, permitRequired ? 1L: 0L);
        }
 
        String permitNo = entity.getPermitNo();
        if (permitNo != null) {
            stmt.bindString(45, permitNo);
        }
 
        String permitArea = entity.getPermitArea();
        if (permitArea != null) {
            stmt.bindString(46, permitArea);
        }
 
        String permitAuthorizedBy = entity.getPermitAuthorizedBy();
        if (permitAuthorizedBy != null) {
            stmt.bindString(47, permitAuthorizedBy);
        }
 
        String permitReference = entity.getPermitReference();
        if (permitReference != null) {
            stmt.bindString(48, permitReference);
        }
 
        java.util.Date permitExpiry = entity.getPermitExpiry();
        if (permitExpiry != null) {
            // permitExpiry is stored as epoch milliseconds at position 49.
            stmt.bindLong(49, permitExpiry.getTime());
        }
 
        String plannedDeliveryTime = entity.getPlannedDeliveryTime();
        if (plannedDeliveryTime != null) {
            stmt.bindString(50, plannedDeliveryTime);
        }
 
        String shortNotes = entity.getShortNotes();
        if (shortNotes != null) {
            stmt.bindString(51, shortNotes);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(52, notes);
        }
 
        String sICCode = entity.getSICCode();
        if (sICCode != null) {
            stmt.bindString(53, sICCode);
        }
 
        String sICCodeDescription = entity.getSICCodeDescription();
        if (sICCodeDescription != null) {
            stmt.bindString(54, sICCodeDescription);
        }
 
        Long wasteTypeId = entity.getWasteTypeId();
        if (wasteTypeId != null) {
            stmt.bindLong(55, wasteTypeId);
        }
 
        Long eWCCodeId = entity.getEWCCodeId();
        if (eWCCodeId != null) {
            stmt.bindLong(56, eWCCodeId);
        }
 
        Boolean waitingTimeChargeable = entity.getWaitingTimeChargeable();
        if (waitingTimeChargeable != null) {
            stmt.bindLong(57, waitingTimeChargeable ? 1L: 0L);
        }
 
        Double waitingTimeCharge = entity.getWaitingTimeCharge();
        if (waitingTimeCharge != null) {
            stmt.bindDouble(58, waitingTimeCharge);
        }
        // Primitive flags at positions 59 and 60 are bound unconditionally because their columns
        // are NOT NULL.
        stmt.bindLong(59, entity.getDroidPaymentOptionsShown() ? 1L: 0L);
        stmt.bindLong(60, entity.getDroidTipOutletIdEditedByDriver() ? 1L: 0L);
 
        Long droidAdjustedTipOutletId = entity.getDroidAdjustedTipOutletId();
        if (droidAdjustedTipOutletId != null) {
            stmt.bindLong(61, droidAdjustedTipOutletId);
        }
        stmt.bindLong(62, entity.getDroidGpsTagWasExplicitlyIgnored() ? 1L: 0L);
 
        Double droidAmountReceivedCash = entity.getDroidAmountReceivedCash();
        if (droidAmountReceivedCash != null) {
            stmt.bindDouble(63, droidAmountReceivedCash);
        }
 
        Double droidAmountReceivedCheque = entity.getDroidAmountReceivedCheque();
        if (droidAmountReceivedCheque != null) {
            stmt.bindDouble(64, droidAmountReceivedCheque);
        }
        stmt.bindLong(65, entity.getDroidCardAuthorized() ? 1L: 0L);
 
        Float droidLatitude = entity.getDroidLatitude();
        if (droidLatitude != null) {
            // Float widened to double; 0.1f binds as 0.10000000149011612.
            stmt.bindDouble(66, droidLatitude);
        }
 
        Float droidLongitude = entity.getDroidLongitude();
        if (droidLongitude != null) {
            stmt.bindDouble(67, droidLongitude);
        }
 
        String droidSkipDeliveredNo = entity.getDroidSkipDeliveredNo();
        if (droidSkipDeliveredNo != null) {
            stmt.bindString(68, droidSkipDeliveredNo);
        }
 
        String droidSkipCollectedNo = entity.getDroidSkipCollectedNo();
        if (droidSkipCollectedNo != null) {
            stmt.bindString(69, droidSkipCollectedNo);
        }
 
        Double droidParkingCharge = entity.getDroidParkingCharge();
        if (droidParkingCharge != null) {
            stmt.bindDouble(70, droidParkingCharge);
        }
 
        byte[] droidCustomerSignature = entity.getDroidCustomerSignature();
        if (droidCustomerSignature != null) {
            // BLOB at position 71; a null array leaves NULL.
            stmt.bindBlob(71, droidCustomerSignature);
        }
 
        byte[] droidDriverSignature = entity.getDroidDriverSignature();
        if (droidDriverSignature != null) {
            stmt.bindBlob(72, droidDriverSignature);
        }
 
        String droidCustomerSigneeName = entity.getDroidCustomerSigneeName();
        if (droidCustomerSigneeName != null) {
            stmt.bindString(73, droidCustomerSigneeName);
        }
 
        java.util.Date droidTimeOnSite = entity.getDroidTimeOnSite();
        if (droidTimeOnSite != null) {
            stmt.bindLong(74, droidTimeOnSite.getTime());
        }
 
        java.util.Date droidTimeStop = entity.getDroidTimeStop();
        if (droidTimeStop != null) {
            stmt.bindLong(75, droidTimeStop.getTime());
        }
 
        java.util.Date droidCompletionTimestamp = entity.getDroidCompletionTimestamp();
        if (droidCompletionTimestamp != null) {
            // Completion time at position 76 as epoch milliseconds.
            stmt.bindLong(76, droidCompletionTimestamp.getTime());
        }
 
        Integer droidTareWeight = entity.getDroidTareWeight();
        if (droidTareWeight != null) {
            stmt.bindLong(77, droidTareWeight);
        }
 
        Integer droidGrossWeight = entity.getDroidGrossWeight();
        if (droidGrossWeight != null) {
            stmt.bindLong(78, droidGrossWeight);
        }
 
        Integer droidNettWeight = entity.getDroidNettWeight();
        if (droidNettWeight != null) {
            stmt.bindLong(79, droidNettWeight);
        }
 
        Integer droidDisposalWeight = entity.getDroidDisposalWeight();
        if (droidDisposalWeight != null) {
            stmt.bindLong(80, droidDisposalWeight);
        }
 
        Long droidDisposalOutletId = entity.getDroidDisposalOutletId();
        if (droidDisposalOutletId != null) {
            stmt.bindLong(81, droidDisposalOutletId);
        }
 
        String droidDisposalNo = entity.getDroidDisposalNo();
        if (droidDisposalNo != null) {
            stmt.bindString(82, droidDisposalNo);
        }
        stmt.bindLong(83, entity.getDroidWasteTypeEditedByDriver() ? 1L: 0L);
 
        Long droidAdjustedWasteTypeId = entity.getDroidAdjustedWasteTypeId();
        if (droidAdjustedWasteTypeId != null) {
            stmt.bindLong(84, droidAdjustedWasteTypeId);
        }
        // Unconditional bind of a primitive flag at 85.
        stmt.bindLong(85, entity.getDroidDisposed() ? 1L: 0L);
 
        java.util.Date droidTimeOnDisposalSite = entity.getDroidTimeOnDisposalSite();
        if (droidTimeOnDisposalSite != null) {
            stmt.bindLong(86, droidTimeOnDisposalSite.getTime());
        }
 
        java.util.Date droidTimeOffDisposalSite = entity.getDroidTimeOffDisposalSite();
        if (droidTimeOffDisposalSite != null) {
            stmt.bindLong(87, droidTimeOffDisposalSite.getTime());
        }
 
        String droidBulkyItems = entity.getDroidBulkyItems();
        if (droidBulkyItems != null) {
            stmt.bindString(88, droidBulkyItems);
        }
 
        String droidDisposalProduct = entity.getDroidDisposalProduct();
        if (droidDisposalProduct != null) {
            stmt.bindString(89, droidDisposalProduct);
        }
 
        String droidDisposalWasteCode = entity.getDroidDisposalWasteCode();
        if (droidDisposalWasteCode != null) {
            stmt.bindString(90, droidDisposalWasteCode);
        }
 
        String droidWasteAllocation = entity.getDroidWasteAllocation();
        if (droidWasteAllocation != null) {
            stmt.bindString(91, droidWasteAllocation);
        }
        stmt.bindLong(92, entity.getDroidWasteAnalysisPerformed() ? 1L: 0L);
 
        String droidDisposalTicketNo = entity.getDroidDisposalTicketNo();
        if (droidDisposalTicketNo != null) {
            stmt.bindString(93, droidDisposalTicketNo);
        }
        stmt.bindLong(94, entity.getDroidNoos() ? 1L: 0L);
 
        Double droidDriverRating = entity.getDroidDriverRating();
        if (droidDriverRating != null) {
            stmt.bindDouble(95, droidDriverRating);
        }
 
        String consignmentNoteNo = entity.getConsignmentNoteNo();
        if (consignmentNoteNo != null) {
            stmt.bindString(96, consignmentNoteNo);
        }
        // Unconditional bind at 97 for a primitive flag.
        stmt.bindLong(97, entity.getConsignmentNoteNoEditedByUser() ? 1L: 0L);
 
        Boolean consignmentNoteNoRequired = entity.getConsignmentNoteNoRequired();
        if (consignmentNoteNoRequired != null) {
            // Last position, 98, for the nullable Boolean.
            stmt.bindLong(98, consignmentNoteNoRequired ? 1L: 0L);
        }
    }

    /**
     * Runs the base attach, then gives the ticket this DAO's session, which is null when the
     * one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(SkipTicket entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the third column, so it is read at offset + 2. With offset 0 that is column
        // 2, and with offset 10 it is column 12.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    @Override
    public SkipTicket readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order, each read at offset plus its ordinal.
        // Nullable columns pass through isNull, while the nine NOT NULL flags are read straight
        // with getShort.
        SkipTicket entity = new SkipTicket( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // skipTicketsTableId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // skipJobId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // vehicleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vehicleRegistration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ticketNumber
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // ticketDate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // vehicleScheduleOrder
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jobStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jobType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ourOrderNo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customerOrderNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orderedBy
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // orderedByTel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // siteAddressNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // siteAddressName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // siteAddressLine1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // siteAddressLine2
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // siteAddressLine3
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // siteAddressTown
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // siteAddressPostcode
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // siteAddressId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // siteContactName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // siteContactTelephone
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // latitude
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // longitude
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // accountCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // accountName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // accountAddressLine1
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // accountAddressLine2
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // accountAddressLine3
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // accountAddressTown
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // accountAddressCounty
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // accountAddressPostCode
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // tipOutletId
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // cashSale
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36), // nettPrice
            cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37), // vATAmount
            cursor.isNull(offset + 38) ? null : cursor.getDouble(offset + 38), // totalPrice
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // wasteAnalysisRequired
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // containerNo
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // containerCode
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // containerDescription
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // permitRequired
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // permitNo
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // permitArea
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // permitAuthorizedBy
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // permitReference
            cursor.isNull(offset + 48) ? null : new java.util.Date(cursor.getLong(offset + 48)), // permitExpiry
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // plannedDeliveryTime
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // shortNotes
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // notes
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // sICCode
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // sICCodeDescription
            cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54), // wasteTypeId
            cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55), // eWCCodeId
            cursor.isNull(offset + 56) ? null : cursor.getShort(offset + 56) != 0, // waitingTimeChargeable
            cursor.isNull(offset + 57) ? null : cursor.getDouble(offset + 57), // waitingTimeCharge
            cursor.getShort(offset + 58) != 0, // droidPaymentOptionsShown
            cursor.getShort(offset + 59) != 0, // droidTipOutletIdEditedByDriver
            cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60), // droidAdjustedTipOutletId
            cursor.getShort(offset + 61) != 0, // droidGpsTagWasExplicitlyIgnored
            cursor.isNull(offset + 62) ? null : cursor.getDouble(offset + 62), // droidAmountReceivedCash
            cursor.isNull(offset + 63) ? null : cursor.getDouble(offset + 63), // droidAmountReceivedCheque
            cursor.getShort(offset + 64) != 0, // droidCardAuthorized
            cursor.isNull(offset + 65) ? null : cursor.getFloat(offset + 65), // droidLatitude
            cursor.isNull(offset + 66) ? null : cursor.getFloat(offset + 66), // droidLongitude
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // droidSkipDeliveredNo
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // droidSkipCollectedNo
            cursor.isNull(offset + 69) ? null : cursor.getDouble(offset + 69), // droidParkingCharge
            cursor.isNull(offset + 70) ? null : cursor.getBlob(offset + 70), // droidCustomerSignature
            cursor.isNull(offset + 71) ? null : cursor.getBlob(offset + 71), // droidDriverSignature
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // droidCustomerSigneeName
            cursor.isNull(offset + 73) ? null : new java.util.Date(cursor.getLong(offset + 73)), // droidTimeOnSite
            cursor.isNull(offset + 74) ? null : new java.util.Date(cursor.getLong(offset + 74)), // droidTimeStop
            cursor.isNull(offset + 75) ? null : new java.util.Date(cursor.getLong(offset + 75)), // droidCompletionTimestamp
            cursor.isNull(offset + 76) ? null : cursor.getInt(offset + 76), // droidTareWeight
            cursor.isNull(offset + 77) ? null : cursor.getInt(offset + 77), // droidGrossWeight
            cursor.isNull(offset + 78) ? null : cursor.getInt(offset + 78), // droidNettWeight
            cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79), // droidDisposalWeight
            cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80), // droidDisposalOutletId
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // droidDisposalNo
            cursor.getShort(offset + 82) != 0, // droidWasteTypeEditedByDriver
            cursor.isNull(offset + 83) ? null : cursor.getLong(offset + 83), // droidAdjustedWasteTypeId
            cursor.getShort(offset + 84) != 0, // droidDisposed
            cursor.isNull(offset + 85) ? null : new java.util.Date(cursor.getLong(offset + 85)), // droidTimeOnDisposalSite
            cursor.isNull(offset + 86) ? null : new java.util.Date(cursor.getLong(offset + 86)), // droidTimeOffDisposalSite
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // droidBulkyItems
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // droidDisposalProduct
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // droidDisposalWasteCode
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // droidWasteAllocation
            cursor.getShort(offset + 91) != 0, // droidWasteAnalysisPerformed
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // droidDisposalTicketNo
            cursor.getShort(offset + 93) != 0, // droidNoos
            cursor.isNull(offset + 94) ? null : cursor.getDouble(offset + 94), // droidDriverRating
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // consignmentNoteNo
            cursor.getShort(offset + 96) != 0, // consignmentNoteNoEditedByUser
            cursor.isNull(offset + 97) ? null : cursor.getShort(offset + 97) != 0 // consignmentNoteNoRequired
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SkipTicket entity, int offset) {
        // Updates an existing instance field by field, and a NULL column sets its field to null.
        entity.setSkipTicketsTableId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Column 1 is the plain "ID" value, not the key.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Column 2 is the key, the same column readKey reads.
        entity.setSkipJobId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVehicleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVehicleRegistration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTicketNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Rebuilds the Date from epoch milliseconds, so a stored 1000 becomes a Date one second
        // after the epoch.
        entity.setTicketDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        // getInt returns the int that was widened to long on write.
        entity.setVehicleScheduleOrder(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setJobStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJobType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOurOrderNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomerOrderNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrderedBy(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrderedByTel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSiteAddressNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSiteAddressName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSiteAddressLine1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSiteAddressLine2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSiteAddressLine3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSiteAddressTown(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSiteAddressPostcode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSiteAddressId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setSiteContactName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSiteContactTelephone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // REAL comes back as the same double that was bound.
        entity.setLatitude(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setLongitude(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setAccountCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAccountName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAccountAddressLine1(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAccountAddressLine2(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAccountAddressLine3(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAccountAddressTown(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAccountAddressCounty(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAccountAddressPostCode(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTipOutletId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        // Any nonzero short is true: 1 gives true, 0 gives false, and NULL gives null.
        entity.setCashSale(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setNettPrice(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
        entity.setVATAmount(cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37));
        entity.setTotalPrice(cursor.isNull(offset + 38) ? null : cursor.getDouble(offset + 38));
        entity.setWasteAnalysisRequired(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
        entity.setContainerNo(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setContainerCode(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setContainerDescription(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPermitRequired(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setPermitNo(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setPermitArea(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setPermitAuthorizedBy(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setPermitReference(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // permitExpiry at offset + 48, rebuilt from milliseconds.
        entity.setPermitExpiry(cursor.isNull(offset + 48) ? null : new java.util.Date(cursor.getLong(offset + 48)));
        entity.setPlannedDeliveryTime(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setShortNotes(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setNotes(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setSICCode(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setSICCodeDescription(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setWasteTypeId(cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54));
        entity.setEWCCodeId(cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55));
        entity.setWaitingTimeChargeable(cursor.isNull(offset + 56) ? null : cursor.getShort(offset + 56) != 0);
        entity.setWaitingTimeCharge(cursor.isNull(offset + 57) ? null : cursor.getDouble(offset + 57));
        // No isNull check, since the column is NOT NULL; the primitive receives 1 as true and 0 as
        // false.
        entity.setDroidPaymentOptionsShown(cursor.getShort(offset + 58) != 0);
        entity.setDroidTipOutletIdEditedByDriver(cursor.getShort(offset + 59) != 0);
        entity.setDroidAdjustedTipOutletId(cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60));
        // Primitive flag read directly at offset + 61.
        entity.setDroidGpsTagWasExplicitlyIgnored(cursor.getShort(offset + 61) != 0);
        entity.setDroidAmountReceivedCash(cursor.isNull(offset + 62) ? null : cursor.getDouble(offset + 62));
        entity.setDroidAmountReceivedCheque(cursor.isNull(offset + 63) ? null : cursor.getDouble(offset + 63));
        entity.setDroidCardAuthorized(cursor.getShort(offset + 64) != 0);
        // getFloat narrows the stored REAL back to float, so 0.10000000149011612 returns as 0.1f.
        entity.setDroidLatitude(cursor.isNull(offset + 65) ? null : cursor.getFloat(offset + 65));
        entity.setDroidLongitude(cursor.isNull(offset + 66) ? null : cursor.getFloat(offset + 66));
        entity.setDroidSkipDeliveredNo(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setDroidSkipCollectedNo(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setDroidParkingCharge(cursor.isNull(offset + 69) ? null : cursor.getDouble(offset + 69));
        // BLOB at offset + 70; NULL becomes a null array.
        entity.setDroidCustomerSignature(cursor.isNull(offset + 70) ? null : cursor.getBlob(offset + 70));
        entity.setDroidDriverSignature(cursor.isNull(offset + 71) ? null : cursor.getBlob(offset + 71));
        entity.setDroidCustomerSigneeName(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        // Times at offsets 73 to 75 are rebuilt from epoch milliseconds.
        entity.setDroidTimeOnSite(cursor.isNull(offset + 73) ? null : new java.util.Date(cursor.getLong(offset + 73)));
        entity.setDroidTimeStop(cursor.isNull(offset + 74) ? null : new java.util.Date(cursor.getLong(offset + 74)));
        entity.setDroidCompletionTimestamp(cursor.isNull(offset + 75) ? null : new java.util.Date(cursor.getLong(offset + 75)));
        entity.setDroidTareWeight(cursor.isNull(offset + 76) ? null : cursor.getInt(offset + 76));
        entity.setDroidGrossWeight(cursor.isNull(offset + 77) ? null : cursor.getInt(offset + 77));
        entity.setDroidNettWeight(cursor.isNull(offset + 78) ? null : cursor.getInt(offset + 78));
        // Disposal weight at offset + 79, read with getInt.
        entity.setDroidDisposalWeight(cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79));
        entity.setDroidDisposalOutletId(cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80));
        entity.setDroidDisposalNo(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setDroidWasteTypeEditedByDriver(cursor.getShort(offset + 82) != 0);
        entity.setDroidAdjustedWasteTypeId(cursor.isNull(offset + 83) ? null : cursor.getLong(offset + 83));
        // droidDisposed is primitive and read without a null check.
        entity.setDroidDisposed(cursor.getShort(offset + 84) != 0);
        entity.setDroidTimeOnDisposalSite(cursor.isNull(offset + 85) ? null : new java.util.Date(cursor.getLong(offset + 85)));
        entity.setDroidTimeOffDisposalSite(cursor.isNull(offset + 86) ? null : new java.util.Date(cursor.getLong(offset + 86)));
        entity.setDroidBulkyItems(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setDroidDisposalProduct(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setDroidDisposalWasteCode(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setDroidWasteAllocation(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setDroidWasteAnalysisPerformed(cursor.getShort(offset + 91) != 0);
        entity.setDroidDisposalTicketNo(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        // Primitive flag read directly at offset + 93.
        entity.setDroidNoos(cursor.getShort(offset + 93) != 0);
        entity.setDroidDriverRating(cursor.isNull(offset + 94) ? null : cursor.getDouble(offset + 94));
        entity.setConsignmentNoteNo(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        // Primitive flag read directly at offset + 96.
        entity.setConsignmentNoteNoEditedByUser(cursor.getShort(offset + 96) != 0);
        // The last column, at offset + 97, is a nullable Boolean.
        entity.setConsignmentNoteNoRequired(cursor.isNull(offset + 97) ? null : cursor.getShort(offset + 97) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SkipTicket entity, long rowId) {
        // The new row id is written to skipJobId, the key, and not to the Id field. An insert that
        // SQLite numbers 42 leaves skipJobId 42.
        entity.setSkipJobId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SkipTicket entity) {
        if(entity != null) {
            // Returns skipJobId as the key. A null entity yields null instead of an exception.
            return entity.getSkipJobId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkipTicket entity) {
        // The entity must be non-null; true when skipJobId is set, whatever Id holds.
        return entity.getSkipJobId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that tickets can be updated by their skipJobId key.
        return true;
    }
    
    /** Internal query to resolve the "tickets" to-many relationship of SkipTickets. */
    public List<SkipTicket> _querySkipTickets_Tickets(Long skipTicketsTableId) {
        // The lock keeps two threads on their first call from each building and storing a separate
        // query.
        synchronized (this) {
            if (skipTickets_TicketsQuery == null) {
                QueryBuilder<SkipTicket> queryBuilder = queryBuilder();
                // eq(null) leaves a parameter slot in the WHERE clause, and setParameter(0, ...)
                // fills it per call.
                queryBuilder.where(Properties.SkipTicketsTableId.eq(null));
                skipTickets_TicketsQuery = queryBuilder.build();
            }
        }
        // The calling thread gets its own query instance, so the parameter set next does not
        // affect other threads.
        Query<SkipTicket> query = skipTickets_TicketsQuery.forCurrentThread();
        // For example, skipTicketsTableId 7 selects every ticket whose SKIP_TICKETS_TABLE_ID is 7.
        query.setParameter(0, skipTicketsTableId);
        // Runs the query; a value no ticket carries yields an empty list.
        return query.list();
    }

}
