/*
 * Holds a shop's details as nullable strings and makes them Parcelable: writeToParcel writes six
 * strings in a fixed order, and the Parcel constructor and companion CREATOR read them back in
 * that order, so adding or reordering a field means changing all three together.
 */
package cn.melleria.app.pkb.pages.main.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 门店ID 和 门店名称
 */
class PtlShopModel2 :  android.os.Parcelable {
    var id: String? = null
    var name: String? = null
    var brandName: String? = null
    var bankName: String? = null
    var warehlist: String? = null
    /**
     * 是否是PDA门店
     */
    var isPDA: String? = null

    constructor()

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts each later value into
     * the wrong field.
     */
    constructor(parcel: android.os.Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        brandName = parcel.readString()
        bankName = parcel.readString()
        warehlist = parcel.readString()
        isPDA = parcel.readString()
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR : android.os.Parcelable.Creator<PtlShopModel2> = object : android.os.Parcelable.Creator<PtlShopModel2> {
            override fun createFromParcel(source: android.os.Parcel): PtlShopModel2 {
                val item = PtlShopModel2()

                item.id = source.readString()
                item.name = source.readString()
                item.brandName = source.readString()
                item.bankName = source.readString()
                item.warehlist = source.readString()
                item.isPDA = source.readString()
                return item;
            }

            override fun newArray(size: Int): Array<PtlShopModel2?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brandName);
        dest.writeString(this.bankName);
        dest.writeString(this.warehlist);
        dest.writeString(this.isPDA);
    }

    object CREATOR : Parcelable.Creator<PtlShopModel2> {
        override fun createFromParcel(parcel: Parcel): PtlShopModel2 {
            return PtlShopModel2(parcel)
        }

        override fun newArray(size: Int): Array<PtlShopModel2?> {
            return arrayOfNulls(size)
        }
    }
}
