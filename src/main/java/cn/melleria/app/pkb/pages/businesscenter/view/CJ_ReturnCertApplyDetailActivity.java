/*
 * Shows one return-certificate application passed in by the caller, loads its vehicle rows from
 * the server, and lets the user add vehicles, delete them and submit the application. onCreate
 * reads the application model from the intent and builds the header and the list once. onResume
 * reloads the vehicle list every time the screen comes back, and each successful add or delete
 * reloads it again. All network calls go through CJ_BusinessCenterReqObject with ITRequestResult
 * callbacks, which report on one shared TipLoadDialog gated by a flag set in onResume and cleared
 * in onPause. The status "3002001" is the one value that enables submit, adding vehicles, the
 * adapter's mode 1 and file adding.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.prisatro.basefoundation.view.NoSwipeListView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 *  退证申请明细
 */
public class CJ_ReturnCertApplyDetailActivity extends AppCompatActivity implements CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener{

    /**
     * Header labels filled once from the application model in
     * _initWithConfigReturnCertApplyDetailView; the reload path never refreshes them, so they keep
     * the values passed in by the caller.
     */
    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView limitDesTextView;
    private TextView applyRemarkTextView;
    private Button checkFileButton;
    private Button approveHisButton;

    /**
     * Vehicle section: the count label and adapter are rewritten on every reload, while the add
     * button is only made visible for status "3002001".
     */
    private TextView vehiNumberTextView;
    private Button addVehiButton;
    private NoSwipeListView returnCertApplyDetailListView;
    private CJ_ApplyDetailVehiAdapter mAdapter;

