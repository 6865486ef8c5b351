/*
 * Drives face registration over a CameraX-based circular preview: one photo is captured, shown,
 * encoded to bytes at a quality chosen by size, and uploaded after a FaceCustomTimer delay unless
 * the user retakes first. The click handler calls CameraXPreview.captureImage, the result returns
 * through onCaptured, and the timer's startCustomTimerAction hands the saved bytes to
 * faceRegister_uploadImageData. That method sends them with the stored user id and the
 * AttendanceType extra through CJ_AreaCenterReqObject. The callbacks share takePhotoTagInt,
 * customTimer, faceBytes and uploadFaceInt, while onResume, onPause and onDestroy start the
 * camera, pause the timer and release resources.
 */
package cn.melleria.app.pkb.pages.face;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.face.util.FaceCustomTimer;
import cn.melleria.app.pkb.pages.face.view.CameraListener;
import cn.melleria.app.pkb.pages.face.view.CameraXPreview;
import cn.melleria.app.pkb.pages.face.view.CircleCameraXLayout;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.prisatro.basefoundation.view.CircleImageView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

/**
 * Serves as both the capture listener and the timer listener, so the whole capture, wait and
 * upload chain reports back here.
 */
public class FaceXRegisterActivity extends AppCompatActivity implements CameraListener, FaceCustomTimer.CustomTimerListener {
    private TextView registerTitleTextView;
    private CircleCameraXLayout registerLayout;
    private  CircleImageView circleImageView;
    private Button takePhotoButton;

    private int takePhotoTagInt; // 标记button -触发方法   1：拍照     2：重拍
    /**
     * Holds the compressed photo from onCaptured until the timer fires; these bytes are what get
     * uploaded.
     */
    private byte[] faceBytes;
    private String mAttendanceSignType;
    private FaceCustomTimer customTimer; // 是实现自定义计时器，延迟上传人脸图片功能

    private TipLoadDialog faceRegisterTipLoadDialog;
    /**
     * True between onResume and onPause, false after onPause or onDestroy; every ProgressHUD call
     * receives it.
     */
    boolean isFaceRegisterProgress;   // 是否activity继续执行标志  true:执行   false：停止
    private CameraXPreview cameraPreview;
    /**
     * Counts attempts in one upload run: it begins at 1 and is raised before the > 3 test, so
     * calls at 2 and 3 send and the call at 4 ends the run.
     */
    private int uploadFaceInt;

    // 覆写父类方法-进入该页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_x_register);

        // Throws if the Intent carries no extras, because getExtras() then returns null; the value
        // goes out with each upload.
        mAttendanceSignType = getIntent().getExtras().getString("AttendanceType");

        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText("人脸注册");

