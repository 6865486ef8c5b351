/*
 * Pairs an employee id with a display name; both are nullable strings with no logic.
 */
package cn.melleria.app.pkb.pages.workstation.model;

/**
 * An employee a work-station task can be assigned to.
 */
public class CJ_WorkStationEmpModel {

    private String empId;
    private String empName;

    /**
     * Both fields start null.
     */
    public CJ_WorkStationEmpModel() {
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
