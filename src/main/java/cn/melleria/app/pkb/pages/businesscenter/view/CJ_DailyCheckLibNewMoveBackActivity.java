/*
 * Collects a vehicle move-back record for one unit: the user picks a vehicle in a separate screen,
 * takes three location-stamped photos, and submits them with the vehicle's VIN. Each photo button
 * needs a selected vehicle, then gets a location fix through CJ_BaiduMapManager, then opens the
 * camera through PhotoFactory. The shot is watermarked, saved, and paired with an encoded JSON key
 * describing where and when it was taken. Tapping a slot that already holds a photo opens it in
 * CJ_LookPicActivity, whose reply can empty the slot. The counters isAddCamera and isSubmit let
 * repeated taps start only one location request or upload at a time, and a successful upload
 * clears the whole form for the next vehicle.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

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
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.StreamUtil;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil;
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

public class CJ_DailyCheckLibNewMoveBackActivity extends AppCompatActivity
{

    private View selVehicleButton;
    private TextView vinNumberTextView;
    private ImageButton leftFrontPhotoImageButton, frontWindowPhotoImageButton, envPhotoImageButton;
    private Button submitButton;

    //路径
    private String photoPath=DishConstant.PanKuBao_path+File.separator+"photo";
    private PhotoFactory photoFactory;
    /**
     * Set only by onActivityResult from the vehicle picker and cleared after a successful submit.
     * While it is null, every photo button and the submit button stop with an error. Its
     * coordinates and radius decide the fence text in each photo's watermark and key.
     */
    private CJ_MoveBackVehicleModel vehicleModel;
    private String unitId;
    /**
     * Both start at 1 in onCreate and act as busy gates: a tap increments the counter and goes on
     * only if it reaches exactly 2, and the matching callback sets it back to 1. Example: a first
     * photo tap moves 1 to 2 and starts locating; a second tap before the fix arrives makes 3 and
     * does nothing; the success or failure callback restores 1.
     */
    private int isAddCamera, isSubmit;
    /**
     * Last location fix from the map manager, written just before the camera opens, so each
     * photo's fence check, watermark and key JSON use the position taken for that shot.
     */
    private String vehiLongitude,vehiLatitude,vehiAddress;
    private LocationManager locationManager;
    private TipLoadDialog newMoveBackTipLoadDialog;
    /**
     * True only between onResume and onPause, and forced false in onDestroy; it is handed to every
     * ProgressHUD call along with the dialog.
     */
    boolean isNewMoveBackProgress;

    /**
     * One path/key pair per photo slot. A null or empty path means the slot has no photo; that
     * makes its button take a picture instead of showing one, and it blocks submit. The keys are
     * the encoded JSON strings built in the camera callback.
     */
    private String leftFrontPicPath,leftFrontKeyPicJson,vinPicPath,vinKeyPicJson,vehiLocationPicPath,vehiLocationKeyPicJson;


    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //导入界面布局
        this.setContentView(R.layout.activity_dailychecklib_newmoveback);
        // Registers with AppManager, which is also what finishes this screen from the navigation
        // back button and the hardware back key.
        AppManager.getInstance().addActivity(this);
        //配置导航条
        TextView navTitle=((TextView)this.findViewById(R.id.text_navTitle));
        navTitle.setText("新建车辆移回");
        View navBack=this.findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override public void onMultiClick(View v)
            {
                AppManager.getInstance().finishActivity(CJ_DailyCheckLibNewMoveBackActivity.this);
            }
        });

        isAddCamera=1;
        isSubmit=1;
        //获取参数
        Intent intent_get=getIntent();
        Bundle bundle=intent_get.getExtras();
        // The launching intent must carry extras with this unit id; it is passed on unchanged to
        // the vehicle picker.
        unitId=bundle.getString("DailyCheckLibUnitId");

        newMoveBackTipLoadDialog=new TipLoadDialog(this);
        locationManager=(LocationManager)getSystemService(Context.LOCATION_SERVICE);

        //默认初始化
        _initWithConfigDailyCheckLibNewMoveBackView();
    }

    @Override protected void onResume()
    {
        super.onResume();
        isNewMoveBackProgress=true;
    }

    @Override protected void onPause()
    {
        super.onPause();
        // Dismisses any loading or tip dialog still on screen and clears the flag, so callbacks
        // that arrive while the screen is hidden pass false to ProgressHUD.
        if (newMoveBackTipLoadDialog.isShowing())
        {
            newMoveBackTipLoadDialog.dismiss();
        }
        isNewMoveBackProgress=false;
    }

    //初始化控件
    private void _initWithConfigDailyCheckLibNewMoveBackView()
    {
        // Registers the dialog shown when a needed permission has been denied for good. This is a
        // static setter on PhotoFactory. The positive button hands off to the executor's settings
        // route; the negative one just closes the dialog.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action()
        {
            @Override public void onAction(Context context, List<String> permission, PermissionAlwaysDenied.Executor executor)
            {
                //您禁止了以下权限的动态申请
                PhotoFactory.transformPermissionText(context,permission);
                // The join puts the word between entries and the message appends it once more, so
                // a list of two names A and B reads "A权限\nB权限". The list is read after
                // transformPermissionText has run on it.
                String pers=TextUtils.join("权限\n",permission);
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n"+pers+"权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener()
                {
                    @Override public void onClick(DialogInterface dialog, int which)
                    {
                        executor.toSetting();//去授权
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override public void onClick(DialogInterface dialog, int which)
                    {
                        //取消
                    }
                });
                builder.show();
            }
        });

        //1选车
        selVehicleButton=this.findViewById(R.id.button_dailyCheckLibNewMoveBack_selVehicle);
        vinNumberTextView=(TextView)this.findViewById(R.id.textView_dailyCheckLibNewMoveBack_vinNumber);
        selVehicleButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override public void onMultiClick(View v)
            {
                dailyCheckLibNewMoveBack_selVehicleButtonClick();
            }
        });
        //2左前方45°照片
        leftFrontPhotoImageButton=(ImageButton)this.findViewById(R.id.imageBtn_dailyCheckLibNewMoveBack_leftFrontPhoto);
        leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override public void onMultiClick(View v)
            {
                dailyCheckLibNewMoveBack_leftFrontPhotoImageButtonClick();
            }
        });
        //3前档风玻璃车架号照片
        frontWindowPhotoImageButton=(ImageButton)this.findViewById(R.id.imageBtn_dailyCheckLibNewMoveBack_frontWindowPhoto);
        frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override public void onMultiClick(View v)
            {
                dailyCheckLibNewMoveBack_frontWindowPhotoImageButtonClick();
            }
        });
        //4车辆停放环境
        envPhotoImageButton=(ImageButton)this.findViewById(R.id.imageBtn_dailyCheckLibNewMoveBack_envPhoto);
        envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override public void onMultiClick(View v)
            {
                dailyCheckLibNewMoveBack_envPhotoImageButtonClick();
            }
        });
        //5提交按钮
        submitButton=(Button)this.findViewById(R.id.button_dailyCheckLibNewMoveBack_submit);
        submitButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override public void onMultiClick(View v)
            {
                dailyCheckLibNewMoveBack_submitButtonClick();
            }
        });
    }

    //1选择移回车辆
    private void dailyCheckLibNewMoveBack_selVehicleButtonClick()
    {
        Intent intent=new Intent();
        intent.setClass(CJ_DailyCheckLibNewMoveBackActivity.this, CJ_DailyCheckLibMoveBackVehiActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("DailyCheckLibUnitId",unitId);
        intent.putExtras(bundle);
        // Request code 1000 is matched in onActivityResult, where a result code of 1000 carries
        // the chosen vehicle back.
        startActivityForResult(intent, 1000);
    }

    // 添加左前方45°照片
    private void dailyCheckLibNewMoveBack_leftFrontPhotoImageButtonClick()
    {
        // The same pattern holds for all three slots: an empty path leads to a new photo (vehicle
        // and location services required first), and a filled path opens the viewer.
        if (GeneralUtils.isNullOrZeroLenght(leftFrontPicPath))
        {
            if (vehicleModel==null)
            {
                ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请选择车辆！",isNewMoveBackProgress);
                return;
            }
            //添加相机拍照
            if (LocationPermission.judgeIsOpenLocation(this,locationManager))
            {
                // The gate is only bumped after the location-services check passes; reaching 2
                // starts exactly one location request until a callback resets it to 1.
                if (++isAddCamera==2)
                {
                    // The busiType string goes through the location and camera callbacks. It is
                    // written into the key JSON and decides which slot receives the photo.
                    dailyCheckLibNewMoveBack_getCurrentLocationAction("1028149");
                }
            }
            return;
        }
        //显示大图
        Intent intent=new Intent();
        intent.setClass(this,CJ_LookPicActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("LookPicType",4);
        bundle.putString("LookPicPath",leftFrontPicPath);
        intent.putExtras(bundle);
        // Request code 1001 ties the viewer's reply to this slot; a result code of 1003 from it
        // clears the left-front photo.
        startActivityForResult(intent,1001);
    }

    // 添加前挡风玻璃车架号照片
    private void dailyCheckLibNewMoveBack_frontWindowPhotoImageButtonClick()
    {
        if (GeneralUtils.isNullOrZeroLenght(vinPicPath))
        {
            if (vehicleModel==null)
            {
                ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请选择车辆！",isNewMoveBackProgress);
                return;
            }
            //添加相机拍照
            if (LocationPermission.judgeIsOpenLocation(this,locationManager))
            {
                if (++isAddCamera==2)
                {
                    // Same flow as the left-front slot, tagged with the VIN-photo busiType.
                    dailyCheckLibNewMoveBack_getCurrentLocationAction("1028150");
                }
            }
            return;
        }
        //显示大图
        Intent intent=new Intent();
        intent.setClass(this,CJ_LookPicActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("LookPicType",4);
        bundle.putString("LookPicPath",vinPicPath);
        intent.putExtras(bundle);
        // Request code 1002 maps the viewer's 1003 reply to clearing the VIN photo.
        startActivityForResult(intent,1002);
    }

    // 添加车辆停放环境照片
    private void dailyCheckLibNewMoveBack_envPhotoImageButtonClick()
    {
        if (GeneralUtils.isNullOrZeroLenght(vehiLocationPicPath))
        {
            if (vehicleModel==null)
            {
                ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请选择车辆！",isNewMoveBackProgress);
                return;
            }
            //添加相机拍照
            if (LocationPermission.judgeIsOpenLocation(this,locationManager))
            {
                if (++isAddCamera==2)
                {
                    // Same flow again, tagged with the parking-environment busiType.
                    dailyCheckLibNewMoveBack_getCurrentLocationAction("1028151");
                }
            }
            return;
        }
        //显示大图
        Intent intent=new Intent();
        intent.setClass(this,CJ_LookPicActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("LookPicType",4);
        bundle.putString("LookPicPath",vehiLocationPicPath);
        intent.putExtras(bundle);
        // Request code 1003 maps the viewer's 1003 reply to clearing the environment photo.
        startActivityForResult(intent,1003);
    }

    //获取拍照地理位置信息信息
    private void dailyCheckLibNewMoveBack_getCurrentLocationAction(final String busiType)
    {
        final CJ_BaiduMapManager baiduMapManager=new CJ_BaiduMapManager(this);
        // Each tap creates its own manager. The first reported fix, or failure, stops it, so one
        // request gives at most one camera launch.
        baiduMapManager.getBaiduMapLocationInformationHalfSecond();
        baiduMapManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener()
        {
            @Override public void successBaiduMapAction(String latitude, String Longitude, String address, String city)
            {
                // The gate is reopened before the camera starts, and the fix is stored in the
                // shared fields the camera callback reads.
                isAddCamera=1;
                vehiLongitude=Longitude;
                vehiLatitude=latitude;
                vehiAddress=address;
                baiduMapManager.stopBaiduMapLocation();
                dailyCheckLibNewMoveBack_addCameraAction(busiType);
            }

            @Override public void failureBaiduMapAction(String msg)
            {
                ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,msg,isNewMoveBackProgress);
                // A failed fix only shows the message and reopens the gate; no camera opens and
                // the slot stays empty.
                isAddCamera=1;
                baiduMapManager.stopBaiduMapLocation();
            }
        });
    }

    //拍照
    private void dailyCheckLibNewMoveBack_addCameraAction(final String busiType)
    {
        // The file name is the current epoch milliseconds plus ".png" inside photoPath, so
        // successive shots get distinct names unless two fall in the same millisecond.
        String fileName=Calendar.getInstance().getTimeInMillis()+".png";
        photoFactory=new PhotoFactory(this,photoPath,fileName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener()
        {
            @Override public void onSuccess(ResultData result)
            {
                String fenceScope;
                // If the vehicle lacks any of longitude, latitude or radius, the text is 无围栏.
                // Otherwise the distance from the vehicle's point to the fix is compared with the
                // radius parsed as a double. Example: radius "300" with a distance of 412.5 gives
                // 围栏外; a distance of exactly 300 counts as inside, since only greater-than is
                // outside.
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLongitude())||GeneralUtils.isNullOrZeroLenght(vehicleModel.getLatitude())||GeneralUtils.isNullOrZeroLenght(vehicleModel.getRadius()))
                {
                    fenceScope="无围栏";
                }
                else
                {
                    double distance=CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicleModel.getLatitude(),vehicleModel.getLongitude(),vehiLatitude,vehiLongitude);
                    if (distance>Double.valueOf(vehicleModel.getRadius()))
                    {
                        fenceScope="围栏外";
                    }
                    else
                    {
                        fenceScope="围栏内";
                    }
                }
                // The shot is scale-compressed with 400,400 first. This unwatermarked bitmap is
                // what the button shows; the watermarked copy is what gets saved and later
                // uploaded.
                Bitmap picture_bitmap=result.addScaleCompress(400,400).GetBitmap();
                List<String> watermarkTextList=new ArrayList<>();
                watermarkTextList.add("地址:"+vehiAddress);
                watermarkTextList.add("围栏情况:(android)"+fenceScope);
                watermarkTextList.add("日期:"+GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));
                //水印
                Bitmap newBitmap=ImageWaterMarkUtil.drawMoreTextToRightBottom(CJ_DailyCheckLibNewMoveBackActivity.this,picture_bitmap,watermarkTextList);

                //保存图片
                StreamUtil streamUtil=new StreamUtil();
                // The returned path is what the slot records and what submit sends as the picture
                // file.
                String picture_path=streamUtil.saveBitmapFile3(newBitmap, ConstantConfig.saveImgPath,"VIN_Y");
                String photo_time_string=GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                //Base64加密字符串
                HashMap<String, String> keyMap=new HashMap<String, String>();
                keyMap.put("can","true");
                keyMap.put("lat",vehiLatitude);
                keyMap.put("lng",vehiLongitude);
                keyMap.put("addr",vehiAddress);
                keyMap.put("fenceScope","(android)"+fenceScope);
                keyMap.put("time",photo_time_string);
                keyMap.put("busiType",busiType);
                String key_picture_json=NPBase64Encryptor.encodeString(FastJsonHelper.getBeanToJson(keyMap));
                // busiType picks the slot to fill; a code other than the three known ones leaves
                // every slot unchanged.
                if (busiType.equals("1028149"))
                {
                    leftFrontPhotoImageButton.setImageBitmap(picture_bitmap);
                    leftFrontPicPath=picture_path;
                    leftFrontKeyPicJson=key_picture_json;
                }
                else if (busiType.equals("1028150"))
                {
                    frontWindowPhotoImageButton.setImageBitmap(picture_bitmap);
                    vinPicPath=picture_path;
                    vinKeyPicJson=key_picture_json;
                }
                else if (busiType.equals("1028151"))
                {
                    envPhotoImageButton.setImageBitmap(picture_bitmap);
                    vehiLocationPicPath=picture_path;
                    vehiLocationKeyPicJson=key_picture_json;
                }
            }

            @Override public void onCancel()
            {
                // Cancelling only shows a toast; the slot keeps whatever it held before.
                Toast.makeText(CJ_DailyCheckLibNewMoveBackActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }
            @Override public void onError(String msg)
            {
            }
        });
    }
    //提交
    private void dailyCheckLibNewMoveBack_submitButtonClick()
    {
        // Checks run in screen order: vehicle, then each photo slot. The first one that fails
        // shows its message and stops the submit.
        if (vehicleModel==null)
        {
            ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请选择车辆！",isNewMoveBackProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(leftFrontPicPath))
        {
            ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请上传车辆左前方45°照片！",isNewMoveBackProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(vinPicPath))
        {
            ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请上传前挡风玻璃车架号照片！",isNewMoveBackProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(vehiLocationPicPath))
        {
            ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,"请上传车辆停放环境照片！",isNewMoveBackProgress);
            return;
        }
        // The submit gate works like the camera gate: only the tap that lifts it from 1 to 2 sends
        // a request, and each of the three callbacks puts it back to 1.
        if (++isSubmit==2)
        {
            // Both lists are filled in the same slot order, so key i describes path i on the
            // server side.
            ArrayList<String> picTypesArray=new ArrayList<>();
            picTypesArray.add(leftFrontKeyPicJson);
            picTypesArray.add(vinKeyPicJson);
            picTypesArray.add(vehiLocationKeyPicJson);
            ArrayList<String> picPathsArray=new ArrayList<>();
            picPathsArray.add(leftFrontPicPath);
            picPathsArray.add(vinPicPath);
            picPathsArray.add(vehiLocationPicPath);
            ProgressHUD.showLoadingWithStatus(newMoveBackTipLoadDialog,"正在提交数据，请稍候...",isNewMoveBackProgress);
            // Besides the two lists, the request takes the selected vehicle's VIN and the fixed
            // string "2".
            CJ_BusinessCenterReqObject.reloadSubmitMoveBackOfVinsDataReq(this, new ITRequestResult()
            {
                @Override public void onSuccessful(int msgCode, String msg, String data, String exdata)
                {
                    // Success clears the vehicle, VIN label, all three thumbnails, paths and keys,
                    // so the next record starts from an empty form. The server message is shown,
                    // or a default text if it is empty.
                    ProgressHUD.dismiss(newMoveBackTipLoadDialog,isNewMoveBackProgress);
                    //msg_successful
                    isSubmit=1;
                    vehicleModel=null;
                    vinNumberTextView.setText("");
                    leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    leftFrontPicPath="";
                    leftFrontKeyPicJson="";
                    frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    vinPicPath="";
                    vinKeyPicJson="";
                    envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    vehiLocationPicPath="";
                    vehiLocationKeyPicJson="";
                    String message=msg;
                    if (GeneralUtils.isNullOrZeroLenght(message))
                    {
                        message="提交成功！";
                    }
                    newMoveBack_showAlertView(message);
                }

                @Override public void onError(int msgCode, String msg, String data)
                {
                    // On an error reply the vehicle and photos are kept so the user can resubmit;
                    // only the gate is reopened and the message shown.
                    ProgressHUD.dismiss(newMoveBackTipLoadDialog,isNewMoveBackProgress);
                    //msg_failure
                    isSubmit=1;
                    String message=msg;
                    if (GeneralUtils.isNullOrZeroLenght(message))
                    {
                        message="提交失败！";
                    }
                    newMoveBack_showAlertView(message);
                }

                @Override public void onFailure(String error)
                {
                    // A transport failure shows the error as a tip rather than an alert and
                    // reopens the gate; form data is kept.
                    ProgressHUD.showErrorWithStatus(newMoveBackTipLoadDialog,error,isNewMoveBackProgress);
                    isSubmit=1;
                }
            },picTypesArray,picPathsArray,vehicleModel.getVin(),"2");
        }
    }

    //弹框确定
    private void newMoveBack_showAlertView(String message)
    {
        // Informational dialog with one confirm button whose handler does nothing; closing it
        // changes no state.
        AlertViewDialog alertViewDialog=new AlertViewDialog(this, "提示", message, new String[] {"确定"}, new ButtonClickListener()
        {
            @Override public void buttonSelectClick(int position)
            {

            }
        });
        alertViewDialog.showAlertViewDialog();
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        //选择车辆返回
        if (requestCode==1000&&resultCode==1000)
        {
            // Expects the returned intent to carry extras with the parcelable vehicle; the VIN is
            // shown right away as confirmation.
            Bundle bundle=data.getExtras();
            vehicleModel=(CJ_MoveBackVehicleModel)bundle.getParcelable("MoveBackVehicleModel");
            vinNumberTextView.setText(vehicleModel.getVin());
        }
        else if (requestCode==1001&&resultCode==1003)
        {
            // Result 1003 from the viewer for this slot restores the placeholder image and empties
            // path and key, so the next tap takes a new photo.
            leftFrontPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            leftFrontPicPath="";
            leftFrontKeyPicJson="";
        }
        else if (requestCode==1002&&resultCode==1003)
        {
            frontWindowPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vinPicPath="";
            vinKeyPicJson="";
        }
        else if (requestCode==1003&&resultCode==1003)
        {
            envPhotoImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vehiLocationPicPath="";
            vehiLocationKeyPicJson="";
        }

    }
    @Override public void onBackPressed()
    {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key finishes the screen through AppManager and returns false rather than
        // passing the key to the superclass.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Dismisses any dialog still shown before the reference is dropped; after this the flag is
        // false and the dialog field is null.
        if (newMoveBackTipLoadDialog.isShowing())
        {
            newMoveBackTipLoadDialog.dismiss();
        }
        isNewMoveBackProgress=false;
        newMoveBackTipLoadDialog=null;
    }
}
