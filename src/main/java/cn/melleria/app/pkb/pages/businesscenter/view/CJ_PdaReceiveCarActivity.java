/*
 * Drives a vehicle-receiving form on a handheld PDA. The user picks an agreement shop (协议店) and a
 * brand, reads an anti-tear sticker (防撕标签) twice through the Bluetooth PDA reader, may pick a
 * send-car detail, and gets the VIN either by OCR scan or by typing it and taking a photo. Before
 * the OCR scan or the VIN photo, a location fix is taken and checked against the shop's warehouse
 * fence, and the fence result travels with the submission. Picking a shop also requests the shop's
 * receiving rule, and a successful reply makes three extra photos mandatory. Submitting validates
 * the fields in a fixed order and uploads the photos with a parameter map. When the server reports
 * no send-car detail, the user is asked to confirm, and the same map is resent with a confirm
 * flag.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.tools.UIHelper;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

/**
 * Activity that owns the whole receiving form. It listens to scroll-view touches to hide the
 * keyboard, to Bluetooth state changes, and to PDA reader events. The sticker reads and connection
 * changes arrive through these listener methods, which this class registers on the shared reader
 * in onResume.
 */
public class CJ_PdaReceiveCarActivity extends AppCompatActivity implements View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener
{
    /**
     * Shared reader instance obtained from PDAReaderManager.getInstance. Its listeners are
     * re-registered in every onResume because onPause calls cleanReceiver on it.
     */
    private PDAReaderManager pdaReaderManager;
    /**
     * Dialog that every ProgressHUD call draws into. It is dismissed in onPause and onDestroy, and
     * set to null in onDestroy.
     */
    private TipLoadDialog pdaReceiveCarTipLoadDialog;
    /**
     * Passed along with every ProgressHUD call. It is set true in onResume and by the rule
     * request, and false in onPause and onDestroy.
     */
    boolean isPdaReceiveCarProgress;

    private ScrollView pdaReceiveCarScrollView;
    private Button bt_ok;
    private PtlShopModel selPtlShopModel;
    private PtlShopBrandModel selPtlShopBrandModel;
    /**
     * Current location fields. They start empty, are filled by a successful location fix, and are
     * cleared after a successful submit. Empty values are still sent as longitude, latitude and
     * addresses.
     */
    private String pdaReceiLongitudeStr;// 经度
    private String pdaReceiLatitudeStr; // 纬度
    private String pdaReceiAddress;
    /**
     * Fence result sent as fenceScope. The fence check sets it to 围栏内 or 围栏外, and any missing or
     * unparsable data gives 未知. It is also reset to 未知 whenever the shop changes.
     */
    private String pdaReceiFenceScopeStr;

    private View selPtlShopButton;
    private TextView ptlShopNameTextView;

    private View selBrandButton;
    private TextView brandNameTextView;

    /**
     * Shows 已连接 or 未连接. It is updated in onResume, on PDA connect success or failure, and on
     * disconnect.
     */
    private TextView pdaStatusButton;//PDA设备连接状态
    private TextView tv_status_hint;//连接地址
    private View ll_pdaReceiveCar_pdaStatus;

    private View selStickerButton;
    private View selConfirmStickerButton;
    private TextView stickerTextView;
    private TextView confirmStickerTextView;
    private ImageView stickerRightImageView;
    private ImageView confirmStickerRightImageView;
    /**
     * Selects which sticker field the next PDA read fills: 1 is the first read and 2 is the
     * confirmation read. The two sticker rows set it, and it falls back to 1 after a successful
     * submit.
     */
    private int selStickerTag;
    /**
     * Sticker value from the first read. It must be non-empty and equal to confirmStickerStr
     * before submit proceeds. It is the one sent as rfidCode.
     */
    private String stickerStr;
    private String confirmStickerStr;

    private View selSendCarButton;
    private TextView sendCarTextView;
    /**
     * Uppercased VIN of the chosen send-car detail, or empty when no detail is chosen. When it is
     * non-empty, submit rejects any VIN that differs from it.
     */
    private String receiCarDetailStr;

    private View ll_scan;
    private TextView tv_scan;
    private ImageView iv_scan;

    private View ll_hand;
    private TextView tv_hand;
    private ImageView iv_hand;

    private View selScanVinButton;
    private TextView scanVinTextView;
    /**
     * Chosen send-car detail. The fence check uses its warehouse id to pick the matching
     * warehouse. Choosing a new shop or brand resets it to null.
     */
    private CJ_ReceiveCarModel selReceiveCarModel;
    /**
     * 1 means no VIN photo yet, so tapping the photo view starts location and then the camera. 2
     * means a photo exists, so tapping opens the viewer, where deleting it sets this back to 1.
     */
    private int isUploadVinPic;
    /**
     * VIN image bytes. They come from the OCR crop at quality 100, or from the manual-mode camera
     * photo at quality 80. They are always the first upload part, under key "file".
     */
    private byte[] vinPicBytes;
    private String vehiVinNumberStr;// 车架号
    private int getVinNumberTypeTag;// 获取车架号方式标识：1.扫描；2.手动输入
    private int zhongXinNanNingInt;// 中心兼容标识：1.不兼容；2.兼容。兼容上传车身左前方45°照、前挡风玻璃车架号照、车辆停放环境照
    private LocationManager locationManager;
    private int IsScanVideoPath;//扫描识别VIN码界面是否有视频展示标识
    // 验证相机权限
    private String permissionsCamera[];
    private PermissionsUtil permissionsUtil;
    /**
     * Request code that permissionsUtil uses. onRequestPermissionsResult matches it and opens the
     * scanner once all permissions are granted.
     */
    private static final int PERMISSION_CODE = 0X67;
    /**
     * Request code for the OCR scanner. Its result is handled whenever the returned intent is
     * non-null, whatever the result code.
     */
    private static final int VIN_SCAN_RECOG = 101;

    private View bgInputVinView;
    private EditText inputVinEditText;

    private ImageView iv_pdaReceiveCar_inputVinPic;

    private View bgUploadPicView;
    private ImageButton leftFrontPhotoImageButton;
    /**
     * Extra photo bytes, null until taken. Submit requires all three only when zhongXinNanNingInt
     * is 2. Otherwise each one is uploaded only if present.
     */
    private byte[] leftFrontPicBytes;
    private ImageButton frontWindowPhotoImageButton;
    private byte[] frontWindowPicBytes;
    private ImageButton envPhotoImageButton;
    private byte[] envPicBytes;

