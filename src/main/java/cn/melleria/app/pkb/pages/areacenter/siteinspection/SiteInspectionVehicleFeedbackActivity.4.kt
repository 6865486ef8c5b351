package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel
import com.tellerex.photofactory.factory.PhotoFactory
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import melleria.cn.PDAReaderManager

/**
 * This screen holds the feedback form for one vehicle, and the chosen abnormal status decides
 * which detail section is shown. It listens for touch events, Bluetooth status and PDA reader
 * callbacks.
 */
class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(), View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {
    /**
     * This must be assigned before _initWithConfigVehicleFeedbackView runs. Every read of it there
     * uses !!.
     */
    internal var vehicleModel: CJ_DailyCheckLibVehicleModel? = null

    private var warehAddressTextView: TextView? = null
    private var remarkEditText: EditText? = null
    private var getVinNumberTypeButton: Button? = null
    private var vinNumberEditText: EditText? = null

    private var scanVinButton: Button? = null
    private var selStickerButton: View? = null
    private var stickerTextView: TextView? = null
    private var stickerRightImageView: ImageView? = null
    private var selConfirmStickerButton: View? = null
    private var confirmStickerTextView: TextView? = null
    private var confirmStickerRightImageView: ImageView? = null
    private var bgScanVinView: View? = null

    private var pdaReaderManager: PDAReaderManager? = null
    private var pdaStatusButton: Button? = null
    private var bgMarkBreakView: View? = null

    private var directSendWarehButton: TextView? = null
    private var directSendAddrButton: TextView? = null
    private var bgDirectSendTwoNetView: View? = null
    /**
     * The text shown on directSendWarehButton is also held here.
     */
    private var directSendWarehTypeName: String? = null
    /**
     * This holds the full "&&"-joined address, while directSendAddrButton shows only its first
     * segment.
     */
    private var directSendAddr: String? = null

    private var stealReasonEditText: EditText? = null
    private var bgStealView: View? = null

    private var riskMoveReasonEditText: EditText? = null
    private var riskMoveAddrEditText: EditText? = null
    private var bgRiskMoveView: View? = null

    private var galleryScanVinTextView: TextView? = null
    private var galleryScanVinButton: View? = null
    private var bgGalleryInputVinView: View? = null
    private var galleryInputVinEditText: EditText? = null
    private var galleryCaremaButton: Button? = null
    private var galleryGetVinModeButton: Button? = null
    private var bgInLibGalleryView: View? = null

    private var privateSellExplainEditText: EditText? = null
    private var privateSellReasonButton: TextView? = null
    private var bgPrivateSellView: View? = null
    /**
     * The reason shown on privateSellReasonButton is also held here.
     */
    private var privateSellReason: String? = null

    private var privateMoveAddrButton: TextView? = null
    private var privateMoveWarehButton: TextView? = null
    private var bgPrivateMoveView: View? = null
    /**
     * The text shown on privateMoveWarehButton is also held here.
     */
    private var privateMoveWarehTypeName: String? = null
    /**
     * This holds the full "&&"-joined address, while privateMoveAddrButton shows only its first
     * segment.
     */
    private var privateMoveAddr: String? = null

    private var abnormalStatusButton: TextView? = null

    private var colorTextView: TextView? = null
    private var brandNameTextView: TextView? = null
    private var vinNumberTextView: TextView? = null
    private var checkStatusTextView: TextView? = null
    private var checkStatusTagImageView: ImageView? = null
    private var pledgeStatusNameTextView: TextView? = null
    private var vehicleStatusNameTextView: TextView? = null

    private var normalButton: View? = null
    private var normalImageView: ImageView? = null
    private var abnormalButton: View? = null
    private var abnormalImageView: ImageView? = null

    /**
     * A value of "1" selects the abnormal image and any other value selects the normal one.
     */
    private var carStatus: String? = null
    /**
     * This is a status code such as "1087001". It picks which saved detail fields are restored and
     * which section is shown.
     */
    private var abnormalStatus: String? = null
    /**
     * This is the display text for abnormalStatus, shown on abnormalStatusButton when a code is
     * set.
     */
    private var abnormalStatusName: String? = null

