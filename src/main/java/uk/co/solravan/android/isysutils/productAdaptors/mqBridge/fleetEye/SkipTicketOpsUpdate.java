/*
 * Holds one inbound ticket record as a greenDAO entity: plain fields filled through constructors
 * or setters, plus active-record calls that forward to a DAO. The DAO link lives in two transient
 * fields that only __setDaoSession sets. Java serialization skips transient fields, so a freshly
 * built or deserialized instance is detached. delete, update and refresh each check that link
 * first and throw DaoException when it is missing, so __setDaoSession must have been called with a
 * non-null session before any of them.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

public class SkipTicketOpsUpdate implements InboundProtocol {

    /** Used to resolve relations */
    private transient DaoSession daoSession;


    /** Used for active entity operations. */
    private transient SkipTicketOpsUpdateDao myDao;


    /**
     * Nullable boxed id; the one-argument constructor fills only this field and leaves every other
     * field null.
     */
    private Long hostId;

    private String ticketNo;
    /**
     * Kept as a mutable java.util.Date reference: getTimestamp returns and setTimestamp stores the
     * same object without copying, so changing a returned Date changes this entity.
     */
    private java.util.Date timestamp;
    private String skipJobGUID;
    private String vehicleRegistration;
    private String createdBy;
    private String outletAddress1;
    private String outletAddress2;
    private String outletAddress3;
    private String outletTown;
    private String outletPostcode;
    private String outletCode;
    private String outletName;
    private String wasteTypeCode;
    private String wasteTypeDesc;
    private String shortCodeJobTyp;
    private String shortNotes;
    /**
     * Held as text rather than a Date, so no parsing or validation of this value happens here.
     */
    private String plannedDeliveryDateTime;
    private String notes;
    private String cardAuthCode;
    private String containerCode;
    private String containerDescription;
    /**
     * The four amount fields are boxed Double, so each can be null; callers that unbox them must
     * check for null first or get a NullPointerException.
     */
    private Double amountReceivedCard;
    private Double paymentTotal;
    private Double paymentNett;
    private Double paymentVatt;

    /**
     * Leaves every field null and the entity detached; values then come through the setters.
     */
    public SkipTicketOpsUpdate() {
    }

    /**
     * Creates an instance knowing only the id; all data fields stay null.
     */
    public SkipTicketOpsUpdate(Long hostId) {
        this.hostId = hostId;
    }

    /**
     * Assigns all twenty-six fields in declaration order without checks, and any argument may be
     * null. Many adjacent parameters share the type String, so a swapped argument still compiles
     * and silently puts a value in the wrong field.
     */
    public SkipTicketOpsUpdate(Long hostId, String ticketNo,
            java.util.Date timestamp, String skipJobGUID, String vehicleRegistration,
            String createdBy, String outletAddress1, String outletAddress2,
            String outletAddress3, String outletTown, String outletPostcode,
            String outletCode, String outletName, String wasteTypeCode,
            String wasteTypeDesc, String shortCodeJobTyp, String shortNotes,
            String plannedDeliveryDateTime, String notes, String cardAuthCode,
            String containerCode, String containerDescription, Double amountReceivedCard,
            Double paymentTotal, Double paymentNett, Double paymentVatt) {
        this.hostId = hostId;
        this.ticketNo = ticketNo;
        this.timestamp = timestamp;
        this.skipJobGUID = skipJobGUID;
        this.vehicleRegistration = vehicleRegistration;
        this.createdBy = createdBy;
        this.outletAddress1 = outletAddress1;
        this.outletAddress2 = outletAddress2;
        this.outletAddress3 = outletAddress3;
        this.outletTown = outletTown;
        this.outletPostcode = outletPostcode;
        this.outletCode = outletCode;
        this.outletName = outletName;
        this.wasteTypeCode = wasteTypeCode;
        this.wasteTypeDesc = wasteTypeDesc;
        this.shortCodeJobTyp = shortCodeJobTyp;
        this.shortNotes = shortNotes;
        this.plannedDeliveryDateTime = plannedDeliveryDateTime;
        this.notes = notes;
        this.cardAuthCode = cardAuthCode;
        this.containerCode = containerCode;
        this.containerDescription = containerDescription;
        this.amountReceivedCard = amountReceivedCard;
        this.paymentTotal = paymentTotal;
        this.paymentNett = paymentNett;
        this.paymentVatt = paymentVatt;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, which leaves the entity detached so that delete,
        // update and refresh throw instead of reaching a DAO.
        myDao = daoSession != null ? daoSession.getSkipTicketOpsUpdateDao() : null;
    }

    public Long getHostId() {
        return this.hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    public String getTicketNo() {
        return this.ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public java.util.Date getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getSkipJobGUID() {
        return this.skipJobGUID;
    }

    public void setSkipJobGUID(String skipJobGUID) {
        this.skipJobGUID = skipJobGUID;
    }

    public String getVehicleRegistration() {
        return this.vehicleRegistration;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getOutletAddress1() {
        return this.outletAddress1;
    }

    public void setOutletAddress1(String outletAddress1) {
        this.outletAddress1 = outletAddress1;
    }

    public String getOutletAddress2() {
        return this.outletAddress2;
    }

    public void setOutletAddress2(String outletAddress2) {
        this.outletAddress2 = outletAddress2;
    }

    public String getOutletAddress3() {
        return this.outletAddress3;
    }

    public void setOutletAddress3(String outletAddress3) {
        this.outletAddress3 = outletAddress3;
    }

    public String getOutletTown() {
        return this.outletTown;
    }

    public void setOutletTown(String outletTown) {
        this.outletTown = outletTown;
    }

    public String getOutletPostcode() {
        return this.outletPostcode;
    }

    public void setOutletPostcode(String outletPostcode) {
        this.outletPostcode = outletPostcode;
    }

    public String getOutletCode() {
        return this.outletCode;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    public String getOutletName() {
        return this.outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getWasteTypeCode() {
        return this.wasteTypeCode;
    }

    public void setWasteTypeCode(String wasteTypeCode) {
        this.wasteTypeCode = wasteTypeCode;
    }

    public String getWasteTypeDesc() {
        return this.wasteTypeDesc;
    }

    public void setWasteTypeDesc(String wasteTypeDesc) {
        this.wasteTypeDesc = wasteTypeDesc;
    }

    public String getShortCodeJobTyp() {
        return this.shortCodeJobTyp;
    }

    public void setShortCodeJobTyp(String shortCodeJobTyp) {
        this.shortCodeJobTyp = shortCodeJobTyp;
    }

    public String getShortNotes() {
        return this.shortNotes;
    }

    public void setShortNotes(String shortNotes) {
        this.shortNotes = shortNotes;
    }

    public String getPlannedDeliveryDateTime() {
        return this.plannedDeliveryDateTime;
    }

    public void setPlannedDeliveryDateTime(String plannedDeliveryDateTime) {
        this.plannedDeliveryDateTime = plannedDeliveryDateTime;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCardAuthCode() {
        return this.cardAuthCode;
    }

    public void setCardAuthCode(String cardAuthCode) {
        this.cardAuthCode = cardAuthCode;
    }

    public String getContainerCode() {
        return this.containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getContainerDescription() {
        return this.containerDescription;
    }

    public void setContainerDescription(String containerDescription) {
        this.containerDescription = containerDescription;
    }

    public Double getAmountReceivedCard() {
        return this.amountReceivedCard;
    }

    public void setAmountReceivedCard(Double amountReceivedCard) {
        this.amountReceivedCard = amountReceivedCard;
    }

    public Double getPaymentTotal() {
        return this.paymentTotal;
    }

    public void setPaymentTotal(Double paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public Double getPaymentNett() {
        return this.paymentNett;
    }

    public void setPaymentNett(Double paymentNett) {
        this.paymentNett = paymentNett;
    }

    public Double getPaymentVatt() {
        return this.paymentVatt;
    }

    public void setPaymentVatt(Double paymentVatt) {
        this.paymentVatt = paymentVatt;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails fast with DaoException when detached, so myDao is never null on the next line.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same guard as delete; on success the DAO writes this object's current field values.
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Override
    public void refresh() {
        // Same guard; greenDAO's refresh reloads the stored values into this same object,
        // overwriting any unsaved changes made through the setters.
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Shared precondition check for the three active-record calls; detachment is judged by myDao
     * alone, which __setDaoSession sets or clears together with daoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns the same constant string for every instance, independent of any field value.
     */
    @Override
    public String getSerializationAlias() {
        return "Weighsoft_WeighsoftLiveSkip_Server_OpsScreenUpdate";
    }
}
