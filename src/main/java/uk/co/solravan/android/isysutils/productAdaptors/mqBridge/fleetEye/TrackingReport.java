package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

/**
 * Outbound GPS report of a fleet-eye vehicle (timestamp in UTC, speed in kph).
 */
@Entity(active = true)
public class TrackingReport implements OutboundProtocol {

    @Id
    private Long id;
    private String deviceId;
    private Long vehicleId;
    private Date timestamp;
    private Double latitude;
    private Double longitude;
    private Short altitude;
    private Short speed;
    private Short course;
    private Byte eventCode;
    private Integer messageNumber;
    private Boolean moving;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient TrackingReportDao myDao;

    @Generated
    public TrackingReport() {
    }

    public TrackingReport(String deviceId) {
        this.deviceId = deviceId;
    }

    @Generated
    public TrackingReport(Long id, String deviceId, Long vehicleId, Date timestamp, Double latitude, Double longitude, Short altitude, Short speed, Short course, Byte eventCode, Integer messageNumber, Boolean moving) {
        this.id = id;
        this.deviceId = deviceId;
        this.vehicleId = vehicleId;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.course = course;
        this.eventCode = eventCode;
        this.messageNumber = messageNumber;
        this.moving = moving;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTrackingReportDao() : null;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getVehicleId() {
        return this.vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Short getAltitude() {
        return this.altitude;
    }

    public void setAltitude(Short altitude) {
        this.altitude = altitude;
    }

    public Short getSpeed() {
        return this.speed;
    }

    public void setSpeed(Short speed) {
        this.speed = speed;
    }

    public Short getCourse() {
        return this.course;
    }

    public void setCourse(Short course) {
        this.course = course;
    }

    public Byte getEventCode() {
        return this.eventCode;
    }

    public void setEventCode(Byte eventCode) {
        this.eventCode = eventCode;
    }

    public Integer getMessageNumber() {
        return this.messageNumber;
    }

    public void setMessageNumber(Integer messageNumber) {
        this.messageNumber = messageNumber;
    }

    public Boolean getMoving() {
        return this.moving;
    }

    public void setMoving(Boolean moving) {
        this.moving = moving;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    @Override
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String toString() {
        return "TrackingReport{"
                + "id=" + id
                + ", deviceId=" + deviceId
                + ", vehicleId=" + vehicleId
                + ", timestamp=" + timestamp
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", altitude=" + altitude
                + ", speed=" + speed
                + ", course=" + course
                + ", eventCode=" + eventCode
                + ", messageNumber=" + messageNumber
                + ", moving=" + moving
                + "}";
    }

    @Override
    public String getSerializationAlias() {
        return "FleetEye_TrackingReport";
    }
}
