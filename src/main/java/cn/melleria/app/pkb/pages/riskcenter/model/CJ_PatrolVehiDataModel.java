/*
 * Carries the vehicle reconciliation counts for a patrol check: vehicles recorded in transit and
 * in the warehouse, those actually found there, and the move and sale counts. Each count is held
 * as a String with plain accessors, and the class adds no validation and no derived totals.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * <b>巡检核对数据表</b>
 */
public class CJ_PatrolVehiDataModel {

    /**
     * All counts are Strings, so blank or non-numeric values pass through unchanged, and callers
     * must parse them before comparing or summing.
     */
    private String inTransitNum;     //在途车辆（公安）
    private String inWarehNum;       //在仓车辆（公安）
    private String actualInWarehNum; //实际在仓
    private String normalMoveNum;
    private String secretlyMoveNum;
    private String secretlySaleNum;  //暗中售车
    private String earlySaleNum;     //提前售车

    public String getInTransitNum() {
        return inTransitNum;
    }

    public void setInTransitNum(String inTransitNum) {
        this.inTransitNum = inTransitNum;
    }

    public String getInWarehNum() {
        return inWarehNum;
    }

    public void setInWarehNum(String inWarehNum) {
        this.inWarehNum = inWarehNum;
    }

    public String getActualInWarehNum() {
        return actualInWarehNum;
    }

    public void setActualInWarehNum(String actualInWarehNum) {
        this.actualInWarehNum = actualInWarehNum;
    }

    public String getNormalMoveNum() {
        return normalMoveNum;
    }

    public void setNormalMoveNum(String normalMoveNum) {
        this.normalMoveNum = normalMoveNum;
    }

    public String getSecretlyMoveNum() {
        return secretlyMoveNum;
    }

    public void setSecretlyMoveNum(String secretlyMoveNum) {
        this.secretlyMoveNum = secretlyMoveNum;
    }

    public String getSecretlySaleNum() {
        return secretlySaleNum;
    }

    public void setSecretlySaleNum(String secretlySaleNum) {
        this.secretlySaleNum = secretlySaleNum;
    }

    public String getEarlySaleNum() {
        return earlySaleNum;
    }

    public void setEarlySaleNum(String earlySaleNum) {
        this.earlySaleNum = earlySaleNum;
    }
}
