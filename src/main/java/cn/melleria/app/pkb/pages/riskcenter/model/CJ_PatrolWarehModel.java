/*
 * Carries one warehouse's id, address, type and check type plus a list of warehouse ids, and
 * passes them between components as a Parcelable. writeToParcel and createFromParcel share one
 * fixed order in which the list sits second, between id and addr.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CJ_PatrolWarehModel implements Parcelable {

    private String id;//仓库id
    /**
     * The getter hands back this same list object, so changes a caller makes to it show up in the
     * model.
     */
    private ArrayList<String> warehIdList;//仓库id，扫码选择用到
    private String addr;//地址
    private String type;//仓库类型
    private String typeName;//仓库类型名称
    private String checkType;//核验类型

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getWarehIdList() {
        return warehIdList;
    }

    public void setWarehIdList(ArrayList<String> warehIdList) {
        this.warehIdList = warehIdList;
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

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The list is written as a string list at this position; reading it anywhere else would
        // misalign addr, type, typeName and checkType.
        dest.writeStringList(warehIdList);
        dest.writeString(addr);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(checkType);
    }

    public static final Parcelable.Creator<CJ_PatrolWarehModel> CREATOR = new Creator<CJ_PatrolWarehModel>() {
        @Override
        public CJ_PatrolWarehModel createFromParcel(Parcel source) {
            CJ_PatrolWarehModel model = new CJ_PatrolWarehModel();
            model.id = source.readString();
            // A new list is created before reading, so after unparcelling warehIdList is never
            // null; readStringList fills it in place.
            model.warehIdList = new ArrayList<>();
            source.readStringList(model.warehIdList);
            model.addr = source.readString();
            model.type = source.readString();
            model.typeName = source.readString();
            model.checkType = source.readString();
            return model;
        }

        @Override
        public CJ_PatrolWarehModel[] newArray(int size) {
            return new CJ_PatrolWarehModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
