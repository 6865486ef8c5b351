/*
 * Holds one question record against an employee, with the employee's name and phone and who
 * recorded it when. Every field is a String stored and returned as is, with no parsing or checks.
 * superProcessResult carries the handling outcome as free text.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * A question raised against a supervisor employee during a patrol, with the handling result.
 */
public class CJ_PatrolEmpQuestionModel {

    private String questionName;
    private String questionMemo;
    private String superProcessResult;
    private String empName;
    /**
     * A String, so leading zeros and symbols stay exactly as received.
     */
    private String empPhone;
    private String insertUser;
    /**
     * Kept as text rather than a date. Callers must parse it before sorting or comparing.
     */
    private String insertTime;

    /**
     * Every field starts null until set.
     */
    public CJ_PatrolEmpQuestionModel() {
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionMemo() {
        return questionMemo;
    }

    public void setQuestionMemo(String questionMemo) {
        this.questionMemo = questionMemo;
    }

    public String getSuperProcessResult() {
        return superProcessResult;
    }

    public void setSuperProcessResult(String superProcessResult) {
        this.superProcessResult = superProcessResult;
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
        this.empPhone = empPhone;
    }

    public String getInsertUser() {
        return insertUser;
    }

    public void setInsertUser(String insertUser) {
        this.insertUser = insertUser;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }
}
