/*
 * Shows one key-lending application passed in as a Parcelable extra, loads its vehicle list from
 * the server, and lets the user add or delete vehicles, open its attachments and approval history,
 * and submit it for approval. onCreate reads the model and fills the header views once, while
 * onResume reloads the vehicle list each time the page returns to the foreground. Vehicles are
 * added through CJ_LendKeyVehicleActivity and onActivityResult, and deleted through the adapter's
 * callback; both reload the list from the server on success. The submit button, the add-vehicle
 * button, the adapter's delete mode and the attachment add tag all depend on whether the status
 * equals "3002001". Every request shares one TipLoadDialog and a flag that is true only between
 * onResume and onPause.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_LendKeyApplyListModel;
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
import com.prisatro.basefoundation.view.NoSwipeListView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the adapter's item listener, so a vehicle row's delete action calls
 * deleteApplyDetailVehiButtonClick here. The adapter is given this activity as its listener in
 * _initWithConfigLendKeyApplyDetailView.
 */
public class CJ_LendKeyApplyDetailActivity extends AppCompatActivity implements CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener{

    //页面是否可显示提示框
    boolean isLendKeyApplyDetailProgress;
    //加载提示框
    private TipLoadDialog lendKeyApplyDetailTipLoadDialog;

    //申请编号
    private TextView applyCodeTextView;
    //申请类型
    private TextView applyTypeTextView;
    //申请状态
    private TextView applyStatusTextView;
    //单位名称
    private TextView unitNameTextView;
    //单位信息
    private TextView unitDetailTextView;
    //额度 总额/已用/可用
    private TextView limitDesTextView;
    //单据总金额
    private TextView billMoneyTextView;
    //单据总数量
    private TextView billNumTextView;
    //创建时间
    private TextView createTimeTextView;
    //更新时间
    private TextView updateTimeTextView;
    //申请备注
    private TextView applyRemarkTextView;
    //查看附件按钮
    private Button checkFileButton;
    //审批历史按钮
    private Button approveHisButton;
    //车辆数量
    private TextView vehiNumberTextView;
    //添加车辆按钮
    private Button addVehiButton;
    //添加车辆列表
    private NoSwipeListView lendKeyApplyDetailListView;
    //加载增加车辆数据源
    private CJ_ApplyDetailVehiAdapter mAdapter;

    //传递过来的参数
    private CJ_LendKeyApplyListModel lendKeyApplyListModel;

