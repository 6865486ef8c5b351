/*
 * Holds one pending approval task as thirteen string fields and passes it between screens as a
 * Parcelable. The screens that read the ids and the screen that records the decision share this
 * one object, so apprStatus and apprRemark set by the decision screen travel with everything else.
 * writeToParcel and CREATOR move the fields by position, thirteen writes and thirteen reads in the
 * same order. A new field must be added at the same place in both, or every value after it lands
 * in the wrong field.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pending approval task. The approval screens read the business and approval ids from it; the
 * decision screen sets apprStatus ("1" agree, "2" reject) and apprRemark and posts the whole model.
 */
public class CJ_WaitTaskDetailModel implements Parcelable {

    private String busiNo; // business number, selects the screen
    /**
     * Display name that goes with busiNo.
     */
    private String busiName;
    private String apprId; // application id
    private String instanceId; // approval instance
    private String category;
    /**
     * A separate id from apprId and instanceId; the three are stored independently and none is
     * derived from another.
     */
    private String taskId;
    private String taskName;
    private String subject;
    private String submitUserName;
    /**
     * Submission time as the server's text; it is not parsed here.
     */
    private String submitTime;
    private String approverRoleName;
    private String apprStatus; // "1" agree, "2" reject
    private String apprRemark; // approval opinion

    public CJ_WaitTaskDetailModel() {
    }

    public String getBusiNo() {
        return busiNo;
    }

    public void setBusiNo(String busiNo) {
        this.busiNo = busiNo;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public String getApprId() {
        return apprId;
    }

    public void setApprId(String apprId) {
        this.apprId = apprId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getApproverRoleName() {
        return approverRoleName;
    }

    public void setApproverRoleName(String approverRoleName) {
        this.approverRoleName = approverRoleName;
    }

    public String getApprStatus() {
        return apprStatus;
    }

    /**
     * The setter stores any value without checking it; only the "1" and "2" noted on the field
     * have a stated meaning.
     */
    public void setApprStatus(String apprStatus) {
        this.apprStatus = apprStatus;
    }

    public String getApprRemark() {
        return apprRemark;
    }

    /**
     * May stay null when no opinion is entered; it is parcelled like every other field.
     */
    public void setApprRemark(String apprRemark) {
        this.apprRemark = apprRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format CREATOR reads, busiNo first and apprRemark last.
        dest.writeString(busiNo);
        dest.writeString(busiName);
        dest.writeString(apprId);
        dest.writeString(instanceId);
        dest.writeString(category);
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(subject);
        dest.writeString(submitUserName);
        dest.writeString(submitTime);
        dest.writeString(approverRoleName);
        // apprStatus and apprRemark are parcelled too, so a decision already filled in survives
        // being passed to another screen.
        dest.writeString(apprStatus);
        dest.writeString(apprRemark);
    }

    public static final Creator<CJ_WaitTaskDetailModel> CREATOR = new Creator<CJ_WaitTaskDetailModel>() {
        @Override
        public CJ_WaitTaskDetailModel createFromParcel(Parcel in) {
            // Fresh instance with every field null, then filled in write order.
            CJ_WaitTaskDetailModel model = new CJ_WaitTaskDetailModel();
            model.busiNo = in.readString();
            model.busiName = in.readString();
            model.apprId = in.readString();
            model.instanceId = in.readString();
            model.category = in.readString();
            model.taskId = in.readString();
            model.taskName = in.readString();
            model.subject = in.readString();
            model.submitUserName = in.readString();
            model.submitTime = in.readString();
            model.approverRoleName = in.readString();
            // Both neighbouring reads are strings, so swapping two of them does not fail; it
            // silently swaps their values.
            model.apprStatus = in.readString();
            model.apprRemark = in.readString();
            return model;
        }

        @Override
        public CJ_WaitTaskDetailModel[] newArray(int size) {
            // Array factory for typed arrays; slots start null.
            return new CJ_WaitTaskDetailModel[size];
        }
    };
}
