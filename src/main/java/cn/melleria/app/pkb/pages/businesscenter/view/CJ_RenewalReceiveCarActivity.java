/*
 * Runs the receive-car step for a vehicle in certificate exchange. The user picks a shop, then a
 * vehicle and a key count, and finishes by one of two paths: two RFID sticker reads from a
 * Bluetooth PDA reader, or a VIN from an OCR scan or typed in with a photo. The shop's getIsPDA
 * value decides which panel is shown and which checks and request fields the submit uses. Child
 * screens send their picks back through onActivityResult, keyed by request codes 1000, 1001, 1002
 * and VIN_SCAN_RECOG. A location fix fills the coordinate and fence fields before the OCR scan or
 * the camera starts. PDA listeners are registered in onResume and the receiver is cleaned in
 * onPause.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReplaceVehiModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

//换证收车
public class CJ_RenewalReceiveCarActivity extends AppCompatActivity
        implements View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    private ScrollView renewalReceiveCarScrollView;
    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    private View selChangeCertVehiButton;
    private TextView changeCertVehiTextView;
    private EditText keyNumberEditText;
    private View bgPdaView;
    private Button pdaStatusButton;
    private View selStickerButton;
    private TextView stickerTextView;
    private ImageView stickerRightImageView;
    private View selConfirmStickerButton;
    private TextView confirmStickerTextView;
    private ImageView confirmStickerRightImageView;
    private View bgOcrView;
    private View selSendCarButton;
    private TextView sendCarTextView;
    private View selScanVinButton;
    private TextView scanVinTextView;
    private View bgInputVinView;
    private EditText inputVinEditText;
    private Button inputVinPicButton;
    private Button getVinModeButton; //切换输入车架号 or 扫码

    /**
     * Stays null until the shop list returns a pick. Submit, vehicle selection, dispatch-detail
     * selection, VIN scan and photo all refuse to run without it.
     */
    private PtlShopModel selPtlShopModel;
    /**
     * Set from the request-1001 result and reset to null whenever a new shop is picked. Its
     * getReplDtlId() is sent as "id" on submit.
     */
    private CJ_ReplaceVehiModel selReplaceVehiModel;
    /**
     * Only kept so its VIN can be copied into receiCarDetailStr. Cleared when the shop changes.
     */
    private CJ_ReceiveCarModel selReceiveCarModel;

    /**
     * True between onResume and onPause, and false again in onDestroy. Every ProgressHUD call in
     * this class is passed this flag.
     */
    boolean isRenewalReceiveCarProgress;
    /**
     * Created in onCreate, dismissed in onPause and onDestroy if showing, and set to null in
     * onDestroy.
     */
    private TipLoadDialog renewalReceiveCarTipLoadDialog;

    private PermissionsUtil permissionsUtil;
    private PhotoFactory photoFactory;
    private LocationManager locationManager; // 定位

    /**
     * pdaReadStickerClick uses this tag to choose which field the next RFID read fills. Both
     * sticker buttons and a successful submit set it, and the two arrow icons change with it.
     */
    private int selStickerTag; //1 选择防揭标签   2 选择防揭标签 确认
    /**
     * PDA submit requires this to be non-empty and equal to confirmStickerStr.
     */
    private String stickerStr;
    private String confirmStickerStr;
    /**
     * VIN of the chosen dispatch detail. While it is empty, the VIN-path submit skips the
     * cross-check against it.
     */
    private String receiCarDetailStr;
    /**
     * Passed unchanged as an extra to the OCR scan screen. Set to 1 in onCreate and not changed
     * anywhere else in this class.
     */
    private int IsScanVideoPath; //是否登记车架号视频路径
    private int isUploadVinPic; //1 点击拍照 2 点击查看
    /**
     * Compressed photo bytes, filled by the camera at quality 80 or by the OCR crop at quality
     * 100. A typed VIN needs this to be non-null before submit passes.
     */
    private byte[] vinPicBytes;
    /**
     * Requested as one batch right before the OCR scan screen is started.
     */
    private String[] permissionsCamera;
    private static final int VIN_SCAN_RECOG = 101; //OCR识别车架号

    private String renewalReceiLongitudeStr; //经度
    private String renewalReceiLatitudeStr; //纬度
    private String renewalReceiAddress; //百度地图解析地址
    /**
     * Holds one of three labels: unknown, inside or outside. Defaults to the unknown label until a
     * fix and a matching fence entry allow a distance check.
     */
    private String renewalReceiFenceScopeStr; //围栏范围

    /**
     * Upper-cased VIN. It is set from the OCR result, or, in manual mode, read again from the edit
     * text at submit time.
     */
    private String vehiVinNumberStr;
    private int getVinNumberTypeTag; //车架登记方式 1 OCR识别 2 手动登记
    private static final int PERMISSION_CODE = 0x67;//解决判断权限 标识

    /**
     * Directory for camera photos. Each photo inside it is named from the current millisecond
     * timestamp.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

    /**
     * Shared PDA reader instance from getInstance. This activity re-registers itself as both
     * listeners on every resume.
     */
    private PDAReaderManager pdaReaderManager;

    /**
     * Builds the nav bar, sets all state fields to their starting values, then wires the form
     * views. onResume reads pdaStatusButton, so the view wiring has to finish here, before the
     * first resume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewalreceivecar);

        TextView top_titleTextView= (TextView)findViewById(R.id.text_navTitle);
        top_titleTextView.setText("换证收车");
        // Registers with AppManager so that the nav back button and the back key can close this
        // screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        View top_leftButton= findViewById(R.id.btn_navBack);
        top_leftButton.setVisibility(View.VISIBLE);
        top_leftButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_RenewalReceiveCarActivity.this);
            }
        });
        TextView top_rightButton= (TextView)findViewById(R.id.btn_navRight);
        top_rightButton.setText("提交");
        top_rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        top_rightButton.setVisibility(View.VISIBLE);
        top_rightButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_submitButtonClick();
            }
        });

        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO, //语音
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        permissionsUtil = new PermissionsUtil(CJ_RenewalReceiveCarActivity.this, PERMISSION_CODE);
        // Both the permission helper and the PDA manager are bound to this activity. The
        // permission helper uses PERMISSION_CODE as its request code.
        pdaReaderManager = PDAReaderManager.getInstance(this);

        /*初始化定位服务*/
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // These starting values match what the submit-success callback resets them to, so a fresh
        // screen and a screen after a submit start from the same state. The one exception is
        // selStickerTag's icons, which only the callback sets explicitly.
        renewalReceiveCarTipLoadDialog = new TipLoadDialog(this);
        renewalReceiLongitudeStr = "";
        renewalReceiLatitudeStr = "";
        renewalReceiAddress = "";
        renewalReceiFenceScopeStr = "未知";

        selStickerTag = 1;
        stickerStr = "";
        confirmStickerStr = "";
        receiCarDetailStr = "";
        isUploadVinPic = 1;
        vehiVinNumberStr = "";
        getVinNumberTypeTag = 1;

        IsScanVideoPath = 1;

        // Wiring the views needs the layout set above. It also registers a static
        // permission-denied action on PhotoFactory.
        _initWithConfigRenewalReceiveCarView();
    }

    /**
     * Runs on every return to the screen, including after CJ_PDASettingActivity closes. It turns
     * Bluetooth on and re-registers this activity as both listeners, because onPause cleans the
     * reader's receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isRenewalReceiveCarProgress = true;
        pdaReaderManager.enableBluetooth();
        pdaReaderManager.setmBluetoothStatusOnListener(this);
        pdaReaderManager.setmPdaReaderManagerOnListener(this );

        // The status button is set from the reader's current readiness, so a connection made or
        // lost while the screen was paused shows up correctly.
        if (pdaReaderManager.isPDAReadyRead()) {
            pdaStatusButton.setText("设备已连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_blue));
        }
        else {
            pdaStatusButton.setText("设备未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
        }


    }

    /**
     * Closes a visible HUD dialog and clears the progress flag. HUD calls from callbacks that
     * arrive later are then passed false.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (renewalReceiveCarTipLoadDialog.isShowing()) {
            renewalReceiveCarTipLoadDialog.dismiss();
        }

        isRenewalReceiveCarProgress = false;
        pdaReaderManager.cleanReceiver();

    }

    //提交
    private void renewalReceiveCar_submitButtonClick() {

        // Checks fields in order and stops at the first failure with a toast. The shop must be
        // chosen and have a receive mode. A getIsPDA value of "1" takes the PDA path, and any
        // other non-empty value takes the VIN path.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }

        // This check must come before the mode branch below, because that branch calls
        // getIsPDA().equals(...) and would fail on a null value.
        if (GeneralUtils.isNullOrZeroLenght(selPtlShopModel.getIsPDA())) {
            Toast.makeText(getApplicationContext(), "协议店未设置收车方式！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selReplaceVehiModel == null) {
            Toast.makeText(getApplicationContext(), "请选择换证车辆！", Toast.LENGTH_SHORT).show();
            return;
        }

        // After a shop is picked this box holds "0", so the check only fails if the user empties
        // it.
        if (TextUtils.isEmpty(this.keyNumberEditText.getText())) {
            Toast.makeText(getApplicationContext(), "钥匙数量不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        //车架号收车
        if (!selPtlShopModel.getIsPDA().equals("1")) {

            // In manual mode the VIN is read again at submit time and upper-cased, so a typed
            // "ab12" is sent as "AB12". In scan mode the OCR result stored earlier is used.
            if (getVinNumberTypeTag == 2) {
                vehiVinNumberStr = this.inputVinEditText.getText().toString().toUpperCase();
            }

            if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
                Toast.makeText(getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show();
                return;
            }

            // The check runs only when a dispatch detail was chosen. With detail VIN "X1" and
            // entered VIN "X2" the submit is refused. With no detail chosen, any VIN passes.
            if (!GeneralUtils.isNullOrZeroLenght(receiCarDetailStr) && !vehiVinNumberStr.equals(receiCarDetailStr)) {
                Toast.makeText(getApplicationContext(), "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Manual entry needs a photo. vinPicBytes can also be non-null from an earlier OCR
            // scan, which satisfies this check too.
            if (getVinNumberTypeTag == 2) { //手动登记需要拍照
                if (vinPicBytes == null) {
                    Toast.makeText(getApplicationContext(), "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Timestamp taken from the device clock at submit time, in "yyyy-MM-dd HH:mm:ss"
            // format.
            String dateStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            HashMap<String, String> args = new HashMap<>();
            args.put("ptlShopId", selPtlShopModel.getId());
            args.put("id", selReplaceVehiModel.getReplDtlId());
            args.put("keyNum", keyNumberEditText.getText().toString());

            args.put("vin", vehiVinNumberStr);
            // The location fields hold whatever the last successful fix stored. They are empty if
            // no fix has succeeded since onCreate or the last successful submit.
            args.put("longitude", renewalReceiLongitudeStr);
            args.put("latitude", renewalReceiLatitudeStr);
            args.put("addresses", renewalReceiAddress);
            args.put("fenceScope", renewalReceiFenceScopeStr);

            args.put("dateTime", dateStr);
            // ocrFlag is "1" for manual entry (tag 2) and "0" for scan entry (tag 1).
            args.put("ocrFlag", getVinNumberTypeTag == 2 ? "1" : "0");

            args.put("ios", "submitDevice");

            renewalReceiCar_reloadWithSubmitData(args);

        }
        //PDA收车
        else if (selPtlShopModel.getIsPDA().equals("1")) {

            // The PDA path needs two reads of the same tag. For example, a first read "A" and a
            // confirm read "B" are refused. No VIN, location or time is sent on this path.
            if (GeneralUtils.isNullOrZeroLenght(stickerStr)) {
                Toast.makeText(getApplicationContext(), "请扫描防揭标签！", Toast.LENGTH_SHORT).show();
                return;
            }

            if (GeneralUtils.isNullOrZeroLenght(confirmStickerStr)) {
                Toast.makeText(getApplicationContext(), "请扫描防揭标签确认！", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!stickerStr.equals(confirmStickerStr)) {
                Toast.makeText(getApplicationContext(), "两次防揭标签不一致！", Toast.LENGTH_SHORT).show();
                return;
            }

            HashMap<String, String> args = new HashMap<>();
            args.put("ptlShopId", selPtlShopModel.getId());
            args.put("id", selReplaceVehiModel.getReplDtlId());
            args.put("keyNum", keyNumberEditText.getText().toString());
            args.put("rfidCode", stickerStr);
            args.put("ios", "submitDevice");

            renewalReceiCar_reloadWithSubmitData(args);
        }
    }

    //提交网络请求
    private void renewalReceiCar_reloadWithSubmitData(HashMap<String, String> args) {

        // Shows a loading HUD, then posts the args through CJ_BusinessCenterReqObject. Exactly one
        // of the three callbacks below updates the HUD with the outcome.
        ProgressHUD.showLoadingWithStatus(renewalReceiveCarTipLoadDialog, "正在提交数据，请稍候...", isRenewalReceiveCarProgress);
        CJ_BusinessCenterReqObject.reloadSubmitExchangeReceiveCarReqUrl(CJ_RenewalReceiveCarActivity.this,new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String reloadData, String stringContent) {

                // After a successful submit, the sticker, dispatch detail, VIN, photo, entry mode
                // and location state go back to their starting values. The shop, vehicle and key
                // count keep their current values.
                ProgressHUD.showSuccessWithStatus(renewalReceiveCarTipLoadDialog, "提交成功！", isRenewalReceiveCarProgress);

                // Sets the read target back to the first sticker field and updates both icons, so
                // the next PDA read fills the first field.
                selStickerTag = 1;
                stickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
                confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
                stickerStr = "";
                confirmStickerStr = "";
                stickerTextView.setText("");
                confirmStickerTextView.setText("");

                receiCarDetailStr = "";
                sendCarTextView.setText("点击选择");

                scanVinTextView.setText("");

                inputVinEditText.setText("");
                isUploadVinPic = 1;
                inputVinPicButton.setText("点击拍照");
                vinPicBytes = null;

                vehiVinNumberStr = "";
                // Returns to scan mode and sets the panels to match, the same result a toggle from
                // manual mode gives.
                getVinNumberTypeTag = 1;
                getVinModeButton.setText("点击切换输入车架号");
                selScanVinButton.setVisibility(View.VISIBLE);
                bgInputVinView.setVisibility(View.GONE);

                // Clears the location so the next VIN-path submit sends either empty fields or a
                // newer fix. The fence label goes back to unknown.
                renewalReceiLongitudeStr = "";
                renewalReceiLatitudeStr = "";
                renewalReceiAddress = "";
                renewalReceiFenceScopeStr = "未知";

            }

            @Override
            public void onError(int code, String message, String subcode) {
                // onError shows the message from the server response, and onFailure shows the
                // transport error text. Neither one clears any form state.
                ProgressHUD.showErrorWithStatus(renewalReceiveCarTipLoadDialog, message, isRenewalReceiveCarProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(renewalReceiveCarTipLoadDialog, error, isRenewalReceiveCarProgress);
            }
        }, args);
    }

    //初始化
    private void _initWithConfigRenewalReceiveCarView() {

        // This action is registered through a static PhotoFactory setter. It lists the permanently
        // denied permissions in a dialog, and its positive button opens the app's settings page
        // through the executor.
        PhotoFactory.setPermissionAlwaysDeniedAction((context, deniedPermissions, executor) -> {
            // 将被拒绝的权限名称转换为可读文本
            PhotoFactory.transformPermissionText(context, deniedPermissions);
            // join puts the suffix and a newline between names but not after the last one, so the
            // message string adds the suffix once more at the end. With two names A and B, the
            // list reads A+suffix, a newline, then B+suffix.
            String message = TextUtils.join("权限" + "\n", deniedPermissions);
            new AlertDialog.Builder(context)
                    .setTitle("权限说明")
                    .setMessage("您禁止了以下权限的动态申请:" + "\n\n" + message + "权限" + "\n\n是否去应用权限管理中手动授权呢？")
                    .setPositiveButton("去授权", (dialog, which) -> {
                        //执行前往应用权限设置页
                        executor.toSetting();
                    })
                    .setNegativeButton("取消", (dialog, which) -> {

                    }).show();
        });

        renewalReceiveCarScrollView = (ScrollView) findViewById(R.id.scrollview_renewalReceiveCar);
        // Touching the scroll area hides the keyboard. See onTouch.
        renewalReceiveCarScrollView.setOnTouchListener(CJ_RenewalReceiveCarActivity.this);

        //选择协议店
        selPtlShopButton = findViewById(R.id.button_renewalReceiveCar_selPtlShop);
        ptlShopNameTextView = (TextView) findViewById(R.id.textView_renewalReceiveCar_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_selPtlShopButtonClick();
            }
        });

        //换证车辆
        selChangeCertVehiButton = findViewById(R.id.button_renewalReceiveCar_selChangeCertVehi);
        changeCertVehiTextView = (TextView) findViewById(R.id.textView_renewalReceiveCar_changeCertVehi);
        selChangeCertVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_selChangeCertVehiButtonClick();
            }
        });

        //钥匙数量
        keyNumberEditText = (EditText) findViewById(R.id.editText_renewalReceiveCar_keyNumber);

        // Panel for the PDA path. onActivityResult shows it only for shops whose getIsPDA is "1".
        bgPdaView = findViewById(R.id.view_renewalReceiveCar_bgPda);

        //设备状态
        pdaStatusButton = (Button) findViewById(R.id.button_renewalReceiveCar_pdaStatus);
        pdaStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_pdaStatusButtonClick();
            }
        });

        //扫描防揭标签RFID
        selStickerButton = findViewById(R.id.button_renewalReceiveCar_selSticker);
        stickerTextView = (TextView) findViewById(R.id.textView_renewalReceiveCar_sticker);
        stickerRightImageView = (ImageView) findViewById(R.id.imageView_renewalReceiveCar_stickerRight);
        selStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_selStickerButtonClick();
            }
        });

        //扫描防揭标签RFID 确认
        selConfirmStickerButton = findViewById(R.id.button_renewalReceiveCar_selConfirmSticker);
        confirmStickerTextView = (TextView) findViewById(R.id.textView_renewalReceiveCar_confirmSticker);
        confirmStickerRightImageView = (ImageView) findViewById(R.id.imageView_renewalReceiveCar_confirmStickerRight);
        selConfirmStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_selConfirmStickerButtonClick();
            }
        });

        // Panel for the VIN path. It is shown for shops with any other non-empty getIsPDA value.
        bgOcrView = findViewById(R.id.view_renewalReceiveCar_bgOcr);

        //发车明细
        selSendCarButton = findViewById(R.id.button_renewalReceiveCar_selSendCar);
        sendCarTextView = (TextView) findViewById(R.id.textView_renewalReceiveCar_sendCar);
        selSendCarButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_selSendCarButtonClick();
            }
        });

        //扫描VIN车架号
        selScanVinButton = findViewById(R.id.button_renewalReceiveCar_selScanVin);
        scanVinTextView = (TextView) findViewById(R.id.textView_renewalReceiveCar_scanVin);
        selScanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_selScanVinButtonClick();
            }
        });

        // Panel for manual VIN entry and its photo button. It is hidden while in scan mode
        // (getVinNumberTypeTag 1).
        bgInputVinView = findViewById(R.id.view_renewalReceiveCar_bgInputVin);
        inputVinEditText = (EditText) findViewById(R.id.editText_renewalReceiveCar_inputVin);
        inputVinPicButton = (Button) findViewById(R.id.button_renewalReceiveCar_inputVinPic);
        inputVinPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_inputVinPicButtonClick();
            }
        });

        getVinModeButton = (Button) findViewById(R.id.button_renewalReceiveCar_getVinMode);
        getVinModeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                renewalReceiveCar_getVinModeButtonClick();
            }
        });

    }

    //选择协议店
    private void renewalReceiveCar_selPtlShopButtonClick() {
        // Opens the shop list with request code 1000. onActivityResult reads the chosen shop only
        // when the result code is also 1000.
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        Intent intent = new Intent();
        intent.setClass(CJ_RenewalReceiveCarActivity.this, PtlShopListActivity.class);
        CJ_RenewalReceiveCarActivity.this.startActivityForResult(intent, 1000);
    }

    //选择换证车辆
    private void renewalReceiveCar_selChangeCertVehiButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        // The vehicle list receives the chosen shop as the "PtlShopModel" parcelable and returns
        // its pick on request and result code 1001.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(CJ_RenewalReceiveCarActivity.this, CJ_ReplaceVehiActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable("PtlShopModel", selPtlShopModel);
            intent.putExtras(bundle);

            CJ_RenewalReceiveCarActivity.this.startActivityForResult(intent, 1001);
        }
    }

    //扫描枪链接
    private void renewalReceiveCar_pdaStatusButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);

        // Started without waiting for a result. onResume updates the status text when this screen
        // comes back.
        Intent intent = new Intent();
        intent.setClass(CJ_RenewalReceiveCarActivity.this, CJ_PDASettingActivity.class);
        startActivity(intent);
    }

    //选择防揭标签
    private void renewalReceiveCar_selStickerButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        // Points the next RFID read at the first field. Earlier reads are kept until they are
        // overwritten.
        selStickerTag =  1;
        stickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
        confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
    }

    //选择防揭标签 确认
    private void renewalReceiveCar_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        // Points the next RFID read at the confirm field.
        selStickerTag =  2;
        stickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
        confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
    }

    //选择发车明细
    private void renewalReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        // The dispatch-detail list receives the chosen shop and returns its pick on request and
        // result code 1002.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(CJ_RenewalReceiveCarActivity.this, CJ_ReceiveCarDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable("PtlShopModel", selPtlShopModel);
            intent.putExtras(bundle);

            CJ_RenewalReceiveCarActivity.this.startActivityForResult(intent, 1002);
        }
    }

    //扫描车架号
    private void renewalReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);

        // A shop is needed because the location callback runs the fence check on the shop's
        // warehouse list.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The location fix, and so the OCR scan, starts only when the location check returns true.
        // Otherwise nothing more happens in this method.
        boolean isOpen = LocationPermission.judgeIsOpenLocation(CJ_RenewalReceiveCarActivity.this, locationManager);
        if (isOpen) {
            renewalReceiveCar_getCurrentLocationAction(1);
        }

    }

    //输入车架号拍照
    private void renewalReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);

        // isUploadVinPic 1 means no photo yet: get a fix, then open the camera. Any other value
        // opens the viewer with the stored bytes.
        if (isUploadVinPic == 1) { //点击拍照, 首先打开定位
            if (selPtlShopModel == null) {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
                return;
            }

            renewalReceiveCar_getCurrentLocationAction(2);

        } else { //点击查看
            Intent intent = new Intent();
            intent.setClass(CJ_RenewalReceiveCarActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", vinPicBytes);
            intent.putExtras(bundle);

            // The viewer uses request code 1000, the same code as the shop list. The two are told
            // apart by result code: 1003 from the viewer clears the photo.
            CJ_RenewalReceiveCarActivity.this.startActivityForResult(intent, 1000);
        }
    }

    //百度定位
    private void renewalReceiveCar_getCurrentLocationAction(int receiCarTag) {
        // A new map manager is created on each call. The tag chooses what runs after a fix: 1
        // starts the OCR scan, 2 starts the camera. Any other tag only stores the location.
        final CJ_BaiduMapManager feedbackBaiduManager = new CJ_BaiduMapManager(CJ_RenewalReceiveCarActivity.this);
        feedbackBaiduManager.getBaiduMapLocationInformation();
        feedbackBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitude, String longitude, String address, String baiduMapTag) {

                // The location is stored before the fence check, because the check reads these
                // fields for the current point.
                renewalReceiLongitudeStr = longitude;
                renewalReceiLatitudeStr = latitude;
                renewalReceiAddress = address;
                feedbackBaiduManager.stopBaiduMapLocation();

                // The fence label is recomputed on every fix. It relies on selPtlShopModel being
                // non-null, which both callers check before starting a fix.
                renewalRecei_judgeIsOrNotWarehouseScope();

                if (receiCarTag == 1) { //点击扫描车架号
                    renewalReceiveCar_ocrAction();
                } else if (receiCarTag == 2) { //点击拍照
                    renewalReceiveCar_addOfCameraAction();
                }
            }

            @Override
            public void failureBaiduMapAction(String errorMessage) {
                // On failure, the error is shown and neither the scan nor the camera starts. Any
                // earlier location values are kept.
                ProgressHUD.showErrorWithStatus(renewalReceiveCarTipLoadDialog, errorMessage, isRenewalReceiveCarProgress);
                feedbackBaiduManager.stopBaiduMapLocation();
            }
        });

    }

    //判断当前经纬度是否在协议店的围栏内
    private void renewalRecei_judgeIsOrNotWarehouseScope() {
        // Parses the shop's warehouse list as a JSON array and keeps the entry whose "type" equals
        // the given code. When several entries match, the last one wins, because each match
        // overwrites object.
        try {

            JSONArray jsonArray = new JSONArray(selPtlShopModel.getWarehlist());

            JSONObject object = null;
            for (int s = 0; s < jsonArray.length(); s++) {
                JSONObject jsonObject = jsonArray.getJSONObject(s);

                if (jsonObject.getString("type").equals("3013001")) {
                    object = jsonObject;
                }
            }

            if (object != null) {

                // object.get throws JSONException when a key is missing, and the catch below then
                // sets the label to unknown.
                String radius = String.valueOf(object.get("radius"));
                String longitude = String.valueOf(object.get("longitude"));
                String latitude = String.valueOf(object.get("latitude"));

                // An empty field can't be judged, so the fence is "未知".
                if (GeneralUtils.isNullOrZeroLenght(longitude) || GeneralUtils.isNullOrZeroLenght(latitude) || GeneralUtils.isNullOrZeroLenght(radius)) {
                    renewalReceiFenceScopeStr = "未知";
                    return;
                }

                // Inside means distance ≤ radius. With a radius of 500, a distance of 320 or exactly
                // 500 gives "围栏内" and 501 gives "围栏外".
                double fenceRadius = Double.parseDouble(radius);
                // Distance from the fence center to the stored current point, computed by the map
                // manager helper from string coordinates.
                double wareToCurrentDistance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(latitude, longitude, renewalReceiLatitudeStr, renewalReceiLongitudeStr);
                renewalReceiFenceScopeStr = wareToCurrentDistance <= fenceRadius ? "围栏内" : "围栏外";

            } else {
                // No entry with the matching type means there is no fence to compare against.
                renewalReceiFenceScopeStr = "未知";
            }

        } catch (JSONException | NumberFormatException e) {
            // This catch also covers a warehouse list that is not a valid JSON array, and a radius
            // that is not numeric.
            renewalReceiFenceScopeStr = "未知";
            e.printStackTrace();
        }
    }

    //车架号OCR识别
    private void renewalReceiveCar_ocrAction() {
        // If any of the four permissions is not granted, this returns without opening the scanner,
        // and the user has to tap scan again.
        boolean accepted = permissionsUtil.getPermission(permissionsCamera);
        if (!accepted) return;
        Intent intent = new Intent(CJ_RenewalReceiveCarActivity.this, EtopScanVinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("IsScanVideoPath", IsScanVideoPath);
        intent.putExtras(bundle);
        // The result comes back under VIN_SCAN_RECOG with the "vinResult" and "vinAreaPath"
        // extras.
        this.startActivityForResult(intent, VIN_SCAN_RECOG);
    }

    //车架拍照
    private void renewalReceiveCar_addOfCameraAction() {

        // Names the file from the current millisecond timestamp, so each capture gets a new name
        // in photoPath.
        String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(this, photoPath, photoName);
        photoFactory.FromCamera()
                .AddOutPutExtra()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only shows a toast. The photo state and isUploadVinPic stay
                        // as they were.
                        Toast.makeText(CJ_RenewalReceiveCarActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResultData data) {

                        // The bitmap is scaled to fit 400 by 400 and compressed at quality 80. The
                        // button then switches to view mode (isUploadVinPic 2).
                        Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap();
                        vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                        isUploadVinPic = 2;
                        inputVinPicButton.setText("点击查看");
                    }
                });
    }

    //切换车架登记方式
    private void renewalReceiveCar_getVinModeButtonClick() {

        AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);

        // Toggles between scan mode (1) and manual mode (2) and swaps the scan button with the
        // input panel. The typed text, scanned VIN and photo bytes are all kept across the switch.
        if (getVinNumberTypeTag == 1) {
            getVinNumberTypeTag = 2;
            selScanVinButton.setVisibility(View.GONE);
            bgInputVinView.setVisibility(View.VISIBLE);
        } else {
            getVinNumberTypeTag = 1;
            selScanVinButton.setVisibility(View.VISIBLE);
            bgInputVinView.setVisibility(View.GONE);
        }

    }

    //蓝牙状态监听 回调
    @Override
    public void addObserverBluetoothStatusClick(int status, String statusStr) {
        // Status codes 0 to 3 each map to one toast. Any other code is ignored.
        if (status == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        }
        else if (status == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        }
        else if (status == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        }
        else if (status == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    //scanPdaWithBluetoothClick 回调
    @Override
    public void scanPdaWithBluetoothClick(String bluetoothName, String standardName) {

        // Does nothing when Bluetooth is off.
        if (!pdaReaderManager.isEnabledBluetooth()) return;

        if (!GeneralUtils.isNullOrZeroLenght(standardName)) {
            bluetoothName.toUpperCase().indexOf("CJJRJG");
        }
    }

    @Override
    public void pdaReadStickerClick(int status, String RFIDStr) {

        // Status 0 is a tag read and goes to the field chosen by selStickerTag, replacing any
        // earlier value. Status 1 and 2 report the result of a connection attempt and update the
        // status button.
        if (status == 0) {

            if (selStickerTag == 1) {
                stickerStr = RFIDStr;
                stickerTextView.setText(RFIDStr);
            } else if (selStickerTag == 2) {
                confirmStickerStr = RFIDStr;
                confirmStickerTextView.setText(RFIDStr);
            }

        } else if (status == 1) {
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("设备已连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_blue));
        } else if (status == 2) {
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("设备未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
        }

    }

    //pdaDisconnectPeripheralClick 回调
    @Override
    public void pdaDisconnectPeripheralClick() {
        // Marks the reader as disconnected. Stored sticker values are kept.
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        pdaStatusButton.setText("设备未连接");
        pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
    }


    //滑动隐藏键盘
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event for the ScrollView, so scrolling still works
        // after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //点击事件
            AppUtil.hideSoftKeyboard(CJ_RenewalReceiveCarActivity.this);
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For requests 1000, 1001 and 1002 both the request code and the result code must match.
        // Any other combination, including a plain back press from those screens, changes nothing.
        if (requestCode == 1000 && resultCode == 1000) {
            this.selPtlShopModel = data.getExtras().getParcelable("PtlShopModel");
            ptlShopNameTextView.setText(selPtlShopModel.getName());

            // 1 PDA收车，其余为车架号收车，未设置则都不显示
            if (!GeneralUtils.isNullOrZeroLenght(selPtlShopModel.getIsPDA())) {
                if (selPtlShopModel.getIsPDA().equals("1")) {
                    bgOcrView.setVisibility(View.GONE);
                    bgPdaView.setVisibility(View.VISIBLE);
                } else {
                    bgOcrView.setVisibility(View.VISIBLE);
                    bgPdaView.setVisibility(View.GONE);
                }
            } else {
                bgOcrView.setVisibility(View.GONE);
                bgPdaView.setVisibility(View.GONE);
            }

            // The vehicle and dispatch detail were picked from the old shop's lists, so they are
            // cleared and the key count is set to "0".
            selReplaceVehiModel = null;
            changeCertVehiTextView.setText("点击选择");
            keyNumberEditText.setText("0");

            selReceiveCarModel = null;
            receiCarDetailStr = "";
            sendCarTextView.setText("点击选择");
            // The fence is checked again against the new shop only if a fix was already taken.
            // Otherwise it stays unknown until the next fix.
            renewalReceiFenceScopeStr = "未知";
            if (!GeneralUtils.isNullOrZeroLenght(renewalReceiLatitudeStr)) {
                renewalRecei_judgeIsOrNotWarehouseScope();
            }
        }
        else if (requestCode == 1001 && resultCode == 1001) {
            selReplaceVehiModel = data.getExtras().getParcelable("ReplaceVehiModel");
            changeCertVehiTextView.setText(selReplaceVehiModel.getVin());
            // Fills the key count from the chosen vehicle. The user can still edit it before
            // submitting.
            keyNumberEditText.setText(selReplaceVehiModel.getKeyNum());
        }
        else if (requestCode == 1002 && resultCode == 1002) {
            selReceiveCarModel = data.getExtras().getParcelable("ReceiviceCarModel");
            sendCarTextView.setText(selReceiveCarModel.getVin());
            receiCarDetailStr = selReceiveCarModel.getVin();
        }
        else if (requestCode == VIN_SCAN_RECOG && data != null) {
            String vinResult = data.getStringExtra("vinResult");
            String vinAreaPath = data.getStringExtra("vinAreaPath");

            vehiVinNumberStr = vinResult.toUpperCase();
            scanVinTextView.setText(vehiVinNumberStr);

            // Replaces any stored photo with the OCR crop image decoded from the returned path,
            // compressed at quality 100.
            vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(BitmapFactory.decodeFile(vinAreaPath), 100);
        }
        else if (requestCode == 1000 && resultCode == 1003) {
            // The viewer returned 1003, so the photo is dropped and the button goes back to take
            // mode.
            isUploadVinPic = 1;
            inputVinPicButton.setText("点击拍照");
            vinPicBytes = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    //捕捉返回事件按钮
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same way as the nav back button.
        // Other keys go to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }
    @Override
    protected void onDestroy() {
        // Dismisses the dialog if it is showing, clears the progress flag and releases the dialog
        // reference.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        if (renewalReceiveCarTipLoadDialog.isShowing()) {
            renewalReceiveCarTipLoadDialog.dismiss();
        }

        isRenewalReceiveCarProgress = false;
        renewalReceiveCarTipLoadDialog = null;

    }


}
