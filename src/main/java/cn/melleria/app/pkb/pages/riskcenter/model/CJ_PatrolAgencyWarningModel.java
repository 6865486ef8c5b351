/*
 * Holds one patrol warning record as seven independent string properties, each read and written
 * through a plain getter and setter pair. Nothing is parsed or validated, so the occurrence time
 * and phone number stay in whatever text form the setter received, and any property never set
 * reads as null.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
*  巡查 --- 预警
*/
public class CJ_PatrolAgencyWarningModel {

    /**
     * 问题类型名称
     */
    private String questionTypeName;
    /**
     * 问题描述
     */
    private String questiont_describe;
    /**
     * 发生时间
     */
    private String occur_time;
    /**
     * 处理意见
     */
    private String feedback;
    /**
     * 处理单位
     */
    private String feedbackOrg;
    /**
     * 上报人
     */
    private String empName;
    /**
     * 上报人电话
     */
    private String empPhone;

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    /**
     * Accessor names keep the field spelling, underscores included, for both questiont_describe
     * and occur_time.
     */
    public String getQuestiont_describe() {
        return questiont_describe;
    }

    public void setQuestiont_describe(String questiont_describe) {
        this.questiont_describe = questiont_describe;
    }

    public String getOccur_time() {
        return occur_time;
    }

    public void setOccur_time(String occur_time) {
        this.occur_time = occur_time;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedbackOrg() {
        return feedbackOrg;
    }

    public void setFeedbackOrg(String feedbackOrg) {
        this.feedbackOrg = feedbackOrg;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public void setEmpPhone(String empPhone) {
        // Overwrites the previous number outright; an empty string is stored as empty, not turned
        // into null.
        this.empPhone = empPhone;
    }
}
