/*
 * Shows four tabs of information about the shop tied to one patrol task, loading each tab from the
 * server through CJ_RiskCenterReqObject with the task's shop id. onCreate reads the task from the
 * intent and binds the views, and every onResume then selects the vehicle-count tab. The tab
 * handlers share patrolAgencyTag. It records the selected tab, stops a repeat click from
 * reloading, and lets the list callbacks drop responses for a tab the user has left. The vehicle
 * tab fills fixed counters through setVehiDataModel; the other three feed one shared ListView
 * through setPatrolAgencyArrayList. All requests show loading and errors through the same
 * TipLoadDialog and isPatrolAgencyProgress flag, which onPause and onDestroy reset.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolAgencyAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolAgencyQuestionModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolAgencyWarningModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolEmpQuestionModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiDataModel;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

//经销商信息查看
public class CJ_PatrolAgencyActivity extends AppCompatActivity {
    /**
     * Task passed in by the caller. Every request uses its shop id, and the problem query also
     * uses its begin time.
     */
    private CJ_PatrolTaskModel patrolTaskModel;
    /**
     * Last vehicle-count response, stored by setVehiDataModel; nothing else in this class reads it
     * back.
     */
    private CJ_PatrolVehiDataModel vehiDataModel;

    /**
     * True from onResume until onPause or onDestroy, and passed with the dialog to every
     * ProgressHUD call.
     */
    boolean isPatrolAgencyProgress;
    /**
     * Selected tab: 1 vehicle counts, 2 agency problems, 3 warning information, 4 supervisor
     * anomalies. onCreate starts it at 5, which matches no tab.
     */
    private int patrolAgencyTag;
    private TipLoadDialog patrolAgencyTipLoadDialog;

    /**
     * Each click handler tints the selected tab bg_blue and the other three bg_black.
     */
    private Button vehicleNumButton;
    private Button agencyProblemButton;
    private Button warningInforButton;
    private Button supervisorAnomalyButton;

    /**
     * Counter area shown only while tab 1 is selected.
     */
    private View bgVehicleNumView;
    private TextView inTransitNumTextView;
    private TextView inWarehNumTextView;
    private TextView actualInWarehNumTextView;
    private TextView normalMoveNumTextView;
    private TextView secretlyMoveNumTextView;
    private TextView secretlySaleNumTextView;
    private TextView earlySaleNumTextView;

    /**
     * Empty view and list shared by tabs 2 to 4, switched between by setPatrolAgencyArrayList.
     */
    private View patrolAgencyEmptyView;
    private ListView patrolAgencyListView;
    private CJ_PatrolAgencyAdapter mAdapter;
    /**
     * The list last handed to the adapter; the adapter receives this same object.
     */
    private ArrayList<Object> patrolAgencyArrayList;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_patrolagency);

        TextView textView = findViewById(R.id.text_navTitle);
        textView.setText("经销商信息查看");
        View button = findViewById(R.id.btn_navBack);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // The intent must carry extras, or getExtras() returns null and this line throws. The task
        // must be stored under DishConstant.PatrolTaskModel, or getPtlShopId() in the first
        // request throws on null.
        patrolTaskModel = getIntent().getExtras().getParcelable(DishConstant.PatrolTaskModel);

        patrolAgencyTipLoadDialog = new TipLoadDialog(this);
        // Starting at 5 makes the guard in patrolAgency_vehicleNumButtonClick let the first
        // onResume load tab 1.
        patrolAgencyTag = 5;

        // Must run here, because onResume follows onCreate and the tab handler it calls uses the
        // buttons and views looked up in this method.
        _initWithConfigPatrolAgencyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the request so its loading HUD receives true.
        isPatrolAgencyProgress = true;
        // Every resume selects tab 1. On the first resume this loads it. After a pause on tab 1
        // the guard returns with no reload. After a pause on another tab it switches back to tab 1
        // and reloads.
        patrolAgency_vehicleNumButtonClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open HUD before the activity leaves the screen. The flag then goes false, so
        // callbacks that arrive while paused pass false to ProgressHUD.
        if (patrolAgencyTipLoadDialog.isShowing()) {
            patrolAgencyTipLoadDialog.dismiss();
        }
        isPatrolAgencyProgress = false;
    }

    private void _initWithConfigPatrolAgencyView() {
        vehicleNumButton = findViewById(R.id.button_patrolAgency_vehicleNum);
        vehicleNumButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolAgency_vehicleNumButtonClick();
            }
        });

        agencyProblemButton = findViewById(R.id.button_patrolAgency_agencyProblem);
        agencyProblemButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolAgency_agencyProblemButtonClick();
            }
        });

        warningInforButton = findViewById(R.id.button_patrolAgency_warningInfor);
        warningInforButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolAgency_warningInforButtonClick();
            }
        });

        supervisorAnomalyButton = findViewById(R.id.button_patrolAgency_supervisorAnomaly);
        supervisorAnomalyButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolAgency_supervisorAnomalyButtonClick();
            }
        });

        bgVehicleNumView = findViewById(R.id.view_patrolagency_bgVehicleNum);
        inTransitNumTextView = findViewById(R.id.textView_patrolagency_inTransitNum);
        inWarehNumTextView = findViewById(R.id.textView_patrolagency_inWarehNum);
        actualInWarehNumTextView = findViewById(R.id.textView_patrolagency_actualInWarehNum);
        normalMoveNumTextView = findViewById(R.id.textView_patrolagency_normalMoveNum);
        secretlyMoveNumTextView = findViewById(R.id.textView_patrolagency_secretlyMoveNum);
        secretlySaleNumTextView = findViewById(R.id.textView_patrolagency_secretlySaleNum);
        earlySaleNumTextView = findViewById(R.id.textView_patrolagency_earlySaleNum);

        patrolAgencyEmptyView = findViewById(R.id.emptyView_patrolAgency);
        patrolAgencyListView = findViewById(R.id.listview_patrolAgency);
        // One adapter, created once, serves all three list tabs. The tab decides which model type
        // it receives.
        mAdapter = new CJ_PatrolAgencyAdapter(this);
        patrolAgencyListView.setAdapter(mAdapter);
    }

    private void patrolAgency_vehicleNumButtonClick() {
        // A second click on the selected tab does nothing, so no duplicate request is sent.
        if (patrolAgencyTag == 1) { return; }
        patrolAgencyTag = 1;
        vehicleNumButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        agencyProblemButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        warningInforButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        supervisorAnomalyButton.setTextColor(this.getResources().getColor(R.color.bg_black));

        // Tab 1 hides both the list and the empty view, so only the counters show.
        bgVehicleNumView.setVisibility(View.VISIBLE);
        patrolAgencyEmptyView.setVisibility(View.GONE);
        patrolAgencyListView.setVisibility(View.GONE);

        ProgressHUD.showLoadingWithStatus(patrolAgencyTipLoadDialog, "正在加载......", isPatrolAgencyProgress);

        // The response is parsed as one object, not a list. A null or empty resultStr leaves the
        // counters showing their previous text.
        CJ_RiskCenterReqObject.reloadPatrolVehicleInforDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String resultStr, String extra) {
                ProgressHUD.dismiss(patrolAgencyTipLoadDialog, isPatrolAgencyProgress);

                if (!GeneralUtils.isNullOrZeroLenght(resultStr)) {
                    CJ_PatrolVehiDataModel model =
                            FastJsonHelper.getJsonToBean(resultStr, CJ_PatrolVehiDataModel.class);
                    setVehiDataModel(model);
                }
            }

            @Override
            public void onError(int code, String message, String extra) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }
        }, patrolTaskModel.getPtlShopId());
    }

    /**
     * Applies the same rule to all seven counters: a non-empty string is shown exactly as
     * received, and a null or empty one shows "0". For example, an in-transit count of "12" shows
     * "12" and null shows "0". Nothing is parsed as a number, so any text passes through.
     */
    public void setVehiDataModel(CJ_PatrolVehiDataModel vehiDataModel) {
        this.vehiDataModel = vehiDataModel;

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getInTransitNum())) {
            inTransitNumTextView.setText(vehiDataModel.getInTransitNum());
        }else {
            inTransitNumTextView.setText("0");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getInWarehNum())) {
            inWarehNumTextView.setText(vehiDataModel.getInWarehNum());
        }else {
            inWarehNumTextView.setText("0");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getActualInWarehNum())) {
            actualInWarehNumTextView.setText(vehiDataModel.getActualInWarehNum());
        }else {
            actualInWarehNumTextView.setText("0");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getNormalMoveNum())) {
            normalMoveNumTextView.setText(vehiDataModel.getNormalMoveNum());
        }else {
            normalMoveNumTextView.setText("0");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getSecretlyMoveNum())) {
            secretlyMoveNumTextView.setText(vehiDataModel.getSecretlyMoveNum());
        }else {
            secretlyMoveNumTextView.setText("0");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getSecretlySaleNum())) {
            secretlySaleNumTextView.setText(vehiDataModel.getSecretlySaleNum());
        }else {
            secretlySaleNumTextView.setText("0");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiDataModel.getEarlySaleNum())) {
            earlySaleNumTextView.setText(vehiDataModel.getEarlySaleNum());
        }else {
            earlySaleNumTextView.setText("0");
        }
    }

    private void patrolAgency_agencyProblemButtonClick() {
        if (patrolAgencyTag == 2) { return; }
        patrolAgencyTag = 2;
        vehicleNumButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        agencyProblemButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        warningInforButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        supervisorAnomalyButton.setTextColor(this.getResources().getColor(R.color.bg_black));

        // Only the counters are hidden here. The list and empty view keep the visibility the
        // previous tab left them in until this tab's response arrives.
        bgVehicleNumView.setVisibility(View.GONE);

        // Falls back to an empty string when the task has no begin time, so the request never gets
        // null for this argument.
        String beginTime = "";
        if (!GeneralUtils.isNullOrZeroLenght(patrolTaskModel.getBeginTime())) {
            beginTime = patrolTaskModel.getBeginTime();
        }

        ProgressHUD.showLoadingWithStatus(patrolAgencyTipLoadDialog, "正在加载......", isPatrolAgencyProgress);

        CJ_RiskCenterReqObject.reloadPatrolAgencyQuestionDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String resultStr, String extra) {
                // If the user switched tabs before this response arrived, it is dropped so it
                // cannot overwrite the newly selected tab's list. The HUD is also left alone,
                // because the newer request now owns it.
                if (patrolAgencyTag != 2) { return; }
                ProgressHUD.dismiss(patrolAgencyTipLoadDialog, isPatrolAgencyProgress);

                // Rows are copied into an ArrayList<Object> so that all three model types can
                // share one adapter list. A null or empty result gives an empty list, which shows
                // the empty view.
                ArrayList<Object> mLists = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(resultStr)) {
                    ArrayList<CJ_PatrolAgencyQuestionModel> modelLists = (ArrayList<CJ_PatrolAgencyQuestionModel>)
                            FastJsonHelper.getJsonToList(resultStr, CJ_PatrolAgencyQuestionModel.class);

                    for (int i=0; i < modelLists.size(); i++) {
                        CJ_PatrolAgencyQuestionModel model = modelLists.get(i);
                        mLists.add(model);
                    }
                }
                setPatrolAgencyArrayList(mLists);
            }

            @Override
            public void onError(int code, String message, String extra) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }
        }, patrolTaskModel.getPtlShopId(), beginTime);
    }

    private void patrolAgency_warningInforButtonClick() {
        if (patrolAgencyTag == 3) { return; }
        patrolAgencyTag = 3;
        vehicleNumButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        agencyProblemButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        warningInforButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        supervisorAnomalyButton.setTextColor(this.getResources().getColor(R.color.bg_black));

        bgVehicleNumView.setVisibility(View.GONE);

        ProgressHUD.showLoadingWithStatus(patrolAgencyTipLoadDialog, "正在加载......", isPatrolAgencyProgress);

        CJ_RiskCenterReqObject.reloadPatrolAgencyWarningInforReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String resultStr, String extra) {
                // Same stale-response check as the problem tab, here for tab 3.
                if (patrolAgencyTag != 3) { return; }
                ProgressHUD.dismiss(patrolAgencyTipLoadDialog, isPatrolAgencyProgress);

                ArrayList<Object> mLists = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(resultStr)) {
                    // Parsed as a list of warning models; each element is copied over unchanged
                    // and in order.
                    ArrayList<CJ_PatrolAgencyWarningModel> modelLists = (ArrayList<CJ_PatrolAgencyWarningModel>)
                            FastJsonHelper.getJsonToList(resultStr, CJ_PatrolAgencyWarningModel.class);

                    for (int i=0; i < modelLists.size(); i++) {
                        CJ_PatrolAgencyWarningModel model = modelLists.get(i);
                        mLists.add(model);
                    }
                }
                setPatrolAgencyArrayList(mLists);
            }

            @Override
            public void onError(int code, String message, String extra) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }
        }, patrolTaskModel.getPtlShopId());
    }

    private void patrolAgency_supervisorAnomalyButtonClick() {
        if (patrolAgencyTag == 4) { return; }
        patrolAgencyTag = 4;
        vehicleNumButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        agencyProblemButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        warningInforButton.setTextColor(this.getResources().getColor(R.color.bg_black));
        supervisorAnomalyButton.setTextColor(this.getResources().getColor(R.color.bg_blue));

        bgVehicleNumView.setVisibility(View.GONE);

        ProgressHUD.showLoadingWithStatus(patrolAgencyTipLoadDialog, "正在加载......", isPatrolAgencyProgress);

        CJ_RiskCenterReqObject.reloadPatrolEmpQuestionInfoReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String resultStr, String extra) {
                // Same stale-response check, here for tab 4.
                if (patrolAgencyTag != 4) { return; }
                ProgressHUD.dismiss(patrolAgencyTipLoadDialog, isPatrolAgencyProgress);

                ArrayList<Object> mLists = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(resultStr)) {
                    // Parsed as a list of employee-question models; like the other list tabs, it
                    // keeps server order.
                    ArrayList<CJ_PatrolEmpQuestionModel> modelLists = (ArrayList<CJ_PatrolEmpQuestionModel>)
                            FastJsonHelper.getJsonToList(resultStr, CJ_PatrolEmpQuestionModel.class);

                    for (int i=0; i < modelLists.size(); i++) {
                        CJ_PatrolEmpQuestionModel model = modelLists.get(i);
                        mLists.add(model);
                    }
                }
                setPatrolAgencyArrayList(mLists);
            }

            @Override
            public void onError(int code, String message, String extra) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(patrolAgencyTipLoadDialog, message, isPatrolAgencyProgress);
            }
        }, patrolTaskModel.getPtlShopId());
    }

    /**
     * With at least one row, the adapter receives the list and is told to redraw. With zero rows,
     * the adapter keeps its old rows, but the list is hidden behind the empty view, so they are
     * not visible.
     */
    public void setPatrolAgencyArrayList(ArrayList<Object> patrolAgencyArrayList) {
        this.patrolAgencyArrayList = patrolAgencyArrayList;

        if (patrolAgencyArrayList.size() > 0) {
            patrolAgencyEmptyView.setVisibility(View.GONE);
            patrolAgencyListView.setVisibility(View.VISIBLE);
            mAdapter.setPatrolAgencyList(patrolAgencyArrayList);
            mAdapter.notifyDataSetChanged();
        }else {
            patrolAgencyEmptyView.setVisibility(View.VISIBLE);
            patrolAgencyListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here: the activity finishes directly and false is returned, with
        // no call to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // The dialog is dismissed before its reference is dropped, and the flag is cleared so any
        // later ProgressHUD call receives false.
        if (patrolAgencyTipLoadDialog.isShowing()) {
            patrolAgencyTipLoadDialog.dismiss();
        }
        isPatrolAgencyProgress = false;
        patrolAgencyTipLoadDialog = null;
    }
}
