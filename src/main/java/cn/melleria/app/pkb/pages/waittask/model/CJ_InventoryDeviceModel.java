/*
 * Carries one device record of an inventory plan: ids tying it to a plan and an asset, the
 * inventory outcome and any abnormality, the pre-inventory codes, and hardware details such as
 * keys, SIM and MAC. All twenty fields are Strings exposed through plain getters and setters, and
 * the object travels between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor visit the fields in one fixed order, and CREATOR rebuilds instances from that
 * stream, so the two sequences must always be edited together.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：盘点设备列表
 */
public class CJ_InventoryDeviceModel implements Parcelable {

    /**
     * No field is checked or defaulted. A freshly built instance has all twenty fields set to
     * null, and that null survives a round trip through a Parcel.
     */
    private String id;
    private String inventoryPlanId;//计划id
    private String fixedAssetsId;//物品id
    private String inventoryDId;//设备信息id
    /**
     * The yes/no flags isInventory and localInventory are text, not booleans, so callers must
     * compare them with equals against the string values the data source uses.
     */
    private String isInventory;//是否已盘点
    private String localInventory;//是否本地盘点
    private String inventoryMode;//盘点方式
    private String manualMatchReason;//手工匹配原因
    private String inventoryResult;//盘点结果
    private String abnormalType;//异常类型
    private String abnormalReason;//异常原因
    private String sysCoding;//盘点前系统编码
    private String confirmSysCoding;//盘点前确认系统编码
    private String vendorName;//厂商
    private String assetStyle;//物品型号
    /**
     * keysNumber is a count held as a String, so any arithmetic or comparison needs the caller to
     * parse it; nothing here rejects a null or non-numeric value.
     */
    private String keysNumber;//钥匙数
    private String simId;//sim卡Id
    private String macAddr;//MAC地址
    private String assetNameType;//物品信息类型
    /**
     * imgUrl is stored as given; this class neither loads nor checks it.
     */
    private String imgUrl;//照片信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInventoryPlanId() {
        return inventoryPlanId;
    }

    public void setInventoryPlanId(String inventoryPlanId) {
        this.inventoryPlanId = inventoryPlanId;
    }

    public String getFixedAssetsId() {
        return fixedAssetsId;
    }

    public void setFixedAssetsId(String fixedAssetsId) {
        this.fixedAssetsId = fixedAssetsId;
    }

    public String getInventoryDId() {
        return inventoryDId;
    }

    public void setInventoryDId(String inventoryDId) {
        this.inventoryDId = inventoryDId;
    }

    public String getIsInventory() {
        return isInventory;
    }

    public void setIsInventory(String isInventory) {
        this.isInventory = isInventory;
    }

    public String getLocalInventory() {
        return localInventory;
    }

    public void setLocalInventory(String localInventory) {
        this.localInventory = localInventory;
    }

    public String getInventoryMode() {
        return inventoryMode;
    }

    public void setInventoryMode(String inventoryMode) {
        this.inventoryMode = inventoryMode;
    }

    public String getManualMatchReason() {
        return manualMatchReason;
    }

    public void setManualMatchReason(String manualMatchReason) {
        this.manualMatchReason = manualMatchReason;
    }

    public String getInventoryResult() {
        return inventoryResult;
    }

    public void setInventoryResult(String inventoryResult) {
        this.inventoryResult = inventoryResult;
    }

    public String getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(String abnormalType) {
        this.abnormalType = abnormalType;
    }

    public String getAbnormalReason() {
        return abnormalReason;
    }

    public void setAbnormalReason(String abnormalReason) {
        this.abnormalReason = abnormalReason;
    }

    public String getSysCoding() {
        return sysCoding;
    }

    public void setSysCoding(String sysCoding) {
        this.sysCoding = sysCoding;
    }

    public String getConfirmSysCoding() {
        return confirmSysCoding;
    }

    public void setConfirmSysCoding(String confirmSysCoding) {
        this.confirmSysCoding = confirmSysCoding;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getAssetStyle() {
        return assetStyle;
    }

    public void setAssetStyle(String assetStyle) {
        this.assetStyle = assetStyle;
    }

    public String getKeysNumber() {
        return keysNumber;
    }

    public void setKeysNumber(String keysNumber) {
        this.keysNumber = keysNumber;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getAssetNameType() {
        return assetNameType;
    }

    public void setAssetNameType(String assetNameType) {
        this.assetNameType = assetNameType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.inventoryPlanId);
        dest.writeString(this.fixedAssetsId);
        dest.writeString(this.inventoryDId);
        dest.writeString(this.isInventory);
        dest.writeString(this.localInventory);
        dest.writeString(this.inventoryMode);
        dest.writeString(this.manualMatchReason);
        dest.writeString(this.inventoryResult);
        dest.writeString(this.abnormalType);
        dest.writeString(this.abnormalReason);
        dest.writeString(this.sysCoding);
        dest.writeString(this.confirmSysCoding);
        dest.writeString(this.vendorName);
        dest.writeString(this.assetStyle);
        dest.writeString(this.keysNumber);
        dest.writeString(this.simId);
        dest.writeString(this.macAddr);
        dest.writeString(this.assetNameType);
        dest.writeString(this.imgUrl);
    }

    public CJ_InventoryDeviceModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A Parcel holds no field names, so if,
     * say, inventoryMode were skipped here, manualMatchReason would receive the inventoryMode
     * value and every later field would be off by one.
     */
    protected CJ_InventoryDeviceModel(Parcel in) {
        this.id = in.readString();
        this.inventoryPlanId = in.readString();
        this.fixedAssetsId = in.readString();
        this.inventoryDId = in.readString();
        this.isInventory = in.readString();
        this.localInventory = in.readString();
        this.inventoryMode = in.readString();
        this.manualMatchReason = in.readString();
        this.inventoryResult = in.readString();
        this.abnormalType = in.readString();
        this.abnormalReason = in.readString();
        this.sysCoding = in.readString();
        this.confirmSysCoding = in.readString();
        this.vendorName = in.readString();
        this.assetStyle = in.readString();
        this.keysNumber = in.readString();
        this.simId = in.readString();
        this.macAddr = in.readString();
        this.assetNameType = in.readString();
        this.imgUrl = in.readString();
    }

    /**
     * Android looks this object up by the exact name CREATOR when unparcelling, so it must stay
     * public static final. newArray only allocates an array of the requested size filled with
     * nulls.
     */
    public static final Parcelable.Creator<CJ_InventoryDeviceModel> CREATOR = new Parcelable.Creator<CJ_InventoryDeviceModel>() {
        @Override
        public CJ_InventoryDeviceModel createFromParcel(Parcel source) {
            return new CJ_InventoryDeviceModel(source);
        }

        @Override
        public CJ_InventoryDeviceModel[] newArray(int size) {
            return new CJ_InventoryDeviceModel[size];
        }
    };
}
