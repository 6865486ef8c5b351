/*
 * Shows a camera preview inside a CircleCameraLayout for face registration. onCreate builds the
 * title bar, registers the page with AppManager, finds the layout and checks the camera permission
 * with request code 10. The camera starts from onResume when hasPermissions is true, and also
 * directly from onRequestPermissionsResult when every permission is granted. On a denial, a dialog
 * either requests the permission again or finishes the page. startCamera always swaps in a fresh
 * CameraPreview, and onDestroy releases the preview and the layout.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.customcamera.CameraPreview;
import com.prisatro.customcamera.CircleCameraLayout;

/**
 * 描述：区域中心—人脸注册页面
 * */
public class CJ_RegisterFaceActivity extends AppCompatActivity {

    /*成员变量*/
    private String[] mPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * This is set in onCreate from the immediate permission check, and after a later grant in
     * onRequestPermissionsResult.
     */
    private boolean hasPermissions; //权限标记默认值
    /**
     * False until the first onResume that starts the camera. From then on, startCamera also calls
     * startView.
     */
    private boolean resume = false;
    private CircleCameraLayout circleCameraLayout;
    private CameraPreview cameraPreview;

    /**
     * Shared by PermissionsUtil, the re-request in the dialog, and the check in
     * onRequestPermissionsResult. All three must agree.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerface);
        TextView text_navTitle = findViewById(R.id.text_navTitle);
        text_navTitle.setText("人脸注册");
        AppManager.getInstance().addActivity(this);

        View view_navBack = findViewById(R.id.btn_navBack);
        view_navBack.setVisibility(View.VISIBLE);
        view_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_RegisterFaceActivity.this);
            }
        });
        // Looked up before the permission check, so it is already set when
        // onRequestPermissionsResult calls startCamera and when onDestroy releases it.
        circleCameraLayout = findViewById(R.id.circleCamera_registerFace);
        PermissionsUtil permissionsUtil = new PermissionsUtil(this, PERMISSION_REQUEST_CODE);
        boolean permission = permissionsUtil.getPermission(mPermissions);
        if (permission){
            hasPermissions = true;
        }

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
     * 描述：启动相机
     * */
    private void startCamera() {
        // Frees the preview from an earlier start before a new one replaces it.
        if (cameraPreview != null){ //如果不为空 则释放
            cameraPreview.releaseCamera();
        }
        cameraPreview = new CameraPreview(this);

        circleCameraLayout.removeAllViews();
        circleCameraLayout.setCameraPreview(cameraPreview);

        // Example: on a grant from onRequestPermissionsResult, the flag is still false, so
        // startView runs. On the first onResume with permission, the flag is true and resume is
        // false, so startView is skipped. On later resumes, resume is true, so startView runs.
        if (!hasPermissions || resume) {
            circleCameraLayout.startView();
        }

        cameraPreview.setCameraListener(new CameraPreview.CameraListener() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                // A null bitmap means the capture failed. The bitmap is only used to choose which
                // toast to show.
                if (bitmap != null){
                    //拍照成功
                    Toast.makeText(CJ_RegisterFaceActivity.this.getApplicationContext(), "拍照成功！", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(CJ_RegisterFaceActivity.this.getApplicationContext(), "拍照失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array counts as not granted, so the retry dialog below is shown.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    // Stops at the first denied result, because one denial is enough to fail.
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了
                startCamera();
                hasPermissions = true;
                // Returns early so a successful grant never reaches the retry dialog.
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("拍照需要允许权限, 是否再次开启?")
                    .setTitle("提示")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The new request comes back into this method. A denial therefore
                            // shows the dialog again, until the user grants the permission or
                            // cancels.
                            ActivityCompat.requestPermissions(CJ_RegisterFaceActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Cancelling closes the page, since it cannot work without the camera.
                            finish();
                        }
                    });
            builder.create().show();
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
            AppManager.getInstance().finishActivity(CJ_RegisterFaceActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the camera was never started. The layout, by contrast, is always set in
        // onCreate.
        if (cameraPreview != null)
            cameraPreview.releaseCamera();
        circleCameraLayout.release();
        System.out.println("执行 onDestroy()");
    }
}
