/*
 * Screen for taking in a used car with a handheld tag reader. The user picks a shop and brand,
 * reads the same anti-tear tag twice, and gets the VIN either by OCR scan or by manual entry with
 * a photo. A dispatch detail and three extra photos are optional, and everything is then submitted
 * as one multipart request. Picked items come back through onActivityResult, keyed by request and
 * result code pairs, and tag reads arrive through the reader manager's listener callbacks. A
 * location fix and a fence check run before every VIN scan or VIN photo. After a successful submit
 * the per-car fields are cleared, while the shop and brand stay set for the next car.
 */
package cn.melleria.app.pkb.pages.secondvehicle.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiBrandModel;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

/**
 * Implements the reader manager's two listener interfaces, which are registered on the singleton
 * in onResume, plus a touch listener that is used only on the scroll view.
 */
public class CJ_PdaReceiveSecondCarActivity extends AppCompatActivity implements View.OnTouchListener,
        PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    private ScrollView pdaReceiveCarScrollView;
    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    private View selBrandButton;
    private TextView brandNameTextView;
    private Button pdaStatusButton;

    private View selStickerButton;
    private TextView stickerTextView;
    private ImageView stickerRightImageView;
    private View selConfirmStickerButton;
    private TextView confirmStickerTextView;
    private ImageView confirmStickerRightImageView;
    private View selSendCarButton;
    private TextView sendCarTextView;
    private View selScanVinButton;
    private TextView scanVinTextView;

    private EditText inputVinEditText;
    private Button inputVinPicButton;

    /**
     * Toggles between scan mode and manual-entry mode; its label always names the mode the next
     * tap switches to.
     */
    private Button getVinModeButton;

    private ImageButton leftFrontPhotoImageButton;
    private ImageButton frontWindowPhotoImageButton;
    private ImageButton envPhotoImageButton;
    /**
     * Container for the manual VIN text field and the VIN photo button; visible only while
     * getVinNumberTypeTag is 2.
     */
    private View bgInputVinView;

    /**
     * Must be set before the brand, dispatch detail, VIN scan or VIN photo can be chosen; its
     * warehlist JSON drives the fence check.
     */
    private PtlShopModel selPtlShopModel;
    private CJ_SecondVehiBrandModel selSecondBrandModel;
    /**
     * Read only to copy its VIN into receiCarDetailStr when a dispatch detail is picked.
     */
    private CJ_SecondVehicleModel selSecondVehiModel;

    /**
     * Replaced with a new instance for every shot, so a callback only ever relates to the latest
     * camera request.
     */
    private PhotoFactory photoFactory;
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

    /**
     * Passed unchanged to the VIN scanner on both launch paths; nothing in this screen changes it
     * from 1.
     */
    private int IsScanVideoPath;

    /**
     * Request code for the VIN scanner; onActivityResult handles it without checking the result
     * code, only that data is present.
     */
    private static final int VIN_SCAN_RECOG = 101;
    /**
     * 1 means the VIN comes from the OCR scan, 2 means it is typed in; the submit reads the text
     * field only in mode 2 and sends ocrFlag "1" for it.
     */
    private int getVinNumberTypeTag;
    /**
     * 1 means no VIN photo yet, so a tap takes one; 2 means a photo exists, so a tap opens the
     * viewer instead.
     */
    private int isUploadVinPic;
    /**
     * Kept uppercase on every path: it is uppercased after OCR and when read from the text field
     * at submit time.
     */
    private String vehiVinNumberStr;
    /**
     * Sent as the "file" part; it is filled either by the OCR crop image or by the manual-mode
     * camera shot.
     */
    private byte[] vinPicBytes;//车架号图片

    /**
     * Each of these three photos is optional; null means not taken, and only non-null ones are
     * added to the upload.
     */
    private byte[] leftFrontPhotoBytes;
    private byte[] frontWindowPhotoBytes;
    private byte[] envPhotoBytes;

    /**
     * Filled only by a successful location fix; an empty latitude is what onActivityResult uses to
     * skip recomputing the fence.
     */
    private String pdaReceiLongitudeStr;
    private String pdaReceiLatitudeStr;
    private String pdaReceiAddress;
    /**
     * Holds one of the three fence labels; "未知" is used whenever the shop fence or the location
     * cannot be evaluated.
     */
    private String pdaReceiFenceScopeStr;
    /**
     * Shared singleton; this screen registers itself as listener in onResume and clears the
     * receiver in onPause.
     */
    private PDAReaderManager pdaReaderManager;
    /**
     * Chooses which field the next tag read fills: 1 for the first read, 2 for the confirming
     * read.
     */
    private int selStickerTag;
    /**
     * The two reads must match exactly before submitting, which makes the user scan the same tag
     * twice.
     */
    private String stickerStr;
    private String confirmStickerStr;
    /**
     * VIN of the chosen dispatch detail, or empty when none is picked; when set, the VIN being
     * submitted must equal it.
     */
    private String receiCarDetailStr;

    private PermissionsUtil permissionsUtil;
    /**
     * Checked as a group before the scanner is launched.
     */
    private String[] permissionsCamera;
    /**
     * Given to PermissionsUtil, and matched again in onRequestPermissionsResult to relaunch the
     * scanner once the camera is granted.
     */
    private static final int PERMISSION_CODE = 103;
    private LocationManager locationManager;
    private TipLoadDialog pdaReceiveCarTipLoadDialog;
    /**
     * True only between onResume and onPause (and cleared in onDestroy); passed to every
     * ProgressHUD call with the dialog.
     */
    boolean isPdaReceiveCarProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivesecondvehi_pda);
        ((TextView)findViewById(R.id.text_navTitle)).setText("二手车-PDA收车");
        // Registers the screen with AppManager, which is also what the back button and the back
        // key use to finish it.
        AppManager.getInstance().addActivity(this);
        View leftBtn = findViewById(R.id.btn_navBack);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_PdaReceiveSecondCarActivity.this);
            }
        });
        TextView rightTextBtn = (TextView)findViewById(R.id.btn_navRight);
        rightTextBtn.setText("提交");
        rightTextBtn.setTextColor(this.getResources().getColor(R.color.bg_blue));
        rightTextBtn.setVisibility(View.VISIBLE);
        // The submit action sits in the title bar and runs the whole validate-then-upload flow.
        rightTextBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_submitButtonClick();
            }
        });

        // 动态权限申请
        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        this.permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);

        // Only obtained here; the listeners and Bluetooth are wired in onResume so they are
        // restored each time the screen returns.
        this.pdaReaderManager = PDAReaderManager.getInstance(this);
        // 声明LocationManager
        this.locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        this.pdaReceiveCarTipLoadDialog = new TipLoadDialog(this);

        // These starting values match the ones restored after a successful submit, so each new car
        // begins from the same state.
        this.pdaReceiLongitudeStr = "";
        this.pdaReceiLatitudeStr = "";
        this.pdaReceiAddress = "";
        this.pdaReceiFenceScopeStr = "未知";

        this.selStickerTag = 1;
        this.stickerStr = "";
        this.confirmStickerStr = "";
        this.receiCarDetailStr = "";
        this.isUploadVinPic = 1;
        this.vehiVinNumberStr = "";
        this.getVinNumberTypeTag = 1;
        this.IsScanVideoPath = 1;

        // Runs after the fields above are set, because the click handlers it installs read them.
        this._initWithConfigPdaReceiveCarView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isPdaReceiveCarProgress = true;
        // Re-registers both listeners on each resume, since onPause removes the receiver.
        this.pdaReaderManager.enableBluetooth();
        this.pdaReaderManager.setmBluetoothStatusOnListener(this);
        this.pdaReaderManager.setmPdaReaderManagerOnListener(this);
        // Syncs the status label with the reader's current state; later changes arrive through
        // pdaReadStickerClick and pdaDisconnectPeripheralClick.
        if (this.pdaReaderManager.isPDAReadyRead()) {
            this.pdaStatusButton.setText("设备已连接");
            this.pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        } else {
            this.pdaStatusButton.setText("设备未连接");
            this.pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the loading dialog so it is not left over a paused screen; the flag below then
        // tells later HUD calls the screen is hidden.
        if (this.pdaReceiveCarTipLoadDialog.isShowing()) {
            this.pdaReceiveCarTipLoadDialog.dismiss();
        }
        this.isPdaReceiveCarProgress = false;

        this.pdaReaderManager.cleanReceiver();
    }

    // 提交信息
    private void pdaReceiveCar_submitButtonClick() {
        // Checks run in a fixed order and stop at the first failure: shop, brand, both tag reads,
        // tag match, VIN, dispatch detail match, then the manual-mode photo.
        if (this.selPtlShopModel == null) {
            Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.selSecondBrandModel == null) {
            Toast.makeText(this.getApplicationContext(), "请选择品牌！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(this.stickerStr)) {
            Toast.makeText(this.getApplicationContext(), "请扫描防撕标签！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(this.confirmStickerStr)) {
            Toast.makeText(this.getApplicationContext(), "请扫描防撕标签确认！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!this.stickerStr.equals(this.confirmStickerStr)) {
            Toast.makeText(this.getApplicationContext(), "两次防撕标签不一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        // In manual mode the VIN is taken from the text field only now, so anything typed after
        // the photo still counts.
        if (this.getVinNumberTypeTag == 2) {
            this.vehiVinNumberStr = this.inputVinEditText.getText().toString().toUpperCase();
        }
        if (GeneralUtils.isNullOrZeroLenght(this.vehiVinNumberStr)) {
            Toast.makeText(this.getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is skipped when no dispatch detail was chosen; for example, detail
        // "ABC123" with VIN "ABC124" is rejected.
        if (!GeneralUtils.isNullOrZeroLenght(this.receiCarDetailStr)) {
            if (!this.receiCarDetailStr.equals(this.vehiVinNumberStr)) {
                Toast.makeText(this.getApplicationContext(), "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Scan mode needs no check here, because the OCR result sets vinPicBytes together with the
        // VIN.
        if (this.getVinNumberTypeTag == 2) {
            if (this.vinPicBytes == null) {
                Toast.makeText(this.getApplicationContext(), "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The timestamp is the device time at the moment of submitting, not the time the tag or
        // VIN was read.
        String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("ptlShopId", this.selPtlShopModel.getId());
        dataMap.put("brandId", this.selSecondBrandModel.getId());
        dataMap.put("brandName", this.selSecondBrandModel.getName());
        dataMap.put("rfidCode", this.stickerStr);
        dataMap.put("vin", this.vehiVinNumberStr);
        dataMap.put("longitude", this.pdaReceiLongitudeStr);
        dataMap.put("latitude", this.pdaReceiLatitudeStr);
        dataMap.put("addresses", this.pdaReceiAddress);
        dataMap.put("fenceScope", this.pdaReceiFenceScopeStr);
        dataMap.put("dateTime", currentTimeStr);
        // ocrFlag is "1" only for manual entry (tag 2), and "0" for the scan path.
        dataMap.put("ocrFlag", this.getVinNumberTypeTag == 2 ? "1" : "0");
        dataMap.put("submitDevice", "android");
        this._reloadSubmitPdaReceiveCarData(dataMap);
    }
    // 请求提交收车数据
    private void _reloadSubmitPdaReceiveCarData(final HashMap<String, String> dataMap) {
        // Part names and byte arrays are kept in two parallel lists, so they must be added in
        // pairs at the same index.
        ArrayList<String> picNameList = new ArrayList<>();
        ArrayList<byte[]> bytesList = new ArrayList<>();
        // The VIN image is always added first under "file"; the three extra photos follow only
        // when taken.
        picNameList.add("file");
        bytesList.add(this.vinPicBytes);
        if (this.leftFrontPhotoBytes != null) {
            picNameList.add("leftFrontPhoto");
            bytesList.add(this.leftFrontPhotoBytes);
        }
        if (this.frontWindowPhotoBytes != null) {
            picNameList.add("frontWindowPhoto");
            bytesList.add(this.frontWindowPhotoBytes);
        }
        if (this.envPhotoBytes != null) {
            picNameList.add("envPhoto");
            bytesList.add(this.envPhotoBytes);
        }
        ProgressHUD.showLoadingWithStatus(pdaReceiveCarTipLoadDialog, "正在提交数据，请稍候...", this.isPdaReceiveCarProgress);
        // The same dataMap is captured by onError so it can be resent after confirmation.
        CJ_SecondVehicleReqObject.reloadSecondVehiReceiveCarSubmitReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int i, String s, String s1, String s2) {
                ProgressHUD.showSuccessWithStatus(pdaReceiveCarTipLoadDialog, "提交成功！", isPdaReceiveCarProgress);
                // 还原界面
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
                getVinNumberTypeTag = 1;
                getVinModeButton.setText("点击切换输入车架号");
                selScanVinButton.setVisibility(View.VISIBLE);
                bgInputVinView.setVisibility(View.GONE);
                // Location and fence are cleared too, so the next VIN scan or photo must get a
                // fresh fix.
                pdaReceiLongitudeStr = "";
                pdaReceiLatitudeStr = "";
                pdaReceiAddress = "";
                pdaReceiFenceScopeStr = "未知";

                leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                leftFrontPhotoBytes = null;
                frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                frontWindowPhotoBytes = null;
                envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                envPhotoBytes = null;
            }

            @Override
            public void onError(int i, String s, String s1) {
                // The error body is parsed as JSON to look for the retmarkobj flag.
                Map<String, Object> resultMap = FastJsonHelper.getJsonToBean(s1, HashMap.class);
                Object msgInfoObj = resultMap.get("retmarkobj"); // 为 1 时需确认后再次提交
                if (msgInfoObj != null) {
                    // Compared through String.valueOf, so an integer 1 and the string "1" both
                    // match and lead to the confirmation dialog.
                    if (String.valueOf(msgInfoObj).equals("1")) {
                        ProgressHUD.dismiss(pdaReceiveCarTipLoadDialog, isPdaReceiveCarProgress);

                        // The HUD is dismissed first, so that the dialog is not hidden behind the
                        // loading view.
                        CJ_PdaReceiveSecondCarActivity.this.showPdaReceiveCarWithSubmit(dataMap);
                        return;
                    }
                }

                // Any other error, including a missing or different flag, just shows the server
                // message.
                ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, s, isPdaReceiveCarProgress);
            }

            @Override
            public void onFailure(String s) {
                ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, s, isPdaReceiveCarProgress);
            }
        }, picNameList, bytesList, dataMap);
    }
    // 展示是否提交
    private void showPdaReceiveCarWithSubmit(final HashMap<String, String> dataMap) {
        // The message combines the VIN with a note that no dispatch detail exists, and asks
        // whether to submit anyway.
        String tipMessagesString = "车架号:".concat(this.vehiVinNumberStr).concat("无发车明细，是否确认提交？");
        AlertViewDialog alertViewDialog = new AlertViewDialog(this, tipMessagesString, "",
                new String[] { "否", "是"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonTag) {
                if (buttonTag == 2001) { // 是
                    // This is the same map object, not a copy, so confirmReceipt stays on it for
                    // the resubmission.
                    HashMap<String, String> submitMap = dataMap;
                    submitMap.put("confirmReceipt", "1");
                    CJ_PdaReceiveSecondCarActivity.this._reloadSubmitPdaReceiveCarData(submitMap);
                }
            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    // 私有方法
    private void _initWithConfigPdaReceiveCarView() {
        // Installed as a static PhotoFactory action; it runs when a requested permission has been
        // denied for good.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, List<String> list, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, list);
                // For the names [A, B] this builds "A权限\nB", and the message below appends the
                // last "权限".
                String showTipTEXT = TextUtils.join("权限\n", list);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // 设置Title的内容
                builder.setTitle("权限说明");
                // 设置Content来显示一个信息
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + showTipTEXT + "权限\n\n是否去应用权限管理中手动授权呢？");
                // 设置一个PositiveButton
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                // 设置一个NegativeButton
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // 显示出该对话框
                builder.show();
            }
        });

        this.pdaReceiveCarScrollView = (ScrollView)this.findViewById(R.id.scrollview_pdaReceiveCar);
        // The touch listener only hides the keyboard on finger down and never consumes the event.
        this.pdaReceiveCarScrollView.setOnTouchListener(this);
        this.selPtlShopButton = this.findViewById(R.id.button_pdaReceiveCar_selPtlShop);
        this.ptlShopNameTextView = (TextView)this.findViewById(R.id.textView_pdaReceiveCar_ptlShopName);
        this.selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_selPtlShopButtonClick();
            }
        });

        this.selBrandButton = this.findViewById(R.id.button_pdaReceiveCar_selBrand);
        this.brandNameTextView = (TextView)this.findViewById(R.id.textView_pdaReceiveCar_brandName);
        this.selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_selBrandButtonClick();
            }
        });

        this.pdaStatusButton = (Button)this.findViewById(R.id.button_pdaReceiveCar_pdaStatus);
        // A tap opens the reader settings only while the reader is not ready; when it is connected
        // the tap does nothing.
        this.pdaStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                if (!pdaReaderManager.isPDAReadyRead()) {
                    pdaReceiveCar_pdaStatusButtonClick();
                }
            }
        });

        this.selStickerButton = this.findViewById(R.id.button_pdaReceiveCar_selSticker);
        this.stickerTextView = (TextView)this.findViewById(R.id.textView_pdaReceiveCar_sticker);
        this.stickerRightImageView = (ImageView)this.findViewById(R.id.imageView_pdaReceiveCar_stickerRight);
        this.selStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_selStickerButtonClick();
            }
        });
        this.selConfirmStickerButton = this.findViewById(R.id.button_pdaReceiveCar_selConfirmSticker);
        this.confirmStickerTextView = (TextView)this.findViewById(R.id.textView_pdaReceiveCar_confirmSticker);
        this.confirmStickerRightImageView = (ImageView)this.findViewById(R.id.imageView_pdaReceiveCar_confirmStickerRight);
        this.selConfirmStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_selConfirmStickerButtonClick();
            }
        });

        this.selSendCarButton = this.findViewById(R.id.button_pdaReceiveCar_selSendCar);
        this.sendCarTextView = (TextView)this.findViewById(R.id.textView_pdaReceiveCar_sendCar);
        this.selSendCarButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_selSendCarButtonClick();
            }
        });

        this.selScanVinButton = this.findViewById(R.id.button_pdaReceiveCar_selScanVin);
        this.scanVinTextView = (TextView)this.findViewById(R.id.textView_pdaReceiveCar_scanVin);
        this.selScanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_selScanVinButtonClick();
            }
        });

        this.bgInputVinView = this.findViewById(R.id.view_pdaReceiveCar_bgInputVin);
        this.inputVinEditText = (EditText)this.findViewById(R.id.editText_pdaReceiveCar_inputVin);
        this.inputVinPicButton = (Button)this.findViewById(R.id.button_pdaReceiveCar_inputVinPic);
        this.inputVinPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_inputVinPicButtonClick();
            }
        });

        this.getVinModeButton = (Button)this.findViewById(R.id.button_pdaReceiveCar_getVinMode);
        this.getVinModeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_getVinModeButtonClick();
            }
        });

        this.leftFrontPhotoImageButton = (ImageButton)this.findViewById(R.id.imageBtn_pdaReceiveCar_leftFrontPhoto);
        this.leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_leftFrontPhotoImageButtonClick();
            }
        });

        this.frontWindowPhotoImageButton = (ImageButton)this.findViewById(R.id.imageBtn_pdaReceiveCar_frontWindowPhoto);
        this.frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_frontWindowPhotoImageButtonClick();
            }
        });

        this.envPhotoImageButton = (ImageButton)this.findViewById(R.id.imageBtn_pdaReceiveCar_envPhoto);
        this.envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                pdaReceiveCar_envPhotoImageButtonClick();
            }
        });
    }
    // 选择协议店
    private void pdaReceiveCar_selPtlShopButtonClick() {
        // Request code 1000 with result 1000 returns the chosen shop.
        AppUtil.hideSoftKeyboard(this);
        Intent intent = new Intent();
        intent.setClass(this, PtlShopListActivity.class);
        this.startActivityForResult(intent, 1000);
    }
    // 选择品牌
    private void pdaReceiveCar_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // The brand list needs a shop first, because choosing a shop clears the brand.
        if (this.selPtlShopModel == null) {
            Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();;
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CJ_SecondVehiBrandActivity.class);
        // Request 1001 with result 1000 returns the brand; the left front photo viewer shares
        // request 1001 but returns result 1003.
        this.startActivityForResult(intent, 1001);
    }
    // 连接扫描设备
    private void pdaReceiveCar_pdaStatusButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        Intent intent = new Intent();
        intent.setClass(this, CJ_PDASettingActivity.class);
        this.startActivity(intent);
    }
    // 选择防撕标签
    private void pdaReceiveCar_selStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // Only changes which field the next tag read fills and moves the selection icon; values
        // already read stay as they are.
        this.selStickerTag = 1;
        this.stickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
        this.confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
    }
    // 选择防撕标签确认
    private void pdaReceiveCar_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        this.selStickerTag = 2;
        this.stickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
        this.confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
    }
    // 选择发车明细
    private void pdaReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        if (this.selPtlShopModel == null) {
            Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();;
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CJ_SecondVehiActivity.class);
        Bundle bundle = new Bundle();
        // The dispatch list is opened with the chosen shop id, and request 1002 with result 1002
        // returns the chosen car.
        bundle.putString("PtlShopId", this.selPtlShopModel.getId());
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 1002);
    }
    // 扫描车架号
    private void pdaReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        if (this.selPtlShopModel == null) {
            Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();;
            return;
        }
        // The location fix, and the scan after it, start only when this check returns true.
        boolean tag = LocationPermission.judgeIsOpenLocation(this, this.locationManager);
        if (tag) {
            this.pdaReceiveCar_getCurrentLocationAction(1);
        }
    }
    // 输入车架号拍照
    private void pdaReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // A VIN photo can only be taken after a shop is chosen, since the location step needs its
        // fence data.
        if (this.isUploadVinPic == 1) {
            if (this.selPtlShopModel == null) {
                Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();;
                return;
            }
            this.pdaReceiveCar_getCurrentLocationAction(2);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", this.vinPicBytes);
            intent.putExtras(bundle);
            // Reuses request 1000; a viewer result of 1003 clears the VIN photo, while result 1000
            // stays reserved for the shop list.
            this.startActivityForResult(intent, 1000);
        }
    }
    // 收车获取地理位置
    private void pdaReceiveCar_getCurrentLocationAction(final int receiCarTag) {
        // Each call makes its own location manager and stops it after the first success or
        // failure.
        final CJ_BaiduMapManager feedbackBaiduManager = new CJ_BaiduMapManager(this);
        feedbackBaiduManager.getBaiduMapLocationInformation();
        feedbackBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String s, String s1, String s2, String s3) {
                // The listener's first argument is stored as the latitude and the second as the
                // longitude.
                pdaReceiLongitudeStr = s1;
                pdaReceiLatitudeStr = s;
                pdaReceiAddress = s2;

                feedbackBaiduManager.stopBaiduMapLocation();
                // 判断是否是协议店仓库范围内收车
                pdaRecei_judgeIsOrNotWarehouseScope();
                // Tag 1 continues to the OCR scanner and tag 2 to the camera for the VIN photo.
                if (receiCarTag == 1) {
                    pdaReceiveCar_ocrAction();
                } else if (receiCarTag == 2) {
                    pdaReceiveCar_addOfCameraAction(1);
                }
            }

            @Override
            public void failureBaiduMapAction(String s) {
                // On failure neither the scanner nor the camera is opened.
                ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, s, isPdaReceiveCarProgress);
                feedbackBaiduManager.stopBaiduMapLocation();
            }
        });
    }
    // 查看是否是协议店内
    private void pdaRecei_judgeIsOrNotWarehouseScope() {
        try {
            // A missing JSON key or a bad warehlist throws JSONException, and the fence is then
            // set to "未知".
            JSONArray jsonArray = new JSONArray(this.selPtlShopModel.getWarehlist());
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject warehObj = jsonArray.getJSONObject(i);
                String typeCode = warehObj.getString("type");
                // If several entries carry this type code, the last one in the array wins.
                if (typeCode.equals("3013001")) {
                    jsonObject = warehObj;
                }
            }
            if (jsonObject != null) {
                String radius = String.valueOf(jsonObject.get("radius"));    // 范围
                String longitude = String.valueOf(jsonObject.get("longitude"));    // 协议店的经度
                String latitude = String.valueOf(jsonObject.get("latitude"));    // 协议店的纬度

                // If any of the three values is empty the fence is "未知".
                if (GeneralUtils.isNullOrZeroLenght(longitude) || GeneralUtils.isNullOrZeroLenght(latitude) || GeneralUtils.isNullOrZeroLenght(radius)) {
                    this.pdaReceiFenceScopeStr = "未知";
                    return;
                }

                // A radius stored as JSON null becomes the text "null" and fails here with
                // NumberFormatException, which also leads to "未知".
                double radiusDouble = Double.parseDouble(radius);
                // The shop's coordinates come first and the current fix second, each given as
                // latitude then longitude.
                double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(latitude,longitude,this.pdaReceiLatitudeStr,this.pdaReceiLongitudeStr);
                // The boundary counts as inside: for radius "500", a distance of 500 or 320 gives
                // "围栏内" and 501 gives "围栏外".
                if (distance <= radiusDouble) {
                    this.pdaReceiFenceScopeStr = "围栏内";
                } else {
                    this.pdaReceiFenceScopeStr = "围栏外";
                }
            } else {
                this.pdaReceiFenceScopeStr = "未知";
            }
        } catch (JSONException | NumberFormatException e) {
            this.pdaReceiFenceScopeStr = "未知";
            e.printStackTrace();
        }
    }

    // OCR
    private void pdaReceiveCar_ocrAction() {
        // If the permissions are not all granted, the scanner is launched later from
        // onRequestPermissionsResult instead.
        if (permissionsUtil.getPermission(permissionsCamera)) {
            Intent intent = new Intent(this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }
    // 拍照
    private void pdaReceiveCar_addOfCameraAction(final int picType) {
        Calendar calendar = Calendar.getInstance();
        // The file name uses the current time in milliseconds, so each shot gets its own file
        // under photoPath.
        String fileName = calendar.getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(this, photoPath, fileName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                Toast.makeText(CJ_PdaReceiveSecondCarActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData result) {
                // The preview and the upload both come from the same bitmap scaled to 400 by 400.
                Bitmap bitmap = result.addScaleCompress(400, 400).GetBitmap();
                // Camera photos are compressed at quality 80, while the OCR crop in
                // onActivityResult uses 100.
                byte[] photoBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);
                // picType 1 is the VIN photo, and 2, 3 and 4 are the left front, front window and
                // surroundings photos.
                if (picType == 1) {
                    vinPicBytes = photoBytes;
                    isUploadVinPic = 2;
                    inputVinPicButton.setText("点击查看");
                } else if (picType == 2) {
                    leftFrontPhotoImageButton.setImageBitmap(bitmap);
                    leftFrontPhotoBytes = photoBytes;
                } else if (picType == 3) {
                    frontWindowPhotoImageButton.setImageBitmap(bitmap);
                    frontWindowPhotoBytes = photoBytes;
                } else if (picType == 4) {
                    envPhotoImageButton.setImageBitmap(bitmap);
                    envPhotoBytes = photoBytes;
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
    // 切换输入车架号方式
    private void pdaReceiveCar_getVinModeButtonClick() {
        // Switching modes in either direction drops the current VIN and VIN photo, so no value
        // from one mode reaches a submit in the other.
        AppUtil.hideSoftKeyboard(this);
        this.scanVinTextView.setText("");
        this.inputVinEditText.setText("");
        this.isUploadVinPic = 1;
        this.inputVinPicButton.setText("点击拍照");
        this.vehiVinNumberStr = "";
        this.vinPicBytes = null;
        if (this.getVinNumberTypeTag == 1) {
            this.getVinNumberTypeTag = 2;
            this.getVinModeButton.setText("点击切换扫描车架号");
            this.selScanVinButton.setVisibility(View.GONE);
            this.bgInputVinView.setVisibility(View.VISIBLE);
        } else {
            this.getVinNumberTypeTag = 1;
            this.getVinModeButton.setText("点击切换输入车架号");
            this.selScanVinButton.setVisibility(View.VISIBLE);
            this.bgInputVinView.setVisibility(View.GONE);
        }
    }
    // 车左前图片点击
    private void pdaReceiveCar_leftFrontPhotoImageButtonClick() {
        // The first tap takes the photo; once it exists, later taps open the viewer, which can
        // send back result 1003 to delete it.
        if (this.leftFrontPhotoBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(2);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", 1);
        bundle.putByteArray("LookPicBytes", this.leftFrontPhotoBytes);
        intent.putExtras(bundle);
        // Request 1001 is shared with the brand list; result 1003 here clears the photo, and
        // result 1000 means a brand.
        this.startActivityForResult(intent, 1001);
    }
    // 挡风玻璃图片点击
    private void pdaReceiveCar_frontWindowPhotoImageButtonClick() {
        if (this.frontWindowPhotoBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(3);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", 1);
        bundle.putByteArray("LookPicBytes", this.frontWindowPhotoBytes);
        intent.putExtras(bundle);
        // Request 1002 is shared with the dispatch list, which answers with result 1002 instead of
        // 1003.
        this.startActivityForResult(intent, 1002);
    }
    // 环境图片点击
    private void pdaReceiveCar_envPhotoImageButtonClick() {
        if (this.envPhotoBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(4);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", 1);
        bundle.putByteArray("LookPicBytes", this.envPhotoBytes);
        intent.putExtras(bundle);
        // Request 1003 is used only by this viewer.
        this.startActivityForResult(intent, 1003);
    }

    // 监听蓝牙开启
    @Override
    public void addObserverBluetoothStatusClick(int bluetoothStatus, String message) {
        // Only codes 0 to 3 show a toast; any other status is ignored.
        if (bluetoothStatus == 0) {
            Toast.makeText(this.getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (bluetoothStatus == 1){
            Toast.makeText(this.getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (bluetoothStatus == 2){
            Toast.makeText(this.getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (bluetoothStatus == 3){
            Toast.makeText(this.getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }
    // PDA平台扫描发车明细
    @Override
    public void scanPdaWithBluetoothClick(String value, String shouldTag) {
        // Callbacks are ignored while Bluetooth is disabled.
        if (!this.pdaReaderManager.isEnabledBluetooth()) {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(shouldTag)) {
            String indexValue =  value.toUpperCase();
            indexValue.indexOf("CJJRJG");
        }
    }
    // 监听读取标签返回结果
    @Override
    public void pdaReadStickerClick(int resultCode, String result) {
        // Result 0 is a tag read, 1 a successful connection and 2 a failed connection.
        if (resultCode == 0) {
            this.pdaReaderManager.tipSound(1);
            // The read goes to whichever field is selected, and a repeat read overwrites it.
            if (this.selStickerTag == 1) {
                this.stickerStr = result;
                this.stickerTextView.setText(result);
            } else if (this.selStickerTag == 2){
                this.confirmStickerStr = result;
                this.confirmStickerTextView.setText(result);
            }
        } else if (resultCode == 1) {
            Toast.makeText(this.getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            this.pdaStatusButton.setText("设备已连接");
            this.pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        } else if (resultCode == 2) {
            Toast.makeText(this.getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            this.pdaStatusButton.setText("设备未连接");
            this.pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_red));
        }
    }
    // 监听设备断开
    @Override
    public void pdaDisconnectPeripheralClick() {
        // Only the status label changes; tag values already read are kept.
        Toast.makeText(this.getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();;
        this.pdaStatusButton.setText("设备未连接");
        this.pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_red));
    }
    // 监听界面的手指触摸
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this);
        }
        // Returning false lets the scroll view keep handling scrolling.
        return false;
    }
    // 监听页面带回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are told apart by both codes, because requests 1000, 1001 and 1002 each serve
        // two screens.
        if (requestCode == 1000 && resultCode == 1000) {
            Bundle bundle = data.getExtras();
            this.selPtlShopModel = bundle.getParcelable("PtlShopModel");
            this.ptlShopNameTextView.setText(this.selPtlShopModel.getName());
            // Changing the shop clears the brand and dispatch detail, which depend on the shop.
            this.selSecondBrandModel = null;
            this.brandNameTextView.setText("点击选择");
            this.receiCarDetailStr = "";
            this.sendCarTextView.setText("点击选择");
            this.pdaReceiFenceScopeStr = "未知";
            // With a fix already taken, the fence is recomputed against the new shop's warehouse.
            if (!GeneralUtils.isNullOrZeroLenght(this.pdaReceiLatitudeStr)) {
                this.pdaRecei_judgeIsOrNotWarehouseScope();
            }
        } else if (requestCode == 1001 && resultCode == 1000) {
            Bundle bundle = data.getExtras();
            this.selSecondBrandModel = bundle.getParcelable(DishConstant.SecondVehiBrandModel);
            this.brandNameTextView.setText(this.selSecondBrandModel.getName());
        } else if (requestCode == 1002 && resultCode == 1002) {
            Bundle bundle = data.getExtras();
            this.selSecondVehiModel = bundle.getParcelable(DishConstant.SecondVehicleModel);
            // Stored uppercase, so it matches the uppercased VIN in the submit check.
            this.receiCarDetailStr = this.selSecondVehiModel.getVin().toUpperCase();
            this.sendCarTextView.setText(this.receiCarDetailStr);
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            String vinCodeStr = data.getStringExtra("vinResult");
            String videoImagePath = data.getStringExtra("vinAreaPath");
            this.vehiVinNumberStr = vinCodeStr.toUpperCase();
            this.scanVinTextView.setText(this.vehiVinNumberStr);
            // The scanner's crop image at the given path becomes the VIN image for the "file"
            // part.
            this.vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(BitmapFactory.decodeFile(videoImagePath), 100);;
        } else if (requestCode == 1000 && resultCode == 1003) {
            // Result 1003 from the viewer deletes the VIN photo, so the next tap takes a new one.
            this.isUploadVinPic = 1;
            this.inputVinPicButton.setText("点击拍照");
            this.vinPicBytes = null;
        } else if (requestCode == 1001 && resultCode == 1003) {
            this.leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            this.leftFrontPhotoBytes = null;
        } else if (requestCode == 1002 && resultCode == 1003) {
            this.frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            this.frontWindowPhotoBytes = null;
        } else if (requestCode == 1003 && resultCode == 1003) {
            this.envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            this.envPhotoBytes = null;
        }
    }
    // 动态权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are checked one by one, and the first one not granted shows the warning.
        if (requestCode == 1314) { // 定位权限
            boolean tag = true;
            for (int permissionResult : grantResults) {
                if (!(permissionResult == PackageManager.PERMISSION_GRANTED)) {
                    tag = false;
                    break;
                }
            }
            if (!tag) {
                Toast.makeText(this.getApplicationContext(),  "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_CODE) {
            // When the camera is granted, the scanner is started with the same request code, so
            // its result reaches the VIN_SCAN_RECOG branch.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Relaunches the scanner with VIN_SCAN_RECOG, so its result goes through the same
                // onActivityResult branch.
                UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);
            } else {
                Toast.makeText(this.getApplicationContext(), "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        }
    }
    // 按键监听
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_PdaReceiveSecondCarActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before releasing it, so no loading view outlives the screen.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        if (this.pdaReceiveCarTipLoadDialog.isShowing()) {
            this.pdaReceiveCarTipLoadDialog.dismiss();
        }
        this.isPdaReceiveCarProgress = false;
        this.pdaReceiveCarTipLoadDialog = null;
    }
}
