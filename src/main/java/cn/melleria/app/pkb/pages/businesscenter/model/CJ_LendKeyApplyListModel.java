/*
 * A Parcelable holder for one key-lending application, with twenty-five String fields and a plain
 * getter and setter for each. An instance travels between screens in a Parcel: writeToParcel
 * writes the fields one after another as strings, and CREATOR builds an empty model and reads them
 * back into the same fields. The two methods share nothing but that sequence, so any field added,
 * removed or moved must change both in the same place. The getters and setters do no checks, and
 * any field may be null.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key-lending application. Unlike its sibling application models, the server names the
 * application code recCODE and the status text statusValue; statusName is read by the approval
 * screen. Amounts, counts and limits are kept as text.
 */
public class CJ_LendKeyApplyListModel implements Parcelable {

    private String id;
    private String instanceId; // approval instance
    private String ptlShopId;
    private String recCODE; // application code
    private String busiType; // 0, 1 or 2
    private String optType; // 1 to 4 when busiType is 0
    private String status; // 3002001 while still a draft
    private String statusName;
    private String statusValue;
    private String unitName;
    private String brandId;
    private String brandName;
    private String bankId;
    private String bankNameZong;
    private String bankNameFen;
    private String bankNameZhi;
    /**
     * The three limits and money below are strings, so any sum or comparison must parse them
     * first; Double.parseDouble throws on null or empty text.
     */
    private String totalLimit;
    private String usedLimit;
    private String enableLimit;
    private String money;
    private String num;
    private String returnTime;
    private String insertTime;
    private String updateTime;
    private String remark;

    /**
     * CREATOR depends on this constructor and then fills every field itself, so a new instance
     * starts with all fields null.
     */
    public CJ_LendKeyApplyListModel() {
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

    public String getRecCODE() {
        return recCODE;
    }

    public void setRecCODE(String recCODE) {
        this.recCODE = recCODE;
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

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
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

    /**
     * Zero because every field is a String and none holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, and all twenty-five values here are strings. A
        // write and a read that fall out of step therefore raise no error; each value after the
        // gap lands in its neighbour's field. For example, dropping the optType write would put
        // status into optType and shift every later field by one.
        dest.writeString(id);
        dest.writeString(instanceId);
        dest.writeString(ptlShopId);
        // writeString accepts null, and readString hands null back, so unset fields survive the
        // trip as null rather than as empty text.
        dest.writeString(recCODE);
        dest.writeString(busiType);
        dest.writeString(optType);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(statusValue);
        dest.writeString(unitName);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(bankId);
        dest.writeString(bankNameZong);
        dest.writeString(bankNameFen);
        dest.writeString(bankNameZhi);
        dest.writeString(totalLimit);
        dest.writeString(usedLimit);
        dest.writeString(enableLimit);
        dest.writeString(money);
        dest.writeString(num);
        dest.writeString(returnTime);
        dest.writeString(insertTime);
        dest.writeString(updateTime);
        dest.writeString(remark);
    }

    /**
     * Android looks this field up by its name and needs it public, static and final, so it cannot
     * be renamed.
     */
    public static final Creator<CJ_LendKeyApplyListModel> CREATOR = new Creator<CJ_LendKeyApplyListModel>() {
        @Override
        public CJ_LendKeyApplyListModel createFromParcel(Parcel in) {
            // The anonymous class sits inside the model, so it can assign the private fields
            // directly and skip the setters.
            CJ_LendKeyApplyListModel model = new CJ_LendKeyApplyListModel();
            // The read order matches writeToParcel field for field, id first and remark last, and
            // each read moves the Parcel forward by one string.
            model.id = in.readString();
            model.instanceId = in.readString();
            model.ptlShopId = in.readString();
            model.recCODE = in.readString();
            model.busiType = in.readString();
            model.optType = in.readString();
            model.status = in.readString();
            model.statusName = in.readString();
            model.statusValue = in.readString();
            model.unitName = in.readString();
            model.brandId = in.readString();
            model.brandName = in.readString();
            model.bankId = in.readString();
            model.bankNameZong = in.readString();
            model.bankNameFen = in.readString();
            model.bankNameZhi = in.readString();
            model.totalLimit = in.readString();
            model.usedLimit = in.readString();
            model.enableLimit = in.readString();
            model.money = in.readString();
            model.num = in.readString();
            model.returnTime = in.readString();
            model.insertTime = in.readString();
            model.updateTime = in.readString();
            // remark is the final value on both sides, so a new field appended after it in
            // writeToParcel must be read here after remark.
            model.remark = in.readString();
            return model;
        }

        @Override
        public CJ_LendKeyApplyListModel[] newArray(int size) {
            return new CJ_LendKeyApplyListModel[size];
        }
    };
}