    /**
     * Directory for camera captures. Each capture gets its own file named by the millisecond
     * clock.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
    /**
     * Replaced by a new instance on every capture, so only the latest capture's factory is kept.
     */
    private PhotoFactory photoFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivecar_pda);
        ImmersionBarUtils.setBarUI(this);

        TextView textNavTitle = findViewById(R.id.text_navTitle);
        ll_scan = findViewById(R.id.ll_scan);
        tv_scan = findViewById(R.id.tv_scan);
        iv_scan = findViewById(R.id.iv_scan);

        ll_hand = findViewById(R.id.ll_hand);
        tv_hand = findViewById(R.id.tv_hand);
        iv_hand = findViewById(R.id.iv_hand);
        iv_pdaReceiveCar_inputVinPic = findViewById(R.id.iv_pdaReceiveCar_inputVinPic);
        textNavTitle.setText("PDA收车");

        // Registers with AppManager, because the back button and back key both finish the activity
        // through AppManager.getInstance().finishActivity.
        AppManager.getInstance().addActivity(CJ_PdaReceiveCarActivity.this);

        View btnNavBack = findViewById(R.id.btn_navBack);
        btnNavBack.setVisibility(View.VISIBLE);
        btnNavBack.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                AppManager.getInstance().finishActivity(CJ_PdaReceiveCarActivity.this);
            }
        });

        tv_status_hint = findViewById(R.id.tv_status_hint);

        bt_ok = findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                // Runs the full validation. The button's dimmed alpha never blocks this click.
                pdaReceiveCar_submitButtonClick();
            }
        });

        // 相机拍照使用
        permissionsCamera = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Binds permission requests to PERMISSION_CODE, so the system result comes back to
        // onRequestPermissionsResult under that code.
        permissionsUtil = new PermissionsUtil(CJ_PdaReceiveCarActivity.this, PERMISSION_CODE);

        //获取PDA读卡扫描实例
        pdaReaderManager = PDAReaderManager.getInstance(CJ_PdaReceiveCarActivity.this);
        // 获取系统定位管理服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Created once and reused by every ProgressHUD status in this screen.
        pdaReceiveCarTipLoadDialog = new TipLoadDialog(CJ_PdaReceiveCarActivity.this);

        pdaReceiLongitudeStr = "";
        pdaReceiLatitudeStr = "";
        pdaReceiAddress = "";
        // Defaults to 未知, so a submit before any location fix still sends a defined fence scope.
        pdaReceiFenceScopeStr = "未知";

        // The first sticker field is the default target for PDA reads.
        selStickerTag = 1;
        stickerStr = "";
        confirmStickerStr = "";
        receiCarDetailStr = "";

        // Defaults: no VIN photo, scan mode for the VIN, and the rule flag at 1, which means the
        // extra photos are not required.
        isUploadVinPic = 1;
        vehiVinNumberStr = "";
        getVinNumberTypeTag = 1;
        IsScanVideoPath = 1;
        zhongXinNanNingInt = 1;// 默认不兼容

        // Must run before addWatch. addWatch attaches listeners to views that this call looks up,
        // and they are still null before it runs.
        _initWithConfigPdaReceiveCarView();

        //进入收车界面时，先弹窗提示需要开的权限
        List<String> list = new ArrayList<>();
        // The dialog only explains the location permission. Both of its callbacks are empty, so
        // neither answer changes the flow.
        list.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        UIHelper.showpPrmissionInfoDialog(CJ_PdaReceiveCarActivity.this, list, new IDialogCallbacl()
        {
            @Override
            public void onOk()
            {

            }

            @Override
            public void onCancel()
            {

            }
        });
        // Placed last because the watchers reference every form view found above.
        addWatch();
    }

    /**
     * Attaches one TextWatcher to each form field. Each one sets the submit button to full alpha
     * when its own text and a listed set of other fields are non-empty, and to 0.5 otherwise. The
     * alpha is visual only. The button still runs the submit checks on every click.
     */
    private void addWatch()
    {
        //edittext对输入内容进行监听，当信息填写完整时，将提交按钮的背景设为高亮色！反之，置灰！
        ptlShopNameTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Example: shop text just set, brand, both stickers and send-car detail filled
                // gives alpha 1. If the brand is still empty, the alpha is 0.5.
                if (s.length() >= 1 && brandNameTextView.length() >= 1
                        && stickerTextView.length() >= 1 && confirmStickerTextView.length() >= 1
                        && sendCarTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });

        brandNameTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() >= 1 && ptlShopNameTextView.length() >= 1
                        && stickerTextView.length() >= 1 && confirmStickerTextView.length() >= 1
                        && sendCarTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });

        stickerTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() >= 1 && brandNameTextView.length() >= 1
                        && ptlShopNameTextView.length() >= 1 && confirmStickerTextView.length() >= 1
                        && sendCarTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });

        confirmStickerTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() >= 1 && brandNameTextView.length() >= 1
                        && ptlShopNameTextView.length() >= 1 && stickerTextView.length() >= 1
                        && sendCarTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });

        sendCarTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // This watcher also requires the scanned VIN text, so choosing a detail before
                // scanning leaves the button dimmed.
                if (s.length() >= 1 && ptlShopNameTextView.length() >= 1
                        && brandNameTextView.length() >= 1 && stickerTextView.length() >= 1
                        && confirmStickerTextView.length() >= 1 && scanVinTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });

        scanVinTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The scanned VIN text is checked alongside the shop, brand, both stickers and
                // send-car detail. The manual VIN field is not part of this check.
                if (s.length() >= 1 && ptlShopNameTextView.length() >= 1
                        && brandNameTextView.length() >= 1 && stickerTextView.length() >= 1
                        && confirmStickerTextView.length() >= 1 && sendCarTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });

        inputVinEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Mirrors the scan watcher for manual mode: the typed VIN and the same five fields
                // decide the alpha.
                if (s.length() >= 1 && ptlShopNameTextView.length() >= 1
                        && brandNameTextView.length() >= 1 && stickerTextView.length() >= 1
                        && confirmStickerTextView.length() >= 1 && sendCarTextView.length() >= 1)
                {
                    bt_ok.setAlpha(1);
                } else
                {
                    bt_ok.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Re-enabled on each return to the foreground, so HUD calls made after onPause see false
        // until this runs again.
        isPdaReceiveCarProgress = true;
        // The reader is asked to enable Bluetooth every time the screen resumes.
        pdaReaderManager.enableBluetooth();
        // Both listeners are set again here because onPause calls cleanReceiver. The order pairs
        // each registration with that cleanup.
        pdaReaderManager.setmBluetoothStatusOnListener(this);
        pdaReaderManager.setmPdaReaderManagerOnListener(this);
        // Refreshes the status row on return, for example after the PDA settings screen, which is
        // opened without a result callback.
        if (pdaReaderManager.isPDAReadyRead())
        {
            pdaStatusButton.setText("已连接");
            // Shows the stored device address next to 已连接.
            setTvStatusHintConnectPDAAddress();//显示连接地址
            pdaStatusButton.setTextColor(getResources().getColor(R.color.lib_5184F5));
        } else
        {
            pdaStatusButton.setText("未连接");
            tv_status_hint.setText("");
            pdaStatusButton.setTextColor(getResources().getColor(R.color._9999A1));
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Dismisses any visible HUD so it does not stay on screen while the activity is paused.
        if (pdaReceiveCarTipLoadDialog.isShowing())
        {
            pdaReceiveCarTipLoadDialog.dismiss();
        }
        isPdaReceiveCarProgress = false;
        // Paired with the listener registration in onResume.
        pdaReaderManager.cleanReceiver();
    }

    /**
     * 提交PDA收车
     */
    private void pdaReceiveCar_submitButtonClick()
    {
        // Checks run in a fixed order, and the first failure shows its toast and stops. Order:
        // shop, brand, both stickers present, stickers equal, VIN present, VIN matches detail,
        // manual photo, then the three extra photos when required.
        if (selPtlShopModel == null)
        {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selPtlShopBrandModel == null)
        {
            Toast.makeText(getApplicationContext(), "请选择品牌！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(stickerStr))
        {
            Toast.makeText(getApplicationContext(), "请扫描防撕标签！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(confirmStickerStr))
        {
            Toast.makeText(getApplicationContext(), "请扫描防撕标签确认！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both reads must hold exactly the same text. For example, "A1" and "A1 " fail.
        if (!stickerStr.equals(confirmStickerStr))
        {
            Toast.makeText(getApplicationContext(), "两次防撕标签不一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        // In manual mode the typed text is uppercased into vehiVinNumberStr here. In scan mode the
        // field already holds the OCR result.
        if (getVinNumberTypeTag == 2)
        {
            vehiVinNumberStr = inputVinEditText.getText().toString().toUpperCase();
        }
        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr))
        {
            Toast.makeText(getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The check is skipped when no detail is chosen. Both sides are uppercased before they get
        // here, so "abc" typed against detail "ABC" passes.
        if (!GeneralUtils.isNullOrZeroLenght(receiCarDetailStr))
        {
            if (!receiCarDetailStr.equals(vehiVinNumberStr))
            {
                Toast.makeText(getApplicationContext(), "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only manual entry needs the camera photo. In scan mode vinPicBytes comes from the OCR
        // crop image.
        if (getVinNumberTypeTag == 2 && vinPicBytes == null)
        {
            Toast.makeText(getApplicationContext(), "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The three extra photos are checked in this order, and only when the shop rule request
        // succeeded.
        if (zhongXinNanNingInt == 2)
        {
            if (leftFrontPicBytes == null)
            {
                Toast.makeText(getApplicationContext(), "未上传车辆左前方45°照片！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (frontWindowPicBytes == null)
            {
                Toast.makeText(getApplicationContext(), "未上传前挡风玻璃车架号照片！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (envPicBytes == null)
            {
                Toast.makeText(getApplicationContext(), "未上传车辆停放环境照片！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Submission timestamp in yyyy-MM-dd HH:mm:ss form, taken at validation time.
        String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        HashMap<String, String> submitInfoMap = new HashMap<>();
        submitInfoMap.put("ptlShopId", selPtlShopModel.getId());
        submitInfoMap.put("brandId", selPtlShopBrandModel.getId());
        submitInfoMap.put("brandName", selPtlShopBrandModel.getName());
        submitInfoMap.put("rfidCode", stickerStr);
        submitInfoMap.put("vin", vehiVinNumberStr);
        submitInfoMap.put("longitude", pdaReceiLongitudeStr);
        submitInfoMap.put("latitude", pdaReceiLatitudeStr);
        submitInfoMap.put("addresses", pdaReceiAddress);
        // Appends the app version to the fence text. For example, 围栏外 becomes "围栏外(ad:" + version
        // name + ")".
        submitInfoMap.put("fenceScope", pdaReceiFenceScopeStr.concat("(ad:").concat(PackageUtils.getVersionName(CJ_PdaReceiveCarActivity.this)).concat(")"));
        submitInfoMap.put("dateTime", currentTimeStr);
        // "1" marks manual entry (getVinNumberTypeTag 2) and "0" marks a scanned VIN.
        submitInfoMap.put("ocrFlag", getVinNumberTypeTag == 2 ? "1" : "0");
        submitInfoMap.put("submitDevice", "android");
        // The same map object is later reused if the server asks for confirmation.
        _reloadSubmitPdaReceiveCarData(submitInfoMap);
    }

    //提交PDA收车
    private void _reloadSubmitPdaReceiveCarData(final HashMap<String, String> submitInfoMap)
    {
        // Two parallel lists: entry i of the keys names the upload part for entry i of the byte
        // arrays. Their order and length must stay aligned.
        ArrayList<String> upLoadPic_KeyList = new ArrayList<>();
        ArrayList<byte[]> upLoadPic_ValueList = new ArrayList<>();
        // The VIN image always goes first under "file". The extra photos follow only when taken,
        // so the lists hold one to four entries.
        upLoadPic_KeyList.add("file");
        upLoadPic_ValueList.add(vinPicBytes);
        if (leftFrontPicBytes != null)
        {
            upLoadPic_KeyList.add("leftFrontPhoto");
            upLoadPic_ValueList.add(leftFrontPicBytes);
        }
        if (frontWindowPicBytes != null)
        {
            upLoadPic_KeyList.add("frontWindowPhoto");
            upLoadPic_ValueList.add(frontWindowPicBytes);
        }
        if (envPicBytes != null)
        {
            upLoadPic_KeyList.add("envPhoto");
            upLoadPic_ValueList.add(envPicBytes);
        }
        // Shows the loading HUD before the request starts. The success, failure and error
        // callbacks each replace or dismiss it.
        ProgressHUD.showLoadingWithStatus(pdaReceiveCarTipLoadDialog, "正在提交数据，请稍候...", isPdaReceiveCarProgress);

        CJ_BusinessCenterReqObject.reloadSubmitOcrOrPdaReceiveCarReqUrl(CJ_PdaReceiveCarActivity.this, new ITRequestResult()
        {
            @Override
            public void onSuccessful(int resultCode, String handMarkString, String dataString, String paramsString)
            {
                // On success the form is reset for the next car. The shop, brand, rule flag and
                // photo-area visibility are kept, so consecutive cars at the same shop skip those
                // steps.
                ProgressHUD.showSuccessWithStatus(pdaReceiveCarTipLoadDialog, "提交成功！", isPdaReceiveCarProgress);

                // The next PDA read goes back to the first sticker field, and the row indicators
                // are updated to match.
                selStickerTag = 1;
                stickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
                confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_nal);

                stickerStr = "";
                confirmStickerStr = "";
                stickerTextView.setText("");
                confirmStickerTextView.setText("");

                // Clears the detail and both VIN inputs. Clearing their text also triggers the
                // watchers, which dim the button.
                selReceiveCarModel = null;
                receiCarDetailStr = "";
                sendCarTextView.setText("");
                scanVinTextView.setText("");
                inputVinEditText.setText("");
                isUploadVinPic = 1;
                vinPicBytes = null;
                iv_pdaReceiveCar_inputVinPic.setImageResource(R.mipmap.btn_upload_photo);
                vehiVinNumberStr = "";
                // Returns to scan mode by showing the scan row and hiding the manual input block.
                getVinNumberTypeTag = 1;
                selScanVinButton.setVisibility(View.VISIBLE);
                bgInputVinView.setVisibility(View.GONE);

                // The location is cleared. It is filled again the next time a scan or VIN photo
                // requests a fix.
                pdaReceiLongitudeStr = "";
                pdaReceiLatitudeStr = "";
                pdaReceiAddress = "";
                pdaReceiFenceScopeStr = "未知";

                // The extra photos are cleared, but zhongXinNanNingInt stays, so the same shop
                // still requires them for the next car.
                leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                leftFrontPicBytes = null;
                frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                frontWindowPicBytes = null;
                envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                envPicBytes = null;
            }

            @Override
            public void onFailure(String errorMessage)
            {
                // Network-level failures show the failure message and leave the form untouched, so
                // the user can resubmit.
                ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, errorMessage, isPdaReceiveCarProgress);
            }

            @Override
            public void onError(int resultCode, String handMarkString, String dataString)
            {
                // Server-side rejections arrive here. The data payload is parsed into a map to
                // read the retmarkobj marker.
                HashMap<String, Object> jsonMap = FastJsonHelper.getJsonToBean(dataString, HashMap.class);
                // retmarkobj为1，表示无发车明细，需确认后再次提交
                Object retmarkobj = jsonMap.get("retmarkobj");
                // Only retmarkobj equal to "1", compared as a string, leads to the confirmation
                // dialog. A missing or different marker shows the server's message.
                if (retmarkobj != null)
                {
                    if (String.valueOf(retmarkobj).equals("1"))
                    {
                        // The HUD is dismissed before the dialog so the two do not overlap.
                        ProgressHUD.dismiss(pdaReceiveCarTipLoadDialog, isPdaReceiveCarProgress);

                        showPdaReceiveCarWithSubmit(submitInfoMap);
                    } else
                    {
                        ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, handMarkString, isPdaReceiveCarProgress);
                    }
                } else
                {
                    ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, handMarkString, isPdaReceiveCarProgress);
                }
            }
        }, upLoadPic_KeyList, upLoadPic_ValueList, submitInfoMap);
    }

    // 显示无发车明细时提交
    private void showPdaReceiveCarWithSubmit(final HashMap<String, String> hashMap)
    {
        // The prompt embeds the VIN that was validated.
        String vinStr = "车架号:".concat(vehiVinNumberStr).concat("无发车明细，是否确认提交？");
        // Two-button dialog with 否 and 是. The listener receives a position code for the pressed
        // button.
        new AlertViewDialog(CJ_PdaReceiveCarActivity.this, vinStr, "",
                new String[]{"否", "是"},
                new ButtonClickListener()
                {
                    @Override
                    public void buttonSelectClick(int position)
                    {
                        // Only position 2001 resubmits. Any other position just closes the dialog,
                        // leaving the form filled.
                        if (position == 2001)
                        {
                            hashMap.put("confirmReceipt", "1");// retmarkobj为1时，confirmReceipt才需传1值
                            // Resends through the same path with the same photos, read again from
                            // the fields, and with confirmReceipt added to the earlier map.
                            _reloadSubmitPdaReceiveCarData(hashMap);
                        }
                    }
                }).showAlertViewDialog();
    }

    /**
     * Looks up and wires every form view, and sets the permission-denied handler on PhotoFactory.
     * It must run before addWatch and before any click can reach the handlers.
     */
    private void _initWithConfigPdaReceiveCarView()
    {
        // 配置权限被永久拒绝时的提示弹窗
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action()
        {
            @Override
            public void onAction(Context context, List<String> permissions, PermissionAlwaysDenied.Executor executor)
            {
                // 将英文专业名称转换为中文大众名称
                PhotoFactory.transformPermissionText(context, permissions);
                // Joins the names with "权限\n" between them, and the message then appends a final
                // 权限. For example, [相机, 存储] becomes "相机权限\n存储权限".
                String mPermissions = TextUtils.join("权限\n", permissions);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + mPermissions + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The executor opens the app's permission settings. Cancel just closes the
                        // dialog.
                        executor.toSetting();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                });
                builder.show();
            }
        });

        pdaReceiveCarScrollView = findViewById(R.id.scrollview_pdaReceiveCar);
        // Touches on the scroll view hide the keyboard, and onTouch returns false so scrolling
        // still works.
        pdaReceiveCarScrollView.setOnTouchListener(this);

        // The indicators switch to scan every time. The mode toggle runs only when the current
        // mode is manual, because pdaReceiveCar_getVinModeButtonClick flips whatever mode is set.
        ll_scan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tv_scan.setTextColor(Color.parseColor("#363841"));
                iv_scan.setImageResource(R.mipmap.ic_checked);
                tv_hand.setTextColor(Color.parseColor("#77777F"));
                iv_hand.setImageResource(R.mipmap.ic_check_no);
                if (getVinNumberTypeTag == 1)
                {
                    return;
                } else
                {
                    pdaReceiveCar_getVinModeButtonClick();
                }
            }
        });
        // Mirror of the scan row: the indicators show manual, and the toggle runs only from scan
        // mode.
        ll_hand.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tv_hand.setTextColor(Color.parseColor("#363841"));
                iv_hand.setImageResource(R.mipmap.ic_checked);
                tv_scan.setTextColor(Color.parseColor("#77777F"));
                iv_scan.setImageResource(R.mipmap.ic_check_no);
                if (getVinNumberTypeTag == 2)
                {
                    return;
                } else
                {
                    pdaReceiveCar_getVinModeButtonClick();
                }
            }
        });

        selPtlShopButton = findViewById(R.id.button_pdaReceiveCar_selPtlShop);
        ptlShopNameTextView = findViewById(R.id.textView_pdaReceiveCar_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_selPtlShopButtonClick();
            }
        });

        selBrandButton = findViewById(R.id.button_pdaReceiveCar_selBrand);
        brandNameTextView = findViewById(R.id.textView_pdaReceiveCar_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_selBrandButtonClick();
            }
        });

        pdaStatusButton = findViewById(R.id.button_pdaReceiveCar_pdaStatus);
        ll_pdaReceiveCar_pdaStatus = findViewById(R.id.ll_pdaReceiveCar_pdaStatus);
        // The status row opens PDA settings only while the reader is not ready. A tap while
        // connected does nothing.
        ll_pdaReceiveCar_pdaStatus.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                //未连接时进入PDA设置界面
                if (!pdaReaderManager.isPDAReadyRead())
                {
                    pdaReceiveCar_pdaStatusButtonClick();
                }
            }
        });

        selStickerButton = findViewById(R.id.button_pdaReceiveCar_selSticker);
        stickerTextView = findViewById(R.id.textView_pdaReceiveCar_sticker);
        stickerRightImageView = findViewById(R.id.imageView_pdaReceiveCar_stickerRight);
        selStickerButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_selStickerButtonClick();
            }
        });

        selConfirmStickerButton = findViewById(R.id.button_pdaReceiveCar_selConfirmSticker);
        confirmStickerTextView = findViewById(R.id.textView_pdaReceiveCar_confirmSticker);
        confirmStickerRightImageView = findViewById(R.id.imageView_pdaReceiveCar_confirmStickerRight);
        selConfirmStickerButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_selConfirmStickerButtonClick();
            }
        });

        selSendCarButton = findViewById(R.id.button_pdaReceiveCar_selSendCar);
        sendCarTextView = findViewById(R.id.textView_pdaReceiveCar_sendCar);
        selSendCarButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_selSendCarButtonClick();
            }
        });

        selScanVinButton = findViewById(R.id.button_pdaReceiveCar_selScanVin);
        scanVinTextView = findViewById(R.id.textView_pdaReceiveCar_scanVin);
        selScanVinButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_selScanVinButtonClick();
            }
        });

        bgInputVinView = findViewById(R.id.view_pdaReceiveCar_bgInputVin);
        inputVinEditText = findViewById(R.id.editText_pdaReceiveCar_inputVin);
        // The same view either takes the VIN photo or opens it for viewing, depending on
        // isUploadVinPic.
        iv_pdaReceiveCar_inputVinPic.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiveCar_inputVinPicButtonClick();
            }
        });

        bgUploadPicView = findViewById(R.id.view_pdaReceiveCar_bgUploadPic);
        // Hidden until the shop rule request succeeds. clearPhotoData hides it again whenever the
        // shop changes.
        bgUploadPicView.setVisibility(View.GONE);

        leftFrontPhotoImageButton = findViewById(R.id.imageBtn_pdaReceiveCar_leftFrontPhoto);
        leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiceCar_leftFrontPhotoImageButtonClick();
            }
        });

        frontWindowPhotoImageButton = findViewById(R.id.imageBtn_pdaReceiveCar_frontWindowPhoto);
        frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiceCar_frontWindowPhotoImageButtonClick();
            }
        });

        envPhotoImageButton = findViewById(R.id.imageBtn_pdaReceiveCar_envPhoto);
        envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                pdaReceiceCar_envPhotoImageButtonClick();
            }
        });
    }

    /**
     * Opens the shop list with request code 1000. onActivityResult accepts only result code 1000
     * as a chosen shop.
     */
    private void pdaReceiveCar_selPtlShopButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        Intent intent = new Intent();
        intent.setClass(CJ_PdaReceiveCarActivity.this, PtlShopListActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * A brand can only be picked after a shop, because the brand list is requested for that shop's
     * id.
     */
    private void pdaReceiveCar_selBrandButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        if (selPtlShopModel == null)
        {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else
        {
            Intent intent = new Intent();
            intent.setClass(CJ_PdaReceiveCarActivity.this, PtlShopBrandActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PtlShopId", selPtlShopModel.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);// 选择品牌
        }
    }

    /**
     * Uses startActivity without a result. The connection status is refreshed by onResume when the
     * user comes back.
     */
    private void pdaReceiveCar_pdaStatusButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        Intent intent = new Intent();
        intent.setClass(CJ_PdaReceiveCarActivity.this, CJ_PDASettingActivity.class);
        startActivity(intent);
    }

    /**
     * Makes the first sticker field the target for the next PDA read and moves the highlight icon
     * to it.
     */
    private void pdaReceiveCar_selStickerButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);// 隐藏键盘

        selStickerTag = 1;
        stickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
        confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
    }

    /**
     * Makes the confirmation field the target, so the next read fills confirmStickerStr.
     */
    private void pdaReceiveCar_selConfirmStickerButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        selStickerTag = 2;
        stickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
        confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
    }

    /**
     * Passes the whole shop model to the detail list. The chosen detail returns under request and
     * result code 1002.
     */
    private void pdaReceiveCar_selSendCarButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        if (selPtlShopModel == null)
        {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else
        {
            Intent intent = new Intent();
            intent.setClass(CJ_PdaReceiveCarActivity.this, CJ_ReceiveCarDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PtlShopModel", selPtlShopModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);// 获取发车明细
        }
    }

    /**
     * A shop is required first, since the fence check after the location fix reads that shop's
     * warehouse list. When location is off, judgeIsOpenLocation returns false and nothing starts.
     */
    private void pdaReceiveCar_selScanVinButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        if (selPtlShopModel == null)
        {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else
        {
            if (LocationPermission.judgeIsOpenLocation(CJ_PdaReceiveCarActivity.this, locationManager))
            {
                pdaReceiveCar_getCurrentLocationAction(1);
            }
        }
    }

    /**
     * With no photo yet, this takes a location fix and then opens the camera (tag 2). Otherwise it
     * opens the viewer with request code 1000, where result 1003 means delete. Result code 1000 on
     * the same request code means a shop pick.
     */
    private void pdaReceiveCar_inputVinPicButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        if (isUploadVinPic == 1)
        {
            if (selPtlShopModel == null)
            {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            } else
            {
                if (LocationPermission.judgeIsOpenLocation(CJ_PdaReceiveCarActivity.this, locationManager))
                {
                    pdaReceiveCar_getCurrentLocationAction(2);
                }
            }
        } else
        {
            Intent intent = new Intent();
            intent.setClass(CJ_PdaReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", vinPicBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);// 查看VIN车架号拍照照片
        }
    }

    /**
     * Takes one location fix, stores it, runs the fence check, and then continues by tag: 1 opens
     * the OCR scanner and 2 opens the camera for the VIN photo. On failure it shows the error code
     * and neither continues.
     */
    private void pdaReceiveCar_getCurrentLocationAction(final int receiCarTag)
    {
        // A new manager is created per call and is stopped in both callbacks, so no fix keeps
        // running after a result.
        final CJ_BaiduMapManager feedbackBaiduManager = new CJ_BaiduMapManager(CJ_PdaReceiveCarActivity.this);
        feedbackBaiduManager.getBaiduMapLocationInformation();
        feedbackBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener()
        {
            @Override
            public void successBaiduMapAction(String latitudeStr, String longitudeStr, String inforLocationPlaceString, String cityCodeString)
            {
                pdaReceiLongitudeStr = longitudeStr;//经度
                pdaReceiLatitudeStr = latitudeStr;//纬度
                pdaReceiAddress = inforLocationPlaceString;//地址
                // 停止定位
                feedbackBaiduManager.stopBaiduMapLocation();
                // Runs after the coordinates are stored, because the distance is computed from
                // these fields.
                pdaRecei_judgeIsOrNotWarehouseScope();
                if (receiCarTag == 1)
                {
                    pdaReceiveCar_ocrAction();
                } else if (receiCarTag == 2)
                {
                    pdaReceiveCar_addOfCameraAction(1);
                }
            }

            @Override
            public void failureBaiduMapAction(String errorCode)
            {
                // Only the error code is shown. The user must tap again to retry.
                ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, errorCode, isPdaReceiveCarProgress);
                feedbackBaiduManager.stopBaiduMapLocation();
            }
        });
    }

    /**
     * 判断收车是否在仓库围栏
     */
    private void pdaRecei_judgeIsOrNotWarehouseScope()
    {
        // Chooses one warehouse entry from the shop's list. If the chosen detail has a warehouse
        // id, the entry with that id is used. Otherwise, or if no id matches, the entry whose type
        // equals the code below is used. When several entries match, the last one wins.
        JSONObject warehobj = null;
        try
        {
            // The list is a JSON array string on the shop model. A parse error lands in the catch
            // block, which sets 未知.
            JSONArray jsonArray = new JSONArray(selPtlShopModel.getWarehlist());
            if (selReceiveCarModel != null)
            {
                if (!GeneralUtils.isNullOrZeroLenght(selReceiveCarModel.getWarehId()))
                {
                    boolean isOrNoRadius = false;
                    // Scans every entry without breaking, so a repeated id resolves to the last
                    // occurrence.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // 匹配发车明细所属仓库
                        if (jsonObject.getString("id").equals(selReceiveCarModel.getWarehId()))
                        {
                            isOrNoRadius = true;
                            warehobj = jsonObject;
                        }
                    }
                    // Fallback when the detail's warehouse id is absent from the shop's list.
                    if (!isOrNoRadius)
                    {
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String typeStr = jsonObject.getString("type");
                            if (typeStr.equals("3013001"))
                            {
                                warehobj = jsonObject;
                            }
                        }
                    }
                } else
                {
                    // A detail without a warehouse id uses the same type-based pick as having no
                    // detail.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String typeStr = jsonObject.getString("type");
                        if (typeStr.equals("3013001"))
                        {
                            warehobj = jsonObject;
                        }
                    }
                }
            } else
            {
                // No detail chosen: only the type-based pick applies.
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String typeStr = jsonObject.getString("type");
                    if (typeStr.equals("3013001"))
                    {
                        warehobj = jsonObject;
                    }
                }
            }
            if (warehobj != null)
            {
                // get() throws JSONException for a missing key, which the catch block turns into
                // 未知. A JSON null becomes the text "null", which parseDouble rejects with
                // NumberFormatException, also giving 未知.
                String radius = String.valueOf(warehobj.get("radius"));
                String longitudeStr = String.valueOf(warehobj.get("longitude"));
                String latitudeStr = String.valueOf(warehobj.get("latitude"));
                if (GeneralUtils.isNullOrZeroLenght(longitudeStr) || GeneralUtils.isNullOrZeroLenght(latitudeStr) || GeneralUtils.isNullOrZeroLenght(radius))
                {
                    // An empty longitude, latitude or radius gives "未知".
                    pdaReceiFenceScopeStr = "未知";
                    return;
                }
                // The radius is compared directly with the computed distance, so both must be in
                // the same unit for the result to hold.
                double distance = Double.parseDouble(radius);
                // The warehouse point is passed first and the current fix second, each as latitude
                // then longitude strings.
                double figureDistance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(latitudeStr, longitudeStr, pdaReceiLatitudeStr, pdaReceiLongitudeStr);
                // The boundary counts as inside. For example, radius 500 and distance 320 give
                // 围栏内, 500 also gives 围栏内, and 620 gives 围栏外.
                if (figureDistance <= distance)
                {
                    pdaReceiFenceScopeStr = "围栏内";
                } else
                {
                    pdaReceiFenceScopeStr = "围栏外";
                }
            } else
            {
                pdaReceiFenceScopeStr = "未知";
            }
        } catch (JSONException | NumberFormatException e)
        {
            // Any parse problem leaves a defined 未知 instead of the previous result.
            pdaReceiFenceScopeStr = "未知";
            e.printStackTrace();
        }
    }

    private void pdaReceiveCar_ocrAction()
    {
        // getPermission returning true means all are granted, and the scanner opens at once.
        // Otherwise the request result is handled in onRequestPermissionsResult under
        // PERMISSION_CODE, which opens the scanner itself.
        if (permissionsUtil.getPermission(permissionsCamera))
        {
            // OCR识别车架号，用以上传识别图片
            Intent intent = new Intent(CJ_PdaReceiveCarActivity.this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            // The scanner receives the video flag, which stays at its default of 1 here.
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    // PhotoFactory相机拍照
    private void pdaReceiveCar_addOfCameraAction(final int picType)
    {
        // 获取时间生成图片
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        // The file name is the millisecond clock plus ".png", so captures taken at different
        // milliseconds do not overwrite one another.
        String fileName = timeMillis + ".png";
        // 文件目录，文件名称
        photoFactory = new PhotoFactory(CJ_PdaReceiveCarActivity.this, photoPath, fileName);

        // Uses the camera with an output extra, so the capture is written to photoPath/fileName.
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener()
        {
            @Override
            public void onSuccess(ResultData resultData)
            {
                // The image is scaled and compressed to a 400 by 400 limit, then encoded at
                // quality 80. The same bitmap is shown in the view.
                Bitmap bitmap = resultData.addScaleCompress(400, 400).GetBitmap();
                byte[] uploadPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);
                // picType routes the result: 1 is the VIN photo, 2 the left-front photo, 3 the
                // windshield VIN photo and 4 the parking-environment photo. Any other value is
                // ignored.
                if (picType == 1)
                {
                    iv_pdaReceiveCar_inputVinPic.setImageBitmap(bitmap);
                    // setBtnOKState reads only text fields, so calling it before vinPicBytes is
                    // set gives the same alpha.
                    setBtnOKState();
                    vinPicBytes = uploadPicBytes;
                    // Switches later taps on the VIN photo to the viewer.
                    isUploadVinPic = 2;
                } else if (picType == 2)
                {
                    leftFrontPicBytes = uploadPicBytes;
                    leftFrontPhotoImageButton.setImageBitmap(bitmap);
                } else if (picType == 3)
                {
                    frontWindowPicBytes = uploadPicBytes;
                    frontWindowPhotoImageButton.setImageBitmap(bitmap);
                } else if (picType == 4)
                {
                    envPicBytes = uploadPicBytes;
                    envPhotoImageButton.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onCancel()
            {
                // A cancelled capture leaves any earlier photo and its bytes in place.
                Toast.makeText(CJ_PdaReceiveCarActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorInfo)
            {
            }
        });
    }

    /**
     * Toggles between scan (1) and manual (2) mode. Every VIN input, the VIN photo and the upload
     * state are cleared first, so no value from the previous mode survives.
     */
    private void pdaReceiveCar_getVinModeButtonClick()
    {
        AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);

        scanVinTextView.setText("");
        inputVinEditText.setText("");
        isUploadVinPic = 1;
        vehiVinNumberStr = "";
        vinPicBytes = null;
        iv_pdaReceiveCar_inputVinPic.setImageResource(R.mipmap.btn_upload_photo);
        // Scan mode hides the scan row and shows the manual block. Manual mode does the reverse.
        if (getVinNumberTypeTag == 1)
        {
            getVinNumberTypeTag = 2;
            selScanVinButton.setVisibility(View.GONE);
            bgInputVinView.setVisibility(View.VISIBLE);
        } else
        {
            getVinNumberTypeTag = 1;
            selScanVinButton.setVisibility(View.VISIBLE);
            bgInputVinView.setVisibility(View.GONE);
        }
    }

    /*上传左前方45°照*/
    private void pdaReceiceCar_leftFrontPhotoImageButtonClick()
    {
        // With no photo this captures one (type 2). Otherwise it opens the viewer with request
        // code 1100, and result code 1003 deletes the photo.
        if (leftFrontPicBytes == null)
        {
            pdaReceiveCar_addOfCameraAction(2);
        } else
        {
            Intent intent = new Intent();
            intent.setClass(CJ_PdaReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", leftFrontPicBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1100);// 查看左前方45°照照片
        }
    }

    /*上传前挡风玻璃车架号照*/
    private void pdaReceiceCar_frontWindowPhotoImageButtonClick()
    {
        // Same pattern for the windshield photo: camera type 3, or the viewer with request code
        // 1100 + 1.
        if (frontWindowPicBytes == null)
        {
            pdaReceiveCar_addOfCameraAction(3);
        } else
        {
            Intent intent = new Intent();
            intent.setClass(CJ_PdaReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", frontWindowPicBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1101);// 查看前挡风玻璃车架号照照片
        }
    }

    /*上传车辆停放环境照*/
    private void pdaReceiceCar_envPhotoImageButtonClick()
    {
        // Same pattern for the environment photo: camera type 4, or the viewer with request code
        // 1102.
        if (envPicBytes == null)
        {
            pdaReceiveCar_addOfCameraAction(4);
        } else
        {
            Intent intent = new Intent();
            intent.setClass(CJ_PdaReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", envPicBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1102);// 查看车辆停放环境照照片
        }
    }

    /**
     * Maps Bluetooth state codes to toasts: 0 closed, 1 open, 2 closing, 3 opening. Other codes
     * show nothing.
     */
    @Override
    public void addObserverBluetoothStatusClick(int flag, String errorCode)
    {
        if (flag == 0)
        {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (flag == 1)
        {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (flag == 2)
        {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (flag == 3)
        {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scanPdaWithBluetoothClick(String rfidResultString, String errorMessage)
    {
        // Events are dropped while Bluetooth is disabled.
        if (!pdaReaderManager.isEnabledBluetooth())
        {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(errorMessage))
        {
            if (rfidResultString.toUpperCase().indexOf("CJJRJG") != -1)
            {

            }
        }
    }

    /**
     * flag 0 is a sticker read, 1 is a successful connection and 2 is a failed connection. Other
     * flags are ignored.
     */
    @Override
    public void pdaReadStickerClick(int flag, String stickerNumber)
    {
        if (flag == 0)
        {
            pdaReaderManager.tipSound(1);
            // The target field comes from selStickerTag, so a second read into the same field
            // overwrites the first. Setting the text also triggers the alpha watchers.
            if (selStickerTag == 1)
            {
                stickerStr = stickerNumber;
                stickerTextView.setText(stickerNumber);
            } else if (selStickerTag == 2)
            {
                confirmStickerStr = stickerNumber;
                confirmStickerTextView.setText(stickerNumber);
            }
        } else if (flag == 1)
        {
            // Updates the status text, colour and stored address, matching what onResume shows for
            // a ready reader.
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("已连接");
            setTvStatusHintConnectPDAAddress();//显示连接地址
            pdaStatusButton.setTextColor(getResources().getColor(R.color.lib_5184F5));
        } else if (flag == 2)
        {
            // Clears the address and shows 未连接 in grey.
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            tv_status_hint.setText("");
            pdaStatusButton.setText("未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color._9999A1));
        }
    }

    @Override
    public void pdaDisconnectPeripheralClick()
    {
        // Marks the device as not connected. The next tap on the status row then opens PDA
        // settings.
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        pdaStatusButton.setText("未连接");
        pdaStatusButton.setTextColor(getResources().getColor(R.color._9999A1));
    }

    public void setTvStatusHintConnectPDAAddress()
    {
        // Reads the stored "ConnectPDAAddress" value from shared preferences. A missing value
        // shows an empty string.
        String pdaAddressStr = (String) SPUtils.getValue(getApplicationContext(), "ConnectPDAAddress", "");
        tv_status_hint.setText(pdaAddressStr);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Only the initial press hides the keyboard, not every move event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
            AppUtil.hideSoftKeyboard(CJ_PdaReceiveCarActivity.this);// 隐藏键盘
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Dispatches on the request and result code pair. Request 1000 serves both the shop pick
        // (result 1000) and VIN photo deletion (result 1003), so the result code separates them.
        if (requestCode == 1000 && resultCode == 1000)// 选择协议店
        {
            // Assumes the returned intent carries extras whenever result code 1000 comes back.
            Bundle bundle = intent.getExtras();
            selPtlShopModel = bundle.getParcelable("PtlShopModel");
            ptlShopNameTextView.setText(selPtlShopModel.getName());

            // A new shop invalidates the brand and detail, because both belong to the previous
            // shop.
            selPtlShopBrandModel = null;
            brandNameTextView.setText("");

            selReceiveCarModel = null;
            receiCarDetailStr = "";
            sendCarTextView.setText("");

            // Resets the rule flag to 1 and drops the extra photos before the new rule request can
            // set the flag to 2.
            clearPhotoData();
            pdaReceiFenceScopeStr = "未知";
            // Recomputes the fence against the new shop only if a location fix already exists.
            // Otherwise it stays 未知 until the next fix.
            if (!GeneralUtils.isNullOrZeroLenght(pdaReceiLatitudeStr))
            {
                pdaRecei_judgeIsOrNotWarehouseScope();
            }
            // Asks whether this shop requires the extra photos.
            reloadPtlShopPdaReceiveCarRuleData(selPtlShopModel.getId());
        } else if (requestCode == 1001 && resultCode == 1001)// 选择品牌
        {
            Bundle bundle = intent.getExtras();
            selPtlShopBrandModel = bundle.getParcelable("PtlShopBrandModel");
            brandNameTextView.setText(selPtlShopBrandModel.getName());

            // A new brand clears the chosen detail, and the detail must be picked again.
            selReceiveCarModel = null;
            receiCarDetailStr = "";
            sendCarTextView.setText("");
        } else if (requestCode == 1002 && resultCode == 1002)// 获取发车明细
        {
            Bundle bundle = intent.getExtras();
            selReceiveCarModel = bundle.getParcelable("ReceiviceCarModel");
            // Uppercased so the comparison at submit matches the uppercased VIN.
            receiCarDetailStr = selReceiveCarModel.getVin().toUpperCase();
            sendCarTextView.setText(receiCarDetailStr);
        } else if (requestCode == VIN_SCAN_RECOG && intent != null)
        {
            // OCR识别车架号
            String vinResultStr = intent.getStringExtra("vinResult");
            String vinAreaPathStr = intent.getStringExtra("vinAreaPath");// 图片路径
            // The OCR result is uppercased. Any result code is accepted here, as long as an intent
            // came back.
            vehiVinNumberStr = vinResultStr.toUpperCase();
            scanVinTextView.setText(vehiVinNumberStr);

            // Decodes the scanner's cropped VIN area file and encodes it at quality 100 as the
            // upload image.
            Bitmap bitmap = BitmapFactory.decodeFile(vinAreaPathStr);
            vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 100);
        } else if (requestCode == 1000 && resultCode == 1003)// 删除VIN车架号拍照照片
        {
            iv_pdaReceiveCar_inputVinPic.setImageResource(R.mipmap.btn_upload_photo);
            isUploadVinPic = 1;
            vinPicBytes = null;
        } else if (requestCode == 1100 && resultCode == 1003)// 删除左前方45°照照片
        {
            // Deletion from the left-front viewer clears its bytes, so submit asks for it again
            // when the rule applies.
            leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            leftFrontPicBytes = null;
        } else if (requestCode == 1101 && resultCode == 1003)// 删除前挡风玻璃车架号照照片
        {
            frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            frontWindowPicBytes = null;
        } else if (requestCode == 1102 && resultCode == 1003)// 删除车辆停放环境照照片
        {
            envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            envPicBytes = null;
        }
    }

    /**
     * Sets the rule flag from the outcome of the request. Any successful reply sets the flag to 2
     * and shows the photo area, whatever data it carries. A failure shows the error and keeps the
     * flag at 1.
     */
    private void reloadPtlShopPdaReceiveCarRuleData(String PtlShopId)
    {
        // Set before the request so the HUD call in the failure branch is allowed to show.
        isPdaReceiveCarProgress = true;

        CJ_BusinessCenterReqObject.reloadGetReceiveCarRuleReqUrl(CJ_PdaReceiveCarActivity.this, new ITRequestResult()
        {
            @Override
            public void onSuccessful(int resultCode, String handMarkString, String dataString, String paramsString)
            {
                zhongXinNanNingInt = 2;
                bgUploadPicView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String errorMessage)
            {
                // Shows the failure message. The flag stays at 1, so the extra photos are not
                // required.
                ProgressHUD.showErrorWithStatus(pdaReceiveCarTipLoadDialog, errorMessage, isPdaReceiveCarProgress);
            }

            @Override
            public void onError(int resultCode, String handMarkString, String dataString)
            {

            }
        }, PtlShopId);
    }

    /**
     * Returns the extra-photo state to "not required": flag 1, area hidden, placeholders shown and
     * the byte arrays set to null.
     */
    private void clearPhotoData()
    {
        zhongXinNanNingInt = 1;
        bgUploadPicView.setVisibility(View.GONE);
        leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
        leftFrontPicBytes = null;
        frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
        frontWindowPicBytes = null;
        envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
        envPicBytes = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and becomes false on any non-granted entry. An empty result array leaves it
        // true.
        boolean ishas = true;
        switch (requestCode)
        {
            // Code 1314 covers the location request. A denial only shows a toast.
            case 1314:
                for (int grant : grantResults)
                {
                    if (grant != PackageManager.PERMISSION_GRANTED)
                    {
                        ishas = false;
                    }
                }
                if (ishas == false)
                {
                    Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
                }
                break;
            // Camera-set results: when every entry is granted, or the array is empty, the OCR
            // scanner opens with the same extras as pdaReceiveCar_ocrAction. Otherwise a toast
            // asks for the permissions.
            case PERMISSION_CODE:
                for (int grant : grantResults)
                {
                    if (grant != PackageManager.PERMISSION_GRANTED)
                    {
                        ishas = false;
                    }
                }
                if (ishas)
                {
                    Intent intent = new Intent(CJ_PdaReceiveCarActivity.this, EtopScanVinActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("IsScanVideoPath", IsScanVideoPath);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, VIN_SCAN_RECOG);
                } else
                {
                    Toast.makeText(getApplicationContext(), "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Logs the back press after the default handling.
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key finishes through AppManager and returns false. Other keys go to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK)// 监听返回键
        {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_PdaReceiveCarActivity.this);
            return false;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Dismisses a still-visible HUD and then drops the dialog reference.
        if (pdaReceiveCarTipLoadDialog.isShowing())
        {
            pdaReceiveCarTipLoadDialog.dismiss();
        }
        isPdaReceiveCarProgress = false;
        pdaReceiveCarTipLoadDialog = null;
    }

    /**
     * Sets the submit button alpha for the manual-VIN path: full when the five form fields and the
     * typed VIN are all non-empty, else 0.5. It is called after the VIN photo is taken.
     */
    private void setBtnOKState()
    {
        if (ptlShopNameTextView.length() >= 1 && brandNameTextView.length() >= 1
                && stickerTextView.length() >= 1 && confirmStickerTextView.length() >= 1
                && sendCarTextView.length() >= 1 && inputVinEditText.length() >= 1)
        {
            bt_ok.setAlpha(1);
        } else
        {
            bt_ok.setAlpha(0.5f);
        }
    }
}
