package cn.melleria.app.pkb.pages.businesscenter.model;

/**
 * A shop whose warehouses still need an OBD fence. warehs holds the warehouses as JSON text (a
 * JSON array in the reply is kept as its text), parsed again into CJ_ObdWarehModel.
 */
public class CJ_ObdShopModel {

    private String name;
    private String brandName;
    private String provName;
    private String cityName;
    private String bankNameZong;
    private String bankNameFen;
    private String bankNameZhi;
    private String warehs; // JSON text of the shop's warehouses

    public CJ_ObdShopModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBankNameZong() {
        return bankNameZong;
    }

    public void setBankNameZong(String bankNameZong) {
        this.bankNameZong = bankNameZong;
    }

    public String getBankNameFen() {
        return bankNameFen;
    }

    public void setBankNameFen(String bankNameFen) {
        this.bankNameFen = bankNameFen;
    }

    public String getBankNameZhi() {
        return bankNameZhi;
    }

    public void setBankNameZhi(String bankNameZhi) {
        this.bankNameZhi = bankNameZhi;
    }

    public String getWarehs() {
        return warehs;
    }

    public void setWarehs(String warehs) {
        this.warehs = warehs;
    }
}
