package com.prisatro.qrcodelib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reads a QR code (or another barcode) with the camera: {@link #toQrCodeRead()} asks for the camera
 * permission if needed, lets the system camera app take a photo into a temporary file, decodes the
 * photo with ZXing and hands the text and the code's format name (e.g. "QR_CODE") to
 * {@link QrCodeReaderOnListener#qrCodeReaderScanSuccessClick(String, String)} on the main thread.
 * A refused permission, a cancelled photo or a photo without a readable code is told to the user
 * in a toast; the listener hears only of successful reads.
 *
 * The results come back through the activity's ActivityResultRegistry, so the activity has nothing
 * to forward (it must be a ComponentActivity, e.g. AppCompatActivity, whose onActivityResult and
 * onRequestPermissionsResult call super).
 *
 * The photo goes to cache/qrcode/ and is shared with the camera app through the FileProvider with
 * authority "&lt;package&gt;.fileprovider" (it must cover that folder). Without that provider the
 * photo goes to a MediaStore image entry instead. Either way it is deleted once read.
 */
public class QrCodeReader {

    private static final String TAG = "QrCodeReader";
    private static final String KEY_PERMISSION = "com.prisatro.qrcodelib.QrCodeReader.permission";
    private static final String KEY_PHOTO = "com.prisatro.qrcodelib.QrCodeReader.photo";
    /** Longest edge, in pixels, of the picture handed to the decoder on the first try. */
    private static final int DECODE_EDGE = 2048;

    /** Receives the text of a successfully read code. */
    public interface QrCodeReaderOnListener {
        /**
         * @param result        the decoded text
         * @param barcodeFormat the ZXing format name of the code, e.g. "QR_CODE" or "CODE_128"
         */
        void qrCodeReaderScanSuccessClick(String result, String barcodeFormat);
    }

    private static final Map<Activity, QrCodeReader> INSTANCES = new WeakHashMap<>();

    /*
     * Where the photo being taken goes. Static so that a result that arrives after the activity
     * was recreated (rotation while the camera app was open) still finds it.
     */
    private static File pendingFile;
    private static Uri pendingMediaUri;

    private final Activity mActivity;
    private QrCodeReaderOnListener mQrCodeReaderOnListener;
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<Uri> photoLauncher;

    /**
     * The reader of this activity, made on the first call. Call it from onCreate so that a photo
     * result that arrives after the activity was recreated is still delivered.
     */
    public static synchronized QrCodeReader getInstance(Activity activity) {
        QrCodeReader reader = INSTANCES.get(activity);
        if (reader == null) {
            reader = new QrCodeReader(activity);
            // Kept only where ON_DESTROY removes it again; the reader holds its activity.
            if (activity instanceof ComponentActivity) {
                INSTANCES.put(activity, reader);
            }
        }
        return reader;
    }

    private QrCodeReader(Activity activity) {
        mActivity = activity;
        if (activity instanceof ComponentActivity) {
            ComponentActivity owner = (ComponentActivity) activity;
            ActivityResultRegistry registry = owner.getActivityResultRegistry();
            permissionLauncher = registry.register(KEY_PERMISSION,
                    new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
            photoLauncher = registry.register(KEY_PHOTO,
                    new ActivityResultContracts.TakePicture(), this::onPhotoResult);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    permissionLauncher.unregister();
                    photoLauncher.unregister();
                    synchronized (QrCodeReader.class) {
                        INSTANCES.remove(activity);
                    }
                }
            });
        }
    }

    public void setmQrCodeReaderOnListener(QrCodeReaderOnListener listener) {
        mQrCodeReaderOnListener = listener;
    }

    /** Starts a scan: permission, photo, decoding, then the listener or a toast. */
    public void toQrCodeRead() {
        if (mActivity == null || mActivity.isFinishing()) {
            Log.e(TAG, "no activity to scan from");
            return;
        }
        if (photoLauncher == null) {
            toast("当前页面不支持扫码");
            return;
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA);
            return;
        }
        takePhoto();
    }

    private void onPermissionResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            takePhoto();
        } else {
            toast("请允许使用相机权限，否则无法扫描二维码");
        }
    }

    private void takePhoto() {
        cleanUpPending();
        Uri target = null;
        try {
            File dir = new File(mActivity.getCacheDir(), "qrcode");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
            target = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            pendingFile = file;
        } catch (RuntimeException | IOException e) {
            // No FileProvider for this folder: let the camera write into a MediaStore entry.
            Log.w(TAG, "FileProvider unavailable, using MediaStore: " + e.getMessage());
            target = createMediaStoreTarget(mActivity);
            pendingMediaUri = target;
        }
        if (target == null) {
            toast("无法创建照片文件，请检查存储权限");
            return;
        }
        try {
            photoLauncher.launch(target);
        } catch (ActivityNotFoundException e) {
            cleanUpPending();
            toast("未找到可用的相机应用");
        }
    }

    private void onPhotoResult(Boolean saved) {
        final File file = pendingFile;
        final Uri mediaUri = pendingMediaUri;
        pendingFile = null;
        pendingMediaUri = null;
        if (!Boolean.TRUE.equals(saved)) {
            delete(mActivity, file, mediaUri);
            toast("已取消扫描");
            return;
        }
        final Context appContext = mActivity.getApplicationContext();
        new Thread(() -> {
            Result result = null;
            try {
                Bitmap bitmap = loadPhoto(appContext, file, mediaUri, DECODE_EDGE);
                result = decode(bitmap);
                if (result == null && bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1024) {
                    // Large photos of small codes decode better a little reduced.
                    result = decode(scale(bitmap, 1024));
                }
            } catch (RuntimeException | OutOfMemoryError e) {
                Log.e(TAG, "decoding failed", e);
            } finally {
                delete(appContext, file, mediaUri);
            }
            final Result found = result;
            mActivity.runOnUiThread(() -> deliver(found));
        }, "QrCodeReader-decode").start();
    }

    private void deliver(Result result) {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (result == null || result.getText() == null) {
            toast("未识别到二维码，请对准二维码重新扫描");
            return;
        }
        if (mQrCodeReaderOnListener != null) {
            mQrCodeReaderOnListener.qrCodeReaderScanSuccessClick(result.getText(), result.getBarcodeFormat().name());
        }
    }

    // ------------------------------------------------------------------ decoding

    /** Tries both binarizers, then the inverted picture (light code on dark ground). */
    static Result decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);

        LuminanceSource[] sources = {source, source.invert()};
        for (LuminanceSource s : sources) {
            Result r = tryDecode(reader, new BinaryBitmap(new HybridBinarizer(s)));
            if (r == null) {
                r = tryDecode(reader, new BinaryBitmap(new GlobalHistogramBinarizer(s)));
            }
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static Result tryDecode(MultiFormatReader reader, BinaryBitmap image) {
        try {
            return reader.decodeWithState(image);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Reads the photo with a power-of-two reduction so that its longest edge is near maxEdge. */
    private static Bitmap loadPhoto(Context context, File file, Uri mediaUri, int maxEdge) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeStream(context, file, mediaUri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / (sample * 2) >= maxEdge) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return decodeStream(context, file, mediaUri, opts);
    }

    private static Bitmap decodeStream(Context context, File file, Uri mediaUri, BitmapFactory.Options opts) {
        if (file != null) {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        }
        if (mediaUri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(mediaUri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, opts);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot read " + mediaUri, e);
            return null;
        }
    }

    private static Bitmap scale(Bitmap bitmap, int maxEdge) {
        float ratio = maxEdge / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    // ------------------------------------------------------------------ photo target

    private static Uri createMediaStoreTarget(Context context) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_scan_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/qrcode");
            }
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot create a MediaStore entry", e);
            return null;
        }
    }

    private void cleanUpPending() {
        delete(mActivity, pendingFile, pendingMediaUri);
        pendingFile = null;
        pendingMediaUri = null;
    }

    private static void delete(Context context, File file, Uri mediaUri) {
        if (file != null && file.exists() && !file.delete()) {
            Log.w(TAG, "cannot delete " + file);
        }
        if (mediaUri != null) {
            try {
                ContentResolver resolver = context.getContentResolver();
                resolver.delete(mediaUri, null, null);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot delete " + mediaUri, e);
            }
        }
    }

    private void toast(String msg) {
        Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
