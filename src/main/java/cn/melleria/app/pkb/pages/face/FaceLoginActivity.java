/*
 * Runs a front-camera face check for attendance: a tick-driven countdown takes one photo, which is
 * compressed, checked for liveness, compared with the registered face fetched from a URL, then
 * sent to a server request. onResume builds the preview and a FaceCustomTimer whose ticks land in
 * startCustomTimerAction; captured bitmaps arrive in onCaptured, which hands bytes to
 * faceLogin_uploadFacePhotoData. Timer ticks, capture results and network callbacks share
 * faceStatus, faceTime and uploadFaceInt, and failures set faceStatus to 3 and restart the timer.
 * A returned faceComparisonId finishes the activity with result code 1001.
 */
package cn.melleria.app.pkb.pages.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.face.util.FaceCustomTimer;
import cn.melleria.app.pkb.pages.face.view.CameraListener;
import cn.melleria.app.pkb.pages.face.view.CameraPreview;
import cn.melleria.app.pkb.pages.face.view.CircleCameraLayout;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.constant.FaceVerificationCallback;
import cn.melleria.app.pkb.utility.constant.FaceVerificationUtils;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.blankj.utilcode.util.ToastUtils;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.HashMap;

import org.apache.commons.codec.binary.Base64;

/**
 * 描述：人脸识别
 **/
public class FaceLoginActivity extends AppCompatActivity implements CameraListener, FaceCustomTimer.CustomTimerListener {

