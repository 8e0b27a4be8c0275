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
@Serializable(alias = "MQBridgeResponse")
public class MQBridgeResponse implements SerializationAliasable {

    @Transient
    private ArrayList<String> ackMessageIds;

    @Id
    private Long id;

    private String clientId;

    private Integer numMessagesAck;

    private boolean moreMessages;

    @ToMany(referencedJoinProperty = "mqBridgeResponseTableId")
    private List<ProtocolMessage> messages;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 581344849)
    private transient MQBridgeResponseDao myDao;

    @Generated(hash = 132384535)
    public MQBridgeResponse() {
    }

    @Generated(hash = 1820415175)
    public MQBridgeResponse(Long id) {
        this.id = id;
    }

    @Generated(hash = 1312465294)
    public MQBridgeResponse(Long id, String clientId, Integer numMessagesAck, boolean moreMessages) {
        this.id = id;
        this.clientId = clientId;
        this.numMessagesAck = numMessagesAck;
        this.moreMessages = moreMessages;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getNumMessagesAck() {
        return numMessagesAck;
    }

    public void setNumMessagesAck(Integer numMessagesAck) {
        this.numMessagesAck = numMessagesAck;
    }

    public boolean getMoreMessages() {
        return moreMessages;
    }

    public void setMoreMessages(boolean moreMessages) {
        this.moreMessages = moreMessages;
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
            List<ProtocolMessage> messagesNew = targetDao._queryMQBridgeResponse_Messages(id);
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

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1923525167)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMQBridgeResponseDao() : null;
    }

    @Override
    public String getSerializationAlias() {
        return "MQBridgeResponse";
    }
}
