/*
 * Holds one second-hand vehicle record as strings, with a getter and a setter per field, and
 * implements Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR reads them back in the same order into a new instance
 * made with the default constructor. Because the parcel carries no field names, that order is the
 * only thing pairing each written value with its field. The receive adapter reads getVehicleModel
 * and getVin from it to fill list rows.
 */
package cn.melleria.app.pkb.pages.secondvehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二手车model
 */

public class CJ_SecondVehicleModel implements Parcelable {

    /**
     * Every field is a String that starts as null; nothing in this class validates or converts
     * them.
     */
    private String id;
    private String vehicleId;
    private String status;
    /**
     * Shown after "车架号: " in received-vehicle rows.
     */
    private String vin;
    /**
     * Shown as the row text in received-vehicle rows, with "车型" used when it is null or empty.
     */
    private String vehicleModel;
    private String brandId;
    private String brandName;
    private String keyNum;
    private String transferType;
    private String registrationCardName;
    private String registrationCardNo;
    private String carOwner;
    private String carOwnerIdCard;
    private String carOwnerBankNo;
    private String drivingLicenseNo;
    private String registrationCardUrl;
    private String drivingLicenseUrl;
    private String registrationCardLastUrl;
    private String confirmationUrl;
    private String leftFrontPhoto;
    private String frontWindowPhoto;
    private String envPhoto;

    public String getId() {
        return id;
    }

    /**
     * Setters replace values without checks; null is allowed and is later sent through the parcel
     * as null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Kept as a plain string; no status values are interpreted in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getRegistrationCardName() {
        return registrationCardName;
    }

    public void setRegistrationCardName(String registrationCardName) {
        this.registrationCardName = registrationCardName;
    }

    public String getRegistrationCardNo() {
        return registrationCardNo;
    }

    public void setRegistrationCardNo(String registrationCardNo) {
        this.registrationCardNo = registrationCardNo;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public String getCarOwnerIdCard() {
        return carOwnerIdCard;
    }

    public void setCarOwnerIdCard(String carOwnerIdCard) {
        this.carOwnerIdCard = carOwnerIdCard;
    }

    public String getCarOwnerBankNo() {
        return carOwnerBankNo;
    }

    public void setCarOwnerBankNo(String carOwnerBankNo) {
        this.carOwnerBankNo = carOwnerBankNo;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getRegistrationCardUrl() {
        return registrationCardUrl;
    }

    public void setRegistrationCardUrl(String registrationCardUrl) {
        this.registrationCardUrl = registrationCardUrl;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public String getRegistrationCardLastUrl() {
        return registrationCardLastUrl;
    }

    public void setRegistrationCardLastUrl(String registrationCardLastUrl) {
        this.registrationCardLastUrl = registrationCardLastUrl;
    }

    public String getConfirmationUrl() {
        return confirmationUrl;
    }

    public void setConfirmationUrl(String confirmationUrl) {
        this.confirmationUrl = confirmationUrl;
    }

    public String getLeftFrontPhoto() {
        return leftFrontPhoto;
    }

    public void setLeftFrontPhoto(String leftFrontPhoto) {
        this.leftFrontPhoto = leftFrontPhoto;
    }

    public String getFrontWindowPhoto() {
        return frontWindowPhoto;
    }

    public void setFrontWindowPhoto(String frontWindowPhoto) {
        this.frontWindowPhoto = frontWindowPhoto;
    }

    public String getEnvPhoto() {
        return envPhoto;
    }

    public void setEnvPhoto(String envPhoto) {
        this.envPhoto = envPhoto;
    }

    /**
     * Zero means the parcel holds no file descriptors, which holds because every field is a
     * String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 strings and does not use the flags argument. Parcel.writeString accepts null, so
     * unset fields travel as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        // Order matters: id is written first and read first, vehicleId second and read second, and
        // so on. A field added or moved here must be added or moved at the same place in
        // createFromParcel, or every later value lands in the wrong field.
        out.writeString(this.id);
        out.writeString(this.vehicleId);
        out.writeString(this.status);
        out.writeString(this.vin);
        out.writeString(this.vehicleModel);
        out.writeString(this.brandId);
        out.writeString(this.brandName);
        out.writeString(this.keyNum);
        out.writeString(this.transferType);
        out.writeString(this.registrationCardName);
        out.writeString(this.registrationCardNo);
        out.writeString(this.carOwner);
        out.writeString(this.carOwnerIdCard);
        out.writeString(this.carOwnerBankNo);
        out.writeString(this.drivingLicenseNo);
        out.writeString(this.registrationCardUrl);
        out.writeString(this.drivingLicenseUrl);
        out.writeString(this.registrationCardLastUrl);
        out.writeString(this.confirmationUrl);
        out.writeString(this.leftFrontPhoto);
        out.writeString(this.frontWindowPhoto);
        out.writeString(this.envPhoto);
    }

    /**
     * Android requires a public static field named CREATOR on a Parcelable class to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<CJ_SecondVehicleModel> CREATOR
            = new Parcelable.Creator<CJ_SecondVehicleModel>() {
        @Override
        public CJ_SecondVehicleModel createFromParcel(Parcel in) {
            // The default constructor leaves all fields null, and each is then assigned directly
            // rather than through its setter.
            CJ_SecondVehicleModel secondVehicleModel = new CJ_SecondVehicleModel();
            // The reads mirror the write order in writeToParcel exactly, one readString per field.
            secondVehicleModel.id = in.readString();
            secondVehicleModel.vehicleId = in.readString();
            secondVehicleModel.status = in.readString();
            secondVehicleModel.vin = in.readString();
            secondVehicleModel.vehicleModel = in.readString();
            secondVehicleModel.brandId = in.readString();
            secondVehicleModel.brandName = in.readString();
            secondVehicleModel.keyNum = in.readString();
            secondVehicleModel.transferType = in.readString();
            secondVehicleModel.registrationCardName = in.readString();
            secondVehicleModel.registrationCardNo = in.readString();
            secondVehicleModel.carOwner = in.readString();
            secondVehicleModel.carOwnerIdCard = in.readString();
            secondVehicleModel.carOwnerBankNo = in.readString();
            secondVehicleModel.drivingLicenseNo = in.readString();
            secondVehicleModel.registrationCardUrl = in.readString();
            secondVehicleModel.drivingLicenseUrl = in.readString();
            secondVehicleModel.registrationCardLastUrl = in.readString();
            secondVehicleModel.confirmationUrl = in.readString();
            secondVehicleModel.leftFrontPhoto = in.readString();
            secondVehicleModel.frontWindowPhoto = in.readString();
            // The 22nd and last read, matching envPhoto as the last write; a count mismatch would
            // shift values between fields.
            secondVehicleModel.envPhoto = in.readString();
            return secondVehicleModel;
        }

        @Override
        public CJ_SecondVehicleModel[] newArray(int size) {
            // Returns an array of the requested size whose elements all start as null.
            return new CJ_SecondVehicleModel[size];
        }
    };
}
