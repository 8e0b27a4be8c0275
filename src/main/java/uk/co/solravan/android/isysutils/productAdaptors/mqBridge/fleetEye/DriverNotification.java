/*
 * Holds one driver message as a greenDAO entity that implements SQLListObject and reports the
 * serialisation alias "FleetEyeMessage". It carries message, recipient and vehicle ids, sender and
 * receiver strings, direction and reply flags, a priority, read and created times, and the text.
 * Values arrive through the full constructor or the setters. __setDaoSession then caches a
 * DriverNotificationDao, and only while that is set do delete, update and refresh reach the
 * database; otherwise they throw DaoException.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class DriverNotification implements SQLListObject, SerializationAliasable {

    /**
     * id is the key that getId returns and stays null until it is set. The other Long ids are
     * plain fields with no link to it in this class.
     */
    private Long id;
    private Long messageRecipientId;
    private Long notificationsReceivedTableId;
    private Long messageId;
    private Long originalId;
    private String from;
    private String to;
    private Long fromVehicleId;
    private Long toVehicleId;
    /**
     * These flags and priority are primitives, so they are never null. The no-argument and id-only
     * constructors leave them false and 0, unlike the Long ids and Dates, which stay null.
     */
    private boolean inbound;
    private int priority;
    private boolean replyRequired;
    /**
     * inbound and outbound are independent flags, and nothing here stops both being true or both
     * false.
     */
    private boolean outbound;
    /**
     * Both Dates are held by reference: the constructor, setters and getters share the caller's
     * Date object, so changing it later changes this entity.
     */
    private Date readTimestamp;
    private Date created;
    private String content;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DriverNotificationDao myDao;

    public DriverNotification() {
    }

    public DriverNotification(Long id) {
        this.id = id;
    }

    /**
     * Arguments must follow the field order exactly. Several neighbouring parameters share a type
     * (the first five Longs, the two Strings, the two vehicle Longs, the boolean flags), so
     * swapped arguments still compile and quietly store values in the wrong fields.
     */
    public DriverNotification(Long id, Long messageRecipientId, Long notificationsReceivedTableId, Long messageId, Long originalId, String from, String to, Long fromVehicleId, Long toVehicleId, boolean inbound, int priority, boolean replyRequired, boolean outbound, Date readTimestamp, Date created, String content) {
        this.id = id;
        this.messageRecipientId = messageRecipientId;
        this.notificationsReceivedTableId = notificationsReceivedTableId;
        this.messageId = messageId;
        this.originalId = originalId;
        this.from = from;
        this.to = to;
        this.fromVehicleId = fromVehicleId;
        this.toVehicleId = toVehicleId;
        this.inbound = inbound;
        this.priority = priority;
        this.replyRequired = replyRequired;
        this.outbound = outbound;
        this.readTimestamp = readTimestamp;
        this.created = created;
        this.content = content;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, which detaches the entity so that later delete, update and
        // refresh calls throw.
        myDao = daoSession != null ? daoSession.getDriverNotificationDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMessageRecipientId() {
        return messageRecipientId;
    }

    public void setMessageRecipientId(Long messageRecipientId) {
        this.messageRecipientId = messageRecipientId;
    }

    public Long getNotificationsReceivedTableId() {
        return notificationsReceivedTableId;
    }

    public void setNotificationsReceivedTableId(Long notificationsReceivedTableId) {
        this.notificationsReceivedTableId = notificationsReceivedTableId;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Long getFromVehicleId() {
        return fromVehicleId;
    }

    public void setFromVehicleId(Long fromVehicleId) {
        this.fromVehicleId = fromVehicleId;
    }

    public Long getToVehicleId() {
        return toVehicleId;
    }

    public void setToVehicleId(Long toVehicleId) {
        this.toVehicleId = toVehicleId;
    }

    public boolean getInbound() {
        return inbound;
    }

    public void setInbound(boolean inbound) {
        this.inbound = inbound;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getReplyRequired() {
        return replyRequired;
    }

    public void setReplyRequired(boolean replyRequired) {
        this.replyRequired = replyRequired;
    }

    public boolean getOutbound() {
        return outbound;
    }

    public void setOutbound(boolean outbound) {
        this.outbound = outbound;
    }

    public Date getReadTimestamp() {
        return readTimestamp;
    }

    public void setReadTimestamp(Date readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        // Fails fast with DaoException when the entity is detached, before myDao is dereferenced.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    public void refresh() {
        // greenDAO refresh reloads this object's fields from the stored row with the same key, so
        // setter changes not yet passed to update are overwritten.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // This is the only attachment test: myDao is non-null only after __setDaoSession has
        // received a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // The alias is a constant, so every DriverNotification reports the same value whatever its
        // field contents.
        return "FleetEyeMessage";
    }
}
