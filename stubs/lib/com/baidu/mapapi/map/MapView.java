// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the real SDK is
// native and draws Baidu's map tiles, fetched from Baidu's servers. This view draws no tiles: a
// plain background, with the info window's view (if one is shown) over its centre, where the map
// is centred on the point the screens give it. Its map keeps the state for screens and tests.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_LAT = "com.baidu.mapapi.map.MapView.latitude";
    private static final String KEY_LNG = "com.baidu.mapapi.map.MapView.longitude";
    private static final String KEY_ZOOM = "com.baidu.mapapi.map.MapView.zoom";
    private static final int BACKGROUND = Color.rgb(0xF2, 0xEF, 0xE9);

    private BaiduMap map;
    private View infoWindowView;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(BACKGROUND);
    }

    public BaiduMap getMap() {
        if (map == null) map = new BaiduMap(this);
        return map;
    }

    /** Restores the centre and zoom saved by onSaveInstanceState, if the bundle holds them. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_ZOOM)) return;
        MapStatus.Builder builder = new MapStatus.Builder(getMap().getMapStatus())
                .zoom(savedInstanceState.getFloat(KEY_ZOOM));
        if (savedInstanceState.containsKey(KEY_LAT)) {
            builder.target(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG)));
        }
        getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null || map == null) return;
        MapStatus status = map.getMapStatus();
        outState.putFloat(KEY_ZOOM, status.zoom);
        if (status.target != null) {
            outState.putDouble(KEY_LAT, status.target.latitude);
            outState.putDouble(KEY_LNG, status.target.longitude);
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Frees the map: overlays and info window go. */
    public void onDestroy() {
        resumed = false;
        destroyed = true;
        if (map != null) map.clear();
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void showZoomControls(boolean show) {
        this.zoomControlsShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    public void showScaleControl(boolean show) {
        this.scaleControlShown = show;
    }

    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    /** Puts the window's view over the centre, raised by its offset; null takes it away. */
    void placeInfoWindow(InfoWindow window) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
            infoWindowView = null;
        }
        if (window == null) return;
        View view = window.getView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        view.setTranslationY(-window.getYOffset());
        addView(view, params);
        infoWindowView = view;
    }
}
