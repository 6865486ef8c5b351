/*
 * Collects three photos of a vehicle being moved back (left-front, windshield VIN and parking
 * environment), stamps each with an encoded watermark, and submits them against a pending task.
 * Tapping an empty photo button first checks that location services are on, then gets a location
 * fix through CJ_BaiduMapManager, and only then opens the camera through PhotoFactory. The camera
 * callback reads the stored fix to build the watermark. Tapping a filled button opens
 * CJ_LookPicActivity instead, and that viewer can clear the photo through onActivityResult. Submit
 * requires all three photos and sends them through CJ_WaitTaskReqObject; depending on the
 * IsLatestVehicle extra, the page then finishes or offers a move-back application through
 * CJ_BusinessCenterReqObject.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.NPBase64Encryptor;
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

/**
 * Each photo is held as a pair of fields: a file path and an encoded watermark string. A null or
 * empty path means that photo has not been taken, and the click handlers, the submit checks and
 * the viewer-result handling all branch on that test.
 */
public class CJ_ApprVehiMoveBackDetailActivity extends AppCompatActivity
{
    //PhotoFactory类,简称PF
    private PhotoFactory photoFactory;
    //存储照片的根目录路径
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

    private TipLoadDialog tipLoadDialog;                        //弹出框
    /**
     * Set true in onResume and false in onPause and onDestroy, and passed as the last argument to
     * every ProgressHUD call here, so those calls always receive the activity's current foreground
     * state.
     */
    boolean isProgress;                                         //正在加载

    /**
     * Read from the intent, defaulting to "1". After a successful photo submit, "1" shows a
     * message and finishes the page, and "2" asks about a move-back application. Any other value
     * only dismisses the loading dialog.
     */
    private String isLatestVehicle = "";                                        //是否是最后一辆车
    /**
     * Supplies the approval id and task id for the photo submit, and the approval id for the
     * move-back application.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel = null;                  //待办任务详情 页面的数据实体类
    /**
     * Supplies the VIN for the photo submit, the shop id for the move-back application, and the
     * fence centre and radius used by figureUpPoint1AndVehicleModelPoint.
     */
    private CJ_MoveBackVehicleModel vehicleModel = null;                        //移回盘库车辆数据实体

    //<editor-fold desc="界面控件">
    private Button submitButton;                         //提交按钮
    private ImageButton leftFrontPhotoImageButton;       //左前方45度照片
    private ImageButton frontWindowPhotoImageButton;     //前挡风玻璃车架号照片
    private ImageButton envPhotoImageButton;             //车辆停放环境照片
    //</editor-fold>

    //<editor-fold desc="坐标地址数据">
    private LocationManager locationManager;                    //地址管理对象
    /**
     * The three location fields are shared by all three photos and hold the fix from the most
     * recent successful location callback. They are written just before the camera opens, so the
     * watermark and fence check for a capture use the fix taken for that capture.
     */
    private String vehiLongitude;                               //车辆所在地经度
    private String vehiLatitude;                                //车辆所在地纬度
    private String vehiAddress;                                 //车辆所在地址
    //</editor-fold>

    private int isSubmit;                                       //是否进行提交操作

    //<editor-fold desc="左前方45度照片的数据">
    private String leftFrontPicPath;        //左前方45度照片的路径
    /**
     * Base64 text of the watermark JSON built when the photo is taken. It is reset to "" together
     * with leftFrontPicPath when the viewer returns result code 1003.
     */
    private String leftFrontKeyPicJson;     //左前方45度照片的摄影信息
    //</editor-fold>

    //<editor-fold desc="前档风玻璃的数据">
    private String vinPicPath;        //前档风玻璃的路径
    private String vinKeyPicJson;     //前档风玻璃的摄影信息
    //</editor-fold>

