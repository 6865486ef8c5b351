/*
 * Carries one vehicle entry in a spot-check task list: category, plan and detail ids, vehicle
 * identifiers, warehouse details, check status, two photo values and a remark, all as Strings.
 * Instances move between Android components as Parcelables. writeToParcel and the protected Parcel
 * constructor walk the twelve fields in one shared order, and CREATOR rebuilds objects from that
 * stream.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：下架抽查列表
 */
public class CJ_SpotCheckTaskModel implements Parcelable {

    /**
     * category and status are String codes, so compare them with equals on the string form.
     * Nothing here converts them to numbers or rejects unknown values, and a new instance leaves
     * them null.
     */
    private String category;//分类 1-任务领取；2-已查询
    private String checkPlanShopId;//抽查计划机构id
    /**
     * id is written and read third, after category and checkPlanShopId, because the parcel order
     * follows declaration order; moving this field means moving its write and read together.
     */
    private String id;//车辆明细id
    private String vin;//车架号
    private String color;//车身颜色
    private String certiCode;//合格证号
    private String warehAddr;//仓库地址
    private String warehTypeName;//仓库类型
    private String status;//状态：1-待抽查;2-已抽查
    /**
     * frontalPhoto and backPhoto are opaque strings; this class neither loads nor checks what they
     * refer to.
     */
    private String frontalPhoto;//正面照
    private String backPhoto;//背面照
    private String remark;//备注

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCheckPlanShopId() {
        return checkPlanShopId;
    }

    public void setCheckPlanShopId(String checkPlanShopId) {
        this.checkPlanShopId = checkPlanShopId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCertiCode() {
        return certiCode;
    }

    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    public String getWarehAddr() {
        return warehAddr;
    }

    public void setWarehAddr(String warehAddr) {
        this.warehAddr = warehAddr;
    }

    public String getWarehTypeName() {
        return warehTypeName;
    }

    public void setWarehTypeName(String warehTypeName) {
        this.warehTypeName = warehTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFrontalPhoto() {
        return frontalPhoto;
    }

    public void setFrontalPhoto(String frontalPhoto) {
        this.frontalPhoto = frontalPhoto;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.checkPlanShopId);
        dest.writeString(this.id);
        dest.writeString(this.vin);
        dest.writeString(this.color);
        dest.writeString(this.certiCode);
        dest.writeString(this.warehAddr);
        dest.writeString(this.warehTypeName);
        dest.writeString(this.status);
        dest.writeString(this.frontalPhoto);
        dest.writeString(this.backPhoto);
        dest.writeString(this.remark);
    }

    public CJ_SpotCheckTaskModel() {
    }

    /**
     * Reads fields by position to match writeToParcel, since a Parcel carries no field names and a
     * skipped read shifts every later field.
     */
    protected CJ_SpotCheckTaskModel(Parcel in) {
        this.category = in.readString();
        this.checkPlanShopId = in.readString();
        this.id = in.readString();
        this.vin = in.readString();
        this.color = in.readString();
        this.certiCode = in.readString();
        this.warehAddr = in.readString();
        this.warehTypeName = in.readString();
        this.status = in.readString();
        this.frontalPhoto = in.readString();
        this.backPhoto = in.readString();
        this.remark = in.readString();
    }

    /**
     * The platform looks this object up by name when unparcelling, so it must stay public static
     * final. newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CJ_SpotCheckTaskModel> CREATOR = new Parcelable.Creator<CJ_SpotCheckTaskModel>() {
        @Override
        public CJ_SpotCheckTaskModel createFromParcel(Parcel source) {
            return new CJ_SpotCheckTaskModel(source);
        }

        @Override
        public CJ_SpotCheckTaskModel[] newArray(int size) {
            return new CJ_SpotCheckTaskModel[size];
        }
    };
}
