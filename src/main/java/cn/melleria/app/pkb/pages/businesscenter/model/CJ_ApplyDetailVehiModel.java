/*
 * Holds one vehicle record as string fields plus an int tag, each field behind a getter and setter
 * that only read or write it. No member has logic. Nothing is validated, parsed or kept in step,
 * so prices, counts and dates stay text and each code field and its matching name field are set
 * separately. The class implements no serialization interface, so the order of the fields carries
 * no meaning.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

public class CJ_ApplyDetailVehiModel {

    /**
     * Every field except vehiTag starts as null until a setter or a mapper fills it, so readers
     * must handle null.
     */
    private String id;
    /**
     * Stored as text, so a caller that needs a number must parse it and deal with empty or
     * non-numeric values.
     */
    private String keyNum;              //钥匙数量

    private String brandId;
    private String brandName;
    private String groupCode;
    private String vehicleId;             //车辆id
    /**
     * vehiVin and vin are separate fields with their own accessors; writing one leaves the other
     * unchanged.
     */
    private String vehiVin;
    private String vin;              //车辆VIN码
    /**
     * vehiPrice and retailPrice are both text and are not compared or derived from each other.
     */
    private String vehiPrice;              //车辆价格
    private String retailPrice;              //车辆零售价格
    private String code;
    private String color;              //颜色
    /**
     * bwsKeyNum is independent of keyNum; neither setter touches the other.
     */
    private String bwsKeyNum;
    /**
     * vehiLoanCode and loanCode are kept separately, with nothing copying one to the other.
     */
    private String vehiLoanCode;              //贷款编号
    private String loanCode;
    private String preStatusId;              //原状态

    /**
     * vehiColor and color are two independent fields, each with its own getter and setter.
     */
    private String vehiColor;              //车辆颜色

    /**
     * The status fields come in pairs of a code and a name; each half has its own setter, so a
     * caller that changes a code must also set the matching name.
     */
    private String vehiStatus;              //车辆状态
    private String vehiStatusName;          //车辆状态描述
    private String pledgeStatus;              //抵押状态
    private String pledgeStatusName;          //抵押状态描述
    private String certiStatus;
    private String certiStatusName;
    /**
     * Kept as an unparsed string, so its format is whatever the source supplied.
     */
    private String certificateDate;
    private String keyStatus;
    private String keyStatusName;

    private String insertUser;              //添加人
    private String insertTime;              //添加时间
    private String relatedId;              //关联ID
    private String remark;              //备注
    private String replType;

    /**
     * The only primitive field; it starts at 0 rather than null.
     */
    private int vehiTag = 0;

    public int getVehiTag() {
        return vehiTag;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setVehiTag(int vehiTag) {
        this.vehiTag = vehiTag;
    }

    /**
     * Like the rest of the accessors below, this returns or stores the field exactly as given,
     * including null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVehiColor() {
        return vehiColor;
    }

    public void setVehiColor(String vehiColor) {
        this.vehiColor = vehiColor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVehiVin() {
        return vehiVin;
    }

    public void setVehiVin(String vehiVin) {
        this.vehiVin = vehiVin;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPledgeStatus() {
        return pledgeStatus;
    }

    public void setPledgeStatus(String pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }

    public String getPledgeStatusName() {
        return pledgeStatusName;
    }

    public void setPledgeStatusName(String pledgeStatusName) {
        this.pledgeStatusName = pledgeStatusName;
    }

    public String getLoanCode() {
        return loanCode;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public String getVehiLoanCode() {
        return vehiLoanCode;
    }

    public void setVehiLoanCode(String vehiLoanCode) {
        this.vehiLoanCode = vehiLoanCode;
    }

    public String getBwsKeyNum() {
        return bwsKeyNum;
    }

    public void setBwsKeyNum(String bwsKeyNum) {
        this.bwsKeyNum = bwsKeyNum;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getVehiPrice() {
        return vehiPrice;
    }

    public void setVehiPrice(String vehiPrice) {
        this.vehiPrice = vehiPrice;
    }

    public String getPreStatusId() {
        return preStatusId;
    }

    public void setPreStatusId(String preStatusId) {
        this.preStatusId = preStatusId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getVehiStatus() {
        return vehiStatus;
    }

    public void setVehiStatus(String vehiStatus) {
        this.vehiStatus = vehiStatus;
    }

    public String getVehiStatusName() {
        return vehiStatusName;
    }

    public void setVehiStatusName(String vehiStatusName) {
        this.vehiStatusName = vehiStatusName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCertiStatus() {
        return certiStatus;
    }

    public void setCertiStatus(String certiStatus) {
        this.certiStatus = certiStatus;
    }

    public String getCertiStatusName() {
        return certiStatusName;
    }

    public void setCertiStatusName(String certiStatusName) {
        this.certiStatusName = certiStatusName;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getInsertUser() {
        return insertUser;
    }

    public void setInsertUser(String insertUser) {
        this.insertUser = insertUser;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public String getKeyStatusName() {
        return keyStatusName;
    }

    public void setKeyStatusName(String keyStatusName) {
        this.keyStatusName = keyStatusName;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReplType() {
        return replType;
    }

    public void setReplType(String replType) {
        this.replType = replType;
    }

    /**
     * vehicleId is a separate field from id; setting one does not change the other.
     */
    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
