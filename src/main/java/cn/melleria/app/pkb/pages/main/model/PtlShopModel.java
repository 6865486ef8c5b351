/*
 * Holds one dealer shop record and lets Android carry it between screens as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the six fields in the same order. If a field is
 * added to one and not the other, each later value lands in the wrong field. Getters and setters
 * only store and return the strings. Nothing is parsed or checked.
 */
package cn.melleria.app.pkb.pages.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经销店：id、名称、品牌、银行、库房列表（JSON 数组文本）、是否 PDA 门店（"1" 是）
 */
public class PtlShopModel implements Parcelable {
    private String id;
    private String name;
    private String brandName;
    private String bankName;
    /**
     * Kept as raw text. Any caller that needs the warehouses must parse the JSON array itself.
     */
    private String warehlist;
    /**
     * A String flag rather than a boolean, so callers compare it as text.
     */
    private String isPDA;

    public PtlShopModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, brandName, bankName, warehlist,
     * isPDA. Parcel.readString returns null for a null that was written, so unset fields stay null
     * after the round trip.
     */
    protected PtlShopModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        brandName = in.readString();
        bankName = in.readString();
        warehlist = in.readString();
        isPDA = in.readString();
    }

    /**
     * Android uses this to rebuild the shop from a Parcel. It delegates to the protected
     * constructor so the read order lives in one place.
     */
    public static final Creator<PtlShopModel> CREATOR = new Creator<PtlShopModel>() {
        @Override
        public PtlShopModel createFromParcel(Parcel in) {
            return new PtlShopModel(in);
        }

        @Override
        public PtlShopModel[] newArray(int size) {
            return new PtlShopModel[size];
        }
    };

    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format the constructor above depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(brandName);
        dest.writeString(bankName);
        dest.writeString(warehlist);
        dest.writeString(isPDA);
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getWarehlist() {
        return warehlist;
    }

    public void setWarehlist(String warehlist) {
        this.warehlist = warehlist;
    }

    public String getIsPDA() {
        return isPDA;
    }

    public void setIsPDA(String isPDA) {
        this.isPDA = isPDA;
    }
}
