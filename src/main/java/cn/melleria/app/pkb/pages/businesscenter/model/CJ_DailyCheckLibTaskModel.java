/*
 * Describes one check task for a warehouse or store as a plain mutable bean with only getters and
 * setters and no Parcelable support, so it is not written to a Parcel by this class. Location and
 * fence values (longitude, latitude, radius, fenceRangeMin, fenceRangeMax) and ratios are held as
 * strings and never parsed here. Only isChecked and spotCheck are real booleans, and both are
 * false until set.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

/**
 * description: 盘点任务实体类
 */

public class CJ_DailyCheckLibTaskModel {

    /**
     * id
     */
    private String id;

    /**
     * 任务Id
     */
    private String taskId;

    /**
     * 盘点类型
     */
    private String checkType;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 范围半径
     */
    private String radius;

    /**
     * 仓库id
     */
    private String warehId;

    /**
     * 门店ID
     */
    private String shopId;

    /**
     * 门店名称
     */
    private String unitName;

    /**
     * 仓库类型（type）
     */
    private String warehType;

    /**
     * 仓库类型
     */
    private String warehTypeName;

    /**
     * 默认范围半径最小值
     */
    private String fenceRangeMin;

    /**
     * 默认范围半径最大值
     */
    private String fenceRangeMax;

    /**
     * 盘点记录ID
     */
    private String countsId;

    /**
     * 门店地址
     */
    private String warehAddress;

    /**
     * 是否已盘点
     */
    private String countsds;

    /**
     * 盘点系数
     */
    private String ratios;

    /**
     * 是否本地已保存盘点记录
     */
    private boolean isChecked;

    /**
     * 是否为抽盘仓
     */
    private boolean spotCheck;


    /**
     * id, taskId and countsId are independent strings; nothing in this class links them, and each
     * stays null until its setter is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * Coordinates stay as text; any distance or fence comparison must parse them first and handle
     * null, since a fresh instance leaves them null.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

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

    /**
     * The setters store fenceRangeMin and fenceRangeMax independently; nothing here checks that
     * min is not above max or that radius lies between them.
     */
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

    public String getCountsId() {
        return countsId;
    }

    public void setCountsId(String countsId) {
        this.countsId = countsId;
    }

    public String getWarehAddress() {
        return warehAddress;
    }

    public void setWarehAddress(String warehAddress) {
        this.warehAddress = warehAddress;
    }

    /**
     * countsds is a String, unlike isChecked, so its value is whatever text the caller or source
     * supplied.
     */
    public String getCountsds() {
        return countsds;
    }

    public void setCountsds(String countsds) {
        this.countsds = countsds;
    }

    public String getRatios() {
        return ratios;
    }

    public void setRatios(String ratios) {
        this.ratios = ratios;
    }

    /**
     * Because the pair is named isChecked/setChecked, JavaBean introspection sees this property as
     * checked, not isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Reads false until setSpotCheck(true) is called, because a boolean field defaults to false.
     */
    public boolean isSpotCheck() {
        return spotCheck;
    }

    public void setSpotCheck(boolean spotCheck) {
        this.spotCheck = spotCheck;
    }
}
