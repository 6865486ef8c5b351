/*
 * Runs PhotoFactory requests inside a headless fragment that is retained across configuration
 * changes. start stores the request in mPending and asks for any missing permissions, then launch
 * sends it to the camera, gallery or crop screen, and onActivityResult routes the answer to the
 * matching result handler. A request that finishes clears mPending and reaches its listener
 * through succeed, fail, onCancel or onError. Pictures made from bitmaps are written as JPEG by
 * saveBitmap, and copies from content Uris pass through a temporary file. Request.outFileExisted
 * tells removeEmptyOutput which empty files it may delete.
 */
package com.tellerex.photofactory.factory;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.tellerex.photofactory.utils.CompressUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that PhotoFactory adds to the calling activity: it asks the runtime
 * permissions, starts the camera / gallery / crop screen and receives its result, so the
 * activity itself needs no onActivityResult code. It is retained across configuration changes,
 * which keeps the pending request (and its listener) alive while the camera app is in front.
 * It uses the framework fragment so that it works in any Activity, not only FragmentActivity.
 */
@SuppressWarnings("deprecation")
public class PhotoFactoryFragment extends Fragment {

    /**
     * obtain looks the fragment up by this tag, so repeated calls on one activity reuse a single
     * instance.
     */
    static final String TAG = "com.tellerex.photofactory.PhotoFactoryFragment";
    private static final String LOG_TAG = "PhotoFactory";

    /**
     * These codes differ from each other, so onActivityResult can tell its own answers apart and
     * pass every other code to super.
     */
    private static final int REQUEST_PERMISSIONS = 0x5101;
    private static final int REQUEST_CAMERA = 0x5102;
    private static final int REQUEST_GALLERY = 0x5103;
    private static final int REQUEST_CROP = 0x5104;

    private static final String ACTION_CROP = "com.android.camera.action.CROP";

    /**
     * The request waiting for a permission or activity result, or null when idle. It lives only in
     * memory, so it survives rotation through the retained instance but is null after the process
     * has been restarted.
     */
    private PhotoFactory.Request mPending;

    /**
     * The activity's PhotoFactory fragment, added now if it is not there yet.
     */
    static PhotoFactoryFragment obtain(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        Fragment existing = fm.findFragmentByTag(TAG);
        if (existing instanceof PhotoFactoryFragment) {
            return (PhotoFactoryFragment) existing;
        }
        PhotoFactoryFragment fragment = new PhotoFactoryFragment();
        // Commits synchronously, so the returned fragment is already attached when start calls
        // requestPermissions or startActivityForResult. The state-loss variant avoids the
        // exception commitNow throws once the activity has saved its state.
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance when the activity is recreated, so mPending and its listener are
        // still here when the camera app returns.
        setRetainInstance(true);
    }

