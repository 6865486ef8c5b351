/*
 * Lists OBD warnings and opens a check screen for the tapped one. As on the vehicle list, each
 * onResume requests page 1 with up to 10000 rows. The "rows" array is parsed into
 * CJ_ObdWarningModel objects, and setObdWarningArrayList switches between the list and an empty
 * view and feeds the adapter. The adapter reports taps by position through
 * ObdWarningOnItemListener. obdWarningOnItemClick looks that position up in obdWarningArrayList,
 * the same list object given to the adapter, and passes the model as "ObdWarningModel" to
 * CJ_ObdWarningCheckActivity. The loading dialog and isObdWarningProgress follow onResume, onPause
 * and onDestroy.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ObdWarningAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CJ_ObdWarningActivity extends AppCompatActivity implements CJ_ObdWarningAdapter.ObdWarningOnItemListener {
    /**
     * 定义成员变量
     */
    // OBD预警
    private ArrayList<CJ_ObdWarningModel> obdWarningArrayList;
    /**
     * The ListView is only made visible once a load returns at least one warning.
     */
    private ListView obdWarningListView;
    private CJ_ObdWarningAdapter obdWarningAdapter;
    /**
     * 加载Loading
     */
    private TipLoadDialog obdWarningTipLoadDialog;
    /**
     * True between onResume and onPause, false after onPause or onDestroy; it is passed to every
     * ProgressHUD call here.
     */
    boolean isObdWarningProgress;
    /**
     * 控制为空时View布局
     */
    private View obdWarningEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdwarning);

        // 标题栏 title
        TextView tv_navTitle = (TextView) findViewById(R.id.text_navTitle);
        tv_navTitle.setText("OBD预警管理");
        // Activity 添加到管理栈
        AppManager.getInstance().addActivity(this);
        // 返回
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ObdWarningActivity.this);
            }
        });

        // Created before any load, because onPause and onDestroy call isShowing on it without a
        // null check.
        obdWarningTipLoadDialog = new TipLoadDialog(this);

        // 初始化视图
        _initWithConfigObdWarningView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the reload because the loading indicator appears on every resume; coming back
        // from the check screen therefore fetches the list again.
        isObdWarningProgress = true;
        // OBD预警
        _reloadWithObdWarningData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (obdWarningTipLoadDialog.isShowing()) {
            obdWarningTipLoadDialog.dismiss();
        }
        isObdWarningProgress = false;
    }

    private void _initWithConfigObdWarningView() {
        // 设置空数据时，空布局显示
        obdWarningEmptyView = findViewById(R.id.emptyView_obdWarningList);
        obdWarningListView = (ListView) findViewById(R.id.listview_obdWarningList);
        obdWarningAdapter = new CJ_ObdWarningAdapter(this, R.layout.item_obdwarning);
        // The adapter reports item taps back to obdWarningOnItemClick in this activity.
        obdWarningAdapter.setmListener(this);
        obdWarningListView.setAdapter(obdWarningAdapter);
    }

    private void _reloadWithObdWarningData() {
        HashMap<String, String> obdWarning_hashParameters = new HashMap<String, String>();
        obdWarning_hashParameters.put("page", "1");
        // Page 1 with 10000 rows asks for every warning in one response; no further pages are
        // requested.
        obdWarning_hashParameters.put("rows", "10000");
        ProgressHUD.showLoadingWithStatus(this.obdWarningTipLoadDialog, "数据正在加载, 请稍候...", this.isObdWarningProgress);
        /** OBD预警列表 */
        CJ_BusinessCenterReqObject.reloadGetAppOBDWarningReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int status_code, String status_message, String responseBody, String requestParameters) {
                ProgressHUD.dismiss(obdWarningTipLoadDialog, isObdWarningProgress);
                ArrayList<CJ_ObdWarningModel> tempArrays = new ArrayList<CJ_ObdWarningModel>();
                // An empty body, a null parse result or a missing "rows" key each leave tempArrays
                // empty, so the empty view is shown.
                if (!GeneralUtils.isNullOrZeroLenght(responseBody)) {
                    /** 将json转换成HashMap */
                    HashMap<String, Object> hashMap = FastJsonHelper.getJsonToBean(responseBody, HashMap.class);
                    /** 查询返回数据, 不为null 且 有数据 */
                    if (hashMap != null) {
                        Object rowsObject = hashMap.get("rows");
                        if (rowsObject != null) {
                            /** 转换json to list<CJ_ObdWarningModel> */
                            tempArrays = (ArrayList<CJ_ObdWarningModel>) FastJsonHelper.getJsonObjectToList(rowsObject, CJ_ObdWarningModel.class);
                        }
                    }
                }
                // 刷新界面
                setObdWarningArrayList(tempArrays);
            }
            @Override
            public void onError(int error_code, String error_message, String requestParameters) {
                // On error or failure only the message is shown; the previous list and its
                // visibility stay as they were.
                ProgressHUD.showErrorWithStatus(obdWarningTipLoadDialog, error_message, isObdWarningProgress);
            }
            @Override
            public void onFailure(String error_message) {
                ProgressHUD.showErrorWithStatus(obdWarningTipLoadDialog, error_message, isObdWarningProgress);
            }
        }, obdWarning_hashParameters);

    }

    /* OBD预警列表 */
    public void setObdWarningArrayList(ArrayList<CJ_ObdWarningModel> obdWarningArrayList) {
        this.obdWarningArrayList = obdWarningArrayList;
        // For example, two warnings show the list with two rows. An empty result shows the empty
        // view and hides the list without updating the adapter.
        if(this.obdWarningArrayList.size() > 0) {
            // OBD数据
            this.obdWarningEmptyView.setVisibility(View.GONE);
            this.obdWarningListView.setVisibility(View.VISIBLE);
            // Passing this same list object keeps the adapter positions aligned with
            // obdWarningArrayList, which obdWarningOnItemClick indexes into.
            obdWarningAdapter.setObdWarningList(this.obdWarningArrayList);
            obdWarningAdapter.notifyDataSetChanged();
        }else{
            // OBD数据
            this.obdWarningEmptyView.setVisibility(View.VISIBLE);
            this.obdWarningListView.setVisibility(View.GONE);
        }
    }

    private void obdWarning_showAlertView() {
        // Shows an alert with a single "好的" button whose click handler is empty, so pressing it
        // triggers nothing beyond what AlertViewDialog does itself.
        new AlertViewDialog(this, null, "只有新建或者打回单据才能核实", new String[]{"好的"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonIndex) {
            }
        }).showAlertViewDialog();
    }

    private void obdWarning_putIntoCheckAction(CJ_ObdWarningModel cjObdWarningModel) {
        // 事件传递
        Intent intent = new Intent();
        intent.setClass(this, CJ_ObdWarningCheckActivity.class);
        // 传递参数
        Bundle bundle = new Bundle();
        // The check screen receives the tapped warning as a Parcelable under "ObdWarningModel".
        bundle.putParcelable("ObdWarningModel", cjObdWarningModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public void obdWarningOnItemClick(int position) {
        // The position comes from the adapter and is in range because the adapter holds this same
        // list; the field stays null until the first non-empty load.
        CJ_ObdWarningModel cjObdWarningModel = this.obdWarningArrayList.get(position);
        // Every branch below calls obdWarning_putIntoCheckAction with the same model. A status of
        // "0", "2", "1", null or empty therefore all open the check screen.
        if (!GeneralUtils.isNullOrZeroLenght(cjObdWarningModel.getCheckStatus())) {
            if (cjObdWarningModel.getCheckStatus().equals("0") || cjObdWarningModel.getCheckStatus().equals("2")) {
                obdWarning_putIntoCheckAction(cjObdWarningModel);
            }else {
                obdWarning_putIntoCheckAction(cjObdWarningModel);
            }
        }else {
            obdWarning_putIntoCheckAction(cjObdWarningModel);
        }
    }


    /**
     * 系统回退
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 系统回退
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key closes the screen through AppManager and returns false instead of
            // calling the super implementation.
            AppManager.getInstance().finishActivity(this);
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出当前Activity时候，进行的销毁工作
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // 如果当前Dialog显示, 则销毁Dialog
        if (this.obdWarningTipLoadDialog.isShowing()) {
            // The dialog is dismissed before its reference is cleared below, so its window does
            // not outlive the activity.
            this.obdWarningTipLoadDialog.dismiss();
        }
        this.isObdWarningProgress = false;
        this.obdWarningTipLoadDialog = null;
    }
}
