/*
 * Builds a greenDAO session over the four tables of the MQBridge queue schema. For each table it
 * clones the shared config from the map and gives the clone an identity scope of the requested
 * type. It then wraps the clone in a DAO bound to this session and registers that DAO under its
 * entity class. clear() empties those per-session caches, and the getters hand out the DAOs.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the MQBridge input and output schema.
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs, so the identity scope each one carries belongs
     * to this session alone.
     */
    private final DaoConfig protocolMessageDaoConfig;
    private final DaoConfig mQBridgeRequestDaoConfig;
    private final DaoConfig mQBridgeResponseDaoConfig;
    private final DaoConfig serviceParametersDaoConfig;

    private final ProtocolMessageDao protocolMessageDao;
    private final MQBridgeRequestDao mQBridgeRequestDao;
    private final MQBridgeResponseDao mQBridgeResponseDao;
    private final ServiceParametersDao serviceParametersDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A class missing from the map makes get return null, so the clone call throws and the
        // session cannot be built.
        protocolMessageDaoConfig = daoConfigMap.get(ProtocolMessageDao.class).clone();
        protocolMessageDaoConfig.initIdentityScope(type);

        mQBridgeRequestDaoConfig = daoConfigMap.get(MQBridgeRequestDao.class).clone();
        mQBridgeRequestDaoConfig.initIdentityScope(type);

        mQBridgeResponseDaoConfig = daoConfigMap.get(MQBridgeResponseDao.class).clone();
        mQBridgeResponseDaoConfig.initIdentityScope(type);

        serviceParametersDaoConfig = daoConfigMap.get(ServiceParametersDao.class).clone();
        serviceParametersDaoConfig.initIdentityScope(type);

        // The scopes are set before the configs go to the DAOs, so each DAO is built with its
        // cache already in place.
        protocolMessageDao = new ProtocolMessageDao(protocolMessageDaoConfig, this);
        mQBridgeRequestDao = new MQBridgeRequestDao(mQBridgeRequestDaoConfig, this);
        mQBridgeResponseDao = new MQBridgeResponseDao(mQBridgeResponseDaoConfig, this);
        serviceParametersDao = new ServiceParametersDao(serviceParametersDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic calls that take
        // an entity or class reach the right DAO.
        registerDao(ProtocolMessage.class, protocolMessageDao);
        registerDao(MQBridgeRequest.class, mQBridgeRequestDao);
        registerDao(MQBridgeResponse.class, mQBridgeResponseDao);
        registerDao(ServiceParameters.class, serviceParametersDao);
    }
    
    /**
     * Drops cached entities from all four scopes, so later loads read rows from the database
     * again; stored data is unchanged.
     */
    public void clear() {
        protocolMessageDaoConfig.getIdentityScope().clear();
        mQBridgeRequestDaoConfig.getIdentityScope().clear();
        mQBridgeResponseDaoConfig.getIdentityScope().clear();
        serviceParametersDaoConfig.getIdentityScope().clear();
    }

    public ProtocolMessageDao getProtocolMessageDao() {
        return protocolMessageDao;
    }

    public MQBridgeRequestDao getMQBridgeRequestDao() {
        return mQBridgeRequestDao;
    }

    public MQBridgeResponseDao getMQBridgeResponseDao() {
        return mQBridgeResponseDao;
    }

    public ServiceParametersDao getServiceParametersDao() {
        return serviceParametersDao;
    }

}
