package cn.melleria.app.pkb.pages.areacenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attendance task handed to the sign-in screen. A spot check carries effectTime and the window
 * checkDateSt..checkDateEn within which the check-in must happen; type is the sign-in type sent
 * back with the sign-in request.
 */
public class CJ_AttendanceTaskModel implements Parcelable {

    private String id; // task id
    private int type; // sign-in type
    private String checkDate; // day of the check
    private String checkDateSt; // start of the allowed window
    private String checkDateEn; // end of the allowed window
    private String effectTime; // spot-check period shown to the user; empty for a regular sign-in

    public CJ_AttendanceTaskModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckDateSt() {
        return checkDateSt;
    }

    public void setCheckDateSt(String checkDateSt) {
        this.checkDateSt = checkDateSt;
    }

    public String getCheckDateEn() {
        return checkDateEn;
    }

    public void setCheckDateEn(String checkDateEn) {
        this.checkDateEn = checkDateEn;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(checkDate);
        dest.writeString(checkDateSt);
        dest.writeString(checkDateEn);
        dest.writeString(effectTime);
    }

    public static final Creator<CJ_AttendanceTaskModel> CREATOR = new Creator<CJ_AttendanceTaskModel>() {
        @Override
        public CJ_AttendanceTaskModel createFromParcel(Parcel in) {
            CJ_AttendanceTaskModel model = new CJ_AttendanceTaskModel();
            model.id = in.readString();
            model.type = in.readInt();
            model.checkDate = in.readString();
            model.checkDateSt = in.readString();
            model.checkDateEn = in.readString();
            model.effectTime = in.readString();
            return model;
        }

        @Override
        public CJ_AttendanceTaskModel[] newArray(int size) {
            return new CJ_AttendanceTaskModel[size];
        }
    };
}
