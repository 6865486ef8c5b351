/*
 * Runs a spot-check clock-in screen: it shows the device's live position on a fixed-zoom Baidu
 * map, tests each location fix against the attendance areas loaded from the server, and lets the
 * user clock in after face verification. onCreate reads the task model, face model and business
 * number from the intent, then sets up the map, loads the area list and starts location updates.
 * Each fix passes through the latitude, longitude and address setters, and these set
 * attendanceRangeStr to "1" (outside every area) or "2" (inside one). A button click checks the
 * spot-check window. It then either submits a timed-out record or opens FaceLoginActivity, whose
 * face id feeds attendance_signInAction. A successful sign-in reloads the record and disables the
 * button for good.
 */
package cn.melleria.app.pkb.pages.areacenter.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceInforModel
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceRecordModel
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceTaskModel
import cn.melleria.app.pkb.pages.face.FaceLoginActivity
import cn.melleria.app.pkb.pages.face.util.FaceUtil
import cn.melleria.app.pkb.utility.AttendanceSpotCheckType
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.isCurrentTimeBetween

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.DeviceTokenUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.IDialogCallbacl
import com.prisatro.basefoundation.tools.PackageUtils
import com.prisatro.basefoundation.tools.showDialog
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.prisatro.basefoundation.utility.CustomTimer
import com.prisatro.basefoundation.view.AlertViewDialog
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements CustomTimerListener so that the CustomTimer created in onResume can call
 * startCustomTimerAction, which keeps the button label on the current time.
 */
class CJ_AttendanceActivity2 : AppCompatActivity(), CustomTimer.CustomTimerListener {
    //百度地图view
    private var attendanceBaiduMapView: MapView? = null
    /**
     * Taken from the map view once in _initWithConfigAttendanceView; every later use is forced
     * with !!, so nothing may touch it before that method runs.
     */
    private var attendanceBaiduMap: BaiduMap? = null
    private var attendanceBaiduUiSettings: UiSettings? = null
    /**
     * Rebuilt on every location fix; showing the new window replaces the one from the previous
     * fix.
     */
    private var baiduAttendanceInforWindow: InfoWindow? = null
    /**
     * Created in _createAttendanceLocationAction and stopped in onDestroy.
     */
    private var attendanceMapManager: CJ_BaiduMapManager? = null

    private var attendanceAddressInfoTextView: TextView? = null
    private var attendanceLngAndLatTextView: TextView? = null
    private var attendanceRangeTextView: TextView? = null
    private var attendanceButton: Button? = null
    /**
     * Nulled in onDestroy after being dismissed; every ProgressHUD call in this class goes through
     * it.
     */
    var attendanceTipLoadDialog: TipLoadDialog? = null
    /**
     * Created in onResume only while the button is enabled. After sign-in, the last instance stays
     * referenced, so onPause and onDestroy can still remove its callbacks.
     */
    private var attendanceCustomTimer: CustomTimer? = null

    /**
     * Latitude, longitude and address from the latest fix. All three stay null until the first fix
     * arrives, and attendance_signInAction puts them into the request as they are.
     */
    private var attendanceLatitudeStr: String? = null
    private var attendanceLongitudeStr: String? = null
    private var attendanceAddressStr: String? = null
    /**
     * "2" means the latest fix lies inside a loaded area and "1" means it does not;
     * _initWithConfigAttendanceView starts it at "1".
     */
    private var attendanceRangeStr: String? = null
    /**
     * True from onResume to onPause, and set true again before a sign-in request; it is passed to
     * every ProgressHUD call.
     */
    var isAttendanceProgress: Boolean = false
    /**
     * Read from the intent; the click and sign-in paths dereference it with !!.
     */
    private var attendanceTaskModel: CJ_AttendanceTaskModel? = null
    /**
     * The last area the position fell inside. It is assigned only on a match, so it can hold an
     * old area while the range is "1", and it is read only when the range is "2".
     */
    private var attendanceInforModel: CJ_AttendanceInforModel? = null
    /**
     * Business number sent with the sign-in request; it defaults to
     * AttendanceSpotCheckType.NEW.checkType when the extra is missing.
     */
    private var mAttendanceBusiNo:String? = null

    private var attendanceFaceModel: CJ_AttendanceFaceModel? = null
    /**
     * Camera permission that must be granted before FaceLoginActivity is started.
     */
    private val mPermissions = arrayOf(Manifest.permission.CAMERA)


