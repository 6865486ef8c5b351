// Stand-in for the Baidu location SDK (see LocationClient).
package com.baidu.location;

/**
 * Holds the options LocationClient reads; only the scan span has an effect in this stub, while the
 * other options are just stored and returned.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }

    public LocationMode getLocationMode() { return locationMode; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public String getCoorType() { return coorType; }

    /** Milliseconds between fixes; below 1000 means one fix per start(). */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public int getScanSpan() { return scanSpan; }

    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }

    public boolean isNeedAddress() { return isNeedAddress; }

    public void setOpenGps(boolean open) { this.openGps = open; }

    public boolean isOpenGps() { return openGps; }
}
