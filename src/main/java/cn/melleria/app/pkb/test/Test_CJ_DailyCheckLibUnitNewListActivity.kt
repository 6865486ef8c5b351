/*
 * Shows the daily stock-check tasks as one flat list of units, each followed by its stores, and
 * fetches the vehicle data for each task into the local database. The list is reloaded on every
 * resume: each store is marked with whether local vehicle rows already exist, and all rows go to
 * the adapter through setAllDailyCheckLibTaskArr. The adapter calls back into this activity for
 * section and cell taps. In single mode, a tap fetches one task's vehicles or opens the check
 * screen. In batch mode, taps collect stores in batchSelTaskMap, and the merge button binds them
 * on the server and opens one check screen for all of them. The integer isGetCheckLibData lets
 * only one fetch or bind request be in flight at a time, and every callback of those requests sets
 * it back to 1.
 */
package cn.melleria.app.pkb.test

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
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BlueObdCheckLibVehiActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibVehicleActivity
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

import org.json.JSONObject

/**
 * Serves as both the section listener (unit rows) and the cell listener (store rows) of its own
 * adapter, so every tap is handled on the shared allDailyCheckLibTaskArr models, and the adapter
 * is then refreshed.
 */
class Test_CJ_DailyCheckLibUnitNewListActivity : AppCompatActivity(), CJ_DailyCheckLibUnitNewListAdapter.DailyCheckLibUnitNewSectionListener, CJ_DailyCheckLibUnitNewListAdapter.DailyCheckLibUnitNewCellOnListener {
    /**
     * Nullable, unlike the other views, so setup only attaches the adapter when the layout
     * actually has the list.
     */
    private var dailyCheckLibUnitListView: ListView? = null
    /**
     * Bottom bar that holds the merge button; it is visible only while isBatch is "2".
     */
    private lateinit var bgUnitNewBottomView: View
    private lateinit var dailyCheckLibUnitListEmptyView: View
    private lateinit var mergeTaskbutton: View
    private var dailyCheckLibNewUnitTipLoadDialog: TipLoadDialog? = null
    /**
     * Passed as the last argument to every ProgressHUD call. It is true from onResume until
     * onPause or onDestroy.
     */
    var isDailyCheckLibNewUnitProgress:Boolean = false
    /**
     * Request lock: 1 means idle. A request increments it and is only sent when the result is
     * exactly 2. Its callbacks (success, error or failure) set it back to 1.
     */
    private var isGetCheckLibData: Int = 0 //锁定获取盘库任务事件
    private lateinit var batchSelButton: TextView //批量选择
    /**
     * "1" means normal mode and "2" means batch selection mode. The same codes, plus "3" for
     * selected, are written into the row models.
     */
    private lateinit var isBatch: String
    //全部请求数据
    private var allDailyCheckLibTaskArr: ArrayList<Any>? = null
    //选择单元与仓库
    private lateinit var batchSelTaskMap: HashMap<String, CJ_DailyCheckLibAgreeStoreModel>
    /**
     * Filled only by the merge flow: the selected stores that have no local vehicle rows and are
     * therefore requested from the server. The batch branch of
     * dailyCheckLibUnitNew_updateCheckLibVehicleData reads it to decide which tasks get the
     * sampling step.
     */
    private lateinit var mBatchNeedGenerateDetailsTasksMap: HashMap<String, CJ_DailyCheckLibAgreeStoreModel>

    private lateinit var mAdapter: CJ_DailyCheckLibUnitNewListAdapter

    /**
     * Views, maps and the adapter must all be created here, because onResume runs right after and
     * already uses bgUnitNewBottomView and both maps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dailychecklib_unitnewlist)

        findViewById<TextView>(R.id.text_navTitle).text = "店"
        AppManager.getInstance().addActivity(this)
        val navBackButton = findViewById<View>(R.id.btn_navBack)
        navBackButton.visibility = View.VISIBLE
        navBackButton.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                AppManager.getInstance().finishActivity(this@Test_CJ_DailyCheckLibUnitNewListActivity)
            }
        })

        //配置批量选择
        batchSelButton = findViewById(R.id.btn_navRight)
        batchSelButton.apply {
            text = "选择"
            setTextColor(getResources().getColor(R.color.bg_blue))
            visibility = View.VISIBLE
            setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    dailyCheckLibUnitNew_batchSelButtonClick()
                }
            })
        }

        //配置菊花
        dailyCheckLibNewUnitTipLoadDialog = TipLoadDialog(this)
        //初始化选择批量编辑
        isBatch = "1"
        batchSelTaskMap = HashMap<String, CJ_DailyCheckLibAgreeStoreModel>()
        mBatchNeedGenerateDetailsTasksMap = HashMap<String, CJ_DailyCheckLibAgreeStoreModel>()
        // Starts the request lock in its idle state; without this, the first increment would give
        // 1 and no fetch or bind request would ever be sent.
        isGetCheckLibData = 1
        //配置 列表
        _initWithConfigDailyCheckLibNewUnitListView()
    }

    /**
     * Every return to this screen leaves batch mode, drops any selection, and reloads from the
     * server. This keeps the isDataInLocal flags current after the check screens have changed the
     * local database.
     */
    override fun onResume() {
        super.onResume()
        isDailyCheckLibNewUnitProgress = true
        isBatch = "1"
        batchSelButton.text = "选择"
        batchSelButton.setTextColor(getResources().getColor(R.color.bg_blue))
        batchSelTaskMap.clear()
        mBatchNeedGenerateDetailsTasksMap.clear()
        bgUnitNewBottomView.visibility = View.GONE
        //请求
        _reloadWithDailyCheckLibNewUnitListData()

    }

    /**
     * The dialog is closed and the progress flag cleared, so that callbacks arriving while the
     * screen is hidden run with the flag set to false.
     */
    override fun onPause() {
        super.onPause()
        if (dailyCheckLibNewUnitTipLoadDialog!!.isShowing()) {
            dailyCheckLibNewUnitTipLoadDialog!!.dismiss()
        }
        isDailyCheckLibNewUnitProgress = false
    }