    private TextView loginTitleTextView;
    private CircleCameraLayout loginLayout;
    private CameraPreview cameraPreview;
    private FaceCustomTimer customTimer;
    /**
     * Ticks left in the current countdown phase. It is reset to FACE_TIME whenever a phase starts,
     * so with the default of 2, phases 1 and 2 each run two ticks in startCustomTimerAction.
     */
    private int faceTime;
    /**
     * Countdown phase: 1 is the opening countdown, 2 counts down to the capture, and 3 waits to
     * reopen the preview after a failed capture or check. Only onCreate sets 1, so a later resume
     * keeps whatever phase was current.
     */
    private int faceStatus;
    private int faceType;
    /**
     * Counts calls to faceLogin_uploadFacePhotoData for the current photo. It starts at 1 and goes
     * back to 1 after a give-up, and the greater-than-3 test caps each photo at two attempts that
     * reach the network.
     */
    private int uploadFaceInt;
    private TipLoadDialog faceLoginTipLoadDialog;
    /**
     * True between onResume and onPause, and false again in onDestroy; it is passed to every
     * ProgressHUD call in this class.
     */
    boolean isFaceLoginProgress;
    /**
     * Length of each countdown phase in ticks. The first prompt adds 1 to it, so it reads 3 S.
     */
    private static int FACE_TIME = 2;               //人脸识别倒计时
    /**
     * URL of the registered face photo, taken from the intent's model. If it is null or empty, an
     * upload shows a message and finishes instead of sending anything.
     */
    private String facePathUrl;
    private String mAttendanceSignType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facelogin);
        // The launching intent must carry extras. The AttendanceType value is sent unchanged with
        // every comparison request.
        mAttendanceSignType = getIntent().getExtras().getString("AttendanceType");
        ((TextView)findViewById(R.id.text_navTitle)).setText("人脸检测");
        final View backBtn = findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);        //设置可见
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The model must be present, because getFaceUp is read from it below.
        CJ_AttendanceFaceModel faceModel = getIntent().getExtras().getParcelable("AttendanceFaceModel");

        faceStatus = 1;                                                             //人脸识别状态：自动检测
        // Picks a value from 1 to 4. For example, Math.random() 0.537 gives 53.7, and 53.7 % 4 is
        // 1.7; the int cast makes 1, and adding 1 gives 2.
        faceType = (int)((Math.random() * 100) % 4) + 1;
        loginTitleTextView = (TextView)findViewById(R.id.textView_faceLogin_title);
        facePathUrl = faceModel.getFaceUp();
        loginLayout = (CircleCameraLayout)findViewById(R.id.circleCarema_faceLogin);
        uploadFaceInt = 1;                                                          //请求人脸识别接口次数
        faceLoginTipLoadDialog = new TipLoadDialog(this);                           //创建人脸识别的加载滚动条的对象
        // Shows FACE_TIME + 1 to match the first tick, which decrements faceTime to 1 and shows 2
        // S.
        loginTitleTextView.setText("请直视屏幕，倒计时：" + (FACE_TIME + 1) + " S"); //设置操作提示
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the ProgressHUD flag back on and restores the countdown length. faceStatus and
        // uploadFaceInt keep their values from before the pause.
        isFaceLoginProgress = true;
        faceTime = FACE_TIME;
        faceLogin_startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any loading or error dialog and removes pending timer callbacks, so no capture is
        // triggered while paused.
        if (faceLoginTipLoadDialog.isShowing()) {
            faceLoginTipLoadDialog.dismiss();
        }
        isFaceLoginProgress = false;
        if (customTimer != null) {
            customTimer.removeRunnableCallBack();
        }
    }

    /**
     *  启动相机人脸识别
     */
    private void faceLogin_startCamera() {
        // 释放相机
        if (cameraPreview != null) {
            // onResume calls this method on every resume, so any earlier preview is released
            // before a new one replaces it.
            cameraPreview.releaseCamera();
        }
        // 预览view
        cameraPreview = new CameraPreview(this);
        // 前置摄像头
        cameraPreview.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);

        // Clears the old preview view out of the layout before the new one is attached and
        // started.
        loginLayout.removeAllViews();
        loginLayout.setCameraPreview(cameraPreview);
        loginLayout.startView();
        //创建倒数计时定时器
        customTimer = new FaceCustomTimer(this);
        // A new FaceCustomTimer is made on each call, replacing the one whose callbacks onPause
        // removed. The listener set here routes captured bitmaps to onCaptured.
        cameraPreview.setCameraListener(this);
    }

    @Override
    public void startCustomTimerAction() {
        // Each tick decrements faceTime first. Traced with FACE_TIME 2: phase 1 shows 2 S, then 1
        // S, and switches to phase 2 with faceTime 2. Phase 2 does nothing at 1, then at 0 shows 0
        // S and captures.
        faceTime--;
        if (faceStatus == 1) {                                                              //自动检测人脸
            if (faceTime <= 0) {                                                            //自动检测人脸
                loginTitleTextView.setText("请直视屏幕，倒计时：" + (faceTime + 1) + " S"); //设置操作提示
                faceStatus = 2;
                faceTime = FACE_TIME;
            } else {
                loginTitleTextView.setText("请直视屏幕，倒计时：" + (faceTime + 1) + " S"); //设置操作提示
            }
        } else if (faceStatus == 2) {                                                       //倒计时中
            if (faceTime <= 0) {
                loginTitleTextView.setText("请直视屏幕，倒计时：" + faceTime + " S"); //设置操作提示
                // The timer callbacks are removed here, so no more ticks run until a failure path
                // calls startPostTimeAction again.
                cameraPreview.captureImage();
                //移除定时器
                customTimer.removeRunnableCallBack();
            }
        } else if (faceStatus == 3) {                                                       //超时再次检测
            // Phase 3 starts with faceTime at FACE_TIME (2), so the first tick, at 1, already
            // passes this test. It reopens the preview, and phase 2 then counts down to the next
            // capture.
            if (faceTime <= 2) {
                cameraPreview.startPreView();
                //状态变更
                faceStatus = 2;
                faceTime = FACE_TIME;
            }
        }
    }

    @Override
    public void onCaptured(Bitmap capturedBitmap) {
        byte[] imageByte = null;
        // A null bitmap skips the upload and moves to phase 3, which retries once the timer runs
        // again.
        if (capturedBitmap != null) {
            // The first encoding uses 100. Only results of 512000 bytes or more are encoded again
            // from the same bitmap with a smaller second argument.
            imageByte = BitmapUtil.bitmapToByteWithDocuFlow(capturedBitmap, 100);
            if (imageByte.length >= 512000) {
                // For example, 700000 bytes is at least 512000 but not above 1048576, so it is
                // encoded again with 60. A result of 1200000 bytes is encoded again with 30, and
                // 400000 bytes is kept as is.
                if (imageByte.length > 1024 * 1024) {
                    //压缩
                    imageByte = BitmapUtil.bitmapToByteWithDocuFlow(capturedBitmap, 30);
                } else {
                    //压缩
                    imageByte = BitmapUtil.bitmapToByteWithDocuFlow(capturedBitmap, 60);
                }
            }
            faceLogin_uploadFacePhotoData(imageByte);
        } else {
            //请重新拍照
            ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, "未获取到人脸，请重新获取！", isFaceLoginProgress);
            //拍照失败
            faceStatus = 3;
            faceTime = FACE_TIME;                               //设置定时超时再次检测
            customTimer.startPostTimeAction();                  //重新启动定时器
        }
    }

    private void faceLogin_uploadFacePhotoData(byte[] picBytes) {
        // The counter goes up on every call, including retries from the callbacks below. The first
        // call for a photo makes it 2, a retry makes 3, and the next call makes 4, which takes the
        // give-up branch.
        uploadFaceInt += 1;
        // Retries pass this same array back in, so they resend the same photo without taking a new
        // one.
        final byte[] picData = picBytes;
        // Reads the stored user id. An empty id, or a missing registered face, ends the activity
        // with a toast and sends no request.
        String employeeId = SPUtils.getValue(getApplicationContext(), "userId", "").toString();
        if (GeneralUtils.isNullOrZeroLenght(employeeId)) {
            Toast.makeText(getApplicationContext(), "不存在账号id！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (GeneralUtils.isNullOrZeroLenght(facePathUrl)) {
                Toast.makeText(getApplicationContext(), "没有注册人脸，请先注册！", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // On give-up, the counter goes back to 1 and phase 3 restarts the timer, so a
                // fresh photo is taken.
                if (uploadFaceInt > 3) {                                //请求接口超过3次
                    //请重新拍照
                    ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, "人脸认证失败，请重新认证！", isFaceLoginProgress);
                    uploadFaceInt = 1;
                    //拍照失败
                    faceStatus = 3;
                    faceTime = FACE_TIME;                                   //设置定时再次鉴权
                    customTimer.startPostTimeAction();                      //重新启动定时器
                } else {
                    //显示加载
                    ProgressHUD.showLoadingWithStatus(faceLoginTipLoadDialog, "正在加载......", isFaceLoginProgress);
                    // Network work runs on a new thread. The toasts, dialog updates, retries and
                    // result handling from the callbacks are posted with runOnUiThread, and the
                    // server request is started from the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Step one sends the photo as a Base64 string to the liveness check.
                            // Its onSuccess and onError both lead to the same server request but
                            // send different scores.
                            FaceVerificationUtils.detectLiveFaceByBase64Solution(new String(org.apache.commons.codec.binary.Base64.encodeBase64(picBytes)), new FaceVerificationCallback() {
                                @Override
                                public void onSuccess(String retJsonStr, double retScore) {
                                    Log.d("人脸", "onSuccess: " + facePathUrl);
                                    // Loads the registered photo from facePathUrl as Base64. A
                                    // null result means it could not be fetched, and the activity
                                    // ends.
                                    String targetBase64 = FaceVerificationUtils.urlToBase64(facePathUrl);
                                    if (targetBase64 == null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showLong("获取注册图片失败！");
                                                finish();
                                            }
                                        });
                                    } else {
                                        // Step two compares the registered face, the first
                                        // argument, with the captured photo. A compare error
                                        // resends the same photo through the whole chain again.
                                        FaceVerificationUtils.compareFaceByFileSolution(targetBase64, new String(org.apache.commons.codec.binary.Base64.encodeBase64(picBytes)), new FaceVerificationCallback() {
                                            @Override
                                            public void onSuccess(final String retJsonStr, double retScore) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Sends the user id, the attendance type, the raw
                                                        // photo bytes and the score as a string. The
                                                        // retScore used here is the compare callback's own
                                                        // parameter, which shadows the liveness one.
                                                        CJ_AreaCenterReqObject.reloadFaceComparisonAndroidReqUrl(FaceLoginActivity.this, new ITRequestResult() {
                                                            @Override
                                                            public void onSuccessful(int code, String msg, String data, String dataDic) {
                                                                Log.d("人脸比对结果", "人脸比对结果onSuccessful: " + code + msg + data + dataDic);
                                                                // Success needs data that parses to a map with a
                                                                // non-null faceComparisonId. Any other outcome
                                                                // resends the same photo, and that resend counts
                                                                // toward the attempt limit.
                                                                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                                                                    HashMap<String, Object> aDic = FastJsonHelper.getJsonToBean(data, HashMap.class);
                                                                    if (aDic != null) {
                                                                        Object userStateObject = aDic.get("faceComparisonId");
                                                                        if (userStateObject != null) {
                                                                            String faceStateString = String.valueOf(userStateObject);
                                                                            //关闭加载
                                                                            ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                                                            Intent faceIntent = new Intent();
                                                                            Bundle data1 = new Bundle();
                                                                            data1.putString("FaceComparisonId", faceStateString);
                                                                            faceIntent.putExtras(data1);
                                                                            // Hands the id back to the launching activity under
                                                                            // result code 1001, with the key FaceComparisonId.
                                                                            setResult(1001, faceIntent);
                                                                            finish();
                                                                        } else {
                                                                            faceLogin_uploadFacePhotoData(picData);
                                                                        }
                                                                    } else {
                                                                        faceLogin_uploadFacePhotoData(picData);
                                                                    }
                                                                } else {
                                                                    faceLogin_uploadFacePhotoData(picData);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(int errorCode, String errormsg, String data) {
                                                                Toast.makeText(getApplicationContext(), errormsg, Toast.LENGTH_SHORT).show();
                                                                // -200 starts over with a new capture and resets the
                                                                // counter, -300 ends the activity, and any other
                                                                // code resends the same photo.
                                                                if (errorCode == -200) {
                                                                    //请重新拍照
                                                                    ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, errormsg.concat(", ").concat("请重新扫描！"), isFaceLoginProgress);
                                                                    //认证失败
                                                                    uploadFaceInt = 1;
                                                                    faceStatus = 3;
                                                                    faceTime = FACE_TIME;                                   //设置定时再次鉴权
                                                                    customTimer.startPostTimeAction();                      //重新启动定时器
                                                                } else if (errorCode == -300) {
                                                                    ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                                                    Toast.makeText(getApplicationContext(), errormsg, Toast.LENGTH_SHORT).show();
                                                                    finish();
                                                                } else {
                                                                    //重新请求人脸比对接口
                                                                    faceLogin_uploadFacePhotoData(picData);
                                                                }
                                                            }

                                                            // onFailure resends the same photo, and this counts
                                                            // toward the attempt limit.
                                                            @Override
                                                            public void onFailure(String debugDescription) {
                                                                //重新请求人脸比对接口
                                                                faceLogin_uploadFacePhotoData(picData);
                                                            }

                                                        }, employeeId, mAttendanceSignType, picData, "" + retScore);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(String retErrorCode, String retErrorMsg) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        //重新请求人脸比对接口
                                                        faceLogin_uploadFacePhotoData(picData);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(String retErrorCode, String retErrorMsg) {
                                    // When the liveness check fails, the loading dialog is closed
                                    // and the error code is shown as a toast. The photo is still
                                    // sent to the server, with the fixed score -999.0.
                                    Log.d("人脸比对出错", "人脸比对出错: " + retErrorCode + retErrorMsg);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                            Toast.makeText(getApplicationContext(), retErrorCode, Toast.LENGTH_SHORT).show();

                                            CJ_AreaCenterReqObject.reloadFaceComparisonAndroidReqUrl(FaceLoginActivity.this, new ITRequestResult() {
                                                @Override
                                                public void onSuccessful(int code, String msg, String data, String dataDic) {
                                                    // Handled like the compare path: a non-null
                                                    // faceComparisonId finishes with result 1001. Every
                                                    // other outcome, including onError and onFailure,
                                                    // resends the same photo and counts toward the
                                                    // limit.
                                                    if (!GeneralUtils.isNullOrZeroLenght(data)) {
                                                        HashMap<String, Object> aDic = FastJsonHelper.getJsonToBean(data, HashMap.class);
                                                        if (aDic != null) {
                                                            Object userStateObject = aDic.get("faceComparisonId");
                                                            if (userStateObject != null) {
                                                                String faceStateString = String.valueOf(userStateObject);
                                                                //关闭加载
                                                                ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                                                Intent faceIntent = new Intent();
                                                                Bundle data1 = new Bundle();
                                                                data1.putString("FaceComparisonId", faceStateString);
                                                                faceIntent.putExtras(data1);
                                                                setResult(1001, faceIntent);
                                                                finish();
                                                            } else {
                                                                faceLogin_uploadFacePhotoData(picData);
                                                            }
                                                        } else {
                                                            faceLogin_uploadFacePhotoData(picData);
                                                        }
                                                    } else {
                                                        faceLogin_uploadFacePhotoData(picData);
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorCode, String errormsg, String data) {
                                                    faceLogin_uploadFacePhotoData(picData);
                                                }

                                                @Override
                                                public void onFailure(String debugDescription) {
                                                    faceLogin_uploadFacePhotoData(picData);
                                                }
                                            }, employeeId, mAttendanceSignType, picData, "-999.0");
                                        }
                                    });

                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Left empty; only still captures delivered to onCaptured are acted on.
     */
    @Override
    public void onVideoRecordFile(String filePath) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly without passing the event to the superclass.
        // Returning false reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismisses the dialog, clears the progress flag and drops the dialog reference as the
        // activity goes away.
        if (faceLoginTipLoadDialog.isShowing()) {
            faceLoginTipLoadDialog.dismiss();
        }
        isFaceLoginProgress = false;
        faceLoginTipLoadDialog = null;
        if (cameraPreview != null) {
            // The listener is cleared before the camera is released, so the preview no longer
            // holds this activity as its listener.
            cameraPreview.setCameraListener(null);
            cameraPreview.releaseCamera();
        }
        if (loginLayout != null) {
            loginLayout.release();
        }
    }
}
