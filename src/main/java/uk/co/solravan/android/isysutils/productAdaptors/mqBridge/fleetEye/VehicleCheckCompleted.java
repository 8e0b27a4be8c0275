/*
 * Carries one completed vehicle check: device, checklist, vehicle and driver details, timestamps,
 * a signature image, free-text fields and per-outcome counts. It implements OutboundProtocol under
 * the alias FleetEye_VehicleCheckCompleted. It is also a greenDAO-style active entity:
 * __setDaoSession must supply a session before delete, update, refresh or a getItems call that
 * must load, each of which otherwise throws DaoException. getItems loads the check's item
 * instances lazily by querying with id and caches the list until resetItems clears it. A lock
 * makes concurrent first calls share one list.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

public class VehicleCheckCompleted implements OutboundProtocol{

    /**
     * getItems passes this value to the item-instance query, so changing it changes which items a
     * later load returns.
     */
    private Long id;

    private String deviceId;
    private Long vehicleCheckListId;
    private String vehicleCheckListDescription;
    private Long vehicleId;
    private String vehicleRegistration;
    private Long driverId;
    private String driverName;
    private Date createdTimestamp;
    private Date completedTimestamp;

    /**
     * The constructor, setter and getter store and return the same array reference, so changes a
     * caller makes to the array show through this object.
     */
    private byte[] signatureImage;
    private String notes;
    private Integer odometerKm;
    private String round;
    private String extraInfo;
    private String checkType;
    private String shiftGuid;

    /**
     * Nullable counters set only through the constructor or setters; nothing here computes them
     * from items, so they can disagree with the loaded list.
     */
    private Integer passCount;
    private Integer failCount;
    private Integer pictureCount;
    private Integer noteCount;
    private Integer uncheckedCount;

    /**
     * Null means not yet loaded: getItems fills it and resetItems sets it back to null.
     */
    private List<VehicleCheckListItemInstance> items;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VehicleCheckCompletedDao myDao;

    /**
     * Leaves every other field null, including items, which load on the first getItems call.
     */
    public VehicleCheckCompleted(Long id) {
        this.id = id;
    }
    public VehicleCheckCompleted(){}

    /**
     * items is not a parameter, so an object built here starts with its item list unloaded.
     */
    public VehicleCheckCompleted(Long id, String deviceId, Long vehicleCheckListId, String vehicleCheckListDescription, Long vehicleId, String vehicleRegistration, Long driverId, String driverName, Date createdTimestamp, Date completedTimestamp, byte[] signatureImage, String notes, Integer odometerKm, String round, String extraInfo, String checkType, String shiftGuid, Integer passCount, Integer failCount, Integer pictureCount, Integer noteCount, Integer uncheckedCount) {
        this.id = id;
        this.deviceId = deviceId;
        this.vehicleCheckListId = vehicleCheckListId;
        this.vehicleCheckListDescription = vehicleCheckListDescription;
        this.vehicleId = vehicleId;
        this.vehicleRegistration = vehicleRegistration;
        this.driverId = driverId;
        this.driverName = driverName;
        this.createdTimestamp = createdTimestamp;
        this.completedTimestamp = completedTimestamp;
        this.signatureImage = signatureImage;
        this.notes = notes;
        this.odometerKm = odometerKm;
        this.round = round;
        this.extraInfo = extraInfo;
        this.checkType = checkType;
        this.shiftGuid = shiftGuid;
        this.passCount = passCount;
        this.failCount = failCount;
        this.pictureCount = pictureCount;
        this.noteCount = noteCount;
        this.uncheckedCount = uncheckedCount;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the entity becomes detached.
        myDao = daoSession != null ? daoSession.getVehicleCheckCompletedDao() : null;
    }

    /**
     * Required by OutboundProtocol; returns the same id used to load items.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getVehicleCheckListId() {
        return vehicleCheckListId;
    }

    public void setVehicleCheckListId(Long vehicleCheckListId) {
        this.vehicleCheckListId = vehicleCheckListId;
    }

    public String getVehicleCheckListDescription() {
        return vehicleCheckListDescription;
    }

    public void setVehicleCheckListDescription(String vehicleCheckListDescription) {
        this.vehicleCheckListDescription = vehicleCheckListDescription;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Date getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Date createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Date getCompletedTimestamp() {
        return completedTimestamp;
    }

    public void setCompletedTimestamp(Date completedTimestamp) {
        this.completedTimestamp = completedTimestamp;
    }

    public byte[] getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(byte[] signatureImage) {
        this.signatureImage = signatureImage;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getOdometerKm() {
        return odometerKm;
    }

    public void setOdometerKm(Integer odometerKm) {
        this.odometerKm = odometerKm;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getShiftGuid() {
        return shiftGuid;
    }

    public void setShiftGuid(String shiftGuid) {
        this.shiftGuid = shiftGuid;
    }

    public Integer getPassCount() {
        return passCount;
    }

    public void setPassCount(Integer passCount) {
        this.passCount = passCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public Integer getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(Integer pictureCount) {
        this.pictureCount = pictureCount;
    }

    public Integer getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(Integer noteCount) {
        this.noteCount = noteCount;
    }

    public Integer getUncheckedCount() {
        return uncheckedCount;
    }

    public void setUncheckedCount(Integer uncheckedCount) {
        this.uncheckedCount = uncheckedCount;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<VehicleCheckListItemInstance> getItems() {
        if (items == null) {
            // The detached check only runs when a load is needed, so a list already cached is
            // still returned after detaching.
            __throwIfDetached();
            VehicleCheckListItemInstanceDao targetDao = daoSession.getVehicleCheckListItemInstanceDao();
            // The query runs outside the lock, so two threads calling at once may both query.
            List<VehicleCheckListItemInstance> itemsNew = targetDao._queryVehicleCheckCompleted_Items(id);
            synchronized (this) {
                // The second check under the lock keeps the first stored list and drops any later
                // result, so every caller gets the same list instance.
                if(items == null) {
                    items = itemsNew;
                }
            }
        }
        // Later calls return this cached list without querying again, even if rows changed, until
        // resetItems runs.
        return items;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItems() {
        // synchronized so it cannot interleave with the guarded assignment in getItems; a getItems
        // call already past its query may still store its result after this reset.
        items = null;
    }

    /** Deletes this object from the database */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Updates this object in the database */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Loads the latest persisted value of this object from the database */
    @Override
    public void refresh() {
        // The @Override shows refresh is also declared by OutboundProtocol; like delete and
        // update, it needs an attached session.
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checks myDao only; daoSession is set together with it in __setDaoSession, which is why
     * getItems can use daoSession once this passes.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Fixed alias, independent of any field values.
        return "FleetEye_VehicleCheckCompleted";
    }
}
