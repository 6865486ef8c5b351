/*
 * Pairs an int cityId with a printName string; fields start at 0 and null and change only through
 * the setters.
 */
package cn.melleria.app.pkb.pages.model;

public class CityModel {

    private int cityId;
    private String printName;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

}
