/*
 * Shows the work tab: a pull-to-refresh list of menu groups loaded from the server, whose cells
 * open feature screens chosen by a mainId code read from each cell's memo JSON. A refresh or
 * reload sends two independent requests. One loads the menu tree, replaces the adapter data and
 * ends the refresh animation. The other checks the app version and may show an update dialog.
 * Face-related codes first ask the server whether a face is registered, then either request the
 * camera permission and open registration, or check location and open attendance signing. Each
 * resume re-queries pending attendance tasks into the application's mHasWaitTask flag and redraws
 * the list.
 */
package cn.melleria.app.pkb.pages.main2.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import cn.melleria.app.pkb.BaseApplication
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.FragmentMainWorkBinding
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceTaskModel
import cn.melleria.app.pkb.pages.areacenter.siteinspection.SiteInspectionActivity
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceSignActivity
import cn.melleria.app.pkb.pages.areacenter.view.CJ_RollsRoyceTaskActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BusinessApplyActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CertRecordNewActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibUnitNewListActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdManageActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_TelHotlineActivity
import cn.melleria.app.pkb.pages.face.FaceRegisterActivity
import cn.melleria.app.pkb.pages.main.model.CJ_UpdateVersionModel
import cn.melleria.app.pkb.pages.main.model.MainSectionData
import cn.melleria.app.pkb.pages.main.model.MainSectionDataGroup
import cn.melleria.app.pkb.pages.main.model.MainSectionMemo
import cn.melleria.app.pkb.pages.main.view.CJ_BaseWebActivity
import cn.melleria.app.pkb.pages.main2.adpter.MainWorkAdapter
import cn.melleria.app.pkb.pages.other.view.CJ_OpinionActivity
import cn.melleria.app.pkb.pages.other.view.CJ_SettingActivity2
import cn.melleria.app.pkb.pages.other.view.CJ_TelServiceActivity
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolPlanActivity
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_RiskDisposalActivty
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_SendRiskAlarmActivity
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiManagerActivity
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiReceiveActivity
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiReleaseActivity
import cn.melleria.app.pkb.pages.waittask.view.CJ_DeviceInventoryPlanActivity
import cn.melleria.app.pkb.pages.waittask.view.CJ_PushMessageActivity
import cn.melleria.app.pkb.pages.waittask.view.CJ_WaitTaskActivity
import cn.melleria.app.pkb.pages.workstation.view.CJ_WorkStationTaskActivity
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.constant.MainReqObject
import cn.melleria.app.pkb.utility.network.AppVersionHttpUtil
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.UpdateAppManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.garratix.lib_basic.adapter.YLBaseRecyclerAdapter
import com.garratix.lib_common.base.BaseBarHelper
import com.garratix.lib_common.base.LazyLoadFragment
import com.garratix.lib_common.pop.DefaultDialogPop
import com.garratix.lib_common.utils.getColorYL
import com.garratix.lib_common.utils.getDrawableYL
import com.garratix.lib_third.extension.getDp
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.IDialogCallbacl
import com.prisatro.basefoundation.tools.LocationPermission
import com.prisatro.basefoundation.tools.PackageUtils
import com.prisatro.basefoundation.tools.SDCardUtils
import com.prisatro.basefoundation.tools.UIHelper
import com.prisatro.basefoundation.view.AlertViewDialog

import unnamed.gone
import unnamed.setCompoundDrawablesYL
import unnamed.useDefaultDialogPop
import unnamed.visible

/**
 * The fragment is its own refresh listener, adapter child-click listener and view click listener,
 * so those callbacks are the override methods below.
 */
