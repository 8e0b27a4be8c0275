/*
 * Holds one outbound disposal record for a skip job, keyed by a separate local id. It carries the
 * device identifier, job id, times on and off the disposal site, outlet, disposal ticket number,
 * waste type and net weight. The record persists itself through the SkipTicketDisposalDao that
 * __setDaoSession obtains from the session; until then, delete, update and refresh throw
 * DaoException. getId, refresh and getSerializationAlias satisfy OutboundProtocol, with getId
 * exposing the local key.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

public class SkipTicketDisposal implements OutboundProtocol {
    private String deviceIdentifier;
    private Long skipJobId;
    /**
     * Arrival and departure are two independent Date fields; this class does not tie one to the
     * other.
     */
    private Date timeOnDisposalSite;
    private Date timeOffDisposalSite;
    private Long disposalOutletId;
    private String disposalTicketNumber;
    private Long wasteTypeId;
    /**
     * Boxed, so an absent weight stays null rather than reading as 0.
     */
    private Integer netWeight;

    /**
     * Local key, kept apart from skipJobId. It is declared after the payload fields but passed
     * first to the full constructor.
     */
    private Long id;

    /**
     * Transient like myDao, so neither travels with Java serialization and a deserialized record
     * starts detached.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SkipTicketDisposalDao myDao;

    public SkipTicketDisposal() {
    }

    public SkipTicketDisposal(Long id) {
        this.id = id;
    }

    /**
     * Argument order differs from field order: id comes first, then the remaining fields in the
     * order they are declared.
     */
    public SkipTicketDisposal(Long id, String deviceIdentifier, Long skipJobId, Date timeOnDisposalSite,
            Date timeOffDisposalSite, Long disposalOutletId, String disposalTicketNumber, Long wasteTypeId,
            Integer netWeight) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.skipJobId = skipJobId;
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
        // A null session clears myDao, after which the record's active calls throw.
        myDao = daoSession != null ? daoSession.getSkipTicketDisposalDao() : null;
    }

    /**
     * Returns the local key as the OutboundProtocol identifier, the same value setId stores.
     */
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

    public Long getSkipJobId() {
        return this.skipJobId;
    }

    public void setSkipJobId(Long skipJobId) {
        this.skipJobId = skipJobId;
    }

    public Date getTimeOnDisposalSite() {
        return this.timeOnDisposalSite;
    }

    public void setTimeOnDisposalSite(Date timeOnDisposalSite) {
        this.timeOnDisposalSite = timeOnDisposalSite;
    }

    public Date getTimeOffDisposalSite() {
        return this.timeOffDisposalSite;
    }

    public void setTimeOffDisposalSite(Date timeOffDisposalSite) {
        this.timeOffDisposalSite = timeOffDisposalSite;
    }

    public Long getDisposalOutletId() {
        return this.disposalOutletId;
    }

    public void setDisposalOutletId(Long disposalOutletId) {
        this.disposalOutletId = disposalOutletId;
    }

    public String getDisposalTicketNumber() {
        return this.disposalTicketNumber;
    }

    public void setDisposalTicketNumber(String disposalTicketNumber) {
        this.disposalTicketNumber = disposalTicketNumber;
    }

    public Long getWasteTypeId() {
        return this.wasteTypeId;
    }

    public void setWasteTypeId(Long wasteTypeId) {
        this.wasteTypeId = wasteTypeId;
    }

    public Integer getNetWeight() {
        return this.netWeight;
    }

    public void setNetWeight(Integer netWeight) {
        this.netWeight = netWeight;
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
     * Runs before every DAO call, so a detached record fails with a DaoException that names the
     * cause instead of a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // A fixed alias, identical for every disposal record.
        return "Weighsoft_WeighsoftLiveSkip_Mobile_DisposalComplete";
    }
}
