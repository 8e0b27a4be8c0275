package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity(active = true, nameInDb = "SAVED_DATA")
public class SavedData {
    private Short pk;
    private String vehicleName, driverName, previousVehicleName, previousDriverName;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1126745891)
    private transient SavedDataDao myDao;

    @Generated(hash = 72614481)
    public SavedData(Short pk, String vehicleName, String driverName, String previousVehicleName,
            String previousDriverName) {
        this.pk = pk;
        this.vehicleName = vehicleName;
        this.driverName = driverName;
        this.previousVehicleName = previousVehicleName;
        this.previousDriverName = previousDriverName;
    }

    @Generated(hash = 989220400)
    public SavedData() {
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1881527912)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSavedDataDao() : null;
    }

    public Short getPk() {
        return pk;
    }

    public void setPk(Short pk) {
        this.pk = pk;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPreviousVehicleName() {
        return previousVehicleName;
    }

    public void setPreviousVehicleName(String previousVehicleName) {
        this.previousVehicleName = previousVehicleName;
    }

    public String getPreviousDriverName() {
        return previousDriverName;
    }

    public void setPreviousDriverName(String previousDriverName) {
        this.previousDriverName = previousDriverName;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 713229351)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 1942392019)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws DaoException if the entity is detached. */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
