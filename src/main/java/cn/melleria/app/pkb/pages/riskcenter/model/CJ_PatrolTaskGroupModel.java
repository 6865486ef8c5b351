/*
 * Groups patrol tasks belonging to one unit and lets the group pass between Android components as
 * a Parcelable. Its values and task list are filled through plain accessors; writeToParcel
 * flattens them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CJ_PatrolTaskGroupModel implements Parcelable {
    private int  groupTag;
    private String isDataInLocal;
    private String unitId;
    private String unitName;
    private String taskIds;
    private String reason;
    private String taskShops;
    private String group;

    private List<CJ_PatrolTaskModel> patrolTaskList;

    public CJ_PatrolTaskGroupModel(){ }
    /**
     * Reads must follow writeToParcel exactly: reason comes before taskIds in both places, unlike
     * the field declaration order, and moving any read shifts every value after it.
     */
    public CJ_PatrolTaskGroupModel (Parcel in) {
        groupTag = in.readInt();
        isDataInLocal = in.readString();
        unitId = in.readString();
        unitName = in.readString();
        reason = in.readString();
        taskIds = in.readString();
        taskShops = in.readString();
        group = in.readString();
        // The field is still null in a newly built object, so a fresh list is created for readList
        // to fill; a list written as null therefore comes back empty rather than null.
        if (patrolTaskList == null){
            patrolTaskList = new ArrayList<CJ_PatrolTaskModel>();
        }
        // The class loader of CJ_PatrolTaskModel is used to rebuild each element.
        in.readList(patrolTaskList, CJ_PatrolTaskModel.class.getClassLoader());
    }
    /**
     * Parcelable requires this public static CREATOR; newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<CJ_PatrolTaskGroupModel> CREATOR = new Creator<CJ_PatrolTaskGroupModel>(){

        @Override
        public CJ_PatrolTaskGroupModel createFromParcel(Parcel parcel) {
            return new CJ_PatrolTaskGroupModel(parcel);
        }

        @Override
        public CJ_PatrolTaskGroupModel[] newArray(int i) {
            return new CJ_PatrolTaskGroupModel[i];
        }
    };

    public int getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(int groupTag) {
        this.groupTag = groupTag;
    }

    public String getIsDataInLocal() {
        return isDataInLocal;
    }

    public void setIsDataInLocal(String isDataInLocal) {
        this.isDataInLocal = isDataInLocal;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public String getTaskShops() {
        return taskShops;
    }

    public void setTaskShops(String taskShops) {
        this.taskShops = taskShops;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
    public List<CJ_PatrolTaskModel> getPatrolTaskList() {
        return patrolTaskList;
    }

    public void setPatrolTaskList(List<CJ_PatrolTaskModel> patrolTaskList) {
        this.patrolTaskList = patrolTaskList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(groupTag);
        parcel.writeString(isDataInLocal);
        parcel.writeString(unitId);
        parcel.writeString(unitName);
        parcel.writeString(reason);
        parcel.writeString(taskIds);
        parcel.writeString(taskShops);
        parcel.writeString(group);
        // writeList writes each element through Parcel.writeValue, so elements must be of a type
        // Parcel can write.
        parcel.writeList(patrolTaskList);
    }
}
