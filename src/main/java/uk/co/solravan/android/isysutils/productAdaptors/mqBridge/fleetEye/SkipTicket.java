/*
 * Holds one skip ticket as a greenDAO entity: job, vehicle, site, account, pricing, permit and
 * waste fields plus a block of droid-prefixed fields, all read and written through plain getters
 * and setters. Once __setDaoSession attaches a session, delete, update and refresh delegate to
 * that session's SkipTicketDao. getPayments lazily queries the session's PaymentDao by skipJobId
 * and caches the list until resetPayments clears it. The session and DAO references are transient,
 * so an instance that is deserialized or never attached is detached, and those calls then throw a
 * DaoException. getSerializationAlias supplies a fixed alias for the SerializationAliasable
 * contract.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.io.Serializable;
import java.util.List;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class SkipTicket implements Serializable, SQLListObject, SerializationAliasable
{

    /**
     * skipTicketsTableId and Id are two separate identifiers that are stored side by side. Nothing
     * in this class keeps them in step, and getId returns Id, not skipTicketsTableId.
     */
    private Long skipTicketsTableId;
    private Long Id;
    /**
     * skipJobId is the key that getPayments passes to the payment query. Changing it after
     * payments are cached has no effect until resetPayments is called.
     */
    private Long skipJobId;
    private Long vehicleId;
    private String vehicleRegistration;
    private String ticketNumber;
    /**
     * java.util.Date is mutable and is kept by reference. A caller that later changes the Date it
     * passed in also changes this ticket's value, and the same holds for every Date field below.
     */
    private java.util.Date ticketDate;
    private Integer vehicleScheduleOrder;
    private String jobStatus;
    private String jobType;
    private String ourOrderNo;
    private String customerOrderNo;
    private String orderedBy;
    private String orderedByTel;
    private String siteAddressNo;
    private String siteAddressName;
    private String siteAddressLine1;
    private String siteAddressLine2;
    private String siteAddressLine3;
    private String siteAddressTown;
    private String siteAddressPostcode;
    private Long siteAddressId;
    private String siteContactName;
    private String siteContactTelephone;
    /**
     * latitude and longitude are boxed Doubles and may be null. The droidLatitude and
     * droidLongitude fields further down are Floats, so copying between the two pairs changes
     * precision.
     */
    private Double latitude;
    private Double longitude;
    private String accountCode;
    private String accountName;
    private String accountAddressLine1;
    private String accountAddressLine2;
    private String accountAddressLine3;
    private String accountAddressTown;
    private String accountAddressCounty;
    private String accountAddressPostCode;
    private Long tipOutletId;
    /**
     * Boxed Boolean fields such as cashSale have three states: null, true and false. Code that
     * unboxes them, for example in an if condition, throws NullPointerException when the value is
     * null.
     */
    private Boolean cashSale;
    /**
     * nettPrice, vATAmount and totalPrice are stored independently. This class never derives
     * totalPrice from the other two, so whoever sets one is responsible for keeping the others
     * consistent.
     */
    private Double nettPrice;
    private Double vATAmount;
    private Double totalPrice;
    private Boolean wasteAnalysisRequired;
    private String containerNo;
    private String containerCode;
    private String containerDescription;
    private Boolean permitRequired;
    private String permitNo;
    private String permitArea;
    private String permitAuthorizedBy;
    private String permitReference;
    private java.util.Date permitExpiry;
    private String plannedDeliveryTime;
    private String shortNotes;
    private String notes;
    private String sICCode;
    private String sICCodeDescription;
    private Long wasteTypeId;
    private Long eWCCodeId;
    private Boolean waitingTimeChargeable;
    private Double waitingTimeCharge;
    /**
     * Primitive boolean fields such as this one default to false and cannot hold null. The full
     * constructor therefore requires a concrete value in each of these positions, unlike the
     * Boolean fields above.
     */
    private boolean droidPaymentOptionsShown;
    private boolean droidTipOutletIdEditedByDriver;
    /**
     * droidAdjustedTipOutletId is held apart from tipOutletId, and droidTipOutletIdEditedByDriver
     * is a separate flag. No code here ties the flag to either id, so callers must set them
     * together.
     */
    private Long droidAdjustedTipOutletId;
    private boolean droidGpsTagWasExplicitlyIgnored;
    private Double droidAmountReceivedCash;
    private Double droidAmountReceivedCheque;
    private boolean droidCardAuthorized;
    private Float droidLatitude;
    private Float droidLongitude;
    private String droidSkipDeliveredNo;
    private String droidSkipCollectedNo;
    private Double droidParkingCharge;
    /**
     * The signature arrays are stored as the caller's array reference with no copy made here.
     * Writing into the array after setting it changes what this ticket holds.
     */
    private byte[] droidCustomerSignature;
    private byte[] droidDriverSignature;
    private String droidCustomerSigneeName;
    private java.util.Date droidTimeOnSite;
    private java.util.Date droidTimeStop;
    private java.util.Date droidCompletionTimestamp;
    /**
     * The four weight fields are independent Integers. Nothing in this class computes one from
     * another or checks their ranges, and each may be null.
     */
    private Integer droidTareWeight;
    private Integer droidGrossWeight;
    private Integer droidNettWeight;
    private Integer droidDisposalWeight;
    private Long droidDisposalOutletId;
    private String droidDisposalNo;
    private boolean droidWasteTypeEditedByDriver;
    private Long droidAdjustedWasteTypeId;
    private boolean droidDisposed;
    private java.util.Date droidTimeOnDisposalSite;
    private java.util.Date droidTimeOffDisposalSite;
    private String droidBulkyItems;
    private String droidDisposalProduct;
    private String droidDisposalWasteCode;
    private String droidWasteAllocation;
    private boolean droidWasteAnalysisPerformed;
    private String droidDisposalTicketNo;
    private boolean droidNoos;
    private Double droidDriverRating;
    private String consignmentNoteNo;
    /**
     * consignmentNoteNoEditedByUser is a primitive and defaults to false, while
     * consignmentNoteNoRequired below is boxed and can be null. Callers testing the required flag
     * must handle null before unboxing it.
     */
    private boolean consignmentNoteNoEditedByUser;
    private Boolean consignmentNoteNoRequired;

    /** Used for active entity operations. */
    private transient DaoSession daoSession;
    /**
     * daoSession and myDao are transient, so Java serialization drops them. A deserialized copy
     * has both null until __setDaoSession is called again, which makes it detached for delete,
     * update, refresh and a first getPayments.
     */
    private transient SkipTicketDao myDao;

    /**
     * payments is null until getPayments loads it, and it is null again after resetPayments.
     * Because it is not transient, a loaded list is serialized with the ticket and is returned
     * without a query after deserialization.
     */
    private List<Payment> payments;

    /**
     * Leaves every reference field null and every primitive boolean false. The new instance is
     * detached until a session is attached.
     */
    public SkipTicket() {
    }

    /**
     * Sets only skipJobId, which is enough for getPayments to find the payments once a session is
     * attached. Every other field keeps its default.
     */
    public SkipTicket(Long skipJobId) {
        this.skipJobId = skipJobId;
    }

    /**
     * Assigns every stored field in declaration order and does no validation or conversion. The
     * arguments are positional, and many neighbours share a type (runs of String, Long or
     * boolean), so swapped arguments compile silently. Keep this list in the same order as the
     * fields when adding or removing one. The session fields are left null, so the result is
     * detached.
     */
    public SkipTicket(Long skipTicketsTableId, Long Id, Long skipJobId, Long vehicleId, String vehicleRegistration, String ticketNumber, java.util.Date ticketDate, Integer vehicleScheduleOrder, String jobStatus, String jobType, String ourOrderNo, String customerOrderNo, String orderedBy, String orderedByTel, String siteAddressNo, String siteAddressName, String siteAddressLine1, String siteAddressLine2, String siteAddressLine3, String siteAddressTown, String siteAddressPostcode, Long siteAddressId, String siteContactName, String siteContactTelephone, Double latitude, Double longitude, String accountCode, String accountName, String accountAddressLine1, String accountAddressLine2, String accountAddressLine3, String accountAddressTown, String accountAddressCounty, String accountAddressPostCode, Long tipOutletId, Boolean cashSale, Double nettPrice, Double vATAmount, Double totalPrice, Boolean wasteAnalysisRequired, String containerNo, String containerCode, String containerDescription, Boolean permitRequired, String permitNo, String permitArea, String permitAuthorizedBy, String permitReference, java.util.Date permitExpiry, String plannedDeliveryTime, String shortNotes, String notes, String sICCode, String sICCodeDescription, Long wasteTypeId, Long eWCCodeId, Boolean waitingTimeChargeable, Double waitingTimeCharge, boolean droidPaymentOptionsShown, boolean droidTipOutletIdEditedByDriver, Long droidAdjustedTipOutletId, boolean droidGpsTagWasExplicitlyIgnored, Double droidAmountReceivedCash, Double droidAmountReceivedCheque, boolean droidCardAuthorized, Float droidLatitude, Float droidLongitude, String droidSkipDeliveredNo, String droidSkipCollectedNo, Double droidParkingCharge, byte[] droidCustomerSignature, byte[] droidDriverSignature, String droidCustomerSigneeName, java.util.Date droidTimeOnSite, java.util.Date droidTimeStop, java.util.Date droidCompletionTimestamp, Integer droidTareWeight, Integer droidGrossWeight, Integer droidNettWeight, Integer droidDisposalWeight, Long droidDisposalOutletId, String droidDisposalNo, boolean droidWasteTypeEditedByDriver, Long droidAdjustedWasteTypeId, boolean droidDisposed, java.util.Date droidTimeOnDisposalSite, java.util.Date droidTimeOffDisposalSite, String droidBulkyItems, String droidDisposalProduct, String droidDisposalWasteCode, String droidWasteAllocation, boolean droidWasteAnalysisPerformed, String droidDisposalTicketNo, boolean droidNoos, Double droidDriverRating, String consignmentNoteNo, boolean consignmentNoteNoEditedByUser, Boolean consignmentNoteNoRequired)
    {
        this.skipTicketsTableId = skipTicketsTableId;
        this.Id = Id;
        this.skipJobId = skipJobId;
        this.vehicleId = vehicleId;
        this.vehicleRegistration = vehicleRegistration;
        this.ticketNumber = ticketNumber;
        this.ticketDate = ticketDate;
        this.vehicleScheduleOrder = vehicleScheduleOrder;
        this.jobStatus = jobStatus;
        this.jobType = jobType;
        this.ourOrderNo = ourOrderNo;
        this.customerOrderNo = customerOrderNo;
        this.orderedBy = orderedBy;
        this.orderedByTel = orderedByTel;
        this.siteAddressNo = siteAddressNo;
        this.siteAddressName = siteAddressName;
        this.siteAddressLine1 = siteAddressLine1;
        this.siteAddressLine2 = siteAddressLine2;
        this.siteAddressLine3 = siteAddressLine3;
        this.siteAddressTown = siteAddressTown;
        this.siteAddressPostcode = siteAddressPostcode;
        this.siteAddressId = siteAddressId;
        this.siteContactName = siteContactName;
        this.siteContactTelephone = siteContactTelephone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accountCode = accountCode;
        this.accountName = accountName;
        this.accountAddressLine1 = accountAddressLine1;
        this.accountAddressLine2 = accountAddressLine2;
        this.accountAddressLine3 = accountAddressLine3;
        this.accountAddressTown = accountAddressTown;
        this.accountAddressCounty = accountAddressCounty;
        this.accountAddressPostCode = accountAddressPostCode;
        this.tipOutletId = tipOutletId;
        this.cashSale = cashSale;
        this.nettPrice = nettPrice;
        this.vATAmount = vATAmount;
        this.totalPrice = totalPrice;
        this.wasteAnalysisRequired = wasteAnalysisRequired;
        this.containerNo = containerNo;
        this.containerCode = containerCode;
        this.containerDescription = containerDescription;
        this.permitRequired = permitRequired;
        this.permitNo = permitNo;
        this.permitArea = permitArea;
        this.permitAuthorizedBy = permitAuthorizedBy;
        this.permitReference = permitReference;
        this.permitExpiry = permitExpiry;
        this.plannedDeliveryTime = plannedDeliveryTime;
        this.shortNotes = shortNotes;
        this.notes = notes;
        this.sICCode = sICCode;
        this.sICCodeDescription = sICCodeDescription;
        this.wasteTypeId = wasteTypeId;
        this.eWCCodeId = eWCCodeId;
        this.waitingTimeChargeable = waitingTimeChargeable;
        this.waitingTimeCharge = waitingTimeCharge;
        this.droidPaymentOptionsShown = droidPaymentOptionsShown;
        this.droidTipOutletIdEditedByDriver = droidTipOutletIdEditedByDriver;
        this.droidAdjustedTipOutletId = droidAdjustedTipOutletId;
        this.droidGpsTagWasExplicitlyIgnored = droidGpsTagWasExplicitlyIgnored;
        this.droidAmountReceivedCash = droidAmountReceivedCash;
        this.droidAmountReceivedCheque = droidAmountReceivedCheque;
        this.droidCardAuthorized = droidCardAuthorized;
        this.droidLatitude = droidLatitude;
        this.droidLongitude = droidLongitude;
        this.droidSkipDeliveredNo = droidSkipDeliveredNo;
        this.droidSkipCollectedNo = droidSkipCollectedNo;
        this.droidParkingCharge = droidParkingCharge;
        // The byte arrays are assigned by reference here, just as the setters do, so the caller
        // and this ticket share the same arrays.
        this.droidCustomerSignature = droidCustomerSignature;
        this.droidDriverSignature = droidDriverSignature;
        this.droidCustomerSigneeName = droidCustomerSigneeName;
        this.droidTimeOnSite = droidTimeOnSite;
        this.droidTimeStop = droidTimeStop;
        this.droidCompletionTimestamp = droidCompletionTimestamp;
        this.droidTareWeight = droidTareWeight;
        this.droidGrossWeight = droidGrossWeight;
        this.droidNettWeight = droidNettWeight;
        this.droidDisposalWeight = droidDisposalWeight;
        this.droidDisposalOutletId = droidDisposalOutletId;
        this.droidDisposalNo = droidDisposalNo;
        this.droidWasteTypeEditedByDriver = droidWasteTypeEditedByDriver;
        this.droidAdjustedWasteTypeId = droidAdjustedWasteTypeId;
        this.droidDisposed = droidDisposed;
        this.droidTimeOnDisposalSite = droidTimeOnDisposalSite;
        this.droidTimeOffDisposalSite = droidTimeOffDisposalSite;
        this.droidBulkyItems = droidBulkyItems;
        this.droidDisposalProduct = droidDisposalProduct;
        this.droidDisposalWasteCode = droidDisposalWasteCode;
        this.droidWasteAllocation = droidWasteAllocation;
        this.droidWasteAnalysisPerformed = droidWasteAnalysisPerformed;
        this.droidDisposalTicketNo = droidDisposalTicketNo;
        this.droidNoos = droidNoos;
        this.droidDriverRating = droidDriverRating;
        this.consignmentNoteNo = consignmentNoteNo;
        this.consignmentNoteNoEditedByUser = consignmentNoteNoEditedByUser;
        this.consignmentNoteNoRequired = consignmentNoteNoRequired;

    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session is kept so that getPayments can reach other DAOs. myDao is derived from it
        // on the next line.
        this.daoSession = daoSession;
        // Clearing the session with null also clears myDao. myDao can only be non-null when
        // daoSession is non-null, so __throwIfDetached's check on myDao also covers the daoSession
        // use in getPayments.
        myDao = daoSession != null ? daoSession.getSkipTicketDao() : null;
    }

    public Long getSkipTicketsTableId() {
        return skipTicketsTableId;
    }

    public void setSkipTicketsTableId(Long skipTicketsTableId) {
        this.skipTicketsTableId = skipTicketsTableId;
    }

    /**
     * Returns the Id field, not skipTicketsTableId. Code working through the interface therefore
     * sees Id as this ticket's identity.
     */
    @Override
    public Long getId() {
        return Id;
    }

    /**
     * Changing Id changes what getId reports. No DAO call is made here, so a stored row keeps the
     * old value until update or the DAO persists the entity.
     */
    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getSkipJobId() {
        return skipJobId;
    }

    public void setSkipJobId(Long skipJobId) {
        this.skipJobId = skipJobId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public java.util.Date getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(java.util.Date ticketDate) {
        this.ticketDate = ticketDate;
    }

    public Integer getVehicleScheduleOrder() {
        return vehicleScheduleOrder;
    }

    public void setVehicleScheduleOrder(Integer vehicleScheduleOrder) {
        this.vehicleScheduleOrder = vehicleScheduleOrder;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getOurOrderNo() {
        return ourOrderNo;
    }

    public void setOurOrderNo(String ourOrderNo) {
        this.ourOrderNo = ourOrderNo;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    public String getOrderedBy() {
        return orderedBy;
    }

    public void setOrderedBy(String orderedBy) {
        this.orderedBy = orderedBy;
    }

    public String getOrderedByTel() {
        return orderedByTel;
    }

    public void setOrderedByTel(String orderedByTel) {
        this.orderedByTel = orderedByTel;
    }

    public String getSiteAddressNo() {
        return siteAddressNo;
    }

    public void setSiteAddressNo(String siteAddressNo) {
        this.siteAddressNo = siteAddressNo;
    }

    public String getSiteAddressName() {
        return siteAddressName;
    }

    public void setSiteAddressName(String siteAddressName) {
        this.siteAddressName = siteAddressName;
    }

    public String getSiteAddressLine1() {
        return siteAddressLine1;
    }

    public void setSiteAddressLine1(String siteAddressLine1) {
        this.siteAddressLine1 = siteAddressLine1;
    }

    public String getSiteAddressLine2() {
        return siteAddressLine2;
    }

    public void setSiteAddressLine2(String siteAddressLine2) {
        this.siteAddressLine2 = siteAddressLine2;
    }

    public String getSiteAddressLine3() {
        return siteAddressLine3;
    }

    public void setSiteAddressLine3(String siteAddressLine3) {
        this.siteAddressLine3 = siteAddressLine3;
    }

    public String getSiteAddressTown() {
        return siteAddressTown;
    }

    public void setSiteAddressTown(String siteAddressTown) {
        this.siteAddressTown = siteAddressTown;
    }

    public String getSiteAddressPostcode() {
        return siteAddressPostcode;
    }

    public void setSiteAddressPostcode(String siteAddressPostcode) {
        this.siteAddressPostcode = siteAddressPostcode;
    }

    public Long getSiteAddressId() {
        return siteAddressId;
    }

    public void setSiteAddressId(Long siteAddressId) {
        this.siteAddressId = siteAddressId;
    }

    public String getSiteContactName() {
        return siteContactName;
    }

    public void setSiteContactName(String siteContactName) {
        this.siteContactName = siteContactName;
    }

    public String getSiteContactTelephone() {
        return siteContactTelephone;
    }

    public void setSiteContactTelephone(String siteContactTelephone) {
        this.siteContactTelephone = siteContactTelephone;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountAddressLine1() {
        return accountAddressLine1;
    }

    public void setAccountAddressLine1(String accountAddressLine1) {
        this.accountAddressLine1 = accountAddressLine1;
    }

    public String getAccountAddressLine2() {
        return accountAddressLine2;
    }

    public void setAccountAddressLine2(String accountAddressLine2) {
        this.accountAddressLine2 = accountAddressLine2;
    }

    public String getAccountAddressLine3() {
        return accountAddressLine3;
    }

    public void setAccountAddressLine3(String accountAddressLine3) {
        this.accountAddressLine3 = accountAddressLine3;
    }

    public String getAccountAddressTown() {
        return accountAddressTown;
    }

    public void setAccountAddressTown(String accountAddressTown) {
        this.accountAddressTown = accountAddressTown;
    }

    public String getAccountAddressCounty() {
        return accountAddressCounty;
    }

    public void setAccountAddressCounty(String accountAddressCounty) {
        this.accountAddressCounty = accountAddressCounty;
    }

    public String getAccountAddressPostCode() {
        return accountAddressPostCode;
    }

    public void setAccountAddressPostCode(String accountAddressPostCode) {
        this.accountAddressPostCode = accountAddressPostCode;
    }

    public Long getTipOutletId() {
        return tipOutletId;
    }

    public void setTipOutletId(Long tipOutletId) {
        this.tipOutletId = tipOutletId;
    }

    /**
     * Returns the boxed value as-is, so null is a possible result. Compare it with
     * Boolean.TRUE.equals or check for null before unboxing.
     */
    public Boolean getCashSale() {
        return cashSale;
    }

    public void setCashSale(Boolean cashSale) {
        this.cashSale = cashSale;
    }

    public Double getNettPrice() {
        return nettPrice;
    }

    public void setNettPrice(Double nettPrice) {
        this.nettPrice = nettPrice;
    }

    /**
     * Accessor names capitalise the field's first letter, so vATAmount becomes getVATAmount and
     * setVATAmount. The same pattern applies to sICCode and eWCCodeId.
     */
    public Double getVATAmount() {
        return vATAmount;
    }

    public void setVATAmount(Double vATAmount) {
        this.vATAmount = vATAmount;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Boolean getWasteAnalysisRequired() {
        return wasteAnalysisRequired;
    }

    public void setWasteAnalysisRequired(Boolean wasteAnalysisRequired) {
        this.wasteAnalysisRequired = wasteAnalysisRequired;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getContainerDescription() {
        return containerDescription;
    }

    public void setContainerDescription(String containerDescription) {
        this.containerDescription = containerDescription;
    }

    public Boolean getPermitRequired() {
        return permitRequired;
    }

    public void setPermitRequired(Boolean permitRequired) {
        this.permitRequired = permitRequired;
    }

    public String getPermitNo() {
        return permitNo;
    }

    public void setPermitNo(String permitNo) {
        this.permitNo = permitNo;
    }

    public String getPermitArea() {
        return permitArea;
    }

    public void setPermitArea(String permitArea) {
        this.permitArea = permitArea;
    }

    public String getPermitAuthorizedBy() {
        return permitAuthorizedBy;
    }

    public void setPermitAuthorizedBy(String permitAuthorizedBy) {
        this.permitAuthorizedBy = permitAuthorizedBy;
    }

    public String getPermitReference() {
        return permitReference;
    }

    public void setPermitReference(String permitReference) {
        this.permitReference = permitReference;
    }

    public java.util.Date getPermitExpiry() {
        return permitExpiry;
    }

    public void setPermitExpiry(java.util.Date permitExpiry) {
        this.permitExpiry = permitExpiry;
    }

    public String getPlannedDeliveryTime() {
        return plannedDeliveryTime;
    }

    public void setPlannedDeliveryTime(String plannedDeliveryTime) {
        this.plannedDeliveryTime = plannedDeliveryTime;
    }

    public String getShortNotes() {
        return shortNotes;
    }

    public void setShortNotes(String shortNotes) {
        this.shortNotes = shortNotes;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Follows the same naming rule: field sICCode maps to getSICCode. Renaming the field without
     * matching the accessors would break that pairing.
     */
    public String getSICCode() {
        return sICCode;
    }

    public void setSICCode(String sICCode) {
        this.sICCode = sICCode;
    }

    public String getSICCodeDescription() {
        return sICCodeDescription;
    }

    public void setSICCodeDescription(String sICCodeDescription) {
        this.sICCodeDescription = sICCodeDescription;
    }

    public Long getWasteTypeId() {
        return wasteTypeId;
    }

    public void setWasteTypeId(Long wasteTypeId) {
        this.wasteTypeId = wasteTypeId;
    }

    /**
     * Returns eWCCodeId unchanged. It is an id value, not a loaded object, and nothing here
     * resolves it.
     */
    public Long getEWCCodeId() {
        return eWCCodeId;
    }

    public void setEWCCodeId(Long eWCCodeId) {
        this.eWCCodeId = eWCCodeId;
    }

    public Boolean getWaitingTimeChargeable() {
        return waitingTimeChargeable;
    }

    public void setWaitingTimeChargeable(Boolean waitingTimeChargeable) {
        this.waitingTimeChargeable = waitingTimeChargeable;
    }

    public Double getWaitingTimeCharge() {
        return waitingTimeCharge;
    }

    public void setWaitingTimeCharge(Double waitingTimeCharge) {
        this.waitingTimeCharge = waitingTimeCharge;
    }

    /**
     * Getters for primitive booleans in this class use the get prefix rather than is, and they
     * never return null.
     */
    public boolean getDroidPaymentOptionsShown() {
        return droidPaymentOptionsShown;
    }

    public void setDroidPaymentOptionsShown(boolean droidPaymentOptionsShown) {
        this.droidPaymentOptionsShown = droidPaymentOptionsShown;
    }

    public boolean getDroidTipOutletIdEditedByDriver() {
        return droidTipOutletIdEditedByDriver;
    }

    public void setDroidTipOutletIdEditedByDriver(boolean droidTipOutletIdEditedByDriver) {
        this.droidTipOutletIdEditedByDriver = droidTipOutletIdEditedByDriver;
    }

    public Long getDroidAdjustedTipOutletId() {
        return droidAdjustedTipOutletId;
    }

    public void setDroidAdjustedTipOutletId(Long droidAdjustedTipOutletId) {
        this.droidAdjustedTipOutletId = droidAdjustedTipOutletId;
    }

    public boolean getDroidGpsTagWasExplicitlyIgnored() {
        return droidGpsTagWasExplicitlyIgnored;
    }

    public void setDroidGpsTagWasExplicitlyIgnored(boolean droidGpsTagWasExplicitlyIgnored) {
        this.droidGpsTagWasExplicitlyIgnored = droidGpsTagWasExplicitlyIgnored;
    }

    public Double getDroidAmountReceivedCash() {
        return droidAmountReceivedCash;
    }

    public void setDroidAmountReceivedCash(Double droidAmountReceivedCash) {
        this.droidAmountReceivedCash = droidAmountReceivedCash;
    }

    public Double getDroidAmountReceivedCheque() {
        return droidAmountReceivedCheque;
    }

    public void setDroidAmountReceivedCheque(Double droidAmountReceivedCheque) {
        this.droidAmountReceivedCheque = droidAmountReceivedCheque;
    }

    public boolean getDroidCardAuthorized() {
        return droidCardAuthorized;
    }

    public void setDroidCardAuthorized(boolean droidCardAuthorized) {
        this.droidCardAuthorized = droidCardAuthorized;
    }

    /**
     * Returns a Float, unlike getLatitude's Double, so callers mixing the two must convert
     * explicitly.
     */
    public Float getDroidLatitude() {
        return droidLatitude;
    }

    public void setDroidLatitude(Float droidLatitude) {
        this.droidLatitude = droidLatitude;
    }

    public Float getDroidLongitude() {
        return droidLongitude;
    }

    public void setDroidLongitude(Float droidLongitude) {
        this.droidLongitude = droidLongitude;
    }

    public String getDroidSkipDeliveredNo() {
        return droidSkipDeliveredNo;
    }

    public void setDroidSkipDeliveredNo(String droidSkipDeliveredNo) {
        this.droidSkipDeliveredNo = droidSkipDeliveredNo;
    }

    public String getDroidSkipCollectedNo() {
        return droidSkipCollectedNo;
    }

    public void setDroidSkipCollectedNo(String droidSkipCollectedNo) {
        this.droidSkipCollectedNo = droidSkipCollectedNo;
    }

    public Double getDroidParkingCharge() {
        return droidParkingCharge;
    }

    public void setDroidParkingCharge(Double droidParkingCharge) {
        this.droidParkingCharge = droidParkingCharge;
    }

    /**
     * Returns the stored array itself, not a copy. Modifying the returned array alters this
     * ticket's signature data.
     */
    public byte[] getDroidCustomerSignature() {
        return droidCustomerSignature;
    }

    public void setDroidCustomerSignature(byte[] droidCustomerSignature) {
        this.droidCustomerSignature = droidCustomerSignature;
    }

    public byte[] getDroidDriverSignature() {
        return droidDriverSignature;
    }

    public void setDroidDriverSignature(byte[] droidDriverSignature) {
        this.droidDriverSignature = droidDriverSignature;
    }

    public String getDroidCustomerSigneeName() {
        return droidCustomerSigneeName;
    }

    public void setDroidCustomerSigneeName(String droidCustomerSigneeName) {
        this.droidCustomerSigneeName = droidCustomerSigneeName;
    }

    public java.util.Date getDroidTimeOnSite() {
        return droidTimeOnSite;
    }

    public void setDroidTimeOnSite(java.util.Date droidTimeOnSite) {
        this.droidTimeOnSite = droidTimeOnSite;
    }

    public java.util.Date getDroidTimeStop() {
        return droidTimeStop;
    }

    public void setDroidTimeStop(java.util.Date droidTimeStop) {
        this.droidTimeStop = droidTimeStop;
    }

    public java.util.Date getDroidCompletionTimestamp() {
        return droidCompletionTimestamp;
    }

    public void setDroidCompletionTimestamp(java.util.Date droidCompletionTimestamp) {
        this.droidCompletionTimestamp = droidCompletionTimestamp;
    }

    /**
     * Returns the stored Integer, which may be null. Arithmetic across the weight getters must
     * check for null first, because unboxing a null throws.
     */
    public Integer getDroidTareWeight() {
        return droidTareWeight;
    }

    public void setDroidTareWeight(Integer droidTareWeight) {
        this.droidTareWeight = droidTareWeight;
    }

    public Integer getDroidGrossWeight() {
        return droidGrossWeight;
    }

    public void setDroidGrossWeight(Integer droidGrossWeight) {
        this.droidGrossWeight = droidGrossWeight;
    }

    public Integer getDroidNettWeight() {
        return droidNettWeight;
    }

    public void setDroidNettWeight(Integer droidNettWeight) {
        this.droidNettWeight = droidNettWeight;
    }

    public Integer getDroidDisposalWeight() {
        return droidDisposalWeight;
    }

    public void setDroidDisposalWeight(Integer droidDisposalWeight) {
        this.droidDisposalWeight = droidDisposalWeight;
    }

    public Long getDroidDisposalOutletId() {
        return droidDisposalOutletId;
    }

    public void setDroidDisposalOutletId(Long droidDisposalOutletId) {
        this.droidDisposalOutletId = droidDisposalOutletId;
    }

    public String getDroidDisposalNo() {
        return droidDisposalNo;
    }

    public void setDroidDisposalNo(String droidDisposalNo) {
        this.droidDisposalNo = droidDisposalNo;
    }

    public boolean getDroidWasteTypeEditedByDriver() {
        return droidWasteTypeEditedByDriver;
    }

    public void setDroidWasteTypeEditedByDriver(boolean droidWasteTypeEditedByDriver) {
        this.droidWasteTypeEditedByDriver = droidWasteTypeEditedByDriver;
    }

    public Long getDroidAdjustedWasteTypeId() {
        return droidAdjustedWasteTypeId;
    }

    public void setDroidAdjustedWasteTypeId(Long droidAdjustedWasteTypeId) {
        this.droidAdjustedWasteTypeId = droidAdjustedWasteTypeId;
    }

    public boolean getDroidDisposed() {
        return droidDisposed;
    }

    public void setDroidDisposed(boolean droidDisposed) {
        this.droidDisposed = droidDisposed;
    }

    public java.util.Date getDroidTimeOnDisposalSite() {
        return droidTimeOnDisposalSite;
    }

    public void setDroidTimeOnDisposalSite(java.util.Date droidTimeOnDisposalSite) {
        this.droidTimeOnDisposalSite = droidTimeOnDisposalSite;
    }

    public java.util.Date getDroidTimeOffDisposalSite() {
        return droidTimeOffDisposalSite;
    }

    public void setDroidTimeOffDisposalSite(java.util.Date droidTimeOffDisposalSite) {
        this.droidTimeOffDisposalSite = droidTimeOffDisposalSite;
    }

    public String getDroidBulkyItems() {
        return droidBulkyItems;
    }

    public void setDroidBulkyItems(String droidBulkyItems) {
        this.droidBulkyItems = droidBulkyItems;
    }

    public String getDroidDisposalProduct() {
        return droidDisposalProduct;
    }

    public void setDroidDisposalProduct(String droidDisposalProduct) {
        this.droidDisposalProduct = droidDisposalProduct;
    }

    public String getDroidDisposalWasteCode() {
        return droidDisposalWasteCode;
    }

    public void setDroidDisposalWasteCode(String droidDisposalWasteCode) {
        this.droidDisposalWasteCode = droidDisposalWasteCode;
    }

    public String getDroidWasteAllocation() {
        return droidWasteAllocation;
    }

    public void setDroidWasteAllocation(String droidWasteAllocation) {
        this.droidWasteAllocation = droidWasteAllocation;
    }

    public boolean getDroidWasteAnalysisPerformed() {
        return droidWasteAnalysisPerformed;
    }

    public void setDroidWasteAnalysisPerformed(boolean droidWasteAnalysisPerformed) {
        this.droidWasteAnalysisPerformed = droidWasteAnalysisPerformed;
    }

    public String getDroidDisposalTicketNo() {
        return droidDisposalTicketNo;
    }

    public void setDroidDisposalTicketNo(String droidDisposalTicketNo) {
        this.droidDisposalTicketNo = droidDisposalTicketNo;
    }

    public boolean getDroidNoos() {
        return droidNoos;
    }

    public void setDroidNoos(boolean droidNoos) {
        this.droidNoos = droidNoos;
    }

    public Double getDroidDriverRating() {
        return droidDriverRating;
    }

    public void setDroidDriverRating(Double droidDriverRating) {
        this.droidDriverRating = droidDriverRating;
    }

    public String getConsignmentNoteNo() {
        return consignmentNoteNo;
    }

    public void setConsignmentNoteNo(String consignmentNoteNo) {
        this.consignmentNoteNo = consignmentNoteNo;
    }

    public boolean getConsignmentNoteNoEditedByUser() {
        return consignmentNoteNoEditedByUser;
    }

    public void setConsignmentNoteNoEditedByUser(boolean consignmentNoteNoEditedByUser) {
        this.consignmentNoteNoEditedByUser = consignmentNoteNoEditedByUser;
    }

    /**
     * May return null because the field is boxed. A check such as if
     * (getConsignmentNoteNoRequired()) throws NullPointerException in that case.
     */
    public Boolean getConsignmentNoteNoRequired() {
        return consignmentNoteNoRequired;
    }

    public void setConsignmentNoteNoRequired(Boolean consignmentNoteNoRequired) {
        this.consignmentNoteNoRequired = consignmentNoteNoRequired;
    }

    /** Loads the payments for this skip job on first access and caches them until reset. */
    public List<Payment> getPayments() {
        // Lazy load: the query runs only while payments is null. After that, the cached list,
        // including an empty one, is returned until resetPayments is called.
        if (payments == null) {
            // Detachment is checked only on the load path. A cached or deserialized list is still
            // returned when no session is attached.
            __throwIfDetached();
            // The payment DAO comes from the attached session. The preceding check guarantees
            // daoSession is not null here, because myDao is non-null only when a session is set.
            PaymentDao targetDao = daoSession.getPaymentDao();
            // The query is keyed by skipJobId, not by Id or skipTicketsTableId. With skipJobId 42,
            // for example, the list holds whatever _querySkipTicket_Payments returns for 42. The
            // query runs outside the lock, so concurrent first calls may each run it.
            List<Payment> paymentsNew = targetDao._querySkipTicket_Payments(skipJobId);
            // The lock on this is the same monitor that resetPayments uses, so assigning the list
            // and resetting it cannot interleave.
            synchronized (this) {
                // A second null check inside the lock means the first thread to reach this point
                // installs its list. A thread that queried in parallel discards its own result, so
                // both return the same list.
                if(payments == null) {
                    payments = paymentsNew;
                }
            }
        }
        // Returns the shared cached list, not a copy. Changes a caller makes to it are seen by
        // every later getPayments call until a reset.
        return payments;
    }

    /**
     * Drops the cached list so the next getPayments runs the query again. That next call throws if
     * the ticket is detached by then. Nothing else in this class clears the cache.
     */
    public synchronized void resetPayments() {
        payments = null;
    }

    /**
     * Throws DaoException when detached, and otherwise passes this ticket to the session's
     * SkipTicketDao. The cached payments list is not touched here.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes this ticket's current field values through the session's SkipTicketDao. A detached
     * ticket, for example one just deserialized, throws DaoException instead.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Delegates to SkipTicketDao after the detachment check. Nothing in this method clears
     * payments, so call resetPayments as well to get a fresh payments list.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guard shared by delete, update, refresh and the loading path of getPayments. Attachment is
     * tested only through myDao.
     */
    private void __throwIfDetached()
    {
        // myDao is null for an instance that was never attached, was attached with a null session,
        // or was deserialized, because the field is transient.
        if (myDao == null)
        {
            // Throws greenDAO's unchecked DaoException, so callers are not forced to catch it and
            // the failure surfaces at the call site.
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
    }


    /**
     * Fulfils SerializationAliasable by returning a constant that does not depend on any field.
     */
    @Override
    public String getSerializationAlias() {
        // Every instance returns this same fixed string. Changing it changes the alias that
        // consumers of SerializationAliasable see for all skip tickets.
        return "SkipTicketDataV2";
    }

}
