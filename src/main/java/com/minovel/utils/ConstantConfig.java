package com.minovel.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Folders of the VIN scanner. They lie in the app's own external files folder, the same place
 * FilePathUtils.getSaveImgPath / getSaveVideoFilePath name
 * (&lt;external files&gt;/Download/alpha/VinCode and .../alpha/VinVideo), so no storage permission
 * is needed. The paths have no trailing separator; callers add "/" before a file name.
 * Where no application is reachable yet (or external storage is missing) the app's internal
 * files folder is used, and as a last resort the shared storage root.
 */
public class ConstantConfig {

    private static final String TAG = "ConstantConfig";

    /**
     * Folder for VIN thumbnails, VIN area crops and watermarked photos.
     */
    public static String saveImgPath = resolve("alpha" + File.separator + "VinCode");

    /**
     * Folder for the recorded VIN walk-around videos.
     */
    public static String saveVideoPath = resolve("alpha" + File.separator + "VinVideo");

    private static String resolve(String relative) {
        Context app = application();
        if (app != null) {
            File base = null;
            try {
                base = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            } catch (RuntimeException e) {
                Log.w(TAG, "external files dir unavailable", e);
            }
            if (base == null) {
                base = new File(app.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            return new File(base, relative).getAbsolutePath();
        }
        return new File(Environment.getExternalStorageDirectory(), relative).getAbsolutePath();
    }

    private static Context application() {
        try {
            return Utils.getApp();
        } catch (Throwable t) {
            Log.w(TAG, "no application yet, using shared storage for VIN files");
            return null;
        }
    }
}
