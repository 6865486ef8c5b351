package com.prisatro.basefoundation.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks, before a screen takes a position, that the device's location service is on and that the
 * app may use it.
 */
public class LocationPermission {

    /**
     * Request code of the location permission request. The screens answer it in their
     * onRequestPermissionsResult (a denial shows "请允许开启定位权限，否则无法使用").
     */
    public static final int LOCATION_PERMISSION_CODE = 1314;

    private LocationPermission() {
    }

    /**
     * True when the location service (GPS or network) is on and a location permission is granted.
     * Otherwise false, after it has either offered the system location settings (service off) or
     * requested the fine and coarse location permissions under code 1314 (permission missing; the
     * request needs the context to belong to an activity).
     *
     * @param locationManager the system LocationManager; when null it is taken from the context
     */
    public static boolean judgeIsOpenLocation(Context context, LocationManager locationManager) {
        if (context == null) {
            return false;
        }
        LocationManager lm = locationManager;
        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        boolean serviceOn = false;
        if (lm != null) {
            serviceOn = isProviderOn(lm, LocationManager.GPS_PROVIDER)
                    || isProviderOn(lm, LocationManager.NETWORK_PROVIDER);
        }
        if (!serviceOn) {
            showOpenLocationDialog(context);
            return false;
        }

        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (fine || coarse) {
            return true;
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_CODE);
        } else {
            Toast.makeText(context.getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    private static boolean isProviderOn(LocationManager lm, String provider) {
        try {
            return lm.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            // A provider the device does not have counts as off.
            return false;
        }
    }

    /**
     * Tells the user that location is off and offers the system location settings. Without an
     * activity (no window for a dialog) a toast says the same.
     */
    private static void showOpenLocationDialog(final Context context) {
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Toast.makeText(context.getApplicationContext(), "请先打开手机定位服务", Toast.LENGTH_LONG).show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("定位服务未开启，请打开手机定位服务后再试。")
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    try {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
