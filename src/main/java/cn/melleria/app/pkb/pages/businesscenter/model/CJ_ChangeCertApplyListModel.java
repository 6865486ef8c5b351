/*
 * Holds one list record as 27 string fields and copies them to and from an Android Parcel, so the
 * object can be put into an Intent or Bundle and rebuilt on the other side. writeToParcel writes
 * the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same
 * sequence into a new instance. The getters and setters only read or write a field, with no checks
 * or conversions. Amounts, limits and counts stay as text, so callers parse them.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A field added here must also be written in writeToParcel and read in createFromParcel at the
 * same position, or every later value is read into the wrong field.
 */
public class CJ_ChangeCertApplyListModel implements Parcelable {

    /**
     * All fields start as null and stay so until set or read from a parcel; Parcel.writeString
     * accepts null and readString returns it as null, so null values survive the round trip.
     */
    private String id;
    private String instanceId;
    private String ptlShopId;              //店面ShopId
    private String recCode;              //记录代码
    private String busiType;              //业务类型
    private String optType;              //操作类型
    private String status;              //状态
    private String statusName;              //状态名称
    private String unitName;              //单位名称
    private String brandId;              //品牌ID
    private String brandName;              //品牌名称

    private String bankId;              //资金方ID
    private String bankNameZong;              //资金方总部名称
    private String bankNameFen;              //资金方分行名称
    private String bankNameZhi;              //资金方支行名称

    /**
     * The three limit fields are stored independently; the class never computes enableLimit from
     * totalLimit and usedLimit.
     */
    private String totalLimit;              //总授信额度
    private String usedLimit;              //使用授信额度
    private String enableLimit;              //可用额度
    /**
     * Money and vehicle counts for the two directions are plain text, with no check that they hold
     * numbers.
     */
    private String moneyOut;              //出库总金额
    private String moneyIn;              //入库总金额
    private String countOut;              //出库车辆数量
    private String countIn;              //入库车辆数量

    private String insertTime;              //添加时间
    private String updateTime;              //更新时间
    private String remark;              //备注
    private String spvObj;
    /**
     * Kept as a string flag; the class does not interpret its value.
     */
    private String isGroup;              //是否为集团信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getPtlShopId() {
        return ptlShopId;
    }

    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    public String getRecCode() {
        return recCode;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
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

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankNameZong() {
        return bankNameZong;
    }

    public void setBankNameZong(String bankNameZong) {
        this.bankNameZong = bankNameZong;
    }

    public String getBankNameFen() {
        return bankNameFen;
    }

    public void setBankNameFen(String bankNameFen) {
        this.bankNameFen = bankNameFen;
    }

    public String getBankNameZhi() {
        return bankNameZhi;
    }

    public void setBankNameZhi(String bankNameZhi) {
        this.bankNameZhi = bankNameZhi;
    }

    public String getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(String totalLimit) {
        this.totalLimit = totalLimit;
    }

    public String getUsedLimit() {
        return usedLimit;
    }

    public void setUsedLimit(String usedLimit) {
        this.usedLimit = usedLimit;
    }

    public String getEnableLimit() {
        return enableLimit;
    }

    public void setEnableLimit(String enableLimit) {
        this.enableLimit = enableLimit;
    }

    public String getMoneyOut() {
        return moneyOut;
    }

    public void setMoneyOut(String moneyOut) {
        this.moneyOut = moneyOut;
    }

    public String getMoneyIn() {
        return moneyIn;
    }

    public void setMoneyIn(String moneyIn) {
        this.moneyIn = moneyIn;
    }

    public String getCountOut() {
        return countOut;
    }

    public void setCountOut(String countOut) {
        this.countOut = countOut;
    }

    public String getCountIn() {
        return countIn;
    }

    public void setCountIn(String countIn) {
        this.countIn = countIn;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpvObj() {
        return spvObj;
    }

    public void setSpvObj(String spvObj) {
        this.spvObj = spvObj;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is the wire format: it must match createFromParcel field for field,
     * because a Parcel stores values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.instanceId);
        parcel.writeString(this.ptlShopId);
        parcel.writeString(this.recCode);
        parcel.writeString(this.busiType);
        parcel.writeString(this.optType);
        parcel.writeString(this.status);
        parcel.writeString(this.statusName);
        parcel.writeString(this.unitName);
        parcel.writeString(this.brandId);
        parcel.writeString(this.brandName);
        parcel.writeString(this.bankId);
        parcel.writeString(this.bankNameZong);
        parcel.writeString(this.bankNameFen);
        parcel.writeString(this.bankNameZhi);
        parcel.writeString(this.totalLimit);
        parcel.writeString(this.usedLimit);
        parcel.writeString(this.enableLimit);
        parcel.writeString(this.moneyOut);
        parcel.writeString(this.moneyIn);
        parcel.writeString(this.countOut);
        parcel.writeString(this.countIn);
        parcel.writeString(this.insertTime);
        parcel.writeString(this.updateTime);
        parcel.writeString(this.remark);
        parcel.writeString(this.spvObj);
        parcel.writeString(this.isGroup);
    }

    /**
     * Android uses this static field named CREATOR to rebuild instances, for example when an
     * Intent extra or a typed list of these objects is read.
     */
    public static final Creator<CJ_ChangeCertApplyListModel> CREATOR = new Creator<CJ_ChangeCertApplyListModel>() {
        @Override
        public CJ_ChangeCertApplyListModel createFromParcel(Parcel source) {
            // Built with the implicit no-argument constructor; the nested Creator can assign the
            // private fields directly, so no setters run while reading.
            CJ_ChangeCertApplyListModel ccalObj = new CJ_ChangeCertApplyListModel();
            // Reads the 27 strings in exactly the order writeToParcel wrote them; swapping two
            // lines here would silently exchange those two values.
            ccalObj.id = source.readString();
            ccalObj.instanceId = source.readString();
            ccalObj.ptlShopId = source.readString();
            ccalObj.recCode = source.readString();
            ccalObj.busiType = source.readString();
            ccalObj.optType = source.readString();
            ccalObj.status = source.readString();
            ccalObj.statusName = source.readString();
            ccalObj.unitName = source.readString();
            ccalObj.brandId = source.readString();
            ccalObj.brandName = source.readString();
            ccalObj.bankId = source.readString();
            ccalObj.bankNameZong = source.readString();
            ccalObj.bankNameFen = source.readString();
            ccalObj.bankNameZhi = source.readString();
            ccalObj.totalLimit = source.readString();
            ccalObj.usedLimit = source.readString();
            ccalObj.enableLimit = source.readString();
            ccalObj.moneyOut = source.readString();
            ccalObj.moneyIn = source.readString();
            ccalObj.countOut = source.readString();
            ccalObj.countIn = source.readString();
            ccalObj.insertTime = source.readString();
            ccalObj.updateTime = source.readString();
            ccalObj.remark = source.readString();
            ccalObj.spvObj = source.readString();
            ccalObj.isGroup = source.readString();
            return ccalObj;
        }

        // Called by the Parcel machinery to size arrays of this type; the returned array holds i
        // null slots that the caller fills.
        @Override
        public CJ_ChangeCertApplyListModel[] newArray(int i) {
            return new CJ_ChangeCertApplyListModel[i];
        }
    };
}
