/*
 * Holds three strings for one picture to upload (photo kind, picture type and file path) and
 * passes them between components as a Parcelable. writeToParcel and CREATOR handle the fields in
 * the same order, which keeps a round trip lossless.
 */
package cn.melleria.app.pkb.pages.areacenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description:上传图片模型
 */
public class CJ_RollsRoyceUploadPicModel implements Parcelable {

    private String photoSort;//拍照类型
    private String picType;//图片类型
    private String picPath;//图片路径

    public String getPhotoSort() {
        return photoSort;
    }

    public void setPhotoSort(String photoSort) {
        this.photoSort = photoSort;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order (photoSort, picType, picPath) must match the read order below, because
        // values in a Parcel are read by position.
        parcel.writeString(this.photoSort);
        parcel.writeString(this.picType);
        parcel.writeString(this.picPath);
    }

    public static final Creator<CJ_RollsRoyceUploadPicModel> CREATOR = new Creator<CJ_RollsRoyceUploadPicModel>() {
        @Override
        public CJ_RollsRoyceUploadPicModel createFromParcel(Parcel parcel) {
            CJ_RollsRoyceUploadPicModel model = new CJ_RollsRoyceUploadPicModel();
            // Reads are in write order. A null path or type written by the sender comes back as
            // null and is not checked here.
            model.photoSort = parcel.readString();
            model.picType = parcel.readString();
            model.picPath = parcel.readString();
            return model;
        }

        @Override
        public CJ_RollsRoyceUploadPicModel[] newArray(int i) {
            return new CJ_RollsRoyceUploadPicModel[i];
        }
    };
}
