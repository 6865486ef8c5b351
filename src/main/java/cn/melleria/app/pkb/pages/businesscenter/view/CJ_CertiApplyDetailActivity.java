/*
 * Shows one certificate application that arrives in the launching intent, fills its header fields,
 * and loads the application's vehicle rows from the server into a list adapter. onCreate reads the
 * parcelable model and builds the views, and onResume reloads the rows each time the screen comes
 * forward, so a return from the vehicle picker, attachment or history screens refreshes the list.
 * The status string decides editing: only "3002001" shows the submit button, the add button and
 * the row delete buttons, and lets the attachment screen add files. Adding vehicles goes through a
 * picker started with request code 1000; its chosen list is posted, and a reload follows on
 * success. Submitting needs at least one loaded row, maps the business and operation type codes to
 * a business number, and closes the screen once the server accepts.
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
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CJ_CertiApplyDetailActivity extends AppCompatActivity implements CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener {

    /**
     * Application model read from the intent extras in onCreate and used by every later step: its
     * status gates editing, its type codes pick labels and request codes, and its id keys every
     * request.
     */
    private CJ_ReturnCertApplyListModel certiApplyListModel;

    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView applyRemarkTextView;

    private Button checkFileButton;
    private Button approveHisButton;

    private TextView vehiNumberTextView;
    private Button addVehiButton;
    private NoSwipeListView certiApplyDetailListView;

    /**
     * Adapter built once in the view setup; this activity is registered as its item listener, so
     * row delete taps come back to deleteApplyDetailVehiButtonClick.
     */
    private CJ_ApplyDetailVehiAdapter mAdapter;
    /**
     * Created in onCreate before any request can start, dismissed in onPause and onDestroy, and
     * set to null at the end of onDestroy.
     */
    private TipLoadDialog certiApplyDetailTipLoadDialog;
    /**
     * True from onResume until onPause or onDestroy; every ProgressHUD call receives it alongside
     * the dialog.
     */
    boolean isCertiApplyDetailProgress;

    /**
     * Stays null until the first successful load and afterwards holds the same list given to the
     * adapter; the submit check reads it.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> certiApplyDetailDataList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certiapplydetail);

        // Registers the screen with AppManager, which is also what the back button and the back
        // key use to finish it.
        AppManager.getInstance().addActivity(this);

        TextView titleView = (TextView) findViewById(R.id.text_navTitle);
        titleView.setText("合格证申请");

        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_CertiApplyDetailActivity.this);
            }
        });

        TextView submitBtnView = (TextView) findViewById(R.id.btn_navRight);
        submitBtnView.setText("提交");
        submitBtnView.setTextColor(getResources().getColor(R.color.bg_blue));
        // Submit is wired here, but its visibility is set only after the model is read below.
        submitBtnView.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                certiApplyDetail_submitButtonClick();
            }
        });

        // The launching intent must carry the model under the key "CertiApplyListModel"; the
        // vehicle picker is handed the same model under the same key.
        certiApplyListModel = (CJ_ReturnCertApplyListModel) getIntent().getExtras().getParcelable("CertiApplyListModel");
        String Status = certiApplyListModel.getStatus();

        // 仅状态为 3002001 时显示"提交"按钮
        if (GeneralUtils.isNullOrZeroLenght(Status)) {
            submitBtnView.setVisibility(View.GONE);
        } else {
            // Status is compared only after the null-or-empty check, so a missing status hides the
            // button and never reaches equals.
            if (Status.equals("3002001")) {
                submitBtnView.setVisibility(View.VISIBLE);
            } else {
                submitBtnView.setVisibility(View.GONE);
            }
        }

        // The dialog must exist before the view setup and before onResume, since every load, add,
        // delete and submit passes it to ProgressHUD.
        certiApplyDetailTipLoadDialog = new TipLoadDialog(this);

        // Runs after the model is read because the view setup fills every header field from it and
        // uses its status to decide the delete and add controls.
        _initWithConfigCertiApplyDetailView();
    }

    protected void onResume() {
        super.onResume();

        // Set before the reload so the loading call sees true; onPause sets it back to false.
        isCertiApplyDetailProgress = true;

        // Reloading on every resume is how the list picks up changes made on other screens without
        // extra result handling.
        _reloadWithCertiApplyDetailData();
    }

    protected void onPause() {
        super.onPause();
        // Any loading or result dialog still open is closed when the screen leaves the foreground,
        // and later request callbacks see the flag as false.
        if (certiApplyDetailTipLoadDialog.isShowing()) {
            certiApplyDetailTipLoadDialog.dismiss();
        }
        isCertiApplyDetailProgress = false;
    }

    /**
     * "合格证申请"的"提交"按钮被点击时触发
     */
    private void certiApplyDetail_submitButtonClick() {

        // Both branches give the same message: null means no load has succeeded yet, and size zero
        // means the application has no vehicle rows.
        if (certiApplyDetailDataList != null) {
            if (certiApplyDetailDataList.size() > 0) {
                _submitCertiApplyDetailAction();
            } else {
                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, "请先增加明细", isCertiApplyDetailProgress);
            }
        } else {
            ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, "请先增加明细", isCertiApplyDetailProgress);
        }
    }

    private void _submitCertiApplyDetailAction() {

        // Stays empty for any combination not listed below, for example BusiType "1" with OptType
        // "3", and is sent to the server as the empty string.
        String busiNo = "";

        // 根据业务类型与操作类型判定 busiNo
        String BusiType = certiApplyListModel.getBusiType();
        if (!GeneralUtils.isNullOrZeroLenght(BusiType)) {
            // Types "1" and "4" also depend on the operation type, and the other types map
            // directly; for example BusiType "4" with OptType "4" gives "1095", and BusiType "5"
            // gives "1123".
            if (BusiType.equals("1")) {
                String OptType = certiApplyListModel.getOptType();
                if (!GeneralUtils.isNullOrZeroLenght(OptType)) {
                    if (OptType.equals("1")) {
                        busiNo = "1007";
                    } else if (OptType.equals("2")) {
                        busiNo = "1094";
                    } else if (OptType.equals("5")) {
                        busiNo = "1141";
                    }
                }
            } else if (BusiType.equals("2")) {
                busiNo = "1020";
            } else if (BusiType.equals("3")) {
                busiNo = "1140";
            } else if (BusiType.equals("4")) {
                String OptType = certiApplyListModel.getOptType();
                if (!GeneralUtils.isNullOrZeroLenght(OptType)) {
                    if (OptType.equals("3")) {
                        busiNo = "1008";
                    } else if (OptType.equals("4")) {
                        busiNo = "1095";
                    }
                }
            } else if (BusiType.equals("5")) {
                busiNo = "1123";
            } else if (BusiType.equals("6")) {
                busiNo = "1112";
            }
        }

        // The application id, shop id and bank id come straight from the model; only busiNo is
        // computed here.
        HashMap<String, String> paramPostDict = new HashMap<>();
        paramPostDict.put("apprId", certiApplyListModel.getId());
        paramPostDict.put("ptlShopId", certiApplyListModel.getPtlShopId());
        paramPostDict.put("bankId", certiApplyListModel.getBankId());
        paramPostDict.put("busiNo", busiNo);

        ProgressHUD.showLoadingWithStatus(certiApplyDetailTipLoadDialog, "数据正在提交，请稍候...", isCertiApplyDetailProgress);

        CJ_BusinessCenterReqObject.reloadSubmitApprCertiDataReqUrl(this, new ITRequestResult() {

            public void onSuccessful(int code, String msg, String result, String jsonData) {

                // On success the message is shown and the screen is finished at once, so the
                // caller's list is the next thing the user sees.
                ProgressHUD.showSuccessWithStatus(certiApplyDetailTipLoadDialog, "提交成功！", isCertiApplyDetailProgress);
                AppManager.getInstance().finishActivity(CJ_CertiApplyDetailActivity.this);
            }

            public void onError(int code, String msg, String errorInfo) {

                // Server-side errors show the returned message; transport failures below show the
                // failure text instead.
                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, msg, isCertiApplyDetailProgress);
            }

            public void onFailure(String failure) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, failure, isCertiApplyDetailProgress);
            }
        }, paramPostDict);
    }

    /**
     * 初始化合格证申请明细有关的 UI 控件
     */
    private void _initWithConfigCertiApplyDetailView() {

        // Header views are looked up before the fill step that follows, which writes every one of
        // them.
        applyCodeTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_applyCode);
        applyTypeTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_applyType);
        applyStatusTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_applyStatus);

        unitNameTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_unitName);
        unitDetailTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_unitDetail);

        applyRemarkTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_applyRemark);

        /*
            填充 UI 控件
         */
        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getRecCode())) {
            // Each text field is set explicitly on both branches, so a null or empty value shows
            // as blank text.
            applyCodeTextView.setText(certiApplyListModel.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getBusiType())) {

            // The bracketed labels follow the same branches as the business number mapping in
            // _submitCertiApplyDetailAction; for example BusiType "1" with OptType "2" shows
            // "(取消借证)".
            if (certiApplyListModel.getBusiType().equals("1")) {
                if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getOptType())) {
                    if (certiApplyListModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(借证)");
                    } else if (certiApplyListModel.getOptType().equals("2")) {
                        applyTypeTextView.setText("(取消借证)");
                    } else if (certiApplyListModel.getOptType().equals("5")) {
                        applyTypeTextView.setText("(归还合格证)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }

            } else if (certiApplyListModel.getBusiType().equals("2")) {
                applyTypeTextView.setText("(借证特批)");
            } else if (certiApplyListModel.getBusiType().equals("3")) {
                applyTypeTextView.setText("(借证延期)");
            } else if (certiApplyListModel.getBusiType().equals("4")) {

                if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getOptType())) {
                    if (certiApplyListModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(合格证复印)");
                    } else if (certiApplyListModel.getOptType().equals("4")) {
                        applyTypeTextView.setText("(取消合格证复印)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }

            } else if (certiApplyListModel.getBusiType().equals("5")) {
                applyTypeTextView.setText("(合格证复印特批)");
            } else if (certiApplyListModel.getBusiType().equals("6")) {
                applyTypeTextView.setText("(合格证复印延期)");
            } else {
                // Unknown business types, and type "1" or "4" with an unlisted operation type, all
                // show an empty label.
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getStatusName())) {
            applyStatusTextView.setText(certiApplyListModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getUnitName())) {
            unitNameTextView.setText(certiApplyListModel.getUnitName());
        } else {
            unitNameTextView.setText("");
        }

        // Brand goes in parentheses, then the three bank names joined by "-"; for example brand
        // "A", first bank "B", second "C" and no third gives "(A)B-C". Each part is skipped on its
        // own, so with no brand and no first bank name the text starts with "-".
        String unitDetailString = "";
        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getBrandName())) {
            unitDetailString = "(" + certiApplyListModel.getBrandName() + ")";
        }

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getBankNameZong())) {
            unitDetailString = unitDetailString + certiApplyListModel.getBankNameZong();
        }

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getBankNameFen())) {
            unitDetailString = unitDetailString + "-" + certiApplyListModel.getBankNameFen();
        }

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getBankNameZhi())) {
            unitDetailString = unitDetailString + "-" + certiApplyListModel.getBankNameZhi();
        }

        unitDetailTextView.setText(unitDetailString);

        if (!GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getRemark())) {
            // The "备注:" prefix is always shown, even when the remark is empty.
            applyRemarkTextView.setText("备注:" + certiApplyListModel.getRemark());
        } else {
            applyRemarkTextView.setText("备注:");
        }

        // -----------  合格证申请 - 明细列表 - Cell.Header UI 初始化与填充 ------------ //
        checkFileButton = (Button) findViewById(R.id.button_certiApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                certiApplyDetail_checkFileButtonClick();
            }
        });

        approveHisButton = (Button) findViewById(R.id.button_certiApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                certiApplyDetail_approveHisButtonClick();
            }
        });

        vehiNumberTextView = (TextView) findViewById(R.id.textView_certiApplyDetail_vehiNumber);

        addVehiButton = (Button) findViewById(R.id.button_certiApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                certiApplyDetail_addVehiButtonClick();
            }
        });

        certiApplyDetailListView = (NoSwipeListView) findViewById(R.id.listview_certiApplyDetail);
        // The adapter is attached to the list only after its delete setting and listener are set
        // below.
        mAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, 5);

        // 1: 显示删除按钮, 2: 不显示
        int showDelButton = 2;
        // Same status test as the submit button in onCreate; the add button is only ever made
        // visible here, so for other statuses it keeps the visibility given by the layout.
        String Status = certiApplyListModel.getStatus();
        if (!GeneralUtils.isNullOrZeroLenght(Status)) {
            if (Status.equals("3002001")) {
                showDelButton = 1;

                addVehiButton.setVisibility(View.VISIBLE);
            }
        }

        mAdapter.setmIsShowDel(showDelButton);
        // Passing this activity lets the adapter call deleteApplyDetailVehiButtonClick for a
        // tapped row.
        mAdapter.setmListener(this);
        certiApplyDetailListView.setAdapter(mAdapter);
    }

    /**
     * 获取合格证申请明细列表的数据
     */
    private void _reloadWithCertiApplyDetailData() {

        // The loading dialog is shown before the request; success dismisses it, and error or
        // failure replaces it with the message.
        ProgressHUD.showLoadingWithStatus(certiApplyDetailTipLoadDialog, "正在加载......", isCertiApplyDetailProgress);

        CJ_BusinessCenterReqObject.reloadCertiApplyDetailDataReqUrl(this, new ITRequestResult() {

            public void onSuccessful(int code, String msg, String result, String jsonData) {


                // The dialog is dismissed before parsing so a slow list update does not keep it on
                // screen.
                ProgressHUD.dismiss(certiApplyDetailTipLoadDialog, isCertiApplyDetailProgress);

                ArrayList<CJ_ApplyDetailVehiModel> applyDetailVehiModelList = new ArrayList<>();
                // An empty or null result leaves an empty list, so the count shows 0 and the
                // adapter is cleared rather than keeping old rows.
                if (!GeneralUtils.isNullOrZeroLenght(result)) {
                    // FastJsonHelper returns a raw list that is cast to the model list type and
                    // used as is.
                    ArrayList<CJ_ApplyDetailVehiModel> allList = (ArrayList) FastJsonHelper.getJsonToList(result, CJ_ApplyDetailVehiModel.class);
                    applyDetailVehiModelList = allList;
                }

                setCertiApplyDetailDataList(applyDetailVehiModelList);
            }

            public void onError(int code, String msg, String errorInfo) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, msg, isCertiApplyDetailProgress);
            }

            public void onFailure(String failure) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, failure, isCertiApplyDetailProgress);
            }
        }, certiApplyListModel.getId());
    }

    /**
     * 该方法会在合格证申请明细列表执行数据填充成功后调用
     *
     * @param models 数据集合
     */
    public void setCertiApplyDetailDataList(ArrayList<CJ_ApplyDetailVehiModel> models) {

        // This is the list the submit check reads, so submit becomes possible only after a load
        // returns at least one row.
        certiApplyDetailDataList = models;

        // The count is the list size; for example three rows give "车辆数量(3)".
        int chooseCount = models.size();
        String numberString = String.valueOf(chooseCount);
        numberString = "车辆数量(" + numberString + ")";
        vehiNumberTextView.setText(numberString);

        // The adapter receives the same list instance and is told to redraw.
        mAdapter.setVehicleDataList(models);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * "合格证申请"的"查看附件"按钮被点击时触发
     */
    private void certiApplyDetail_checkFileButtonClick() {

        // 根据业务类型与操作类型判定附件的业务类型
        String busiType = "";
        // Attachment types follow the same business and operation type branches as the submit
        // mapping; for example BusiType "2" gives "1028091", and unlisted combinations leave the
        // empty string.
        String BusiType = certiApplyListModel.getBusiType();
        if (!GeneralUtils.isNullOrZeroLenght(BusiType)) {
            if (BusiType.equals("1")) {
                String OptType = certiApplyListModel.getOptType();
                if (!GeneralUtils.isNullOrZeroLenght(OptType)) {
                    if (OptType.equals("1")) {
                        busiType = "1028089";
                    } else if (OptType.equals("2")) {
                        busiType = "1028090";
                    } else if (OptType.equals("5")) {
                        busiType = "1028093";
                    }
                }
            } else if (BusiType.equals("2")) {
                busiType = "1028091";
            } else if (BusiType.equals("3")) {
                busiType = "1028092";
            } else if (BusiType.equals("4")) {
                String OptType = certiApplyListModel.getOptType();
                if (!GeneralUtils.isNullOrZeroLenght(OptType)) {
                    if (OptType.equals("3")) {
                        busiType = "1028014";
                    } else if (OptType.equals("4")) {
                        busiType = "1028020";
                    }
                }
            } else if (BusiType.equals("5")) {
                busiType = "1028054";
            } else if (BusiType.equals("6")) {
                busiType = "1028077";
            }
        }

        // 仅状态为 3002001 时允许添加附件
        String Status = certiApplyListModel.getStatus();
        // "1" lets the attachment screen offer adding files, "2" does not; only the editable
        // status "3002001" gives "1".
        String isShowAddTag = "2";
        if (!GeneralUtils.isNullOrZeroLenght(Status)) {
            if (Status.equals("3002001")) {
                isShowAddTag = "1";
            }
        }

        Intent intent = new Intent();
        intent.setClass(CJ_CertiApplyDetailActivity.this, ApprFileActivity.class);
        // The attachment screen receives the application id, attachment type, shop id and add flag
        // under the DishConstant keys.
        intent.putExtra(DishConstant.FileApprId, certiApplyListModel.getId());
        intent.putExtra(DishConstant.FileBusiType, busiType);
        intent.putExtra(DishConstant.FilePtlShopId, certiApplyListModel.getPtlShopId());
        intent.putExtra(DishConstant.FileIsShowAddTag, isShowAddTag);
        startActivity(intent);
    }

    /**
     * "合格证申请"的"审批历史"按钮被点击时触发
     */
    private void certiApplyDetail_approveHisButtonClick() {
        // Without an approval instance id there is no history to open, so a toast is shown and no
        // screen starts.
        if (GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getInstanceId())) {
            Toast.makeText(getApplicationContext(), "无审批历史！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(CJ_CertiApplyDetailActivity.this, ApprProcHisActivity.class);
        intent.putExtra(DishConstant.ApprInstanceId, certiApplyListModel.getInstanceId());
        startActivity(intent);
    }

    /**
     * "合格证申请"的"添加"按钮被点击时触发
     */
    private void certiApplyDetail_addVehiButtonClick() {
        Intent intent = new Intent();
        intent.setClass(CJ_CertiApplyDetailActivity.this, CJ_CertiVehicleActivity.class);
        Bundle mBundle = new Bundle();
        // The picker receives the whole application model under the same key this screen reads in
        // onCreate.
        mBundle.putParcelable("CertiApplyListModel", certiApplyListModel);
        intent.putExtras(mBundle);
        // Request code 1000 is the one onActivityResult checks before reading the chosen vehicles.
        startActivityForResult(intent, 1000);
    }

    /**
     * Each chosen vehicle becomes one map of its fields; the list of maps is serialized to a JSON
     * string and posted with the application id.
     */
    private void addCertiVehicleAction(List<CJ_SelApplyVehiModel> certiVehicleChooseList) {

        List<Object> paramPostList = new ArrayList<>();
        for (int index = 0; index < certiVehicleChooseList.size(); index++) {
            CJ_SelApplyVehiModel vechileModel = certiVehicleChooseList.get(index);
            HashMap<String, Object> paramPostDict = new HashMap<>();
            paramPostDict.put("id", vechileModel.getId());
            paramPostDict.put("vin", vechileModel.getVin());
            paramPostDict.put("loanCode", vechileModel.getLoanCode());
            paramPostDict.put("status", vechileModel.getStatus());
            paramPostDict.put("statusName", vechileModel.getStatusName());
            paramPostDict.put("pledgeStatus", vechileModel.getPledgeStatus());
            paramPostDict.put("pledgeStatusName", vechileModel.getPledgeStatusName());
            paramPostDict.put("retailPrice", vechileModel.getRetailPrice());
            paramPostDict.put("newRelTime", vechileModel.getNewRelTime());
            paramPostDict.put("carDelayTime", vechileModel.getCarDelayTime());
            paramPostDict.put("warehId", vechileModel.getWarehId());
            paramPostDict.put("supervStatus", vechileModel.getSupervStatus());
            paramPostDict.put("supervType", vechileModel.getSupervType());
            paramPostDict.put("specFlag", vechileModel.getSpecFlag());
            paramPostDict.put("checkStatus", vechileModel.getCheckStatus());
            paramPostDict.put("purpose", vechileModel.getPurpose());
            paramPostDict.put("borrFlag", vechileModel.getBorrFlag());
            // bizMode is always sent as an empty string rather than taken from the vehicle model.
            paramPostDict.put("bizMode", "");
            paramPostDict.put("keyStatus", vechileModel.getKeyStatus());
            paramPostDict.put("keyNum", vechileModel.getKeyNum());
            paramPostDict.put("vehiStatus", vechileModel.getVehiStatus());
            paramPostDict.put("oldTime", vechileModel.getOldTime());
            paramPostDict.put("newTime", vechileModel.getNewTime());
            paramPostList.add(paramPostDict);
        }

        // The JSON string, not the list itself, is what the request receives.
        String paramJsonString = FastJsonHelper.getBeanToJson(paramPostList);

        ProgressHUD.showLoadingWithStatus(certiApplyDetailTipLoadDialog, "正在加载......", isCertiApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadAddCertiVehicleDataReqUrl(this, new ITRequestResult() {

            public void onSuccessful(int code, String msg, String result, String jsonData) {

                // After the add succeeds the rows are reloaded, so the count and list show the
                // server's state.
                ProgressHUD.showSuccessWithStatus(certiApplyDetailTipLoadDialog, "添加成功！", isCertiApplyDetailProgress);
                _reloadWithCertiApplyDetailData();
            }

            public void onError(int code, String msg, String errorInfo) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, msg, isCertiApplyDetailProgress);
            }

            public void onFailure(String failure) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, failure, isCertiApplyDetailProgress);
            }
        }, certiApplyListModel.getId(), paramJsonString);
    }

    /**
     * 当"合格证申请"的"删除按钮"按钮被点击时触发
     */
    public void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel applyDetailListModel) {

        ProgressHUD.showLoadingWithStatus(certiApplyDetailTipLoadDialog, "数据正在加载, 请稍候...", isCertiApplyDetailProgress);

        // Deletion is by the tapped row's id; on success the whole list is reloaded rather than
        // the row being removed locally.
        CJ_BusinessCenterReqObject.reloadCertiApplyDetailDeleteDataReqUrl(this, new ITRequestResult() {

            public void onSuccessful(int code, String msg, String result, String jsonData) {

                ProgressHUD.showSuccessWithStatus(certiApplyDetailTipLoadDialog, "已删除车辆！", isCertiApplyDetailProgress);
                // The reload replaces the list and count, so the deleted row disappears only after
                // the server returns the new rows.
                _reloadWithCertiApplyDetailData();
            }

            public void onError(int code, String msg, String errorInfo) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, msg, isCertiApplyDetailProgress);
            }

            public void onFailure(String failure) {

                ProgressHUD.showErrorWithStatus(certiApplyDetailTipLoadDialog, failure, isCertiApplyDetailProgress);
            }
        }, applyDetailListModel.getId());
    }

    /**
     * 从"合格证车辆选择主页面"中返回的结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 with result code 1000 is handled; any other pair, including a
        // cancelled picker, adds nothing.
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case 1000: {

                        // The picker must return its choices under the key "ApplySelVehicleList";
                        // they are posted at once.
                        final List<CJ_SelApplyVehiModel> certiVehicleChooseList = data.getExtras().getParcelableArrayList("ApplySelVehicleList");
                        addCertiVehicleAction(certiVehicleChooseList);
                    }

                    break;
                }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the log line.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing through AppManager; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_CertiApplyDetailActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Closes any open dialog when the screen is destroyed, then clears the flag and drops the
        // dialog reference.
        if (certiApplyDetailTipLoadDialog.isShowing()) {
            certiApplyDetailTipLoadDialog.dismiss();
        }
        isCertiApplyDetailProgress = false;
        certiApplyDetailTipLoadDialog = null;
    }
}
