package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * One collection exception type, child of {@link ExceptionTypes}.
 */
@Entity(active = true)
public class ExceptionType implements SerializationAliasable {

    @Id
    private Long exceptionTypeId;
    private Boolean deleted;
    private Long exceptionTypeListTableId;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient ExceptionTypeDao myDao;

    @Generated
    public ExceptionType() {
    }

    @Generated
    public ExceptionType(Long exceptionTypeId, Boolean deleted, Long exceptionTypeListTableId) {
        this.exceptionTypeId = exceptionTypeId;
        this.deleted = deleted;
        this.exceptionTypeListTableId = exceptionTypeListTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExceptionTypeDao() : null;
    }

    public Long getExceptionTypeId() {
        return this.exceptionTypeId;
    }

    public void setExceptionTypeId(Long exceptionTypeId) {
        this.exceptionTypeId = exceptionTypeId;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getExceptionTypeListTableId() {
        return this.exceptionTypeListTableId;
    }

    public void setExceptionTypeListTableId(Long exceptionTypeListTableId) {
        this.exceptionTypeListTableId = exceptionTypeListTableId;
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
        return "ExceptionTypeData";
    }
}
