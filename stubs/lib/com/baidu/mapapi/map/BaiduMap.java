// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the real SDK is
// native and draws Baidu's map tiles, fetched from Baidu's servers. This map draws no tiles; it
// keeps what it is given (type, status, location data, overlays, info window) so that screens and
// tests can read it back, and shows the info window's view on its MapView.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    /** Zoom of a new map, and the stand-in's own zoom range until setMaxAndMinZoomLevel. */
    static final float DEFAULT_ZOOM = 12f;
    static final float LOWEST_ZOOM = 3f;
    static final float HIGHEST_ZOOM = 21f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MapStatus mapStatus = new MapStatus(null, DEFAULT_ZOOM);
    private float minZoomLevel = LOWEST_ZOOM;
    private float maxZoomLevel = HIGHEST_ZOOM;
    private InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public int getMapType() {
        return mapType;
    }

    /** One of the MAP_TYPE_* constants; other values are ignored. */
    public void setMapType(int type) {
        if (type == MAP_TYPE_NORMAL || type == MAP_TYPE_SATELLITE || type == MAP_TYPE_NONE) {
            this.mapType = type;
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    /** The last location data given, or null. */
    public MyLocationData getLocationData() {
        return locationData;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Applies the update; the zoom is kept within the current zoom range. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.applyTo(mapStatus);
        this.mapStatus = new MapStatus(next.target, clampZoom(next.zoom));
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Centre of the map, or null while none was set. */
    public LatLng getCenter() {
        return mapStatus.target;
    }

    public float getZoom() {
        return mapStatus.zoom;
    }

    /** Limits the zoom to [min, max] (note the order: max first). A max below min is ignored. */
    public void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) return;
        this.maxZoomLevel = max;
        this.minZoomLevel = min;
        this.mapStatus = new MapStatus(mapStatus.target, clampZoom(mapStatus.zoom));
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoomLevel, Math.min(maxZoomLevel, zoom));
    }

    /** Shows the window, replacing the one shown before. */
    public void showInfoWindow(InfoWindow window) {
        if (window == null) return;
        this.infoWindow = window;
        if (mapView != null) mapView.placeInfoWindow(window);
    }

    public void hideInfoWindow() {
        this.infoWindow = null;
        if (mapView != null) mapView.placeInfoWindow(null);
    }

    /** The window shown, or null. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The overlays on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }
}
