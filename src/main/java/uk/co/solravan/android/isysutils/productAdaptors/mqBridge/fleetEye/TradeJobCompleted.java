/*
 * Holds one completed trade job as an outbound record: the round, site address, vehicle and driver
 * ids, the on-site and completion times, driver feedback, a latitude/longitude pair, the customer
 * signer's name and two signatures as raw bytes. TradeJobCompletedDao fills and reads these
 * fields, and it calls __setDaoSession when it attaches an entity. Until then, delete, update,
 * refresh and the first getCompleteCollections call throw DaoException. The CompleteCollection
 * rows are queried by this record's id on first access and cached until resetCompleteCollections
 * clears them.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

public class TradeJobCompleted implements OutboundProtocol {

    /**
     * Primary key, stored in the "_id" column; it stays null until the DAO inserts the row and
     * writes the new row id back.
     */
    private Long id;

    private String deviceIdentifier;

    private Long roundId;

    private Long siteAddressId;

    private Long vehicleId;

    private Long driverId;

    private Date timeOnSite;

    private Date timeComplete;

    private String driverFeedback;

    private Double latitude;

    private Double longitude;

    private String customerSignedBy;

    /**
     * Signature images are kept as plain byte arrays and stored as BLOB columns; the getters and
     * setters hand out and take the same array object, with no copy.
     */
    private byte[] customerSignature;

    private byte[] driverSignature;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeJobCompletedDao myDao;

    /**
     * Lazily filled cache of related rows; null means "not loaded yet", which is also the state
     * resetCompleteCollections returns to.
     */
    private List<CompleteCollection> completeCollections;

    public TradeJobCompleted() {
    }

    public TradeJobCompleted(Long id) {
        this.id = id;
    }

    /**
     * The argument order must match the DAO's column order (id, device, round, site address,
     * vehicle, driver, two times, feedback, latitude, longitude, signer, two signatures), because
     * readEntity passes cursor columns 0 to 13 positionally.
     */
    public TradeJobCompleted(Long id, String deviceIdentifier, Long roundId, Long siteAddressId, Long vehicleId, Long driverId, Date timeOnSite, Date timeComplete, String driverFeedback, Double latitude, Double longitude, String customerSignedBy, byte[] customerSignature, byte[] driverSignature) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.roundId = roundId;
        this.siteAddressId = siteAddressId;
        this.vehicleId = vehicleId;
        this.driverId = driverId;
        this.timeOnSite = timeOnSite;
        this.timeComplete = timeComplete;
        this.driverFeedback = driverFeedback;
        this.latitude = latitude;
        this.longitude = longitude;
        this.customerSignedBy = customerSignedBy;
        this.customerSignature = customerSignature;
        this.driverSignature = driverSignature;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are set together, so checking myDao alone in __throwIfDetached is enough to
        // guarantee daoSession is usable. Passing null detaches the entity.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTradeJobCompletedDao() : null;
    }

    /**
     * Also satisfies OutboundProtocol, so the same key used by the database identifies the
     * outbound record.
     */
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

    public Long getRoundId() {
        return roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public Long getSiteAddressId() {
        return siteAddressId;
    }

    public void setSiteAddressId(Long siteId) {
        this.siteAddressId = siteId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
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

    public String getDriverFeedback() {
        return driverFeedback;
    }

    public void setDriverFeedback(String driverFeedback) {
        this.driverFeedback = driverFeedback;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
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

    public byte[] getDriverSignature() {
        return driverSignature;
    }

    public void setDriverSignature(byte[] driverSignature) {
        this.driverSignature = driverSignature;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CompleteCollection> getCompleteCollections() {
        // The attachment check is only reached while the list is unloaded; once cached, the list
        // is returned even if the entity is later detached.
        if (completeCollections == null) {
            __throwIfDetached();
            CompleteCollectionDao targetDao = daoSession.getCompleteCollectionDao();
            // The query runs outside the lock, so two threads can both query. The second check
            // below keeps only the first result, and later callers all see that one list.
            List<CompleteCollection> completeCollectionsNew = targetDao._queryTradeJobCompleted_CompleteCollections(id);
            synchronized (this) {
                if(completeCollections == null) {
                    completeCollections = completeCollectionsNew;
                }
            }
        }
        // Adding to or removing from this list changes nothing in the database; rows must be
        // changed through the CompleteCollection entities themselves.
        return completeCollections;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCompleteCollections() {
        // Synchronized on the same monitor as the assignment in getCompleteCollections, so a reset
        // cannot interleave with a store; the next get re-queries.
        completeCollections = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The DAO deletes by this entity's id, so an entity that was never inserted has no row to
        // remove.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Override
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Used as the guard for every active operation; myDao is null until a DAO attaches the entity
     * with a non-null session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns a fixed alias string for this message type, as required by OutboundProtocol.
     */
    @Override
    public String getSerializationAlias() {
        return "Weighsoft_WeighsoftLiveTrade_Mobile_JobComplete";
    }
}
