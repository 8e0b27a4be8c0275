package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Inbound list of vehicle check lists.
 */
@Entity(active = true)
public class VehicleCheckLists implements InboundProtocol {

    @Id
    private Long id;

    @ToMany(referencedJoinProperty = "vehicleCheckListsTableId")
    private List<VehicleCheckList> vehicleCheckLists;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient VehicleCheckListsDao myDao;

    @Generated
    public VehicleCheckLists() {
    }

    @Generated
    public VehicleCheckLists(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVehicleCheckListsDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<VehicleCheckList> getVehicleCheckLists() {
        if (vehicleCheckLists == null) {
            __throwIfDetached();
            VehicleCheckListDao targetDao = daoSession.getVehicleCheckListDao();
            List<VehicleCheckList> vehicleCheckListsNew = targetDao._queryVehicleCheckLists_VehicleCheckLists(id);
            synchronized (this) {
                if (vehicleCheckLists == null) {
                    vehicleCheckLists = vehicleCheckListsNew;
                }
            }
        }
        return vehicleCheckLists;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetVehicleCheckLists() {
        vehicleCheckLists = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    @Override
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "FleetEye_VehicleCheckLists";
    }
}
