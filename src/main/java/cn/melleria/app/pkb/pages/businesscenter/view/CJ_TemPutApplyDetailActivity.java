/*
 * Shows one temporary release application that arrives as a parcelable list model, loads its
 * vehicle detail rows from the server, and lets the user add or delete vehicles, open the
 * attachment and approval history screens, and submit. onCreate reads the model and fills the
 * header once; onResume sets the progress flag and reloads the detail list, so the list refreshes
 * whenever the screen returns to the foreground. The add and delete requests reload the list again
 * in their success callbacks, and setTemPutApplyDetailDataList is where the list is stored, the
 * count label set and the adapter refreshed. Editing controls depend on the model's status being
 * exactly "3002001", and submitting needs a loaded, non-empty detail list.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ApplyDetailVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReturnCertApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 临时放货申请明细

public class CJ_TemPutApplyDetailActivity extends AppCompatActivity implements CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener {

    /**
     * Model read from the "TemPutApplyListModel" extra; every label, request parameter and
     * outgoing intent reads from it, and it is passed on as is to the vehicle picker. The rest of
     * the screen reads it without null checks, so the starting intent must supply it.
     */
    private CJ_ReturnCertApplyListModel temPutApplyListModel;

    private TextView    applyCodeTextView;
    private TextView    applyTypeTextView;
    private TextView    applyStatusTextView;

    private TextView    unitNameTextView;
    private TextView    unitDetailTextView;
    private TextView    limitDesTextView;
    private TextView    applyRemarkTextView;

    private Button      checkFileButton;
    private Button      approveHisButton;

    private TextView        vehiNumberTextView;
    private Button          addVehiButton;
    private ListView        temPutApplyDetailListView;
    private CJ_ApplyDetailVehiAdapter mAdapter;
    /**
     * Set true in onResume and false in onPause and onDestroy, and passed with the dialog to every
     * ProgressHUD call, so each loading, success or error display is told whether the screen is in
     * the foreground.
     */
    boolean isTemPutApplyDetailProgress;
    /**
     * One dialog shared by the load, submit, add and delete requests; created in onCreate,
     * dismissed in onPause, and dismissed and set to null in onDestroy.
     */
    private TipLoadDialog temPutApplyDetailTipLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_temputapplydetail);

        // Registering with AppManager lets finishActivity close this screen from the back button,
        // the back key handler and a successful submit.
        AppManager.getInstance().addActivity(this);

        // 设置navigation_bar 的标题
        TextView navigation_title = (TextView) this.findViewById(R.id.text_navTitle);
        navigation_title.setText("临时放货申请");

        // 返回按钮事件
        View navBack = this.findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_TemPutApplyDetailActivity.this);
            }
        });

        // The navigation bar's right-hand view is reused as the submit action; its visibility is
        // chosen from the model's status further down.
        TextView navigation_SubmitApplyTv = (TextView) this.findViewById(R.id.btn_navRight);
        navigation_SubmitApplyTv.setText("提交");
        navigation_SubmitApplyTv.setTextColor(this.getResources().getColor(R.color.bg_blue));

        navigation_SubmitApplyTv.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View view) {

                temPutApplyDetail_submitButtonClick();
            }
        });

        // The extras must hold the parcelable model, because the code that follows calls its
        // getters directly.
        Intent getIntent = getIntent();
        Bundle extras = getIntent.getExtras();
        temPutApplyListModel = extras.getParcelable("TemPutApplyListModel");

        // Submit is shown only when the status equals "3002001"; a null or empty status, or any
        // other value such as "3002002", hides it.
        if (GeneralUtils.isNullOrZeroLenght(temPutApplyListModel.getStatus())){
            navigation_SubmitApplyTv.setVisibility(View.GONE);
        } else {
            if (temPutApplyListModel.getStatus().equals("3002001")){
                navigation_SubmitApplyTv.setVisibility(View.VISIBLE);
            } else {
                navigation_SubmitApplyTv.setVisibility(View.GONE);
            }
        }

        // 请求加载dialog
        this.temPutApplyDetailTipLoadDialog = new TipLoadDialog(this);

        _initWithConfigTemPutApplyDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is raised before the reload so the loading display in that request already sees
        // the screen as active.
        this.isTemPutApplyDetailProgress = true;

        // Reloading here refreshes the list on first show and after returning from the attachment,
        // history or picker screens. After the picker, onActivityResult runs before onResume, so
        // the add request and this reload are both started.
        _reloadWithTemPutApplyDetailData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing here keeps the dialog from staying up over a screen that is no longer in
        // front; the flag is cleared afterwards so later callbacks see the screen as inactive.
        if (this.temPutApplyDetailTipLoadDialog.isShowing()) {
            this.temPutApplyDetailTipLoadDialog.dismiss();
        }
        this.isTemPutApplyDetailProgress = false;
    }

    // 提交按钮
    private void temPutApplyDetail_submitButtonClick(){

        // The list stays null until the first successful load; a null list and an empty list both
        // show the same "请先增加明细" error and send nothing.
        if (this.temPutApplyDetailDataList != null){
            if (this.temPutApplyDetailDataList.size() > 0){
                _submitTemPutApplyDetailAction();
            } else {
                ProgressHUD.showErrorWithStatus(this.temPutApplyDetailTipLoadDialog,
                        "请先增加明细", this.isTemPutApplyDetailProgress);
            }
        } else {
            ProgressHUD.showErrorWithStatus(this.temPutApplyDetailTipLoadDialog,
                    "请先增加明细", this.isTemPutApplyDetailProgress);
        }
    }
    private void _submitTemPutApplyDetailAction(){

        // busiNo is chosen from busiType and optType: "0" with optType "1" gives "1006", "0" with
        // "2" gives "1092", "1" gives "1021" and "2" gives "1139". Any other combination leaves it
        // empty, and the empty value is still sent.
        String busiNo = "";
        if ((!GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBusiType()))){
            if (this.temPutApplyListModel.getBusiType().equals("0")){

                if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getOptType()))){
                    if (this.temPutApplyListModel.getOptType().equals("1")){
                        busiNo = "1006";
                    } else if (this.temPutApplyListModel.getOptType().equals("2")){
                        busiNo = "1092";
                    }
                }

            } else if (this.temPutApplyListModel.getBusiType().equals("1")){

                busiNo = "1021";

            } else if (this.temPutApplyListModel.getBusiType().equals("2")){

                busiNo = "1139";
            }
        }

        // The model's id goes out as apprId together with its shop and bank ids.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("apprId", this.temPutApplyListModel.getId());//审批单id
        params.put("ptlShopId", this.temPutApplyListModel.getPtlShopId());
        params.put("bankId", this.temPutApplyListModel.getBankId());//银行
        params.put("busiNo", busiNo);//按业务类型和操作类型区分的业务编号

        ProgressHUD.showLoadingWithStatus(this.temPutApplyDetailTipLoadDialog,
                "数据正在提交，请稍候...", this.isTemPutApplyDetailProgress);

        // On success the success message is shown and the screen is closed through AppManager;
        // onError shows the server's message and onFailure the request error, and in both cases
        // the screen stays open.
        CJ_BusinessCenterReqObject.reloadSubmitApprTemPutDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int tagId, String msg, String token, String expireTime) {

                ProgressHUD.showSuccessWithStatus(temPutApplyDetailTipLoadDialog,
                        "提交成功！", isTemPutApplyDetailProgress);

                // 关闭当前的VC
                AppManager.getInstance().finishActivity(CJ_TemPutApplyDetailActivity.this);
            }

            @Override
            public void onError(int tagId, String msg, String resultCode) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        msg, isTemPutApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        errorMsg, isTemPutApplyDetailProgress);
            }
        }, params);
    }

    /**
     * Binds the header views, fills them from the model, wires the three buttons and attaches the
     * adapter. It runs once from onCreate, before any reload, because setTemPutApplyDetailDataList
     * writes to vehiNumberTextView and mAdapter.
     */
    private void _initWithConfigTemPutApplyDetailView(){

        applyCodeTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_applyCode);
        applyTypeTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_applyType);
        applyStatusTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_applyStatus);

        unitNameTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_unitName);
        unitDetailTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_unitDetail);
        limitDesTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_limitDes);
        applyRemarkTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_applyRemark);

        // Every missing field sets "" explicitly, so each label's text is always set from the
        // model.
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getRecCode()))){
            applyCodeTextView.setText(this.temPutApplyListModel.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }

        // The type label follows the same busiType and optType branches as submit and the
        // attachment screen: "0" with "1" shows (临时放货), "0" with "2" (取消临时放货), "1" (临时放货特批), "2"
        // (临时放货延期), and anything else leaves it blank.
        if ((!GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBusiType()))){
            if (this.temPutApplyListModel.getBusiType().equals("0")){

                if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getOptType()))){
                    if (this.temPutApplyListModel.getOptType().equals("1")){
                        applyTypeTextView.setText("(临时放货)");
                    } else if (this.temPutApplyListModel.getOptType().equals("2")){
                        applyTypeTextView.setText("(取消临时放货)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }

            } else if (this.temPutApplyListModel.getBusiType().equals("1")){

                applyTypeTextView.setText("(临时放货特批)");

            } else if (this.temPutApplyListModel.getBusiType().equals("2")){

                applyTypeTextView.setText("(临时放货延期)");
            } else {
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }

        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getStatusName()))){
            applyStatusTextView.setText(this.temPutApplyListModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }

        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getUnitName()))){
            unitNameTextView.setText(this.temPutApplyListModel.getUnitName());
        } else {
            unitNameTextView.setText("");
        }

        // Built as "(brand)" followed by the head bank, then "-" and the branch, then "-" and the
        // sub-branch, skipping missing parts. Example: brand "A", head "X", branch "Y", no
        // sub-branch gives "(A)X-Y"; with no head bank it gives "(A)-Y".
        String unitDetailStr = "";
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBrandName()))){

            unitDetailStr = "(".concat(this.temPutApplyListModel.getBrandName()).concat(")");
        }
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBankNameZong()))){

            unitDetailStr = unitDetailStr.concat(this.temPutApplyListModel.getBankNameZong());
        }
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBankNameFen()))) {

            unitDetailStr = unitDetailStr.concat("-").concat(this.temPutApplyListModel.getBankNameFen());
        }
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBankNameZhi()))) {

            unitDetailStr = unitDetailStr.concat("-").concat(this.temPutApplyListModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailStr);

        // Total, used and available limits are joined with "/": "100", "30" and "70" give
        // "100/30/70"; a missing total gives "/30/70", and a missing used limit gives "100/70".
        String limitDesStr = "";

        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getTotalLimit()))){

            limitDesStr = this.temPutApplyListModel.getTotalLimit();
        }
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getUsedLimit()))){

            limitDesStr = limitDesStr.concat("/").concat(this.temPutApplyListModel.getUsedLimit());
        }
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getEnableLimit()))){

            limitDesStr = limitDesStr.concat("/").concat(this.temPutApplyListModel.getEnableLimit());
        }
        limitDesTextView.setText(limitDesStr);

        // The "备注:" prefix stays even when there is no remark.
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getRemark()))){

            applyRemarkTextView.setText("备注:".concat(this.temPutApplyListModel.getRemark()));
        } else {
            applyRemarkTextView.setText("备注:");
        }

        // Like the navigation buttons, each header button goes through ButtonOnMultiClick and
        // forwards to its private handler.
        this.checkFileButton = (Button)findViewById(R.id.button_temPutApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View view) {

                temPutApplyDetail_checkFileButtonClick();
            }
        });

        this.approveHisButton = (Button)findViewById(R.id.button_temPutApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View view) {

                temPutApplyDetail_approveHisButtonClick();
            }
        });

        // The count label is filled only once a load succeeds, through
        // setTemPutApplyDetailDataList.
        vehiNumberTextView = (TextView)findViewById(R.id.textView_temPutApplyDetail_vehiNumber);
        addVehiButton =  (Button)findViewById(R.id.button_temPutApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View view) {
                temPutApplyDetail_addVehiButtonClick();
            }
        });

        temPutApplyDetailListView = (ListView)findViewById(R.id.listview_temPutApplyDetail);
        mAdapter = new CJ_ApplyDetailVehiAdapter(this,R.layout.item_applydetail_vehiclecell, 4);

        // The adapter mode defaults to 2; a status of exactly "3002001" switches it to 1 and shows
        // the add button, the same test that shows submit. For any other status the add button's
        // visibility is left as it is.
        int isShowAddMode = 2;
        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getStatus()))){
            if (this.temPutApplyListModel.getStatus().equals("3002001")){
                isShowAddMode = 1;

                addVehiButton.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.setmIsShowDel(isShowAddMode);


        // This activity receives the adapter's delete callbacks through
        // deleteApplyDetailVehiButtonClick.
        mAdapter.setmListener(this);
        temPutApplyDetailListView.setAdapter(mAdapter);
    }

    /**
     * Last detail list loaded from the server; null until the first successful load, and replaced
     * as a whole on every reload.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> temPutApplyDetailDataList;
    private void _reloadWithTemPutApplyDetailData(){

        // optType falls back to "0" when the model has none, and is sent with the model's id to
        // load the detail rows.
        String optType = "0";

        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getOptType()))){
            optType = this.temPutApplyListModel.getOptType();
        }
        ProgressHUD.showLoadingWithStatus(this.temPutApplyDetailTipLoadDialog,
                "正在加载......", this.isTemPutApplyDetailProgress);
        // Errors and failures only show a message and keep the list that was shown before.
        CJ_BusinessCenterReqObject.reloadTemPutApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int tagId, String msg, String data, String expireTime) {

                ProgressHUD.dismiss(temPutApplyDetailTipLoadDialog, isTemPutApplyDetailProgress);

                ArrayList<CJ_ApplyDetailVehiModel> listModel = new ArrayList<>();

                // Null or empty data becomes an empty list, so the count shows 0 and the adapter
                // is cleared rather than left with old rows.
                if (!(GeneralUtils.isNullOrZeroLenght(data))) {

                    listModel = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonToList(data,CJ_ApplyDetailVehiModel.class);
                }

                setTemPutApplyDetailDataList(listModel);
            }

            @Override
            public void onError(int tagId, String msg, String resultCode) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        msg, isTemPutApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        errorMsg, isTemPutApplyDetailProgress);
            }
        }, this.temPutApplyListModel.getId(), optType);
    }
    /**
     * Stores the list, writes the count label and hands the rows to the adapter before
     * notifyDataSetChanged. The argument must not be null because its size is read; three rows
     * give "车辆数量(3)".
     */
    public void setTemPutApplyDetailDataList(ArrayList<CJ_ApplyDetailVehiModel> dataList) {
        this.temPutApplyDetailDataList = dataList;

        String vehiNumberStr = String.valueOf(dataList.size());

        vehiNumberTextView.setText("车辆数量(" + vehiNumberStr + ")");
        mAdapter.setVehicleDataList(dataList);
        mAdapter.notifyDataSetChanged();
    }

    // 查看附件
    private void temPutApplyDetail_checkFileButtonClick(){

        // The attachment business type uses the same branches as the submit code but other values:
        // "0" with "1" gives "1028079", "0" with "2" gives "1028080", "1" gives "1028081", "2"
        // gives "1028082", and anything else stays empty.
        String busiType = "";

        if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getBusiType()))){

            if (this.temPutApplyListModel.getBusiType().equals("0")){

                if (!(GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getOptType()))){

                    if (this.temPutApplyListModel.getOptType().equals("1")){
                        busiType = "1028079";
                    }
                    else if (this.temPutApplyListModel.getOptType().equals("2")){
                        busiType = "1028080";
                    }
                }

            } else if (this.temPutApplyListModel.getBusiType().equals("1")){
                busiType = "1028081";
            } else if (this.temPutApplyListModel.getBusiType().equals("2")){
                busiType = "1028082";
            }
        }

        // "1" is kept only when the status equals "3002001"; a missing or different status sends
        // "2", the same rule that shows or hides submit and the add button.
        String isShowAddTag = "1";

        if (GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getStatus())){
            isShowAddTag = "2";
        } else {
            if (!(this.temPutApplyListModel.getStatus().equals("3002001"))){
                isShowAddTag = "2";
            }
        }

        // The attachment screen gets the approval id, the derived business type, the shop id and
        // the add flag, under keys from DishConstant.
        Intent switchVC_Delivery = new Intent();
        switchVC_Delivery.setClass(this, ApprFileActivity.class);
        switchVC_Delivery.putExtra(DishConstant.FileApprId, this.temPutApplyListModel.getId());
        switchVC_Delivery.putExtra(DishConstant.FileBusiType, busiType);
        switchVC_Delivery.putExtra(DishConstant.FilePtlShopId, this.temPutApplyListModel.getPtlShopId());
        switchVC_Delivery.putExtra(DishConstant.FileIsShowAddTag, isShowAddTag);
        startActivity(switchVC_Delivery);
    }

    // 审批历史
    private void temPutApplyDetail_approveHisButtonClick(){

        // Without an instance id only a short toast is shown and no screen is opened.
        if (GeneralUtils.isNullOrZeroLenght(this.temPutApplyListModel.getInstanceId())){

            Toast.makeText(this.getApplicationContext(), "无审批历史！", Toast.LENGTH_SHORT).show();

        } else {
            Intent switchVC_ApprHisVC = new Intent();
            switchVC_ApprHisVC.setClass(this, ApprProcHisActivity.class);
            switchVC_ApprHisVC.putExtra(DishConstant.ApprInstanceId, this.temPutApplyListModel.getInstanceId());
            startActivity(switchVC_ApprHisVC);
        }
    }

    // 增加车辆
    private void temPutApplyDetail_addVehiButtonClick(){

        // The picker gets the same model, and request code 1000 is what onActivityResult checks
        // before adding the returned vehicles.
        Intent switchVC_SelVehi = new Intent();
        switchVC_SelVehi.setClass(CJ_TemPutApplyDetailActivity.this, CJ_TemPutVehicleActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("TemPutApplyListModel", this.temPutApplyListModel);
        switchVC_SelVehi.putExtras(extras);
        startActivityForResult(switchVC_SelVehi,1000);
    }
    /**
     * Turns each selected vehicle into a map that copies its fields under the same key names,
     * serializes the maps as one JSON array and sends it with the model's id and bank id. An empty
     * selection still sends an empty array.
     */
    private void addTemPutVehicleAction(List<CJ_SelApplyVehiModel> listData){

        ArrayList<HashMap<String, Object>> mapList = new ArrayList<HashMap<String, Object>>();

        for(int m = 0; m < listData.size(); m++){
            CJ_SelApplyVehiModel selApplyVehiModel = listData.get(m);

            HashMap<String, Object> selApplyVehiModelMap = new HashMap<String, Object>();

            selApplyVehiModelMap.put("id", selApplyVehiModel.getId());
            selApplyVehiModelMap.put("vin", selApplyVehiModel.getVin());
            selApplyVehiModelMap.put("loanCode", selApplyVehiModel.getLoanCode());
            selApplyVehiModelMap.put("status", selApplyVehiModel.getStatus());
            selApplyVehiModelMap.put("statusName", selApplyVehiModel.getStatusName());
            selApplyVehiModelMap.put("certiStatus", selApplyVehiModel.getCertiStatus());
            selApplyVehiModelMap.put("keyStatus", selApplyVehiModel.getKeyStatus());
            selApplyVehiModelMap.put("keyNum", selApplyVehiModel.getKeyNum());
            selApplyVehiModelMap.put("pledgeStatus", selApplyVehiModel.getPledgeStatus());
            selApplyVehiModelMap.put("pledgeStatusName", selApplyVehiModel.getPledgeStatusName());
            selApplyVehiModelMap.put("retailPrice", selApplyVehiModel.getRetailPrice());
            selApplyVehiModelMap.put("carDelayTime", selApplyVehiModel.getCarDelayTime());
            selApplyVehiModelMap.put("warehId", selApplyVehiModel.getWarehId());
            selApplyVehiModelMap.put("supervStatus", selApplyVehiModel.getSupervStatus());
            selApplyVehiModelMap.put("supervType", selApplyVehiModel.getSupervType());
            selApplyVehiModelMap.put("specFlag", selApplyVehiModel.getSpecFlag());
            selApplyVehiModelMap.put("checkStatus", selApplyVehiModel.getCheckStatus());
            selApplyVehiModelMap.put("purpose", selApplyVehiModel.getPurpose());
            selApplyVehiModelMap.put("borrFlag", selApplyVehiModel.getBorrFlag());
            selApplyVehiModelMap.put("bizMode", selApplyVehiModel.getBizMode());
            selApplyVehiModelMap.put("vehiStatus", selApplyVehiModel.getVehiStatus());
            selApplyVehiModelMap.put("brandId", selApplyVehiModel.getBrandId());
            selApplyVehiModelMap.put("brandName", selApplyVehiModel.getBrandName());
            selApplyVehiModelMap.put("color", selApplyVehiModel.getColor());
            selApplyVehiModelMap.put("newRelTime", selApplyVehiModel.getNewRelTime());

            mapList.add(selApplyVehiModelMap);
        }
        // Maps are built first so the JSON keys are exactly the names put above, not ones taken
        // from the model class.
        String jsonStr = FastJsonHelper.getBeanToJson(mapList);

        ProgressHUD.showLoadingWithStatus(this.temPutApplyDetailTipLoadDialog,
                "正在加载......", this.isTemPutApplyDetailProgress);
        // On success the success message is shown and the list is reloaded, so the count and rows
        // include the new vehicles; errors keep the current list.
        CJ_BusinessCenterReqObject.reloadAddTemPutVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int tagId, String msg, String token, String expireTime) {

                ProgressHUD.showSuccessWithStatus(temPutApplyDetailTipLoadDialog,
                        "添加成功！", isTemPutApplyDetailProgress);


                // 明细
                _reloadWithTemPutApplyDetailData();
            }

            @Override
            public void onError(int tagId, String msg, String resultCode) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        msg, isTemPutApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        errorMsg, isTemPutApplyDetailProgress);
            }
        }, this.temPutApplyListModel.getId(), this.temPutApplyListModel.getBankId(), jsonStr);
    }

    // CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener 的方法实现
    @Override
    public void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel vehiModel) {

        // Only the row's id is sent; on success the list is reloaded, so the row disappears only
        // after the server confirms, and on error it stays.
        ProgressHUD.showLoadingWithStatus(this.temPutApplyDetailTipLoadDialog,
                "正在加载......", this.isTemPutApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadTemPutApplyDetailDeleteDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int tagId, String msg, String token, String expireTime) {

                ProgressHUD.showSuccessWithStatus(temPutApplyDetailTipLoadDialog,
                        "已删除车辆！", isTemPutApplyDetailProgress);


                // 明细
                _reloadWithTemPutApplyDetailData();
            }

            @Override
            public void onError(int tagId, String msg, String resultCode) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        msg, isTemPutApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(temPutApplyDetailTipLoadDialog,
                        errorMsg, isTemPutApplyDetailProgress);
            }
        }, vehiModel.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result code 1000 adds vehicles; any other result, such as a
        // cancelled picker, does nothing. The selected rows are read from the
        // "ApplySelVehicleList" extra.
        switch (requestCode){
            case 1000:// 接收到返回时 执行
                if (resultCode == 1000){ // 接收到 选好车辆的数据
                    Bundle extras = data.getExtras();

                    ArrayList<CJ_SelApplyVehiModel> listData = extras.getParcelableArrayList("ApplySelVehicleList");

                    addTemPutVehicleAction(listData);
                }
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // Logs after the default back handling.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, as the navigation back button does,
        // and returns false without calling the superclass; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_TemPutApplyDetailActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onDestroy() {
        // Dismisses the dialog if it is showing, clears the flag and drops the dialog reference as
        // the screen is torn down.
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (this.temPutApplyDetailTipLoadDialog.isShowing()) {
            this.temPutApplyDetailTipLoadDialog.dismiss();
        }
        this.isTemPutApplyDetailProgress = false;
        this.temPutApplyDetailTipLoadDialog = null;
    }
}
