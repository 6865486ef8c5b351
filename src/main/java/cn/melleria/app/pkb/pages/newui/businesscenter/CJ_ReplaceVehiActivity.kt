/*
 * Lets the user pick one vehicle from a shop's replacement-vehicle list and returns it to the
 * calling screen. onCreate reads the PtlShopModel extra, builds the views, then requests the list
 * for that shop's id. The full response is kept in allReplaceVehiDataArr, and replaceVehiArrayList
 * holds whichever subset is currently shown. VIN search filters that full list, and the all-VIN
 * button restores it. Tapping a row sends the chosen model back under result code 1001 and
 * finishes the activity.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ReplaceVehiAdapter
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReplaceVehiModel
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils

import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

/**
 * The activity is also the list's item-click listener, so row taps arrive in onItemClick below.
 */
class CJ_ReplaceVehiActivity : AppCompatActivity(), AdapterView.OnItemClickListener {

    private var editText_replaceVehi_vinNumber: EditText? = null
    private var imageBtn_replaceVehi_vinSearch: ImageButton? = null
    private var button_replaceVehi_allVin: Button? = null

    private var replaceVehiEmptyView: View? = null
    private var listView_replaceVehi: ListView? = null

    private var mAdapter: CJ_ReplaceVehiAdapter? = null

    private var mReplaceVehiTipLoadDialog: TipLoadDialog? = null
    /**
     * Lifecycle flag handed to every ProgressHUD call together with the dialog: it is true from
     * onCreate and onResume, and false after onPause or onDestroy.
     */
    var isReplaceVehiProgress = false

    /**
     * Displayed subset that onItemClick indexes into; it is replaced by every
     * setReplaceVehiArrayList call.
     */
    private var replaceVehiArrayList: ArrayList<CJ_ReplaceVehiModel>? = null
    /**
     * Unfiltered server result, used as the source for each search and for the all-VIN button; it
     * stays null until a load succeeds.
     */
    private var allReplaceVehiDataArr: ArrayList<CJ_ReplaceVehiModel>? = null

