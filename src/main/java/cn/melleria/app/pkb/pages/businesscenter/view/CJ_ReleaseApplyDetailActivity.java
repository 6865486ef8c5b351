/*
 * Shows one release application, handed in through the Intent extras as a parcelable list model,
 * and lists its vehicles fetched from the server. The header shows the application's number, type,
 * status, unit and bank chain. Each onResume calls _reloadWithReleaseApplyDetailData, which parses
 * the response and hands the rows to setReleaseApplyDetailDataList and the adapter. When the
 * model's status equals "3002001" the page is editable: submit, add-vehicle and per-row delete are
 * enabled. Adding goes through a picker activity started for result with code 1000, and deleting
 * comes back through the adapter's listener callback. Each path posts to the server and then
 * reloads the list. All requests share one TipLoadDialog and the isReleaseApplyDetailProgress
 * flag.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseVehicleModel;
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
 * 释放申请明细
 */

public class CJ_ReleaseApplyDetailActivity extends AppCompatActivity implements CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener {

    private TextView applyCodeTextView;//申请单号
    private TextView applyTypeTextView;//申请类型
    private TextView applyStatusTextView;//申请状态
    private TextView unitNameTextView;//单位名称
    private TextView unitDetailTextView;//单位明细
    private Button checkFileButton;//查看文件
    private Button approveHisButton;//审批历史
    private TextView vehiNumberTextView;//车辆数量
    private Button addVehiButton;//添加车辆

    private NoSwipeListView releaseApplyDetailListView;//释放申请明细列表
    /**
     * Stays null until the first successful load. After that it holds the same list object the
     * adapter shows. The submit check relies on it being null or empty when there is nothing to
     * submit.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> releaseApplyDetailDataList;//释放申请明细数据源
    private CJ_ApplyDetailVehiAdapter mAdapter;// listview适配器

    /**
     * Read once in onCreate and never replaced. Every request id, label and navigation extra on
     * this page comes from it, so it must be present for the page to work.
     */
    private CJ_ReleaseApplyListModel releaseApplyListModel;//上级传来的释放申请列表数据模型（需要解析的Intent传值）

    /**
     * Created in onCreate before any request can run. Every ProgressHUD call below receives it
     * together with the progress flag.
     */
    private TipLoadDialog releaseApplyDetailTipLoadDialog;
    /**
     * Set true in onResume and false in onPause and onDestroy, so it is true only while the page
     * is in the foreground. It is passed along with the dialog to every ProgressHUD call.
     */
    boolean isReleaseApplyDetailProgress;//是否进入了加载状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is set first, then the navigation bar, then the model is
        // read. The model must be read before _initWithConfigReleaseApplyDetailView, which uses it
        // for every label and for the editable check.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releaseapplydetail);
        // 添加Activity到堆栈
        AppManager.getInstance().addActivity(this);

        TextView titleTV = (TextView)findViewById(R.id.text_navTitle) ;
        titleTV.setText("释放申请");

