/*
 * Describes one category of device within an inventory plan: plan id, asset id, asset name and
 * type, plus an assetNameType value, all as Strings. It round-trips through an Android Parcel,
 * with writeToParcel and the Parcel constructor sharing one field order and CREATOR rebuilding the
 * object from it.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：设备信息分类
 */
public class CJ_InventoryDeviceTypeModel implements Parcelable {
    /**
     * All five fields start null and are never validated. equals and hashCode are not overridden,
     * so two instances holding the same values are still distinct objects in a set or map.
     */
    private String inventoryPlanId;//计划id
    private String fixedAssetsId;//物品id
    private String assetName;//设备名称
    private String assetType;//设备类型
    private String assetNameType;//监控设备id

    public String getInventoryPlanId() {
        return inventoryPlanId;
    }

    public void setInventoryPlanId(String inventoryPlanId) {
        this.inventoryPlanId = inventoryPlanId;
    }

    public String getFixedAssetsId() {
        return fixedAssetsId;
    }

    public void setFixedAssetsId(String fixedAssetsId) {
        this.fixedAssetsId = fixedAssetsId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getAssetNameType() {
        return assetNameType;
    }

    public void setAssetNameType(String assetNameType) {
        this.assetNameType = assetNameType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inventoryPlanId);
        dest.writeString(this.fixedAssetsId);
        dest.writeString(this.assetName);
        dest.writeString(this.assetType);
        dest.writeString(this.assetNameType);
    }

    public CJ_InventoryDeviceTypeModel() {
    }

    protected CJ_InventoryDeviceTypeModel(Parcel in) {
        this.inventoryPlanId = in.readString();
        this.fixedAssetsId = in.readString();
        this.assetName = in.readString();
        this.assetType = in.readString();
        this.assetNameType = in.readString();
    }

    /**
     * The platform uses this object to rebuild instances and typed arrays; newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<CJ_InventoryDeviceTypeModel> CREATOR = new Parcelable.Creator<CJ_InventoryDeviceTypeModel>() {
        @Override
        public CJ_InventoryDeviceTypeModel createFromParcel(Parcel source) {
            return new CJ_InventoryDeviceTypeModel(source);
        }

        @Override
        public CJ_InventoryDeviceTypeModel[] newArray(int size) {
            return new CJ_InventoryDeviceTypeModel[size];
        }
    };
}