    //<editor-fold desc="车辆停放环境的数据">
    private String vehiLocationPicPath;        //车辆停放环境的路径
    private String vehiLocationKeyPicJson;     //车辆停放环境的摄影信息
    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);    //调用父类方法

        setContentView(R.layout.activity_apprvehimovebackdetail);  //设置显示的视图

        //初始化设置title上的内容
        TextView textNavTitle = findViewById(R.id.text_navTitle);
        textNavTitle.setText("车辆移回");

        //绑定返回导航按钮
        View btnNavBack = findViewById(R.id.btn_navBack);
        btnNavBack.setVisibility(View.VISIBLE);
        btnNavBack.setOnClickListener(new ButtonOnMultiClick(){
            public void onMultiClick(View btnView){
                btnNavBack_Action();
            }
        });

        // Starts at 1. Submit increments it and sends only when it reaches exactly 2, and each
        // request callback sets it back to 1. Taps made while a request is pending push it to 3 or
        // more and send nothing.
        isSubmit = 1;           //设置可以提交操作

        //<editor-fold desc="初始化数据">
        Bundle bundleDetail = getIntent().getExtras();  //接收跳转时携带的Bundle对象
        // When the extra is absent, the default "1" selects the show-message-and-finish branch
        // after a successful submit.
        isLatestVehicle = bundleDetail.getString("IsLatestVehicle","1");        //获取是否是最后一辆车的标识
        waitTaskDetailModel = bundleDetail.getParcelable("WaitTaskDetailModel");
        vehicleModel = bundleDetail.getParcelable("MoveBackVehicleModel");
        // One dialog shared by every loading and error display on this page. It is dismissed in
        // onPause and released in onDestroy.
        tipLoadDialog = new TipLoadDialog(CJ_ApprVehiMoveBackDetailActivity.this);
        // Used only to check whether location services are on before a capture starts.
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        //</editor-fold>

        //页面配置方法
        _initWithConfigApprVehiMoveBackDetailView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();    //调用父类方法
        isProgress = true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();    //调用父类方法

        //关闭弹出框
        if (tipLoadDialog.isShowing())
        {
            // Closing the dialog here keeps it from staying on screen while the activity is in the
            // background. Clearing isProgress means callbacks that arrive later pass false to
            // ProgressHUD.
            tipLoadDialog.dismiss();
        }
        isProgress = false;
    }

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&页面配置数据方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="页面配置数据方法">
    private void _initWithConfigApprVehiMoveBackDetailView()
    {
        //PhotoFactory框架在关闭权限后跳转系统设置手动开启权限的适配步骤
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action()
        {
            // Registered on PhotoFactory before any capture can start. It runs when a permission
            // the camera flow needs has been denied permanently, and offers to open the permission
            // settings.
            public void onAction(Context context, List<String> permissions, PermissionAlwaysDenied.Executor executor)
            {
                //转换权限名称的显示文字
                PhotoFactory.transformPermissionText(context, permissions);

                // Joining with "权限\n" and appending "权限" in the message puts the suffix on every
                // name. For example, ["相机","存储"] becomes "相机权限\n存储权限".
                String permissionStr = TextUtils.join("权限\n", permissions);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionStr + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        executor.toSetting();
                    }
                });
                // The negative button only lets the dialog close, so no capture follows.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        //直接关闭对话框
                    }
                });

                builder.show();
            }
        });

        //imageBtn_apprVehiMoveBackDetail_leftFrontPhoto		左前方45度照片
        leftFrontPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_apprVehiMoveBackDetail_leftFrontPhoto);
        leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            public void onMultiClick(View btnView)
            {
                apprVehiMoveBackDetail_leftFrontPhotoImageButtonClick();
            }
        });

        //imageBtn_apprVehiMoveBackDetail_frontWindowPhoto		前挡风玻璃车架号照片
        frontWindowPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_apprVehiMoveBackDetail_frontWindowPhoto);
        frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            public void onMultiClick(View btnView)
            {
                apprVehiMoveBackDetail_frontWindowPhotoImageButtonClick();
            }
        });

        //imageBtn_apprVehiMoveBackDetail_envPhoto		车辆停放环境照片
        envPhotoImageButton = (ImageButton) findViewById(R.id.imageBtn_apprVehiMoveBackDetail_envPhoto);
        envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            public void onMultiClick(View btnView)
            {
                apprVehiMoveBackDetail_envPhotoImageButtonClick();
            }
        });

        //button_apprVehiMoveBackDetail_submit		提交按钮
        submitButton = (Button) findViewById(R.id.button_apprVehiMoveBackDetail_submit);
        submitButton.setOnClickListener(new ButtonOnMultiClick()
        {
            public void onMultiClick(View btnView)
            {
                apprVehiMoveBackDetail_submitButtonClick();
            }
        });
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&按钮响应事件方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="按钮响应事件方法">

    //响应方法 左前方45度照片
    private void apprVehiMoveBackDetail_leftFrontPhotoImageButtonClick()
    {
        // With no stored path, the tap starts a capture, but only if location services are
        // enabled. If judgeIsOpenLocation returns false, nothing further happens in this method.
        if (GeneralUtils.isNullOrZeroLenght(leftFrontPicPath))
        {
            if (LocationPermission.judgeIsOpenLocation(CJ_ApprVehiMoveBackDetailActivity.this, locationManager))
            {
                // This busiType string is carried through the location and camera callbacks. In
                // onSuccess it selects which photo's fields receive the result, and it is also
                // written into the watermark.
                apprVehiMoveBackDetail_getCurrentLocationAction("1028149");
            }
        }
        else
        {
            //显示大图片
            Intent mIntent = new Intent();
            mIntent.setClass(CJ_ApprVehiMoveBackDetailActivity.this, CJ_LookPicActivity.class);
            Bundle mBundle = new Bundle();
            // Request code 1001 marks this as the left-front photo. onActivityResult pairs it with
            // result code 1003 to clear the photo.
            mBundle.putInt("LookPicType", 4);
            mBundle.putString("LookPicPath", leftFrontPicPath);
            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, 1001);
        }
    }

    //响应方法 前挡风玻璃车架号照片
    private void apprVehiMoveBackDetail_frontWindowPhotoImageButtonClick()
    {
        if (GeneralUtils.isNullOrZeroLenght(vinPicPath))
        {
            if (LocationPermission.judgeIsOpenLocation(CJ_ApprVehiMoveBackDetailActivity.this, locationManager))
            {
                // Same flow as the left-front button, with the busiType that onSuccess routes to
                // the VIN photo fields.
                apprVehiMoveBackDetail_getCurrentLocationAction("1028150");
            }
        }
        else
        {
            //显示大图片
            Intent mIntent = new Intent();
            mIntent.setClass(CJ_ApprVehiMoveBackDetailActivity.this, CJ_LookPicActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("LookPicType", 4);
            mBundle.putString("LookPicPath", vinPicPath);
            mIntent.putExtras(mBundle);
            // Request code 1002 identifies the VIN photo when the viewer returns.
            startActivityForResult(mIntent, 1002);
        }
    }

    //响应方法 车辆停放环境照片
    private void apprVehiMoveBackDetail_envPhotoImageButtonClick()
    {
        if (GeneralUtils.isNullOrZeroLenght(vehiLocationPicPath))
        {
            if (LocationPermission.judgeIsOpenLocation(CJ_ApprVehiMoveBackDetailActivity.this, locationManager))
            {
                // Same flow again, with the busiType that onSuccess routes to the
                // parking-environment fields.
                apprVehiMoveBackDetail_getCurrentLocationAction("1028151");
            }
        }
        else
        {
            //显示大图片
            Intent mIntent = new Intent();
            mIntent.setClass(CJ_ApprVehiMoveBackDetailActivity.this, CJ_LookPicActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("LookPicType", 4);
            mBundle.putString("LookPicPath", vehiLocationPicPath);
            mIntent.putExtras(mBundle);
            // Request code 1003 identifies the environment photo. It has the same value as the
            // viewer's clear result code, but onActivityResult checks both codes separately.
            startActivityForResult(mIntent, 1003);
        }
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&定位功能方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="定位功能方法">

    private void apprVehiMoveBackDetail_getCurrentLocationAction(final String busiType)
    {
        // A new manager is created for each capture and stopped in both callbacks, so location
        // updates end after the first result, whether it succeeds or fails.
        final CJ_BaiduMapManager baiduMapManager = new CJ_BaiduMapManager(CJ_ApprVehiMoveBackDetailActivity.this);
        baiduMapManager.getBaiduMapLocationInformationHalfSecond();

        //地址、坐标管理器
        baiduMapManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            //定位结果回调
            public void successBaiduMapAction(String latitude, String longitude, String address, String landmarks)
            {
                // The fix must be stored before the camera opens, because onSuccess reads these
                // fields for the watermark and for figureUpPoint1AndVehicleModelPoint.
                vehiLongitude = longitude;
                vehiLatitude = latitude;
                vehiAddress = address;
                baiduMapManager.stopBaiduMapLocation();    //停止定位

                //打开相机拍照
                apprVehiMoveBackDetail_addCameraAction(busiType);
            }
            public void failureBaiduMapAction(String resultInformation)
            {
                // On failure, the error is shown and the camera is not opened, so a photo is only
                // taken after a location fix.
                ProgressHUD.showErrorWithStatus(tipLoadDialog, resultInformation, isProgress);
                baiduMapManager.stopBaiduMapLocation();    //停止定位
            }
        });
    }

    private void apprVehiMoveBackDetail_addCameraAction(final String busiType)
    {
        //获取当前时间
        Calendar gcalendar = Calendar.getInstance();
        long currentTimeMillis = gcalendar.getTimeInMillis();

        // Named by the current millisecond count, for example a 13-digit number followed by
        // ".png", inside photoPath.
        String strFileName = currentTimeMillis + ".png";     //文件名称

        // A new PhotoFactory is created for each capture, so the file name belongs to this capture
        // only.
        photoFactory = new PhotoFactory(CJ_ApprVehiMoveBackDetailActivity.this, photoPath, strFileName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener()
        {
            @Override
            public void onCancel()
            {
                Toast.makeText(CJ_ApprVehiMoveBackDetailActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData resultData)
            {
                // The bitmap is scaled and compressed to 400×400 only for display on the button.
                // The full file at filePath is what gets stored and uploaded.
                Bitmap bitmap = resultData.addScaleCompress(400, 400).GetBitmap();
                String filePath = resultData.getmFilePath();

                // Computed when the photo arrives, using the fix that was stored just before the
                // camera opened.
                String pointKM = figureUpPoint1AndVehicleModelPoint();
                String strCurrentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

                //添加 水印JSON
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("can", "true");
                hashMap.put("lat", vehiLatitude);
                hashMap.put("lng", vehiLongitude);
                hashMap.put("addr", vehiAddress);
                // Prefixes the fence result. For example, a fix within the radius gives
                // "(android)围栏内", and a vehicle with no fence data gives "(android)无围栏".
                hashMap.put("fenceScope", "(android)" + pointKM);        //标签-范围
                hashMap.put("time", strCurrentTime);
                hashMap.put("busiType", busiType);

                // The map is serialised to JSON and then Base64-encoded. The encoded string is
                // what gets stored as the photo's key JSON and sent with the upload.
                String jsonStr = FastJsonHelper.getBeanToJson(hashMap);
                String picKeyJson = NPBase64Encryptor.encodeString(jsonStr);


                // Only the three codes passed by the buttons are matched. Any other code leaves
                // all photo state unchanged.
                if (busiType.equals("1028149"))           	//左前方45度照片
                {
                    leftFrontPhotoImageButton.setImageBitmap(bitmap);
                    leftFrontPicPath = filePath;
                    leftFrontKeyPicJson = picKeyJson;
                }
                else if (busiType.equals("1028150"))        //前档风玻璃车架号照片
                {
                    frontWindowPhotoImageButton.setImageBitmap(bitmap);
                    vinPicPath = filePath;
                    vinKeyPicJson = picKeyJson;
                }
                else if (busiType.equals("1028151"))       //车辆停放环境照片
                {
                    envPhotoImageButton.setImageBitmap(bitmap);
                    vehiLocationPicPath = filePath;
                    vehiLocationKeyPicJson = picKeyJson;
                }
            }

            // A camera error shows nothing and leaves the existing photo state as it was.
            @Override
            public void onError(String errorString)
            {

            }
        });
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&提交方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="提交方法">
    private void apprVehiMoveBackDetail_submitButtonClick()
    {
        // The three photos are checked in a fixed order, and only the first missing one is
        // reported. Returning here happens before isSubmit is incremented, so a failed check never
        // consumes the single-submit slot.
        if (GeneralUtils.isNullOrZeroLenght(leftFrontPicPath))
        {
            ProgressHUD.showErrorWithStatus(tipLoadDialog, "请上传车辆左前方45°照片！", isProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(vinPicPath))
        {
            ProgressHUD.showErrorWithStatus(tipLoadDialog, "请上传前挡风玻璃车架号照片！", isProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(vehiLocationPicPath))
        {
            ProgressHUD.showErrorWithStatus(tipLoadDialog, "请上传车辆停放环境照片！", isProgress);
            return;
        }

        isSubmit++;     //绑定操作次数
        if (isSubmit == 2)  //判断是否只提交一次
        {
            // The two lists are parallel: index 0 is the left-front photo, 1 the VIN photo and 2
            // the environment photo. The key JSON at each index belongs to the file at the same
            // index.
            ArrayList<String> keyPicJsonText = new ArrayList<String>();
            keyPicJsonText.add(leftFrontKeyPicJson);
            keyPicJsonText.add(vinKeyPicJson);
            keyPicJsonText.add(vehiLocationKeyPicJson);

            ArrayList<String> upLoadPicArray = new ArrayList<String>();
            upLoadPicArray.add(leftFrontPicPath);
            upLoadPicArray.add(vinPicPath);
            upLoadPicArray.add(vehiLocationPicPath);

            ProgressHUD.showLoadingWithStatus(tipLoadDialog, "正在提交移回盘库数据，请稍候...", isProgress);
            CJ_WaitTaskReqObject.reloadSubmitApprVehiMoveBackPicReqUrl(CJ_ApprVehiMoveBackDetailActivity.this, new ITRequestResult()
            {
                @Override
                public void onSuccessful(int code, String msg, String data, String baseString)
                {
                    // Each of the three callbacks resets the counter to 1, so the next tap after
                    // any outcome increments it to 2 and can submit again.
                    isSubmit = 1;
                    ProgressHUD.dismiss(tipLoadDialog, isProgress);

                    // The IsLatestVehicle value chooses the follow-up: "1" finishes after the
                    // alert, and "2" asks whether to file the move-back application.
                    if (isLatestVehicle.equals("1") == true)
                    {
                        // Uses the server message when it is present, and otherwise a default
                        // text. The same pattern applies in each callback below.
                        String showMessage = GeneralUtils.isNullOrZeroLenght(msg) ? "提交成功！" : msg;
                        moveBack_showAlertView(showMessage, "1");
                    }
                    else if (isLatestVehicle.equals("2") == true)
                    {
                        apprVehiMoveBackDetail_alertViewAction();
                    }
                }

                @Override
                public void onError(int code, String msg, String data)
                {
                    isSubmit = 1;
                    ProgressHUD.dismiss(tipLoadDialog, isProgress);

                    String showMessage = GeneralUtils.isNullOrZeroLenght(msg) ? "提交失败！" : msg;
                    // Passes "2" so that confirming the alert keeps the page open with all photos
                    // intact for another attempt.
                    moveBack_showAlertView(showMessage, "2");
                }

                @Override
                public void onFailure(String error)
                {
                    isSubmit = 1;
                    // A transport failure only shows an error through the HUD and leaves the page
                    // open.
                    ProgressHUD.showErrorWithStatus(tipLoadDialog, error, isProgress);
                }
            },
                    waitTaskDetailModel.getApprId(), waitTaskDetailModel.getTaskId(), vehicleModel.getVin(),
                    keyPicJsonText, upLoadPicArray);
        }
    }

    /**
     * When isFinish is "1", confirming closes the activity. Any other value leaves the activity
     * open after the alert.
     */
    private void moveBack_showAlertView(String showMessage, final String isFinish)
    {
        AlertViewDialog alertCancel = new AlertViewDialog(CJ_ApprVehiMoveBackDetailActivity.this, "提示", showMessage,
                new String[]{"确定"}, new ButtonClickListener()
        {
            @Override
            public void buttonSelectClick(int position)
            {
                if (isFinish.equals("1"))
                {
                    CJ_ApprVehiMoveBackDetailActivity.this.finish();
                }
            }
        });
        alertCancel.showAlertViewDialog();
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&AlertView弹出框方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="AlertView弹出框方法">

    //AlertView弹出框选择
    private void apprVehiMoveBackDetail_alertViewAction()
    {
        // Used as the dialog title, with an empty message.
        String versionStr = "是否提交对应车辆的移回申请？";

        //初始化对象
        AlertViewDialog alertCancel = new AlertViewDialog(CJ_ApprVehiMoveBackDetailActivity.this, versionStr, "",
                new String[]{"否", "是"}, new ButtonClickListener()
        {
            @Override
            public void buttonSelectClick(int position)
            {
                // Position 2000 is the first button ("否") and 2001 the second ("是"). Other
                // positions are ignored.
                if (position == 2000)	//否
                {
                    //结束当前页面
                    CJ_ApprVehiMoveBackDetailActivity.this.finish();
                }
                else if (position == 2001)	//是
                {
                    apprVehiMoveBackDetail_submitMoveAction();
                }
            }
        });
        //显示AlertViewDialog界面
        alertCancel.showAlertViewDialog();
    }

    //提交移回申请
    private void apprVehiMoveBackDetail_submitMoveAction()
    {
        // A shop id is required. Without one, an error is shown and the page stays open, even
        // though the photo submit before this call has already succeeded.
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getPtlShopId()))
        {
            ProgressHUD.showErrorWithStatus(tipLoadDialog, "没有协议店id！", isProgress);
            return;
        }

        ProgressHUD.showLoadingWithStatus(tipLoadDialog, "正在提交移回申请，请稍候...", isProgress);

        // Sends the approval id and the vehicle's shop id, followed by two fixed arguments that
        // are passed unchanged.
        CJ_BusinessCenterReqObject.reloadSubmitApprMoveDataReqUrl(CJ_ApprVehiMoveBackDetailActivity.this, new ITRequestResult()
                {
                    @Override
                    public void onSuccessful(int code, String msg, String data, String baseString)
                    {
                        ProgressHUD.dismiss(tipLoadDialog, isProgress);

                        String showMessage = GeneralUtils.isNullOrZeroLenght(msg) ? "提交成功！" : msg;
                        moveBack_showAlertView(showMessage, "1");
                    }

                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        ProgressHUD.dismiss(tipLoadDialog, isProgress);

                        String showMessage = GeneralUtils.isNullOrZeroLenght(msg) ? "提交失败！" : msg;
                        // Both error paths open a retry dialog. Choosing "是" calls this method
                        // again, so the application can be retried until it succeeds or the user
                        // chooses "否".
                        apprVehiMoveBackDetail_showAlertSubmitMoveView(showMessage);
                    }

                    @Override
                    public void onFailure(String error)
                    {
                        ProgressHUD.dismiss(tipLoadDialog, isProgress);

                        // Unlike a photo-submit failure, a transport failure here also leads to
                        // the retry dialog.
                        apprVehiMoveBackDetail_showAlertSubmitMoveView(error);
                    }
                }, waitTaskDetailModel.getApprId(), vehicleModel.getPtlShopId(), "", "1010");
    }

    private void apprVehiMoveBackDetail_showAlertSubmitMoveView(String showMessage)
    {
        //初始化对象
        AlertViewDialog alertCancel = new AlertViewDialog(CJ_ApprVehiMoveBackDetailActivity.this,
                "是否重新提交移回申请？", showMessage,
                new String[]{"否", "是"}, new ButtonClickListener()
        {
            @Override
            public void buttonSelectClick(int position)
            {
                if (position == 2000) //否
                {
                    //结束当前页面
                    CJ_ApprVehiMoveBackDetailActivity.this.finish();
                }
                else if (position == 2001)	//是
                {
                    apprVehiMoveBackDetail_submitMoveAction();
                }
            }
        });
        //显示AlertViewDialog界面
        alertCancel.showAlertViewDialog();
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&数据交互回调方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="数据交互回调方法">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The viewer returning result code 1003 clears the matching photo: it restores the
        // placeholder image and sets the path and key JSON to "". The next tap then takes a new
        // photo, and submit rejects the form until it is retaken. Any other result leaves the
        // photo as it was.
        if ((requestCode == 1001) && (resultCode == 1003))	//左前方45度照片
        {
            leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            leftFrontPicPath = "";
            leftFrontKeyPicJson = "";
        }
        else if ((requestCode == 1002) && (resultCode == 1003))        //前档风玻璃车架号照片
        {
            frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vinPicPath = "";
            vinKeyPicJson = "";
        }
        else if ((requestCode == 1003) && (resultCode == 1003))        //车辆停放环境照片
        {
            envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vehiLocationPicPath = "";
            vehiLocationKeyPicJson = "";
        }
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&四大组件状态方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="四大组件状态方法">

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        switch (keyCode)
        {
            // The back key is handled here by finishing through the same path as the title-bar
            // back button. Returning false reports the event as not consumed.
            case KeyEvent.KEYCODE_BACK:
                System.out.println("按下了back键  onKeyDown()");
                btnNavBack_Action();
                return false;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        //关闭弹出框
        if (tipLoadDialog.isShowing())
        {
            tipLoadDialog.dismiss();
        }
        isProgress = false;
        // Released after being dismissed, so tipLoadDialog is null once the activity is destroyed.
        tipLoadDialog = null;
    }
    //</editor-fold>

    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&内部方法或重载方法&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //<editor-fold desc="内部方法或重载方法">
    //响应标题栏上的-返回导航图标
    private void btnNavBack_Action()
    {
        // Finishes without confirmation, so any photos taken but not submitted are no longer shown
        // on this page.
        finish();
    }

    //判断当前位置是否在车辆围栏内
    private String figureUpPoint1AndVehicleModelPoint()
    {
        // If the fence centre or radius is missing, the result is "无围栏" and no distance is
        // computed.
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLongitude()) ||
                GeneralUtils.isNullOrZeroLenght(vehicleModel.getLatitude()) ||
                GeneralUtils.isNullOrZeroLenght(vehicleModel.getRadius()))
        {
            return "无围栏";
        }

        // Distance from the fence centre stored on the vehicle to the fix captured for this photo.
        double dbDistanceTo = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicleModel.getLatitude(),
                vehicleModel.getLongitude(),
                vehiLatitude,
                vehiLongitude);

        //得到围栏半径
        Double dbRadiusInM= Double.valueOf(vehicleModel.getRadius());

        String fenceScopeValue;
        // Only a strictly greater distance counts as outside. For example, with radius "500", a
        // distance of 320.5 or exactly 500 gives "围栏内", and 500.1 gives "围栏外".
        if (dbDistanceTo > dbRadiusInM)     //距离 > 半径
        {
            fenceScopeValue = "围栏外";
        }
        else
        {
            fenceScopeValue = "围栏内";
        }

        return fenceScopeValue;
    }

    //</editor-fold>
}
