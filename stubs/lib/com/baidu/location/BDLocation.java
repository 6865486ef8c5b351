// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves and which
// needs Baidu's servers: see LocationClient.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeServerError = 167;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final String time;

    public BDLocation(int locType, double latitude, double longitude, float radius, String addrStr, String time) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.time = time;
    }

    public int getLocType() { return locType; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public String getAddrStr() { return addrStr; }

    public String getTime() { return time; }

    /** The position comes from the device's own providers, never from a mock: probability 0. */
    public int getMockGpsProbability() { return 0; }

    public BDLocation getReallLocation() { return this; }
}
