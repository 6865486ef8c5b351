/*
 * Holds three strings, assignorName, empName and optTime, each behind a plain getter and setter
 * with no checks, so any of them stays null until it is set.
 */
package cn.melleria.app.pkb.pages.workstation.model;

/**
 * 紧急调拨历史
 */
public class CJ_AllocationHisModel {

    private String assignorName;
    private String empName;
    private String optTime;

    public String getAssignorName() {
        return assignorName;
    }

    public void setAssignorName(String assignorName) {
        this.assignorName = assignorName;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }
}
