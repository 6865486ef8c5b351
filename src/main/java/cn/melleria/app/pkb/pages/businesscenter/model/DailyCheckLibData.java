/*
 * Bundles the settings of a daily warehouse stock-check task into a Parcelable, so that they can
 * be passed between Android components. All six values are plain strings. The task shop list is
 * carried as one JSON string that this class never parses. writeToParcel and CREATOR use the same
 * field order, so the two must be edited together.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no explicit constructor, so CREATOR uses the default one that Java supplies and then
 * assigns each field straight from the parcel.
 */
public class DailyCheckLibData implements Parcelable {
    // 仓库地址
    private String warehAddr;
    // 盘库类型
    private String warehType;

    private String warehTypeName;
    // 盘点类型
    private String warehCheckType;
    // 仓库的任务门店json
    private String warehTaskShopJson;
    // 是否需要合并
    private String isMergeTask;

    public String getWarehAddr() {
        return warehAddr;
    }

    public void setWarehAddr(String warehAddr) {
        this.warehAddr = warehAddr;
    }

    public String getWarehType() {
        return warehType;
    }

    public void setWarehType(String warehType) {
        this.warehType = warehType;
    }

    public String getWarehTypeName() {
        return warehTypeName;
    }

    public void setWarehTypeName(String warehTypeName) {
        this.warehTypeName = warehTypeName;
    }

    public String getWarehCheckType() {
        return warehCheckType;
    }

    public void setWarehCheckType(String warehCheckType) {
        this.warehCheckType = warehCheckType;
    }

    public String getWarehTaskShopJson() {
        return warehTaskShopJson;
    }

    public void setWarehTaskShopJson(String warehTaskShopJson) {
        // Stores the JSON text as given, with no validation. Malformed JSON therefore survives
        // parceling and only fails at whatever point later parses it.
        this.warehTaskShopJson = warehTaskShopJson;
    }

    public String getIsMergeTask() {
        return isMergeTask;
    }
    /**
     * Returns zero because only strings are written and the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setIsMergeTask(String isMergeTask) {
        this.isMergeTask = isMergeTask;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that createFromParcel reads back. A null
        // field is written as a null marker and returns as null.
        dest.writeString(this.warehAddr);
        dest.writeString(this.warehType);
        dest.writeString(this.warehTypeName);
        dest.writeString(this.warehCheckType);
        dest.writeString(this.warehTaskShopJson);
        dest.writeString(this.isMergeTask);
    }

    public static final Creator<DailyCheckLibData> CREATOR = new Creator<DailyCheckLibData>() {
        @Override
        public DailyCheckLibData createFromParcel(Parcel source) {
            // Reads the six strings in the order they were written. Only position decides which
            // field gets which value, so swapping two lines here would exchange those two values.
            DailyCheckLibData req = new DailyCheckLibData();
            req.warehAddr = source.readString();
            req.warehType = source.readString();
            req.warehTypeName = source.readString();
            req.warehCheckType = source.readString();
            req.warehTaskShopJson = source.readString();
            req.isMergeTask = source.readString();
            return req;
        }

        @Override
        public DailyCheckLibData[] newArray(int size) {
            return new DailyCheckLibData[size];
        }
    };
}
