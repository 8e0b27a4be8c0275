/*
 * Holds one checklist item as a plain bean that greenDAO stores through VehicleCheckListItemDao
 * and that also reports a fixed serialization alias. All seven data fields are nullable wrappers,
 * so a missing value stays null. Once a DAO attaches the entity through __setDaoSession, delete,
 * update and refresh forward to that DAO. If it was never attached, or was attached with a null
 * session, each of them throws DaoException.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity mapped to table "VEHICLE_CHECK_LIST_ITEM".
 */
public class VehicleCheckListItem implements SerializationAliasable {

    /**
     * Every field is a boxed type, so null means absent and matches a NULL column rather than 0 or
     * false.
     */
    private Integer order;
    private String description;
    private Boolean isCriticalCheck;
    private Long vehicleCheckListId;
    private Integer vehicleCheckId;
    private Long vehicleCheckListItemId;
    private Long vehicleCheckListTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VehicleCheckListItemDao myDao;

    public VehicleCheckListItem() {
    }

    public VehicleCheckListItem(Long vehicleCheckListItemId) {
        this.vehicleCheckListItemId = vehicleCheckListItemId;
    }

    /**
     * Argument order matches the DAO's column order 0 to 6, which readEntity passes positionally.
     * Reordering the parameters would silently swap values of the same type, such as the three
     * Long ids.
     */
    public VehicleCheckListItem(Integer order, String description, Boolean isCriticalCheck, Long vehicleCheckListId, Integer vehicleCheckId, Long vehicleCheckListItemId, Long vehicleCheckListTableId) {
        this.order = order;
        this.description = description;
        this.isCriticalCheck = isCriticalCheck;
        this.vehicleCheckListId = vehicleCheckListId;
        this.vehicleCheckId = vehicleCheckId;
        this.vehicleCheckListItemId = vehicleCheckListItemId;
        this.vehicleCheckListTableId = vehicleCheckListTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes the active methods below throw instead of
        // using a stale DAO.
        myDao = daoSession != null ? daoSession.getVehicleCheckListItemDao() : null;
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

    public Long getVehicleCheckListTableId() {
        return vehicleCheckListTableId;
    }

    public void setVehicleCheckListTableId(Long vehicleCheckListTableId) {
        this.vehicleCheckListTableId = vehicleCheckListTableId;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check runs first, so a detached entity fails with DaoException instead of a
        // NullPointerException from myDao.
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
        // A fixed literal that does not depend on the runtime class name, so renaming the class
        // leaves the alias unchanged.
        return "VehicleCheckListItem";
    }
}
