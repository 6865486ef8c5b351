/*
 * Runs the sign-in screen: it restores the saved account name and password into the form, checks
 * that both are filled and the agreement box is ticked, then sends them together with the latest
 * map location fix to the login request. A successful reply is parsed into a person model that is
 * stored in UserInfo, preferences, MMKV and the application object; it also updates the push alias
 * and starts either periodic location work or a location service before opening Main2Activity.
 * Error replies with certain retmark codes lead into a device-binding dialog or a login retry. The
 * location fix arrives through the map listener callbacks between onResume and onPause.
 */
package cn.melleria.app.pkb;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import cn.melleria.app.pkb.pages.main.model.CJ_PersonModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_BaseWebActivity;
import cn.melleria.app.pkb.pages.main2.Main2Activity;
import cn.melleria.app.pkb.service.MyLocationService;
import cn.melleria.app.pkb.single.UserInfo;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.constant.FaceVerificationUtils;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.DateUtilsKt;
import cn.melleria.app.pkb.utility.utils.MyBackGroundLocateUttil;
import cn.melleria.app.pkb.utility.utils.MyWorker;
import cn.melleria.app.pkb.utility.utils.SimpleTextWatcher;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.tools.UIHelper;
import com.prisatro.basefoundation.tools.UIHelperExtendKt;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import melleria.cn.jni.RFIDUtils;

