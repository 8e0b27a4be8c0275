package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Active greenDAO entity. delete, update and refresh work only after __setDaoSession has given it
 * a DAO, and throw DaoException otherwise.
 */
public class TradeAddressOnStop implements InboundProtocol {

    private Long id;

    private Long addressId;

    private Boolean onStop;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeAddressOnStopDao myDao;

    public TradeAddressOnStop() {
    }

    public TradeAddressOnStop(Long id) {
        this.id = id;
    }

    public TradeAddressOnStop(Long id, Long addressId, Boolean onStop) {
        this.id = id;
        this.addressId = addressId;
        this.onStop = onStop;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. myDao becomes null, so the active calls below throw
        // instead of using a stale DAO.
        myDao = daoSession != null ? daoSession.getTradeAddressOnStopDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Boolean getOnStop() {
        return onStop;
    }

    public void setOnStop(Boolean onStop) {
        this.onStop = onStop;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Override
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
        // This text is the name the type is known by to InboundProtocol handling. Changing it
        // changes which name maps to this class.
        return "Weighsoft_Address_OnStopStatusChanged";
    }
}
