// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the real SDK is
// native and draws Baidu's map tiles. One overlay on a map, as BaiduMap.addOverlay returns it.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;
    private final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    /** The options it was added with. */
    public OverlayOptions getOptions() {
        return options;
    }

    /** Takes it off the map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
