/*
 * Feedback screen where the user types a message of up to 200 characters and attaches pictures to
 * a grid, then submits. Submitting starts two independent jobs: sendMail emails the message with a
 * local log file, and commit posts the text plus the picture keys and paths through
 * CJ_RiskCenterReqObject. picKeyList and picPathList stay in step with the grid. Each picture
 * result adds one entry to both lists and a tile, and each tile's close button removes all three.
 * On a successful submit the text, the grid and both lists are cleared together.
 */
package cn.melleria.app.pkb.pages.other.view

import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.databinding.ActivityOpinionBinding
import cn.melleria.app.pkb.databinding.NinePicItemBinding
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.pop.PicSelectBottomPop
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
import com.cybemex.mail.SendMailUtil
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.PackageUtils
import com.prisatro.basefoundation.tools.SPUtils
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import java.io.File
import razerdp.basepopup.BasePopupWindow

/**
 * Implements PopChildClickListener so the three picture-popup items report their clicks back to
 * onPopChildClick.
 */
class CJ_OpinionActivity : AppCompatActivity(), PopChildClickListener {

    private lateinit var mPicPop: PicSelectBottomPop
    private lateinit var mBinding: ActivityOpinionBinding

    private var ninePicGroupHelper: NinePicGroupHelper? = null

    /**
     * Parallel to picPathList: index n of each list belongs to the same attached picture, and both
     * are sent with the feedback.
     */
    private val picKeyList: MutableList<String> = ArrayList()
    private val picPathList: MutableList<String> = ArrayList()

    /**
     * Activity是否处于显示状态
     */
    private var isPatrolVehicleProgress = false

    /**
     * Shared by every ProgressHUD call in commit, and dismissed in onDestroy if it is still
     * showing.
     */
    private lateinit var tipLoadDialog: TipLoadDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOpinionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Registering here is what lets the back button close this screen through
        // AppManager.finishActivity.
        AppManager.getInstance().addActivity(this)

        // Must be created before initView runs, because initView wires listeners onto
        // mPicPop.mBinding.
        mPicPop = PicSelectBottomPop(this)
        tipLoadDialog = TipLoadDialog(this)

