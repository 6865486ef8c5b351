/*
 * Shows the user's current position on a fixed, non-movable Baidu map for one patrol task, draws
 * each attendance point's fence as a circle, and lets the user sign in or out with a camera photo.
 * onCreate loads the task's attendance points and onResume starts location. Whichever of the two
 * results arrives second runs a single nearest-point check, which fills isInFence and
 * selInforModel. The sign button then takes a photo, and patrolMap_signAction posts the location,
 * the chosen point, the fence outcome and the photo bytes, closing the page on success. While the
 * page is resumed, a CustomTimer keeps the time on the sign button current.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceInforModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.DeviceTokenUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.utility.CustomTimer;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements CustomTimer.CustomTimerListener so that the timer created in onResume can call
 * startCustomTimerAction to refresh the clock text on the sign button.
 */
public class CJ_PatrolMapActivity extends AppCompatActivity implements CustomTimer.CustomTimerListener {


    private MapView patrolMapView;
    private BaiduMap patrolBaiduMap;
    private UiSettings patrolUiSettings;
    private TextView addressTextView;
    private TextView lngOrLatTextView;
    private TextView signTimeTextView;
    private TextView siteRangeTextView;
    private Button signButton;

    private LocationManager locationManager;
    private InfoWindow patrolInforWindow;

    private CJ_PatrolTaskModel patrolTaskModel;
    private CJ_BaiduMapManager patroleMapManager;
    private CustomTimer patrolCustomTimer;
    private TipLoadDialog patrolMapTipLoadDialog;
    /**
     * Passed to every ProgressHUD call. It is set true in onCreate, in onResume and before
     * signing, and cleared in onPause and onDestroy, so dialogs follow whether the page is in the
     * foreground.
     */
    boolean isPatrolMapProgress;

    private PhotoFactory patrolPhotoFactory;
    /**
     * Folder the camera photo is written to; each shot gets its own file name, built in
     * patrolMap_signButtonClick.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "sign";

    private String patrolLatitudeStr;
    private String patrolLongitudeStr;
    private String patrolAddressStr;
    /**
     * "1" means the next action is sign-in and "2" means sign-out, chosen in onResume from the
     * task's flags. It stays unset if the task is already signed in and out.
     */
    private String patrolSignType;

    /**
     * Stays null until the attendance request succeeds; setPatrolLongitudeStr checks for null
     * before running the range check.
     */
    private List<CJ_AttendanceInforModel> patrolAttInforArr;
    /**
     * Nearest attendance point picked by judgeCurrentLocationRange. While it is null, the sign
     * button refuses to take a photo.
     */
    private CJ_AttendanceInforModel selInforModel;

