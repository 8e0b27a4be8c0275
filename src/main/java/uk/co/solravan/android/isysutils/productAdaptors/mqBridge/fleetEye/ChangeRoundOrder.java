package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

@Entity
public class ChangeRoundOrder implements InboundProtocol {

    @Id
    private Long id;

    private Long roundId;

    private String jobIds;

    @Generated(hash = 313253162)
    private transient ChangeRoundOrderDao myDao;

    @Generated(hash = 1640274039)
    private transient DaoSession daoSession;

    @Keep
    public ChangeRoundOrder() {}

    @Keep
    public ChangeRoundOrder(Long id) {
        this.id = id;
    }

    @Generated(hash = 1818379439)
    public ChangeRoundOrder(Long id, Long roundId, String jobIds) {
        this.id = id;
        this.roundId = roundId;
        this.jobIds = jobIds;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Keep
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChangeRoundOrderDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoundId() {
        return this.roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public String getJobIds() {
        return this.jobIds;
    }

    public void setJobIds(String jobIds) {
        this.jobIds = jobIds;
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
    @Override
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
    public String getSerializationAlias() { return "Weighsoft_WeighsoftLiveTrade_Server_ChangeRoundOrder"; }
}
