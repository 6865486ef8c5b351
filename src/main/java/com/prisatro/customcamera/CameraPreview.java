package com.prisatro.customcamera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Live camera preview (android.hardware.Camera) for the face screens. It uses the front camera
 * when the device has one, otherwise the first camera. The camera is opened when the preview's
 * surface appears (or earlier by {@link #getCameraSize()}) and released when the surface goes away
 * or by {@link #releaseCamera()}.
 *
 * A tap on the preview takes a photo; the photo, turned upright and at most 1280 pixels on its
 * longest edge, goes to the {@link CameraListener} on the main thread (null when no photo could be
 * taken), and the preview then runs on.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";
    private static final int MAX_PHOTO_EDGE = 1280;

    /** Receives the photo taken from the preview. */
    public interface CameraListener {
        void onCaptured(Bitmap bitmap);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int cameraId;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;
    private boolean capturing;
    private CameraListener cameraListener;

    public CameraPreview(Context context) {
        super(context);
        cameraId = chooseCameraId();
        getHolder().addCallback(this);
        setOnClickListener(v -> captureImage());
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /**
     * Opens the camera if needed and picks the preview size closest to the screen's shape; returns
     * it, or null when there is no usable camera. The size is applied when the surface is ready.
     */
    public Camera.Size getCameraSize() {
        if (!openCamera()) {
            return null;
        }
        try {
            List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            if (sizes != null && !sizes.isEmpty()) {
                previewSize = Util.getCloselyPreSize(isPortrait(), dm.widthPixels, dm.heightPixels, sizes);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "camera parameters unavailable", e);
        }
        return previewSize;
    }

    /** Stops the preview and frees the camera for other apps. Safe to call more than once. */
    public void releaseCamera() {
        mainHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
            camera.release();
            camera = null;
        }
        previewing = false;
        capturing = false;
    }

    /** Takes a photo now (what a tap on the preview does). */
    public void captureImage() {
        if (capturing) {
            return;
        }
        if (camera == null || !previewing) {
            deliver(null);
            return;
        }
        capturing = true;
        try {
            camera.takePicture(null, null, (data, cam) -> {
                previewing = false;
                final int rotation = jpegRotation();
                new Thread(() -> {
                    Bitmap photo = decodePhoto(data, rotation);
                    mainHandler.post(() -> {
                        capturing = false;
                        restartPreview();
                        deliver(photo);
                    });
                }, "CameraPreview-decode").start();
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
            capturing = false;
            restartPreview();
            deliver(null);
        }
    }

    // ------------------------------------------------------------------ SurfaceHolder.Callback

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!openCamera()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot attach the preview surface", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // Not started yet.
        }
        previewing = false;
        try {
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            if (previewSizes != null && !previewSizes.isEmpty()) {
                Camera.Size best = Util.getCloselyPreSize(isPortrait(), width, height, previewSizes);
                if (best != null) {
                    previewSize = best;
                }
            }
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
                Camera.Size pictureSize = choosePictureSize(params.getSupportedPictureSizes(), previewSize);
                if (pictureSize != null) {
                    params.setPictureSize(pictureSize.width, pictureSize.height);
                }
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
        } catch (RuntimeException e) {
            // Some devices reject a combination; the preview still runs on their defaults.
            Log.e(TAG, "camera parameters rejected", e);
        }
        try {
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot start the preview", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    // ------------------------------------------------------------------ internals

    private static int chooseCameraId() {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            return -1;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /** True when a camera is open (opening it now if needed). */
    private boolean openCamera() {
        if (camera != null) {
            return true;
        }
        if (cameraId < 0) {
            Log.w(TAG, "this device has no camera");
            return false;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // Permission missing or camera held by another app.
            Log.e(TAG, "cannot open camera " + cameraId, e);
            camera = null;
        }
        return camera != null;
    }

    private void restartPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.startPreview();
            previewing = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot restart the preview", e);
        }
    }

    private void deliver(Bitmap bitmap) {
        CameraListener l = cameraListener;
        if (l != null) {
            l.onCaptured(bitmap);
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private int displayRotationDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** How far the preview must turn to look upright on the screen (the front camera mirrors). */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** How far the captured JPEG must turn clockwise to be upright. */
    private int jpegRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** The largest picture size of about the preview's shape, no more than 2048 wide. */
    private static Camera.Size choosePictureSize(List<Camera.Size> sizes, Camera.Size preview) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float ratio = preview.width / (float) preview.height;
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            if (s.width > 2048 || Math.abs(s.width / (float) s.height - ratio) > 0.05f) {
                continue;
            }
            if (best == null || s.width * s.height > best.width * best.height) {
                best = s;
            }
        }
        return best;
    }

    private static Bitmap decodePhoto(byte[] data, int rotation) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / (sample * 2) >= MAX_PHOTO_EDGE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap raw = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (raw == null) {
            return null;
        }
        Matrix m = new Matrix();
        float scale = Math.min(1f, MAX_PHOTO_EDGE / (float) Math.max(raw.getWidth(), raw.getHeight()));
        m.postScale(scale, scale);
        m.postRotate(rotation);
        if (scale == 1f && rotation == 0) {
            return raw;
        }
        return Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), m, true);
    }
}
