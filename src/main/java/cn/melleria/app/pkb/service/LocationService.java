/*
 * Wraps one Baidu LocationClient and the option it runs with. The constructor installs the default
 * option. Callers register listeners and then call start, which starts the client or, when it is
 * already running, asks it for another fix. setLocationOption stops the client before swapping
 * options, while setLocationOption2 swaps them in place; both remember the option so that
 * getOption returns it.
 */
package cn.melleria.app.pkb.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务：应用内只有一个，由 BaseApplication 创建，各页面通过 CJ_BaiduMapManager 使用。
 */
public class LocationService {
    private final LocationClient client;
    /**
     * Guards construction, start and stop, so that two threads cannot both see isStarted false and
     * start twice; the option setters and the listener methods do not take it.
     */
    private final Object objLock = new Object();
    /**
     * Cached default option, built once and reset on each getDefaultLocationClientOption call.
     */
    private LocationClientOption mOption;
    /**
     * Last option a caller set; while it is null, getOption falls back to the default.
     */
    private LocationClientOption diyOption;

    public LocationService(Context locationContext) {
        synchronized (objLock) {
            client = new LocationClient(locationContext);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    /** Returns whether the listener was given; a null listener is refused. */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /** Applies the option while the client is stopped, stopping it first if needed. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        // A running client is stopped and not restarted here; fixes resume only after the caller
        // calls start again.
        if (client.isStarted()) {
            client.stop();
        }
        diyOption = option;
        client.setLocOption(option);
        return true;
    }

    /** Like setLocationOption, but a running client keeps running with the new option. */
    public boolean setLocationOption2(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        diyOption = option;
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getOption() {
        return diyOption == null ? getDefaultLocationClientOption() : diyOption;
    }

    /** 默认定位参数：高精度、bd09ll 坐标、需要地址、单次定位 */
    public LocationClientOption getDefaultLocationClientOption() {
        // The same object is returned every time and the setters below rerun on each call, so any
        // change a caller made to the returned default is overwritten the next time.
        if (mOption == null) {
            mOption = new LocationClientOption();
        }
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("bd09ll");
        mOption.setScanSpan(0);
        mOption.setIsNeedAddress(true);
        mOption.setOpenGps(true);
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            // The first call starts the client; a later call while it runs asks for a fresh fix
            // instead of starting it again.
            if (!client.isStarted()) {
                client.start();
            } else {
                client.requestLocation();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * Reads the state without the lock, so the answer can change as soon as it returns.
     */
    public boolean isStart() {
        return client.isStarted();
    }
}
