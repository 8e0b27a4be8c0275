/*
 * Holds one completed-collection record as a greenDAO entity whose fields are all nullable
 * wrappers. It reports a fixed alias for serialization through SerializationAliasable. When
 * greenDAO attaches it, __setDaoSession stores the session and its CompleteCollectionDao in myDao.
 * delete, update and refresh then delegate to that DAO, and each first throws DaoException if no
 * DAO is attached.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class CompleteCollection implements SerializationAliasable {

    private Long Id;
    private Long roundId;
    private Long jobId;
    private Long collectionId;
    private String collectionGuid;
    private Long parentCollectionId;
    private Boolean collected;
    private Double netWeight;
    private String sealNo;
    private String exceptionTypeId;
    private Long jobCompleteId;

    /**
     * Being transient keeps the session out of Java serialization, so a deserialized instance is
     * detached until __setDaoSession runs again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CompleteCollectionDao myDao;

    /**
     * With this constructor every field stays null and the entity starts detached.
     */
    public CompleteCollection() {
    }

    public CompleteCollection(Long Id) {
        this.Id = Id;
    }

    /**
     * The argument order must match the field order the DAO's readEntity passes in when it builds
     * entities from a cursor.
     */
    public CompleteCollection(Long Id, Long roundId, Long jobId, Long collectionId, String collectionGuid, Long parentCollectionId, Boolean collected, Double netWeight, String sealNo, String exceptionTypeId, Long jobCompleteId) {
        this.Id = Id;
        this.roundId = roundId;
        this.jobId = jobId;
        this.collectionId = collectionId;
        this.collectionGuid = collectionGuid;
        this.parentCollectionId = parentCollectionId;
        this.collected = collected;
        this.netWeight = netWeight;
        this.sealNo = sealNo;
        this.exceptionTypeId = exceptionTypeId;
        this.jobCompleteId = jobCompleteId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so later active operations throw DaoException instead
        // of using a stale DAO.
        myDao = daoSession != null ? daoSession.getCompleteCollectionDao() : null;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getRoundId() {
        return roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionGuid() {
        return collectionGuid;
    }

    public void setCollectionGuid(String collectionGuid) {
        this.collectionGuid = collectionGuid;
    }

    public Long getParentCollectionId() {
        return parentCollectionId;
    }

    public void setParentCollectionId(Long parentCollectionId) {
        this.parentCollectionId = parentCollectionId;
    }

    public Boolean getCollected() {
        return collected;
    }

    public void setCollected(Boolean collected) {
        this.collected = collected;
    }

    public Double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Double netWeight) {
        this.netWeight = netWeight;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public String getExceptionTypeId() {
        return exceptionTypeId;
    }

    public void setExceptionTypeId(String exceptionTypeId) {
        this.exceptionTypeId = exceptionTypeId;
    }

    public Long getJobCompleteId() {
        return jobCompleteId;
    }

    public void setJobCompleteId(Long jobCompleteId) {
        this.jobCompleteId = jobCompleteId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checking first turns a detached-entity call into a DaoException with a message rather
        // than a NullPointerException on myDao.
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
     * myDao is set only by __setDaoSession, so this check depends on the entity having been
     * attached through a session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // The alias is a fixed string, so it stays the same even if the class is renamed or moved.
        return "CompleteCollection";
    }
}
