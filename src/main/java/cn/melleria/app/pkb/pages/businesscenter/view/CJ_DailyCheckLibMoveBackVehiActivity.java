/*
 * Shows a paged list of vehicles for one unit, optionally filtered by VIN, and returns the tapped
 * vehicle to the calling screen. Every load goes through one request method. Its integer tag (1
 * first load, 2 pull-down refresh, 3 load more) decides whether the reply replaces or extends the
 * accumulated rows and how the refresh control is stopped. The refresh listener, the search button
 * and the request callbacks share the page number, page size, active VIN filter and accumulated
 * rows as fields. onResume restarts at page 1, so each return to the screen reloads from scratch.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibMoveBackVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.andview.refreshview.XRefreshView;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

// 车辆列表事件处理界面
public class CJ_DailyCheckLibMoveBackVehiActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Passed to every ProgressHUD call here. It is set true in onCreate and onResume before loads,
     * and cleared in onPause and onDestroy after the dialog is dismissed.
     */
    boolean isVehiProgress; //列表加载状态
    private TipLoadDialog vehiTipLoadDialog; // 列表加载动态条
    /**
     * 1-based page number sent to the server. Refresh and search reset it to 1, load-more
     * increments it before the request, and a failed load-more decrements it back.
     */
    private int vehiPageInt; // 当前刷新页数
    /**
     * Saved by pull-down refresh so that a failed refresh can restore the page number the list had
     * reached.
     */
    private int vehiPrevPageInt; // 下拉刷新前的页数
    /**
     * Page size sent with each request. It is also the last-page test: a reply with fewer rows
     * than this ends paging.
     */
    private int vehiRowsInt; // 列表展示行数
    private String unitId; // 仓库Id
    /**
     * Filter used by the most recent request. Load-more sends this instead of the edit box, so new
     * pages match the rows already shown.
     */
    private String vehiVinStr = ""; // 当前列表所用车架号

    private EditText vinNumberEditText; // 车架号控件
    private ImageButton vinSearchImageButton; // 车架号查询按钮
    private View vehiEmptyView; // 空视图
    private XRefreshView vehiRefreshView; //下拉刷新、上拉分页加载：刷新配置
    private ListView vehiListView; // 列表控件
    private CJ_DailyCheckLibMoveBackVehiAdapter mAdapter; // 车辆配置适配器对象
    /**
     * Static, so the refresh header's last-refresh time carries over to later instances of this
     * activity in the same process and is restored when the view is set up.
     */
    public static long lastRefreshTime = 0; // 最近刷新时间
    /**
     * Rows accumulated across pages. First loads and refreshes replace it, load-more appends to
     * it, and the result is then handed to setVehiArrayList.
     */
    private ArrayList<CJ_MoveBackVehicleModel> allVehiDataArray; // 所有车辆数据集合
    /**
     * After each load this is the same list reference as allVehiDataArray; onItemClick indexes
     * into it.
     */
    private ArrayList<CJ_MoveBackVehicleModel> vehiArrayList; // 车辆数据集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置Activity页面布局
        setContentView(R.layout.activity_dailychecklibmovebackvehi);

        // 初始化对象：页面头部
        ((TextView) findViewById(R.id.text_navTitle)).setText("车辆列表");
        View navBack = findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // 获取上页传递过来的值
        Bundle extras = getIntent().getExtras();
        // Requires the launching Intent to carry extras. The unit id is sent unchanged with every
        // vehicle request.
        unitId = extras.getString("DailyCheckLibUnitId");

        isVehiProgress = true; // 配置列表加载状态
        vehiTipLoadDialog = new TipLoadDialog(this); // 实例化动态条对象

        // If the first load fails, later load-more replies append to this empty list.
        allVehiDataArray = new ArrayList<>();

        // 初始化配置：车辆列表控件
        _initWithConfigDailyCheckLibMoveBackVehiView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isVehiProgress = true; // 配置列表加载状态
        // Reset on every resume, which discards any pages loaded earlier.
        vehiPageInt = 1; // 配置列表加载页号
        vehiRowsInt = 10; // 配置列表加载行数

        // 重新加载服务器数据：车辆列表数据
        _reloadWithDailyCheckLibMoveBackVehiData(1);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 进度条状态
        if(vehiTipLoadDialog.isShowing()){
            vehiTipLoadDialog.dismiss();
        }
        isVehiProgress = false; // 配置动态条为不显示状态
    }

    /**
     * 车辆列表事件处理界面：初始化配置控件
     */
    private void _initWithConfigDailyCheckLibMoveBackVehiView() {
        // EditText部分：车架号控件
        vinNumberEditText = findViewById(R.id.editText_dailyCheckLibMoveBackVehiList_vinNumber);

        // VIN搜索操作
        vinSearchImageButton = findViewById(R.id.imageBtn_dailyCheckLibMoveBackVehiList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                moveBackVehi_vinSearchImageButtonClick();
            }
        });

        // 下拉刷新、上拉分页加载：空数据显示图
        vehiEmptyView = findViewById(R.id.emptyView_dailyCheckLibMoveBackVehiList);

        // ListView部分：车辆列表控件
        vehiListView = findViewById(R.id.listview_dailyCheckLibMoveBackVehiList);
        vehiListView.setOnItemClickListener(this); // 设置项点击监听事件

        // ListView转Adapter的桥梁：车辆列表控件适配器
        mAdapter = new CJ_DailyCheckLibMoveBackVehiAdapter(this);
        vehiListView.setAdapter(mAdapter);

        // 下拉刷新部分：车辆列表：实例化刷新控件
        vehiRefreshView = findViewById(R.id.refreshView_dailyCheckLibMoveBackVehiList);
        vehiRefreshView.setPullRefreshEnable(true); // 配置下拉刷新配置：允许下拉刷新
        vehiRefreshView.setPullLoadEnable(true); // 配置上拉分页加载配置：允许上拉分页加载

        vehiRefreshView.restoreLastRefreshTime(lastRefreshTime); // 配置下拉刷新控件时间统一
        vehiRefreshView.setMoveHeadWhenDisablePullRefresh(true); // 设置是否在下拉禁止的情况下头部跟随手指移动
        vehiRefreshView.setAutoRefresh(false); // 设置是否已打开页面就自动刷新

        vehiRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                // Remembers the current page before resetting to 1, so onError and onFailure can
                // restore it if the refresh fails.
                vehiPrevPageInt = vehiPageInt;
                vehiPageInt = 1; // 配置列表加载页号
                _reloadWithDailyCheckLibMoveBackVehiData(2);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request; a failed reply decrements it so the same page is
                // asked for next time. Example: with pages 1 and 2 shown, this becomes 3, and a
                // failure returns it to 2.
                vehiPageInt ++; // 配置列表加载页号
                _reloadWithDailyCheckLibMoveBackVehiData(3);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    /**
     * 加载服务器数据：车辆列表数据
     * 1：首次加载，2：下拉刷新，3：上拉分页加载
     */
    private void _reloadWithDailyCheckLibMoveBackVehiData(int vehiTagPullTag) {
        // An empty string means no VIN filter is sent.
        String veh = "";

        // The VIN box is read on first loads and refreshes. Load-more reuses the filter of the
        // rows it extends.
        if(vehiTagPullTag == 3){
            veh = vehiVinStr;
        }else if(!TextUtils.isEmpty(vinNumberEditText.getText())){
            veh = vinNumberEditText.getText().toString();
        }
        // Recorded so later load-more calls reuse the same filter.
        vehiVinStr = veh;
        // 类型转换
        String curPageStr = String.valueOf(vehiPageInt);
        String pageCountStr = String.valueOf(vehiRowsInt);
        // 加载对话框
        ProgressHUD.showLoadingWithStatus(vehiTipLoadDialog,
                "数据正在加载，请稍后...", isVehiProgress);

        // 加载服务器数据：车辆列表数据
        CJ_BusinessCenterReqObject.reloadGetVehiDataByPtlIdReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int status, String info, String jsonStr, String logInfo) {
                // 加载对话框
                ProgressHUD.dismiss(vehiTipLoadDialog,
                        isVehiProgress);

                ArrayList<CJ_MoveBackVehicleModel> vehicleModelArrayList = new ArrayList<>();
                // The reply is parsed as a map whose "rows" entry holds the vehicles. If the map
                // or "rows" is missing, the list stays empty and counts as a last page.
                HashMap<String,Object> map = FastJsonHelper.getJsonToBean(jsonStr,HashMap.class);
                if(map!=null) {
                    Object rowsObj = map.get("rows");
                    if (rowsObj != null)
                        vehicleModelArrayList = (ArrayList<CJ_MoveBackVehicleModel>) FastJsonHelper.getJsonObjectToList(rowsObj, CJ_MoveBackVehicleModel.class);

                }
                // With 10 rows per page, a first load returning 7 rows marks paging complete,
                // while one returning 10 leaves load-more enabled.
                if(vehiTagPullTag == 1){
                    if(vehicleModelArrayList.size()<vehiRowsInt)
                        vehiRefreshView.setLoadComplete(true);
                    else
                        vehiRefreshView.setLoadComplete(false);
                    allVehiDataArray = vehicleModelArrayList;
                }else if(vehiTagPullTag == 2){
                    // The header time is read back and restored so the static field and the header
                    // agree for the next instance.
                    lastRefreshTime = vehiRefreshView.getLastRefreshTime();
                    vehiRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    vehiRefreshView.stopRefresh();
                    if(vehicleModelArrayList.size()<vehiRowsInt){
                        vehiRefreshView.setLoadComplete(true);
                    }else{
                        vehiRefreshView.setLoadComplete(false);
                    }
                    // A refresh replaces all earlier pages, which matches vehiPageInt having been
                    // reset to 1.
                    allVehiDataArray = vehicleModelArrayList;

                }else if(vehiTagPullTag == 3){
                    // A short page marks the end of paging. A full page only stops the footer, so
                    // another load-more can follow.
                    if(vehicleModelArrayList.size()<vehiRowsInt){
                        vehiRefreshView.setLoadComplete(true);
                    }else{
                        vehiRefreshView.stopLoadMore();
                    }
                    // Appended rather than replaced, so the adapter receives the whole accumulated
                    // list.
                    allVehiDataArray.addAll(vehicleModelArrayList);
                }
                // 设置车辆列表：数据列表集合数据
                setVehiArrayList(allVehiDataArray);
            }

            @Override // 网络请求失败处理
            public void onError(int status, String info, String logInfo) {
                // 加载对话框
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, info,
                        isVehiProgress);
                // A failed first load (tag 1) only shows the error; page number and rows stay as
                // they were.
                if(vehiTagPullTag == 2){
                    vehiPageInt = vehiPrevPageInt; // 恢复页号
                    lastRefreshTime = vehiRefreshView.getLastRefreshTime();
                    vehiRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    vehiRefreshView.stopRefresh();
                }else if(vehiTagPullTag == 3){
                    // Undoes the increment from onLoadMore so the failed page is requested again.
                    vehiPageInt -- ;
                    vehiRefreshView.stopLoadMore();
                }

            }

            @Override // 网络请求错误的提示
            public void onFailure(String info) {
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, info,
                        isVehiProgress);
                // Same recovery as in onError, so a dropped connection and an error status leave
                // paging in the same state.
                if(vehiTagPullTag == 2){
                    vehiPageInt = vehiPrevPageInt; // 恢复页号
                    lastRefreshTime = vehiRefreshView.getLastRefreshTime();
                    vehiRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    vehiRefreshView.stopRefresh();
                }else if(vehiTagPullTag == 3){
                    vehiPageInt -- ;
                    vehiRefreshView.stopLoadMore();
                }

            }
        }, unitId, veh, curPageStr, pageCountStr);
    }

    /**
     * 车辆数据列表控件：数据列表集合
     * UI拿到数据-刷新列表控件内容
     *
     * @param arrArrayList 车辆列表数据
     */
    public void setVehiArrayList(ArrayList<CJ_MoveBackVehicleModel> arrArrayList) {
        this.vehiArrayList = arrArrayList;
        // An empty list shows the empty view and hides the list, leaving the adapter's previous
        // data in place.
        if (this.vehiArrayList.size() > 0) {
            // 车辆列表：设置列表控件显示和隐藏
            vehiEmptyView.setVisibility(View.GONE);
            vehiListView.setVisibility(View.VISIBLE);
            // 车辆列表：设置适配器数据
            mAdapter.setVehicleList(this.vehiArrayList);
            // 车辆列表：通知控件刷新内容
            mAdapter.notifyDataSetChanged();
        } else {
            // 车辆列表：设置列表控件显示和隐藏
            vehiEmptyView.setVisibility(View.VISIBLE);
            vehiListView.setVisibility(View.GONE);
        }
    }

    /**
     * 车架号查询行为
     */
    private void moveBackVehi_vinSearchImageButtonClick() {
        // An empty box searches with no filter, and 5 or more characters search with the typed
        // text. 1 to 4 characters show an error and send nothing; for example "AB12" is rejected
        // and "AB123" loads page 1.
        if(TextUtils.isEmpty(vinNumberEditText.getText())){
            vehiPageInt = 1; // 配置列表加载页号
            _reloadWithDailyCheckLibMoveBackVehiData(1);
        }else if(vinNumberEditText.getText().toString().length()>=5){
            vehiPageInt = 1; // 配置列表加载页号
            _reloadWithDailyCheckLibMoveBackVehiData(1);
        } else {
            ProgressHUD.showErrorWithStatus(vehiTipLoadDialog,
                    "请输入至少5位及以上车架号！", isVehiProgress);
        }
    }

    /**
     * 点击列表项：将选中车辆返回给上一个页面
     * @param parent ListView对象
     * @param view 项视图
     * @param position 项位置
     * @param id 项编号：long类型
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the id passed by the ListView, not position, as the index into vehiArrayList, so
        // the adapter's item ids must equal list indexes.
        CJ_MoveBackVehicleModel vehicleModel = vehiArrayList.get((int)id);
        Intent intent = new Intent();
        Bundle bundle=new Bundle();

        bundle.putParcelable("MoveBackVehicleModel",vehicleModel);
        intent.putExtras(bundle);
        // Result code 1000, with the vehicle stored as a Parcelable under "MoveBackVehicleModel";
        // the caller must read it under that key.
        this.setResult(1000,intent);
        this.finish();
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
        // Back is handled here by finishing directly and returning false.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 进度条状态
        System.out.println("执行 onDestroy()");
        // Dismissed so the dialog does not outlive the activity's window.
        if(vehiTipLoadDialog.isShowing()){
            vehiTipLoadDialog.dismiss();
        }
        isVehiProgress = false; // 配置动态条为不显示状态
        vehiTipLoadDialog = null;
    }

}
