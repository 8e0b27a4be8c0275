package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * A checklist with two independent to-many relations, items and vehicles. Both are keyed on
 * vehicleCheckListId, not vehicleCheckListsTableId.
 */
public class VehicleCheckList implements SerializationAliasable {

    private String description;

    private Long vehicleCheckListId;
    private Long vehicleCheckListsTableId;

    private List<VehicleCheckListItem> items;

    private List<FleetEyeVehicle> vehicles;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VehicleCheckListDao myDao;

    /**
     * Only the key used by both relation queries is set. Description and the table id stay null.
     */
    public VehicleCheckList(Long vehicleCheckListId) {
        this.vehicleCheckListId = vehicleCheckListId;
    }
    public VehicleCheckList(){}

    public VehicleCheckList(String description, Long vehicleCheckListId, Long vehicleCheckListsTableId) {
        this.description = description;
        this.vehicleCheckListId = vehicleCheckListId;
        this.vehicleCheckListsTableId = vehicleCheckListsTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVehicleCheckListDao() : null;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getVehicleCheckListId() {
        return vehicleCheckListId;
    }

    public void setVehicleCheckListId(Long vehicleCheckListId) {
        this.vehicleCheckListId = vehicleCheckListId;
    }

    public Long getVehicleCheckListsTableId() {
        return vehicleCheckListsTableId;
    }

    public void setVehicleCheckListsTableId(Long vehicleCheckListsTableId) {
        this.vehicleCheckListsTableId = vehicleCheckListsTableId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<VehicleCheckListItem> getItems() {
        if (items == null) {
            __throwIfDetached();
            VehicleCheckListItemDao targetDao = daoSession.getVehicleCheckListItemDao();
            // Keyed on vehicleCheckListId. Setting a new id after loading does not refresh the
            // cached list; call resetItems.
            List<VehicleCheckListItem> itemsNew = targetDao._queryVehicleCheckList_Items(vehicleCheckListId);
            // The check is repeated under the lock because another thread may have stored a list
            // while this query ran. The first list stored wins.
            synchronized (this) {
                if(items == null) {
                    items = itemsNew;
                }
            }
        }
        return items;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItems() {
        items = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FleetEyeVehicle> getVehicles() {
        if (vehicles == null) {
            __throwIfDetached();
            FleetEyeVehicleDao targetDao = daoSession.getFleetEyeVehicleDao();
            // Separate cache from items. Loading or resetting one relation never touches the
            // other.
            List<FleetEyeVehicle> vehiclesNew = targetDao._queryVehicleCheckList_Vehicles(vehicleCheckListId);
            synchronized (this) {
                if(vehicles == null) {
                    vehicles = vehiclesNew;
                }
            }
        }
        return vehicles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVehicles() {
        // Leaves items cached. Call resetItems as well to reload both relations.
        vehicles = null;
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
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Relation getters only reach this when their list is not yet cached. After loading, they
        // keep working on a detached entity.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias(){
        return "VehicleCheckList";
    }

}
