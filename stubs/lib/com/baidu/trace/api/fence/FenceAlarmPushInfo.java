// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the real SDK is
// native and reports to Baidu's trace servers. A fence alarm: which fence, who, entered or left,
// and the points before and at the crossing.
package com.baidu.trace.api.fence;

public class FenceAlarmPushInfo {
    private long fenceId;
    private String fenceName;
    private String monitoredPerson;
    private MonitoredAction monitoredAction;
    private AlarmPoint currentPoint;
    private AlarmPoint prePoint;

    public FenceAlarmPushInfo() {
    }

    public FenceAlarmPushInfo(long fenceId, String fenceName, String monitoredPerson,
                              MonitoredAction monitoredAction, AlarmPoint currentPoint, AlarmPoint prePoint) {
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.monitoredPerson = monitoredPerson;
        this.monitoredAction = monitoredAction;
        this.currentPoint = currentPoint;
        this.prePoint = prePoint;
    }

    public long getFenceId() {
        return fenceId;
    }

    public void setFenceId(long fenceId) {
        this.fenceId = fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getMonitoredPerson() {
        return monitoredPerson;
    }

    public void setMonitoredPerson(String monitoredPerson) {
        this.monitoredPerson = monitoredPerson;
    }

    public MonitoredAction getMonitoredAction() {
        return monitoredAction;
    }

    public void setMonitoredAction(MonitoredAction monitoredAction) {
        this.monitoredAction = monitoredAction;
    }

    public AlarmPoint getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(AlarmPoint currentPoint) {
        this.currentPoint = currentPoint;
    }

    public AlarmPoint getPrePoint() {
        return prePoint;
    }

    public void setPrePoint(AlarmPoint prePoint) {
        this.prePoint = prePoint;
    }
}
