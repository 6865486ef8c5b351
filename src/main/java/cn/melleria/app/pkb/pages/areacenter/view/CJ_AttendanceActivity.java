/*
 * Runs a spot-check attendance sign-in screen: it shows the device's live position on a fixed-zoom
 * map, matches it against attendance sites fetched from the server, and after face verification
 * submits a sign-in and locks the button. onCreate reads the task and face models from the intent
 * extras, sets up the views and map, requests the site list and starts location updates. Each
 * location fix goes through the setters, which update the labels and rescan the sites to set the
 * range flag ("2" in range, "1" otherwise). A button click checks the loaded list, the check time
 * window and the range flag, then opens face login once camera permission is granted. The face
 * result returns through onActivityResult into the sign-in request, whose success reloads the
 * record and disables the button. A CustomTimer refreshes the clock shown on the button until the
 * sign-in is confirmed.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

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

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceInforModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceRecordModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceTaskModel;
import cn.melleria.app.pkb.pages.face.util.FaceUtil;
import cn.melleria.app.pkb.pages.face.util.NavUtilsKt;
import cn.melleria.app.pkb.utility.AttendanceSpotCheckType;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.DateUtilsKt;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.DeviceTokenUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.tools.UIHelperExtendKt;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.utility.CustomTimer;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CJ_AttendanceActivity extends AppCompatActivity implements CustomTimer.CustomTimerListener {
    /**
     * Request code for the camera permission asked before face login; onRequestPermissionsResult
     * matches it to open face login once the permission is granted.
     */
    private final static int PERMISSION_REQUEST_CODE = 10;
    private final String[] mPermissions = {Manifest.permission.CAMERA};
    /**
     * Read from the "AttendanceType" extra, falling back to the NEW check type, and passed as the
     * last argument of the sign-in request.
     */
    private String mAttendanceBusiNo;

    private TextView attendanceAddressInfoTextView, attendanceLngAndLatTextView, attendanceRangeTextView;
    private Button attendanceButton;
    //baidu map
    private BaiduMap attendanceBaiduMap;
    private UiSettings attendanceBaiduUiSettings;
    private MapView attendanceBaiduMapView;
    /**
     * Rebuilt on every location fix, so the map shows only the latest address label.
     */
    private InfoWindow baiduAttendanceInforWindow;
    private CJ_BaiduMapManager attendanceMapManager;

    private CJ_AttendanceTaskModel attendanceTaskModel;//考勤任务
    private CJ_AttendanceFaceModel attendanceFaceModel;//考勤人脸信息
    /**
     * Starts empty and is replaced only when the site list request succeeds; while it is empty,
     * clicks only show a toast and location fixes skip the range scan.
     */
    private ArrayList<CJ_AttendanceInforModel> attendanceInforArrayList;
    /**
     * Null until the first location fix; sent unchanged in the sign-in parameters.
     */
    private String attendanceLatitudeStr, attendanceLongitudeStr, attendanceAddressStr;//定位信息
    /**
     * "2" means inside a site's radius; any other value is treated as out of range by the click
     * handler, the sign-in request and the range label.
     */
    private String attendanceRangeStr;//考勤范围判断

    /**
     * Assigned only by the range scan and never cleared, so after the device leaves every radius
     * it still holds the last matched site while the range flag goes back to "1".
     */
    private CJ_AttendanceInforModel attendanceInforModel;//默认nil则取数组第一个值
    private CustomTimer attendanceCustomTimer;
    private TipLoadDialog attendanceTipLoadDialog;
    /**
     * Passed to the ProgressHUD calls; set true on resume and on each sign-in, false on pause and
     * destroy.
     */
    boolean isAttendanceProgress;//判断是否显示进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText("考勤抽查打卡");

        // Registers with AppManager so that the nav back button and the back key can finish the
        // activity through it.
        AppManager.getInstance().addActivity(this);
        View navBackBtn = findViewById(R.id.btn_navBack);
        navBackBtn.setVisibility(View.VISIBLE);//显示导航条左侧返回按钮
        navBackBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_AttendanceActivity.this);
            }
        });

        //导航页面参数接收
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        Intent passIntent = getIntent();
        // Expects the launching intent to carry extras, holding the task and face models as
        // parcelables under these keys.
        Bundle bundle = passIntent.getExtras();
        attendanceTaskModel = bundle.getParcelable("AttendanceTaskModel");
        attendanceFaceModel = bundle.getParcelable("AttendanceFaceModel");
        mAttendanceBusiNo = bundle.getString("AttendanceType", AttendanceSpotCheckType.NEW.getCheckType());

        attendanceInforArrayList = new ArrayList<>();
        //baidu map
        attendanceBaiduMapView = (MapView) findViewById(R.id.mapview_attendanceMap);//取得百度地图视图
        // The map view must be driven by the activity lifecycle; this call is matched by the
        // forwarding in onResume, onPause, onSaveInstanceState and onDestroy.
        attendanceBaiduMapView.onCreate(this, savedInstanceState);//让mapview和activity生命周期绑定

        attendanceTipLoadDialog = new TipLoadDialog(this);//载入动画

        // View setup runs before location starts, because the location callback writes to the text
        // views and the map fetched here; the initial range label set here also reads the task
        // model read above.
        this._initWithConfigAttendanceView();//页面配置初始化
        this._reloadWithAttendanceData();//数据请求处理
        this._createAttendanceLocationAction();//百度地图定位处理
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAttendanceProgress = true;//表示显示滚动动画

        // A new timer is created on every resume until the sign-in is confirmed, and onPause
        // removes its callbacks. Its ticks call startCustomTimerAction to refresh the button clock.
        if (attendanceButton.isEnabled()) {
            // Shows the current time at once so the button does not wait for the first timer tick.
            String currentTimeStr = this.getCurrentTime();
            attendanceButton.setText(currentTimeStr.concat(" 打卡"));

            attendanceCustomTimer = new CustomTimer(this);
        }

        //baidu map onResume()时调用
        attendanceBaiduMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any loading or tip dialog so it is not left showing while the activity is
        // paused.
        if (attendanceTipLoadDialog.isShowing()) {
            attendanceTipLoadDialog.dismiss();
        }
        isAttendanceProgress = false;

        // Stops the ticks; the next onResume creates a fresh timer while the button is still
        // enabled.
        attendanceCustomTimer.removeRunnableCallBack();

        //baidu map onPause()时调用
        attendanceBaiduMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行attendanceBaiduMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        attendanceBaiduMapView.onSaveInstanceState(outState);
    }

    //页面配置初始化
    private void _initWithConfigAttendanceView() {
        //TextView element event
        attendanceAddressInfoTextView = (TextView) findViewById(R.id.textview_attendanceAddressInfo);
        attendanceLngAndLatTextView = (TextView) findViewById(R.id.textview_attendanceLngAndLat);
        attendanceRangeTextView = (TextView) findViewById(R.id.textview_attendenceRange);

        attendanceButton = (Button) findViewById(R.id.button_attendance);
        // Routes through ButtonOnMultiClick, which delivers clicks via onMultiClick, into the full
        // sign-in check sequence.
        attendanceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                _attendanceButtonClick();
            }
        });

        //baidu map
        attendanceBaiduMapView.showZoomControls(false);//不显示缩放控件
        attendanceBaiduMapView.showScaleControl(false);//不显示比例尺

        // Fetched once and reused by the location callback for location data, camera moves and
        // info windows.
        if (attendanceBaiduMap == null) {
            attendanceBaiduMap = attendanceBaiduMapView.getMap();
        }

        attendanceBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//BaiduMap.MAP_TYPE_SATELLITE:卫星图，BaiduMap.MAP_TYPE_NORMAL : 默认普通地图
        attendanceBaiduMap.setMyLocationEnabled(true);//设置允许定位图层
        //设置地图缩放比例
        MapStatusUpdate mapMapStatus = MapStatusUpdateFactory.zoomTo(18);
        attendanceBaiduMap.setMapStatus(mapMapStatus);
        // 设置地图缩放级别范围
        attendanceBaiduMap.setMaxAndMinZoomLevel(18.0f, 18.0f);

        //baidu uiSetting gesture
        attendanceBaiduUiSettings = attendanceBaiduMap.getUiSettings();
        attendanceBaiduUiSettings.setCompassEnabled(false);//指南针 false无指南针;true有指南针
        attendanceBaiduUiSettings.setScrollGesturesEnabled(false);//设置是否允许拖拽手势, false不允许在map上拖拽；true允许在map上拖拽移动.
        attendanceBaiduUiSettings.setZoomGesturesEnabled(false);//设置是否允许缩放手势, false不允许；true允许

        // Starts out of range; the "1" branch never reads attendanceInforModel, which is still
        // null here.
        setAttendanceRangeStr("1");
    }

    private void _reloadWithAttendanceData() {
        // Fetches the attendance sites; on success the JSON array arrives in the third callback
        // argument and becomes the list used for range checks and work hours. Errors only show a
        // toast, leaving the list empty.
        CJ_AreaCenterReqObject.reloadGetAttendanceInforListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int requentWithId, String msg, String userInteractionID, String userInteractionMsg) {
                ArrayList listInst = (ArrayList) FastJsonHelper.getJsonToList(userInteractionID, CJ_AttendanceInforModel.class);
                attendanceInforArrayList = listInst;
            }

            @Override
            public void onError(int requentWithId, String msg, String dataMsg) {
                Toast.makeText(CJ_AttendanceActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error_msg) {
                Toast.makeText(CJ_AttendanceActivity.this.getApplicationContext(), error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //baidu map 定位处理
    private void _createAttendanceLocationAction() {
        // The manager is created and started before its listener is attached; fixes are delivered
        // only through the listener set below.
        this.attendanceMapManager = new CJ_BaiduMapManager(this);

        this.attendanceMapManager.getBaiduMapLocationInformationHalfSecond();//获取百度地图实时定位信息
        this.attendanceMapManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String LatitudeStr, String LongitudeStr, String MapAddress, String CityAddress) {

                // Latitude must be stored before longitude, because the longitude setter builds
                // the coordinate text from the stored latitude and runs the range scan with both
                // values.
                setAttendanceLatitudeStr(LatitudeStr);//定位成功后并赋值
                setAttendanceLongitudeStr(LongitudeStr);//定位成功后并赋值
                setAttendanceAddressStr(MapAddress);//定位成功后并赋值

                //定位图层初始化
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .longitude(Double.valueOf(LongitudeStr))//设置定位数据的经度信息。
                        .latitude(Double.valueOf(LatitudeStr)) //设置定位数据的纬度信息
                        .build();
                //设置定位数据
                attendanceBaiduMap.setMyLocationData(myLocationData);

                LatLng mLatLng = new LatLng(Double.valueOf(LatitudeStr), Double.valueOf(LongitudeStr));
                // 设定带经纬度的方法
                MapStatus myMapStatus = new MapStatus.Builder().target(mLatLng).zoom(18).build();
                MapStatusUpdate myMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(myMapStatus);
                //移动到指定位置
                attendanceBaiduMap.setMapStatus(myMapStatusUpdate);

                // A new label view is built for each fix and shown in a new info window, which
                // replaces the previous one on the map.
                TextView mInfo = new TextView(CJ_AttendanceActivity.this.getApplicationContext());
                mInfo.setBackgroundResource(R.drawable.bg_blackborder);//黑色边框文字背景
                mInfo.setText(MapAddress);
                mInfo.setTextColor(getResources().getColor(R.color.bg_black));
                mInfo.setTextSize(15);

                baiduAttendanceInforWindow = new InfoWindow(mInfo, mLatLng, -10);//InfoWindow：基于地理位置的View，mInfo：要显示在地图的view，mLatLng：显示的位置，-10：相对这个坐标的y轴偏移量
                attendanceBaiduMap.showInfoWindow(baiduAttendanceInforWindow);
            }

            @Override
            public void failureBaiduMapAction(String msg) {
                Toast.makeText(CJ_AttendanceActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setAttendanceLatitudeStr(String attendanceLatitudeStr) {
        this.attendanceLatitudeStr = attendanceLatitudeStr;
    }

    public void setAttendanceLongitudeStr(String attendanceLongitudeStr) {
        this.attendanceLongitudeStr = attendanceLongitudeStr;//实时定位表示
        // Example: longitude "116.40" and latitude "39.90" give "经度: 116.40  纬度: 39.90".
        String lngAndLatStr = "经度: ".concat(attendanceLongitudeStr).concat("  纬度: ").concat(attendanceLatitudeStr);
        attendanceLngAndLatTextView.setText(lngAndLatStr);//定位相关Textview

        // Scans every site that has both coordinates. A site counts when its radius is strictly
        // greater than the distance, so with radius 200 a distance of exactly 200 stays outside.
        // When several sites match, the last one in list order wins. A fix outside every radius
        // resets the range to "1".
        if (attendanceInforArrayList.size() > 0) {
            // When the site list is empty the scan is skipped and the range flag keeps its
            // previous value.
            boolean inRange = false;
            for (CJ_AttendanceInforModel inst : attendanceInforArrayList) {
                if (GeneralUtils.isNullOrZeroLenght(inst.getLatitude()) == false && GeneralUtils.isNullOrZeroLenght(inst.getLongitude()) == false) {

                    // Distance between the site's stored coordinates and the current fix; for
                    // example a radius of 300 with a distance of 150.7 puts the site in range and
                    // sets the flag to "2".
                    float distance = (float) CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(inst.getLatitude(), inst.getLongitude(), attendanceLatitudeStr, attendanceLongitudeStr);
                    if (inst.getRadius() > distance) {
                        attendanceInforModel = inst;
                        inRange = true;
                        setAttendanceRangeStr("2");
                    }
                }
            }
            if (!inRange) {
                setAttendanceRangeStr("1");
            }
        }
    }

    public void setAttendanceAddressStr(String attendanceAddressStr) {
        this.attendanceAddressStr = attendanceAddressStr;
        attendanceAddressInfoTextView.setText(attendanceAddressStr);//定位相关Textview
    }

    public void setAttendanceRangeStr(String scopeRangePosition) {
        this.attendanceRangeStr = scopeRangePosition;

        // The label is chosen in two steps: work hours by range, then an optional override for
        // spot checks.
        String scopeRangeStr = "";

        // The "2" branch reads attendanceInforModel, which the range scan assigns before calling
        // this with "2"; a matched site with start 09:00 and end 18:00 gives "考勤: 09:00-18:00".
        if (scopeRangePosition.equals("2")) {//2: 表示在考勤范围内
            scopeRangeStr = "考勤: ".concat(attendanceInforModel.getWorkStart()).concat("-").concat(attendanceInforModel.getWorkEnd()).concat("");
            attendanceRangeTextView.setText(scopeRangeStr);
        } else {
            // Outside every site the label falls back to the fixed hours 08:30-17:30.
            scopeRangeStr = "考勤: ".concat("08:30").concat("-").concat("17:30").concat("");
            attendanceRangeTextView.setText(scopeRangeStr);
        }

        // When the task has an effect time, the label is replaced by the check date and effect
        // time, so in that case the range no longer changes the text.
        if (attendanceTaskModel != null && !GeneralUtils.isNullOrZeroLenght(attendanceTaskModel.getEffectTime())) {//抽查
            scopeRangeStr = "考勤抽查时段:" + attendanceTaskModel.getCheckDate() + " " + attendanceTaskModel.getEffectTime();
            attendanceRangeTextView.setText(scopeRangeStr);
        }
    }

    //打卡按钮响应事件
    private void _attendanceButtonClick() {
        // Sign-in is blocked until the site list has loaded; the work hours sent later come from
        // this list.
        if (attendanceInforArrayList != null && attendanceInforArrayList.size() > 0) {
            // The time window is enforced only when the task has both a start and an end;
            // attendanceTaskModel must be non-null here.
            if (!GeneralUtils.isNullOrZeroLenght(attendanceTaskModel.getCheckDateSt()) && !GeneralUtils.isNullOrZeroLenght(attendanceTaskModel.getCheckDateEn())) {
                if (!DateUtilsKt.isCurrentTimeBetween(attendanceTaskModel.getCheckDateSt(), attendanceTaskModel.getCheckDateEn())) {
                    // Outside the window the user can only confirm; that confirmation sends a
                    // sign-in without a photo or location and finishes the activity whatever the
                    // response.
                    String messageStr = "抽查时段 " + attendanceTaskModel.getCheckDate() + " " + attendanceTaskModel.getEffectTime() + "\n" + "您已超时无法进行打卡";
                    UIHelperExtendKt.showDialog(this, "确定", null, messageStr, new IDialogCallbacl() {

                        @Override
                        public void onOk() {
                            attendance_signInAction(null, true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Stops here so an out-of-time click never reaches face login.
                    return;
                }
            }

            // In range goes straight to face login; out of range asks for confirmation first, and
            // only button index 2000 continues to face login.
            if (attendanceRangeStr.equals("2")) {
                this.attendance_faceLoginAction();
            } else {
                AlertViewDialog alertViewDialog = new AlertViewDialog(this, "", "不在考勤范围内，请确认是否打卡？", new String[]{"确定", "取消"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int index) {
                        if (index == 2000) {
                            CJ_AttendanceActivity.this.attendance_faceLoginAction();
                        }
                    }
                });
                alertViewDialog.showAlertViewDialog();
            }
        } else {
            String dataErrorMsg = "未获取到考勤详情信息，请稍后...";
            Toast.makeText(this.getApplicationContext(), dataErrorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    // 面容登录
    private void attendance_faceLoginAction() {
        // With the camera granted, face login opens now; otherwise the request uses
        // PERMISSION_REQUEST_CODE and onRequestPermissionsResult opens face login on grant.
        if(FaceUtil.checkPermissionAllGranted(this, mPermissions)) {
            NavUtilsKt.navToFaceLoginActivity(this, attendanceFaceModel);
        } else {
            ActivityCompat.requestPermissions(this,mPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Normal path after face verification: carries the photo id and marks the sign-in as within
     * the time window.
     */
    private void attendance_signInAction(String facePhotoId) {
        attendance_signInAction(facePhotoId, false);
    }

    //打卡实现方法
    private void attendance_signInAction(String facePhotoId, final boolean isOutTime) {
        //获取当前打卡时间
        String serviceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        String deviceId = DeviceTokenUtil.getUniquePsuedoDeviceID();
        String versionStr = PackageUtils.getVersionName(CJ_AttendanceActivity.this);

        HashMap<String, String> paramsDic = new HashMap<String, String>();
        paramsDic.put("assetPid", deviceId);
        paramsDic.put("softVersion", versionStr);
        // Location fields are left out of out-of-time sign-ins.
        if (!isOutTime) {
            paramsDic.put("longitude", attendanceLongitudeStr);//地址经度
            paramsDic.put("latitude", attendanceLatitudeStr);//地址纬度
            paramsDic.put("addr", attendanceAddressStr);//详细定位地址
        }
        paramsDic.put("checkTimeClient", serviceTime);
        paramsDic.put("checkMark", "0");
        paramsDic.put("empType", "4");//4抽查签到
        // The task's type is sent as a string alongside the fixed mark "0" and employee type "4".
        paramsDic.put("type", String.valueOf(attendanceTaskModel.getType()));//打卡类型

        // Work hours come from the matched site when in range, otherwise from the first site in
        // the list; with an empty list an error is shown and no request is sent.
        if (attendanceRangeStr.equals("2")) {
            paramsDic.put("workStart", attendanceInforModel.getWorkStart());
            paramsDic.put("workEnd", attendanceInforModel.getWorkEnd());
        } else {
            if (this.attendanceInforArrayList == null || this.attendanceInforArrayList.size() <= 0) {
                ProgressHUD.showErrorWithStatus(attendanceTipLoadDialog, "未获取到考勤详情信息！", isAttendanceProgress);
                return;
            }
            CJ_AttendanceInforModel inst = this.attendanceInforArrayList.get(0);
            paramsDic.put("workStart", inst.getWorkStart());
            paramsDic.put("workEnd", inst.getWorkEnd());
        }
        // Always asks the server to check the sign-in position, even for out-of-time submissions.
        paramsDic.put("needScopeCheck", "true");//抽查签到时是否检查签到位置
        paramsDic.put("id", attendanceTaskModel.getId());

        // Set true before showing the HUD so the loading status and later result statuses are
        // displayed.
        isAttendanceProgress = true;
        if (!isOutTime) {
            // The face photo id is attached only on the normal path; out-of-time requests send
            // none.
            paramsDic.put("facePhotoId", facePhotoId);
            ProgressHUD.showLoadingWithStatus(attendanceTipLoadDialog, "正在打卡，请稍候...", isAttendanceProgress);
        } else {

            // The out-of-time path passes true directly instead of the flag.
            ProgressHUD.showLoadingWithStatus(attendanceTipLoadDialog, "正请稍候...", true);
        }

        // On success a normal sign-in reloads the record to confirm it, while an out-of-time
        // sign-in finishes the activity; out-of-time also finishes on error and failure after
        // showing the message.
        CJ_AreaCenterReqObject.reloadAreaSignOfSpotCheckReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int requentWithId, String msg, String userInteractionID, String userInteractionMsg) {
                if (isOutTime) {
                    CJ_AttendanceActivity.this.finish();
                } else {

                    CJ_AttendanceActivity.this.attendance_reloadWithSpotCheckRecordData();
                }
            }

            @Override
            public void onError(int requentWithId, String msg, String dataMsg) {
                ProgressHUD.showErrorWithStatus(attendanceTipLoadDialog, msg, isAttendanceProgress);
                if (isOutTime) {
                    CJ_AttendanceActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                ProgressHUD.showErrorWithStatus(attendanceTipLoadDialog, error_msg, isAttendanceProgress);
                if (isOutTime) {
                    CJ_AttendanceActivity.this.finish();
                }
            }
        }, paramsDic, mAttendanceBusiNo);
    }

    private void attendance_reloadWithSpotCheckRecordData() {
        // Fetches the spot-check record with type "4", matching the empType sent with the sign-in,
        // and only its success marks the button as signed.
        CJ_AreaCenterReqObject.reloadGetAreaAttendanceSpotCheckRecordReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int requentWithId, String msg, String userInteractionID, String userInteractionMsg) {
                String tipMessage = "打卡成功！";
                ProgressHUD.showSuccessWithStatus(attendanceTipLoadDialog, tipMessage, isAttendanceProgress);

                // The response JSON is read as a map whose "sign" entry becomes the record; its
                // check time is shown on the disabled button.
                HashMap jsonMap = FastJsonHelper.getJsonToBean(userInteractionID, HashMap.class);
                CJ_AttendanceRecordModel recordModel = FastJsonHelper.getJsonObjectToBean(jsonMap.get("sign"), CJ_AttendanceRecordModel.class);

                // The timer is stopped first, or its next tick would overwrite the signed-in text
                // with the clock.
                attendanceCustomTimer.removeRunnableCallBack();

                attendanceButton.setBackground(getResources().getDrawable(R.drawable.bg_grayradius));
                // A disabled button also keeps onResume from creating a new timer or resetting the
                // text.
                attendanceButton.setEnabled(false);
                attendanceButton.setText("已打卡 ".concat(recordModel.getCheckTime()));
            }

            @Override
            public void onError(int requentWithId, String msg, String dataMsg) {
                ProgressHUD.showErrorWithStatus(attendanceTipLoadDialog, msg, isAttendanceProgress);
            }

            @Override
            public void onFailure(String error_msg) {
                ProgressHUD.showErrorWithStatus(attendanceTipLoadDialog, error_msg, isAttendanceProgress);
            }
        }, "4");

    }

    private String getCurrentTime() {
        // The Calendar is built with Locale.CHINA, while the formatter uses the default locale;
        // the result looks like "09:05:07".
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        Date data = cal.getTime();

        SimpleDateFormat hourMinDateFormat = new SimpleDateFormat("HH:mm:ss");
        return hourMinDateFormat.format(data);
    }

    @Override
    public void startCustomTimerAction() {
        String currentTimeStr = this.getCurrentTime();
        attendanceButton.setText(currentTimeStr.concat(" 打卡"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only request code 1000 with result code 1001 continues; the FaceComparisonId extra
        // becomes the facePhotoId of the sign-in.
        if (requestCode == 1000 && resultCode == 1001) {
            Bundle bundle2 = resultIntent.getExtras();
            String faceComparisonId = bundle2.getString("FaceComparisonId");
            CJ_AttendanceActivity.this.attendance_signInAction(faceComparisonId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1314 covers location permission and only warns when something was denied.
        if (requestCode == 1314) {
            //定位权限动态请求
            boolean permissionAuthorize = true;
            // An empty grantResults array leaves the flag true, so it counts as granted.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    permissionAuthorize = false;
                    break;
                }
            }
            if (!permissionAuthorize) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG)
                        .show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE){
            boolean permissionAuthorize = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    permissionAuthorize = false;
                    break;
                }
            }

            // When granted, face login opens; when denied, a dialog offers to ask again with the
            // same code or to finish the activity.
            if (permissionAuthorize) {
                NavUtilsKt.navToFaceLoginActivity(this, attendanceFaceModel);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String msg = "人脸识别需要允许权限, 是否再次开启?";
                builder.setMessage(msg)
                        .setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(CJ_AttendanceActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and not passed to super; the activity finishes through
        // AppManager and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_AttendanceActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed before the reference is cleared, so it is not left attached to
        // the destroyed window.
        if (attendanceTipLoadDialog.isShowing()) {
            attendanceTipLoadDialog.dismiss();
        }
        isAttendanceProgress = false;
        attendanceTipLoadDialog = null;
        // Removes pending ticks so the timer does not write to the button after destroy.
        attendanceCustomTimer.removeRunnableCallBack();

        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        attendanceBaiduMapView.onDestroy();
        //关闭百度地图定位
        attendanceMapManager.stopBaiduMapLocation();

        System.out.println("执行 onDestroy()");
    }
}
