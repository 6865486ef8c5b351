package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.CunGuanApplication
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.base.BaseApplication
import cn.melleria.app.pkb.utility.utils.BusiParam
import cn.melleria.app.pkb.utility.utils.BusiType
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.CJ_Utils
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ToastUtils
import kotlin.reflect.KMutableProperty0
import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(), View.OnTouchListener,
    PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    /** pda连接管理 */
    private var pdaReaderManager: PDAReaderManager? = null

    /** PDA连接状态按钮 */
    private var pdaStatusButton: Button? = null
    /** 车辆反馈Activity是否在运行 */
    private var isCarFeedbackProgress:Boolean = false

    /**
     * 绑定设备时用户上传图片控件监听
     * @param view ImageButton 使用当前点击控件
     * @param busiType BusiType 默认 SITE_INSPECTION_VIN
     * @param filePathProperty KMutableProperty0<String> 图片路径
     */
    private fun onUploadImgClick(view: ImageButton, busiType: BusiType = BusiType.SITE_INSPECTION_VIN, filePathProperty: KMutableProperty0<String>) {
        ToastUtils.showShort("正在获取定位信息请稍后...")
        val manager = CJ_BaiduMapManager(this)
        manager.getBaiduMapLocationInformationHalfSecond()
        manager.setManagerListener(
            object : CJ_BaiduMapManager.BaiduMapManagerListener {
                override fun onGetBaiduLocationInformation(
                    latlng: LatLng?,
                    address: String?,
                    addressDetail: String?
                ) {
                    // 设置租户、坐标、详细地址
                    BusiParam.TENANT_ID = CJ_Utils.getSharedPreferencesDate(BaseApplication.TENANT_ID,"").toString()
                    // When latlng is null, both coordinates are stored as the text "null" rather
                    // than left empty.
                    BusiParam.LATITUDE = latlng?.latitude.toString()
                    BusiParam.LONGITUDE = latlng?.longitude.toString()
                    BusiParam.ADDRESS = addressDetail.toString()
                    // The name joins tenant, type, a second-precision timestamp and address with
                    // "-", so two shots of one type within the same second share a name.
                    val fileName = "${BusiParam.TENANT_ID}-${busiType.type}-${CJ_Utils.getStringDate(type = "yyyyMMddHHmmss")}-$address"
                    startPhotoCamera(resources.getString(busiType.des), busiType.code, view)
                    // The path is written back through the caller's property, so the caller reads
                    // it only after this callback has run.
                    filePathProperty.set("${CunGuanApplication.IMG_CAMERA_CACHE_BASEPATH}IMG|${CJ_Utils.getColumnValue("app_code")}|$fileName")
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // 开启蓝牙监听PDA是否拔掉
        this.pdaReaderManager!!.enableBluetooth()
        this.pdaReaderManager!!.setmBluetoothStatusOnListener(this)
        this.pdaReaderManager!!.setmPdaReaderManagerOnListener(this)

        // The status is re-checked on every resume, since the device may have changed while
        // paused.
        if (this.pdaReaderManager!!.isPDAReadyRead()) {
            pdaStatusButton!!.text = "设备已连接"
            pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_blue))
        } else {
            pdaStatusButton!!.text = "设备未连接"
            pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_red))
        }

        // The flag is true only between onResume and onPause.
        this.isCarFeedbackProgress = true
    }

    override fun onPause() {
        super.onPause()
        // 停止PDA广播监听
        this.pdaReaderManager!!.cleanReceiver()
        this.isCarFeedbackProgress = false
    }
}