    /**
     * One-shot gate, starting at 1. Whichever of setPatrolAttInforArr or setPatrolLongitudeStr
     * finds the other data present first raises it to 2, so judgeCurrentLocationRange runs at most
     * once per activity instance.
     */
    private int isOrNotSignRange;
    /**
     * 0 means no range check has run yet, 1 means inside the nearest fence, -1 means outside it.
     * patrolMap_signAction maps these three states to positionType "1", "2" and "3".
     */
    private int isInFence;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patrolmap);

        TextView titleNameTextView = findViewById(R.id.text_navTitle);
        titleNameTextView.setText("行程备案");
        View backBtn = findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View view) {
                CJ_PatrolMapActivity.this.finish();
            }
        });

        // Kept so that onResume can ask LocationPermission whether location services are switched
        // on before starting location.
        this.locationManager = (LocationManager)this.getSystemService(LOCATION_SERVICE);

        this.isOrNotSignRange = 1;
        this.isInFence = 0;


        Bundle bundle = getIntent().getExtras();
        // Assumes the launching intent carries extras holding the task under
        // DishConstant.PatrolTaskModel. The task id is used for both network requests and its sign
        // flags drive onResume.
        patrolTaskModel = bundle.getParcelable(DishConstant.PatrolTaskModel);

        isPatrolMapProgress = true;
        patrolMapTipLoadDialog = new TipLoadDialog(this);
        patrolMapView = (MapView)findViewById(R.id.mapView_patrolMap);
        // Must run before _initWithConfigPatrolMapView, because that method takes the BaiduMap
        // from this view.
        patrolMapView.onCreate(this,savedInstanceState);
        _initWithConfigPatrolMapView();

        // Called after map setup so that patrolBaiduMap exists when the fence circles are added in
        // setPatrolAttInforArr.
        _reloadWithPatrolAttendanceData();

    }

    /**
     * 获取系统时间
     */
    private String getCurrentTime(){
        //获取系统当前时间并赋值给Date变量
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date date = calendar.getTime();
        // Uses a 24-hour pattern in the default locale and time zone, giving text such as
        // "14:05:09" that is put in front of the sign button label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String currentTime = simpleDateFormat.format(date);
        return currentTime;
    }

    @Override
    protected  void onResume(){
        super.onResume();

        isPatrolMapProgress = true;
        patrolMapView.onResume();

        // Sign-in is offered first. Only when the task's sign flag is "1" is sign-out offered, and
        // only if its signOut flag is not yet "1". If both are "1", neither the type nor the
        // button text changes here.
        if (patrolTaskModel.getSign().equals("1") == false){
            patrolSignType = "1";
            signButton.setText(getCurrentTime().concat(" 签到"));
        }
        else if (patrolTaskModel.getSignOut().equals("1") == false){
            patrolSignType = "2";
            signButton.setText(getCurrentTime().concat(" 签退"));
        }
        // A new timer is made on every resume because onPause removes the callbacks of the
        // previous one.
        patrolCustomTimer = new CustomTimer(this);
        // Location starts only when location services are on. Otherwise no address is set on this
        // resume, and the sign button will report that no position was found.
        boolean isOpenLocation = LocationPermission.judgeIsOpenLocation(this,locationManager);
        if (isOpenLocation){
            _createPatrolLocationAction();
        }
    }

    @Override
    protected  void onPause(){
        super.onPause();

        // The dialog is dismissed and the progress flag cleared before pausing the map. Location
        // updates are stopped only if a manager was created on an earlier resume.
        if (this.patrolMapTipLoadDialog.isShowing()){
            this.patrolMapTipLoadDialog.dismiss();
        }
        isPatrolMapProgress = false;

        patrolMapView.onPause();
        // Stops the timer from rewriting the button text while the page is not visible.
        patrolCustomTimer.removeRunnableCallBack();
        if (patroleMapManager != null){
            patroleMapManager.stopBaiduMapLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and needs the same bundle that was later handed to its
        // onCreate.
        patrolMapView.onSaveInstanceState(outState);
    }

    /**
     * 配置地图的显示设置
     */
    private void _initWithConfigPatrolMapView() {

        // Registered through a static PhotoFactory method rather than on an instance. It sets how
        // PhotoFactory reacts when a needed permission has been permanently denied: a dialog is
        // shown whose confirm button opens the app's permission settings through the executor.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {

                PhotoFactory.transformPermissionText(context, permissions);

                // Joining with a suffix plus a newline, and then adding one more suffix in the
                // message, yields one "…权限" line per permission; a two-item list gives two lines.
                String text = TextUtils.join("权限\n", permissions);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + text + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();

            }
        });

        // Zoom and scale controls are hidden, and below the gestures are turned off and both zoom
        // limits are set to 18. The user cannot move the view; only the location callback
        // recentres it.
        patrolMapView.showZoomControls(false);
        patrolMapView.showScaleControl(false);

        //获取地图控制器
        if (patrolBaiduMap == null) {
            patrolBaiduMap = patrolMapView.getMap();
        }
        //补充说明-类型-普通地图
        patrolBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //补充说明-允许显示定位图层
        patrolBaiduMap.setMyLocationEnabled(true);
        //补充说明-地图状态显示
        patrolBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        //限制地图缩放级别
        patrolBaiduMap.setMaxAndMinZoomLevel(18,18);
        //补充说明-获取地图相关的的UI元素
        patrolUiSettings = patrolBaiduMap.getUiSettings();
        //补充说明-不显示指南针
        patrolUiSettings.setCompassEnabled(false);
        //补充说明-不可以移动地图
        patrolUiSettings.setScrollGesturesEnabled(false);
        //补充说明-缩放地图不可以
        patrolUiSettings.setZoomGesturesEnabled(false);

        addressTextView = (TextView)findViewById(R.id.textView_patrolMap_address);
        lngOrLatTextView = (TextView)findViewById(R.id.textView_patrolMap_lngOrLat);
        signTimeTextView = (TextView)findViewById(R.id.textView_patrolMap_signTime);
        siteRangeTextView = (TextView)findViewById(R.id.textView_patrolMap_siteRange);
        signButton = (Button)findViewById(R.id.button_patrolMap_sign);
        // ButtonOnMultiClick wraps the click so that the photo-and-sign flow starts from
        // onMultiClick.
        signButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View view) {
                patrolMap_signButtonClick();
            }
        });

    }
    /**
     * 刷新加载出勤数据
     */
    private void _reloadWithPatrolAttendanceData(){
        // Loads the attendance points for this task id. On success the JSON content is parsed into
        // a list and handed to setPatrolAttInforArr; on error or failure only a message is shown.
        ProgressHUD.showLoadingWithStatus(patrolMapTipLoadDialog, "正在加载......", isPatrolMapProgress);
        CJ_RiskCenterReqObject.reloadGetPatrolAttendanceInforDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int httpCode, String infor, String content, String tag) {
                ProgressHUD.dismiss(patrolMapTipLoadDialog, isPatrolMapProgress);
                ArrayList<CJ_AttendanceInforModel> resultData = (ArrayList<CJ_AttendanceInforModel>) FastJsonHelper.getJsonToList(content, CJ_AttendanceInforModel.class);
                setPatrolAttInforArr(resultData);
            }

            @Override
            public void onError(int httpCode, String infor, String content) {
                ProgressHUD.showErrorWithStatus(patrolMapTipLoadDialog, infor, isPatrolMapProgress);
            }

            @Override
            public void onFailure(String error_msg) {
                ProgressHUD.showErrorWithStatus(patrolMapTipLoadDialog, error_msg, isPatrolMapProgress);
            }
        },patrolTaskModel.getId());
    }
    /**
     * 设置数据资源数组
     */
    public void setPatrolAttInforArr(List<CJ_AttendanceInforModel> patrolAttInforArr){
        this.patrolAttInforArr = patrolAttInforArr;

        // An empty list draws nothing and never triggers the range check, so selInforModel stays
        // null and signing is refused.
        if (patrolAttInforArr.size() > 0){
            for (int i =0; i < patrolAttInforArr.size(); i++){
                CJ_AttendanceInforModel itemAttInforModel = patrolAttInforArr.get(i);
                // A point is drawn only if it has non-empty longitude and latitude and a positive
                // radius. judgeCurrentLocationRange uses the same filter, so every circle drawn is
                // a candidate.
                if (GeneralUtils.isNullOrZeroLenght(itemAttInforModel.getLongitude()) == false
                        && GeneralUtils.isNullOrZeroLenght(itemAttInforModel.getLatitude()) == false
                        && itemAttInforModel.getRadius() > 0){
                    double longtitudeNum = Double.valueOf(itemAttInforModel.getLongitude()).doubleValue();
                    double latitudeNum = Double.valueOf(itemAttInforModel.getLatitude()).doubleValue();
                    double radiusNum = Double.valueOf(itemAttInforModel.getRadius()).doubleValue();

                    LatLng center = new LatLng(latitudeNum,longtitudeNum);
                    // The fill colour is an ARGB hex string with a low alpha byte, and the stroke
                    // width is 0, so the fence appears as a faint disc. The radius is cast to
                    // whole metres, so a radius of 150.7 is drawn as 150.
                    CircleOptions circleOtions = new CircleOptions()
                            .center(center)
                            .fillColor(Color.parseColor("#201c3d6f"))
                            .stroke(new Stroke(0, Color.parseColor("#ffffff")))
                            .radius((int) radiusNum);
                    patrolBaiduMap.addOverlay(circleOtions);
                }
            }

            // Location may already have arrived before this list did. In that case this call is
            // the second arrival, so it passes the one-shot gate and runs the range check.
            if (this.isOrNotSignRange == 1 && GeneralUtils.isNullOrZeroLenght(patrolLatitudeStr) == false
                    && GeneralUtils.isNullOrZeroLenght(patrolLatitudeStr) == false){
                this.isOrNotSignRange += 1;
                judgeCurrentLocationRange();
            }
        }

    }
    /**
     * 开始百度地图相关功能
     * Toast弹窗显示
     */
    private void _createPatrolLocationAction(){
        // A new manager is created on every resume, with the request issued just before the
        // listener is attached. The callback updates the fields, the text views and the map on
        // each successful fix.
        patroleMapManager = new CJ_BaiduMapManager(this);
        patroleMapManager.getBaiduMapLocationInformation();
        patroleMapManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitude, String longitude, String addressName, String cityName) {

                // Latitude must be stored before longitude, because setPatrolLongitudeStr writes
                // both into the text view and may start the range check, which reads both.
                setPatrolLatitudeStr(latitude);
                setPatrolLongitudeStr(longitude);
                setPatrolAddressStr(addressName);

                // The coordinate strings are parsed with Double.valueOf, so non-numeric text from
                // the location manager would throw here.
                MyLocationData data = new MyLocationData.Builder().longitude(Double.valueOf(longitude)).latitude(Double.valueOf(latitude)).build();
                patrolBaiduMap.setMyLocationData(data);
                LatLng latLng = new LatLng(Double.valueOf(latitude),Double.valueOf(longitude));
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18);
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(builder.build());
                patrolBaiduMap.setMapStatus(msu);

                TextView text_address = new TextView(getApplicationContext());
                text_address.setBackgroundResource(R.drawable.bg_blackborder);
                text_address.setText(addressName);
                text_address.setTextColor(getResources().getColor(R.color.bg_black));
                text_address.setTextSize(15);
                // The address label is anchored at the fix with a y offset of -10 pixels. Because
                // the same field is reused, only the latest window is kept.
                patrolInforWindow = new InfoWindow(text_address,latLng,-10);
                patrolBaiduMap.showInfoWindow(patrolInforWindow);

            }

            @Override
            public void failureBaiduMapAction(String error_msg) {
                Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 设置patrolLatitudeStr属性值
     */
    public void setPatrolLatitudeStr(String patrolLatitudeStr){
        this.patrolLatitudeStr = patrolLatitudeStr;
    }
    /**
     * 设置patrolLongitudeStr属性值
     */
    public void setPatrolLongitudeStr(String patrolLongitudeStr){
        this.patrolLongitudeStr = patrolLongitudeStr;
        // Fills the coordinate line as "经度:<lng> 纬度:<lat>", which relies on the latitude having
        // been set first.
        lngOrLatTextView.setText("经度:".concat(patrolLongitudeStr).concat(" 纬度:").concat(patrolLatitudeStr));
        // This path runs the range check when the location arrives after a non-empty attendance
        // list. It raises the gate so that setPatrolAttInforArr will not run the check again.
        if (this.isOrNotSignRange == 1 && this.patrolAttInforArr != null && this.patrolAttInforArr.size() > 0){
            this.isOrNotSignRange += 1;
            judgeCurrentLocationRange();
        }
    }
    /**
     * 设置patrolAddressStr属性值
     */
    public void setPatrolAddressStr(String patrolAddressStr){
        this.patrolAddressStr = patrolAddressStr;
        addressTextView.setText(patrolAddressStr);
    }

    // 选出离当前位置最近的考勤点，并判断是否在其考勤范围内
    private void judgeCurrentLocationRange(){
        // A linear scan that keeps the nearest valid point and records whether the position lies
        // inside that point's radius. Example: A is 120 m away with radius 100, and B is 80 m away
        // with radius 100. A is taken first, with minimum 120, which is outside, so the state
        // stays -1. B is closer, so the minimum becomes 80 and 80 ≤ 100 gives 1. B is selected,
        // and the text shows 80.0 m from the centre.
        double minDistance = -1;
        CJ_AttendanceInforModel selectAttInforModel = new CJ_AttendanceInforModel();
        int tempIsInFence = -1;
        for (int i = 0; i < patrolAttInforArr.size(); i++){
            CJ_AttendanceInforModel itemAttInforModel = patrolAttInforArr.get(i);
            if (GeneralUtils.isNullOrZeroLenght(itemAttInforModel.getLongitude()) == false
                    && GeneralUtils.isNullOrZeroLenght(itemAttInforModel.getLatitude()) == false
                    && itemAttInforModel.getRadius() > 0
            ){

                double compareDistance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(itemAttInforModel.getLatitude(),itemAttInforModel.getLongitude(),
                        patrolLatitudeStr,patrolLongitudeStr);

                // A negative value from the distance helper is treated as unusable, and the point
                // is skipped.
                if (compareDistance < 0){
                    continue;
                }

                // The -1 sentinel marks that no distance has been accepted yet. For the first
                // accepted point, only the inside case has to be set, because the state already
                // starts at -1.
                if (minDistance == -1){
                    minDistance = compareDistance;
                    if (minDistance <= itemAttInforModel.getRadius()){
                        tempIsInFence = 1;
                    }
                    selectAttInforModel = itemAttInforModel;
                }
                else if (compareDistance < minDistance){
                    minDistance = compareDistance;
                    if (minDistance <= itemAttInforModel.getRadius()){
                        tempIsInFence = 1;
                    }
                    else{
                        tempIsInFence = -1;
                    }
                    selectAttInforModel = itemAttInforModel;
                }

            }
        }
        // From here on the state is 1 or -1 rather than 0, so signing no longer reports the
        // never-checked case.
        isInFence = tempIsInFence;

        setSelInforModel(selectAttInforModel);

        // Shows the selected point's work hours as "考勤: (start-end)", and those same hours are
        // sent with the sign request.
        signTimeTextView.setText("考勤: (".concat(selectAttInforModel.getWorkStart()).concat("-").concat(selectAttInforModel.getWorkEnd()).concat(")"));
        if(tempIsInFence == 1){
            siteRangeTextView.setText("范围: (已在考勤范围，离中心".concat("" +minDistance).concat("米)"));
        }
        else{

            // Outside the fence the label shows the distance to the fence edge, not to the centre.
            // For example, 150 m from a point with radius 100 gives 50.0 m.
            double distance = minDistance - selectAttInforModel.getRadius();

            siteRangeTextView.setText("范围: (不在考勤范围，离考勤范围".concat("" + distance).concat("米)"));
        }
    }
    /**
     * 设置selInforModel属性值
     */
    public void setSelInforModel(CJ_AttendanceInforModel attData){
        this.selInforModel = attData;
    }
    /**
     * 行程备案签到按钮 触发监听事件
     * 实现拍照逻辑
     */
    private void patrolMap_signButtonClick(){

        // Signing needs both a resolved address from location and a selected attendance point, and
        // the camera is opened only after both checks pass.
        if (GeneralUtils.isNullOrZeroLenght(patrolAddressStr)){
            ProgressHUD.showErrorWithStatus(patrolMapTipLoadDialog,"未获取到签到位置！",isPatrolMapProgress);
            return;
        }
        if (selInforModel == null){
            ProgressHUD.showErrorWithStatus(patrolMapTipLoadDialog,"无考勤信息！",isPatrolMapProgress);
            return;
        }

        Calendar calendar=Calendar.getInstance();
        // The file name is the current epoch milliseconds plus ".png", so each shot gets a new
        // file in photoPath.
        String now= calendar.getTimeInMillis()+".png";
        patrolPhotoFactory = new PhotoFactory( this , this.photoPath, now);
        patrolPhotoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(),"取消相机拍照",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData data) {
                // The photo is scaled with 200, 200 and encoded with quality 80 before being
                // uploaded as raw bytes.
                byte[] photoByte = BitmapUtil.bitmapToByteWithDocuFlow(data.addScaleCompress(200, 200).GetBitmap(), 80);
                patrolMap_signAction(photoByte);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getApplicationContext(),error,Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * 行程备案签到签退 触发实现上传照片逻辑
     */
    private void patrolMap_signAction(byte[] photoByteData){

        isPatrolMapProgress = true;
        // The device id, app version and a client-side timestamp are sent so that the server can
        // record where and when the sign was made.
        String assetPidStr = DeviceTokenUtil.getUniquePsuedoDeviceID();
        String softVersionStr = PackageUtils.getVersionName(this);
        String checkTimeClientStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        String checkMarkStr = "1";
        // checkMark follows patrolSignType: "2" for sign-out, otherwise "1".
        if (patrolSignType.equals("2")){
            checkMarkStr = "2";
        }
        String positionType = "2";
        String isAbnorStr = "0";
        String reasonStr = "";
        // Inside the fence the sign is normal. Outside it, or if no range check ever ran, isAbnor
        // is "1" and a fixed abnormal reason code is sent. positionType tells the server which of
        // these three cases applied.
        if (isInFence == 1){

            positionType = "1";
        }
        else if (isInFence == -1){

            positionType = "2";
            isAbnorStr = "1";
            reasonStr = "3029002";
        }
        else{
            positionType = "3";
            isAbnorStr = "1";
            reasonStr = "3029003";
        }
        String empTypeStr = "3";
        String typeStr = "1";

        // Every value is sent as a string, including the attendance point's shop id and work
        // hours, which come from selInforModel.
        HashMap<String, String> paramesData = new HashMap<String, String>();
        paramesData.put("assetPid",assetPidStr);
        paramesData.put("softVersion",softVersionStr);
        paramesData.put("taskId",patrolTaskModel.getId());
        paramesData.put("longitude",patrolLongitudeStr);
        paramesData.put("latitude",patrolLatitudeStr);
        paramesData.put("addr",patrolAddressStr);
        paramesData.put("checkTimeClient",checkTimeClientStr);
        paramesData.put("checkMark",checkMarkStr);
        paramesData.put("empType",empTypeStr);
        paramesData.put("type",typeStr);
        paramesData.put("ptlShopId",selInforModel.getPtlShopId());
        paramesData.put("workStart",selInforModel.getWorkStart());
        paramesData.put("workEnd",selInforModel.getWorkEnd());
        paramesData.put("isAbnor",isAbnorStr);
        paramesData.put("positionType",positionType);
        paramesData.put("abnorReason",reasonStr);
        // Sent as the text "true", together with the photo bytes passed separately to the request
        // helper.
        paramesData.put("needScopeCheck","true");

        String actionStr = "签到";
        if (patrolSignType.equals("2")){
            actionStr = "签退";
        }
        ProgressHUD.showLoadingWithStatus(patrolMapTipLoadDialog,"正在进行".concat(actionStr).concat("，请稍候..."),isPatrolMapProgress);

        final String signTitle = actionStr;

        CJ_RiskCenterReqObject.reloadPatrolAttendanceSignInAndOutReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int httpCode, String infor, String content, String tag) {
                ProgressHUD.showSuccessWithStatus(patrolMapTipLoadDialog,signTitle.concat("成功！"),isPatrolMapProgress);

                // The page closes right after the success message is shown, so the user returns to
                // the previous screen.
                finish();
            }

            @Override
            public void onError(int httpCode, String infor, String content) {
                ProgressHUD.showErrorWithStatus(patrolMapTipLoadDialog, infor, isPatrolMapProgress);
            }

            @Override
            public void onFailure(String error_msg) {
                ProgressHUD.showErrorWithStatus(patrolMapTipLoadDialog, error_msg, isPatrolMapProgress);
            }
        }, paramesData, photoByteData);

    }

    @Override
    public void startCustomTimerAction() {

        // Called by CustomTimer. It rewrites only the time part of the label for the current sign
        // type, and it does nothing when no type was chosen.
        if ("1".equals(patrolSignType)){
            signButton.setText(getCurrentTime().concat(" 签到"));
        }
        else if ("2".equals(patrolSignType)){
            signButton.setText(getCurrentTime().concat(" 签退"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location permission request is handled here. A denial shows a reminder but does
        // not retry; an empty result array counts as granted.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE){

            boolean isGranted = true;
            for (int result:grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted == false){
                Toast.makeText(getApplicationContext(),"请允许开启定位权限，否则无法使用",Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    //监听到按下了back键，打印出“按下了back键”，并且关闭当前页面。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key is handled here: the page finishes itself and false is returned instead of
        // passing the event to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            finish();

            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before the reference is dropped, so that it does not outlive the
        // activity.
        if (this.patrolMapTipLoadDialog.isShowing()){
            this.patrolMapTipLoadDialog.dismiss();
        }
        isPatrolMapProgress = false;
        patrolMapTipLoadDialog = null;
    }

}
