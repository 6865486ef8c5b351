package cn.melleria.app.pkb.pages.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A brand a shop deals in, as picked on the brand list: id and name.
 */
public class PtlShopBrandModel implements Parcelable {

    private String id;
    private String name;

    public PtlShopBrandModel() {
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

    public static final Creator<PtlShopBrandModel> CREATOR = new Creator<PtlShopBrandModel>() {
        @Override
        public PtlShopBrandModel createFromParcel(Parcel in) {
            PtlShopBrandModel model = new PtlShopBrandModel();
            model.id = in.readString();
            model.name = in.readString();
            return model;
        }

        @Override
        public PtlShopBrandModel[] newArray(int size) {
            return new PtlShopBrandModel[size];
        }
    };
}
