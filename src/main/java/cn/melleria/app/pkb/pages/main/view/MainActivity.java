/*
 * Builds the home screen: on creation it asks for file-storage access, then fetches the user's
 * menu from the server and flattens it into section headers and rows of up to three buttons for
 * the list adapter, and separately checks the server's app version to offer an update. A tapped
 * button comes back through selectMainButtonClick, where the cell's JSON memo carries a mainId
 * that picks the screen to open or the toast to show. The two face-related ids first ask the
 * server whether a face is registered, guarded by the mainClick counter, and store selMainId and
 * selFaceModel so later permission callbacks can resume the flow. Camera and location permission
 * results then continue face registration and attendance signing respectively.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceSignActivity;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_RollsRoyceTaskActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BusinessApplyActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CertRecordNewActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibUnitNewListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdManageActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_TelHotlineActivity;
import cn.melleria.app.pkb.pages.face.FaceRegisterActivity;
import cn.melleria.app.pkb.pages.face.util.FaceUtil;
import cn.melleria.app.pkb.pages.main.controller.MainAdapter;
import cn.melleria.app.pkb.pages.main.model.CJ_UpdateVersionModel;
import cn.melleria.app.pkb.pages.main.model.MainCellModel;
import cn.melleria.app.pkb.pages.main.model.MainSectionModel;
import cn.melleria.app.pkb.pages.other.view.CJ_OpinionActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_SettingActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_TelServiceActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolPlanActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_SendRiskAlarmActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiManagerActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiReceiveActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiReleaseActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_DeviceInventoryPlanActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_PushMessageActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_WaitTaskActivity;
import cn.melleria.app.pkb.pages.workstation.view.CJ_WorkStationTaskActivity;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.AppVersionHttpUtil;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.UpdateAppManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.tools.SDCardUtils;
import com.prisatro.basefoundation.tools.UIHelper;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Home screen activity, and also the MainAdapter.MainButtonListener that receives taps on menu
 * cells.
 */
public class MainActivity extends AppCompatActivity implements MainAdapter.MainButtonListener {

    /**
     * Request code for the camera request made before face registration;
     * onRequestPermissionsResult matches on it to tell camera results apart from location results.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    private MainAdapter mainAdapter;
    private NoSwipeListView mainListView;
    /**
     * Mixed list in display order: each MainSectionModel header is followed by
     * ArrayList<MainCellModel> rows of its buttons; replaced as a whole by setMainDataArray.
     */
    private ArrayList<Object> mainDataArray;
    /**
     * Guard for the face-registration check: 1 while idle, a tap raises it to 2 and only then
     * sends the request, and every callback of that request puts it back to 1. A second tap while
     * a request is pending raises it to 3 and sends nothing.
     */
    private int mainClick; // 点击

    /**
     * mainId of the face-related button whose server check last succeeded; the location-permission
     * callback reads it to decide whether to open the attendance screen.
     */
    private String selMainId;
    /**
     * Face record parsed from the check reply for "4003", handed as a Parcelable to the attendance
     * screen on both the direct path and the path after location is granted.
     */
    private CJ_AttendanceFaceModel selFaceModel;

    /**
     * Passed to LocationPermission.judgeIsOpenLocation before the attendance screen may open.
     */
    private LocationManager locationManager;

    /**
     * Camera only; checked before face registration and re-requested with PERMISSION_REQUEST_CODE
     * when missing.
     */
    private final String[] mPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 首先将当前的的任务Activity添加到AppManager中进行栈管理，然后设置其为当前的Activity 【注意要放在初始化加载前面】
        AppManager.getInstance().addActivity(this);

