/*
 * Holds one vehicle record for the move-back flow and passes it between Android components as a
 * Parcelable: a selection flag, a type, warehouse and vehicle ids, VIN, RFID code, brand, colour,
 * a longitude, latitude and radius, a separate vehicle longitude, latitude and address, a scan
 * time and a picture path. All 16 fields are strings, written by writeToParcel in declaration
 * order and read back by CREATOR into a new instance in that same order. The class declares no
 * constructor, so CREATOR relies on the implicit public no-arg one. Coordinates and radius stay as
 * text, and nothing in this class compares the vehicle position with the other position.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_MoveBackVehicleModel implements Parcelable{
    //字段
    private String isSelVehi;

    /**
     * type is only stored and parcelled, as the second string after isSelVehi.
     */
    private String type;

    private String ptlShopId;

    private String id;

    private String vin;

    private String rfidCode;

    private String brandName;

    private String color;

    /**
     * Position values and radius are text; a distance or area check must parse them first, and
     * parsing null or blank text throws.
     */
    private String longitude;

    private String latitude;

    private String radius;

    /**
     * The vehicle's own position is kept apart from longitude and latitude, so the two pairs can
     * differ; each is parcelled as two separate strings.
     */
    private String vehiLongitude;

    private String vehiLatitude;

    private String vehiAddr;

    private String scanTime;

    /**
     * Only the path string travels in the parcel; the picture file it names does not.
     */
    private String filePath;

    /**
     * The selection flag is a String rather than a boolean, so it can be null or any text; it is
     * parcelled with writeString like the other fields.
     */
    public String getIsSelVehi() {
        return isSelVehi;
    }

    public void setIsSelVehi(String isSelVehi) {
        this.isSelVehi = isSelVehi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 仓库id
     * @return ptlShopId - 仓库id
     */
    public String getPtlShopId() {
        return ptlShopId;
    }

    /**
     * 仓库id
     * @param ptlShopId 仓库id
     */
    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    /**
     * id
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * id
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * vin
     * @return vin - vin
     */
    public String getVin() {
        return vin;
    }

    /**
     * vin
     * @param vin vin
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * rfid
     * @return rfidCode - rfid
     */
    public String getRfidCode() {
        return rfidCode;
    }

    /**
     * rfid
     * @param rfidCode rfid
     */
    public void setRfidCode(String rfidCode) {
        this.rfidCode = rfidCode;
    }

    /**
     * 品牌名称
     * @return brandName - 品牌名称
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * 品牌名称
     * @param brandName 品牌名称
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 颜色
     * @return color - 颜色
     */
    public String getColor() {
        return color;
    }

    /**
     * 颜色
     * @param color 颜色
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 地理位置经度
     * @return longitude - 地理位置经度
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * 地理位置经度
     * @param longitude 地理位置经度
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 地理位置纬度
     * @return latitude - 地理位置纬度
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * 地理位置纬度
     * @param latitude 地理位置纬度
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 地理位置半径
     * @return radius - 地理位置半径
     */
    public String getRadius() {
        return radius;
    }

    /**
     * 地理位置半径
     * @param radius 地理位置半径
     */
    public void setRadius(String radius) {
        this.radius = radius;
    }

    /**
     * 车辆地理位置经度
     * @return vehiLongitude - 车辆地理位置经度
     */
    public String getVehiLongitude() {
        return vehiLongitude;
    }

    /**
     * 车辆地理位置经度
     * @param vehiLongitude 车辆地理位置经度
     */
    public void setVehiLongitude(String vehiLongitude) {
        this.vehiLongitude = vehiLongitude;
    }

    /**
     * 车辆地理位置纬度
     * @return vehiLatitude - 车辆地理位置纬度
     */
    public String getVehiLatitude() {
        return vehiLatitude;
    }

    /**
     * 车辆地理位置纬度
     * @param vehiLatitude 车辆地理位置纬度
     */
    public void setVehiLatitude(String vehiLatitude) {
        this.vehiLatitude = vehiLatitude;
    }

    /**
     * 车辆地址
     * @return vehiAddr - 车辆地址
     */
    public String getVehiAddr() {
        return vehiAddr;
    }

    /**
     * 车辆地址
     * @param vehiAddr 车辆地址
     */
    public void setVehiAddr(String vehiAddr) {
        this.vehiAddr = vehiAddr;
    }

    /**
     * 扫码时间
     * @return scanTime - 扫码时间
     */
    public String getScanTime() {
        return scanTime;
    }

    /**
     * 扫码时间
     * @param scanTime 扫码时间
     */
    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    /**
     * 图片路径
     * @return filePath - 图片路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 图片路径
     * @param filePath 图片路径
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 16 strings in declaration order; createFromParcel reads the same order, so any
     * field change must be made in both lists at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isSelVehi);
        dest.writeString(type);
        dest.writeString(ptlShopId);
        dest.writeString(id);
        dest.writeString(vin);
        dest.writeString(rfidCode);
        dest.writeString(brandName);
        dest.writeString(color);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(radius);
        dest.writeString(vehiLongitude);
        dest.writeString(vehiLatitude);
        dest.writeString(vehiAddr);
        dest.writeString(scanTime);
        // filePath is last on both sides; a field appended here must also be appended after the
        // filePath read.
        dest.writeString(filePath);
    }

    /**
     * Android finds this field by name through reflection, which is why it is flagged unused yet
     * must stay public, static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<CJ_MoveBackVehicleModel> CREATOR = new Creator<CJ_MoveBackVehicleModel>() {
        @Override
        public CJ_MoveBackVehicleModel createFromParcel(Parcel in) {
            // No constructor is declared, so this uses the implicit public no-arg one; every field
            // starts null until read.
            CJ_MoveBackVehicleModel model = new CJ_MoveBackVehicleModel();
            // Reads go straight into private fields, which the anonymous class can reach because
            // it is nested in this class.
            model.isSelVehi = in.readString();
            model.type = in.readString();
            model.ptlShopId = in.readString();
            model.id = in.readString();
            model.vin = in.readString();
            model.rfidCode = in.readString();
            model.brandName = in.readString();
            model.color = in.readString();
            model.longitude = in.readString();
            model.latitude = in.readString();
            model.radius = in.readString();
            model.vehiLongitude = in.readString();
            model.vehiLatitude = in.readString();
            model.vehiAddr = in.readString();
            model.scanTime = in.readString();
            model.filePath = in.readString();
            return model;
        }

        @Override
        public CJ_MoveBackVehicleModel[] newArray(int size) {
            // Returns a null-filled array that the framework fills when unparcelling typed arrays.
            return new CJ_MoveBackVehicleModel[size];
        }
    };
}
