package cn.melleria.app.pkb.pages.areacenter.model;

/**
 * Attendance zone of a shop: the centre point, the radius in metres within which a sign-in counts
 * as inside the zone, and the working hours. Latitude and longitude stay text, as the distance
 * helpers (CJ_BaiduMapManager) take them; radius is a number because callers compare it with a
 * computed distance.
 */
public class CJ_AttendanceInforModel {

    private String ptlShopId; // shop (b_ptl_shop) id the zone belongs to
    private String latitude; // zone centre, text form of a decimal degree
    private String longitude; // zone centre, text form of a decimal degree
    private double radius; // metres around the centre
    private String workStart; // start of working hours, e.g. "09:00"
    private String workEnd; // end of working hours, e.g. "18:00"

    public CJ_AttendanceInforModel() {
    }

    public String getPtlShopId() {
        return ptlShopId;
    }

    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public String getWorkStart() {
        return workStart;
    }

    public void setWorkStart(String workStart) {
        this.workStart = workStart;
    }

    public String getWorkEnd() {
        return workEnd;
    }

    public void setWorkEnd(String workEnd) {
        this.workEnd = workEnd;
    }
}