public class CJ_LoginActivity extends AppCompatActivity implements View.OnTouchListener, CJ_BaiduMapManager.BaiduMapManagerListener {
    /**
     * Permissions checked before each button-driven login; requestLocation asks for all three at
     * once, using request code 100.
     */
    private static String[] LOCATIONGPS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.READ_PHONE_STATE
    };

    private PermissionsUtil permissionsUtil;
    private static final int VIN_SCAN_RECOG = 101;
    private ScrollView loginScrollView;
    private EditText accountLoginEditText,pwdLoginEditText;
    private String[] permissionsCamera;
    private LocationManager locationManager;
    private CJ_BaiduMapManager vehiBaiduManager;
    private TipLoadDialog loginTipLoadDialog;
    private static final int PERMISSION_CODE = 103;
    private ImageButton selPolicyImageButton;
    private TextView privatePolicyButton, seviceProtocolButton;
    /**
     * isSelPolicy holds "1" while the agreement box is unticked, which blocks login, and "2" once
     * ticked. The three location strings start null and stay null until successBaiduMapAction
     * fills them, so a login sent before the first fix passes nulls.
     */
    private String isSelPolicy, currentLongitude, currentLatitude, currentAddress;
    private PushAgent mPushAgent;
    private ImageButton btnPsEye;
    /**
     * Set when a login request is sent and cleared in each of its three callbacks; while set, the
     * login button only shows a toast, so duplicate requests from repeated taps are blocked.
     */
    private boolean mIsLogining = false;
    /**
     * Set true in onResume and false in onDestroy; nothing in this class reads it.
     */
    boolean isLoginProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The default "1" means a first launch starts with the agreement unticked; the value is
        // saved back only after a successful login.
        isSelPolicy = String.valueOf(SPUtils.getValue(getApplicationContext(), DishConstant.LoginSelPrivatePolicy, "1"));

        // The dialog must exist before onPause and onDestroy run, because both call isShowing on
        // it without a null check.
        this.loginTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigLoginView();
        // The push agent must be set before the alias call just below, because
        // login_addUmengAliasAction uses mPushAgent.
        mPushAgent = PushAgent.getInstance(this);

        //初始化一下
        RFIDUtils.stringFromJNI();

        // A userId saved by an earlier session re-registers the push alias on every launch, so
        // pushes can reach the device before the user signs in again.
        String userId = SPUtils.getValue(getApplicationContext(), "userId", "").toString();
        if (!GeneralUtils.isNullOrZeroLenght(userId)) {
            login_addUmengAliasAction(userId);
        }

        //选择协议事件
        this.selPolicyImageButton = findViewById(R.id.imageBtn_login_selPolicy);
        // The icon has to match the restored isSelPolicy state; the click handler swaps both the
        // value and the icon together from then on.
        if (isSelPolicy.equals("1")) {
            this.selPolicyImageButton.setImageResource(R.mipmap.btn_vehicle_nal2);
        } else {
            this.selPolicyImageButton.setImageResource(R.mipmap.btn_vehicle_sel2);
        }
        this.selPolicyImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                login_selPolicyImageButtonClick();
            }
        });

        //隐私政策按钮事件
        this.privatePolicyButton = findViewById(R.id.button_login_privatePolicy);
        this.privatePolicyButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                login_privatePolicyButtonClick();
            }
        });

        //服务协议政策按钮事件
        this.seviceProtocolButton = findViewById(R.id.button_login_seviceProtocol);
        this.seviceProtocolButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                login_seviceProtocolButtonClick();
            }
        });

        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 百度地图定位管理（定位当前位置信息）
        this.vehiBaiduManager = new CJ_BaiduMapManager(this);
        // This activity receives the location results, which fill the current latitude, longitude
        // and address sent with the login request.
        this.vehiBaiduManager.setManagerListener(this);
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.lib_FFF)
                .statusBarView(R.id.viewTop)
                .init();

        // When opened through an ACTION_VIEW intent, login starts at once with the restored form
        // values. This path skips the permission check and the mIsLogining guard that the login
        // button applies.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            _reloadLoginActionData(null);
        }
    }

    /**
     * Returns true only when every permission in LOCATIONGPS is already granted; otherwise it
     * starts the system request and returns false, and the caller just shows a toast without
     * retrying after the grant.
     */
    private boolean requestLocation() {
        if (!EasyPermissions.hasPermissions(this, LOCATIONGPS)) {
            //没有权限动态申请
            EasyPermissions.requestPermissions(this, "授权定位和电话权限", 100, LOCATIONGPS);
            return false;
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from staying attached to a window that is leaving the
        // foreground.
        if (this.loginTipLoadDialog.isShowing()) {
            this.loginTipLoadDialog.dismiss();
        }

        // Location updates run only while the screen is in front; onResume restarts them, so each
        // return to this screen asks for a new fix.
        vehiBaiduManager.stopBaiduMapLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLoginProgress = true;
        // Starts a new fix each time the screen comes to the front; the result arrives
        // asynchronously in successBaiduMapAction or failureBaiduMapAction.
        vehiBaiduManager.getBaiduMapLocationInformation();
    }

    private void _initWithConfigLoginView() {
        this.loginScrollView = findViewById(R.id.scrollview_login);
        // onTouch always returns false, so the scroll view still scrolls while a tap on it hides
        // the keyboard.
        this.loginScrollView.setOnTouchListener(this);

        String userAccountName = SPUtils.getValue(getApplicationContext(), "userAccountName", "").toString();
        // After a successful login this key is written as an empty string, so the password field
        // is prefilled only with whatever was stored before that.
        String userAccountPwd = SPUtils.getValue(getApplicationContext(), "userAccountPwd", "").toString();
        this.accountLoginEditText = findViewById(R.id.editText_loginAccount);
        this.accountLoginEditText.setText(userAccountName);
        this.pwdLoginEditText = findViewById(R.id.editText_loginPwd);
        this.btnPsEye = findViewById(R.id.btn_ps_eye);
        // The watcher is attached before the saved password is set below, so restoring a non-empty
        // password shows the eye button right away; an empty one leaves it invisible.
        this.pwdLoginEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                btnPsEye.setVisibility(editable != null && editable.length() != 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        pwdLoginEditText.setText(userAccountPwd);
        btnPsEye.setOnClickListener(view -> {
            // True when the field currently masks the password; any other input type, including
            // the layout's first one if it differs from this exact pair of flags, is treated as
            // shown, so the first tap switches to masked.
            boolean isShowPsw = pwdLoginEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdLoginEditText.setInputType(isShowPsw ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            pwdLoginEditText.setSelection(pwdLoginEditText.getText().length());
            // The icon follows the new state: btn_ps_show after switching to visible, btn_ps_close
            // after switching back to masked.
            btnPsEye.setImageResource(isShowPsw ? R.mipmap.btn_ps_show : R.mipmap.btn_ps_close);
        });

        Button loginButton = findViewById(R.id.button_login);
        loginButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                if (mIsLogining) {
                    ToastUtils.showShort("请稍后");
                    return;
                }
                // requestLocation only starts the permission prompt when something is missing; the
                // user must tap again after granting, because the login is not retried
                // automatically.
                boolean hasPermission = requestLocation();
                if (hasPermission) {
                    _reloadLoginActionData(null);
                } else {
                    ToastUtils.showShort("授权定位和电话权限");
                }
            }
        });
    }

    // 发送用户登录的请求（登录时需要有用户姓名和密码）
    private void _reloadLoginActionData(String isActiveBindDevice) {
        // Checks run in this order and each stops at its own toast: empty account, then empty
        // password, then unticked agreement ("1"). isActiveBindDevice is null for a normal login
        // and "1" when retried from the binding dialog.
        if (TextUtils.isEmpty(this.accountLoginEditText.getText())) {
            ToastUtils.showShort("用户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(this.pwdLoginEditText.getText())) {
            ToastUtils.showShort("密码不能为空");
            return;
        }

        if (isSelPolicy.equals("1")) {
            ToastUtils.showShort("请阅读并勾选协议");
            return;
        }

        // Set only after all checks pass, so a failed check never leaves the button locked.
        mIsLogining = true;
        ToastUtils.showShort("正在登录请稍后...");

        MainReqObject.reloadLoginDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int ret_status, String ret_message, String responseObj, String otherObject) {
                ToastUtils.showShort("登录成功");
                // Runs before the person model is parsed, so it cannot depend on the user info set
                // further down.
                MyBackGroundLocateUttil.Companion.getSupervisorWorkTime();
                createNotificationChannel();
                mIsLogining = false;
                // responseObj is expected to be the person JSON; the next lines read its fields
                // without a null check.
                CJ_PersonModel personModel = FastJsonHelper.getJsonToBean(responseObj, CJ_PersonModel.class);
                UserInfo.INSTANCE.setMUserInfo(personModel);

                // These three values go into static fields for the session and are also saved to
                // preferences below, so they stay available after the process restarts.
                FaceVerificationUtils.ak = personModel.getHuaWeiAk();
                FaceVerificationUtils.sk = personModel.getHuaWeiSk();
                FaceVerificationUtils.projectId = personModel.getHuaWeiProjectId();
                List<String> roleList = personModel.getRoleList();
                // The supervisor flag is true only when the role list contains the code "074"; a
                // null or empty list gives false. The flag is written to MMKV and to DateUtilsKt,
                // and it later decides which location tracking runs.
                if (roleList != null && roleList.size() > 0 && roleList.contains("074")) {
                    MMKV.defaultMMKV().putBoolean("IS_SUPERVISOR", true);
                    DateUtilsKt.setIS_SUPERVISOR(true);
                } else {
                    DateUtilsKt.setIS_SUPERVISOR(false);
                    MMKV.defaultMMKV().putBoolean("IS_SUPERVISOR", false);
                }

                SPUtils.putValue(getApplicationContext(), DishConstant.HuaWeiAk, FaceVerificationUtils.ak);
                SPUtils.putValue(getApplicationContext(), DishConstant.HuaWeiSk, FaceVerificationUtils.sk);
                SPUtils.putValue(getApplicationContext(), DishConstant.HuaWeiProjectId, FaceVerificationUtils.projectId);
                // 对比已保存的userId，更新推送别名
                String userId = SPUtils.getValue(getApplicationContext(), "userId", "").toString();
                // Alias handling compares the saved userId with the returned id: nothing saved
                // means add; a different id means remove the old alias, then add the new one; the
                // same id leaves the alias unchanged.
                if (GeneralUtils.isNullOrZeroLenght(userId)) {
                    login_addUmengAliasAction(personModel.getId());
                } else if (!userId.equals(personModel.getId())) {
                    login_deleteUmengAliasAction(userId);
                    login_addUmengAliasAction(personModel.getId());
                }

                BaseApplication appContext = (BaseApplication) getApplication();
                // An empty or missing shop list gives an empty list instead of null, so code
                // reading ptlShopList from the application object does not get null after login.
                if (!GeneralUtils.isNullOrZeroLenght(personModel.getShopList())) {
                    appContext.ptlShopList = FastJsonHelper.getJsonToList(personModel.getShopList(), PtlShopModel.class);
                } else {
                    appContext.ptlShopList = new ArrayList<PtlShopModel>();
                }

                SPUtils.putValue(getApplicationContext(), "userAccountName", CJ_LoginActivity.this.accountLoginEditText.getText().toString());
                // Only the account name is kept for the next prefill; the stored password is
                // overwritten with an empty string.
                SPUtils.putValue(getApplicationContext(), "userAccountPwd", "");
                MMKV.defaultMMKV().putString("userAccountName", CJ_LoginActivity.this.accountLoginEditText.getText().toString());
                CJ_PersonModel.savePersonModelData(getApplicationContext(), personModel);

                // Supervisors get unique periodic work repeating every 15 minutes, which is
                // WorkManager's shortest allowed interval. REPLACE swaps out any earlier request
                // under the same name, so repeated logins keep a single schedule.
                if (DateUtilsKt.getIS_SUPERVISOR()) {
                    PeriodicWorkRequest locationWorkRequest = new PeriodicWorkRequest
                            .Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                            .build();
                    WorkManager workManager = WorkManager.getInstance(getApplicationContext());

                    workManager.enqueueUniquePeriodicWork("my_location_periodic_work",
                            ExistingPeriodicWorkPolicy.REPLACE,
                            locationWorkRequest);
                } else {
                    // For other users the supervisor work is cancelled by the same unique name, so
                    // switching accounts on one device cannot leave it scheduled, and the
                    // foreground-independent MyLocationService is started instead.
                    WorkManager.getInstance(getApplicationContext()).cancelUniqueWork("my_location_periodic_work");
                    startService(new Intent(CJ_LoginActivity.this, MyLocationService.class));
                }

                // Saving "2" here means the next launch starts with the agreement already ticked.
                SPUtils.putValue(getApplicationContext(), DishConstant.LoginSelPrivatePolicy, isSelPolicy);

                Intent intent = new Intent();
                // CLEAR_TOP together with finish() below removes the login screen from the back
                // stack, so Back from the main screen does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(CJ_LoginActivity.this, Main2Activity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int ret_status, String ret_message, String resultJson) {
                mIsLogining = false;
                // resultJson is parsed into a map. The retmark code picks the branch: "1183004"
                // opens the bind dialog with fixed text, "1183003" opens it with the server
                // message, "1183007" opens the retry dialog with retmsg, and any other non-empty
                // code just shows ret_message.
                HashMap hashMap = FastJsonHelper.getJsonToBean(resultJson, HashMap.class);
                Object retmsgObject = hashMap.get("retmsg");

                if (hashMap.get("retmark") != null) {
                    String retmark = hashMap.get("retmark").toString();
                    if (!GeneralUtils.isNullOrZeroLenght(retmark)) {
                        //进行绑定操作
                        if (retmark.equals("1183004")) {
                            hashMap.get("retmsg").toString();
                            _showBindDeviceAlertView("绑定设备");
                        } else if (retmark.equals("1183003")) {
                            hashMap.get("retmsg").toString();
                            _showBindDeviceAlertView(ret_message);
                        }else if(retmark.equals("1183007")){
                            String retMark = hashMap.get("retmsg").toString();
                            _showBindDeviceAlertView2(retMark);
                        }else{
                            hashMap.get("retmsg").toString();
                            ToastUtils.showShort(ret_message);
                        }
                    } else {
                        ToastUtils.showShort(hashMap.get("retmsg").toString());
                    }
                } else {
                    // Without a retmark, the retmsg text from the body is shown if present;
                    // otherwise the error passes silently.
                    if (retmsgObject != null)
                        ToastUtils.showShort(retmsgObject.toString());
                }
            }

            @Override
            public void onFailure(String ret_message) {
                // Clears the guard so that a network-level failure still allows a new attempt.
                mIsLogining = false;
                ToastUtils.showShort(ret_message);
            }
        }, accountLoginEditText.getText().toString(), pwdLoginEditText.getText().toString(),
                currentLatitude, currentLongitude, currentAddress, isActiveBindDevice);
    }

    private void createNotificationChannel() {
        NotificationChannel channel = null;
        // Notification channels exist only from API 26 (O); below that channel stays null and the
        // second version check prevents it from being used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("my_location_channel_id",
                    "CJLocationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("MyChannelDescription");
        }
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    // 绑定设备弹框
    private void _showBindDeviceAlertView(String message) {
        // Confirming sends the separate bind-device request for the current account name;
        // cancelling does nothing and the user stays on the login form.
        UIHelper.showDialog(this, message, new IDialogCallbacl() {
            @Override
            public void onOk() {
                _reloadBindDeviceSubmitData();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void _showBindDeviceAlertView2(String message) {
        UIHelper.showDialog2(this, message, new IDialogCallbacl() {
            @Override
            public void onOk() {
                // Confirming repeats the whole login, including the form checks, with
                // isActiveBindDevice set to "1" so that the server receives the flag.
                _reloadLoginActionData("1");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends only the account name. On success the retmsg from otherObject, not from resultJson, is
     * shown in an informational dialog; errors and failures appear as toasts and the user must log
     * in again.
     */
    private void _reloadBindDeviceSubmitData() {
        String mUserUsername = this.accountLoginEditText.getText().toString();
        MainReqObject.reloadBindDeviceSubmitReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int ret_status, String ret_message, String resultJson, String otherObject) {
                HashMap hashMap = FastJsonHelper.getJsonToBean(otherObject, HashMap.class);
                Object retmsgObject = hashMap.get("retmsg");

                // If the reply carries no retmsg, the bind request finishes without any visible
                // feedback.
                if (retmsgObject != null)
                    UIHelperExtendKt.showDialog(CJ_LoginActivity.this,
                            "好的", null, retmsgObject.toString(), new IDialogCallbacl() {
                                @Override
                                public void onOk() {
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
            }

            @Override
            public void onError(int ret_status, String ret_message, String responseJson) {
                ToastUtils.showShort(ret_message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShort(message);
            }
        }, mUserUsername);

    }

    private void login_addUmengAliasAction(String userId) {
        // Registers the user id as an alias of type "userId" so pushes can target this user; the
        // callback only logs the outcome, whether or not it succeeded.
        mPushAgent.addAlias(userId, "userId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("walle", "--->>> onSuccess, s is " + message);
            }
        });
    }

    private void login_deleteUmengAliasAction(String userId) {
        // Removes the alias of the previous user so that their pushes stop reaching this device
        // after an account switch.
        mPushAgent.deleteAlias(userId, "userId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("walle", "--->>> onSuccess, s is " + message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard, so each touch gesture triggers it once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this);
        }
        return false;
    }

    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (this.loginTipLoadDialog.isShowing()) {
            this.loginTipLoadDialog.dismiss();
        }

        // The dialog is dismissed before the reference is cleared; onPause has usually dismissed
        // it already, and the check tolerates that.
        isLoginProgress = false;
        this.loginTipLoadDialog = null;
    }

    // 点击选择隐私政策按钮的点击操作
    private void login_selPolicyImageButtonClick() {
        // Toggles between "1" (unticked) and "2" (ticked) and updates the icon to match; only the
        // in-memory value changes until a login succeeds.
        if (isSelPolicy.equals("1")) {
            isSelPolicy = "2";
            this.selPolicyImageButton.setImageResource(R.mipmap.btn_vehicle_sel2);
        } else {
            isSelPolicy = "1";
            this.selPolicyImageButton.setImageResource(R.mipmap.btn_vehicle_nal2);
        }
    }

    // 点击阅读隐私政策的按钮的点击操作
    private void login_privatePolicyButtonClick() {
        // Opens the shared web page screen, which reads its title and address from the
        // WebBaseTitle and WebBaseUrl extras.
        Intent intent = new Intent();
        intent.setClass(CJ_LoginActivity.this, CJ_BaseWebActivity.class);
        intent.putExtra("WebBaseTitle", "隐私政策");
        intent.putExtra("WebBaseUrl", "http://app-docs.example:8080/docs/盘库宝APP隐私政策.html");
        startActivity(intent);
    }

    // 点击阅读服务协议政策的按钮的点击操作
    private void login_seviceProtocolButtonClick() {
        Intent intent = new Intent();
        intent.setClass(CJ_LoginActivity.this, CJ_BaseWebActivity.class);
        intent.putExtra("WebBaseTitle", "服务协议");
        intent.putExtra("WebBaseUrl", "http://app-docs.example:8080/docs/盘库宝APP用户服务协议.html");
        startActivity(intent);
    }


    @Override
    public void successBaiduMapAction(String locationLatitude, String locationLongitude, String addrStr, String extraInfo) {
        // The newest fix overwrites the old one; these values are read only when a login request
        // is built.
        currentLongitude = locationLongitude;
        currentLatitude = locationLatitude;
        currentAddress = addrStr;
        Log.d("登陆定位成功", addrStr);
    }

    @Override
    public void failureBaiduMapAction(String message) {
        // A failed fix is only logged and the last good values are kept, or null if no fix has
        // arrived yet.
        Log.d("登陆定位失败", message);
    }
}
