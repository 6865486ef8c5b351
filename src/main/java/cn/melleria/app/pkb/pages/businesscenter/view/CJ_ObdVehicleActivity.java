/*
 * Lists the user's OBD vehicles and opens the location or track screen for one of them. Every
 * onResume reloads the whole list in a single request (page 1, up to 10000 rows). The "rows" array
 * of the JSON reply is parsed into CJ_ObdVehicleModel objects and handed to
 * setObdVehicleArrayList, which switches between the ListView and an empty view. The adapter calls
 * back through ObdVehicleOnItemListener, and each callback passes the tapped model as a Parcelable
 * named "ObdVehicleModel". The screen is registered with AppManager in onCreate, and both the
 * title-bar back button and the back key close it through AppManager.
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ObdVehicleAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CJ_ObdVehicleActivity extends AppCompatActivity implements CJ_ObdVehicleAdapter.ObdVehicleOnItemListener {
    /**
     * 定义成员变量
     */
    // OBD车辆
    private ArrayList<CJ_ObdVehicleModel> obdVehicleArrayList;
    private ListView obdVehicleListView;
    private CJ_ObdVehicleAdapter obdVehicleAdapter;

    /**
     * 加载Loading
     */
    private TipLoadDialog obdVehicleTipLoadDialog;
    /**
     * True between onResume and onPause, false after onPause or onDestroy; it is passed to every
     * ProgressHUD call here.
     */
    boolean isObdVehicleProgress;

    /**
     * 控制为空时View布局
     */
    private View obdVehicleEmptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdvehicle);

        // 标题栏 title
        TextView tv_navTitle = (TextView) findViewById(R.id.text_navTitle);
        tv_navTitle.setText("OBD车辆管理");
        // Activity 添加到管理栈
        AppManager.getInstance().addActivity(this);
        // 返回
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ObdVehicleActivity.this);
            }
        });

        // Created before any load. onPause and onDestroy call isShowing on it without a null
        // check, so it must exist for the whole lifetime of the activity.
        obdVehicleTipLoadDialog = new TipLoadDialog(this);

        // 初始化视图
        _initWithConfigObdVehicleView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the reload because the loading indicator is shown on every
        // resume; reloading here also refetches the list after returning from the location or
        // track screen.
        isObdVehicleProgress = true;
        // OBD车辆
        _reloadWithObdVehicleData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (obdVehicleTipLoadDialog.isShowing()) {
            obdVehicleTipLoadDialog.dismiss();
        }
        isObdVehicleProgress = false;

    }

    private void _initWithConfigObdVehicleView() {
        // 设置空数据时，空布局显示
        obdVehicleEmptyView = findViewById(R.id.emptyView_obdVehicleList);
        obdVehicleListView = (ListView) findViewById(R.id.listview_obdVehicleList);
        obdVehicleAdapter = new CJ_ObdVehicleAdapter(this, R.layout.item_obdvehicle);
        obdVehicleAdapter.setmListener(this);
        obdVehicleListView.setAdapter(obdVehicleAdapter);
    }

    private void _reloadWithObdVehicleData() {
        HashMap<String, String> obdVehicle_hashParameters = new HashMap<String, String>();
        // Page 1 with 10000 rows asks for the whole list in one response; no later pages are ever
        // requested.
        obdVehicle_hashParameters.put("page", "1");
        obdVehicle_hashParameters.put("rows", "10000");
        ProgressHUD.showLoadingWithStatus(this.obdVehicleTipLoadDialog, "数据正在加载, 请稍候...", this.isObdVehicleProgress);
        /** OBD车辆 */
        CJ_BusinessCenterReqObject.reloadGetAppOBDVehiclesReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int status_code, String status_message, String responseBody, String requestParameters) {
                ProgressHUD.dismiss(obdVehicleTipLoadDialog, isObdVehicleProgress);
                ArrayList<CJ_ObdVehicleModel> tempArrays = new ArrayList<CJ_ObdVehicleModel>();
                // An empty body, a null parse result or a missing "rows" key all leave tempArrays
                // empty. That shows the empty view rather than failing.
                if (!GeneralUtils.isNullOrZeroLenght(responseBody)) {
                    /** 将json转换成HashMap */
                    HashMap<String, Object> hashMap = FastJsonHelper.getJsonToBean(responseBody, HashMap.class);
                    /** 查询返回数据, 不为null 且 有数据 */
                    if (hashMap != null) {
                        Object rowsObject = hashMap.get("rows");
                        if (rowsObject != null) {
                            /** 转换json to list<CJ_ObdVehicle...> */
                            tempArrays = (ArrayList<CJ_ObdVehicleModel>) FastJsonHelper.getJsonObjectToList(rowsObject, CJ_ObdVehicleModel.class);
                        }
                    }
                }
                // 刷新界面
                setObdVehicleArrayList(tempArrays);
            }
            @Override
            public void onError(int error_code, String error_message, String requestParameters) {
                // On error or failure only the message is shown; the list and its visibility keep
                // whatever state they had before.
                ProgressHUD.showErrorWithStatus(obdVehicleTipLoadDialog, error_message, isObdVehicleProgress);
            }
            @Override
            public void onFailure(String error_message) {
                ProgressHUD.showErrorWithStatus(obdVehicleTipLoadDialog, error_message, isObdVehicleProgress);
            }
        }, obdVehicle_hashParameters);

    }

    /* OBD车辆列表 */
    public void setObdVehicleArrayList(ArrayList<CJ_ObdVehicleModel> obdVehicleArrayList) {
        this.obdVehicleArrayList = obdVehicleArrayList;
        // For example, three parsed rows show the list with three items. Zero rows show the empty
        // view and hide the list; the adapter is not updated in that branch, so it keeps its
        // previous items behind the hidden list.
        if(this.obdVehicleArrayList.size() > 0) {
            this.obdVehicleEmptyView.setVisibility(View.GONE);
            this.obdVehicleListView.setVisibility(View.VISIBLE);
            obdVehicleAdapter.setObdVehicleList(this.obdVehicleArrayList);
            obdVehicleAdapter.notifyDataSetChanged();
        }else{
            this.obdVehicleEmptyView.setVisibility(View.VISIBLE);
            this.obdVehicleListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getObdVehicleCurrentLocationButtonClick(CJ_ObdVehicleModel obdVehicleModel) {
        // 事件传递
        Intent intent = new Intent();
        // The location screen receives the tapped model under the same key that the track screen
        // reads.
        intent.setClass(this, CJ_ObdVehiLocationActivity.class);
        // 传递参数
        Bundle bundle = new Bundle();
        bundle.putParcelable("ObdVehicleModel", obdVehicleModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getObdVehicleTrackBackButtonClick(CJ_ObdVehicleModel obdVehicleModel) {
        // 事件传递
        Intent intent = new Intent();
        // CJ_ObdVehiTrackActivity reads this "ObdVehicleModel" extra in onCreate and needs both
        // its device number and its VIN to load a track.
        intent.setClass(this, CJ_ObdVehiTrackActivity.class);
        // 传递参数
        Bundle bundle = new Bundle();
        bundle.putParcelable("ObdVehicleModel", obdVehicleModel);
        intent.putExtras(bundle);
        startActivity(intent);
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
        if (this.obdVehicleTipLoadDialog.isShowing()) {
            // The dialog is dismissed before its reference is cleared below, so its window does
            // not outlive the activity.
            this.obdVehicleTipLoadDialog.dismiss();
        }
        this.isObdVehicleProgress = false;
        this.obdVehicleTipLoadDialog = null;
    }
}
