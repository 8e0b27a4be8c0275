package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.OutboundProtocol;

@Entity(nameInDb = "TICKET_WASTE_ANALYSIS_COMPLETED")
public class TicketWasteAnalysisCompleted implements OutboundProtocol {
    @Id(autoincrement = true)
    private Long id;

    private String deviceIdentifier;
    private Long skipJobId;
    private Date analysisTimestamp;
    private String bulkyItems;
    private String wasteAllocation;

    public TicketWasteAnalysisCompleted(){

    }

    public TicketWasteAnalysisCompleted(Long id){
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }
    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
    public Long getSkipJobId() {
        return this.skipJobId;
    }
    public void setSkipJobId(Long skipJobId) {
        this.skipJobId = skipJobId;
    }
    public Date getAnalysisTimestamp() {
        return this.analysisTimestamp;
    }
    public void setAnalysisTimestamp(Date analysisTimestamp) {
        this.analysisTimestamp = analysisTimestamp;
    }
    public String getBulkyItems() {
        return this.bulkyItems;
    }
    public void setBulkyItems(String bulkyItems) {
        this.bulkyItems = bulkyItems;
    }
    public String getWasteAllocation() {
        return this.wasteAllocation;
    }
    public void setWasteAllocation(String wasteAllocation) {
        this.wasteAllocation = wasteAllocation;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 104265374)
    private transient TicketWasteAnalysisCompletedDao myDao;

    @Generated(hash = 381678782)
    public TicketWasteAnalysisCompleted(Long id, String deviceIdentifier,
            Long skipJobId, Date analysisTimestamp, String bulkyItems,
            String wasteAllocation) {
        this.id = id;
        this.deviceIdentifier = deviceIdentifier;
        this.skipJobId = skipJobId;
        this.analysisTimestamp = analysisTimestamp;
        this.bulkyItems = bulkyItems;
        this.wasteAllocation = wasteAllocation;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1100158831)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTicketWasteAnalysisCompletedDao() : null;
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
    @Override
    @Generated(hash = 1942973455)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated(hash = 732137636)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getSerializationAlias(){
        return "Weighsoft_WeighsoftLiveSkip_Mobile_WasteAnalysisComplete";
    }
}
