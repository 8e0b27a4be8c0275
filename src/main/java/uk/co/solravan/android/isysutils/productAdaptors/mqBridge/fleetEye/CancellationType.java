package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

@Entity
public class CancellationType implements SQLListObject, SerializationAliasable {

    @Id
    private Long Id;

    @Property(nameInDb = "Id")
    private Long cancellationTypeId;

    private Boolean deleted;

    private String code;
    private String description;
    @Property(nameInDb = "jorder")
    private String order;


    @Property(nameInDb = "CancellationTypes")
    private Long cancellationTypeListTableId;

    @Generated(hash = 541199781)
    private transient CancellationTypeDao myDao;
    @Generated(hash = 1218312056)
    private transient DaoSession daoSession;

    @Keep
    public CancellationType() {}

    @Keep
    public CancellationType(Long cancellationTypeId) {
        this.cancellationTypeId = cancellationTypeId;
    }

    @Generated(hash = 1370447166)
    public CancellationType(Long Id, Long cancellationTypeId, Boolean deleted,
                            String code, String description, String order,
                            Long cancellationTypeListTableId) {
        this.Id = Id;
        this.cancellationTypeId = cancellationTypeId;
        this.deleted = deleted;
        this.code = code;
        this.description = description;
        this.order = order;
        this.cancellationTypeListTableId = cancellationTypeListTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Keep
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCancellationTypeDao() : null;
    }

    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getCancellationTypeId() {
        return cancellationTypeId;
    }

    public void setCancellationTypeId(Long cancellationTypeId) {
        this.cancellationTypeId = cancellationTypeId;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrder() {
        return this.order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Long getCancellationTypeListTableId() {
        return this.cancellationTypeListTableId;
    }

    public void setCancellationTypeListTableId(Long cancellationTypeListTableId) {
        this.cancellationTypeListTableId = cancellationTypeListTableId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Keep
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Keep
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Keep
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
    public String getSerializationAlias() { return "CancellationTypeData"; }

}
