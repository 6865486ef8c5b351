/*
 * Collects a risk-disposal report: a remark, a shop picked on another screen, an optional brand
 * for that shop and one or more photos, then uploads them with the current address. onCreate
 * builds the photo pop-up and the loading dialog, then wires the title bar, the input fields and
 * the photo grid, and starts loading the shop list into the BaseApplication object. Pressing
 * submit runs getCurrentLocationAction, which checks the inputs and, if needed, looks up the
 * address before commit sends the request. picKeyList and picPathList are kept in step, one entry
 * each per photo, and their contents are sent with the form.
 */
package cn.melleria.app.pkb.pages.riskcenter.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.BaseApplication
import cn.melleria.app.pkb.databinding.ActivityRiskdisposalBinding
import cn.melleria.app.pkb.databinding.NinePicItemBinding
import cn.melleria.app.pkb.pages.main.model.CJ_PersonModel
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity2
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject
import cn.melleria.app.pkb.utility.constant.MainReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.pop.VideoSelectBottomPop
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.widget.DefNineUpPicView
import cn.melleria.app.pkb.widget.NicePicViewChangeListener
import cn.melleria.app.pkb.widget.NinePicGroupHelper
import cn.melleria.app.pkb.widget.OnPicSelectResultCallBackListener
import cn.melleria.app.pkb.widget.PopChildClickListener
import cn.melleria.app.pkb.widget.onlyAlbum
import cn.melleria.app.pkb.widget.onlyCamera
import cn.melleria.app.pkb.widget.setOnPopItemClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import razerdp.basepopup.BasePopupWindow

/**
 * Implements PopChildClickListener so that taps on the photo pop-up's items are routed to
 * onPopChildClick.
 */
class CJ_RiskDisposalActivty : AppCompatActivity(), PopChildClickListener {

    private lateinit var mBinding: ActivityRiskdisposalBinding
    /**
     * Stays empty until a location lookup succeeds; getCurrentLocationAction treats a length of 2
     * or more as a known address and then skips the lookup.
     */
    private var mAddress: String = ""
    private lateinit var mPicPop: VideoSelectBottomPop
    private var ninePicGroupHelper: NinePicGroupHelper? = null
    /**
     * Holds each photo's file name, or a random number string when it has none, in the same order
     * as picPathList.
     */
    private val picKeyList: ArrayList<String> = ArrayList()
    /**
     * Holds the path of each shown photo; setBtnState and getCurrentLocationAction both require
     * this list to have at least one entry.
     */
    private val picPathList: ArrayList<String> = ArrayList()

    /**
     * 存放选中的协议店信息
     */
    private var selPtlShopModel: PtlShopModel? = null
    /**
     * 存放选中的品牌信息
     */
    private var selPtlShopBrandModel: PtlShopBrandModel? = null

    /**
     * 是否正在查询协议店列表
     */
    private var mIsLoading: Boolean = false

    //是否正在定位
    private var isGetLocationing = false
    /**
     * Set only once a location lookup has started, so that onDestroy can stop it.
     */
    private var mBaiduMapManager: CJ_BaiduMapManager? = null

