/*
 * SkipTicketDisposalInbound holds one row of the SKIP_TICKET_DISPOSAL_INBOUND table as an
 * InboundProtocol message, with nine nullable fields in the same order as the table's columns.
 * SkipTicketDisposalInboundDao builds it from the full constructor or refills it through the
 * setters, then attaches it by calling __setDaoSession. Once attached, delete, update and refresh
 * pass straight to that DAO; while detached they throw DaoException before touching the database.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Entity mapped to table "SKIP_TICKET_DISPOSAL_INBOUND".
 */
public class SkipTicketDisposalInbound implements InboundProtocol {

    /**
     * The id is null until an insert through the DAO stores the SQLite row id here.
     */
    private Long id;
    private Long skipJobId;
    private String ticketNumber;
    /**
     * The DAO stores each Date as epoch milliseconds and creates a new Date when the row is read
     * back.
     */
    private java.util.Date timeOnDisposalSite;
    private java.util.Date timeOffDisposalSite;
    private Long disposalOutletId;
    private String disposalTicketNumber;
    private Long wasteTypeId;
    private Integer netWeight;

    /**
     * Session and DAO are transient, so an instance rebuilt by Java serialization comes back
     * detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SkipTicketDisposalInboundDao myDao;



    public SkipTicketDisposalInbound() {
    }

    public SkipTicketDisposalInbound(Long id) {
        this.id = id;
    }

    /**
     * The parameter order is the column order, from id at column 0 to netWeight at column 8, which
     * the DAO's readEntity relies on.
     */
    public SkipTicketDisposalInbound(Long id, Long skipJobId, String ticketNumber, java.util.Date timeOnDisposalSite, java.util.Date timeOffDisposalSite, Long disposalOutletId, String disposalTicketNumber, Long wasteTypeId, Integer netWeight) {
        this.id = id;
        this.skipJobId = skipJobId;
        this.ticketNumber = ticketNumber;
        this.timeOnDisposalSite = timeOnDisposalSite;
        this.timeOffDisposalSite = timeOffDisposalSite;
        this.disposalOutletId = disposalOutletId;
        this.disposalTicketNumber = disposalTicketNumber;
        this.wasteTypeId = wasteTypeId;
        this.netWeight = netWeight;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is looked up from the session each time, so passing a null session detaches the
        // entity and makes the calls below throw.
        myDao = daoSession != null ? daoSession.getSkipTicketDisposalInboundDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSkipJobId() {
        return skipJobId;
    }

    public void setSkipJobId(Long skipJobId) {
        this.skipJobId = skipJobId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public java.util.Date getTimeOnDisposalSite() {
        return timeOnDisposalSite;
    }

    public void setTimeOnDisposalSite(java.util.Date timeOnDisposalSite) {
        this.timeOnDisposalSite = timeOnDisposalSite;
    }

    public java.util.Date getTimeOffDisposalSite() {
        return timeOffDisposalSite;
    }

    public void setTimeOffDisposalSite(java.util.Date timeOffDisposalSite) {
        this.timeOffDisposalSite = timeOffDisposalSite;
    }

    public Long getDisposalOutletId() {
        return disposalOutletId;
    }

    public void setDisposalOutletId(Long disposalOutletId) {
        this.disposalOutletId = disposalOutletId;
    }

    public String getDisposalTicketNumber() {
        return disposalTicketNumber;
    }

    public void setDisposalTicketNumber(String disposalTicketNumber) {
        this.disposalTicketNumber = disposalTicketNumber;
    }

    public Long getWasteTypeId() {
        return wasteTypeId;
    }

    public void setWasteTypeId(Long wasteTypeId) {
        this.wasteTypeId = wasteTypeId;
    }

    public Integer getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Integer netWeight) {
        this.netWeight = netWeight;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check runs first, so a detached entity fails with DaoException instead of a
        // NullPointerException on myDao.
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
        // Refresh reloads every field from the row with this id, replacing any unsaved changes
        // made through the setters.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null when the entity was never attached or was last attached with a null
        // session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // Serialisation alias
    @Override
    public String getSerializationAlias() {
        // Every instance returns this same fixed alias, whatever its field values are.
        return "Weighsoft_WeighsoftLiveSkip_Server_DisposalComplete";
    }

}
