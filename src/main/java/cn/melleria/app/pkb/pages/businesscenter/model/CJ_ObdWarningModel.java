/*
 * Holds one warning record as twenty-one string fields and marshals it as a Parcelable for
 * hand-off between Android components. writeToParcel writes every field with writeString in
 * declaration order, from id through sysResult. CREATOR.createFromParcel creates an empty instance
 * and reads the same twenty-one strings back in the same order, assigning the fields directly.
 * Because the parcel holds no field names or count, position alone decides which value lands in
 * which field. Any change to the field set must therefore be made identically and at the same
 * index in both methods.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ObdWarningModel implements Parcelable {
    /**
     * id and checkId are separate strings, and both are carried through the parcel, so a record
     * can hold its own identifier and a check identifier at once.
     */
    private String id;
    private String checkId;
    private String ptlShopId;
    private String unitName;
    private String brandName;
    private String provName;
    private String cityName;
    private String bankNameZong;
    private String bankNameFen;
    private String bankNameZhi;
    private String devNo;

    /**
     * This group of fields follows devNo in both the write and the read sequence; the blank line
     * above it has no effect on the parcel layout.
     */
    private String checkStatus;
    private String relieveFlag;
    private String alarmType;
    private String vin;
    private String alarmTime;
    private String warnType;
    private String warnTime;
    private String remark;
    /**
     * distance is stored as text rather than a number, so a caller that needs arithmetic must
     * parse it and decide what to do when it is null or not numeric.
     */
    private String distance;
    private String sysResult;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getPtlShopId() {
        return ptlShopId;
    }

    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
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

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getRelieveFlag() {
        return relieveFlag;
    }

    public void setRelieveFlag(String relieveFlag) {
        this.relieveFlag = relieveFlag;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSysResult() {
        return sysResult;
    }

    public void setSysResult(String sysResult) {
        this.sysResult = sysResult;
    }

    /**
     * Rebuilds an instance from a parcel by reading the twenty-one strings in the exact order
     * writeToParcel wrote them.
     */
    public static final Creator<CJ_ObdWarningModel> CREATOR = new Creator<CJ_ObdWarningModel>() {
        @Override
        public CJ_ObdWarningModel createFromParcel(Parcel source) {
            CJ_ObdWarningModel data = new CJ_ObdWarningModel();

            // Fields are assigned directly rather than through setters; a null that was written
            // comes back as null from readString.
            data.id = source.readString();
            data.checkId = source.readString();
            data.ptlShopId = source.readString();
            data.unitName = source.readString();
            data.brandName = source.readString();
            data.provName = source.readString();
            data.cityName = source.readString();
            data.bankNameZong = source.readString();
            data.bankNameFen = source.readString();
            data.bankNameZhi = source.readString();
            data.devNo = source.readString();
            // checkStatus is the twelfth value, matching its twelfth position in writeToParcel;
            // reading it one slot early would put devNo's text here and shift everything after it.
            data.checkStatus = source.readString();
            data.relieveFlag = source.readString();
            data.alarmType = source.readString();
            data.vin = source.readString();
            data.alarmTime = source.readString();
            data.warnType = source.readString();
            data.warnTime = source.readString();
            data.remark = source.readString();
            data.distance = source.readString();
            data.sysResult = source.readString();
            return data;
        }

        @Override
        public CJ_ObdWarningModel[] newArray(int size) {
            return new CJ_ObdWarningModel[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twenty-one fields in declaration order; createFromParcel depends on this
        // exact sequence, so keep both lists in step when a field changes.
        dest.writeString(id);
        dest.writeString(checkId);
        dest.writeString(ptlShopId);
        dest.writeString(unitName);
        dest.writeString(brandName);
        dest.writeString(provName);
        dest.writeString(cityName);
        dest.writeString(bankNameZong);
        dest.writeString(bankNameFen);
        dest.writeString(bankNameZhi);
        dest.writeString(devNo);
        // checkStatus, relieveFlag and the rest of this group go out in the same order they are
        // read back, from the twelfth value through to sysResult at twenty-one.
        dest.writeString(checkStatus);
        dest.writeString(relieveFlag);
        dest.writeString(alarmType);
        dest.writeString(vin);
        dest.writeString(alarmTime);
        dest.writeString(warnType);
        dest.writeString(warnTime);
        dest.writeString(remark);
        dest.writeString(distance);
        dest.writeString(sysResult);
    }
}
