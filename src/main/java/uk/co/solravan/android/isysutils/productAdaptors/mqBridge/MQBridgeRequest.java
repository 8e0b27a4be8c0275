package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity
@Serializable(alias  ="MQBridgeRequest")

public class MQBridgeRequest implements SerializationAliasable {

    @Id
    private Long id;

    private String clientId;

    private Integer numMessagesAck;

    @ToMany(referencedJoinProperty = "mqBridgeRequestTableId")
    private List<ProtocolMessage> messages;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1712000639)
    private transient MQBridgeRequestDao myDao;

    @Generated(hash = 1782270665)
    public MQBridgeRequest() {
    }

    @Generated(hash = 1069076561)
    public MQBridgeRequest(Long id) {
        this.id = id;
    }

    @Generated(hash = 999894007)
    public MQBridgeRequest(Long id, String clientId, Integer numMessagesAck) {
        this.id = id;
        this.clientId = clientId;
        this.numMessagesAck = numMessagesAck;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1367839534)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMQBridgeRequestDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getNumMessagesAck() {
        return this.numMessagesAck;
    }

    public void setNumMessagesAck(Integer numMessagesAck) {
        this.numMessagesAck = numMessagesAck;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Keep
    public List<ProtocolMessage> getMessages() {
        if (messages == null) {
            __throwIfDetached();
            ProtocolMessageDao targetDao = daoSession.getProtocolMessageDao();
            List<ProtocolMessage> messagesNew = targetDao._queryMQBridgeRequest_Messages(id);
            synchronized (this) {
                if (messages == null) {
                    messages = messagesNew;
                }
            }
        }
        return messages;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1944377606)
    public synchronized void resetMessages() {
        messages = null;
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
    @Generated(hash = 1942833378)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1081031246)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Transient
    private MessageQueueManager.MessageBatchPointer batchPointer;

    @Override
    public String getSerializationAlias() {
        return "MQBridgeRequest";
    }

    public MQBridgeRequest(List<ProtocolMessage> batch, String clientID, int numMessagesAck)
    {
        this.clientId = clientID;

        messages = new ArrayList<>();
        if (batch != null)
            messages.addAll(batch);

        this.numMessagesAck = numMessagesAck;
    }

    public void setBatchPointer(MessageQueueManager.MessageBatchPointer _pointer)
    {
        batchPointer = _pointer;
    }

    public MessageQueueManager.MessageBatchPointer getBatchPointer()
    {
        return batchPointer;
    }

}
