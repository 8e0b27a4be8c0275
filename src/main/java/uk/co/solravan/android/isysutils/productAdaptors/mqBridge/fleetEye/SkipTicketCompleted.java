package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

@Entity
public class SkipTicketCompleted implements OutboundProtocol {

    @Id
    private Long id;

    private String deviceIdentifier;

    private Long skipJobId;
    private String vehicleRegistration;
    private String ticketNumber;
    private Long driverId;
    private Date timeOnSite;
    private Date timeComplete;
    private String skipDeliveredNo;
    private String skipCollectedNo;
    private Double amountReceivedCash;
    private Double amountReceivedCheque;
    private Boolean parkingTicketReceived;
    private Double parkingTicketValue;
    private Boolean waitingTimeChargeable;
    private String notesMobile;
    private Long wasteTypeId;
    private Float latitude;
    private Float longitude;

    private Double customerSatisfactionRating;
    private Boolean NoOneOnSite;
    private String customerSignedBy;
    private byte[] customerSignature;

    private String driverSignedBy;
    private byte[] driverSignature;

    private Double onboardGross;
    private Double onboardTare;
    private Double onboardNet;

    private String consignmentNoteNo;

    @Generated
    public SkipTicketCompleted() {
    }

    public SkipTicketCompleted(Long id) {
        this.id = id;
    }

