/*
 * Represents one device in a device pickup flow. It carries approval and asset ids, the expected
 * and confirmed device codes, brand and model, the pickup outlet's names, hardware details, coded
 * status fields and free text. Its twenty-six String fields are read and written through plain
 * accessors and moved between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor process the fields in one shared order, and CREATOR uses that constructor to
 * rebuild each object. Adding, removing or reordering a field therefore needs the same edit in
 * both places.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：领取设备
 */
public class CJ_ReceiveDeviceModel implements Parcelable {

    /**
     * Every field is nullable text with no validation. A new instance has all twenty-six fields
     * set to null, and nulls pass through a Parcel intact.
     */
    private String id;
    private String apprId;//钱包流水号
    private String instanceId;//审批实例id
    private String assetsId;//设备表id
    private String addrId;//地址id
    private String assetsName;//设备名称
    private String assetsType;//设备类型
    /**
     * equipmentCoding and confirmDeviceCode are separate fields and nothing in this class compares
     * them, so any check that the two match belongs to the caller.
     */
    private String equipmentCoding;//设备编码
    private String confirmDeviceCode;//确认设备编码
    private String assetBrand;//设备品牌
    private String assetModel;//设备型号
    /**
     * The outlet's shop, bank and brand names are stored independently; the class does not keep
     * them consistent with addrId or with each other.
     */
    private String shopName;//领取网点-机构名称
    private String bankName;//领取网点-银行名称
    private String brandName;//领取网点-品牌名称
    private String handReason;//手工销账原因
    private String keysNumber;//钥匙数量
    private String simId;//sim卡id
    private String macAddr;//mac地址
    /**
     * The coded fields are Strings, so tests against them must use string equality, e.g.
     * "2".equals(getReceiveStatus()), not an int comparison. Values outside the listed codes are
     * stored without complaint.
     */
    private String encodingType;//编码类型:1-预制编码；2-服务请求编码；3-领取编码；
    private String appAssetsType;//列表分类：1-近期新增；2-系统编码；3-自定义编码；4-预留编码；5.申请编码；6.非领取分类
    private String receiveStatus;//领取状态:1-待领取；2-已领取；3-已取消；4-已分配
    private String confirmWay;//确认方式
    private String localReceive;//是否本地领取
    /**
     * receiveAssetStatus is a separate field from receiveStatus; setting one leaves the other
     * unchanged.
     */
    private String receiveAssetStatus;//领取状态
    private String remark;//备注
    /**
     * fileList is a single String rather than a collection, so any list structure inside it is for
     * the caller to encode and decode.
     */
    private String fileList;//信息列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApprId() {
        return apprId;
    }

    public void setApprId(String apprId) {
        this.apprId = apprId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getAssetsId() {
        return assetsId;
    }

    public void setAssetsId(String assetsId) {
        this.assetsId = assetsId;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getAssetsName() {
        return assetsName;
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
    }

    public String getAssetsType() {
        return assetsType;
    }

    public void setAssetsType(String assetsType) {
        this.assetsType = assetsType;
    }

    public String getEquipmentCoding() {
        return equipmentCoding;
    }

    public void setEquipmentCoding(String equipmentCoding) {
        this.equipmentCoding = equipmentCoding;
    }

    public String getConfirmDeviceCode() {
        return confirmDeviceCode;
    }

    public void setConfirmDeviceCode(String confirmDeviceCode) {
        this.confirmDeviceCode = confirmDeviceCode;
    }

    public String getAssetBrand() {
        return assetBrand;
    }

    public void setAssetBrand(String assetBrand) {
        this.assetBrand = assetBrand;
    }

    public String getAssetModel() {
        return assetModel;
    }

    public void setAssetModel(String assetModel) {
        this.assetModel = assetModel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getHandReason() {
        return handReason;
    }

    public void setHandReason(String handReason) {
        this.handReason = handReason;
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

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }

    public String getAppAssetsType() {
        return appAssetsType;
    }

    public void setAppAssetsType(String appAssetsType) {
        this.appAssetsType = appAssetsType;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getConfirmWay() {
        return confirmWay;
    }

    public void setConfirmWay(String confirmWay) {
        this.confirmWay = confirmWay;
    }

    public String getLocalReceive() {
        return localReceive;
    }

    public void setLocalReceive(String localReceive) {
        this.localReceive = localReceive;
    }

    public String getReceiveAssetStatus() {
        return receiveAssetStatus;
    }

    public void setReceiveAssetStatus(String receiveAssetStatus) {
        this.receiveAssetStatus = receiveAssetStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.apprId);
        dest.writeString(this.instanceId);
        dest.writeString(this.assetsId);
        dest.writeString(this.addrId);
        dest.writeString(this.assetsName);
        dest.writeString(this.assetsType);
        dest.writeString(this.equipmentCoding);
        dest.writeString(this.confirmDeviceCode);
        dest.writeString(this.assetBrand);
        dest.writeString(this.assetModel);
        dest.writeString(this.shopName);
        dest.writeString(this.bankName);
        dest.writeString(this.brandName);
        dest.writeString(this.handReason);
        dest.writeString(this.keysNumber);
        dest.writeString(this.simId);
        dest.writeString(this.macAddr);
        dest.writeString(this.encodingType);
        dest.writeString(this.appAssetsType);
        dest.writeString(this.receiveStatus);
        dest.writeString(this.confirmWay);
        dest.writeString(this.localReceive);
        dest.writeString(this.receiveAssetStatus);
        dest.writeString(this.remark);
        dest.writeString(this.fileList);
    }

    public CJ_ReceiveDeviceModel() {
    }

    /**
     * Mirrors writeToParcel. The reads must stay in the same twenty-six-step order, because a
     * Parcel has no field names and values are matched purely by position.
     */
    protected CJ_ReceiveDeviceModel(Parcel in) {
        this.id = in.readString();
        this.apprId = in.readString();
        this.instanceId = in.readString();
        this.assetsId = in.readString();
        this.addrId = in.readString();
        this.assetsName = in.readString();
        this.assetsType = in.readString();
        this.equipmentCoding = in.readString();
        this.confirmDeviceCode = in.readString();
        this.assetBrand = in.readString();
        this.assetModel = in.readString();
        this.shopName = in.readString();
        this.bankName = in.readString();
        this.brandName = in.readString();
        this.handReason = in.readString();
        this.keysNumber = in.readString();
        this.simId = in.readString();
        this.macAddr = in.readString();
        this.encodingType = in.readString();
        this.appAssetsType = in.readString();
        this.receiveStatus = in.readString();
        this.confirmWay = in.readString();
        this.localReceive = in.readString();
        this.receiveAssetStatus = in.readString();
        this.remark = in.readString();
        this.fileList = in.readString();
    }

    /**
     * The platform finds this object by the name CREATOR when unparcelling, so it must remain
     * public static final. createFromParcel delegates to the protected constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<CJ_ReceiveDeviceModel> CREATOR = new Parcelable.Creator<CJ_ReceiveDeviceModel>() {
        @Override
        public CJ_ReceiveDeviceModel createFromParcel(Parcel source) {
            return new CJ_ReceiveDeviceModel(source);
        }

        @Override
        public CJ_ReceiveDeviceModel[] newArray(int size) {
            return new CJ_ReceiveDeviceModel[size];
        }
    };
}
