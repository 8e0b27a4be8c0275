/*
 * Holds one PRODUCT_DATA row: nullable boxed product fields, the productId key and
 * productListTableId, which links the row to a ProductList. When ProductDataDao attaches an entity
 * it calls __setDaoSession. Only from then on do delete, update and refresh work, each forwarding
 * this object to ProductDataDao; on a detached entity they throw DaoException. getId serves
 * SQLListObject and getSerializationAlias serves SerializationAliasable.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.DaoException;

import uk.co.solravan.android.isysutils.SQLListObject;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;

/**
 * Entity mapped to table "PRODUCT_DATA".
 */
public class ProductData implements SQLListObject, SerializationAliasable {

    /**
     * Primary key and SQLite row id. ProductDataDao fills it in after an insert that left it null.
     */
    private Long productId;
    /**
     * Separate from productId: an ordinary column that getId reports. The DAO never uses it as the
     * key.
     */
    private Long Id;
    private Boolean deleted;
    private String code;
    private String description;
    /**
     * Boxed Booleans let each flag be null as well as true or false. The DAO stores null as a NULL
     * column.
     */
    private Boolean wasteType;
    private Boolean productComponent;
    private Boolean bulkyItem;
    private String eWCCode;
    /**
     * ProductList's relation query compares this value with a list's id, and matching rows make up
     * that list's products.
     */
    private Long productListTableId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductDataDao myDao;



    public ProductData() {}

    public ProductData(Long productId) {
        this.productId = productId;
    }

    /**
     * The argument order matches the column order read by ProductDataDao.readEntity, so a new
     * field changes both places.
     */
    public ProductData(Long productId, Long Id, Boolean deleted, String code, String description, Boolean wasteType, Boolean productComponent, Boolean bulkyItem, String eWCCode, Long productListTableId) {
        this.productId = productId;
        this.Id = Id;
        this.deleted = deleted;
        this.code = code;
        this.description = description;
        this.wasteType = wasteType;
        this.productComponent = productComponent;
        this.bulkyItem = bulkyItem;
        this.eWCCode = eWCCode;
        this.productListTableId = productListTableId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and every active operation then
        // throws.
        myDao = daoSession != null ? daoSession.getProductDataDao() : null;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Returns the Id column, not the productId key.
     */
    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getWasteType() {
        return wasteType;
    }

    public void setWasteType(Boolean wasteType) {
        this.wasteType = wasteType;
    }

    public Boolean getProductComponent() {
        return productComponent;
    }

    public void setProductComponent(Boolean productComponent) {
        this.productComponent = productComponent;
    }

    public Boolean getBulkyItem() {
        return bulkyItem;
    }

    public void setBulkyItem(Boolean bulkyItem) {
        this.bulkyItem = bulkyItem;
    }

    public String getEWCCode() {
        return eWCCode;
    }

    public void setEWCCode(String eWCCode) {
        this.eWCCode = eWCCode;
    }

    public Long getProductListTableId() {
        return productListTableId;
    }

    public void setProductListTableId(Long productListTableId) {
        this.productListTableId = productListTableId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each active operation checks attachment first, so a detached entity fails with
        // DaoException before myDao is used.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias() {
        // A constant string, so the alias stays the same even if the class is renamed or moved.
        return "ProductData";
    }
}
