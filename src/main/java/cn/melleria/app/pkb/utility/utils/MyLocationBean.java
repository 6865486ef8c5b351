package cn.melleria.app.pkb.utility.utils;

/**
 * A position kept by MyLocationCacheUtil: latitude and longitude as the location service gave them
 * (text), the address, and when it was stored (milliseconds since the epoch).
 */
public class MyLocationBean {

    private String lat;
    private String lng;
    private String address;
    private long time;

    public MyLocationBean() {
    }

    public MyLocationBean(String lat, String lng, String address, long time) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.time = time;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
