/*
 * Holds one row of string fields (id, prjCode, prjUpUserId, prjUpUserName, prjUpUserPhone, scName,
 * prjUpDate, bpName and bpIdcard), the element type of FormOneModel's list. Every field is a
 * String that starts as null, and each setter simply stores its argument.
 */
package cn.melleria.app.pkb.pages.model;

public class FormTwoModel {

    private String id;
    private String prjCode;
    private String prjUpUserId;
    private String prjUpUserName;


    /**
     * Declared above its field; Java lets a method use a field declared later in the class body,
     * so this getter works like the others, and setScName sits further down.
     */
    public String getScName() {
        return scName;
    }

    private String scName;
    private String prjUpDate;
    private String bpName;
    private String prjUpUserPhone;
    private String bpIdcard;

    public String getPrjUpUserName() {
        return prjUpUserName;
    }

    public void setPrjUpUserName(String prjUpUserName) {
        this.prjUpUserName = prjUpUserName;
    }

    public String getPrjUpDate() {
        return prjUpDate;
    }

    public void setPrjUpDate(String prjUpDate) {
        this.prjUpDate = prjUpDate;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getPrjUpUserPhone() {
        return prjUpUserPhone;
    }

    public void setPrjUpUserPhone(String prjUpUserPhone) {
        this.prjUpUserPhone = prjUpUserPhone;
    }

    public String getBpIdcard() {
        return bpIdcard;
    }

    public void setBpIdcard(String bpIdcard) {
        this.bpIdcard = bpIdcard;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrjCode() {
        return prjCode;
    }

    public void setPrjCode(String prjCode) {
        this.prjCode = prjCode;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getPrjUpUserId() {
        return prjUpUserId;
    }

    public void setPrjUpUserId(String prjUpUserId) {
        this.prjUpUserId = prjUpUserId;
    }

}
