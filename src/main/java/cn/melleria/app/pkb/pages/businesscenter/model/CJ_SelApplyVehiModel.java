/*
 * Holds one vehicle row for a self-service application screen, together with an int tag that marks
 * whether the row has been chosen. The data moves between Android components through Parcelable.
 * writeToParcel writes the tag first with writeInt and then each string field in declaration
 * order, and CREATOR reads them back in the same sequence to rebuild the object. Every value
 * except the tag is kept as raw text, so status codes, prices and times are neither checked nor
 * converted here.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自主申请车辆信息model
 */
public class CJ_SelApplyVehiModel implements Parcelable {
    /**
     * Declared without an initializer, so a newly built model has the tag set to 0 until
     * setIsSelectVehiTag is called. The tag is an ordinary int that goes into the parcel, so a
     * selection made on one screen comes back intact after the round trip.
     */
    private int isSelectVehiTag;    // 是否被选择了的车辆标识
    private String id;
    private String warehId;
    private String brandName;
    private String vin;
    private String status;
    private String statusName;
    private String vehiStatus;
    private String pledgeStatus;
    private String pledgeStatusName;
    private String keyNum;
    private String bwsKeyNum;
    private String keyNumNew;
    private String carDelayTime;
    private String newRelTime;
    private String newTime;
    private String oldTime;
    // 零售单价
    private String retailPrice;
    private String warehAddr;
    private String inStatus;
    private String keyStatus;
    private String supervStatus;
    private String supervType;
    private String specFlag;
    private String checkStatus;
    private String purpose;
    private String borrFlag;
    private String loanCode;
    // 颜色   品牌id   车辆类型    证件编号  证件时间
    private String color;
    private String brandId;
    private String bizMode;
    private String certiStatus;
    private String engineNo;
    private String vehicleType;
    private String certificateNo;
    private String certificateDate;

    /**
     * CREATOR relies on this no-argument constructor to make the empty instance that it fills from
     * the parcel.
     */
    public CJ_SelApplyVehiModel() {
    }

    public int getIsSelectVehiTag() {
        return isSelectVehiTag;
    }

