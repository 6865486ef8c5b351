// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the real SDK is
// native and draws Baidu's map tiles. A change to the map's status, made by MapStatusUpdateFactory
// and applied by BaiduMap.setMapStatus: it replaces the centre and/or the zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final boolean hasTarget;
    private final float zoom;
    private final boolean hasZoom;

    MapStatusUpdate(LatLng target, boolean hasTarget, float zoom, boolean hasZoom) {
        this.target = target;
        this.hasTarget = hasTarget;
        this.zoom = zoom;
        this.hasZoom = hasZoom;
    }

    /** The status that results from applying this update to {@code current}. */
    MapStatus applyTo(MapStatus current) {
        MapStatus.Builder builder = new MapStatus.Builder(current);
        if (hasTarget) builder.target(target);
        if (hasZoom) builder.zoom(zoom);
        return builder.build();
    }

    @Override
    public String toString() {
        return "MapStatusUpdate{" + (hasTarget ? "target=" + target + " " : "")
                + (hasZoom ? "zoom=" + zoom : "") + "}";
    }
}
