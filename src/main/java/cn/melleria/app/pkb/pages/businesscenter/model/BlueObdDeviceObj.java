package cn.melleria.app.pkb.pages.businesscenter.model;

/**
 * A Bluetooth OBD box found while scanning: its number (upper-cased UUID), name, the VIN it
 * reports, status ("1" or "0"), battery power and the raw signal/current text.
 */
public class BlueObdDeviceObj {

    private String deviceNo;
    private String deviceName;
    private String deviceInfor; // raw signal text the box reported
    private String deviceStatus; // "1" or "0"
    private String devicePower; // battery level
    private String vinNumber;

    public BlueObdDeviceObj() {
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceInfor() {
        return deviceInfor;
    }

    public void setDeviceInfor(String deviceInfor) {
        this.deviceInfor = deviceInfor;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDevicePower() {
        return devicePower;
    }

    public void setDevicePower(String devicePower) {
        this.devicePower = devicePower;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