    /**
     * Starts empty and is replaced by the server list. While it is empty, location fixes skip the
     * area test and the button shows only a toast.
     */
    private var attendanceInforArrayList: ArrayList<CJ_AttendanceInforModel>? = null

    /**
     * Order matters: the extras are read before _initWithConfigAttendanceView, because that method
     * calls setAttendanceRangeStr, which reads attendanceTaskModel. The map view's onCreate also
     * runs before init reads its map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance)
        val baseNavTitleView = this.findViewById<TextView>(R.id.text_navTitle)
        baseNavTitleView.text = "考勤抽查打卡"
        AppManager.getInstance().addActivity(this)
        val navBackButton = this.findViewById<View>(R.id.btn_navBack)
        navBackButton.visibility = View.VISIBLE
        navBackButton.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                AppManager.getInstance().finishActivity(this@CJ_AttendanceActivity2)
            }
        })
        // Uses request code 1. onRequestPermissionsResult has no branch for code 1, so the answer
        // is not acted on here.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)

        // The activity must be started with extras; without them the !! throws.
        val intentExtras = this.intent.extras!!
        this.attendanceTaskModel = intentExtras.getParcelable<CJ_AttendanceTaskModel>("AttendanceTaskModel")
        this.attendanceFaceModel = intentExtras.getParcelable<CJ_AttendanceFaceModel>("AttendanceFaceModel")
        this.mAttendanceBusiNo = intentExtras.getString("AttendanceType", AttendanceSpotCheckType.NEW.checkType)
        // An empty list keeps the size checks valid before the server reply arrives.
        this.attendanceInforArrayList = ArrayList<CJ_AttendanceInforModel>()

        attendanceBaiduMapView = this.findViewById<MapView>(R.id.mapview_attendanceMap)
        // The map view receives each lifecycle call from this activity: onCreate, onResume,
        // onPause, onSaveInstanceState and onDestroy.
        attendanceBaiduMapView?.onCreate(this, savedInstanceState)
        this.attendanceTipLoadDialog = TipLoadDialog(this)
        _initWithConfigAttendanceView()
        _reloadWithAttendanceData()
        _createAttendanceLocationAction()
    }

    override fun onResume() {
        super.onResume()
        // Marks the screen as foreground, so HUD messages issued from now on are shown.
        this.isAttendanceProgress = true
        // The label is set at once so it is never blank before the first timer tick. A new timer
        // is created on every resume while the button is still enabled, and its callbacks are
        // removed in onPause and onDestroy.
        if (this.attendanceButton!!.isEnabled) {
            this.attendanceButton!!.setText(this.getCurrentTime() + " 打卡")
            this.attendanceCustomTimer = CustomTimer(this)
        }
        attendanceBaiduMapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any HUD still showing from a request before the screen leaves the foreground.
        if (this.attendanceTipLoadDialog!!.isShowing) {
            this.attendanceTipLoadDialog!!.dismiss()
        }
        this@CJ_AttendanceActivity2.isAttendanceProgress = false
        // Stops the label updates while paused; onResume creates a fresh timer if the button is
        // still enabled.
        this.attendanceCustomTimer!!.removeRunnableCallBack()
        this.attendanceBaiduMapView!!.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        attendanceBaiduMapView!!.onSaveInstanceState(outState)
    }

    private fun _initWithConfigAttendanceView() {
        this.attendanceAddressInfoTextView = this.findViewById<TextView>(R.id.textview_attendanceAddressInfo)
        this.attendanceLngAndLatTextView = this.findViewById<TextView>(R.id.textview_attendanceLngAndLat)
        this.attendanceRangeTextView = this.findViewById<TextView>(R.id.textview_attendenceRange)
        this.attendanceButton = this.findViewById<Button>(R.id.button_attendance)
        this.attendanceButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                _attendanceButtonClick()
            }
        })
        attendanceBaiduMapView!!.showZoomControls(false)
        attendanceBaiduMapView!!.showScaleControl(false)
        // Fetches the map only if it is not already set, so a repeated call keeps the same
        // instance.
        if (attendanceBaiduMap == null) {
            attendanceBaiduMap = attendanceBaiduMapView!!.getMap()
        }
        attendanceBaiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
        attendanceBaiduMap!!.isMyLocationEnabled = true

        // Setting both the minimum and maximum zoom to 18, and turning off scroll and zoom
        // gestures, means the map moves only through setMapStatus in the location listener.
        val u = MapStatusUpdateFactory.zoomTo(18f)
        attendanceBaiduMap!!.setMapStatus(u)
        attendanceBaiduMap!!.setMaxAndMinZoomLevel(18f, 18f)

        attendanceBaiduUiSettings = attendanceBaiduMap!!.getUiSettings()
        attendanceBaiduUiSettings?.isCompassEnabled = false  //指南针
        attendanceBaiduUiSettings?.isScrollGesturesEnabled = false //滑动
        attendanceBaiduUiSettings?.isZoomGesturesEnabled = false //缩放

        // Sets the initial range label: either the fixed default hours or the task's spot-check
        // period.
        this.setAttendanceRangeStr("1")
    }

    /**
     * Loads the attendance areas. On error or failure only a toast is shown, and the list stays
     * empty, so clicks keep showing "not loaded".
     */
    private fun _reloadWithAttendanceData() {
        CJ_AreaCenterReqObject.reloadGetAttendanceInforListReqUrl(this, object : ITRequestResult {
            override fun onSuccessful(retInfoMsg: Int, retMessage: String, retDataString: String, retBodyString: String) {
                // The parsed list is cast to ArrayList before it replaces the field; the next
                // location fix then tests against it.
                val attendanceArrayList = FastJsonHelper.getJsonToList(retDataString,CJ_AttendanceInforModel::class.java)
                this@CJ_AttendanceActivity2.attendanceInforArrayList = attendanceArrayList as ArrayList<CJ_AttendanceInforModel>
            }

            override fun onError(retInfoMsg: Int, retMessage: String, retBodyString: String) {
                Toast.makeText(this@CJ_AttendanceActivity2.applicationContext,retMessage, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(retMessage: String) {
                Toast.makeText(this@CJ_AttendanceActivity2.applicationContext,retMessage, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * The listener receives every fix that succeeds or fails; its UI updates run inside the
     * callbacks.
     */
    private fun _createAttendanceLocationAction() {
        attendanceMapManager = CJ_BaiduMapManager(this)
        attendanceMapManager!!.getBaiduMapLocationInformationHalfSecond()
        attendanceMapManager!!.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(latitude: String, longitude: String, address: String, gpsProbability: String) {
                this@CJ_AttendanceActivity2.setAttendanceLatitudeStr(latitude)
                this@CJ_AttendanceActivity2.setAttendanceLongitudeStr(longitude)
                this@CJ_AttendanceActivity2.setAttendanceAddressStr(address)
                val locationData = MyLocationData.Builder()
                        .longitude(longitude.toDouble())
                        .latitude(latitude.toDouble())
                        .build()
                this@CJ_AttendanceActivity2.attendanceBaiduMap!!.setMyLocationData(locationData)
                val serviceLatLng = LatLng(latitude.toDouble(),longitude.toDouble())
                // Recentres on the fix at zoom 18, the only zoom level the map allows.
                val update = MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(serviceLatLng).zoom(18f).build())
                this@CJ_AttendanceActivity2.attendanceBaiduMap!!.setMapStatus(update)

                // A new TextView showing the address is built for each fix and wrapped in a fresh
                // InfoWindow at the fix position.
                val textView = TextView(this@CJ_AttendanceActivity2.getApplicationContext())
                textView.setBackgroundResource(R.drawable.bg_blackborder)
                textView.setText(address)
                textView.setTextColor(this@CJ_AttendanceActivity2.getResources().getColor(R.color.bg_black))
                textView.setTextSize(15f)
                this@CJ_AttendanceActivity2.baiduAttendanceInforWindow = InfoWindow(textView, serviceLatLng, -10)
                this@CJ_AttendanceActivity2.attendanceBaiduMap!!.showInfoWindow(this@CJ_AttendanceActivity2.baiduAttendanceInforWindow)
            }

            // A failed fix only shows a toast; the previous position, address and range stay as
            // they are.
            override fun failureBaiduMapAction(errorMSg: String) {
                Toast.makeText(this@CJ_AttendanceActivity2.applicationContext,errorMSg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Stores the value only; the coordinate label is redrawn by setAttendanceLongitudeStr.
     */
    fun setAttendanceLatitudeStr(attendanceLatitudeStr: String?) {
        this.attendanceLatitudeStr = attendanceLatitudeStr
    }

    fun setAttendanceLongitudeStr(attendanceLongitudeStr: String) {
        this.attendanceLongitudeStr = attendanceLongitudeStr
        // Shows both coordinates, for example "经度: 116.40  纬度: 39.90".
        val lngAndLatString = "经度: " + attendanceLongitudeStr + "  纬度: " + this.attendanceLatitudeStr
        this.attendanceLngAndLatTextView!!.setText(lngAndLatString)

        // This depends on attendanceLatitudeStr already holding the new fix, which is why the
        // location listener sets latitude before longitude. Each matching area overwrites the
        // previous one, so the last match in list order wins. When no area matches, the range
        // goes back to "1".
        if (this.attendanceInforArrayList!!.size > 0) {
            var isInRange = false
            for (model in this.attendanceInforArrayList!!) {
                // Areas with no centre latitude or longitude are skipped and can never match.
                if (!GeneralUtils.isNullOrZeroLenght(model.latitude) && !GeneralUtils.isNullOrZeroLenght(model.longitude)) {
                    val distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.latitude,  model.longitude, this.attendanceLatitudeStr, this.attendanceLongitudeStr)
                    if (model.radius.toDouble() > distance) {
                        this.attendanceInforModel = model
                        isInRange = true
                        setAttendanceRangeStr("2")
                    }
                }
            }
            if (!isInRange) {
                setAttendanceRangeStr("1")
            }
        }
    }

    fun setAttendanceAddressStr(attendanceAddressStr: String?) {
        this.attendanceAddressStr = attendanceAddressStr
        this.attendanceAddressInfoTextView!!.setText(this.attendanceAddressStr)
    }

    /**
     * "2" shows the matched area's hours; any other value shows the fixed 08:30-17:30. When the
     * task has an effectTime, the label is overwritten with checkDate plus effectTime whatever the
     * range, for example "考勤抽查时段:2024-05-01 09:00-10:00".
     */
    fun setAttendanceRangeStr(attendanceRangeStr: String) {
        this.attendanceRangeStr = attendanceRangeStr
        if (attendanceRangeStr == "2") {
            // Safe only because setAttendanceLongitudeStr assigns attendanceInforModel just before
            // it passes "2".
            val rangeStr = "考勤: " + this.attendanceInforModel!!.workStart.toString() + "-" + this.attendanceInforModel!!.workEnd
            this.attendanceRangeTextView!!.setText(rangeStr)
        } else {
            this.attendanceRangeTextView!!.setText("考勤: 08:30-17:30")
        }
        if (this.attendanceTaskModel != null) {
            if (!GeneralUtils.isNullOrZeroLenght(this.attendanceTaskModel!!.effectTime)) {
                val rangeStr = this.attendanceTaskModel!!.checkDate.toString() + " " + this@CJ_AttendanceActivity2.attendanceTaskModel!!.effectTime
                this.attendanceRangeTextView!!.setText("考勤抽查时段:" + rangeStr)
            }
        }
    }

    /**
     * Nothing happens beyond the toast at the end unless the area list holds at least one entry;
     * the task model must be non-null, since checkDateSt is read with !!.
     */
    private fun _attendanceButtonClick() {
        if (this.attendanceInforArrayList != null) {
            if (this.attendanceInforArrayList!!.size > 0) {
                if (!GeneralUtils.isNullOrZeroLenght(this.attendanceTaskModel!!.checkDateSt) && !GeneralUtils.isNullOrZeroLenght(this.attendanceTaskModel!!.checkDateEn)) {
                    val nowDate = this@CJ_AttendanceActivity2.attendanceTaskModel!!.checkDateSt
                    val nowEndDate = this@CJ_AttendanceActivity2.attendanceTaskModel!!.checkDateEn
                    // The window is checked only when both bounds are present. When the current
                    // time falls outside it, the dialog's OK submits a timed-out record with no
                    // face id and no location.
                    val llt = isCurrentTimeBetween(nowDate, nowEndDate)
                    if (!llt) {
                        showDialog(this, "确定", null, "抽查时段 " + this@CJ_AttendanceActivity2.attendanceTaskModel!!.checkDate.toString() + " " + this@CJ_AttendanceActivity2.attendanceTaskModel!!.effectTime + "\n您已超时无法进行打卡", object : IDialogCallbacl {
                            override fun onOk() {
                                this@CJ_AttendanceActivity2.attendance_signInAction(null, true)
                            }
                            override fun onCancel() {}
                        })
                        // Returns so that a timed-out click never reaches the range check or face
                        // login.
                        return
                    }
                }

                // Inside an area, the click goes straight to face login. Outside, the user must
                // confirm first, and only callback position 2000 proceeds; any other position does
                // nothing.
                if (this@CJ_AttendanceActivity2.attendanceRangeStr == "2") {
                    attendance_faceLoginAction()
                } else {
                    AlertViewDialog(this, "", "不在考勤范围内，请确认是否打卡？", arrayOf("确定", "取消")) { position ->
                        if (position == 2000) {
                            this@CJ_AttendanceActivity2.attendance_faceLoginAction()
                        }
                    }.showAlertViewDialog()
                }
                return
            }
        }
        Toast.makeText(this.applicationContext,"未获取到考勤详情信息，请稍后...", Toast.LENGTH_SHORT).show()
    }

    /**
     * With camera permission, this starts FaceLoginActivity for request 1000; onActivityResult
     * handles the reply. Without it, this asks for the permission under PERMISSION_REQUEST_CODE,
     * and a grant there launches the same intent.
     */
    private fun attendance_faceLoginAction() {
        if (FaceUtil.checkPermissionAllGranted(this, this@CJ_AttendanceActivity2.mPermissions)) {
            val faceLoginIntent = Intent()
            faceLoginIntent.setClass(this, FaceLoginActivity::class.java)
            val faceLoginExtras = Bundle()
            faceLoginExtras.putParcelable("AttendanceFaceModel",this@CJ_AttendanceActivity2.attendanceFaceModel)
            faceLoginIntent.putExtras(faceLoginExtras)
            this.startActivityForResult(faceLoginIntent, 1000)
        } else {
            ActivityCompat.requestPermissions(this, this@CJ_AttendanceActivity2.mPermissions, CJ_AttendanceActivity2.PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Builds the sign-in form. A timed-out sign-in (isOutTime) leaves out longitude, latitude,
     * address and facePhotoId, and on any outcome it ends the activity.
     */
    private fun attendance_signInAction(faceId: String?, isOutTime: Boolean = false) {
        val currentDateStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
        val deviceId = DeviceTokenUtil.getUniquePsuedoDeviceID()
        val softVersion = PackageUtils.getVersionName(this)
        val attendanceMap = HashMap<String, String?>()
        attendanceMap.put("assetPid", deviceId)
        attendanceMap.put("softVersion", softVersion)
        if (!isOutTime) {
            attendanceMap.put("longitude", this@CJ_AttendanceActivity2.attendanceLongitudeStr)
            attendanceMap.put("latitude", this@CJ_AttendanceActivity2.attendanceLatitudeStr)
            attendanceMap.put("addr", this@CJ_AttendanceActivity2.attendanceAddressStr)
        }

        attendanceMap.put("checkTimeClient", currentDateStr)
        attendanceMap.put("checkMark","0")
        attendanceMap.put("empType","4")

        // The task type is sent as a string through toString().
        attendanceMap.put("type", this@CJ_AttendanceActivity2.attendanceTaskModel!!.type.toString())
        // Working hours come from the matched area when in range, and otherwise from the first
        // loaded area. With no areas, an error is shown and the method returns before any request
        // or loading HUD.
        if (this@CJ_AttendanceActivity2.attendanceRangeStr == "2") {
            attendanceMap.put("workStart", this@CJ_AttendanceActivity2.attendanceInforModel!!.workStart)
            attendanceMap.put("workEnd", this@CJ_AttendanceActivity2.attendanceInforModel!!.workEnd)
        } else {
            if (this@CJ_AttendanceActivity2.attendanceInforArrayList == null) {
                ProgressHUD.showErrorWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog, "未获取到考勤详情信息！", this@CJ_AttendanceActivity2.isAttendanceProgress)
                return
            }
            if (this@CJ_AttendanceActivity2.attendanceInforArrayList!!.size <= 0) {
                ProgressHUD.showErrorWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog, "未获取到考勤详情信息！", this@CJ_AttendanceActivity2.isAttendanceProgress)
                return
            }
            val attendanceModel = this@CJ_AttendanceActivity2.attendanceInforArrayList!![0]
            attendanceMap.put("workStart", attendanceModel.workStart)
            attendanceMap.put("workEnd", attendanceModel.workEnd)
        }

        attendanceMap.put("needScopeCheck", "true")
        attendanceMap.put("id", this@CJ_AttendanceActivity2.attendanceTaskModel!!.id)
        // Set true before the loading HUD, so the status shows even though the value came from an
        // earlier lifecycle state.
        this@CJ_AttendanceActivity2.isAttendanceProgress = true
        if (!isOutTime) {
            attendanceMap.put("facePhotoId", faceId)
            ProgressHUD.showLoadingWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog, "正在打卡，请稍候...", this@CJ_AttendanceActivity2.isAttendanceProgress)
        } else {
            // The timed-out path passes true directly, so its HUD shows whatever the foreground
            // flag holds.
            ProgressHUD.showLoadingWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog, "正请稍候...", true)
        }
       // On success, a normal sign-in goes on to reload the record, while a timed-out one closes
       // the screen. On error, a normal sign-in keeps the screen open so the user can retry.
       CJ_AreaCenterReqObject.reloadAreaSignOfSpotCheckReqUrl(this, object : ITRequestResult {
            override fun onSuccessful(retInfoMsg: Int, retMessage: String, retDataString: String, retBodyString: String) {
                if (isOutTime) {
                    this@CJ_AttendanceActivity2.finish()
                } else {
                    this@CJ_AttendanceActivity2.attendance_reloadWithSpotCheckRecordData()
                }
            }
            override fun onError(retInfoMsg: Int, retMessage: String, retBodyString: String) {
                ProgressHUD.showErrorWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog,retMessage, this@CJ_AttendanceActivity2.isAttendanceProgress)
                if (isOutTime) {
                    this@CJ_AttendanceActivity2.finish()
                }
            }
            override fun onFailure(retMessage: String) {
                ProgressHUD.showErrorWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog,retMessage, this@CJ_AttendanceActivity2.isAttendanceProgress)
                if (isOutTime) {
                    this@CJ_AttendanceActivity2.finish()
                }
            }
        }, attendanceMap, this@CJ_AttendanceActivity2.mAttendanceBusiNo)
    }

    /**
     * Fetches the saved record with argument "4". On success it shows the success HUD, stops the
     * timer and disables the grey button with the server's checkTime. Because the button is now
     * disabled, onResume no longer creates a timer.
     */
    fun  attendance_reloadWithSpotCheckRecordData() {
        CJ_AreaCenterReqObject.reloadGetAreaAttendanceSpotCheckRecordReqUrl(this, object : ITRequestResult {
            override fun onSuccessful(retInfoMsg: Int, retMessage: String, retDataString: String, retBodyString: String) {

                ProgressHUD.showSuccessWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog, "打卡成功！", this@CJ_AttendanceActivity2.isAttendanceProgress)
                // The data is parsed into a map first; only its "sign" entry is turned into the
                // record model.
                val jsonMapData = FastJsonHelper.getJsonToBean(retDataString,HashMap::class.java) as HashMap<String, Any?>
                val attendanceRecordModel = FastJsonHelper.getJsonObjectToBean(jsonMapData["sign"], CJ_AttendanceRecordModel::class.java)
                this@CJ_AttendanceActivity2.attendanceCustomTimer!!.removeRunnableCallBack()

                this@CJ_AttendanceActivity2.attendanceButton!!.background = this@CJ_AttendanceActivity2.getResources().getDrawable(R.drawable.bg_grayradius)
                this@CJ_AttendanceActivity2.attendanceButton!!.setEnabled(false)
                this@CJ_AttendanceActivity2.attendanceButton!!.setText("已打卡 " + attendanceRecordModel.checkTime)
            }
            override fun onError(retInfoMsg: Int, retMessage: String, retBodyString: String) {
                ProgressHUD.showErrorWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog,retMessage,this@CJ_AttendanceActivity2.isAttendanceProgress)
            }
            override fun onFailure(retMessage: String) {
                ProgressHUD.showErrorWithStatus(this@CJ_AttendanceActivity2.attendanceTipLoadDialog,retMessage,this@CJ_AttendanceActivity2.isAttendanceProgress)
            }

        }, "4")
    }

    /**
     * Formats the current time as HH:mm:ss, so the label reads, for example, "09:05:03 打卡".
     */
    private fun getCurrentTime(): String {
        val now = Calendar.getInstance(Locale.CHINA)
        val formatter = SimpleDateFormat("HH:mm:ss")
        return formatter.format(now.time)
    }

    /**
     * Runs on each timer callback and only rewrites the label with the current time.
     */
    override fun startCustomTimerAction() {
        this@CJ_AttendanceActivity2.attendanceButton!!.setText(this@CJ_AttendanceActivity2.getCurrentTime() + " 打卡")
    }

    /**
     * Only request 1000 with result code 1001 counts as a passed face check. Its FaceComparisonId
     * is sent as facePhotoId, and data and extras are forced with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1001) {
            val extras = data!!.getExtras()
            val faceId = extras!!.getString("FaceComparisonId")
            this@CJ_AttendanceActivity2.attendance_signInAction(faceId, false)
        }
    }

    /**
     * Request code 10 is the camera request. An empty grantResults array leaves isAllGranted true,
     * so face login starts. On denial, the dialog offers to ask again, and cancelling it closes
     * the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CJ_AttendanceActivity2.PERMISSION_REQUEST_CODE) {
            var isAllGranted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false
                    break
                }
            }
            if (isAllGranted) {
                val faceLoginIntent = Intent()
                faceLoginIntent.setClass(this, FaceLoginActivity::class.java)
                val faceLoginExtras = Bundle()
                faceLoginExtras.putParcelable("AttendanceFaceModel",this@CJ_AttendanceActivity2.attendanceFaceModel)
                faceLoginIntent.putExtras(faceLoginExtras)
                this.startActivityForResult(faceLoginIntent, 1000)
            } else {
                AlertDialog.Builder(this).setMessage("人脸识别需要允许权限, 是否再次开启?")
                        .setTitle("提示").setPositiveButton("确认") { dialog, which ->
                    ActivityCompat.requestPermissions(this@CJ_AttendanceActivity2, this@CJ_AttendanceActivity2.mPermissions, CJ_AttendanceActivity2.PERMISSION_REQUEST_CODE)
                }.setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                    this@CJ_AttendanceActivity2.finish()
                }.create().show()
            }
        } else if (requestCode == 1314) {
            var isAllGranted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false
                    break
                }
            }
            if (!isAllGranted) {
                Toast.makeText(this.applicationContext,"请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show()
            }
        }
    }

	/**
	 * Keeps the default back handling and only adds a log line.
	 */
	override fun onBackPressed() {
		super.onBackPressed()
		println("按下了back键  onBackPressed")
	}

	// 捕获返回按钮点击事件
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		// The back key finishes the activity through AppManager and returns false. Every other key
		// goes to the default handling.
		var isConsume = false
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			println("按下了back键  onKeyDown()")
			AppManager.getInstance().finishActivity(this)
			isConsume = false
		} else {
			isConsume = super.onKeyDown(keyCode, event)
		}
		return isConsume
	}

	/**
	 * Releases everything: the dialog is dismissed and then nulled, the foreground flag is
	 * cleared, the timer is stopped, the map view is destroyed and location updates are stopped.
	 */
	override fun onDestroy() {
        super.onDestroy()
        if (this@CJ_AttendanceActivity2.attendanceTipLoadDialog!!.isShowing) {
            this@CJ_AttendanceActivity2.attendanceTipLoadDialog!!.dismiss()
        }
        this@CJ_AttendanceActivity2.isAttendanceProgress = false
        this@CJ_AttendanceActivity2.attendanceTipLoadDialog = null
        this@CJ_AttendanceActivity2.attendanceCustomTimer!!.removeRunnableCallBack()
        this@CJ_AttendanceActivity2.attendanceBaiduMapView!!.onDestroy()
        this@CJ_AttendanceActivity2.attendanceMapManager!!.stopBaiduMapLocation()
        println("执行 onDestroy()")
    }

    companion object {
        /**
         * Request code for the camera permission; onRequestPermissionsResult checks it to decide
         * whether to start face login.
         */
        private val PERMISSION_REQUEST_CODE = 10
    }
}
