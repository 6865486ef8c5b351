/*
 * Holds one OBD device row and passes it between Android components as a Parcelable: warehouse,
 * vehicle model, city, three bank name levels, a device number and status, the bound and the read
 * VIN, a binding flag, a remark and an online status. writeToParcel writes the 13 strings in
 * declaration order, and CREATOR reads them back in that order into a fresh no-arg instance, so
 * the two lists must change together. Status and flag values are kept as raw code text, and this
 * class maps no code to a label.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ObdDeviceModel implements Parcelable{

    //仓库名称
    private String ptlShopName;
    //车型
    private String brandName;
    //城市
    private String cityName;
    //银行总部
    private String bankNameZong;
    //银行分行
    private String bankNameFen;
    //银行支行
    private String bankNameZhi;
    //设备编码
    private String devNo;
    //设备状态：1.在库，2.在租，3.报修，4.报废
    private String devStatus;
    //绑定VIN
    private String bindVin;
    //读取VIN
    private String readVin;
    //绑定
    private String bindFlag;
    //备注
    private String remark;
    //在线状态
    private String onlineStatus;


    /**
     * CREATOR builds each rebuilt instance here before filling fields, so a no-arg constructor has
     * to exist.
     */
    public CJ_ObdDeviceModel() {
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

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    /**
     * devStatus is the raw code text; nothing here checks it against the listed values.
     */
    public String getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(String devStatus) {
        this.devStatus = devStatus;
    }

    /**
     * bindVin and readVin are separate fields, and nothing in this class compares them.
     */
    public String getBindVin() {
        return bindVin;
    }

    public void setBindVin(String bindVin) {
        this.bindVin = bindVin;
    }

    public String getReadVin() {
        return readVin;
    }

    public void setReadVin(String readVin) {
        this.readVin = readVin;
    }

    public String getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(String bindFlag) {
        this.bindFlag = bindFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Zero means no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 13 strings in declaration order; createFromParcel reads them back in the same
     * order, and an unmatched change would shift values into neighbouring fields without an error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ptlShopName);
        dest.writeString(brandName);
        dest.writeString(cityName);
        dest.writeString(bankNameZong);
        dest.writeString(bankNameFen);
        dest.writeString(bankNameZhi);
        dest.writeString(devNo);
        dest.writeString(devStatus);
        dest.writeString(bindVin);
        dest.writeString(readVin);
        dest.writeString(bindFlag);
        dest.writeString(remark);
        dest.writeString(onlineStatus);
    }

    /**
     * The framework reads this field by name through reflection, so it must stay public, static
     * and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<CJ_ObdDeviceModel> CREATOR = new Creator<CJ_ObdDeviceModel>() {
        @Override
        public CJ_ObdDeviceModel createFromParcel(Parcel in) {
            // Private fields are set directly; the nested anonymous class has access to them.
            CJ_ObdDeviceModel model = new CJ_ObdDeviceModel();
            model.ptlShopName = in.readString();
            model.brandName = in.readString();
            model.cityName = in.readString();
            model.bankNameZong = in.readString();
            model.bankNameFen = in.readString();
            model.bankNameZhi = in.readString();
            model.devNo = in.readString();
            model.devStatus = in.readString();
            model.bindVin = in.readString();
            model.readVin = in.readString();
            model.bindFlag = in.readString();
            model.remark = in.readString();
            model.onlineStatus = in.readString();
            return model;
        }

        @Override
        public CJ_ObdDeviceModel[] newArray(int size) {
            // Returns a null-filled array for the framework to fill when unparcelling typed
            // arrays.
            return new CJ_ObdDeviceModel[size];
        }
    };
}
