/*
 * Holds one row of a list record whose values, including the limits, the money amount and every
 * timestamp, are kept as raw strings with no parsing or checking. The class follows the same
 * Parcelable pattern as the other models here. writeToParcel flattens every field with writeString
 * in declaration order, and CREATOR rebuilds an instance by reading the strings back in the
 * identical order. Nothing is computed from the fields, so callers that need numbers or dates must
 * convert them themselves.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ReturnCertApplyListModel implements Parcelable {
    private String id;
    private String instanceId;
    private String ptlShopId;
    private String recCode;
    private String busiType;
    private String optType;
    private String status;
    private String statusName;
    private String unitName;
    private String brandId;
    private String brandName;
    private String bankId;
    private String bankNameZong;
    private String bankNameFen;
    private String bankNameZhi;
    /**
     * The limit fields and money below stay strings, so no arithmetic or rounding happens in this
     * class. A value such as "1000.50" is carried exactly as it was set, and any text that is not
     * a number passes through unchanged too.
     */
    private String totalLimit;
    private String usedLimit;
    private String enableLimit;
    private String money;
    private String borrowCredit;  // 借入方信用等级
    private String num;
    private String insertTime;
    private String updateTime;
    private String planOutTime;
    private String remark;
    private String planRelTime;
    private String returnTime;

    /**
     * An explicit no-argument constructor is needed here because CREATOR builds an empty instance
     * first and then fills each field from the parcel.
     */
    public CJ_ReturnCertApplyListModel() {
    }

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBorrowCredit() {
        return borrowCredit;
    }

    public void setBorrowCredit(String borrowCredit) {
        this.borrowCredit = borrowCredit;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getPlanOutTime() {
        return planOutTime;
    }

    public void setPlanOutTime(String planOutTime) {
        this.planOutTime = planOutTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlanRelTime() {
        return planRelTime;
    }

    public void setPlanRelTime(String planRelTime) {
        this.planRelTime = planRelTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    @Override
    public int describeContents() {
        // Returns zero because the written data contains only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. If a field were added here after
        // instanceId but not added at the same spot in createFromParcel, the reader would put that
        // new value into ptlShopId. Every later field would then shift by one, and the last read
        // would run past the written data. A null field is written as a null marker and read back
        // as null.
        dest.writeString(this.id);
        dest.writeString(this.instanceId);
        dest.writeString(this.ptlShopId);
        dest.writeString(this.recCode);
        dest.writeString(this.busiType);
        dest.writeString(this.optType);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.unitName);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.bankId);
        dest.writeString(this.bankNameZong);
        dest.writeString(this.bankNameFen);
        dest.writeString(this.bankNameZhi);
        dest.writeString(this.totalLimit);
        dest.writeString(this.usedLimit);
        dest.writeString(this.enableLimit);
        dest.writeString(this.money);
        dest.writeString(this.borrowCredit);
        dest.writeString(this.num);
        dest.writeString(this.insertTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.planOutTime);
        dest.writeString(this.remark);
        dest.writeString(this.planRelTime);
        dest.writeString(this.returnTime);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. It is also
     * used for arrays of this type, for example when a list of rows is passed along in an Intent
     * extra.
     */
    public static final Creator<CJ_ReturnCertApplyListModel> CREATOR = new Creator<CJ_ReturnCertApplyListModel>() {
        @Override
        public CJ_ReturnCertApplyListModel createFromParcel(Parcel source) {
            // The instance starts with every field null. The private fields can be assigned
            // directly because this anonymous class is nested inside the model.
            CJ_ReturnCertApplyListModel model = new CJ_ReturnCertApplyListModel();
            // These reads mirror writeToParcel one for one, starting with id and ending with
            // returnTime. Each readString takes the next string in the parcel, so only position
            // decides which field gets which value, not the field name.
            model.id = source.readString();
            model.instanceId = source.readString();
            model.ptlShopId = source.readString();
            model.recCode = source.readString();
            model.busiType = source.readString();
            model.optType = source.readString();
            model.status = source.readString();
            model.statusName = source.readString();
            model.unitName = source.readString();
            model.brandId = source.readString();
            model.brandName = source.readString();
            model.bankId = source.readString();
            model.bankNameZong = source.readString();
            model.bankNameFen = source.readString();
            model.bankNameZhi = source.readString();
            model.totalLimit = source.readString();
            model.usedLimit = source.readString();
            model.enableLimit = source.readString();
            model.money = source.readString();
            model.borrowCredit = source.readString();
            model.num = source.readString();
            model.insertTime = source.readString();
            model.updateTime = source.readString();
            model.planOutTime = source.readString();
            model.remark = source.readString();
            model.planRelTime = source.readString();
            model.returnTime = source.readString();
            return model;
        }

        @Override
        public CJ_ReturnCertApplyListModel[] newArray(int size) {
            return new CJ_ReturnCertApplyListModel[size];
        }
    };
}
