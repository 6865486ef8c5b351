/*
 * Plain holder for one second-hand vehicle awaiting release, with only getters and setters and
 * every field starting null.
 */
package cn.melleria.app.pkb.pages.secondvehicle.model;

/**
 * A second-hand vehicle waiting for release: id, brand, colour and VIN.
 */
public class CJ_SecondVehiReleaseModel {

    private String id;
    private String brandName;
    private String vehiColor;
    /**
     * VIN stored exactly as given; nothing here checks its length or format.
     */
    private String vehiVin;

    /**
     * All four fields stay null until a setter fills them.
     */
    public CJ_SecondVehiReleaseModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVehiColor() {
        return vehiColor;
    }

    public void setVehiColor(String vehiColor) {
        this.vehiColor = vehiColor;
    }

    public String getVehiVin() {
        return vehiVin;
    }

    public void setVehiVin(String vehiVin) {
        this.vehiVin = vehiVin;
    }
}
