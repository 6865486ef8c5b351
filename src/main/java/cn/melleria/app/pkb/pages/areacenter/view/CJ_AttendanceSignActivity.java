/*
 * Runs an attendance punch-in screen. It shows the device's location on a fixed-zoom Baidu map,
 * checks that fix against the attendance zones fetched from the server, and lists earlier punch
 * records. The sign button leads to face verification, which needs camera permission, through
 * FaceLoginActivity. The face-comparison id returned from that step is sent with the location and
 * the chosen work hours in the punch request. A successful punch reloads the record list. The
 * string "1" marks a position outside every zone and "2" marks a position inside one; both the
 * sign button and the punch payload branch on it.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.controller.CJ_AttendanceSignAdapter;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceInforModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceRecordModel;
import cn.melleria.app.pkb.pages.face.FaceLoginActivity;
import cn.melleria.app.pkb.pages.face.util.FaceUtil;
import cn.melleria.app.pkb.pages.face.util.NavUtilsKt;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.DeviceTokenUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.utility.CustomTimer;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own CustomTimer listener, so the clock text on the sign button is redrawn by
 * startCustomTimerAction while the page is resumed.
 */
public class CJ_AttendanceSignActivity extends AppCompatActivity implements CustomTimer.CustomTimerListener {
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult only acts on this
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    private CJ_AttendanceFaceModel attendanceFaceModel;
    private TextView attendanceSignAddressInfoTextView;
    private String attendanceSignAddressStr;
    private BaiduMap attendanceSignBaiduMap;
    private MapView attendanceSignBaiduMapView;
    private UiSettings attendanceSignBaiduUiSettings;
    private Button attendanceSignButton;
    private CustomTimer attendanceSignCustomTimer;
    /**
     * Zones returned by the server. Starts empty in onCreate so the size checks in
     * setAttendanceSignLngStr and the click handler work before the request returns, and stays
     * empty for type "3010", which never fetches zones.
     */
    private ArrayList<CJ_AttendanceInforModel> attendanceSignInforArrayList;
    /**
     * Zone whose radius contains the latest fix; its work hours are shown and sent when the range
     * is "2".
     */
    private CJ_AttendanceInforModel attendanceSignInforModel;
    private String attendanceSignLatStr;
    private TextView attendanceSignLngAndLatTextView;
    private String attendanceSignLngStr;
    CJ_BaiduMapManager attendanceSignMapManager;
    /**
     * "2" inside a zone, "1" outside; read by the sign button and by the punch request.
     */
    private String attendanceSignRangeStr;
    private TextView attendanceSignRangeTextView;
    private ListView attendanceSignRecordListView;
    private TipLoadDialog attendanceSignTipLoadDialog;
    private InfoWindow baiduAttendanceSignInforWindow;
    /**
     * True while the page is resumed or a punch is in flight, false after onPause or onDestroy;
     * passed as the third argument to every ProgressHUD status call for the punch.
     */
    boolean isAttendanceSignProgress;
    private CJ_AttendanceSignAdapter mAdapter;
    private final String[] mPermissions = {Manifest.permission.CAMERA};
    /**
     * Mock-location value from the map manager, sent as "locationCheat"; it keeps "-1" until the
     * first location fix arrives.
     */
    private String mMockGpsProbability = "-1";
    private String mAttendanceSignType;
    private ArrayList<CJ_AttendanceRecordModel> recordModelArrayList;
    /**
     * Record list toggle state: 1 means the list is hidden, 2 means it is shown.
     */
    private int signRecordInt;
    private Button signRecordButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_attendancesign);
        ((TextView) findViewById(R.id.text_navTitle)).setText("考勤打卡");
        AppManager.getInstance().addActivity(this);
        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_AttendanceSignActivity.this);
            }
        });
        // Storage permissions are requested on every launch with request code 1, which
        // onRequestPermissionsResult ignores, so the result of this prompt changes nothing on this
        // page.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // getExtras() must be non-null here: the caller has to supply both the face model and the
        // attendance type, or onCreate throws.
        this.attendanceFaceModel = (CJ_AttendanceFaceModel) getIntent().getExtras().getParcelable("AttendanceFaceModel");
        this.mAttendanceSignType = getIntent().getExtras().getString("AttendanceType");
        this.attendanceSignInforArrayList = new ArrayList<>();
        MapView mapView = (MapView) findViewById(R.id.mapview_attendanceSignMap);
        this.attendanceSignBaiduMapView = mapView;
        // The map view is created before _initWithConfigAttendanceSignView, which calls
        // showZoomControls and getMap on it.
        mapView.onCreate(this, bundle);
        this.signRecordInt = 1;
        // The dialog exists before any request is started, because onPause and onDestroy call
        // isShowing on it unconditionally.
        this.attendanceSignTipLoadDialog = new TipLoadDialog(this);
        // The views are set up before the data load and location start, since both callbacks write
        // into these text views, the adapter and the map.
        _initWithConfigAttendanceSignView();
        _reloadWithAttendanceSignData();
        _createAttendanceSignLocationAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isAttendanceSignProgress = true;
        // Shows the current time at once, so the button is not blank before the first timer tick;
        // a fresh timer is created on every resume and cancelled in onPause.
        this.attendanceSignButton.setText(GeneralUtils.getCurrentTimeWithString("HH:mm:ss").concat("打卡"));
        this.attendanceSignCustomTimer = new CustomTimer(this);
        this.attendanceSignBaiduMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.attendanceSignTipLoadDialog.isShowing()) {
            this.attendanceSignTipLoadDialog.dismiss();
        }
        this.isAttendanceSignProgress = false;
        this.attendanceSignCustomTimer.removeRunnableCallBack();
        this.attendanceSignBaiduMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.attendanceSignBaiduMapView.onSaveInstanceState(bundle);
    }

    /**
     * Binds the views and locks the map into a static view: minimum and maximum zoom are both 18
     * and scroll and zoom gestures are off. Each location fix then recentres the map. It also sets
     * the first range state.
     */
    private void _initWithConfigAttendanceSignView() {
        this.attendanceSignAddressInfoTextView = (TextView) findViewById(R.id.textview_attendanceSignAddressInfo);
        this.attendanceSignLngAndLatTextView = (TextView) findViewById(R.id.textview_attendanceSignLngAndLat);
        this.attendanceSignRangeTextView = (TextView) findViewById(R.id.textview_attendenceSignRange);
        Button signButton = (Button) findViewById(R.id.button_attendanceSign);
        this.attendanceSignButton = signButton;
        signButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                CJ_AttendanceSignActivity.this._attendanceSignButtonClick();
            }
        });
        Button recordButton = (Button) findViewById(R.id.button_attendanceSign_record);
        this.signRecordButton = recordButton;
        recordButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                CJ_AttendanceSignActivity.this.attendanceSign_checkRecordClick();
            }
        });
        this.attendanceSignRecordListView = (ListView) findViewById(R.id.listView_attendanceSignRecord);
        CJ_AttendanceSignAdapter adapter = new CJ_AttendanceSignAdapter(this);
        this.mAdapter = adapter;
        this.attendanceSignRecordListView.setAdapter(adapter);
        this.attendanceSignBaiduMapView.showZoomControls(false);
        this.attendanceSignBaiduMapView.showScaleControl(false);
        if (this.attendanceSignBaiduMap == null) {
            this.attendanceSignBaiduMap = this.attendanceSignBaiduMapView.getMap();
        }
        this.attendanceSignBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        this.attendanceSignBaiduMap.setMyLocationEnabled(true);
        this.attendanceSignBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        this.attendanceSignBaiduMap.setMaxAndMinZoomLevel(18.0f, 18.0f);
        this.attendanceSignBaiduUiSettings = this.attendanceSignBaiduMap.getUiSettings();
        this.attendanceSignBaiduUiSettings.setCompassEnabled(false);
        this.attendanceSignBaiduUiSettings.setScrollGesturesEnabled(false);
        this.attendanceSignBaiduUiSettings.setZoomGesturesEnabled(false);
        // Type "3010" is always treated as inside the attendance range
        if ("3010".equals(this.mAttendanceSignType)) {
            this.attendanceSignRangeStr = "2";
            this.attendanceSignRangeTextView.setText("考勤: ".concat("08:30").concat("-").concat("17:30").concat("(考勤范围)"));
            return;
        }
        // Other types start as out of range until a location fix lands inside a fetched zone.
        setAttendanceSignRangeStr("1");
    }

    /**
     * Type "3010" loads only punch records. Every other type first fetches its zone list and loads
     * records only after that succeeds, so a failed zone request also leaves the record list
     * unloaded.
     */
    private void _reloadWithAttendanceSignData() {
        if ("3010".equals(this.mAttendanceSignType)) {
            _reloadWithAttendanceSignRecordData();
        } else {
            CJ_AreaCenterReqObject.reloadGetAttendanceInforListReqUrl(this, this.mAttendanceSignType, new ITRequestResult() {
                @Override
                public void onError(int code, String message, String data) {
                    Toast.makeText(CJ_AttendanceSignActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(CJ_AttendanceSignActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccessful(int code, String message, String data, String extra) {
                    // The list is replaced rather than merged, and later location fixes test
                    // against this new list.
                    CJ_AttendanceSignActivity.this.attendanceSignInforArrayList = (ArrayList) FastJsonHelper.getJsonToList(data, CJ_AttendanceInforModel.class);
                    CJ_AttendanceSignActivity.this._reloadWithAttendanceSignRecordData();
                }
            });
        }
    }

    /**
     * Fetches punch records with fixed first argument "1" and the current type; it is called from
     * the initial load and again after each successful punch.
     */
    private void _reloadWithAttendanceSignRecordData() {
        CJ_AreaCenterReqObject.reloadAttendanceRecordReqUrl(this, new ITRequestResult() {
            @Override
            public void onError(int code, String message, String data) {
                Toast.makeText(CJ_AttendanceSignActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(CJ_AttendanceSignActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccessful(int code, String message, String data, String extra) {
                // An empty response or an empty parsed list leaves the previously shown records in
                // place, so a reload never clears the list.
                if (GeneralUtils.isNullOrZeroLenght(data)) {
                    return;
                }
                ArrayList jsonToList = (ArrayList) FastJsonHelper.getJsonToList(data, CJ_AttendanceRecordModel.class);
                if (jsonToList.size() > 0) {
                    CJ_AttendanceSignActivity.this.setRecordModelArrayList(jsonToList);
                }
            }
        }, "1", this.mAttendanceSignType);
    }

    /**
     * Stores the list even when it is empty, but refreshes the adapter only when there are rows.
     * The record toggle reads this field to decide whether the list may be opened.
     */
    public void setRecordModelArrayList(ArrayList<CJ_AttendanceRecordModel> arrayList) {
        this.recordModelArrayList = arrayList;
        if (arrayList.size() > 0) {
            this.mAdapter.setRecordList(arrayList);
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts repeated location updates and handles each fix. The latitude setter must run before
     * the longitude setter, because the longitude setter reads the stored latitude for both the
     * coordinate text and the zone distance test.
     */
    private void _createAttendanceSignLocationAction() {
        CJ_BaiduMapManager mapManager = new CJ_BaiduMapManager(this);
        this.attendanceSignMapManager = mapManager;
        mapManager.getBaiduMapLocationInformationHalfSecond();
        this.attendanceSignMapManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitude, String longitude, String address, String mockGpsProbability) {
                CJ_AttendanceSignActivity.this.setAttendanceSignLatStr(latitude);
                CJ_AttendanceSignActivity.this.setAttendanceSignLngStr(longitude);
                CJ_AttendanceSignActivity.this.setAttendanceSignAddressStr(address);
                CJ_AttendanceSignActivity.this.mMockGpsProbability = mockGpsProbability;
                // Both coordinate strings go through Double.valueOf, so a non-numeric value from
                // the map manager throws NumberFormatException here.
                CJ_AttendanceSignActivity.this.attendanceSignBaiduMap.setMyLocationData(new MyLocationData.Builder().longitude(Double.valueOf(longitude).doubleValue()).latitude(Double.valueOf(latitude).doubleValue()).build());
                LatLng latLng = new LatLng(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue());
                // Recentres the map on every fix at the same zoom of 18 that setMaxAndMinZoomLevel
                // enforces.
                CJ_AttendanceSignActivity.this.attendanceSignBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18.0f).build()));
                TextView textView = new TextView(CJ_AttendanceSignActivity.this.getApplicationContext());
                textView.setBackgroundResource(R.drawable.bg_blackborder);
                textView.setText(address);
                textView.setTextColor(CJ_AttendanceSignActivity.this.getResources().getColor(R.color.bg_black));
                textView.setTextSize(15.0f);
                // A new info window with the address text is built on each fix, and showInfoWindow
                // draws it over the map at a vertical offset of -10.
                CJ_AttendanceSignActivity.this.baiduAttendanceSignInforWindow = new InfoWindow(textView, latLng, -10);
                CJ_AttendanceSignActivity.this.attendanceSignBaiduMap.showInfoWindow(CJ_AttendanceSignActivity.this.baiduAttendanceSignInforWindow);
            }

            @Override
            public void failureBaiduMapAction(String message) {
                Toast.makeText(CJ_AttendanceSignActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only stores the value; the zone check happens in setAttendanceSignLngStr, which relies on
     * this field already holding the same fix.
     */
    public void setAttendanceSignLatStr(String latStr) {
        this.attendanceSignLatStr = latStr;
    }

    /**
     * Updates the coordinate label and chooses the range. The distance between each zone centre
     * and the fix, in whatever unit figureUpWithPoint1ToPoint2Distance returns, is compared with
     * the zone's radius. For example, with radius 200 and a distance of 150, 200 > 150, so that
     * zone becomes the selected model and the range becomes "2".
     */
    public void setAttendanceSignLngStr(String lngStr) {
        this.attendanceSignLngStr = lngStr;
        this.attendanceSignLngAndLatTextView.setText("经度: ".concat(lngStr).concat("  纬度: ").concat(this.attendanceSignLatStr));
        // Any zone whose radius is greater than the distance to the current fix selects that zone.
        // There is no break, so when zones overlap the last match in list order wins. When a fix
        // falls outside every zone, the range is set back to "1".
        if (this.attendanceSignInforArrayList.size() > 0) {
            boolean inRange = false;
            for (CJ_AttendanceInforModel model : this.attendanceSignInforArrayList) {
                // Zones with an empty latitude or longitude are skipped and can never match.
                if (!GeneralUtils.isNullOrZeroLenght(model.getLatitude()) && !GeneralUtils.isNullOrZeroLenght(model.getLongitude()) && model.getRadius() > CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.getLatitude(), model.getLongitude(), this.attendanceSignLatStr, this.attendanceSignLngStr)) {
                    this.attendanceSignInforModel = model;
                    setAttendanceSignRangeStr("2");
                    inRange = true;
                }
            }
            if (!inRange) {
                setAttendanceSignRangeStr("1");
            }
        }
    }

    public void setAttendanceSignAddressStr(String addressStr) {
        this.attendanceSignAddressStr = addressStr;
        this.attendanceSignAddressInfoTextView.setText(addressStr);
    }

    /**
     * In range, the label shows the selected zone's work hours; otherwise it shows the fixed
     * 08:30-17:30 with an out-of-range note. The "2" branch reads attendanceSignInforModel, so
     * callers pass "2" only after a zone has been selected or, for type "3010", set the field
     * directly.
     */
    public void setAttendanceSignRangeStr(String rangeStr) {
        this.attendanceSignRangeStr = rangeStr;
        if (rangeStr.equals("2")) {
            this.attendanceSignRangeTextView.setText("考勤: ".concat(this.attendanceSignInforModel.getWorkStart()).concat("-").concat(this.attendanceSignInforModel.getWorkEnd()).concat("(考勤范围内)"));
        } else {
            this.attendanceSignRangeTextView.setText("考勤: ".concat("08:30").concat("-").concat("17:30").concat("(不在考勤范围)"));
        }
    }

    /**
     * Toggles the record list between hidden (state 1) and shown (state 2), flipping the button
     * text and colour. Opening is refused while no records have loaded, so an empty list is never
     * shown.
     */
    private void attendanceSign_checkRecordClick() {
        int recordState = this.signRecordInt;
        if (recordState == 1) {
            ArrayList<CJ_AttendanceRecordModel> arrayList = this.recordModelArrayList;
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            this.signRecordInt = 2;
            this.attendanceSignRecordListView.setVisibility(View.VISIBLE);
            this.signRecordButton.setText("关闭考勤记录");
            this.signRecordButton.setTextColor(getResources().getColor(R.color.bg_red));
        } else if (recordState == 2) {
            this.signRecordInt = 1;
            this.attendanceSignRecordListView.setVisibility(View.GONE);
            this.signRecordButton.setText("查看考勤记录");
            this.signRecordButton.setTextColor(getResources().getColor(R.color.bg_blue));
        }
    }

    /**
     * Punching is allowed once zones have loaded, or at any time for type "3010". In range it goes
     * straight to face login. Out of range, the user must confirm a dialog first, and only the
     * dialog's button index 2000 continues.
     */
    private void _attendanceSignButtonClick() {
        ArrayList<CJ_AttendanceInforModel> arrayList = this.attendanceSignInforArrayList;
        if ((arrayList != null && arrayList.size() > 0) || "3010".equals(this.mAttendanceSignType)) {
            if (this.attendanceSignRangeStr.equals("2")) {
                attendanceSign_putIntoFaceLoginAction();
            } else {
                new AlertViewDialog(this, "", "不在考勤范围内，请确认是否打卡？", new String[]{"确定", "取消"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int index) {
                        if (index == 2000) {
                            CJ_AttendanceSignActivity.this.attendanceSign_putIntoFaceLoginAction();
                        }
                    }
                }).showAlertViewDialog();
            }
        } else {
            Toast.makeText(getApplicationContext(), "未获取到考勤信息，请稍后...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Face login needs the camera. Without it, permission is requested and
     * onRequestPermissionsResult launches FaceLoginActivity once the grant arrives.
     */
    private void attendanceSign_putIntoFaceLoginAction() {
        if (FaceUtil.checkPermissionAllGranted(this, this.mPermissions)) {
            NavUtilsKt.navToFaceLoginActivity(this, this.attendanceFaceModel, this.mAttendanceSignType);
        } else {
            ActivityCompat.requestPermissions(this, this.mPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Builds and sends the punch request from the latest location fix and the face-comparison id.
     * It is only called from onActivityResult, after face verification returns.
     */
    private void attendanceSign_punchTimeAction(String fileId) {
        String currentTimeWithString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        String uniquePsuedoDeviceID = DeviceTokenUtil.getUniquePsuedoDeviceID();
        String versionName = PackageUtils.getVersionName(this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("assetPid", uniquePsuedoDeviceID);
        hashMap.put("softVersion", versionName);
        hashMap.put("longitude", this.attendanceSignLngStr);
        hashMap.put("latitude", this.attendanceSignLatStr);
        hashMap.put("addr", this.attendanceSignAddressStr);
        hashMap.put("locationCheat", this.mMockGpsProbability);
        hashMap.put("checkTimeClient", currentTimeWithString);
        hashMap.put("empType", "1");
        hashMap.put("type", "1");
        // In range, the selected zone's hours go out with isAbnor "0". Type "3010" sends no hours
        // or flag, since it has no zone model.
        if (this.attendanceSignRangeStr.equals("2")) {
            if (!"3010".equals(this.mAttendanceSignType)) {
                hashMap.put("workStart", this.attendanceSignInforModel.getWorkStart());
                hashMap.put("workEnd", this.attendanceSignInforModel.getWorkEnd());
                hashMap.put("isAbnor", "0");
            }
        } else {
            // Out of range, the first zone's hours are sent with isAbnor "1"; with no zones loaded
            // the punch is abandoned before any request. For type "3010" this branch is not
            // reached, because its range stays "2".
            ArrayList<CJ_AttendanceInforModel> arrayList = this.attendanceSignInforArrayList;
            if (arrayList == null || arrayList.size() <= 0) {
                Toast.makeText(getApplicationContext(), "未获取到考勤信息！", Toast.LENGTH_SHORT).show();
                return;
            }
            CJ_AttendanceInforModel model = this.attendanceSignInforArrayList.get(0);
            hashMap.put("workStart", model.getWorkStart());
            hashMap.put("workEnd", model.getWorkEnd());
            hashMap.put("isAbnor", "1");
        }
        hashMap.put("needScopeCheck", "true");
        hashMap.put("fileId", fileId);
        // Set to true again here before the status calls, even though onResume already set it, so
        // the HUD calls below receive true for this punch.
        this.isAttendanceSignProgress = true;
        ProgressHUD.showLoadingWithStatus(this.attendanceSignTipLoadDialog, "正在打卡，请稍候...", true);
        CJ_AreaCenterReqObject.reloadAttendanceSignReqUrl(this, new ITRequestResult() {
            @Override
            public void onError(int code, String message, String data) {
                ProgressHUD.showErrorWithStatus(CJ_AttendanceSignActivity.this.attendanceSignTipLoadDialog, message, CJ_AttendanceSignActivity.this.isAttendanceSignProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(CJ_AttendanceSignActivity.this.attendanceSignTipLoadDialog, message, CJ_AttendanceSignActivity.this.isAttendanceSignProgress);
            }

            @Override
            public void onSuccessful(int code, String message, String data, String extra) {
                ProgressHUD.showSuccessWithStatus(CJ_AttendanceSignActivity.this.attendanceSignTipLoadDialog, "打卡成功！", CJ_AttendanceSignActivity.this.isAttendanceSignProgress);
                // Reloads the records after a successful punch so the new entry appears in the
                // list.
                CJ_AttendanceSignActivity.this._reloadWithAttendanceSignRecordData();
            }
        }, hashMap, this.mAttendanceSignType);
    }

    /**
     * Timer callback: redraws the sign button with the current time on each tick until onPause
     * removes the timer's callbacks.
     */
    @Override
    public void startCustomTimerAction() {
        this.attendanceSignButton.setText(GeneralUtils.getCurrentTimeWithString("HH:mm:ss").concat("打卡"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1000 matches the FaceLoginActivity launch in onRequestPermissionsResult,
        // and only result code 1001 carries a face-comparison id. Any other result, including a
        // cancelled face login, does not punch.
        if (requestCode == 1000 && resultCode == 1001) {
            attendanceSign_punchTimeAction(intent.getExtras().getString("FaceComparisonId"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled. The loop stops at the first grant that is not
        // PERMISSION_GRANTED.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            int length = grantResults.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                } else if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                } else {
                    index++;
                }
            }
            if (allGranted) {
                // Launches face login with the same type and face model extras this page received,
                // under request code 1000, which onActivityResult expects.
                Intent intent = new Intent();
                intent.setClass(this, FaceLoginActivity.class);
                intent.putExtra("AttendanceType", this.mAttendanceSignType);
                Bundle bundle = new Bundle();
                bundle.putParcelable("AttendanceFaceModel", this.attendanceFaceModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
                return;
            }
            // Camera permission denied: offer to request it again or leave the page
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Confirm asks for the camera again with the same request code, so the result returns
            // to this method; cancel closes the page.
            builder.setMessage("人脸识别需要允许权限, 是否再次开启?").setTitle("提示").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    CJ_AttendanceSignActivity activity = CJ_AttendanceSignActivity.this;
                    ActivityCompat.requestPermissions(activity, activity.mPermissions, PERMISSION_REQUEST_CODE);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    CJ_AttendanceSignActivity.this.finish();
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
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key closes the page through AppManager, the same way the title bar back button
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Tears down in the same order as onPause, then also stops location updates. The null check on
     * the map manager guards the case where the location action was never started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.attendanceSignTipLoadDialog.isShowing()) {
            this.attendanceSignTipLoadDialog.dismiss();
        }
        this.isAttendanceSignProgress = false;
        // The timer is always non-null here, because onResume, which creates it, runs before the
        // activity can be destroyed from the resumed state.
        this.attendanceSignCustomTimer.removeRunnableCallBack();
        this.attendanceSignBaiduMapView.onDestroy();
        CJ_BaiduMapManager mapManager = this.attendanceSignMapManager;
        if (mapManager != null) {
            mapManager.stopBaiduMapLocation();
        }
        System.out.println("执行 onDestroy()");
    }
}
