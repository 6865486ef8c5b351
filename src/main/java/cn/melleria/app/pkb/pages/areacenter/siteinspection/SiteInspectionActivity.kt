/*
 * Shows the field-inspection list of units and their agreement stores, lets the user fetch a
 * store's vehicle check tasks into the local database, and opens the vehicle check screen for one
 * store. Each onResume resets batch selection and reloads the list from the server, which is
 * flattened into one list of unit headers, each followed by its store rows and linked to them by a
 * shared warehTag. A fetch starts in getUnitCellTaskWithVehicleDataClick, which checks canCheck
 * and local data and may ask for confirmation. It then calls the request that replaces the local
 * vehicle rows and reloads the list. Batch selection lives as string codes on the row models, plus
 * batchSelTaskMap keyed by store id.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibUnitNewListAdapter
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibAgreeStoreModel
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibTaskModel
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibUnitListModel
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData
import cn.melleria.app.pkb.pages.businesscenter.model.PDARandomCheckRadioBean
import cn.melleria.app.pkb.pages.businesscenter.model.extension.InventoryCheckMethod
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.DataUtils
import cn.melleria.app.pkb.utility.utils.getCheckedCount
import cn.melleria.app.pkb.utility.utils.getNeedTakePhotoMap

import com.blankj.utilcode.util.ToastUtils
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.prisatro.basefoundation.view.AlertViewDialog
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements both adapter listener interfaces, so section and cell taps come back here; each
 * handler changes models inside allDailyCheckLibTaskArr and then calls notifyDataSetChanged.
 */
class SiteInspectionActivity : AppCompatActivity(), CJ_DailyCheckLibUnitNewListAdapter.DailyCheckLibUnitNewSectionListener, CJ_DailyCheckLibUnitNewListAdapter.DailyCheckLibUnitNewCellOnListener {
    private var dailyCheckLibUnitListEmptyView: View? = null
    private var dailyCheckLibUnitListView: ListView? = null
    private var batchSelButton: TextView? = null
    private var bgUnitNewBottomView: View? = null
    private var mergeTaskbutton:View?=null

    private var dailyCheckLibNewUnitTipLoadDialog: TipLoadDialog? = null
    private var isDailyCheckLibNewUnitProgress: Boolean = false
    private var isBatch: String? = null//批量1 取消批量2
    /**
     * Row codes follow isBatch: rows hold "1" outside batch mode, and "2" for unselected or "3"
     * for selected inside it. A store enters this map when a tap handler moves it to "3" and
     * leaves when it goes back to "2"; a repeated id overwrites the entry.
     */
    private var batchSelTaskMap: HashMap<String, CJ_DailyCheckLibAgreeStoreModel>? = null
    /**
     * Store rows keyed by task id, looked up by the batch branch of
     * dailyCheckLibUnitNew_updateCheckLibVehicleData to find ratios for photo marking; onResume
     * empties it.
     */
    private var mBatchNeedGenerateDetailsTasksMap: HashMap<String, CJ_DailyCheckLibAgreeStoreModel>? = null

    private var mAdapter: CJ_DailyCheckLibUnitNewListAdapter? = null
    /**
     * Mixed list in which each CJ_DailyCheckLibUnitListModel is followed by its
     * CJ_DailyCheckLibAgreeStoreModel rows, all carrying the unit's index as warehTag; it stays
     * null until the first reload finishes.
     */
    private var allDailyCheckLibTaskArr: ArrayList<Any>? = null//数据源
    /**
     * Values above 2 occur when a fetch is asked for while one is still pending; those calls do
     * nothing, and each request callback sets it back to 1.
     */
    private var isGetCheckLibData: Int = 0//是否正在获取检查任务数据 1否 2是

    /**
     * Passed to every ProgressHUD call here; it is true only from onResume until onPause, and
     * false again after onDestroy.
     */
    fun isDailyCheckLibNewUnitProgress(): Boolean {
        return isDailyCheckLibNewUnitProgress
    }

