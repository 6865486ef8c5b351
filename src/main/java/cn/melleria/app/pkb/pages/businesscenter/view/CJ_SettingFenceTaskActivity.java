/*
 * Lists the shops and warehouses whose electronic fence still needs setting, and opens the fence
 * setting screen for a chosen warehouse. The activity registers itself with AppManager, and both
 * the nav back button and the back key close it through AppManager. Every onResume reloads the
 * data, so the list is fetched again after returning from the fence screen. The response is
 * flattened into one list of mixed objects, each shop followed by its warehouses, which the
 * adapter renders. Warehouse button taps come back through the adapter listener.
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_SettingFenceTaskAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdShopModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarehModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置电子围栏的任务界面
 */
public class CJ_SettingFenceTaskActivity extends AppCompatActivity implements CJ_SettingFenceTaskAdapter.SettingFenceTaskOnItemListener {

    /** 进展框 */
    private TipLoadDialog settingFenceTaskTipLoadDialog;
    /** 空视图 */
    private View settingFenceTaskEmptyView;
    /** 任务列表 */
    private ListView settingFenceTaskListView;
    /**
     * Receives the flattened list and reports warehouse button taps back to this activity through
     * setmListener.
     */
    private CJ_SettingFenceTaskAdapter settingFenceTaskAdapter;
    // 门店和仓库的数据
    private List<Object> settingFenceTaskList;
    /** 是否进展中 */
    boolean isSettingFenceTaskProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingfencetask);
        // 标题
        TextView textViewNav = (TextView) findViewById(R.id.text_navTitle);
        textViewNav.setText("设置电子围栏");

        // 添加Activity到堆栈
        AppManager.getInstance().addActivity(this);
        // 返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 关闭当前界面
                AppManager.getInstance().finishActivity(CJ_SettingFenceTaskActivity.this);
            }
        });

        settingFenceTaskTipLoadDialog = new TipLoadDialog(this);
        // 配置视图
        this._initWithConfigFenceSettingView();
    }

    @Override
    protected void onResume() {
        // The reload is unconditional, unlike a load-once screen, so each return to this screen
        // refetches.
        super.onResume();
        // 标识进展中
        this.isSettingFenceTaskProgress = true;
        // 重载数据
        this._reloadWithFenceSettingData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 取消进展框
        if (settingFenceTaskTipLoadDialog.isShowing()) {
            settingFenceTaskTipLoadDialog.dismiss();
        }
        // 标识进展结束
        this.isSettingFenceTaskProgress = false;
    }

    private void _initWithConfigFenceSettingView() {
        settingFenceTaskEmptyView = findViewById(R.id.empty_settingFenceTask);

        settingFenceTaskListView = (ListView) findViewById(R.id.listView_settingFenceTask);

        // 初始化adapter
        settingFenceTaskAdapter = new CJ_SettingFenceTaskAdapter(this, R.layout.item_settingfencetask);

        // 设置adapter
        settingFenceTaskListView.setAdapter(settingFenceTaskAdapter);
        // The listener is set after setAdapter, but before any data arrives, so taps on the first
        // rows already reach this activity.
        settingFenceTaskAdapter.setmListener(this);
    }

    /**
     * 重载电子围栏任务数据
     */
    private void _reloadWithFenceSettingData() {
        // 显示提示框
        ProgressHUD.showLoadingWithStatus(settingFenceTaskTipLoadDialog, "数据正在加载, 请稍候...", isSettingFenceTaskProgress);

        CJ_BusinessCenterReqObject.reloadAPPOBDFindNeedSetFenceWarehReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String msg, String jsonData, String ext) {
                // 隐藏进展提示框
                ProgressHUD.dismiss(settingFenceTaskTipLoadDialog, isSettingFenceTaskProgress);

                // Stays empty when jsonData is null or empty or fails to parse, which shows the
                // empty view.
                ArrayList<Object> appOBDFindNeedSetFenceWarehArray = new ArrayList<Object>();

                if (!GeneralUtils.isNullOrZeroLenght(jsonData)) {
                    List<CJ_ObdShopModel> obdShopArray = FastJsonHelper.getJsonToList(jsonData, CJ_ObdShopModel.class);
                    // A null parse result is treated the same as an empty list.
                    if (obdShopArray != null) {
                        for (int i = 0; i < obdShopArray.size(); i++) {
                            CJ_ObdShopModel obdShopModel = obdShopArray.get(i);
                            appOBDFindNeedSetFenceWarehArray.add(obdShopModel);

                            // Each shop's warehouses arrive as a JSON string that is parsed
                            // separately. For example, shop A with warehouses A1 and A2, then shop
                            // B with none, yields the list [A, A1, A2, B].
                            List<CJ_ObdWarehModel> obdWarehArray = FastJsonHelper.getJsonToList(obdShopModel.getWarehs(), CJ_ObdWarehModel.class);
                            // The null test sits in the loop condition, so a shop whose warehouse
                            // string does not parse adds only the shop row.
                            for (int j = 0; obdWarehArray != null && j < obdWarehArray.size(); j++) {
                                CJ_ObdWarehModel obdWarehModel = obdWarehArray.get(j);
                                appOBDFindNeedSetFenceWarehArray.add(obdWarehModel);
                            }
                        }
                    }
                }
                // 数据源
                setSettingFenceTaskList(appOBDFindNeedSetFenceWarehArray);
            }

            @Override
            public void onError(int statusCode, String msg, String ext) {
                // 显示错误提示
                ProgressHUD.showErrorWithStatus(settingFenceTaskTipLoadDialog, msg, isSettingFenceTaskProgress);
            }

            @Override
            public void onFailure(String msg) {
                // 显示错误提示
                ProgressHUD.showErrorWithStatus(settingFenceTaskTipLoadDialog, msg, isSettingFenceTaskProgress);
            }
        });
    }

    /**
     * With an empty list only visibility changes, and the adapter keeps its previous data behind
     * the hidden list.
     */
    public void setSettingFenceTaskList(List<Object> settingFenceTaskList) {
        this.settingFenceTaskList = settingFenceTaskList;
            if (settingFenceTaskList.size() > 0) {
                // 空视图隐藏
                settingFenceTaskEmptyView.setVisibility(View.GONE);
                // 显示列表
                settingFenceTaskListView.setVisibility(View.VISIBLE);
                settingFenceTaskAdapter.setSettingFenceTaskList(settingFenceTaskList);
                // 刷新列表
                settingFenceTaskAdapter.notifyDataSetChanged();
            } else {
                // 空视图显示
                settingFenceTaskEmptyView.setVisibility(View.VISIBLE);
                // 隐藏列表
                settingFenceTaskListView.setVisibility(View.GONE);
            }
    }

    @Override
    public void onItemWithObdWarehButtonClick(CJ_ObdWarehModel obdWarehModel) {
        //实例化意图
        Intent mIntent = new Intent();
        //为意图添加组件名
        mIntent.setClass(this, CJ_FenceSettingActivity.class);
        //准备数据
        Bundle mBundle = new Bundle();
        // The fence setting screen reads the warehouse under the key "ObdWarehModel".
        mBundle.putParcelable("ObdWarehModel", obdWarehModel);
        //让意图携带数据
        mIntent.putExtras(mBundle);
        //启动
        startActivity(mIntent);
    }

    // 监听手机的Back键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 监听手机的Back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监听到返回按钮点击事件
            System.out.println("按下了back键  onKeyDown()");
            // 关闭当前界面
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            // 如果不做监听，这句话一定要有！
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // 取消提示框
        if (settingFenceTaskTipLoadDialog.isShowing()) {
            settingFenceTaskTipLoadDialog.dismiss();
        }
        this.isSettingFenceTaskProgress = false;
        this.settingFenceTaskTipLoadDialog = null;
    }

}