    /**
     * Toggles batch mode. Entering it sets every unit and store to "2". Leaving it sets everything
     * back to "1" and empties the selection map. mBatchNeedGenerateDetailsTasksMap is not touched
     * here.
     */
    private fun dailyCheckLibUnitNew_batchSelButtonClick() {
        // The list stays null until the first load callback arrives (success, error or failure),
        // so this guard blocks batch mode before any response has come back.
        if (allDailyCheckLibTaskArr == null) {
            ToastUtils.showShort("请售后")
            return
        }
        //点击批量选择
        if (isBatch!!.equals("1")) {
            isBatch = "2"
            batchSelButton.text = "取消"
            batchSelButton.setTextColor(getResources().getColor(R.color.bg_red))
            //拆分所有
            var i: Int = 0
            val size: Int = allDailyCheckLibTaskArr!!.size
            while (i < size) {
                val taskObj: Any? = allDailyCheckLibTaskArr!!.get(i)
                // Rows are either units or stores; any other object in the list is skipped by both
                // branches.
                if (taskObj is CJ_DailyCheckLibUnitListModel) {
                    val unitM = taskObj as CJ_DailyCheckLibUnitListModel
                    unitM.isSelUnit = "2"
                } else if (taskObj is CJ_DailyCheckLibAgreeStoreModel) {
                    val agreeStoreM = taskObj as CJ_DailyCheckLibAgreeStoreModel
                    agreeStoreM.isSelAgreeStore = "2"
                }
                mAdapter.notifyDataSetChanged()
                ++i
            }
            bgUnitNewBottomView.visibility = View.VISIBLE
        } else if (isBatch!!.equals("2")) {
            isBatch = "1"
            batchSelButton.text = "选择"
            batchSelButton.setTextColor(getResources().getColor(R.color.bg_blue))
            batchSelTaskMap.clear()
            //拆分所有
            var i: Int = 0
            val size: Int = allDailyCheckLibTaskArr!!.size
            while (i < size) {
                val taskObj: Any? = allDailyCheckLibTaskArr!!.get(i)
                if (taskObj is CJ_DailyCheckLibUnitListModel) {
                    val unitM = taskObj as CJ_DailyCheckLibUnitListModel
                    unitM.isSelUnit = "1"
                } else if (taskObj is CJ_DailyCheckLibAgreeStoreModel) {
                    val agreeStoreM = taskObj as CJ_DailyCheckLibAgreeStoreModel
                    agreeStoreM.isSelAgreeStore = "1"
                }
                mAdapter.notifyDataSetChanged()
                ++i
            }
            bgUnitNewBottomView.visibility = View.GONE
        }
    }

