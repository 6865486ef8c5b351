/*
 * Records the outcome of one patrol inventory check on a single vehicle and stores it in the local
 * database. onCreate reads the vehicle and task-group models from the intent extras. It then
 * derives the starting result code, the vehicle-condition flag and the offered result codes, and
 * builds the views. The chosen result code decides which input panel is visible. Input arrives
 * through action sheets, the camera, the VIN scanner activity and the PDA reader callbacks, and
 * each writes into fields of this activity. The confirm action validates those fields for the
 * chosen code, copies them into the vehicle model, replaces its stored record and finishes with
 * result code 1000.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog;
import cn.melleria.app.pkb.utility.utils.DirectSenndWarehAddrDialog;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

/**
 * Acts as the touch listener of the scroll view and as both PDA listeners. The two PDA listeners
 * are attached in onResume, and cleanReceiver is called in onPause, so reader and Bluetooth
 * callbacks are set up again on every return to the foreground.
 */
public class CJ_PatrolVehiFeedbackActivity extends AppCompatActivity implements View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {
    /**
     * Tag used by the Log.d call in the panel switcher.
     */
    private static String TAG = CJ_PatrolVehiFeedbackActivity.class.getSimpleName();


    /**
     * Vehicle handed in by the caller. It is read to fill the header and to restore earlier input,
     * then changed by the confirm action and written to the database.
     */
    private CJ_PatrolVehiModel vehicleModel;
    /**
     * Read only for getTaskShops(), a JSON string that the warehouse type and address pickers
     * parse on every tap.
     */
    private CJ_PatrolTaskGroupModel patrolTaskGroupModel;
    private TextView brandNameTextView;//品牌
    private TextView colorTextView;//颜色
    private TextView vinNumberTextView;//vin号
    /**
     * Filled once during view setup from the model's check status, local check status and result;
     * see the status display block.
     */
    private TextView checkStatusTextView;
    private ImageView checkStatusTagImageView;
    private TextView pledgeStatusNameTextView;//质押状态
    private TextView vehicleStatusNameTextView;//车辆状态
    //状态
    private TextView abnormalStatusButton;
    /**
     * Result codes offered in the status sheet, taken from VehicleStatusModel for this vehicle in
     * onCreate. The sheet builds its names in the same order, so one position indexes both lists.
     */
    private ArrayList<String> abnormalStatusList;
    /**
     * Currently chosen result code. It is never null after onCreate: it is either the model's
     * saved result or an empty string, and the status sheet only assigns entries of
     * abnormalStatusList. An empty value means nothing is chosen, and the confirm action rejects
     * it.
     */
    private String abnormalStatus;
    /**
     * Display name of abnormalStatus, shown on the status button. It is set together with
     * abnormalStatus in onCreate and in the status sheet callback.
     */
    private String abnormalStatusName;
    //正常、异常
    private View normalButton;
    private ImageView normalImageView;
    private View abnormalButton;
    private ImageView abnormalImageView;
    //拍照
    private View bgCaremaView;
    private ImageButton caremaImageButton;
    /**
     * Path of the photo taken here. Null or empty means no photo, so the camera button takes one;
     * otherwise the button opens the viewer. The confirm action requires it for 1087000 unless the
     * check type is "0".
     */
    private String vehiclePicStr;//车辆图片
    //私移
    private View bgPrivateMoveView;
    private TextView privateMoveWarehButton;
    /**
     * Warehouse type code chosen for 1087001. It only filters the address list; the confirm action
     * checks privateMoveWarehTypeName instead.
     */
    private String privateMoveWarehType;
    /**
     * Name of the chosen type. It is saved as the second level and is also restored from a saved
     * record.
     */
    private String privateMoveWarehTypeName;
    private TextView privateMoveAddrButton;
    /**
     * Address picked from the warehouses of the chosen type, saved as the third level. The confirm
     * action requires it for 1087001.
     */
    private String privateMoveAddr;
    //私售
    private View bgPrivateSellView;
    private TextView privateSellReasonButton;
    /**
     * One of the six fixed reason strings from the reason sheet. It is saved as the second level
     * for 1087003.
     */
    private String privateSellReason;
    private EditText privateSellExplainEditText;
    //风险转移
    private View bgRiskMoveView;
    private EditText riskMoveReasonEditText;
    private EditText riskMoveAddrEditText;
    //盗抢
    private int IsScanVideoPath;
    private View bgStealView;
    private EditText stealReasonEditText;
    //直发双网
    private View bgDirectSendTwoNetView;
    private TextView directSendWarehButton;
    /**
     * Type code for 1087009. Like privateMoveWarehType, it only filters the address list.
     */
    private String directSendWarehType;
    private String directSendWarehTypeName;
    private TextView directSendAddrButton;
    /**
     * Either picked from the address list or typed into DirectSenndWarehAddrDialog. It is saved as
     * the third level for 1087009.
     */
    private String directSendAddr;
    //设备、贴标签
    private View bgMarkBreakView;
    private Button pdaStatusButton;
    private View selStickerButton;
    private TextView stickerTextView;
    private ImageView stickerRightImageView;
    private View selConfirmStickerButton;
    private TextView confirmStickerTextView;
    private ImageView confirmStickerRightImageView;
    /**
     * Chooses which sticker field the next successful PDA read fills: 1 fills the first scan and 2
     * fills the confirmation. Any other value drops the read.
     */
    private int selStickerTag;
    /**
     * Both sticker strings start as "" and must be non-empty and equal before 1087005 can be
     * saved.
     */
    private String stickerStr;
    private String confirmStickerStr;
    //扫车架号
    private View bgScanVinView;
    private Button scanVinButton;
    /**
     * VIN compared with the model's VIN on confirm. In scan mode the scanner result sets it; in
     * manual mode it is read from vinNumberEditText at confirm time.
     */
    private String vinNumber;
    private EditText vinNumberEditText;
    private Button getVinNumberTypeButton;
    /**
     * 1 means scan mode and 2 means manual entry. The switch button toggles it, and it starts at 1
     * in onCreate.
     */
    private int scanOrWriteVinNumTag;
    //备注
    private EditText remarkEditText;
    //检查类型
    private String vehiCheckType;
    //车辆状态
    private String carStatus;
    //权限申请码
    private static final int PERMISSION_CODE = 103;//权限申请码
    /**
     * Created with PERMISSION_CODE, so its permission requests come back to
     * onRequestPermissionsResult under code 103.
     */
    private PermissionsUtil permissionsUtil;//动态权限申请类
    /**
     * Checked only by the VIN scan button before starting the scanner.
     */
    private String[] permissionsCamera;//动态权限申请组

    //拍照参数
    private PhotoFactory photoFactory;

    //PDA连接
    private PDAReaderManager pdaReaderManager;

