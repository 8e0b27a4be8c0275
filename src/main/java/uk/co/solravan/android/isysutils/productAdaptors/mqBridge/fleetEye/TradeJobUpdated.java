package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.InboundProtocol;

/**
 * Inbound entity linked to one JobData through jobId.
 */
public class TradeJobUpdated implements InboundProtocol {

    private Long id;

    private Long jobId;

    public JobData job;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeJobUpdatedDao myDao;

    /**
     * The jobId value that job was last resolved for. Null means it has not been resolved.
     */
    private transient Long job__resolvedKey;

    public TradeJobUpdated() {
    }

    public TradeJobUpdated(Long id) {
        this.id = id;
    }

    public TradeJobUpdated(Long id, Long jobId) {
        this.id = id;
        this.jobId = jobId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTradeJobUpdatedDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    /** To-one relationship, resolved on first access. */
    public JobData getJob() {
        Long __key = this.jobId;
        // Reloads whenever jobId differs from the key last resolved. For example, calling
        // setJobId(5) after job 4 was loaded makes the next call load job 5. The load runs outside
        // the lock, and job and its key are stored together inside it.
        if (job__resolvedKey == null || !job__resolvedKey.equals(__key)) {
            __throwIfDetached();
            JobDataDao targetDao = daoSession.getJobDataDao();
            JobData jobNew = targetDao.load(__key);
            synchronized (this) {
                job = jobNew;
            	job__resolvedKey = __key;
            }
        }
        return job;
    }

    public void setJob(JobData job) {
        synchronized (this) {
            this.job = job;
            // Keeps jobId equal to the given job's id and marks it resolved, so getJob returns
            // this object without loading. Passing null also sets jobId to null.
            jobId = job == null ? null : job.getJobId();
            job__resolvedKey = jobId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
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
        // This is the name the type is known by to InboundProtocol handling. Changing it changes
        // which name maps to this class.
        return "Weighsoft_WeighsoftLiveTrade_Server_JobUpdated";
    }
}
