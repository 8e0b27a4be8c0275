package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

@Entity(nameInDb = "SKIP_TICKET_UPDATE_SERVER")
public class SkipTicketUpdateServer implements InboundProtocol {
    @Id
    private Long hostId;

    private String ticketNo;
    private Date timestamp;
    private String skipJobGUID;
    private String vehicleRegistration;
    private String createdBy;
    private String jobStatus;

    public SkipTicketUpdateServer(){

    }

    public SkipTicketUpdateServer(Long hostId){
        this.hostId = hostId;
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
    public String getCreatedBy() {
        return this.createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    public String getJobStatus() {
        return this.jobStatus;
    }
    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1586160605)
    private transient SkipTicketUpdateServerDao myDao;

    @Generated(hash = 543870233)
    public SkipTicketUpdateServer(Long hostId, String ticketNo, Date timestamp,
            String skipJobGUID, String vehicleRegistration, String createdBy,
            String jobStatus) {
        this.hostId = hostId;
        this.ticketNo = ticketNo;
        this.timestamp = timestamp;
        this.skipJobGUID = skipJobGUID;
        this.vehicleRegistration = vehicleRegistration;
        this.createdBy = createdBy;
        this.jobStatus = jobStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 78391219)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSkipTicketUpdateServerDao() : null;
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
        return "Weighsoft_WeighsoftLiveSkip_Server_UpdateStatus";
    }
}
