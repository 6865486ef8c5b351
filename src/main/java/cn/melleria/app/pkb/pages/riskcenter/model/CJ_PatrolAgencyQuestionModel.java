/*
 * Holds one patrol question record for display. All five fields are Strings stored as given.
 * insertTime is not parsed into a date, and insertUser and empName are kept as separate values.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * A question raised against a dealer during a patrol: message, reason, who recorded it and when.
 */
public class CJ_PatrolAgencyQuestionModel {

    private String msg;
    private String reason;
    /**
     * Plain text, so any ordering by time must parse it first.
     */
    private String insertTime;
    private String insertUser;
    private String empName;

    /**
     * Fields remain null until a setter or parser sets them.
     */
    public CJ_PatrolAgencyQuestionModel() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getInsertUser() {
        return insertUser;
    }

    public void setInsertUser(String insertUser) {
        this.insertUser = insertUser;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
