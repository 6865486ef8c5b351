/*
 * Shows the camera preview on a surface, feeds preview frames one at a time to the VIN recognizer
 * and, on a match, saves crops of the frame and then either returns the result to the host
 * activity or starts a video recording. surfaceCreated opens the camera on its own looper thread
 * and calls startPreview, which picks the preview size, sets the recognition region through
 * setIsVerticalRecog and registers this view as the frame callback. onPreviewFrame gates frames
 * with isStopRecog so only one at a time reaches the single-thread pool, whose processFrame runs
 * the recognizer. preWidth, preHeight, orientation and borders are shared between preview setup
 * and that worker thread. A recording started after a match ends through stopVinVideoRecord, which
 * with gateKey 2 sends the result and video path back to the activity.
 */
package com.minovel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.minovel.utils.CameraManager;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.NV21ToARGBUtil;
import com.minovel.utils.PreviewToVideoRecorder;
import com.minovel.utils.StreamUtil;
import com.ocrgroup.vin.VINAPI;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VinCameraView2 extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {


    private static final String TAG = "VinRecordVideo";
    /**
     * Preview frame size in pixels, set in startPreview; the recognizer, the region of interest
     * and the saved crops all read these, so they must match the frame buffers delivered to
     * onPreviewFrame.
     */
    public int preWidth = 0;
    public int preHeight = 0;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Passed to the recognizer: 1 for portrait, 0 for landscape; set by setIsVerticalRecog and
     * also used to pick the crop layout in processFrame.
     */
    private int orientation;
    private Activity activity;
    private int fullHeight;
    private int screenWidth;
    private boolean isVertical = true;    // default orientation: vertical
    /**
     * Gate for frame processing: onPreviewFrame sets it when posting a frame, and processFrame
     * clears it only when recognition fails, so scanning stops after a match.
     */
    private boolean isStopRecog = false;  // allow recognizer work default
    PreviewToVideoRecorder mRecorder = new PreviewToVideoRecorder();
    /**
     * 720p profile adjusted in startPreview to the preview size; while null, the recorder uses
     * fixed settings instead.
     */
    private CamcorderProfile mProfile;

    private VINAPI vinapi = VINAPI.getVinInstance();
    /**
     * Region of interest in preview pixels; its element order depends on orientation, see
     * setIsVerticalRecog.
     */
    private int[] borders;
    private String imagePath;
    /**
     * Kernel init result; recognition parameters are set only when it is 0.
     */
    private int stateCode;
    private ScanVinCameraOnListener mListener;
    /**
     * When 2, a successful scan starts recording instead of returning the result at once.
     */
    private int mIsScanVideoPath;
    private boolean mIsOnlyVideo;
    private String mTargetVin;
    private String mVinAreaPath;
    /**
     * These three are filled by processFrame on a match and read by stopVinVideoRecord when it
     * builds the returned intent.
     */
    private String mRecogResult;
    private String mVinThumbPath;


    private MediaRecorder vinMediaRecorder;
    private File vinVideoFile;
    /**
     * Output file of the current or last recording; its length decides whether stopVinVideoRecord
     * returns a result.
     */
    private File vinVideoTempFile;
    // 使用线程池执行帧帧数据的处理。
    private ProcessWithThreadPool processFrameThreadPool;
    private CameraHandlerThread mCameraThread;

    public VinCameraView2(Context context) {
        this(context, null);
    }

    public VinCameraView2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VinCameraView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The kernel must be initialised before any recognition call; parameters are applied only
        // on code 0.
        stateCode = vinapi.initVinKernal(context);
        Log.e("stateCode", stateCode + "");
        if (stateCode == 0) {
            vinapi.VinSetRecogParam(1);
        }
        mHolder = getHolder();
        mHolder.addCallback(this);

        vinVideoFile = new File(ConstantConfig.saveVideoPath);
        // 判断文件目录是否是文件夹
        if (vinVideoFile.exists() && vinVideoFile.isDirectory()) {

        } else {
            // Recordings are written into this directory, so it is created up front.
            vinVideoFile.mkdirs();
        }


        // 构造使用线程池执行处理帧数据的工具类。
        processFrameThreadPool = new ProcessWithThreadPool();
    }

    public void setmListener(ScanVinCameraOnListener listener) {
        mListener = listener;
    }

    public void setmIsScanVideoPath(int mIsScanVideoPath) {
        this.mIsScanVideoPath = mIsScanVideoPath;
    }

    public void setmIsOnlyVideo(boolean mIsOnlyVideo) {
        this.mIsOnlyVideo = mIsOnlyVideo;
    }

    public void setmTargetVin(String mTargetVin) {
        this.mTargetVin = mTargetVin;
    }

    public int getInitKernalCode() {
        return stateCode;
    }

    /**
     * Runs on the camera thread; on any failure the camera is released and mCamera stays null,
     * which callers treat as no camera.
     */
    private void openCameraOriginal() {
        try {
            mCamera = Camera.open();//打开原始版本的Camera
            Camera.Parameters parameters;
            parameters = mCamera.getParameters();
            mCamera.setParameters(parameters);

        } catch (Exception e) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /**
     * The caller holds the thread's monitor while openCamera posts the open and waits, and the
     * posted task can notify only after wait releases that monitor, so the notify cannot be
     * missed. Because Camera.open runs on that looper thread, camera callbacks such as
     * onPreviewFrame arrive on it rather than on the UI thread.
     */
    public Camera getCameraInstance() {

        if (mCamera == null) {
            CameraHandlerThread thread = new CameraHandlerThread("camera thread");
            mCameraThread = thread;
            synchronized (thread) {
                thread.openCamera();
            }
        }
        return mCamera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null camera means opening failed, so no preview is started.
        Camera camera = getCameraInstance();
        if (camera != null) {
            startPreview(holder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //这里可以处理surfaceview 大小改变后的逻辑
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        release();
    }

    /**
     * Returns false when there is no camera or the device reports no flash; torch mode keeps the
     * light on continuously.
     */
    public boolean alterFlash(boolean isOpen) {
        if (mCamera == null) {
            return false;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // 闪光灯
            String flashMode = isOpen ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            parameters.setFlashMode(flashMode);
            mCamera.setParameters(parameters);
            return true;
        }
        return false;
    }

    /**
     * percent goes straight to Camera.Parameters.setZoom, which takes a zoom index from 0 to
     * getMaxZoom; any parameter error returns false.
     */
    public boolean setZoom(int percent) {
        if (mCamera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setZoom(percent);
            percent = parameters.getZoom();
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public int getCurrentZoom() {
        if (mCamera == null) {
            return 0;
        }

        return mCamera.getParameters().getZoom();
    }


    public int getMaxZoom() {
        if (mCamera == null) {
            return 0;
        }

        return mCamera.getParameters().getMaxZoom();
    }

    /**
     * Read by startPreview, together with screenWidth, to choose the preview size.
     */
    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);  //通过surfaceview显示取景画面
            Camera.Parameters parameters = mCamera.getParameters();


            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            int surfaceWidth = screenWidth;
            int surfaceHeight = fullHeight;

            CameraManager cameraManager = new CameraManager();
            Camera.Size size = cameraManager.getAdapterPreviewSize(previewSizes, surfaceWidth, surfaceHeight);

            mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
            // The recording size never exceeds the preview: if the preview is smaller than 720p in
            // either dimension, both frame dimensions are replaced by the preview's, e.g. a
            // 960x540 preview gives a 960x540 profile, while 1920x1080 leaves 1280x720.
            if (size.width < mProfile.videoFrameWidth || size.height < mProfile.videoFrameHeight) {
                mProfile.videoFrameWidth = size.width;
                mProfile.videoFrameHeight = size.height;

            }
            // Bit rate is twice the pixel count, e.g. 1280*720*2 = 1,843,200 bit/s.
            mProfile.videoBitRate = 2 * mProfile.videoFrameWidth * mProfile.videoFrameHeight;
            if (size != null) {
                preWidth = size.width;
                preHeight = size.height;
                // The region of interest is derived from preWidth and preHeight, so it is
                // recomputed for the new size.
                if (isVertical) {
                    setIsVerticalRecog(true);
                } else {
                    setIsVerticalRecog(false);
                }
            }

            parameters.setPictureFormat(ImageFormat.JPEG);   //这里可以修改照片存储格式
            parameters.setPreviewSize(preWidth, preHeight);
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            // 添加对视频的支持
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);// 连续对焦
            } else {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            //设置camera预览为竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mCamera.setDisplayOrientation(90);
            } else {
                mCamera.setDisplayOrientation(0);
            }

            // Parameters are applied before startPreview so the chosen preview size holds for
            // every frame buffer.
            mCamera.setPreviewCallback(this);//添加预览帧回调
            mCamera.setParameters(parameters);
            mCamera.startPreview();

        } catch (Exception e) {
            //初始化失败时使用默认参数重试
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                //设置camera预览为竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mCamera.setDisplayOrientation(90);
                } else {
                    mCamera.setDisplayOrientation(0);
                }

                mCamera.setPreviewCallback(this);//添加预览帧回调
                mCamera.setParameters(parameters);
                mCamera.startPreview();

                // The fallback keeps the camera's existing parameters. The recognizer then reads
                // the camera's current preview dimensions.
                Camera.Size previewSize = parameters.getPreviewSize();
                preWidth = previewSize.width;
                preHeight = previewSize.height;
                setIsVerticalRecog(isVertical);
                focus();
            } catch (Exception ee) {
                // If even the fallback fails, the camera is released and mCamera set to null so
                // later calls see no camera.
                e.printStackTrace();
                mCamera.release();
                mCamera = null;
            }

        }

    }

    /**
     * Any recording is stopped first because the recorder holds the unlocked camera; gateKey 0
     * only frees the recorder and sends no result.
     */
    private void release() {
        stopVinVideoRecord(0);
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mCameraThread != null) {
            mCameraThread.quit();
            mCameraThread = null;
        }
    }

    public void focus() {
        if (mCamera == null) {
            return;
        }
        // A null callback runs a single autofocus pass with no completion notice.
        mCamera.autoFocus(null);
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arriving while the flag is set are ignored, so at most one frame waits in or runs
        // on the pool.
        if (!isStopRecog) {
            isStopRecog = true;
            // *********** recognizer and get result ***********

            //将回调的图片写入队列，并打开线程对队列中的图片进行识别。
            processFrameThreadPool.post(data);
        }
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * false resumes scanning after a match or pause; true pauses it.
     */
    public void setIsStopRecog(boolean isStop) {
        this.isStopRecog = isStop;
    }

    /**
     * Must run after preWidth and preHeight are set. Portrait stores {y0, x0, y1, x1}: a band
     * spanning the whole frame height between 30% and 60% of the width, e.g. 1280x720 gives {0,
     * 384, 720, 768}.
     */
    public void setIsVerticalRecog(boolean iv) {
        this.isVertical = iv;
        if (isVertical) {    // if portrait mode
            orientation = 1;
            // default capture area is center area of LCD
            int roi_y0 = 0;
            int roi_x0 = (int) (preWidth * 0.3);
            int roi_y1 = preHeight;
            int roi_x1 = (int) (preWidth * 0.6);
            borders = new int[]{roi_y0, roi_x0, roi_y1, roi_x1};
            vinapi.VinSetROI(borders, preWidth, preHeight);
        } else {  // if landscape mode
            // Landscape stores {x0, y0, x1, y1}, a box with equal top and bottom margins; e.g.
            // 1280x720 gives {153, 180, 1049, 540} after truncation.
            orientation = 0;
            //default capture area is center area of LCD
            int roi_x0 = (int) (preWidth * 0.12);
            int roi_y0 = (int) (preHeight * 0.25);
            int roi_x1 = (int) (preWidth * 0.82);
            int roi_y1 = preHeight - roi_y0;
            borders = new int[]{roi_x0, roi_y0, roi_x1, roi_y1};
            vinapi.VinSetROI(borders, preWidth, preHeight);
        }
    }


    /**
     * 开启视频录制功能
     */
    public void startVinVideoRecord() {
        if (mCamera == null) {
            Log.e("Camera", "Camera instance is null");
            return;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        // A timestamp to the second gives each recording its own file name.
        vinVideoTempFile = new File(vinVideoFile + File.separator
                + "VIN_VID_" + timeStamp + ".mp4");
        vinMediaRecorder = new MediaRecorder();

        // MediaRecorder can use the camera only after it is unlocked; releaseMediaRecorder locks
        // it again.
        mCamera.unlock();
        vinMediaRecorder.setCamera(mCamera);


        // Sources must be set before the profile or output format, in the order MediaRecorder
        // requires.
        vinMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        vinMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        if (mProfile != null) {
            // setProfile supplies output format, encoders, bit rate and frame size from the
            // adjusted profile.
            vinMediaRecorder.setProfile(mProfile);
        } else {
            vinMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            vinMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            vinMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            vinMediaRecorder.setVideoEncodingBitRate(10000000);
            vinMediaRecorder.setVideoFrameRate(30);
            vinMediaRecorder.setVideoSize(1280, 720);
        }
        // A fixed 90 degree playback hint, whatever the current screen orientation.
        vinMediaRecorder.setOrientationHint(90);
        if (vinVideoTempFile == null) {
            return;
        }

        // Make sure the output file exists before recording
        if (vinVideoTempFile.exists()) {
            Log.d("Access", "Can read: " + vinVideoTempFile.canRead() + ", Can write: " + vinVideoTempFile.canWrite());
        } else {
            vinVideoTempFile.getParentFile().mkdirs();
            try {
                // A failed create is only logged and recorder setup continues.
                vinVideoTempFile.createNewFile();
            } catch (IOException e) {
                Log.d("Access", e.getMessage() + "\u6587\u4ef6\u521b\u5efa\u5931\u8d25");
            }

            Log.d("Access", vinVideoTempFile.exists() + "File does not exist." + vinVideoTempFile.getPath());
            Log.d("Access", "Can read: " + vinVideoTempFile.canRead() + ", Can write: " + vinVideoTempFile.canWrite());
        }
        vinMediaRecorder.setOutputFile(vinVideoTempFile.getPath());

        try {
            // Any failure in prepare or start frees the recorder and relocks the camera, leaving
            // the output file empty, which stopVinVideoRecord treats as no video.
            vinMediaRecorder.prepare();


        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "IllegalStateException preparing MediaRecorder: ");
            releaseMediaRecorder();
            return;
        } catch (IOException e) {
            Log.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return;
        }


        try {
            vinMediaRecorder.start();
        } catch (RuntimeException e) {
            Log.d(TAG, "RuntimeException starting MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return;
        }

    }

    /**
     * Does nothing without a recorder, so both failure paths and stopVinVideoRecord can call it.
     */
    private void releaseMediaRecorder() {
        if (vinMediaRecorder != null) {
            // clear recorder configuration
            vinMediaRecorder.reset();
            // release the recorder object
            vinMediaRecorder.release();
            vinMediaRecorder = null;
            // Lock camera for later use i.e taking it back from
            // MediaRecorder
            mCamera.lock();
        }
    }

    /**
     * gateKey 2 closes the screen after stopping; other values, as from release, only stop and
     * free the recorder.
     */
    public void stopVinVideoRecord(int gateKey) {
        // 停止视频录制
        if (vinMediaRecorder != null) {
            // stop recording and release camera
            try {
                vinMediaRecorder.stop(); // stop the recording
            } catch (RuntimeException e) {
                // RuntimeException is thrown when stop() is called immediately after start().
                Log.d("VinRecordVideo","RuntimeException: stop() is called immediately after start()");
                // A recording stopped this early holds no valid data, so the file is deleted,
                // making its length 0 below.
                vinVideoTempFile.delete();
            }
            releaseMediaRecorder(); // release the MediaRecorder object
        }
        if (gateKey ==2){
            // Without a usable video (the recorder failed to start or stop) the screen closes with
            // no result, as the back button does.
            if (vinVideoTempFile.length() == 0) {
                activity.finish();
                return;
            }
            Intent  intent = new Intent();
            if(!mIsOnlyVideo){
                // mRecogResult is set by processFrame before recording starts in scan mode; in
                // only-video mode just the video path is returned.
                intent.putExtra("vinResult", mRecogResult.toUpperCase());
                intent.putExtra("vinThumbPath", mVinThumbPath);
                intent.putExtra("vinAreaPath", mVinAreaPath);
            }
            intent.putExtra("vinVideoPath",vinVideoTempFile.getPath());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }


    }


    /**
     * Started in its constructor so getLooper returns at once and the handler can be built on it.
     */
    private class CameraHandlerThread extends HandlerThread {
        Handler mHandler;

        public CameraHandlerThread(String name) {
            super(name);
            start();
            mHandler = new Handler(getLooper());
        }

        synchronized void notifyCameraOpened() {
            notify();
        }

        /**
         * Must be called while holding this thread's monitor, as getCameraInstance does, because
         * wait requires it; an interrupt just ends the wait.
         */
        void openCamera() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    openCameraOriginal();
                    notifyCameraOpened();
                }
            });
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * 创建固定数目的线程池对象，利用它执行图像处理任务
     */
    private class ProcessWithThreadPool {
        private static final String TAG = "ThreadPool";
        private ThreadPoolExecutor mThreadPool;

        public ProcessWithThreadPool() {
            // One worker and an unbounded queue run frames strictly in order; the worker exits
            // after one idle second and is created again on the next post.
            mThreadPool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            mThreadPool.allowCoreThreadTimeOut(true);
        }

        // 将处理任务加入队列执行
        public synchronized void post(final byte[] frame) {
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    processFrame(frame);
                }
            });
        }

        // 处理图像数据的方法
        private void processFrame(byte[] data) {
            // recogCodes takes up to 30 characters; pixels receives the 400x80 VIN thumbnail, and
            // 400*80 = 32000 values fills it exactly.
            char[] recogCodes = new char[30];
            int[] pixels = new int[32000];
            /* 运行识别*/
            int detx = vinapi.VinRecognizeNV21Android(data, preWidth, preHeight, recogCodes, 30, pixels, orientation);


            String recogResult = detx + "";
            Log.d(TAG, "processFramerecogCodes: " + recogResult + "preWidth" + preWidth + "preHeight:" + preHeight);

            // The recognizer returns 0 on a match; any other code reopens the gate so the next
            // frame is tried.
            if (recogResult.equals("0")) { //if recognize success
                isStopRecog = true;

                //震动
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // A 100 ms vibration signals the match.
                vibrator.vibrate(100);

                String recogCode = vinapi.VinGetResult();

                mRecogResult = recogCode;
                Log.e("recogResult", recogCode);
                File fileImg = new File(ConstantConfig.saveImgPath);
                // Images are saved only if the image directory already exists; otherwise the thumb
                // and area paths keep their earlier values, null at first.
                if (!(fileImg.exists() && fileImg.isDirectory())) {
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(pixels, 400, 80, Bitmap.Config.RGB_565);
                    String filepath = new StreamUtil().saveBitmapFile(bitmap, ConstantConfig.saveImgPath,"VIN");
                    bitmap.recycle();
                    mVinThumbPath = filepath;


                }
                File fileImg2 = new File(ConstantConfig.saveImgPath);
                if (!(fileImg2.exists() && fileImg2.isDirectory())) {
                } else {
                    // The full NV21 frame is converted so the region of interest can be cut from
                    // it.
                    int[] rgb = new NV21ToARGBUtil()
                            .convertYUV420_NV21toARGB8888(data, preWidth, preHeight);
                    Bitmap bitmap = Bitmap.createBitmap(rgb, preWidth, preHeight, Bitmap.Config.RGB_565);


                    String filepath;
                    //这里要注意480*640 的横版竖版 的问题
                    if (orientation == 0) {
                        // Landscape borders are {x0, y0, x1, y1}, used directly: with 1280x720 the
                        // crop starts at x 153, y 180 and is 896 by 360.
                        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, borders[0], borders[1], borders[2] - borders[0], borders[3] - borders[1]);
                        bitmap.recycle();

                        filepath = new StreamUtil().saveBitmapFile3(bitmap2, ConstantConfig.saveImgPath,"VIN_Y");

                    } else {

                        // Portrait borders are {y0, x0, y1, x1} over the same landscape-shaped
                        // frame, so indices are swapped to get x, y, width and height: with
                        // 1280x720 the crop starts at x 384, y 0 and is 384 by 720.
                        Bitmap bitmap3 = Bitmap.createBitmap(bitmap, borders[1], borders[0], borders[3] - borders[1], borders[2] - borders[0]);


                        bitmap.recycle();
                        filepath = new StreamUtil().saveBitmapFile3(bitmap3, ConstantConfig.saveImgPath,"VIN_Y");

                    }

                    mVinAreaPath = filepath;
                }
                // In video-scan mode recording starts and the listener is told, but with
                // mIsOnlyVideo set nothing happens here; otherwise the result goes back at once
                // and the activity closes.
                if (mIsScanVideoPath == 2) {
                    // 拿到结果开始录制
                    if (!mIsOnlyVideo) {
                        // 开始录制
                        startVinVideoRecord();
                        mListener.scanVinWithSuccessClick(mRecogResult);
                    }


                } else {
                    Intent intent = new Intent();
                    intent.putExtra("vinResult", mRecogResult.toUpperCase());
                    intent.putExtra("vinThumbPath", mVinThumbPath);
                    intent.putExtra("vinAreaPath", mVinAreaPath);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }


            } else {
                isStopRecog = false;
            }
        }
    }

    /**
     * Called on the recognition worker thread with each recognized VIN in video-scan mode, after
     * recording has started.
     */
    public interface ScanVinCameraOnListener {
        void scanVinWithSuccessClick(String vinResult);
    }

}
