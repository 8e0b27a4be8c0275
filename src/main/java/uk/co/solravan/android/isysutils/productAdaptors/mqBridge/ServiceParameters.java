package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "SERVICE_PARAMETERS".
 */

public class ServiceParameters {
    /**
     * pk is a nullable Short. lastMessagesCount is a primitive int to match its NOT NULL column,
     * so a new instance starts with a count of 0.
     */
    private Short pk;
    private String sharedPreferencesFileName;
    private String connectionURL;
    private int lastMessagesCount;
    private String productDataClass;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ServiceParametersDao myDao;


    public ServiceParameters() {
    }

    public ServiceParameters(Short pk, String sharedPreferencesFileName, String connectionURL, int lastMessagesCount, String productDataClass) {
        this.pk = pk;
        this.sharedPreferencesFileName = sharedPreferencesFileName;
        this.connectionURL = connectionURL;
        this.lastMessagesCount = lastMessagesCount;
        this.productDataClass = productDataClass;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity, after which delete, update and refresh throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getServiceParametersDao() : null;
    }

    public Short getPk() {
        return pk;
    }

    public void setPk(Short pk) {
        this.pk = pk;
    }

    public String getSharedPreferencesFileName() {
        return sharedPreferencesFileName;
    }

    public void setSharedPreferencesFileName(String sharedPreferencesFileName) {
        this.sharedPreferencesFileName = sharedPreferencesFileName;
    }

    public String getConnectionURL() {
        return connectionURL;
    }

    public void setConnectionURL(String connectionURL) {
        this.connectionURL = connectionURL;
    }

    public int getLastMessagesCount() {
        return lastMessagesCount;
    }

    public void setLastMessagesCount(int lastMessagesCount) {
        this.lastMessagesCount = lastMessagesCount;
    }

    public String getProductDataClass() {
        return productDataClass;
    }

    public void setProductDataClass(String productDataClass) {
        this.productDataClass = productDataClass;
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
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is set only through __setDaoSession, so an entity made with new stays detached until
     * the DAO attaches it.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
