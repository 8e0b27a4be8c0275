/*
 * Holds one inbound deletion record, keyed by hostId: ticket number, timestamp, job GUID, vehicle
 * registration and creator. SkipTicketDeletedDao creates these from rows and attaches them through
 * __setDaoSession, which looks up the DAO for the record's own delete, update and refresh. Each of
 * those calls first verifies the DAO is present and throws DaoException otherwise. refresh and
 * getSerializationAlias come from InboundProtocol.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

public class SkipTicketDeleted implements InboundProtocol {
    
    /**
     * Primary key, set from the SQLite row id by SkipTicketDeletedDao after insert; it may be null
     * before that.
     */
    private Long hostId;
    private String ticketNo;
    private java.util.Date timestamp;
    private String skipJobGUID;
    private String vehicleRegistration;
    private String createdBy;

    /**
     * Transient together with myDao, so a deserialized copy arrives with neither and behaves as
     * detached.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SkipTicketDeletedDao myDao;

    public SkipTicketDeleted() {
    }

    public SkipTicketDeleted(Long hostId) {
        this.hostId = hostId;
    }

    public SkipTicketDeleted(Long hostId, String ticketNo, java.util.Date timestamp, String skipJobGUID,
            String vehicleRegistration, String createdBy) {
        this.hostId = hostId;
        this.ticketNo = ticketNo;
        this.timestamp = timestamp;
        this.skipJobGUID = skipJobGUID;
        this.vehicleRegistration = vehicleRegistration;
        this.createdBy = createdBy;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also nulls myDao, so the record is detached and its active calls throw
        // rather than using an old DAO.
        myDao = daoSession != null ? daoSession.getSkipTicketDeletedDao() : null;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Override
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guards the three active-entity methods. It checks myDao, the field those methods actually
     * use.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Returns one constant alias regardless of the record's contents.
        return "Weighsoft_WeighsoftLiveSkip_Server_Delete";
    }

}
