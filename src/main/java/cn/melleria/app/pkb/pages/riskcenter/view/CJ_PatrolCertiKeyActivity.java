/*
 * Shows the certificate and key check list for the vehicles of one patrol plan and its task ids,
 * read from the local database, and submits the locally checked vehicles to the server. Each
 * reload reads vehicles per task id and may keep only those in the selected warehouse group. It
 * then sorts them by keyAndCertiFlag and localKeyCert and narrows them by the chosen pledge
 * status, before setPatrolCertiKeyArrayList fills the counters and the adapter. Qualifying
 * vehicles are queued by VIN in submitCertKeyCheckDict, and the submit button sends that queue in
 * one request or in chunks of 50 sent one after another. The isSubmitPatrolCertiKey counter lets
 * only one submit run at a time, and a successful response writes the returned vehicles back to
 * the database and reloads the list.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolCertiKeyAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolPlanModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolWarehModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 合格证/钥匙核查页
* */
public class CJ_PatrolCertiKeyActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private TextView warehAddrTextView;
    private TextView agencyNameTextView;
    /**
     * Shows the count of normal plus third-bucket vehicles in the current list, as
     * "已盘:done/total", and opens the batch feedback screen with that set.
     */
    private TextView finishCheckButton;
    /**
     * Shows the count of exception-bucket vehicles, as "未盘:left/total", and opens the batch
     * feedback screen with that set.
     */
    private TextView noFinsishCheckButton;
    private Button batchCheckButton;
    /**
     * Shows only the count of vehicles whose keyAndCertiFlag is "1" against the size of the
     * current list.
     */
    private TextView successSubmitTextView;


    /**
     * Each text change filters allPatrolCertiKeyDataArr by VIN substring, so clearing it with
     * setText("") also fires a filter that matches every vehicle.
     */
    private EditText searchVinEditText;
    /**
     * Opens the warehouse picker; its label becomes the chosen warehouse's type name, or "搜索"
     * again when the filter is cleared.
     */
    private TextView searchVinButton;
    /**
     * Opens the pledge status sheet; its label becomes the chosen status name.
     */
    private TextView allVinButton;

    private ListView patrolCertiKeyListView;
    private CJ_PatrolCertiKeyAdapter patrolCertiKeyAdapter;

    /**
     * The list now shown and handed to the adapter; onItemClick indexes it by row position, so it
     * must stay the same object the adapter holds.
     */
    private ArrayList<CJ_PatrolVehiModel> patrolCertiKeyArrayList;
    /**
     * Every vehicle after the warehouse filter but before the pledge status filter, ordered
     * exception, normal, then flag "1"; the VIN search and the submit dialog text read it.
     */
    private ArrayList<CJ_PatrolVehiModel> allPatrolCertiKeyDataArr;
    /**
     * Normal plus flag "1" vehicles of the current list, rebuilt by each
     * setPatrolCertiKeyArrayList call.
     */
    private ArrayList<CJ_PatrolVehiModel> successPatrolCertiKeyDataArr;
    /**
     * Exception vehicles of the current list, rebuilt by each setPatrolCertiKeyArrayList call.
     */
    private ArrayList<CJ_PatrolVehiModel> failurePatrolCertiKeyDataArr;
    /**
     * First vehicle loaded while no warehouse is selected; setOnePatrolVehiModel also puts its
     * warehouse address into the header.
     */
    private CJ_PatrolVehiModel onePatrolVehiModel;

    private CJ_PatrolPlanModel patrolPlanModel;
    private CJ_PatrolTaskGroupModel patrolTaskGroupModel;
    /**
     * Task ids from the launching intent; each reload queries the database once per id and joins
     * the results.
     */
    private ArrayList<String> taskIdList;
    /**
     * Warehouse group picked in CJ_PatrolWarehActivity; while it is null the whole task list is
     * shown, otherwise only vehicles whose warehId is in its warehIdList.
     */
    private CJ_PatrolWarehModel selPatrolWarehModel;
    /**
     * Warehouses seen in loaded vehicles, keyed by warehouse id, so one id keeps only the model
     * from its latest vehicle; it is never cleared, so it grows across reloads.
     */
    private HashMap<String, CJ_PatrolWarehModel> patrolWarehDict;
    /**
     * Submit queue keyed by VIN, so two vehicles with the same VIN take one slot and the later one
     * wins. Both the reload and setPatrolCertiKeyArrayList add to it, and it is emptied only when
     * a submit ends in success.
     */
    private HashMap<String, CJ_PatrolVehiModel> submitCertKeyCheckDict;

    /**
     * Pledge status filter code, one of the values in patrolCertiKey_allVehiButtonClick; "1" and
     * any unmatched code show every vehicle.
     */
    private String pledgeStatus;

    private TipLoadDialog patrolCertiKeyTipLoadDialog;


    /**
     * Submit gate: onResume and each finished request set it to 1, each confirm adds 1, and a
     * request is sent only when it reaches exactly 2. For example, a second confirm while a
     * request is in flight makes it 3, so nothing is sent until a callback resets it to 1.
     */
    private int isSubmitPatrolCertiKey;

    /**
     * Passed as the last argument to every ProgressHUD call; it is true between onResume and
     * onPause and false after onDestroy.
     */
    boolean isPatrolCertiKeyProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrolcertikey);
        TextView titleTextView = (TextView)findViewById(R.id.text_navTitle);
        titleTextView.setText("合格证/钥匙核查");

        // Registers this screen with AppManager, which the back button and the back key use to
        // finish it.
        AppManager.getInstance().addActivity(this);

        View backButton  = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_PatrolCertiKeyActivity.this);
            }
        });

        final TextView rightButton =(TextView)findViewById(R.id.btn_navRight);
        rightButton.setText("提交");
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        // Every confirmed submit flows from here through the isSubmitPatrolCertiKey gate.
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolCertiKey_rightSubmitButtonClick();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry the plan model, the task group model and the task id
        // list, since the first reload reads all three.
        this.patrolPlanModel = bundle.getParcelable(DishConstant.PatrolPlanModel);
        this.patrolTaskGroupModel = bundle.getParcelable(DishConstant.PatrolTaskGroupModel);
        this.taskIdList = bundle.getStringArrayList(DishConstant.PatrolTaskIdList);
        this.patrolWarehDict = new HashMap<>();
        this.submitCertKeyCheckDict = new HashMap<>();

        patrolCertiKeyTipLoadDialog = new TipLoadDialog(this);
        // Starts on the "1" filter, which the pledge status sheet labels "全部" and which shows
        // every vehicle.
        this.pledgeStatus = "1";
        // Views and the adapter must exist before the first reload, because the reload writes the
        // header, the counters and the adapter.
        this._initWithConfigPatrolCertiKeyListView ();
        this._reloadWithPatrolCertiKeyListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the submit gate each time the screen comes to the front.
        this.isSubmitPatrolCertiKey = 1;
        isPatrolCertiKeyProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a still-visible loading or status dialog before the screen leaves the front.
        if(patrolCertiKeyTipLoadDialog.isShowing()){
            patrolCertiKeyTipLoadDialog.dismiss();
        }
        isPatrolCertiKeyProgress = false;
    }

    private void patrolCertiKey_rightSubmitButtonClick(){
        // 提交盘库明细数据，成功后，刷新相应的走访任务列表数据记录
        final ArrayList<CJ_PatrolVehiModel> submitPatrolCertKeyDataArray = new ArrayList<>();
        for (HashMap.Entry<String, CJ_PatrolVehiModel> entry : this.submitCertKeyCheckDict.entrySet()){
            CJ_PatrolVehiModel patrolVehiModel = entry.getValue();
            submitPatrolCertKeyDataArray.add(patrolVehiModel);

        }
        // An empty queue only shows the "没有要提交的数据" error and opens no dialog.
        if (submitPatrolCertKeyDataArray.size() > 0){
            // More than 50 queued vehicles get a three-button dialog that adds a chunked option;
            // 50 or fewer get a plain yes/no dialog.
            if (submitPatrolCertKeyDataArray.size() > 50){
                // The message counts every vehicle before the pledge filter against the queued
                // ones, for example "共有120辆车，提交80条明细".
                String alertViewTextString = "共有" + this.allPatrolCertiKeyDataArr.size() + "辆车，提交" + submitPatrolCertKeyDataArray.size() + "条明细";
                new AlertViewDialog(this,
                        "提交盘库数据",
                        alertViewTextString,
                        new String[]{"否", "分批提交", "是"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonIndex) {
                        // Index 2001 starts the chunked submit, 2002 sends everything in one
                        // request, and any other index does nothing.
                        if (buttonIndex == 2001){
                            ArrayList<ArrayList<CJ_PatrolVehiModel>> allSubmitPatrolCertKeyArray = new ArrayList<>();
                            ArrayList<CJ_PatrolVehiModel> submitPatrolArray = null;
                            for (int i = 0; i < submitPatrolCertKeyDataArray.size(); i++){
                                // Starts a new chunk at every multiple of 50. For example, 120
                                // vehicles give chunks of 50, 50 and 20, and the non-null chunk is
                                // always created at i = 0 before the first add.
                                if (i%50 == 0){
                                    submitPatrolArray = new ArrayList<>();
                                    allSubmitPatrolCertKeyArray.add(submitPatrolArray);
                                }
                                submitPatrolArray.add(submitPatrolCertKeyDataArray.get(i));
                            }
                            CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey +=1;
                            // Only the confirm that lifts the gate from 1 to 2 sends; a repeat
                            // while a submit is running pushes it higher and is ignored until a
                            // callback resets it to 1.
                            if (CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey == 2){
                                // Sends chunk 0; each later chunk is sent only from the previous
                                // chunk's success callback.
                                CJ_PatrolCertiKeyActivity.this._reloadSubmitBatchPatrolCertiKeyData(allSubmitPatrolCertKeyArray, 0);
                            }

                        }
                        else if (buttonIndex == 2002){
                            CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey +=1;
                            if (CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey == 2){
                                // Sends the whole queue as one request even though it holds more
                                // than 50 vehicles.
                                CJ_PatrolCertiKeyActivity.this._reloadSubmitPatrolCertiKeyData(submitPatrolCertKeyDataArray);
                            }
                        }
                    }
                }).showAlertViewDialog();
            }
            else{
                String alertViewTextString = "共有" + this.allPatrolCertiKeyDataArr.size() + "辆车，提交" + submitPatrolCertKeyDataArray.size() + "条明细";
                new AlertViewDialog(this,
                        "提交盘库数据",
                        alertViewTextString,
                        new String[]{"否", "是"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonIndex) {
                        // With two buttons, index 2001 is the only one that submits.
                        if (buttonIndex == 2001){
                            CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey +=1;
                            if (CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey == 2){
                                CJ_PatrolCertiKeyActivity.this._reloadSubmitPatrolCertiKeyData(submitPatrolCertKeyDataArray);
                            }
                        }

                    }
                }).showAlertViewDialog();
            }
        }
        else{
            ProgressHUD.showErrorWithStatus(this.patrolCertiKeyTipLoadDialog, "没有要提交的数据", isPatrolCertiKeyProgress);
        }

    }

    /**
     * Builds one map per vehicle and sends the list as a single JSON field. Unlike the chunked
     * path it does not send checkType.
     */
    private void _reloadSubmitPatrolCertiKeyData(final List<CJ_PatrolVehiModel> submitPatrolCertKeyDataArr){
        final ArrayList<Map<String, Object>> allVehiList = new ArrayList<>();
        for (CJ_PatrolVehiModel patrolVehiModel: submitPatrolCertKeyDataArr){
            Map<String,Object> vehicleMap = new HashMap<>();
            vehicleMap.put("countsId",patrolVehiModel.getCountsId());
            vehicleMap.put("id", patrolVehiModel.getId()); // 任务车辆表ID
            vehicleMap.put("vehicleId", patrolVehiModel.getVehicleId()); // 车辆表ID
            vehicleMap.put("vin", patrolVehiModel.getVin()); // 车辆随车VIN码
            vehicleMap.put("taskId", patrolVehiModel.getTaskId()); // taskId 检查任务ID
            // Optional fields go out as an empty string instead of null, so each map always has
            // every key.
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyNum())){
                vehicleMap.put("keyNum", patrolVehiModel.getKeyNum()); // 钥匙数量
            }
            else{
                vehicleMap.put("keyNum", ""); // 钥匙数量
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyFakeNum())){
                vehicleMap.put("keyFakeNum", patrolVehiModel.getKeyFakeNum());// 假钥匙数
            }
            else{
                vehicleMap.put("keyFakeNum", "");// 假钥匙数
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyRemark())){
                vehicleMap.put("keyRemark", patrolVehiModel.getKeyRemark()); // 钥匙备注
            }
            else{
                vehicleMap.put("keyRemark", ""); // 钥匙备注
            }

            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCertiStatus())){
                vehicleMap.put("certiStatus", patrolVehiModel.getCertiStatus());// 合格证状态
            }
            else{
                vehicleMap.put("certiStatus", "");// 合格证状态
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCertiRemark())){
                vehicleMap.put("certiRemark", patrolVehiModel.getCertiRemark());// 合格证备注
            }
            else{
                vehicleMap.put("certiRemark", "");// 合格证备注
            }
            allVehiList.add(vehicleMap);
        }

        final String updateCountsdListJson = FastJsonHelper.getBeanToJson(allVehiList);
        final HashMap<String,String> patrolTaskParam = new HashMap<>();
        patrolTaskParam.put("updateCountsdListJson", updateCountsdListJson);
        // Both submit paths send updateType "1".
        patrolTaskParam.put("updateType", "1");

        // No attachments are sent, so both attachment lists stay empty.
        final ArrayList<String> attachArr = new ArrayList<String>();
        final ArrayList<String> attachCodeArr = new ArrayList<String>();

        ProgressHUD.showLoadingWithStatus(this.patrolCertiKeyTipLoadDialog, "数据正在提交，请稍候...", isPatrolCertiKeyProgress);
        CJ_RiskCenterReqObject.reloadSubmitPatrolTaskVehiDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int errorCode, String errorMsg, String data, String otherData) {
                // Clears the queue as soon as the server reports success, before the returned data
                // is parsed.
                CJ_PatrolCertiKeyActivity.this.submitCertKeyCheckDict = new HashMap<String, CJ_PatrolVehiModel>();
                // An empty data string still counts as success; the database and the list are then
                // left as they are, apart from the cleared queue.
                if (GeneralUtils.isNullOrZeroLenght(data)){

                }
                else{
                    // The response is a list of warehouse groups, each carrying its vehicles as a
                    // nested JSON string in countsds.
                    List<CJ_PatrolVehiGroupModel> patrolVehiGroupModelList= FastJsonHelper.getJsonToList(data, CJ_PatrolVehiGroupModel.class);
                    if(patrolVehiGroupModelList.size() > 0){
                        CJ_PatrolCertiKeyActivity.this.updatePatrolTaskWithCertiKeyData(patrolVehiGroupModelList);
                    }
                }

                // Reopens the gate on every outcome so the user can submit again.
                CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey = 1;
                ProgressHUD.showSuccessWithStatus(CJ_PatrolCertiKeyActivity.this.patrolCertiKeyTipLoadDialog, "提交成功！", isPatrolCertiKeyProgress);
            }

            @Override
            public void onError(int errorCode, String errorMsg, String otherData) {
                CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey = 1;
                ProgressHUD.showErrorWithStatus(CJ_PatrolCertiKeyActivity.this.patrolCertiKeyTipLoadDialog, errorMsg, isPatrolCertiKeyProgress);
            }

            @Override
            public void onFailure(String otherData) {
                CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey = 1;
                ProgressHUD.showErrorWithStatus(CJ_PatrolCertiKeyActivity.this.patrolCertiKeyTipLoadDialog, otherData, isPatrolCertiKeyProgress);
            }
        }, patrolTaskParam, attachArr ,attachCodeArr);
    }

    /**
     * Keeps returned vehicles whose checkStatus is set and whose keyAndCertiFlag is "1". It fills
     * them with the plan id, the unit id and the group's warehouse data, resets both local flags
     * to "0", replaces their database rows and reloads the list.
     */
    private void updatePatrolTaskWithCertiKeyData(List<CJ_PatrolVehiGroupModel> patrolVehiGroupModelList){
        final ArrayList<CJ_PatrolVehiModel> allFailurePatrolTaskVehiList = new ArrayList<CJ_PatrolVehiModel>();
        for (int i = 0; i < patrolVehiGroupModelList.size(); i++){
            CJ_PatrolVehiGroupModel patrolVehiGroupModel = patrolVehiGroupModelList.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiGroupModel.getCountsds())){
                // Groups with an empty countsds are skipped without being parsed.
                List<CJ_PatrolVehiModel> patrolVehiModelList =  FastJsonHelper.getJsonToList(patrolVehiGroupModel.getCountsds(), CJ_PatrolVehiModel.class);
                for (int j = 0; j < patrolVehiModelList.size(); j++){
                    CJ_PatrolVehiModel patrolVehiModel = patrolVehiModelList.get(j);
                    if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCheckStatus())){
                        if (patrolVehiModel.getKeyAndCertiFlag().equals("1")){ // 核查结果为成功，增加到提交完成列表中
                            patrolVehiModel.setPatrolPlanId(this.patrolPlanModel.getId());
                            patrolVehiModel.setUnitId(this.patrolTaskGroupModel.getUnitId());
                            patrolVehiModel.setWarehId(patrolVehiGroupModel.getWarehId());
                            patrolVehiModel.setWarehlat(patrolVehiGroupModel.getLatitude());
                            patrolVehiModel.setWarehlng(patrolVehiGroupModel.getLongitude());
                            patrolVehiModel.setRadius(patrolVehiGroupModel.getRadius());
                            // Setting localKeyCert to "0" stops these vehicles from being counted
                            // as locally checked; with flag "1" they fall into the third bucket on
                            // reload.
                            patrolVehiModel.setLocalCheckStatus("0");
                            patrolVehiModel.setLocalKeyCert("0");
                            allFailurePatrolTaskVehiList.add(patrolVehiModel);
                        }
                    }
                }
            }
        }

        // Deletes before adding so each stored vehicle is replaced rather than duplicated; the add
        // reads the same list just filled above.
        MyDataBaseManager.getInstance(this).batchDeletePatrolTaskVehicleList(allFailurePatrolTaskVehiList);
        MyDataBaseManager.getInstance(this).batchAddPatrolTaskVehicleList(allFailurePatrolTaskVehiList);
        // Reloading rebuilds the buckets, the counters and the queue from the updated database.
        this._reloadWithPatrolCertiKeyListData();
    }

    // 分批上传数据
    private void _reloadSubmitBatchPatrolCertiKeyData(final ArrayList<ArrayList<CJ_PatrolVehiModel>> allPatrolCertiKeyArray, final int submitTag){
        // 提交盘库数据
        final ArrayList<Map<String, Object>> allVehiList = new ArrayList<>();
        // submitTag picks the chunk; it goes 0, 1, 2 … through recursive calls from the success
        // callback and must stay below the number of chunks.
        ArrayList<CJ_PatrolVehiModel> submitPatrolCertiKeyArray = allPatrolCertiKeyArray.get(submitTag);

        for (CJ_PatrolVehiModel patrolVehiModel: submitPatrolCertiKeyArray){
            Map<String,Object> vehicleMap = new HashMap<>();
            vehicleMap.put("countsId",patrolVehiModel.getCountsId());
            vehicleMap.put("id", patrolVehiModel.getId()); // 任务车辆表ID
            vehicleMap.put("vehicleId", patrolVehiModel.getVehicleId()); // 车辆表ID
            vehicleMap.put("vin", patrolVehiModel.getVin()); // 车辆随车VIN码
            vehicleMap.put("taskId", patrolVehiModel.getTaskId()); // taskId 检查任务ID
            // Only the chunked path adds checkType to each map.
            vehicleMap.put("checkType", patrolVehiModel.getCheckType()); // checkType 盘库类型
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyNum())){
                vehicleMap.put("keyNum", patrolVehiModel.getKeyNum()); // 钥匙数量
            }
            else{
                vehicleMap.put("keyNum", ""); // 钥匙数量
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyFakeNum())){
                vehicleMap.put("keyFakeNum", patrolVehiModel.getKeyFakeNum());// 假钥匙数
            }
            else{
                vehicleMap.put("keyFakeNum", "");// 假钥匙数
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyRemark())){
                vehicleMap.put("keyRemark", patrolVehiModel.getKeyRemark()); // 钥匙备注
            }
            else{
                vehicleMap.put("keyRemark", ""); // 钥匙备注
            }

            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCertiStatus())){
                vehicleMap.put("certiStatus", patrolVehiModel.getCertiStatus());// 合格证状态
            }
            else{
                vehicleMap.put("certiStatus", "");// 合格证状态
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCertiRemark())){
                vehicleMap.put("certiRemark", patrolVehiModel.getCertiRemark());// 合格证备注
            }
            else{
                vehicleMap.put("certiRemark", "");// 合格证备注
            }
            allVehiList.add(vehicleMap);
        }

        final String updateCountsdListJson = FastJsonHelper.getBeanToJson(allVehiList);
        final HashMap<String,String> patrolTaskParam = new HashMap<>();
        patrolTaskParam.put("updateCountsdListJson", updateCountsdListJson);
        patrolTaskParam.put("updateType", "1");

        final ArrayList<String> attachArr = new ArrayList<String>();
        final ArrayList<String> attachCodeArr = new ArrayList<String>();

        ProgressHUD.showLoadingWithStatus(this.patrolCertiKeyTipLoadDialog, "数据正在提交，请稍候...", isPatrolCertiKeyProgress);
        CJ_RiskCenterReqObject.reloadSubmitPatrolTaskVehiDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int errorCode, String errorMsg, String data, String otherData) {
                // Only the response to the last chunk clears the queue map and is parsed and
                // stored. Earlier responses just send the next chunk, so chunks go strictly one
                // after another and a failed chunk leaves the whole queue for a retry.
                if (submitTag == allPatrolCertiKeyArray.size() - 1){
                    CJ_PatrolCertiKeyActivity.this.submitCertKeyCheckDict = new HashMap<String, CJ_PatrolVehiModel>();
                    if (GeneralUtils.isNullOrZeroLenght(data)){

                    }
                    else{
                        List<CJ_PatrolVehiGroupModel> patrolVehiGroupModelList= FastJsonHelper.getJsonToList(data, CJ_PatrolVehiGroupModel.class);
                        if(patrolVehiGroupModelList.size() > 0){
                            CJ_PatrolCertiKeyActivity.this.updatePatrolTaskWithCertiKeyData(patrolVehiGroupModelList);
                        }
                    }

                    CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey = 1;
                    ProgressHUD.showSuccessWithStatus(CJ_PatrolCertiKeyActivity.this.patrolCertiKeyTipLoadDialog, "提交成功！", isPatrolCertiKeyProgress);
                }
                else{
                    // Sends the next chunk with the same chunk list; the loading dialog is shown
                    // again for it.
                    CJ_PatrolCertiKeyActivity.this._reloadSubmitBatchPatrolCertiKeyData(allPatrolCertiKeyArray ,submitTag + 1);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, String otherData) {
                // A failed chunk ends the batch. Later chunks are not sent and the gate is
                // reopened so the user can submit again.
                CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey = 1;
                ProgressHUD.showErrorWithStatus(CJ_PatrolCertiKeyActivity.this.patrolCertiKeyTipLoadDialog, errorMsg, isPatrolCertiKeyProgress);
            }

            @Override
            public void onFailure(String otherData) {
                // A transport failure ends the batch the same way a server error does, with the
                // queue kept whole.
                CJ_PatrolCertiKeyActivity.this.isSubmitPatrolCertiKey = 1;
                ProgressHUD.showErrorWithStatus(CJ_PatrolCertiKeyActivity.this.patrolCertiKeyTipLoadDialog, otherData, isPatrolCertiKeyProgress);
            }
        }, patrolTaskParam, attachArr ,attachCodeArr);
    }

    // 子方法
    private void _initWithConfigPatrolCertiKeyListView (){
        this.agencyNameTextView = (TextView)findViewById(R.id.textView_patrolCertiKeyList_agencyName);
        this.warehAddrTextView = (TextView)findViewById(R.id.textView_patrolCertiKeyList_warehAddr);
        // With no unit name the agency label keeps its layout text.
        if(!GeneralUtils.isNullOrZeroLenght(patrolTaskGroupModel.getUnitName())){
            this.agencyNameTextView .setText(patrolTaskGroupModel.getUnitName());
        }

        this.finishCheckButton = (TextView)findViewById(R.id.button_patrolCertiKeyList_finishCheck);
        finishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolCertiKey_finishCheckButtonClick();
            }
        });

        this.noFinsishCheckButton = (TextView)findViewById(R.id.button_patrolCertiKeyList_noFinsishCheck);
        noFinsishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolCertiKey_noFinsishCheckButtonClick();
            }
        });

        this.batchCheckButton = (Button)findViewById(R.id.button_patrolCertiKeyList_batchCheck);
        batchCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolCertiKey_batchCheckButtonClick();
            }
        });

        this.searchVinEditText = (EditText)findViewById(R.id.editText_patrolCertiKeyList_searchVin);
        searchVinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches the typed text anywhere in the VIN with indexOf. An empty string matches
                // every VIN, so clearing the box shows every vehicle again.
                ArrayList<CJ_PatrolVehiModel> searchVinArray = new ArrayList<>();
                // Searches all vehicles, ignoring the pledge filter, so a search can show vehicles
                // outside the selected pledge status.
                for (int i = 0; i < CJ_PatrolCertiKeyActivity.this.allPatrolCertiKeyDataArr.size(); i++){
                    CJ_PatrolVehiModel patrolVehiModel = CJ_PatrolCertiKeyActivity.this.allPatrolCertiKeyDataArr.get(i);
                    String vinCode = patrolVehiModel.getVin();
                    String edString = s.toString();
                    int result = vinCode.indexOf(edString);
                    if (result != -1){
                        searchVinArray.add(patrolVehiModel);
                    }

                }
                // With no match the list keeps its previous content and only a toast is shown.
                if (searchVinArray.size() > 0){
                    CJ_PatrolCertiKeyActivity.this.setPatrolCertiKeyArrayList(searchVinArray);
                }
                else{
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT ).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.searchVinButton = (TextView)findViewById(R.id.button_patrolCertiKeyList_searchVin);
        searchVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolCertiKey_searchVinButtonClcik();
            }
        });

        this.allVinButton = (TextView)findViewById(R.id.button_patrolCertiKeyList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolCertiKey_allVehiButtonClick();
            }
        });

        this.successSubmitTextView = (TextView)findViewById(R.id.textView_patrolCertiKeyList_successSubmit);

        this.patrolCertiKeyListView = (ListView)findViewById(R.id.listview_patrolCertiKeyList);
        // Row taps go to onItemClick, which opens the single-vehicle feedback screen.
        patrolCertiKeyListView.setOnItemClickListener(this);
        patrolCertiKeyAdapter = new CJ_PatrolCertiKeyAdapter(this, R.layout.item_patrolcertikey);
        patrolCertiKeyListView.setAdapter(patrolCertiKeyAdapter);
    }

    /**
     * Rebuilds everything from the database. It loads the vehicles, keeps those in the selected
     * warehouse group, records the warehouses, sorts by flags and queues matches, then filters by
     * pledge status and passes the result to setPatrolCertiKeyArrayList.
     */
    private void _reloadWithPatrolCertiKeyListData(){
        ArrayList<CJ_PatrolVehiModel> orignPatrolCertiKeyDataArr = new ArrayList<>();
        // Without a warehouse filter the header address comes from the first vehicle; with a
        // filter the header is left unchanged.
        if (this.selPatrolWarehModel == null){
            for(int i = 0; i < this.taskIdList.size(); i++){
                String taskId = this.taskIdList.get(i);
                orignPatrolCertiKeyDataArr.addAll(MyDataBaseManager.getInstance(this).getPatrolTaskWithAllVehicleModelsData(this.patrolPlanModel.getId(), taskId));
            }
            if (orignPatrolCertiKeyDataArr.size() > 0){
                // Only a non-empty result updates the header, since setOnePatrolVehiModel reads
                // the vehicle's address.
                this.setOnePatrolVehiModel(orignPatrolCertiKeyDataArr.get(0));
            }

        }
        else{
            ArrayList<CJ_PatrolVehiModel> orignAllPatrolCertiKeyDataArr = new ArrayList<>();
            for(int i = 0; i < this.taskIdList.size(); i++){
                String taskId = this.taskIdList.get(i);
                orignAllPatrolCertiKeyDataArr.addAll(MyDataBaseManager.getInstance(this).getPatrolTaskWithAllVehicleModelsData(this.patrolPlanModel.getId(), taskId));
            }
            for (int j = 0; j < orignAllPatrolCertiKeyDataArr.size(); j++){
                CJ_PatrolVehiModel orignCertiKeyModel = orignAllPatrolCertiKeyDataArr.get(j);
                // Vehicles without a warehouse id never pass the warehouse filter.
                if (!GeneralUtils.isNullOrZeroLenght(orignCertiKeyModel.getWarehId())){
                    if (this.selPatrolWarehModel.getWarehIdList().contains(orignCertiKeyModel.getWarehId())){
                        orignPatrolCertiKeyDataArr.add(orignCertiKeyModel);
                    }
                }
            }
        }

        ArrayList<CJ_PatrolVehiModel> keyNormalArray = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> keyExceptionArray = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> keyUnknownArray = new ArrayList<>();
        for (int i = 0; i < orignPatrolCertiKeyDataArr.size(); i++){
            CJ_PatrolVehiModel patrolVehiModel = orignPatrolCertiKeyDataArr.get(i);
            // Every loaded vehicle with a warehouse id adds or overwrites that id's entry in
            // patrolWarehDict, which feeds the warehouse picker.
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getWarehId())){
                CJ_PatrolWarehModel patrolWarehModel = new CJ_PatrolWarehModel();
                patrolWarehModel.setId(patrolVehiModel.getWarehId());
                patrolWarehModel.setAddr(patrolVehiModel.getWarehAddress());
                patrolWarehModel.setCheckType(patrolVehiModel.getCheckType());
                patrolWarehModel.setType(patrolVehiModel.getWarehType());
                patrolWarehModel.setTypeName(patrolVehiModel.getWarehTypeName());
                this.patrolWarehDict.put(patrolWarehModel.getId(), patrolWarehModel);

            }
            // Sorting rule: flag "1" goes to the third bucket. Any other flag, empty included,
            // goes to normal when localKeyCert is "1", or to exception otherwise. Only normal
            // vehicles are queued for submit.
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyAndCertiFlag())){
                if (patrolVehiModel.getKeyAndCertiFlag().equals("0")){
                    if (patrolVehiModel.getLocalKeyCert().equals("1")){
                        keyNormalArray.add(patrolVehiModel);
                        submitCertKeyCheckDict.put(patrolVehiModel.getVin(), patrolVehiModel);
                    }
                    else{
                        keyExceptionArray.add(patrolVehiModel);
                    }

                }
                else if (patrolVehiModel.getKeyAndCertiFlag().equals("1")){
                    keyUnknownArray.add(patrolVehiModel);

                }
                else{
                    if (patrolVehiModel.getLocalKeyCert().equals("1")){
                        keyNormalArray.add(patrolVehiModel);
                        submitCertKeyCheckDict.put(patrolVehiModel.getVin(), patrolVehiModel);
                    }
                    else{
                        keyExceptionArray.add(patrolVehiModel);
                    }
                }
            }
            else{
                if (patrolVehiModel.getLocalKeyCert().equals("1")){
                    keyNormalArray.add(patrolVehiModel);
                    submitCertKeyCheckDict.put(patrolVehiModel.getVin(), patrolVehiModel);
                }
                else{
                    keyExceptionArray.add(patrolVehiModel);
                }
            }

        }

        // Exception vehicles come first, then normal, then flag "1", and this order is kept in the
        // list the adapter shows.
        final ArrayList<CJ_PatrolVehiModel> allPatrolCertiKeyArrayList = new ArrayList<>();
        allPatrolCertiKeyArrayList.addAll(keyExceptionArray);
        allPatrolCertiKeyArrayList.addAll(keyNormalArray);
        allPatrolCertiKeyArrayList.addAll(keyUnknownArray);

        ArrayList<CJ_PatrolVehiModel> pledgeVehiArray = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> intransitVehiArray = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> changeVehiArray = new ArrayList<>();
        for (int i = 0; i < allPatrolCertiKeyArrayList.size(); i++){
            CJ_PatrolVehiModel patrolVehiModel = allPatrolCertiKeyArrayList.get(i);

            // Vehicles whose pledge status is empty or none of the three codes appear only under
            // the "1" filter.
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getPledgeStatus())){
                if (patrolVehiModel.getPledgeStatus().equals("4002002")){
                    pledgeVehiArray.add(patrolVehiModel);
                }
                else if (patrolVehiModel.getPledgeStatus().equals("4002001")){
                    intransitVehiArray.add(patrolVehiModel);
                }
                else if (patrolVehiModel.getPledgeStatus().equals("4002004")){
                    changeVehiArray.add(patrolVehiModel);
                }
            }
        }

        // The full list is stored before the filter, so the search and the dialog counts always
        // see every vehicle.
        this.allPatrolCertiKeyDataArr = allPatrolCertiKeyArrayList;

        if (this.pledgeStatus.equals("1")){
            this.setPatrolCertiKeyArrayList(this.allPatrolCertiKeyDataArr);
        }
        else if (this.pledgeStatus.equals("4002002")){
            this.setPatrolCertiKeyArrayList(pledgeVehiArray);
        }
        else if (this.pledgeStatus.equals("4002001")){
            this.setPatrolCertiKeyArrayList(intransitVehiArray);
        }
        else if (this.pledgeStatus.equals("4002004")){
            this.setPatrolCertiKeyArrayList(changeVehiArray);
        }
        else{
            this.setPatrolCertiKeyArrayList(this.allPatrolCertiKeyDataArr);
        }
    }

    /**
     * Stores the vehicle and shows its warehouse address in the header, or the text "地址" when the
     * address is empty.
     */
    public void setOnePatrolVehiModel (final CJ_PatrolVehiModel patrolVehiModel){
        this.onePatrolVehiModel = patrolVehiModel;
        if(!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getWarehAddress())){
            this.warehAddrTextView.setText(patrolVehiModel.getWarehAddress());
        }
        else{
            this.warehAddrTextView.setText("地址");
        }


    }

    /**
     * Uses the given list as the one shown and re-sorts it with the same flag rule as the reload,
     * queueing normal vehicles again. It then rebuilds the done and not-done sets, updates the
     * three counters and hands the list, in its given order, to the adapter.
     */
    public void setPatrolCertiKeyArrayList(ArrayList<CJ_PatrolVehiModel> patrolCertiKeyArrayList){
        this.patrolCertiKeyArrayList = patrolCertiKeyArrayList;
        ArrayList<CJ_PatrolVehiModel> normalPatrolCertiKeyDataArr = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> unknownPatrolCertiKeyDataArr = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> exceptionPatrolCertiKeyDataArr = new ArrayList<>();

        for (int i = 0; i < patrolCertiKeyArrayList.size(); i++){
            CJ_PatrolVehiModel patrolVehiModel = patrolCertiKeyArrayList.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getKeyAndCertiFlag())){
                if (patrolVehiModel.getKeyAndCertiFlag().equals("0")){
                    if (patrolVehiModel.getLocalKeyCert().equals("1")){
                        normalPatrolCertiKeyDataArr.add(patrolVehiModel);
                        submitCertKeyCheckDict.put(patrolVehiModel.getVin(), patrolVehiModel);
                    }
                    else{
                        exceptionPatrolCertiKeyDataArr.add(patrolVehiModel);
                    }

                }
                else if (patrolVehiModel.getKeyAndCertiFlag().equals("1")){
                    unknownPatrolCertiKeyDataArr.add(patrolVehiModel);

                }
                else{

                    if (patrolVehiModel.getLocalKeyCert().equals("1")){
                        normalPatrolCertiKeyDataArr.add(patrolVehiModel);
                        submitCertKeyCheckDict.put(patrolVehiModel.getVin(), patrolVehiModel);
                    }
                    else{
                        exceptionPatrolCertiKeyDataArr.add(patrolVehiModel);
                    }

                }
            }
            else{
                if (patrolVehiModel.getLocalKeyCert().equals("1")){
                    normalPatrolCertiKeyDataArr.add(patrolVehiModel);
                    submitCertKeyCheckDict.put(patrolVehiModel.getVin(), patrolVehiModel);
                }
                else{
                    exceptionPatrolCertiKeyDataArr.add(patrolVehiModel);
                }

            }

        }

        final ArrayList<CJ_PatrolVehiModel> patrolCertiKeyArr = new ArrayList<>();
        patrolCertiKeyArr.addAll(normalPatrolCertiKeyDataArr);
        patrolCertiKeyArr.addAll(unknownPatrolCertiKeyDataArr);
        this.successPatrolCertiKeyDataArr = patrolCertiKeyArr;

        final ArrayList<CJ_PatrolVehiModel> noPatrolCertiKeyArr = new ArrayList<>();
        noPatrolCertiKeyArr.addAll(exceptionPatrolCertiKeyDataArr);
        this.failurePatrolCertiKeyDataArr = noPatrolCertiKeyArr;

        // For example, 10 vehicles with 3 normal, 2 flag "1" and 5 exception show "已盘:5/10",
        // "未盘:5/10" and "2/10✔️".
        int finishNum = normalPatrolCertiKeyDataArr.size() + unknownPatrolCertiKeyDataArr.size();
        this.finishCheckButton.setText("已盘:" + finishNum + "/" + patrolCertiKeyArrayList.size());
        int noFinishNum = patrolCertiKeyArrayList.size() - normalPatrolCertiKeyDataArr.size() - unknownPatrolCertiKeyDataArr.size();
        this.noFinsishCheckButton.setText("未盘:" + noFinishNum + "/" + patrolCertiKeyArrayList.size());
        this.successSubmitTextView.setText(unknownPatrolCertiKeyDataArr.size() + "/" + patrolCertiKeyArrayList.size() + "✔️");

        // The adapter receives the same list object that onItemClick indexes, so positions match.
        this.patrolCertiKeyAdapter.setPatrolCertiKeyList(patrolCertiKeyArrayList);
        this.patrolCertiKeyAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the done set through the DataHolder singleton rather than the bundle; only the pledge
     * status goes in the extras.
     */
    private void patrolCertiKey_finishCheckButtonClick(){
        if (this.successPatrolCertiKeyDataArr.size() > 0){
            Intent intent = new Intent();
            intent.setClass(this, CJ_BatchPatrolCertiKeyFeedbackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
            DataHolder.getInstance().setData(DishConstant.PatrolCertiKeyList, this.successPatrolCertiKeyDataArr);
            intent.putExtras(bundle);
            // All three batch screens use request code 1001, and a matching result code 1001
            // reloads the list.
            startActivityForResult(intent, 1001);
        }
        else{
            Toast.makeText(getApplicationContext(), "已核查合格证钥匙数量为0！", Toast.LENGTH_SHORT ).show();
        }
    }

    private void patrolCertiKey_noFinsishCheckButtonClick(){
        if (this.failurePatrolCertiKeyDataArr.size() > 0){
            Intent intent = new Intent();
            intent.setClass(this, CJ_BatchPatrolCertiKeyFeedbackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
            DataHolder.getInstance().setData(DishConstant.PatrolCertiKeyList, this.failurePatrolCertiKeyDataArr);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        }
        else{
            Toast.makeText(getApplicationContext(), "未核查合格证钥匙数量为0！", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Opens the batch feedback screen with the whole current list, but only when at least one
     * vehicle in it is in the exception bucket.
     */
    private void patrolCertiKey_batchCheckButtonClick(){
        if (this.failurePatrolCertiKeyDataArr.size() > 0){
            Intent intent = new Intent();
            intent.setClass(this, CJ_BatchPatrolCertiKeyFeedbackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
            DataHolder.getInstance().setData(DishConstant.PatrolCertiKeyList, this.patrolCertiKeyArrayList);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        }
        else{
            Toast.makeText(getApplicationContext(), "未核查合格证钥匙数量为0！", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Groups the known warehouses for the picker by address. A warehouse with the same address and
     * checkType as a listed one, but a different id, joins that entry's warehIdList; otherwise it
     * becomes its own entry.
     */
    private void patrolCertiKey_searchVinButtonClcik(){
        final ArrayList<CJ_PatrolWarehModel> allWarehCheckArray = new ArrayList<>();
        // Starts from HashMap order, so which warehouse becomes the listed entry for a shared
        // address can change between calls.
        for (HashMap.Entry<String, CJ_PatrolWarehModel> entry : this.patrolWarehDict.entrySet()){
            CJ_PatrolWarehModel patrolWarehModel = entry.getValue();
            allWarehCheckArray.add(patrolWarehModel);

        }

        final ArrayList<String> allAddrStrArray = new ArrayList<>();
        final ArrayList<CJ_PatrolWarehModel> uniqueAllWarehCheckArray = new ArrayList<>();
        for (int i = 0; i < allWarehCheckArray.size(); i++){
            CJ_PatrolWarehModel patrolWarehModel = allWarehCheckArray.get(i);
            if (allAddrStrArray.size() > 0){
                if (!allAddrStrArray.contains(patrolWarehModel.getAddr())){
                    // Each new entry gets a fresh id list holding just its own id. This changes
                    // the model stored in patrolWarehDict, so earlier merges are reset on the next
                    // call.
                    ArrayList<String> warehIdList = new ArrayList<>();
                    warehIdList.add(patrolWarehModel.getId());
                    patrolWarehModel.setWarehIdList(warehIdList);
                    allAddrStrArray.add(patrolWarehModel.getAddr());
                    uniqueAllWarehCheckArray.add(patrolWarehModel);
                }
                else{
                    boolean isFlag = false;
                    for (CJ_PatrolWarehModel uniquePatrolWarehModel : uniqueAllWarehCheckArray){
                        // For example, with A and B at address X and checkType 1 and C at X with
                        // checkType 2, A lists [A, B] and C stays separate.
                        if (uniquePatrolWarehModel.getAddr().equals(patrolWarehModel.getAddr()) && !uniquePatrolWarehModel.getId().equals(patrolWarehModel.getId())){
                            if (uniquePatrolWarehModel.getCheckType().equals(patrolWarehModel.getCheckType())){
                                uniquePatrolWarehModel.getWarehIdList().add(patrolWarehModel.getId());
                                isFlag = true;
                            }
                        }
                    }

                    if(!isFlag){
                        ArrayList<String> warehIdList = new ArrayList<>();
                        warehIdList.add(patrolWarehModel.getId());
                        patrolWarehModel.setWarehIdList(warehIdList);
                        allAddrStrArray.add(patrolWarehModel.getAddr());
                        uniqueAllWarehCheckArray.add(patrolWarehModel);
                    }
                }
            }
            else{
                ArrayList<String> warehIdList = new ArrayList<>();
                warehIdList.add(patrolWarehModel.getId());
                patrolWarehModel.setWarehIdList(warehIdList);
                allAddrStrArray.add(patrolWarehModel.getAddr());
                uniqueAllWarehCheckArray.add(patrolWarehModel);
            }
        }

        // With no known warehouses the picker is not opened and nothing happens.
        if (allWarehCheckArray.size() > 0){
            Intent intent = new Intent();
            intent.setClass(this, CJ_PatrolWarehActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(DishConstant.PatrolWarehList, uniqueAllWarehCheckArray);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        }
    }

    private void patrolCertiKey_allVehiButtonClick(){
        // The two arrays are parallel: the code at an index goes with the label at the same index.
        final String[] pledgeStatusStrs = {"1", "4002002", "4002001", "4002004"};
        final String[] pledgeStatusNameStrs = {"全部", "质押", "在途", "置换"};

        ActionSheetDialog currentTaskActionSheetDialog = new ActionSheetDialog(this,
                pledgeStatusNameStrs,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonIndex) {
                        // The sheet's index minus 1000 is the array position. For example, 1001
                        // picks "4002002" and the label "质押"; an index outside 1000 to 1003 would
                        // throw.
                        CJ_PatrolCertiKeyActivity.this.allVinButton.setText(pledgeStatusNameStrs[buttonIndex - 1000]);
                        CJ_PatrolCertiKeyActivity.this.pledgeStatus = pledgeStatusStrs[buttonIndex - 1000];
                        // Reloads so the new pledge filter is applied to fresh database data.
                        CJ_PatrolCertiKeyActivity.this._reloadWithPatrolCertiKeyListData();
                    }
                });
        currentTaskActionSheetDialog.showActionSheetDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, int position, long id){
        // position indexes the list the adapter shows, which is the same object as
        // patrolCertiKeyArrayList.
        CJ_PatrolVehiModel patrolVehiModel = CJ_PatrolCertiKeyActivity.this.patrolCertiKeyArrayList.get(position);
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolCertiKeyFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolCertiKeyModel, patrolVehiModel);
        intent.putExtras(bundle);
        // The single-vehicle screen uses request code 1000, and a result code 1000 triggers a
        // reload.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes must both match; any other result, such as cancel, leaves
        // the list as it is.
        if (requestCode == 1000 && resultCode == 1000){
            // Clearing the box fires the VIN watcher with an empty string and shows every vehicle
            // briefly, until the reload applies the pledge filter.
            this.searchVinEditText.setText("");
            this._reloadWithPatrolCertiKeyListData();
        }
        else if (requestCode == 1001 && resultCode == 1001){
            this.searchVinEditText.setText("");
            this._reloadWithPatrolCertiKeyListData();
        }
        else if (requestCode == 1002 && resultCode == 1002){
            // Result code 1002 carries the chosen warehouse group; the reload then keeps only
            // vehicles whose warehId is in its warehIdList.
            Bundle bundle = data.getExtras();
            CJ_PatrolWarehModel selPatrolWarehModel = bundle.getParcelable(DishConstant.PatrolWarehModel);
            this.selPatrolWarehModel = selPatrolWarehModel;
            searchVinButton.setText(selPatrolWarehModel.getTypeName());

            this._reloadWithPatrolCertiKeyListData();
        }
        else if (requestCode == 1002 && resultCode == 1003){
            // Result code 1003 clears the warehouse filter and restores the button label.
            this.selPatrolWarehModel = null;
            searchVinButton.setText("搜索");
            this._reloadWithPatrolCertiKeyListData();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager, like the navigation back button,
        // and does not call super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Closes a still-visible dialog before dropping the reference, so no dialog outlives the
        // activity.
        if(patrolCertiKeyTipLoadDialog.isShowing()){
            patrolCertiKeyTipLoadDialog.dismiss();
        }
        // Clears the flag passed to ProgressHUD, so any later call made from a pending network
        // callback receives false.
        isPatrolCertiKeyProgress = false;
        patrolCertiKeyTipLoadDialog = null;
    }

}
