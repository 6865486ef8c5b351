/*
 * Holds one task record as twelve strings: identifiers, code and name, insert and update time and
 * user, and four progress values for the delivery, signing, test-drive and warehouse-entry flows.
 * Getters and setters give plain access to the fields. The Parcelable methods flatten the record
 * into a Parcel and rebuild it. Both sides must keep the same field order, because a Parcel is
 * read by position and not by name. Every field is a String, so a progress value is carried as
 * text exactly as it was set, and an unset value travels as null rather than as zero.
 */
package cn.melleria.app.pkb.pages.areacenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description:劳斯奥任务进度
 */
public class CJ_RollsRoyceTaskModel implements Parcelable {
    /**
     * Every field is nullable and starts as null. No field is checked or converted anywhere in
     * this class.
     */
    private String id;
    private String rrId;
    private String code;
    private String name;
    private String insertTime;
    private String insertUser;
    private String updateTime;
    private String updateUser;
    //任务进度字段
    private String deliveryNumber;//交车流程
    /**
     * The progress values are stored as text. Any numeric meaning is up to the code that reads
     * them.
     */
    private String signingNumber;//签收流程
    private String testDriveNumber;//试乘试驾
    private String inLibraryNumber;//入库流程

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRrId() {
        return rrId;
    }

    public void setRrId(String rrId) {
        this.rrId = rrId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getInsertUser() {
        return insertUser;
    }

    public void setInsertUser(String insertUser) {
        this.insertUser = insertUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public String getSigningNumber() {
        return signingNumber;
    }

    public void setSigningNumber(String signingNumber) {
        this.signingNumber = signingNumber;
    }

    public String getTestDriveNumber() {
        return testDriveNumber;
    }

    public void setTestDriveNumber(String testDriveNumber) {
        this.testDriveNumber = testDriveNumber;
    }

    public String getInLibraryNumber() {
        return inLibraryNumber;
    }

    public void setInLibraryNumber(String inLibraryNumber) {
        this.inLibraryNumber = inLibraryNumber;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Twelve writes whose order matches the twelve reads in createFromParcel. The four
        // progress fields come last, after the audit fields.
        parcel.writeString(this.id);
        parcel.writeString(this.rrId);
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.insertTime);
        parcel.writeString(this.insertUser);
        parcel.writeString(this.updateTime);
        parcel.writeString(this.updateUser);
        // Writing a null progress value is allowed; it is read back as null in createFromParcel.
        parcel.writeString(this.deliveryNumber);
        parcel.writeString(this.signingNumber);
        parcel.writeString(this.testDriveNumber);
        parcel.writeString(this.inLibraryNumber);

    }

    public static final Creator<CJ_RollsRoyceTaskModel> CREATOR = new Creator<CJ_RollsRoyceTaskModel>() {
        @Override
        public CJ_RollsRoyceTaskModel createFromParcel(Parcel parcel) {
            CJ_RollsRoyceTaskModel model = new CJ_RollsRoyceTaskModel();
            // Reads must follow the write order exactly. For example, swapping the rrId and code
            // reads would silently exchange their values without any error.
            model.id = parcel.readString();
            model.rrId = parcel.readString();
            model.code = parcel.readString();
            model.name = parcel.readString();
            model.insertTime = parcel.readString();
            model.insertUser = parcel.readString();
            model.updateTime = parcel.readString();
            model.updateUser = parcel.readString();
            model.deliveryNumber = parcel.readString();
            model.signingNumber = parcel.readString();
            model.testDriveNumber = parcel.readString();
            model.inLibraryNumber = parcel.readString();
            return model;
        }

        @Override
        public CJ_RollsRoyceTaskModel[] newArray(int i) {
            // Required by Parcelable.Creator for parcelled arrays. The slots start null.
            return new CJ_RollsRoyceTaskModel[i];
        }
    };
}