    /**
     * Last vehicle list received from the server. It is null until the first successful reload,
     * and each reload replaces it as a whole rather than editing it. The submit check reads it to
     * require at least one vehicle.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> lendKeyApplyDetailDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lendkeyapplydetail);

        //在Activity开启的时候，将自己添加到容器中
        AppManager.getInstance().addActivity(this);
        //导航条标题
        TextView titleTextView = (TextView) this.findViewById(R.id.text_navTitle);
        titleTextView.setText("钥匙申请");
        //导航返回事件
        final View backBtn = this.findViewById(R.id.btn_navBack);
        //设置按钮显示
        backBtn.setVisibility(View.VISIBLE);
        //设置点击事件,
        backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //关闭当前页面
                AppManager.getInstance().finishActivity(CJ_LendKeyApplyDetailActivity.this);
            }
        });

        //导航提交按钮
        final TextView submitBtn = (TextView) findViewById(R.id.btn_navRight);
        submitBtn.setText("提交");
        submitBtn.setTextColor(this.getResources().getColor(R.color.bg_blue));
        submitBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //提交
                lendKeyApplyDetail_submitButtonClick();
            }
        });
        //获取传递过来的参数，提交实体
        Bundle bundle = this.getIntent().getExtras();
        //借钥匙申请实体
        lendKeyApplyListModel = bundle.getParcelable("LendKeyApplyListModel");

        // The extras must hold a non-null "LendKeyApplyListModel", because every later step reads
        // this model without a null check. Submit is shown only when the status is exactly
        // "3002001"; a null or empty status hides it, just as any other value does.
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getStatus())){
            if(lendKeyApplyListModel.getStatus().equals("3002001")){
                submitBtn.setVisibility(View.VISIBLE);
            }else{
                submitBtn.setVisibility(View.GONE);
            }
        }else{
            submitBtn.setVisibility(View.GONE);
        }

        //加载提示
        lendKeyApplyDetailTipLoadDialog = new TipLoadDialog(this);
        //配置页面基本数据
        _initWithConfigLendKeyApplyDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before the reload so the loading call just below receives true. Every ProgressHUD
        // call in this page passes this flag, and it is cleared again in onPause and onDestroy.
        isLendKeyApplyDetailProgress = true;

        //重新加载基本数据
        _reloadWithLendKeyApplyDetailData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses any open dialog while the page is paused. Responses that arrive later still
        // reach ProgressHUD, but with the flag now false.
        if (lendKeyApplyDetailTipLoadDialog.isShowing()) {
            lendKeyApplyDetailTipLoadDialog.dismiss();
        }
        isLendKeyApplyDetailProgress = false;
    }

    /**
     * A list that has not loaded yet (null) and an empty list both give the same "add details
     * first" error. Only a loaded list with at least one vehicle goes on to the submit request.
     */
    private void lendKeyApplyDetail_submitButtonClick(){
        if(lendKeyApplyDetailDataList != null){
           if(lendKeyApplyDetailDataList.size() > 0){
               //提交审批
               _submitLendKeyApplyDetailAction();
           }else{
               //请先添加明细
               ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, "请先增加明细", isLendKeyApplyDetailProgress);
           }
        }else{
            //请先添加明细
            ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, "请先增加明细", isLendKeyApplyDetailProgress);
        }
    }

    /**
     * Derives busiNo from busiType and optType, then posts it with the application, shop and bank
     * ids, and closes the page on success. Example: busiType "0" with optType "3" gives "1108",
     * while busiType "1" gives "1144" whatever optType holds.
     */
    private void _submitLendKeyApplyDetailAction(){
        //按业务类型和操作类型确定业务编号
        String busiNo = "";
        // Any unlisted busiType/optType pair, or a null or empty one, leaves busiNo as "". The
        // request is still sent, with an empty busiNo.
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBusiType())){
            if(lendKeyApplyListModel.getBusiType().equals("0")){
                if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getOptType())){
                    // optType is read only when busiType is "0"; for busiType "1" and "2" it plays
                    // no part in busiNo.
                    if(lendKeyApplyListModel.getOptType().equals("1")){
                        //借钥匙
                        busiNo = "1004";
                    }else if(lendKeyApplyListModel.getOptType().equals("2")){
                        //取消借钥匙
                        busiNo = "1097";
                    }else if(lendKeyApplyListModel.getOptType().equals("3")){
                        //归还钥匙
                        busiNo = "1108";
                    }else if(lendKeyApplyListModel.getOptType().equals("4")){
                        //钥匙出库
                        busiNo = "1125";
                    }
                }
            }else if(lendKeyApplyListModel.getBusiType().equals("1")){
                //借钥匙特批
                busiNo = "1144";
            }else if(lendKeyApplyListModel.getBusiType().equals("2")){
                //借钥匙延期
                busiNo = "1143";
            }
        }

        // apprId, ptlShopId and bankId are copied straight from the model, so whatever the model
        // holds, null included, is what goes into the request map.
        HashMap<String, String> pramsMap = new HashMap<String, String>();
        //申请ID
        pramsMap.put("apprId", lendKeyApplyListModel.getId());
        pramsMap.put("ptlShopId", lendKeyApplyListModel.getPtlShopId());
        pramsMap.put("bankId", lendKeyApplyListModel.getBankId());
        pramsMap.put("busiNo", busiNo);

        //添加加载信息
        ProgressHUD.showLoadingWithStatus(lendKeyApplyDetailTipLoadDialog, "数据正在提交，请稍候...",
                isLendKeyApplyDetailProgress);

        // The callbacks replace the loading message. onError shows the server's message, and
        // onFailure shows the transport error text.
        CJ_BusinessCenterReqObject.reloadSubmitApprLendKeyDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int stateCode, String message, String data, String extra) {
                //提交成功
                ProgressHUD.showSuccessWithStatus(lendKeyApplyDetailTipLoadDialog, "提交成功！",
                        isLendKeyApplyDetailProgress);

                // After a successful submit the page ends. Both error paths keep it open, so the
                // user can tap submit again.
                AppManager.getInstance().finishActivity(CJ_LendKeyApplyDetailActivity.this);
            }

            @Override
            public void onError(int stateCode, String message, String error) {
                //请求出错 失败原因
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, message,
                        isLendKeyApplyDetailProgress);
            }

            @Override
            public void onFailure(String error) {
                //请检查您的网络
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, error,
                        isLendKeyApplyDetailProgress);
            }
        }, pramsMap);
    }

    /**
     * 配置页面基本数据
     */
    private void _initWithConfigLendKeyApplyDetailView(){
        // Views are looked up once here. The header texts below are filled from the passed-in
        // model only at creation; onResume refreshes just the vehicle list, not these fields.
        applyCodeTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_applyCode);
        applyTypeTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_applyType);
        applyStatusTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_applyStatus);
        unitNameTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_unitName);
        unitDetailTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_unitDetail);
        limitDesTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_limitDes);
        billMoneyTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_billMoney);
        billNumTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_billNum);
        createTimeTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_createTime);
        updateTimeTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_updateTime);
        applyRemarkTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_applyRemark);


        //默认参数
        //申请编号RecCODE
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getRecCODE())){
            // Each header field below follows the same rule: a null or empty model value is
            // written as "" or as the bare label prefix, so no view keeps the layout's placeholder
            // text.
            applyCodeTextView.setText(lendKeyApplyListModel.getRecCODE());
        }else{
            applyCodeTextView.setText("");
        }
        //申请类型
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBusiType())){
            // The type label branches on busiType and optType the same way as busiNo in the submit
            // and applyType for attachments, so a new type has to be added to all three. An
            // unknown optType under busiType "0", or an unknown busiType, clears the label.
            if(lendKeyApplyListModel.getBusiType().equals("0")){
                if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getOptType())){
                    if(lendKeyApplyListModel.getOptType().equals("1")){
                        applyTypeTextView.setText("(借钥匙)");
                    }else if(lendKeyApplyListModel.getOptType().equals("2")){
                        applyTypeTextView.setText("(取消借钥匙)");
                    }else if(lendKeyApplyListModel.getOptType().equals("3")){
                        applyTypeTextView.setText("(归还钥匙)");
                    }else if(lendKeyApplyListModel.getOptType().equals("4")){
                        applyTypeTextView.setText("(钥匙出库)");
                    }else{
                        applyTypeTextView.setText("");
                    }
                }else{
                    applyTypeTextView.setText("");
                }
            }else if(lendKeyApplyListModel.getBusiType().equals("1")){
                applyTypeTextView.setText("(借钥匙特批)");
            }else if(lendKeyApplyListModel.getBusiType().equals("2")){
                applyTypeTextView.setText("(借钥匙延期)");
            }else{
                applyTypeTextView.setText("");
            }
        }else{
            applyTypeTextView.setText("");
        }
        //申请状态 StatusValue
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getStatusValue())){
            applyStatusTextView.setText(lendKeyApplyListModel.getStatusValue());
        }else{
            applyStatusTextView.setText("");
        }
        //单位名称 UnitName
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getUnitName())){
            unitNameTextView.setText(lendKeyApplyListModel.getUnitName());
        }else{
            unitNameTextView.setText("");
        }
        //单位信息  //"(" +BrandName+ ")" + BankNameZong-Fen-Zhi
        String unitDetailNSString = "";
        // Built as "(" + brand + ")" and then the head, branch and sub-branch bank names joined by
        // "-", skipping empty parts. Example: brand "A" with names "B", "C", "D" gives "(A)B-C-D".
        // With only the branch name "C", the result is "-C", because the dash is added before each
        // later part whatever came before it.
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBrandName())){
            unitDetailNSString = "(".concat(lendKeyApplyListModel.getBrandName())
                    .concat(")");
        }
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBankNameZong())){
            unitDetailNSString = unitDetailNSString
                    .concat(lendKeyApplyListModel.getBankNameZong());
        }
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBankNameFen())){
            unitDetailNSString = unitDetailNSString
                    .concat("-")
                    .concat(lendKeyApplyListModel.getBankNameFen());
        }
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBankNameZhi())){
            unitDetailNSString = unitDetailNSString
                    .concat("-")
                    .concat(lendKeyApplyListModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailNSString);
        //额度情况      TotalLimit  UsedLimit  EnableLimit
        String limitDesString = "";
        // Limits are joined with "/" in total/used/available order. Example: "100", "30", "70"
        // gives "100/30/70". A missing total gives "/30/70", and a missing used value gives
        // "100/70", so a number's position alone does not say which limit it is.
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getTotalLimit())){
            limitDesString = lendKeyApplyListModel.getTotalLimit();
        }
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getUsedLimit())){
            limitDesString = limitDesString
                    .concat("/")
                    .concat(lendKeyApplyListModel.getUsedLimit());
        }
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getEnableLimit())){
            limitDesString = limitDesString
                    .concat("/")
                    .concat(lendKeyApplyListModel.getEnableLimit());
        }
        limitDesTextView.setText(limitDesString);
        //总金额    Money
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getMoney())){
            // The money, count, time and remark rows keep their label prefix even when the value
            // is null or empty; for instance, a missing money value leaves just "单据总金额:".
            billMoneyTextView.setText("单据总金额:".concat(lendKeyApplyListModel.getMoney()));
        }else{
            billMoneyTextView.setText("单据总金额:");
        }
        //总数量    Num
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getNum())){
            billNumTextView.setText("单据总数量:".concat(lendKeyApplyListModel.getNum()));
        }else{
            billNumTextView.setText("单据总数量:");
        }
        //创建时间  InsertTime
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getInsertTime())){
            createTimeTextView.setText("创建:".concat(lendKeyApplyListModel.getInsertTime()));
        }else{
            createTimeTextView.setText("创建:");
        }
        //更新时间  UpdateTime
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getUpdateTime())){
            updateTimeTextView.setText("更新:".concat(lendKeyApplyListModel.getUpdateTime()));
        }else{
            updateTimeTextView.setText("更新:");
        }
        //备注      Remark
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getRemark())){
            applyRemarkTextView.setText("备注:".concat(lendKeyApplyListModel.getRemark()));
        }else{
            applyRemarkTextView.setText("备注:");
        }
        //查验附件
        checkFileButton = (Button) this.findViewById(R.id.button_lendKeyApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                lendKeyApplyDetail_checkFileButtonClick();
            }
        });

        //审批历史
        approveHisButton = (Button) this.findViewById(R.id.button_lendKeyApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                lendKeyApplyDetail_approveHisButtonClick();
            }
        });
        //车辆详情
        vehiNumberTextView = (TextView) this.findViewById(R.id.textView_lendKeyApplyDetail_vehiNumber);
        //增加车辆
        addVehiButton = (Button) this.findViewById(R.id.button_lendKeyApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                lendKeyApplyDetail_addVehiButtonClick();
            }
        });

        //车辆明细列表
        lendKeyApplyDetailListView = (NoSwipeListView) this.findViewById(R.id.listview_lendKeyApplyDetail);
        // The adapter starts with no rows. Rows arrive only when the reload started in onResume
        // succeeds.
        mAdapter = new CJ_ApplyDetailVehiAdapter(CJ_LendKeyApplyDetailActivity.this, R.layout.item_applydetail_vehiclecell, 6);
        //加载空数据源
        //一般明细
        int showDelIndex = 2;
        // The delete-mode index starts at 2 and becomes 1 only for status "3002001". That status
        // is also the only case where this code makes the add-vehicle button visible; in every
        // other case the button keeps the visibility the layout gives it.
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getStatus())){
            if(lendKeyApplyListModel.getStatus().equals("3002001")){
                //待提交
                //可操作
                showDelIndex = 1;

                addVehiButton.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.setmIsShowDel(showDelIndex);
        // Registering this activity as the listener routes row delete taps to
        // deleteApplyDetailVehiButtonClick.
        mAdapter.setmListener(this);
        lendKeyApplyDetailListView.setAdapter(mAdapter);
    }

    /**
     * 重新加载基本数据
     */
    private void _reloadWithLendKeyApplyDetailData(){
        //添加加载信息
        ProgressHUD.showLoadingWithStatus(lendKeyApplyDetailTipLoadDialog, "正在加载......",
                isLendKeyApplyDetailProgress);
        //重新加载基本数据
        CJ_BusinessCenterReqObject.reloadLendKeyApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int stateCode, String message, String data, String extra) {
                //加载成功
                ProgressHUD.dismiss(lendKeyApplyDetailTipLoadDialog, isLendKeyApplyDetailProgress);

                // Null or empty data skips parsing and leaves an empty list. The count then shows
                // "车辆数量(0)", and the submit check reports that there are no details.
                ArrayList<CJ_ApplyDetailVehiModel> dataList = new ArrayList<CJ_ApplyDetailVehiModel>();
                if(!GeneralUtils.isNullOrZeroLenght(data)){
                    dataList = (ArrayList<CJ_ApplyDetailVehiModel>)FastJsonHelper.getJsonToList(data, CJ_ApplyDetailVehiModel.class);
                }

                // Runs on every successful load, including the ones started after an add or a
                // delete succeeds, so the shown rows are the server's latest answer.
                setLendKeyApplyDetailDataList(dataList);
            }

            // On error or failure the previous list and count stay as they were; only the dialog
            // shows the message.
            @Override
            public void onError(int stateCode, String message, String error) {
                //请求出错 失败原因
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, message,
                        isLendKeyApplyDetailProgress);
            }

            @Override
            public void onFailure(String error) {
                //请检查您的网络
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, error,
                        isLendKeyApplyDetailProgress);
            }
        },lendKeyApplyListModel.getId());
    }

    /**
     * Stores the list for the submit check, updates the count label, and hands the same list
     * object to the adapter before asking the list view to redraw.
     */
    public void setLendKeyApplyDetailDataList(ArrayList<CJ_ApplyDetailVehiModel> dataList){
        //记录数据源
        lendKeyApplyDetailDataList = dataList;

        // Example: a reply with three vehicles sets the label to "车辆数量(3)".
        String number = String.valueOf(dataList.size());
        vehiNumberTextView.setText("车辆数量(".concat(number).concat(")"));

        //加载数据源
        mAdapter.setVehicleDataList(dataList);

        // Needed so the ListView re-reads the adapter after its data has been replaced; without
        // it, the old rows would stay on screen.
        mAdapter.notifyDataSetChanged();
    }

    //查看审批文件
    private void lendKeyApplyDetail_checkFileButtonClick(){
        //按业务类型和操作类型确定附件业务类型
        String applyType = "";
        // Follows the same busiType/optType branches as the submit mapping. An unmatched
        // combination leaves applyType as "", and that empty value is still passed to
        // ApprFileActivity. Example: busiType "2" gives "1028088".
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getBusiType())){
            if(lendKeyApplyListModel.getBusiType().equals("0")){
                if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getOptType())){
                    if(lendKeyApplyListModel.getOptType().equals("1")){
                        //借钥匙
                        applyType = "1028083";
                    }else if(lendKeyApplyListModel.getOptType().equals("2")){
                        //取消借钥匙
                        applyType = "1028084";
                    }else if(lendKeyApplyListModel.getOptType().equals("3")){
                        //归还钥匙
                        applyType = "1028085";
                    }else if(lendKeyApplyListModel.getOptType().equals("4")){
                        //钥匙出库
                        applyType = "1028086";
                    }
                }
            }else if(lendKeyApplyListModel.getBusiType().equals("1")){
                //借钥匙特批
                applyType = "1028087";
            }else if(lendKeyApplyListModel.getBusiType().equals("2")){
                //借钥匙延期
                applyType = "1028088";
            }
        }

        // The tag stays "1" only when the status equals "3002001"; a null, empty or any other
        // status gives "2".
        String isShowAddTag = "1";
        //可操作
        if(GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getStatus())){
            isShowAddTag = "2";
        }else if(!lendKeyApplyListModel.getStatus().equals("3002001")){
            //不是待提交状态无法操作
            isShowAddTag = "2";
        }

        // ApprFileActivity receives the application id, the business type, the shop id and the add
        // tag under the DishConstant keys.
        Intent intent = new Intent();
        intent.setClass(CJ_LendKeyApplyDetailActivity.this, ApprFileActivity.class);
        intent.putExtra(DishConstant.FileApprId, lendKeyApplyListModel.getId());
        intent.putExtra(DishConstant.FileBusiType, applyType);
        intent.putExtra(DishConstant.FilePtlShopId, lendKeyApplyListModel.getPtlShopId());
        intent.putExtra(DishConstant.FileIsShowAddTag, isShowAddTag);
        startActivity(intent);
    }

    //审批历史
    private void lendKeyApplyDetail_approveHisButtonClick(){
        //instanceId
        if(GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getInstanceId())){
            //无审批历史
            Toast.makeText(getApplicationContext(), "无审批历史！", Toast.LENGTH_SHORT).show();
        }else{
            // The history screen opens only when the model carries an instanceId; otherwise the
            // toast above is shown and nothing is started.
            Intent intent = new Intent();
            intent.setClass(CJ_LendKeyApplyDetailActivity.this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, lendKeyApplyListModel.getInstanceId());
            startActivity(intent);
        }
    }

    //添加车辆
    private void lendKeyApplyDetail_addVehiButtonClick(){
        // The whole application model is forwarded under the same key that onCreate reads, so the
        // vehicle picker works on this same application.
        Intent intent = new Intent();
        intent.setClass(this, CJ_LendKeyVehicleActivity.class);
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putParcelable("LendKeyApplyListModel", lendKeyApplyListModel);
        intent.putExtras(bundle);

        // Request code 1000 must match the check in onActivityResult, which is where the chosen
        // vehicles come back.
        startActivityForResult(intent, 1000);
    }

    //接受借用钥匙列表的返回值
    private void addLendKeyVehicleAction( List<CJ_SelApplyVehiModel> selVehiList){
        // Turns each selected vehicle into a flat string map, in selection order, and sends them
        // all as one JSON string together with the application id.
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < selVehiList.size(); i++) {
            CJ_SelApplyVehiModel vehiModel = selVehiList.get(i);

            HashMap<String, String> pramsItemMap = new HashMap<String, String>();
            //车辆数据源 "{id":"","vin":"","loanCode":"","status":"","statusName":"","pledgeStatus":"",
            //"pledgeStatusName":"","retailPrice":"","carDelayTime":"","warehId":"",
            //"supervStatus": "", "supervType": "", "specFlag": "", "checkStatus": "", "purpose": "",
            // "borrFlag": "", "bizMode": "", "newRelTime": "", "keyNumNew": "", "keyNum": ""
            // "bwsKeyNum": "", "keyStatus": "";"}
            pramsItemMap.put("id",vehiModel.getId());
            // These fields are copied as they are, null included; only the three key counts below
            // get a default value.
            pramsItemMap.put("vin",vehiModel.getVin());
            pramsItemMap.put("loanCode",vehiModel.getLoanCode());
            pramsItemMap.put("status",vehiModel.getStatus());
            pramsItemMap.put("statusName",vehiModel.getStatusName());
            pramsItemMap.put("pledgeStatus",vehiModel.getPledgeStatus());
            pramsItemMap.put("pledgeStatusName",vehiModel.getPledgeStatusName());
            pramsItemMap.put("retailPrice",vehiModel.getRetailPrice());
            pramsItemMap.put("carDelayTime",vehiModel.getCarDelayTime());
            pramsItemMap.put("warehId",vehiModel.getWarehId());
            pramsItemMap.put("supervStatus",vehiModel.getSupervStatus());
            pramsItemMap.put("supervType",vehiModel.getSupervType());
            pramsItemMap.put("specFlag",vehiModel.getSpecFlag());
            pramsItemMap.put("checkStatus",vehiModel.getCheckStatus());
            pramsItemMap.put("purpose",vehiModel.getPurpose());
            pramsItemMap.put("borrFlag",vehiModel.getBorrFlag());
            pramsItemMap.put("bizMode",vehiModel.getBizMode());
            pramsItemMap.put("newRelTime",vehiModel.getNewRelTime());

            // The key counts fall back to "0" when null or empty. For example, a vehicle whose
            // keyNum is "" is sent with keyNum "0".
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNumNew())){
                pramsItemMap.put("keyNumNew",vehiModel.getKeyNumNew());
            }else{
                pramsItemMap.put("keyNumNew","0");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum())){
                pramsItemMap.put("keyNum",vehiModel.getKeyNum());
            }else{
                pramsItemMap.put("keyNum","0");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBwsKeyNum())){
                pramsItemMap.put("bwsKeyNum",vehiModel.getBwsKeyNum());
            }else{
                pramsItemMap.put("bwsKeyNum","0");
            }
            pramsItemMap.put("keyStatus",vehiModel.getKeyStatus());
            //加入数据源
            dataList.add(pramsItemMap);
        }
        // The whole list is serialised into a single string. An empty selection still produces a
        // request.
        String reqJSONString = FastJsonHelper.getBeanToJson(dataList);

        //添加加载信息
        ProgressHUD.showLoadingWithStatus(lendKeyApplyDetailTipLoadDialog, "正在加载......",
                isLendKeyApplyDetailProgress);

        // On success the list is reloaded from the server instead of being patched locally, so the
        // rows and the count come from the server's reply.
        CJ_BusinessCenterReqObject.reloadAddLendKeyVehicleDataReqUrl(CJ_LendKeyApplyDetailActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int stateCode, String message, String data, String extra) {
                //加载成功
                ProgressHUD.showSuccessWithStatus(lendKeyApplyDetailTipLoadDialog, "添加成功！",
                        isLendKeyApplyDetailProgress);

                //加载车辆列表
                _reloadWithLendKeyApplyDetailData();
            }

            @Override
            public void onError(int stateCode, String message, String error) {
                //请求出错 失败原因
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, message,
                        isLendKeyApplyDetailProgress);
            }

            @Override
            public void onFailure(String error) {
                //请检查您的网络
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, error,
                        isLendKeyApplyDetailProgress);
            }
        }, lendKeyApplyListModel.getId(), reqJSONString);
    }

    //删除车辆
    @Override
    public void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel vehiModel) {
        //添加加载信息
        ProgressHUD.showLoadingWithStatus(lendKeyApplyDetailTipLoadDialog, "正在加载......",
                isLendKeyApplyDetailProgress);

        // Deletes by the row's vehicle id. The row disappears only once the reload that follows a
        // successful delete returns.
        CJ_BusinessCenterReqObject.reloadLendKeyApplyDetailDeleteDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int stateCode, String message, String data, String extra) {
                //加载成功
                ProgressHUD.showSuccessWithStatus(lendKeyApplyDetailTipLoadDialog, "已删除车辆！",
                        isLendKeyApplyDetailProgress);

                //加载车辆列表
                _reloadWithLendKeyApplyDetailData();
            }

            @Override
            public void onError(int stateCode, String message, String error) {
                //请求出错 失败原因
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, message,
                        isLendKeyApplyDetailProgress);
            }

            @Override
            public void onFailure(String error) {
                //请检查您的网络
                ProgressHUD.showErrorWithStatus(lendKeyApplyDetailTipLoadDialog, error,
                        isLendKeyApplyDetailProgress);
            }
        }, vehiModel.getId());
    }

    //选择车辆返回 提交添加的车辆
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 paired with result code 1000 is handled; any other result, such
        // as the user backing out, leaves the list unchanged. The chosen vehicles arrive as a
        // Parcelable list under "ApplySelVehicleList".
        if (requestCode == 1000 && resultCode == 1000) {
            //获取选中的车辆列表
            Bundle bundle = data.getExtras();
            ArrayList<CJ_SelApplyVehiModel> selVehiList = bundle.getParcelableArrayList("ApplySelVehicleList");
            //提交车辆 成功后重新加载数据
            addLendKeyVehicleAction(selVehiList);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() lets the framework finish the activity; the line after it only
        // logs.
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is handled here: the activity closes through AppManager, as the nav back
        // button does, and false is returned without calling super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_LendKeyApplyDetailActivity.this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");
        // By the Android lifecycle onPause has already run at this point. This repeats its dismiss
        // and flag reset before the dialog reference is dropped.
        if (lendKeyApplyDetailTipLoadDialog.isShowing()) {
            lendKeyApplyDetailTipLoadDialog.dismiss();
        }
        isLendKeyApplyDetailProgress = false;
        lendKeyApplyDetailTipLoadDialog = null;
    }
}
