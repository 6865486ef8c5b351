package com.minovel.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers of the VIN scanner: saving bitmaps as JPEG files into a folder under a name
 * prefix, and copying the recognition engine's licence and data files out of the assets.
 */
public class StreamUtil {

    private static final String TAG = "StreamUtil";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Saves the bitmap as JPEG (quality 100) into dir, named prefix_yyyyMMdd_HHmmss.jpg (a
     * counter is added when that name is taken in the same second). The folder is created when
     * missing.
     *
     * @return the file's absolute path, or null when the bitmap is null or cannot be written
     */
    public String saveBitmapFile(Bitmap bitmap, String dir, String prefix) {
        try {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File folder = folder(dir);
            File file = new File(folder, safe(prefix) + "_" + stamp + ".jpg");
            for (int i = 1; file.exists(); i++) {
                file = new File(folder, safe(prefix) + "_" + stamp + "_" + i + ".jpg");
            }
            return write(bitmap, file);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "saveBitmapFile failed", e);
            return null;
        }
    }

    /**
     * Saves the bitmap as JPEG (quality 100) into dir, named prefix_yyyyMMdd_NNNN.jpg with a
     * random four-digit number not yet used in the folder, e.g. VIN_Y_20241022_8315.jpg. The
     * folder is created when missing.
     *
     * @return the file's absolute path, or null when the bitmap is null or cannot be written
     */
    public String saveBitmapFile3(Bitmap bitmap, String dir, String prefix) {
        try {
            return write(bitmap, newRandomName(dir, prefix));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "saveBitmapFile3 failed", e);
            return null;
        }
    }

    /**
     * Same as {@link #saveBitmapFile3} for the test screen, which shows the answer as text: the
     * saved path, or the reason the save failed.
     */
    public String saveBitmapFile3Test(Bitmap bitmap, String dir, String prefix) {
        try {
            return write(bitmap, newRandomName(dir, prefix));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "saveBitmapFile3Test failed", e);
            return "保存失败: " + e.getMessage();
        }
    }

    /**
     * Copies the asset fileName (a licence or model file of the VIN engine) into the app's files
     * folder, where the engine reads it. An existing copy of the same size is kept.
     *
     * @return true when the file is in place afterwards; false when the asset is missing or the
     * copy failed
     */
    public static boolean initLicenseFile(Context context, String fileName) {
        File target = new File(context.getFilesDir(), fileName);
        AssetManager assets = context.getAssets();
        InputStream in;
        try {
            in = assets.open(fileName);
        } catch (IOException e) {
            Log.w(TAG, "asset " + fileName + " not shipped");
            return target.isFile();
        }
        try {
            int size = in.available();
            if (target.isFile() && size > 0 && target.length() == size) {
                return true;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copy of " + fileName + " failed", e);
            target.delete();
            return false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // the copy result is already known
            }
        }
    }

    private File newRandomName(String dir, String prefix) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File folder = folder(dir);
        for (int attempt = 0; attempt < 50; attempt++) {
            File file = new File(folder, safe(prefix) + "_" + day + "_" + (1000 + RANDOM.nextInt(9000)) + ".jpg");
            if (!file.exists()) {
                return file;
            }
        }
        // all tried numbers taken: fall back to the clock, which is unique enough
        return new File(folder, safe(prefix) + "_" + day + "_" + System.currentTimeMillis() + ".jpg");
    }

    private static File folder(String dir) throws IOException {
        if (dir == null || dir.isEmpty()) {
            throw new FileNotFoundException("no folder given");
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        return folder;
    }

    private static String safe(String prefix) {
        return prefix == null ? "IMG" : prefix.replace(File.separatorChar, '_');
    }

    private static String write(Bitmap bitmap, File file) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("no bitmap to save");
        }
        boolean ok;
        try (OutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
        if (!ok) {
            file.delete();
            throw new IOException("JPEG encoding failed for " + file);
        }
        return file.getAbsolutePath();
    }
}