class MainWorkFragment : LazyLoadFragment(), OnRefreshListener, YLBaseRecyclerAdapter.OnItemClickListener,
    YLBaseRecyclerAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Built in initStoragePermissions; its own OK handler can call dismiss on it because that
     * handler runs only after the assignment has finished.
     */
    lateinit var mStoragePermissionPop: DefaultDialogPop
    /**
     * Requested in one batch below Android R; the result handler ignores a denial of
     * MANAGE_EXTERNAL_STORAGE and toasts only for the other two.
     */
    private val mStoragePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )

    /**
     * Only the camera is needed before face registration; launched through
     * mRequestPermissionLauncher.
     */
    private val mPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Both are assigned in initView, so any callback that runs before it would throw on these
     * lateinit fields.
     */
    lateinit var mAdapter: MainWorkAdapter
    lateinit var mBinding: FragmentMainWorkBinding

    /**
     * Registered in onCreate, before the fragment starts, as the Activity Result API requires.
     */
    lateinit var mRequestPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Carries the mainId across the asynchronous permission result, from putIntoFaceRegisterAction
     * to the launcher callback; empty until the first registration attempt.
     */
    private var mCurMainId: String = ""

    /**
     * Sets the title, hides the back arrow and turns the right text into an icon-and-text button
     * that opens the customer service screen.
     */
    override fun initBaseBarView(baseBarHelper: BaseBarHelper) {
        baseBarHelper.setTitle("工作台").setRightText("客服热线") {
            startActivity(Intent(mContext, CJ_TelServiceActivity::class.java))
        }.init()
        baseBarHelper.getBinding().apply {
            ivBaseBarBack.gone()
            tvBaseBarRight.setCompoundDrawablesYL(left = getDrawableYL(R.mipmap.ic_work_service))
            tvBaseBarRight.compoundDrawablePadding = 8.getDp()
            tvBaseBarRight.setTextColor(getColorYL(R.color._363841))
            tvBaseBarRight.visible()
        }
    }

    /**
     * Redraws the list, then re-queries attendance tasks; passing false means a request error
     * leaves mHasWaitTask unchanged instead of clearing it.
     */
    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
        reloadGetAttendanceCheckTaskReqUrl(context, false)
    }

    override fun getContentViewID(): Int = R.layout.fragment_main_work

    override fun initView() {
        // mViewContent must already be inflated from getContentViewID by the base class when
        // initView runs.
        mBinding = FragmentMainWorkBinding.bind(mViewContent!!)
        mBinding.apply {
            mAdapter = MainWorkAdapter()

            rv.layoutManager = LinearLayoutManager(mContext)

            // The header is added to the adapter before the adapter is attached to the
            // RecyclerView.
            initWorkTop()

            rv.adapter = mAdapter

            // Shown in place of the list while the adapter has no data.
            mAdapter.setEmptyView(R.layout.common_data_empty_full)
        }
        initStoragePermissions()
    }

    /**
     * On Android R and later it shows the dialog only when all-files access is not yet granted; OK
     * opens that system settings page and closes the dialog. Below R it requests the runtime
     * storage permissions instead.
     */
    private fun initStoragePermissions() {
        mStoragePermissionPop =
            useDefaultDialogPop(mContext, "为保证您能够正常使用盘库宝功能，请允许授权所有文件的管理权限。",
                onOkClick = {
                    val intent: Intent =
                        Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    startActivity(intent)
                    mStoragePermissionPop.dismiss()
                })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                mStoragePermissionPop.showPopupWindow()
            }
        } else {
            val requestPermissions =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                    map.forEach {
                        // Each denied permission toasts on its own, so denying both read and write
                        // shows the message twice.
                        if (!it.value && it.key != Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
                            ToastUtils.showShort("请授予文件管理权限")
                        }
                    }
                }
            requestPermissions.launch(mStoragePermissions)
        }
    }

    private fun initWorkTop() {
        // Inflated against the RecyclerView so it gets that parent's layout params, but not
        // attached, because the adapter adds it as a header.
        val workTopView: View = mInflater.inflate(
            R.layout.fragment_main_work_rv_head,
            mBinding.rv,
            false
        )
        mAdapter.addHeadView(workTopView)
    }

    override fun initListener() {
        // Only child clicks are wired, which is why onItemClick is left empty.
        mBinding.smartRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        // Starts the refresh animation, which calls onRefresh and so loads the menu and the
        // version info.
        mBinding.smartRefreshLayout.autoRefresh()
    }

    //重新获取工作台数据
    private fun reloadMainUserMenuData() {
        // Replaces the adapter's groups with the children of the returned root section.
        MainReqObject.reloadMainUserMenuReqUrl(mContext, object : ITRequestResult {
            override fun onSuccessful(
                status: Int,
                successMsg: String?,
                retDataStr: String?,
                bodyResult: String?
            ) {
                val mainData = GsonUtils.fromJson<MainSectionData>(
                    retDataStr,
                    MainSectionData::class.java
                )
                val childrenGroup = mainData.children
                // A null children list keeps the previous data on screen, but the refresh still
                // ends below.
                childrenGroup?.let {
                    mAdapter.mData = it
                    mAdapter.notifyDataSetChanged()
                }
                // finishRefresh is called on success, error and failure alike, so the spinner
                // stops however the request ends.
                mBinding.smartRefreshLayout.finishRefresh()
            }

            override fun onError(status: Int, retErrorMsg: String?, bodyResult: String?) {
                mBinding.smartRefreshLayout.finishRefresh()
                ToastUtils.showShort(retErrorMsg)
            }

            override fun onFailure(failureMsg: String?) {
                mBinding.smartRefreshLayout.finishRefresh()
                ToastUtils.showShort(failureMsg)
            }
        })
    }

    //获取最新的APP版本信息
    private fun reloadCurrentAppVersionData() {
        // The installed version code is compared numerically with the server's version field.
        val currentVersion = PackageUtils.getVersionCode(mContext)
        AppVersionHttpUtil.reloadGetCurrentVersionReqUrl(
            mContext,
            object : ITRequestResult {
                override fun onSuccessful(
                    status: Int,
                    successMsg: String?,
                    retDataStr: String?,
                    bodyResult: String?
                ) {
                    val versionData = FastJsonHelper.getJsonToBean(
                        retDataStr,
                        CJ_UpdateVersionModel::class.java
                    )
                    if (versionData != null) {
                        // The server version is parsed as an integer. For example, "105" becomes
                        // 105, and with an installed code of 104 and mandatoryUpdate "1" the
                        // dialog appears. Updates that are not mandatory raise nothing.
                        val newAppVersion = Integer.valueOf(versionData.version)
                        if (versionData.mandatoryUpdate == "1") {
                            if (currentVersion < newAppVersion) {
                                showUpdateVersionAlertView(newAppVersion)
                            }
                        }
                    }
                }

                override fun onError(status: Int, retErrorMsg: String?, bodyResult: String?) {
                    ToastUtils.showShort(retErrorMsg)
                }

                override fun onFailure(failureMsg: String?) {
                    ToastUtils.showShort(failureMsg)
                }
            },
        )
    }

    //可下载的更新后的AppVersion
    private fun showUpdateVersionAlertView(newAppVersion: Int) {
        // Checks storage permission before the download can be offered.
        SDCardUtils.verifyStoragePermissions(mContext)
        val newAppVersionStr = newAppVersion.toString()
        val alertView = AlertViewDialog(
            mContext,
            "APP已更新",
            "请更新最新版本！！！",
            arrayOf("确定"),
        ) {
            // Only the callback value 2000 starts the download dialog; any other value does
            // nothing here.
            if (it == 2000) {
                // The download uses a fixed address and passes the new version as a string.
                val mUpdateAppManager = UpdateAppManager(
                    mContext,
                    "http://203.0.113.10/vfs-file-server/download/pankubao.apk",
                    newAppVersionStr
                )
                mUpdateAppManager.showDownloadDialog()
            }
        }
        alertView.showAlertViewDialog()
    }

    /**
     * Both reload paths run the same two requests, and their responses may arrive in either order.
     */
    override fun onReload(v: View) {
        reloadMainUserMenuData()
        reloadCurrentAppVersionData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadMainUserMenuData()
        reloadCurrentAppVersionData()
    }

    /**
     * Left empty because only child clicks are registered in initListener.
     */
    override fun onItemClick(adapter: YLBaseRecyclerAdapter<*>, view: View?, position: Int) {
    }

    /**
     * position selects a group and the child view's tag selects a cell within it. For example,
     * position 0 with tag 2 picks the third cell of the first group. The cell's memo JSON supplies
     * mainId, and the cell's own children travel as JSON in the "MainCellChildren" extra to
     * whatever screen opens.
     */
    override fun onItemChildClick(
        adapter: YLBaseRecyclerAdapter<*>,
        itemView: View?,
        childView: View?,
        position: Int
    ) {
        val sectionGroup = mAdapter.mData[position] as MainSectionDataGroup
        val children = sectionGroup.children
        val cellModel = children?.get(childView?.tag as Int)
        cellModel?.let {
            val memoStr = it.memo
            val cellMemo = GsonUtils.fromJson(memoStr, MainSectionMemo::class.java)
            val mainId = cellMemo.mainId
            val intent: Intent = Intent()
            it.children?.let { it1 ->
                intent.putExtra(
                    "MainCellChildren",
                    GsonUtils.toJson(it1)
                )
            }
            // Maps the code to a target screen; branches that yield null start nothing here,
            // because they either run their own flow or show a toast.
            val cls: Class<*>? = when (mainId) {
                "1000" -> CJ_ReceiveCarActivity::class.java //接车
                "1001" -> CJ_DailyCheckLibUnitNewListActivity::class.java//盘库
                "1002" -> CJ_CertRecordNewActivity::class.java //证照
                "1003" -> CJ_ObdManageActivity::class.java   // OBD
                "1004" -> CJ_BusinessApplyActivity::class.java //业务申领
                "1005" -> CJ_WorkStationTaskActivity::class.java
                "1006" -> CJ_TelHotlineActivity::class.java  //服务热线
                "1007", "1008" -> {
                    //人脸注册和人脸签到
                    checkIsFaceRegister(mainId)
                    null
                }

                "2000" -> CJ_WaitTaskActivity::class.java    //待办任务
                "2001" -> CJ_PushMessageActivity::class.java  //推送消息
                "2002" -> CJ_DeviceInventoryPlanActivity::class.java //库存设备盘点
                "3000" -> {
                    // Codes 3000, 3001 and 3002 open the same patrol screen and differ only in
                    // PatrolType "0", "1" and "2".
                    intent.putExtra(DishConstant.PatrolType, "0")
                    CJ_PatrolPlanActivity::class.java
                }

                "3001" -> {
                    intent.putExtra(DishConstant.PatrolType, "1")
                    CJ_PatrolPlanActivity::class.java
                }
                "3002" -> {
                    intent.putExtra(DishConstant.PatrolType, "2")
                    CJ_PatrolPlanActivity::class.java
                }
                "3006" -> {
                    // Both risk screens receive PatrolType "2", the same as code 3002.
                    intent.putExtra(DishConstant.PatrolType, "2")
                    CJ_SendRiskAlarmActivity::class.java
                }//发起风险警报
                "3008" -> {
                    intent.putExtra(DishConstant.PatrolType, "2")
                    CJ_RiskDisposalActivty::class.java
                }//风险处置列表
                "3009", "3010", "4003", "4008" -> {
                    //人脸注册和人脸签到
                    checkIsFaceRegister(mainId)
                    null
                }

                "4006" -> {
                    // Codes 4006 and 4007 share one screen and are told apart by
                    // RollsRoyceTaskType "1" or "2".
                    intent.putExtra("RollsRoyceTaskType", "1")
                    CJ_RollsRoyceTaskActivity::class.java
                }
                "4007" -> {
                    intent.putExtra("RollsRoyceTaskType", "2")
                    CJ_RollsRoyceTaskActivity::class.java
                }
                "4009" -> SiteInspectionActivity::class.java
                "5000" -> CJ_SettingActivity2::class.java
                "5001" -> CJ_OpinionActivity::class.java   //意见反馈
                "5002" -> CJ_TelServiceActivity::class.java
                "6000" -> CJ_SecondVehiReceiveActivity::class.java //二网车接车
                "6001" -> CJ_SecondVehiReleaseActivity::class.java //二网车派车
                "6002" -> CJ_SecondVehiManagerActivity::class.java //二网车管理
                else -> {
                    // Any unknown code, including a missing mainId, only shows this toast.
                    ToastUtils.showShort("功能暂未开放")
                    null
                }
            }
            // setClass reuses the intent, so the extras added above reach the chosen screen.
            cls?.let { startActivity(intent.setClass(mContext, it)) }
        }
    }

    /**
     * A non-empty response means a face is already registered. Registration codes 1007, 3009 and
     * 4008 refuse when it is registered and otherwise go to the consent flow. Signing codes 1008,
     * 3010 and 4003 parse the response into a face model and go to signing, or toast when nothing
     * is registered.
     */
    private fun checkIsFaceRegister(mainId: String) {
        MainReqObject.reloadCheckIsFaceRegisterReqUrl(mContext, object : ITRequestResult {
            override fun onSuccessful(
                status: Int,
                successMsg: String?,
                retDataStr: String?,
                bodyResult: String?
            ) {

                // 1007:面部注册  1008:签到
                when (mainId) {
                    "1007", "3009", "4008" -> {
                        if (!GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                            ToastUtils.showShort("人脸已注册，如需更改请联系业务人员！")
                        } else {
                            putIntoFaceRegisterAction(mainId)
                        }
                    }

                    "1008", "3010", "4003" -> {
                        if (!GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                            val faceRegisterModel = FastJsonHelper.getJsonToBean(
                                retDataStr,
                                CJ_AttendanceFaceModel::class.java
                            )
                            putIntoAttendanceSignAction(mainId, faceRegisterModel)
                        } else {
                            ToastUtils.showShort("还未进行人脸注册")
                        }
                    }
                }
            }

            override fun onError(status: Int, retErrorMsg: String?, bodyResult: String?) {
                ToastUtils.showShort(retErrorMsg)
            }

            override fun onFailure(failureMsg: String?) {
                ToastUtils.showShort(failureMsg)
            }
        })
    }

    private fun putIntoAttendanceSignAction(
        mainId: String,
        faceRegisterModel: CJ_AttendanceFaceModel
    ) {
        // Returns quietly when the fragment is detached, since the server response can arrive
        // after the fragment leaves its activity.
        val activity = getActivity() ?: return
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The signing screen opens only when LocationPermission reports location as enabled;
        // otherwise nothing starts here.
        if (LocationPermission.judgeIsOpenLocation(activity, locationManager)) {
            val intent = Intent(mContext, CJ_AttendanceSignActivity::class.java)
            // CLEAR_TOP makes an existing signing screen in the task come to the top instead of
            // being stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("AttendanceFaceModel", faceRegisterModel)
            intent.putExtra("AttendanceType", mainId)
            startActivity(intent)
        }
    }

    private fun putIntoFaceRegisterAction(mainId: String) {
        // The dialog receives the stored consent flag. On OK the consent is saved, mainId is kept
        // in mCurMainId, and the camera request starts. Cancel does nothing.
        UIHelper.showFacePrmissionInfoDialog(mContext,
            DishConstant.isAgreedFace(mContext),
            CJ_BaseWebActivity::class.java,
            object : IDialogCallbacl {
                override fun onOk() {
                    DishConstant.setIsAgreedFace(mContext)
                    mCurMainId = mainId
                    mRequestPermissionLauncher.launch(mPermissions)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * No views are bound to this handler yet, so it does nothing.
     */
    override fun onClick(v: View?) {
        mBinding.apply {
        }
    }

    /**
     * Sets mHasWaitTask on the application. A non-empty task list sets it to true only when the
     * body has a "retmark" key; without that key it stays as it was. An empty list or an empty
     * response sets it to false. Each change redraws the list only while the fragment is resumed.
     */
    fun reloadGetAttendanceCheckTaskReqUrl(context: Context?, isShowToast: Boolean) {
        CJ_AreaCenterReqObject.reloadGetAttendanceCheckTaskReqUrl(
            context,
            object : ITRequestResult {
                override fun onSuccessful(
                    status: Int,
                    successMsg: String,
                    retDataStr: String,
                    bodyResult: String
                ) {
                    // Guards against a response that arrives after the fragment has detached from
                    // its activity.
                    if (getActivity() != null && getActivity()?.application != null) {
                        val application =
                            getActivity()?.application as BaseApplication
                        if (!GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                            // The response is read as a list of task models and cast to ArrayList.
                            val checkTaskList = FastJsonHelper.getJsonToList(
                                retDataStr,
                                CJ_AttendanceTaskModel::class.java
                            ) as ArrayList<CJ_AttendanceTaskModel?>
                            if (checkTaskList.size > 0) {
                                val resultObj =
                                    FastJsonHelper.getJsonToBean(
                                        bodyResult,
                                        HashMap::class.java
                                    )
                                val retMark = resultObj?.get("retmark")
                                if (retMark != null) {
                                    application.mHasWaitTask = true
                                    if (isResumed) {
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                application.mHasWaitTask = false
                                if (isResumed) {
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            application.mHasWaitTask = false
                            if (isResumed) {
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    // The flag is cleared on error only when the caller asked for toasts and the
                    // status is -1; onResume passes false, so its errors keep the previous value.
                    if (isShowToast && status == -1) {
                        val application =
                            getActivity()?.application as BaseApplication
                        application.mHasWaitTask = false
                        if (isResumed) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // Network failures are ignored, and the previous flag value stays.
                override fun onFailure(failureMsg: String) {
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback runs once for each requested permission. With only CAMERA, a grant opens
        // face registration with mCurMainId as AttendanceType, and a denial shows the camera
        // toast.
        mRequestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                it.forEach { map ->
                    if (map.value) {
                        val mainFaceRegisterActivity =
                            Intent(mContext, FaceRegisterActivity::class.java)
                        mainFaceRegisterActivity.putExtra("AttendanceType", mCurMainId)
                        startActivity(mainFaceRegisterActivity)
                    } else {
                        ToastUtils.showShort("人脸识别需要允许相机权限")
                    }
                }
            }
    }
}