        //返回键设置
        View backButton = findViewById(R.id.btn_navBack) ;
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The navigation back button closes the page through AppManager, the same way the
                // hardware back key does in onKeyDown.
                AppManager.getInstance().finishActivity(CJ_ReleaseApplyDetailActivity.this);
            }
        });
        //提交按钮
        TextView rightBtnTV = (TextView)findViewById(R.id.btn_navRight) ;
        rightBtnTV.setText("提交");
        rightBtnTV.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtnTV.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v)
            {
                // Submitting goes through the non-empty list check in
                // releaseApplyDetail_submitButtonClick before any request is sent.
                releaseApplyDetail_submitButtonClick();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Neither the extras nor the model is null-checked. The caller must put the parcelable
        // under the key "ReleaseApplyListModel", the same key used when passing it on to the
        // vehicle picker.
        releaseApplyListModel = bundle.getParcelable("ReleaseApplyListModel");

        // The submit button is visible only when the status is non-empty and equals "3002001". A
        // missing status and any other value both hide it. The same status test controls the add
        // button, row deletion and the file upload tag.
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getStatus()) == false) {
            if (releaseApplyListModel.getStatus().equals("3002001")) {
                rightBtnTV.setVisibility(View.VISIBLE);
            } else {
                rightBtnTV.setVisibility(View.GONE);
            }
        } else {
            rightBtnTV.setVisibility(View.GONE);
        }

        // The dialog is built before onResume first runs. The reload started there shows its
        // loading state in this dialog.
        releaseApplyDetailTipLoadDialog = new TipLoadDialog(CJ_ReleaseApplyDetailActivity.this);

        _initWithConfigReleaseApplyDetailView();
    }

    //生命周期
    @Override
    protected void onResume()
    {
        super.onResume();
        // The flag is raised before the reload, so the loading HUD for this request is shown with
        // it set. The list is fetched again on every resume, including when returning from the
        // file, history or picker pages.
        isReleaseApplyDetailProgress = true;

        _reloadWithReleaseApplyDetailData();

    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // Any loading, success or error dialog still showing is closed when the page leaves the
        // foreground. The flag is then lowered for later calls.
        if (releaseApplyDetailTipLoadDialog.isShowing()) {
            releaseApplyDetailTipLoadDialog.dismiss();
        }
        isReleaseApplyDetailProgress = false;
    }

    ///////////////////////////
    //// MARK: - Button Action
    ///////////////////////////
    private void releaseApplyDetail_submitButtonClick()
    {

        // Submitting needs at least one vehicle row. For example, if the last row was deleted, the
        // reload stores an empty list, size is 0, and the user sees "请先增加明细" instead of a request.
        if (releaseApplyDetailDataList != null) {
            if (releaseApplyDetailDataList.size() > 0) {

                _submitReleaseApplyDetailAction();

            } else {
                ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,"请先增加明细",isReleaseApplyDetailProgress);
            }
        } else {
            ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,"请先增加明细",isReleaseApplyDetailProgress);
        }
    }
    //提交的时候先检查一下
    private void _checkReleaseSubmitData() {

        // 按申请类型选择检查审批条件的业务类型
        String businessType = "1013";
        // The business type defaults to "1013". It becomes "1014" only when the application type
        // is non-empty and equals "2".
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getType()) == false&&releaseApplyListModel.getType().equals("2"))
        {
            businessType = "1014";
        }

        ProgressHUD.showLoadingWithStatus(releaseApplyDetailTipLoadDialog,"数据正在提交，请稍候...",isReleaseApplyDetailProgress);

        CJ_BusinessCenterReqObject.
                reloadCheckApprSubmitDataReqUrl(CJ_ReleaseApplyDetailActivity.this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int retcode, String retmsg, String data, String count) {
                    }

                    @Override
                    public void onError(int retcode, String retmsg, String data) {
                    }

                    @Override
                    public void onFailure(String e) {
                    }

                }, releaseApplyListModel.getId(), businessType);
    }

    //提交释放申请
    private void _submitReleaseApplyDetailAction() {

        // The submit payload is built entirely from the header model. submitType carries the
        // model's type value and bankName carries the head bank name. The vehicle rows are not
        // sent here; they were already stored on the server when added.
        HashMap<String, String> bizData = new HashMap<String, String>();
        bizData.put("apprId", releaseApplyListModel.getId());
        bizData.put("ptlShopId", releaseApplyListModel.getPtlShopId());
        bizData.put("bankId", releaseApplyListModel.getBankId());
        bizData.put("submitType", releaseApplyListModel.getType());
        bizData.put("unitName", releaseApplyListModel.getUnitName());
        bizData.put("bankName", releaseApplyListModel.getBankNameZong());

        ProgressHUD.showLoadingWithStatus(releaseApplyDetailTipLoadDialog,"数据正在提交，请稍候...",isReleaseApplyDetailProgress);

        CJ_BusinessCenterReqObject.
                reloadSubmitApprReleaseDataReqUrl(CJ_ReleaseApplyDetailActivity.this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int retcode, String retmsg, String data, String count) {
                        //网络请求成功
                        ProgressHUD.showSuccessWithStatus(releaseApplyDetailTipLoadDialog,"提交成功！",isReleaseApplyDetailProgress);
                        //关闭当前页面
                        AppManager.getInstance().finishActivity(CJ_ReleaseApplyDetailActivity.this);
                    }

                    @Override
                    public void onError(int retcode, String retmsg, String data) {
                        //网络请求失败
                        ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,retmsg,isReleaseApplyDetailProgress);
                    }

                    @Override
                    public void onFailure(String e) {
                        //网络请求失败
                        ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,e,isReleaseApplyDetailProgress);

                    }

                }, bizData);
    }

    /**
     * @Method _initWithConfigReleaseApplyDetailView
     * @Description 释放申请明细初始化UI
     */
    private void _initWithConfigReleaseApplyDetailView() {

        //单号等状态信息栏
        applyCodeTextView = (TextView)findViewById(R.id.textView_releaseApplyDetail_applyCode);
        applyTypeTextView = (TextView)findViewById(R.id.textView_releaseApplyDetail_applyType);
        applyStatusTextView = (TextView)findViewById(R.id.textView_releaseApplyDetail_applyStatus);
        unitNameTextView = (TextView)findViewById(R.id.textView_releaseApplyDetail_unitName);
        unitDetailTextView = (TextView)findViewById(R.id.textView_releaseApplyDetail_unitDetail);
        //添加赋值
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getRecCode()) == false) {
            applyCodeTextView.setText(releaseApplyListModel.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getType()) == false) {
            // Type "1" and type "2" each map to a fixed label in parentheses. Any other or missing
            // type shows nothing.
            if (releaseApplyListModel.getType().equals("1")) {
                applyTypeTextView.setText("(在库释放)");
            } else if (releaseApplyListModel.getType().equals("2")) {
                applyTypeTextView.setText("(在途释放)");
            } else {
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getStatusName()) == false) {
            applyStatusTextView.setText(releaseApplyListModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getUnitName()) == false) {
            unitNameTextView.setText(releaseApplyListModel.getUnitName());
        } else {
            unitNameTextView.setText("");
        }

        // The unit detail joins the brand in parentheses with the bank chain separated by "-". For
        // example, brand "A", head bank "B", branch "C" and an empty sub-branch give "(A)B-C".
        // With an empty head bank the result is "(A)-C", because each dash is tied to its own
        // part.
        String unitDetail = "";
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBrandName()) == false) {
            unitDetail = unitDetail.concat("(").concat(releaseApplyListModel.getBrandName()).concat(")");
        }

        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBankNameZong()) == false) {
            unitDetail = unitDetail.concat(releaseApplyListModel.getBankNameZong());
        }
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBankNameFen()) == false) {
            unitDetail = unitDetail.concat("-").concat(releaseApplyListModel.getBankNameFen());
        }
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBankNameZhi()) == false) {
            unitDetail = unitDetail.concat("-").concat(releaseApplyListModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetail);

        //查看文件
        checkFileButton = (Button)findViewById(R.id.button_releaseApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v)
            {
                releaseApplyDetail_checkFileButtonClick();
            }
        });
        //审批历史
        approveHisButton = (Button)findViewById(R.id.button_releaseApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v)
            {
                releaseApplyDetail_approveHisButtonClick();
            }
        });

        //车辆总量标签
        vehiNumberTextView = (TextView)findViewById(R.id.textView_releaseApplyDetail_vehiNumber);
        //添加车辆
        addVehiButton = (Button)findViewById(R.id.button_releaseApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v)
            {
                releaseApplyDetail_addVehiButtonClick();
            }
        });

        releaseApplyDetailListView = (NoSwipeListView)findViewById(R.id.listview_releaseApplyDetail);
        // One adapter is created for the page's lifetime. Later loads only swap its data list and
        // notify it.
        mAdapter = new CJ_ApplyDetailVehiAdapter(CJ_ReleaseApplyDetailActivity.this,R.layout.item_applydetail_vehiclecell,3);

        //可修改  显示删除按钮
        int isFlag = 2;
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getStatus()) == false)
        {
            if (releaseApplyListModel.getStatus().equals("3002001")) {
                isFlag = 1;

                addVehiButton.setVisibility(View.VISIBLE);
            }
        }

        mAdapter.setmIsShowDel(isFlag);
        // The activity registers itself as the row listener, so row delete taps arrive in
        // deleteApplyDetailVehiButtonClick below.
        mAdapter.setmListener(this);
        releaseApplyDetailListView.setAdapter(mAdapter);

    }
    //MARK:重新加载数据
    // 释放申请明细界面请求数据URL
    private void _reloadWithReleaseApplyDetailData() {

        // Fetches the rows for the model's id. On success the HUD is dismissed before the list is
        // replaced. On error or failure only a message is shown and the previous rows stay on
        // screen.
        ProgressHUD.showLoadingWithStatus(releaseApplyDetailTipLoadDialog,"正在加载......",isReleaseApplyDetailProgress);

        CJ_BusinessCenterReqObject.
                reloadReleaseApplyDetailDataReqUrl(CJ_ReleaseApplyDetailActivity.this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int retcode, String retmsg, String data, String count) {
                        //网络请求成功
                        ProgressHUD.dismiss(releaseApplyDetailTipLoadDialog,isReleaseApplyDetailProgress);//关闭提示框

                        // Starts from an empty list, so a null or empty data string still
                        // refreshes the page, with the count showing 0 and no rows.
                        ArrayList<CJ_ApplyDetailVehiModel> storageApplyVehicles = new ArrayList<CJ_ApplyDetailVehiModel>();
                        if (!GeneralUtils.isNullOrZeroLenght(data))
                        {
                            storageApplyVehicles = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonToList(data,CJ_ApplyDetailVehiModel.class);
                        }

                        setReleaseApplyDetailDataList(storageApplyVehicles);
                    }

                    @Override
                    public void onError(int retcode, String retmsg, String data) {
                        //网络请求失败
                        ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,retmsg,isReleaseApplyDetailProgress);
                    }

                    @Override
                    public void onFailure(String e) {
                        //网络请求失败
                        ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,e,isReleaseApplyDetailProgress);

                    }

                }, releaseApplyListModel.getId());

    }
    public void setReleaseApplyDetailDataList(ArrayList<CJ_ApplyDetailVehiModel> dataList) {
        // The list reference is stored, not copied, and the adapter receives the same object. The
        // list must not be null because its size is read right away. For example, five rows set
        // the label to "车辆数量(5)".
        releaseApplyDetailDataList = dataList;

        String num = String.valueOf(dataList.size());
        vehiNumberTextView.setText("车辆数量(".concat(num).concat(")"));

        //加载数据
        mAdapter.setVehicleDataList(dataList);
        mAdapter.notifyDataSetChanged();
    }

    //查看文件
    private void releaseApplyDetail_checkFileButtonClick()
    {
        // The file business type follows the application type: "1" and "2" each select a fixed
        // code, and any other value leaves an empty string. The upload tag is "1" only in the
        // editable status and "2" otherwise.
        String busiType = "";
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getType()) == false)
        {
            if (releaseApplyListModel.getType().equals("1"))
            {
                busiType = "1028116";
            }
            else if (releaseApplyListModel.getType().equals("2"))
            {
                busiType = "1028117";
            }
        }

        //是否显示上传等添加按钮
        String isShowAddTag = "2";
        if (GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getStatus()) == false)
        {
            if (releaseApplyListModel.getStatus().equals("3002001"))
            {
                isShowAddTag = "1";
            }
        }

        // The file page receives the application id, the business type, the shop id and the add
        // tag, under keys defined in DishConstant.
        Intent intent = new Intent();
        intent.setClass(CJ_ReleaseApplyDetailActivity.this,
                ApprFileActivity.class);
        intent.putExtra(DishConstant.FileApprId,
                releaseApplyListModel.getId());
        intent.putExtra(DishConstant.FileBusiType,
                busiType);
        intent.putExtra(DishConstant.FilePtlShopId,
                releaseApplyListModel.getPtlShopId());
        intent.putExtra(DishConstant.FileIsShowAddTag,
                isShowAddTag);
        startActivity(intent);

    }
    //审批历史
    private void releaseApplyDetail_approveHisButtonClick()
    {
        // An application without an instance id shows a short toast and returns without opening
        // the history page. This keeps an empty id from being passed on.
        if(GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getInstanceId()))
        {
            //防止空值Crash
            Toast.makeText(getApplicationContext(), "无审批历史！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(CJ_ReleaseApplyDetailActivity.this,
                ApprProcHisActivity.class);
        intent.putExtra(DishConstant.ApprInstanceId,
                releaseApplyListModel.getInstanceId());

        startActivity(intent);

    }
    //添加新车辆
    private void releaseApplyDetail_addVehiButtonClick()
    {

        Intent intent = new Intent();
        intent.setClass(CJ_ReleaseApplyDetailActivity.this,
                CJ_ReleaseVehicleActivity.class);

        //给下级传值
        Bundle bundle = new Bundle();
        // The same model is passed to the picker under the key this page reads in onCreate.
        // Request code 1000 must match the check in onActivityResult.
        bundle.putParcelable("ReleaseApplyListModel",releaseApplyListModel);
        intent.putExtras(bundle);
        startActivityForResult(intent,1000);
    }
    private void addReleaseVehicleAction(List<CJ_ReleaseVehicleModel> storageVehis) {

        // Builds one map per selected vehicle, all linked to this application through releId.
        // Blank market, terminal and invoice prices are sent as "0", and a blank loan code is sent
        // as an empty string. releasedId is always empty, and retailPrice is copied as it is.
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < storageVehis.size(); i++) {
            CJ_ReleaseVehicleModel oneV = storageVehis.get(i);

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("releId", releaseApplyListModel.getId());
            data.put("id", oneV.getId());
            data.put("remark", oneV.getRemark());
            if (GeneralUtils.isNullOrZeroLenght(oneV.getMarketPrice()) == false) {
                data.put("marketPrice", oneV.getMarketPrice());
            } else {
                data.put("marketPrice", "0");
            }
            if (GeneralUtils.isNullOrZeroLenght(oneV.getTerminalPrice()) == false) {
                data.put("terminalPrice", oneV.getTerminalPrice());
            } else {
                data.put("terminalPrice", "0");
            }
            if (GeneralUtils.isNullOrZeroLenght(oneV.getInvoicePrice()) == false) {
                data.put("invoicePrice", oneV.getInvoicePrice());
            } else {
                data.put("invoicePrice", "0");
            }
            data.put("releasedId", "");
            if (GeneralUtils.isNullOrZeroLenght(oneV.getLoanCode()) == false) {
                data.put("loanCode", oneV.getLoanCode());
            } else {
                data.put("loanCode", "");
            }
            data.put("retailPrice", oneV.getRetailPrice());

            dataList.add(data);
        }

        // The whole selection is serialized into a single JSON string and sent in one request. An
        // empty selection still sends a request.
        String dataStr = FastJsonHelper.getBeanToJson(dataList);

        ProgressHUD.showLoadingWithStatus(releaseApplyDetailTipLoadDialog,"正在加载......",isReleaseApplyDetailProgress);

        // 网络请求
        CJ_BusinessCenterReqObject.
                reloadAddReleaseVehicleDataReqUrl(CJ_ReleaseApplyDetailActivity.this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int retcode, String retmsg, String data, String count) {

                        // After a successful add, the success HUD is shown and the list is
                        // reloaded from the server. The new rows and the updated count come from
                        // that reload, not from the local selection.
                        ProgressHUD.showSuccessWithStatus(releaseApplyDetailTipLoadDialog,"添加成功！",isReleaseApplyDetailProgress);

                        //重新加载
                        _reloadWithReleaseApplyDetailData();


                    }

                    @Override
                    public void onError(int retcode, String retmsg, String data) {
                        //网络请求失败
                        ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,retmsg,isReleaseApplyDetailProgress);
                    }

                    @Override
                    public void onFailure(String e) {
                        //网络请求失败
                        ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,e,isReleaseApplyDetailProgress);
                    }
                }, dataStr
        );

    }

    /**
     * Called by the adapter for a row's delete control, which is enabled only in the editable
     * mode. Only the row model's id is sent. A successful delete reloads the whole list so the
     * rows and count stay in step with the server.
     */
    @Override
    public void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel vehiModel) {
        //删除车辆明细
        ProgressHUD.showLoadingWithStatus(releaseApplyDetailTipLoadDialog,"正在加载......",isReleaseApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadReleaseApplyDetailDeleteDataReqUrl(CJ_ReleaseApplyDetailActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int retcode, String retmsg, String data, String count) {
                //网络请求成功
                ProgressHUD.showSuccessWithStatus(releaseApplyDetailTipLoadDialog,"已删除车辆！",isReleaseApplyDetailProgress);

                //重新加载
                _reloadWithReleaseApplyDetailData();
            }

            @Override
            public void onError(int retcode, String retmsg, String data) {
                //网络请求失败
                ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,retmsg,isReleaseApplyDetailProgress);
            }

            @Override
            public void onFailure(String e) {
                //网络请求失败
                ProgressHUD.showErrorWithStatus(releaseApplyDetailTipLoadDialog,e,isReleaseApplyDetailProgress);
            }
        }, vehiModel.getId());


    }

    //申请选车返回是需要对传回来的Intent参数进行解析
    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a result with both request code 1000 and result code 1000 is handled. The picker
        // must return its choices as a parcelable list under "ApplySelVehicleList". Any other
        // result, such as the user backing out, leaves the list unchanged.
        if(requestCode==1000&&resultCode==1000)
        {
            Bundle bundle=data.getExtras();
            List<CJ_ReleaseVehicleModel> selVehicles = bundle.getParcelableArrayList("ApplySelVehicleList");

            addReleaseVehicleAction(selVehicles);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is handled here by closing the page through AppManager and returning false.
        // Every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Closes any dialog still showing, lowers the flag and drops the dialog reference when the
        // page is destroyed.
        if ( releaseApplyDetailTipLoadDialog.isShowing())
        {
            releaseApplyDetailTipLoadDialog.dismiss();
        }
        isReleaseApplyDetailProgress = false;

        releaseApplyDetailTipLoadDialog = null;
    }

}
