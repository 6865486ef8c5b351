package com.minovel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.minovel.utils.CameraManager;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.NV21ToARGBUtil;
import com.minovel.utils.StreamUtil;
import com.ocrgroup.vin.VINAPI;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera preview of EtopScanVinActivity that feeds preview frames (NV21, android.hardware.Camera)
 * to the VIN recognizer, one frame at a time on a worker thread.
 * <p>
 * When a VIN is read it saves the recognizer's 400x80 thumbnail ("VIN_...") and the ROI crop of
 * the frame ("VIN_Y_...") into ConstantConfig.saveImgPath, then:
 * <ul>
 * <li>with IsScanVideoPath 2: starts recording a walk-around video into
 * ConstantConfig.saveVideoPath and tells the listener, whose countdown ends it with
 * stopVinVideoRecord(2);</li>
 * <li>otherwise: returns the result to the activity at once.</li>
 * </ul>
 * The result intent carries vinResult (upper case), vinThumbPath, vinAreaPath and, after a
 * recording, vinVideoPath. While the engine is not activated (getInitKernalCode() != 0) frames
 * are not recognised; the activity shows the error code.
 */
public class VinCameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "VinCameraView";

    private final VINAPI vinapi = VINAPI.getVinInstance();
    private final int stateCode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService recognizer = Executors.newSingleThreadExecutor();

    private Camera mCamera;
    private int cameraId = -1;
    private int preWidth;
    private int preHeight;
    private int fullHeight;
    private int screenWidth;
    private Activity activity;
    private ScanVinCameraOnListener mListener;
    private int mIsScanVideoPath;

    private boolean isVertical = true;
    private int orientation = 1;
    private int[] borders;
    /**
     * Gate of the recognizer: true while a frame is being recognised or after a success, so
     * later frames are dropped until setIsStopRecog(false).
     */
    private volatile boolean isStopRecog;

    private volatile String mRecogResult;
    private volatile String mVinThumbPath;
    private volatile String mVinAreaPath;

    private CamcorderProfile mProfile;
    private MediaRecorder vinMediaRecorder;
    private File vinVideoFile;

    public VinCameraView(Context context) {
        this(context, null);
    }

    public VinCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateCode = vinapi.initVinKernal(context);
        Log.i(TAG, "VIN kernel init code " + stateCode);
        if (stateCode == 0) {
            vinapi.VinSetRecogParam(1);
        }
        getHolder().addCallback(this);
    }

    public void setmListener(ScanVinCameraOnListener listener) {
        mListener = listener;
    }

    /**
     * 2: record a video after the VIN is read; anything else: return the VIN at once.
     */
    public void setmIsScanVideoPath(int isScanVideoPath) {
        mIsScanVideoPath = isScanVideoPath;
    }

    /**
     * Result of the engine's activation; 0 means recognition works.
     */
    public int getInitKernalCode() {
        return stateCode;
    }

    /**
     * Full screen height in pixels, used with the width to choose the preview size.
     */
    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * The scan screen, which receives the result and is finished.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setIsStopRecog(boolean isStop) {
        isStopRecog = isStop;
    }

    /**
     * Chooses the recognition area for a VIN read across the portrait screen (true) or along
     * it, with the phone turned (false). The areas match VinScanRectView.
     */
    public void setIsVerticalRecog(boolean vertical) {
        isVertical = vertical;
        orientation = vertical ? 1 : 0;
        if (preWidth <= 0 || preHeight <= 0) {
            return; // applied once the preview size is known
        }
        if (vertical) {
            // {y0, x0, y1, x1}: sensor columns 30%..60% (a band across the portrait screen)
            borders = new int[]{0, (int) (preWidth * 0.3), preHeight, (int) (preWidth * 0.6)};
        } else {
            // {x0, y0, x1, y1}: a centred box
            int x0 = (int) (preWidth * 0.12);
            int y0 = (int) (preHeight * 0.25);
            borders = new int[]{x0, y0, (int) (preWidth * 0.82), preHeight - y0};
        }
        if (stateCode == 0) {
            vinapi.VinSetROI(borders, preWidth, preHeight);
        }
    }

    /**
     * Turns the torch on or off; false when there is no camera or no flash.
     */
    public boolean alterFlash(boolean isOpen) {
        if (mCamera == null
                || !getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return false;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = isOpen ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes == null || !modes.contains(mode)) {
                return false;
            }
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "flash switch failed", e);
            return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // the preview keeps its size; nothing to redo
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopVinVideoRecord(1);
        releaseCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recognizer.shutdownNow();
        releaseCamera();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0 && Camera.getNumberOfCameras() > 0) {
            cameraId = 0;
        }
        if (cameraId < 0) {
            Log.e(TAG, "no camera");
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera open failed", e);
            mCamera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            Camera.Parameters parameters = mCamera.getParameters();
            int width = screenWidth > 0 ? screenWidth : getWidth();
            int height = fullHeight > 0 ? fullHeight : getHeight();
            Camera.Size size = null;
            if (width > 0 && height > 0) {
                size = new CameraManager().getAdapterPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
            }
            if (size == null) {
                size = parameters.getPreviewSize();
            }
            preWidth = size.width;
            preHeight = size.height;
            parameters.setPreviewSize(preWidth, preHeight);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(displayOrientation());
            mProfile = recordingProfile(preWidth, preHeight);
            setIsVerticalRecog(isVertical);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview failed", e);
            releaseCamera();
        }
    }

    /**
     * Rotation that shows the back camera upright on the current screen rotation.
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 720p profile (or the best there is), reduced to the preview size when that is smaller,
     * at two bits per pixel.
     */
    private CamcorderProfile recordingProfile(int width, int height) {
        try {
            CamcorderProfile profile = CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)
                    ? CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P)
                    : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            if (width < profile.videoFrameWidth || height < profile.videoFrameHeight) {
                profile.videoFrameWidth = width;
                profile.videoFrameHeight = height;
            }
            profile.videoBitRate = 2 * profile.videoFrameWidth * profile.videoFrameHeight;
            return profile;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (stateCode != 0 || isStopRecog || data == null || preWidth <= 0) {
            return;
        }
        isStopRecog = true;
        final int width = preWidth;
        final int height = preHeight;
        final int frameOrientation = orientation;
        final int[] frameBorders = borders == null ? null : borders.clone();
        try {
            recognizer.execute(new Runnable() {
                @Override
                public void run() {
                    processFrame(data, width, height, frameOrientation, frameBorders);
                }
            });
        } catch (RuntimeException e) {
            // the view is going away
            isStopRecog = false;
        }
    }

    private void processFrame(byte[] data, int width, int height, int frameOrientation, int[] frameBorders) {
        char[] recogCodes = new char[30];
        int[] thumbPixels = new int[400 * 80];
        int code = vinapi.VinRecognizeNV21Android(data, width, height, recogCodes, 30, thumbPixels, frameOrientation);
        if (code != 0) {
            isStopRecog = false; // try the next frame
            return;
        }
        final String vin = vinapi.VinGetResult();
        if (vin == null || vin.isEmpty()) {
            isStopRecog = false;
            return;
        }
        mRecogResult = vin;
        vibrate();
        File folder = new File(ConstantConfig.saveImgPath);
        if (folder.isDirectory() || folder.mkdirs()) {
            Bitmap thumb = Bitmap.createBitmap(thumbPixels, 400, 80, Bitmap.Config.RGB_565);
            mVinThumbPath = new StreamUtil().saveBitmapFile(thumb, ConstantConfig.saveImgPath, "VIN");
            thumb.recycle();
            mVinAreaPath = saveArea(data, width, height, frameOrientation, frameBorders);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIsScanVideoPath == 2) {
                    startVinVideoRecord();
                    if (mListener != null) {
                        mListener.scanVinWithSuccessClick(vin);
                    }
                } else {
                    finishWithResult(null);
                }
            }
        });
    }

    /**
     * Saves the recognition area of the frame (what the user aimed at) as VIN_Y_...jpg.
     */
    private String saveArea(byte[] data, int width, int height, int frameOrientation, int[] b) {
        if (b == null) {
            return null;
        }
        try {
            int[] argb = new NV21ToARGBUtil().convertYUV420_NV21toARGB8888(data, width, height);
            Bitmap frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.RGB_565);
            int x;
            int y;
            int w;
            int h;
            if (frameOrientation == 0) {
                x = b[0];
                y = b[1];
                w = b[2] - b[0];
                h = b[3] - b[1];
            } else {
                x = b[1];
                y = b[0];
                w = b[3] - b[1];
                h = b[2] - b[0];
            }
            Bitmap area = Bitmap.createBitmap(frame, x, y, Math.min(w, width - x), Math.min(h, height - y));
            if (area != frame) {
                frame.recycle();
            }
            String path = new StreamUtil().saveBitmapFile3(area, ConstantConfig.saveImgPath, "VIN_Y");
            area.recycle();
            return path;
        } catch (RuntimeException | OutOfMemoryError e) {
            Log.e(TAG, "VIN area not saved", e);
            return null;
        }
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(100);
            }
        } catch (SecurityException e) {
            // no VIBRATE permission: the scan works without the buzz
        }
    }

    /**
     * Starts recording the camera (with sound when the microphone may be used) into
     * ConstantConfig.saveVideoPath/VIN_VID_yyyyMMdd_HHmmss.mp4.
     */
    public void startVinVideoRecord() {
        if (mCamera == null || vinMediaRecorder != null) {
            return;
        }
        File folder = new File(ConstantConfig.saveVideoPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.e(TAG, "cannot create " + folder);
            return;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        vinVideoFile = new File(folder, "VIN_VID_" + stamp + ".mp4");
        boolean withAudio = getContext().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        if (!prepareRecorder(withAudio) && !(withAudio && prepareRecorder(false))) {
            vinVideoFile = null;
            return;
        }
        try {
            vinMediaRecorder.start();
        } catch (RuntimeException e) {
            Log.e(TAG, "recording did not start", e);
            releaseMediaRecorder();
            vinVideoFile = null;
        }
    }

    private boolean prepareRecorder(boolean withAudio) {
        MediaRecorder recorder = new MediaRecorder();
        try {
            mCamera.unlock();
            recorder.setCamera(mCamera);
            if (withAudio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (mProfile != null) {
                recorder.setVideoFrameRate(mProfile.videoFrameRate);
                recorder.setVideoSize(mProfile.videoFrameWidth, mProfile.videoFrameHeight);
                recorder.setVideoEncodingBitRate(mProfile.videoBitRate);
                recorder.setVideoEncoder(mProfile.videoCodec);
            } else {
                recorder.setVideoFrameRate(30);
                recorder.setVideoSize(preWidth, preHeight);
                recorder.setVideoEncodingBitRate(2 * preWidth * preHeight);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            }
            if (withAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setOrientationHint(isVertical ? 90 : 0);
            recorder.setOutputFile(vinVideoFile.getPath());
            recorder.prepare();
            vinMediaRecorder = recorder;
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recorder setup failed (audio " + withAudio + ")", e);
            recorder.reset();
            recorder.release();
            relockCamera();
            return false;
        }
    }

    private void releaseMediaRecorder() {
        if (vinMediaRecorder != null) {
            vinMediaRecorder.reset();
            vinMediaRecorder.release();
            vinMediaRecorder = null;
            relockCamera();
        }
    }

    private void relockCamera() {
        if (mCamera != null) {
            try {
                mCamera.lock();
            } catch (RuntimeException ignored) {
                // the camera was not unlocked
            }
        }
    }

    /**
     * Stops a running recording. With gateKey 2 (end of the countdown) the result, including
     * the video, goes back to the activity, which is finished; 1 (screen paused) only stops.
     */
    public void stopVinVideoRecord(int gateKey) {
        if (vinMediaRecorder != null) {
            try {
                vinMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() has no data; the file is unusable
                Log.w(TAG, "recording stopped before any data");
                if (vinVideoFile != null) {
                    vinVideoFile.delete();
                }
            }
            releaseMediaRecorder();
        }
        if (gateKey == 2) {
            String video = vinVideoFile != null && vinVideoFile.isFile() && vinVideoFile.length() > 0
                    ? vinVideoFile.getPath() : null;
            finishWithResult(video);
        }
    }

    private void finishWithResult(String videoPath) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        if (mRecogResult != null) {
            intent.putExtra("vinResult", mRecogResult.toUpperCase(Locale.US));
            intent.putExtra("vinThumbPath", mVinThumbPath);
            intent.putExtra("vinAreaPath", mVinAreaPath);
        }
        if (videoPath != null) {
            intent.putExtra("vinVideoPath", videoPath);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Told when a VIN was read and the recording has started (IsScanVideoPath 2). Called on the
     * main thread.
     */
    public interface ScanVinCameraOnListener {
        void scanVinWithSuccessClick(String vinResult);
    }
}
