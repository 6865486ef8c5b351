/*
 * Carries five strings, one for each face action named by its field (left head shake, right head
 * shake, nod, mouth movement, face up), so a set of them can be passed between Android components
 * as a Parcelable. writeToParcel and CREATOR must handle the fields in the same order, because a
 * Parcel stores values by position and not by name.
 */
package cn.melleria.app.pkb.pages.areacenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：区域中心—考勤 人脸识别模型类
 */
public class CJ_AttendanceFaceModel implements Parcelable {

    private String leftShakeHead; //向左摇头生成照片
    private String rightShakeHead; //向右摇头生成照片
    private String nod; //点头生成的照片
    private String mouthMovements; //张嘴动作生成的照片
    private String faceUp; //抬头动作生成的照片

    public String getLeftShakeHead() {
        return leftShakeHead;
    }

    public void setLeftShakeHead(String leftShakeHead) {
        this.leftShakeHead = leftShakeHead;
    }

    public String getRightShakeHead() {
        return rightShakeHead;
    }

    public void setRightShakeHead(String rightShakeHead) {
        this.rightShakeHead = rightShakeHead;
    }

    public String getNod() {
        return nod;
    }

    public void setNod(String nod) {
        this.nod = nod;
    }

    public String getMouthMovements() {
        return mouthMovements;
    }

    public void setMouthMovements(String mouthMovements) {
        this.mouthMovements = mouthMovements;
    }

    public String getFaceUp() {
        return faceUp;
    }

    public void setFaceUp(String faceUp) {
        this.faceUp = faceUp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here (left, right, nod, mouth, face up) is the order createFromParcel reads
        // back. A new field must go in the same position in both methods, or every later value
        // lands in the wrong field.
        parcel.writeString(this.leftShakeHead);
        parcel.writeString(this.rightShakeHead);
        parcel.writeString(this.nod);
        parcel.writeString(this.mouthMovements);
        parcel.writeString(this.faceUp);
    }

    public static final Creator<CJ_AttendanceFaceModel> CREATOR = new Creator<CJ_AttendanceFaceModel>() {
        @Override
        public CJ_AttendanceFaceModel createFromParcel(Parcel parcel) {
            // Built with the no-argument constructor and filled field by field. A field written as
            // null is read back as null.
            CJ_AttendanceFaceModel model = new CJ_AttendanceFaceModel();
            model.leftShakeHead = parcel.readString();
            model.rightShakeHead = parcel.readString();
            model.nod = parcel.readString();
            model.mouthMovements = parcel.readString();
            model.faceUp = parcel.readString();
            return model;
        }

        @Override
        public CJ_AttendanceFaceModel[] newArray(int i) {
            return new CJ_AttendanceFaceModel[i];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }
}