    // Binds the screen's views, attaches their click handlers and fills them from the vehicle model.
   private fun _initWithConfigVehicleFeedbackView() {


        // PhotoFactory calls this when a permission stays denied. The toast asks the user to
        // enable it in permission settings.
        PhotoFactory.setPermissionAlwaysDeniedAction {
            GeneralUtils.showToastWithDate("请在权限管理中打开权限")
        }

        val scrollView = findViewById(R.id.scrollview_vehicleFeedback) as ScrollView
        // Touches on the scroll view are routed to this activity's onTouch.
        scrollView.setOnTouchListener(this)

        // vehicleModel must be non-null before this method is called, since every read below uses
        // !! and throws otherwise.
        warehAddressTextView = findViewById(R.id.textView_vehicleFeedback_warehAddr) as TextView?
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.unitName)) {
            warehAddressTextView?.text = vehicleModel!!.unitName
        }
        else {
            // Setting the text explicitly clears any text the layout gave the view, so a missing
            // unit name shows nothing.
            warehAddressTextView?.text = ""
        }

        brandNameTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_brandName) as TextView?
        colorTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_color) as TextView?
        vinNumberTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_vinNumber) as TextView?
        checkStatusTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_checkStatus) as TextView?
        checkStatusTagImageView = findViewById(R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag) as ImageView?
        pledgeStatusNameTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName) as TextView?
        vehicleStatusNameTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName) as TextView?

        abnormalStatusButton = findViewById(R.id.button_vehicleFeedback_abnormalStatus) as TextView?
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            // abnormalStatus and abnormalStatusName must be set before this method runs. The
            // button shows the name, not the code, and an empty code shows the "点击选择" prompt.
            abnormalStatusButton?.text = "点击选择"
        }
        else {
            abnormalStatusButton?.text = abnormalStatusName
        }
        abnormalStatusButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_abnormalStatusButtonClick()
            }
        })

        bgPrivateMoveView = findViewById(R.id.view_vehiclefeedback_bgPrivateMove) as View?
        privateMoveWarehButton = findViewById(R.id.button_vehicleFeedback_privateMoveWareh) as TextView?
        privateMoveWarehButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_privateMoveWarehButtonClick()
            }
        })
        privateMoveAddrButton = findViewById(R.id.button_vehicleFeedback_privateMoveAddr) as TextView?
        privateMoveAddrButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_privateMoveAddrButtonClick()
            }
        })

        bgPrivateSellView = findViewById(R.id.view_vehiclefeedback_bgPrivateSell) as View?
        privateSellReasonButton = findViewById(R.id.button_vehicleFeedback_privateSellReason) as TextView?
        privateSellReasonButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_privateSellReasonButtonClick()
            }
        })
        privateSellExplainEditText = findViewById(R.id.editText_vehicleFeedback_privateSellExplain) as EditText?

        bgInLibGalleryView = findViewById(R.id.view_vehiclefeedback_bgInLibGallery) as View?
        galleryScanVinTextView = findViewById(R.id.textView_vehicleFeedback1087002_scanVin) as TextView?
        galleryScanVinButton = findViewById(R.id.button_vehicleFeedback1087002_selScanVin) as View?
        galleryScanVinButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_galleryScanVinButtonClick()
            }
        })
        bgGalleryInputVinView = findViewById(R.id.view_vehicleFeedback1087002_bgInputVin) as View?
        galleryInputVinEditText = findViewById(R.id.editText_vehicleFeedback1087002_inputVin) as EditText?
        galleryCaremaButton = findViewById(R.id.button_vehicleFeedback1087002_inputVinPic) as Button?
            galleryCaremaButton?.setOnClickListener(object : ButtonOnMultiClick(){
                override fun onMultiClick(view: View) {
                    vehicleFeedback_galleryCaremaButtonClick()
                }
            })
        galleryGetVinModeButton = findViewById(R.id.button_vehicleFeedback1087002_getVinMode) as Button?
        galleryGetVinModeButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_galleryGetVinModeButtonClick()
            }
        })

        bgRiskMoveView = findViewById(R.id.view_vehiclefeedback_bgRiskMove) as View?
        riskMoveReasonEditText = findViewById(R.id.editText_vehicleFeedback_riskMoveReason) as EditText?
        riskMoveAddrEditText = findViewById(R.id.editText_vehicleFeedback_riskMoveAddr) as EditText?

        bgStealView = findViewById(R.id.view_vehiclefeedback_bgSteal) as View?
        stealReasonEditText = findViewById(R.id.editText_vehicleFeedback_stealReason) as EditText?

        bgDirectSendTwoNetView = findViewById(R.id.view_vehiclefeedback_bgDirectSendTwoNet) as View?
        directSendWarehButton = findViewById(R.id.button_vehicleFeedback_directSendWareh) as TextView?
        directSendWarehButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_directSendWarehButtonClick()
            }
        })
        directSendAddrButton = findViewById(R.id.button_vehicleFeedback_directSendAddr) as TextView?
        directSendAddrButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_directSendAddrButtonClick()
            }
        })

        bgMarkBreakView = findViewById(R.id.view_vehiclefeedback_bgMarkBreak) as View?
        pdaStatusButton = findViewById(R.id.button_vehicleFeedback_pdaStatus) as Button?

        pdaStatusButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                // This tap only acts while the reader reports not ready. pdaReaderManager must
                // already be assigned when the button is tapped, because this method never sets it
                // and the !! throws on null.
                if (!pdaReaderManager!!.isPDAReadyRead()) {
                    vehicleFeedback_pdaStatusButtonClick()
                }
            }
        })

        selStickerButton = findViewById(R.id.button_vehicleFeedback_selSticker) as View?
        selStickerButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_selStickerButtonClick()
            }
        })
        stickerTextView = findViewById(R.id.textView_vehicleFeedback_sticker) as TextView?
        stickerRightImageView = findViewById(R.id.imageView_vehicleFeedback_stickerRight) as ImageView?

        selConfirmStickerButton = findViewById(R.id.button_vehicleFeedback_selConfirmSticker) as View?
        selConfirmStickerButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_selConfirmStickerButtonClick()
            }
        })
        confirmStickerTextView = findViewById(R.id.textView_vehicleFeedback_confirmSticker) as TextView?
        confirmStickerRightImageView = findViewById(R.id.imageView_vehicleFeedback_confirmStickerRight) as ImageView?

        bgScanVinView = findViewById(R.id.view_vehicleFeedback_bgScanVin) as View?
        scanVinButton = findViewById(R.id.button_vehicleFeedback_scanVin) as Button?
        scanVinButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_scanVinButtonClick()
            }
        })
        vinNumberEditText = findViewById(R.id.editText_vehicleFeedback_vinNumber) as EditText?
        getVinNumberTypeButton = findViewById(R.id.button_vehicleFeedback_getVinNumberType) as Button?

        getVinNumberTypeButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_getVinNumberTypeButtonClick()
            }

        })

        normalButton = findViewById(R.id.button_vehicleFeedback_normal) as View?
        normalImageView = findViewById(R.id.imageView_vehicleFeedback_normal) as ImageView?
        normalButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_normalButtonClick()
            }
        })
        abnormalButton = findViewById(R.id.button_vehicleFeedback_abnormal) as View?
        abnormalImageView = findViewById(R.id.imageView_vehicleFeedback_abnormal) as ImageView?
        abnormalButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_abnormalButtonClick()
            }
        })

        // Only carStatus "1" marks the abnormal option as selected. Null or any other value shows
        // the normal option selected.
        if (carStatus == "1") {
            normalImageView?.setImageResource(R.mipmap.btn_checklib_nal)
            abnormalImageView?.setImageResource(R.mipmap.btn_checklib_sel)
        }
        else {
            normalImageView?.setImageResource(R.mipmap.btn_checklib_sel)
            abnormalImageView?.setImageResource(R.mipmap.btn_checklib_nal)
        }

        remarkEditText = findViewById(R.id.editText_vehicleFeedback_remark) as EditText?

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.brandName)) {
            // The label prefix is written even when the value is empty, so the row keeps its
            // caption with a blank value.
            brandNameTextView?.text = "品牌:" + vehicleModel!!.brandName
        }
        else {
            brandNameTextView?.text = "品牌:"
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.color)) {
            colorTextView?.text = "车辆颜色:" + vehicleModel!!.color
        }
        else {
            colorTextView?.text = "车辆颜色:"
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.vin)) {
            vinNumberTextView?.text = vehicleModel!!.vin
        }
        else {
            vinNumberTextView?.text = ""
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.pledgeStatusName)) {
            pledgeStatusNameTextView?.text = "质押状态:" + vehicleModel!!.pledgeStatusName
        }
        else {
            pledgeStatusNameTextView?.text = "质押状态:"
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.statusName)) {
            vehicleStatusNameTextView?.text = "车辆状态:" + vehicleModel!!.statusName
        }
        else {
            vehicleStatusNameTextView?.text = "车辆状态:"
        }

        // The status text and tag follow one rule. A non-empty result is always converted and
        // shown. Otherwise the text is "已盘库" when the deciding flag is "1" and "未盘库" when it is
        // not.
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel!!.checkStatus)) {
            if (GeneralUtils.isNullOrZeroLenght(vehicleModel!!.localCheckStatus)) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                    checkStatusTextView?.text =
                        VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                }
                else {
                    checkStatusTextView?.text = "未盘库"
                }
                checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
            }
            else {
                // A localCheckStatus of "1" uses tag bg_check_remark01. Every other case,
                // including an empty value, uses bg_check_remark03.
                if (vehicleModel!!.localCheckStatus.equals("1")) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                        checkStatusTextView?.text =
                            VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                    }
                    else {
                        checkStatusTextView?.text = "已盘库"
                    }
                    checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark01)
                }
                else {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                        checkStatusTextView?.text =
                            VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                    }
                    else {
                        checkStatusTextView?.text = "未盘库"
                    }
                    checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
                }
            }
        }
        else {
            // A checkStatus of "1" wins and uses tag bg_check_remark02. Any other non-empty
            // checkStatus falls through to localCheckStatus exactly as an empty one does.
            if (vehicleModel!!.checkStatus.equals("1")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                    checkStatusTextView?.text =
                        VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                }
                else {
                    checkStatusTextView?.text = "已盘库"
                }
                checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark02)
            }
            else {
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel!!.localCheckStatus)) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                        checkStatusTextView?.text =
                            VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                    }
                    else {
                        checkStatusTextView?.text = "未盘库"
                    }
                    checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
                }
                else {
                    if (vehicleModel!!.localCheckStatus.equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                            checkStatusTextView?.text =
                                VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                        }
                        else {
                            checkStatusTextView?.text = "已盘库"
                        }
                        checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark01)
                    }
                    else {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                            checkStatusTextView?.text =
                                VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                        }
                        else {
                            checkStatusTextView?.text = "未盘库"
                        }
                        checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
                    }
                }
            }
        }


        // Restore the saved details of the current abnormal status into their views
        if (!GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            // The meaning of secondLevel and thirdLevel depends on the status code. For 1087001
            // and 1087009 they are a warehouse type and an "&&"-joined address. For 1087003 they
            // are a reason and an explanation. For 1087007 they are a reason and an address, and
            // 1087008 uses only secondLevel. Any other code restores nothing.
            if (abnormalStatus.equals("1087001")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    privateMoveWarehButton?.text = vehicleModel!!.secondLevel
                    // The value goes into the field as well as the button, so the chosen warehouse
                    // type is held apart from the view text.
                    privateMoveWarehTypeName = vehicleModel!!.secondLevel
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    // The button shows only the text before the first "&&", but privateMoveAddr
                    // keeps the whole stored string. For example, "A&&B" displays "A" and stores
                    // "A&&B". Trailing empty pieces are dropped before indexing.
                    val array = (vehicleModel!!.thirdLevel!!).split("&&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    privateMoveAddrButton?.text = array[0]
                    privateMoveAddr = vehicleModel!!.thirdLevel
                }
            }
            else if (abnormalStatus.equals("1087003")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    privateSellReasonButton?.text = vehicleModel!!.secondLevel
                    privateSellReason = vehicleModel!!.secondLevel
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    // This status stores its explanation whole, so unlike the address cases it is
                    // not split on "&&".
                    privateSellExplainEditText?.setText(vehicleModel!!.thirdLevel)
                }
            }
            else if (abnormalStatus.equals("1087007")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    riskMoveReasonEditText?.setText(vehicleModel!!.secondLevel)
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    riskMoveAddrEditText?.setText(vehicleModel!!.thirdLevel)
                }
            }
            else if (abnormalStatus.equals("1087008")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    stealReasonEditText?.setText(vehicleModel!!.secondLevel)
                }
            }
            else if (abnormalStatus.equals("1087009")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    directSendWarehButton?.text = vehicleModel!!.secondLevel
                    directSendWarehTypeName = vehicleModel!!.secondLevel
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    // This uses the same split as the private-move address. directSendAddrButton
                    // gets the first "&&" segment, while directSendAddr keeps the full thirdLevel
                    // value.
                    val array = (vehicleModel!!.thirdLevel!!).split("&&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    directSendAddrButton?.text = array[0]
                    directSendAddr = vehicleModel!!.thirdLevel
                }
            }
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.remark)) {
            remarkEditText?.setText(vehicleModel!!.remark)
        }

        // This runs last so the section switch sees views that are already bound and filled. All
        // view fields use safe calls, so running it earlier would skip the still-null views
        // without any error.
        showVehicleFeedbackViewWithAbnormalStatus(abnormalStatus)
    }

}
