/*
 * Shows one pending key-lending approval and opens the screen that acts on it. onCreate reads the
 * task model from the Intent, builds the navigation bar, binds the views and only then starts
 * loading data. Loading runs as a chain of two requests. The first, made with the task's apprId,
 * returns a "rows" list, and its first entry fills the header through setApprKeyModel. The second,
 * made with that entry's id, returns the vehicle list for the adapter. The header entry is kept in
 * apprKeyModel; the attachment and approval-history buttons read it, and the "处理" button forwards
 * the task model to CJ_ApprDoProcActivity.
 */
package cn.melleria.app.pkb.pages.waittask.view;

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
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CJ_ApprKeyActivity extends AppCompatActivity {
    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    /**
     * Stays null until the first request returns a non-empty "rows" list. The attachment and
     * history buttons show a toast while it is null.
     */
    private CJ_LendKeyApplyListModel apprKeyModel;
    /**
     * Holds the last vehicle list passed to setApprKeyDataArr. An empty list never reaches the
     * adapter.
     */
    private List<CJ_ApplyDetailVehiModel> apprKeyDataArr;

    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView limitDesTextView;
    private TextView returnTimeTextView;
    private TextView billMoneyTextView;
    private TextView billNumTextView;
    private TextView remarkTextView;
    private Button fileButton;
    private Button approveHisButton;
    private TextView vehiNumTextView;
    private NoSwipeListView apprKeyListView;
    private CJ_ApplyDetailVehiAdapter apprKeyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprkey);

        Bundle bundle = getIntent().getExtras();
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");

        TextView navTitleLabel = this.findViewById(R.id.text_navTitle);
        // The title is set straight from busiName, with no empty check, unlike
        // CJ_ApprDoProcActivity.
        navTitleLabel.setText(waitTaskDetailModel.getBusiName());

        // Registers this screen with AppManager, the registry used to finish it on back and, after
        // a successful decision, from CJ_ApprDoProcActivity.
        AppManager.getInstance().addActivity(this);

        View navLeftButton = this.findViewById(R.id.btn_navBack);
        navLeftButton.setVisibility(View.VISIBLE);
        navLeftButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //返回
                AppManager.getInstance().finishActivity(CJ_ApprKeyActivity.this);
            }
        });
        TextView navRightLabelButton = this.findViewById(R.id.btn_navRight);
        navRightLabelButton.setText("处理");
        navRightLabelButton.setTextColor(getResources().getColor(R.color.bg_blue));
        navRightLabelButton.setVisibility(View.VISIBLE);
        navRightLabelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //处理
                apprKey_dealButtonClick();
            }
        });

        // Views must be bound before the reload starts, because both request callbacks write
        // straight into the TextViews and the adapter created in _initWithConfigApprKeyView.
        this._initWithConfigApprKeyView();
        this._reloadWithApprKeyData();
    }

    private void apprKey_dealButtonClick() {
        Intent intent = new Intent();
        // The target reads these two extras under the same keys. This path makes its confirm
        // request go to the key-approval endpoint.
        intent.setClass(CJ_ApprKeyActivity.this, CJ_ApprDoProcActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        bundle.putString(DishConstant.ApprDoProUrl, "vfs-app/apprKey/doProc.app");
        intent.putExtras(bundle);

        startActivity(intent);
    }

    private void _initWithConfigApprKeyView() {
        applyCodeTextView = this.findViewById(R.id.textView_apprKey_applyCode);
        applyTypeTextView = this.findViewById(R.id.textView_apprKey_applyType);
        applyStatusTextView = this.findViewById(R.id.textView_apprKey_applyStatus);
        unitNameTextView = this.findViewById(R.id.textView_apprKey_unitName);
        unitDetailTextView = this.findViewById(R.id.textView_apprKey_unitDetail);
        limitDesTextView = this.findViewById(R.id.textView_apprKey_limitDes);
        returnTimeTextView = this.findViewById(R.id.textView_apprKey_returnTime);
        billMoneyTextView = this.findViewById(R.id.textView_apprKey_billMoney);
        billNumTextView = this.findViewById(R.id.textView_apprKey_billNum);
        remarkTextView = this.findViewById(R.id.textView_apprKey_applyRemark);
        fileButton = this.findViewById(R.id.button_apprKey_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprKey_fileButtonClick();
            }
        });
        approveHisButton = this.findViewById(R.id.button_apprKey_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprKey_approveHisButtonClick();
            }
        });
        vehiNumTextView = this.findViewById(R.id.textView_apprKey_vehiNum);
        apprKeyListView = this.findViewById(R.id.listview_apprKey);
        apprKeyAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, 8);
        apprKeyAdapter.setmIsShowDel(2);
        apprKeyListView.setAdapter(apprKeyAdapter);
    }

    private void _reloadWithApprKeyData() {
        // Asks for the lending applications linked to this task's apprId. The two fixed "1"
        // arguments are passed through unchanged. On success, only the first row is used, and it
        // triggers the vehicle-detail request. If "rows" is absent or empty, nothing is drawn and
        // apprKeyModel stays null.
        CJ_BusinessCenterReqObject.reloadLendKeyApplyListReqUrl(
                this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int statusCode, final String message, final String returnObj, String type) {
                        // The response is parsed as a generic map first, so only the "rows" entry
                        // is turned into typed models.
                        HashMap<String, Object> baseInfos = FastJsonHelper.getJsonToBean(returnObj, HashMap.class);
                        Object obj = baseInfos.get("rows");

                        if (obj != null) {
                            List<CJ_LendKeyApplyListModel> listModels = (ArrayList<CJ_LendKeyApplyListModel>) FastJsonHelper.getJsonObjectToList(obj, CJ_LendKeyApplyListModel.class);
                            // An empty list stops the chain: there is no header and no second
                            // request.
                            if (listModels.size() > 0) {
                                CJ_LendKeyApplyListModel model = listModels.get(0);
                                // The header is filled and stored before the second request goes
                                // out, so the buttons work even if the vehicle request fails.
                                CJ_ApprKeyActivity.this.setApprKeyModel(model);
                                CJ_ApprKeyActivity.this.apprLendKey_reloadDetailData(model);
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message, String returnObj) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                },
                waitTaskDetailModel.getApprId(), "1", "1");
    }

    private void apprLendKey_reloadDetailData(CJ_LendKeyApplyListModel model) {
        // The vehicle list is requested with the id of the row chosen in _reloadWithApprKeyData,
        // not the task's apprId.
        CJ_BusinessCenterReqObject.reloadLendKeyApplyDetailDataReqUrl(
                this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int statusCode, final String message, final String returnObj, String type) {
                        // The response body is parsed as a JSON array of vehicles and passed on in
                        // full.
                        ArrayList<CJ_ApplyDetailVehiModel> vehicleList = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonToList(returnObj, CJ_ApplyDetailVehiModel.class);
                        setApprKeyDataArr(vehicleList);
                    }

                    @Override
                    public void onError(int statusCode, final String message, final String returnObj) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }, model.getId()
        );
    }

    /**
     * Stores the header model and fills every header field. Null or empty strings become "" or a
     * bare label, so values from an earlier call never remain.
     */
    public void setApprKeyModel(CJ_LendKeyApplyListModel apprKeyModel) {
        this.apprKeyModel = apprKeyModel;

        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getRecCODE()) == false) {
            applyCodeTextView.setText(apprKeyModel.getRecCODE());
        } else {
            applyCodeTextView.setText("");
        }
        // busiType "0" needs optType to pick the label: "1" borrow key, "2" cancel borrowing, "3"
        // return key, "4" key out of storage. busiType "1" means special approval and "2" means an
        // extension. Any other value, or a missing value at either level, leaves the label empty.
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getBusiType()) == false) {
            if (apprKeyModel.getBusiType().equals("0")) {
                if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getOptType()) == false) {
                    if (apprKeyModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(借钥匙)");
                    } else if (apprKeyModel.getOptType().equals("2")) {
                        applyTypeTextView.setText("(取消借钥匙)");
                    } else if (apprKeyModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(归还钥匙)");
                    } else if (apprKeyModel.getOptType().equals("4")) {
                        applyTypeTextView.setText("(钥匙出库)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }
            } else if (apprKeyModel.getBusiType().equals("1")) {
                applyTypeTextView.setText("(借钥匙特批)");
            } else if (apprKeyModel.getBusiType().equals("2")) {
                applyTypeTextView.setText("(借钥匙延期)");
            } else {
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getStatusName()) == false) {
            applyStatusTextView.setText(apprKeyModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getUnitName()) == false) {
            unitNameTextView.setText(apprKeyModel.getUnitName());
        } else {
            unitNameTextView.setText("");
        }
        // Each part is added only when present. For example, brand "A" and banks "B", "C" and "D"
        // give "(A)B-C-D". Without the head-office bank but with the other two, the result is
        // "(A)-C-D".
        String unitDetail = "";
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getBrandName()) == false) {
            unitDetail = unitDetail.concat("(").concat(apprKeyModel.getBrandName()).concat(")");
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getBankNameZong()) == false) {
            unitDetail = unitDetail.concat(apprKeyModel.getBankNameZong());
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getBankNameFen()) == false) {
            unitDetail = unitDetail.concat("-").concat(apprKeyModel.getBankNameFen());
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getBankNameZhi()) == false) {
            unitDetail = unitDetail.concat("-").concat(apprKeyModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetail);

        // Present values are joined with "/". For example, total "100", used "30" and available
        // "70" give "总/已用/可用:100/30/70". A missing used value gives "100/70", so a position does
        // not always mean the same field.
        String limitDetail = "";
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getTotalLimit()) == false) {
            limitDetail = limitDetail.concat(apprKeyModel.getTotalLimit());
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getUsedLimit()) == false) {
            limitDetail = limitDetail.concat("/").concat(apprKeyModel.getUsedLimit());
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getEnableLimit()) == false) {
            limitDetail = limitDetail.concat("/").concat(apprKeyModel.getEnableLimit());
        }
        limitDesTextView.setText("总/已用/可用:".concat(limitDetail));

        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getReturnTime()) == false) {
            returnTimeTextView.setText("归还时间:".concat(apprKeyModel.getReturnTime()));
        } else {
            returnTimeTextView.setText("归还时间:");
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getMoney()) == false) {
            billMoneyTextView.setText("单据总金额:".concat(apprKeyModel.getMoney()));
        } else {
            billMoneyTextView.setText("单据总金额:");
        }
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getNum()) == false) {
            billNumTextView.setText("单据总数量:".concat(apprKeyModel.getNum()));
        } else {
            billNumTextView.setText("单据总数量:");
        }
        // The remark row is hidden entirely when there is no remark, rather than shown empty.
        if (GeneralUtils.isNullOrZeroLenght(apprKeyModel.getRemark()) == false) {
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(apprKeyModel.getRemark());
        } else {
            remarkTextView.setVisibility(View.GONE);
        }
    }

    public void setApprKeyDataArr(List<CJ_ApplyDetailVehiModel> apprKeyDataArr) {
        this.apprKeyDataArr = apprKeyDataArr;

        // With an empty list, the count label and the adapter keep their earlier contents.
        if (apprKeyDataArr.size() > 0) {
            // For example, three vehicles give "审批车辆(3)".
            vehiNumTextView.setText("审批车辆(" + apprKeyDataArr.size() + ")");

            apprKeyAdapter.setVehicleDataList(apprKeyDataArr);
            apprKeyAdapter.notifyDataSetChanged();
        }
    }

    private void apprKey_fileButtonClick() {
        // Needs a loaded header with a non-empty id. That is the same id used for the vehicle
        // request, and it is passed here as the attachment key.
        if (apprKeyModel != null && GeneralUtils.isNullOrZeroLenght(apprKeyModel.getId()) == false) {
            Intent intent = new Intent();
            intent.setClass(this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId, apprKeyModel.getId());
            intent.putExtra(DishConstant.FileBusiType, "");
            intent.putExtra(DishConstant.FilePtlShopId, "");
            intent.putExtra(DishConstant.FileIsShowAddTag, "2");
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
        }
    }

    private void apprKey_approveHisButtonClick() {
        // The history screen is keyed by the workflow instanceId, not the application id, so it is
        // checked separately.
        if (apprKeyModel != null && GeneralUtils.isNullOrZeroLenght(apprKeyModel.getInstanceId()) == false) {
            Intent intent = new Intent();
            intent.setClass(this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, apprKeyModel.getInstanceId());
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是回退按钮的处理就执行下面，比如finish()结束当前Activity
            System.out.println("按下了back键  onKeyDown()");
            // Back closes through the AppManager registry, so the screen also leaves that list.
            // Returning false here means the superclass key handling does not run.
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
    }
}
