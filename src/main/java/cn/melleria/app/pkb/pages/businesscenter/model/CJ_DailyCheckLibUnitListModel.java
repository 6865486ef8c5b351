/*
 * Represents one unit in the daily check unit list and makes it Parcelable with the same pattern
 * as the store model. Its seven fields (six strings and the int warehTag) are written by
 * writeToParcel and read back by the Parcel constructor in one shared order. The count and
 * collections (taskCount, taskShops, tasks) are carried as single strings, so any number or list
 * inside them must be parsed by the caller.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 单位列表
 */

public class CJ_DailyCheckLibUnitListModel implements Parcelable {

    /**
     * 是否已选择单位
     */
    private String isSelUnit;

    /**
     * 责任仓标识
     */
    private int warehTag;

    /**
     * 单位ID
     */
    private String unitId;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 单位任务门店数量
     */
    private String taskCount;

    /**
     * 单位任务门店 可盘点门店集合
     */
    private String taskShops;

    /**
     * 任务集合
     */
    private String tasks;

    /**
     * A new instance has all strings null and warehTag at 0; null strings survive a parcel
     * round-trip as null.
     */
    public CJ_DailyCheckLibUnitListModel() {
    }

    /**
     * Unlike the store model, this constructor is public, so it can be called directly, but the
     * parcel must be positioned at the start of a record written by writeToParcel or every field
     * shifts.
     */
    public CJ_DailyCheckLibUnitListModel(Parcel in) {
        isSelUnit = in.readString();
        warehTag = in.readInt();
        unitId = in.readString();
        unitName = in.readString();
        taskCount = in.readString();
        // taskShops and tasks are single strings, so a collection travels in encoded form and this
        // class neither splits nor checks it.
        taskShops = in.readString();
        tasks = in.readString();
    }

    public static final Creator<CJ_DailyCheckLibUnitListModel> CREATOR = new Creator<CJ_DailyCheckLibUnitListModel>() {
        @Override
        public CJ_DailyCheckLibUnitListModel createFromParcel(Parcel parcel) {
            return new CJ_DailyCheckLibUnitListModel(parcel);
        }

        @Override
        public CJ_DailyCheckLibUnitListModel[] newArray(int i) {
            return new CJ_DailyCheckLibUnitListModel[i];
        }
    };

    public String getIsSelUnit() {
        return isSelUnit;
    }

    public void setIsSelUnit(String isSelUnit) {
        this.isSelUnit = isSelUnit;
    }

    public int getWarehTag() {
        return warehTag;
    }

    public void setWarehTag(int warehTag) {
        this.warehTag = warehTag;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String getTaskShops() {
        return taskShops;
    }

    public void setTaskShops(String taskShops) {
        this.taskShops = taskShops;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the reads in the Parcel constructor exactly, with warehTag as the
        // second value via writeInt; the flags argument i is ignored.
        parcel.writeString(isSelUnit);
        parcel.writeInt(warehTag);
        parcel.writeString(unitId);
        parcel.writeString(unitName);
        parcel.writeString(taskCount);
        parcel.writeString(taskShops);
        parcel.writeString(tasks);
    }
}
