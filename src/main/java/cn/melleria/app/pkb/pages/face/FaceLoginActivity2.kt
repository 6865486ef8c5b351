/*
 * Runs a face-login screen. It loads the registered face photo and takes its feature vector, then
 * scores each camera preview frame against it. Once a good match has been held long enough, it
 * takes a picture and sends it in a face comparison request. onCreate reads the photo address from
 * the intent, fills targetfaceimg_feature on a worker thread and calls init, which wires the
 * surface callbacks that open the camera, start the preview and receive frames. Frames go to a
 * single-thread coroutine dispatcher, where an EngineWrapper confidence must beat threshold before
 * FaceDetectionUtils yields features. The best similarity and the first-found time are shared with
 * the UI thread through plain fields. A successful request returns result code 1001 with a
 * FaceComparisonId extra, and failures reset the scan state.
 */
package cn.melleria.app.pkb.pages.face

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel
import cn.melleria.app.pkb.pages.face.util.FaceCustomTimer
import cn.melleria.app.pkb.pages.face.view.CameraListener
import cn.melleria.app.pkb.pages.face.view.CircleCameraLayout
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject
import cn.melleria.app.pkb.utility.constant.FaceVerificationUtils
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.face.CircleViewOutlineProvider
import cn.melleria.app.pkb.utility.utils.face.DetectionResult
import cn.melleria.app.pkb.utility.utils.face.EngineWrapper
import cn.melleria.app.pkb.utility.utils.face.FaceDetectionUtils

import com.blankj.utilcode.util.ToastUtils
import com.tencent.mmkv.MMKV
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.LogUtils
import com.prisatro.basefoundation.tools.SPUtils
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.min

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Implements CameraListener so onCaptured can upload a bitmap, and
 * FaceCustomTimer.CustomTimerListener, whose start hook is left empty here.
 */
class FaceLoginActivity2 : AppCompatActivity(), CameraListener, FaceCustomTimer.CustomTimerListener {
    private var loginLayout: CircleCameraLayout? = null
    private var mSurfaceView: SurfaceView? = null
    private var mSurfaceViewHolder: SurfaceHolder? = null
    /**
     * Latest detection with its box mapped to screen coordinates. It is written from the detection
     * thread for each frame that reaches the engine.
     */
    var mDetectionResult: DetectionResult? = null
    private var faceType = 0      // 人脸类型，活体人脸类型

    private var loginTitleTextView: TextView? = null              //标题布局文本
    private var faceStatus = 0                          //人脸登录状态，0-正常，1-开始检测人脸，2-开始检测活体，3-重新录入

    private var faceLoginTipLoadDialog:TipLoadDialog? = null //登录加载框

    private var uploadFaceInt = 0                                 //上传次数
    var pb_face: ProgressBar? = null
    var tv_face_register: TextView? = null
    /**
     * Similarity of the current frame against the registered face, as returned by compareface.
     */
    var mFacesimilar = 0f
    /**
     * Best similarity since the scan started or was restarted. It drives the progress bar, the
     * success check and the value sent with the upload, and restartFaceScan resets it to 0.
     */
    var mFacesimilar2 = 0f
    /**
     * Time in milliseconds when a face was first recognised in this scan. A value of -1 means none
     * yet, and restartFaceScan sets it back to -1 so the five second wait starts over.
     */
    var mFirstFindFaceTime: Long = -1

