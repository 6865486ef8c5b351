/*
 * Drives a detail form where the user picks a task type, enters or scans a VIN, fills in location
 * and source fields, attaches up to four watermarked photos and submits them all together.
 * onCreate reads the task model from the intent extras, wires the views, and starts an
 * asynchronous load of the vehicle list that feeds the VIN suggestions shown while typing. Every
 * photo slot follows the same chain: a location check, a map fix, a camera-or-album sheet,
 * watermarking, and then storing that slot's bytes, path and preview. Submission validates the
 * fields, builds a parameter map plus four file parts, and uses the isSubmit counter to ignore
 * repeat taps while a request is pending. A successful reply resets the form to its starting
 * state.
 */
package cn.melleria.app.pkb.test

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.areacenter.controller.CJ_RollsRoyceVehicleAdapter
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceTaskModel
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceVehiModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.saveToAlbum
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager

import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.LocationPermission
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.prisatro.basefoundation.view.ActionSheetDialog
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import com.zbar.loadingdialog.utils.UIHelper

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * 宝马摩托 明细
 */
class Test_BmwMotorcycleActivity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Shared by every ProgressHUD call in this class. It is dismissed in onPause and onDestroy,
     * and set to null in onDestroy.
     */
    private var bmwMotorcycleTipLoadDialog: TipLoadDialog? = null
    /**
     * True only between onResume and onPause, and set false again in onDestroy. It is passed as
     * the last argument to every ProgressHUD call.
     */
    var isBmwMotorcycleProgress: Boolean = false

    /**
     * Read from the "PtlShopModel" extra. Its code and rrId key the vehicle list request, and its
     * id, code and rrId go into every submission map.
     */
    private var mBmwMotorcycleModel: CJ_RollsRoyceTaskModel? = null

    //View
    private var typeButton: View? = null
    private var typeTextView: TextView? = null
    private var scanVinImageButton: ImageButton? = null
    private var libLocationButton: TextView? = null
    private var photoSourceButton: TextView? = null
    private var vinNumEditText: EditText? = null
    private var detailAddressEditText: EditText? = null
    private var photoReasonEditText: EditText? = null
    private var remarkEditText: EditText? = null

    private var submitButton: Button? = null
    /**
     * Counter that guards against repeat taps. It is 1 when idle and 2 while a submission is in
     * flight. Any tap that pushes it above 2 returns at once. It goes back to 1 on every
     * validation failure and on every server reply.
     */
    private var isSubmit: Int = 0

    //拍照
    private var permissionsUtil: PermissionsUtil? = null
    /**
     * lateinit: assigned in onCreate before any click handler can read it.
     */
    private lateinit var permissionsCamera: Array<String>
    /**
     * Replaced on every camera or album request, so only the latest capture's factory is kept.
     */
    private var photoFactory: PhotoFactory? = null

    //车辆与车架号对比
    private var mAdapter: CJ_RollsRoyceVehicleAdapter? = null
    private var bmwMotorcycleVehicleListView: ListView? = null
    /**
     * Full list from the server, and the only source for VIN search. It starts as an empty list in
     * onCreate and is replaced when the load succeeds.
     */
    private var allBmwMotorcycleVehiList: ArrayList<CJ_RollsRoyceVehiModel>? = null
    /**
     * The list last handed to the adapter. Item clicks index into it, so it must change only
     * through setBmwMotorcycleVehiList, which keeps it in step with the adapter.
     */
    private var bmwMotorcycleVehiList: ArrayList<CJ_RollsRoyceVehiModel>? = null
    /**
     * Vehicle picked from the suggestions. It is null until a row is tapped and again after the
     * VIN field is emptied. It decides importId and systemStatus in the submission and triggers
     * the type-mismatch check.
     */
    private var selBmwMotorcycleVehiModel: CJ_RollsRoyceVehiModel? = null

    //类型 位置 照片来源
    private var taskTypeStr: String? = null
    /**
     * Holds the chosen label text itself, which is sent as stockAddr.
     */
    private var libLocation: String? = null
    /**
     * Holds the chosen label text itself, which is sent as photoSource and is required before
     * submitting.
     */
    private var photoSource: String? = null

    //(行驶证图,仪表图)只在"试乘试驾"时显示

    private var bgVinNumView: View? = null // 给VIN输入框增加一个View
    private var bgLicencePicView: View? = null // 给行驶证图 增加一个View
    private var bgDashboardPicView: View? = null // 给仪表图添加一个View
    private var bgPhotoSourceView: View? = null // 给照片来源添加一个View

    //拍照按钮
    private var vinPicImageButton: ImageButton? = null
    private var vehiclePicImageButton: ImageButton? = null
    private var licencePicImageButton: ImageButton? = null
    private var dashboardPicImageButton: ImageButton? = null

    /**
     * A non-null value marks the slot as filled. Clicking the slot then opens the viewer instead
     * of a capture, and submission counts the photo as present.
     */
    private var vinPicBytes: ByteArray? = null
    private var vehiclePicBytes: ByteArray? = null
    private var licencePicBytes: ByteArray? = null
    private var dashboardPicBytes: ByteArray? = null

    /**
     * Path of the watermarked file for each slot, handed to the viewer as "LookPicPath".
     */
    private var vinPicPath: String? = null
    private var vehiclePicPath: String? = null
    private var licencePicPath: String? = null
    private var dashboardPicPath: String? = null

    private var locationManager: LocationManager? = null
    /**
     * Folder that both capture paths use when naming and saving photos.
     */
    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"

    /**
     * Set to 1 in onCreate and forwarded to the VIN scanner under the key "IsScanVideoPath", both
     * from the direct launch and from the permission callback.
     */
    private var IsScanVideoPath = 0

    /**
     * These three are written together by each successful location fix before the photo sheet
     * opens; the address is printed into the watermark.
     */
    private var currentLongitudeStr: String? = null //百度地图返回的当前经度
    private var currentLatitudeStr: String? = null //百度地图返回的当前纬度
    private var currentAddress: String? = null //百度地图返回的当前地址


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bmwmotorcycle)
        // Registered with AppManager; both the nav back button and the back key finish this screen
        // through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this)

        findViewById<TextView>(R.id.text_navTitle).text = "宝马摩托明细"//标题
        findViewById<View>(R.id.btn_navBack).run {
            visibility = View.VISIBLE
            setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    AppManager.getInstance().finishActivity(this@Test_BmwMotorcycleActivity)
                }
            })
        }

        //扫描车架号时传入的图片存放路径类型
        IsScanVideoPath = 1
        //相机权限
        permissionsCamera =
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // PERMISSION_CODE links the camera permission request to its branch in
        // onRequestPermissionsResult.
        permissionsUtil = PermissionsUtil(this, PERMISSION_CODE)
        //定位管理
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The !! throws if the activity is started without extras.
        mBmwMotorcycleModel = this.intent.extras!!.getParcelable("PtlShopModel")
        // Created before any request starts, so every callback and validation message has a dialog
        // to use.
        bmwMotorcycleTipLoadDialog = TipLoadDialog(this)

        //初始化
        isSubmit = 1
        // Starts empty so the VIN listeners can iterate it before the network reply arrives; an
        // empty list keeps the suggestions hidden.
        allBmwMotorcycleVehiList = ArrayList()
        // Views and the adapter must exist before any focus or text event, because
        // setBmwMotorcycleVehiList dereferences mAdapter with !!.
        _initWithConfigBmwMotorcycleView()
        _reloadWithBmwMotorcycleVehicleListData()
    }

    override fun onResume() {
        super.onResume()
        this.isBmwMotorcycleProgress = true
    }

    override fun onPause() {
        super.onPause()
        // The dialog is non-null here because it is cleared only in onDestroy.
        if (bmwMotorcycleTipLoadDialog!!.isShowing())
            bmwMotorcycleTipLoadDialog!!.dismiss()
        this.isBmwMotorcycleProgress = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun _initWithConfigBmwMotorcycleView() {
        // Touches on the scroll view go to onTouch, which hides the keyboard and the suggestion
        // list on ACTION_DOWN.
        findViewById<ScrollView>(R.id.scrollview_bmwMotorcycle).setOnTouchListener(this)

        //类型
        typeButton = findViewById<View>(R.id.button_bmwMotorcycle_type)
        typeTextView = findViewById<TextView>(R.id.textView_bmwMotorcycle_type)
        // Each view lookup is null-checked, so an id missing from the layout just leaves that
        // control unwired.
        if (typeButton != null) {
            typeButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_typeButtonClick()
                }
            })
        }

        //车架号
        bgVinNumView = findViewById<View>(R.id.view_bmwMotorcycle_bgVinNum)
        vinNumEditText = findViewById<EditText>(R.id.editText_bmwMotorcycle_vinNum)
        if (vinNumEditText != null) {
            // Shows suggestions when the field gains focus and hides them when it loses focus.
            vinNumEditText!!.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Nothing is suggested while the full list is empty, which is the case before
                    // the load finishes or when the reply is empty.
                    if (allBmwMotorcycleVehiList!!.size > 0) {
                        if (!TextUtils.isEmpty(vinNumEditText?.text)) {
                            //车架号搜索
                            val filterVehiList = arrayListOf<CJ_RollsRoyceVehiModel>()
                            for (i in 0 until allBmwMotorcycleVehiList!!.size) {

                                val model = allBmwMotorcycleVehiList!![i]
                                val vin = model.vin
                                // Substring match anywhere in the VIN. For example, typing "123"
                                // matches a vin of "LX123AB" but not "LX12AB3".
                                if (vin.indexOf(vinNumEditText?.text.toString()) != -1) {
                                    filterVehiList.add(model)
                                }
                            }
                            if (filterVehiList.size > 0) {
                                bmwMotorcycleVehicleListView!!.visibility = View.VISIBLE
                                setBmwMotorcycleVehiList(filterVehiList)
                            } else {
                                bmwMotorcycleVehicleListView!!.visibility = View.GONE
                            }
                        } else {
                            // With an empty field, focusing shows every loaded vehicle.
                            bmwMotorcycleVehicleListView!!.visibility = View.VISIBLE
                            setBmwMotorcycleVehiList(allBmwMotorcycleVehiList)
                        }

                    } else {
                        bmwMotorcycleVehicleListView!!.visibility = View.GONE
                    }
                } else {
                    bmwMotorcycleVehicleListView!!.visibility = View.GONE
                }
            }
        }

        if (vinNumEditText != null) {
            vinNumEditText!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


                }

                // Runs on every change, including setText calls from a row tap, a scan result and
                // the reset after submission, so each of these also re-filters the list.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    //车架号搜索
                    val filterVehiList = arrayListOf<CJ_RollsRoyceVehiModel>()
                    // No size check is needed here: an empty source gives an empty filter result,
                    // which hides the list.
                    for (model in allBmwMotorcycleVehiList!!) {
                        val vin = model.vin
                        if (vin.indexOf(s.toString()) != -1) {
                            filterVehiList.add(model)
                        }
                    }
                    if (filterVehiList.size > 0) {
                        bmwMotorcycleVehicleListView!!.visibility = View.VISIBLE
                        setBmwMotorcycleVehiList(filterVehiList)
                    } else {
                        bmwMotorcycleVehicleListView!!.visibility = View.GONE
                    }

                    //车架号清空时 取消已选车辆
                    if (s.toString().length == 0) {
                        selBmwMotorcycleVehiModel = null
                    }
                }

            })
        }

        //扫描车架号
        scanVinImageButton = findViewById<ImageButton>(R.id.imageBtn_bmwMotorcycle_scanVin)
        if (scanVinImageButton != null) {
            scanVinImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_scanVinImageButtonClick()
                }
            })
        }

        //车辆列表
        bmwMotorcycleVehicleListView = findViewById<ListView>(R.id.listView_bmwMotorcycleVehicle)
        if (bmwMotorcycleVehicleListView != null) {
            // setText below fires onTextChanged, which re-shows the filtered list. Calling
            // bmwMotorcycle_hiddenKeyboardAction afterwards is what hides it again.
            bmwMotorcycleVehicleListView!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                val selBmwMotorcycleVehi: CJ_RollsRoyceVehiModel = bmwMotorcycleVehiList!![id.toInt()]
                selBmwMotorcycleVehiModel = selBmwMotorcycleVehi
                if (vinNumEditText != null) {
                    vinNumEditText!!.setText(selBmwMotorcycleVehi.vin)
                }
                bmwMotorcycle_hiddenKeyboardAction()
            }
        }
        // Created once; later lists are swapped in through setBmwMotorcycleVehiList rather than by
        // building a new adapter.
        mAdapter = CJ_RollsRoyceVehicleAdapter(this)
        if (bmwMotorcycleVehicleListView != null) {
            bmwMotorcycleVehicleListView!!.adapter = mAdapter
        }

        //库存位置
        libLocationButton = findViewById<TextView>(R.id.button_bmwMotorcycle_libLocation)
        if (libLocationButton != null) {
            libLocationButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_libLocationButtonClick()
                }
            })
        }

        //详细地点
        detailAddressEditText = findViewById<EditText>(R.id.editText_bmwMotorcycle_detailAddress)

        //照片来源
        bgPhotoSourceView = findViewById<View>(R.id.view_bmwMotorcycle_bgPhotoSource)
        photoSourceButton = findViewById<TextView>(R.id.button_bmwMotorcycle_photoSource)
        if (photoSourceButton != null) {
            photoSourceButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_photoSourceButtonClick()
                }
            })
        }

        //照片不齐全原因
        photoReasonEditText = findViewById<EditText>(R.id.editText_bmwMotorcycle_photoReason)

        //备注
        remarkEditText = findViewById<EditText>(R.id.editText_bmwMotorcycle_remark)

        //----------------------------------------------------------------------------------------
        //1.车架号图片 N
        vinPicImageButton = findViewById<ImageButton>(R.id.imageBtn_bmwMotorcycle_vinPic)
        // Slots 1 to 4 (VIN, vehicle, licence, dashboard) are passed as picTag to the location and
        // watermark steps, and map to viewer request codes 1000 to 1003.
        if (vinPicImageButton != null) {
            vinPicImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_vinPicImageButtonClick()
                }
            })
        }

        //2.车辆图片 N
        vehiclePicImageButton = findViewById<ImageButton>(R.id.imageBtn_bmwMotorcycle_vehiclePic)
        if (vehiclePicImageButton != null) {
            vehiclePicImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_vehiclePicImageButtonClick()
                }
            })
        }

        //3.行驶证 N
        bgLicencePicView = findViewById<View>(R.id.view_bmwMotorcycle_bgLicencePic)
        licencePicImageButton = findViewById<ImageButton>(R.id.imageBtn_bmwMotorcycle_licencePic)
        if (licencePicImageButton != null) {
            licencePicImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_licencePicImageButtonClick()
                }
            })
        }

        //4.仪表图片 N
        bgDashboardPicView = findViewById<View>(R.id.view_bmwMotorcycle_bgDashboardPic)
        dashboardPicImageButton = findViewById<ImageButton>(R.id.imageBtn_bmwMotorcycle_dashboardPic)
        if (dashboardPicImageButton != null) {
            dashboardPicImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_dashboardPicImageButtonClick()
                }
            })
        }

        //----------------------------------------------------------------------------------------
        //确认提交
        submitButton = findViewById<Button>(R.id.button_bmwMotorcycle_submit)
        if (submitButton != null) {
            submitButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    bmwMotorcycle_submitButtonClick()
                }
            })
        }
    }

    /**
     *  重新获取【列表】数据
     */
    private fun _reloadWithBmwMotorcycleVehicleListData() {

        // A success only replaces the stored full list and does not refresh the adapter, so the
        // new data appears on the next focus or edit of the VIN field.
        val mResult = object : ITRequestResult {
            override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                allBmwMotorcycleVehiList = FastJsonHelper.getJsonToList(retDataStr, CJ_RollsRoyceVehiModel::class.java) as ArrayList<CJ_RollsRoyceVehiModel>

            }

            override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                // A failed load leaves the full list empty, so no suggestions appear.
                ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, retErrorMsg, isBmwMotorcycleProgress)
            }

            override fun onFailure(failureMsg: String) {
                ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, failureMsg, isBmwMotorcycleProgress)
            }

        }
        // Sent with the model's code, the fixed value "2" and the model's rrId.
        CJ_AreaCenterReqObject.reloadGetInspectImportListReqUrl(this, mResult, mBmwMotorcycleModel!!.code, "2", mBmwMotorcycleModel!!.rrId)
    }

    /**
     * The only place that changes the displayed list. It updates the field and the adapter
     * together so row indices stay valid.
     */
    fun setBmwMotorcycleVehiList(bmwMotorcycleVehiList: ArrayList<CJ_RollsRoyceVehiModel>?) {
        this.bmwMotorcycleVehiList = bmwMotorcycleVehiList
        mAdapter!!.setVehicleList(bmwMotorcycleVehiList)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * 类型 点击方法
     */
    private fun bmwMotorcycle_typeButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        // Parallel arrays: the label and the code at the same position belong together. The
        // dialog's which value is treated as 1000 plus the position, so which = 1001 gives the
        // second label and code "4".
        val tempStateStrList = arrayOf("3", "4", "5")
        val tempNameStrList = arrayOf("试乘试驾", "在库", "在途")
        val actionSheetDialog = ActionSheetDialog(this, tempNameStrList) { which ->
            typeTextView!!.text = tempNameStrList[which - 1000]
            taskTypeStr = tempStateStrList[which - 1000]

            // Type "3" shows the licence and dashboard rows; "4" and "5" hide them. Photos already
            // captured in those slots are not cleared by hiding the rows.
            if (taskTypeStr == "3") {
                bgLicencePicView!!.visibility = View.VISIBLE
                bgDashboardPicView!!.visibility = View.VISIBLE
            } else if (taskTypeStr == "4") {
                bgLicencePicView!!.visibility = View.GONE
                bgDashboardPicView!!.visibility = View.GONE
            } else if (taskTypeStr == "5") {
                bgLicencePicView!!.visibility = View.GONE
                bgDashboardPicView!!.visibility = View.GONE
            }
        }
        actionSheetDialog.showActionSheetDialog()
    }

    /**
     * 扫描车架号
     */
    private fun bmwMotorcycle_scanVinImageButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        //获取相机权限
        val hasPermissionCamera = permissionsUtil!!.getPermission(permissionsCamera)
        if (hasPermissionCamera) {
            val intent = Intent(this, EtopScanVinActivity::class.java)
            val bundles = Bundle().apply { putInt("IsScanVideoPath", IsScanVideoPath) }
            intent.putExtras(bundles)
            // The reply arrives in the VIN_SCAN_RECOG branch of onActivityResult, which writes the
            // VIN into the field and so also runs the search.
            startActivityForResult(intent, VIN_SCAN_RECOG)
        }

    }

    /**
     * 库存位置 点击方法
     */
    private fun bmwMotorcycle_libLocationButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        // The label shown is also the value stored and submitted, with the same which - 1000
        // indexing as the type sheet.
        val tempNameStrList = arrayOf("本店展厅", "售后展厅", "外展", "不在库", "车未到")
        val actionSheetDialog = ActionSheetDialog(this, tempNameStrList) { which ->
            libLocationButton!!.text = tempNameStrList[which - 1000]
            libLocation = tempNameStrList[which - 1000]
        }
        actionSheetDialog.showActionSheetDialog()
    }

    /**
     * 照片来源 点击方法
     */
    private fun bmwMotorcycle_photoSourceButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        val tempNameStrList = arrayOf("盘库员自拍", "经销商代拍")
        val actionSheetDialog = ActionSheetDialog(this, tempNameStrList) { which ->
            photoSourceButton!!.text = tempNameStrList[which - 1000]
            photoSource = tempNameStrList[which - 1000]
        }
        actionSheetDialog.showActionSheetDialog()
    }

    /**
     * 车架号图片 点击方法
     */
    private fun bmwMotorcycle_vinPicImageButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        // An empty slot starts a capture; a filled slot opens the viewer with request code 1000.
        // If the viewer replies with result code 1003, onActivityResult empties the slot.
        if (vinPicBytes == null) {

            //判断定位权限
            val isOpenLocation = LocationPermission.judgeIsOpenLocation(this, locationManager)
            if (isOpenLocation) {
                bmwMotorcycle_getCurrentLocationAction(1) //1.车架号图片
            }
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 4)
            bundle.putString("LookPicPath", vinPicPath)
            intent.putExtras(bundle)
            // Request codes 1000 to 1003 identify the slot in onActivityResult; the four click
            // methods differ only in these codes, the slot fields and picTag.
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * 车辆图片 点击方法
     */
    private fun bmwMotorcycle_vehiclePicImageButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        if (vehiclePicBytes == null) {

            //判断定位权限
            val isOpenLocation = LocationPermission.judgeIsOpenLocation(this, locationManager)
            if (isOpenLocation) {
                bmwMotorcycle_getCurrentLocationAction(2) //2.车辆图片
            }
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 4)
            bundle.putString("LookPicPath", vehiclePicPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * 行驶证图片 点击方法
     */
    private fun bmwMotorcycle_licencePicImageButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        if (licencePicBytes == null) {
            //判断定位权限
            val isOpenLocation = LocationPermission.judgeIsOpenLocation(this, locationManager)
            if (isOpenLocation) {
                bmwMotorcycle_getCurrentLocationAction(3) //3.行驶证图片
            }
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 4)
            bundle.putString("LookPicPath", licencePicPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1002)
        }
    }

    /**
     * 仪表图片 点击方法
     */
    private fun bmwMotorcycle_dashboardPicImageButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        if (dashboardPicBytes == null) {
            //判断定位权限
            val isOpenLocation = LocationPermission.judgeIsOpenLocation(this, locationManager)
            if (isOpenLocation) {
                bmwMotorcycle_getCurrentLocationAction(4) //4.仪表图片
            }
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 4)
            bundle.putString("LookPicPath", dashboardPicPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1003)
        }
    }

    /**
     * 获取百度地图当前位置信息
     */
    private fun bmwMotorcycle_getCurrentLocationAction(picTag: Int) {
        // A new manager is created for each photo request. Its listener stores the fix, stops
        // locating and only then opens the photo sheet, so a photo is always taken after a
        // location fix.
        val baiduMapManager = CJ_BaiduMapManager(this)
        baiduMapManager.getBaiduMapLocationInformation() //开始定位
        baiduMapManager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(latitudeStr: String, longitudeStr: String, addressStr: String, mockGpsProbability: String) {
                currentLongitudeStr = longitudeStr
                currentLatitudeStr = latitudeStr
                currentAddress = addressStr
                //停止定位
                baiduMapManager.stopBaiduMapLocation()
                bmwMotorcycle_selectPhotoActionSheet(picTag)
            }

            // On failure only an error is shown; no photo sheet opens and the slot stays empty.
            override fun failureBaiduMapAction(errorMsg: String) {
                ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, errorMsg, isBmwMotorcycleProgress)
            }

        })
    }

    /**
     * 选择照片方式
     */
    private fun bmwMotorcycle_selectPhotoActionSheet(picTag: Int) {
        val picMenuStrList = arrayOf("照相机", "相册")
        // Offset indices: 1000 picks the camera and 1001 the album. Any other value does nothing.
        val actionSheetDialog = ActionSheetDialog(this, picMenuStrList) { which ->
            when (which) {
                1000 -> bmwMotorcycle_addOfCameraAction(picTag) //照相机
                1001 -> bmwMotorcycle_addAlbumAction(picTag) //相册
                else -> {
                }
            }
        }
        actionSheetDialog.showActionSheetDialog()
    }

    /**
     * 照相机
     */
    private fun bmwMotorcycle_addOfCameraAction(picTag: Int) {
        // The file name comes from the current time in milliseconds; the same name is given to the
        // factory as the output name.
        val picName = Calendar.getInstance().getTimeInMillis().toString() + ".png"
        photoFactory = PhotoFactory(this, photoPath, picName)
        photoFactory!!.FromCamera().AddOutPutExtra().StartForResult(object : PhotoFactory.OnResultListener {
            override fun onCancel() {
                Toast.makeText(this@Test_BmwMotorcycleActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
            }

            // Saves to the phone album first, then watermarks the file at the result's path.
            // Watermarking overwrites that file in place.
            override fun onSuccess(resultData: ResultData) {
                //保存到手机相册
                bmwMotorcycle_caremaSaveAlbumAction(picName, resultData)
                //添加水印
                this@Test_BmwMotorcycleActivity.bmwMotorcycle_saveWaterMarkPhoto(resultData.getmFilePath(), picTag)
            }

            override fun onError(error: String) {

            }
        })
    }

    /**
     * 相机-保存到 手机相册
     */
    private fun bmwMotorcycle_caremaSaveAlbumAction(picName: String, resultData: ResultData) {
        // Only the bitmap from the result is used here.
        saveToAlbum(this, resultData.GetBitmap())
    }

    /**
     * 相册
     */
    private fun bmwMotorcycle_addAlbumAction(picTag: Int) {
        val picName = Calendar.getInstance().getTimeInMillis().toString() + ".png"
        photoFactory = PhotoFactory(this, photoPath, picName)
        photoFactory!!.FromGallery().StartForResult(object : PhotoFactory.OnResultListener {
            override fun onCancel() {
                Toast.makeText(this@Test_BmwMotorcycleActivity, "取消相册", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(resultData: ResultData) {
                // Album picks are first copied into the project folder, then watermarked.
                this@Test_BmwMotorcycleActivity.saveToBmwMotorcyclePhotoGallery(picName, resultData, picTag)
            }

            override fun onError(error: String) {
            }
        })
    }

    /**
     * 保存到 项目文件夹相册
     */
    private fun saveToBmwMotorcyclePhotoGallery(picName: String, resultData: ResultData, picTag: Int) {
        //获取bitmap
        val resultBitmap = resultData.GetBitmap()
        //创建文件夹
        val galleryPath = File(photoPath)
        if (!galleryPath.exists()) {
            // mkdir creates only the last folder level, so this relies on the parent path already
            // existing.
            galleryPath.mkdir()
        }
        //保存图片
        val file = File(galleryPath, picName)
        try {
            val out = FileOutputStream(file)
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()

            //---------------------
            //设置水印
            val filePath = resultData.getmFilePath()
            // The watermark step reads resultData.getmFilePath(), not the copy written just above.
            this.bmwMotorcycle_saveWaterMarkPhoto(filePath, picTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置水印文字
     */
    private fun bmwMotorcycle_saveWaterMarkPhoto(picName: String, picTag: Int) {
        val mPath = File.separator + File.separator

        Log.d("宝马摩托", "宝马摩托文件路径" + picName)

        //region 设置水印
        val originBitmap = BitmapFactory.decodeFile(picName)

        // Two watermark lines: the address from the latest location fix and the current time
        // formatted as yyyy-MM-dd HH:mm:ss.
        val textTempStrList = ArrayList<String>().apply {
            add("地址:" + currentAddress)
            add("日期(android):" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
        }

        // The dp_5 dimension, resolved to pixels for the current screen.
        val textSize = resources.getDimension(R.dimen.dp_5)
        val watermarkBitmap = ImageWaterMarkUtil.drawMoreTextToLeftBottom(this, textSize, originBitmap, textTempStrList)
        // The bytes kept for upload come from BitmapUtil, separately from the JPEG file written
        // below.
        val watermarkBytes = BitmapUtil.bitmapToByteWithDocuFlow(watermarkBitmap, 80)
        //endregion

        //保存到 相册
        val galleryPath = File(photoPath)
        if (!galleryPath.exists()) {
            galleryPath.mkdir()
        }
        //保存图片
        val file = File(picName)
        try {
            val fos = FileOutputStream(file)
            watermarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            //赋值给Views
            when (picTag) {
                1 -> {
                    vinPicImageButton!!.setImageBitmap(watermarkBitmap)
                    vinPicBytes = watermarkBytes
                    vinPicPath = picName
                }
                2 -> {
                    vehiclePicImageButton!!.setImageBitmap(watermarkBitmap)
                    vehiclePicBytes = watermarkBytes
                    vehiclePicPath = picName
                }
                3 -> {
                    licencePicImageButton!!.setImageBitmap(watermarkBitmap)
                    licencePicBytes = watermarkBytes
                    licencePicPath = picName
                }
                4 -> {
                    dashboardPicImageButton!!.setImageBitmap(watermarkBitmap)
                    dashboardPicBytes = watermarkBytes
                    dashboardPicPath = picName
                }
                else -> {
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // On a write failure the slot keeps its previous state, so the user can capture again.
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "照片保存失败，请重新拍照！", isBmwMotorcycleProgress)
        }
    }

    /**
     * 确认提交 点击方法
     */
    private fun bmwMotorcycle_submitButtonClick() {
        bmwMotorcycle_hiddenKeyboardAction()
        // Trace: an idle tap takes the counter from 1 to 2 and proceeds. A tap during the request
        // takes it from 2 to 3 and returns here. Any reply sets it back to 1.
        isSubmit++
        if (isSubmit > 2) {
            return
        }
        // Checks run in order: type, VIN, detail address, photo source. Each failure resets the
        // counter to 1 so the next tap retries.
        if (GeneralUtils.isNullOrZeroLenght(taskTypeStr)) {
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请选择类型！", isBmwMotorcycleProgress)
            isSubmit = 1
            return
        }
        if (TextUtils.isEmpty(vinNumEditText!!.text)) {
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请扫描或输入车架号！", isBmwMotorcycleProgress)
            isSubmit = 1
            return
        }
        if (TextUtils.isEmpty(detailAddressEditText!!.text)) {
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请输入具体地点！", isBmwMotorcycleProgress)
            isSubmit = 1
            return
        }
        if (GeneralUtils.isNullOrZeroLenght(photoSource)) {
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请选择照片来源！", isBmwMotorcycleProgress)
            isSubmit = 1
            return
        }

        //------------------------------
        //“是否拍齐全部图片”
        var isImgStateStr = "1"
        // Completeness depends on type. Type "3" needs all four photos and type "4" needs the VIN
        // and vehicle photos. When a required photo is missing, isImg becomes "0" and a reason
        // must be entered. Type "5" has no photo check, so isImg stays "1". Example: type "4" with
        // only a VIN photo gives isImg "0" and requires a reason.
        if (taskTypeStr == "3") {// 试乘试驾
            if (vinPicBytes == null || vehiclePicBytes == null || licencePicBytes == null || dashboardPicBytes == null) {
                isImgStateStr = "0"
                if (TextUtils.isEmpty(photoReasonEditText!!.text)) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请输入照片不齐全原因！", isBmwMotorcycleProgress)
                    isSubmit = 1
                    return
                }
            }
        } else if (taskTypeStr == "4") {// 在库
            if (vinPicBytes == null || vehiclePicBytes == null) {
                isImgStateStr = "0"
                if (TextUtils.isEmpty(photoReasonEditText!!.text)) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请输入照片不齐全原因！", isBmwMotorcycleProgress)
                    isSubmit = 1
                    return
                }
            }
        }

        //类型不一至异常
        if (selBmwMotorcycleVehiModel != null) {
            // The selected vehicle's vehicleStatus is compared as a string with the chosen type
            // code. For example, status "5" with type "4" requires a remark; a null status also
            // counts as a mismatch.
            if (selBmwMotorcycleVehiModel!!.vehicleStatus != taskTypeStr) {
                if (TextUtils.isEmpty(remarkEditText!!.text)) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "类型不一致，请输入备注！", isBmwMotorcycleProgress)
                    isSubmit = 1
                    return
                }
            }
        }

        //-------------------------------------------
        val rootrequestMap = HashMap<String, Any?>()
        // 检查批次Id
        rootrequestMap["inspectPtlId"] = mBmwMotorcycleModel!!.id
        // 检查批次Code
        rootrequestMap["inspectPtlCode"] = mBmwMotorcycleModel!!.code
        // 盘库小程序表id
        rootrequestMap["rrId"] = mBmwMotorcycleModel!!.rrId
        // importId is sent only for a selection with a non-empty id, while systemStatus is always
        // present and falls back to an empty string.
        if (selBmwMotorcycleVehiModel != null) {
            // 导入车辆表ID
            if (!GeneralUtils.isNullOrZeroLenght(selBmwMotorcycleVehiModel!!.id)) {
                rootrequestMap["importId"] = selBmwMotorcycleVehiModel!!.id
            }
            // 系统状态
            if (!GeneralUtils.isNullOrZeroLenght(selBmwMotorcycleVehiModel!!.vehicleStatus)) {
                rootrequestMap["systemStatus"] = selBmwMotorcycleVehiModel!!.vehicleStatus
            } else {
                rootrequestMap["systemStatus"] = ""
            }
        } else {
            rootrequestMap["systemStatus"] = ""
        }
        //类型( 3:试乘试驾 4:在库 5:在途)
        rootrequestMap["type"] = taskTypeStr
        //车架号
        rootrequestMap["vin"] = vinNumEditText!!.text.toString()
        //是否拍齐全部图片  1：是  0：否
        rootrequestMap["isImg"] = isImgStateStr
        //库存位置
        if (!GeneralUtils.isNullOrZeroLenght(libLocation))
            // Each optional field falls back to an empty string, so every key is present in the
            // map.
            rootrequestMap["stockAddr"] = libLocation
        else
            rootrequestMap["stockAddr"] = ""
        //具体地点
        if (!TextUtils.isEmpty(detailAddressEditText!!.text))
            rootrequestMap["addr"] = detailAddressEditText!!.text.toString()
        else
            rootrequestMap["addr"] = ""
        //照片来源
        if (!GeneralUtils.isNullOrZeroLenght(photoSource))
            rootrequestMap["photoSource"] = photoSource
        else
            rootrequestMap["photoSource"] = ""
        //照片不齐全原因
        if (!TextUtils.isEmpty(photoReasonEditText!!.text))
            rootrequestMap["unevenMsg"] = photoReasonEditText!!.text.toString()
        else
            rootrequestMap["unevenMsg"] = ""
        //备注
        if (!TextUtils.isEmpty(remarkEditText!!.text))
            rootrequestMap["remark"] = remarkEditText!!.text.toString()
        else
            rootrequestMap["remark"] = ""

        //-------------------------------------------
        val fileKeyList = arrayListOf<String>().apply {
            // Key order must match byteArrayList order, because the upload pairs them by position.
            add("vinFile")// vin文件
            add("vehicleFile")// 全车照文件
            add("licensingFile")// 行驶证文件
            add("dashboardFile")// 仪表文件
        }
        // A missing photo becomes an empty array, so positions stay aligned. With only a VIN photo
        // the list is [vin bytes, [], [], []].
        val byteArrayList = arrayListOf<ByteArray>()
        if (vinPicBytes != null) {
            byteArrayList.add(vinPicBytes!!)
        } else {
            byteArrayList.add(ByteArray(0))
        }
        if (vehiclePicBytes != null) {
            byteArrayList.add(vehiclePicBytes!!)
        } else {
            byteArrayList.add(ByteArray(0))
        }
        if (licencePicBytes != null) {
            byteArrayList.add(licencePicBytes!!)
        } else {
            byteArrayList.add(ByteArray(0))
        }
        if (dashboardPicBytes != null) {
            byteArrayList.add(dashboardPicBytes!!)
        } else {
            byteArrayList.add(ByteArray(0))
        }

        //-------------------------------------------
        if (isSubmit == 2) {
            // Reached only on the counter's 1 to 2 step; the loading dialog stays until a callback
            // replaces it.
            ProgressHUD.showLoadingWithStatus(bmwMotorcycleTipLoadDialog, "正在提交数据，请稍候...", isBmwMotorcycleProgress)
            val mResult = object : ITRequestResult {
                override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                    // On success the form goes back to its starting state and the counter to 1,
                    // ready for the next vehicle.
                    ProgressHUD.showSuccessWithStatus(bmwMotorcycleTipLoadDialog, "提交成功！", isBmwMotorcycleProgress)
                    isSubmit = 1
                    //初始化数据
                    selBmwMotorcycleVehiModel = null
                    typeTextView!!.text = "点击选择类型"
                    taskTypeStr = ""
                    // Clearing the text fires onTextChanged with an empty string, which also nulls
                    // the selection.
                    vinNumEditText!!.setText("")
                    bmwMotorcycleVehicleListView!!.visibility = View.GONE
                    vinNumEditText!!.clearFocus()
                    libLocationButton!!.text = "请选择库存位置"
                    libLocation = null
                    detailAddressEditText!!.setText("")
                    photoSourceButton!!.text = "请选择照片来源"
                    photoSource = null
                    photoReasonEditText!!.setText("")
                    remarkEditText!!.setText("")
                    vinPicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
                    vinPicBytes = null
                    vinPicPath = null
                    vehiclePicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
                    vehiclePicBytes = null
                    vehiclePicPath = null
                    // The licence and dashboard rows are hidden because the type is cleared; the
                    // type sheet shows them again for type "3".
                    bgLicencePicView!!.visibility = View.GONE
                    licencePicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
                    licencePicBytes = null
                    licencePicPath = null
                    bgDashboardPicView!!.visibility = View.GONE
                    dashboardPicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
                    dashboardPicBytes = null
                    dashboardPicPath = null
                }

                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, retErrorMsg, isBmwMotorcycleProgress)
                    // On error or failure only the counter is reset; the form and photos are kept
                    // so the user can resubmit.
                    isSubmit = 1
                }

                override fun onFailure(failureMsg: String) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, failureMsg, isBmwMotorcycleProgress)
                    isSubmit = 1
                }

            }
            // Sends the map and the four named byte parts in one request.
            CJ_AreaCenterReqObject.reloadUploadBmwMotorcyclePicReqUrl(this, mResult, rootrequestMap, fileKeyList, byteArrayList)
        }
    }

    /**
     * 隐藏键盘
     */
    private fun bmwMotorcycle_hiddenKeyboardAction() {
        // Called at the start of each user action. Besides hiding the keyboard, it drops VIN focus
        // and hides the suggestion list.
        AppUtil.hideSoftKeyboard(this)
        vinNumEditText!!.clearFocus()
        bmwMotorcycleVehicleListView!!.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The viewer's request code (1000 to 1003) picks the slot, and result code 1003 empties
        // it. Any other result leaves the slot unchanged.
        if (requestCode == 1000 && resultCode == 1003) {
            vinPicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
            vinPicBytes = null
            vinPicPath = null
        } else if (requestCode == 1001 && resultCode == 1003) {
            vehiclePicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
            vehiclePicBytes = null
            vehiclePicPath = null
        } else if (requestCode == 1002 && resultCode == 1003) {
            licencePicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
            licencePicBytes = null
            licencePicPath = null
        } else if (requestCode == 1003 && resultCode == 1003) {
            dashboardPicImageButton!!.setImageResource(R.mipmap.btn_upload_photo)
            dashboardPicBytes = null
            dashboardPicPath = null
        } else if (requestCode == VIN_SCAN_RECOG) {
            if (data != null) {
                val vinResult = data.getStringExtra("vinResult")
                val vinPicPath = data.getStringExtra("vinAreaPath")
                // Writing the scanned VIN fires onTextChanged, which runs the suggestion search.
                vinNumEditText!!.setText(vinResult)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With the camera permission granted, this opens the VIN scanner with the same path type
        // and request code as the direct launch.
        if (requestCode == PERMISSION_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity::class.java, VIN_SCAN_RECOG)
            }
        } else if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // If any location permission is denied, only a toast is shown; granting does not
            // resume the photo flow, so the user taps the slot again.
            var isAgreeAllPermission = true
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isAgreeAllPermission = false
                    break
                }
            }
            if (!isAgreeAllPermission) {
                Toast.makeText(applicationContext, "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            bmwMotorcycle_hiddenKeyboardAction()
        }
        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        System.out.println("按下了back键  onBackPressed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            // The back key finishes this screen through AppManager and returns false without
            // calling super.
            AppManager.getInstance().finishActivity(this)
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")
        // The dialog is dismissed before being set to null.
        if (bmwMotorcycleTipLoadDialog!!.isShowing())
            bmwMotorcycleTipLoadDialog!!.dismiss()
        this.isBmwMotorcycleProgress = false
        bmwMotorcycleTipLoadDialog = null
    }

    companion object {
        /**
         * Must match the request code used by PermissionsUtil and checked in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_CODE: Int = 103
        /**
         * Shared by the direct scanner launch, the launch from the permission callback and the
         * onActivityResult branch.
         */
        private const val VIN_SCAN_RECOG: Int = 0x65
    }

}
