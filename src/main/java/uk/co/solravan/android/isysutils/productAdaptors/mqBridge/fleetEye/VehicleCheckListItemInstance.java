/*
 * Records the outcome of one vehicle check item. It copies the descriptive fields of a
 * VehicleCheckListItem and adds a tri-state pass result, free-text notes and photo bytes. In pass,
 * null means not yet checked, true means passed and false means failed, and isPass, isUnchecked
 * and isFail read that state. Like the item entity, it forwards delete, update and refresh to a
 * DAO set by __setDaoSession and throws DaoException when none is attached.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class VehicleCheckListItemInstance implements SerializationAliasable {

    /**
     * The instance's own id is separate from vehicleCheckListItemId, which the copying constructor
     * fills with the source item's key.
     */
    private Long id;
    private Integer order;
    private String description;
    private Boolean isCriticalCheck;
    private Long vehicleCheckListId;
    private Integer vehicleCheckId;
    private Long vehicleCheckListItemId;
    private Long vehicleCheckCompletedTableId;
    /**
     * Null means unchecked, not failed; see isPass, isUnchecked and isFail.
     */
    private Boolean pass;
    private String notes;
    /**
     * The setters and constructors keep the caller's array itself, so later changes to that array
     * show through here.
     */
    private byte[] photo;
    private byte[] deprecatedPhotoThumbnail;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VehicleCheckListItemInstanceDao myDao;

    public VehicleCheckListItemInstance() {
    }

    public VehicleCheckListItemInstance(Long id) {
        this.id = id;
    }

    /**
     * Sets every field directly, and the two byte arrays are kept by reference rather than copied.
     */
    public VehicleCheckListItemInstance(Long id, Integer order, String description, Boolean isCriticalCheck, Long vehicleCheckListId, Integer vehicleCheckId, Long vehicleCheckListItemId, Long vehicleCheckCompletedTableId, Boolean pass, String notes, byte[] photo, byte[] deprecatedPhotoThumbnail) {
        this.id = id;
        this.order = order;
        this.description = description;
        this.isCriticalCheck = isCriticalCheck;
        this.vehicleCheckListId = vehicleCheckListId;
        this.vehicleCheckId = vehicleCheckId;
        this.vehicleCheckListItemId = vehicleCheckListItemId;
        this.vehicleCheckCompletedTableId = vehicleCheckCompletedTableId;
        this.pass = pass;
        this.notes = notes;
        this.photo = photo;
        this.deprecatedPhotoThumbnail = deprecatedPhotoThumbnail;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so delete, update and refresh will throw.
        myDao = daoSession != null ? daoSession.getVehicleCheckListItemInstanceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsCriticalCheck() {
        return isCriticalCheck;
    }

    public void setIsCriticalCheck(Boolean isCriticalCheck) {
        this.isCriticalCheck = isCriticalCheck;
    }

    public Long getVehicleCheckListId() {
        return vehicleCheckListId;
    }

    public void setVehicleCheckListId(Long vehicleCheckListId) {
        this.vehicleCheckListId = vehicleCheckListId;
    }

    public Integer getVehicleCheckId() {
        return vehicleCheckId;
    }

    public void setVehicleCheckId(Integer vehicleCheckId) {
        this.vehicleCheckId = vehicleCheckId;
    }

    public Long getVehicleCheckListItemId() {
        return vehicleCheckListItemId;
    }

    public void setVehicleCheckListItemId(Long vehicleCheckListItemId) {
        this.vehicleCheckListItemId = vehicleCheckListItemId;
    }

    public Long getVehicleCheckCompletedTableId() {
        return vehicleCheckCompletedTableId;
    }

    public void setVehicleCheckCompletedTableId(Long vehicleCheckCompletedTableId) {
        this.vehicleCheckCompletedTableId = vehicleCheckCompletedTableId;
    }

    public Boolean getPass() {
        return pass;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public byte[] getDeprecatedPhotoThumbnail() {
        return deprecatedPhotoThumbnail;
    }

    public void setDeprecatedPhotoThumbnail(byte[] deprecatedPhotoThumbnail) {
        this.deprecatedPhotoThumbnail = deprecatedPhotoThumbnail;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The attachment check runs first, so a detached instance fails with DaoException rather
        // than a NullPointerException.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "VehicleCheckListItemInstance";
    }

    public boolean isPass() {
        // Maps null to false, so an unchecked item reports the same as a failed one here; use
        // isUnchecked or isFail to tell the two apart.
        return this.pass == null ? false : this.pass;
    }

    public boolean isUnchecked() {
        return this.pass == null;
    }

    public boolean isFail() {
        // The null test must come first, because comparing a null Boolean with false would unbox
        // it and throw NullPointerException. For example, null gives false and false gives true.
        return this.pass != null && this.pass == false;
    }

    /**
     * Copies six fields from the template item and leaves id, vehicleCheckCompletedTableId, notes
     * and both photos null; the item's vehicleCheckListTableId is not copied. A null item throws
     * NullPointerException at the first getter, and a null pass starts the instance as unchecked.
     */
    public VehicleCheckListItemInstance(VehicleCheckListItem vehicleCheckListItem, Boolean pass){
        this.setVehicleCheckListId(vehicleCheckListItem.getVehicleCheckListId());
        this.setIsCriticalCheck(vehicleCheckListItem.getIsCriticalCheck());
        this.setDescription(vehicleCheckListItem.getDescription());
        this.setOrder(vehicleCheckListItem.getOrder());
        this.setVehicleCheckId(vehicleCheckListItem.getVehicleCheckId());
        this.setVehicleCheckListItemId(vehicleCheckListItem.getVehicleCheckListItemId());
        this.pass = pass;
    }
}
