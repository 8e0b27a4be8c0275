package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

@Entity(nameInDb = "SKIP_TICKETS")
public class SkipTickets implements InboundProtocol {

    @Id(autoincrement = true)
    private Long id;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 199307951)
    private transient SkipTicketsDao myDao;

    @Generated(hash = 1596142046)
    private List<SkipTicket> tickets;

    @Generated(hash = 1553309317)
    public SkipTickets() {
    }

    @Generated(hash = 1032485721)
    public SkipTickets(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1323456720)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSkipTicketsDao() : null;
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
    @Generated(hash = 224256968)
    public List<SkipTicket> getTickets() {
        if (tickets == null) {
            __throwIfDetached();
            SkipTicketDao targetDao = daoSession.getSkipTicketDao();
            List<SkipTicket> ticketsNew = targetDao._querySkipTickets_Tickets(id);
            synchronized (this) {
                if (tickets == null) {
                    tickets = ticketsNew;
                }
            }
        }
        return tickets;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 2118236125)
    public synchronized void resetTickets() {
        tickets = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Override
    @Generated(hash = 1942973455)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated(hash = 732137636)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias(){
        return "Weighsoft_WeighsoftLiveSkip_Server_TicketListV2";
    }
}
