// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the real SDK is
// native and draws Baidu's map tiles. An icon for a marker, named by its drawable resource.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource the icon comes from. */
    public int getResourceId() {
        return resourceId;
    }
}