    /**
     * Application received under the key "ReturnCertApplyListModel"; its id keys every request,
     * and the same model is forwarded to the vehicle picker.
     */
    private CJ_ReturnCertApplyListModel returnCertApplyListModel;
    /**
     * Last loaded vehicle list; stays null until the first reload succeeds, and the submit handler
     * treats null the same as an empty list.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> returnCertApplyDetailDataList;

    /**
     * Single dialog shared by every loading, success and error message on this screen; dismissed
     * in onPause and released in onDestroy.
     */
    private TipLoadDialog  returnCertApplyDetailTipLoadDialog;
    /**
     * True only from onResume until onPause or onDestroy; passed together with the dialog to every
     * ProgressHUD call.
     */
    boolean  isReturnCertApplyDetailProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_returncertapplydetail);

        // Registered with AppManager so the back button, the back key and a successful submit can
        // all close this screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        TextView textView1 = (TextView) findViewById(R.id.text_navTitle);
        textView1.setText("退证申请");

        View view = findViewById(R.id.btn_navBack);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ReturnCertApplyDetailActivity.this);
            }
        });

        // The navigation bar's right-hand text view serves as the submit button; like every button
        // on this screen its taps go through ButtonOnMultiClick.
        TextView submitButton = (TextView) findViewById(R.id.btn_navRight);
        submitButton.setText("提交");
        submitButton.setTextColor(getResources().getColor(R.color.bg_blue));
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                returnCertApplyDetail_submitButtonClick();
            }
        });

        // Precondition: the launching intent must carry the model under
        // "ReturnCertApplyListModel", because the model is dereferenced below and throughout
        // without a null check.
        Bundle bundle = getIntent().getExtras();
        returnCertApplyListModel = bundle.getParcelable("ReturnCertApplyListModel");

        // Submit is shown only when the status is exactly "3002001"; a null, empty or any other
        // status hides it.
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getStatus())){
            if(returnCertApplyListModel.getStatus().equals("3002001")){
                submitButton.setVisibility(View.VISIBLE);
            }else {
                submitButton.setVisibility(View.GONE);
            }
        }else {
            submitButton.setVisibility(View.GONE);
        }

        // Created before onResume runs, since onResume shows it at once for the first load.
        returnCertApplyDetailTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigReturnCertApplyDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the reload so the loading call inside it already receives true.
        isReturnCertApplyDetailProgress =true;
        // Reloading here also refreshes the list after returning from the vehicle picker or the
        // file screen.
        _reloadWithReturnCertApplyDetailData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a loading or status dialog from staying attached while another
        // screen is in front.
        if(returnCertApplyDetailTipLoadDialog.isShowing()){
            returnCertApplyDetailTipLoadDialog.dismiss();
        }
        isReturnCertApplyDetailProgress=false;
    }

    /**
     * 提交
     */
    private void returnCertApplyDetail_submitButtonClick(){

        // Submitting needs at least one vehicle row; a null list (nothing loaded yet) and an empty
        // list give the same "请先增加明细" error.
        if(returnCertApplyDetailDataList!=null){
            if(returnCertApplyDetailDataList.size()>0){
                // busiNo comes from busiType and optType: "0" with "1" gives "1005", "0" with "2"
                // gives "1091", busiType "1" gives "1019" whatever optType is, and any other
                // combination leaves it empty.
                String busiNo="";
                if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBusiType())){
                    if(returnCertApplyListModel.getBusiType().equals("0")){
                        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getOptType())){
                            if(returnCertApplyListModel.getOptType().equals("1")){
                                //退证请求
                                busiNo="1005";
                            }else if(returnCertApplyListModel.getOptType().equals("2")){
                                //取消退证请求
                                busiNo="1091";
                            }
                        }
                    }else if(returnCertApplyListModel.getBusiType().equals("1")){
                        //退证特批请求
                        busiNo="1019";
                    }
                }

                //退证提交验证
                if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getOptType())){
                    // For optType "1" or "2" the pre-check is skipped and the submit goes out
                    // directly, so the check below runs only for other optType values; for example
                    // busiType "1" with optType "3" checks with "1019".
                    if(returnCertApplyListModel.getOptType().equals("1")||
                            returnCertApplyListModel.getOptType().equals("2")){

                        _submitApprReturnCertActionWithBusiNo(busiNo);
                        return;
                    }
                }

                _checkReturnCertSubmitDataWithBusiNo(busiNo);

            }else {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,"请先增加明细",isReturnCertApplyDetailProgress);
            }
        }else {
            ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,"请先增加明细",isReturnCertApplyDetailProgress);
        }

    }

    /**
     * 验证是否可以提交
     * @param busiNoStr
     */
    private void _checkReturnCertSubmitDataWithBusiNo(final String  busiNoStr){

        // The check sends the application id and busiNo; success submits at once, a server error
        // turns its message into a yes/no question, and a transport failure only shows the error
        // and stops.
        CJ_BusinessCenterReqObject.reloadCheckApprSubmitDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String refinfo, String res, String owner) {
                _submitApprReturnCertActionWithBusiNo(busiNoStr);
            }

            @Override
            public void onError(int resultcode, String errorMsg, String owner) {

                // The server's error text becomes the dialog question, so the user can still
                // choose to submit after the check rejects the data.
                _showAlertWithSubmitReturnCertAction(errorMsg,busiNoStr);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }
        },returnCertApplyListModel.getId(),busiNoStr);
    }

    /**
     * 显示确认提交提示框
     * @param alertText
     * @param busiNoStr
     */
    private void _showAlertWithSubmitReturnCertAction(String alertText, final String busiNoStr){

        //显示确认提交提示框
        AlertViewDialog alertViewDialog = new AlertViewDialog(this,null,
                alertText,new String[]{"否","是"},new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int indexSelect) {

                // This submits only when the "是" button is selected.
                if(indexSelect==2001){
                    _submitApprReturnCertActionWithBusiNo(busiNoStr);
                }
            }
        });

        alertViewDialog.showAlertViewDialog();
    }

    /**
     * 提交申请
     * @param busiNoStr
     */
    private void _submitApprReturnCertActionWithBusiNo(String busiNoStr){

        // The submit request carries three values: busiNo, the application id as apprId, and the
        // shop id as ptlShopId.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("busiNo",busiNoStr);
        hashMap.put("apprId",returnCertApplyListModel.getId());
        hashMap.put("ptlShopId",returnCertApplyListModel.getPtlShopId());

        ProgressHUD.showLoadingWithStatus(returnCertApplyDetailTipLoadDialog,"数据正在提交，请稍候...",isReturnCertApplyDetailProgress);

        CJ_BusinessCenterReqObject.reloadSubmitApprReturnCertDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String refinfo, String res, String owner) {
                // On success the message is shown and this screen is closed through AppManager
                // straight away; on either error the screen stays open so the user can try again.
                ProgressHUD.showSuccessWithStatus(returnCertApplyDetailTipLoadDialog,"提交成功！",isReturnCertApplyDetailProgress);
                AppManager.getInstance().finishActivity(CJ_ReturnCertApplyDetailActivity.this);
            }

            @Override
            public void onError(int resultcode, String errorMsg, String owner) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }
        },hashMap);
    }

    /**
     * 初始化配置界面
     */
    private void _initWithConfigReturnCertApplyDetailView(){

        // Fields that are null or empty in the model are written as empty text, so every label is
        // set explicitly rather than left at its layout text.
        applyCodeTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_applyCode);
        applyTypeTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_applyType);
        applyStatusTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_applyStatus);
        unitNameTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_unitName);
        unitDetailTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_unitDetail);
        limitDesTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_limitDes);
        applyRemarkTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_applyRemark);

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getRecCode())){
            applyCodeTextView.setText(returnCertApplyListModel.getRecCode());
        }else {
            applyCodeTextView.setText("");
        }

        // The type label uses the same busiType/optType choice as busiNo in the submit handler:
        // "(退证)", "(取消退证)", "(退证特批)", or empty for any other combination.
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBusiType())){
            if(returnCertApplyListModel.getBusiType().equals("0")){
                if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getOptType())){
                    if(returnCertApplyListModel.getOptType().equals("1")){
                        applyTypeTextView.setText("(退证)");
                    }else if(returnCertApplyListModel.getOptType().equals("2")){
                        applyTypeTextView.setText("(取消退证)");
                    }else {
                        applyTypeTextView.setText("");
                    }

                }else {
                    applyTypeTextView.setText("");
                }
            }else if(returnCertApplyListModel.getBusiType().equals("1")){
                applyTypeTextView.setText("(退证特批)");
            }else {
                applyTypeTextView.setText("");
            }
        }else {
            applyTypeTextView.setText("");
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getStatusName())){
            applyStatusTextView.setText(returnCertApplyListModel.getStatusName());
        }else {
            applyStatusTextView.setText("");
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getUnitName())){
            unitNameTextView.setText(returnCertApplyListModel.getUnitName());
        }else {
            unitNameTextView.setText("");
        }

        // Each part is appended only when non-empty: BrandName "A", BankNameZong "B", BankNameFen
        // "C" and BankNameZhi "D" give "(A)B-C-D"; without "B" the result is "(A)-C-D", because
        // each dash belongs to the part that follows it.
        String unitDetailText = "";
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBrandName())){
            unitDetailText = unitDetailText.concat("(").concat(returnCertApplyListModel.getBrandName()).concat(")");
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBankNameZong())){
            unitDetailText = unitDetailText.concat(returnCertApplyListModel.getBankNameZong());
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBankNameFen())){
            unitDetailText = unitDetailText.concat("-").concat(returnCertApplyListModel.getBankNameFen());
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBankNameZhi())){
            unitDetailText = unitDetailText.concat("-").concat(returnCertApplyListModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailText);

        // Limits are joined with "/" in the order TotalLimit, UsedLimit, EnableLimit: "100", "40",
        // "60" give "100/40/60"; with TotalLimit empty the text becomes "/40/60", and a missing
        // later value just drops its part.
        String limitDesText = "";
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getTotalLimit())){
            limitDesText = limitDesText.concat(returnCertApplyListModel.getTotalLimit());
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getUsedLimit())){
            limitDesText = limitDesText.concat("/").concat(returnCertApplyListModel.getUsedLimit());
        }

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getEnableLimit())){
            limitDesText = limitDesText.concat("/").concat(returnCertApplyListModel.getEnableLimit());
        }
        limitDesTextView.setText(limitDesText);

        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getRemark())){
            // The "备注:" prefix is always written, with the remark appended when there is one.
            applyRemarkTextView.setText("备注:".concat(returnCertApplyListModel.getRemark()));
        }else {
            applyRemarkTextView.setText("备注:");
        }

        checkFileButton = (Button)findViewById(R.id.button_returnCertApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                returnCertApplyDetail_checkFileButtonClick();
            }
        });

        approveHisButton = (Button)findViewById(R.id.button_returnCertApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                returnCertApplyDetail_approveHisButtonClick();
            }
        });

        vehiNumberTextView = (TextView)findViewById(R.id.textView_returnCertApplyDetail_vehiNumber);

        addVehiButton = (Button)findViewById(R.id.button_returnCertApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                returnCertApplyDetail_addVehiButtonClick();
            }
        });

        returnCertApplyDetailListView = (NoSwipeListView)findViewById(R.id.listview_returnCertApplyDetail);
        // The adapter starts in mode 2 and is switched to mode 1 only for status "3002001"; this
        // activity is its listener, so row delete taps arrive in deleteApplyDetailVehiButtonClick.
        mAdapter = new CJ_ApplyDetailVehiAdapter(this,R.layout.item_applydetail_vehiclecell,2);

        int  isShow =2;
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getStatus())){
            if(returnCertApplyListModel.getStatus().equals("3002001")){
                isShow=1;
                // The add button is only made visible here; for other statuses it keeps whatever
                // visibility the layout gives it.
                addVehiButton.setVisibility(View.VISIBLE);
            }

        }
        mAdapter.setmIsShowDel(isShow);
        mAdapter.setmListener(this);
        returnCertApplyDetailListView.setAdapter(mAdapter);
    }

    /**
     * 重新加载界面数据
     */
    private void _reloadWithReturnCertApplyDetailData(){

        // Loads the vehicle rows for the application id; runs from onResume and again after each
        // successful add or delete.
        ProgressHUD.showLoadingWithStatus(returnCertApplyDetailTipLoadDialog,"正在加载......",isReturnCertApplyDetailProgress);

        CJ_BusinessCenterReqObject.reloadReturnCertApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String refinfo, String res, String owner) {

                ProgressHUD.dismiss(returnCertApplyDetailTipLoadDialog,isReturnCertApplyDetailProgress);

                // Starts from an empty list, so an empty response still replaces the old rows and
                // shows a count of 0.
                ArrayList<CJ_ApplyDetailVehiModel> detailVehiList = new ArrayList<>();
                if(!GeneralUtils.isNullOrZeroLenght(res)){
                    detailVehiList = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonToList(res, CJ_ApplyDetailVehiModel.class);
                }
                setReturnCertApplyDetailDataList(detailVehiList);
            }

            @Override
            public void onError(int resultcode, String errorMsg, String owner) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }
        },returnCertApplyListModel.getId());

    }

    /**
     * 刷新车辆列表数据
     * @param modelList
     */
    public void setReturnCertApplyDetailDataList(ArrayList<CJ_ApplyDetailVehiModel> modelList){
        // Replaces the stored list and hands the same list object to the adapter; the argument
        // must not be null because its size is read at once. Three rows, for example, show
        // "车辆数量(3)".
        returnCertApplyDetailDataList = modelList;

        String vehiNumber = String.valueOf(returnCertApplyDetailDataList.size());
        vehiNumberTextView.setText("车辆数量(".concat(vehiNumber).concat(")"));

        mAdapter.setVehicleDataList(returnCertApplyDetailDataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查看文件资料
     */
    private void returnCertApplyDetail_checkFileButtonClick(){

        // The file type follows the same busiType/optType choice as busiNo: "1028008", "1028013"
        // or "1028078", and empty for any other combination.
        String fileBusiType = "";
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getBusiType())){
            if(returnCertApplyListModel.getBusiType().equals("0")){
                if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getOptType())){
                    if(returnCertApplyListModel.getOptType().equals("1")){
                        //退证请求
                        fileBusiType="1028008";
                    }else if(returnCertApplyListModel.getOptType().equals("2")){
                        //取消退证请求
                        fileBusiType="1028013";
                    }
                }
            }else if(returnCertApplyListModel.getBusiType().equals("1")){
                //退证特批请求
                fileBusiType="1028078";
            }
        }

        // Passed as the string "1" or "2", using the same status rule that shows the submit
        // button.
        String  isShow = "2";
        if(!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getStatus())){
            if(returnCertApplyListModel.getStatus().equals("3002001")){
                isShow="1";
            }
        }

        Intent intent = new Intent();
        intent.setClass(CJ_ReturnCertApplyDetailActivity.this,ApprFileActivity.class);
        intent.putExtra(DishConstant.FileApprId,returnCertApplyListModel.getId());
        intent.putExtra(DishConstant.FileBusiType,fileBusiType);
        intent.putExtra(DishConstant.FilePtlShopId,returnCertApplyListModel.getPtlShopId());
        intent.putExtra(DishConstant.FileIsShowAddTag,isShow);
        startActivity(intent);
    }

    /**
     * 审批历史
     */
    private void returnCertApplyDetail_approveHisButtonClick(){

        // Without an instance id there is nothing to look up, so only a toast is shown and no
        // screen opens.
        if(GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getInstanceId())){
            Toast.makeText(getApplicationContext(),"无审批历史！",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(CJ_ReturnCertApplyDetailActivity.this,ApprProcHisActivity.class);
        intent.putExtra(DishConstant.ApprInstanceId,returnCertApplyListModel.getInstanceId());
        startActivity(intent);
    }

    /**
     * 增加车辆
     */
    private void returnCertApplyDetail_addVehiButtonClick(){

        // Request code 1000 must match the check in onActivityResult, which also expects result
        // code 1000 back from the picker.
        Intent intent = new Intent();
        intent.setClass(CJ_ReturnCertApplyDetailActivity.this,CJ_ReturnCertVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ReturnCertApplyListModel",returnCertApplyListModel);
        intent.putExtras(bundle);
        startActivityForResult(intent,1000);
    }

    /**
     * 添加选中车辆
     * @param selList
     */
    private void addReturnCertVehicleAction(List<CJ_SelApplyVehiModel>  selList){

        // Builds two comma lists in the same order so the n-th id matches the n-th price: ids "a",
        // "b" with prices "10", "20" give "a,b" and "10,20" with no trailing comma; an empty
        // selection sends two empty strings.
        String selId="";
        String selPrice="";

        for (int i=0;i<selList.size();i++){

            CJ_SelApplyVehiModel selApplyVehiModel = selList.get(i);

            if(i==selList.size()-1){
                selId=selId.concat(selApplyVehiModel.getId());
                selPrice=selPrice.concat(selApplyVehiModel.getRetailPrice());
            }else {
                selId=selId.concat(selApplyVehiModel.getId()).concat(",");
                selPrice=selPrice.concat(selApplyVehiModel.getRetailPrice()).concat(",");
            }
        }
        ProgressHUD.showLoadingWithStatus(returnCertApplyDetailTipLoadDialog,"正在加载......",isReturnCertApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadAddReturnCertVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String refinfo, String res, String owner) {

                ProgressHUD.showSuccessWithStatus(returnCertApplyDetailTipLoadDialog,"添加成功！",isReturnCertApplyDetailProgress);
                // After a successful add the list is reloaded from the server, which also
                // refreshes the vehicle count.
                _reloadWithReturnCertApplyDetailData();
            }

            @Override
            public void onError(int resultcode, String errorMsg, String owner) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }
        },returnCertApplyListModel.getId(),selId,selPrice);
    }

    /**
     * 车辆列表删除按钮委托
     * @param model
     */
    @Override
    public void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel model) {

        // The delete request names the application as id and the row as did, and sends the row's
        // price and preStatusId with them.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("id",returnCertApplyListModel.getId());
        hashMap.put("did",model.getId());
        hashMap.put("price",model.getVehiPrice());
        hashMap.put("preStatusId",model.getPreStatusId());

        ProgressHUD.showLoadingWithStatus(returnCertApplyDetailTipLoadDialog,"正在加载......",isReturnCertApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadReturnCertApplyDetailDeleteDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String refinfo, String res, String owner) {

                ProgressHUD.showSuccessWithStatus(returnCertApplyDetailTipLoadDialog,"已删除车辆！",isReturnCertApplyDetailProgress);
                // The row is not removed locally; the reload brings both the rows and the count
                // back from the server.
                _reloadWithReturnCertApplyDetailData();
            }

            @Override
            public void onError(int resultcode, String errorMsg, String owner) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(returnCertApplyDetailTipLoadDialog,errorMsg,isReturnCertApplyDetailProgress);
            }
        },hashMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker return with both codes equal to 1000 triggers the add, and the returned
        // intent must hold extras with "ApplySelVehicleList". The system calls this before
        // onResume, so the add request starts before the onResume reload.
        if(requestCode==1000&&resultCode==1000){

            Bundle bundle = data.getExtras();
            // 增加选中车辆
            addReturnCertVehicleAction(bundle.getParcelableArrayList("ApplySelVehicleList"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen through AppManager, like the on-screen back button, and
        // returns false instead of passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ReturnCertApplyDetailActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // The dialog is dismissed before its reference is dropped, so none stays attached to the
        // destroyed activity; the flag is cleared as well.
        if(returnCertApplyDetailTipLoadDialog.isShowing()){
            returnCertApplyDetailTipLoadDialog.dismiss();
        }
        isReturnCertApplyDetailProgress=false;
        returnCertApplyDetailTipLoadDialog = null;
    }
}
