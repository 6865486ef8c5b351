/*
 * Holds a supervisor's name, number and empIdl as three independent strings; it does not implement
 * Parcelable, so it cannot be passed in an Intent as one.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * 督办人填写原因界面输入督办人模型类
 */
public class CJ_SupervisorWriteReasonModel {

    private String empNames;//督办人姓名
    private String empNos;//督办人工号
    private String empIdl;//督办人权限

    public String getEmpNames() {
        return empNames;
    }

    public void setEmpNames(String empNames) {
        this.empNames = empNames;
    }

    public String getEmpNos() {
        return empNos;
    }

    public void setEmpNos(String empNos) {
        this.empNos = empNos;
    }

    public String getEmpIdl() {
        return empIdl;
    }

    public void setEmpIdl(String empIdl) {
        this.empIdl = empIdl;
    }
}
