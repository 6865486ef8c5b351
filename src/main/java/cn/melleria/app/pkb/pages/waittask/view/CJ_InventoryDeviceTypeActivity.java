/*
 * Shows the device types that belong to one inventory plan, which the previous screen passes in as
 * a Parcelable extra. onCreate reads that plan first, because the load sends the plan's id with
 * the type-list request. A successful response is parsed into type models and shown through
 * setInventoryDeviceTypeArrayList, or the empty view appears when there are none. Tapping a row
 * passes the chosen type on to CJ_InventoryDeviceListActivity. As on the plan screen, a flag
 * tracks the time between onResume and onPause and goes with each ProgressHUD call.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_InventoryDeviceTypeAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_DeviceInventoryPlanModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceTypeModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * 盘点设备类型列表窗口
 */
public class CJ_InventoryDeviceTypeActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {
    /**
     * Dialog shared by the loading, success and error calls to ProgressHUD. It is created in
     * onCreate, dismissed on pause and destroy, and set to null in onDestroy.
     */
    private TipLoadDialog inventoryDeviceTypeTipLoadDialog;
    /**
     * Set in onResume and cleared in onPause and onDestroy. It is still false when onCreate starts
     * the first load, since onResume comes after onCreate.
     */
    boolean isInventoryDeviceTypeProgress;

    private View inventoryDeviceTypeEmptyView;
    private ListView inventoryDeviceTypeListView;

    /**
     * Rows from the last successful load. onItemClick indexes into it by position, so it is null
     * until a response has arrived.
     */
    private ArrayList<CJ_InventoryDeviceTypeModel> inventoryDeviceTypeArrayList;
    private CJ_InventoryDeviceTypeAdapter inventoryDeviceTypeAdapter;

