/*
 * Runs a timed face check for attendance sign-in. The layout shows a circular CameraX preview and
 * a countdown title, and the code captures a frame when the countdown ends. The frame is
 * compressed and checked by FaceVerificationUtils, which compares it with the registered face
 * image, and the backend is then asked for a comparison id. That id is returned to the caller with
 * result code 1001. FaceCustomTimer drives startCustomTimerAction through faceStatus and faceTime,
 * and CameraXPreview delivers the frame to onCaptured. The upload path retries itself through
 * faceLogin_uploadFacePhotoData, bounded by uploadFaceInt.
 */
package cn.melleria.app.pkb.pages.face;

import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.melleria.app.pkb.pages.face.view.CameraXPreview;
import cn.melleria.app.pkb.pages.face.view.CircleCameraXLayout;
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
 * 简单的照相机预览
 */
public class FaceLoginCameraXActivity extends AppCompatActivity implements CameraListener, FaceCustomTimer.CustomTimerListener {
    /**
     * Shows the countdown and is rewritten on every timer tick while in phase 1 and when capture
     * fires.
     */
    private TextView loginTitleTextView;

    /**
     * Holds the preview. It is cleared and refilled with a new CameraXPreview on every onResume,
     * and released in onDestroy.
     */
    private CircleCameraXLayout loginLayout;//预览层
    private CameraXPreview cameraPreview;

    /**
     * Phase of the timer state machine: 1 is the opening countdown, 2 is the countdown to capture,
     * and 3 waits after a failure before restarting the preview and returning to 2.
     */
    private int faceStatus;//人脸登陆流程
    private int faceType;

    /**
     * Ticks left in the current phase. It is decremented once at the start of every
     * startCustomTimerAction call and reset to FACE_TIME whenever a phase begins.
     */
    private int faceTime;//人脸登陆人脸识别时长
    /**
     * Reset value for faceTime. The title adds one, so the first screen reads "3 S".
     */
    private static int FACE_TIME = 2;

    /**
     * URL of the registered face image. It is converted to Base64 after the first verification
     * step and compared with the capture; if it is empty, the upload path finishes the activity.
     */
    private String facePathUrl;
    private FaceCustomTimer customTimer;

    private TipLoadDialog faceLoginTipLoadDialog;//等待加载视图
    /**
     * True between onResume and onPause/onDestroy; passed to every ProgressHUD call made by this
     * activity.
     */
    boolean isFaceLoginProgress;
    /**
     * Attempt counter for one capture. It starts at 1 and is incremented on entry to
     * faceLogin_uploadFacePhotoData, so the third call for the same bytes (value 4) is treated as
     * failure and resets it to 1.
     */
    private int uploadFaceInt;//人脸识别登陆的次数

    /**
     * Sign type read from the "AttendanceType" extra and passed unchanged to the backend
     * comparison request.
     */
    private String mAttendanceSignType;//登陆类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Expects intent extras carrying both "AttendanceType" and the parcelable
        // "AttendanceFaceModel"; both are read without a check.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_camera_x_login);
        // 接口的数据
        Bundle bundle = this.getIntent().getExtras();
        //上班 or 下班 类型
        mAttendanceSignType = bundle.getString("AttendanceType");

