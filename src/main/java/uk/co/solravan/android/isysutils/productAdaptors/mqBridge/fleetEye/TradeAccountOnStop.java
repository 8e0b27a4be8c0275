package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Inbound change of an account's on-stop status.
 */
@Entity(active = true)
public class TradeAccountOnStop implements InboundProtocol {

    @Id
    private Long id;
    private Long accountId;
    private Boolean onStop;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient TradeAccountOnStopDao myDao;

    @Generated
    public TradeAccountOnStop() {
    }

    @Generated
    public TradeAccountOnStop(Long id, Long accountId, Boolean onStop) {
        this.id = id;
        this.accountId = accountId;
        this.onStop = onStop;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTradeAccountOnStopDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Boolean getOnStop() {
        return this.onStop;
    }

    public void setOnStop(Boolean onStop) {
        this.onStop = onStop;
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
        return "Weighsoft_Account_OnStopStatusChanged";
    }
}
