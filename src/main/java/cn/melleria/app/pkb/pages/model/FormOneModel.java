/*
 * Groups a prjUpDate string, a prjUpUserId string and a list of FormTwoModel rows. The list setter
 * keeps the caller's list object itself rather than a copy, so later changes to that list show
 * through the getter.
 */
package cn.melleria.app.pkb.pages.model;

import java.util.List;

public class FormOneModel {

    private String prjUpDate;
    private List<FormTwoModel> JfzdPayhProjectList;
    private String prjUpUserId;

    public String getPrjUpDate() {
        return prjUpDate;
    }

    public void setPrjUpDate(String prjUpDate) {
        this.prjUpDate = prjUpDate;
    }

    public List<FormTwoModel> getJfzdPayhProjectList() {
        return JfzdPayhProjectList;
    }

    public void setJfzdPayhProjectList(List<FormTwoModel> jfzdPayhProjectList) {
        JfzdPayhProjectList = jfzdPayhProjectList;
    }

    public String getPrjUpUserId() {
        return prjUpUserId;
    }

    public void setPrjUpUserId(String prjUpUserId) {
        this.prjUpUserId = prjUpUserId;
    }

}
