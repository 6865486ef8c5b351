package cn.melleria.app.pkb.pages.areacenter.model;

/**
 * One attendance sign-in record: when and where it was made, and the abnormal reason code if the
 * sign-in was abnormal (3029001, 3029002 or 3029003; empty for a normal one).
 */
public class CJ_AttendanceRecordModel {

    private String checkTime; // time of the sign-in
    private String addr; // address where the sign-in was made
    private String abnorReason; // abnormal reason dictionary code

    public CJ_AttendanceRecordModel() {
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAbnorReason() {
        return abnorReason;
    }

    public void setAbnorReason(String abnorReason) {
        this.abnorReason = abnorReason;
    }
}