    fun setDailyCheckLibNewUnitProgress(dailyCheckLibNewUnitProgress: Boolean) {
        isDailyCheckLibNewUnitProgress = dailyCheckLibNewUnitProgress
    }

    /**
     * Sets up the title, back button, dialog and empty selection maps, then looks up the views;
     * the list itself is loaded in onResume, which follows this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_site_inspection)
        findViewById<TextView>(R.id.text_navTitle).text="实地检查-店"
        AppManager.getInstance().addActivity(this)
        val btnback = findViewById<View>(R.id.btn_navBack)
        btnback.setVisibility(View.VISIBLE)
        // The back button finishes through AppManager, as the back key does in onKeyDown.
        btnback.setOnClickListener(object : ButtonOnMultiClick() {
            public override fun onMultiClick(view: View) {
                AppManager.getInstance().finishActivity(this@SiteInspectionActivity)
            }
        })
        batchSelButton = findViewById(R.id.btn_navRight)
        dailyCheckLibNewUnitTipLoadDialog = TipLoadDialog(this)
        isBatch = "1"
        batchSelTaskMap = HashMap()
        mBatchNeedGenerateDetailsTasksMap = HashMap()
        // Starts the fetch guard at its idle value, so the first
        // dailyCheckLibUnitNew_getVehicleData call raises it to 2 and proceeds.
        isGetCheckLibData = 1
        _initWithConfigDailyCheckLibNewUnitListView()
    }

    /**
     * Runs each time the screen comes to the front, so batch mode is dropped and the list,
     * including each store's isDataInLocal flag, is rebuilt from the server.
     */
    override fun onResume() {
        super.onResume()
        isDailyCheckLibNewUnitProgress = true
        isBatch = "1"
        batchSelButton!!.text = "选择"
        batchSelButton!!.setTextColor(resources.getColor(R.color.bg_blue))
        batchSelTaskMap!!.clear()
        mBatchNeedGenerateDetailsTasksMap!!.clear()
        bgUnitNewBottomView!!.visibility = View.GONE
        _reloadWithDailyCheckLibNewUnitListData()
    }

    /**
     * Hides any loading dialog and clears the flag that ProgressHUD calls receive while the screen
     * is not in front.
     */
    override fun onPause() {
        super.onPause()
        //隐藏提示框
        if (dailyCheckLibNewUnitTipLoadDialog!!.isShowing) {
            dailyCheckLibNewUnitTipLoadDialog!!.dismiss()
        }
        isDailyCheckLibNewUnitProgress = false
    }

