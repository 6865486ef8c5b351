/*
 * Holds one move application row and passes it between Android components as a Parcelable: ids,
 * business and operation codes, status, three bank name fields, current and target warehouse
 * names, credit limits, amount, vehicle count and timestamps, all as strings. writeToParcel emits
 * the 29 fields in declaration order, and CREATOR.createFromParcel reads them back in the same
 * order straight into the private fields of a fresh no-arg instance. Because every field is a
 * string, a misaligned read goes undetected, so the two sequences must be edited together. No
 * value is checked or converted; numeric-looking fields keep whatever text they are given.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_MoveApplyListModel implements Parcelable{

    private String id; //ID
    private String instanceId; //申请序号
    private String ptlShopId; //b_ptl_shop.ID
    private String repositoryIdCur; //当前仓库b_ptl_shop.ID
    private String recCode; //申请编码
    /**
     * Codes such as busiType, optType and purpose are kept as text like "1", so comparisons must
     * use string equality rather than numeric equality.
     */
    private String busiType; //业务类型(1：日常预付款申请；2：尾款超期还款申请；3：退盘超期还款申请)
    private String optType; //操作类型(1：申请；2：上传；3：退盘)
    private String purpose; //申请用途:(1:首付款，2：尾款续期）
    /**
     * status holds the raw code and statusName its display text; setting one leaves the other
     * unchanged, so both need setting together.
     */
    private String status; //状态
    private String statusName; //状态名称
    private String unitName; //申请单位
    private String brandId; //变更车型id
    private String brandName; //变更车型名称
    private String bankId; //b_bank.ID
    private String bankNameZong;
    private String bankNameFen;
    private String bankNameZhi;
    private String warehCurName; //当前仓库名称
    private String warehDestName; //目标仓库
    /**
     * The limits, money and num are strings; any sum or comparison has to parse them first, and a
     * null or blank value makes Integer or BigDecimal parsing throw.
     */
    private String totalLimit; //总额度
    private String usedLimit; //已用额度
    private String enableLimit; //可用额度
    private String money; //申请金额
    private String num; //申请台数
    /**
     * Timestamps are stored as whatever text was supplied; no parsing or format check is done
     * here.
     */
    private String insertTime; //创建时间
    private String updateTime; //更新时间
    private String remark; //备注
    private String backTimePlan; //所属提报计划的返车日期
    private String ptlShopName; //仓库名称


    /**
     * CREATOR builds every rebuilt instance with this constructor before assigning fields, so it
     * must stay callable without arguments; all fields start null.
     */
    public CJ_MoveApplyListModel() {
    }

    /**
     * Each accessor is plain field access with no default or check; a field never set returns
     * null, and null strings survive a parcel round trip as null.
     */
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

    public String getRepositoryIdCur() {
        return repositoryIdCur;
    }

    public void setRepositoryIdCur(String repositoryIdCur) {
        this.repositoryIdCur = repositoryIdCur;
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

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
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

    public String getWarehCurName() {
        return warehCurName;
    }

    public void setWarehCurName(String warehCurName) {
        this.warehCurName = warehCurName;
    }

    public String getWarehDestName() {
        return warehDestName;
    }

    public void setWarehDestName(String warehDestName) {
        this.warehDestName = warehDestName;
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

    public String getBackTimePlan() {
        return backTimePlan;
    }

    public void setBackTimePlan(String backTimePlan) {
        this.backTimePlan = backTimePlan;
    }

    public String getPtlShopName() {
        return ptlShopName;
    }

    public void setPtlShopName(String ptlShopName) {
        this.ptlShopName = ptlShopName;
    }

    /**
     * Zero flags that no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 29 fields as strings in declaration order; createFromParcel below reads the same
     * sequence, so adding, removing or reordering a field needs the same edit in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every slot is a string, a mismatch is not detected: for example, dropping the
        // read of statusName would put statusName's text into unitName and shift every later field
        // by one.
        dest.writeString(id);
        dest.writeString(instanceId);
        dest.writeString(ptlShopId);
        dest.writeString(repositoryIdCur);
        dest.writeString(recCode);
        dest.writeString(busiType);
        dest.writeString(optType);
        dest.writeString(purpose);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(unitName);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(bankId);
        dest.writeString(bankNameZong);
        dest.writeString(bankNameFen);
        dest.writeString(bankNameZhi);
        dest.writeString(warehCurName);
        dest.writeString(warehDestName);
        dest.writeString(totalLimit);
        dest.writeString(usedLimit);
        dest.writeString(enableLimit);
        dest.writeString(money);
        dest.writeString(num);
        dest.writeString(insertTime);
        dest.writeString(updateTime);
        dest.writeString(remark);
        dest.writeString(backTimePlan);
        dest.writeString(ptlShopName);
    }

    /**
     * The warning is suppressed because only the Android framework reads this field, by name
     * through reflection; it must stay public, static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<CJ_MoveApplyListModel> CREATOR = new Creator<CJ_MoveApplyListModel>() {
        @Override
        public CJ_MoveApplyListModel createFromParcel(Parcel in) {
            // Fields are assigned directly, which works because this anonymous class sits inside
            // CJ_MoveApplyListModel and can reach its private fields.
            CJ_MoveApplyListModel model = new CJ_MoveApplyListModel();
            model.id = in.readString();
            model.instanceId = in.readString();
            model.ptlShopId = in.readString();
            model.repositoryIdCur = in.readString();
            model.recCode = in.readString();
            model.busiType = in.readString();
            model.optType = in.readString();
            model.purpose = in.readString();
            model.status = in.readString();
            model.statusName = in.readString();
            model.unitName = in.readString();
            model.brandId = in.readString();
            model.brandName = in.readString();
            model.bankId = in.readString();
            model.bankNameZong = in.readString();
            model.bankNameFen = in.readString();
            model.bankNameZhi = in.readString();
            model.warehCurName = in.readString();
            model.warehDestName = in.readString();
            model.totalLimit = in.readString();
            model.usedLimit = in.readString();
            model.enableLimit = in.readString();
            model.money = in.readString();
            model.num = in.readString();
            model.insertTime = in.readString();
            model.updateTime = in.readString();
            model.remark = in.readString();
            model.backTimePlan = in.readString();
            // The last read matches the last write, ptlShopName; any field appended to
            // writeToParcel must also be appended here.
            model.ptlShopName = in.readString();
            return model;
        }

        // Returns an array of the given size filled with nulls, for the framework to fill when it
        // unparcels typed arrays.
        @Override
        public CJ_MoveApplyListModel[] newArray(int size) {
            return new CJ_MoveApplyListModel[size];
        }
    };
}