    /**
     * Must run after mSurfaceView and mSurfaceViewHolder are set, as onCreate does at its end.
     * Creates an empty DetectionResult and reads the screen size used for box scaling. Registers
     * one object that is both the surface callback and the preview callback, so surfaceChanged can
     * pass itself to setPreviewCallback.
     */
    private fun init() {
        mDetectionResult = DetectionResult()
        calculateSize()
        mSurfaceView?.holder?.let { holder ->
            holder.setFormat(ImageFormat.YUV_420_888)
            holder.addCallback(object : SurfaceHolder.Callback, Camera.PreviewCallback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    try {
                        // cameraId starts as the front-facing constant. If opening it throws,
                        // cameraId is switched to 0 and opened again, and a second failure is not
                        // caught here.
                        camera = Camera.open(cameraId)
                    } catch (e: Exception) {
                        cameraId = 0
                        camera = Camera.open(cameraId)
                    }
                    try {
                        // Uses the holder saved in onCreate, which is the same holder this
                        // callback is attached to.
                        camera!!.setPreviewDisplay(mSurfaceViewHolder)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    if (holder.surface == null) {
                        return
                    }
                    if (camera == null) {
                        return
                    }
                    try {
                        // The preview is stopped before new parameters are applied, because the
                        // preview size should not change while a preview is running.
                        camera?.stopPreview()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val parameters = camera?.parameters
                    parameters?.setPreviewSize(previewWidth, previewHeight)
                    // The preview's height is paired with the screen's width and its width with
                    // the screen's height. This matches the frame that is later turned 270 degrees
                    // and handled as previewHeight by previewWidth. For a 1080 by 1920 screen and
                    // the 640 by 480 preview, factorX = 1080/480 = 2.25 and factorY = 1920/640 =
                    // 3.0.
                    factorX = screenWidth.toFloat() / previewHeight
                    factorY = screenHeight.toFloat() / previewWidth
                    camera?.parameters = parameters
                    camera?.startPreview()
                    // The frame callback is set after startPreview, and from then on frames arrive
                    // in onPreviewFrame.
                    camera?.setPreviewCallback(this)
                    setCameraDisplayOrientation()
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // The frame callback is cleared before release so no frames are delivered to a
                    // released camera. camera is set to null so the null check in surfaceChanged
                    // returns early and later calls through camera?. do nothing.
                    camera?.setPreviewCallback(null)
                    camera?.release()
                    camera = null
                }

                override fun onPreviewFrame(data: ByteArray?, previewCamera: Camera?) {
                    // Frames are ignored until onResume has created and initialised the engine,
                    // and again after onDestroy sets enginePrepared to false.
                    if (!enginePrepared || data == null) {
                        return
                    }
                    //+脸部检测+
                    if (!working) {
                        // Frames that arrive while working is true are dropped rather than queued.
                        // The work runs on the single detection thread, so the engine is used from
                        // one thread, one task after another.
                        GlobalScope.launch(detectionContext) {
                            working = true
                            // The raw, unrotated frame goes to the engine with its original
                            // preview width and height.
                            val detectResult: DetectionResult? = engineWrapper?.detect(data, previewWidth, previewHeight, frameOrientation)

                            detectResult?.setThreshold(threshold)
                            // Maps the engine's box from frame coordinates to screen pixels. With
                            // factorX at 2.25, a left edge of 100 becomes 225.
                            val rect = calculateBoxLocationOnScreen(detectResult!!.left, detectResult.top, detectResult.right, detectResult.bottom)
                            val ret = detectResult.updateLocation(rect)
                            mDetectionResult = ret
                            Log.d("ELsDetailActivity", "threshold:" + detectResult.threshold + ", confidence: " + detectResult.confidence)
                            // The confidence must exceed threshold, 0.915 by default, before the
                            // frame is rotated and features are taken. Otherwise the label is
                            // changed and the progress bar goes back to zero.
                            if (detectResult.confidence > threshold) {
                                // The frame is turned 270 degrees, so width and height are swapped
                                // when it is passed to ncnnprocess_imgyuv: a 640 by 480 frame is
                                // processed as 480 wide and 640 high.
                                val yuv420_888 = FaceDetectionUtils.rotateYUV420Degree270(data, previewWidth, previewHeight)
                                var retbytearray = ncnnprocess_imgyuv(yuv420_888, previewHeight,previewWidth)

                                // A null feature array means no face was found in the rotated
                                // frame. The bar goes back to zero, but the best similarity and
                                // the first-found time are kept.
                                if (retbytearray == null) {
                                    Log.d("ELsDetailActivity", "没有识别到人脸")
                                    runOnUiThread {
                                        tv_face_register?.text = "无人脸"
                                        pb_face?.progress =  0
                                    }
                                } else {
                                        runOnUiThread {
                                            tv_face_register?.text = "有人脸"+(null != targetfaceimg_feature)
                                        }
                                    Log.d("ELsDetailActivity", "识别到人脸:" + retbytearray.size)
                                    // Only the first recognised face of a scan sets the start
                                    // time, so the countdown in setTip and the five second wait
                                    // both count from that frame.
                                    if(mFirstFindFaceTime<0)
                                    {
                                        mFirstFindFaceTime = System.currentTimeMillis()
                                    }
                                    setTip()
                                    // The first 128 values are used as the feature vector, the
                                    // same slice taken from the registered photo in onCreate. A
                                    // returned array shorter than 128 makes copyOfRange throw.
                                    val snapshot_feature = retbytearray.copyOfRange(0, 128)
                                    capturefaceimg_feature = snapshot_feature
                                    // Until the background load in onCreate has filled
                                    // targetfaceimg_feature, frames show the face label but no
                                    // comparison is made.
                                    if(null != targetfaceimg_feature){
                                        mFacesimilar = FaceDetectionUtils.compareface(targetfaceimg_feature, capturefaceimg_feature)
                                        Log.d("ELsDetailActivity", "人脸相似度:" + mFacesimilar)
                                        // The bar, the best value and the success check are
                                        // handled on the UI thread, while mFacesimilar is written
                                        // on the detection thread.
                                        runOnUiThread {
                                            tv_face_register?.text = mFacesimilar.toString()

                                            // The best value only rises. The bar moves only when a
                                            // new best beats the previous best by more than 0.03.
                                            // From 0.50, a frame at 0.52 makes 0.52 the best but
                                            // leaves the bar at 50. A later frame at 0.56 beats
                                            // 0.52 by 0.04 and moves the bar to 56.
                                            if (mFacesimilar > mFacesimilar2) {
                                                var oldFloatValue = mFacesimilar2
                                                mFacesimilar2 = mFacesimilar

                                                if ( mFacesimilar-oldFloatValue > 0.03){
                                                    // The animated setProgress overload exists from API
                                                    // 24 (N), so older devices set the value without
                                                    // animation.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        pb_face?.setProgress((mFacesimilar2 * 100).toInt(),true)
                                                    } else {
                                                        pb_face?.setProgress((mFacesimilar2 * 100).toInt())
                                                    }
                                                }

                                            }
                                            // Success needs the best similarity so far above 0.6
                                            // and more than 5000 ms since a face was first found.
                                            // mFacesimilar2 only grows until a rescan resets it, so
                                            // one good frame is enough once the 5 seconds have passed.
                                            if (mFacesimilar2 > 0.6 && System.currentTimeMillis() - mFirstFindFaceTime>5000){
                                                Log.d("ELsDetailActivity", "成功人脸相似度:" + mFacesimilar2)

                                                Toast.makeText(this@FaceLoginActivity2, "检测成功", Toast.LENGTH_SHORT).show()

                                                //拍照
                                                try {
                                                    // The JPEG from takePicture is decoded, put through
                                                    // the same size rule as onCaptured, and uploaded. An
                                                    // exception thrown by takePicture is caught with no
                                                    // action, and the scan goes on.
                                                    camera?.takePicture(null, null) { data, camera ->
                                                        val bitmap = BitmapFactory.decodeByteArray(data!!, 0, data.size)
                                                        var bitmapByteArray = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 100)
                                                        // The picture is first encoded with argument 100. A
                                                        // result of 512000 bytes or more is encoded again,
                                                        // with 30 when it is over 1048576 bytes and with 60
                                                        // otherwise. For example, a 700 KB result is redone
                                                        // at 60 and a 1.2 MB one at 30. The second encoding
                                                        // is not checked again.
                                                        if ((bitmapByteArray.size) >= 500 * 1024) {
                                                            bitmapByteArray = if ((bitmapByteArray.size) > (1024 * 1024)) {                       //1MB
                                                                BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 30)  //压缩图
                                                            } else {
                                                                BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 60)  //压缩图
                                                            }
                                                        }

                                                        faceLogin_uploadFacePhotoData(bitmapByteArray)


                                                    }
                                                } catch (e: java.lang.Exception) {
                                                }


                                            }
                                        }

                                    }
                                }

                            } else {
                                runOnUiThread {
                                    tv_face_register?.text = "无活体"
                                    pb_face?.progress =  0
                                }
                            }
                            working = false
                        }
                    }
                }
            })
        }
        //设置圆形裁剪
        mSurfaceView?.outlineProvider = CircleViewOutlineProvider(144f, this)
        mSurfaceView?.clipToOutline = true
    }

    /**
     * Matches the preview to the current display rotation, and the front-camera branch compensates
     * for the mirrored preview. A front sensor at 270 with the display at 0 gives (360 - 270) %
     * 360 = 90. A back sensor at 90 with the display at 90 gives (90 - 90 + 360) % 360 = 0.
     */
    private fun setCameraDisplayOrientation() {
        val info = CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation = windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var rotation1 = 0
        rotation1 = if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
        // Needs an open camera. It is only called from surfaceChanged, after the null check there.
        camera!!.setDisplayOrientation(rotation1)
    }

    /**
     * Stores the display size in pixels. surfaceChanged divides these values by the preview size
     * to get factorX and factorY.
     */
    private fun calculateSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }

    /**
     * Sends the captured photo for comparison. The stored user id and the registered face address
     * must both be non-empty, or the screen shows a message and closes. Otherwise a loading dialog
     * is shown and the request gets the user id, the face address, the photo bytes and the best
     * similarity plus 0.35 as text.
     */
    fun faceLogin_uploadFacePhotoData(picbyteArr: ByteArray) {

        //-----------------------------------------人脸对比接口---------------------------------
        val userId = SPUtils.getValue(applicationContext, "userId", "").toString() //用户ID
        if (GeneralUtils.isNullOrZeroLenght(userId)) {
            Toast.makeText(applicationContext, "不存在账号id！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if (GeneralUtils.isNullOrZeroLenght(facePathUrl)) {
            Toast.makeText(applicationContext, "没有注册人脸，请先注册！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        ProgressHUD.showLoadingWithStatus(faceLoginTipLoadDialog, "正在加载......",isFaceLoginProgress)
        // The worker thread only posts the request call back to the UI thread, so
        // reloadFaceComparisonAndroidReqUrl is itself called on the UI thread.
        Thread{
            this.runOnUiThread {
            CJ_AreaCenterReqObject.reloadFaceComparisonAndroidReqUrl(this@FaceLoginActivity2,
                object : ITRequestResult {
                    override fun onSuccessful(requestStatus: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                        Log.d("人脸比对结果","人脸比对结果onSuccessful: $requestStatus$successMsg$retDataStr$bodyResult")
                        // An empty response, a response that cannot be parsed as a map, or one
                        // without faceComparisonId restarts the scan.
                        if (GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                            restartFaceScan("人脸比对失败")
                        } else {
                            val FormatData = FastJsonHelper.getJsonToBean(retDataStr, HashMap::class.java) as Map<*, *>? // 转换为实体类
                            if (FormatData == null) {
                                restartFaceScan("人脸比对失败")
                            } else {
                                val face_Id = FormatData["faceComparisonId"] //人脸比对id
                                if (face_Id == null) {
                                    restartFaceScan("人脸比对失败")
                                } else {
                                    val faceComparisonId = face_Id.toString() //人脸比对id
                                    // On success the loading dialog is closed, and the caller
                                    // receives result code 1001 with the comparison id under
                                    // FaceComparisonId.
                                    ProgressHUD.dismiss(faceLoginTipLoadDialog,isFaceLoginProgress)
                                    val intent = Intent()
                                    val b = Bundle()
                                    b.putString("FaceComparisonId", faceComparisonId)
                                    intent.putExtras(b)
                                    setResult(1001, intent)
                                    finish()
                                }
                            }
                        }
                    }

                    override fun onError(requestStatus: Int, retErrorMsg: String, bodyResult: String) {
                        Toast.makeText(applicationContext, retErrorMsg, Toast.LENGTH_SHORT).show()
                        // A status of -300 closes the screen. Any other status shows the error and
                        // restarts the countdown for a new scan.
                        when (requestStatus) {
                            -300 -> {
                                ProgressHUD.dismiss(faceLoginTipLoadDialog,isFaceLoginProgress)
                                Toast.makeText(applicationContext, retErrorMsg, Toast.LENGTH_SHORT).show()
                                finish()
                            }
                            -200 -> {
                                restartFaceScan(retErrorMsg)
                            }
                            else -> restartFaceScan(retErrorMsg)
                        }
                    }

                    override fun onFailure(failureMsg: String) {
                        // A transport failure takes the same restart path, and its message is
                        // shown in the error dialog.
                        restartFaceScan(failureMsg)
                    }
                },
                userId, facePathUrl, picbyteArr,(mFacesimilar2+0.35).toString()
            )}
        }.start()
    }

    /**
     * Posts its work to the UI thread, so it can be called from any thread. It shows the error
     * dialog and then clears the scan state.
     */
    private fun restartFaceScan(errorMsg: String) {
        runOnUiThread {
            ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, "$errorMsg, 请重新扫描！",isFaceLoginProgress)
            // This puts the screen back into the re-entry state with a full
            // countdown and a running preview before the timer restarts.
            uploadFaceInt = 1
            faceStatus = 3
            // With mFacesimilar2 at 0 and mFirstFindFaceTime at -1, a new success needs a fresh
            // best above 0.6 and another five seconds after the next recognised face.
            faceTime = COUNT_DOWN
            mFacesimilar2 = 0f
            mFirstFindFaceTime = -1
            // Starts the preview again after the picture taken on success. If customTimer is null,
            // the timer call that follows does nothing.
            camera?.startPreview()
            //开始计时
            customTimer?.startPostTimeAction()
        }
    }

    /**
     * Left empty, because this screen does nothing with a recorded video file.
     */
    override fun onVideoRecordFile(videoFilePath: String) {

    }

    override fun startCustomTimerAction() {
    }

    //计时器
    fun setTip() {
        // Called from the detection thread for each recognised face. The countdown comes from the
        // first-found time, not from a timer. After 2300 ms, 2300/1000 is 2 and faceTime = 5 -
        // min(2, 5) = 3. From 5000 ms on it stays at 0. The title only changes once more than 1000
        // ms have passed.
        this@FaceLoginActivity2.runOnUiThread {
                faceTime = COUNT_DOWN - min(((System.currentTimeMillis() - mFirstFindFaceTime) / 1000).toInt(), COUNT_DOWN)
            if ((System.currentTimeMillis() - mFirstFindFaceTime) > 1000) {
                loginTitleTextView?.text = "准备人脸检测，倒计时：$faceTime S"
            }
        }
    }

    override fun onDestroy() {
        // Set first, so onPreviewFrame stops launching new detections.
        enginePrepared = false
        // Destroying the engine and closing the dispatcher are queued on the single detection
        // thread, so they run after any detection already running there.
        GlobalScope.launch(detectionContext) {
            engineWrapper?.destroy()
            detectionContext.close()
        }

        super.onDestroy()

        println("执行 onDestroy()")

        // Requires the dialog created in onCreate. The dialog is then dropped and
        // isFaceLoginProgress is set to false.
        if (faceLoginTipLoadDialog!!.isShowing) {
            faceLoginTipLoadDialog!!.dismiss()
        }
        isFaceLoginProgress = false
        faceLoginTipLoadDialog = null
    }

    /**
     * Seconds left in the countdown, from COUNT_DOWN down to 0, recomputed in setTip.
     */
    var faceTime = COUNT_DOWN //人脸抓拍中 计时条 S
    /**
     * Requested preview size in the camera's own frame orientation. It is also the frame size used
     * for detection and for the 270 degree turn.
     */
    private var previewWidth = 640
    private var previewHeight = 480

    /**
     * Camera.open takes this as a camera index, and surfaceCreated falls back to 0 if opening it
     * fails.
     */
    private var cameraId = CameraInfo.CAMERA_FACING_FRONT

    var camera: Camera? = null

    private var engineWrapper: EngineWrapper? = null
    private val frameOrientation = 7

    /**
     * Minimum engine confidence a frame needs before face features are taken. It starts at
     * defaultThreshold.
     */
    var threshold = defaultThreshold

    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Screen-to-frame scale factors set in surfaceChanged. Both stay 0 until then, so any box
     * mapped earlier collapses to 0.
     */
    private var factorX = 0f
    private var factorY = 0f
    /**
     * Set and cleared by the detection coroutine, and read by onPreviewFrame to skip frames while
     * a detection runs.
     */
    var working = false
    private var enginePrepared = false

    /**
     * Feature vector of the registered face, filled once by the background load in onCreate. It
     * stays null until then, or if no face is found in the photo.
     */
    var targetfaceimg_feature: FloatArray? = null

    /**
     * Features of the latest recognised frame, compared against targetfaceimg_feature.
     */
    private var capturefaceimg_feature: FloatArray? = null

    override fun onResume() {
        super.onResume()

        // The engine is created on the first resume and kept until destroy. enginePrepared gates frame processing.
        if (engineWrapper == null) {
            engineWrapper = EngineWrapper(assets)
            enginePrepared = engineWrapper!!.init()
            if (!enginePrepared) {
                Toast.makeText(this, "引擎初始化失败", Toast.LENGTH_SHORT).show()
            }
        }
        // Marks the screen as active for the ProgressHUD calls and resets the countdown to full.
        isFaceLoginProgress = true
        faceTime = COUNT_DOWN //人脸抓拍中 计时条 S
    }

    override fun onPause() {
        super.onPause()

        // Requires the dialog created in onCreate. Leaving the screen closes any open dialog,
        // marks the screen inactive and removes pending timer callbacks. onResume sets the flag
        // back to true.
        if (faceLoginTipLoadDialog!!.isShowing) {
            faceLoginTipLoadDialog!!.dismiss()
        }

        isFaceLoginProgress = false
        if(customTimer != null)
        {
            customTimer!!.removeRunnableCallBack()
        }
    }

    private var customTimer: FaceCustomTimer? = null


    /**
     * Receives a bitmap from CameraListener and uploads it with the same size rule as the
     * takePicture path: encoded again at 60 from 512000 bytes, and at 30 above 1048576 bytes.
     */
    override fun onCaptured(bitmap: Bitmap) {
        var bitmapByteArray = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 100)
        if ((bitmapByteArray.size) >= 500 * 1024) {
            bitmapByteArray = if ((bitmapByteArray.size) > (1024 * 1024)) {                       //1MB
                BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 30)  //压缩图
            } else {
                BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 60)  //压缩图
            }
        }

        faceLogin_uploadFacePhotoData(bitmapByteArray)

    }

    /**
     * Passed to every ProgressHUD call. It is true from onResume until onPause or onDestroy.
     */
    var isFaceLoginProgress = false
    /**
     * Address of the registered face photo from the intent model, and also the MMKV key for its
     * cached bytes.
     */
    private var facePathUrl: String? = null //注册人脸图片的地址

    /**
     * One dedicated thread named detection. Each detection and the engine teardown run on it in
     * order, and onDestroy closes it.
     */
    private val detectionContext: ExecutorCoroutineDispatcher = newSingleThreadContext("detection")

    /**
     * Expects an AttendanceFaceModel parcelable under the key AttendanceFaceModel in the intent
     * extras, and the !! checks throw without it. The registered face is loaded on a worker thread
     * while the rest of setup, ending with init, continues on the UI thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facelogin2)
        mSurfaceView = findViewById<View>(R.id.surfaceView) as SurfaceView
        tv_face_register = findViewById<TextView>(R.id.tv_face_register);
        pb_face = findViewById<ProgressBar>(R.id.pb_face);
        pb_face?.max = 100
        pb_face?.progress =  0

        val textNavTitle = findViewById<TextView>(R.id.text_navTitle)
        textNavTitle.text = "人脸检测"
        //返回界面
        val back: View = findViewById(R.id.btn_navBack)
        back.visibility = View.VISIBLE
        back.setOnClickListener {
            finish()
        }

        val extras = this.intent.extras
        val faceUploadModel = extras!!.getParcelable<CJ_AttendanceFaceModel>("AttendanceFaceModel")

        faceStatus = 1
        // Gives a value from 1 to 4. (Math.random()*100).toInt() is in 0..99, and % 4 + 1 maps 37,
        // for example, to 2.
        faceType = (Math.random()*100).toInt() % 4 + 1   //生成类型

        loginTitleTextView = findViewById(R.id.textView_faceLogin_title)
        facePathUrl = faceUploadModel!!.faceUp
        LogUtils.d("注册人脸地址：", "注册人脸地" + facePathUrl)

        // Reads the registered photo's bytes from the default MMKV store under facePathUrl. On a
        // miss, the image is fetched from the address, and if that works its bytes are stored
        // under the same key for the next visit. Bytes that are present but fail to decode leave
        // bitmap null and lead to the failure message.
        Thread {
            var bitmap: Bitmap? = null
            var decodeByteArray = MMKV.defaultMMKV()?.getBytes(facePathUrl, null)
            if (decodeByteArray != null){
                bitmap = FaceVerificationUtils.byteArrayToBitmap(decodeByteArray)}

            if ((decodeByteArray == null))
            {
                bitmap = FaceVerificationUtils.urlToBitmap(facePathUrl) //根据URL获取图片
                if (bitmap != null) {
                    MMKV.defaultMMKV()?.putBytes(facePathUrl,FaceDetectionUtils.bitmapToByteArray(bitmap))
                }
            }


            if (bitmap != null) {
                // The photo is converted to YUV and processed at its own width and height, without
                // the rotation applied to camera frames.
                val targetbytearray = FaceDetectionUtils.bitmapToYUV_420_888(bitmap)
                Log.d("ELsDetailActivity", "图片宽:"+ bitmap.width+"高"+bitmap.height)
                Log.d("ELsDetailActivity", "targetByteArray大小:" + targetbytearray.size)
                val retbytearray3 = ncnnprocess_imgyuv(targetbytearray, bitmap.width, bitmap.height)
                Log.d("ELsDetailActivity", "宽:"+bitmap.width+"高"+bitmap.height)

                if (retbytearray3 != null) {
                    // Same 128-value slice as the live frames, so both vectors passed to
                    // compareface have the same length.
                    targetfaceimg_feature = retbytearray3.copyOfRange(0, 128)
                }
                // If no face is found in the registered photo, the screen closes with a message
                // asking to register again.
                if (targetfaceimg_feature == null) {
                    runOnUiThread{
                    ToastUtils.showLong("请重人脸注册")
                    finish()}

                }
            } else {
                // If no photo comes from either the cache or the address, the screen closes.
                runOnUiThread{
                ToastUtils.showLong("获取注册人脸失败")
                finish()}
            }
        }.start()

        //人脸摄像头圆圈
        loginLayout = findViewById(R.id.circleCarema_faceLogin)
        uploadFaceInt = 1

        faceLoginTipLoadDialog = TipLoadDialog(this)
        // Saved before init, because surfaceCreated passes this holder to setPreviewDisplay.
        mSurfaceViewHolder = mSurfaceView!!.holder

        init()
    }

    /**
     * The back key finishes the screen directly and returns false, while every other key goes to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var returnBol = false
        if ( KeyEvent.KEYCODE_BACK == keyCode) {
            println("按下了back键  onKeyDown()")
            finish()
            return returnBol
        } else {
            return super.onKeyDown(keyCode, event)
        }

    }
    override fun onBackPressed() {

        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }
    /**
     * 封装ncnn人脸检测，返回人脸特征
     */
    fun ncnnprocess_imgyuv(yuv: ByteArray, width: Int, height: Int): FloatArray? {
        // Returns the result of detectFace unchanged. Callers treat null as no face, and otherwise
        // use the first 128 values.
        val feature = FaceDetectionUtils.detectFace(yuv, width, height)
        return feature
    }
    /**
     * 计算出Box在屏幕显示，按比例所对应的位置
     */
    fun calculateBoxLocationOnScreen(left: Int, top: Int, right: Int, bottom: Int): Rect {
        // Scales each edge by factorX or factorY and truncates toward zero. With factors 2.25 and
        // 3.0, the box (100, 50, 200, 150) becomes (225, 150, 450, 450).
        return Rect(
            (left * factorX).toInt(), (top * factorY).toInt(),
            (right * factorX).toInt(), (bottom * factorY).toInt()
        )
    }
    /**
     * 旋转图片，高度超过1080时按比例缩小
     */
    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        // Rotation is applied before the uniform scale. Only heights over 1080 are scaled, down to
        // 480 pixels of source height: a 1920-high image gets 480/1920 = 0.25. A height of exactly
        // 1080 is left at full size.
        val matrix = Matrix()
        matrix.postRotate(angle);
        var scaleSize = 1f
        if(source.height > 1080){
            scaleSize = 480.0f / source.height
        }
        matrix.postScale(scaleSize,scaleSize);
        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true);
        return bitmap

    }

    companion object {

        const val tag = "ELsDetailActivity"
        /**
         * Same value as the 0.6 literal used in the success check.
         */
        const val FACESIMILAR_THRESHOLD = 0.6
        const val defaultThreshold = 0.915f
        const val permissionReqCode = 1
        const val COUNT_DOWN = 5                            //倒计时时间
        /**
         * Only the camera permission is listed.
         */
        val permissions = arrayOf(
                Manifest.permission.CAMERA
        )

        fun hasPermission(context: Context, permission: String): Boolean {
            // True only when the permission is granted to the calling process or to this app.
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * 给相册添加图片
         * Add a picture to the photo album
         */
        fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
            // Returns without saving or any message when external storage is not mounted.
            val isExternalStorageAvailable = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

            // 如果外部存储不可用，无法保存图片
            // If external storage is unavailable, the picture cannot be saved.
            if (!isExternalStorageAvailable) {

                return
            }

            // The name is JPEG_, then the local date and time to the second, then .jpg. The file
            // goes in the public Pictures folder.
            val fileName = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg"
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val imageFile = File(picturesDir, fileName)

            try {
                val outputStream = FileOutputStream(imageFile)
                // Written as JPEG at quality 100. An IOException from opening or writing the file
                // shows a failure toast instead of starting the scan.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                // 获取图片的绝对路径
                // Obtain the absolute path of the picture
                val imageFilePath = imageFile.absolutePath
                scanMediaFile(context, imageFilePath)
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }
        private fun scanMediaFile(context: Context, imageFilePath: String?) {
            // Broadcasts a media scan for the saved file so gallery apps can list it, then shows a
            // success toast.
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(imageFilePath))
            scanIntent.data = contentUri
            context.sendBroadcast(scanIntent)

            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
        }


        const val OTHERACTIVITY = 510                               //其他页面返回请求
        const val H5ACTIVITY = 511                                  //跳转H5页面
        const val TOUPDATESTATUS = 513                 //更新状态
    }
}
