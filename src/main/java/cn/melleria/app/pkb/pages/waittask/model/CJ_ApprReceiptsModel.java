/*
 * Carries one receipts application from the approval flow as nullable strings, with getters and
 * setters and no logic. Because amount and num are text, any sum or sort on them needs parsing
 * first; compared as strings, "9" sorts after "10".
 */
package cn.melleria.app.pkb.pages.waittask.model;

/**
 * A receipts application under approval. Amounts and counts are kept as text.
 */
public class CJ_ApprReceiptsModel {

    private String id;
    private String instanceId; // approval instance
    private String batchNo; // batch number, also the application code
    private String statusName;
    private String ptlShopName;
    private String brandName;
    private String bankNameZong;
    /**
     * bankNameZong, bankNameFen and bankNameZhi are three separate fields, and each may be null
     * independently of the others.
     */
    private String bankNameFen;
    private String bankNameZhi;
    /**
     * Amount as text, for example "1200.50"; parse it before any arithmetic.
     */
    private String amount;
    /**
     * Count as text; null when never set.
     */
    private String num;
    private String remark;

    /**
     * Every field starts null.
     */
    public CJ_ApprReceiptsModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPtlShopName() {
        return ptlShopName;
    }

    public void setPtlShopName(String ptlShopName) {
        this.ptlShopName = ptlShopName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
