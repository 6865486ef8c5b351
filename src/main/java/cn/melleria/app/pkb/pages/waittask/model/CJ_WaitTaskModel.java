/*
 * Holds one pending-task entry of three strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order into a fresh instance.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_WaitTaskModel implements Parcelable {
	private String busiNo; //业务编号
	private String busiName; //业务名称
	/**
	 * Kept as a string, like the other two fields, and parcelled as a string.
	 */
	private String procCnt; //待处理数
	public String getBusiNo() {
		return busiNo;
	}
	public void setBusiNo(String busiNo) {
		this.busiNo = busiNo;
	}
	public String getBusiName() {
		return busiName;
	}
	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}
	public String getProcCnt() {
		return procCnt;
	}
	public void setProcCnt(String procCnt) {
		this.procCnt = procCnt;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(busiNo);
		dest.writeString(busiName);
		dest.writeString(procCnt);
		
	}

	/**
	 * Reads must follow the write order busiNo, busiName, procCnt; reordering either side would
	 * silently move values into the wrong fields.
	 */
	public static final Creator<CJ_WaitTaskModel> CREATOR = new Creator<CJ_WaitTaskModel>() {   
        public CJ_WaitTaskModel createFromParcel(Parcel in) {
        	CJ_WaitTaskModel mData = new CJ_WaitTaskModel();   
        	mData.busiNo = in.readString();
        	mData.busiName = in.readString();
        	mData.procCnt = in.readString();
            return mData;   
        }   
       
        public CJ_WaitTaskModel[] newArray(int size) {   
            return new CJ_WaitTaskModel[size];   
        }   
    };
	
	@Override
	public int describeContents() {
		// Zero because only plain strings are written, with no file descriptors.
		return 0;
	}	
}