    /**
     * Request code of the VIN scanner. It differs from PERMISSION_CODE (103) and from the photo
     * viewer's request code 1000, so onActivityResult and onRequestPermissionsResult can tell the
     * results apart.
     */
    private static final int VIN_SCAN_RECOG = 101;//VIN识别
    /**
     * Folder for new photos: the photo subfolder of DishConstant.PanKuBao_path, joined with the
     * platform file separator.
     */
    private String photoPath = DishConstant.PanKuBao_path+ File.separator+"photo";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_patrolvehifeedback);

        TextView navTitleTextView = (TextView) findViewById(R.id.text_navTitle);
        navTitleTextView.setText("车辆盘库");

        View view = findViewById(R.id.btn_navBack);
        view.setVisibility(View.VISIBLE);
        // Leaves without calling setResult, so the caller receives the platform default cancelled
        // result instead of 1000.
        view.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                CJ_PatrolVehiFeedbackActivity.this.finish();
            }
        });

        TextView navRightTextView = (TextView) findViewById(R.id.btn_navRight);
        navRightTextView.setText("确定");
        navRightTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        navRightTextView.setVisibility(View.VISIBLE);
        // The right-hand nav item is the only entry to validation and saving.
        navRightTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_confirmButtonClick();
            }
        });

        //动态权限申请
        // 申请Camera权限组
        permissionsCamera = new String[]{
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only the VIN scan button uses this helper; the camera button goes through PhotoFactory
        // directly.
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);

        //PDA连接
        pdaReaderManager = PDAReaderManager.getInstance(this);

        // getExtras() must be non-null and must carry both parcelables, because vehicleModel is
        // dereferenced right after without a check.
        Intent intent = getIntent();
        Bundle bundle=intent.getExtras();
        patrolTaskGroupModel = bundle.getParcelable(DishConstant.PatrolTaskGroupModel);
        vehicleModel = bundle.getParcelable(DishConstant.PatrolVehicleModel);

        // Snapshot of the check type taken before any change. Every confirm branch writes it back
        // except the sticker branch, which forces "0".
        vehiCheckType = vehicleModel.getCheckType();
        // By default, PDA reads go into the first sticker field. Both sticker strings start empty,
        // so the sticker check fails until reads fill them.
        selStickerTag = 1;
        stickerStr = "";
        confirmStickerStr = "";
        // Starts in scan mode, which the switch button's first tap turns into manual entry.
        scanOrWriteVinNumTag = 1;

        // A saved result is reused so that reopening a checked vehicle shows the earlier choice.
        // An empty or missing result gives "" for both fields, and the status button then reads
        // "点击选择".
        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
            abnormalStatus = vehicleModel.getResult();
            abnormalStatusName = VehicleStatusModel.resultConvertWithString(vehicleModel.getResult());
        }
        else{
            abnormalStatus = "";
            abnormalStatusName = "";
        }


        //车辆状态
        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVehicleCondition())) {
            if (vehicleModel.getVehicleCondition().equals("1")) {
                carStatus = "1";
            } else {
                carStatus = "0";
            }
        }else {
            carStatus = "1";
        }


        // The statements below set abnormalStatusList and then build the views. View setup reads
        // abnormalStatus, carStatus and abnormalStatusList, so all three must be assigned before
        // it runs.
        IsScanVideoPath = 1;//二维码识vin码需要

        //根据车辆状态获取可选择的状态
        abnormalStatusList = VehicleStatusModel.getPatrolVehiSingleCheckStatus(vehicleModel);

        //初始化View
        _initWithConfigPatrolVehiFeedbackView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //蓝牙状态监听开始
        pdaReaderManager.enableBluetooth();
        // Bluetooth is enabled again on every resume, and the status listener is re-registered
        // because onPause cleared the receivers.
        pdaReaderManager.setmBluetoothStatusOnListener(this);

        //pda读卡监听器开始
        pdaReaderManager.setmPdaReaderManagerOnListener(this);

        // The button is refreshed on each resume because the connection can change while
        // CJ_PDASettingActivity, started from this screen, is in front. pdaStatusButton already
        // exists because view setup ran in onCreate.
        if (pdaReaderManager.isPDAReadyRead() == true) {
            pdaStatusButton.setText("设备已连接");
            pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        } else {
            pdaStatusButton.setText("设备未连接");
            pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        //监听器结束
        pdaReaderManager.cleanReceiver();
    }

    //确定按钮
    private void patrolVehiFeedback_confirmButtonClick(){
        // Validation runs in stages: a code must be chosen; a code outside abnormalStatusList must
        // pass pledge-status rules; 4002001 vehicles must pass receipt rules; then one branch per
        // code checks its own fields. Each failure shows a toast and returns without touching the
        // model. On success, each branch stamps the model, saves it and finishes.
        if(GeneralUtils.isNullOrZeroLenght(abnormalStatus)){//判断是否选择了占异常状态
            Toast.makeText(getApplicationContext(),"请选择异常状态！",Toast.LENGTH_SHORT).show();
            return;
        }

        // This only applies when the saved result is reused unchanged, because the sheet picks
        // from the list. Example: code 1087005 not in the list with pledge status 4002002 is
        // blocked by the first check. Code 1087000 with 4002002 passes; with 4002001 it is
        // blocked. getPledgeStatus() is dereferenced directly here.
        if (!abnormalStatusList.contains(abnormalStatus)) {
            if (!(abnormalStatus.equals("1087000")) && !(abnormalStatus.equals("1087012"))) {
                if ((vehicleModel.getPledgeStatus().equals("4002002"))) {
                    Toast.makeText(getApplicationContext(), "非在途不能选择！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if ((vehicleModel.getPledgeStatus().equals("4002001"))) {
                Toast.makeText(getApplicationContext(), "非质押不能选择！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!(abnormalStatus.equals("1087000")) && !(abnormalStatus.equals("1087012"))) {
                if ((vehicleModel.getPledgeStatus().equals("4002004"))) {
                    Toast.makeText(getApplicationContext(), "非在途不能选择！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // These checks apply even when the code is in the offered list. Status 4003017 cannot be
        // saved as 1087011, and 4003001 cannot be saved as 1087013; every other pairing passes.
        if(vehicleModel.getPledgeStatus().equals("4002001")){//	非质押
            if (vehicleModel.getStatus().equals("4003017") && abnormalStatus.equals("1087011")) {//	已接收
                Toast.makeText(getApplicationContext(),"已接收车辆不能选择车未到！",Toast.LENGTH_SHORT).show();
                return;
            }
            if (vehicleModel.getStatus().equals("4003001") && abnormalStatus.equals("1087013")) {//	未接收
                Toast.makeText(getApplicationContext(),"未接收车辆不能选择车已到！",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // This is the only branch that writes fileKey and filePath; all other branches leave
        // whatever values the model already holds.
        if (abnormalStatus.equals("1087000")){//正常
            // Reads vehicleModel.getCheckType(), which still equals vehiCheckType at this point. A
            // null check type would throw here.
            if(!(vehicleModel.getCheckType().equals("0"))&&(GeneralUtils.isNullOrZeroLenght(vehiclePicStr))){
                Toast.makeText(getApplicationContext(),"请进行拍照！",Toast.LENGTH_SHORT).show();
                return;
            }

            // Same timestamp format in every branch; the sticker branch also reuses it as the scan
            // time.
            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            // Local check status "1" with check status "0" makes the status display take the
            // locally-checked path with image bg_check_remark01 the next time this vehicle opens.
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setVehicleCondition(carStatus);

            // An empty remark is stored as "", so clearing the box also clears a remark saved
            // earlier.
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }
            // For model id "42", the stored key is a JSON object with id "42" and can "false"; it
            // is serialized through FastJsonHelper.
            HashMap<String,String> map = new HashMap<>();
            map.put("id", vehicleModel.getId());
            map.put("can","false");
            vehicleModel.setFileKey(FastJsonHelper.getBeanToJson(map));


            // Can be null when the check type is "0" and no photo was taken, because the photo
            // check is skipped in that case.
            vehicleModel.setFilePath(vehiclePicStr);

            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);


            // Runs only after the record is written, so result 1000 tells the caller a save
            // happened.
            returnPatrolVehiFeedbackAction();

        }
        else if (abnormalStatus.equals("1087001")){//私移
            // The name is checked, not the type code, because a restored record sets only the name
            // and the address.
            if(GeneralUtils.isNullOrZeroLenght(privateMoveWarehTypeName)){
                Toast.makeText(getApplicationContext(),"请选择私移库房属性！",Toast.LENGTH_SHORT).show();
                return;
            }

            if(GeneralUtils.isNullOrZeroLenght(privateMoveAddr)){
                Toast.makeText(getApplicationContext(),"请选择私移地址！",Toast.LENGTH_SHORT).show();
                return;
            }

            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            // For 1087001, the second and third levels carry the warehouse type name and the
            // address.
            vehicleModel.setSecondLevel(privateMoveWarehTypeName);
            vehicleModel.setThirdLevel(privateMoveAddr);
            vehicleModel.setVehicleCondition(carStatus);

            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }
        else if (abnormalStatus.equals("1087003")){//私售
            // The reason comes from the fixed sheet, and the explanation is free text.
            if(GeneralUtils.isNullOrZeroLenght(privateSellReason)){
                Toast.makeText(getApplicationContext(),"请选择私售原因！",Toast.LENGTH_SHORT).show();
                return;
            }

            // TextUtils.isEmpty rejects only null or zero length, so a whitespace-only explanation
            // passes.
            if(TextUtils.isEmpty(privateSellExplainEditText.getText())){
                Toast.makeText(getApplicationContext(),"请填写私售回款说明！",Toast.LENGTH_SHORT).show();
                return;
            }

            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setSecondLevel(privateSellReason);
            // The third level holds the free-text explanation, which view setup puts back into the
            // edit box.
            vehicleModel.setThirdLevel(privateSellExplainEditText.getText().toString());
            vehicleModel.setVehicleCondition(carStatus);
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }
        else if (abnormalStatus.equals("1087007")){//风险转移
            // Both texts are free entry. They are saved as the second and third levels and
            // restored into the same boxes on reopen.
            if(TextUtils.isEmpty(riskMoveReasonEditText.getText())){
                Toast.makeText(getApplicationContext(),"请填写风险转移原因！",Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(riskMoveAddrEditText.getText())){
                Toast.makeText(getApplicationContext(),"请填写风险转移地址！",Toast.LENGTH_SHORT).show();
                return;
            }

            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setSecondLevel(riskMoveReasonEditText.getText().toString());
            vehicleModel.setThirdLevel(riskMoveAddrEditText.getText().toString());
            vehicleModel.setVehicleCondition(carStatus);
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }
        else if (abnormalStatus.equals("1087008")){//盗抢
            // Only the second level is written for 1087008, so the third level keeps whatever
            // value the model held before.
            if(TextUtils.isEmpty(stealReasonEditText.getText())){
                Toast.makeText(getApplicationContext(),"请填写盗抢原因！",Toast.LENGTH_SHORT).show();
                return;
            }

            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setSecondLevel(stealReasonEditText.getText().toString());
            vehicleModel.setVehicleCondition(carStatus);
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }
        else if (abnormalStatus.equals("1087005")){//贴标签
            // In manual mode the VIN is read from the edit box at confirm time. In scan mode
            // vinNumber keeps the last scanner result; it is null if nothing was scanned.
            if(scanOrWriteVinNumTag==2){
                vinNumber = vinNumberEditText.getText().toString();
            }

            // Check order: first sticker, confirmation sticker, their equality, VIN present, then
            // VIN equal to the model's. The first failure decides the toast.
            if(GeneralUtils.isNullOrZeroLenght(stickerStr)){
                Toast.makeText(getApplicationContext(),"请扫描新的防撕标签！",Toast.LENGTH_SHORT).show();
                return;
            }

            if(GeneralUtils.isNullOrZeroLenght(confirmStickerStr)){
                Toast.makeText(getApplicationContext(),"请确认新的防撕标签！",Toast.LENGTH_SHORT).show();
                return;
            }

            if(!stickerStr.equals(confirmStickerStr)){
                Toast.makeText(getApplicationContext(),"两次防撕标签不一致！",Toast.LENGTH_SHORT).show();
                return;
            }

            if(GeneralUtils.isNullOrZeroLenght(vinNumber)){
                Toast.makeText(getApplicationContext(),"请扫描或填写车架号！",Toast.LENGTH_SHORT).show();
                return;
            }

            // Exact, case-sensitive equality: a typed "abc123" does not match a stored "ABC123".
            // getVin() must be non-null here.
            if(!vehicleModel.getVin().equals(vinNumber)){
                Toast.makeText(getApplicationContext(),"车架号不一致，请重新扫描或填写！",Toast.LENGTH_SHORT).show();
                return;
            }

            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");


            vehicleModel.setCheckType("0");//当检查类型为拍照时，选择异常状态提交，改为扫描盘库
            // Marks the vehicle as scanned, with the scan time equal to the check time.
            vehicleModel.setIsScan("1");
            vehicleModel.setScanTime(checkTime);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            // The confirmed sticker becomes the model's new RFID value; stickerStr and
            // confirmStickerStr are equal at this point.
            vehicleModel.setNewRfid(stickerStr);
            vehicleModel.setVehicleCondition(carStatus);
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }
        else if (abnormalStatus.equals("1087009")){//直发双网
            // Same order as the private-move branch: type name first, then address. Either a
            // picked or a typed address satisfies the second check.
            if(GeneralUtils.isNullOrZeroLenght(directSendWarehTypeName)){
                Toast.makeText(getApplicationContext(),"请选择直发库房属性！",Toast.LENGTH_SHORT).show();
                return;
            }

            if(GeneralUtils.isNullOrZeroLenght(directSendAddr)){
                Toast.makeText(getApplicationContext(),"请选择直发地址！",Toast.LENGTH_SHORT).show();
                return;
            }

            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setSecondLevel(directSendWarehTypeName);
            vehicleModel.setThirdLevel(directSendAddr);
            vehicleModel.setVehicleCondition(carStatus);
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }
        else {
            // Any other code from the offered list is saved with only the common fields. Second
            // and third levels keep their previous values.
            String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(checkTime);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setVehicleCondition(carStatus);
            if(!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            }else {
                vehicleModel.setRemark("");
            }


            //删除老对象
            MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(vehicleModel);
            //插入
            MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(vehicleModel);

            returnPatrolVehiFeedbackAction();

        }

    }

    //返回到上级页面
    private void returnPatrolVehiFeedbackAction(){
        // The caller receives result code 1000 only from the confirm path; both back routes finish
        // without setting it.
        this.setResult(1000);
        finish();
    }

    /**
     * Finds and wires every view, fills the vehicle header and check-status badge, restores saved
     * abnormal details, and finally shows the panel for the starting code. It relies on the fields
     * set earlier in onCreate and must run before onResume touches pdaStatusButton.
     */
    private void _initWithConfigPatrolVehiFeedbackView(){
        //权限管理器
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            // Registered through a static call on PhotoFactory, so it applies at the PhotoFactory
            // level rather than to one instance.
            @Override
            public void onAction(final Context context, List<String> alwaysDeniePermissions, final PermissionAlwaysDenied.Executor executor) {
                /** 权限始终拒绝后的行为 **/
                PhotoFactory.transformPermissionText(context, alwaysDeniePermissions);
                // Names are joined with "权限\n" between them, and the message adds a final "权限".
                // For example, names ["A","B"] show as "A权限\nB权限". transformPermissionText runs
                // first on the same list.
                String failMessage = TextUtils.join("权限\n", alwaysDeniePermissions);
                // 提供现在手动给予授权的选择界面
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The positive button passes control to the library's executor to open the system
                // settings; cancel only closes the dialog.
                builder.setTitle("权限说明")
                        .setMessage("您禁止了以下权限的动态申请:\n\n" + failMessage + "权限\n\n是否去应用权限管理中手动授权呢？")
                        .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 前往系统的应用权限信息手动授权
                                executor.toSetting();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });

        ScrollView scrollView = (ScrollView)findViewById(R.id.scrollview_patrolVehiFeedback);
        // The touch listener hides the keyboard when a touch starts anywhere on the scroll view.
        scrollView.setOnTouchListener(this);

        brandNameTextView = (TextView)findViewById(R.id.textView_dailyCheckLibTaskVehicle_brandName);
        colorTextView = (TextView)findViewById(R.id.textView_dailyCheckLibTaskVehicle_color);
        vinNumberTextView = (TextView)findViewById(R.id.textView_dailyCheckLibTaskVehicle_vinNumber);
        checkStatusTextView = (TextView)findViewById(R.id.textView_dailyCheckLibTaskVehicle_checkStatus);
        checkStatusTagImageView = (ImageView)findViewById(R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag);
        pledgeStatusNameTextView = (TextView)findViewById(R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName);
        vehicleStatusNameTextView = (TextView)findViewById(R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName);

        //状态
        abnormalStatusButton = (TextView)findViewById(R.id.button_patrolVehiFeedback_abnormalStatus);
        // Before any choice the button reads "点击选择"; otherwise it shows the restored result name.
        if(GeneralUtils.isNullOrZeroLenght(abnormalStatus)){
            abnormalStatusButton.setText("点击选择");
        }
        else{
            abnormalStatusButton.setText(abnormalStatusName);
        }
        // Tapping opens the sheet of offered codes, and a pick swaps the visible panel.
        abnormalStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                patrolVehiFeedback_abnormalStatusButtonClick();
            }
        });

        //私移
        bgPrivateMoveView = findViewById(R.id.view_patrolVehiFeedback_bgPrivateMove);
        privateMoveWarehButton = (TextView)findViewById(R.id.button_vehicleFeedback_privateMoveWareh);
        privateMoveWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_privateMoveWarehButtonClick();
            }
        });
        privateMoveAddrButton = (TextView)findViewById(R.id.button_vehicleFeedback_privateMoveAddr);
        privateMoveAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_privateMoveAddrButtonClick();
            }
        });

        //私售
        bgPrivateSellView = findViewById(R.id.view_patrolVehiFeedback_bgPrivateSell);
        privateSellReasonButton = (TextView)findViewById(R.id.button_vehicleFeedback_privateSellReason);
        privateSellReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_privateSellReasonButtonClick();
            }
        });
        privateSellExplainEditText = (EditText)findViewById(R.id.editText_vehicleFeedback_privateSellExplain);

        //风险转移
        bgRiskMoveView = findViewById(R.id.view_patrolVehiFeedback_bgRiskMove);
        riskMoveReasonEditText = (EditText)findViewById(R.id.editText_vehicleFeedback_riskMoveReason);
        riskMoveAddrEditText = (EditText)findViewById(R.id.editText_vehicleFeedback_riskMoveAddr);

        //盗抢
        bgStealView = findViewById(R.id.view_patrolVehiFeedback_bgSteal);
        stealReasonEditText = (EditText)findViewById(R.id.editText_vehicleFeedback_stealReason);

        //直发双网
        bgDirectSendTwoNetView = findViewById(R.id.view_patrolVehiFeedback_bgDirectSendTwoNet);
        directSendWarehButton = (TextView)findViewById(R.id.button_vehicleFeedback_directSendWareh);
        directSendWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_directSendWarehButtonClick();
            }
        });
        directSendAddrButton = (TextView)findViewById(R.id.button_vehicleFeedback_directSendAddr);
        directSendAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_directSendAddrButtonClick();
            }
        });

        //设备、贴标签
        bgMarkBreakView = findViewById(R.id.view_patrolVehiFeedback_bgMarkBreak);
        pdaStatusButton = (Button)findViewById(R.id.button_vehicleFeedback_pdaStatus);
        pdaStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // When the reader is already ready, the tap does nothing, so the settings screen
                // opens only while disconnected.
                if(!pdaReaderManager.isPDAReadyRead()) {
                    patrolVehiFeedback_pdaStatusButtonClick();
                }
            }
        });
        selStickerButton = findViewById(R.id.button_vehicleFeedback_selSticker);
        selStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_selStickerButtonClick();
            }
        });
        stickerTextView = (TextView)findViewById(R.id.textView_vehicleFeedback_sticker);
        stickerRightImageView = (ImageView)findViewById(R.id.imageView_vehicleFeedback_stickerRight);
        selConfirmStickerButton = findViewById(R.id.button_vehicleFeedback_selConfirmSticker);
        selConfirmStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_selConfirmStickerButtonClick();
            }
        });
        confirmStickerTextView = (TextView)findViewById(R.id.textView_vehicleFeedback_confirmSticker);
        confirmStickerRightImageView = (ImageView)findViewById(R.id.imageView_vehicleFeedback_confirmStickerRight);

        // The scan area and the VIN edit box swap visibility when the mode button is tapped; their
        // starting visibility comes from the layout.
        bgScanVinView = findViewById(R.id.view_vehicleFeedback_bgScanVin);
        scanVinButton = (Button)findViewById(R.id.button_vehicleFeedback_scanVin);
        scanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_scanVinButtonClick();
            }
        });
        vinNumberEditText = (EditText)findViewById(R.id.editText_vehicleFeedback_vinNumber);
        getVinNumberTypeButton = (Button)findViewById(R.id.button_vehicleFeedback_getVinNumberType);
        getVinNumberTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_getVinNumberTypeButtonClick();
            }
        });


        //正常、异常
        normalButton = findViewById(R.id.button_patrolVehiFeedback_normal);
        normalImageView = (ImageView)findViewById(R.id.imageView_patrolVehiFeedback_normal);
        normalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_normalButtonClick();
            }
        });
        abnormalButton = findViewById(R.id.button_patrolVehiFeedback_abnormal);
        abnormalImageView = (ImageView)findViewById(R.id.imageView_patrolVehiFeedback_abnormal);
        abnormalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_abnormalButtonClick();
            }
        });

        // carStatus "1" marks the abnormal image as selected, and "0" marks the normal one,
        // matching the two click handlers below.
        if(carStatus.equals("1")){
            normalImageView.setImageResource( R.mipmap.btn_checklib_nal);
            abnormalImageView.setImageResource( R.mipmap.btn_checklib_sel);
        }else {
            normalImageView.setImageResource( R.mipmap.btn_checklib_sel);
            abnormalImageView.setImageResource( R.mipmap.btn_checklib_nal);
        }

        //备注
        remarkEditText = (EditText)findViewById(R.id.editText_patrolVehiFeedback_remark);

        //拍照
        bgCaremaView = findViewById(R.id.view_patrolVehiFeedback_bgCarema);
        caremaImageButton = (ImageButton)findViewById(R.id.imageBtn_patrolVehiFeedback_carema);
        caremaImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehiFeedback_caremaImageButtonClick();
            }
        });


        //初始化数据------------------------------------------------------------------------------
        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getBrandName())){
            // Each header line keeps its label even when the value is missing, so empty fields
            // show only the prefix.
            brandNameTextView.setText("品牌:".concat(vehicleModel.getBrandName()));
        }
        else{
            brandNameTextView.setText("品牌:");
        }

        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getColor())){
            colorTextView.setText("车辆颜色:".concat(vehicleModel.getColor()));
        }
        else{
            colorTextView.setText("车辆颜色:");
        }

        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVin())){
            vinNumberTextView.setText(vehicleModel.getVin());
        }
        else{
            vinNumberTextView.setText("");
        }

        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatusName())){
            pledgeStatusNameTextView.setText("质押状态:".concat(vehicleModel.getPledgeStatusName()));
        }
        else{
            pledgeStatusNameTextView.setText("质押状态:");
        }

        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatusName())){
            vehicleStatusNameTextView.setText("车辆状态:".concat(vehicleModel.getStatusName()));
        }
        else{
            vehicleStatusNameTextView.setText("车辆状态:");
        }

        //盘库状态显示
        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())){
            // The badge text is the saved result's name whenever a result exists. Otherwise it is
            // "已盘库" or "未盘库". The image comes from where the record stands: remark02 for check
            // status "1", remark01 for local status "1", remark03 otherwise. Example: check status
            // "0", local status "1", no result gives "已盘库" with remark01.
            if(vehicleModel.getCheckStatus().equals("1")){//实时盘库
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                }
                else{
                    checkStatusTextView.setText("已盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
            }
            else{//本地离线盘库或者未盘库
                // A null or empty local status is handled before the equality test, so equals is
                // never called on null.
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {
                    if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else{
                        checkStatusTextView.setText("未盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                } else if (vehicleModel.getLocalCheckStatus().equals("1")) {//已盘库
                    if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else{
                        checkStatusTextView.setText("已盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                } else {//未盘库
                    if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else{
                        checkStatusTextView.setText("未盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }
            }
        }
        else{//本地离线盘库或者未盘库
            // Same three-way choice as the branch above, used when check status itself is null or
            // empty.
            if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                }
                else{
                    checkStatusTextView.setText("未盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
            } else if (vehicleModel.getLocalCheckStatus().equals("1")) {//已盘库
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                }
                else{
                    checkStatusTextView.setText("已盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
            } else {//未盘库
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                }
                else{
                    checkStatusTextView.setText("未盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
            }
        }


        // Restores saved details into the panel for the starting code. For the picker codes only
        // the names and address are restored. The type codes stay null, so picking a new address
        // first needs a new type pick.
        if(!GeneralUtils.isNullOrZeroLenght(abnormalStatus)){
            //回显已保存的异常信息
            if(abnormalStatus.equals("1087001")){
                // Setting both the button text and the field lets the confirm checks pass without
                // the operator picking again.
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())){
                    privateMoveWarehButton.setText(vehicleModel.getSecondLevel());
                    privateMoveWarehTypeName = vehicleModel.getSecondLevel();
                }
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())){
                    privateMoveAddrButton.setText(vehicleModel.getThirdLevel());
                    privateMoveAddr = vehicleModel.getThirdLevel();
                }
            }
            else if(abnormalStatus.equals("1087003")){
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())){
                    privateSellReasonButton.setText(vehicleModel.getSecondLevel());
                    privateSellReason = vehicleModel.getSecondLevel();
                }
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())){
                    // The explanation goes only into the edit box, which the confirm action reads
                    // directly.
                    privateSellExplainEditText.setText(vehicleModel.getThirdLevel());
                }
            }
            else if(abnormalStatus.equals("1087007")){
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())){
                    riskMoveReasonEditText.setText(vehicleModel.getSecondLevel());
                }
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())){
                    riskMoveAddrEditText.setText(vehicleModel.getThirdLevel());
                }
            }
            else if(abnormalStatus.equals("1087008")){
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())){
                    stealReasonEditText.setText(vehicleModel.getSecondLevel());
                }
            }
            else if(abnormalStatus.equals("1087009")){
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())){
                    directSendWarehButton.setText(vehicleModel.getSecondLevel());
                    directSendWarehTypeName = vehicleModel.getSecondLevel();
                }
                if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())){
                    directSendAddrButton.setText(vehicleModel.getThirdLevel());
                    directSendAddr = vehicleModel.getThirdLevel();
                }
            }
        }

        //备注
        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getRemark())){
            // An empty saved remark leaves the box as the layout defines it.
            remarkEditText.setText(vehicleModel.getRemark());
        }


        // Must run after all panels are found, because it sets the visibility of every panel. An
        // empty code hides them all.
        showPatrolVehiFeedbackViewWithAbnormalStatus(abnormalStatus);

    }


    //根据异常状态显示对应的填写区域
    private void showPatrolVehiFeedbackViewWithAbnormalStatus(String resultStatus){
        // Each branch sets all seven panels, so at most one is visible after any call and earlier
        // choices leave no panel behind.
        Log.d(TAG,"showPatrolVehiFeedbackViewWithAbnormalStatus:resultStatus "+resultStatus+"vehicleModel.getCheckType()"+vehicleModel.getCheckType());
        if(resultStatus.equals("1087000")){
            // The photo panel appears for 1087000 unless the check type is "0", the same rule the
            // confirm action enforces.
            if(!vehicleModel.getCheckType().equals("0")) {
                bgCaremaView.setVisibility(View.VISIBLE);
            }else{
                bgCaremaView.setVisibility(View.GONE);
            }
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
        else if(resultStatus.equals("1087001")){
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.VISIBLE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
        else if(resultStatus.equals("1087003")){
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.VISIBLE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
        else if(resultStatus.equals("1087007")){
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.VISIBLE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
        else if(resultStatus.equals("1087008")){
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.VISIBLE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
        else if(resultStatus.equals("1087005")){
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.VISIBLE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
        else if(resultStatus.equals("1087009")){
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.VISIBLE);
        }
        else{
            // Covers "" and any offered code without its own panel; only the common status and
            // remark fields remain.
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }

    }



    //MARK --abnormal Action
    //状态按钮
    private void patrolVehiFeedback_abnormalStatusButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Names are built in list order, so position i in the sheet is abnormalStatusList entry i.
        ArrayList<String> abnormalNameList = new ArrayList<>();
        for(int i=0;i<abnormalStatusList.size();i++){
            abnormalNameList.add(VehicleStatusModel.resultConvertWithString(abnormalStatusList.get(i)));
        }
        String[] abnormalStatusStrs = abnormalNameList.toArray(new String[0]);
        ActionSheetDialog dialog = new ActionSheetDialog(this, abnormalStatusStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                // The selected item's id is 1000 plus its index: id 1002 picks entry 2 of both
                // lists.
                abnormalStatus = abnormalStatusList.get(buttonId-1000);
                abnormalStatusName = abnormalNameList.get(buttonId-1000);
                abnormalStatusButton.setText(abnormalStatusName);

                //更新状态和界面
                showPatrolVehiFeedbackViewWithAbnormalStatus(abnormalStatus);
            }
        });
        dialog.showActionSheetDialog();
    }


    //MARK --privateMove Action
    //仓库
    private void patrolVehiFeedback_privateMoveWarehButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        try{
            // Expects taskShops to be a JSON object keyed by the vehicle's task id, whose value
            // holds a "warehs" array of objects with type and typeName. A missing key throws into
            // the catch below.
            JSONObject shopObj = new JSONObject(patrolTaskGroupModel.getTaskShops());
                JSONObject taskObj = shopObj.getJSONObject(vehicleModel.getTaskId());
                JSONArray warehsArray = taskObj.getJSONArray("warehs");
                if(warehsArray.length()>0){
                    // Keyed by type code, so duplicate types collapse to one entry whose name
                    // comes from the last such element.
                    HashMap<String,String> warehList = new HashMap<>();
                    for(int j=0;j<warehsArray.length();j++){
                        JSONObject warehsObj = warehsArray.getJSONObject(j);
                        String warehType = warehsObj.getString("type");
                        String warehTypeName = warehsObj.getString("typeName");
                        warehList.put(warehType,warehTypeName);
                    }
                    ArrayList<String> warehTypeList = new ArrayList<>();
                    ArrayList<String> warehTypeNameList = new ArrayList<>();
                    // HashMap iteration order is unspecified, so the sheet order can differ from
                    // the JSON order. The two lists stay aligned because they are filled in the
                    // same pass.
                    Set<Map.Entry<String,String>> sets = warehList.entrySet();
                    for(Map.Entry<String,String>set:sets){
                        String warhTpye = set.getKey();

                        // Example: elements with types 3013001 and 3013002 leave only 3013002
                        // offered.
                        if(!warhTpye.equals("3013001")){//不展示3013001类型
                            String wareTypeName = set.getValue();
                            warehTypeList.add(warhTpye);
                            warehTypeNameList.add(wareTypeName);
                        }
                    }
                    // The toast covers both cases: a list with only 3013001 types and an empty
                    // "warehs" array.
                    if(warehTypeList.size()>0) {
                        privateMoveAndDirectSend__showWarehTypeActionSheet("1087001", warehTypeList, warehTypeNameList);
                    }
                    else{
                        Toast.makeText(getApplicationContext(),"不存在私移库房！",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(),"不存在私移库房！",Toast.LENGTH_SHORT).show();
                }
        }
        catch (Exception e){
            // Any JSON or parsing failure is only printed, and no dialog or toast appears.
            e.printStackTrace();
        }
    }

    private void patrolVehiFeedback_privateMoveAddrButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // The address list is filtered by this type code, so a type must be picked in this session
        // first.
        if(GeneralUtils.isNullOrZeroLenght(privateMoveWarehType)){//判断是否选择了仓库类型
            Toast.makeText(getApplicationContext(),"请选择私移库房属性！",Toast.LENGTH_SHORT).show();
            return;
        }
        privateMoveAndDirectSend_selectWarehAddrAction("1087001");
    }



    //MARK --PrivateSell Action
    //私售原因
    private void patrolVehiFeedback_privateSellReasonButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Fixed reasons; the chosen text itself is stored, not an index.
        final String[] privateSellStrs = new String[]{"已销售未回款","已回款未审批","未提供照片","照片作假","店方不告知去向","其他"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, privateSellStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                // Same 1000-based id mapping as the status sheet.
                privateSellReasonButton.setText(privateSellStrs[buttonId-1000]);
                privateSellReason = privateSellStrs[buttonId-1000];
            }
        });
        dialog.showActionSheetDialog();
    }



    //MARK --DirectSend Action
    //仓库
    private void patrolVehiFeedback_directSendWarehButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        try{
            // Same parsing and 3013001 filtering as the private-move picker, but the result is
            // routed with code 1087009.
            JSONObject shopObj = new JSONObject(patrolTaskGroupModel.getTaskShops());
                JSONObject taskObj = shopObj.getJSONObject(vehicleModel.getTaskId());
                JSONArray warehsArray = taskObj.getJSONArray("warehs");
                if(warehsArray.length()>0){
                    HashMap<String,String> warehList = new HashMap<>();
                    for(int j=0;j<warehsArray.length();j++){
                        JSONObject warehsObj = warehsArray.getJSONObject(j);
                        String warehType = warehsObj.getString("type");
                        String warehTypeName = warehsObj.getString("typeName");
                        warehList.put(warehType,warehTypeName);
                    }


                    ArrayList<String> warehTypeList = new ArrayList<>();
                    ArrayList<String> warehTypeNameList = new ArrayList<>();
                    Set<Map.Entry<String,String>> sets = warehList.entrySet();
                    for(Map.Entry<String,String>set:sets){
                        String warhTpye = set.getKey();

                        if(!warhTpye.equals("3013001")){//不展示3013001类型
                            String wareTypeName = set.getValue();
                            warehTypeList.add(warhTpye);
                            warehTypeNameList.add(wareTypeName);
                        }
                    }
                    if(warehTypeList.size()>0) {
                        privateMoveAndDirectSend__showWarehTypeActionSheet("1087009", warehTypeList, warehTypeNameList);
                    }
                    else{
                        Toast.makeText(getApplicationContext(),"不存在直发库房！",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(),"不存在直发库房！",Toast.LENGTH_SHORT).show();
                }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void patrolVehiFeedback_directSendAddrButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Both the list and the typed-address options require a type code first.
        if(GeneralUtils.isNullOrZeroLenght(directSendWarehType)){//判断是否选择了仓库类型
            Toast.makeText(getApplicationContext(),"请选择直发库房属性！",Toast.LENGTH_SHORT).show();
            return;
        }


        final String[] directSendArray = new String[]{"选择地址","填写地址"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, directSendArray, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                // Id 1000 is the first entry, which picks from the list; 1001 is the second, which
                // opens the free-text dialog.
                if(buttonId==1000){
                    privateMoveAndDirectSend_selectWarehAddrAction("1087009");
                }
                else if(buttonId==1001){
                    new DirectSenndWarehAddrDialog(CJ_PatrolVehiFeedbackActivity.this, "填写直发地址", "请输入直发地址", new DirectSenndWarehAddrDialog.WarehAddrOnClickListener() {
                        @Override
                        public void selectConfirmWarehAddrClick(String warehAddrString) {
                            // Empty input is ignored, so an earlier address stays.
                            if(!GeneralUtils.isNullOrZeroLenght(warehAddrString)){
                                directSendAddrButton.setText(warehAddrString);
                                directSendAddr = warehAddrString;
                            }
                        }
                    }).showWarehAddrDialog();
                }
            }
        });
        dialog.showActionSheetDialog();
    }


    //库房类型ActionSheetDialog
    private void privateMoveAndDirectSend__showWarehTypeActionSheet(final String actionType,final List<String>warehTypeStrs,final List<String>warehTypeNameStrs){
        // One sheet serves both pickers, and actionType routes the chosen type and name into the
        // matching fields. Any other actionType makes a pick do nothing.
        String[] warehTypeNameList = warehTypeNameStrs.toArray(new String[0]);
        ActionSheetDialog dialog = new ActionSheetDialog(this, warehTypeNameList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                if(actionType.equals("1087001")) {
                    privateMoveWarehButton.setText(warehTypeNameList[buttonId - 1000]);
                    // Codes and names share positions, because both lists were filled in the same
                    // loop.
                    privateMoveWarehType = warehTypeStrs.get(buttonId - 1000);
                    privateMoveWarehTypeName = warehTypeNameList[buttonId - 1000];
                }
                else if(actionType.equals("1087009")){
                    directSendWarehButton.setText(warehTypeNameList[buttonId - 1000]);
                    directSendWarehType = warehTypeStrs.get(buttonId - 1000);
                    directSendWarehTypeName = warehTypeNameList[buttonId - 1000];
                }
            }
        });
        dialog.showActionSheetDialog();
    }

    //地址ActionSheetDialog
    private void privateMoveAndDirectSend_selectWarehAddrAction(final String actionType){
        // Collects the id and address of every warehouse element whose type equals the type chosen
        // for actionType. The id list only decides whether anything matched; the selection
        // callback reads addresses.
        try{
            JSONObject shopObj = new JSONObject(patrolTaskGroupModel.getTaskShops());
                JSONObject taskObj = shopObj.getJSONObject(vehicleModel.getTaskId());
                JSONArray warehsArray = taskObj.getJSONArray("warehs");
                if(warehsArray.length()>0){
                    ArrayList<String>warehIdList = new ArrayList<>();//warehid
                    ArrayList<String>warehAddrList = new ArrayList<>();//addr
                    for(int j=0;j<warehsArray.length();j++){
                        JSONObject warehAddrObj = warehsArray.getJSONObject(j);
                        String warehAddrType = warehAddrObj.getString("type");
                        if(actionType.equals("1087001")) {
                            // Compares with the chosen type code field, which is only set through
                            // the type sheet.
                            if (warehAddrType.equals(privateMoveWarehType)) {//选择的仓库才显示
                                String warehAddrId = warehAddrObj.getString("id");
                                String warehAddrName = warehAddrObj.getString("addr");
                                warehIdList.add(warehAddrId);
                                warehAddrList.add(warehAddrName);
                            }
                        }
                        else if(actionType.equals("1087009")){
                            if(warehAddrType.equals(directSendWarehType)){
                                String warehAddrId = warehAddrObj.getString("id");
                                String warehAddrName = warehAddrObj.getString("addr");
                                warehIdList.add(warehAddrId);
                                warehAddrList.add(warehAddrName);
                            }
                        }
                    }


                    // No matching element and an empty array give the same toast for the given
                    // action.
                    if(warehIdList.size()>0){
                        privateMoveAndDirectSend_showWarehAddrActionSheet(actionType,warehIdList,warehAddrList);
                    }
                    else{
                        if(actionType.equals("1087001")) {
                            Toast.makeText(getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                        }
                        else if(actionType.equals("1087009")){
                            Toast.makeText(getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else{
                    if(actionType.equals("1087001")) {
                        Toast.makeText(getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                    }
                    else if(actionType.equals("1087009")){
                        Toast.makeText(getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                    }
                }


        }
        catch (Exception e){
            // Parsing failures are only printed, as in the type pickers.
            e.printStackTrace();
        }
    }

    private void privateMoveAndDirectSend_showWarehAddrActionSheet(final String actionType,final List<String>warehIdList,final List<String>warehAddrList){
        // The dialog reports the position tapped in the address list given below.
        CJ_PatrolReortQuestionDialog questionDialog = new CJ_PatrolReortQuestionDialog(this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
            @Override
            public void selectPatrolReportQuestionAction(int itemIndex) {
                if(actionType.equals("1087001")) {
                    privateMoveAddrButton.setText(warehAddrList.get(itemIndex));
                    privateMoveAddr = warehAddrList.get(itemIndex);
                }
                else if(actionType.equals("1087009")){
                    directSendAddrButton.setText(warehAddrList.get(itemIndex));
                    directSendAddr = warehAddrList.get(itemIndex);
                }
            }
        });
        questionDialog.setQuestionNameList(warehAddrList);
        questionDialog.showPatrolReortQuestionDialog();
    }




    //MARK --PDA Action
    //PDA连接
    private void patrolVehiFeedback_pdaStatusButtonClick(){

        AppUtil.hideSoftKeyboard(this);
        // Opened only while the reader is not ready; onResume refreshes the button on return.
        Intent intent=new Intent();
        intent.setClass(this,CJ_PDASettingActivity.class);
        startActivity(intent);
    }





    //标签
    private void patrolVehiFeedback_selStickerButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Directs later PDA reads into the first sticker field and moves the check mark there.
        // Existing values stay until overwritten.
        selStickerTag = 1;
        stickerRightImageView.setImageResource( R.mipmap.btn_select_sel);
        confirmStickerRightImageView.setImageResource( R.mipmap.btn_select_nal);
    }

    private void patrolVehiFeedback_selConfirmStickerButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Directs later PDA reads into the confirmation field.
        selStickerTag = 2;
        stickerRightImageView.setImageResource( R.mipmap.btn_select_nal);
        confirmStickerRightImageView.setImageResource( R.mipmap.btn_select_sel);
    }


    //扫描按钮
    private void patrolVehiFeedback_scanVinButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // When permission is missing, nothing starts here. The scanner starts from
        // onRequestPermissionsResult once every permission comes back granted.
        Boolean hasPermission = permissionsUtil.getPermission2(permissionsCamera);
        if (hasPermission) {
            //调用扫描activity
            Intent intent = new Intent(this, EtopScanVinActivity.class);
            //传递参数
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);

            // The result returns to onActivityResult under VIN_SCAN_RECOG.
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    //切换vin按钮
    private void patrolVehiFeedback_getVinNumberTypeButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Both directions clear vinNumber and the edit box, so a VIN from the other mode never
        // reaches the confirm comparison.
        if(scanOrWriteVinNumTag==1){//切换成手动输入
            scanOrWriteVinNumTag = 2;
            bgScanVinView.setVisibility(View.GONE);
            vinNumberEditText.setVisibility(View.VISIBLE);
            // The scan button text goes back to its prompt, dropping a VIN shown from an earlier
            // scan.
            scanVinButton.setText("点击扫描");
            vinNumber = "";
            vinNumberEditText.setText("");
            getVinNumberTypeButton.setText("点击切换扫描车架号");
        }
        else{//切换成扫描
            scanOrWriteVinNumTag = 1;
            bgScanVinView.setVisibility(View.VISIBLE);
            vinNumberEditText.setVisibility(View.GONE);
            scanVinButton.setText("点击扫描");
            vinNumber = "";
            vinNumberEditText.setText("");
            getVinNumberTypeButton.setText("点击切换输入车架号");
        }
    }


    //车辆状态
    private void patrolVehiFeedback_normalButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // "0" is the value shown with the normal image selected; it is stored as the vehicle
        // condition on confirm.
        carStatus = "0";
        normalImageView.setImageResource( R.mipmap.btn_checklib_sel);
        abnormalImageView.setImageResource( R.mipmap.btn_checklib_nal);
    }

    private void patrolVehiFeedback_abnormalButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // "1" selects the abnormal image; onCreate also uses it when no condition was saved.
        carStatus = "1";
        normalImageView.setImageResource( R.mipmap.btn_checklib_nal);
        abnormalImageView.setImageResource( R.mipmap.btn_checklib_sel);
    }



    //照相按钮
    private void patrolVehiFeedback_caremaImageButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Only one photo is held: once a path exists, the button opens the viewer, and deleting
        // the photo there clears the path again.
        if (GeneralUtils.isNullOrZeroLenght(vehiclePicStr)) {//还没有车辆照片

            // The name is the current time in milliseconds plus ".png". It is fixed before the
            // capture starts so the success callback can see it.
            String pictureName = Calendar.getInstance().getTimeInMillis() + ".png";
            // Kept in a field so the factory object lives as long as the activity while the
            // capture result is awaited.
            photoFactory = new PhotoFactory(this,photoPath,pictureName);

            photoFactory.FromCamera()//相机拍照
                    .AddOutPutExtra()
                    .StartForResult(new PhotoFactory.OnResultListener() {
                        public void onError(String message) {

                        }

                        @Override
                        public void onCancel() {
                            // Cancelling keeps vehiclePicStr empty, so the next tap starts the
                            // camera again.
                            Toast.makeText(CJ_PatrolVehiFeedbackActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                        }

                        public void onSuccess(ResultData data) {
                            vehiclePicStr = photoPath + File.separator + pictureName;
                            // The path reported by PhotoFactory is the one stored and later saved
                            // as the model's file path.
                            vehiclePicStr = data.getmFilePath();//图片地址路径

                            // decodeFile returns null for a file it cannot decode, which leaves
                            // the button without an image.
                            Bitmap bitmap = BitmapFactory.decodeFile(vehiclePicStr);
                            caremaImageButton.setImageBitmap(bitmap);
                        }


                    });
        }
        else{//查看车辆照片
            //跳转到查看图片页面
            Intent intent=new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            //传递参数
            Bundle bundle = new Bundle();
            // The viewer's type 4 and the path are passed as extras; request code 1000 is matched
            // in onActivityResult.
            bundle.putInt("LookPicType", 4);//照片
            bundle.putString("LookPicPath", vehiclePicStr);
            intent.putExtras(bundle);

            startActivityForResult(intent,1000);
        }
    }

    @Override
    public void addObserverBluetoothStatusClick(int bluetoothStatus, String bluetoothStatusStr) {
        // Only the four states 0 to 3 produce a toast; other values are ignored.
        if (bluetoothStatus == 0) {
            Toast.makeText(getApplicationContext(),"蓝牙已关闭",Toast.LENGTH_SHORT).show();
        }
        else if (bluetoothStatus == 1) {
            Toast.makeText(getApplicationContext(),"蓝牙已开启",Toast.LENGTH_SHORT).show();
        }
        else if (bluetoothStatus == 2) {
            Toast.makeText(getApplicationContext(),"蓝牙正在关闭",Toast.LENGTH_SHORT).show();
        } else if (bluetoothStatus == 3) {
            Toast.makeText(getApplicationContext(),"蓝牙正在开启",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scanPdaWithBluetoothClick(String peripheralName, String scanResultStr) {
        // Scan results are ignored while Bluetooth is off.
        if (!pdaReaderManager.isEnabledBluetooth()) {
            return;
        }

        if (!GeneralUtils.isNullOrZeroLenght(scanResultStr)) {
            peripheralName.toUpperCase().indexOf("CJJRJG");
        }
    }

    @Override
    public void pdaReadStickerClick(int pdaReaderTag, String stickerStr) {
        // 0读取成功 1设备连接成功 2设备连接失败
        if (pdaReaderTag == 0) {

            // Successful reads are routed by selStickerTag. The parameter shadows the field, hence
            // the explicit this.stickerStr.
            if(selStickerTag==1){
                this.stickerStr = stickerStr;
                stickerTextView.setText(stickerStr);
            }
            else if(selStickerTag==2){
                confirmStickerStr = stickerStr;
                confirmStickerTextView.setText(stickerStr);
            }

        }
        else if (pdaReaderTag == 1) {
            // Tags 1 and 2 update the status button the same way onResume does.
            Toast.makeText(getApplicationContext(),"设备连接成功",Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("设备已连接");
            pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        } else if (pdaReaderTag == 2) {
            Toast.makeText(getApplicationContext(),"设备连接失败",Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("设备未连接");
            pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_red));
        }

    }

    @Override
    public void pdaDisconnectPeripheralClick() {
        // Marks the reader as disconnected, so tapping the status button opens the settings screen
        // again.
        Toast.makeText(getApplicationContext(),"设备连接断开",Toast.LENGTH_SHORT).show();
        pdaStatusButton.setText("设备未连接");
        pdaStatusButton.setTextColor(this.getResources().getColor(R.color.bg_red));
    }


    //处理每次的扫描返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with result 1003 means the viewer deleted the photo. The stock upload
        // image returns, and the null path makes the next tap start the camera.
        if (requestCode == 1000
                && resultCode == 1003) {//从拍照查看页面返回   删除掉了照片
            caremaImageButton.setImageResource( R.mipmap.btn_upload_photo);
            vehiclePicStr = null;
        }
        else if (requestCode == VIN_SCAN_RECOG ) {
            // The scanner can return without an intent, for example when it is left by back; the
            // last VIN is then kept.
            if(data == null){
               return;
            }
            // A missing extra gives null, which the sticker confirm check rejects as an absent
            // VIN.
            String vinResult = data.getStringExtra("vinResult");
            scanVinButton.setText(vinResult);//更新按钮状态显示
            vinNumber = vinResult;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE://动态权限申请编号
               // Once every requested permission is granted, starts the VIN scanner with request
               // code VIN_SCAN_RECOG, so its result arrives in onActivityResult like a direct start.
               boolean granted = grantResults.length > 0;
               // An empty results array, as when the request is interrupted, starts out as not
               // granted, and any single denial also blocks the start.
               for (int result : grantResults) {
                   if (result != PackageManager.PERMISSION_GRANTED) {
                       granted = false;
                   }
               }
               if (granted) {
                   UIHelper.goEtopScanVinActivity(this ,IsScanVideoPath , EtopScanVinActivity.class ,VIN_SCAN_RECOG );
               }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //隐藏软键盘
        int action = event.getAction();
        // Returning false leaves scrolling and child touch handling in place; only ACTION_DOWN
        // hides the keyboard.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                AppUtil.hideSoftKeyboard(this);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /***当点击系统的"back"键时调用，一般手机上都会有"back"键***/
    public void onBackPressed(){
        super.onBackPressed();
        // Logs to standard output after the default back handling.
        System.out.println("按下了back键  onBackPressed");
    }
    /***覆写"onKeyDown"方法,监听手机系统按键事件***/
    public boolean onKeyDown(int keyCode,KeyEvent event){//keyCode是按下按键的编号
        // The back key finishes the activity on key-down without setting a result, like the nav
        // back button. Other keys go to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){//具体按的是哪一个键  KeyEvent.KEYCODE_BACK就是"back"键
            System.out.println("按下了back键  onKeyDown()");

            this.finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only logs; the PDA listeners were already released in onPause.
        System.out.println("执行 onDestroy()");
    }





}