    //选择批量-取消批量
    private fun dailyCheckLibUnitNew_batchSelButtonClick() {
        if (allDailyCheckLibTaskArr == null) {
            ToastUtils.showShort("请售后")
            return
        }
        // isBatch is "1" after onCreate and onResume, so the first press enters batch mode.
        if (isBatch.equals("1")) {
            isBatch = "2"
            batchSelButton!!.text = "取消"
            batchSelButton!!.setTextColor(resources.getColor(R.color.bg_red))
            for (i in 0 until allDailyCheckLibTaskArr!!.size) {
                if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibUnitListModel) {
                    val model: CJ_DailyCheckLibUnitListModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibUnitListModel
                    model.setIsSelUnit("2")
                } else if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibAgreeStoreModel) {
                    val model: CJ_DailyCheckLibAgreeStoreModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibAgreeStoreModel
                    model.setIsSelAgreeStore("2")
                }
                mAdapter!!.notifyDataSetChanged()
            }
            bgUnitNewBottomView!!.visibility = View.VISIBLE
        } else if (isBatch.equals("2")) {
            isBatch = "1"
            batchSelButton!!.text = "选择"
            batchSelButton!!.setTextColor(resources.getColor(R.color.bg_blue))
            batchSelTaskMap!!.clear()
            for (i in 0 until allDailyCheckLibTaskArr!!.size) {
                if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibUnitListModel) {
                    val model: CJ_DailyCheckLibUnitListModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibUnitListModel
                    model.setIsSelUnit("1")
                } else if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibAgreeStoreModel) {
                    //协议门店数据 子项
                    val model: CJ_DailyCheckLibAgreeStoreModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibAgreeStoreModel
                    model.setIsSelAgreeStore("1")
                }
                mAdapter!!.notifyDataSetChanged()
            }
            bgUnitNewBottomView!!.visibility = View.GONE
        }
    }
    /**
     * Must run before any reload, since onResume and setAllDailyCheckLibTaskArr use these views
     * with !!. The adapter sends section and cell taps back to this activity.
     */
    private fun _initWithConfigDailyCheckLibNewUnitListView() {
        dailyCheckLibUnitListEmptyView = findViewById(R.id.emptyView_dailyCheckLibUnitNewList)
        dailyCheckLibUnitListView = findViewById(R.id.listview_dailyCheckLibUnitNewList)
        bgUnitNewBottomView = findViewById(R.id.bottomView_dailyCheckLibUnitNewList)
        //初始化adapter
        mAdapter = CJ_DailyCheckLibUnitNewListAdapter(this)
        mAdapter!!.setmUnitSectionListener(this)
        mAdapter?.setmUnitCellOnListener(this)
        // Labels the adapter shows on a store's fetch-tasks button and its start-check button.
        mAdapter?.setmGetUnitCellTaskStr("获取检查任务")
        mAdapter?.setmStartStr("开始检查")
        dailyCheckLibUnitListView?.adapter=mAdapter
    }

    /// <summary>
    /// 获取存点数据和盘点任务数据
    /// </summary>
    private fun _reloadWithDailyCheckLibNewUnitListData() {
        // The loading dialog is closed or replaced in each of the three callbacks below.
        ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog,
                "正在加载......", isDailyCheckLibNewUnitProgress())
        CJ_BusinessCenterReqObject.reloadOcrCheckLibNewUnitListReqUrl(this, object : ITRequestResult {
            override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                //隐藏提示框
                ProgressHUD.dismiss(dailyCheckLibNewUnitTipLoadDialog, isDailyCheckLibNewUnitProgress())
                // An empty or unparseable retDataStr, or unit tasks string, counts as an empty list.
                val unitList: List<CJ_DailyCheckLibUnitListModel> = FastJsonHelper.getJsonToList(retDataStr, CJ_DailyCheckLibUnitListModel::class.java) ?: ArrayList()
                // Builds the flat list. For unit A with two stores and unit B with one, arr
                // becomes A(tag 0), store, store, B(tag 1), store, and every row starts in "1".
                val arr = ArrayList<Any>()
                for (i in unitList.indices) {
                    val unit = unitList[i]
                    unit.setWarehTag(i)
                    unit.setIsSelUnit("1")
                    arr.add(unit)
                    //协议门店数据处理
                    val agreeStoreList : List<CJ_DailyCheckLibAgreeStoreModel> = FastJsonHelper.getJsonToList(unit.getTasks(), CJ_DailyCheckLibAgreeStoreModel::class.java) ?: ArrayList()
                    for (j in agreeStoreList.indices) {
                        val agreeStore = agreeStoreList[j]
                        agreeStore.setWarehTag(i)
                        agreeStore.setIsSelAgreeStore("1")
                        //查询本地协议门店任务多条数据 (下载的任务数据加载是否存在在本地详情数据，以便继续盘点当前存店)
                        val warehDetalsDataArr = MyDataBaseManager.getInstance(this@SiteInspectionActivity).getTaskAllDailySiteInspectionVehicleModelsData(agreeStore.getId())
                        if (warehDetalsDataArr.size > 0) {
                            agreeStore.setIsDataInLocal("1")
                        } else {
                            agreeStore.setIsDataInLocal("0")
                        }
                        arr.add(agreeStore)
                    }
                }
                // Replaces the whole list, so selection codes on the old models are dropped.
                setAllDailyCheckLibTaskArr(arr)
            }

            override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                //隐藏提示框
                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, retErrorMsg, isDailyCheckLibNewUnitProgress())
                // An error or failure empties the list, which switches the screen to the empty
                // view.
                setAllDailyCheckLibTaskArr(ArrayList<Any>())
            }
            override fun onFailure(failureMsg: String) {
                //隐藏提示框
                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, failureMsg,
                        isDailyCheckLibNewUnitProgress())
                setAllDailyCheckLibTaskArr(ArrayList<Any>())
            }
        })
    }

    /**
     * The adapter gets the list only when it is non-empty; for an empty list only visibility
     * changes, and the hidden ListView keeps its earlier rows.
     */
    fun setAllDailyCheckLibTaskArr(alist: ArrayList<Any>) {
        allDailyCheckLibTaskArr = alist
        if (allDailyCheckLibTaskArr!!.size > 0) {
            dailyCheckLibUnitListEmptyView!!.visibility = View.GONE
            dailyCheckLibUnitListView!!.visibility = View.VISIBLE
            mAdapter!!.setUnitNewList(allDailyCheckLibTaskArr!!)
            mAdapter!!.notifyDataSetChanged()
        } else {
            dailyCheckLibUnitListEmptyView!!.visibility = View.VISIBLE
            dailyCheckLibUnitListView!!.visibility = View.GONE
        }
    }

    /**
     * Section tap in batch mode. In "2" it selects the unit and each unselected store with the
     * same warehTag, adding them to batchSelTaskMap; in "3" it reverses this and removes them. A
     * unit in "1" is left unchanged.
     */
    override fun selectDailyCheckLibUnitSectionClick(unitModel: CJ_DailyCheckLibUnitListModel) {
        if (unitModel.getIsSelUnit().equals("2")) {
            //点击选中全选
            for (i in 0 until allDailyCheckLibTaskArr!!.size) {
                if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibUnitListModel) {
                    val model: CJ_DailyCheckLibUnitListModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibUnitListModel
                    // The tapped unit is itself reached through this warehTag match, as it is one
                    // of the rows in the list.
                    if (model.getWarehTag() == unitModel.getWarehTag() && model.getIsSelUnit().equals("2")) {
                        model.setIsSelUnit("3")
                    }
                } else if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibAgreeStoreModel) {
                    //协议门店数据 子项
                    val model: CJ_DailyCheckLibAgreeStoreModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibAgreeStoreModel
                    if (model.getWarehTag() == unitModel.getWarehTag() && model.getIsSelAgreeStore().equals("2")) {
                        model.setIsSelAgreeStore("3")
                        batchSelTaskMap!![model.getId()] = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibAgreeStoreModel
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
        } else if (unitModel.getIsSelUnit().equals("3")) {
            //取消选中全选
            for (i in 0 until allDailyCheckLibTaskArr!!.size) {
                if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibUnitListModel) {
                    val model: CJ_DailyCheckLibUnitListModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibUnitListModel
                    if (model.getWarehTag() == unitModel.getWarehTag() && model.getIsSelUnit().equals("3")) {
                        model.setIsSelUnit("2")
                    }
                } else if (allDailyCheckLibTaskArr!![i] is CJ_DailyCheckLibAgreeStoreModel) {
                    //协议门店数据 子项
                    val model: CJ_DailyCheckLibAgreeStoreModel = allDailyCheckLibTaskArr!![i] as CJ_DailyCheckLibAgreeStoreModel
                    if (model.getWarehTag() == unitModel.getWarehTag() && model.getIsSelAgreeStore().equals("3")) {
                        model.setIsSelAgreeStore("2")
                        batchSelTaskMap!!.remove(model.getId())
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Toggles one store between "2" and "3", keeps batchSelTaskMap in step, then recomputes the
     * parent unit's state.
     */
    override fun selectDailyCheckLibUnitTaskOnClick(agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        if (agreeStoreModel.getIsSelAgreeStore().equals("2")) {
            agreeStoreModel.setIsSelAgreeStore("3")
            batchSelTaskMap!![agreeStoreModel.getId()] = agreeStoreModel
        } else if (agreeStoreModel.getIsSelAgreeStore().equals("3")) {
            agreeStoreModel.setIsSelAgreeStore("2")
            batchSelTaskMap!!.remove(agreeStoreModel.getId())
        }
        //点选中单个后判断状态 盘点单元是否取消全选或者全选中
        var unit = CJ_DailyCheckLibUnitListModel()
        var isAllSel = 1//1全选2取消全选
        for (i in allDailyCheckLibTaskArr!!) {
            if (i is CJ_DailyCheckLibUnitListModel) {
                if (i.getWarehTag() == agreeStoreModel.getWarehTag()) {
                    unit = i
                }
            } else if (i is CJ_DailyCheckLibAgreeStoreModel) {
                // Only siblings still in "2" clear the flag, so a unit becomes "3" once none of
                // its stores is unselected; with stores in "3", "3" and "2" it stays "2".
                if (i.getWarehTag() == agreeStoreModel.getWarehTag() && i.getIsSelAgreeStore().equals("2")) {
                    isAllSel = 2
                }
            }
        }
        if (isAllSel == 1) {
            unit.setIsSelUnit("3")
        } else {
            unit.setIsSelUnit("2")
        }
        mAdapter!!.notifyDataSetChanged()
    }

    /// <summary>
    /// 方法描述：公共方法 -- 获取实例检查任务数据
    /// </summary>
    override fun getUnitCellTaskWithVehicleDataClick(agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        // Finds the parent unit by warehTag, since its getTaskShops() JSON is needed when the
        // vehicle rows are built.
        var unit = CJ_DailyCheckLibUnitListModel()
        for (i in allDailyCheckLibTaskArr!!) {
            if (i is CJ_DailyCheckLibUnitListModel) {
                if (i.getWarehTag() == agreeStoreModel.getWarehTag()) {
                    unit = i
                }
            }
        }
        // canCheck must equal the string "true"; null, empty or any other value shows the store's
        // getCanNotCheckReason() instead of fetching.
        if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getCanCheck())) {
            if (agreeStoreModel.getCanCheck().equals("true")) {
                //可以盘点
                if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getIsDataInLocal())) {
                    if (agreeStoreModel.getIsDataInLocal().equals("1")) {
                        //向服务器请求任务数据，存储本地，若已经存本地的已完成的任务数据，提示是否重新获取数据
                        val taskIds = ArrayList<String>()
                        taskIds.add(agreeStoreModel.getId())
                        dailyCheckLibUnitNew_showAlertGetTaskDataAction(taskIds, unit.getTaskShops(), agreeStoreModel)
                    } else {
                        //"0没有任务数据"
                        //向服务器请求任务数据，存储本地
                        val taskIds = ArrayList<String>()
                        taskIds.add(agreeStoreModel.getId())
                        dailyCheckLibUnitNew_getVehicleData(taskIds, unit.getTaskShops(), agreeStoreModel)
                    }
                } else {
                    //"0没有任务数据"
                    //向服务器请求任务数据，存储本地
                    val taskIds = ArrayList<String>()
                    taskIds.add(agreeStoreModel.getId())
                    dailyCheckLibUnitNew_getVehicleData(taskIds, unit.getTaskShops(), agreeStoreModel)
                }
            } else {
                //不可点
                dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreModel)
            }
        } else {
            //不可点
            dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreModel)
        }
    }

    /// <summary>
    /// 方法描述：公共方法 -- 弹框提示是否继续获取数据
    /// </summary>
    /// <param name="taskIds">请求获取任务列表</param>
    private fun dailyCheckLibUnitNew_showAlertGetTaskDataAction(taskIds: List<String>, taskShopJson: String, agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        val alert = AlertViewDialog(this, "获取" + "检查任务", "获取" + "检查任务" + " 会覆盖当前分组或条目中已存在" + "检查任务" + " 数据",
                arrayOf("否", "是")) { tag ->
            if (tag == 2001) {
                dailyCheckLibUnitNew_getVehicleData(taskIds, taskShopJson, agreeStoreModel)
            }
        }
        alert.showAlertViewDialog()
    }

    /// <summary>
    /// 方法描述：公共方法 -- 弹框显示不可点的原因
    /// </summary>
    /// <param name="agreeStoreM">协议门店任务model</param>
    private fun dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreM: CJ_DailyCheckLibAgreeStoreModel) {
        // Shows the store code as the title and getCanNotCheckReason() as the message, with one
        // button whose callback does nothing.
        val alert = AlertViewDialog(this, "任务编号: " + agreeStoreM.getCode(),
                agreeStoreM.getCanNotCheckReason(), arrayOf("好的")) { tag -> }
        alert.showAlertViewDialog()
    }

    /**
     * 获取数据
     *
     * @param taskIds
     */
    private fun dailyCheckLibUnitNew_getVehicleData(taskIds: List<String>, taskShopJson: String, agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        isGetCheckLibData++
        if (isGetCheckLibData == 2) {
            ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog, "正在获取数据，请稍候...",
                    isDailyCheckLibNewUnitProgress())
            // Stored rows for these task ids are deleted once the request succeeds. The rows
            // added on success then replace the old rows rather than being added to them.
            CJ_BusinessCenterReqObject.reloadOcrCheckLibGetTaskListReqUrl(this, object : ITRequestResult {
                // Each success path, including those that report no tasks, deletes the old rows
                // first and reloads the list at the end, so isDataInLocal is refreshed.
                override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                    isGetCheckLibData = 1
                    MyDataBaseManager.getInstance(this@SiteInspectionActivity).batchDeleteAllSiteTaskWithVehicleList(taskIds) //清除重新获取数据
                    if (!GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                        val taskArr: ArrayList<CJ_DailyCheckLibTaskModel> = FastJsonHelper.getJsonToList(retDataStr, CJ_DailyCheckLibTaskModel::class.java) as ArrayList<CJ_DailyCheckLibTaskModel>
                        if (taskArr.size > 0) {
                            // With false, the batch photo step is skipped; this single store is
                            // marked below using its own ratios.
                            val vehicleArr = dailyCheckLibUnitNew_updateCheckLibVehicleData(taskArr, taskShopJson, false) //非批量则是单行盘点存店任务
                            if (vehicleArr.size > 0) {
                                //进行扦查照片数量计算
                                if ("0" == agreeStoreModel.getCheckType()) {
                                    val radiosJsonstr = agreeStoreModel.getRatios()
                                    Log.d("", "抽查radiosJsonstr: " + radiosJsonstr)
                                    if (!GeneralUtils.isNullOrZeroLenght(radiosJsonstr)) {
                                        val radioList = FastJsonHelper.getJsonToList(radiosJsonstr, PDARandomCheckRadioBean::class.java) as ArrayList<PDARandomCheckRadioBean>
                                        val count = radioList.getCheckedCount(vehicleArr.size)
                                        Log.d("", "抽查count: " + count)
                                        Log.d("", "抽查radioList: " + FastJsonHelper.list2Json(radioList))

                                        vehicleArr.getNeedTakePhotoMap(count)
                                    }
                                }
                                //存储本地数据
                                MyDataBaseManager.getInstance(this@SiteInspectionActivity).batchAddSiteInspectionVehicleList(vehicleArr)
                                ProgressHUD.showSuccessWithStatus(dailyCheckLibNewUnitTipLoadDialog, "数据获取成功！", isDailyCheckLibNewUnitProgress())
                            } else {
                                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "没有盘库任务！", isDailyCheckLibNewUnitProgress())
                            }
                        } else {
                            ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "没有盘库任务！", isDailyCheckLibNewUnitProgress())
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "没有盘库任务！", isDailyCheckLibNewUnitProgress())
                    }
                    _reloadWithDailyCheckLibNewUnitListData() //加载所有盘点数据
                }

                // On error or failure the local rows are untouched and the list is not reloaded;
                // only the guard is reset.
                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    isGetCheckLibData = 1
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, retErrorMsg, isDailyCheckLibNewUnitProgress())
                }

                override fun onFailure(failureMsg: String) {
                    isGetCheckLibData = 1
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, failureMsg, isDailyCheckLibNewUnitProgress())
                }
            }, taskIds)
        }
    }

    /// <summary>
    /// 方法描述：公共方法 -- 请求到的数据处理
    /// </summary>
    /// <param name="taskList">接口数据</param>
    /// <returns>数据处理结果集合</returns>
     private fun dailyCheckLibUnitNew_updateCheckLibVehicleData(taskList: ArrayList<CJ_DailyCheckLibTaskModel>, taskShopJson: String, isBatch: Boolean): ArrayList<CJ_DailyCheckLibVehicleModel> {
        val vehicleArr = ArrayList<CJ_DailyCheckLibVehicleModel>()
        for (t in taskList.indices) {
            val task = taskList[t]
            val carsList = FastJsonHelper.getJsonToList(task.getCountsds(), CJ_DailyCheckLibVehicleModel::class.java) as ArrayList<CJ_DailyCheckLibVehicleModel>
            for (i in 0 until carsList.size) {
                val v = carsList[i]
                // An empty server status becomes "0", and the local scan status is always reset to
                // "0", so a fresh download starts unscanned.
                if (GeneralUtils.isNullOrZeroLenght(v.getCheckStatus())) {
                    v.setCheckStatus("0")
                }
                v.setLocalCheckStatus("0") //本地扫描状态重置为0未盘点 1已盘点
                v.setUnitName(task.getUnitName())
                v.setTaskId(task.getTaskId())
                v.setWarehId(task.getWarehId())
                v.setWarehlat(task.getLatitude())
                v.setWarehlng(task.getLongitude())
                v.setRadius(task.getRadius())
                v.setWarehAddress(task.getWarehAddress())
                // The shop JSON is read only for vehicles with a non-empty result; it is taken as
                // an object keyed by task id.
                if (!GeneralUtils.isNullOrZeroLenght(v.getResult())) {
                    //1087001、1087009：网点名称与任务网点addr相同时，拼接上网点id
                    if (v.getResult() == "1087001" || v.getResult() == "1087009") {
                        try {
                            val jsonObject = JSONObject(taskShopJson).getJSONObject(task.getTaskId())
                            val warhsArr: JSONArray = jsonObject.getJSONArray("warehs")
                            var i = 0
                            val size = warhsArr.length()
                            while (i < size) {
                                val whObj: JSONObject = warhsArr.getJSONObject(i)
                                val addr = whObj.getString("addr")
                                val id = whObj.getString("id")
                                //此条任务网点名称相同,则取出id拼接
                                if (v.getThirdLevel() == addr) {
                                    val stringBuilder = StringBuilder(addr)
                                    stringBuilder.append("&&")
                                    stringBuilder.append(id)
                                    v.setThirdLevel(stringBuilder.toString())
                                }
                                i++
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Copies the task's spvobj string onto the vehicle, parsing taskShopJson again
                    // for each vehicle; a failure leaves spvobj unset.
                    try {
                        val jsonObject = JSONObject(taskShopJson)
                        val taskObj: JSONObject = jsonObject.getJSONObject(task.getTaskId())
                        val spvobj: String = taskObj.getString("spvobj")
                        v.setSpvobj(spvobj)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                vehicleArr.add(v)
            }
            // Batch marking works per task: only tasks found in mBatchNeedGenerateDetailsTasksMap
            // with checkType "0" and non-empty ratios get a count, taken from that task's own
            // vehicle count. carsList holds the same objects added to vehicleArr, so the marks
            // appear in the returned list.
            if (isBatch) {
                //批量盘点进行扦查照片数量计算
                if (mBatchNeedGenerateDetailsTasksMap!!.containsKey(task.getTaskId())) {
                    val taskShopModel: CJ_DailyCheckLibAgreeStoreModel = mBatchNeedGenerateDetailsTasksMap!![task.getTaskId()]!!
                    if ("0" == taskShopModel.getCheckType()) {
                        val radiosJsonstr: String? = taskShopModel.getRatios()
                        if (!GeneralUtils.isNullOrZeroLenght(radiosJsonstr)) {
                            val radioList = FastJsonHelper.getJsonToList(radiosJsonstr, PDARandomCheckRadioBean::class.java) as ArrayList<PDARandomCheckRadioBean>
                            val count = radioList.getCheckedCount(carsList.size)
                            carsList.getNeedTakePhotoMap(count)
                        }
                    }
                }
            }
        }
        return vehicleArr
    }

    /**
     * Opens SiteInspectionVehicleActivity for this one store. The bundle carries store flag "2",
     * unit name and id and the single task id, while DailyCheckLibData goes through the shared
     * DataUtils.checkLibData field, which must be set before startActivity.
     */
    override fun unitCellCheckVehicleButtonClick(agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        //"门店盘点 按钮 -- area"
        var unit = CJ_DailyCheckLibUnitListModel()
        for(i in allDailyCheckLibTaskArr!!){
            if (i is CJ_DailyCheckLibUnitListModel) {
                val model = i
                if (model.getWarehTag() == agreeStoreModel.getWarehTag()) {
                    unit = model
                }
            }
        }
        val taskArr: ArrayList<String> = ArrayList<String>()
        taskArr.add(agreeStoreModel.getId())
        // The check method here is OCR_VIDEO whatever the store's own type is.
        val vehicleCheckType: String = InventoryCheckMethod.OCR_VIDEO.code
        val intent = Intent()
        intent.setClass(this, SiteInspectionVehicleActivity::class.java)
        val bunlde = Bundle()
        bunlde.putString("DailyCheckLibIsWareh", "2") //1 仓库 2 门店
        bunlde.putString("DailyCheckLibUnitName", unit.getUnitName())
        bunlde.putString("DailyCheckLibUnitId", unit.getUnitId())
        val dataModel = DailyCheckLibData()
        dataModel.setWarehAddr(agreeStoreModel.getAddr())
        dataModel.setWarehType(agreeStoreModel.getType())
        dataModel.setWarehTypeName(agreeStoreModel.getTypeName())
        dataModel.setWarehCheckType(vehicleCheckType)
        dataModel.setWarehTaskShopJson(unit.getTaskShops())
        // Marked as a merged task "1" even though only one task id is passed.
        dataModel.setIsMergeTask("1") //是否组合盘点任务 0不是 1是
        DataUtils.checkLibData = dataModel
        bunlde.putStringArrayList("DailyCheckLibTaskIdList", taskArr)
        intent.putExtras(bunlde)
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    //重写方法  响应back的点击事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            AppManager.getInstance().finishActivity(this)
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Hides the dialog, clears the progress flag and drops the dialog reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")
        //隐藏提示框
        if (dailyCheckLibNewUnitTipLoadDialog!!.isShowing) {
            dailyCheckLibNewUnitTipLoadDialog!!.dismiss()
        }
        isDailyCheckLibNewUnitProgress = false
        dailyCheckLibNewUnitTipLoadDialog = null
    }
    companion object{
        //跳转
        fun startCheck(activity: Activity) {
            val intent = Intent(activity, SiteInspectionActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
