package com.prisatro.basefoundation.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * External storage helpers.
 */
public class SDCardUtils {

    /** Request code of the storage permission request; the answer reaches the activity's onRequestPermissionsResult. */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;

    private SDCardUtils() {
    }

    /**
     * Asks for the external storage permissions that are still missing, before the app downloads
     * its update package. Nothing happens when they are granted, when the context belongs to no
     * activity, or for permissions the running system no longer grants to this app (both on
     * Android 13 and later, the write permission from Android 11 on).
     */
    public static void verifyStoragePermissions(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        List<String> wanted = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        List<String> missing = new ArrayList<>();
        for (String p : wanted) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_EXTERNAL_STORAGE);
        }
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
