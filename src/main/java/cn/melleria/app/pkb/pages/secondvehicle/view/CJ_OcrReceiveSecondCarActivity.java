/*
 * Drives one used-car receipt: the user picks a partner shop, then a brand and optionally a
 * dispatch detail, obtains a VIN by camera scan or by typing it plus a photo, may add three
 * vehicle photos, and submits everything with the location captured at VIN time. onCreate resets
 * the per-vehicle fields and binds every view; each picker returns through onActivityResult, which
 * fills the matching field. Scanning or VIN photography first fetches a Baidu location, classifies
 * it against the shop's fence and only then opens the scanner or camera. Submission is a multipart
 * upload; a server mark of "1" asks for confirmation and resubmits with confirmReceipt set, while
 * success clears everything except shop and brand.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手车 OCR 扫码收车
 */
public class CJ_OcrReceiveSecondCarActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Bound in _initWithConfigOcrReceiveCarView, so none of these views may be touched before
     * onCreate has called it.
     */
    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    private View selBrandButton;
    private TextView brandNameTextView;
    private View selSendCarButton;
    private TextView sendCarTextView;
    private View selScanVinButton;
    private TextView scanVinTextView;
    private View bgInputVinView;
    private EditText inputVinEditText;
    /**
     * Its label follows isUploadVinPic: "点击拍照" while no VIN photo exists (value 1) and "点击查看" once
     * one is stored (value 2); the click handler branches on the same flag.
     */
    private Button inputVinPicButton;
    private Button getVinModeButton;
    private ImageButton leftFrontPhotoImageButton;
    private ImageButton frontWindowPhotoImageButton;
    private ImageButton envPhotoImageButton;

    /**
     * True only between onResume and onPause (and forced false in onDestroy); every ProgressHUD
     * call passes it along with the dialog.
     */
    boolean isOcrReceiveCarProgress;
    /**
     * Shared by every status message on this page; dismissed in onPause and set to null in
     * onDestroy, so nothing may use it after destruction.
     */
    private TipLoadDialog ocrReceiveCarTipLoadDialog;
    private ScrollView ocrReceiveCarScrollView;

    private String ocrReceiLongitudeStr;  //收车时的经度
    private String ocrReceiLatitudeStr;   //收车时的纬度
    private String ocrReceiAddress;                 //收车时的地址
    /**
     * Only ocrRecei_judgeIsOrNotWarehouseScope writes "围栏内" or "围栏外"; onCreate, a successful
     * submit and a shop change put it back to "未知".
     */
    private String ocrReceiFenceScopeStr;     //收车时的围栏范围内外( 未知 | 围栏内 | 围栏外 )

    private PtlShopModel selPtlShopModel;              //所选协议店模型
    private CJ_SecondVehiBrandModel selSecondBrandModel;      //所选二手车品牌模型
    private CJ_SecondVehicleModel selSecondVehiModel;         //所选二手车车源模型
    /**
     * Holds the upper-cased VIN of the dispatch record chosen on the CJ_SecondVehiActivity page;
     * empty means none was chosen, and then submit skips the VIN comparison.
     */
    private String receiCarDetailStr;      //收车发车明细
    private String vehiVinNumberStr;       //扫描或输入的VIN
    private int isUploadVinPic;            //是否已拍VIN图片【 1 未拍 | 2 已拍 】
    private int getVinNumberTypeTag;       //获取VIN的方式【 1 扫码识别 | 2 手动输入 】
    /**
     * Filled either by the camera (manual mode, quality 80) or from the scanner's cropped VIN area
     * (scan mode, quality 100); sent as the "file" part on submit.
     */
    private byte[] vinPicBytes;            //VIN图片流
    private byte[] leftFrontPhotoBytes;    //左前照片
    private byte[] frontWindowPhotoBytes;  //前挡照片
    private byte[] envPhotoBytes;          //环境照片

    private PhotoFactory photoFactory;
    /**
     * Directory handed to PhotoFactory; each capture writes a new file named by its millisecond
     * timestamp.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

    private PermissionsUtil permissionsUtil;
    /**
     * Requested together before the VIN scanner opens; the camera grant alone decides whether the
     * scanner is started from onRequestPermissionsResult.
     */
    private String[] permissionsCamera;   //权限
    /**
     * VIN_SCAN_RECOG is matched in onActivityResult and PERMISSION_CODE in
     * onRequestPermissionsResult; the page's other request codes are literals (1000 to 1003 and
     * 1007).
     */
    private static final int VIN_SCAN_RECOG = 101;
    private static final int PERMISSION_CODE = 103;

    /**
     * Set to 1 in onCreate and never changed; it is only forwarded to EtopScanVinActivity as the
     * "IsScanVideoPath" extra.
     */
    private int IsScanVideoPath;

    private LocationManager locationManager;


    private ImageView iv_ocr;
    private View ll_ocr;
    /**
     * File path of the cropped VIN image returned by the scanner; the ll_ocr panel opens it only
     * when it is non-null.
     */
    private String mVinAreaPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivesecondvehi_ocr);

        ((TextView) findViewById(R.id.text_navTitle)).setText("二手车-OCR收车");
        AppManager.getInstance().addActivity(this);   //记录添加一个活动页面实例对象

          ll_ocr = findViewById(R.id.ll_ocr);
          iv_ocr = findViewById(R.id.iv_ocr);
    // Opens the scanned VIN crop read-only with picture type 4; with no scan yet the tap does
    // nothing.
    ll_ocr.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mVinAreaPath != null) {
                receiveDevice_lookPicAction(4,mVinAreaPath);
            }

        }
    });
        View backButton = (View) findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_OcrReceiveSecondCarActivity.this);
            }
        });

        TextView submitButton = (TextView) findViewById(R.id.btn_navRight);
        submitButton.setText("提交");
        submitButton.setTextColor(getResources().getColor(R.color.bg_blue));
        submitButton.setVisibility(View.VISIBLE);
        // Submission is validated and assembled in ocrReceiveCar_submitButtonClick, not here.
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_submitButtonClick();
            }
        });


        // RECORD_AUDIO and the storage permissions are asked for alongside CAMERA because the same
        // array is passed to PermissionsUtil before scanning.
        permissionsCamera = new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        ocrReceiveCarTipLoadDialog = new TipLoadDialog(this);

        ocrReceiLongitudeStr = "";   //收车时的经度
        ocrReceiLatitudeStr = "";    //收车时的纬度
        ocrReceiAddress = "";        //收车时的地址
        ocrReceiFenceScopeStr = "未知";  //收车时的围栏范围内外( 未知 | 围栏内 | 围栏外 )

        receiCarDetailStr = "";
        isUploadVinPic = 1;   //是否已拍VIN图片【 1 未拍 | 2 已拍 】
        vehiVinNumberStr = "";
        getVinNumberTypeTag = 1;  //获取Vin的方式【 1 扫码识别 | 2 手动输入 】

        // Scan mode is the starting mode, matching getVinNumberTypeTag = 1 above and the visible
        // scan button.
        IsScanVideoPath = 1;

        // Must run after setContentView because every findViewById it performs needs the inflated
        // layout.
        _initWithConfigOcrReceiveCarView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Lets ProgressHUD calls show again after the page returns to the foreground.
        isOcrReceiveCarProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides any pending status dialog before the page goes to the background; later network
        // callbacks see the false flag.
        if (ocrReceiveCarTipLoadDialog.isShowing()) {
            ocrReceiveCarTipLoadDialog.dismiss();
        }
        isOcrReceiveCarProgress = false;
    }

    //MARK: - 提交收车发车业务数据
    private void ocrReceiveCar_submitButtonClick() {

        // Checks run in a fixed order (shop, brand, VIN, dispatch match, manual photo) and the
        // first failure shows a toast and aborts without any request.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selSecondBrandModel == null) {
            Toast.makeText(getApplicationContext(), "请选择品牌！", Toast.LENGTH_SHORT).show();
            return;
        }
        // In manual mode the typed text is the VIN and is upper-cased here; in scan mode
        // vehiVinNumberStr already holds the scanner result.
        if (getVinNumberTypeTag == 2) {
            vehiVinNumberStr = inputVinEditText.getText().toString().toUpperCase();
        }

        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
            Toast.makeText(getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both sides are upper-case, so a dispatch VIN "ABC123" and a typed "abc123" match; with
        // no dispatch record chosen any VIN passes.
        if (!GeneralUtils.isNullOrZeroLenght(receiCarDetailStr)) {
            if (!receiCarDetailStr.equals(vehiVinNumberStr)) {
                Toast.makeText(getApplicationContext(), "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A typed VIN must be backed by a photo; scan mode needs none because the scanner result
        // supplies vinPicBytes.
        if (getVinNumberTypeTag == 2) {
            if (vinPicBytes == null) {
                Toast.makeText(getApplicationContext(), "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The timestamp is fixed here, so a confirmed resubmission reuses the same map and keeps
        // this original time.
        String dateTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        HashMap<String, String> ocrReceiveParameters = new HashMap<String, String>();
        ocrReceiveParameters.put("ptlShopId",selPtlShopModel.getId());       //协议店ID
        ocrReceiveParameters.put("brandId",selSecondBrandModel.getId());     //品牌ID
        ocrReceiveParameters.put("brandName",selSecondBrandModel.getName()); //品牌名称
        ocrReceiveParameters.put("vin",vehiVinNumberStr);                    //VIN
        ocrReceiveParameters.put("longitude",ocrReceiLongitudeStr);          //收车时经度
        ocrReceiveParameters.put("latitude",ocrReceiLatitudeStr);            //收车时纬度
        ocrReceiveParameters.put("addresses",ocrReceiAddress);               //收车时地址
        ocrReceiveParameters.put("fenceScope",ocrReceiFenceScopeStr);        //收车时围栏范围
        ocrReceiveParameters.put("dateTime",dateTimeStr);                    //收车时间
        ocrReceiveParameters.put("ocrFlag",getVinNumberTypeTag==2?"1":"0");  //VIN 获取方式 【 0 扫码识别 | 1 手动输入 】
        ocrReceiveParameters.put("submitDevice","android");                   //提交设备

        // Location fields are whatever the last VIN scan or VIN photo captured, which may still be
        // empty strings.
        _reloadSubmitOcrReceiveCarData(ocrReceiveParameters);
    }

    private void _reloadSubmitOcrReceiveCarData(HashMap<String,String> ocrReceiveParameters) {
        //拼接文件流
        ArrayList<String> fileNameList = new ArrayList<String>();
        ArrayList<byte[]> fileBytesList = new ArrayList<byte[]>();

        // "file" is always the first part; the optional photos are appended in pairs so
        // fileNameList and fileBytesList stay index-aligned, e.g. only an environment photo gives
        // names ["file", "envPhoto"].
        fileNameList.add("file");
        fileBytesList.add(vinPicBytes);
        if (leftFrontPhotoBytes != null) {
            fileNameList.add("leftFrontPhoto");
            fileBytesList.add(leftFrontPhotoBytes);
        }
        if (frontWindowPhotoBytes != null) {
            fileNameList.add("frontWindowPhoto");
            fileBytesList.add(frontWindowPhotoBytes);
        }
        if (envPhotoBytes != null) {
            fileNameList.add("envPhoto");
            fileBytesList.add(envPhotoBytes);
        }

        //提交数据
        ProgressHUD.showLoadingWithStatus(ocrReceiveCarTipLoadDialog,"正在提交数据，请稍候...",isOcrReceiveCarProgress);
        // The callbacks run after the upload finishes and use the same dialog and progress flag;
        // onError may call back into this method after confirmation.
        CJ_SecondVehicleReqObject.reloadSecondVehiReceiveCarSubmitReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String s1, String s2) {

                // After success only per-vehicle state is cleared; shop and brand stay selected so
                // the next vehicle for the same shop needs fewer steps.
                ProgressHUD.showSuccessWithStatus(ocrReceiveCarTipLoadDialog, "提交成功！", isOcrReceiveCarProgress);

                //清除收车和发车信息
                receiCarDetailStr = "";
                sendCarTextView.setText("点击选择");
                scanVinTextView.setText("");    //车架码提示
                inputVinEditText.setText("");   //输入的车架码
                isUploadVinPic = 1;
                inputVinPicButton.setText("点击拍照");
                vinPicBytes = null;
                vehiVinNumberStr = "";
                getVinNumberTypeTag = 1;
                getVinModeButton.setText("点击切换输入车架号");
                selScanVinButton.setVisibility(View.VISIBLE);
                bgInputVinView.setVisibility(View.GONE);
                //清除地理位置信息
                ocrReceiLongitudeStr = "";   //收车时的经度
                ocrReceiLatitudeStr = "";    //收车时的纬度
                ocrReceiAddress = "";        //收车时的地址
                ocrReceiFenceScopeStr = "未知";  //收车时的围栏范围内外( 未知 | 围栏内 | 围栏外 )
                //清除照片
                leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                leftFrontPhotoBytes = null;
                frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                frontWindowPhotoBytes = null;
                envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                envPhotoBytes = null;
            }

            @Override
            public void onError(int code, String message, String s) {
                // The error body s is parsed as JSON into a map; a "retmarkobj" mark decides
                // between asking for confirmation and showing the server message.
                HashMap<String, Object> messageHashMap = FastJsonHelper.getJsonToBean(s, HashMap.class);
                Object markValueObj = messageHashMap.get("retmarkobj");
                if (markValueObj != null) {
                    String markValue = String.valueOf(markValueObj);
                    // String.valueOf lets the mark compare by its text form, so only a mark whose
                    // text is "1" triggers the confirmation dialog.
                    if (markValue.equals("1")) {   //无发车明细，需确认后再提交
                        ProgressHUD.dismiss(ocrReceiveCarTipLoadDialog, isOcrReceiveCarProgress);
                        showOcrReceiveCarWithSubmit(ocrReceiveParameters);

                    } else {

                        ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, message, isOcrReceiveCarProgress);
                    }
                }else {

                    ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, message, isOcrReceiveCarProgress);
                }
            }

            @Override
            public void onFailure(String s) {
                // Transport failures show the raw failure text and leave every field untouched, so
                // the user can resubmit directly.
                ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, s, isOcrReceiveCarProgress);
            }
        }, fileNameList, fileBytesList, ocrReceiveParameters);
    }



    /**
     * Asks whether to receive a vehicle with no dispatch record; choosing "是" adds
     * confirmReceipt="1" to the same parameter map and sends the whole upload again, rebuilding
     * the file parts from the current fields.
     */
    private void showOcrReceiveCarWithSubmit (HashMap<String,String> ocrReceiveParameters) {

        AlertViewDialog mAlertViewDialog =
                new AlertViewDialog(this, "车架号:".concat(
                        vehiVinNumberStr).concat("无发车明细，是否确认提交？"), "",
                        new String[]{ "否", "是" },
                        new ButtonClickListener() {
                            @Override
                            public void buttonSelectClick(int buttonIndex) {

                                switch (buttonIndex) {
                                    // AlertViewDialog reports buttons by index starting at 2000,
                                    // so 2000 is "否" (nothing happens) and 2001 is "是".
                                    case 2000:    //取消按钮
                                        break;
                                    case 2001:    //确定按钮

                                        // The key is added to the map that onError holds, so any
                                        // further resubmission from this map also carries it.
                                        ocrReceiveParameters.put("confirmReceipt","1");
                                        _reloadSubmitOcrReceiveCarData(ocrReceiveParameters);
                                        break;
                                }
                            }
                        });
        mAlertViewDialog.showAlertViewDialog();
    }

    /**
     * 配置 OCR 收车界面
     */
    private void _initWithConfigOcrReceiveCarView() {

        //权限被始终拒绝时的处理
        PhotoFactory.setPermissionAlwaysDeniedAction(
                new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, List<String> showRequestPermissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, showRequestPermissions);
                // Joining with "权限\n" and appending "权限" after the last name gives each name its
                // suffix: ["相机", "存储"] becomes "相机权限\n存储权限".
                String permissionNames = TextUtils.join("权限\n", showRequestPermissions);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionNames + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to the app's permission settings; the negative button
                        // only closes the dialog.
                        executor.toSetting();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

        //触摸时收起软键盘
        ocrReceiveCarScrollView = (ScrollView) findViewById(R.id.scrollview_ocrReceiveCar);
        // This activity's onTouch is the listener, so a touch anywhere in the scroll area hides
        // the keyboard.
        ocrReceiveCarScrollView.setOnTouchListener(this);

        //协议店配置
        selPtlShopButton       = (View)findViewById(R.id.button_ocrReceiveCar_selPtlShop);
        // Each picker below pairs a tap target with a label that onActivityResult later updates.
        ptlShopNameTextView    = (TextView)findViewById(R.id.textView_ocrReceiveCar_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_selPtlShopButtonClick();
            }
        });

        //品牌配置
        selBrandButton         = (View)findViewById(R.id.button_ocrReceiveCar_selBrand);
        brandNameTextView      = (TextView)findViewById(R.id.textView_ocrReceiveCar_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_selBrandButtonClick();
            }
        });

        //发车配置
        selSendCarButton       = (View)findViewById(R.id.button_ocrReceiveCar_selSendCar);
        sendCarTextView   = (TextView)findViewById(R.id.textView_ocrReceiveCar_sendCar);
        selSendCarButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_selSendCarButtonClick();
            }
        });

        //扫描VIN码配置
        selScanVinButton       = (View)findViewById(R.id.button_ocrReceiveCar_selScanVin);
        scanVinTextView   = (TextView)findViewById(R.id.textView_ocrReceiveCar_scanVin);
        selScanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_selScanVinButtonClick();
            }
        });
        //手动输入VIN码配置
        bgInputVinView         = (View)findViewById(R.id.view_ocrReceiveCar_bgInputVin);
        inputVinEditText       = (EditText)findViewById(R.id.editText_ocrReceiveCar_inputVin);
        inputVinPicButton      = (Button)findViewById(R.id.button_ocrReceiveCar_inputVinPic);
        inputVinPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_inputVinPicButtonClick();
            }
        });

        //获取VIN码方式切换配置
        getVinModeButton       = (Button)findViewById(R.id.button_ocrReceiveCar_getVinMode);
        getVinModeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_getVinModeButtonClick();
            }
        });

        //左前照片配置
        leftFrontPhotoImageButton   = (ImageButton)findViewById(R.id.imageBtn_ocrReceiveCar_leftFrontPhoto);
        leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_leftFrontPhotoImageButtonClick();
            }
        });

        //前挡照片配置
        frontWindowPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_ocrReceiveCar_frontWindowPhoto);
        frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_frontWindowPhotoImageButtonClick();
            }
        });

        //环境照片配置
        envPhotoImageButton         = (ImageButton) findViewById(R.id.imageBtn_ocrReceiveCar_envPhoto);
        envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                ocrReceiveCar_envPhotoImageButtonClick();
            }
        });
    }

    //选择协议店单击事件
    private void ocrReceiveCar_selPtlShopButtonClick () {

        // Hidden first so the keyboard does not stay open over the next page.
        AppUtil.hideSoftKeyboard(this);

        //打开协议店界面
        Intent intent = new Intent();
        intent.setClass(this, PtlShopListActivity.class);
        // Request code 1000 is shared with the VIN photo viewer; onActivityResult tells them apart
        // by resultCode 1000 versus 1003.
        startActivityForResult(intent, 1000);
    }

    //选择品牌单击事件
    private void ocrReceiveCar_selBrandButtonClick() {

        AppUtil.hideSoftKeyboard(this);

        //判断是否选择协议店
        if (selPtlShopModel != null ) {
            //打开二手车品牌界面
            Intent intent = new Intent();
            intent.setClass(this, CJ_SecondVehiBrandActivity.class);
            // Request code 1001 is also used by the left-front photo viewer; only resultCode 1000
            // is treated as a brand selection.
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        }
    }

    //选择发车单击事件
    private void ocrReceiveCar_selSendCarButtonClick() {

        AppUtil.hideSoftKeyboard(this);

        //判断是否选择协议店
        if (selPtlShopModel != null ) {
            //打开二手车发车明细界面
            Intent intent = new Intent();
            intent.setClass(this, CJ_SecondVehiActivity.class);
            Bundle bundle = new Bundle();
            // The dispatch list receives the chosen shop's id as "PtlShopId", which is why a shop
            // must be selected first.
            bundle.putString("PtlShopId", selPtlShopModel.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        } else {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        }
    }

    //扫描 VIN 码按钮单击事件
    private void ocrReceiveCar_selScanVinButtonClick() {

        AppUtil.hideSoftKeyboard(this);

        // A shop is required because the fence check after locating reads selPtlShopModel's
        // warehouse list.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }

        //获取手机的定位授权状态
        if (LocationPermission.judgeIsOpenLocation(this,locationManager) != true) {
            // Scanning stops here when judgeIsOpenLocation reports that location cannot be used;
            // no location request or scan follows.
            return;
        }

        //调用百度地图定位，然后调用 VIN 码扫码
        ocrReceiveCar_getCurrentLocationAction(1);
    }

    //输入 VIN 码按钮单击事件 - 拍照
    private void ocrReceiveCar_inputVinPicButtonClick() {

        AppUtil.hideSoftKeyboard(this);

        // With no VIN photo the tap locates and then opens the camera; with a photo it opens the
        // viewer, and a return with resultCode 1003 discards the photo.
        if (isUploadVinPic == 1) {

            // Same shop requirement as scanning, because the location callback runs the fence
            // check against the selected shop.
            if (selPtlShopModel == null) {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
                return;
            }

            //调用百度地图定位，然后调用相机拍摄 VIN 码图片
            ocrReceiveCar_getCurrentLocationAction(2);

        } else {

            //查看 VIN 码图片
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", vinPicBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
    }

    //百度地图定位
    private void ocrReceiveCar_getCurrentLocationAction(final int receiCarTag) {

        // A new manager per request; both callbacks stop its location client, so each one reports
        // at most one fix.
        CJ_BaiduMapManager ocrReceiveCarBaiduManager = new CJ_BaiduMapManager(this);
        ocrReceiveCarBaiduManager.getBaiduMapLocationInformation();
        ocrReceiveCarBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitudeStr, String longitudeStr, String addressStr, String addresses) {

                // Stored before the fence check because ocrRecei_judgeIsOrNotWarehouseScope reads
                // these fields as the vehicle's position.
                ocrReceiLongitudeStr = longitudeStr;
                ocrReceiLatitudeStr = latitudeStr;
                ocrReceiAddress = addressStr;
                //终止并释放定位客户端
                ocrReceiveCarBaiduManager.stopBaiduMapLocation();
                //判断车辆坐标是否在门店围栏范围内
                ocrRecei_judgeIsOrNotWarehouseScope();


                // receiCarTag picks the follow-up: 1 opens the VIN scanner, 2 opens the camera for
                // a VIN photo (picType 1).
                if (receiCarTag == 1) {
                    //开始识别
                    ocrReceiveCar_ocrAction();
                } else if (receiCarTag == 2) {
                    //开启拍照
                    ocrReceiveCar_addOfCameraAction(1);
                }
            }

            @Override
            public void failureBaiduMapAction(String errorInfo) {

                // On failure neither the scanner nor the camera opens and the previous location
                // fields stay as they were.
                ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, errorInfo, isOcrReceiveCarProgress);
                ocrReceiveCarBaiduManager.stopBaiduMapLocation();
            }
        });
    }

    //判断围栏内外
    private void ocrRecei_judgeIsOrNotWarehouseScope() {

        try {
            // The shop's warehouse list is a JSON array string; a parse error lands in the catch
            // and sets "未知".
            JSONArray jsonArray = new JSONArray(selPtlShopModel.getWarehlist());
            JSONObject fenceJsonObject = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String typeStr = jsonObject.getString("type");
                // Entries are scanned to the end, so when several have this type the last one
                // becomes the fence.
                if (typeStr.equals("3013001")) {
                    fenceJsonObject = jsonObject;
                }
            }
            if (fenceJsonObject != null) {
                // String.valueOf turns a missing key into the text "null" (not empty), so those
                // checks only catch empty values; such text then fails parsing below.
                String radiusStr = String.valueOf(fenceJsonObject.get("radius"));
                String lngStr = String.valueOf(fenceJsonObject.get("longitude"));
                String latStr = String.valueOf(fenceJsonObject.get("latitude"));
                // These early returns leave ocrReceiFenceScopeStr as "未知", because the position
                // cannot be judged without a full fence entry.
                ocrReceiFenceScopeStr = "未知";
                if (GeneralUtils.isNullOrZeroLenght(lngStr)) {
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(latStr)) {
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(radiusStr)) {
                    return;
                }

                // A non-numeric radius throws NumberFormatException, which the catch turns into
                // "未知".
                double radiusSint = Double.parseDouble(radiusStr);

                //MARK: - 计算当前坐标距离门店围栏中心的距离
                double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(latStr,lngStr,ocrReceiLatitudeStr,ocrReceiLongitudeStr);
                // Distance equal to the radius counts as inside: with radius "500", 320 or 500
                // gives "围栏内" and 501 gives "围栏外".
                ocrReceiFenceScopeStr = distance <= radiusSint ? "围栏内" : "围栏外";

            } else {
                ocrReceiFenceScopeStr = "未知";
            }

        } catch (JSONException | NumberFormatException e) {

            // Any malformed entry or number leaves the scope unknown rather than failing the
            // location flow.
            ocrReceiFenceScopeStr = "未知";
            e.printStackTrace();
        }
    }



    //MARK: - 识别 VIN 码
    private void ocrReceiveCar_ocrAction() {

        // The scanner opens here only when getPermission returns true; otherwise the
        // PERMISSION_CODE branch of onRequestPermissionsResult starts it once the camera is
        // granted.
        if (permissionsUtil.getPermission(permissionsCamera)){

            Intent intent = new Intent(this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    //MARK: - 相机拍照
    private void ocrReceiveCar_addOfCameraAction (final int picType) {

        // A timestamp name gives each capture its own file under photoPath.
        String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
        // photoFactory is a field so the current capture request stays referenced while the camera
        // runs.
        photoFactory = new PhotoFactory(this, photoPath, photoName);
        //启动相机
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                Toast.makeText(CJ_OcrReceiveSecondCarActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData data) {
                // The bitmap is scaled with addScaleCompress(400, 400) before use, and the same
                // scaled bitmap is shown in the button and encoded at quality 80 for upload.
                Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap();
                byte[] bitmapBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,80);
                // picType matches the callers: 1 VIN photo, 2 left front, 3 front window, 4
                // environment; other values are ignored.
                if (picType == 1) {   //VIN 码图片
                    vinPicBytes = bitmapBytes;
                    isUploadVinPic = 2;
                    inputVinPicButton.setText("点击查看");
                } else if (picType == 2) {             //拍摄左前照片
                    leftFrontPhotoImageButton.setImageBitmap(bitmap);
                    leftFrontPhotoBytes = bitmapBytes;
                } else if (picType == 3) {      //拍摄前挡风玻璃照片
                    frontWindowPhotoImageButton.setImageBitmap(bitmap);
                    frontWindowPhotoBytes = bitmapBytes;
                } else if (picType == 4) {                        //拍摄环境照片
                    envPhotoImageButton.setImageBitmap(bitmap);
                    envPhotoBytes = bitmapBytes;
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    //切换获取 VIN 码方式（扫码识别 / 手动输入）
    private void ocrReceiveCar_getVinModeButtonClick() {

        // Switching modes discards the VIN, its photo and the scan preview, so a value from one
        // mode can never be submitted under the other mode's flag.
        AppUtil.hideSoftKeyboard(this);

        scanVinTextView.setText("");    //车架码提示
        inputVinEditText.setText("");   //输入的车架码
        isUploadVinPic = 1;
        inputVinPicButton.setText("点击拍照");
        vehiVinNumberStr = "";
        vinPicBytes = null;
        ll_ocr.setVisibility(View.GONE);
        // The tag flips between 1 (scan button shown) and 2 (typed-input area shown), and submit
        // reads the EditText only when it is 2.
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

    //左前照片单击事件
    private void ocrReceiveCar_leftFrontPhotoImageButtonClick() {

        // The first tap captures; later taps open the viewer with request code 1001, and a return
        // with resultCode 1003 there resets this photo.
        if (leftFrontPhotoBytes == null) {
            ocrReceiveCar_addOfCameraAction(2);
        } else {
            //查看照片
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", leftFrontPhotoBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        }
    }

    //前挡风玻璃照片单击事件
    private void ocrReceiveCar_frontWindowPhotoImageButtonClick() {

        // Same capture-or-view pattern, with viewer request code 1002 cleared on resultCode 1003.
        if (frontWindowPhotoBytes == null) {
            ocrReceiveCar_addOfCameraAction(3);
        } else {
            //查看照片
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", frontWindowPhotoBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        }
    }

    //环境照片单击事件
    private void ocrReceiveCar_envPhotoImageButtonClick() {

        // Same capture-or-view pattern, with viewer request code 1003 cleared on resultCode 1003.
        if (envPhotoBytes == null) {
            ocrReceiveCar_addOfCameraAction(4);
        } else {
            //查看照片
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 1);
            bundle.putByteArray("LookPicBytes", envPhotoBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1003);
        }
    }

    //全局触摸监听
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard; returning false leaves the event to the scroll view
        // so scrolling still works.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppUtil.hideSoftKeyboard(this);
                break;
        }
        return false;
    }

    //Activity的回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by the request and result codes together, because codes 1000 to 1002
        // are each shared by a picker page and a photo viewer.
        if (requestCode==1000 && resultCode == 1000) {   //从协议店界面返回

            selPtlShopModel = (PtlShopModel)data.getExtras().getParcelable("PtlShopModel");
            ptlShopNameTextView.setText(selPtlShopModel.getName());

            // Brand and dispatch detail belong to the old shop, so they are cleared and must be
            // chosen again.
            selSecondBrandModel = null;
            brandNameTextView.setText("点击选择");

            //清除收车和发车信息
            receiCarDetailStr = "";
            sendCarTextView.setText("点击选择");
            ocrReceiFenceScopeStr = "未知";
            // When a location was already captured, the scope is re-judged against the new shop's
            // fence; otherwise it stays "未知" until the next locate.
            if (!GeneralUtils.isNullOrZeroLenght(ocrReceiLatitudeStr)) {
                ocrRecei_judgeIsOrNotWarehouseScope();
            }
        } else if (requestCode==1001 && resultCode == 1000) {  //二手车品牌界面返回

            // Only the label changes; the dispatch detail and the VIN are kept.
            selSecondBrandModel = (CJ_SecondVehiBrandModel)data.getExtras().getParcelable(DishConstant.SecondVehiBrandModel);
            brandNameTextView.setText(selSecondBrandModel.getName());

        } else if (requestCode==1002 && resultCode == 1002) {  //二手车发车界面返回

            selSecondVehiModel = (CJ_SecondVehicleModel)data.getExtras().getParcelable(DishConstant.SecondVehicleModel);
            // Upper-cased here so the comparison in ocrReceiveCar_submitButtonClick against the
            // upper-cased VIN is exact.
            receiCarDetailStr = selSecondVehiModel.getVin().toUpperCase();
            sendCarTextView.setText(receiCarDetailStr);

        } else if (requestCode == VIN_SCAN_RECOG) {   //VIN 码扫码识别界面返回
            // This branch does not check resultCode; a return without data (for example a
            // cancelled scan) leaves the previous VIN untouched.
            if (data!= null) {
                String vinResultString = data.getStringExtra("vinResult");
                mVinAreaPath = data.getStringExtra("vinAreaPath");
                // The crop path is kept for the ll_ocr preview tap and decoded below into the
                // displayed image and the upload bytes.
                vehiVinNumberStr = vinResultString.toUpperCase();
                scanVinTextView.setText(vehiVinNumberStr);  //识别的车架码
                Bitmap bitmap = BitmapFactory.decodeFile(mVinAreaPath);
                iv_ocr.setImageBitmap(bitmap);
                ll_ocr.setVisibility(View.VISIBLE);
                // Encoded at quality 100 and stored as vinPicBytes, so a scanned VIN is uploaded
                // with its crop as the "file" part.
                byte[] bitmapBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,100);
                vinPicBytes = bitmapBytes;
            }

        } else if (requestCode==1000 && resultCode == 1003) {   //查看 vin 码图片界面返回
            // resultCode 1003 from the VIN photo viewer discards the photo and returns the button
            // to capture mode.
            isUploadVinPic = 1;
            inputVinPicButton.setText("点击拍照");
            vinPicBytes = null;

        } else if (requestCode==1001 && resultCode == 1003) {   //查看左前照片界面返回
            leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            leftFrontPhotoBytes = null;
        } else if (requestCode==1002 && resultCode == 1003) {   //查看前挡照片界面返回
            frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            frontWindowPhotoBytes = null;
        } else if (requestCode==1003 && resultCode == 1003) {   //查看环境照片界面返回
            envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            envPhotoBytes = null;
        }
    }

    //权限回调接受
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1314 only reports denial: if any entry in grantResults is not granted, a
        // long toast asks for the location permission.
        if (requestCode == 1314) {

            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                // 至少一个权限被拒绝，提示用户
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }

        } else if (requestCode == PERMISSION_CODE){

            // The scanner is started here only when the camera was granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Only CAMERA is checked; the other permissions in permissionsCamera do not block
                // opening the scanner here.
                UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);
            } else {
                Toast.makeText(getApplicationContext(), "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        }
    }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            System.out.println("按下了back键  onBackPressed");
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The back key finishes the page through AppManager without calling super.onKeyDown;
            // other keys take the default path.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                System.out.println("按下了back键  onKeyDown()");

                AppManager.getInstance().finishActivity(CJ_OcrReceiveSecondCarActivity.this); //该行是返回上个界面并 finish() 销毁当前界面

                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }


    @Override
    protected void onDestroy() {
        // Besides hiding the dialog, the reference is dropped and the flag cleared so nothing
        // shows the dialog after destruction.
        super.onDestroy();

        System.out.println("执行 onDestroy()");
        if (ocrReceiveCarTipLoadDialog.isShowing()) {
            ocrReceiveCarTipLoadDialog.dismiss();
        }
        isOcrReceiveCarProgress = false;
        ocrReceiveCarTipLoadDialog = null;
    }

    /**
     * Opens a stored image by file path in read-only mode; request code 1007 has no branch in
     * onActivityResult, so returning changes nothing.
     */
    private void receiveDevice_lookPicAction(int flowAttachType,String path) {

        Intent intent = new Intent();
        intent.setClass(this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", flowAttachType);
        bundle.putString("LookPicPath", path);
        bundle.putBoolean("LookPicReadOnly",true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1007);
    }
    }