    /**
     * 初始化 盘库任务列表
     */
    private fun _initWithConfigDailyCheckLibNewUnitListView() {
        dailyCheckLibUnitListEmptyView = findViewById(R.id.emptyView_dailyCheckLibUnitNewList) as View
        dailyCheckLibUnitListView = findViewById(R.id.listview_dailyCheckLibUnitNewList) as ListView
        bgUnitNewBottomView = findViewById(R.id.bottomView_dailyCheckLibUnitNewList) as View
        mergeTaskbutton = findViewById(R.id.button_dailyCheckLibUnitNewList_mergeTask) as View
        mergeTaskbutton.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                dailyCheckLibNewUnit_mergeTaskbuttonClick()
            }
        })
        // The adapter gets this activity as both of its listeners before it is attached, so taps
        // can reach the handlers below.
        mAdapter = CJ_DailyCheckLibUnitNewListAdapter(this)
        mAdapter.setmUnitSectionListener(this)
        mAdapter.setmUnitCellOnListener(this)
        if (dailyCheckLibUnitListView != null) {
            dailyCheckLibUnitListView!!.setAdapter(mAdapter)
        }
    }

    /**
     * 获取盘库任务单元列表数据
     */
    private fun _reloadWithDailyCheckLibNewUnitListData() {
        //加载状态
        ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog, "正在加载......", isDailyCheckLibNewUnitProgress)
        // Loads the units. Each unit carries its stores as a JSON string in tasks, and these are
        // flattened in order, for example [unit0, storeA, storeB, unit1, storeC].
        CJ_BusinessCenterReqObject.reloadDailyCheckLibNewUnitListReqUrl(this, object : ITRequestResult {
            override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                ProgressHUD.dismiss(dailyCheckLibNewUnitTipLoadDialog, isDailyCheckLibNewUnitProgress)
                // An empty array from the server gives an empty list, which
                // setAllDailyCheckLibTaskArr turns into the empty view.
                val tempUnitNewarr = FastJsonHelper.getJsonToList(retDataStr, CJ_DailyCheckLibUnitListModel::class.java) as ArrayList<CJ_DailyCheckLibUnitListModel>
                val reUnitAllArr = ArrayList<Any>()
                var i = 0
                val max = tempUnitNewarr.size
                while (i < max) {
                    val unitM = tempUnitNewarr[i]
                    // warehTag is the unit's index in the response, and each store copies its
                    // parent's index. All later lookups link a store to its unit only through this
                    // tag. Example: storeC above gets tag 1, the same as unit1.
                    unitM.warehTag = (i)
                    unitM.isSelUnit = "1"
                    reUnitAllArr.add(unitM)
                    val agreeStoreModels = FastJsonHelper.getJsonToList(unitM.tasks, CJ_DailyCheckLibAgreeStoreModel::class.java) as ArrayList<CJ_DailyCheckLibAgreeStoreModel>
                    var j = 0
                    val max1 = agreeStoreModels.size
                    while (j < max1) {
                        val agreeStore = agreeStoreModels[j]
                        agreeStore.warehTag = (i)
                        agreeStore.isSelAgreeStore = "1"
                        //查询本地数据库有无数据
                        val tempVehicleArr = MyDataBaseManager.getInstance(this@Test_CJ_DailyCheckLibUnitNewListActivity).getTaskAllDailyCheckLibVehicleModelsData(agreeStore.id)
                        if (tempVehicleArr.size > 0) {
                            agreeStore.isDataInLocal = ("1")
                        } else {
                            agreeStore.isDataInLocal = ("0")
                        }
                        reUnitAllArr.add(agreeStore)
                        j++
                    }
                    i++
                }
                setAllDailyCheckLibTaskArr(reUnitAllArr)
            }

            override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, retErrorMsg, isDailyCheckLibNewUnitProgress)
                // On error or failure the list is replaced by an empty one, not left null, so
                // batch mode can still be switched, and the empty view is shown.
                setAllDailyCheckLibTaskArr(ArrayList<Any>())
            }

            override fun onFailure(failureMsg: String) {
                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, failureMsg, isDailyCheckLibNewUnitProgress)
                setAllDailyCheckLibTaskArr(ArrayList<Any>())
            }
        })
    }

    /**
     * 设置数据是否将数据传入适配器
     * @param allDailyCheckLibTaskArr
     */
    fun setAllDailyCheckLibTaskArr(allDailyCheckLibTaskArr: ArrayList<Any>) {
        // The field is always replaced, but the adapter only receives the list when it is
        // non-empty. With an empty list the adapter keeps its previous rows and only the list view
        // is hidden.
        this.allDailyCheckLibTaskArr = allDailyCheckLibTaskArr
        if (allDailyCheckLibTaskArr.size > 0) {
            dailyCheckLibUnitListEmptyView.setVisibility(View.GONE)
            dailyCheckLibUnitListView!!.setVisibility(View.VISIBLE)
            mAdapter.setUnitNewList(allDailyCheckLibTaskArr)
            mAdapter.notifyDataSetChanged()
        } else {
            dailyCheckLibUnitListEmptyView!!.setVisibility(View.VISIBLE)
            dailyCheckLibUnitListView!!.setVisibility(View.GONE)
        }
    }


    /**
     * 单元组的tag 是选择 单元的按钮
     * @param unitModel 单元model
     */
    override fun selectDailyCheckLibUnitSectionClick(unitModel: CJ_DailyCheckLibUnitListModel) {
        // Tapping a unit header in batch mode selects or deselects all of its stores at once. Only
        // rows whose state matches the unit's current state are flipped, and each flipped store is
        // added to or removed from batchSelTaskMap by id.
        if (unitModel.isSelUnit == "2") {
            //改变所有
            var i = 0
            val max = allDailyCheckLibTaskArr!!.size
            while (i < max) {
                val taskObj = allDailyCheckLibTaskArr!!.get(i)
                if (taskObj is CJ_DailyCheckLibUnitListModel) {
                    val tempUnitM = taskObj as CJ_DailyCheckLibUnitListModel
                    // Matching is by warehTag only, so the header row itself is flipped in this
                    // same loop.
                    if (tempUnitM.warehTag == unitModel.warehTag) {
                        if (tempUnitM.isSelUnit == "2") {
                            tempUnitM.isSelUnit = ("3")
                        }
                    }
                } else if (taskObj is CJ_DailyCheckLibAgreeStoreModel) {
                    val agreeStore = taskObj as CJ_DailyCheckLibAgreeStoreModel
                    if (agreeStore.warehTag == unitModel.warehTag) {
                        if (agreeStore.isSelAgreeStore == "2") {
                            agreeStore.isSelAgreeStore = ("3")
                            val id = agreeStore.id
                            batchSelTaskMap.put(id, agreeStore)
                        }
                    }
                }
                i++
            }
            // In normal mode (state "1") neither branch runs, so the tap changes nothing.
            mAdapter.notifyDataSetChanged()
        } else if (unitModel.isSelUnit == "3") {
            //改变所有
            var i = 0
            val max = allDailyCheckLibTaskArr!!.size
            while (i < max) {
                val taskObj = allDailyCheckLibTaskArr!!.get(i)
                if (taskObj is CJ_DailyCheckLibUnitListModel) {
                    val tempUnitM = taskObj as CJ_DailyCheckLibUnitListModel
                    if (tempUnitM.warehTag == unitModel.warehTag) {
                        if (tempUnitM.isSelUnit == "3") {
                            tempUnitM.isSelUnit = ("2")
                        }
                    }
                } else if (taskObj is CJ_DailyCheckLibAgreeStoreModel) {
                    val agreeStore = taskObj as CJ_DailyCheckLibAgreeStoreModel
                    if (agreeStore.warehTag == unitModel.warehTag) {
                        if (agreeStore.isSelAgreeStore == "3") {
                            agreeStore.isSelAgreeStore = ("2")
                            batchSelTaskMap.remove(agreeStore.id)
                        }
                    }
                }
                i++
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Task 是选择
     * @param agreeStoreModel 该条信息的model
     */
    override fun selectDailyCheckLibUnitTaskOnClick(agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        // Flips one store between "2" and "3" and keeps batchSelTaskMap in step. It then derives
        // the state of the parent unit from all of that unit's stores.
        if (agreeStoreModel.isSelAgreeStore.equals("2")) {
            agreeStoreModel.isSelAgreeStore = ("3")
            val id = agreeStoreModel.id
            batchSelTaskMap.put(id, agreeStoreModel)
        } else if (agreeStoreModel.isSelAgreeStore.equals("3")) {
            agreeStoreModel.isSelAgreeStore = ("2")
            batchSelTaskMap.remove(agreeStoreModel.id)
        }
        // Used as a placeholder if no unit carries the same warehTag; in that case the state set
        // below lands on this unused object.
        var UnitM = CJ_DailyCheckLibUnitListModel()
        var isSelUnitBool = 1 //标识Unit是否被选择
        var i = 0
        var max = allDailyCheckLibTaskArr!!.size
        while (i < max) {
            val arrObj = allDailyCheckLibTaskArr!!.get(i)
            if (arrObj is CJ_DailyCheckLibUnitListModel) {
                val tempUnit = arrObj as CJ_DailyCheckLibUnitListModel
                if (tempUnit.warehTag == agreeStoreModel.warehTag) {
                    UnitM = tempUnit
                }
            } else if (arrObj is CJ_DailyCheckLibAgreeStoreModel) {
                val tempShop = arrObj as CJ_DailyCheckLibAgreeStoreModel
                if (tempShop.warehTag == agreeStoreModel.warehTag) {
                    if (tempShop.isSelAgreeStore.equals("2")) {
                        isSelUnitBool = 2
                    }
                }
            }
            i++
        }
        // The unit counts as selected only when none of its stores is still "2". Example: a unit
        // with stores A and B goes to "2" after selecting A, and to "3" after also selecting B.
        if (isSelUnitBool == 1) {
            UnitM.isSelUnit = ("3")
        } else {
            UnitM.isSelUnit = ("2")
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 获取该任务的盘库车辆数据
     * @param agreeStoreModel 该条信息的model
     */
    override fun getUnitCellTaskWithVehicleDataClick(agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        // Single-task fetch. The parent unit is found by warehTag because its taskShops JSON is
        // needed to resolve warehouse ids for the vehicles.
        var UnitM = CJ_DailyCheckLibUnitListModel()
        //查找所在Unit
        val i: Iterator<Any?> = allDailyCheckLibTaskArr!!.iterator()
        while (i.hasNext()) {
            val arrObj: Any? = i.next()
            if (arrObj is CJ_DailyCheckLibUnitListModel) {
                val tempUnit = arrObj as CJ_DailyCheckLibUnitListModel
                if (tempUnit.warehTag == agreeStoreModel.warehTag) {
                    UnitM = tempUnit
                }
            }
        }
        // Only a canCheck of exactly "true" allows fetching. An empty value or any other text
        // shows the reason dialog instead.
        if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.canCheck)) {
            if (agreeStoreModel.canCheck.equals("true")) {
                if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.isDataInLocal)) {
                    if (agreeStoreModel.isDataInLocal.equals("1")) {
                        // When local rows exist the user must confirm first, because a successful
                        // fetch deletes this task's local vehicle rows before it saves the new
                        // ones.
                        dailyCheckLibUnitNew_showAlertGetTaskDataAction(mutableListOf(agreeStoreModel.id), UnitM.taskShops, agreeStoreModel)
                    } else {
                        dailyCheckLibUnitNew_getVehicleData(mutableListOf(agreeStoreModel.id), UnitM.taskShops, agreeStoreModel)
                    }
                } else {
                    dailyCheckLibUnitNew_getVehicleData(mutableListOf(agreeStoreModel.id), UnitM.taskShops, agreeStoreModel)
                }
            } else {
                //不符合条件
                dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreModel)
            }
        } else {
            //不符合条件
            dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreModel)
        }
    }

    /**
     * 弹出警告取得任务
     */
    private fun dailyCheckLibUnitNew_showAlertGetTaskDataAction(taskIds: List<String>, taskShopJson: String, agreeStoreM: CJ_DailyCheckLibAgreeStoreModel) {
        // The fetch starts only when the dialog reports index 2001. Any other index closes the
        // dialog without action.
        AlertViewDialog(this, "获取盘库数据", "获取盘库单会覆盖当前分组或条目中已存在盘库数据", arrayOf("否", "是"), { index ->
            when (index) {
                2001 -> {
                    this.dailyCheckLibUnitNew_getVehicleData(taskIds, taskShopJson, agreeStoreM)
                }
            }
        })
                .showAlertViewDialog()
    }

    /**
     * 显示不能盘库的原因
     */
    private fun dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreM: CJ_DailyCheckLibAgreeStoreModel) {
        // Shows the task code and the server-supplied canNotCheckReason, with a single button and
        // no follow-up action.
        AlertViewDialog(this, "任务编号: " + agreeStoreM.code, agreeStoreM.canNotCheckReason, arrayOf("好的"), { })
                .showAlertViewDialog()
    }

    /**
     * 请求获取盘库数据
     * @param taskIds 勾选的非合并任务id
     * @param taskShopJson 该任务可选仓库
     * @param agreeStoreModel 一个入库单的信息
     */
    private fun dailyCheckLibUnitNew_getVehicleData(taskIds: List<String>, taskShopJson: String, agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        // The counter must be idle (1) for this call to send anything. If it is not, this call
        // sends nothing.
        isGetCheckLibData += 1
        // Local vehicle rows for these ids are deleted only once a successful response arrives.
        // An error or failure leaves the local vehicles as they were.
        if (isGetCheckLibData == 2) {
            //加载状态
            ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog, "正在获取数据，请稍候...", isDailyCheckLibNewUnitProgress)

            CJ_BusinessCenterReqObject.reloadDailyCheckLibGetTaskListReqUrl(this, object : ITRequestResult {
                override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                    // The lock is released before the local database work, so it is already free
                    // again when the reload at the end starts.
                    isGetCheckLibData = 1
                    //删除之前保留的车辆数据
                    MyDataBaseManager.getInstance(this@Test_CJ_DailyCheckLibUnitNewListActivity).batchDeleteAllDailyCheckLibTaskWithVehicleList(taskIds)
                    if (!GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                        //获取任务data成功
                        val tasks = FastJsonHelper.getJsonToList(retDataStr, CJ_DailyCheckLibTaskModel::class.java) as ArrayList<CJ_DailyCheckLibTaskModel>
                        if (tasks.size > 0) {
                            // Passes false, so the per-task sampling in the batch branch is
                            // skipped. Sampling for the single task is done just below, over the
                            // whole vehicle list.
                            val tasksData = this@Test_CJ_DailyCheckLibUnitNewListActivity.dailyCheckLibUnitNew_updateCheckLibVehicleData(tasks, taskShopJson, false)
                            if (tasksData.size > 0) {
                                //总数不为0
                                if ("0" == agreeStoreModel.checkType) {

                                    //该入库单抽查方案
                                    val radiosArr: String? = agreeStoreModel.ratios
                                    // Sampling applies only when checkType is exactly "0" and the
                                    // store has a non-empty ratios JSON. getCheckedCount receives
                                    // the parsed ratios and the total vehicle count, and its
                                    // result goes to getNeedTakePhotoMap together with the
                                    // vehicles before they are saved.
                                    Log.d("", "抽查radiosJsonstr: " + radiosArr)
                                    if (!GeneralUtils.isNullOrZeroLenght(radiosArr)) {
                                        val radios = FastJsonHelper.getJsonToList(radiosArr, PDARandomCheckRadioBean::class.java) as ArrayList<PDARandomCheckRadioBean>
                                        val count = getCheckedCount(radios, tasksData.size)
                                        Log.d("", "抽查count: " + count)
                                        Log.d("", "抽查radioList: " + FastJsonHelper.list2Json(radios))
                                        getNeedTakePhotoMap(tasksData, count)
                                    }
                                }
                                //保存车辆数据
                                MyDataBaseManager.getInstance(this@Test_CJ_DailyCheckLibUnitNewListActivity).batchAddDailyCheckLibVehicleList(tasksData)
                                // The success message appears only after the vehicles have been
                                // written to the database. Empty data, an empty task list or zero
                                // vehicles all show the same error message instead.
                                ProgressHUD.showSuccessWithStatus(dailyCheckLibNewUnitTipLoadDialog, "数据获取成功！", isDailyCheckLibNewUnitProgress)
                            } else {
                                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "没有盘库任务！", isDailyCheckLibNewUnitProgress)
                            }
                        } else {
                            ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "没有盘库任务！", isDailyCheckLibNewUnitProgress)
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "没有盘库任务！", isDailyCheckLibNewUnitProgress)
                    }
                    // Reloaded on every successful response, even with no vehicles, so the
                    // isDataInLocal flags match the database again.
                    this@Test_CJ_DailyCheckLibUnitNewListActivity._reloadWithDailyCheckLibNewUnitListData()
                }

                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    // Error and failure release the lock and show the message, but do not reload
                    // the list.
                    isGetCheckLibData = 1
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, retErrorMsg, isDailyCheckLibNewUnitProgress)
                }

                override fun onFailure(failureMsg: String) {
                    isGetCheckLibData = 1
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, failureMsg, isDailyCheckLibNewUnitProgress)
                }

            }, taskIds)
        }
    }

    /**
     * 解析车辆相关数据
     */
    private fun dailyCheckLibUnitNew_updateCheckLibVehicleData(taskList: ArrayList<CJ_DailyCheckLibTaskModel>, taskShopJson: String, isBatch: Boolean):
            ArrayList<CJ_DailyCheckLibVehicleModel> {
        // Flattens the vehicles of every task, parsed from each task's countsds JSON, into one
        // list. Each vehicle is stamped with fields taken from its task so that it can stand alone
        // in the local database. The isBatch parameter shadows the activity field of the same name
        // and has a different type.
        var vehicleDatasArr = ArrayList<CJ_DailyCheckLibVehicleModel>() //整合的车辆数据
        var taskIndex = 0 //sectionIndex
        val taskMax = taskList.size
        while (taskIndex < taskMax) {
            val taskM = taskList.get(taskIndex)
            // Tasks are handled in response order, so the result lists all vehicles of the first
            // task, then all vehicles of the second, and so on.
            val vehicleDataArr = FastJsonHelper.getJsonToList(taskM.countsds, CJ_DailyCheckLibVehicleModel::class.java) as ArrayList<CJ_DailyCheckLibVehicleModel>
            var vehicleIndex = 0
            val carDataMax = vehicleDataArr.size
            while (vehicleIndex < carDataMax) {
                val carDataM = vehicleDataArr.get(vehicleIndex)
                // A checkStatus from the server is kept, and only a missing or empty one becomes
                // "0". localCheckStatus, in contrast, is always reset to "0".
                if (GeneralUtils.isNullOrZeroLenght(carDataM.checkStatus)) {
                    carDataM.checkStatus = ("0") //添加该属性盘库默认0为未盘
                }
                carDataM.localCheckStatus = ("0") //添加该属性手机本地盘库默认0为未盘
                carDataM.unitName = (taskM.unitName) //添加该属性时关联
                carDataM.taskId = (taskM.taskId) //添加该属性时关联
                carDataM.warehId = (taskM.warehId) //添加该属性时关联
                carDataM.warehlat = (taskM.latitude) //添加该属性时关联
                carDataM.warehlng = (taskM.longitude) //添加该属性时关联
                carDataM.radius = (taskM.radius) //添加该属性时关联
                carDataM.warehAddress = (taskM.warehAddress) //添加该属性时关联
                //只有货位相关才做此改变
                if (!GeneralUtils.isNullOrZeroLenght(carDataM.result)) {
                    // Only these two result codes get the warehouse id appended to thirdLevel;
                    // vehicles with any other result keep their thirdLevel as sent.
                    if (carDataM.result.equals("1087001") ||
                            carDataM.result.equals("1087009")) {
                        //货位第三级后追加对应仓库id
                        try {
                            // taskShopJson is an object keyed by task id, where each value holds a
                            // warehs array of {addr, id} entries. Example: a thirdLevel of "A-01"
                            // with an entry {addr:"A-01", id:"55"} becomes "A-01&&55".
                            val jsonO = JSONObject(taskShopJson)
                            val taskShopData = jsonO.getJSONObject(taskM.taskId!!)
                            val warehs = taskShopData.getJSONArray("warehs")
                            val warehLen = warehs.length()
                            var wIndex = 0
                            while (wIndex < warehLen) {
                                val warehJson = warehs.getJSONObject(wIndex)
                                val addr = warehJson.getString("addr")
                                val ids = warehJson.getString("id")
                                if (carDataM.thirdLevel.equals(addr)) {
                                    carDataM.thirdLevel = (addr + "&&" + ids)
                                }
                                wIndex++
                            }
                        } catch (e: Exception) {
                            // A missing task key, a missing field or invalid JSON stops the lookup
                            // for this vehicle only. The vehicle is still added to the list with
                            // thirdLevel unchanged.
                            e.printStackTrace()
                        }
                    }
                }
                vehicleDatasArr.add(carDataM)
                vehicleIndex++
            } // vehicleIndex
            // Batch branch: sampling runs separately for each task that was requested as needing
            // details and whose checkType is "0" with ratios present. The count is computed from
            // that task's own vehicles, not from the whole list.
            if (isBatch) {
                if (mBatchNeedGenerateDetailsTasksMap.containsKey(taskM.taskId)) {
                    val tasksM = mBatchNeedGenerateDetailsTasksMap.get(taskM.taskId)
                    if ("0".equals(tasksM!!.checkType)) {
                        val ratiosData = tasksM.ratios
                        if (!GeneralUtils.isNullOrZeroLenght(ratiosData)) {
                            //该入库单抽查方案
                            val radios = FastJsonHelper.getJsonToList(ratiosData, PDARandomCheckRadioBean::class.java) as ArrayList<PDARandomCheckRadioBean>
                            val count = getCheckedCount(radios, vehicleDataArr.size)
                            getNeedTakePhotoMap(vehicleDataArr, count)
                        }
                    }
                }
            }
            taskIndex++
        } // taskIndex
        return vehicleDatasArr
    }

    /**
     * 进行单个盘库 【进入有车辆页面】
     * @param agreeStoreModel 该条信息的model
     */
    override fun unitCellCheckVehicleButtonClick(agreeStoreModel: CJ_DailyCheckLibAgreeStoreModel) {
        // Opens the check screen for one store without any fetch. A store marked "resubmit" first
        // has its local vehicle rows changed through updateDailyCheckLibVehicleWithCheckStatus.
        if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.resubmit)) {
            //重新盘库的未盘点变成已盘点
            if (agreeStoreModel.resubmit.equals("resubmit")) {
                MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleWithCheckStatus("0", "1", agreeStoreModel.id, "1")
            }
        }
        //找所在UnitM
        var UnitM = CJ_DailyCheckLibUnitListModel()
        // The unit is found by warehTag to supply its name, id and taskShops to the next screen.
        // The last match wins, although each tag belongs to a single unit.
        var i: Iterator<Any?> = allDailyCheckLibTaskArr!!.iterator()
        while (i.hasNext()) {
            val arrObj: Any? = i.next()
            if (arrObj is CJ_DailyCheckLibUnitListModel) {
                val tempUnit = arrObj as CJ_DailyCheckLibUnitListModel
                if (tempUnit.warehTag == agreeStoreModel.warehTag) {
                    UnitM = tempUnit
                }
            }
        }

        val tempTaskStrArr = ArrayList<String>()
        tempTaskStrArr.add(agreeStoreModel.id)
        var TaskRandomCheckStr = ""
        // An empty checkType defaults to "1". Only "2" opens the OBD check activity, and every
        // other value opens the standard vehicle check activity.
        if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.checkType)) {
            TaskRandomCheckStr = agreeStoreModel.checkType
        } else {
            TaskRandomCheckStr = "1"
        }
        var jumpIntent = Intent()
        if (TaskRandomCheckStr.equals("2")) {
            jumpIntent.setClass(this, CJ_BlueObdCheckLibVehiActivity::class.java)
        } else {
            jumpIntent.setClass(this, CJ_DailyCheckLibVehicleActivity::class.java)
        }

        var checkBundle = Bundle()
        // The bundle carries "2" for DailyCheckLibIsWareh, and the unit name and id, and a list
        // with just this one task id.
        checkBundle.putString("DailyCheckLibIsWareh", "2")
        checkBundle.putString("DailyCheckLibUnitName", UnitM.unitName)
        checkBundle.putString("DailyCheckLibUnitId", UnitM.unitId)
        //提交的时候传值
        val dailyCheckLibDataModel = DailyCheckLibData()
        dailyCheckLibDataModel.warehAddr = agreeStoreModel.addr
        dailyCheckLibDataModel.warehType = agreeStoreModel.type
        dailyCheckLibDataModel.warehTypeName = agreeStoreModel.typeName
        dailyCheckLibDataModel.warehCheckType = TaskRandomCheckStr
        dailyCheckLibDataModel.warehTaskShopJson = UnitM.taskShops
        dailyCheckLibDataModel.isMergeTask = "1"
        // Further values are handed over through DataUtils.setCheckLibData rather than the intent,
        // and are set before startActivity. isMergeTask is "1" here and "2" in the merge path.
        DataUtils.setCheckLibData(dailyCheckLibDataModel)
        checkBundle.putStringArrayList("DailyCheckLibTaskIdList", tempTaskStrArr)
        jumpIntent.putExtras(checkBundle)
        startActivity(jumpIntent)
    }

    /**
     * 跳转盘库
     */
    private fun dailyCheckLibNewUnit_mergeTaskbuttonClick() {
        // Merge flow: validates the batch selection, merges the taskShops of the parent units,
        // decides which tasks still need data from the server, and binds all selected tasks in one
        // request before opening one check screen.
        var taskDataArr = ArrayList<CJ_DailyCheckLibAgreeStoreModel>()
        var taskIdArr = ArrayList<String>()
        var selTaskIdArr = ArrayList<String>()
        // HashMap order gives no fixed sequence, so selTaskIdArr and taskDataArr follow the map's
        // iteration order, not the order of the taps.
        for ((key, value) in batchSelTaskMap) {
            val taskId = key
            val taskModel = value
            selTaskIdArr.add(taskId)
            taskDataArr.add(taskModel)
        }
        // An empty selection shows an error through ProgressHUD and sends no request.
        if (selTaskIdArr.size <= 0) {
            ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, "未选择合并的任务！", isDailyCheckLibNewUnitProgress)
            return
        }
        //判断是否需要提示
        var taskShopDict = HashMap<String, Any>()
        var UnitM = CJ_DailyCheckLibUnitListModel()
        var i: Iterator<Any?> = allDailyCheckLibTaskArr!!.iterator()
        while (i.hasNext()) {
            val arrObj: Any? = i.next()
            if (arrObj is CJ_DailyCheckLibAgreeStoreModel) {
                val agreeStoreM = arrObj as CJ_DailyCheckLibAgreeStoreModel
                // taskIdArr collects the id of every store in the list, selected or not, and is
                // sent with the bind request as its third id list.
                taskIdArr.add(agreeStoreM.id)
                var j: Iterator<String> = selTaskIdArr.iterator()
                while (j.hasNext()) {
                    val taskId = j.next()
                    if (taskId == agreeStoreM.id) {
                        // Selected stores are checked in list order. The first one whose canCheck
                        // is empty or not "true" shows its reason and aborts the whole merge
                        // before any request is sent.
                        if (GeneralUtils.isNullOrZeroLenght(agreeStoreM.canCheck)) {
                            dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreM)
                            return
                        } else {
                            if (agreeStoreM.canCheck.equals("true")) {
                                //可盘
                            } else {
                                dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(agreeStoreM)
                                return
                            }
                        }
                        //查找所在Unit && 合并shop
                        val x: Iterator<Any?> = allDailyCheckLibTaskArr!!.iterator()
                        while (x.hasNext()) {
                            val arrT: Any? = x.next()
                            if (arrT is CJ_DailyCheckLibUnitListModel) {
                                val tempUnit = arrT as CJ_DailyCheckLibUnitListModel
                                // Each selected store's unit has its taskShops JSON merged into
                                // one map. If two units share a task-id key, the unit found later
                                // overwrites the earlier one. UnitM ends as the parent of the last
                                // selected store in list order.
                                if (tempUnit.warehTag == agreeStoreM.warehTag) {
                                    //取出
                                    taskShopDict.putAll(FastJsonHelper.getJsonToBean(tempUnit.taskShops, HashMap::class.java) as HashMap<String, Any>)
                                    UnitM = tempUnit
                                }
                            }
                        }

                    }
                }
            }
        }
        // This merged JSON is what dailyCheckLibUnitNew_updateCheckLibVehicleData searches for
        // warehouse ids, and what the check screen receives as warehTaskShopJson.
        val dataJsonstr = FastJsonHelper.getBeanToJson(taskShopDict)

        //只查询需要获取数据的
        var reqTaskIdList = ArrayList<String>()
        // Cleared for each merge so that only the tasks of this request are sampled in the batch
        // branch.
        mBatchNeedGenerateDetailsTasksMap.clear()
        val j: Iterator<String> = selTaskIdArr.iterator()
        while (j.hasNext()) {
            val taskId = j.next()
            val agreeStoreM = batchSelTaskMap.get(taskId)
            // Selected tasks with local rows keep them and are not requested again, apart from the
            // resubmit update, which runs here before the bind request is sent. Tasks without
            // local rows go into reqTaskIdList.
            val vehicleDataArr = MyDataBaseManager.getInstance(this).getTaskAllDailyCheckLibVehicleModelsData(taskId)
            if (vehicleDataArr.size > 0) {
                if (!GeneralUtils.isNullOrZeroLenght(agreeStoreM!!.resubmit)) {
                    //重新盘库的更改未盘点变成已盘点
                    if (agreeStoreM.resubmit.equals("resubmit")) {
                        MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleWithCheckStatus("0", "1", taskId, "1")
                    }
                }
            } else {
                reqTaskIdList.add(taskId)
                mBatchNeedGenerateDetailsTasksMap.put(taskId, agreeStoreM!!)
            }
        }

        val unitName = UnitM.unitName
        val unitId = UnitM.unitId
        // The first entry in map order supplies addr, type, typeName and checkType for the whole
        // merged check, so these fields come from one of the selected stores only.
        val agreeStoreM = taskDataArr.get(0)
        // Same lock as the single fetch, so a merge cannot start while a fetch is in flight, and
        // the reverse.
        isGetCheckLibData += 1
        if (isGetCheckLibData == 2) {
            ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog, "正在加载......", isDailyCheckLibNewUnitProgress)

            CJ_BusinessCenterReqObject.reloadDailyCheckLibBindUnitTaskReqUrl(this, object : ITRequestResult {
                override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                    ProgressHUD.dismiss(dailyCheckLibNewUnitTipLoadDialog, isDailyCheckLibNewUnitProgress)
                    isGetCheckLibData = 1
                    // The bodyResult is parsed separately from retDataStr to read its retmark. A
                    // non-empty remark must be confirmed before the data is parsed and the next
                    // screen opens.
                    val data = FastJsonHelper.getJsonToBean(bodyResult, HashMap::class.java)
                    var retRemarkStr: Any? = data.get("retmark")
                    if (retRemarkStr != null) {
                        retRemarkStr = retRemarkStr.toString()
                        if (!GeneralUtils.isNullOrZeroLenght(retRemarkStr)) {
                            //不为空提示提示
                            this@Test_CJ_DailyCheckLibUnitNewListActivity.dailyCheckLibUnitNew_mergeTaskShowAlert(retDataStr, retRemarkStr, agreeStoreM, unitName, unitId, dataJsonstr, selTaskIdArr)

                        } else {
                            this@Test_CJ_DailyCheckLibUnitNewListActivity.dailyCheckLibUnitNew_mergeTaskParseData(retDataStr, agreeStoreM, unitName, unitId, dataJsonstr, selTaskIdArr)

                        }
                    } else {
                        this@Test_CJ_DailyCheckLibUnitNewListActivity.dailyCheckLibUnitNew_mergeTaskParseData(retDataStr, agreeStoreM, unitName, unitId, dataJsonstr, selTaskIdArr)

                    }
                }

                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    isGetCheckLibData = 1
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, retErrorMsg, isDailyCheckLibNewUnitProgress)
                }

                override fun onFailure(failureMsg: String) {
                    isGetCheckLibData = 1
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, failureMsg, isDailyCheckLibNewUnitProgress)
                }

            }, selTaskIdArr, reqTaskIdList, taskIdArr)
        }

    }

    /**
     * 提示是否还要继续的警告
     */
    private fun dailyCheckLibUnitNew_mergeTaskShowAlert(retDataStr: String, remark: String?,
            agreeStoreM: CJ_DailyCheckLibAgreeStoreModel, unitName: String, unitId: String, allShopJson: String, selTaskIdArr: ArrayList<String>) {
        // Parsing and navigation happen only when the dialog reports index 2001. Any other index
        // leaves the fetched data unsaved and stays on this screen.
        AlertViewDialog(this, "", remark, arrayOf("取消", "确定"), { index ->
            when (index) {
                2001 -> {
                    dailyCheckLibUnitNew_mergeTaskParseData(retDataStr, agreeStoreM, unitName, unitId, allShopJson, selTaskIdArr)
                }
            }
        })
                .showAlertViewDialog()

    }

    /**
     * 解析合并数据
     * @param retDataStr   data
     * @param agreeStoreM model
     */
    private fun dailyCheckLibUnitNew_mergeTaskParseData(retDataStr: String, agreeStoreM: CJ_DailyCheckLibAgreeStoreModel,
            unitName: String, unitId: String, allShopJson: String, selTaskIdArr: ArrayList<String>) {
        // Saves the vehicles of the requested tasks with batch sampling. No local rows are deleted
        // here, because only tasks without local data were requested.
        if (!GeneralUtils.isNullOrZeroLenght(retDataStr)) {
            //获取任务data成功
            val tasks = FastJsonHelper.getJsonToList(retDataStr, CJ_DailyCheckLibTaskModel::class.java) as ArrayList<CJ_DailyCheckLibTaskModel>
            if (tasks.size > 0) {
                val tasksData = dailyCheckLibUnitNew_updateCheckLibVehicleData(tasks, allShopJson, true)
                if (tasksData.size > 0) {
                    //保存车辆数据
                    MyDataBaseManager.getInstance(this@Test_CJ_DailyCheckLibUnitNewListActivity).batchAddDailyCheckLibVehicleList(tasksData)
                }
            }
        }
        // Runs even when retDataStr is empty or holds no vehicles, so the check screen always
        // opens after a successful bind.
        dailyCheckLibUnitNew_putIntoNextAction(agreeStoreM, unitName, unitId, allShopJson, selTaskIdArr)
    }

    /**
     * 合并盘库
     * @param agreeStoreM   model
     */
    private fun dailyCheckLibUnitNew_putIntoNextAction(agreeStoreM: CJ_DailyCheckLibAgreeStoreModel, unitName: String?,
            unitId: String?, allTaskShopJson: String, taskIdList: ArrayList<String>) {
        // Same checkType default and activity choice as the single-task path. The difference is
        // that the bundle lists all selected task ids and the merged taskShops JSON is handed
        // over.
        var checkType = ""
        if (!GeneralUtils.isNullOrZeroLenght(agreeStoreM.checkType)) {
            checkType = agreeStoreM.checkType
        } else {
            checkType = "1"
        }
        var intent = Intent()
        if (checkType.equals("2")) {
            intent.setClass(this, CJ_BlueObdCheckLibVehiActivity::class.java)
        } else {
            intent.setClass(this, CJ_DailyCheckLibVehicleActivity::class.java)
        }
        val bundle = Bundle()
        bundle.putString("DailyCheckLibIsWareh", "2")
        bundle.putString("DailyCheckLibUnitName", unitName)
        bundle.putString("DailyCheckLibUnitId", unitId)

        //提交的时候传值
        val dailyCheckLibDataModel = DailyCheckLibData()
        dailyCheckLibDataModel.warehAddr = agreeStoreM.addr
        dailyCheckLibDataModel.warehType = agreeStoreM.type
        dailyCheckLibDataModel.warehTypeName = agreeStoreM.typeName
        dailyCheckLibDataModel.warehCheckType = checkType
        dailyCheckLibDataModel.warehTaskShopJson = allTaskShopJson
        // "2" tells the check screen that this is a merged check. The single-task path writes "1".
        dailyCheckLibDataModel.isMergeTask = "2"
        DataUtils.setCheckLibData(dailyCheckLibDataModel)

        bundle.putStringArrayList("DailyCheckLibTaskIdList", taskIdList)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Logs after the default handling, which finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    /**
     * 监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key finishes the activity through AppManager, so it is also removed from
        // AppManager's list, and returns false without calling super for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            AppManager.getInstance().finishActivity(this)
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The dialog is dismissed, the progress flag cleared and the dialog reference released after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        println("执行 onDestroy()")
        if (dailyCheckLibNewUnitTipLoadDialog!!.isShowing()) {
            dailyCheckLibNewUnitTipLoadDialog!!.dismiss()
        }
        isDailyCheckLibNewUnitProgress = false
        // From here on the `!!` reads of this field in onPause or onDestroy would throw, so it may
        // only be cleared as the last step.
        dailyCheckLibNewUnitTipLoadDialog = null
    }
}
