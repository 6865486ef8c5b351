/*
 * Holds one patrol plan as plain strings and lets it pass between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and CREATOR must list the fields
 * in the same order; a field added to only one of them shifts every later value by one.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A patrol plan: code, type ("2" is a distant patrol), its period and effect time, and the
 * number of tasks, all as text.
 */
public class CJ_PatrolPlanModel implements Parcelable {

    /**
     * Plan identifier; like every field here it may be null, and writeString/readString carry a
     * null through the parcel unchanged.
     */
    private String id;
    private String code;
    private String patrolType;
    private String effectTime;
    private String startTime;
    private String endTime;
    /**
     * Count kept as text, so a reader has to parse it and handle null or non-numeric values
     * itself.
     */
    private String taskCount;

    /**
     * Leaves every field null; CREATOR uses it and then assigns the fields directly.
     */
    public CJ_PatrolPlanModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPatrolType() {
        return patrolType;
    }

    public void setPatrolType(String patrolType) {
        this.patrolType = patrolType;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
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

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(patrolType);
        dest.writeString(effectTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(taskCount);
    }

    /**
     * Rebuilds a model from a Parcel filled by writeToParcel.
     */
    public static final Creator<CJ_PatrolPlanModel> CREATOR = new Creator<CJ_PatrolPlanModel>() {
        @Override
        public CJ_PatrolPlanModel createFromParcel(Parcel in) {
            CJ_PatrolPlanModel model = new CJ_PatrolPlanModel();
            // Reads follow the write order exactly: id first, taskCount last.
            model.id = in.readString();
            model.code = in.readString();
            model.patrolType = in.readString();
            model.effectTime = in.readString();
            model.startTime = in.readString();
            model.endTime = in.readString();
            model.taskCount = in.readString();
            return model;
        }

        @Override
        public CJ_PatrolPlanModel[] newArray(int size) {
            // Array factory for typed arrays; every slot starts null.
            return new CJ_PatrolPlanModel[size];
        }
    };
}