    /**
     * Runs a request: permissions first, then the picture screen. A request still pending is
     * replaced (its listener is not called any more).
     */
    void start(PhotoFactory.Request request) {
        mPending = request;
        if (request.permissions.length > 0) {
            requestPermissions(request.permissions, REQUEST_PERMISSIONS);
        } else {
            launch(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        PhotoFactory.Request request = mPending;
        if (request == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length == 0) {
            // the request was interrupted; nothing was granted
            for (String p : request.permissions) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            launch(request);
            return;
        }
        // Cleared before the listener runs, so a new StartForResult made from inside onError is
        // not wiped out.
        mPending = null;
        Activity activity = getActivity();
        List<String> alwaysDenied = new ArrayList<>();
        for (String p : denied) {
            // After a refusal, no rationale means "don't ask again" (or a policy): the system
            // dialog will not come back.
            if (permissions.length > 0 && !shouldShowRequestPermissionRationale(p)) {
                alwaysDenied.add(p);
            }
        }
        PermissionAlwaysDenied.Action action = PhotoFactory.getPermissionAlwaysDeniedAction();
        if (!alwaysDenied.isEmpty() && action != null && activity != null) {
            action.onAction(activity, alwaysDenied, PermissionAlwaysDenied.settingsExecutor(activity));
        }
        // A copy is labelled because transformPermissionText rewrites its list in place. For
        // example, [CAMERA, WRITE_EXTERNAL_STORAGE] becomes [相机, 存储], which joinNames turns into
        // the message 缺少相机、存储权限.
        List<String> names = new ArrayList<>(denied);
        PhotoFactory.transformPermissionText(activity, names);
        request.listener.onError("缺少" + joinNames(names) + "权限");
    }

    /**
     * Joins the names with the Chinese enumeration comma 、, for example ["相机", "存储"] becomes
     * "相机、存储". An empty list gives "".
     */
    private static String joinNames(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (sb.length() > 0) {
                sb.append('、');
            }
            sb.append(n);
        }
        return sb.toString();
    }

    private void launch(PhotoFactory.Request request) {
        switch (request.mode) {
            case CAMERA:
                launchCamera(request);
                break;
            case GALLERY:
                launchGallery(request);
                break;
            case CROP:
                launchCrop(request);
                break;
            default:
                fail(request, "未选择图片来源");
                break;
        }
    }

    private void launchCamera(PhotoFactory.Request request) {
        Context context = getActivity();
        File out = request.outFile;
        if (!ensureParent(out)) {
            fail(request, "无法创建图片目录：" + out.getParent());
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is created ahead of time so FileProvider can map it to a Uri.
        // outFileExisted records whether it was already there, so that removeEmptyOutput deletes
        // only a file made here.
        if (request.outputExtra) {
            request.outFileExisted = out.exists();
            Uri uri;
            try {
                if (!request.outFileExisted && !out.createNewFile()) {
                    fail(request, "无法创建图片文件：" + out.getPath());
                    return;
                }
                uri = PhotoFactory.uriForFile(context, out);
            } catch (IOException e) {
                fail(request, "无法创建图片文件：" + e.getMessage());
                return;
            } catch (IllegalArgumentException e) {
                // The camera will not run, so the empty file just created is removed.
                removeEmptyOutput(request);
                fail(request, "拍照文件路径未在FileProvider中配置：" + out.getPath());
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Carrying the Uri in ClipData lets the read and write grant flags reach the camera
            // app for the EXTRA_OUTPUT Uri.
            intent.setClipData(ClipData.newRawUri("output", uri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // Without an output extra the camera puts only a thumbnail bitmap in the "data" extra,
            // which onCameraResult saves.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | SecurityException e) {
            removeEmptyOutput(request);
            fail(request, "没有可用的相机");
        }
    }

    private void launchGallery(PhotoFactory.Request request) {
        // Tries ACTION_PICK first and falls back to ACTION_GET_CONTENT. CATEGORY_OPENABLE asks for
        // Uris that openInputStream can read in copy.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, REQUEST_GALLERY);
            return;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(LOG_TAG, "no ACTION_PICK gallery, trying ACTION_GET_CONTENT");
        }
        Intent get = new Intent(Intent.ACTION_GET_CONTENT);
        get.setType("image/*");
        get.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(get, REQUEST_GALLERY);
        } catch (ActivityNotFoundException | SecurityException e) {
            fail(request, "没有可用的相册");
        }
    }

    private void launchCrop(PhotoFactory.Request request) {
        Context context = getActivity();
        File out = request.outFile;
        if (!ensureParent(out)) {
            fail(request, "无法创建图片目录：" + out.getParent());
            return;
        }
        Uri source = request.cropSource;
        Uri output;
        try {
            // A file Uri is turned into a provider Uri so the crop app can be granted access to
            // it. If the provider does not cover the path, the IllegalArgumentException sends the
            // request to cropInProcess.
            if ("file".equals(source.getScheme()) && source.getPath() != null) {
                source = PhotoFactory.uriForFile(context, new File(source.getPath()));
            }
            // The output is recreated empty so onCropResult's length check can tell written output
            // from none. Crop requests leave outFileExisted false, so removeEmptyOutput deletes
            // this file after a cancel or a failure.
            if (out.exists()) {
                out.delete();
            }
            out.createNewFile();
            output = PhotoFactory.uriForFile(context, out);
        } catch (IOException | IllegalArgumentException e) {
            // No provider for these files: crop here instead of in another app.
            cropInProcess(request);
            return;
        }
        Intent intent = new Intent(ACTION_CROP);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // The ratio extras are sent only when both parts are positive; otherwise the crop screen's
        // own default ratio applies.
        if (request.aspectX > 0 && request.aspectY > 0) {
            intent.putExtra("aspectX", request.aspectX);
            intent.putExtra("aspectY", request.aspectY);
        }
        intent.putExtra("scale", true);
        // Asks the crop screen to write to EXTRA_OUTPUT instead of returning a bitmap, though
        // onCropResult still accepts a bitmap in "data".
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Both the source and the output Uri go into the ClipData, so the flags grant read access
        // to one and write access to the other.
        ClipData clip = ClipData.newRawUri("source", source);
        clip.addItem(new ClipData.Item(output));
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException | SecurityException e) {
            // Many devices have no crop screen: do a centred crop to the aspect ratio here.
            cropInProcess(request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        PhotoFactory.Request request = mPending;
        if (request == null) {
            return;
        }
        mPending = null;
        // A cancel removes the empty output file, and any result code other than OK or CANCELED is
        // reported as an error carrying that code.
        if (resultCode == Activity.RESULT_CANCELED) {
            removeEmptyOutput(request);
            request.listener.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            removeEmptyOutput(request);
            request.listener.onError("获取图片失败（" + resultCode + "）");
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                onCameraResult(request, data);
                break;
            case REQUEST_GALLERY:
                onGalleryResult(request, data);
                break;
            default:
                onCropResult(request, data);
                break;
        }
    }

    private void onCameraResult(PhotoFactory.Request request, Intent data) {
        File out = request.outFile;
        // The full-size file is accepted only when it was requested and is non-empty. A camera
        // that answers OK but writes nothing falls through to the thumbnail.
        if (request.outputExtra && out.isFile() && out.length() > 0) {
            succeed(request, out);
            return;
        }
        // No full-size file: the camera gave back only its thumbnail (the normal case without
        // AddOutPutExtra). Keep it as the picture.
        Bitmap thumbnail = thumbnailOf(data);
        // saveBitmap overwrites out, including an empty file made before launch, with a JPEG.
        if (thumbnail != null && saveBitmap(thumbnail, out)) {
            succeed(request, out);
            return;
        }
        removeEmptyOutput(request);
        request.listener.onError("拍照失败，没有得到照片");
    }

    private void onGalleryResult(PhotoFactory.Request request, Intent data) {
        Uri picked = data == null ? null : data.getData();
        if (picked == null) {
            request.listener.onError("没有选中图片");
            return;
        }
        File out = request.outFile;
        if (!ensureParent(out)) {
            request.listener.onError("无法创建图片目录：" + out.getParent());
            return;
        }
        try {
            copy(getActivity(), picked, out);
        } catch (IOException | SecurityException e) {
            Log.e(LOG_TAG, "copy of " + picked + " failed", e);
            request.listener.onError("读取所选图片失败");
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decodes only the dimensions, with no pixel memory, to check that the copied file is an
        // image. A file that does not decode is deleted.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            out.delete();
            request.listener.onError("所选文件不是图片");
            return;
        }
        succeed(request, out);
    }

    private void onCropResult(PhotoFactory.Request request, Intent data) {
        File out = request.outFile;
        // The crop answer is taken from three places in turn: the file written through
        // EXTRA_OUTPUT, a bitmap in "data", and then a content Uri.
        if (out.isFile() && out.length() > 0) {
            succeed(request, out);
            return;
        }
        Bitmap returned = thumbnailOf(data);
        if (returned != null && saveBitmap(returned, out)) {
            succeed(request, out);
            return;
        }
        // Some crop screens ignore EXTRA_OUTPUT and answer with a content Uri.
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            try {
                copy(getActivity(), uri, out);
                succeed(request, out);
                return;
            } catch (IOException | SecurityException e) {
                Log.e(LOG_TAG, "crop result copy failed", e);
            }
        }
        removeEmptyOutput(request);
        request.listener.onError("裁剪失败");
    }

    /**
     * Centred crop of the source to the requested aspect ratio, written to the output file.
     */
    private void cropInProcess(PhotoFactory.Request request) {
        // Cleared here because this crop finishes synchronously and no activity result will
        // follow.
        mPending = null;
        final Activity activity = getActivity();
        final Uri source = request.cropSource;
        Bitmap src;
        try {
            // File Uris are decoded from their path, and other Uris through an opener that throws
            // instead of passing on a null stream.
            if ("file".equals(source.getScheme()) && source.getPath() != null) {
                src = CompressUtils.ScaleCompressFormFile(source.getPath(), 0, 0);
            } else {
                src = CompressUtils.ScaleCompressFormStream(new CompressUtils.StreamOpener() {
                    @Override
                    public InputStream open() throws IOException {
                        InputStream in = activity.getContentResolver().openInputStream(source);
                        if (in == null) {
                            throw new IOException("cannot open " + source);
                        }
                        return in;
                    }
                }, 0, 0);
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            Log.e(LOG_TAG, "crop source unreadable", e);
            removeEmptyOutput(request);
            request.listener.onError("裁剪失败，无法读取图片");
            return;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if (request.aspectX > 0 && request.aspectY > 0) {
            // largest rectangle of ratio aspectX:aspectY inside the picture
            if ((long) w * request.aspectY > (long) h * request.aspectX) {
                cw = (int) ((long) h * request.aspectX / request.aspectY);
            } else {
                ch = (int) ((long) w * request.aspectY / request.aspectX);
            }
        }
        // Math.max keeps both sizes at least 1 for extreme ratios. createBitmap can return src
        // itself when the region is the whole picture, which is why the recycle below is guarded.
        Bitmap cropped = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        boolean saved = ensureParent(request.outFile) && saveBitmap(cropped, request.outFile);
        if (cropped != src) {
            cropped.recycle();
        }
        src.recycle();
        if (saved) {
            succeed(request, request.outFile);
        } else {
            removeEmptyOutput(request);
            request.listener.onError("裁剪失败，无法保存图片");
        }
    }

    /**
     * Hands back a provider Uri when the provider covers the file, and otherwise a plain file Uri.
     */
    private void succeed(PhotoFactory.Request request, File file) {
        Context context = getActivity();
        Uri uri;
        try {
            uri = PhotoFactory.uriForFile(context, file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        request.listener.onSuccess(new ResultData(context, file.getAbsolutePath(), uri));
    }

    private void fail(PhotoFactory.Request request, String message) {
        // Clears mPending only while it is still this request, so a failure of an old request does
        // not drop a newer one.
        if (mPending == request) {
            mPending = null;
        }
        request.listener.onError(message);
    }

    /**
     * Removes the empty file made for the camera or crop screen when nothing was written to it.
     */
    private static void removeEmptyOutput(PhotoFactory.Request request) {
        File out = request.outFile;
        // Only a zero-length file that did not exist before the request is deleted, so a picture
        // already at that path is kept.
        if (!request.outFileExisted && out.isFile() && out.length() == 0) {
            out.delete();
        }
    }

    private static Bitmap thumbnailOf(Intent data) {
        if (data == null || data.getExtras() == null) {
            return null;
        }
        // "data" holds the camera thumbnail or a crop screen's returned bitmap; any other type
        // there yields null.
        Object value = data.getExtras().get("data");
        return value instanceof Bitmap ? (Bitmap) value : null;
    }

    private static boolean ensureParent(File file) {
        File parent = file.getParentFile();
        // A null parent means a bare file name with no folder to create; mkdirs returns false when
        // the folder cannot be made.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    private static boolean saveBitmap(Bitmap bitmap, File file) {
        if (!ensureParent(file)) {
            return false;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // Always writes JPEG at quality 100, whatever the file's extension, and returns
            // whether compress succeeded.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            return ok;
        } catch (IOException e) {
            Log.e(LOG_TAG, "cannot write " + file, e);
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    // already reported by the write
                }
            }
        }
    }

    private static void copy(Context context, Uri from, File to) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot open " + from);
        }
        // Copies into a sibling file such as 123.png.part, so a failed read leaves the existing
        // target untouched and only the temporary file is removed.
        File tmp = new File(to.getPath() + ".part");
        try (InputStream src = in; OutputStream dst = new FileOutputStream(tmp)) {
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = src.read(buf)) != -1) {
                dst.write(buf, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        // The old target is deleted before the rename. If it cannot be removed, the temporary copy
        // is discarded and an IOException is thrown.
        if (to.exists() && !to.delete()) {
            tmp.delete();
            throw new IOException("cannot replace " + to);
        }
        if (!tmp.renameTo(to)) {
            tmp.delete();
            throw new IOException("cannot move picture to " + to);
        }
    }
}
