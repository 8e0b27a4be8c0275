/*
 * Holds one payment's amount, method, card authorisation number, two flags, timestamp, paymentGuid
 * and skipTicketTableId, and reports "PaymentData" as its serialization alias. Once a DaoSession
 * has been attached through __setDaoSession, delete, update and refresh pass the payment to that
 * session's PaymentDao. Before that, or after a null session is attached, each of those three
 * calls throws DaoException.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity for a payment.
 */
public class Payment implements SerializationAliasable{

    private Double amount;
    private String method;
    private String cardAuthNumber;
    /**
     * valid and droidPaidOnDroid are primitives, so unlike amount they default to false and can
     * never be null.
     */
    private boolean valid;
    private boolean droidPaidOnDroid;
    private Long skipTicketTableId;

    private String paymentGuid;

    public Payment() {
    }

    /**
     * Sets only paymentGuid, so every other field keeps its default: null, or false for the two
     * flags.
     */
    public Payment(String paymentGuid) {
        this.paymentGuid = paymentGuid;
    }

    /**
     * The arguments come in a different order from the field declarations, so callers must follow
     * this signature and not the field list.
     */
    public Payment(Long skipTicketTableId, String paymentGuid, Date timestamp, Double amount, String method, String cardAuthNumber, boolean valid, boolean droidPaidOnDroid) {
        this.skipTicketTableId = skipTicketTableId;
        this.paymentGuid = paymentGuid;
        this.timestamp = timestamp;
        this.amount = amount;
        this.method = method;
        this.cardAuthNumber = cardAuthNumber;
        this.valid = valid;
        this.droidPaidOnDroid = droidPaidOnDroid;
    }


    public Long getSkipTicketTableId() {
        return skipTicketTableId;
    }

    public void setSkipTicketTableId(Long skipTicketTableId) {
        this.skipTicketTableId = skipTicketTableId;
    }

    public String getPaymentGuid() {
        return paymentGuid;
    }

    public void setPaymentGuid(String paymentGuid) {
        this.paymentGuid = paymentGuid;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCardAuthNumber() {
        return cardAuthNumber;
    }

    public void setCardAuthNumber(String cardAuthNumber) {
        this.cardAuthNumber = cardAuthNumber;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean getDroidPaidOnDroid() {
        return droidPaidOnDroid;
    }

    public void setDroidPaidOnDroid(boolean droidPaidOnDroid) {
        this.droidPaidOnDroid = droidPaidOnDroid;
    }

    /**
     * transient keeps the session out of Java serialization, so a deserialized payment has no
     * session and must be attached again.
     */
    private transient DaoSession daoSession;

    private Date timestamp;

    /** Used for active entity operations. */
    private transient PaymentDao myDao;


    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so delete, update and refresh then throw.
        myDao = daoSession != null ? daoSession.getPaymentDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check comes first, so a detached payment fails with DaoException instead of a
        // NullPointerException from myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Only myDao is checked, because daoSession is never read by these operations.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // Returns a fixed literal, so every Payment instance reports the same alias through
        // SerializationAliasable.
        return "PaymentData";
    }

}
