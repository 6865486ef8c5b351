/*
 * Shows a searchable list of shops and returns the one the user taps to the calling screen.
 * onCreate picks the source list from BaseApplication: ptlShopList, or ptlShopList2 when the
 * RISK_DISPOSAL extra is true. If that list is null, initData fetches shops over the network and
 * stores them in ptlShopList2 before the list view is built. _initWithConfigPtlShopListView copies
 * the data into ptlShopDataList2, which search filters on every text change. ptlShopShownList
 * records what the adapter currently holds, so onItemClick maps a tapped position to the matching
 * model and returns it with result code 1000.
 */
package cn.melleria.app.pkb.pages.main.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.BaseApplication
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.main.controller.PtlShopListAdapter
import cn.melleria.app.pkb.pages.main.model.CJ_PersonModel
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.utility.constant.MainReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import com.blankj.utilcode.util.ToastUtils
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

class PtlShopListActivity2 : AppCompatActivity(), AdapterView.OnItemClickListener {
    private var ptlShopDataList: List<PtlShopModel>? = null
    /**
     * Working copy that search filters; it is filled only when the source list has at least one
     * entry, so an empty or missing list leaves search doing nothing.
     */
    private var ptlShopDataList2: ArrayList<PtlShopModel>? = null
    // list currently shown in the list view (filtered by search)
    private var ptlShopShownList: List<PtlShopModel>? = null
    private var ptlShopEmptyView: View? = null
    private var ptlShopListView: ListView? = null
    private var ptlShopListAdapter: PtlShopListAdapter? = null
    private var ptlShopBrandTipLoadDialog: TipLoadDialog? = null
    /**
     * Passed to every ProgressHUD call; it is true from onCreate and set to false in onPause and
     * onDestroy.
     */
    var isPtlShopBrandProgress = false
    private var editText: EditText? = null
    private var mIsFromRiskDisposal = false //是否从事件处理过来

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ptlshoplist)
        isPtlShopBrandProgress = true
        ptlShopBrandTipLoadDialog = TipLoadDialog(this@PtlShopListActivity2)
        this.findViewById<TextView>(R.id.text_navTitle).text = "选择协议店"
        editText = this.findViewById(R.id.editText)
        this.findViewById<View>(R.id.btn_navBack).setVisibility(View.VISIBLE)
        this.findViewById<View>(R.id.btn_navBack).setOnClickListener(
            object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@PtlShopListActivity2.finish()
                }
            })
        // Chooses the source list: true forces ptlShopList2 here and again in
        // _initWithConfigPtlShopListView.
        mIsFromRiskDisposal = this.getIntent().getBooleanExtra("RISK_DISPOSAL", false)
        ptlShopDataList = ArrayList<PtlShopModel>()
        // Must be non-null before _initWithConfigPtlShopListView appends to it with !!.
        ptlShopDataList2 = ArrayList<PtlShopModel>()
        ptlShopDataList = (getApplication() as BaseApplication).ptlShopList
        if (mIsFromRiskDisposal) ptlShopDataList = (application as BaseApplication).ptlShopList2
        // A null list means nothing is cached yet, so the list view is built only after the
        // request succeeds; an empty non-null list skips the request and shows the empty view.
        if (ptlShopDataList == null) {
            //直接调接口获取协议店
            initData()
        } else {
            _initWithConfigPtlShopListView()
        }

        if (editText != null) {
            // Every edit, including clearing the field, runs search, so filtering follows each
            // keystroke.
            editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    search()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog may still be showing from initData, so it is closed before the screen leaves
        // the foreground.
        if (ptlShopBrandTipLoadDialog!!.isShowing) ptlShopBrandTipLoadDialog!!.dismiss()
        isPtlShopBrandProgress = false
    }

    private fun search() {
        // No adapter exists unless ptlShopDataList2 was filled, so these guards also keep the
        // adapter calls below from running on a null adapter.
        if (ptlShopDataList2 != null) {
            if (ptlShopDataList2!!.size >= 1) {
                val myList = ArrayList<PtlShopModel>()
                if (!TextUtils.isEmpty(editText!!.text)) {
                    for (i in 0 until ptlShopDataList2!!.size) {
                        val brandModel = ptlShopDataList2!!.get(i)
                        if (!GeneralUtils.isNullOrZeroLenght(brandModel.getName())) {
                            // Case-sensitive substring match: with names "North Mall" and "South
                            // Mall", the query "Mall" keeps both, "North" keeps one and "north"
                            // keeps none, which triggers the no-results toast.
                            if (brandModel.getName()!!
                                    .indexOf(editText!!.text.toString(), 0) != -1
                            ) myList.add(
                                brandModel
                            )
                        }
                    }
                    ptlShopListAdapter!!.setPtlShopModels(myList)
                    ptlShopListAdapter!!.notifyDataSetChanged()
                    // onItemClick reads positions from this list, so it must always be set to the
                    // same list that was given to the adapter.
                    ptlShopShownList = myList
                    if (myList.size <= 0) Toast.makeText(
                        applicationContext,
                        "未搜索到结果！",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Empty text restores the full list and shows a toast prompting for a shop
                    // name.
                    ptlShopListAdapter!!.setPtlShopModels(ptlShopDataList)
                    ptlShopListAdapter!!.notifyDataSetChanged()
                    ptlShopShownList = ptlShopDataList
                    Toast.makeText(
                        applicationContext,
                        "请输入店铺名称！",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun initData() {
        //正在加载提示框
        ProgressHUD.showLoadingWithStatus(
            ptlShopBrandTipLoadDialog,
            "正在加载...",
            isPtlShopBrandProgress
        )
        // The callbacks update the dialog state through isPtlShopBrandProgress; on error or
        // failure they only show the message, and no list view is set up.
        MainReqObject.getShopListDataReqUrl(
            this@PtlShopListActivity2,
            object : ITRequestResult {
                override fun onError(status: Int, retErrorMsg: String?, jsonResult: String?) {
                    //正在加载提示框隐藏
                    ProgressHUD.showErrorWithStatus(
                        ptlShopBrandTipLoadDialog,
                        retErrorMsg,
                        isPtlShopBrandProgress
                    )
                    ToastUtils.showShort(retErrorMsg)
                }

                override fun onFailure(failureMsg: String?) {
                    //正在加载提示框隐藏
                    ProgressHUD.showErrorWithStatus(
                        ptlShopBrandTipLoadDialog,
                        failureMsg,
                        isPtlShopBrandProgress
                    )
                    ToastUtils.showShort(failureMsg)
                }

                override fun onSuccessful(
                    status: Int,
                    successMsg: String?,
                    jsonResult: String?,
                    result: String?
                ) {
                    val personModel = FastJsonHelper.getJsonToBean(
                        jsonResult,
                        CJ_PersonModel::class.java
                    )
                    val baseApplication =
                        getApplication() as BaseApplication
                    // The response carries shops as a JSON string in shopVoList; a null or empty
                    // string is stored as an empty list, so the screen shows the empty view and
                    // does not stay on a null list.
                    if (!GeneralUtils.isNullOrZeroLenght(personModel.shopVoList)) baseApplication.ptlShopList2 =
                        FastJsonHelper.getJsonToList(
                            personModel.shopVoList,
                            PtlShopModel::class.java
                        ) else baseApplication.ptlShopList2 = ArrayList<PtlShopModel>()
                    //正在加载提示框隐藏
                    ProgressHUD.dismiss(
                        ptlShopBrandTipLoadDialog,
                        isPtlShopBrandProgress
                    )
                    // Built only after ptlShopList2 has been set, so the fallback in
                    // _initWithConfigPtlShopListView finds the fetched data.
                    _initWithConfigPtlShopListView()
                }
            })
    }

    /**
     * 显示协议店列表
     */
    private fun _initWithConfigPtlShopListView() {
        val baseApplication =
            getApplication() as BaseApplication
        ptlShopDataList = baseApplication.ptlShopList
        // Mirrors the choice in onCreate, and also falls back to ptlShopList2 when ptlShopList is
        // null, which is the case after initData has stored its result there.
        if (mIsFromRiskDisposal || ptlShopDataList == null
        ) ptlShopDataList = baseApplication.ptlShopList2

        ptlShopEmptyView = this.findViewById(R.id.emptyView_ptlShopList)
        ptlShopListView = this.findViewById(R.id.listview_ptlShopList)
        if (ptlShopListView != null) ptlShopListView!!.onItemClickListener = this
        if (ptlShopDataList!= null) //判断数据源是否有值，有值则显示，无值反之
        {
            if (ptlShopDataList!!.size > 0) {
                // Every call appends to ptlShopDataList2 and does not clear it first.
                for (list1 in ptlShopDataList!!) ptlShopDataList2!!.add(list1)
                if (ptlShopEmptyView != null) ptlShopEmptyView!!.visibility = View.GONE
                if (ptlShopListView != null) ptlShopListView!!.visibility = View.VISIBLE

                //init adapter
                ptlShopListAdapter = PtlShopListAdapter(
                    this@PtlShopListActivity2, R.layout.item_textdetaillist
                )
                // The full list goes to the adapter while ptlShopShownList stays null, so clicks
                // fall back to ptlShopDataList until the first search.
                ptlShopListAdapter!!.setPtlShopModels(ptlShopDataList)
                if (ptlShopListView != null) ptlShopListView!!.adapter = ptlShopListAdapter
            } else {
                if (ptlShopEmptyView != null) ptlShopEmptyView!!.visibility = View.VISIBLE
                if (ptlShopListView != null) ptlShopListView!!.visibility = View.GONE
            }
        } else {
            if (ptlShopEmptyView != null) ptlShopEmptyView!!.visibility = View.VISIBLE
            if (ptlShopListView != null) ptlShopListView!!.visibility = View.GONE
        }
    }

    override fun onItemClick(adapterview: AdapterView<*>?, view: View, i: Int, l: Long) {
        // Position i indexes the list the adapter was last given: the filtered list after a
        // search, or the full list before any search.
        val ptlShopModel = (ptlShopShownList ?: ptlShopDataList)!!.get(i)
        val intent = Intent()
        val bundle = Bundle()
        // The caller reads the chosen model under the key "PtlShopModel" from an intent with
        // result code 1000.
        bundle.putParcelable("PtlShopModel", ptlShopModel)
        intent.putExtras(bundle)
        setResult(1000, intent)
        this@PtlShopListActivity2.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key finishes the screen directly and returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            finish()
            return false
        } else return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")
        // The dialog is dismissed and the field set to null, so it must not be used after this
        // point.
        if (ptlShopBrandTipLoadDialog!!.isShowing) ptlShopBrandTipLoadDialog!!.dismiss()
        isPtlShopBrandProgress = false
        ptlShopBrandTipLoadDialog = null
    }
}
