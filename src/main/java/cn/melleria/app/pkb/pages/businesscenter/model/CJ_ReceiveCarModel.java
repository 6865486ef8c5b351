/*
 * Holds one vehicle receiving record as nineteen string fields and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel writes seventeen of the fields, from id through
 * warehId, and CREATOR.createFromParcel reads those seventeen back in the same order into a new
 * instance. color and vehicleType take no part in that exchange, so they exist only on the
 * instance where they were set. Flag-like fields such as isReceive, ocrFlag and submitDevice are
 * plain strings, and nothing here checks their values.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ReceiveCarModel implements Parcelable {
    /**
     * id and vehicleId are kept as separate strings, and both are parcelled, so an instance can
     * carry a record identifier and a vehicle identifier side by side.
     */
    private String id;
    //车辆id
    private String vehicleId;
    /**
     * 底盘号
     */
    private String vin;
    /**
     * 钥匙号
     */
    private String keyNum;
    /**
     * 机构
     */
    private String bankName;
    /**
     * 进店类型
     */
    private String type;
    /**
     * 备注
     */
    private String remark;
    /**
     * 4s店id
     */
    private String ptlShopId;
    /**
     * 车辆品牌id
     */
    private String brandId;
    /**
     * 车辆品牌name
     */
    private String brandName;
    /**
     * 是否接车
     */
    private String isReceive;
    /**
     * 电子围栏设备编号
     */
    private String devNo;
    /**
     * 电瓶截图
     */
    private String power;
    /**
     * 接车时间
     */
    private String dateTime;
    /**
     * 是否经过了远程激活OCR扫车架标
     */
    private String ocrFlag;
    /**
     * 接收到了服务器返回的数据1、0
     */
    private String submitDevice;
    /**
     * 仓库id
     */
    private String warehId;
    /**
     * 用于本地新车颜色
     */
    private String color;
    /**
     * 用于本地新车车型
     */
    private String vehicleType;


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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    /**
     * color and vehicleType are not written by writeToParcel or read by createFromParcel, so an
     * instance rebuilt from a parcel has both fields null even if the sender set them.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPtlShopId() {
        return ptlShopId;
    }

    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * ocrFlag's setter comes before its getter here; member order has no effect on the parcel,
     * which follows only the write and read sequences below.
     */
    public void setOcrFlag(String ocrFlag) {
        this.ocrFlag = ocrFlag;
    }

    public String getOcrFlag() {
        return ocrFlag;
    }

    public String getSubmitDevice() {
        return submitDevice;
    }

    public void setSubmitDevice(String submitDevice) {
        this.submitDevice = submitDevice;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
    }

    /**
     * Unmarshals an instance by reading seventeen strings in the order writeToParcel writes them;
     * a fresh instance leaves color and vehicleType null.
     */
    public static final Creator<CJ_ReceiveCarModel> CREATOR = new Creator<CJ_ReceiveCarModel>() {
        @Override
        public CJ_ReceiveCarModel createFromParcel(Parcel source) {
            CJ_ReceiveCarModel carModel = new CJ_ReceiveCarModel();
            // The read order is the whole contract: for example, swapping the vin and keyNum reads
            // here alone would hand each field the other's text.
            carModel.id = source.readString();
            carModel.vehicleId = source.readString();
            carModel.vin = source.readString();
            carModel.keyNum = source.readString();
            carModel.bankName = source.readString();
            carModel.type = source.readString();
            carModel.remark = source.readString();
            carModel.ptlShopId = source.readString();
            carModel.brandId = source.readString();
            carModel.brandName = source.readString();
            carModel.isReceive = source.readString();
            carModel.devNo = source.readString();
            carModel.power = source.readString();
            carModel.dateTime = source.readString();
            // ocrFlag and submitDevice are the fifteenth and sixteenth values, the same slots they
            // take in writeToParcel, and warehId closes the sequence at seventeen.
            carModel.ocrFlag = source.readString();
            carModel.submitDevice = source.readString();
            carModel.warehId = source.readString();
            return carModel;
        }

        @Override
        public CJ_ReceiveCarModel[] newArray(int size) {
            return new CJ_ReceiveCarModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seventeen fields in a fixed order that createFromParcel mirrors; a new field to
        // be carried across must be added at the same position in both methods.
        dest.writeString(id);
        dest.writeString(vehicleId);
        dest.writeString(vin);
        dest.writeString(keyNum);
        dest.writeString(bankName);
        dest.writeString(type);
        dest.writeString(remark);
        dest.writeString(ptlShopId);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(isReceive);
        dest.writeString(devNo);
        dest.writeString(power);
        dest.writeString(dateTime);
        dest.writeString(ocrFlag);
        dest.writeString(submitDevice);
        dest.writeString(warehId);
    }

}
