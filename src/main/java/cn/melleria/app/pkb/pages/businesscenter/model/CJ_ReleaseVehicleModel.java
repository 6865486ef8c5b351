/*
 * Holds one vehicle entry as an int selection tag plus fourteen string fields, and parcels it so
 * it can be handed between Android components. writeToParcel writes the int first with writeInt
 * and then the fourteen strings in declaration order. CREATOR.createFromParcel reads them back in
 * the same sequence and with the same types into a fresh instance. Any change in the order or the
 * type of one field on one side misaligns every value that follows it.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ReleaseVehicleModel implements Parcelable {
    /**
     * 是否选中车辆的标志
     */
    private int isSelectVehiTag;
    private String id;
    private String loanCode;
    /**
     * Prices are kept as strings, so comparing or summing them needs parsing by the caller,
     * including handling of null or non-numeric text.
     */
    private String retailPrice;
    private String marketPrice;
    private String terminalPrice;
    private String invoicePrice;
    private String remark;
    private String vin;
    private String status;
    private String statusName;
    private String pledgeStatus;
    private String pledgeStatusName;
    private String warehAddr;
    private String keyNum;

    /**
     * Being an int, the selection tag is 0 on a new instance and can never be null, unlike the
     * string fields; nothing here limits which int values it may hold.
     */
    public int getIsSelectVehiTag() {
        return isSelectVehiTag;
    }

    public void setIsSelectVehiTag(int isSelectVehiTag) {
        this.isSelectVehiTag = isSelectVehiTag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoanCode() {
        return loanCode;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getTerminalPrice() {
        return terminalPrice;
    }

    public void setTerminalPrice(String terminalPrice) {
        this.terminalPrice = terminalPrice;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPledgeStatus() {
        return pledgeStatus;
    }

    public void setPledgeStatus(String pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }

    public String getPledgeStatusName() {
        return pledgeStatusName;
    }

    public void setPledgeStatusName(String pledgeStatusName) {
        this.pledgeStatusName = pledgeStatusName;
    }

    public String getWarehAddr() {
        return warehAddr;
    }

    public void setWarehAddr(String warehAddr) {
        this.warehAddr = warehAddr;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    /**
     * Rebuilds an instance by reading one int and then fourteen strings in the exact order
     * writeToParcel wrote them.
     */
    public static final Creator<CJ_ReleaseVehicleModel> CREATOR = new Creator<CJ_ReleaseVehicleModel>() {
        @Override
        public CJ_ReleaseVehicleModel createFromParcel(Parcel source) {
            CJ_ReleaseVehicleModel data = new CJ_ReleaseVehicleModel();
            // The tag is read first and with readInt because it is written first with writeInt;
            // reading it as a string or in any other slot would misread every value after it.
            data.isSelectVehiTag = source.readInt();
            data.id = source.readString();
            data.loanCode = source.readString();
            data.retailPrice = source.readString();
            data.marketPrice = source.readString();
            data.terminalPrice = source.readString();
            data.invoicePrice = source.readString();
            data.remark = source.readString();
            data.vin = source.readString();
            data.status = source.readString();
            data.statusName = source.readString();
            data.pledgeStatus = source.readString();
            data.pledgeStatusName = source.readString();
            data.warehAddr = source.readString();
            data.keyNum = source.readString();
            return data;
        }

        @Override
        public CJ_ReleaseVehicleModel[] newArray(int size) {
            return new CJ_ReleaseVehicleModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only an int and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes out first, ahead of the strings, and createFromParcel relies on that
        // position and type.
        dest.writeInt(isSelectVehiTag);
        // The fourteen strings follow in declaration order, from id to keyNum; keep this list and
        // the one in createFromParcel identical when a field is added, removed or moved.
        dest.writeString(id);
        dest.writeString(loanCode);
        dest.writeString(retailPrice);
        dest.writeString(marketPrice);
        dest.writeString(terminalPrice);
        dest.writeString(invoicePrice);
        dest.writeString(remark);
        dest.writeString(vin);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(pledgeStatus);
        dest.writeString(pledgeStatusName);
        dest.writeString(warehAddr);
        dest.writeString(keyNum);
    }
}
