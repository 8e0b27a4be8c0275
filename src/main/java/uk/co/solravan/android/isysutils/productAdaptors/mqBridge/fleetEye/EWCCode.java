package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity keyed by eWCCodeId. It has no relation getters, so ewcCodesTableId is only a stored value
 * here.
 */
public class EWCCode implements SerializationAliasable {
    private Long eWCCodeId;

    /**
     * Held as a Boolean wrapper, so deleted can be null as well as true or false.
     */
    private Boolean deleted;

    private String code;

    private String description;

    private Long ewcCodesTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EWCCodeDao myDao;

    /**
     * Sets every persisted field. The other constructors leave the remaining fields null.
     */
    public EWCCode(Long eWCCodeId, Boolean deleted, String code, String description, Long ewcCodesTableId) {
        this.eWCCodeId = eWCCodeId;
        this.deleted = deleted;
        this.code = code;
        this.description = description;
        this.ewcCodesTableId = ewcCodesTableId;
    }

    public EWCCode(Long eWCCodeId) {
        this.eWCCodeId = eWCCodeId;
    }

    public EWCCode() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session detaches the entity, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getEWCCodeDao() : null;
    }

    public Long getEWCCodeId() {
        return eWCCodeId;
    }

    public void setEWCCodeId(Long eWCCodeId) {
        this.eWCCodeId = eWCCodeId;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getEwcCodesTableId() {
        return ewcCodesTableId;
    }

    public void setEwcCodesTableId(Long ewcCodesTableId) {
        this.ewcCodesTableId = ewcCodesTableId;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws DaoException unless __setDaoSession was called with a non-null session.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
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
        return "EWCCodeData";
    }
}
