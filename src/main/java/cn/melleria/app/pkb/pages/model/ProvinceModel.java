package cn.melleria.app.pkb.pages.model;

/**
 * A province entry that pairs an int id with its print name.
 */
public class ProvinceModel {

    private int provinceId;
    private String printName;

    public ProvinceModel() {
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }
}
