package cn.melleria.app.pkb.pages.businesscenter.model;

/**
 * One certificate record row: the vehicle's VIN and the record status name.
 */
public class CJ_CertRecordModel {

    private String vin;
    private String statusName;

    public CJ_CertRecordModel() {
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
