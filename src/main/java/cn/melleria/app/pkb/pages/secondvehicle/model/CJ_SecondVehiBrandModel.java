package cn.melleria.app.pkb.pages.secondvehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A second-hand vehicle brand, as picked on the brand list: id and name.
 */
public class CJ_SecondVehiBrandModel implements Parcelable {

    private String id;
    private String name;

    public CJ_SecondVehiBrandModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<CJ_SecondVehiBrandModel> CREATOR = new Creator<CJ_SecondVehiBrandModel>() {
        @Override
        public CJ_SecondVehiBrandModel createFromParcel(Parcel in) {
            CJ_SecondVehiBrandModel model = new CJ_SecondVehiBrandModel();
            model.id = in.readString();
            model.name = in.readString();
            return model;
        }

        @Override
        public CJ_SecondVehiBrandModel[] newArray(int size) {
            return new CJ_SecondVehiBrandModel[size];
        }
    };
}
