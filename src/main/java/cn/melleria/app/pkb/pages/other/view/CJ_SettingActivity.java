/*
 * Settings screen that shows the signed-in user's name, account, organisation and position from
 * shared preferences, plus the installed version name, and sends each tap to a version check, face
 * registration, PDA management, cache clearing or logout. Tapping the version text asks the server
 * for its version, compares it with the installed numeric version code, and offers a download
 * dialog only when the server's is higher. Face registration opens only once camera, audio and
 * storage permissions are all granted; otherwise it requests them under code 10, and
 * onRequestPermissionsResult handles a refusal. The activity adds itself to AppManager's stack in
 * onCreate, and the nav back button and the hardware back key both close it through that stack.
 * Logout opens the login screen and then calls AppManager's finishAllActivity.
 */
package cn.melleria.app.pkb.pages.other.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.melleria.app.pkb.CJ_LoginActivity;
import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.face.FaceRegisterActivity;
import cn.melleria.app.pkb.pages.face.util.FaceUtil;
import cn.melleria.app.pkb.pages.main.model.CJ_PersonModel;
import cn.melleria.app.pkb.pages.main.model.CJ_UpdateVersionModel;
import cn.melleria.app.pkb.utility.network.AppVersionHttpUtil;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.UpdateAppManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.tools.SDCardUtils;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.AlertViewDialog;

public class CJ_SettingActivity extends AppCompatActivity {

    private TextView currentUserTextView;        //当前用户
    private TextView loginUserNameTextView;     //登录用户
    private TextView orgPositionTextView;       //所属职位
    private TextView currentVersionTextView;    //当前版本号
    private View faceRegisterButton;   //人脸注册按钮
    private Button PDAManagerButton;   //PDA 设备管理
    private Button blueObdManagerButton; //蓝牙OBD设备管理
    private Button clearCacheDataButton; //清理缓存数据按钮
    private Button loginOutButton;           //登出按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        TextView v = (TextView) findViewById(R.id.text_navTitle);
        v.setText("设置");

        //讲该Activity放入Activity栈中
        AppManager.getInstance().addActivity(this);

