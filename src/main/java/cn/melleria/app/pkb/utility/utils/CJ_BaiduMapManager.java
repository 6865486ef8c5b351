/*
 * Gets the device location from the app's shared LocationService and reports it through two
 * listeners. Coordinates are formatted to six decimals. Three start methods differ only in scan
 * span and option setter, and all of them register the same mListener. stopBaiduMapLocation halts
 * updates. A static helper gives the great-circle distance between two points.
 */
package cn.melleria.app.pkb.utility.utils;

import android.content.Context;
import android.util.Log;

import cn.melleria.app.pkb.BaseApplication;
import cn.melleria.app.pkb.service.LocationService;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.text.DecimalFormat;

public class CJ_BaiduMapManager {

    private Context mContext;
    /**
     * The main listener receives every result, including failures. It is called without a null
     * check, so it must be set before any start method runs.
     */
    private CJ_BaiduMapManager.BaiduMapManagerListener managerListener;
    /**
     * Optional second listener. It is told only of successes whose fix type is offline, network or
     * GPS, and it gets an empty mock probability.
     */
    private CJ_BaiduMapManager.BaiduMapManagerListener managerListener2;
    private LocationService locService;

    BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null location or one typed as a server error goes straight to the main listener's
            // failure.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                String longitudeStr = "0.00";
                String latitudeStr = "0.00";
                // The pattern keeps six decimal places, so a longitude of 116.4 becomes
                // "116.400000".
                DecimalFormat format = new DecimalFormat("0.000000");
                longitudeStr = format.format(location.getLongitude());
                if (GeneralUtils.isNullOrZeroLenght(longitudeStr)) {
                    longitudeStr = "0.00";
                }
                latitudeStr = format.format(location.getLatitude());
                if (GeneralUtils.isNullOrZeroLenght(latitudeStr)) {
                    latitudeStr = "0.00";
                }

                String addressStr = location.getAddrStr();

                // Here an empty address is replaced with "" and still counts as success, unlike
                // the main listener's path below.
                if(location.getLocType() == BDLocation.TypeOffLineLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation){
                    Log.i("baidu_location_result", "offline location success");
                    if(managerListener2 != null) {
                        if(GeneralUtils.isNullOrZeroLenght(addressStr)) {
                            addressStr = "";
                        }
                        managerListener2.successBaiduMapAction(latitudeStr, longitudeStr, addressStr, "");
                    }
                }

                float acc = location.getRadius();
                int mockGpsProbability = location.getMockGpsProbability();
                location.getReallLocation();
                Log.d("地址", "地址: " + addressStr + acc);
                // Even with valid coordinates, a missing address makes this a failure. On success
                // the integer mock probability is sent as text, so 0 becomes "0".
                if (GeneralUtils.isNullOrZeroLenght(addressStr)) {
                    managerListener.failureBaiduMapAction("请检查网络，未获取到定位地址！");
                } else {
                    Log.d("定位时间", location.getTime());
                    managerListener.successBaiduMapAction(latitudeStr, longitudeStr, addressStr, mockGpsProbability+"");
                }
            } else {
                managerListener.failureBaiduMapAction("请检查网络，未获取到定位！！");
            }
        }

    };

    public CJ_BaiduMapManager(Context context) {
        this.mContext = context;
    }

    public void setManagerListener(CJ_BaiduMapManager.BaiduMapManagerListener managerListener) {
        this.managerListener = managerListener;
    }

    public void setManagerListener2(CJ_BaiduMapManager.BaiduMapManagerListener managerListener2) {
        this.managerListener2 = managerListener2;
    }

    public void getBaiduMapLocationInformation() {
        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        locService = ((BaseApplication) this.mContext.getApplicationContext()).locationService;
        LocationClientOption mOption = locService.getDefaultLocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        // This variant sets no scan span and applies the option through setLocationOption2.
        locService.setLocationOption2(mOption);
        locService.registerListener(this.mListener);
        locService.start();// 定位SDK
        // start之后会默认发起一次定位请求，开发者无须判断isstart并主动调用request
    }

    public void getBaiduMapLocationInformationPerHour() {
        locService = ((BaseApplication) this.mContext.getApplicationContext()).locationService;
        LocationClientOption mOption = locService.getDefaultLocationClientOption();
        // 60 × 1000 = 60000 ms between requests. Unlike the other two start methods, this one
        // applies the option through setLocationOption.
        mOption.setScanSpan(60 * 1000);  //每分钟请求一次
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        locService.setLocationOption(mOption);
        locService.registerListener(this.mListener);
        locService.start();// 定位SDK
        // start之后会默认发起一次定位请求，开发者无须判断isstart并主动调用request
        Log.d("定时任务","getBaiduMapLocationInformationPerHour");
    }

    public void getBaiduMapLocationInformationHalfSecond() {
        locService = ((BaseApplication) this.mContext.getApplicationContext()).locationService;
        LocationClientOption mOption = locService.getDefaultLocationClientOption();
        mOption.setScanSpan(1000);  // 设定发起定位请求的间隔时间为1000ms
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        locService.setLocationOption2(mOption);
        locService.registerListener(this.mListener);
        locService.start();// 定位SDK
        // start之后会默认发起一次定位请求，开发者无须判断isstart并主动调用request
        Log.d("半秒定时任务","getBaiduMapLocationInformationHalfSecond");
    }

    /**
     * Does nothing if no start method has run, since locService is set only there.
     */
    public void stopBaiduMapLocation() {
        if (locService != null) {
            if (locService.isStart()) {
                this.locService.stop();
            }

            // The listener is unregistered only when registerListener returns true.
            if (locService.registerListener(this.mListener)) {
                this.locService.unregisterListener(this.mListener);
            }
        }

    }

    /**
     * Haversine distance between two points given as decimal-degree strings. A string that does
     * not parse throws NumberFormatException. For example, points one degree of latitude apart on
     * the same meridian give a central angle of about 0.0174533 rad, which is about 111195 after
     * scaling.
     */
    public static double figureUpWithPoint1ToPoint2Distance(String point1lat, String point1long, String point2lat, String point2long) {
        double myLat = Double.valueOf(point1lat).doubleValue();
        double myLong = Double.valueOf(point1long).doubleValue();
        double centerLat = Double.valueOf(point2lat).doubleValue();
        double centerLong = Double.valueOf(point2long).doubleValue();
        // The factor is π/180, which turns degrees into radians.
        double radLat1 = myLat * 0.017453292519943295D;
        double radLat2 = centerLat * 0.017453292519943295D;
        double difference = radLat1 - radLat2;
        double mdifference = myLong * 0.017453292519943295D - centerLong * 0.017453292519943295D;
        double sinLat = Math.sin(difference / 2.0D);
        double sinLong = Math.sin(mdifference / 2.0D);
        double haversine = sinLat * sinLat + Math.cos(radLat1) * Math.cos(radLat2) * sinLong * sinLong;
        double distancePre = 2.0D * Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0D - haversine));
        // Scales the central angle by a radius of 6371004, so the result is in metres.
        double distance = distancePre * 6371004.0D;
        return distance;
    }

    public interface BaiduMapManagerListener {
        void successBaiduMapAction(String lantitudeStr, String longitudeStr, String addressDescribe, String mockGpsProbability);

        void failureBaiduMapAction(String failReason);
    }
}
