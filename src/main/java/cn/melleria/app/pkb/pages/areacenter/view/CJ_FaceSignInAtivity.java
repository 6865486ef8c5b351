/*
 * Shows a camera preview for face sign-in. onCreate builds the title bar, registers the page with
 * AppManager and checks the camera permission through PermissionsUtil, using request code 10.
 * onRequestPermissionsResult only updates hasPermissions. The camera itself is started from
 * onResume whenever that flag is true. Each start releases the previous CameraPreview, puts a new
 * one into the CustomCameraLayout, and shows a toast for each capture. onDestroy releases both the
 * preview and the layout.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.customcamera.CameraPreview;
import com.prisatro.customcamera.CustomCameraLayout;

/**
 * 描述：区域中心—人脸签到页面
 * */
public class CJ_FaceSignInAtivity extends AppCompatActivity {

    /*成员变量*/
    private String[] mPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * This is set in onCreate, from the immediate permission check, and again when the
     * permission request result arrives.
     */
    private boolean hasPermissions; //权限标记默认值
    /**
     * Stays false until the first onResume that starts the camera. From then on it is true, which
     * makes later startCamera calls also run setUpCustomCameraView.
     */
    private boolean resume = false;
    private CustomCameraLayout customCameraLayout;
    private CameraPreview cameraPreview;

    /**
     * Must be the same code that PermissionsUtil uses and that onRequestPermissionsResult checks,
     * or the grant result is ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facesignin);
        TextView text_navTitle = findViewById(R.id.text_navTitle);
        text_navTitle.setText("人脸签到");
        AppManager.getInstance().addActivity(this);

        View view_navBack = findViewById(R.id.btn_navBack);
        view_navBack.setVisibility(View.VISIBLE);
        view_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_FaceSignInAtivity.this);
            }
        });
        PermissionsUtil permissionsUtil = new PermissionsUtil(this, PERMISSION_REQUEST_CODE);
        boolean permission = permissionsUtil.getPermission(mPermissions);
        if (permission){
            // A refused check leaves the flag false, so onResume does not start the camera until a
            // grant result sets it.
            hasPermissions = true;
        }
        _initWithConfigFaceSignInView();
    }

    /**
     * 描述：有权限时启动相机
     * */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasPermissions) {
            startCamera();
            resume = true;
        }
    }
    /**
     * 描述：初始化view
     * */
    private void _initWithConfigFaceSignInView(){
        // Must run in onCreate: startCamera and onDestroy use this layout without a null check.
        customCameraLayout = findViewById(R.id.customCamera_faceSignIn);
    }

    /**
     * 描述：启动相机
     * */
    private void startCamera() {
        // Releases the preview from the previous resume before it is replaced, so only one preview
        // holds the camera at a time.
        if (cameraPreview != null){ //如果不为空 则释放
            cameraPreview.releaseCamera();
        }
        cameraPreview = new CameraPreview(this);

        // Clears the old preview view before attaching the new one.
        customCameraLayout.removeAllViews();
        customCameraLayout.setCameraPreview(cameraPreview);

        // On the first resume with permission, hasPermissions is true and resume is false, so
        // setUpCustomCameraView is skipped. On every later resume, resume is true, so it runs.
        if (!hasPermissions || resume) {
            customCameraLayout.setUpCustomCameraView();
        }

        cameraPreview.setCameraListener(new CameraPreview.CameraListener() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                // A null bitmap means the capture failed. In both cases the bitmap is not stored;
                // only a toast is shown.
                if (bitmap != null){
                    //拍照成功
                    Toast.makeText(CJ_FaceSignInAtivity.this.getApplicationContext(), "拍照成功！", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(CJ_FaceSignInAtivity.this.getApplicationContext(), "拍照失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array leaves the flag as it was.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            boolean granted = true;
            // If any single result is not granted, the flag is set false. All results must be
            // granted for it to be true.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            hasPermissions = granted;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the page through AppManager, the same way the title-bar back button
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");

            //返回前一页面
            AppManager.getInstance().finishActivity(CJ_FaceSignInAtivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cameraPreview is null if the camera was never started, for example when permission was
        // never granted.
        if (cameraPreview != null)
            cameraPreview.releaseCamera();
        customCameraLayout.release();
        System.out.println("执行 onDestroy()");
    }
}