    /**
     * Plan chosen on the previous screen. Its id selects which device types the server returns.
     */
    private CJ_DeviceInventoryPlanModel mDeviceInventoryPlanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inventorydevicetype);

        //使用自定义导航条
        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText("设备盘点");

        //添加到窗口管理器中
        AppManager.getInstance().addActivity(this);

        //使用自定义导航条
        View navigationImageButton = findViewById(R.id.btn_navBack);
        navigationImageButton.setVisibility(View.VISIBLE);

        navigationImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_InventoryDeviceTypeActivity.this);
            }
        });

        // Created before the load starts, because _reloadWithInventoryDeviceTypeData passes it to
        // ProgressHUD at once.
        inventoryDeviceTypeTipLoadDialog = new TipLoadDialog(this);

        // 接受传过来的下钻数据对象
        Intent getI = getIntent();
        // getExtras() returns null when the launching intent carries no extras, so this screen
        // must be started with a bundle that holds the plan under "DeviceInventoryPlanModel", as
        // CJ_DeviceInventoryPlanActivity does.
        Bundle bundle = getI.getExtras();
        mDeviceInventoryPlanModel = (CJ_DeviceInventoryPlanModel) bundle.getParcelable(
                "DeviceInventoryPlanModel");

        //设置UI与数据初始化
        _initWithConfigInventoryDeviceTypeView();

        //设置数据加载
        _reloadWithInventoryDeviceTypeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInventoryDeviceTypeProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (inventoryDeviceTypeTipLoadDialog.isShowing()) {
            inventoryDeviceTypeTipLoadDialog.dismiss();
        }
        isInventoryDeviceTypeProgress = false;
    }

    /**
     * 初始视图及绑定数据
     */
    private void _initWithConfigInventoryDeviceTypeView() {

        inventoryDeviceTypeEmptyView = findViewById(R.id.emptyView_inventoryDeviceType);
        inventoryDeviceTypeListView = (ListView)findViewById(R.id.listView_inventoryDeviceType);
        inventoryDeviceTypeListView.setOnItemClickListener(this);

        inventoryDeviceTypeAdapter = new CJ_InventoryDeviceTypeAdapter(
                this,
                R.layout.item_inventorydevicetype);

        inventoryDeviceTypeListView.setAdapter(inventoryDeviceTypeAdapter);
    }

    /**
     * 重新加载盘点设备类型数据
     */
    private void _reloadWithInventoryDeviceTypeData() {
        // Shows the loading status, then requests the type list for one plan. Success dismisses
        // the dialog and fills the list; onError and onFailure show the message they receive in
        // the same dialog.
        ProgressHUD.showLoadingWithStatus(inventoryDeviceTypeTipLoadDialog,
                "正在加载......", isInventoryDeviceTypeProgress);
        CJ_WaitTaskReqObject.reloadGetInventoryTypeListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String responseString, String responseJson) {
                ProgressHUD.dismiss(inventoryDeviceTypeTipLoadDialog,
                        isInventoryDeviceTypeProgress);
                // The plain responseString is parsed into type models; responseJson is not used.
                ArrayList<CJ_InventoryDeviceTypeModel> equipmentList =
                        (ArrayList<CJ_InventoryDeviceTypeModel>) FastJsonHelper
                                .getJsonToList(responseString, CJ_InventoryDeviceTypeModel.class);
                setInventoryDeviceTypeArrayList(equipmentList);
            }

            @Override
            public void onError(int code, String errorMsg, String responseString) {
                ProgressHUD.showErrorWithStatus(inventoryDeviceTypeTipLoadDialog,
                        errorMsg, isInventoryDeviceTypeProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(inventoryDeviceTypeTipLoadDialog,
                        errorMsg, isInventoryDeviceTypeProgress);
            }
        }, mDeviceInventoryPlanModel.getId());
    }

    /**
     * 设置盘点设备类型数据源
     * @param inventoryDeviceTypeList
     */
    public void setInventoryDeviceTypeArrayList(ArrayList<CJ_InventoryDeviceTypeModel> inventoryDeviceTypeList) {
        inventoryDeviceTypeArrayList = inventoryDeviceTypeList;
        // With at least one row, the list replaces the empty view and the adapter gets the new
        // rows and is notified. With zero rows only the views swap, so any rows the adapter
        // already held remain but are hidden. A null argument fails at size().
        if (inventoryDeviceTypeArrayList.size() > 0) {
            inventoryDeviceTypeEmptyView.setVisibility(View.GONE);
            inventoryDeviceTypeListView.setVisibility(View.VISIBLE);
            inventoryDeviceTypeAdapter.setInventoryDeviceTypeList(inventoryDeviceTypeArrayList);
            inventoryDeviceTypeAdapter.notifyDataSetChanged();
        } else {
            inventoryDeviceTypeEmptyView.setVisibility(View.VISIBLE);
            inventoryDeviceTypeListView.setVisibility(View.GONE);
        }
    }

    /**
     * 列表内行点击监听
     *
     * @param parent   发生此动作的adapter
     * @param view     点击的行的视图
     * @param position 点击的位置
     * @param id       点击的行的Id值
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes the stored list by the tapped row's position, which matches the order the
        // adapter received in setInventoryDeviceTypeArrayList.
        CJ_InventoryDeviceTypeModel inventoryDeviceType = inventoryDeviceTypeArrayList.get(position);
        Intent nintent = new Intent();
        nintent.setClass(this, CJ_InventoryDeviceListActivity.class);
        Bundle bundle = new Bundle();
        // The receiving screen looks this type up under the key "InventoryDeviceTypeModel".
        bundle.putParcelable("InventoryDeviceTypeModel", inventoryDeviceType);
        nintent.putExtras(bundle);
        startActivity(nintent);
    }

    //BACK键监听
    public void onBackPressed() {
        super.onBackPressed();
        //执行返回操作
        System.out.println("按下了back键  onBackPressed");

    }

    //BACK键监听
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same path as the back button, and
        // returns false. Any other key gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //执行返回操作
                System.out.println("按下了back键  onKeyDown()");
                AppManager.getInstance().finishActivity(this);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before its reference is released, so none is left on screen
        // after the activity ends.
        if (inventoryDeviceTypeTipLoadDialog.isShowing()) {
            inventoryDeviceTypeTipLoadDialog.dismiss();
        }
        isInventoryDeviceTypeProgress = false;
        inventoryDeviceTypeTipLoadDialog = null;
    }
}
