/*
 * Holds one release application as plain strings, read and set through getters and setters, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step: each handles the nineteen strings in one fixed
 * order, so a field added, removed or moved must change in both places identically, or every later
 * value lands in the wrong field.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A release application (type 1 or 2) as listed, shown and approved. Amounts and counts are kept
 * as text.
 */
public class CJ_ReleaseApplyListModel implements Parcelable {

    private String id;
    private String instanceId; // approval instance
    private String ptlShopId;
    private String recCode; // application code
    private String type; // 1 or 2, sent as submitType
    private String status; // 3002001 while still a draft
    private String statusName;
    private String unitName;
    private String brandId;
    private String brandName;
    private String bankId;
    private String bankNameZong;
    private String bankNameFen;
    private String bankNameZhi;
    /**
     * money and num are stored exactly as given; nothing here parses or checks them, so a caller
     * doing arithmetic must parse them itself and handle null or non-numeric text.
     */
    private String money;
    private String num;
    /**
     * Both times are kept as the text they arrive as; no format is enforced or converted here.
     */
    private String insertTime;
    private String updateTime;
    private String remark;

    /**
     * CREATOR builds every instance through this constructor and then fills the fields, so any
     * field it does not assign stays null.
     */
    public CJ_ReleaseApplyListModel() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
     * Zero because every field is a String; there are no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back for it, so fields that
        // were never set survive the round trip as null.
        dest.writeString(id);
        dest.writeString(instanceId);
        dest.writeString(ptlShopId);
        dest.writeString(recCode);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(unitName);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(bankId);
        dest.writeString(bankNameZong);
        dest.writeString(bankNameFen);
        dest.writeString(bankNameZhi);
        dest.writeString(money);
        dest.writeString(num);
        dest.writeString(insertTime);
        dest.writeString(updateTime);
        dest.writeString(remark);
    }

    /**
     * Android finds this field by its name, CREATOR, when unparcelling, so it must stay public,
     * static and named exactly so.
     */
    public static final Creator<CJ_ReleaseApplyListModel> CREATOR = new Creator<CJ_ReleaseApplyListModel>() {
        @Override
        public CJ_ReleaseApplyListModel createFromParcel(Parcel in) {
            // Fields are assigned directly rather than through the setters, so any logic later
            // added to a setter is not run when unparcelling.
            CJ_ReleaseApplyListModel model = new CJ_ReleaseApplyListModel();
            // Each read takes the next string in the parcel; for example, reading instanceId
            // before id would put the id value into instanceId and shift that swap onto nothing
            // else, while skipping one read would shift all eighteen later fields by one.
            model.id = in.readString();
            model.instanceId = in.readString();
            model.ptlShopId = in.readString();
            model.recCode = in.readString();
            model.type = in.readString();
            model.status = in.readString();
            model.statusName = in.readString();
            model.unitName = in.readString();
            model.brandId = in.readString();
            model.brandName = in.readString();
            model.bankId = in.readString();
            model.bankNameZong = in.readString();
            model.bankNameFen = in.readString();
            model.bankNameZhi = in.readString();
            model.money = in.readString();
            model.num = in.readString();
            model.insertTime = in.readString();
            model.updateTime = in.readString();
            model.remark = in.readString();
            return model;
        }

        @Override
        public CJ_ReleaseApplyListModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel uses it when
            // reading arrays of this type and fills the slots itself.
            return new CJ_ReleaseApplyListModel[size];
        }
    };
}