    private var ptlShopModel: PtlShopModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_replacevehi)
        ImmersionBarUtils.setBarUI(this)

        findViewById<TextView>(R.id.text_navTitle).text = "选择明细车辆"
        val leftBtn = findViewById<View>(R.id.btn_navBack)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                this@CJ_ReplaceVehiActivity.finish()
            }
        })

        val extras = intent.extras
        // The caller must pass a PtlShopModel parcelable, because the request below reads its id
        // with !!, and a launch without extras throws here.
        ptlShopModel = extras!!.getParcelable("PtlShopModel")

        isReplaceVehiProgress = true
        mReplaceVehiTipLoadDialog = TipLoadDialog(this)
        // Views and the adapter must exist before the reload, because the success callback writes
        // into mAdapter and toggles the list and empty views.
        _initWithConfigReplaceVehiView()
        _reloadWithReplaceVehiData()
    }

    override fun onResume() {
        super.onResume()
        this.isReplaceVehiProgress = true
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps the loading dialog from outliving the visible screen when a
        // request is still pending.
        if (mReplaceVehiTipLoadDialog!!.isShowing) {
            mReplaceVehiTipLoadDialog!!.dismiss()
        }
        this.isReplaceVehiProgress = false
    }

    //初始化配置View
    private fun _initWithConfigReplaceVehiView() {
        //VIN码输入框
        this.editText_replaceVehi_vinNumber = findViewById(R.id.editText_replaceVehi_vinNumber)
        //搜索按钮
        this.imageBtn_replaceVehi_vinSearch = findViewById(R.id.imageBtn_replaceVehi_vinSearch)
        // Each lookup is null-checked before a listener is attached, so a layout without one of
        // these views skips that wiring instead of crashing.
        if (this.imageBtn_replaceVehi_vinSearch != null) {
            this.imageBtn_replaceVehi_vinSearch!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_ReplaceVehiActivity.replaceVehi_vinSearchButtonClick()
                }
            })
        }
        //全部VIN码
        this.button_replaceVehi_allVin = findViewById(R.id.button_replaceVehi_allVin)
        if (this.button_replaceVehi_allVin != null) {
            this.button_replaceVehi_allVin!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_ReplaceVehiActivity.replaceVehi_allVinButtonClick()
                }
            })
        }
        //替换车辆列表View 和 结果集Adapter
        this.replaceVehiEmptyView = findViewById(R.id.emptyView_replaceVehi)
        this.listView_replaceVehi = findViewById(R.id.listview_replaceVehi)
        if (this.listView_replaceVehi != null) {
            this.listView_replaceVehi!!.onItemClickListener = this
        }

        // The adapter starts without data and only gets a list through setReplaceVehiArrayList
        // once the request succeeds.
        this.mAdapter = CJ_ReplaceVehiAdapter(
            this@CJ_ReplaceVehiActivity,
            R.layout.item_textdetaillist
        )
        if (this.listView_replaceVehi != null) {
            this.listView_replaceVehi!!.adapter = this.mAdapter
        }
    }


    //载入车辆替换信息
    private fun _reloadWithReplaceVehiData() {
        // The loading dialog stays up until one of the three callbacks below either dismisses it
        // or replaces it with an error.
        ProgressHUD.showLoadingWithStatus(
            mReplaceVehiTipLoadDialog,
            "正在加载......",
            isReplaceVehiProgress
        )

        val activity = this
        val checkRequestResult: ITRequestResult = object : ITRequestResult {
            override fun onSuccessful(
                status: Int,
                resultMsg: String,
                retData: String,
                strBody: String
            ) {
                // 取消对话框
                ProgressHUD.dismiss(mReplaceVehiTipLoadDialog, isReplaceVehiProgress)

                // retData is parsed as a JSON array of CJ_ReplaceVehiModel, and the cast requires
                // the helper to return an ArrayList.
                allReplaceVehiDataArr =
                    FastJsonHelper.getJsonToList(
                        retData,
                        CJ_ReplaceVehiModel::class.java
                    ) as ArrayList<CJ_ReplaceVehiModel>
                // After a load, the full list is what is shown, so an empty response switches the
                // screen to the empty view.
                setReplaceVehiArrayList(allReplaceVehiDataArr)
            }

            override fun onError(status: Int, resultMsg: String, strBody: String) {
                ProgressHUD.showErrorWithStatus(
                    mReplaceVehiTipLoadDialog,
                    resultMsg,
                    isReplaceVehiProgress
                )
            }

            override fun onFailure(errorMsg: String) {
                ProgressHUD.showErrorWithStatus(
                    mReplaceVehiTipLoadDialog,
                    errorMsg,
                    isReplaceVehiProgress
                )
            }
        }
        CJ_BusinessCenterReqObject.reloadReplaceVehicleReqUrl(
            activity,
            checkRequestResult,
            ptlShopModel!!.id
        )
    }


    fun setReplaceVehiArrayList(ReplaceVehiArrayList: ArrayList<CJ_ReplaceVehiModel>?) {
        this.replaceVehiArrayList = ReplaceVehiArrayList

        // A null argument throws here, and an empty list only swaps visibility, so the adapter
        // keeps its previous rows hidden behind the empty view.
        if (this.replaceVehiArrayList!!.size > 0) {
            this.replaceVehiEmptyView!!.visibility = View.GONE
            this.listView_replaceVehi!!.visibility = View.VISIBLE

            this.mAdapter!!.setReplaceVehiModelList(this.replaceVehiArrayList)
            this.mAdapter!!.notifyDataSetChanged()

        } else {
            this.replaceVehiEmptyView!!.visibility = View.VISIBLE
            this.listView_replaceVehi!!.visibility = View.GONE
        }
    }

    //VIN搜索按钮
    private fun replaceVehi_vinSearchButtonClick() {
        // An empty search box shows a prompt and leaves the current list unchanged.
        if (!TextUtils.isEmpty(this.editText_replaceVehi_vinNumber!!.text)) {
            val searchArray = ArrayList<CJ_ReplaceVehiModel>()

            // Every search scans the full list rather than the current subset, so consecutive
            // searches do not narrow each other.
            for (i in this.allReplaceVehiDataArr.orEmpty().indices) {
                val checkVehicleDetailModel = this.allReplaceVehiDataArr!![i]
                // The match is a case-sensitive substring test: typing "AB12" matches the VIN
                // "XXAB1234" at index 2, while "ab12" does not.
                val index = checkVehicleDetailModel.vin.indexOf(
                    this.editText_replaceVehi_vinNumber!!.text.toString(), 0, false
                )
                if (index != -1) {
                    searchArray.add(checkVehicleDetailModel)
                }
            }
            // When nothing matches, the previous list stays on screen and only a toast is shown.
            if (searchArray.size > 0) {
                this.setReplaceVehiArrayList(searchArray)
            } else {
                Toast.makeText(
                    applicationContext,
                    "未搜索到结果！",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                "请在搜索框输入车架号！",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    //全部VIN按钮
    private fun replaceVehi_allVinButtonClick() {
        // Before the first successful load there is nothing to restore, so the tap does nothing.
        if (this.allReplaceVehiDataArr != null) {
            this.setReplaceVehiArrayList(this.allReplaceVehiDataArr!!)
        }
    }

    /*
        l - 点击项的ID，将对应车辆作为结果返回
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        // The row is found by converting the item id l to an index into the displayed subset, so
        // the adapter's ids must match positions in replaceVehiArrayList. The chosen model is
        // returned under the key "ReplaceVehiModel" with result code 1001, which the caller reads
        // in its activity-result handling.
        val item = this.replaceVehiArrayList!![l.toInt()]

        //创建空intent
        val intent = Intent()
        //创建Bundle
        val bundle = Bundle()
        //添加数据
        bundle.putParcelable("ReplaceVehiModel", item)
        //绑定数据 加入 intent 中
        intent.putExtras(bundle)
        //返回数据(数据 + 状态码)  // 1001为 返回车辆信息
        setResult(1001, intent)

        this.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key finishes the activity here and does not call super, returning false; every
        // other key goes through the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            finish()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")
        // The same dismissal as in onPause, repeated in case the activity is destroyed while the
        // dialog is still showing.
        if (mReplaceVehiTipLoadDialog!!.isShowing) {
            mReplaceVehiTipLoadDialog!!.dismiss()
        }
        this.isReplaceVehiProgress = false
        // The dialog reference is cleared last, so any callback still using
        // mReplaceVehiTipLoadDialog after this point passes null to ProgressHUD.
        this.mReplaceVehiTipLoadDialog = null
    }
}
