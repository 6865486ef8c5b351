/*
 * Collects the remaining receiving details for one second-hand vehicle passed in through the
 * launching intent, checks them, and uploads them together with up to four photos. The VIN and any
 * stored model come from that vehicle; the brand comes back from a picker screen; the transfer
 * type and issue date come from dialogs; the two certificate numbers can be filled by QR scanning.
 * Each photo slot holds a byte array that is null until a picture is taken, and that value decides
 * whether a tap opens the camera or the picture viewer. The viewer can send back a result that
 * empties the slot again. A counter that onResume resets lets only one upload run at a time.
 */
package cn.melleria.app.pkb.pages.secondvehicle.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiBrandModel;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.custompickerview.TimePickerView;
import com.prisatro.qrcodelib.QrCodeReader;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the scroll view's touch listener and as the listener for QR scan results.
 */
public class CJ_SecondVehiReceiveDetailActivity extends AppCompatActivity implements View.OnTouchListener, QrCodeReader.QrCodeReaderOnListener {

    private TipLoadDialog secondReceiveDetailTipLoadDialog;
    /**
     * Handed to every ProgressHUD call as its last argument; it is true only from onResume until
     * onPause or onDestroy.
     */
    boolean isSecondReceiveDetailProgress;//用于控制网络请求的async task执行完后不执行对话框关闭后的操作代码
    /**
     * Set to 1 by onResume and by the two upload failure callbacks. Each confirm click that passes
     * validation adds 1, and only the click that makes it exactly 2 starts an upload, so later
     * clicks (3, 4, ...) do nothing until a failure resets it.
     */
    private int isSubmitClick;//用于控制提交按钮只能点击一次

    /**
     * The vehicle being received, read from the intent extras in onCreate; its id, VIN and model
     * feed the form and the upload.
     */
    private CJ_SecondVehicleModel secondVehiReceiveModel;
    /**
     * Null until the brand picker returns a result with code 1000; confirm refuses to submit while
     * it is null.
     */
    private CJ_SecondVehiBrandModel selSecVehiBrandModel;
    private QrCodeReader qrCodeReader;
    /**
     * Set just before the scanner opens so qrCodeReaderScanSuccessClick knows which field gets the
     * result; it is not reset after a scan.
     */
    private int isScanCertiNo;//是否扫描证件编号和扫描的是行驶证还是登记证，0不是 1登记证 2行驶证

    private TextView vinNumberTextView;
    private EditText vehiColorEditText;
    private EditText vehiModelEditText;
    private TextView vehiBrandButton;
    private EditText keyNumEditText;
    private EditText engineNoEditText;
    private TextView transferTypeButton;
    /**
     * Transfer type code "1", "2" or "3" from the action sheet; null until one is picked, which
     * blocks submission.
     */
    private String mTransferType;
    private EditText registrationCardNoEditText;
    private View scanRegistrationCardButton;
    private TextView registrationCardDateButton;
    /**
     * Issue date as year-month-day text; null until the date picker sets it, and sent as
     * certificateDate.
     */
    private String registrationCardDate;
    private EditText carOwnerEditText;
    private EditText carOwnerIdCardEditText;
    private EditText drivingLicenseNoEditText;
    private View scanDrivingLicenseButton;
    private ImageButton registrationCardImageButton;
    /**
     * Null means no photo yet. A tap then opens the camera; otherwise it opens the viewer. The
     * confirm step requires this photo and the driving licence one; the last two photo slots are
     * optional.
     */
    private byte [] registrationCardBytes=null;
    private ImageButton drivingLicenseImageButton;
    private byte [] drivingLicenseBytes=null;
    private ImageButton registrationCardLastImageButton;
    private byte [] registrationCardLastBytes=null;
    private ImageButton confirmationImageButton;
    private byte [] confirmationBytes=null;
    private Button confirmButton;

