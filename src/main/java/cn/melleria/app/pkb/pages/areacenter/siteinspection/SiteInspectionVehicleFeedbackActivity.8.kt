package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus
import cn.melleria.app.pkb.pages.businesscenter.model.extension.addTakeVideoCount
import cn.melleria.app.pkb.pages.businesscenter.model.extension.isExceededMaxTakeVideoCount
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessUtils
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager
import cn.melleria.app.pkb.utility.utils.BusiType
import com.minovel.activity.EtopScanVinActivity
import com.minovel.activity.EtopScanVinActivity2
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.IDialogCallbacl
import com.prisatro.basefoundation.tools.UIHelper
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import java.util.Locale
import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity() , View.OnTouchListener , PDAReaderManager.BluetoothStatusOnListener , PDAReaderManager.PDAReaderManagerOnListener  {

    companion object

    /******************************PDA相关处理*********************************/
    private var pdaStatusButton: Button? = null
    private var scanVinButton: Button? = null
    private var stickerTextView: TextView? = null
    private var confirmStickerTextView: TextView? = null

    var vehicleModel: CJ_DailyCheckLibVehicleModel? = null
    private var vinNumber: String? = null
    private var stickerStr: String? = null
    private var confirmStickerStr: String? = null
    private var isCarFeedbackProgress = false
    private var selStickerTag: Int = 0


    /**
     * 蓝牙连接管理器
     */
    private var pdaReaderManager: PDAReaderManager? = null


    /**
     * 异常类型的编码
     */
    private var abnormalStatus: String? = null



    /**
     * 第二张VIN码视频水印
     */
    private var mWaterVideoFilePath: String? = null

    /**
     * 水印是否添加成功
     */
    private var mIsAddWaterSuccess = false


    //-----------------------------------fence相关----------------------------------------
    /**
     * 告知当前位置及距离
     */
    var mCurAddress: String = "无位置"
    var mFenceScopeStr: String = "距离位置"

    //-------------------------------------------------------------------------------------


    /**
     * 车辆反馈加载框
     */
    var carFeedbackTipLoadDialog: TipLoadDialog? = null


    /**
     * 展厅VIN识别结果
     */
    private var galleryScanVinTextView: TextView? = null
    private var galleryVinStr: String? = null
    private var galleryCaremaButton: Button? = null

    /**
     * 证件采集（证件标签控件）
     */
    private var ib_certificate: ImageButton? = null
    /**
     * 证件采集（钥匙标签控件）
     */
    private var ib_key: ImageButton? = null
    /**
     * 证件采集（VIN标签控件）
     */
    private var iv_vin: ImageButton? = null

    /**
     * 图片资源地址（扫码、拍照）
     */
    var mCertificateFilePath: String? = null
    var mKeyFilePath: String? = null
    var mVinFilePath: String? = null
    private var IsScanVideoPath = 0 //0 照片， 1视频二维码

    private var galleryPicPath: String? = null


    override fun scanPdaWithBluetoothClick(pdaName: String, pdaAddress: String) {
        // pdaReaderManager must already be set when this callback arrives; with Bluetooth off
        // nothing else is done.
        if (!pdaReaderManager!!.isEnabledBluetooth) return
        if (!GeneralUtils.isNullOrZeroLenght(pdaAddress)) {
            val pdaName1 = pdaName.toUpperCase(Locale.getDefault())
            if (pdaName1.indexOf("CJJRJG") >= 0) {
                return
            }
        }
    }


    /**
     * 扫描标签连接状态
     *
     * @param scanStateType
     */
    override fun pdaReadStickerClick(scanStateType: Int, message: String) {
        when (scanStateType) {
            // Type 0 carries a read sticker; selStickerTag 1 fills the sticker field, 2 fills the
            // confirm field, and any other value drops the read.
            0 ->
                if (selStickerTag == 1) {
                    stickerStr = message
                    stickerTextView!!.text = message
                } else if (selStickerTag == 2) {
                    confirmStickerStr = message
                    confirmStickerTextView!!.text = message
                }
            1 -> {
                Toast.makeText(applicationContext, "设备连接成功", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "设备已连接"
                pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_blue))
            }
            2 -> {
                Toast.makeText(applicationContext, "设备连接失败", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "设备未连接"
                pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_red))
            }
            else -> {
            }
        }
    }

    /**
     * 手机或PDA连接断开
     */
    override fun pdaDisconnectPeripheralClick() {
        Toast.makeText(applicationContext, "设备连接断开", Toast.LENGTH_SHORT).show()
        pdaStatusButton!!.text = "设备未连接"
        pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_red))
    }



    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this as Activity)  //点击外部隐藏软键盘
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling
        // after the keyboard is hidden.
        return false
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Result code 1003 from the certificate (2), key (3) or VIN (1000) capture clears that
        // slot's path and resets its button image, then returns so none of the later branches run
        // for it.
        if (resultCode == 1003) {
            if (requestCode == 2) {
                ib_certificate?.setImageResource(R.mipmap.btn_upload_photo)
                mCertificateFilePath = null
                return
            } else if (requestCode == 3) {
                ib_key?.setImageResource(R.mipmap.btn_upload_photo)
                mKeyFilePath = null
                return
            } else if (requestCode == 1000) {
                iv_vin?.setImageResource(R.mipmap.btn_upload_photo)
                mVinFilePath = null
                return
            }
        }
        if (requestCode == 1000 && resultCode == 1003) { //提交VIN码video的时候，如果删除了，那么ibVin按钮也清空
            iv_vin?.setImageResource(R.mipmap.btn_upload_photo)
            mVinFilePath = null
        } else if (requestCode == 1001 && resultCode == 1003) { //提交图片
            galleryCaremaButton!!.text = "点击拍照"
            galleryPicPath = null
        } else if (requestCode == 101 && data != null) {
            val vinResult = data.getStringExtra("vinResult")

            when (abnormalStatus) {
                // In showroom stock the scanned VIN and its image path are kept as they are, with
                // no comparison against the vehicle's VIN.
                CarExceptionStatus.SHOWROOM_IN_STOCK.code -> {  // 展厅在库
                    galleryVinStr = vinResult
                    galleryScanVinTextView!!.text = vinResult
                    galleryPicPath = data.getStringExtra("vinAreaPath")
                }
                CarExceptionStatus.NORMAL.code -> {  // 正常状态
                    Log.d("CJ_VehicleFeedbackActivity", "onActivityResult: 目标VIN${vehicleModel!!.vin}识别${vinResult}")
                    // An empty or mismatching VIN stops here, before any watermarking or upload,
                    // and asks whether to record again.
                    if (TextUtils.isEmpty(vinResult) || vinResult != vehicleModel!!.vin) {
                        // A null positive text is passed once the vehicle has exceeded its maximum
                        // video count, so only "否" is offered.
                        val positiveOrText = if (!vehicleModel!!.isExceededMaxTakeVideoCount()) "是" else null
                        UIHelper.showDialog(this, if (TextUtils.isEmpty(vinResult)) "VIN识别失败,是否重新录制？" else "VIN识别不一致,是否重新录制？", positiveOrText, "否", object : IDialogCallbacl {
                            override fun onOk() {
                                EtopScanVinActivity2.startOCRandVideo(this@SiteInspectionVehicleFeedbackActivity, vehicleModel!!.vin)
                                // The count is raised after the new recording is launched and then
                                // written through MyDataBaseManager, so the stored vehicle record
                                // carries the same count as the one in memory.
                                vehicleModel!!.addTakeVideoCount() //累计录制次数
                                MyDataBaseManager.getInstance(this@SiteInspectionVehicleFeedbackActivity).updateDailyCheckLibVehicleModelData(vehicleModel)

                            }
                            override fun onCancel() {}
                        })
                        return
                    }

                    // 添加水印
                    BitmapFactory.decodeFile(data.getStringExtra("vinAreaPath")) // 只需要第一张图片

                    // A matching VIN in the normal state is expected to come with a video path; a
                    // missing extra throws here.
                    val vinVideoPath = data.getStringExtra("vinVideoPath")!!
                    // Reset before each upload so a success from an earlier video is not counted
                    // for this one; only the success callback sets it back to true and records the
                    // watermarked path.
                    mIsAddWaterSuccess = false


                    DailyBusinessUtils.addWaterAndUpLoad(
                        this@SiteInspectionVehicleFeedbackActivity,
                        vinVideoPath,
                        mFenceScopeStr,
                        mCurAddress,
                        vehicleModel!!.id,
                        carFeedbackTipLoadDialog!!,
                        BusiType.OCR_VIDEO,
                        null,
                        { },
                        { videoPath ->
                            mIsAddWaterSuccess = true
                            mWaterVideoFilePath = videoPath
                        }
                    )

                }
                else

                -> {  // 其他状态
                    // For all other statuses the scanned VIN is only shown and stored, with no
                    // check against the vehicle.
                    scanVinButton!!.text = vinResult
                    vinNumber = vinResult
                }
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 103) {
            // Passing request code 101 routes the scan result to the 101 branch of
            // onActivityResult; IsScanVideoPath selects photo (0) or video QR code (1).
            com.zbar.loadingdialog.utils.UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity::class.java, 101)
        }
    }

    // 按下键盘上返回按钮
    override fun onBackPressed() {
        super.onBackPressed()
        System.out.println("按下了back键  onBackPressed")
    }

    // 监听到返回按钮点击事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()")
            // The back key finishes through AppManager instead of the default back handling.
            AppManager.getInstance().finishActivity(this)

            return false
        } else
            return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        System.out.println("执行 onDestroy()")
        // carFeedbackTipLoadDialog must have been created before this screen is destroyed, because
        // it is dereferenced without a null check.
        if (carFeedbackTipLoadDialog!!.isShowing) {
            carFeedbackTipLoadDialog!!.dismiss()
        }
        isCarFeedbackProgress = false
        carFeedbackTipLoadDialog = null
    }


}
