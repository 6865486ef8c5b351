/*
 * Holds one line of a recycle receipt: an asset id, name and type with a total count and a
 * confirmed count, all as Strings. It is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one five-field order, and CREATOR rebuilds
 * instances from it.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：回收接收
 */
public class CJ_RecycleReceiveModel implements Parcelable {
    private String assetsId;//设备表Id
    private String assetName;//设备名称
    /**
     * totalNum and confirmNum are numbers stored as text. Any arithmetic or comparison, such as
     * confirmNum against totalNum, needs the caller to parse both, and nothing here rejects null
     * or non-numeric values.
     */
    private String totalNum;//总数
    private String assetType;//设备类型
    private String confirmNum;//确认数量

    public String getAssetsId() {
        return assetsId;
    }

    public void setAssetsId(String assetsId) {
        this.assetsId = assetsId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getConfirmNum() {
        return confirmNum;
    }

    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.assetsId);
        dest.writeString(this.assetName);
        dest.writeString(this.totalNum);
        dest.writeString(this.assetType);
        dest.writeString(this.confirmNum);
    }

    public CJ_RecycleReceiveModel() {
    }

    protected CJ_RecycleReceiveModel(Parcel in) {
        this.assetsId = in.readString();
        this.assetName = in.readString();
        this.totalNum = in.readString();
        this.assetType = in.readString();
        this.confirmNum = in.readString();
    }

    public static final Parcelable.Creator<CJ_RecycleReceiveModel> CREATOR = new Parcelable.Creator<CJ_RecycleReceiveModel>() {
        @Override
        public CJ_RecycleReceiveModel createFromParcel(Parcel source) {
            return new CJ_RecycleReceiveModel(source);
        }

        @Override
        public CJ_RecycleReceiveModel[] newArray(int size) {
            return new CJ_RecycleReceiveModel[size];
        }
    };
}