    /**
     * Stores any int as given. No range is enforced, so anything outside this class that reads the
     * tag decides which values count as selected.
     */
    public void setIsSelectVehiTag(int isSelectVehiTag) {
        this.isSelectVehiTag = isSelectVehiTag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVehiStatus() {
        return vehiStatus;
    }

    public void setVehiStatus(String vehiStatus) {
        this.vehiStatus = vehiStatus;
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

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getBwsKeyNum() {
        return bwsKeyNum;
    }

    public void setBwsKeyNum(String bwsKeyNum) {
        this.bwsKeyNum = bwsKeyNum;
    }

    public String getKeyNumNew() {
        return keyNumNew;
    }

    public void setKeyNumNew(String keyNumNew) {
        this.keyNumNew = keyNumNew;
    }

    public String getCarDelayTime() {
        return carDelayTime;
    }

    public void setCarDelayTime(String carDelayTime) {
        this.carDelayTime = carDelayTime;
    }

    public String getNewRelTime() {
        return newRelTime;
    }

    public void setNewRelTime(String newRelTime) {
        this.newRelTime = newRelTime;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getOldTime() {
        return oldTime;
    }

    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getWarehAddr() {
        return warehAddr;
    }

    public void setWarehAddr(String warehAddr) {
        this.warehAddr = warehAddr;
    }

    public String getInStatus() {
        return inStatus;
    }

    public void setInStatus(String inStatus) {
        this.inStatus = inStatus;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public String getSupervStatus() {
        return supervStatus;
    }

    public void setSupervStatus(String supervStatus) {
        this.supervStatus = supervStatus;
    }

    public String getSupervType() {
        return supervType;
    }

    public void setSupervType(String supervType) {
        this.supervType = supervType;
    }

    public String getSpecFlag() {
        return specFlag;
    }

    public void setSpecFlag(String specFlag) {
        this.specFlag = specFlag;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getBorrFlag() {
        return borrFlag;
    }

    public void setBorrFlag(String borrFlag) {
        this.borrFlag = borrFlag;
    }

    public String getLoanCode() {
        return loanCode;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBizMode() {
        return bizMode;
    }

    public void setBizMode(String bizMode) {
        this.bizMode = bizMode;
    }

    public String getCertiStatus() {
        return certiStatus;
    }

    public void setCertiStatus(String certiStatus) {
        this.certiStatus = certiStatus;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    @Override
    public int describeContents() {
        // Zero is correct here because only an int and strings are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int has to stay first, because createFromParcel starts with readInt. If the two
        // sides were reordered so that a string came first on one side only, the reader would
        // treat the bytes of the string as the tag. Every later field would then come back shifted
        // or garbled.
        dest.writeInt(this.isSelectVehiTag);
        // The strings follow in the order the fields are declared. A null field is written as a
        // null marker and read back as null, so unset values stay unset.
        dest.writeString(this.id);
        dest.writeString(this.warehId);
        dest.writeString(this.brandName);
        dest.writeString(this.vin);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.vehiStatus);
        dest.writeString(this.pledgeStatus);
        dest.writeString(this.pledgeStatusName);
        dest.writeString(this.keyNum);
        dest.writeString(this.bwsKeyNum);
        dest.writeString(this.keyNumNew);
        dest.writeString(this.carDelayTime);
        dest.writeString(this.newRelTime);
        dest.writeString(this.newTime);
        dest.writeString(this.oldTime);
        dest.writeString(this.retailPrice);
        dest.writeString(this.warehAddr);
        dest.writeString(this.inStatus);
        dest.writeString(this.keyStatus);
        dest.writeString(this.supervStatus);
        dest.writeString(this.supervType);
        dest.writeString(this.specFlag);
        dest.writeString(this.checkStatus);
        dest.writeString(this.purpose);
        dest.writeString(this.borrFlag);
        dest.writeString(this.loanCode);
        dest.writeString(this.color);
        dest.writeString(this.brandId);
        dest.writeString(this.bizMode);
        dest.writeString(this.certiStatus);
        dest.writeString(this.engineNo);
        dest.writeString(this.vehicleType);
        dest.writeString(this.certificateNo);
        dest.writeString(this.certificateDate);
    }

    /**
     * Android finds this static field by name when it unparcels a single model or an array of
     * them.
     */
    public static final Creator<CJ_SelApplyVehiModel> CREATOR = new Creator<CJ_SelApplyVehiModel>() {
        @Override
        public CJ_SelApplyVehiModel createFromParcel(Parcel source) {
            // The new model starts with a tag of 0 and every string null, and readInt then
            // overwrites the tag before the strings are read.
            CJ_SelApplyVehiModel model = new CJ_SelApplyVehiModel();
            model.isSelectVehiTag = source.readInt();
            // Each readString takes the next string in the parcel, so this list must match the
            // writes in writeToParcel entry for entry, from id through certificateDate. A field
            // added on one side only would shift every value after it.
            model.id = source.readString();
            model.warehId = source.readString();
            model.brandName = source.readString();
            model.vin = source.readString();
            model.status = source.readString();
            model.statusName = source.readString();
            model.vehiStatus = source.readString();
            model.pledgeStatus = source.readString();
            model.pledgeStatusName = source.readString();
            model.keyNum = source.readString();
            model.bwsKeyNum = source.readString();
            model.keyNumNew = source.readString();
            model.carDelayTime = source.readString();
            model.newRelTime = source.readString();
            model.newTime = source.readString();
            model.oldTime = source.readString();
            model.retailPrice = source.readString();
            model.warehAddr = source.readString();
            model.inStatus = source.readString();
            model.keyStatus = source.readString();
            model.supervStatus = source.readString();
            model.supervType = source.readString();
            model.specFlag = source.readString();
            model.checkStatus = source.readString();
            model.purpose = source.readString();
            model.borrFlag = source.readString();
            model.loanCode = source.readString();
            model.color = source.readString();
            model.brandId = source.readString();
            model.bizMode = source.readString();
            model.certiStatus = source.readString();
            model.engineNo = source.readString();
            model.vehicleType = source.readString();
            model.certificateNo = source.readString();
            model.certificateDate = source.readString();
            return model;
        }

        @Override
        public CJ_SelApplyVehiModel[] newArray(int size) {
            return new CJ_SelApplyVehiModel[size];
        }
    };
}