        //返回按钮设置
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SettingActivity.this);

            }
        });

        // Storage permissions are requested each time the screen is created, under request code 1.
        // onRequestPermissionsResult acts only on code 10, so nothing here reacts to the outcome
        // of this request.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // Must run after setContentView, because every view it looks up belongs to
        // activity_setting.
        _initWithConfigSettingView();
    }

    private void _initWithConfigSettingView() {
        currentUserTextView = (TextView) findViewById(R.id.textview_currentUser);
        // A missing key falls back to the empty default, so the field shows blank instead of
        // failing.
        String userNmae = SPUtils.getValue(getApplicationContext(), "userName", "").toString();
        currentUserTextView.setText(userNmae);

        loginUserNameTextView = (TextView) findViewById(R.id.textview_settingLoginUserName);
        String loginName = SPUtils.getValue(getApplicationContext(), "userAccountName", "").toString();
        loginUserNameTextView.setText(loginName);

        orgPositionTextView = (TextView) findViewById(R.id.textview_settingOrgPosition);
        String orgName = SPUtils.getValue(getApplicationContext(), "orgName", "").toString();
        String positName = SPUtils.getValue(getApplicationContext(), "positName", "").toString();
        // The two values are joined with no separator: organisation "A" and position "B" display
        // as "AB".
        orgPositionTextView.setText(orgName.concat(positName));

        currentVersionTextView = (TextView) findViewById(R.id.textview_settingCurrentVersion);
        // Despite the variable name, this is the version name from getVersionName. The numeric
        // code that the update check compares comes from getVersionCode in
        // setting_reloadCheckAppVersionData.
        String versionCode = PackageUtils.getVersionName(CJ_SettingActivity.this);
        currentVersionTextView.setText("Version ".concat(versionCode));
        currentVersionTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                setting_reloadCheckAppVersionData();
            }
        });

        faceRegisterButton = findViewById(R.id.button_settingFaceRegister);
        faceRegisterButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                setting_faceRegisterButtonClick();
            }
        });

        PDAManagerButton = (Button) findViewById(R.id.button_settingPDAManager);
        PDAManagerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                _pdaManagerActionData();
            }
        });

        blueObdManagerButton = (Button) findViewById(R.id.button_settingBlueObdManager);
        // The button is hidden from the start, so while it is GONE the listener below cannot be
        // triggered by a tap.
        blueObdManagerButton.setVisibility(View.GONE);
        blueObdManagerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                setting_blueObdManagerButtonClick();
            }
        });

        clearCacheDataButton = (Button) findViewById(R.id.button_settingClearCacheData);
        clearCacheDataButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                _clearCachDataAction();
            }
        });

        loginOutButton = (Button) findViewById(R.id.button_settingLoginOut);
        loginOutButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                _reloadLoginOutData();
            }
        });
    }

    private void setting_reloadCheckAppVersionData() {
        // The installed version code is read once, before the request, and captured as final so
        // the anonymous callback can use it.
        final int app_version = PackageUtils.getVersionCode(CJ_SettingActivity.this);

        AppVersionHttpUtil.reloadGetCurrentVersionReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int status, String message, String data, String sessionKey) {
                //解析服务器返回的版本信息，与当前版本比较
                CJ_UpdateVersionModel model = FastJsonHelper.getJsonToBean(data, CJ_UpdateVersionModel.class);
                // If the data cannot be turned into a model, the app is treated as up to date and
                // shows the same toast as a matching version.
                if (model != null) {
                    int newAppVertion = Integer.valueOf(model.getVersion());
                    int current_app_version = app_version;
                    // Only a strictly higher server version offers the update. For example,
                    // installed 12 and server 13 shows the dialog, while a server value of 12 or
                    // 11 shows the up-to-date toast.
                    if (current_app_version < newAppVertion){
                        setting_showUpdateVersionAlertView(newAppVertion);
                    } else {
                        Toast.makeText(CJ_SettingActivity.this.getApplicationContext(), "当前APP为最新版本！！！", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(CJ_SettingActivity.this.getApplicationContext(), "当前APP为最新版本！！！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status, String message, String sessionKey) {
                // Both onError and onFailure show the message passed to the callback unchanged.
                Toast.makeText(CJ_SettingActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(CJ_SettingActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setting_showUpdateVersionAlertView(int newVersion) {
        // Storage permission is checked before the dialog that can start the download is shown.
        SDCardUtils.verifyStoragePermissions(CJ_SettingActivity.this);

        final String newAppVersion_str = String.valueOf(newVersion);
        AlertViewDialog alertView = new AlertViewDialog(this, "APP已更新", "请更新最新版本！！！", new String[]{"取消", "确定"}, new ButtonClickListener() {

            @Override
            public void buttonSelectClick(int position) {
                // Only position 2001 starts the download; any other position does nothing in this
                // listener.
                if (position == 2001) {
                    UpdateAppManager updateManager = new UpdateAppManager(
                            CJ_SettingActivity.this, "http://203.0.113.10/vfs-file-server/download/pankubao.apk", newAppVersion_str);

                    // 显示下载对话框
                    updateManager.showDownloadDialog();
                }
            }
        });
        alertView.showAlertViewDialog();
    }

    //------------------人脸注册按钮事件---------------------
    private final String mPermissions[] = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Keeps the face-permission request apart from the storage request made with code 1 in
     * onCreate.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;

    private void setting_faceRegisterButtonClick() {
        // FaceRegisterActivity opens only when every entry in mPermissions is already granted.
        // Otherwise the system prompt is shown, and the reply arrives in
        // onRequestPermissionsResult.
        if (FaceUtil.checkPermissionAllGranted(this, mPermissions)) {
            Intent intent = new Intent();
            intent.setClass(CJ_SettingActivity.this, FaceRegisterActivity.class);
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean foregroundServicePermissionAllGranted = true;
            // An empty grantResults array, which happens when the request is interrupted, leaves
            // the flag true, so no retry dialog appears.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    foregroundServicePermissionAllGranted = false;
                    break;
                }
            }
            // 有权限被拒绝时提示再次申请
            if (!foregroundServicePermissionAllGranted) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("人脸识别需要允许权限, 是否再次开启?")
                        .setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // This re-requests the same set under the same code, so a further
                                // refusal brings this dialog back. The loop ends only when all are
                                // granted or the user cancels.
                                ActivityCompat.requestPermissions(CJ_SettingActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Cancelling closes the whole settings screen, not just the
                                // dialog.
                                CJ_SettingActivity.this.finish();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    //------------------连接PDA按钮------------------------
    private void _pdaManagerActionData() {
        Intent intent = new Intent();
        intent.setClass(CJ_SettingActivity.this, CJ_PDASettingActivity.class);
        startActivity(intent);
    }

    //---------------连接蓝牙OBD按钮----------------------
    private void setting_blueObdManagerButtonClick() {

    }

    //---------------清理缓存按钮--------------------
    private void _clearCachDataAction() {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this,
                new String[]{"清理缓存数据"},
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int position) {
                        // The position is not checked, so choosing the sheet's single entry always
                        // clears the cache.
                        CJ_PersonModel.cleanPankubaoLocalCacheData(CJ_SettingActivity.this);
                        Toast.makeText(getApplicationContext(), "清理完成！", Toast.LENGTH_SHORT).show();
                    }
                });
        sheetDialog.showActionSheetDialog();
    }

    //----------------退出登录按钮-----------------------
    private void _reloadLoginOutData() {
        Intent intent = new Intent();
        intent.setClass(CJ_SettingActivity.this, CJ_LoginActivity.class);
        startActivity(intent);
        // Passing 0 for both animations makes the switch to the login screen happen without a
        // transition.
        overridePendingTransition(0, 0);

        // This runs after startActivity, so the login screen is already launched before the
        // tracked activities are finished.
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key is handled here by finishing through AppManager, which keeps its stack
            // in step. super.onKeyDown is skipped for this key, and the method returns false.
            AppManager.getInstance().finishActivity(CJ_SettingActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");
    }
}
