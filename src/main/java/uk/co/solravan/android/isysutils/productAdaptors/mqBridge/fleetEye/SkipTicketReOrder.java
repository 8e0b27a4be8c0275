/*
 * Holds one inbound schedule-order record as a greenDAO entity that SkipTicketReOrderDao maps to
 * the SKIP_TICKET_RE_ORDER table. The DAO builds loaded rows through the six-argument constructor.
 * On attach it hands its session to __setDaoSession, which enables delete, update and refresh;
 * without a session those calls throw DaoException. hostId is the primary key and is filled from
 * the SQLite row id after an insert that left it null.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

public class SkipTicketReOrder implements InboundProtocol {

    /** Used to resolve relations */
    private transient DaoSession daoSession;


    /** Used for active entity operations. */
    private transient SkipTicketReOrderDao myDao;

    /**
     * Primary key, column HOST_ID; null before insert, after which the DAO's updateKeyAfterInsert
     * writes the assigned row id back here.
     */
    private Long hostId;

    private String ticketNo;

    private java.util.Date timestamp;

    private String vehicleRegistration;

    private String createdBy;

    /**
     * Nullable Integer, stored in an INTEGER column and read back with getInt.
     */
    private Integer vehicleScheduleOrder;

    public SkipTicketReOrder() {
    }

    public SkipTicketReOrder(Long hostId) {
        this.hostId = hostId;
    }

    /**
     * Argument order matches column indices 0 to 5 read by the DAO's readEntity, so any reordering
     * here must be mirrored there.
     */
    public SkipTicketReOrder(Long hostId, String ticketNo,
            java.util.Date timestamp, String vehicleRegistration, String createdBy,
            Integer vehicleScheduleOrder) {
        this.hostId = hostId;
        this.ticketNo = ticketNo;
        this.timestamp = timestamp;
        this.vehicleRegistration = vehicleRegistration;
        this.createdBy = createdBy;
        this.vehicleScheduleOrder = vehicleScheduleOrder;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Called from the DAO's attachEntity; a null session leaves myDao null and keeps the
        // entity detached.
        myDao = daoSession != null ? daoSession.getSkipTicketReOrderDao() : null;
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

    public Integer getVehicleScheduleOrder() {
        return this.vehicleScheduleOrder;
    }

    public void setVehicleScheduleOrder(Integer vehicleScheduleOrder) {
        this.vehicleScheduleOrder = vehicleScheduleOrder;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws DaoException first if detached; otherwise the DAO deletes by this entity's
        // hostId.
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
        return "Weighsoft_WeighsoftLiveSkip_Server_ReOrder";
    }
}
