/*
 * A greenDAO entity holding one round's row: date, description, vehicle, driver and a deleted
 * flag, plus the id of the round list it belongs to. TradeRoundDataDao builds instances through
 * the full constructor when it reads rows, and attaches them through __setDaoSession; after that,
 * delete, update and refresh forward to that DAO. The DAO keys rows on roundId, not on Id. The
 * class also supplies an Id for SQLListObject and the alias "RoundData" for serialization.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class TradeRoundData implements SQLListObject, SerializationAliasable {
    /**
     * Stored in the ID column but not the table key; getId returns this value, so it can differ
     * from roundId.
     */
    private Long Id;

    /**
     * Stored as 0 or 1 in a NOT NULL column, so it is always written, even on a fresh object where
     * it defaults to false.
     */
    private boolean deleted;

    /**
     * Primary key of the table; when it is null at insert, the DAO fills it from the new row id.
     */
    private Long roundId;

    /**
     * Persisted as epoch milliseconds; null leaves the column empty.
     */
    private Date roundDate;

    private String roundDescription;

    private Long vehicleId;

    private String vehicleRegistration;

    private Long driverId;

    private String driverName;

    /**
     * Matched by TradeRoundDataDao._queryTradeRoundList_Rounds to gather the rounds of one
     * TradeRoundList.
     */
    private Long roundListTableId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TradeRoundDataDao myDao;

    public TradeRoundData() {
    }

    /**
     * Argument order follows the table's column order, because readEntity passes values by cursor
     * position.
     */
    public TradeRoundData(Long Id, boolean deleted, Long roundId, Date roundDate, String roundDescription,
                          Long vehicleId, String vehicleRegistration, Long driverId, String driverName,
                          Long roundListTableId) {
        this.Id = Id;
        this.deleted = deleted;
        this.roundId = roundId;
        this.roundDate = roundDate;
        this.roundDescription = roundDescription;
        this.vehicleId = vehicleId;
        this.vehicleRegistration = vehicleRegistration;
        this.driverId = driverId;
        this.driverName = driverName;
        this.roundListTableId = roundListTableId;
    }

    /**
     * Builds an object carrying only its key; every other field stays null and deleted stays
     * false.
     */
    public TradeRoundData(Long roundId) {
        this.roundId = roundId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so later delete, update and refresh calls throw.
        myDao = daoSession != null ? daoSession.getTradeRoundDataDao() : null;
    }

    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Long getRoundId() {
        return roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public Date getRoundDate() {
        return roundDate;
    }

    public void setRoundDate(Date roundDate) {
        this.roundDate = roundDate;
    }

    public String getRoundDescription() {
        return roundDescription;
    }

    public void setRoundDescription(String roundDescription) {
        this.roundDescription = roundDescription;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Long getRoundListTableId() {
        return roundListTableId;
    }

    public void setRoundListTableId(Long roundListTableId) {
        this.roundListTableId = roundListTableId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is null until the DAO attaches this object, for example on one made with new and never
     * inserted or loaded.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "RoundData";
    }
}
