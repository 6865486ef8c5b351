/*
 * Carries the fields of one loan form for display. Every value, including loanAmount, is a String
 * stored as given, null included. No formatting, validation or arithmetic happens here.
 */
package cn.melleria.app.pkb.pages.model;

/**
 * A submitted loan form as shown on the detail screen.
 */
public class FormDetailModel {

    private String prjCode; // form number
    /**
     * Province, city and zone are separate fields. This class never joins them into one address.
     */
    private String provinceName;
    private String cityName;
    private String zoneName;
    private String scName; // dealer name
    private String bpName; // customer name
    /**
     * Returned unmasked, exactly as it was set.
     */
    private String bpIdcard; // customer id card number
    private String bpPhone;
    /**
     * Kept as text, so the amount shows as received. Any sum or comparison must parse it first.
     */
    private String loanAmount;

    /**
     * All fields start as null until a setter or a parser fills them.
     */
    public FormDetailModel() {
    }

    public String getPrjCode() {
        return prjCode;
    }

    public void setPrjCode(String prjCode) {
        this.prjCode = prjCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getBpIdcard() {
        return bpIdcard;
    }

    public void setBpIdcard(String bpIdcard) {
        this.bpIdcard = bpIdcard;
    }

    public String getBpPhone() {
        return bpPhone;
    }

    public void setBpPhone(String bpPhone) {
        this.bpPhone = bpPhone;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }
}
