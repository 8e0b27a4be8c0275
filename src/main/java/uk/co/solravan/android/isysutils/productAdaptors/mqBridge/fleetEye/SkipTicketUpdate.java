package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Points at a SkipTicket through skipTicketTableId and loads that ticket lazily.
 */
public class SkipTicketUpdate implements InboundProtocol {

    /** Used to resolve relations */
    private transient DaoSession daoSession;


    /** Used for active entity operations. */
    private transient SkipTicketUpdateDao myDao;


    private Long id;

    private Long skipTicketTableId;

    /**
     * Public, but only current after getTicket or setTicket. A direct read can be null or belong
     * to an earlier key.
     */
    public SkipTicket ticket;

    /**
     * Key the cached ticket was loaded for. Null means nothing has been resolved yet.
     */
    private transient Long ticket__resolvedKey;


    public SkipTicketUpdate() {
    }

    public SkipTicketUpdate(Long id) {
        this.id = id;
    }

    public SkipTicketUpdate(Long id, Long skipTicketTableId) {
        this.id = id;
        this.skipTicketTableId = skipTicketTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSkipTicketUpdateDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSkipTicketTableId() {
        return this.skipTicketTableId;
    }

    public void setSkipTicketTableId(Long skipTicketTableId) {
        this.skipTicketTableId = skipTicketTableId;
    }

    /** To-one relationship, resolved on first access. */
    public SkipTicket getTicket() {
        Long __key = this.skipTicketTableId;
        // Reloads whenever the foreign key has changed since the last load. A null key never
        // matches, so every call goes back to the DAO.
        if (ticket__resolvedKey == null || !ticket__resolvedKey.equals(__key)) {
            __throwIfDetached();
            SkipTicketDao targetDao = daoSession.getSkipTicketDao();
            // The load runs outside the lock. Only the ticket and key pair is swapped under
            // synchronized, so the two are always updated together.
            SkipTicket ticketNew = targetDao.load(__key);
            synchronized (this) {
                ticket = ticketNew;
            	ticket__resolvedKey = __key;
            }
        }
        return ticket;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setTicket(SkipTicket ticket) {
        synchronized (this) {
            this.ticket = ticket;
            // The foreign key comes from ticket.getSkipJobId(). Passing null clears the ticket and
            // the key together.
            skipTicketTableId = ticket == null ? null : ticket.getSkipJobId();
            ticket__resolvedKey = skipTicketTableId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
        // Fixed alias for this message type, distinct from the other classes in this package.
        return "Weighsoft_WeighsoftLiveSkip_Server_UpdateTicket";
    }
}
