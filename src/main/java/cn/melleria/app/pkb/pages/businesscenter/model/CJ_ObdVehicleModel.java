/*
 * Holds one vehicle record as fourteen string fields and lets it travel between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order. CREATOR.createFromParcel
 * reads them back in that same order into a fresh instance. Both sides assign the fields directly,
 * so the getters and setters play no part in the round trip. The two sequences must stay aligned:
 * a field added, removed or moved on one side only shifts every later value into the wrong field.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ObdVehicleModel implements Parcelable{
	/**
	 * Every field is a String and starts as null; nothing in this class checks or converts values,
	 * so whatever text a setter or parcel supplies is kept exactly as given.
	 */
	private String ptlShopName;
	private String brandName;
	private String provName;
	private String cityName;
	private String bankNameZong;
	private String bankNameFen;
	private String bankNameZhi;
	private String devNo;
	private String lastAlarmType;

	private String vin;
	private String lastAlarmTime;
	private String pledgeStatusName;
	private String statusName;
	private String remark;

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
	public String getLastAlarmType() {
		return lastAlarmType;
	}
	public void setLastAlarmType(String lastAlarmType) {
		this.lastAlarmType = lastAlarmType;
	}
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getLastAlarmTime() {
		return lastAlarmTime;
	}
	public void setLastAlarmTime(String lastAlarmTime) {
		this.lastAlarmTime = lastAlarmTime;
	}
	public String getPledgeStatusName() {
		return pledgeStatusName;
	}
	public void setPledgeStatusName(String pledgeStatusName) {
		this.pledgeStatusName = pledgeStatusName;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Android calls this to unmarshal an instance, and its read sequence is the contract shared
	 * with writeToParcel below.
	 */
	public static final Creator<CJ_ObdVehicleModel> CREATOR = new Creator<CJ_ObdVehicleModel>() {
		@Override
		public CJ_ObdVehicleModel createFromParcel(Parcel source) {
			CJ_ObdVehicleModel data = new CJ_ObdVehicleModel();

			// Reads follow exactly the order writeToParcel writes; readString gives back null for
			// a field written as null, so unset fields stay null after a round trip.
			data.ptlShopName = source.readString();
			data.brandName = source.readString();
			data.provName = source.readString();
			data.cityName = source.readString();
			data.bankNameZong = source.readString();
			data.bankNameFen = source.readString();
			data.bankNameZhi = source.readString();
			data.devNo = source.readString();
			data.lastAlarmType = source.readString();
			data.vin = source.readString();
			data.lastAlarmTime = source.readString();
			data.pledgeStatusName = source.readString();
			data.statusName = source.readString();
			data.remark = source.readString();
			return data;
		}

		@Override
		public CJ_ObdVehicleModel[] newArray(int size) {
			return new CJ_ObdVehicleModel[size];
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
		// Each field written here must be read at the same position in createFromParcel; for
		// example, writing vin before lastAlarmType on this side alone would put the VIN into
		// lastAlarmType on the reading side.
		dest.writeString(ptlShopName);
		dest.writeString(brandName);
		dest.writeString(provName);
		dest.writeString(cityName);
		dest.writeString(bankNameZong);
		dest.writeString(bankNameFen);
		dest.writeString(bankNameZhi);
		dest.writeString(devNo);
		dest.writeString(lastAlarmType);
		dest.writeString(vin);
		dest.writeString(lastAlarmTime);
		dest.writeString(pledgeStatusName);
		dest.writeString(statusName);
		dest.writeString(remark);
	}
}
