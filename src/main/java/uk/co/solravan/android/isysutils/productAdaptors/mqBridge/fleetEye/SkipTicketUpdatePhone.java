package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

@Entity(nameInDb = "SKIP_TICKET_UPDATE_PHONE")
public class SkipTicketUpdatePhone implements OutboundProtocol {

    @Id(autoincrement = true)
    private Long id;
    private String deviceIdentifier;
    private Long hostId;
    private String ticketNo;

    public SkipTicketUpdatePhone(){

    }
    public SkipTicketUpdatePhone(Long id){
        this.id = id;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 152034692)
    private transient SkipTicketUpdatePhoneDao myDao;

    @Generated(hash = 351813830)
    public SkipTicketUpdatePhone(Long id, String deviceIdentifier, Long hostId,
            String ticketNo, Date timestamp, String skipJobGUID,
            String vehicleRegistration, String cancellationReason,
            String jobStatus, String jobNotes, Date timeJobSelect,
            Date timeOnSite, Date timeStart, Date timeStop,
            Date timeOnWasteAnalysisSite, Date timeOffWasteAnalysisSite,
            Date timeOnDisposalsSite, Date timeOffDisposalsSite, Float gPSLatitude,
            Float gPSLongitude, Boolean mobileReceived, String driverActual) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.hostId = hostId;
        this.ticketNo = ticketNo;
        this.timestamp = timestamp;
        this.skipJobGUID = skipJobGUID;
        this.vehicleRegistration = vehicleRegistration;
        this.cancellationReason = cancellationReason;
        this.jobStatus = jobStatus;
        this.jobNotes = jobNotes;
        this.timeJobSelect = timeJobSelect;
        this.timeOnSite = timeOnSite;
        this.timeStart = timeStart;
        this.timeStop = timeStop;
        this.timeOnWasteAnalysisSite = timeOnWasteAnalysisSite;
        this.timeOffWasteAnalysisSite = timeOffWasteAnalysisSite;
        this.timeOnDisposalsSite = timeOnDisposalsSite;
        this.timeOffDisposalsSite = timeOffDisposalsSite;
        this.gPSLatitude = gPSLatitude;
        this.gPSLongitude = gPSLongitude;
        this.mobileReceived = mobileReceived;
        this.driverActual = driverActual;
    }

    private Date timestamp;
    private String skipJobGUID;
    private String vehicleRegistration;
    private String cancellationReason;
    private String jobStatus;
    private String jobNotes;
    private Date timeJobSelect;
    private Date timeOnSite;
    private Date timeStart;
    private Date timeStop;
    private Date timeOnWasteAnalysisSite;
    private Date timeOffWasteAnalysisSite;
    private Date timeOnDisposalsSite;
    private Date timeOffDisposalsSite;
    private Float gPSLatitude;
    private Float gPSLongitude;
    private Boolean mobileReceived;
    private String driverActual;
    @Override
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }
    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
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
    public Date getTimestamp() {
        return this.timestamp;
    }
    public void setTimestamp(Date timestamp) {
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
    public String getCancellationReason() {
        return this.cancellationReason;
    }
    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }
    public String getJobStatus() {
        return this.jobStatus;
    }
    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }
    public String getJobNotes() {
        return this.jobNotes;
    }
    public void setJobNotes(String jobNotes) {
        this.jobNotes = jobNotes;
    }
    public Date getTimeJobSelect() {
        return this.timeJobSelect;
    }
    public void setTimeJobSelect(Date timeJobSelect) {
        this.timeJobSelect = timeJobSelect;
    }
    public Date getTimeOnSite() {
        return this.timeOnSite;
    }
    public void setTimeOnSite(Date timeOnSite) {
        this.timeOnSite = timeOnSite;
    }
    public Date getTimeStart() {
        return this.timeStart;
    }
    public void setTimeStart(Date timeStart) {
        this.timeStart = timeStart;
    }
    public Date getTimeStop() {
        return this.timeStop;
    }
    public void setTimeStop(Date timeStop) {
        this.timeStop = timeStop;
    }
    public Date getTimeOnWasteAnalysisSite() {
        return this.timeOnWasteAnalysisSite;
    }
    public void setTimeOnWasteAnalysisSite(Date timeOnWasteAnalysisSite) {
        this.timeOnWasteAnalysisSite = timeOnWasteAnalysisSite;
    }
    public Date getTimeOffWasteAnalysisSite() {
        return this.timeOffWasteAnalysisSite;
    }
    public void setTimeOffWasteAnalysisSite(Date timeOffWasteAnalysisSite) {
        this.timeOffWasteAnalysisSite = timeOffWasteAnalysisSite;
    }
    public Date getTimeOnDisposalsSite() {
        return this.timeOnDisposalsSite;
    }
    public void setTimeOnDisposalsSite(Date timeOnDisposalsSite) {
        this.timeOnDisposalsSite = timeOnDisposalsSite;
    }
    public Date getTimeOffDisposalsSite() {
        return this.timeOffDisposalsSite;
    }
    public void setTimeOffDisposalsSite(Date timeOffDisposalsSite) {
        this.timeOffDisposalsSite = timeOffDisposalsSite;
    }
    public Float getGPSLatitude() {
        return this.gPSLatitude;
    }
    public void setGPSLatitude(Float gPSLatitude) {
        this.gPSLatitude = gPSLatitude;
    }
    public Float getGPSLongitude() {
        return this.gPSLongitude;
    }
    public void setGPSLongitude(Float gPSLongitude) {
        this.gPSLongitude = gPSLongitude;
    }
    public Boolean getMobileReceived() {
        return this.mobileReceived;
    }
    public void setMobileReceived(Boolean mobileReceived) {
        this.mobileReceived = mobileReceived;
    }
    public String getDriverActual() {
        return this.driverActual;
    }
    public void setDriverActual(String driverActual) {
        this.driverActual = driverActual;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 642295033)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSkipTicketUpdatePhoneDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Override
    @Generated(hash = 1942973455)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated(hash = 732137636)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias(){
        return "Weighsoft_WeighsoftLiveSkip_Mobile_SaveStatusData";
    }

}
