package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

@Entity(active = true, nameInDb = "Weighsoft_WeighsoftLiveSkip_Server_Payment"
)
public class ServerPayment implements InboundProtocol {

    @Id(autoincrement = true)
    private Long id;

    private Long skipJobId;

    private String ticketNo;

    @SerializedName(value = "paymentTableId")
    private String paymentTableId;

    @ToOne(joinProperty = "paymentTableId")
    @SerializedName(value = "payment")
    public Payment payment;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1150749627)
    private transient ServerPaymentDao myDao;

    @Generated(hash = 595845916)
    private transient String payment__resolvedKey;

    @Generated(hash = 1532729599)
    public ServerPayment(Long id, Long skipJobId, String ticketNo, String paymentTableId) {
        this.id = id;
        this.skipJobId = skipJobId;
        this.ticketNo = ticketNo;
        this.paymentTableId = paymentTableId;
    }

    @Generated(hash = 1517023611)
    public ServerPayment() {
    }

    public ServerPayment(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 101961071)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServerPaymentDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSkipJobId() {
        return skipJobId;
    }

    public void setSkipJobId(Long skipJobId) {
        this.skipJobId = skipJobId;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getPaymentTableId() {
        return paymentTableId;
    }

    public void setPaymentTableId(String paymentTableId) {
        this.paymentTableId = paymentTableId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1321893839)
    public Payment getPayment() {
        String __key = this.paymentTableId;
        if (payment__resolvedKey == null || payment__resolvedKey != __key) {
            __throwIfDetached();
            PaymentDao targetDao = daoSession.getPaymentDao();
            Payment paymentNew = targetDao.load(__key);
            synchronized (this) {
                payment = paymentNew;
                payment__resolvedKey = __key;
            }
        }
        return payment;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 794009530)
    public void setPayment(Payment payment) {
        synchronized (this) {
            this.payment = payment;
            paymentTableId = payment == null ? null : payment.getPaymentGuid();
            payment__resolvedKey = paymentTableId;
        }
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
        return "Weighsoft_WeighsoftLiveSkip_Server_Payment";
    }

    @Generated(hash = 941429566)
    public Payment rawGetPayment() {
        return this.payment;
    }
}