        //动态权限申请
        String[] pers = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
        };
        // Android 11 及以上且没有所有文件的管理权限时，引导去设置页授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限申请")
                    .setMessage("为保证您能够正常使用盘库宝功能，请允许授权所有文件的管理权限。")
                    .setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        }
                    });
            // On API 30 and above without all-files access, this dialog cannot be dismissed by
            // back or outside touch; its single button opens the system all-files-access settings
            // page, and the storage prompt of the else branch is not shown at all.
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            // Below API 30, or when all-files access is already held, the permissions are
            // explained first and requested with request code 1 only if the user agrees;
            // cancelling does nothing.
            UIHelper.showpPrmissionInfoDialog(this, Arrays.asList(pers), new IDialogCallbacl() {
                @Override
                public void onOk() {
                    ActivityCompat.requestPermissions(MainActivity.this, pers, 1);
                }

                @Override
                public void onCancel() {

                }
            });
        }


        // 设置界面的控件的状态
        mainClick = 1;
        // 定位
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 初始化 界面
        _initWithConfigMainView();
        // 加载 主页的菜单数据
        _reloadMainUserMenuData();
        // 加载 app版本信息
        _reloadCurrentAppVersionData();
    }

    // <editor-fold desc="1.初始化值">
    void _initWithConfigMainView() {
        //设置LISTVIEW
        mainListView = (NoSwipeListView) findViewById(R.id.listview_main);
        // This activity is passed twice; since it implements MainAdapter.MainButtonListener it can
        // serve as the adapter's tap listener besides being its context.
        mainAdapter = new MainAdapter(this, this);
        mainListView.setAdapter(mainAdapter);
    }
    // </editor-fold>

    // <editor-fold desc="2. 功能菜单数据设置">
    private void _reloadMainUserMenuData() {
        // Only onSuccessful rebuilds the menu; onError and onFailure show the message as a toast
        // and leave the current list untouched.
        MainReqObject.reloadMainUserMenuReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int success, String msg, String data, String other) {
                ArrayList<Object> tmp_dataArray = new ArrayList<Object>();
                // data is read as a JSON object whose "children" entry holds the sections, and
                // each section's own children string holds its button cells.
                HashMap mainUserMenuModel = FastJsonHelper.getJsonToBean(data, HashMap.class);
                ArrayList<MainSectionModel> mainSectionArray = (ArrayList<MainSectionModel>) FastJsonHelper.getJsonObjectToList(mainUserMenuModel.get("children"), MainSectionModel.class);
                for (int index = 0; index < mainSectionArray.size(); index++) {
                    MainSectionModel sectionData = mainSectionArray.get(index);
                    tmp_dataArray.add(sectionData);
                    // The cells of one section are parsed afresh from its children string, so
                    // every section gets its own rows list.
                    ArrayList<MainCellModel> cellArr = (ArrayList<MainCellModel>) FastJsonHelper.getJsonToList(sectionData.getChildren(), MainCellModel.class);
                    ArrayList<MainCellModel> cellMap = null;
                    // 每行三个按钮
                    for (int sIndex = 0; sIndex < cellArr.size(); sIndex++) {
                        MainCellModel cellData = cellArr.get(sIndex);

                        // A new row starts at every index divisible by 3: for 7 cells, indices 0,
                        // 3 and 6 open rows, giving rows of 3, 3 and 1. cellMap starts null but
                        // index 0 always creates a row first; a section with no cells adds only
                        // its header.
                        if ((sIndex % 3) == 0) {
                            cellMap = new ArrayList<MainCellModel>();
                            tmp_dataArray.add(cellMap);
                        }
                        cellMap.add(cellData);
                    }
                }
                //1.设置数据
                setMainDataArray(tmp_dataArray);
            }

            @Override
            public void onError(int success, String msg, String other) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the list and hands the same list to the adapter, then refreshes the ListView so the
     * new rows are drawn.
     */
    public void setMainDataArray(ArrayList<Object> mainDataArray) {
        this.mainDataArray = mainDataArray;

        this.mainAdapter.setMainList(mainDataArray);
        this.mainAdapter.notifyDataSetChanged();
    }
    // </editor-fold>

    // <editor-fold desc="3.加载 当前最新的APP 版本信息">
    private void _reloadCurrentAppVersionData() {
        // Installed version code, compared below against the version returned by the server.
        int app_version = PackageUtils.getVersionCode(this);
        AppVersionHttpUtil.reloadGetCurrentVersionReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int success, String msg, String data, String other) {
                CJ_UpdateVersionModel currentModel = FastJsonHelper.getJsonToBean(data, CJ_UpdateVersionModel.class);
                if (currentModel != null) {
                    // The server's version string must parse as an integer; Integer.valueOf throws
                    // NumberFormatException otherwise.
                    int newAppVersion = Integer.valueOf(currentModel.getVersion());
                    // Only a strictly newer server version opens the update dialog. Example:
                    // installed 12 and server 13 shows the dialog; server 12 with the mandatory
                    // flag "1" still only shows the up-to-date toast, as does a null model.
                    if (currentModel.getMandatoryUpdate().equals("1") || app_version < newAppVersion) {
                        if (app_version < newAppVersion) {
                            //弹出版本更新
                            showUpdateVersionAlertView(newAppVersion);
                        } else {
                            Toast.makeText(getApplicationContext(), "当前APP为最新版本！！！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "当前APP为最新版本！！！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "当前APP为最新版本！！！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int success, String msg, String other) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Storage permission is checked first so the downloaded package can be written, then a
     * one-button dialog announces the update.
     */
    private void showUpdateVersionAlertView(final int newAppVersion) {
        //动态更新权限访问
        SDCardUtils.verifyStoragePermissions(this);

        final String newAppVersion_str = String.valueOf(newAppVersion);
        AlertViewDialog alertDialogVC = new AlertViewDialog(this, "APP已更新", "请更新最新版本！！！", new String[]{"确定"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                // Only buttonId 2000 starts the download dialog through UpdateAppManager, passing
                // the server version as a string.
                if (buttonId == 2000) {
                    new UpdateAppManager(MainActivity.this,
                            "http://203.0.113.10/vfs-file-server/download/pankubao.apk",
                            newAppVersion_str).showDownloadDialog();

                }
            }
        });
        alertDialogVC.showAlertViewDialog();
    }
    // </editor-fold>

    // <editor-fold desc="4. 进入单个活动的事件">
    @Override
    public void selectMainButtonClick(MainCellModel mainCellModel) {
        // Entry point from the adapter for every tapped cell; all routing happens in
        // putIntoActivityWithMainId.
        putIntoActivityWithMainId(mainCellModel);
    }

    private void putIntoActivityWithMainId(MainCellModel data) {
        // The memo must be a JSON object; when it has no "mainId" key the user gets the
        // not-yet-open toast and nothing opens.
        Object mainIdObj = FastJsonHelper.getJsonToBean(data.getMemo(), HashMap.class).get("mainId");
        if (mainIdObj == null) {
            Toast.makeText(getApplicationContext(), "功能暂未开放！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 配置 主页

        String mainId = mainIdObj.toString();
        // Routing is by exact string match on mainId: most ids open one screen, some only show a
        // toast, and any id not listed reaches the final else.
        if (mainId.equals("1000")) { //一车一档
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_ReceiveCarActivity.class);
            // Here the children string is put straight on the intent, while 1003 and 1004 put the
            // same key through a Bundle; both end up in the intent extras under
            // "MainCellChildren", so the receivers read them the same way.
            intent.putExtra("MainCellChildren", data.getChildren());

            startActivity(intent);

        } else if (mainId.equals("1001")) {      // 日常盘库

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_DailyCheckLibUnitNewListActivity.class);
            startActivity(intent);

        } else if (mainId.equals("1002")) {      // 证齐资记录  --> 证件登记【规范化证件操作流程】

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_CertRecordNewActivity.class);
            startActivity(intent);

        } else if (mainId.equals("1003")) {      // OBD  --> OBD管理

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_ObdManageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("MainCellChildren", data.getChildren());
            intent.putExtras(bundle);

            startActivity(intent);

        } else if (mainId.equals("1004")) {      // 业务申请

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_BusinessApplyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("MainCellChildren", data.getChildren());
            intent.putExtras(bundle);

            startActivity(intent);

        } else if (mainId.equals("1005")) {      // 工位任务

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_WorkStationTaskActivity.class);
            startActivity(intent);

        } else if (mainId.equals("1006")) {      // 电话400

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_TelHotlineActivity.class);
            startActivity(intent);
        } else if (mainId.equals("2000")) {      // 待办任务

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_WaitTaskActivity.class);
            startActivity(intent);

        } else if (mainId.equals("2001")) {      // 推送消息

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_PushMessageActivity.class);
            startActivity(intent);

        } else if (mainId.equals("2002")) {      // 设备巡检计划

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_DeviceInventoryPlanActivity.class);
            startActivity(intent);

        } else if (mainId.equals("3000")) {      // 风险拉布控

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_PatrolPlanActivity.class);
            // Three ids open the same CJ_PatrolPlanActivity and differ only by the PatrolType
            // extra "0", "1" or "2"; 3006 also sends "2" but to a different screen.
            intent.putExtra(DishConstant.PatrolType, "0");
            startActivity(intent);

        } else if (mainId.equals("3001")) {      // 车辆巡逻

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_PatrolPlanActivity.class);
            intent.putExtra(DishConstant.PatrolType, "1");
            startActivity(intent);

        } else if (mainId.equals("3002")) {      // 人员联控

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_PatrolPlanActivity.class);
            intent.putExtra(DishConstant.PatrolType, "2");
            startActivity(intent);

        } else if (mainId.equals("3003")) {      // 临时抽查

            // From here several ids only show a toast and open nothing.
            Toast.makeText(getApplicationContext(), "临时抽查->功能暂未开放！", Toast.LENGTH_SHORT).show();

        } else if (mainId.equals("3004")) {      // 隐患排查

            Toast.makeText(getApplicationContext(), "功能暂未开放！", Toast.LENGTH_SHORT).show();

        } else if (mainId.equals("3005")) {      // 行程备案

            Toast.makeText(getApplicationContext(), "行程备案->功能暂未开放！", Toast.LENGTH_SHORT).show();

        } else if (mainId.equals("3006")) {      // 发起风险布控

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_SendRiskAlarmActivity.class);
            intent.putExtra(DishConstant.PatrolType, "2");
            startActivity(intent);

        } else if (mainId.equals("3007")) {    //风控考勤
            Toast.makeText(getApplicationContext(), "风控考勤->功能暂未开放！", Toast.LENGTH_SHORT).show();
        } else if (mainId.equals("4000")) {        //设备派发任务更新
            Toast.makeText(getApplicationContext(), "设备派发任务已更新！", Toast.LENGTH_SHORT).show();
        } else if (mainId.equals("4001")) {      // 考勤
            Toast.makeText(getApplicationContext(), "考勤->功能暂未开放！", Toast.LENGTH_SHORT).show();
        } else if (mainId.equals("4002")) {      // 查看表现

            Toast.makeText(getApplicationContext(), "功能暂未开放！", Toast.LENGTH_SHORT).show();

        } else if (mainId.equals("4003")) {      // 上下班签到
            // 1.检测是否进行人脸注册
            main_checkIsFaceRegiaterAction(mainId);


        } else if (mainId.equals("4004")) {      // 驻行考勤

            Toast.makeText(getApplicationContext(), "驻行考勤->功能暂未开放！", Toast.LENGTH_SHORT).show();

        } else if (mainId.equals("4005")) {      // 考勤抽查

            Toast.makeText(getApplicationContext(), "考勤抽查->功能暂未开放！", Toast.LENGTH_SHORT).show();

        } else if (mainId.equals("4006")) {      // 劳斯莱斯

            // 4006 and 4007 open the same task screen and differ only by the "RollsRoyceTaskType"
            // value "1" or "2" in the Bundle.
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_RollsRoyceTaskActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("RollsRoyceTaskType", "1");
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (mainId.equals("4007")) {      // 劳斯莱斯-2 下班管理

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_RollsRoyceTaskActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("RollsRoyceTaskType", "2");
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (mainId.equals("4008")) {      // 人脸注册

            // Goes through the same server check as 4003; main_putIntoNextPageAction then reads
            // the reply differently for each id.
            main_checkIsFaceRegiaterAction(mainId);

        } else if (mainId.equals("5000")) {      // 我的设置

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_SettingActivity.class);

            startActivity(intent);

        } else if (mainId.equals("5001")) {      // 意见反馈

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_OpinionActivity.class);

            startActivity(intent);

        } else if (mainId.equals("5002")) {      // 电话服务

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_TelServiceActivity.class);

            startActivity(intent);

        } else if (mainId.equals("6000")) {      // 二网收车

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_SecondVehiReceiveActivity.class);
            startActivity(intent);

        } else if (mainId.equals("6001")) {      // 二网放车

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_SecondVehiReleaseActivity.class);
            startActivity(intent);

        } else if (mainId.equals("6002")) {      // 二网车辆管理

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, CJ_SecondVehiManagerActivity.class);
            startActivity(intent);

        } else {
            // Any mainId not matched above ends here with the not-yet-open toast.
            Toast.makeText(getApplicationContext(), "功能暂未开放！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the face-registration check for 4003 or 4008 and, on success, forwards mainId and the
     * reply data to main_putIntoNextPageAction.
     */
    private void main_checkIsFaceRegiaterAction(final String mainId) {
        mainClick++;

        // Only the tap that moves the counter from 1 to 2 sends a request; taps while one is
        // pending are ignored.
        if (mainClick == 2) { // 进行网络请求
            MainReqObject.reloadCheckIsFaceRegisterReqUrl(MainActivity.this, new ITRequestResult() {
                @Override
                public void onSuccessful(int success, String msg, String data, String other) {
                    // Reset before navigating so the next tap can start a new check; onError and
                    // onFailure reset it as well.
                    mainClick = 1;
                    // 跳转到相应的界面
                    main_putIntoNextPageAction(mainId, data);
                }

                @Override
                public void onError(int success, String msg, String other) {
                    mainClick = 1;
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String error) {
                    mainClick = 1;
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void main_putIntoNextPageAction(String mainId, String data) {
        // Stored before branching so onRequestPermissionsResult knows which flow asked for
        // location.
        selMainId = mainId;
        if (mainId.equals("4003")) { // 上下班签到--1.人脸注册 --2.是否开启定位 --3.跳转页面进行考勤打卡

            // For 4003 a non-empty reply means a face record exists: it is parsed and kept for the
            // attendance screen, while an empty reply only shows the register-first alert.
            if (!GeneralUtils.isNullOrZeroLenght(data)) {
                selFaceModel = FastJsonHelper.getJsonToBean(data, CJ_AttendanceFaceModel.class);

                main_putIntoAttendanceSignAction();

            } else {
                main_showAlertFaceRegisterAction();
            }

        } else if (mainId.equals("4008")) { // 人脸注册

            // For 4008 the meaning is reversed: an existing record blocks re-registration with a
            // toast, and only an empty reply proceeds to registration.
            if (!GeneralUtils.isNullOrZeroLenght(data)) {
                Toast.makeText(getApplicationContext(), "人脸已注册，如需更改请联系业务人员！", Toast.LENGTH_SHORT).show();
            } else {
                main_putIntoFaceRegisterAction();
            }
        }
    }

    // 考勤打卡的--进行页面的跳转
    private void main_putIntoAttendanceSignAction() {

        // 判断定位开启没有
        if (LocationPermission.judgeIsOpenLocation(this,locationManager)){
            // 1.获取考勤信息到第二界面进行打卡
            Intent intent = new Intent();
            // Reached only when judgeIsOpenLocation returns true; otherwise nothing opens here,
            // and the LOCATION_PERMISSION_CODE branch of onRequestPermissionsResult opens the same
            // screen with the same extras once location is granted.
            intent.setClass(MainActivity.this, CJ_AttendanceSignActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("AttendanceFaceModel", selFaceModel);
            intent.putExtras(mBundle);
            startActivity(intent);
        }

    }

    //  跳转到人脸注册界面
    private void main_putIntoFaceRegisterAction() {


        // Shows the face consent dialog, passing whether consent was given before; cancel does
        // nothing.
        UIHelper.showFacePrmissionInfoDialog(this, DishConstant.isAgreedFace(this), CJ_BaseWebActivity.class, new IDialogCallbacl() {
            @Override
            public void onOk() {
                // Consent is saved before the camera check, so it stays recorded even if the
                // camera permission is then denied.
                DishConstant.setIsAgreedFace(MainActivity.this);
                // 已经获取到摄像头权限则直接进入人脸注册
                if (FaceUtil.checkPermissionAllGranted(MainActivity.this, mPermissions)) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, FaceRegisterActivity.class);
                    startActivity(intent);

                } else {
                    // 申请相机权限，结果在 onRequestPermissionsResult 中处理
                    ActivityCompat.requestPermissions(MainActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                }
            }

            @Override
            public void onCancel() {

            }
        });


    }

    // 弹出
    private void main_showAlertFaceRegisterAction() {
        // Informational only; its single button does nothing beyond closing the alert.
        AlertViewDialog alertViewDialog = new AlertViewDialog(this, "未进行人脸注册，请在首页-->人脸注册！", "", new String[]{"知道了"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {

            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    // </editor-fold>

    // <editor-fold desc="5. 定位开启成功事件">
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two request codes are handled; results for any other code, such as the storage request
        // made in onCreate, go no further than super.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了, 则进入人脸注册
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, FaceRegisterActivity.class);
                startActivity(intent);

            } else {

                // 弹出对话框告诉用户需要权限的原因, 并询问是否再次申请
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                // On denial the user may request again with the same code, so this branch can
                // repeat until the camera is granted or the user cancels.
                builder.setMessage("人脸识别需要允许权限, 是否再次开启?")
                        .setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // 再次申请权限
                                ActivityCompat.requestPermissions(MainActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                builder.create().show();
            }
        } else if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {

            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {

                // selMainId is set by the last successful face check; only 4003 continues to the
                // attendance screen with the stored selFaceModel.
                if (selMainId.equals("4003")) { // 上下班签到

                    // 获取考勤信息到第二界面进行打卡
                    Intent intent = new Intent();
                    intent.setClass(this, CJ_AttendanceSignActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("AttendanceFaceModel", selFaceModel);
                    intent.putExtras(mBundle);
                    startActivity(intent);

                }

            } else {
                // Shown for denied location; the attendance screen stays closed.
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        }

    }
    // </editor-fold >

    // <editor-fold desc="6. 定义手机的操作方式">
    public void onBackPressed() {   // 点击back键的时候
        // Runs the default back handling, then only logs.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes every activity tracked by AppManager, including this one added in
        // onCreate; returning false skips super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // 强制关闭程序
            AppManager.getInstance().finishAllActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onDestroy() {
        // Only logs after the default teardown.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }

    // </editor-fold >


}
