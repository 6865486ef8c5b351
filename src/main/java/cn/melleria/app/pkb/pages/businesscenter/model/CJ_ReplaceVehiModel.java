/*
 * Carries one vehicle record for a supplementary entry so it can travel between Android components
 * inside a Parcel. writeToParcel writes the five string fields in a fixed order, and CREATOR
 * builds a fresh instance by reading them back in that same order, so the two sequences must
 * always be changed together.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 补录车辆model
 */
public class CJ_ReplaceVehiModel implements Parcelable {
    private String id;
    private String replDtlId;    // 补录信息id
    private String vin;
    private String keyNum;
    private String bankName;

    public CJ_ReplaceVehiModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplDtlId() {
        return replDtlId;
    }

    public void setReplDtlId(String replDtlId) {
        this.replDtlId = replDtlId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors, which fits because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is allowed: Parcel.writeString records the null and readString returns
        // null, so an unset field comes back as null rather than as an empty string.
        dest.writeString(this.id);
        dest.writeString(this.replDtlId);
        dest.writeString(this.vin);
        dest.writeString(this.keyNum);
        dest.writeString(this.bankName);
    }

    /**
     * Android finds this static field by name when it unparcels the class. Each read below must
     * line up with the write at the same position in writeToParcel.
     */
    public static final Creator<CJ_ReplaceVehiModel> CREATOR = new Creator<CJ_ReplaceVehiModel>() {
        @Override
        public CJ_ReplaceVehiModel createFromParcel(Parcel source) {
            CJ_ReplaceVehiModel model = new CJ_ReplaceVehiModel();
            model.id = source.readString();
            model.replDtlId = source.readString();
            model.vin = source.readString();
            model.keyNum = source.readString();
            model.bankName = source.readString();
            return model;
        }

        @Override
        public CJ_ReplaceVehiModel[] newArray(int size) {
            return new CJ_ReplaceVehiModel[size];
        }
    };
}