        TextView navTitletextView = (TextView) this.findViewById(R.id.text_navTitle);
        navTitletextView.setText("人脸检测");
        View leftNavButton = this.findViewById(R.id.btn_navBack);
        leftNavButton.setVisibility(View.VISIBLE);
        // The nav back button only finishes the activity, with no result set.
        leftNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceLoginCameraXActivity.this.finish();
            }
        });

        // The model's getFaceUp value becomes facePathUrl, the reference image for comparison.
        CJ_AttendanceFaceModel attendanceFaceModel = this.getIntent().getExtras().getParcelable("AttendanceFaceModel");

        faceStatus = 1;
        // (Math.random() * 100) is truncated to 0–99, and % 4 + 1 maps it to 1–4; e.g. 57.3 gives
        // 57, 57 % 4 = 1, so the value is 2.
        faceType = (int) (Math.random() * 100) % 4 + 1;

        loginTitleTextView = (TextView) findViewById(R.id.textView_faceLogin_title);

        facePathUrl = attendanceFaceModel.getFaceUp();
        //视图
        loginLayout = (CircleCameraXLayout) findViewById(R.id.circleCarema_faceLogin);

        // Starting at 1 means the first upload call raises the counter to 2, which still passes
        // the "> 3" limit.
        uploadFaceInt = 1;

        // One dialog instance serves all loading and error states. onPause and onDestroy dismiss
        // it, and onDestroy drops the reference.
        faceLoginTipLoadDialog = new TipLoadDialog(this);

        // Matches what the first tick would display, so the title does not jump before the timer
        // starts.
        loginTitleTextView.setText("请直视屏幕，倒计时：" + (FACE_TIME + 1) + " S");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts the whole sequence: the flag comes back on, the countdown is reset
        // and a new camera and timer are built.
        isFaceLoginProgress = true;
        //倒计时重置
        faceTime = FACE_TIME;
        //创建相机预览对象
        faceLogin_startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a loading or error dialog from staying attached while the activity
        // is in the background.
        if (faceLoginTipLoadDialog.isShowing()) {
            faceLoginTipLoadDialog.dismiss();
        }
        isFaceLoginProgress = false;
        // Stops pending ticks so the state machine does not advance or capture while paused;
        // onResume builds a fresh timer.
        if (customTimer != null) {
            customTimer.removeRunnableCallBack();
        }
    }

    /**
     * 创建相机预览对象开始相机预览
     */
    private void faceLogin_startCamera() {
        // 释放相机
        if (cameraPreview != null) {
            // Releases the previous preview before replacing it, so two previews never hold the
            // camera after a pause and resume.
            cameraPreview.releaseCamera();
        }
        // 创建相机预览对象
        cameraPreview = new CameraXPreview(this);
        // 加载相机预览对象
        loginLayout.removeAllViews();
        // The layout is emptied first, so only the new preview is attached before startView.
        loginLayout.setCameraPreview(cameraPreview);
        // A new timer is created on each start, bound to this activity as its listener, while the
        // old one was already stopped in onPause.
        loginLayout.startView();
        //计时器
        customTimer = new FaceCustomTimer(this);
        // 定时拍照
        //需要上层进行回调 - 然后控制拍照事件
        cameraPreview.setCameraListener(this);
    }

    /**
     * 计时器
     * 定时拍照 - 更新视图
     */
    @Override
    public void startCustomTimerAction() {
        // Decrements first, so each phase's check sees the value after this tick. With FACE_TIME
        // 2, phase 1 shows "2 S" and then "1 S" before switching to phase 2, and phase 2 captures
        // on its second tick with the title at "0 S".
        --faceTime;
        switch (faceStatus) {
            // The title is written in both branches so the displayed count always equals faceTime
            // + 1 during the opening countdown.
            case 1:
                if (faceTime <= 0) {
                    loginTitleTextView.setText("请直视屏幕，倒计时：" + (faceTime + 1) + " S");
                    //下一阶段
                    faceStatus = 2;
                    faceTime = FACE_TIME;
                } else {
                    loginTitleTextView.setText("请直视屏幕，倒计时：" + (faceTime + 1) + " S");
                }
                break;
            // Phase 2 leaves the title untouched until capture, so it keeps showing the last
            // phase-1 value ("1 S") in between.
            case 2:
                //倒计时
                if (faceTime <= 0) {
                    loginTitleTextView.setText("请直视屏幕，倒计时：" + (faceTime) + " S");
                    //生成图片
                    cameraPreview.captureImage();
                    // Stops ticking while the frame is verified. Only the failure paths restart it
                    // with startPostTimeAction; success finishes the activity.
                    customTimer.removeRunnableCallBack();
                }
                break;
            case 3:
                // faceTime is reset to 2 before phase 3 begins, so the first tick lowers it to 1
                // and this test already holds on that tick.
                if (faceTime <= 2) {//延时2s 让辨识耗时
                    //开启预览
                    cameraPreview.startPreView();

                    faceStatus = 2;
                    //倒计时重置
                    faceTime = FACE_TIME;
                }
                break;
        }
    }

    /**
     * 接口 - 自动拍照后回调
     *
     * @param bitmap
     */
    @Override
    public void onCaptured(Bitmap bitmap) {
        //人脸
        if (bitmap != null) {
            // Encodes at quality 100 first and re-encodes only if the result is large. Under 500
            // KB it is kept; 500 KB up to 1 MB is redone at 60, e.g. 800 KB; above 1 MB is redone
            // at 30.
            byte[] compressByte = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 100);
            int imgLengthTemp = compressByte.length;
            // Exactly 500 * 1024 = 512000 bytes fails this test. Since it is not above 1048576, it
            // is re-encoded at 60.
            if (imgLengthTemp < 500 * 1024) {
                //小于500kb  不需要压缩
            } else {
                if (imgLengthTemp > 1024 * 1024) {
                    compressByte = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 30);
                } else {
                    compressByte = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 60);
                }
            }
            //上传服务器
            faceLogin_uploadFacePhotoData(compressByte);
        } else {
            //未获取到人脸 - 倒计时
            ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, "未获取到人脸，请重新获取！", isFaceLoginProgress);
            // A null frame goes to phase 3 with a fresh count and restarts the timer, so the next
            // tick restarts the preview and the countdown.
            faceStatus = 3;
            faceTime = FACE_TIME;
            customTimer.startPostTimeAction();
        }
    }

    /**
     * 上传人脸
     *
     * @param compressByte
     */
    private void faceLogin_uploadFacePhotoData(final byte[] compressByte) {
        // Incremented before any check, so every retry from the callbacks below counts as an
        // attempt even when the earlier call failed before reaching the network.
        uploadFaceInt++;
        // The user id comes from SharedPreferences key "userId" with "" as default. An empty value
        // ends the activity with a toast and no result.
        String userId = SPUtils.getValue(this.getApplicationContext(), "userId", "").toString();
        if (GeneralUtils.isNullOrZeroLenght(userId)) {
            Toast.makeText(this.getApplicationContext(), "不存在账号id！", Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            if (GeneralUtils.isNullOrZeroLenght(facePathUrl)) {
                Toast.makeText(this.getApplicationContext(), "没有注册人脸，请先注册！", Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                // After the limit, the error is shown and the counter is reset, then the machine
                // goes to phase 3 with the timer restarted, so the user gets a new capture rather
                // than more retries.
                if (uploadFaceInt > 3) {
                    ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, "人脸认证失败，请重新认证！", isFaceLoginProgress);
                    uploadFaceInt = 1;
                    faceStatus = 3;
                    //倒计时重置
                    faceTime = FACE_TIME;
                    customTimer.startPostTimeAction();
                } else {
                    // The loading dialog is shown again on each attempt, including retries made
                    // from callbacks.
                    ProgressHUD.showLoadingWithStatus(faceLoginTipLoadDialog, "正在加载......", isFaceLoginProgress);

                    // The Base64 string of the compressed bytes goes to both verification steps,
                    // while the raw bytes go to the backend request.
                    final String passInfoImage = new String(Base64.encodeBase64(compressByte));
                    // Verification runs off the main thread; every UI step inside the callbacks is
                    // posted with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // First step checks the captured image alone. Its success leads to
                            // comparison with the registered image, and its error path below still
                            // calls the backend.
                            FaceVerificationUtils.detectLiveFaceByBase64Solution(passInfoImage, new FaceVerificationCallback() {
                                @Override
                                public void onSuccess(String aiFace, double qualityScore) {
                                    Log.d("人脸", "onSuccess: " + facePathUrl);
                                    // The registered image is converted to Base64 from its URL
                                    // inside this callback. A null result ends the activity
                                    // instead of retrying.
                                    final String base64 = FaceVerificationUtils.urlToBase64(facePathUrl);
                                    if (base64 == null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showLong("获取注册图片失败！");
                                                FaceLoginCameraXActivity.this.finish();
                                            }
                                        });
                                    } else {
                                        //2.比对人脸
                                        FaceVerificationUtils.compareFaceByFileSolution(base64, passInfoImage, new FaceVerificationCallback() {
                                            @Override
                                            public void onSuccess(final String faceImageCode, final double faceCompareScore) {
                                                //进入上下班逻辑
                                                //后台校验人脸 - 得到跳转参数
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The backend call takes the user id, sign type, raw
                                                        // compressed bytes and score; its callbacks decide
                                                        // between returning a result, retrying, rescanning
                                                        // or exiting.
                                                        CJ_AreaCenterReqObject.reloadFaceComparisonAndroidReqUrl(FaceLoginCameraXActivity.this, new ITRequestResult() {
                                                            @Override
                                                            public void onSuccessful(int status, String message, String objectresult, String extracode) {
                                                                Log.d("人脸比对结果", "人脸比对结果onSuccessful: " + status + message + objectresult + extracode);
                                                                // Success needs a non-empty result that parses to a
                                                                // map containing "faceComparisonId". Any missing
                                                                // piece falls through to a retry with the same
                                                                // bytes.
                                                                if (!GeneralUtils.isNullOrZeroLenght(objectresult)) {
                                                                    //解析
                                                                    HashMap<String, Object> dictionary = FastJsonHelper.getJsonToBean(objectresult, HashMap.class);
                                                                    if (dictionary != null) {
                                                                        Object faceComparisonObj = dictionary.get("faceComparisonId");
                                                                        if (faceComparisonObj != null) {
                                                                            // String.valueOf keeps the id usable whether the
                                                                            // JSON held it as a number or a string.
                                                                            String faceComparisonId = String.valueOf(faceComparisonObj);
                                                                            //成功关闭视图 - 跳转
                                                                            ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                                                            //返回上一级界面
                                                                            Intent intent = new Intent();
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putString("FaceComparisonId", faceComparisonId);
                                                                            intent.putExtras(bundle);
                                                                            // The caller receives result code 1001 with the id
                                                                            // under the "FaceComparisonId" extra.
                                                                            FaceLoginCameraXActivity.this.setResult(1001, intent);

                                                                            FaceLoginCameraXActivity.this.finish();
                                                                        } else {
                                                                            // This retry re-enters the upload method, raising
                                                                            // uploadFaceInt, so repeated empty results end in
                                                                            // the "> 3" failure branch.
                                                                            faceLogin_uploadFacePhotoData(compressByte);
                                                                        }
                                                                    } else {
                                                                        faceLogin_uploadFacePhotoData(compressByte);
                                                                    }
                                                                } else {
                                                                    faceLogin_uploadFacePhotoData(compressByte);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(int extracode, String errmessage, String errdata) {
                                                                // Every backend error shows errmessage as a toast
                                                                // first; for -300 the same text is shown a second
                                                                // time before finishing.
                                                                Toast.makeText(FaceLoginCameraXActivity.this.getApplicationContext(), errmessage, Toast.LENGTH_SHORT).show();
                                                                // -200 resets the counter and starts a new capture
                                                                // cycle through phase 3. -300 finishes without a
                                                                // result, and any other code retries the same bytes.
                                                                if (extracode == -200 || extracode == -300) {
                                                                    if (extracode == -200) {
                                                                        //重新识别 - 并提示
                                                                        ProgressHUD.showErrorWithStatus(faceLoginTipLoadDialog, errmessage.concat(", ").concat("请重新扫描！"), isFaceLoginProgress);
                                                                        uploadFaceInt = 1;
                                                                        faceStatus = 3;
                                                                        //倒计时重置
                                                                        faceTime = FACE_TIME;
                                                                        customTimer.startPostTimeAction();
                                                                    } else {
                                                                        //退出 - 并提示
                                                                        ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                                                        Toast.makeText(FaceLoginCameraXActivity.this.getApplicationContext(), errmessage, Toast.LENGTH_SHORT).show();
                                                                        FaceLoginCameraXActivity.this.finish();
                                                                    }
                                                                } else {
                                                                    faceLogin_uploadFacePhotoData(compressByte);
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(String errmessage) {
                                                                // A transport failure is treated like an unusable
                                                                // result and retried with the same bytes, counting
                                                                // toward the limit.
                                                                faceLogin_uploadFacePhotoData(compressByte);
                                                            }
                                                        }, userId, mAttendanceSignType, compressByte, faceCompareScore + "");
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(String errCode, String errMsg) {
                                                // A comparison error is retried on the UI thread, so
                                                // the retry's Toast and ProgressHUD calls run there.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        faceLogin_uploadFacePhotoData(compressByte);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(String errCode, String errMsg) {
                                    // When the first step fails, the code still asks the backend,
                                    // after dismissing the dialog and toasting errCode, instead of
                                    // stopping.
                                    Log.d("人脸比对出错", "人脸比对出错: " + errCode + errMsg);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                            Toast.makeText(FaceLoginCameraXActivity.this.getApplicationContext(), errCode, Toast.LENGTH_SHORT).show();

                                            //进入上下班逻辑
                                            //后台校验人脸 - 得到跳转参数
                                            CJ_AreaCenterReqObject.reloadFaceComparisonAndroidReqUrl(FaceLoginCameraXActivity.this, new ITRequestResult() {
                                                @Override
                                                public void onSuccessful(int status, String message, String objectresult, String extracode) {
                                                    // Same result handling as the comparison path: a
                                                    // "faceComparisonId" in the parsed map returns 1001,
                                                    // and anything else retries.
                                                    if (!GeneralUtils.isNullOrZeroLenght(objectresult)) {
                                                        //解析
                                                        HashMap<String, Object> dictionary = FastJsonHelper.getJsonToBean(objectresult, HashMap.class);
                                                        if (dictionary != null) {
                                                            Object faceComparisonObj = dictionary.get("faceComparisonId");
                                                            if (faceComparisonObj != null) {
                                                                String faceComparisonId = String.valueOf(faceComparisonObj);
                                                                //成功关闭视图 - 跳转
                                                                ProgressHUD.dismiss(faceLoginTipLoadDialog, isFaceLoginProgress);
                                                                //返回上一级界面
                                                                Intent intent = new Intent();
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("FaceComparisonId", faceComparisonId);
                                                                intent.putExtras(bundle);
                                                                FaceLoginCameraXActivity.this.setResult(1001, intent);

                                                                FaceLoginCameraXActivity.this.finish();
                                                            } else {
                                                                faceLogin_uploadFacePhotoData(compressByte);
                                                            }
                                                        } else {
                                                            faceLogin_uploadFacePhotoData(compressByte);
                                                        }
                                                    } else {
                                                        faceLogin_uploadFacePhotoData(compressByte);
                                                    }
                                                }

                                                @Override
                                                public void onError(int extracode, String errmessage, String errdata) {
                                                    // Unlike the comparison path, this path retries on
                                                    // every backend error code, with no special handling
                                                    // for -200 or -300.
                                                    faceLogin_uploadFacePhotoData(compressByte);
                                                }

                                                @Override
                                                public void onFailure(String errmessage) {
                                                    faceLogin_uploadFacePhotoData(compressByte);
                                                }
                                            }, userId, mAttendanceSignType, compressByte, "-999.0");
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs after the default handling.
        System.out.println("按下了back键  onBackPressed");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns false without passing that key
        // to super; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Same dialog cleanup as onPause, then the reference is dropped, so later uses of
        // faceLoginTipLoadDialog would hit null.
        if (faceLoginTipLoadDialog.isShowing()) {
            faceLoginTipLoadDialog.dismiss();
        }
        isFaceLoginProgress = false;
        faceLoginTipLoadDialog = null;

        if (cameraPreview != null) {
            // The listener is cleared before the camera is released, so no capture callback
            // reaches this destroyed activity.
            cameraPreview.setCameraListener(null);
            // 释放相机
            cameraPreview.releaseCamera();
        }
        if (loginLayout != null) {
            // Lets the layout free its own resources after the preview it hosts has been released.
            loginLayout.release();
        }
    }

    /**
     * Required by CameraListener; this activity only takes still frames, so recorded video paths
     * are ignored.
     */
    @Override
    public void onVideoRecordFile(String path) {

    }
}
