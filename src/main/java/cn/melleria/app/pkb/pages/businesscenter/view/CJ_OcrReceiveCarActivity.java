/*
 * Runs a single-screen form for receiving a vehicle. The user picks a shop, then a brand and an
 * optional dispatch-detail record. The VIN comes either from a scanner activity or from manual
 * entry plus a photo, and up to three extra vehicle photos can be attached. Scanning and VIN
 * photos first get a location fix through CJ_BaiduMapManager, and that fix is checked against a
 * warehouse fence taken from the chosen shop's warehouse list. Submitting validates all activity
 * fields in a fixed order, builds a string map, and posts it with the photo byte arrays through
 * CJ_BusinessCenterReqObject. If the error body carries retmarkobj "1", the same map is
 * resubmitted with a confirmation flag once the user agrees. Brand, dispatch detail and scanning
 * all require a shop to be selected first, and every sub-screen reports back through
 * onActivityResult using request and result codes.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;
import cn.melleria.app.pkb.utility.utils.ReceiveCarUtils;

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
import com.prisatro.basefoundation.tools.PackageUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTouchListener only so the scroll view can hide the soft keyboard when a touch
 * starts; the touch is never consumed.
 */
public class CJ_OcrReceiveCarActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Request code for the VIN scanner; onActivityResult accepts this code with any result code
     * but needs non-null data.
     */
    private final static int VIN_SCAN_RECOG = 101;
    /**
     * Its enabled look is recomputed by ReceiveCarUtils.setOkUI from isCanSubmit after every
     * activity result.
     */
    TextView submitButton;
    /**
     * Passed to every ProgressHUD call; it is true while the activity is resumed and false after
     * onPause or onDestroy. The shop-rule request also forces it to true.
     */
    boolean isOcrReceiveCarProgress;
    private TipLoadDialog ocrReceiveCarTipLoadDialog;
    private ScrollView ocrReceiveCarScrollView;
    private View     selPtlShopButton;            //选择协议店按钮
    private TextView ptlShopNameTextView;         //协议店名称
    private View     selBrandButton;              //选择品牌按钮
    private TextView brandNameTextView;           //品牌名称
    private View     selSendCarButton;            //选择发车明细
    private TextView sendCarTextView;             //发车明细名称
    private View     selScanVinButton;            //扫描车架号
    private TextView scanVinTextView;             //车架号内容
    private View    bgInputVinView;               //输入车架号背景视图
    private EditText inputVinEditText;            //输入车架号编辑框
    private Button  inputVinPicButton;            //输入车架号拍照按钮
    /**
     * Set either by the camera (picType 1) or by compressing the scanner's cropped VIN image; it
     * is always the first entry of the upload list, under the key "file".
     */
    private byte[]  vinPicBytes;                  //车架号图片二进制流
    private View    bgUploadPicView;              //车辆照片
    private ImageButton leftFrontPhotoImageButton;  //车辆左前照片
    private byte[]      leftFrontPicBytes;          //车辆左前照片二进制
    private ImageButton frontWindowPhotoImageButton;//前挡风玻璃车号照片
    private byte[]      frontWindowPicBytes;        //前挡风玻璃车号照片二进制
    private ImageButton envPhotoImageButton;        //车辆停放环境照片
    private byte[]      envPicBytes;                //车辆停放环境照片二进制

    private PtlShopModel selPtlShopModel;               //接收协议店选择对象
    private PtlShopBrandModel selPtlShopBrandModel;     //接收协议店品牌选择对象
    private CJ_ReceiveCarModel selReceiveCarModel;      //接收发车明细对象
    /**
     * Chooses what the VIN photo button does: 1 starts the location-then-camera flow, and 2 opens
     * the stored bytes in the viewer.
     */
    private int                isUploadVinPic;          //记录是否上传车架号照片(1.未上传 2.已上传)
    private String             ocrReceiLongitudeStr;    //当前经度
    private String             ocrReceiLatitudeStr;     //当前纬度
    private String             ocrReceiAddress;         //当前地址
    /**
     * Starts as "未知" and is overwritten only by ocrRecei_judgeIsOrNotWarehouseScope; on submit the
     * app version name is appended to it.
     */
    private String             ocrReceiFenceScopeStr;   //当前围栏范围
    private String             receiCarDetailStr;       //记录发车明细车架号

    private String            vehiVinNumberStr;     //车架号
    /**
     * In mode 2 the value of vehiVinNumberStr is re-read from inputVinEditText, upper-cased, each
     * time submit or isCanSubmit runs.
     */
    private int getVinNumberTypeTag;                //车架号采集类型(1.扫描车架号 2.手动输入车架号)

    private LocationManager locationManager;
    private PhotoFactory photoFactory;
    /**
     * Folder for camera shots; each shot gets a file name built from the current time in
     * milliseconds.
     */
    private String photoPath = DishConstant.PanKuBao_path+ File.separator+"photo";
    private PermissionsUtil permissionsUtil;
    /**
     * Every permission in this array must be granted before the scanner starts from
     * ocrReceiveCar_ocrAction.
     */
    private String[] permissionsCamera;
    /**
     * Shared by PermissionsUtil and onRequestPermissionsResult, so that a completed request can
     * launch the scanner.
     */
    private static final int PERMISSION_CODE = 103;
    /**
     * Set to 1 in onCreate and passed unchanged to the scanner as an extra, both on a direct
     * launch and on a launch after the permission result.
     */
    private int IsScanVideoPath;
    /**
     * Becomes 2 only when the shop-rule request succeeds, and clearPhotoData sets it back to 1.
     * While it is 2, submitting requires all three vehicle photos.
     */
    private int zhongXinNanNingInt;                 //判断是中信还是电子协议店（1：正常店，2：中信店/南宁电子协议店）
    /**
     * Path of the scanner's cropped VIN image; it stays null until the first scan, and the preview
     * tap does nothing while it is null.
     */
    private String mVinAreaPath;

    /**
     * Container for the scanned-crop preview; a scan result shows it and a VIN mode switch hides
     * it.
     */
    private View ll_ocr;
    private ImageView iv_ocr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivecar_ocr);

        ImmersionBarUtils.setBarUI(this);//权限框占幕布样式顶部状态栏

        //  初始化导航
        TextView headTiltetV = (TextView) findViewById(R.id.text_navTitle);
        headTiltetV.setText("OCR收车");

        ll_ocr = findViewById(R.id.ll_ocr);
        iv_ocr = (ImageView) findViewById(R.id.iv_ocr);
        // Tapping the preview opens the crop file read-only in the viewer with type 4; before any
        // scan the tap is ignored.
        ll_ocr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mVinAreaPath!=null){
                    receiveDevice_lookPicAction(4, mVinAreaPath);
                }
            }
        });

        // Registering with AppManager lets both the nav back button and the hardware back key
        // close this screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_OcrReceiveCarActivity.this);
            }
        });
        // The commit control is a TextView found by id and made visible; every press goes through
        // the full validation in ocrReceiveCar_submitButtonClick.
        submitButton =findViewById(R.id.tvCommit);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_submitButtonClick();
            }
        });
        //权限
        permissionsCamera = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        permissionsUtil = new PermissionsUtil(CJ_OcrReceiveCarActivity.this, PERMISSION_CODE);

        // Used only by LocationPermission.judgeIsOpenLocation before a location fix is requested.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The dialog must exist before onPause or onDestroy run, because both call isShowing on it
        // without a null check.
        ocrReceiveCarTipLoadDialog = new TipLoadDialog(this);
        // These defaults match the values the submit-success callback restores: empty location,
        // unknown fence, no detail VIN, and no VIN photo.
        ocrReceiLongitudeStr = "";
        ocrReceiLatitudeStr = "";
        ocrReceiAddress = "";
        ocrReceiFenceScopeStr = "未知";
        receiCarDetailStr = "";
        isUploadVinPic = 1;

        vehiVinNumberStr = "";
        // The form starts in scan mode with no VIN, and as a normal shop (rule 1) whose extra
        // photos stay hidden until the rule request succeeds.
        getVinNumberTypeTag = 1;
        IsScanVideoPath=1;
        zhongXinNanNingInt = 1;
        // The views are wired after the state defaults are set, so no listener can run against
        // uninitialised fields.
        _initWithConfigOcrReceiveCarView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From here until onPause, ProgressHUD calls receive true and can show their status.
        isOcrReceiveCarProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause stops a loading HUD from staying up over another screen; later HUD
        // calls are then passed false.
        if (ocrReceiveCarTipLoadDialog.isShowing()) {
            ocrReceiveCarTipLoadDialog.dismiss();
        }
        isOcrReceiveCarProgress = false;
    }

    // 提交表单action
    private void ocrReceiveCar_submitButtonClick() {
        // Each check stops at the first failure with a toast, in this order: shop, brand, VIN,
        // dispatch-detail match, manual VIN photo, then the extra photos. isCanSubmit repeats all
        // of these except the dispatch-detail match.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selPtlShopBrandModel == null) {
            Toast.makeText(getApplicationContext(), "请选择品牌！", Toast.LENGTH_SHORT).show();
            return;
        }
        // In manual mode the edit text is the VIN source, upper-cased; for example, typed "ab12"
        // becomes "AB12".
        if (getVinNumberTypeTag == 2) {
            vehiVinNumberStr = inputVinEditText.getText().toString().toUpperCase();
        }
        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
            Toast.makeText(getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison runs only when a dispatch detail was chosen. Both sides are upper-cased,
        // so a detail VIN "AB12" passes with a typed "ab12", while "AB13" is rejected.
        if (GeneralUtils.isNullOrZeroLenght(receiCarDetailStr) == false) {
            if (receiCarDetailStr.equals(vehiVinNumberStr) == false) {
                Toast.makeText(getApplicationContext(), "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A scanned VIN gets its photo from the scanner crop, so only manual entry has to supply a
        // camera photo here.
        if (getVinNumberTypeTag == 2) {
            if (vinPicBytes == null) {
                Toast.makeText(getApplicationContext(), "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Rule 2 is in force only after the shop-rule request succeeds; under rule 1 the three
        // extra photos are optional and are sent only if taken.
        if(zhongXinNanNingInt == 2){
            if (leftFrontPicBytes == null) {
                Toast.makeText(getApplicationContext(), "未上传车辆左前方45°照片！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (frontWindowPicBytes == null) {
                Toast.makeText(getApplicationContext(), "未上传前挡风玻璃车架号照片！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (envPicBytes == null) {
                Toast.makeText(getApplicationContext(), "未上传车辆停放环境照片！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The timestamp is taken on the device when submit is pressed, formatted with seconds
        // precision.
        String ocrReceiveCarDateTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        HashMap<String, String> receiveCarMap = new HashMap<>();
        receiveCarMap.put("ptlShopId", selPtlShopModel.getId());
        receiveCarMap.put("brandId", selPtlShopBrandModel.getId());
        receiveCarMap.put("brandName", selPtlShopBrandModel.getName());
        receiveCarMap.put("vin", vehiVinNumberStr);
        receiveCarMap.put("longitude", ocrReceiLongitudeStr);
        receiveCarMap.put("latitude", ocrReceiLatitudeStr);
        receiveCarMap.put("addresses", ocrReceiAddress);
        // For a version name v and an inside-fence result, the value sent is "围栏内(ad:v)".
        receiveCarMap.put("fenceScope",ocrReceiFenceScopeStr.concat("(ad:").concat(PackageUtils.getVersionName(this)).concat(")"));
        receiveCarMap.put("dateTime", ocrReceiveCarDateTimeStr);
        // ocrFlag is "1" for a manually typed VIN and "0" for a scanned one.
        receiveCarMap.put("ocrFlag",  getVinNumberTypeTag == 2 ? "1" : "0");
        // The map contains only strings; the photos travel separately in the two parallel lists
        // built by _reloadSubmitOcrReceiveCarData.
        receiveCarMap.put("submitDevice", "android");

        _reloadSubmitOcrReceiveCarData(receiveCarMap);
    }

    //提交OCR收车方法处理
    private void _reloadSubmitOcrReceiveCarData(final HashMap<String, String> receiveCarMap) {
        // Two parallel lists are built: the name at index i belongs to the bytes at index i, and
        // both go to the request together.
        ArrayList<String> photoKeyNameList = new ArrayList<>();
        ArrayList photoBytesList = new ArrayList();

        // The VIN photo is always first, under the key "file"; the optional photos follow, so each
        // list holds between one and four entries.
        photoKeyNameList.add("file");
        photoBytesList.add(vinPicBytes);
        // Only photos that were taken are appended, which keeps the name and bytes lists the same
        // length.
        if (leftFrontPicBytes != null) {
            photoKeyNameList.add("leftFrontPhoto");
            photoBytesList.add(leftFrontPicBytes);
        }
        if (frontWindowPicBytes != null) {
            photoKeyNameList.add("frontWindowPhoto");
            photoBytesList.add(frontWindowPicBytes);
        }
        if (envPicBytes != null) {
            photoKeyNameList.add("envPhoto");
            photoBytesList.add(envPicBytes);
        }

        // The loading HUD shows only while the activity is resumed, because the progress flag is
        // passed along with it.
        ProgressHUD.showLoadingWithStatus(ocrReceiveCarTipLoadDialog, "正在提交数据，请稍候...", isOcrReceiveCarProgress);
        CJ_BusinessCenterReqObject.reloadSubmitOcrOrPdaReceiveCarReqUrl(CJ_OcrReceiveCarActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String jsonDataString, String statusCallback) {
                ProgressHUD.showSuccessWithStatus(ocrReceiveCarTipLoadDialog, "提交成功！", isOcrReceiveCarProgress);
                // A successful submit clears everything tied to one vehicle: the dispatch detail,
                // VIN, VIN mode, VIN photo, location, fence and extra photos. The shop, brand and
                // shop rule are kept, so the next vehicle at the same shop can start at once.
                selReceiveCarModel = null;
                receiCarDetailStr = "";

                sendCarTextView.setText("点击选择");
                scanVinTextView.setText("");
                inputVinEditText.setText("");
                isUploadVinPic = 1;
                inputVinPicButton.setText("点击拍照");
                vinPicBytes = null;

                vehiVinNumberStr = "";
                getVinNumberTypeTag = 1;
                // The form returns to scan mode, matching the state set in onCreate.
                getVinModeButton.setText("点击切换输入车架号");
                selScanVinButton.setVisibility(View.VISIBLE);
                bgInputVinView.setVisibility(View.GONE);

                // The location is cleared; the next scan or VIN photo requests a new fix and
                // recomputes the fence.
                ocrReceiLongitudeStr = "";
                ocrReceiLatitudeStr = "";
                ocrReceiAddress = "";
                ocrReceiFenceScopeStr = "未知";

                leftFrontPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
                leftFrontPicBytes = null;

                frontWindowPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
                frontWindowPicBytes = null;

                envPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
                envPicBytes = null;
            }

            @Override
            public void onError(int statusCode, String message, String responseString) {
                // The error body is parsed into a map. When retmarkobj is "1" the HUD is closed
                // and the confirmation dialog is shown; any other value, or a missing key, shows
                // the server message.
                HashMap<String, Object> callbackMap = FastJsonHelper.getJsonToBean(responseString, HashMap.class);
                Object reMarkObject = callbackMap.get("retmarkobj");
                if (reMarkObject != null) {
                    if (String.valueOf(reMarkObject).equals("1")) {
                        ProgressHUD.dismiss(ocrReceiveCarTipLoadDialog, isOcrReceiveCarProgress);
                        // The original map is passed on so that a confirmed resubmission sends the
                        // same fields.
                        showOcrReceiveCarWithSubmit(receiveCarMap);
                    } else {
                        ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, message, isOcrReceiveCarProgress);
                    }
                } else {
                    ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, message, isOcrReceiveCarProgress);
                }
            }

            @Override
            public void onFailure(String errorString) {
                // A transport failure shows the error text without clearing the form, so the user
                // can press submit again.
                ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, errorString, isOcrReceiveCarProgress);
            }
        }, photoKeyNameList, photoBytesList, receiveCarMap);
    }

    // 无发车明细时询问是否确认提交
    private void showOcrReceiveCarWithSubmit(final HashMap<String, String> receiveCarMap) {
        // The dialog text embeds the current VIN; the two buttons are labelled "否" and "是".
        AlertViewDialog submitAlertViewDialog = new AlertViewDialog(CJ_OcrReceiveCarActivity.this, "车架号:".concat(vehiVinNumberStr).concat("无发车明细，是否确认提交？"),
                "", new String[]{"否", "是"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                // Only the button position 2001 resubmits; any other position just closes the
                // dialog.
                if (position == 2001) {
                    // The flag is added to the same map, so the retry carries every original field
                    // plus confirmReceipt. The photo lists are rebuilt from the current fields
                    // when the retry runs.
                    receiveCarMap.put("confirmReceipt", "1");
                    _reloadSubmitOcrReceiveCarData(receiveCarMap);
                }
            }
        });
        submitAlertViewDialog.showAlertViewDialog();
    }

    // 初始化布局视图
    private void _initWithConfigOcrReceiveCarView() {

        // This handler is registered through a static PhotoFactory method during view setup,
        // before any camera launch. It runs when camera permissions have been permanently denied.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(Context context, List<String> deniedPermissions, PermissionAlwaysDenied.Executor executor) {
                //转成文本
                PhotoFactory.transformPermissionText(context, deniedPermissions);
                // Joining with "权限\n" and then appending "权限" in the message gives each denied
                // permission name its own line ending in "权限".
                String permissionText = TextUtils.join("权限\n", deniedPermissions);

                //构造对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionText + "权限\n\n是否去应用权限管理中手动授权呢？");

                //去授权
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The executor opens the app's permission settings so that the user can
                        // grant the permissions by hand.
                        executor.toSetting();
                    }
                });
                //取消
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The cancel button has an empty handler; the AlertDialog button closes the
                    // dialog itself.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });

        ocrReceiveCarScrollView = (ScrollView) findViewById(R.id.scrollview_ocrReceiveCar);
        // Touching the scroll view hides the keyboard, through onTouch in this activity.
        ocrReceiveCarScrollView.setOnTouchListener(this);    //设置滑动视图触摸事件

        // Each row button below only forwards to its action method; the shop checks and other
        // rules live in those methods.
        selPtlShopButton = findViewById(R.id.button_ocrReceiveCar_selPtlShop);
        ptlShopNameTextView = (TextView) findViewById(R.id.textView_ocrReceiveCar_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_selPtlShopButtonClick();
            }
        });

        selBrandButton = findViewById(R.id.button_ocrReceiveCar_selBrand);
        brandNameTextView = (TextView) findViewById(R.id.textView_ocrReceiveCar_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_selBrandButtonClick();
            }
        });

        selSendCarButton = findViewById(R.id.button_ocrReceiveCar_selSendCar);  //选择发车明细
        sendCarTextView = (TextView) findViewById(R.id.textView_ocrReceiveCar_sendCar);
        selSendCarButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_selSendCarButtonClick();
            }
        });

        selScanVinButton = findViewById(R.id.button_ocrReceiveCar_selScanVin);
        scanVinTextView = (TextView) findViewById(R.id.textView_ocrReceiveCar_scanVin);
        selScanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_selScanVinButtonClick();
            }
        });

        bgInputVinView = findViewById(R.id.view_ocrReceiveCar_bgInputVin);
        inputVinEditText = (EditText) findViewById(R.id.editText_ocrReceiveCar_inputVin);
        inputVinPicButton = (Button) findViewById(R.id.button_ocrReceiveCar_inputVinPic);
        inputVinPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_inputVinPicButtonClick();
            }
        });

        // The field assigned here is declared further down, just above
        // ocrReceiveCar_getVinModeButtonClick.
        getVinModeButton = (Button) findViewById(R.id.button_ocrReceiveCar_getVinMode);
        getVinModeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiveCar_getVinModeButtonClick();
            }
        });

        bgUploadPicView = findViewById(R.id.view_ocrReceiveCar_bgUploadPic);
        // The photo section stays hidden until reloadPtlShopOcrReceiveCarRuleData succeeds.
        bgUploadPicView.setVisibility(View.GONE);               //设置默认隐藏车辆照片背景

        // The three photo buttons share one pattern: take a photo when no bytes are held,
        // otherwise open the viewer.
        leftFrontPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_ocrReceiveCar_leftFrontPhoto);
        leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiceCar_leftFrontPhotoImageButtonClick();
            }
        });
        frontWindowPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_ocrReceiveCar_frontWindowPhoto);
        frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiceCar_frontWindowPhotoImageButtonClick();
            }
        });
        envPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_ocrReceiveCar_envPhoto);
        envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ocrReceiceCar_envPhotoImageButtonClick();
            }
        });
    }

    // 选择协议店按钮点击action
    private void ocrReceiveCar_selPtlShopButtonClick() {
        // Request code 1000 is also used by the VIN photo viewer. onActivityResult tells them
        // apart by result code: 1000 means a shop was picked, and 1003 means the VIN photo was
        // deleted.
        AppUtil.hideSoftKeyboard(this);

        Intent PtlShopListIntent = new Intent();
        PtlShopListIntent.setClass(CJ_OcrReceiveCarActivity.this, PtlShopListActivity.class);
        startActivityForResult(PtlShopListIntent, 1000);
    }

    // 选择品牌按钮按钮点击action
    private void ocrReceiveCar_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        // The brand list needs the chosen shop's id, so nothing opens until a shop is selected.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            Intent ptlShopBrandListIntent = new Intent();
            ptlShopBrandListIntent.setClass(CJ_OcrReceiveCarActivity.this, PtlShopBrandActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PtlShopId", selPtlShopModel.getId());
            ptlShopBrandListIntent.putExtras(bundle);
            startActivityForResult(ptlShopBrandListIntent, 1001);
        }
    }

    // 选择发车明细按钮点击action
    private void ocrReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            Intent receiveCarDetailListIntent = new Intent();
            receiveCarDetailListIntent.setClass(CJ_OcrReceiveCarActivity.this, CJ_ReceiveCarDetailActivity.class);
            Bundle bundle = new Bundle();
            // The whole shop object is passed along, not just its id.
            bundle.putParcelable("PtlShopModel", selPtlShopModel);
            receiveCarDetailListIntent.putExtras(bundle);
            startActivityForResult(receiveCarDetailListIntent, 1002);
        }
    }

    // 扫描车架号点击action
    private void ocrReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            // The location flow starts only if judgeIsOpenLocation reports location as enabled.
            // Tag 1 then leads to the scanner once a fix arrives.
            boolean isOpenLoc = LocationPermission.judgeIsOpenLocation(this, locationManager);
            if (isOpenLoc) {
                ocrReceiveCar_getCurrentLocationAction(1);
            }
        }
    }

    // 拍照点击action
    private void ocrReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        // With no VIN photo yet, the camera opens only after a location fix (tag 2). With a photo,
        // the viewer opens, and its result 1003 clears the photo.
        if (isUploadVinPic == 1) {
            if (selPtlShopModel == null) {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            } else {
                boolean isOpenLoc = LocationPermission.judgeIsOpenLocation(this, locationManager);
                if (isOpenLoc) {
                    ocrReceiveCar_getCurrentLocationAction(2);
                }
            }
        } else {
            Intent lookPicMobileIntent = new Intent();
            lookPicMobileIntent.setClass(CJ_OcrReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", vinPicBytes);
            lookPicMobileIntent.putExtras(bundle);
            // The viewer is started with request code 1000; a result code of 1003 then deletes the
            // VIN photo.
            startActivityForResult(lookPicMobileIntent, 1000);
        }
    }

    // 获取当前定位信息
    private void ocrReceiveCar_getCurrentLocationAction(final int receiCarTag) {
        // A new location manager is created for each call. Both callbacks stop it, so each call
        // yields at most one fix.
        final CJ_BaiduMapManager ocrReceiveCarBaiduManager = new CJ_BaiduMapManager(CJ_OcrReceiveCarActivity.this);
        ocrReceiveCarBaiduManager.getBaiduMapLocationInformation();
        ocrReceiveCarBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latStr, String lonStr, String addrStr, String quStr) {
                // The coordinates and address are stored before the fence check, because that
                // check reads the coordinates from these fields.
                ocrReceiLongitudeStr = lonStr;
                ocrReceiLatitudeStr = latStr;
                ocrReceiAddress = addrStr;
                ocrReceiveCarBaiduManager.stopBaiduMapLocation();
                //判断是否在仓库围栏内
                ocrRecei_judgeIsOrNotWarehouseScope();
                // Tag 1 continues to the VIN scanner, and tag 2 continues to the camera for the
                // VIN photo.
                if (receiCarTag == 1) {
                    ocrReceiveCar_ocrAction();
                } else if (receiCarTag == 2) {
                    ocrReceiveCar_addOfCameraAction(1);
                }
            }

            @Override
            public void failureBaiduMapAction(String errorString) {
                // A failed fix shows the error and stops the manager; the scanner or camera is not
                // started.
                ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, errorString, isOcrReceiveCarProgress);
                ocrReceiveCarBaiduManager.stopBaiduMapLocation();
            }
        });
    }


    //    ocr识别车架号
    private void ocrReceiveCar_ocrAction() {
        // When getPermission returns false the scanner is not started here.
        // onRequestPermissionsResult with PERMISSION_CODE launches it once the camera permission
        // is granted.
        if (permissionsUtil.getPermission(permissionsCamera)) {
            // 启动车架号扫描页面（录像）
            Intent intent = new Intent(CJ_OcrReceiveCarActivity.this, EtopScanVinActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);

            startActivityForResult(intent,VIN_SCAN_RECOG);
        }
    }

    // 判断当前位置是否在仓库围栏内
    private void ocrRecei_judgeIsOrNotWarehouseScope() {
        // The shop's warehouse list is parsed as a JSON array. Callers reach this method only with
        // a shop selected: either after a location fix, which needs a shop, or right after picking
        // a shop.
        try {
            JSONArray warehInfoJSONArray = new JSONArray(selPtlShopModel.getWarehlist());

            JSONObject warehInfoJsonObject = null;
            // With a dispatch detail that has a warehouse id, that exact warehouse is wanted
            // first. Otherwise, or if that id is not found, the fallback is the entry whose type
            // is "3013001".
            if (selReceiveCarModel != null) {
                if (GeneralUtils.isNullOrZeroLenght(selReceiveCarModel.getWarehId()) == false) {
                    int ptlShopWarehInfoScopeTag = 1;
                    // The loop does not break, so if several entries share the id, the last one
                    // wins.
                    for (int i = 0; i < warehInfoJSONArray.length(); i++) {
                        JSONObject jsonObject = warehInfoJSONArray.getJSONObject(i);
                        String warehIdStr = jsonObject.getString("id");
                        if (warehIdStr.equals(selReceiveCarModel.getWarehId())) {
                            warehInfoJsonObject = jsonObject;
                            ptlShopWarehInfoScopeTag = 2;
                        }
                    }
                    // Tag 1 means no entry matched the detail's warehouse id, so the type-based
                    // fallback runs.
                    if (ptlShopWarehInfoScopeTag == 1) {
                        for (int i = 0; i < warehInfoJSONArray.length(); i++) {
                            JSONObject jsonObject = warehInfoJSONArray.getJSONObject(i);
                            if (jsonObject.getString("type").equals("3013001")) {
                                warehInfoJsonObject = jsonObject;
                            }
                        }
                    }
                } else {
                    // Again the last matching entry wins: in a list of A and B, both of type
                    // "3013001", B is used.
                    for (int i = 0; i < warehInfoJSONArray.length(); i++) {
                        JSONObject jsonObject = warehInfoJSONArray.getJSONObject(i);
                        if (jsonObject.getString("type").equals("3013001")) {
                            warehInfoJsonObject = jsonObject;
                        }
                    }
                }
            } else {
                for (int i = 0; i < warehInfoJSONArray.length(); i++) {
                    JSONObject jsonObject = warehInfoJSONArray.getJSONObject(i);
                    if (jsonObject.getString("type").equals("3013001")) {
                        warehInfoJsonObject = jsonObject;
                    }
                }
            }
            if (warehInfoJsonObject != null) {
                // JSONObject.get throws JSONException when a key is absent, which ends in "未知". A
                // JSON null becomes the string "null", which passes the length checks and then
                // fails parseDouble, so that also ends in "未知".
                String rangeValueString = String.valueOf(warehInfoJsonObject.get("radius"));
                String lon = String.valueOf(warehInfoJsonObject.get("longitude"));
                String lat = String.valueOf(warehInfoJsonObject.get("latitude"));
                // Missing centre or radius returns early with the verdict "未知".
                ocrReceiFenceScopeStr = "未知";
                if (GeneralUtils.isNullOrZeroLenght(lon)) {
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(lat)) {
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(rangeValueString)) {
                    return;
                }
                // The distance is compared directly with the radius, so both must be in the same
                // unit. With radius "500", a distance of 320 gives "围栏内", 500 also gives "围栏内"
                // because the test is <=, and 501 gives "围栏外".
                double warehouseCenterLocationRange = Double.parseDouble(rangeValueString);
                double currentLongitudeToWarehouseCenterLongitude = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(lat, lon,
                        ocrReceiLatitudeStr, ocrReceiLongitudeStr);
                if (currentLongitudeToWarehouseCenterLongitude <= warehouseCenterLocationRange) {
                    ocrReceiFenceScopeStr = "围栏内";
                } else {
                    ocrReceiFenceScopeStr = "围栏外";
                }
            } else {
                ocrReceiFenceScopeStr = "未知";
            }
        } catch (JSONException | NumberFormatException e) {
            ocrReceiFenceScopeStr = "未知";
            e.printStackTrace();
        }
    }

    // 启动拍照（1.车架号 2.左前方 3.前挡风玻璃 4.停放环境）
    private void ocrReceiveCar_addOfCameraAction(final int picType) {
        // A millisecond timestamp gives each shot its own file name in photoPath.
        String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(this, photoPath, photoName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData data) {
                // The shot is scaled and compressed to at most 400 by 400, then encoded at quality
                // 80. The button shows the same reduced bitmap that is uploaded.
                Bitmap portraitBitmap = data.addScaleCompress(400, 400).GetBitmap();  //图片大小压缩
                byte[] portraitBytesData = BitmapUtil.bitmapToByteWithDocuFlow(portraitBitmap, 80);
                // picType 1 also sets isUploadVinPic to 2 and changes the button label, so the
                // next tap opens the viewer instead of the camera.
                if (picType == 1) {
                    vinPicBytes = portraitBytesData;
                    isUploadVinPic = 2;
                    inputVinPicButton.setText("点击查看");
                } else if (picType == 2) {
                    leftFrontPicBytes = portraitBytesData;
                    leftFrontPhotoImageButton.setImageBitmap(portraitBitmap);
                } else if (picType == 3) {
                    frontWindowPicBytes = portraitBytesData;
                    frontWindowPhotoImageButton.setImageBitmap(portraitBitmap);
                } else if (picType == 4) {
                    envPicBytes = portraitBytesData;
                    envPhotoImageButton.setImageBitmap(portraitBitmap);
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(CJ_OcrReceiveCarActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(final String ErrorMessage) {
            }
        });
    }

    /**
     * Declared here but assigned in _initWithConfigOcrReceiveCarView; the state it toggles is
     * getVinNumberTypeTag.
     */
    private Button getVinModeButton;    // 采集车架号模式切换按钮（1.扫描车架号 2.手动输入车架号）
    /**
     * Switching modes clears the VIN, the typed text, the VIN photo and the scan preview, so a
     * value from one mode never carries into the other. The shop, brand, dispatch detail and
     * location stay as they are.
     */
    private void ocrReceiveCar_getVinModeButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        scanVinTextView.setText("");
        inputVinEditText.setText("");
        isUploadVinPic = 1;
        inputVinPicButton.setText("点击拍照");
        vehiVinNumberStr = "";
        vinPicBytes=null;
        ll_ocr.setVisibility(View.GONE);
        // Going from scan mode (1) to manual mode (2) hides the scan row and shows the input row;
        // the else branch reverses both.
        if (getVinNumberTypeTag == 1) {
            getVinNumberTypeTag = 2;
            getVinModeButton.setText("点击切换扫描车架号");
            selScanVinButton.setVisibility(View.GONE);
            bgInputVinView.setVisibility(View.VISIBLE);
        } else {
            getVinNumberTypeTag = 1;
            getVinModeButton.setText("点击切换输入车架号");
            selScanVinButton.setVisibility(View.VISIBLE);
            bgInputVinView.setVisibility(View.GONE);
        }
    }

    // 车辆左前方45度拍照点击action
    private void ocrReceiceCar_leftFrontPhotoImageButtonClick() {
        // When bytes are held, the viewer opens with request code 1100; a result code of 1003 from
        // it deletes this photo.
        if (leftFrontPicBytes == null) {
            ocrReceiveCar_addOfCameraAction(2);
        } else {
            Intent lookPicMobileIntent = new Intent();
            lookPicMobileIntent.setClass(CJ_OcrReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", leftFrontPicBytes);
            lookPicMobileIntent.putExtras(bundle);
            startActivityForResult(lookPicMobileIntent, 1100);
        }
    }

    //  前挡风玻璃车架号拍照点击action
    private void ocrReceiceCar_frontWindowPhotoImageButtonClick() {
        // The same take-or-view toggle applies here, with viewer request code 1101.
        if (frontWindowPicBytes == null) {
            ocrReceiveCar_addOfCameraAction(3);
        } else {
            Intent lookPicMobileIntent = new Intent();
            lookPicMobileIntent.setClass(CJ_OcrReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", frontWindowPicBytes);
            lookPicMobileIntent.putExtras(bundle);
            startActivityForResult(lookPicMobileIntent, 1101);
        }
    }

    //  车辆停放环境拍照点击action
    private void ocrReceiceCar_envPhotoImageButtonClick() {
        // The same take-or-view toggle applies here, with viewer request code 1102.
        if (envPicBytes == null) {
            ocrReceiveCar_addOfCameraAction(4);
        } else {
            Intent lookPicMobileIntent = new Intent();
            lookPicMobileIntent.setClass(CJ_OcrReceiveCarActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", envPicBytes);
            lookPicMobileIntent.putExtras(bundle);
            startActivityForResult(lookPicMobileIntent, 1102);
        }
    }

    // 视图触摸事件监听器方法
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard. Returning false lets the scroll view still handle
        // the touch and scroll normally.
        int motionEvent = event.getAction();
        switch (motionEvent) {
            case MotionEvent.ACTION_DOWN: {
                AppUtil.hideSoftKeyboard(this);
            }
            break;
        }
        return false;
    }

    ///activity返回方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new shop resets the brand, dispatch detail, photos and rule. The fence is recomputed
        // only if a fix already exists, and the shop's rule is then requested again.
        if (requestCode == 1000 && resultCode == 1000) {
            // The result intent must carry extras holding the key "PtlShopModel".
            selPtlShopModel = data.getExtras().getParcelable("PtlShopModel");
            ptlShopNameTextView.setText(selPtlShopModel.getName());
            selPtlShopBrandModel = null;
            brandNameTextView.setText("");
            selReceiveCarModel =null;
            receiCarDetailStr = "";
            sendCarTextView.setText("");
            clearPhotoData();
            ocrReceiFenceScopeStr = "未知";
            // A location exists only after an earlier scan or VIN photo; otherwise the fence stays
            // "未知" until the next fix.
            if (!GeneralUtils.isNullOrZeroLenght(ocrReceiLatitudeStr)) {
                ocrRecei_judgeIsOrNotWarehouseScope();
            }
            // The rule request may set the rule back to 2 and show the photo section for the new
            // shop.
            reloadPtlShopOcrReceiveCarRuleData(selPtlShopModel.getId());
        } else if (requestCode == 1001 && resultCode == 1001) {
            // A brand change drops the chosen dispatch detail, but the VIN and photos are kept.
            selPtlShopBrandModel = data.getExtras().getParcelable("PtlShopBrandModel");
            brandNameTextView.setText(selPtlShopBrandModel.getName());
            selReceiveCarModel = null;
            receiCarDetailStr = "";
            sendCarTextView.setText("");
        }  else if (requestCode == 1002 && resultCode == 1002) {
            selReceiveCarModel = data.getExtras().getParcelable("ReceiviceCarModel");
            // The detail VIN is upper-cased here so that the submit comparison matches an
            // upper-cased scanned or typed VIN.
            receiCarDetailStr = selReceiveCarModel.getVin().toUpperCase();
            sendCarTextView.setText(receiCarDetailStr);
        } else if (requestCode == VIN_SCAN_RECOG ) {
            if (data != null) {
                String vinResultStr = data.getStringExtra("vinResult");
                mVinAreaPath = data.getStringExtra("vinAreaPath");
                // The scanned VIN is upper-cased and shown in the scan row.
                vehiVinNumberStr = vinResultStr.toUpperCase();
                scanVinTextView.setText(vehiVinNumberStr);
                Bitmap vinBitmap = BitmapFactory.decodeFile(mVinAreaPath);
                iv_ocr.setImageBitmap(vinBitmap);
                ll_ocr.setVisibility(View.VISIBLE);
                // The crop is shown in the preview and encoded at quality 100 to become the "file"
                // upload for a scanned VIN.
                vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(vinBitmap, 100);
            }
        } else if (requestCode == 1000 && resultCode == 1003) {
            isUploadVinPic = 1;
            inputVinPicButton.setText("点击拍照");
            vinPicBytes = null;
        } else if (requestCode == 1100 && resultCode == 1003) {
            leftFrontPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
            leftFrontPicBytes = null;
        } else if (requestCode == 1101 && resultCode == 1003) {
            frontWindowPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
            frontWindowPicBytes = null;
        } else if (requestCode == 1102 && resultCode == 1003) {
            envPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
            envPicBytes = null;
        }
        // The submit control's look is recomputed after every result, including results from the
        // viewers and the scanner.
        ReceiveCarUtils.setOkUI(submitButton, isCanSubmit());
    }

    // 初始化协议店OCR收车规则数据
    private void reloadPtlShopOcrReceiveCarRuleData(String ptlShopIdStr) {
        // The flag is forced true before the request, so failure HUDs for this request are passed
        // true.
        isOcrReceiveCarProgress = true;
        CJ_BusinessCenterReqObject.reloadGetReceiveCarRuleReqUrl(CJ_OcrReceiveCarActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String jsonDataString, String statusCallback) {
                // Any successful response switches to rule 2 and shows the photo section; the
                // response body is not read.
                zhongXinNanNingInt = 2;
                bgUploadPicView.setVisibility(View.VISIBLE);
            }

            // A server error leaves the shop at rule 1 with the photos optional, and shows
            // nothing.
            @Override
            public void onError(int statusCode, String message, String responseString) {

            }

            @Override
            public void onFailure(String errorString) {
                ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, errorString, isOcrReceiveCarProgress);
            }
        }, ptlShopIdStr);
    }

    // 清除车辆照片数据
    private void clearPhotoData() {
        // This resets the rule along with the photos, so every shop starts at rule 1 until its own
        // rule request succeeds.
        zhongXinNanNingInt = 1;
        bgUploadPicView.setVisibility(View.GONE);

        leftFrontPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
        leftFrontPicBytes = null;

        frontWindowPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
        frontWindowPicBytes = null;

        envPhotoImageButton.setImageResource(R.mipmap.ic_take_photo);
        envPicBytes = null;
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1314, a single denied result is enough to show the location toast.
        if (requestCode == 1314) {
            boolean isOk = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isOk = false;
                    break;
                }
            }
            if (!isOk) {
                Toast.makeText(getApplicationContext(),"请允许开启定位权限，否则无法使用",Toast.LENGTH_LONG).show();
            }
        }
        // The scanner is launched when the camera, audio and storage request returns with the
        // camera granted.
        if (requestCode == PERMISSION_CODE) {
            // Only the camera permission is checked before launching the scanner through UIHelper,
            // with the same extra and request code as a direct launch.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                UIHelper.goEtopScanVinActivity(CJ_OcrReceiveCarActivity.this,IsScanVideoPath,EtopScanVinActivity.class,
                        VIN_SCAN_RECOG);
            } else {
                Toast.makeText(getApplicationContext(),"请允许开启权限，否则无法使用",Toast.LENGTH_LONG).show();
            }
        }
    }

    /*监听返回，监听物理返回键*/
    @Override
    public void onBackPressed() {
        // The default back handling runs first; the print is only a log trace.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same way the nav back button
        // does, and returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the reference is dropped, so a showing dialog does not
        // outlive the activity's window.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        if (ocrReceiveCarTipLoadDialog.isShowing()) {
            ocrReceiveCarTipLoadDialog.dismiss();
        }
        isOcrReceiveCarProgress = false;
        // After this point no HUD call can use the dialog.
        ocrReceiveCarTipLoadDialog = null;
    }
    /**判断必填项*/
    private boolean isCanSubmit(){
        // Mirrors the submit checks except the dispatch-detail match. In manual mode it also
        // writes the typed, upper-cased VIN into vehiVinNumberStr as a side effect.
        if (selPtlShopModel == null) {
            return false;
        }
        if (selPtlShopBrandModel == null) {
            return false;
        }
        if (getVinNumberTypeTag == 2) {
            vehiVinNumberStr = inputVinEditText.getText().toString().toUpperCase();
        }
        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
            return false;
        }

        if (getVinNumberTypeTag == 2) {
            if (vinPicBytes == null) {
                return false;
            }
        }
        // Under rule 2 all three photos must be present; under rule 1 they never block.
        if (zhongXinNanNingInt == 2) {
            if (leftFrontPicBytes == null) {
                return false;
            }
            if (frontWindowPicBytes == null) {
                return false;
            }
            if (envPicBytes == null) {
                return false;
            }
        }
        return true;
    }

    // 查看照片action
    private void receiveDevice_lookPicAction(int getVehiPicType, String introduceImageUrlString) {
        // Opens a file path in the viewer in read-only mode. Request code 1007 has no branch in
        // onActivityResult, so returning from the viewer only refreshes the submit control.
        Intent lookPicMobileIntent = new Intent();
        lookPicMobileIntent.setClass(this, CJ_LookPicActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", getVehiPicType);
        bundle.putString("LookPicPath", introduceImageUrlString);
        bundle.putBoolean("LookPicReadOnly", true);
        lookPicMobileIntent.putExtras(bundle);

        startActivityForResult(lookPicMobileIntent, 1007);
    }
}
