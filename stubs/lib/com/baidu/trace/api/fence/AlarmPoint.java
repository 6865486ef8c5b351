// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the real SDK is
// native and reports to Baidu's trace servers. A point of a fence alarm: where the entity was,
// when it was located and when the alarm was made (both times in Unix seconds).
package com.baidu.trace.api.fence;

import com.baidu.mapapi.model.LatLng;

public class AlarmPoint {
    private LatLng location;
    private long locTime;
    private long createTime;

    public AlarmPoint() {
    }

    public AlarmPoint(LatLng location, long locTime, long createTime) {
        this.location = location;
        this.locTime = locTime;
        this.createTime = createTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    /** Time of the fix, in seconds. */
    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    /** Time the alarm point was made, in seconds. */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
