package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

@Entity
public class SkipTicketCancel implements OutboundProtocol {

    @Id
    private Long id;

    private String deviceIdentifier;

    private Long skipJobId;
    private String vehicleRegistration;
    private String ticketNumber;
    private Date timeComplete;
    private Long cancellationTypeId;
    private Boolean noOneOnSite;

    private String customerSignedBy;
    private byte[] customerSignature;

    @Generated
    public SkipTicketCancel() {
    }

    public SkipTicketCancel(Long id) {
        this.id = id;
    }

    @Generated
    public SkipTicketCancel(Long id, String deviceIdentifier, Long skipJobId, String vehicleRegistration, String ticketNumber, Date timeComplete, Long cancellationTypeId, Boolean noOneOnSite, String customerSignedBy, byte[] customerSignature) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.skipJobId = skipJobId;
        this.vehicleRegistration = vehicleRegistration;
        this.ticketNumber = ticketNumber;
        this.timeComplete = timeComplete;
        this.cancellationTypeId = cancellationTypeId;
        this.noOneOnSite = noOneOnSite;
        this.customerSignedBy = customerSignedBy;
        this.customerSignature = customerSignature;
    }

    /** used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient SkipTicketCancelDao myDao;

    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSkipTicketCancelDao() : null;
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

    public Date getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(Date timeComplete) {
        this.timeComplete = timeComplete;
    }

    public Long getCancellationTypeId() {
        return cancellationTypeId;
    }

    public void setCancellationTypeId(Long cancellationTypeId) {
        this.cancellationTypeId = cancellationTypeId;
    }

    public Boolean getNoOneOnSite() {
        return noOneOnSite;
    }

    public void setNoOneOnSite(Boolean noOneOnSite) {
        this.noOneOnSite = noOneOnSite;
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
        return "Weighsoft_WeighsoftLiveSkip_Mobile_CancelTicket";
    }
}
