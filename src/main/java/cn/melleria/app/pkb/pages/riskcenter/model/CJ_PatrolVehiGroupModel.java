/*
 * Describes one warehouse location group inside a patrol task: the warehouse identity, type and
 * address, its patrol geofence settings, whether it is inspected and already checked, and how many
 * items still wait for checking. Every value is a String with a plain getter and setter, so
 * numbers and coordinates stay exactly as received and must be parsed by whoever uses them. Unlike
 * CJ_PatrolTaskModel, the class is not Parcelable.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * <b>组列表模型</b>
 */
public class CJ_PatrolVehiGroupModel {

    private String id;
    private String countsId;
    //库位相关
    private String warehId;
    private String warehType;
    private String warehTypeName;
    private String warehAddress;
    private String shopId;

    //巡查规则Begin
    private String fenceRangeMax;
    private String fenceRangeMin;
    private String radius;
    /**
     * Coordinates are kept as text, so their precision is whatever the source string carried, and
     * no conversion happens in this class.
     */
    private String latitude;
    private String longitude;
    //巡查规则End
    //是否是检查
    private String isInspect;
    //当前库位是否已检查
    private String isChecked;

    private String taskId;//任务Id(本地UUID)
    private String spotCheck;//抽查

    private String checkType;//核对类型
    private String countsds;//当前库位待核对数量

    public String getSpotCheck() {
        return spotCheck;
    }

    public void setSpotCheck(String spotCheck) {
        this.spotCheck = spotCheck;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsInspect() {
        return isInspect;
    }

    public void setIsInspect(String isInspect) {
        this.isInspect = isInspect;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountsId() {
        return countsId;
    }

    public void setCountsId(String countsId) {
        this.countsId = countsId;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCountsds() {
        return countsds;
    }

    public void setCountsds(String countsds) {
        this.countsds = countsds;
    }

    /**
     * The getter returns the stored text as it is, including null when no value was ever set.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getFenceRangeMin() {
        return fenceRangeMin;
    }

    public void setFenceRangeMin(String fenceRangeMin) {
        this.fenceRangeMin = fenceRangeMin;
    }

    public String getFenceRangeMax() {
        return fenceRangeMax;
    }

    public void setFenceRangeMax(String fenceRangeMax) {
        this.fenceRangeMax = fenceRangeMax;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getWarehAddress() {
        return warehAddress;
    }

    public void setWarehAddress(String warehAddress) {
        this.warehAddress = warehAddress;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
    }

    /**
     * warehType and warehTypeName are set independently, and nothing keeps the display name in
     * step with the type code.
     */
    public String getWarehType() {
        return warehType;
    }

    public void setWarehType(String warehType) {
        this.warehType = warehType;
    }

    public String getWarehTypeName() {
        return warehTypeName;
    }

    public void setWarehTypeName(String warehTypeName) {
        this.warehTypeName = warehTypeName;
    }
}
