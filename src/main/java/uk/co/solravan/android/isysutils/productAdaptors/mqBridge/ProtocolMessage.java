package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
@Serializable(alias="MQBridgeMessage")
public class ProtocolMessage implements IMessage, SerializationAliasable {

    public static final boolean INBOUND = false;
    public static final boolean OUTBOUND = true;

    @Id
    private Long id;

    private Long originatorId;

    private String label;

    private byte[] body;

    private boolean direction;


    private Long mqBridgeRequestTableId;

    private Long mqBridgeResponseTableId;


    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 234249719)
    private transient ProtocolMessageDao myDao;

    @Generated(hash = 981544582)
    public ProtocolMessage() {
    }

    @Generated(hash = 1474134685)
    public ProtocolMessage(Long id) {
        this.id = id;
    }

    @Generated(hash = 1293757319)
    public ProtocolMessage(Long id, Long originatorId, String label, byte[] body,
            boolean direction, Long mqBridgeRequestTableId,
            Long mqBridgeResponseTableId) {
        this.id = id;
        this.originatorId = originatorId;
        this.label = label;
        this.body = body;
        this.direction = direction;
        this.mqBridgeRequestTableId = mqBridgeRequestTableId;
        this.mqBridgeResponseTableId = mqBridgeResponseTableId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOriginatorId() {
        return this.originatorId;
    }

    public void setOriginatorId(Long originatorId) {
        this.originatorId = originatorId;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public boolean getDirection() {
        return this.direction;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    public Long getMqBridgeRequestTableId() {
        return mqBridgeRequestTableId;
    }

    public void setMqBridgeRequestTableId(Long mqBridgeRequestTableId) {
        this.mqBridgeRequestTableId = mqBridgeRequestTableId;
    }

    public Long getMqBridgeResponseTableId() {
        return mqBridgeResponseTableId;
    }

    public void setMqBridgeResponseTableId(Long mqBridgeResponseTableId) {
        this.mqBridgeResponseTableId = mqBridgeResponseTableId;
    }

    @Override
    public int getSize() {
        return body.length + (label.length() * 2);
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
    @Generated(hash = 1867983601)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProtocolMessageDao() : null;
    }

    @Override
    public String getSerializationAlias() {
        return "MQBridgeMessage";
    }
}