        //返回按钮点击事件
        View backBtnView = findViewById(R.id.btn_navBack);
        backBtnView.setVisibility(View.VISIBLE);
        backBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceXRegisterActivity.this.finish();
            }
        });

        takePhotoTagInt = 1;  // 初始化为“拍照”按钮
        // Starting at 1 lets the first upload call raise it to 2 and still send.
        uploadFaceInt = 1;
        faceRegisterTipLoadDialog = new TipLoadDialog(this);
        registerTitleTextView = findViewById(R.id.textView_faceRegister_title);
        registerTitleTextView.setText("请直视屏幕，点击“拍照”录入人脸");
        registerLayout = findViewById(R.id.circleCarema_faceRegister);
        circleImageView = findViewById(R.id.imageView_faceRegister_circleImg);
        takePhotoButton = (Button) findViewById(R.id.button_faceRegister_takePhoto);
        takePhotoButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                faceRegister_takePhotoButtonClick();
            }
        });
    }


    // 覆写父类方法-页面可见时执行此方法，进入页面后才开始启动摄像头
    @Override
    protected void onResume() {
        super.onResume();
        isFaceRegisterProgress = true;
        // Called on every resume, so each return to the page builds a new preview.
        faceRegister_startCamera();
        // A delayed upload paused in onPause is started again here.
        if (customTimer != null){
            customTimer = new FaceCustomTimer(this);
        }
    }

    // 覆写父类方法-进入页面后，退出页面时，执行此方法，可能是手机返回键退出 或者 锁屏
    @Override
    protected void onPause() {
        super.onPause();
        // Keeps a loading or error tip from lingering while the page is not visible.
        if (faceRegisterTipLoadDialog.isShowing()){
            faceRegisterTipLoadDialog.dismiss();
        }

        isFaceRegisterProgress = false;

        // Removing the timer's callback keeps a delayed upload from firing while the page is
        // hidden; onResume starts it again.
        if (customTimer != null){
            customTimer.removeRunnableCallBack();
        }
    }

    /**
     * 启动摄像头
     */
    private void faceRegister_startCamera(){
        // The earlier preview is released before a new one is built, since this runs on each
        // resume.
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        // No camera id is set here, so the choice of camera rests with CameraXPreview.
        this.cameraPreview = new CameraXPreview(this);

        // Removing old child views keeps only the new preview inside the layout.
        registerLayout.removeAllViews();
        registerLayout.setCameraPreview(this.cameraPreview);
        registerLayout.startView();
        // onCaptured receives results only after this listener is set.
        this.cameraPreview.setCameraListener(this);
    }

    /**
     * 拍照并处理照片
     */
    private void faceRegister_takePhotoButtonClick() {
        // At 1 no photo is held and the click captures; at 2 (set by onCaptured) the shown photo
        // is discarded instead.
        if (takePhotoTagInt == 1){
            cameraPreview.captureImage();  // 拍照
        }else { // 重拍
            takePhotoTagInt = 1; // 修改tag标志
            // Drops any pending timer so the discarded photo is never uploaded.
            if (customTimer != null){
                customTimer.removeRunnableCallBack();
                customTimer = null;
            }
            circleImageView.setVisibility(View.GONE);
            takePhotoButton.setText("拍照");
            cameraPreview.startPreView();
        }

    }


    // 实现onCaptured方法，拍照回调
    @Override
    public void onCaptured(Bitmap bitmap) {
        // On a null bitmap takePhotoTagInt stays at 1, so the button keeps capturing.
        if (bitmap != null){
            takePhotoTagInt = 2;
            circleImageView.setVisibility(View.VISIBLE);
            circleImageView.setImageBitmap(bitmap);
            takePhotoButton.setText("重新拍照");

            // Quality 100 is tried first. 300 KB stays as is; 800 KB (>= 512000, not > 1048576) is
            // re-encoded at 60; 2 MB is re-encoded at 30; exactly 1048576 bytes falls in the 60
            // branch. The second encoding is not size-checked.
            byte[] rotatedRedBits = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,100);
            if (rotatedRedBits.length >= (500 * 1024)) { // 500K
                if (rotatedRedBits.length > (1024 * 1024)) { // 1M
                    // 大于1M,则压缩为30%
                    rotatedRedBits = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,30);
                } else { // 否则压缩为60%
                    // 大于500K，且小于1M，则压缩为60
                    rotatedRedBits = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,60);
                }
            }

            this.faceBytes = rotatedRedBits;
            // The upload waits for this timer, so a retake in between cancels it.
            customTimer = new FaceCustomTimer(this);   // 开启自定义计时器，延迟上传人脸图片
        }else {
            ProgressHUD.showErrorWithStatus(faceRegisterTipLoadDialog,"未获取到人脸，请重新获取！", isFaceRegisterProgress);
        }
    }

    /**
     *  实现FaceCustomTimer.CustomTimerListener接口，在自定义计时器触发后，事件回调方法
     */
    @Override
    public void startCustomTimerAction() {
        // 人脸数据上传
        customTimer.removeRunnableCallBack();
        // After the timer fires the field is cleared so lifecycle methods and retake leave it
        // alone.
        customTimer = null;
        faceRegister_uploadImageData(this.faceBytes);
    }

    /**
     * 人脸数据上传
     *
     * @param picBytes  上传人脸照片的  byte数组
     */
    private void faceRegister_uploadImageData(byte[] picBytes) {
        // From 1: the first call gives 2 and sends, a failure retries at 3 and sends, a further
        // failure reaches 4 and stops.
        uploadFaceInt ++;              // 先增加“1”，超过3次则提示失败，最后赋值恢复“1”
        String userId = SPUtils.getValue(getApplicationContext(),"userId","").toString();

        // A missing user id closes the page before any counting or request.
        if (GeneralUtils.isNullOrZeroLenght(userId)) {
            Toast.makeText(getApplicationContext(),"不存在账号id！",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Reaching 4 shows the error and resets to 1, ending this run after two sent attempts.
        if (uploadFaceInt > 3) { // 3次人脸认证不成功，提示重新进行人脸认证
            ProgressHUD.showErrorWithStatus(faceRegisterTipLoadDialog,"人脸认证失败，请重新认证！", isFaceRegisterProgress);
            uploadFaceInt = 1;
            return;
        }

        ProgressHUD.showLoadingWithStatus(faceRegisterTipLoadDialog,"正在加载......", isFaceRegisterProgress);
        // Success opens the confirmation dialog, onError shows the error and resets the counter,
        // and onFailure re-enters this method with the same bytes as a further attempt.
        CJ_AreaCenterReqObject.reloadFaceRegisterReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String encryptKey) {
                ProgressHUD.dismiss(faceRegisterTipLoadDialog,isFaceRegisterProgress);
                // Finishing is left to the user's confirmation in this dialog.
                registerFaceSuccessAction();
            }

            @Override
            public void onError(int code, String msg, String data) {
                ProgressHUD.showErrorWithStatus(faceRegisterTipLoadDialog,"人脸认证失败，请重新认证！", isFaceRegisterProgress);

                uploadFaceInt = 1;
            }

            @Override
            public void onFailure(String error) {
                // 继续走一下接口
                faceRegister_uploadImageData(picBytes);
            }
        }, userId, this.mAttendanceSignType, picBytes);
    }


    /**
     * 人脸注册成功 点击确认 关闭页面
     */
    private void registerFaceSuccessAction() {
        // Only one button is offered; finish() runs when the listener receives index 2000.
        AlertViewDialog alertViewDialog = new AlertViewDialog(this, "注册人脸成功！", "", new String[]{"确认"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonIndex) {
                if (buttonIndex == 2000) { // 确认，关闭该页面
                    finish();
                }
            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    // 按“返回键”时，就会调用onBackPressed()方法。
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 拦截“返回键”：关闭页面并 return false
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page here and returns false instead of calling the superclass.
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
        // Dismissed before the field is set to null so nothing stays shown over the closing page.
        if (faceRegisterTipLoadDialog.isShowing()){
            faceRegisterTipLoadDialog.dismiss();
        }
        isFaceRegisterProgress = false;
        faceRegisterTipLoadDialog = null;
        if (cameraPreview != null) {
            // Clearing the listener before release stops the preview from calling back into this
            // activity.
            this.cameraPreview.setCameraListener(null);
            cameraPreview.releaseCamera();
        }

        registerLayout.release();
    }


    @Override
    public void onVideoRecordFile(String filePath) {

    }
}
