package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity describing a FleetEye vehicle.
 */
public class FleetEyeVehicle implements SerializationAliasable{

    private String vehicleRegistration;
    /**
     * Nullable, with three states: true, false or unset.
     */
    private Boolean deleted;
    private Long vehicleCheckListId;
    /**
     * The id fields are Long and may be null, so check before unboxing.
     */
    private Long vehicleId;
    private Long vehiclesTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FleetEyeVehicleDao myDao;



    public FleetEyeVehicle() {
    }

    /**
     * Sets only vehicleId. Every other field starts null.
     */
    public FleetEyeVehicle(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Every argument may be null and is stored as given. The two adjacent Long ids are easy to
     * swap by mistake.
     */
    public FleetEyeVehicle(String vehicleRegistration, Boolean deleted, Long vehicleCheckListId, Long vehicleId, Long vehiclesTableId) {
        this.vehicleRegistration = vehicleRegistration;
        this.deleted = deleted;
        this.vehicleCheckListId = vehicleCheckListId;
        this.vehicleId = vehicleId;
        this.vehiclesTableId = vehiclesTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. Afterwards delete, update and refresh throw
        // DaoException instead of reaching the DAO.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFleetEyeVehicleDao() : null;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getVehicleCheckListId() {
        return vehicleCheckListId;
    }

    public void setVehicleCheckListId(Long vehicleCheckListId) {
        this.vehicleCheckListId = vehicleCheckListId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getVehiclesTableId() {
        return vehiclesTableId;
    }

    public void setVehiclesTableId(Long vehiclesTableId) {
        this.vehiclesTableId = vehiclesTableId;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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

    /**
     * Guards the three DAO operations. A vehicle created with new stays detached until a session
     * is set.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Fixed alias, unaffected by renaming the class.
        return "Vehicle";
    }
}
