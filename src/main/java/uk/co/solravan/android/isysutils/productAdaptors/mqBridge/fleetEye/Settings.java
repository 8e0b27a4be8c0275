package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

@Entity(active = true, nameInDb = "Weighsoft_SettingList")
public class Settings implements InboundProtocol {

    @Id(autoincrement = true)
    private Long id;


    @ToMany
    @SerializedName(value = "list")
    @Expose
    private List<Setting> settingList;


    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 43760242)
    private transient SettingsDao myDao;

    @Generated(hash = 1572386976)
    public Settings(Long id) {
        this.id = id;
    }

    @Generated(hash = 1558876107)
    public Settings() {
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 72888749)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSettingsDao() : null;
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
    @Generated(hash = 1384258601)
    public List<Setting> getSettingList() {
        if (settingList == null) {
            __throwIfDetached();
            SettingDao targetDao = daoSession.getSettingDao();
            List<Setting> settingListNew = targetDao._querySettings_SettingList(id);
            synchronized (this) {
                if (settingList == null) {
                    settingList = settingListNew;
                }
            }
        }
        return settingList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1607315636)
    public synchronized void resetSettingList() {
        settingList = null;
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

    @Override
    public String getSerializationAlias() {
        return "Weighsoft_SettingList";
    }

}
