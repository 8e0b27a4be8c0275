/*
 * Holds one inbound de-assignment record, keyed by hostId: a ticket number, timestamp, job GUID,
 * vehicle registration and creator. The record can persist itself once it is attached.
 * SkipTicketDeAssignedDao builds instances from cursor rows and, on attach, calls __setDaoSession,
 * which looks up the DAO that delete, update and refresh use. Each of those three first checks for
 * that DAO and throws DaoException while it is absent. refresh and getSerializationAlias fulfil
 * the InboundProtocol contract.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

public class SkipTicketDeAssigned implements InboundProtocol {

    /**
     * Primary key. SkipTicketDeAssignedDao writes the SQLite row id into it after an insert, so it
     * may stay null until then.
     */
    private Long hostId;
    private String ticketNo;
    private java.util.Date timestamp;
    private String skipJobGUID;
    private String vehicleRegistration;
    private String createdBy;

    /**
     * Transient, like myDao, so Java serialization never carries the session. After deserializing,
     * both are null and the entity counts as detached.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SkipTicketDeAssignedDao myDao;

    public SkipTicketDeAssigned() {
    }

    public SkipTicketDeAssigned(Long hostId) {
        this.hostId = hostId;
    }

    public SkipTicketDeAssigned(Long hostId, String ticketNo, java.util.Date timestamp, String skipJobGUID,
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
        // A null session also clears myDao, which detaches the entity: later delete, update or
        // refresh calls throw instead of reaching a stale DAO.
        myDao = daoSession != null ? daoSession.getSkipTicketDeAssignedDao() : null;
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
     * One guard shared by the three active-entity calls. It tests myDao rather than daoSession
     * because only the DAO is used afterwards.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // A fixed alias, the same for every instance whatever its field values.
        return "Weighsoft_WeighsoftLiveSkip_Server_DeAssign";
    }

}
