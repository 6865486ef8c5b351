/*
 * Carries four string fields and parcels them so a record can be passed between Android
 * components. writeToParcel writes the fields in order, and CREATOR.createFromParcel reads them
 * back in the same order into a new instance.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_ObdWarehModel implements Parcelable{
	private String code;
	private String addr;
	private String typeName;
	/**
	 * isFence is kept as raw text, not a boolean, so any caller that tests it compares the string
	 * itself.
	 */
	private String isFence;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getIsFence() {
		return isFence;
	}
	public void setIsFence(String isFence) {
		this.isFence = isFence;
	}



	/**
	 * Reads the four strings in the order writeToParcel writes them: code, addr, typeName,
	 * isFence.
	 */
	public static final Creator<CJ_ObdWarehModel> CREATOR = new Creator<CJ_ObdWarehModel>() {
		@Override
		public CJ_ObdWarehModel createFromParcel(Parcel source) {
			CJ_ObdWarehModel data = new CJ_ObdWarehModel();

			data.code = source.readString();
			data.addr = source.readString();
			data.typeName = source.readString();
			data.isFence = source.readString();
			return data;
		}

		@Override
		public CJ_ObdWarehModel[] newArray(int size) {
			return new CJ_ObdWarehModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any change to this order has to be mirrored in createFromParcel, or the values land in
		// the wrong fields.
		dest.writeString(code);
		dest.writeString(addr);
		dest.writeString(typeName);
		dest.writeString(isFence);
	}

}
