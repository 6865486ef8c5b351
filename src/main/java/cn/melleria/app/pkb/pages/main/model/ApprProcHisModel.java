/*
 * Plain data holder for one entry of an approval history: the approver's name, the approval time,
 * a status code with its separate display name, and a remark. It has no logic beyond getters and
 * setters, and every field is a String that stays null until set.
 */
package cn.melleria.app.pkb.pages.main.model;

public class ApprProcHisModel {

    private String approverName;

    private String approveTime;

    private String approverStatus;

    private String apprRemark;
    /**
     * Set independently of approverStatus, so nothing in this class keeps the code and its
     * readable name consistent; whoever fills the model must set both.
     */
    private String approverStatusName;

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getApproverStatus() {
        return approverStatus;
    }

    public void setApproverStatus(String approverStatus) {
        this.approverStatus = approverStatus;
    }

    public String getApproverStatusName() {
        return approverStatusName;
    }

    public void setApproverStatusName(String approverStatusName) {
        this.approverStatusName = approverStatusName;
    }

    public String getApprRemark() {
        return apprRemark;
    }

    public void setApprRemark(String apprRemark) {
        this.apprRemark = apprRemark;
    }
}