    private PhotoFactory photoFactory;
    /**
     * Camera output folder under the app's base path; each shot gets its own file name there.
     */
    private String photoPath= DishConstant.PanKuBao_path+File.separator+"photo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_secondvehireceive_detail);
        //将活动压入到Appmanager最后一个堆栈
        AppManager.getInstance().addActivity(this);
        TextView navName= (TextView) super.findViewById(R.id.text_navTitle);
        navName.setText("车辆详细");
        //导航左侧返回按钮设置为可见，点击事件直接添加了
        View navBack=super.findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SecondVehiReceiveDetailActivity.this);
            }
        });
        secondReceiveDetailTipLoadDialog = new TipLoadDialog(this);
        // Requires the launching intent to carry extras with the vehicle under this key;
        // getExtras() would be null otherwise.
        secondVehiReceiveModel=this.getIntent().getExtras().getParcelable(DishConstant.SecondVehicleModel);
        qrCodeReader=QrCodeReader.getInstance(this);
        // Scan results arrive through qrCodeReaderScanSuccessClick on this activity.
        qrCodeReader.setmQrCodeReaderOnListener(this);
        // Runs last, because the view setup reads secondVehiReceiveModel, which must already be
        // loaded.
        this._initWithConfigSecondVehiReceiveDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms both flags each time the screen comes back to the front, so a failed or
        // interrupted submit can be retried.
        isSecondReceiveDetailProgress=true;
        isSubmitClick=1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading or tip dialog before the screen leaves the foreground, and clears the
        // flag so later ProgressHUD calls from pending callbacks get false.
        if(secondReceiveDetailTipLoadDialog.isShowing()){
            secondReceiveDetailTipLoadDialog.dismiss();
        }
        isSecondReceiveDetailProgress=false;
    }

    /**
     * Wires every control to its click handler and fills the VIN and model from the received
     * vehicle; called only from onCreate.
     */
    private void _initWithConfigSecondVehiReceiveDetailView(){
        // Sets a static handler in PhotoFactory for permissions the user has blocked for good. It
        // shows a dialog that can open the app's settings page through the executor.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, permissions);
                // The separator adds the permission suffix word and a newline between names, and
                // the message appends the same word after the last one. For two names A and B,
                // each ends with the suffix on its own line.
                String permissionsText = TextUtils.join("权限\n", permissions);
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("权限说明");
                dialog.setMessage("您禁止了以下权限的动态申请:" + "\n\n" + permissionsText + "权限" + "\n\n是否去应用权限管理中手动授权呢？");
                dialog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                // The cancel button has an empty handler, so it only closes the dialog.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }
        });
        ScrollView scrollView= (ScrollView) super.findViewById(R.id.scrollview_secondVehiReceive_detail);
        // Lets onTouch hide the keyboard whenever the user touches the scroll area.
        scrollView.setOnTouchListener(this);

        vinNumberTextView=(TextView) super.findViewById(R.id.textView_secondVehiReceiveDetail_vin);
        vehiColorEditText=(EditText) super.findViewById(R.id.editText_secondVehiReceiveDetail_vehiColor);
        vehiModelEditText=(EditText) super.findViewById(R.id.editText_secondVehiReceiveDetail_vehiModel);
        vehiBrandButton=(TextView) super.findViewById(R.id.button_secondVehiReceiveDetail_vehiBrand);
        // Each button below uses ButtonOnMultiClick, and each handler only forwards to a private
        // method of this class.
        vehiBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_brandButtonClick();
            }
        });
        keyNumEditText=(EditText) super.findViewById(R.id.editText_secondVehiReceiveDetail_keyNum);
        engineNoEditText=(EditText) super.findViewById(R.id.editText_secondVehiReceiveDetail_vehiEngineNo);
        transferTypeButton=(TextView) super.findViewById(R.id.button_secondVehiReceiveDetail_transferType);
        transferTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_transferTypeButtonClick();
            }
        });
        registrationCardNoEditText=(EditText) super.findViewById(R.id.editText_secondVehiReceiveDetail_registrationCardNo);
        scanRegistrationCardButton= super.findViewById(R.id.button_secondVehiReceiveDetail_scanRegistrationCard);
        scanRegistrationCardButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_scanRegistrationCardButtonClick();
            }
        });
        registrationCardDateButton=(TextView) super.findViewById(R.id.button_secondVehiReceiveDetail_registrationCardDate);
        registrationCardDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_registrationCardDateButtonClick();
            }
        });
        carOwnerEditText=(EditText)super.findViewById(R.id.editText_secondVehiReceiveDetail_carOwner);
        carOwnerIdCardEditText=(EditText)super.findViewById(R.id.editText_secondVehiReceiveDetail_carOwnerIdCard);
        drivingLicenseNoEditText=(EditText) super.findViewById(R.id.editText_secondVehiReceiveDetail_drivingLicenseNo);
        scanDrivingLicenseButton=super.findViewById(R.id.button_secondVehiReceiveDetail_scanDrivingLicense);
        scanDrivingLicenseButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_scanDrivingLicenseButtonClick();
            }
        });
        registrationCardImageButton=(ImageButton) super.findViewById(R.id.imageBtn_secondVehiReceiveDetail_registrationCard);
        registrationCardImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_registrationCardImageButtonClick();
            }
        });
        drivingLicenseImageButton=(ImageButton) super.findViewById(R.id.imageBtn_secondVehiReceiveDetail_drivingLicense);
        drivingLicenseImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_drivingLicenseImageButtonClick();
            }
        });
        registrationCardLastImageButton=(ImageButton) super.findViewById(R.id.imageBtn_secondVehiReceiveDetail_registrationCardLast);
        registrationCardLastImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_registrationCardLastImageButtonClick();
            }
        });
        confirmationImageButton=(ImageButton) super.findViewById(R.id.imageBtn_secondVehiReceiveDetail_confirmation);
        confirmationImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_confirmationImageButtonClick();
            }
        });
        confirmButton=(Button) super.findViewById(R.id.button_secondVehiReceiveDetail_confirm);
        confirmButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiRecei_confirmButtonClick();
            }
        });

        //初始化显示数据
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiReceiveModel.getVin())){
            // With no VIN, the label shows a placeholder, but confirm will still reject the form
            // because the check reads the model, not this text.
            vinNumberTextView.setText(secondVehiReceiveModel.getVin());
        }else{
            vinNumberTextView.setText("VIN");
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiReceiveModel.getVehicleModel())) {
            // A model already on record is shown and locked; otherwise the field starts empty and
            // editable, and confirm requires it to be filled.
            vehiModelEditText.setText(secondVehiReceiveModel.getVehicleModel());
            vehiModelEditText.setEnabled(false);
        }else{
            vehiModelEditText.setText("");
            vehiModelEditText.setEnabled(true);
        }
    }

    /**车辆品牌模板按钮*/
    private void secondVehiRecei_brandButtonClick(){
        // Opens the brand picker with request code 1000; onActivityResult accepts its answer only
        // when the result code is also 1000.
        AppUtil.hideSoftKeyboard(this);
        Intent intentBrand = new Intent();
        intentBrand.setClass(this, CJ_SecondVehiBrandActivity.class);
        startActivityForResult(intentBrand, 1000);
    }

    /**过户类型按钮*/
    private void secondVehiRecei_transferTypeButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        final String []str = {"经销商", "个人", "其他"};
        // The sheet reports choices as 1000 plus the zero-based index. For example, a tap on the
        // second option gives which=1001, shows str[1], and stores type code "2".
        new ActionSheetDialog(this, str,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int which) {
                        // 选项编号从1000开始
                        transferTypeButton.setText(str[which-1000]);
                        mTransferType=String.valueOf(which+1-1000);
                    }
                }).showActionSheetDialog();
    }

    /**扫描登记证图片按钮*/
    private void secondVehiRecei_scanRegistrationCardButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        // Marks the next scan result for the registration number field before the scanner starts.
        isScanCertiNo=1;
        qrCodeReader.toQrCodeRead();
    }

    /**扫描行驶证图片按钮*/
    private void secondVehiRecei_scanDrivingLicenseButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        // Marks the next scan result for the driving licence number field before the scanner
        // starts.
        isScanCertiNo=2;
        qrCodeReader.toQrCodeRead();
    }

    /**选择登记证的发证日期按钮*/
    private void secondVehiRecei_registrationCardDateButtonClick(){
        AppUtil.hideSoftKeyboard(this);
       // Each tap builds a new year-month-day picker. The chosen date is kept both as the string
       // sent on submit and as the button text.
       TimePickerView timePickerView=new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                registrationCardDate=sdf.format(date);
                registrationCardDateButton.setText(registrationCardDate);
            }
        });
        timePickerView.show();
    }

    /**登记证照片按钮*/
    private void secondVehiRecei_registrationCardImageButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        // With no photo yet, this slot opens the camera as type 1. Otherwise the stored bytes go
        // to the viewer under request code 1001; a 1003 result from the viewer clears the slot in
        // onActivityResult.
        if(registrationCardBytes==null){
            this.secondVehiRecei_addCameraAction(1);
        }else{
            Intent intent=new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("LookPicType",1);
            bundle.putByteArray("LookPicBytes",registrationCardBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent,1001);
        }
    }

    /**行驶证照片按钮*/
    private void secondVehiRecei_drivingLicenseImageButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        // Same pattern as the registration photo: camera type 2 when empty, viewer with request
        // code 1002 when filled.
        if(drivingLicenseBytes==null){
            this.secondVehiRecei_addCameraAction(2);
        }else{
            Intent intent=new Intent();
            intent.setClass(this,CJ_LookPicActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("LookPicType",1);
            bundle.putByteArray("LookPicBytes",drivingLicenseBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent,1002);
        }
    }

    /**登记证正本底照片*/
    private void secondVehiRecei_registrationCardLastImageButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        // Camera type 3 when empty, viewer with request code 1003 when filled.
        if(registrationCardLastBytes==null){
            this.secondVehiRecei_addCameraAction(3);
        }else{
            Intent intent=new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("LookPicType",1);
            bundle.putByteArray("LookPicBytes",registrationCardLastBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent,1003);
        }
    }

    /**确认单照片*/
    private void secondVehiRecei_confirmationImageButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        // Camera type 4 when empty, viewer with request code 1004 when filled.
        if(confirmationBytes==null){
            this.secondVehiRecei_addCameraAction(4);
        }else{
            Intent intent=new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("LookPicType",1);
            bundle.putByteArray("LookPicBytes",confirmationBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent,1004);
        }
    }

    /**调用摄像机事件，picType：1登记证 2行驶证 3登记证正本底 4确认单*/
    private void  secondVehiRecei_addCameraAction(final int picType){
        // The file name is the current time in milliseconds plus ".png", so each shot gets a new
        // file under photoPath.
        Calendar cale= Calendar.getInstance();
        String photoName=cale.getTimeInMillis()+".png";
        // A new PhotoFactory is made for each shot and kept in the field until the next one.
        photoFactory = new PhotoFactory(this,photoPath,photoName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData result) {
                // The result is scaled with limits 400 by 400. That bitmap becomes the button
                // image, and BitmapUtil turns it into the bytes that are stored for upload.
                Bitmap bitmap = result.addScaleCompress(400,400).GetBitmap();
                byte [] photoBytes= BitmapUtil.bitmapToByteWithDocuFlow(bitmap,80);
                // picType picks which button and byte field receive the photo; a value outside 1
                // to 4 would show and store nothing.
                if(picType==1){
                    registrationCardImageButton.setImageBitmap(bitmap);
                    registrationCardBytes=photoBytes;
                }else if(picType==2){
                    drivingLicenseImageButton.setImageBitmap(bitmap);
                    drivingLicenseBytes=photoBytes;
                }else if(picType==3){
                    registrationCardLastImageButton.setImageBitmap(bitmap);
                    registrationCardLastBytes=photoBytes;
                }else if(picType==4){
                    confirmationImageButton.setImageBitmap(bitmap);
                    confirmationBytes=photoBytes;
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCancel() {
                // A cancelled capture leaves the slot unchanged and only shows a short toast.
                Toast.makeText(CJ_SecondVehiReceiveDetailActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**点击确认按钮*/
    private void secondVehiRecei_confirmButtonClick(){
        AppUtil.hideSoftKeyboard(this);
        //判断逻辑
        if(GeneralUtils.isNullOrZeroLenght(secondVehiReceiveModel.getVin())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "没有车架号！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(vehiColorEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入车辆颜色！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(vehiModelEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入车辆车型！", isSecondReceiveDetailProgress);
            return;
        }
        if(selSecVehiBrandModel==null){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请选择车辆品牌！", isSecondReceiveDetailProgress);
            return;
        }

        if(TextUtils.isEmpty(keyNumEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入钥匙数量！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(engineNoEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入发动机编号！", isSecondReceiveDetailProgress);
            return;
        }

        if(GeneralUtils.isNullOrZeroLenght(mTransferType)){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请选择过户类型！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(registrationCardNoEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入登记编号！", isSecondReceiveDetailProgress);
            return;
        }
        if(GeneralUtils.isNullOrZeroLenght(registrationCardDate)){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请选择登记证发证日期！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(carOwnerEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入车主姓名！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(carOwnerIdCardEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入车主身份证！", isSecondReceiveDetailProgress);
            return;
        }
        if(TextUtils.isEmpty(drivingLicenseNoEditText.getText())){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请输入行驶证编号！", isSecondReceiveDetailProgress);
            return;
        }

        // Only the registration and driving licence photos are required; the other two are added
        // only when present.
        if(registrationCardBytes==null){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请上传登记证照片！", isSecondReceiveDetailProgress);
            return;
        }
        if(drivingLicenseBytes==null){
            ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, "请上传行驶证照片！", isSecondReceiveDetailProgress);
            return;
        }

        //网络请求逻辑
        HashMap<String,String> paramsMap=new HashMap<>();
        // The form fields are sent as text parameters under the server's field names; the issue
        // date goes as certificateDate.
        paramsMap.put("id",secondVehiReceiveModel.getId());
        paramsMap.put("brandId",selSecVehiBrandModel.getId());
        paramsMap.put("vehicleModel",vehiModelEditText.getText().toString());
        paramsMap.put("keyNum",keyNumEditText.getText().toString());
        paramsMap.put("transferType",mTransferType);
        paramsMap.put("registrationCardNo",registrationCardNoEditText.getText().toString());
        paramsMap.put("carOwner",carOwnerEditText.getText().toString());
        paramsMap.put("carOwnerIdCard",carOwnerIdCardEditText.getText().toString());
        paramsMap.put("drivingLicenseNo",drivingLicenseNoEditText.getText().toString());
        paramsMap.put("color",vehiColorEditText.getText().toString());
        paramsMap.put("engineNo",engineNoEditText.getText().toString());
        paramsMap.put("certificateDate",registrationCardDate);
        // keyList and bytesList are parallel: entry i of one names entry i of the other. With only
        // the required photos, both hold 2 entries; with all four photos, both hold 4.
        ArrayList<String> keyList = new ArrayList<>();
        ArrayList<byte []> bytesList = new ArrayList<>();
        keyList.add("registrationCard");
        bytesList.add(registrationCardBytes);
        keyList.add("drivingLicense");
        bytesList.add(drivingLicenseBytes);
        if(registrationCardLastBytes!=null){
            keyList.add("registrationCardLast");
            bytesList.add(registrationCardLastBytes);
        }
        if(confirmationBytes!=null){
            keyList.add("confirmation");
            bytesList.add(confirmationBytes);
        }
        // The counter goes up before the check. The first valid click after onResume makes it 2
        // and submits; a second click while the upload runs makes it 3 and is ignored.
        isSubmitClick++;
        if (isSubmitClick == 2) {
            ProgressHUD.showLoadingWithStatus(secondReceiveDetailTipLoadDialog, "正在提交数据，请稍后...", isSecondReceiveDetailProgress);
            CJ_SecondVehicleReqObject.reloadSubmitSecondVehicleReceiveReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int startId, String urlString, String params, String string) {
                    // Shows success and finishes the screen right away through AppManager.
                    ProgressHUD.showSuccessWithStatus(secondReceiveDetailTipLoadDialog, "提交成功！", isSecondReceiveDetailProgress);
                    AppManager.getInstance().finishActivity(CJ_SecondVehiReceiveDetailActivity.this);
                }

                @Override
                public void onError(int startId, String urlString, String params) {
                    ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, urlString, isSecondReceiveDetailProgress);
                    // Resets the counter so the next confirm click can submit again.
                    isSubmitClick=1;
                }

                @Override
                public void onFailure(String string) {
                    ProgressHUD.showErrorWithStatus(secondReceiveDetailTipLoadDialog, string, isSecondReceiveDetailProgress);
                    // Same reset as onError, so a failed request can be retried.
                    isSubmitClick = 1;
                }
            }, keyList,bytesList,paramsMap);
        }
    }

    /**二维码扫描成功*/
    @Override
    public void qrCodeReaderScanSuccessClick(String resultString, String barcodeFormat) {
        // Sends the scanned text to the field picked by the last scan button. A value of 0, which
        // only happens before any scan button is pressed, leaves both fields unchanged.
        if(isScanCertiNo==1){
            registrationCardNoEditText.setText(resultString);
        }else if(isScanCertiNo==2){
            drivingLicenseNoEditText.setText(resultString);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the brand picker; its result carries the chosen brand, which is stored for
        // submit and shown as the button text.
        if (requestCode ==1000 && resultCode ==1000) {
            selSecVehiBrandModel= data.getExtras().getParcelable(DishConstant.SecondVehiBrandModel);
            vehiBrandButton.setText(selSecVehiBrandModel.getName());
        }else if(requestCode==1001&&resultCode==1003){
            registrationCardImageButton.setImageResource(R.mipmap.btn_upload_photo);
            registrationCardBytes=null;
        }else if(requestCode==1002&&resultCode==1003){
            drivingLicenseImageButton.setImageResource(R.mipmap.btn_upload_photo);
            drivingLicenseBytes=null;
        }else if(requestCode==1003&&resultCode==1003){
            registrationCardLastImageButton.setImageResource(R.mipmap.btn_upload_photo);
            registrationCardLastBytes=null;
        }else if(requestCode==1004&&resultCode==1003){
            confirmationImageButton.setImageResource(R.mipmap.btn_upload_photo);
            confirmationBytes=null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on the first touch of a gesture and returns false, so the scroll view
        // still handles the scroll.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            AppUtil.hideSoftKeyboard(this);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs; the line after it only logs.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager and returns false instead of using
        // the default key handling; other keys use the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Closes a dialog that may still be showing, then drops the dialog reference and clears
        // the progress flag.
        if (secondReceiveDetailTipLoadDialog.isShowing()) {
            secondReceiveDetailTipLoadDialog.dismiss();
        }
        isSecondReceiveDetailProgress=false;
        secondReceiveDetailTipLoadDialog=null;
    }
}