    //页面是否处于前台，用于控制提示框显示
    private var isPatrolVehicleProgress: Boolean = false
    /**
     * A single dialog is reused for the loading, success and error states of commit.
     */
    private lateinit var tipLoadDialog: TipLoadDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityRiskdisposalBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Must be created before initView, which attaches listeners to this pop-up's views.
        mPicPop = VideoSelectBottomPop(this)
        tipLoadDialog = TipLoadDialog(this)
        initNav()
        initView()
        initData()
    }

    /**
     * The mIsLoading guard blocks a second request while one is pending, and every callback clears
     * it. On success the response is parsed into CJ_PersonModel, and its shopVoList text is parsed
     * into a list of PtlShopModel that is stored on the application object. When that text is null
     * or empty, an empty list is stored instead.
     */
    private fun initData() {
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        //协议店列表
        MainReqObject.getShopListDataReqUrl(this@CJ_RiskDisposalActivty, object : ITRequestResult {
            override fun onSuccessful(
                    status: Int,
                    successMsg: String,
                    retDataStr: String,
                    bodyResult: String
            ) {
                mIsLoading = false
                val mPtlShopModelList = FastJsonHelper.getJsonToBean(retDataStr, CJ_PersonModel::class.java)


                val myApp = application as BaseApplication
                if (!GeneralUtils.isNullOrZeroLenght(mPtlShopModelList.shopVoList)) {
                    val ptlShopList2 = FastJsonHelper.getJsonToList(
                            mPtlShopModelList.shopVoList,
                            PtlShopModel::class.java
                    )
                    myApp.ptlShopList2 = ptlShopList2
                } else {
                    myApp.ptlShopList2 = ArrayList()
                }
            }

            override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                mIsLoading = false
                ToastUtils.showShort(retErrorMsg)
            }

            override fun onFailure(failureMsg: String) {
                mIsLoading = false
                ToastUtils.showShort(failureMsg)

            }
        })

    }

    private fun initNav() {

        mBinding.navigationLogin.textNavTitle.text = "风险处置"
        mBinding.navigationLogin.btnNavBack.visibility = View.VISIBLE
        // The back button closes this screen through AppManager rather than calling finish
        // directly.
        mBinding.navigationLogin.btnNavBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                AppManager.getInstance().finishActivity(this@CJ_RiskDisposalActivty)
            }
        })

        mBinding.llPtlShopName.setOnClickListener {
            ptlShopButtonClick()
        }
        // The brand row only opens its list once a shop is chosen; see brandButtonClick.
        mBinding.llBrand.setOnClickListener {
            brandButtonClick()
        }
    }

    private fun initView() {

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Sets the button state from the text length alone, then setBtnState applies the full
            // rule, so setBtnState decides. For example, typing "ab" with no shop chosen shows
            // "2/200" and still leaves submit disabled.
            override fun afterTextChanged(s: Editable?) {

                val len = s?.length ?: 0
                val alpha = if (len == 0) {
                    0.50f
                } else {
                    1.0f
                }
                mBinding.tvCommit.alpha = alpha
                mBinding.tvCommit.isEnabled = len != 0
                mBinding.tvContentNum.text = "${len}/200"
                setBtnState()
            }
        })
        // Submit does not call commit directly: it first runs the checks and, if needed, the
        // location lookup.
        mBinding.tvCommit.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                getCurrentLocationAction()
            }
        })

        ninePicGroupHelper = NinePicGroupHelper(mBinding.ninePicGroup)
        val upPicView = DefNineUpPicView(this, mBinding.ninePicGroup.picTotalNum)
        ninePicGroupHelper!!.setUpPicView(upPicView)
        // The add tile is hidden once the grid is full. With picTotalNum 9, three photos show
        // "3/9", and nine hide the tile.
        ninePicGroupHelper!!.nicePicViewChangeListener = (object : NicePicViewChangeListener {
            override fun onViewChange(childNum: Int, picTotalNum: Int) {
                upPicView.visibility = if (childNum == picTotalNum) View.GONE else View.VISIBLE
                upPicView.setText("${childNum}/${picTotalNum}")
            }
        })

        // Tapping the add tile opens the camera straight away instead of showing the photo pop-up.
        upPicView.setOnClickListener {
            //强制隐藏输入法键盘
            KeyboardUtils.hideSoftInput(mBinding.etContent)
            onlyCamera(this, picResultCallBack, 2)
        }
        mPicPop.mBinding.tvCamera.setOnPopItemClickListener(
                mPicPop,
                this
        )
        mPicPop.mBinding.tvPicAlbum.setOnPopItemClickListener(
                mPicPop,
                this
        )
        mPicPop.mBinding.tvCancel.setOnPopItemClickListener(
                mPicPop,
                this
        )
    }

    /**
     * Property initializers run when the object is built, so this exists before onCreate hands it
     * to the pickers. Only the first item of each result is used.
     */
    private val picResultCallBack = object : OnPicSelectResultCallBackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            val item = result[0]
            // The compressed file is preferred, and the original path is used only when no
            // compressed copy exists.
            val realPath: String = if (item.compressPath != null) {
                item.compressPath
            } else {
                item.realPath
            }
            val fileName: String = item.fileName ?: (Math.random().toString())

            picKeyList.add(fileName)
            picPathList.add(realPath)

            val binding = NinePicItemBinding.inflate(layoutInflater, mBinding.ninePicGroup, false)
            Glide.with(this@CJ_RiskDisposalActivty)
                    .load(realPath)
                    .into(binding.ivNinePicItem)

            // The close button removes the view and then removes the first equal name and path
            // from the lists. The values come from this photo's own closure.
            binding.ivClose.setOnClickListener {
                ninePicGroupHelper?.removeView(binding.root)
                picKeyList.remove(fileName)
                picPathList.remove(realPath)
            }
            ninePicGroupHelper?.addView(binding.root)
            setBtnState()
        }

        override fun onCancel() {

        }

    }

    /**
     * The shop id is added only when a shop is chosen. The address is whatever mAddress holds,
     * which getCurrentLocationAction ensures is set before calling here. On success the form is
     * cleared and the screen closes. An error logs the details, shows the error state and shows
     * the server message. A failure only shows the error state.
     */
    fun commit() {
        val param: HashMap<String, String> = HashMap()
        param["remark"] = mBinding.etContent.text.toString()
        selPtlShopModel?.apply {
            param["ptlShopId"] = this.id
        }

        Log.d("地址", mAddress)
        param["address"] = mAddress


        // isPatrolVehicleProgress is passed so that ProgressHUD knows whether the screen is in the
        // foreground.
        ProgressHUD.showLoadingWithStatus(tipLoadDialog, "加载中", isPatrolVehicleProgress)
        CJ_RiskCenterReqObject.submitRiskDisposal(
                this,
                object : ITRequestResult {
                    override fun onSuccessful(
                            status: Int,
                            successMsg: String,
                            retDataStr: String,
                            bodyResult: String
                    ) {
                        ToastUtils.showShort("提交成功")
                        ProgressHUD.showSuccessWithStatus(tipLoadDialog, "提交成功", isPatrolVehicleProgress)
                        mBinding.etContent.setText(null)
                        ninePicGroupHelper?.clear()
                        finish()
                    }

                    override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                        Logger.e("风险处置错误 $status,$retErrorMsg,$bodyResult")
                        ProgressHUD.showErrorWithStatus(tipLoadDialog, "风险处置错误", isPatrolVehicleProgress)
                        ToastUtils.showShort(retErrorMsg)
                    }

                    override fun onFailure(failureMsg: String) {
                        ProgressHUD.showErrorWithStatus(tipLoadDialog, "提交失败", isPatrolVehicleProgress)
                    }

                },
                param,
                picKeyList,
                picPathList
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is true only between onResume and onPause, and it controls whether the dialog
        // is shown.
        isPatrolVehicleProgress = true
    }

    override fun onPause() {
        super.onPause()
        isPatrolVehicleProgress = false
    }

    /**
     * Stops any running location lookup and closes the dialog if it is still open.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBaiduMapManager?.stopBaiduMapLocation()
        if (tipLoadDialog.isShowing) {
            tipLoadDialog.dismiss()
        }
        isPatrolVehicleProgress = false
    }

    /**
     * Only events from mPicPop are handled. The pop-up is dismissed before the camera or album
     * opens, and the cancel item does nothing beyond that.
     */
    override fun onPopChildClick(basePopupWindow: BasePopupWindow, view: View) {
        if (basePopupWindow == mPicPop) {
            val binding = mPicPop.mBinding
            mPicPop.dismiss()
            if (view == binding.tvCamera) {
                //拍照
                onlyCamera(this, picResultCallBack, 2)
            } else if (view == binding.tvPicAlbum) {
                //选图
                onlyAlbum(this, picResultCallBack, 0)
            } else if (view == binding.tvCancel) {
                //取消操作
            }
        }

    }

    /**
     * 协议店点击事件
     */
    private fun ptlShopButtonClick() {
        val myApp = application as BaseApplication
        //强制隐藏键盘
        AppUtil.hideSoftKeyboard(this)

        val intent = Intent()
        // Request code 1000 must match the check in onActivityResult.
        intent.putExtra("RISK_DISPOSAL",true)
        intent.setClass(this, PtlShopListActivity2::class.java)
        startActivityForResult(intent, 1000)
    }

    /**
     * 品牌列表点击
     */
    private fun brandButtonClick() {
        //强制隐藏键盘
        AppUtil.hideSoftKeyboard(this)


        // A shop is required because the brand list is loaded for the chosen shop's id.
        if (selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent()
        intent.setClass(this, PtlShopBrandActivity::class.java)

        val bundle = Bundle()
        bundle.putString("PtlShopId", selPtlShopModel!!.id)
        intent.putExtras(bundle)

        startActivityForResult(intent, 1001)
    }

    /**
     * Results count only when the result code equals the request code, 1000 for a shop or 1001 for
     * a brand. Any other pair, such as a cancelled screen, is ignored. Both branches assume the
     * returned Intent carries extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择协议店返回
        if (requestCode == 1000 && resultCode == 1000) {
            val bundle = data!!.extras!!
            selPtlShopModel = bundle.getParcelable("PtlShopModel")

            mBinding.tvPtlShopName.text = selPtlShopModel!!.name

            // Choosing a shop clears the old brand and its label, because that brand belonged to
            // the previous shop.
            selPtlShopBrandModel = null

            mBinding.tvBrandName.text = ""

            if (selPtlShopModel != null) {
                // The shop's brand and bank are shown as "(brandName)bankName".
                val bank = "(" + selPtlShopModel!!.brandName + ")" + (selPtlShopModel!!.bankName)
                mBinding.tvBrandBank.text = bank
            }

            setBtnState()

        } else if (requestCode == 1001 && resultCode == 1001) {
            val bundle = data!!.extras!!
            selPtlShopBrandModel = bundle.getParcelable("PtlShopBrandModel")
            mBinding.tvBrandName.text = selPtlShopBrandModel?.name
            setBtnState()
        }
    }

    /**
     * 获取定位并提交
     */
    private fun getCurrentLocationAction() {


        // The checks run in order: shop chosen, then at least one photo, then a known address.
        if (selPtlShopModel == null) {
            ToastUtils.showShort("请选择协议店")
            return
        }

        if (picPathList.size < 1) {
            ToastUtils.showShort("请采集视频")
            return
        }

        if (mAddress.length >= 2) {
            commit()
            return
        }



        // This message is shown on every tap that has no address yet, even while a lookup is
        // already running.
        ToastUtils.showShort("正在获取您的位置信息，请稍后重试")

        if (isGetLocationing) {
            return
        }
        isGetLocationing = true
        // A new manager is built for each lookup. On success it stores the address, stops, commits
        // and clears the flag. On failure it stops, shows the error and clears the flag, so the
        // next tap tries again.
        val feedbackBaiduManager = CJ_BaiduMapManager(this@CJ_RiskDisposalActivty)
        mBaiduMapManager = feedbackBaiduManager
        feedbackBaiduManager.getBaiduMapLocationInformation()
        feedbackBaiduManager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(
                    latitudeStr: String,
                    longitudeStr: String,
                    addressStr: String,
                    mockGpsProbability: String
            ) {
                mAddress = addressStr
                feedbackBaiduManager.stopBaiduMapLocation()
                commit()
                isGetLocationing = false
            }

            override fun failureBaiduMapAction(errorMsg: String) {
                feedbackBaiduManager.stopBaiduMapLocation()
                ToastUtils.showShort(errorMsg)
                isGetLocationing = false
            }
        })
    }

    /**
     * Submit is enabled only when the remark is non-empty, the shop name label is non-empty and at
     * least one photo is attached; a brand is not required. For example, with a remark and a shop
     * chosen but no photos, the button stays disabled at alpha 0.5.
     */
    fun setBtnState() {
        val enable = (mBinding.etContent.text.length > 0
                && mBinding.tvPtlShopName.text.length > 0
                && picPathList.size > 0
                )
        val alpha = if (enable) {
            1.0f
        } else {
            0.50f
        }
        mBinding.tvCommit.alpha = alpha
        mBinding.tvCommit.isEnabled = enable
    }


}
