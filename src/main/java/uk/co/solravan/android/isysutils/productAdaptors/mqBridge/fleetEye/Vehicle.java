/*
 * Holds one vehicle's identifiers, registration, description and flags as a greenDAO-style active
 * entity. Once __setDaoSession supplies a session, delete, update and refresh forward to the
 * VehicleDao it yields; without one they throw DaoException. compareTo sorts vehicles by
 * registration with unset registrations last, and getSerializationAlias gives the fixed name used
 * when serializing.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

public class Vehicle implements Comparable<Vehicle> ,SQLListObject, SerializationAliasable {

    private Long vehicleId;
    /**
     * Id backs getId for SQLListObject; vehicleId and vehiclesTableId are separate values, set
     * only by their own setters or the full constructor.
     */
    private Long Id;
    private String guid;
    private String registration;
    private String description;
    /**
     * Primitive, so it defaults to false, while deleted is a Boolean that stays null until set.
     */
    private boolean onboardWeighing;
    /**
     * May be null; unboxing it directly in a condition throws NullPointerException.
     */
    private Boolean deleted;
    private Long vehiclesTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VehicleDao myDao;

    /**
     * All other fields stay null, and onboardWeighing stays false.
     */
    public Vehicle(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
    public Vehicle(){}
    public Vehicle(Long vehicleId, Long Id, String guid, String registration, String description, boolean onboardWeighing, Boolean deleted, Long vehiclesTableId) {

        this.vehicleId = vehicleId;
        this.Id = Id;
        this.guid = guid;
        this.registration = registration;
        this.description = description;
        this.onboardWeighing = onboardWeighing;
        this.deleted = deleted;
        this.vehiclesTableId = vehiclesTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, leaving the entity detached.
        myDao = daoSession != null ? daoSession.getVehicleDao() : null;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Returns Id, not vehicleId.
     */
    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getOnboardWeighing() {
        return onboardWeighing;
    }

    public void setOnboardWeighing(boolean onboardWeighing) {
        this.onboardWeighing = onboardWeighing;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getVehiclesTableId() {
        return vehiclesTableId;
    }

    public void setVehiclesTableId(Long vehiclesTableId) {
        this.vehiclesTableId = vehiclesTableId;
    }

    /** Deletes this object from the database */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Updates this object in the database */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Loads the latest persisted value of this object from the database */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Detached means no session was ever given, or a null one was.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        return "VehicleData";
    }

    @Override
    public int compareTo(Vehicle another) {
        // Orders by registration, case-sensitively, using String.compareTo. Vehicles with a null
        // or empty registration sort after the others and compare equal to each other.
        String otherRegistration = another.getRegistration();
        // Example: "" against "AB12" gives 1, and null against "" gives 0; a null argument throws
        // NullPointerException at the getRegistration call above.
        boolean thisUnset = this.registration == null || this.registration.isEmpty();
        boolean otherUnset = otherRegistration == null || otherRegistration.isEmpty();
        if (thisUnset) {
            return otherUnset ? 0 : 1;
        }
        if (otherUnset) {
            return -1;
        }
        // Case-sensitive: "ZZ1" sorts before "aa1" because 'Z' is 90 and 'a' is 97.
        return this.registration.compareTo(otherRegistration);
    }

    /**
     * Same value as getDeleted, so it can also be null.
     */
    public Boolean isDeleted(){
        return deleted;
    }
}
