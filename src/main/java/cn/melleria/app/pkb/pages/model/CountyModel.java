/*
 * Pairs an int districtId with a printName string for a county; values start at 0 and null until
 * the setters assign them.
 */
package cn.melleria.app.pkb.pages.model;

public class CountyModel {

    private int districtId;
    private String printName;

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

}
