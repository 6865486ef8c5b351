package com.tellerex.photofactory.factory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes a photo with the system camera, picks one from the gallery, or crops one, and hands the
 * result back as a {@link ResultData}.
 *
 * <pre>
 * new PhotoFactory(activity, dir, "123.png")
 *         .FromCamera().AddOutPutExtra()
 *         .StartForResult(listener);
 * </pre>
 * <p>
 * The picture always ends up in the file dir/name: the camera writes it there (through the
 * FileProvider with authority {@code <package>.photofactory.provider}), a gallery pick is copied
 * there. A crop goes to dir/crop_name. Runtime permissions (camera; storage on Android 9 and
 * older when dir is outside the app's own folders) are asked first; permissions denied for good
 * go to the action set with {@link #setPermissionAlwaysDeniedAction}.
 * <p>
 * Results come back through a headless fragment added to the calling activity, so callers need
 * not forward onActivityResult. All callbacks run on the main thread.
 */
public class PhotoFactory {

    /**
     * Suffix of the FileProvider authority; the full authority is the package name plus this.
     */
    public static final String PROVIDER_AUTHORITY_SUFFIX = ".photofactory.provider";

    enum Mode { NONE, CAMERA, GALLERY, CROP }

    private static PermissionAlwaysDenied.Action sAlwaysDeniedAction;

    private final Context mContext;
    private final String mFileDir;
    private final String mFileName;

    private Mode mMode = Mode.NONE;
    private boolean mOutputExtra;
    private Uri mCropSource;
    private int mAspectX;
    private int mAspectY;

    /**
     * @param context  the calling activity (or a context wrapping it)
     * @param fileDir  folder the picture is written to; created when missing
     * @param fileName file name of the picture inside fileDir
     */
    public PhotoFactory(Context context, String fileDir, String fileName) {
        mContext = context;
        mFileDir = fileDir;
        mFileName = fileName;
    }

    /**
     * Next request takes a photo with the system camera.
     */
    public PhotoFactory FromCamera() {
        resetMode(Mode.CAMERA);
        return this;
    }

    /**
     * Makes the camera write the full-size photo to dir/name. Without it the camera returns only
     * its small preview thumbnail, which is then saved to dir/name.
     */
    public PhotoFactory AddOutPutExtra() {
        mOutputExtra = true;
        return this;
    }

    /**
     * Next request picks an image from the gallery; the pick is copied to dir/name.
     */
    public PhotoFactory FromGallery() {
        resetMode(Mode.GALLERY);
        return this;
    }

    /**
     * Next request crops the given image (a file or content Uri) into dir/crop_name.
     */
    public PhotoFactory FromCrop(Uri source) {
        resetMode(Mode.CROP);
        mCropSource = source;
        return this;
    }

    /**
     * Horizontal part of the crop aspect ratio (with AddAspectY; 1 and 1 give a square).
     */
    public PhotoFactory AddAspectX(int aspectX) {
        mAspectX = aspectX;
        return this;
    }

    /**
     * Vertical part of the crop aspect ratio.
     */
    public PhotoFactory AddAspectY(int aspectY) {
        mAspectY = aspectY;
        return this;
    }

    /**
     * Starts the request chosen with FromCamera / FromGallery / FromCrop. The listener gets
     * exactly one of onSuccess, onCancel or onError.
     */
    public void StartForResult(OnResultListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        if (mMode == Mode.NONE) {
            listener.onError("未选择图片来源（FromCamera/FromGallery/FromCrop）");
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            listener.onError("PhotoFactory需要在Activity中使用");
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onError("页面已关闭");
            return;
        }
        if (mFileDir == null || mFileName == null || mFileName.isEmpty()) {
            listener.onError("未指定图片保存路径");
            return;
        }
        if (mMode == Mode.CROP && mCropSource == null) {
            listener.onError("没有要裁剪的图片");
            return;
        }
        File outFile = mMode == Mode.CROP
                ? new File(mFileDir, "crop_" + mFileName)
                : new File(mFileDir, mFileName);
        Request request = new Request(mMode, outFile, mOutputExtra, mCropSource, mAspectX, mAspectY,
                requiredPermissions(activity, mMode, new File(mFileDir)), listener);
        PhotoFactoryFragment fragment;
        try {
            fragment = PhotoFactoryFragment.obtain(activity);
        } catch (RuntimeException e) {
            listener.onError("无法启动：" + e.getMessage());
            return;
        }
        fragment.start(request);
    }

    /**
     * Sets what happens when a permission PhotoFactory asked for was denied for good (shared by
     * all instances; the last one set wins).
     */
    public static void setPermissionAlwaysDeniedAction(PermissionAlwaysDenied.Action action) {
        sAlwaysDeniedAction = action;
    }

    static PermissionAlwaysDenied.Action getPermissionAlwaysDeniedAction() {
        return sAlwaysDeniedAction;
    }

    /**
     * Rewrites permission names in place as short Chinese names for display, dropping
     * duplicates: [android.permission.CAMERA, android.permission.READ_EXTERNAL_STORAGE,
     * android.permission.WRITE_EXTERNAL_STORAGE] becomes [相机, 存储]. Names without a known label
     * use the system's permission label, else the part after the last dot.
     */
    public static void transformPermissionText(Context context, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        Set<String> labels = new LinkedHashSet<>();
        for (String permission : permissions) {
            labels.add(labelOf(context, permission));
        }
        try {
            permissions.clear();
            permissions.addAll(labels);
        } catch (UnsupportedOperationException e) {
            // a fixed-size list: overwrite what fits, keep its size
            int i = 0;
            for (String label : labels) {
                permissions.set(i++, label);
            }
        }
    }

    private static String labelOf(Context context, String permission) {
        if (permission == null) {
            return "";
        }
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                return "存储";
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
            case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                return "照片和视频";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
                return "位置信息";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话";
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return "通讯录";
            case "android.permission.BLUETOOTH_SCAN":
            case "android.permission.BLUETOOTH_CONNECT":
                return "附近的设备";
            case "android.permission.POST_NOTIFICATIONS":
                return "通知";
            default:
                break;
        }
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                CharSequence label = info.loadLabel(pm);
                if (label != null && label.length() > 0 && !permission.contentEquals(label)) {
                    return label.toString();
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
                // fall through to the short name
            }
        }
        int dot = permission.lastIndexOf('.');
        return dot >= 0 ? permission.substring(dot + 1) : permission;
    }

    private void resetMode(Mode mode) {
        mMode = mode;
        mOutputExtra = false;
        mCropSource = null;
        mAspectX = 0;
        mAspectY = 0;
    }

    /**
     * Permissions the request needs that the app declares but does not hold yet. A permission
     * the manifest does not declare cannot be granted, so it is not asked (and the camera app
     * then works without it).
     */
    static String[] requiredPermissions(Context context, Mode mode, File dir) {
        List<String> wanted = new ArrayList<>();
        if (mode == Mode.CAMERA) {
            wanted.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isAppSpecific(context, dir)) {
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> declared = declaredPermissions(context);
        List<String> missing = new ArrayList<>();
        for (String p : wanted) {
            if (declared.contains(p)
                    && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing.toArray(new String[0]);
    }

    private static List<String> declaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // treat as declaring nothing
        }
        return new ArrayList<>();
    }

    /**
     * True when dir lies in one of the app's own folders, which need no storage permission.
     */
    private static boolean isAppSpecific(Context context, File dir) {
        String path;
        try {
            path = dir.getCanonicalPath();
        } catch (IOException e) {
            path = dir.getAbsolutePath();
        }
        List<File> roots = new ArrayList<>();
        roots.add(context.getFilesDir() == null ? null : context.getFilesDir().getParentFile());
        File ext = context.getExternalFilesDir(null);
        roots.add(ext == null ? null : ext.getParentFile());
        File extCache = context.getExternalCacheDir();
        roots.add(extCache == null ? null : extCache.getParentFile());
        for (File root : roots) {
            if (root == null) {
                continue;
            }
            String rootPath;
            try {
                rootPath = root.getCanonicalPath();
            } catch (IOException e) {
                rootPath = root.getAbsolutePath();
            }
            if (path.equals(rootPath) || path.startsWith(rootPath + File.separator)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A content Uri for the file through this library's FileProvider.
     *
     * @throws IllegalArgumentException when the provider is not declared or does not cover the
     *                                  file's folder
     */
    static Uri uriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_AUTHORITY_SUFFIX, file);
    }

    static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * One pending request, as handed to the headless fragment.
     */
    static final class Request {
        final Mode mode;
        final File outFile;
        final boolean outputExtra;
        final Uri cropSource;
        final int aspectX;
        final int aspectY;
        final String[] permissions;
        final OnResultListener listener;
        /**
         * Whether outFile existed before the camera was started (an empty file made for the
         * camera is removed again on cancel).
         */
        boolean outFileExisted;

        Request(Mode mode, File outFile, boolean outputExtra, Uri cropSource, int aspectX, int aspectY,
                String[] permissions, OnResultListener listener) {
            this.mode = mode;
            this.outFile = outFile;
            this.outputExtra = outputExtra;
            this.cropSource = cropSource;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.permissions = permissions;
            this.listener = listener;
        }
    }

    /**
     * Outcome of a request.
     */
    public interface OnResultListener {
        /**
         * The picture is ready.
         */
        void onSuccess(ResultData resultData);

        /**
         * Something went wrong; the text says what, for showing to the user.
         */
        void onError(String error);

        /**
         * The user left the camera, gallery or crop screen without a picture.
         */
        void onCancel();
    }
}