        initNav()
        initView()

    }

    override fun onResume() {
        super.onResume()
        // This flag is passed into each ProgressHUD call, so the HUD calls see whether the screen
        // is currently in the foreground.
        isPatrolVehicleProgress = true
    }

    override fun onPause() {
        super.onPause()
        isPatrolVehicleProgress = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tipLoadDialog.isShowing) {
            tipLoadDialog.dismiss()
        }
        isPatrolVehicleProgress = false
    }

    /**
     * 初始化标题栏
     */
    private fun initNav() {
        mBinding.navigationLogin.textNavTitle.text = "意见反馈"
        mBinding.navigationLogin.btnNavBack.visibility = View.VISIBLE
        mBinding.navigationLogin.btnNavBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                AppManager.getInstance().finishActivity(this@CJ_OpinionActivity)
            }
        })
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0. Typing 12 characters shows "12/200" and
                // enables the button at full opacity. An empty field disables it and dims it to
                // half opacity.
                val length = s?.length ?: 0
                mBinding.tvCommit.alpha = if (length == 0) 0.5f else 1f
                mBinding.tvCommit.isEnabled = length != 0
                mBinding.tvContentNum.text = "$length/200"
            }

        })
        //发送按钮：先发送邮件，再提交反馈
        mBinding.tvCommit.setOnClickListener(object : ButtonOnMultiClick() {
            // Both calls return at once and run independently, so the mail can still succeed when
            // the feedback submit fails, and the reverse.
            override fun onMultiClick(v: View) {
                sendMail()
                commit()
            }
        })

        //-----图片-----
        //初始化图片九宫格控件工具类
        ninePicGroupHelper = NinePicGroupHelper(mBinding.ninePicGroup)
        // The add-picture tile is given the grid's picture capacity, so it can display progress
        // such as "3/9".
        val tvNineGrid = DefNineUpPicView(this, mBinding.ninePicGroup.picTotalNum)
        ninePicGroupHelper!!.setUpPicView(tvNineGrid)
        //九宫格图片数据监听
        ninePicGroupHelper!!.nicePicViewChangeListener = (object : NicePicViewChangeListener {
            override fun onViewChange(childNum: Int, picTotalNum: Int) {
                // Once the grid is full, for example 9 of 9, the add tile is hidden so no further
                // picture can be requested.
                tvNineGrid.visibility = if (childNum == picTotalNum) View.GONE else View.VISIBLE
                tvNineGrid.setText("${childNum}/${picTotalNum}")
            }

        })
        //上传图片按钮点击事件
        tvNineGrid.setOnClickListener {
            // The keyboard is closed first so it does not cover the bottom popup.
            KeyboardUtils.hideSoftInput(mBinding.etContent)
            mPicPop.showPopupWindow()
        }

        mPicPop.mBinding.run {
            // Each of the three popup items routes its click to onPopChildClick with mPicPop as
            // the source.
            tvCamera.setOnPopItemClickListener(mPicPop, this@CJ_OpinionActivity)
            tvPicAlbum.setOnPopItemClickListener(mPicPop, this@CJ_OpinionActivity)
            tvCancel.setOnPopItemClickListener(mPicPop, this@CJ_OpinionActivity)
        }
    }

    /**
     * 反馈信息
     */
    fun commit() {
        // Only the text is put in the map. Pictures travel separately as the two parallel lists.
        val map = HashMap<String, String>()
        map["feedback"] = mBinding.etContent.text.toString()
        // 点击提交时提示
        ProgressHUD.showLoadingWithStatus(tipLoadDialog, "加载中", isPatrolVehicleProgress)

        CJ_RiskCenterReqObject.reloadSubmitOpinion(
            this, object : ITRequestResult {
                override fun onSuccessful(
                    status: Int,
                    successMsg: String?,
                    retDataStr: String?,
                    bodyResult: String?
                ) {
                    ProgressHUD.showSuccessWithStatus(tipLoadDialog, "提交成功", isPatrolVehicleProgress)
                    // Clearing the text also fires afterTextChanged, which disables the submit
                    // button again.
                    mBinding.etContent.setText(null)
                    ninePicGroupHelper?.clear()
                    picKeyList.clear()
                    picPathList.clear()
                }

                // Called with a status and message from the request layer. These are logged and
                // shown as a toast, unlike onFailure, which only shows the HUD error.
                override fun onError(status: Int, retErrorMsg: String?, bodyResult: String?) {
                    Logger.e("意见反馈 错误 $status,$retErrorMsg,$bodyResult")
                    ProgressHUD.showErrorWithStatus(tipLoadDialog, "提交失败", isPatrolVehicleProgress)
                    ToastUtils.showShort("${retErrorMsg}")
                }

                override fun onFailure(failureMsg: String?) {
                    ProgressHUD.showErrorWithStatus(tipLoadDialog, "提交失败", isPatrolVehicleProgress)
                }
            }, map, picKeyList, picPathList
        )
    }


    /**
     * 发送邮件
     */
    fun sendMail() {
        // Falls back to an empty string when no account name has been saved, so the mail body then
        // starts directly with the version label.
        val userAccountName = SPUtils.getValue(applicationContext, "userAccountName", "").toString()
        // Points at logs_0.csv inside a logger folder under the app's own external Downloads
        // directory. This file is what gets attached to the mail.
        var path: String =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + File.separatorChar + "logger" + File.separatorChar + "logs_0.csv"
        val file = File(path)
        ToastUtils.showShort("正在发送邮件")
        // The body joins the account name, the app version name and the current feedback text.
        SendMailUtil.send(
            file,
            "feedback@mail.example",
            "盘库宝邮件",
            userAccountName + "版本号：" + PackageUtils.getVersionName(this) + " 反馈内容:" + mBinding.etContent.text,
            object :
                SendMailUtil.OnSendCallBack {
                override fun onSuccess() {
                    ToastUtils.showShort("发送邮件成功")
                }

                override fun onFail() {
                    ToastUtils.showShort("发送邮件失败")
                }
            })
    }

    override fun onPopChildClick(basePopupWindow: BasePopupWindow, childView: View) {
        // Clicks coming from any popup other than the picture popup are ignored.
        if (basePopupWindow == mPicPop) {
            mPicPop.mBinding.run {
                // The popup is dismissed before the camera or album is opened, and Cancel does
                // nothing more than this.
                mPicPop.dismiss()

                when (childView) {
                    tvCamera -> {
                        //拍摄照片
                        onlyCamera(this@CJ_OpinionActivity, picResultCallBack)
                    }
                    tvPicAlbum -> {
                        //图片选择
                        onlyAlbum(this@CJ_OpinionActivity, picResultCallBack)
                    }
                    tvCancel -> {
                        //取消
                    }
                }
            }
        }
    }

    //-----------------------------------------图片结果回调-----------------------------------------

    private val picResultCallBack = object : OnPicSelectResultCallBackListener<LocalMedia> {
        override fun onCancel() {

        }

        override fun onResult(resultData: ArrayList<LocalMedia>) {
            // Only the first selected item is used, so each result adds exactly one picture.
            val result = resultData[0]
            // The compressed file is preferred, and the real path is used when no compressed path
            // exists.
            val picPath: String = result.compressPath ?: result.realPath
            // Without a file name, a random number string serves as the upload key.
            var picKey: String = result.fileName ?: Math.random().toString()
            picKeyList.add(picKey)
            picPathList.add(picPath)

            val mNinePicItemBinding = NinePicItemBinding.inflate(
                layoutInflater, mBinding.ninePicGroup, false
            )
            Glide.with(this@CJ_OpinionActivity).load(picPath)
                .into(mNinePicItemBinding.ivNinePicItem)

            // The closure captures this picture's key and path, so its close button removes the
            // matching entry from each list along with its own tile.
            mNinePicItemBinding.ivClose.setOnClickListener {
                ninePicGroupHelper?.removeView(mNinePicItemBinding.root)
                picKeyList.remove(picKey)
                picPathList.remove(picPath)
            }
            ninePicGroupHelper?.addView(mNinePicItemBinding.root)
        }
    }

}
