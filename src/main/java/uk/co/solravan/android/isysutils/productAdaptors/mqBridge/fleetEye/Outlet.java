package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * One outlet (disposal site), child of {@link Outlets}. Keyed by outletId; {@link #getId()} returns the separate Id column.
 */
@Entity(active = true)
public class Outlet implements SQLListObject, SerializationAliasable {

    @Id
    private Long outletId;
    private Long Id;
    private Boolean deleted;
    private String code;
    private String name;
    private Integer locationId;
    private String address1;
    private String address2;
    private String address3;
    private String town;
    private String postcode;
    private String activityCode;
    private Boolean external;
    private Long outletListTableId;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient OutletDao myDao;

    @Generated
    public Outlet() {
    }

    @Generated
    public Outlet(Long outletId, Long Id, Boolean deleted, String code, String name, Integer locationId, String address1, String address2, String address3, String town, String postcode, String activityCode, Boolean external, Long outletListTableId) {
        this.outletId = outletId;
        this.Id = Id;
        this.deleted = deleted;
        this.code = code;
        this.name = name;
        this.locationId = locationId;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.town = town;
        this.postcode = postcode;
        this.activityCode = activityCode;
        this.external = external;
        this.outletListTableId = outletListTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOutletDao() : null;
    }

    public Long getOutletId() {
        return this.outletId;
    }

    public void setOutletId(Long outletId) {
        this.outletId = outletId;
    }

    @Override
    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLocationId() {
        return this.locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getAddress1() {
        return this.address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return this.address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return this.address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getTown() {
        return this.town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getActivityCode() {
        return this.activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public Boolean getExternal() {
        return this.external;
    }

    public void setExternal(Boolean external) {
        this.external = external;
    }

    public Long getOutletListTableId() {
        return this.outletListTableId;
    }

    public void setOutletListTableId(Long outletListTableId) {
        this.outletListTableId = outletListTableId;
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
    public String getSerializationAlias() {
        return "OutletData";
    }
}
