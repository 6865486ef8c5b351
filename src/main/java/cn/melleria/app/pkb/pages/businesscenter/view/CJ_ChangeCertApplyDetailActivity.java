/*
 * Shows one change-certificate application, passed in through the launching Intent, and lets the
 * user manage its two vehicle lists (out vehicles and in vehicles) and submit it. onCreate reads
 * the application model, works out changeCertType and fills the header fields once. onResume then
 * fetches both lists from the server by application id, and each successful add, delete, receive
 * or group save fetches them again. The editing controls, the submit button and the adapters'
 * delete mode all depend on the application status being 3002001. Submitting runs local list and
 * group checks, then a server pre-check, then an optional confirmation dialog, and finally the
 * submit request, which closes the screen.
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ChangeCertApplyDetailAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ChangeCertApplyListModel;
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
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.prisatro.basefoundation.view.NoSwipeListView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CJ_ChangeCertApplyDetailActivity extends AppCompatActivity implements CJ_ChangeCertApplyDetailAdapter.ChangeCertApplyDetailOnItemListener {

    /**
     * Application model read from the Intent in onCreate. Its id keys every request made here. Its
     * isGroup flag is changed locally by the group picker and by a successful group save.
     */
    private CJ_ChangeCertApplyListModel changeCertApplyListModel;
    /**
     * Type code sent with the add-out-vehicle and delete requests. It is derived once in onCreate
     * from busiType and optType and is not recomputed afterwards.
     */
    private String changeCertType;
    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView limitDesTextView;
    private TextView billMoneyTextView;
    private TextView billNumTextView;
    private TextView createTimeTextView;
    private TextView updateTimeTextView;
    private TextView applyRemarkTextView;
    private Button checkFileButton;
    private Button approveHisButton;
    private TextView outVehiTextView;
    private Button saveGroupButton;
    private Button addVehiButton;
    private NoSwipeListView outVehicleListView;
    private TextView inVehiTextView;
    private Button receiveVehiButton;
    private Button receiveCertButton;
    private Button receiveKeyButton;
    private Button addInVehiButton;
    private NoSwipeListView inVehicleListView;
    private CJ_ChangeCertApplyDetailAdapter outAdapter;
    private CJ_ChangeCertApplyDetailAdapter inAdapter;
    /**
     * Null until the first successful reload. After that it is the list parsed from the response's
     * outList, or an empty list, so the checks below test for both null and empty.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> outVehicleDataList;
    /**
     * Filled the same way as outVehicleDataList, but from the response's inList.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> inVehicleDataList;

    /**
     * Shared by every loading, success and error message on this screen. It is created in onCreate
     * before any request can start, and released in onDestroy.
     */
    private TipLoadDialog changeCertApplyDetailTipLoadDialog;
    /**
     * Passed to every ProgressHUD call. It is true only between onResume and onPause, and is
     * cleared again in onDestroy.
     */
    boolean isChangeCertApplyDetailProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changecertapplydetail);
        // Registers the screen with AppManager. The back button, the hardware back key and a
        // successful submit all close it through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        TextView navTitleText = (TextView) findViewById(R.id.text_navTitle);
        navTitleText.setText("换证申请");

        View navBackBtn = findViewById(R.id.btn_navBack);
        navBackBtn.setVisibility(View.VISIBLE);
        navBackBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ChangeCertApplyDetailActivity.this);
            }
        });
        TextView navRightBtn = (TextView) findViewById(R.id.btn_navRight);
        navRightBtn.setText("提交");
        navRightBtn.setTextColor(this.getResources().getColor(R.color.bg_blue));
        navRightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Runs the submit chain: local checks, the server pre-check, an optional
                // confirmation, then the submit request.
                changeCertApplyDetail_submitButtonClick();
            }
        });

        // The caller must put the model under the key "ChangeCertApplyListModel". If the extras
        // are missing, getExtras() returns null and this line throws. The same key is used when
        // this model is passed on to the vehicle pickers.
        changeCertApplyListModel = ((CJ_ChangeCertApplyListModel) getIntent().getExtras().getParcelable("ChangeCertApplyListModel"));
        // The submit button appears only for status 3002001. An empty status or any other status
        // hides it. The same test decides the editing buttons in
        // _initWithConfigChangeCertApplyDetailView and the add-file flag in the file view.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getStatus()) == false) {
            if (changeCertApplyListModel.getStatus().equals("3002001")) {
                navRightBtn.setVisibility(View.VISIBLE);
            } else {
                navRightBtn.setVisibility(View.GONE);
            }
        } else {
            navRightBtn.setVisibility(View.GONE);
        }

        // Derives the type as follows. The default is "1". busiType "0" with optType "2" or "4"
        // gives "2". busiType "0" with no optType gives "3", and so does a missing busiType. For
        // example, busiType "0" with optType "4" gives "2", while busiType "1" or "2", or busiType
        // "0" with optType "1", keeps "1".
        changeCertType = "1";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType()) == false) {
            if (changeCertApplyListModel.getBusiType().equals("0")) {
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("2") || changeCertApplyListModel.getOptType().equals("4")) {
                        changeCertType = "2";
                    }
                } else {
                    changeCertType = "3";
                }
            }
        } else {
            changeCertType = "3";
        }

        // The dialog must exist before the first reload in onResume and before any button can be
        // pressed, because every status message goes through it.
        changeCertApplyDetailTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigChangeCertApplyDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the flag before the reload so that the reload's loading message is shown with it
        // set. Reloading here also refreshes both lists each time the user comes back from a
        // picker or another screen.
        isChangeCertApplyDetailProgress = true;
        _reloadWithChangeCertApplyDetailData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any loading or status dialog still showing, so that it does not stay on screen
        // while the activity is in the background.
        if (changeCertApplyDetailTipLoadDialog.isShowing()) {
            changeCertApplyDetailTipLoadDialog.dismiss();
        }
        isChangeCertApplyDetailProgress = false;
    }

    /**
     * 提交 换证申请 (提交数据)
     */
    private void changeCertApplyDetail_submitButtonClick() {
        // The out list is null before the first reload succeeds, so both null and empty are
        // treated as having no out vehicles.
        if (this.outVehicleDataList == null) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换出车辆！", isChangeCertApplyDetailProgress);
            return;
        }
        if (this.outVehicleDataList.size() <= 0) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换出车辆！", isChangeCertApplyDetailProgress);
            return;
        }

        // The detailed checks run when busiType is set and is not "2". They also run when optType
        // is set and is not "2" or "4". They are skipped only if neither holds. For example,
        // busiType "0" with optType "2" still passes the first test, so the checks run. If the
        // checks run twice, the second run gives the same answer, because they change nothing.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType()) == false && changeCertApplyListModel.getBusiType().equals("2") == false) { // 换证申请
            if (!judgeVehiKeyOrCertiStatus()) return;
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false && changeCertApplyListModel.getOptType().equals("2") == false && changeCertApplyListModel.getOptType().equals("4") == false) { // 永久/临时换证申请
            if (!judgeVehiKeyOrCertiStatus()) return;
        }

        // Reached only after the local checks pass. The server pre-check decides whether the
        // submit goes on directly or only after confirmation.
        _checkChangeCertApplySubmitData();
    }

    /**
     * Checks both vehicle lists before a submit. Every out vehicle needs a group code and the
     * application's isGroup must be "1". The in list must be non-null and non-empty, and each in
     * vehicle needs a group code. The first failing check shows its message and returns false, which
     * stops the submit.
     */
    private boolean judgeVehiKeyOrCertiStatus() {
        for (CJ_ApplyDetailVehiModel model : outVehicleDataList) {
            if (GeneralUtils.isNullOrZeroLenght(model.getGroupCode()) == true) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换出车辆" + model.getVin() + "未分组！", isChangeCertApplyDetailProgress);
                return false;
            }

            if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getIsGroup()) == false) {
                if (changeCertApplyListModel.getIsGroup().equals("1") == false) {
                    ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请先保存分组关系!" + model.getVin() + "未分组！", isChangeCertApplyDetailProgress);
                    return false;
                }
            } else {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请先保存分组关系!" + model.getVin() + "未分组！", isChangeCertApplyDetailProgress);
                return false;
            }
        }

        if (this.inVehicleDataList == null) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换入车辆！", isChangeCertApplyDetailProgress);
            return false;
        }

        if (this.inVehicleDataList.size() <= 0) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换入车辆！", isChangeCertApplyDetailProgress);
            return false;
        }

        for (CJ_ApplyDetailVehiModel model : inVehicleDataList) {
            if (GeneralUtils.isNullOrZeroLenght(model.getGroupCode()) == true) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车辆" + model.getVin() + "未分组！", isChangeCertApplyDetailProgress);
                return false;
            }

            // The receipt checks below apply only when optType is "1" or "3". For other types, or
            // when spvObj is empty, each in vehicle needs only a group code.
            if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false && (changeCertApplyListModel.getOptType().equals("1") == true || changeCertApplyListModel.getOptType().equals("3") == true)) { // 永久/临时换证申请
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getSpvObj()) == false) {
                    // The spvObj blocks are separate if statements, not else-if branches, but
                    // spvObj can equal only one code, so at most one block runs. Each block
                    // returns on the first in vehicle that lacks a required status value.
                    if (changeCertApplyListModel.getSpvObj().equals("3010001")) { // 证+合+钥
                        if (GeneralUtils.isNullOrZeroLenght(model.getVehiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            // An in vehicle counts as received only when vehiStatus is exactly
                            // 4003002. A missing value and any other value produce the same
                            // message.
                            if (model.getVehiStatus().equals("4003002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }

                        if (GeneralUtils.isNullOrZeroLenght(model.getCertiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            // The certificate counts as received only when certiStatus is exactly
                            // 4010002.
                            if (model.getCertiStatus().equals("4010002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }

                        if (GeneralUtils.isNullOrZeroLenght(model.getKeyStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            // The key counts as received only when keyStatus is exactly 4001003.
                            if (model.getKeyStatus().equals("4001003") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }

                    if (changeCertApplyListModel.getSpvObj().equals("3010002")) { // 证+合
                        if (GeneralUtils.isNullOrZeroLenght(model.getVehiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getVehiStatus().equals("4003002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }

                        if (GeneralUtils.isNullOrZeroLenght(model.getCertiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getCertiStatus().equals("4010002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }

                    // Checks the vehicle and the key but not the certificate.
                    if (changeCertApplyListModel.getSpvObj().equals("3010003")) { // 证+钥
                        if (GeneralUtils.isNullOrZeroLenght(model.getVehiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getVehiStatus().equals("4003002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }

                        if (GeneralUtils.isNullOrZeroLenght(model.getKeyStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getKeyStatus().equals("4001003") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }

                    // Checks the certificate and the key but not vehiStatus.
                    if (changeCertApplyListModel.getSpvObj().equals("3010004")) { // 合+钥
                        if (GeneralUtils.isNullOrZeroLenght(model.getCertiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getCertiStatus().equals("4010002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }

                        if (GeneralUtils.isNullOrZeroLenght(model.getKeyStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getKeyStatus().equals("4001003") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }

                    // Checks only vehiStatus.
                    if (changeCertApplyListModel.getSpvObj().equals("3010005")) { // 证
                        if (GeneralUtils.isNullOrZeroLenght(model.getVehiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getVehiStatus().equals("4003002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收车！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }

                    if (changeCertApplyListModel.getSpvObj().equals("3010006")) { // 合
                        if (GeneralUtils.isNullOrZeroLenght(model.getCertiStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getCertiStatus().equals("4010002") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收合格证！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }

                    if (changeCertApplyListModel.getSpvObj().equals("3010007")) { // 钥
                        if (GeneralUtils.isNullOrZeroLenght(model.getKeyStatus()) == true) {
                            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                            return false;
                        } else {
                            if (model.getKeyStatus().equals("4001003") == false) {
                                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车：" + model.getVin() + "未收钥匙！", isChangeCertApplyDetailProgress);
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after every out vehicle and every in vehicle has passed all the checks that
        // apply to it.
        return true;
    }

    /**
     * 检验换证申请提交数据
     */
    private void _checkChangeCertApplySubmitData() {
        // Maps busiType and optType to the business number as follows. Type "0" maps optType 1, 2,
        // 3 and 4 to 1001, 1096, 1018 and 1105. Type "1" maps optType 1 and 3 to 1124 and 1146.
        // Type "2" gives 1147 whatever optType is. Any other combination leaves the number empty,
        // and the empty value is still sent.
        String busiNo = "";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType()) == false) {
            if (changeCertApplyListModel.getBusiType().equals("0")) {
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("1")) {
                        busiNo = "1001";
                    } else if (changeCertApplyListModel.getOptType().equals("2")) {
                        busiNo = "1096";
                    } else if (changeCertApplyListModel.getOptType().equals("3")) {
                        busiNo = "1018";
                    } else if (changeCertApplyListModel.getOptType().equals("4")) {
                        busiNo = "1105";
                    }
                }
            } else if (changeCertApplyListModel.getBusiType().equals("1")) {
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("1")) {
                        busiNo = "1124";
                    } else if (changeCertApplyListModel.getOptType().equals("3")) {
                        busiNo = "1146";
                    }
                }
            } else if (changeCertApplyListModel.getBusiType().equals("2")) {
                busiNo = "1147";
            }
        }

        // busiNo is reassigned above, so it is not effectively final and cannot be read inside the
        // anonymous callback. This final copy is what the callbacks pass on.
        final String finalBusiNo = busiNo;

        // Sends the application id and busiNo for the pre-check. Success submits at once. An error
        // response asks for confirmation first. A transport failure only shows the message and
        // submits nothing.
        CJ_BusinessCenterReqObject.reloadCheckApprSubmitDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String response, String details, String tag) {
                _submitChangeCertActionWithBusiNo(finalBusiNo);
            }

            @Override
            public void onError(int resultCode, String response, String details) {
                // An error from the pre-submit check is not final: its message is shown in a
                // dialog whose 是 still goes on to submit.
                _showAlertWithSubmitChangeCertAction(response, finalBusiNo);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
            }
        }, changeCertApplyListModel.getId(), busiNo);
    }

    /**
     * Shows the pre-check's error text in a two-button dialog. The submit goes ahead only through
     * the confirming choice, and any other choice leaves the application unsubmitted.
     */
    private void _showAlertWithSubmitChangeCertAction(String msg, String finalBusiNo) {
        // Order matters: the dialog reports choices by position, and the code below acts only on
        // position 2001.
        String[] items = new String[2];
        items[0] = "否";
        items[1] = "是";

        AlertViewDialog alertViewDialog = new AlertViewDialog(this, null, msg, items, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                // Only position 2001 submits. Every other position closes the dialog and does
                // nothing.
                if (position == 2001) {
                    _submitChangeCertActionWithBusiNo(finalBusiNo);
                }
            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    /**
     * Sends the final submit with the application id, shop id, bank id and busiNo. Success closes
     * the screen. An error or a failure leaves the screen open with the message, so the user can
     * retry.
     */
    private void _submitChangeCertActionWithBusiNo(String busiNo) {
        ProgressHUD.showLoadingWithStatus(changeCertApplyDetailTipLoadDialog, "数据正在提交，请稍候...", isChangeCertApplyDetailProgress);

        CJ_BusinessCenterReqObject.reloadSubmitApprChangeCertDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String response, String details, String tag) {
                ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "提交成功！", isChangeCertApplyDetailProgress);
                // The screen is closed straight after the success message, so the user goes back
                // to the previous screen.
                AppManager.getInstance().finishActivity(CJ_ChangeCertApplyDetailActivity.this);
            }

            @Override
            public void onError(int resultCode, String response, String details) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, response, isChangeCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
            }
        }, changeCertApplyListModel.getId(), changeCertApplyListModel.getPtlShopId(), changeCertApplyListModel.getBankId(), busiNo);
    }

    /**
     * 初始化 换证申请Detail 界面
     */
    private void _initWithConfigChangeCertApplyDetailView() {
        applyCodeTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_applyCode);
        applyTypeTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_applyType);
        applyStatusTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_applyStatus);
        unitNameTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_unitName);
        unitDetailTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_unitDetail);
        limitDesTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_limitDes);
        billMoneyTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_billMoney);
        billNumTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_billNum);
        createTimeTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_createTime);
        updateTimeTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_updateTime);
        applyRemarkTextView = (TextView) findViewById(R.id.textView_changeCertiApplyDetail_applyRemark);

        // Each header field shows an empty string when its value is missing, so no literal "null"
        // text appears.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getRecCode()) == false) {
            applyCodeTextView.setText("" + changeCertApplyListModel.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }

        // The type label follows the same busiType and optType pairs as the busiNo mapping.
        // Unmatched pairs give an empty label, and busiType "2" gives the extension label whatever
        // optType is.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType()) == false) {
            if (changeCertApplyListModel.getBusiType().equals("0")) {
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(永久换证)");
                    } else if (changeCertApplyListModel.getOptType().equals("2")) {
                        applyTypeTextView.setText("(取消永久换证)");
                    } else if (changeCertApplyListModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(临时换证)");
                    } else if (changeCertApplyListModel.getOptType().equals("4")) {
                        applyTypeTextView.setText("(取消临时换证)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }
            } else if (changeCertApplyListModel.getBusiType().equals("1")) {
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(永久换证特批)");
                    } else if (changeCertApplyListModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(临时换证特批)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }
            } else if (changeCertApplyListModel.getBusiType().equals("2")) {
                applyTypeTextView.setText("(换证延期)");
            } else {
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }

        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getStatusName()) == false) {
            applyStatusTextView.setText("" + changeCertApplyListModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }

        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getUnitName()) == false) {
            unitNameTextView.setText("" + changeCertApplyListModel.getUnitName());
        } else {
            unitNameTextView.setText("");
        }

        // Joins the brand and the bank levels. For example, brand A with banks B, C and D gives
        // "(A)B-C-D". If B is missing the result is "(A)-C-D", because each later part adds its
        // own dash.
        String unitDetails = "";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBrandName()) == false) {
            unitDetails = unitDetails.concat("(" + changeCertApplyListModel.getBrandName() + ")");
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBankNameZong()) == false) {
            unitDetails = unitDetails.concat(changeCertApplyListModel.getBankNameZong());
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBankNameFen()) == false) {
            unitDetails = unitDetails.concat("-" + changeCertApplyListModel.getBankNameFen());
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBankNameZhi()) == false) {
            unitDetails = unitDetails.concat("-" + changeCertApplyListModel.getBankNameZhi());
        }

        unitDetailTextView.setText("" + unitDetails);

        // Joins total, used and enabled limits with slashes. For example, 100, 40 and 60 give
        // "100/40/60". If the total is missing, the text starts with a slash, as in "/40/60".
        String limitDes = "";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getTotalLimit()) == false) {
            limitDes = limitDes.concat(changeCertApplyListModel.getTotalLimit());
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getUsedLimit()) == false) {
            limitDes = limitDes.concat("/" + changeCertApplyListModel.getUsedLimit());
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getEnableLimit()) == false) {
            limitDes = limitDes.concat("/" + changeCertApplyListModel.getEnableLimit());
        }

        limitDesTextView.setText("" + limitDes);

        // Missing amounts default to "0", so the label reads "金额(出/入):(0/0)" rather than showing
        // blank slots. The counts below default the same way.
        String moneyOut = "0";
        String moneyIn = "0";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getMoneyOut()) == false) {
            moneyOut = changeCertApplyListModel.getMoneyOut();
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getMoneyIn()) == false) {
            moneyIn = changeCertApplyListModel.getMoneyIn();
        }
        billMoneyTextView.setText("" + "金额(出/入):" + "(" + moneyOut + "/" + moneyIn + ")");

        String countOut = "0";
        String countIn = "0";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getCountOut()) == false) {
            countOut = changeCertApplyListModel.getCountOut();
        }
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getCountIn()) == false) {
            countIn = changeCertApplyListModel.getCountIn();
        }
        billNumTextView.setText("" + "数量(出/入):" + "(" + countOut + "/" + countIn + ")");

        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getInsertTime()) == false) {
            createTimeTextView.setText("" + "创建:" + changeCertApplyListModel.getInsertTime());
        } else {
            createTimeTextView.setText("" + "创建:");
        }

        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getUpdateTime()) == false) {
            updateTimeTextView.setText("" + "更新:" + changeCertApplyListModel.getUpdateTime());
        } else {
            updateTimeTextView.setText("" + "更新:");
        }

        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getRemark()) == false) {
            applyRemarkTextView.setText("" + "备注:" + changeCertApplyListModel.getRemark());
        } else {
            applyRemarkTextView.setText("" + "备注:");
        }

        checkFileButton = (Button) findViewById(R.id.button_changeCertApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_checkFileButtonClick();
            }
        });

        approveHisButton = (Button) findViewById(R.id.button_changeCertApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_approveHisButtonClick();
            }
        });

        outVehiTextView = (TextView) findViewById(R.id.textView_changeCertApplyDetail_outVehi);
        // Starts at a count of 0. The count is not updated when the lists load.
        outVehiTextView.setText("换出车辆(0)");

        saveGroupButton = (Button) findViewById(R.id.button_changeCertApplyDetail_saveGroup);
        saveGroupButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_saveGroupButtonClick();
            }
        });

        addVehiButton = (Button) findViewById(R.id.button_changeCertApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_addVehiButtonClick();
            }
        });

        outVehicleListView = (NoSwipeListView) findViewById(R.id.listview_changeCertApplyDetail_outVehicle);

        inVehiTextView = (TextView) findViewById(R.id.textView_changeCertApplyDetail_inVehi);

        receiveVehiButton = (Button) findViewById(R.id.button_changeCertApplyDetail_receiveVehi);
        receiveVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_receiveVehiButtonClick();
            }
        });

        receiveCertButton = (Button) findViewById(R.id.button_changeCertApplyDetail_receiveCert);
        receiveCertButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_receiveCertButtonClick();
            }
        });

        receiveKeyButton = (Button) findViewById(R.id.button_changeCertApplyDetail_receiveKey);
        receiveKeyButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_receiveKeyButtonClick();
            }
        });

        addInVehiButton = (Button) findViewById(R.id.button_changeCertApplyDetail_addInVehi);
        addInVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyDetail_addInVehiButtonClick();
            }
        });

        inVehicleListView = (NoSwipeListView) findViewById(R.id.listview_changeCertApplyDetail_inVehicle);

        // The second constructor argument is 1 for the out adapter and 2 for the in adapter.
        // changeCertApplyDetailGroupButtonClick uses the same numbers, treating vehicleType 1 as
        // the out list and 2 as the in list.
        outAdapter = new CJ_ChangeCertApplyDetailAdapter(this, 1);
        outAdapter.setmListener(this);
        inAdapter = new CJ_ChangeCertApplyDetailAdapter(this, 2);
        inAdapter.setmListener(this);

        // Status 3002001 shows every editing button and sets the adapters' delete mode to 1. Any
        // other status, or no status, hides those buttons and sets the mode to 2. This must stay
        // consistent with the submit button in onCreate and with the add-file flag in the file
        // view.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getStatus()) == false) {
            if (changeCertApplyListModel.getStatus().equals("3002001")) {
                saveGroupButton.setVisibility(View.VISIBLE);
                addVehiButton.setVisibility(View.VISIBLE);
                receiveVehiButton.setVisibility(View.VISIBLE);
                receiveCertButton.setVisibility(View.VISIBLE);
                receiveKeyButton.setVisibility(View.VISIBLE);
                addInVehiButton.setVisibility(View.VISIBLE);

                outAdapter.setmIsShowDel(1);
                inAdapter.setmIsShowDel(1);
            } else {
                saveGroupButton.setVisibility(View.GONE);
                addVehiButton.setVisibility(View.GONE);
                receiveVehiButton.setVisibility(View.GONE);
                receiveCertButton.setVisibility(View.GONE);
                receiveKeyButton.setVisibility(View.GONE);
                addInVehiButton.setVisibility(View.GONE);

                outAdapter.setmIsShowDel(2);
                inAdapter.setmIsShowDel(2);
            }
        } else {
            saveGroupButton.setVisibility(View.GONE);
            addVehiButton.setVisibility(View.GONE);
            receiveVehiButton.setVisibility(View.GONE);
            receiveCertButton.setVisibility(View.GONE);
            receiveKeyButton.setVisibility(View.GONE);
            addInVehiButton.setVisibility(View.GONE);

            outAdapter.setmIsShowDel(2);
            inAdapter.setmIsShowDel(2);
        }

        // The adapters are attached only after their delete mode is set, so the first rows are
        // drawn in the right mode.
        outVehicleListView.setAdapter(outAdapter);
        inVehicleListView.setAdapter(inAdapter);
    }

    /**
     * Fetches both vehicle lists for the application id. Each call replaces both lists with the
     * new data rather than merging it. It runs from onResume, after an in-vehicle picker returns,
     * and after each successful add, delete, group save or receive.
     */
    private void _reloadWithChangeCertApplyDetailData() {
        ProgressHUD.showLoadingWithStatus(changeCertApplyDetailTipLoadDialog, "正在加载......", isChangeCertApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadChangeCertApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String response, String details, String tag) {
                ProgressHUD.dismiss(changeCertApplyDetailTipLoadDialog, isChangeCertApplyDetailProgress);

                // Start as empty lists so that an empty details string, an unparsable response or
                // a missing key still gives non-null lists. The setters call size() on what they
                // receive.
                ArrayList<CJ_ApplyDetailVehiModel> tempOutList = new ArrayList<>();
                ArrayList<CJ_ApplyDetailVehiModel> tempInList = new ArrayList<>();
                if (GeneralUtils.isNullOrZeroLenght(details) == false) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, Object> responseDataDic = (HashMap<String, Object>) FastJsonHelper.getJsonToBean(details, HashMap.class);
                    if (responseDataDic != null) {
                        Object outListObj = responseDataDic.get("outList");
                        if (outListObj != null) {
                            tempOutList = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonObjectToList(outListObj, CJ_ApplyDetailVehiModel.class);
                        }

                        Object inListObj = responseDataDic.get("inList");
                        if (inListObj != null) {
                            tempInList = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonObjectToList(inListObj, CJ_ApplyDetailVehiModel.class);
                        }
                    }
                }

                // Setting both lists replaces the references that the submit, group and receive
                // actions read, and replaces the lists whose items the group picker edits.
                setOutVehicleDataList(tempOutList);
                setInVehicleDataList(tempInList);
            }

            @Override
            public void onError(int resultCode, String response, String details) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, response, isChangeCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
            }
        }, changeCertApplyListModel.getId());
    }

    /**
     * Stores the list and shows it if it has items. An empty list only hides the view, and the
     * adapter is not given the empty list. The argument must not be null, because size() is called
     * on it.
     */
    public void setOutVehicleDataList(ArrayList<CJ_ApplyDetailVehiModel> outVehicleDataList) {
        this.outVehicleDataList = outVehicleDataList;
        if (this.outVehicleDataList.size() > 0) {
            outVehicleListView.setVisibility(View.VISIBLE);
            outAdapter.setVehiModelList(this.outVehicleDataList);
            outAdapter.notifyDataSetChanged();
        } else {
            outVehicleListView.setVisibility(View.GONE);
        }
    }

    /**
     * Works the same way as setOutVehicleDataList, but for the in list and the in adapter.
     */
    public void setInVehicleDataList(ArrayList<CJ_ApplyDetailVehiModel> inVehicleDataList) {
        this.inVehicleDataList = inVehicleDataList;
        if (this.inVehicleDataList.size() > 0) {
            inVehicleListView.setVisibility(View.VISIBLE);
            inAdapter.setVehiModelList(this.inVehicleDataList);
            inAdapter.notifyDataSetChanged();
        } else {
            inVehicleListView.setVisibility(View.GONE);
        }
    }

    /**
     * 查看文件
     */
    private void certiApplyDetail_checkFileButtonClick() {
        // Maps busiType and optType to the file category passed to the file screen, using a
        // separate set of codes from busiNo. For example, type "1" maps optType 1 to 1028099 and
        // optType 3 to 1028098. Type "2" gives 1028100. Unmatched pairs send an empty category.
        String busiType = "";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType()) == false) {
            if (changeCertApplyListModel.getBusiType().equals("0")) { // 换证
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("1")) { // 永久换证
                        busiType = "1028094";
                    } else if (changeCertApplyListModel.getOptType().equals("2")) { // 取消永久换证
                        busiType = "1028095";
                    } else if (changeCertApplyListModel.getOptType().equals("3")) { // 临时换证
                        busiType = "1028096";
                    } else if (changeCertApplyListModel.getOptType().equals("4")) { // 取消临时换证
                        busiType = "1028097";
                    }
                }
            } else if (changeCertApplyListModel.getBusiType().equals("1")) { // 换证特批
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType()) == false) {
                    if (changeCertApplyListModel.getOptType().equals("1")) { // 永久换证特批
                        busiType = "1028099";
                    } else if (changeCertApplyListModel.getOptType().equals("3")) { // 临时换证特批
                        busiType = "1028098";
                    }
                }
            } else if (changeCertApplyListModel.getBusiType().equals("2")) { // 换证延期
                busiType = "1028100";
            }
        }

        // Allows adding files ("1") only for status 3002001, the same status that enables editing.
        // Otherwise it sends "2".
        String isShowAddTag = "2";
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getStatus()) == false && changeCertApplyListModel.getStatus().equals("3002001")) {
            isShowAddTag = "1";
        } else {
            isShowAddTag = "2";
        }

        Intent intent = new Intent();
        intent.setClass(this, ApprFileActivity.class);
        intent.putExtra(DishConstant.FileApprId, changeCertApplyListModel.getId());
        intent.putExtra(DishConstant.FileBusiType, busiType);
        intent.putExtra(DishConstant.FilePtlShopId, changeCertApplyListModel.getPtlShopId());
        intent.putExtra(DishConstant.FileIsShowAddTag, isShowAddTag);
        startActivity(intent);
    }

    /**
     * 审批历史
     */
    private void certiApplyDetail_approveHisButtonClick() {
        // An application with no instance id has no history to open, so a toast is shown instead
        // of starting the history screen.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getInstanceId())) {
            Toast.makeText(getApplicationContext(), "无审批历史！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, changeCertApplyListModel.getInstanceId());
            startActivity(intent);
        }
    }

    /**
     * 保存分组
     */
    private void certiApplyDetail_saveGroupButtonClick() {
        // Both lists must be loaded and non-empty before grouping can be saved. The checks are the
        // same as the first ones in submit.
        if (this.outVehicleDataList == null) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换出车辆！", isChangeCertApplyDetailProgress);
            return;
        }
        if (this.outVehicleDataList.size() <= 0) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换出车辆！", isChangeCertApplyDetailProgress);
            return;
        }

        if (this.inVehicleDataList == null) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换入车辆！", isChangeCertApplyDetailProgress);
            return;
        }
        if (this.inVehicleDataList.size() <= 0) {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换入车辆！", isChangeCertApplyDetailProgress);
            return;
        }

        // Checks only that each vehicle has a group code. Unlike submit, saving does not need
        // isGroup to be "1", because this save is what sets it.
        for (CJ_ApplyDetailVehiModel model : this.outVehicleDataList) {
            if (GeneralUtils.isNullOrZeroLenght(model.getGroupCode()) == true) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换出车辆" + model.getVin() + "未分组！", isChangeCertApplyDetailProgress);
                return;
            }
        }
        for (CJ_ApplyDetailVehiModel model : this.inVehicleDataList) {
            if (GeneralUtils.isNullOrZeroLenght(model.getGroupCode()) == true) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "换入车辆" + model.getVin() + "未分组！", isChangeCertApplyDetailProgress);
                return;
            }
        }

        // Serializes the full vehicle models with their current group codes. These codes include
        // any edits made through the group picker that have not yet been saved.
        String outOrderJsonString = FastJsonHelper.getBeanToJson(this.outVehicleDataList);
        String inOrderJsonString = FastJsonHelper.getBeanToJson(this.inVehicleDataList);
        HashMap<String, String> param = new HashMap<>();
        param.put("ptlShopId", changeCertApplyListModel.getPtlShopId());
        param.put("bankId", changeCertApplyListModel.getBankId());
        param.put("outdata", outOrderJsonString);
        param.put("indata", inOrderJsonString);
        CJ_BusinessCenterReqObject.reloadSaveChangeCertApplyGroupReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String response, String details, String tag) {
                ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "分组保存成功！", isChangeCertApplyDetailProgress);
                // Sets the local flag before reloading. The reload replaces only the two lists and
                // never touches this model, so this value is what the submit checks read
                // afterwards.
                changeCertApplyListModel.setIsGroup("1");
                _reloadWithChangeCertApplyDetailData();
            }

            @Override
            public void onError(int resultCode, String response, String details) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, response, isChangeCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
            }
        }, param);
    }

    /**
     * 添加换出车辆
     */
    private void certiApplyDetail_addVehiButtonClick() {
        // Opens the out-vehicle picker with the application model. onActivityResult handles its
        // result under request code 1000.
        Intent intent = new Intent();
        intent.setClass(this, CJ_ChangeCertOutVehiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ChangeCertApplyListModel", changeCertApplyListModel);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    /**
     * Converts the picked vehicles into maps with fixed keys and sends them as one JSON array,
     * together with changeCertType and the application id. A successful response triggers a
     * reload, so the new vehicles appear from the server data.
     */
    private void addCertiApplyDetailOutVehiAction(List<CJ_SelApplyVehiModel> selectList) {
        // Each selected vehicle becomes one map, copying its fields one by one under the names
        // shown.
        ArrayList<HashMap<String, String>> vehicleList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            CJ_SelApplyVehiModel temModel = selectList.get(i);
            HashMap<String, String> vehicleDic = new HashMap<>();
            vehicleDic.put("id", temModel.getId());
            vehicleDic.put("vin", temModel.getVin());
            vehicleDic.put("color", temModel.getColor());
            vehicleDic.put("status", temModel.getStatus());
            vehicleDic.put("keyNum", temModel.getKeyNum());
            vehicleDic.put("keyStatus", temModel.getKeyStatus());
            vehicleDic.put("retailPrice", temModel.getRetailPrice());
            vehicleDic.put("certiStatus", temModel.getCertiStatus());
            vehicleDic.put("inStatus", temModel.getInStatus());
            vehicleDic.put("pledgeStatus", temModel.getPledgeStatus());
            vehicleDic.put("pledgeStatusName", temModel.getPledgeStatusName());
            vehicleDic.put("supervStatus", temModel.getSupervStatus());
            vehicleDic.put("supervType", temModel.getSupervType());
            vehicleDic.put("engineNo", temModel.getEngineNo());
            vehicleDic.put("vehicleType", temModel.getVehicleType());
            vehicleDic.put("brandId", temModel.getBrandId());
            vehicleDic.put("brandName", temModel.getBrandName());
            vehicleDic.put("certificateNo", temModel.getCertificateNo());
            vehicleDic.put("certificateDate", temModel.getCertificateDate());
            vehicleDic.put("carDelayTime", temModel.getCarDelayTime());
            vehicleDic.put("loanCode", temModel.getLoanCode());
            vehicleDic.put("newRelTime", temModel.getNewRelTime());
            vehicleList.add(vehicleDic);
        }
        String jsonString = FastJsonHelper.getBeanToJson(vehicleList);

        ProgressHUD.showLoadingWithStatus(changeCertApplyDetailTipLoadDialog, "正在加载......", isChangeCertApplyDetailProgress);
        // Sends changeCertType, derived in onCreate, with the request, so the same application
        // always adds vehicles under the same type.
        CJ_BusinessCenterReqObject.reloadAddChangeCertVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String response, String details, String tag) {
                ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "添加成功！", isChangeCertApplyDetailProgress);
                _reloadWithChangeCertApplyDetailData();
            }

            @Override
            public void onError(int resultCode, String response, String details) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, response, isChangeCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
            }
        }, changeCertType, changeCertApplyListModel.getId(), jsonString);
    }

    /**
     * 收车
     */
    private void certiApplyDetail_receiveVehiButtonClick() {
        // The first choice (position 2000) submits vehicle receipt for all in vehicles with type
        // "1". The second choice (2001) opens CJ_RenewalReceiveCarActivity with no extras. Any
        // other position does nothing.
        AlertViewDialog alertViewDialog = new AlertViewDialog(this, "跳转换证收车", "", new String[]{
                "提交收车",
                "跳转页面",
        }, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 2000) {
                    receiveVehicleAction("1");
                } else if (position == 2001) {
                    Intent intent = new Intent();
                    intent.setClass(CJ_ChangeCertApplyDetailActivity.this, CJ_RenewalReceiveCarActivity.class);
                    startActivity(intent);
                }
            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    /**
     * 收合格证
     */
    private void certiApplyDetail_receiveCertButtonClick() {
        // Position 2000 submits certificate receipt with type "3". Position 2001 opens
        // CJ_CertRecordOldActivity with no extras.
        AlertViewDialog alertViewDialog = new AlertViewDialog(this, "跳转合格证记录", "", new String[]{
                "收合格证",
                "跳转页面",
        }, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 2000) {
                    receiveVehicleAction("3");
                } else if (position == 2001) {
                    Intent intent = new Intent();
                    intent.setClass(CJ_ChangeCertApplyDetailActivity.this, CJ_CertRecordOldActivity.class);
                    startActivity(intent);
                }
            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    /**
     * 收钥匙
     */
    private void certiApplyDetail_receiveKeyButtonClick() {
        // Key receipt has no choice dialog. It sends type "2" for every in vehicle straight away.
        receiveVehicleAction("2");
    }

    /**
     * Sends one receipt request covering every in vehicle. The type is "1" for the vehicle, "2"
     * for the key and "3" for the certificate. A null or empty in list stops with the
     * add-in-vehicles message and sends nothing.
     */
    private void receiveVehicleAction(final String type) {
        if (inVehicleDataList != null) {
            if (inVehicleDataList.size() > 0) {
                // Collects the ids of all in vehicles, so the receipt covers the whole list and
                // not only selected rows.
                ArrayList<String> temp = new ArrayList<>();
                for (CJ_ApplyDetailVehiModel m : inVehicleDataList) {
                    temp.add(m.getId());
                }

                CJ_BusinessCenterReqObject.reloadChangeCertReceiveVehicleReqUrl(this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int resultCode, String response, String details, String tag) {
                        // Only types "1", "2" and "3" have a success message. Any other type still
                        // triggers the reload but shows no message.
                        if (type.equals("1")) {
                            ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "收车成功！", isChangeCertApplyDetailProgress);
                        } else if (type.equals("2")) {
                            ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "收钥匙成功！", isChangeCertApplyDetailProgress);
                        } else if (type.equals("3")) {
                            ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "收合格证成功！", isChangeCertApplyDetailProgress);
                        }

                        // Reloads so that the new vehicle, certificate or key status values reach
                        // the in list. The submit checks read those values.
                        _reloadWithChangeCertApplyDetailData();
                    }

                    @Override
                    public void onError(int resultCode, String response, String details) {
                        ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, response, isChangeCertApplyDetailProgress);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
                    }
                }, type, temp);
            } else {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换入车辆！", isChangeCertApplyDetailProgress);
            }
        } else {
            ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, "请添加换入车辆！", isChangeCertApplyDetailProgress);
        }
    }

    /**
     * 添加换入车辆
     */
    private void certiApplyDetail_addInVehiButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ChangeCertInVehiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ChangeCertApplyListModel", changeCertApplyListModel);
        intent.putExtras(bundle);
        // Request code 1001. When this picker returns with result code 1001, onActivityResult
        // reloads the lists.
        startActivityForResult(intent, 1001);
    }

    /**
     * Opens a picker with group numbers 1 to 10 for one row. The chosen number is written straight
     * into that row's model, and the adapter for the row's list is told to redraw.
     */
    @Override
    public void changeCertApplyDetailGroupButtonClick(final int vehicleType, final int position) {
        final String[] groupStrs = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, groupStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tag) {
                // Any group change marks the grouping as unsaved, so submit fails its isGroup
                // check until the group save runs again.
                changeCertApplyListModel.setIsGroup("0");
                if (vehicleType == 1) {
                    // The picker reports choices starting at 1000, so tag 1000 selects "1" and tag
                    // 1009 selects "10". The code expects tags in 1000 to 1009, and position must
                    // be a valid index in the list.
                    outVehicleDataList.get(position).setGroupCode(groupStrs[tag - 1000]);
                    outAdapter.notifyDataSetChanged();
                } else if (vehicleType == 2) {
                    inVehicleDataList.get(position).setGroupCode(groupStrs[tag - 1000]);
                    inAdapter.notifyDataSetChanged();
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    /**
     * Deletes one vehicle on the server by its id and reloads both lists when it succeeds. The
     * same call handles rows from either list.
     */
    @Override
    public void changeCertApplyDetailDeleteButtonClick(CJ_ApplyDetailVehiModel model) {
        ProgressHUD.showLoadingWithStatus(changeCertApplyDetailTipLoadDialog, "正在删除，请稍候...", isChangeCertApplyDetailProgress);
        // Sends changeCertType with the vehicle id. This type is the same value used when out
        // vehicles are added.
        CJ_BusinessCenterReqObject.reloadDeleteChangeCertApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String response, String details, String tag) {
                ProgressHUD.showSuccessWithStatus(changeCertApplyDetailTipLoadDialog, "删除成功！", isChangeCertApplyDetailProgress);
                _reloadWithChangeCertApplyDetailData();
            }

            @Override
            public void onError(int resultCode, String response, String details) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, response, isChangeCertApplyDetailProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(changeCertApplyDetailTipLoadDialog, errorMsg, isChangeCertApplyDetailProgress);
            }
        }, changeCertType, model.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker counts only when it returns its own code as the result code: 1000 for out
        // vehicles and 1001 for in vehicles. Any other result is ignored. Android calls this
        // before onResume, and onResume reloads the lists as well.
        if (requestCode == 1000 && resultCode == 1000) {
            // The out picker must return its selection under "ApplySelVehicleList". If the result
            // Intent has no extras, getExtras() returns null and this line throws.
            List<CJ_SelApplyVehiModel> selectList = data.getExtras().getParcelableArrayList("ApplySelVehicleList");
            addCertiApplyDetailOutVehiAction(selectList);
        } else if (requestCode == 1001 && resultCode == 1001) {
            // Only reloads. The in-vehicle picker supplies no data to this screen.
            _reloadWithChangeCertApplyDetailData();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the default back handling in place and only logs the event.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key closes the screen through AppManager, the same way as the
        // navigation back button, and returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismisses any dialog still showing before the dialog field is set to null.
        if (changeCertApplyDetailTipLoadDialog.isShowing()) {
            changeCertApplyDetailTipLoadDialog.dismiss();
        }
        isChangeCertApplyDetailProgress = false;
        // After this the dialog field is null. Any later use of it, such as a request callback
        // calling ProgressHUD, would get null.
        changeCertApplyDetailTipLoadDialog = null;
    }
}
