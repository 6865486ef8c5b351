/*
 * Holds one device inventory plan as five String fields and lets Android pass it between
 * components through a Parcel. writeToParcel and the Parcel constructor handle the same fields in
 * the same order. The CREATOR field is what the platform uses to rebuild an instance from that
 * stream.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：设备盘点计划
 */
public class CJ_DeviceInventoryPlanModel implements Parcelable {

    /**
     * Fields are plain Strings with no validation or defaults, so a new instance holds nulls.
     * writeString and readString carry a null through a Parcel unchanged.
     */
    private String id;
    private String recCode;//计划编号
    private String fixedAssetsNames;//计划物品
    /**
     * Times are kept as text in whatever format the data source supplies; nothing here parses them
     * or checks that startTime comes before endTime.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecCode() {
        return recCode;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }

    public String getFixedAssetsNames() {
        return fixedAssetsNames;
    }

    public void setFixedAssetsNames(String fixedAssetsNames) {
        this.fixedAssetsNames = fixedAssetsNames;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.recCode);
        dest.writeString(this.fixedAssetsNames);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    public CJ_DeviceInventoryPlanModel() {
    }

    protected CJ_DeviceInventoryPlanModel(Parcel in) {
        this.id = in.readString();
        this.recCode = in.readString();
        this.fixedAssetsNames = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Parcelable.Creator<CJ_DeviceInventoryPlanModel> CREATOR = new Parcelable.Creator<CJ_DeviceInventoryPlanModel>() {
        @Override
        public CJ_DeviceInventoryPlanModel createFromParcel(Parcel source) {
            return new CJ_DeviceInventoryPlanModel(source);
        }

        @Override
        public CJ_DeviceInventoryPlanModel[] newArray(int size) {
            return new CJ_DeviceInventoryPlanModel[size];
        }
    };
}
