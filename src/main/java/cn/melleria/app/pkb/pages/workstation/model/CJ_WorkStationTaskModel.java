/*
 * Holds thirty-two string values behind plain getters and setters, and lets Android copy an
 * instance across components through Parcelable. writeToParcel writes every field as a string in
 * one fixed order. CREATOR.createFromParcel creates a new instance, reads the same thirty-two
 * strings back in that same order and assigns the fields directly. The parcel carries no field
 * names or count, so the two methods stay correct only while their sequences match exactly. No
 * setter validates or converts its input, so each field starts null and keeps whatever text it is
 * given.
 */
package cn.melleria.app.pkb.pages.workstation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance go into a Bundle or an Intent extra. Because every
 * field is a String, the parcel form is just a flat run of strings.
 */
public class CJ_WorkStationTaskModel implements Parcelable {

    private String id;

    private String instanceId;

    private String recCode;
    //订单编号
    private String referCode;
    //展厅名字
    private String ptlShopName;
    //银行名称
    private String bankName;
    //品牌名称
    private String brandName;
    //仓库类型
    private String warehTypeName;
    //仓库地址
    private String warehAddr;

    /**
     * The coordinates are kept as text, so any distance or map use must parse them and cope with
     * null or malformed values.
     */
    private String longitude;
    private String latitude;

    private String receiptsTypeName;

    /**
     * distance, total and money are also strings, so no unit, scale or numeric range is enforced
     * here.
     */
    private String distance;
    private String total;
    private String money;

    //如下是时间字段
    private String insertTime;
    /**
     * These time fields, like insertTime, are plain strings that are never parsed, so their format
     * is whatever the setter or the parcel supplied.
     */
    private String latestGrabOrdersTime;
    private String latestReturnTime;
    private String applyTime;
    private String latestCompletionTime;
    private String confirmTime;

    //相关的单据编号
    private String busiNo;

    //相关的单据编号的名称
    private String busiNoName;

    //状态名称
    private String statusName;

    //是否签字
    private String signStatus;

    private String empName;
    //电话号码
    private String phone;

    /**
     * status and statusName are independent fields, and setting one never updates the other.
     */
    private String status;
    private String busiType;
    /**
     * bottons keeps this spelling in its getter and setter and in the same slot of both parcel
     * methods, so a rename must touch all four places.
     */
    private String bottons;
    //还车时间
    private String returnTime;
    //调拨类型
    private String orginType;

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

    public String getRecCode() {
        return recCode;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public String getPtlShopName() {
        return ptlShopName;
    }

    public void setPtlShopName(String ptlShopName) {
        this.ptlShopName = ptlShopName;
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

    public String getWarehTypeName() {
        return warehTypeName;
    }

    public void setWarehTypeName(String warehTypeName) {
        this.warehTypeName = warehTypeName;
    }

    public String getWarehAddr() {
        return warehAddr;
    }

    public void setWarehAddr(String warehAddr) {
        this.warehAddr = warehAddr;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getReceiptsTypeName() {
        return receiptsTypeName;
    }

    public void setReceiptsTypeName(String receiptsTypeName) {
        this.receiptsTypeName = receiptsTypeName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getLatestGrabOrdersTime() {
        return latestGrabOrdersTime;
    }

    public void setLatestGrabOrdersTime(String latestGrabOrdersTime) {
        this.latestGrabOrdersTime = latestGrabOrdersTime;
    }

    public String getLatestReturnTime() {
        return latestReturnTime;
    }

    public void setLatestReturnTime(String latestReturnTime) {
        this.latestReturnTime = latestReturnTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getLatestCompletionTime() {
        return latestCompletionTime;
    }

    public void setLatestCompletionTime(String latestCompletionTime) {
        this.latestCompletionTime = latestCompletionTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getBusiNo() {
        return busiNo;
    }

    public void setBusiNo(String busiNo) {
        this.busiNo = busiNo;
    }

    public String getBusiNoName() {
        return busiNoName;
    }

    public void setBusiNoName(String busiNoName) {
        this.busiNoName = busiNoName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getBottons() {
        return bottons;
    }

    public void setBottons(String bottons) {
        this.bottons = bottons;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getOrginType() {
        return orginType;
    }

    public void setOrginType(String orginType) {
        this.orginType = orginType;
    }

    /**
     * Android finds a Parcelable's factory through a public static final field named exactly
     * CREATOR, so its name and modifiers must not change.
     */
    public static final Creator<CJ_WorkStationTaskModel> CREATOR = new Creator<CJ_WorkStationTaskModel>() {
        @Override
        public CJ_WorkStationTaskModel createFromParcel(Parcel source) {
            // The instance is built with the implicit no-argument constructor and filled by direct
            // field writes. Since the setters only store values, this gives the same result as
            // calling them.
            CJ_WorkStationTaskModel m = new CJ_WorkStationTaskModel();
            // 读取顺序须与 writeToParcel 的写入顺序一致
            m.id = source.readString();
            m.instanceId = source.readString();
            m.recCode = source.readString();
            m.referCode = source.readString();
            m.ptlShopName = source.readString();
            m.bankName = source.readString();
            m.brandName = source.readString();
            m.warehTypeName = source.readString();
            m.warehAddr = source.readString();
            m.longitude = source.readString();
            // If the longitude write were dropped from writeToParcel, this read would take the
            // receiptsTypeName string instead, and every later field would likewise take its
            // neighbour's value.
            m.latitude=source.readString();
            m.receiptsTypeName=source.readString();
            m.distance=source.readString();
            m.total=source.readString();
            m.money=source.readString();
            m.insertTime=source.readString();
            m.latestGrabOrdersTime=source.readString();
            m.latestReturnTime=source.readString();
            m.applyTime=source.readString();
            m.latestCompletionTime=source.readString();
            m.confirmTime=source.readString();
            m.busiNo=source.readString();
            m.busiNoName=source.readString();
            m.statusName=source.readString();
            m.signStatus=source.readString();
            m.empName=source.readString();
            m.phone=source.readString();
            m.status=source.readString();
            m.busiType=source.readString();
            m.bottons=source.readString();
            m.returnTime=source.readString();
            // This is the thirty-second read, matching the thirty-two writes, so the parcel is
            // consumed exactly up to where writeToParcel stopped.
            m.orginType=source.readString();
            return m;
        }

        @Override
        public CJ_WorkStationTaskModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, which Parcel needs
            // when it reads typed arrays of this class.
            return new CJ_WorkStationTaskModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields come back
        // as null after the round trip.
        dest.writeString(id);
        dest.writeString(instanceId);
        dest.writeString(recCode);
        dest.writeString(referCode);
        dest.writeString(ptlShopName);
        dest.writeString(bankName);
        dest.writeString(brandName);
        dest.writeString(warehTypeName);
        dest.writeString(warehAddr);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(receiptsTypeName);
        dest.writeString(distance);
        dest.writeString(total);
        dest.writeString(money);
        dest.writeString(insertTime);
        dest.writeString(latestGrabOrdersTime);
        dest.writeString(latestReturnTime);
        dest.writeString(applyTime);
        dest.writeString(latestCompletionTime);
        dest.writeString(confirmTime);
        dest.writeString(busiNo);
        dest.writeString(busiNoName);
        dest.writeString(statusName);
        dest.writeString(signStatus);
        dest.writeString(empName);
        dest.writeString(phone);
        dest.writeString(status);
        dest.writeString(busiType);
        dest.writeString(bottons);
        dest.writeString(returnTime);
        // A new field needs a write here and a read at the same position in createFromParcel, or
        // every field after it is restored wrongly.
        dest.writeString(orginType);
    }
}