    @Generated
    public SkipTicketCompleted(Long id, String deviceIdentifier, Long skipJobId, String vehicleRegistration, String ticketNumber, Long driverId, Date timeOnSite, Date timeComplete, String skipDeliveredNo, String skipCollectedNo, Double amountReceivedCash, Double amountReceivedCheque, Boolean parkingTicketReceived, Double parkingTicketValue, Boolean waitingTimeChargeable, String notesMobile, Long wasteTypeId, Float latitude, Float longitude, Double customerSatisfactionRating, Boolean NoOneOnSite, String customerSignedBy, byte[] customerSignature, String driverSignedBy, byte[] driverSignature, Double onboardGross, Double onboardTare, Double onboardNet, String consignmentNoteNo) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.skipJobId = skipJobId;
        this.vehicleRegistration = vehicleRegistration;
        this.ticketNumber = ticketNumber;
        this.driverId = driverId;
        this.timeOnSite = timeOnSite;
        this.timeComplete = timeComplete;
        this.skipDeliveredNo = skipDeliveredNo;
        this.skipCollectedNo = skipCollectedNo;
        this.amountReceivedCash = amountReceivedCash;
        this.amountReceivedCheque = amountReceivedCheque;
        this.parkingTicketReceived = parkingTicketReceived;
        this.parkingTicketValue = parkingTicketValue;
        this.waitingTimeChargeable = waitingTimeChargeable;
        this.notesMobile = notesMobile;
        this.wasteTypeId = wasteTypeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.customerSatisfactionRating = customerSatisfactionRating;
        this.NoOneOnSite = NoOneOnSite;
        this.customerSignedBy = customerSignedBy;
        this.customerSignature = customerSignature;
        this.driverSignedBy = driverSignedBy;
        this.driverSignature = driverSignature;
        this.onboardGross = onboardGross;
        this.onboardTare = onboardTare;
        this.onboardNet = onboardNet;
        this.consignmentNoteNo = consignmentNoteNo;
    }

    /** used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient SkipTicketCompletedDao myDao;

    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSkipTicketCompletedDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public Long getSkipJobId() {
        return skipJobId;
    }

    public void setSkipJobId(Long skipJobId) {
        this.skipJobId = skipJobId;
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

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Date getTimeOnSite() {
        return timeOnSite;
    }

    public void setTimeOnSite(Date timeOnSite) {
        this.timeOnSite = timeOnSite;
    }

    public Date getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(Date timeComplete) {
        this.timeComplete = timeComplete;
    }

    public String getSkipDeliveredNo() {
        return skipDeliveredNo;
    }

    public void setSkipDeliveredNo(String skipDeliveredNo) {
        this.skipDeliveredNo = skipDeliveredNo;
    }

    public String getSkipCollectedNo() {
        return skipCollectedNo;
    }

    public void setSkipCollectedNo(String skipCollectedNo) {
        this.skipCollectedNo = skipCollectedNo;
    }

    public Double getAmountReceivedCash() {
        return amountReceivedCash;
    }

    public void setAmountReceivedCash(Double amountReceivedCash) {
        this.amountReceivedCash = amountReceivedCash;
    }

    public Double getAmountReceivedCheque() {
        return amountReceivedCheque;
    }

    public void setAmountReceivedCheque(Double amountReceivedCheque) {
        this.amountReceivedCheque = amountReceivedCheque;
    }

    public Boolean getParkingTicketReceived() {
        return parkingTicketReceived;
    }

    public void setParkingTicketReceived(Boolean parkingTicketReceived) {
        this.parkingTicketReceived = parkingTicketReceived;
    }

    public Double getParkingTicketValue() {
        return parkingTicketValue;
    }

    public void setParkingTicketValue(Double parkingTicketValue) {
        this.parkingTicketValue = parkingTicketValue;
    }

    public Boolean getWaitingTimeChargeable() {
        return waitingTimeChargeable;
    }

    public void setWaitingTimeChargeable(Boolean waitingTimeChargeable) {
        this.waitingTimeChargeable = waitingTimeChargeable;
    }

    public String getNotesMobile() {
        return notesMobile;
    }

    public void setNotesMobile(String notesMobile) {
        this.notesMobile = notesMobile;
    }

    public Long getWasteTypeId() {
        return wasteTypeId;
    }

    public void setWasteTypeId(Long wasteTypeId) {
        this.wasteTypeId = wasteTypeId;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public Double getCustomerSatisfactionRating() {
        return customerSatisfactionRating;
    }

    public void setCustomerSatisfactionRating(Double customerSatisfactionRating) {
        this.customerSatisfactionRating = customerSatisfactionRating;
    }

    public Boolean getNoOneOnSite() {
        return NoOneOnSite;
    }

    public void setNoOneOnSite(Boolean NoOneOnSite) {
        this.NoOneOnSite = NoOneOnSite;
    }

    public String getCustomerSignedBy() {
        return customerSignedBy;
    }

    public void setCustomerSignedBy(String customerSignedBy) {
        this.customerSignedBy = customerSignedBy;
    }

    public byte[] getCustomerSignature() {
        return customerSignature;
    }

    public void setCustomerSignature(byte[] customerSignature) {
        this.customerSignature = customerSignature;
    }

    public String getDriverSignedBy() {
        return driverSignedBy;
    }

    public void setDriverSignedBy(String driverSignedBy) {
        this.driverSignedBy = driverSignedBy;
    }

    public byte[] getDriverSignature() {
        return driverSignature;
    }

    public void setDriverSignature(byte[] driverSignature) {
        this.driverSignature = driverSignature;
    }

    public Double getOnboardGross() {
        return onboardGross;
    }

    public void setOnboardGross(Double onboardGross) {
        this.onboardGross = onboardGross;
    }

    public Double getOnboardTare() {
        return onboardTare;
    }

    public void setOnboardTare(Double onboardTare) {
        this.onboardTare = onboardTare;
    }

    public Double getOnboardNet() {
        return onboardNet;
    }

    public void setOnboardNet(Double onboardNet) {
        this.onboardNet = onboardNet;
    }

    public String getConsignmentNoteNo() {
        return consignmentNoteNo;
    }

    public void setConsignmentNoteNo(String consignmentNoteNo) {
        this.consignmentNoteNo = consignmentNoteNo;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Override
    @Generated
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "Weighsoft_WeighsoftLiveSkip_Mobile_CompleteTicket";
    }
}
