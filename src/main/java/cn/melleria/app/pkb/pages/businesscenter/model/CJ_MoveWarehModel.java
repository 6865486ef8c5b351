package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A warehouse that can be picked as the source or destination of a move: id, address and type.
 */
public class CJ_MoveWarehModel implements Parcelable {

    private String id;
    private String addr;
    private String type; // warehouse type code
    private String typeName;

    public CJ_MoveWarehModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(addr);
        dest.writeString(type);
        dest.writeString(typeName);
    }

    public static final Creator<CJ_MoveWarehModel> CREATOR = new Creator<CJ_MoveWarehModel>() {
        @Override
        public CJ_MoveWarehModel createFromParcel(Parcel in) {
            CJ_MoveWarehModel model = new CJ_MoveWarehModel();
            model.id = in.readString();
            model.addr = in.readString();
            model.type = in.readString();
            model.typeName = in.readString();
            return model;
        }

        @Override
        public CJ_MoveWarehModel[] newArray(int size) {
            return new CJ_MoveWarehModel[size];
        }
    };
}
