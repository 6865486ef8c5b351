/*
 * Carries sixteen string values for one record, from identifiers such as id, vehicleId and
 * vfsWorkStationTaskId to display values such as vin, brandName, color and retailPrice. Each field
 * sits behind a plain getter and setter that stores or returns it unchanged, with no validation.
 * Every field therefore starts null, and any value, empty or not, is kept as given. The class
 * implements neither Parcelable nor Serializable, so moving it between Android components needs
 * some other form.
 */
package cn.melleria.app.pkb.pages.workstation.model;

/*车辆类*/
public class CJ_WorkStationTaskDetailModel {

    /**
     * id and vehicleId are separate fields, and nothing here ties one to the other.
     */
    private String id;
    private String vehicleId;
    private String desWarehId;
    private String srcWarehId;
    private String vfsWorkStationTaskId;
    private String vin;
    private String brandName;
    private String color;
    /**
     * The field, its getter and its setter all share the spelling vehiceleStatusName, so a rename
     * must change all three together.
     */
    private String vehiceleStatusName;
    /**
     * The price is held as text, so any arithmetic needs parsing by the caller, which must also
     * handle null or empty values.
     */
    private String retailPrice;
    private String loanCode;
    private String certiCode;
    /**
     * vehicleKeyNum and keyNum are stored independently and are never compared or kept in step
     * here.
     */
    private String vehicleKeyNum;
    private String keyNum;
    private String returnTypeName;
    /**
     * This is held as a String rather than a boolean, so callers compare text values and must
     * allow for null.
     */
    private String isReturn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDesWarehId() {
        return desWarehId;
    }

    public void setDesWarehId(String desWarehId) {
        this.desWarehId = desWarehId;
    }

    public String getSrcWarehId() {
        return srcWarehId;
    }

    public void setSrcWarehId(String srcWarehId) {
        this.srcWarehId = srcWarehId;
    }

    public String getVfsWorkStationTaskId() {
        return vfsWorkStationTaskId;
    }

    public void setVfsWorkStationTaskId(String vfsWorkStationTaskId) {
        this.vfsWorkStationTaskId = vfsWorkStationTaskId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVehiceleStatusName() {
        return vehiceleStatusName;
    }

    //车辆状态
    public void setVehiceleStatusName(String vehiceleStatusName) {
        this.vehiceleStatusName = vehiceleStatusName;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    //该车的贷款号
    public String getLoanCode() {
        return loanCode;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public String getCertiCode() {
        return certiCode;
    }

    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    public String getVehicleKeyNum() {
        return vehicleKeyNum;
    }

    public void setVehicleKeyNum(String vehicleKeyNum) {
        this.vehicleKeyNum = vehicleKeyNum;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }
}
