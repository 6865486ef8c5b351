/*
 * Fetches the list of units each time the screen resumes, shows it in a ListView (or an empty view
 * when there are no rows), and opens the task list for the tapped unit. One request method feeds
 * setDailyCheckLibUnitListModelList, which stores the list onItemClick reads and pushes it into
 * the adapter; errors feed it an empty list so the empty view appears. The activity registers with
 * AppManager when created and closes through AppManager from both the nav button and the Back key.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibUnitListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibUnitListModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.List;

// 仓库列表事件处理
public class CJ_DailyCheckLibUnitListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Passed to every ProgressHUD call here. It is true while the screen is resumed and false
     * after onPause or onDestroy.
     */
    boolean isDailyCheckLibUnitProgress; // 动态条：加载显示状态
    private TipLoadDialog dailyCheckLibUnitTipLoadDialog; // 动态条：进度条

    private ListView dailyCheckLibUnitListView; // ListView部分：列表控件
    private View dailyCheckLibUnitListEmptyView; // ListView控件：加载数据时的空视图
    private CJ_DailyCheckLibUnitListAdapter unitAdapter; // 适配器对象：仓库列表控件
    /**
     * Set by every reply, whether success or error; onItemClick reads from it.
     */
    private List<CJ_DailyCheckLibUnitListModel> dailyCheckLibUnitListModelList; // 数据集：仓库列表对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置Activity页面布局
        setContentView(R.layout.activity_dailychecklib_unitlist);

        // 初始化对象：页面头部导航
        ((TextView) findViewById(R.id.text_navTitle)).setText("店");
        // Registered so that AppManager.finishActivity can close this screen from the nav button
        // and the Back key.
        AppManager.getInstance().addActivity(this); // 将当前界面添加到堆栈中
        View navBack = findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) { // 退出当前界面
                AppManager.getInstance().finishActivity(CJ_DailyCheckLibUnitListActivity.this);
            }
        });

        // 动态条部分：实例化对象
        dailyCheckLibUnitTipLoadDialog = new TipLoadDialog(this); // ListView动态条

        // 初始化配置：仓库列表控件
        _initWithConfigDailyCheckLibUnitListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before loading so the loading dialog call receives true.
        isDailyCheckLibUnitProgress = true; // 配置动态条加载状态

        // 加载仓库列表数据
        _reloadWithDailyCheckLibUnitListData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 进度条状态
        if(dailyCheckLibUnitTipLoadDialog.isShowing()){
            dailyCheckLibUnitTipLoadDialog.dismiss();
        }
        isDailyCheckLibUnitProgress = false; // 配置动态条为不显示状态
    }

    /**
     * 仓库列表事件处理界面：初始化配置列表控件
     */
    private void _initWithConfigDailyCheckLibUnitListView() {
        // 空数据显示图
        dailyCheckLibUnitListEmptyView = findViewById(R.id.emptyView_dailyCheckLibUnitList);

        // ListView部分：列表控件
        dailyCheckLibUnitListView = findViewById(R.id.listview_dailyCheckLibUnitList);
        dailyCheckLibUnitListView.setOnItemClickListener(this); // 设置项点击监听事件

        // ListView转Adapter的桥梁：仓库列表控件适配器
        unitAdapter = new CJ_DailyCheckLibUnitListAdapter(this, R.layout.item_dailychecklib_unitlist);
        dailyCheckLibUnitListView.setAdapter(unitAdapter);
    }

    /**
     * 仓库列表事件处理界面：加载服务器数据：仓库列表数据
     */
    private void _reloadWithDailyCheckLibUnitListData() {
        // 加载对话框
        ProgressHUD.showLoadingWithStatus(dailyCheckLibUnitTipLoadDialog, "正在加载......",
                isDailyCheckLibUnitProgress);

        // 加载服务器数据：仓库列表数据
        CJ_BusinessCenterReqObject.reloadDailyCheckLibUnitListReqUrl(this, new ITRequestResult() {
            @Override // 服务器网络请求成功处理
            public void onSuccessful(int status, String info, String jsonStr, String logInfo) {
                // 加载对话框
                ProgressHUD.dismiss(dailyCheckLibUnitTipLoadDialog, isDailyCheckLibUnitProgress);

                // The whole reply is parsed as a JSON array of units, with no paging and no "rows"
                // wrapper.
                ArrayList<CJ_DailyCheckLibUnitListModel> unitListModelList = (ArrayList<CJ_DailyCheckLibUnitListModel>)
                        FastJsonHelper.getJsonToList(jsonStr, CJ_DailyCheckLibUnitListModel.class);
                // 设置仓库列表：数据列表集合数据
                setDailyCheckLibUnitListModelList(unitListModelList);
            }

            @Override // 网络请求失败处理
            public void onError(int status, String info, String logInfo) {
                // 加载对话框
                ProgressHUD.showErrorWithStatus(dailyCheckLibUnitTipLoadDialog, info,
                        isDailyCheckLibUnitProgress);

                // 设置仓库列表：数据列表集合数据
                setDailyCheckLibUnitListModelList(new ArrayList<CJ_DailyCheckLibUnitListModel>());
            }

            @Override // 网络请求错误的提示
            public void onFailure(String info) {
                // 加载对话框
                ProgressHUD.showErrorWithStatus(dailyCheckLibUnitTipLoadDialog, info,
                        isDailyCheckLibUnitProgress);

                // 设置仓库列表：数据列表集合数据
                setDailyCheckLibUnitListModelList(new ArrayList<CJ_DailyCheckLibUnitListModel>());
            }
        });
    }

    /**
     * 仓库列表事件处理界面：数据列表集合
     * UI拿到数据-刷新列表控件内容
     *
     * @param arrList 仓库列表数据
     */
    public void setDailyCheckLibUnitListModelList(List<CJ_DailyCheckLibUnitListModel> arrList) {
        this.dailyCheckLibUnitListModelList = arrList;
        // A non-empty list shows the list and refreshes the adapter. An empty one hides the list
        // but leaves the adapter's data in place.
        if (this.dailyCheckLibUnitListModelList.size()>0) {
            // 仓库列表：设置列表控件显示和隐藏
            dailyCheckLibUnitListEmptyView.setVisibility(View.GONE);
            dailyCheckLibUnitListView.setVisibility(View.VISIBLE);
            // 仓库列表：设置适配器数据
            unitAdapter.setUnitListModelList(this.dailyCheckLibUnitListModelList);
            // 仓库列表：通知控件刷新内容
            unitAdapter.notifyDataSetChanged();
        } else {
            // 仓库列表：设置列表控件显示和隐藏
            dailyCheckLibUnitListEmptyView.setVisibility(View.VISIBLE);
            dailyCheckLibUnitListView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击列表项跳转到下一个页面
     *
     * @param parent ListView对象
     * @param view 项视图
     * @param position 项位置
     * @param id 项编号：long类型
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 根据项ID号，获取仓库对象
        CJ_DailyCheckLibUnitListModel unitModel = dailyCheckLibUnitListModelList.get((int) id);

        // 跳转页面数据传值
        Intent intent = new Intent();
        // The unit is looked up using the id argument as an index into the stored list, so adapter
        // ids must match positions. The "DailyCheckLibUnitId" key is the same one the vehicle list
        // screen reads from its extras.
        intent.setClass(this, CJ_DailyCheckLibTaskListActivity.class);
        // 数据信息
        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibUnitName", unitModel.getUnitName());
        bundle.putString("DailyCheckLibUnitId", unitModel.getUnitId());
        // 添加数据到intent
        intent.putExtras(bundle);
        // Started with startActivity, not for a result; this screen stays on the stack and reloads
        // its units when shown again.
        startActivity(intent);
    }

    /**
     * 原生系统返回按钮行为事件
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 按键事件事件行为，能截获KeyEvent
     * 按下Back键的时候，该方法会监听到keyCode-KeyEvent.KEYCODE_BACK的事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Back closes this screen through AppManager and returns false.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);// 结束当前Activity
            return false;
        }else{
            return  super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 进度条状态
        System.out.println("执行 onDestroy()");

        // Dismissed so the dialog does not outlive the activity's window.
        if(dailyCheckLibUnitTipLoadDialog.isShowing()){
            dailyCheckLibUnitTipLoadDialog.dismiss();
        }
        isDailyCheckLibUnitProgress = false; // 配置动态条为不显示状态
        dailyCheckLibUnitTipLoadDialog = null;
    }
}
