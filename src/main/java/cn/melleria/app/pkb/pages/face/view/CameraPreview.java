package cn.melleria.app.pkb.pages.face.view;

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

import cn.melleria.app.pkb.pages.face.util.FaceUtil;

/**
 * 人脸相机预览 (android.hardware.Camera) shown by CircleCameraLayout.
 *
 * <p>The camera chosen by setCameraId (a facing, CameraInfo.CAMERA_FACING_FRONT by default; the
 * first camera when the device has none with that facing) opens when the preview's surface appears
 * and is released when the surface goes away or by releaseCamera(). captureImage() takes a JPEG;
 * it is decoded off the main thread, scaled to at most MAX_PHOTO_EDGE pixels on its longest edge,
 * turned upright and handed to the CameraListener on the main thread (null when no photo could be
 * had). As with any Camera1 capture the preview then stands still until startPreView().
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    /** Longest edge of the photo handed to the listener. */
    public static final int MAX_PHOTO_EDGE = 1280;
    /** Preview aspect (long side / short side) assumed while the camera is not open. */
    public static final float DEFAULT_ASPECT = 4f / 3f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int openedCameraId = -1;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean capturing;
    private CameraListener cameraListener;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * 选择摄像头: CameraInfo.CAMERA_FACING_FRONT (1, the default) or CAMERA_FACING_BACK (0). Takes
     * effect the next time the camera opens; an open camera of another facing is reopened.
     */
    public void setCameraId(int facing) {
        if (facing == cameraFacing) {
            return;
        }
        cameraFacing = facing;
        if (camera != null) {
            releaseCamera();
            if (surfaceReady) {
                startPreView();
            }
        }
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /**
     * Long side over short side of the preview the camera delivers (opening the camera if needed),
     * so a layout can size the preview without stretching it; DEFAULT_ASPECT without a camera.
     */
    public float getPreviewAspectRatio() {
        if (openCamera() && previewSize != null && previewSize.height > 0) {
            return Math.max(previewSize.width, previewSize.height) / (float) Math.min(previewSize.width, previewSize.height);
        }
        return DEFAULT_ASPECT;
    }

    /** The preview size in use (landscape order, as the camera reports it), or null. */
    public Camera.Size getCameraSize() {
        openCamera();
        return previewSize;
    }

    /** 开始/恢复预览: (re)opens the camera if needed and runs the preview on the surface. */
    public void startPreView() {
        if (!surfaceReady || !openCamera()) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(displayOrientation());
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot start the preview", e);
            previewing = false;
        }
    }

    /** Stops the preview and frees the camera for other apps. */
    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            camera.release();
        }
        camera = null;
        openedCameraId = -1;
        previewing = false;
        capturing = false;
    }

    /**
     * 拍照: takes a photo; the result (or null) reaches the listener on the main thread. Ignored
     * while a photo is being taken.
     */
    public void captureImage() {
        if (capturing) {
            return;
        }
        if (!openCamera()) {
            deliver(null);
            return;
        }
        if (!previewing) {
            startPreView();
        }
        if (!previewing) {
            deliver(null);
            return;
        }
        capturing = true;
        final int rotation = pictureRotation();
        final boolean front = isFront();
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera cam) {
                    previewing = false;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap photo = decode(data, rotation);
                            capturing = false;
                            deliver(photo);
                        }
                    }, "CameraPreview-decode").start();
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "takePicture failed (front=" + front + ")", e);
            capturing = false;
            deliver(null);
        }
    }

    // ------------------------------------------------------------------------------ surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // not running
        }
        previewing = false;
        if (!capturing) {
            startPreView();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    // ------------------------------------------------------------------------------ camera

    /** Opens the chosen camera and sets its sizes; false when no camera can be opened. */
    private boolean openCamera() {
        if (camera != null) {
            return true;
        }
        int id = findCameraId(cameraFacing);
        if (id < 0) {
            Log.w(TAG, "no camera on this device");
            return false;
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open camera " + id, e);
            camera = null;
            return false;
        }
        if (camera == null) {
            return false;
        }
        openedCameraId = id;
        configure();
        return true;
    }

    private void configure() {
        try {
            Camera.Parameters params = camera.getParameters();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            List<Camera.Size> previews = params.getSupportedPreviewSizes();
            if (previews != null && !previews.isEmpty()) {
                previewSize = FaceUtil.getCloselyPreSize(isPortrait(), dm.widthPixels, dm.heightPixels, previews);
                if (previewSize != null) {
                    params.setPreviewSize(previewSize.width, previewSize.height);
                }
            }
            Camera.Size picture = choosePictureSize(params.getSupportedPictureSizes());
            if (picture != null) {
                params.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            params.setPictureFormat(android.graphics.ImageFormat.JPEG);
            params.setJpegQuality(90);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera parameters refused, keeping the defaults", e);
            try {
                previewSize = camera.getParameters().getPreviewSize();
            } catch (RuntimeException ignored) {
                previewSize = null;
            }
        }
    }

    /**
     * The largest picture size whose longest edge is at most 1920 and whose shape is closest to the
     * preview's; the smallest size when all are larger.
     */
    private Camera.Size choosePictureSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float target = previewSize == null ? DEFAULT_ASPECT
                : Math.max(previewSize.width, previewSize.height) / (float) Math.min(previewSize.width, previewSize.height);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        Camera.Size smallest = sizes.get(0);
        for (Camera.Size s : sizes) {
            if ((long) s.width * s.height < (long) smallest.width * smallest.height) {
                smallest = s;
            }
            if (Math.max(s.width, s.height) > 1920) {
                continue;
            }
            float aspect = Math.max(s.width, s.height) / (float) Math.min(s.width, s.height);
            float diff = Math.abs(aspect - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && (long) s.width * s.height > (long) best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best != null ? best : smallest;
    }

    private static int findCameraId(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private boolean isFront() {
        if (openedCameraId < 0) {
            return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(openedCameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Display rotation in degrees (0, 90, 180, 270). */
    private int displayDegrees() {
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

    /** Rotation that shows the preview upright (front previews are mirrored by the system). */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Math.max(openedCameraId, 0), info);
        int degrees = displayDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** Clockwise rotation that turns the sensor's JPEG upright for the current display rotation. */
    private int pictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Math.max(openedCameraId, 0), info);
        int degrees = displayDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** Decodes the JPEG scaled to MAX_PHOTO_EDGE and rotates it; null when it cannot be decoded. */
    static Bitmap decode(byte[] jpeg, int rotation) {
        if (jpeg == null || jpeg.length == 0) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longest / (options.inSampleSize * 2) >= MAX_PHOTO_EDGE) {
                options.inSampleSize *= 2;
            }
            Bitmap raw = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
            if (raw == null) {
                return null;
            }
            float scale = Math.min(1f, MAX_PHOTO_EDGE / (float) Math.max(raw.getWidth(), raw.getHeight()));
            if (rotation % 360 == 0 && scale >= 1f) {
                return raw;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            Bitmap upright = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
            if (upright != raw) {
                raw.recycle();
            }
            return upright;
        } catch (OutOfMemoryError | RuntimeException e) {
            Log.w(TAG, "cannot decode the photo", e);
            return null;
        }
    }

    private void deliver(final Bitmap photo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraListener listener = cameraListener;
                if (listener != null) {
                    listener.onCaptured(photo);
                }
            }
        });
    }
}
