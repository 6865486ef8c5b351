// Stand-in for the Baidu location SDK's LocationClient, which needs Baidu's servers and native
// code. It reports the position that Android's LocationManager has (GPS first, then network),
// with the address that Geocoder gives or, without one, the coordinates as text. No position
// gives a TypeCriteriaException result. With a scan span of 1000 ms or more it repeats until
// stop(). Results arrive on the main thread.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * start posts a tick to the main-thread Handler; each tick, while started, sends one fix to a copy
 * of the listener list, so a listener may unregister in its callback, then reposts itself.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (option.getScanSpan() >= 1000) handler.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix while started. */
    public int requestLocation() {
        if (!started) return 1;
        handler.post(() -> {
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
        return 0;
    }

    @SuppressLint("MissingPermission")
    private BDLocation locate() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        int type = BDLocation.TypeCriteriaException;
        try {
            best = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            type = BDLocation.TypeGpsLocation;
            if (best == null) {
                best = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            best = null;
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 4.9E-324, 4.9E-324, 0, null, time);
        }
        // Coordinates stay as the provider gives them and an address is always sought: coorType
        // and isNeedAddress go unread, whereas the real SDK converts to the chosen coordinate type
        // and adds an address only when asked.
        return new BDLocation(type, best.getLatitude(), best.getLongitude(), best.getAccuracy(),
                address(best.getLatitude(), best.getLongitude()), time);
    }

    private String address(double lat, double lng) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
                if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                    return list.get(0).getAddressLine(0);
                }
            }
        } catch (Exception ignored) {
            // no geocoder: the coordinates stand for the address
        }
        return String.format(Locale.CHINA, "北纬%.6f 东经%.6f", lat, lng);
    }
}
