/*
 * Lets the user pick vehicles for a certificate-return application and sends them back to the
 * calling screen. onCreate reads the application model from the intent. onResume then starts a
 * network load keyed by that model's shop id, order type and brand id. The parsed vehicles become
 * both the full list and the displayed list. VIN search and the "all" button swap only the
 * displayed list, which holds the same model objects as the full list. Taps therefore flip a
 * shared tag (1 unselected, 2 selected), and the select button gathers every tag-2 vehicle from
 * the full list into the result.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_SelApplyVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReturnCertApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * 退证申请单选择车辆界面
 */
public class CJ_ReturnCertVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /** 进展视图 */
    private TipLoadDialog returnCertVehiTipLoadDialog;
    /** 车架号编辑框 */
    private EditText vinNumberEditText;
    /** 搜索按钮 */
    private ImageButton vinSearchImageButton;
    /** 全部车架号按钮 */
    private Button allVinButton;
    /** 空视图 */
    private View returnCertVehiEmptyView;
    /** 车辆列表 */
    private ListView returnCertVehicleListView;
    /** 当前显示的车辆数据 */
    private ArrayList<CJ_SelApplyVehiModel> returnCertVehiDataList;
    /** 所有车辆的数据源 */
    private ArrayList<CJ_SelApplyVehiModel> allReturnCertVehiArray;
    /** 列表适配器 */
    private CJ_SelApplyVehiAdapter mAdapter;
    /** 产品<退证申请单>模型对象 */
    private CJ_ReturnCertApplyListModel returnCertApplyListModel;
    /** 是否进展中 */
    boolean isReturnCertVehiProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returncertvehicle);
        // 标题
        TextView textViewNav = (TextView) findViewById(R.id.text_navTitle);
        textViewNav.setText("选择车辆");

        // 返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 关闭当前界面
                CJ_ReturnCertVehicleActivity.this.finish();
            }
        });

        // 导航右侧选择按钮
        TextView rightBtn = (TextView) findViewById(R.id.btn_navRight);
        rightBtn.setText("选择");
        rightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                returnCertVehicle_rightSelVehiButtonClick();
            }
        });

        // 接受数据
        Bundle extras = this.getIntent().getExtras();
        // The model read here is used later only by the load request, which takes its shop id,
        // optType and brand id.
        returnCertApplyListModel = extras.getParcelable("ReturnCertApplyListModel");
        // 初始化
        allReturnCertVehiArray = new ArrayList<>();

        // One dialog instance serves loading, error and "select a vehicle" messages for the whole
        // screen; onPause and onDestroy dismiss it.
        returnCertVehiTipLoadDialog = new TipLoadDialog(this);
        // 配置视图
        this._initWithConfigReturnCertVehicleView();
    }

    @Override
    protected void onResume() {
        // The list is loaded until one has been shown, so selections survive a pause; each load
        // starts every vehicle unselected (tag 1). The progress flag is set true first because
        // the loading call receives it.
        super.onResume();
        // 标识进展中
        this.isReturnCertVehiProgress = true;
        // 重载数据
        if (this.returnCertVehiDataList == null) {
            this._reloadWithReturnCertVehicleData();
        }
    }

    @Override
    protected void onPause() {
        // The flag is cleared after dismissing, so HUD calls from a response that arrives while
        // paused receive false.
        super.onPause();
        // 取消进展框
        if (returnCertVehiTipLoadDialog.isShowing()) {
            returnCertVehiTipLoadDialog.dismiss();
        }
        // 标识进展结束
        this.isReturnCertVehiProgress = false;
    }

    // ****************事件****************

    // 右侧选择按钮事件
    private void returnCertVehicle_rightSelVehiButtonClick() {
        // Collects from the full list rather than the displayed one, so a vehicle selected while a
        // VIN filter was active is still returned after the filter changes.
        ArrayList<CJ_SelApplyVehiModel> selectVehiArray = new ArrayList<>();

        for (int i = 0; i < allReturnCertVehiArray.size(); i++) {
            CJ_SelApplyVehiModel model = allReturnCertVehiArray.get(i);
            // 收集已选择的车辆
            if (model.getIsSelectVehiTag() == 2) {
                selectVehiArray.add(model);
            }
        }

        // With nothing tagged 2 the screen stays open and shows an error in the dialog instead of
        // returning.
        if (selectVehiArray.size() > 0) {
            // 传值
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("ApplySelVehicleList", selectVehiArray);
            mIntent.putExtras(mBundle);
            // 设置返回数据
            CJ_ReturnCertVehicleActivity.this.setResult(1000, mIntent);
            // 关闭Activity
            CJ_ReturnCertVehicleActivity.this.finish();
        } else {
            // 提示
            ProgressHUD.showErrorWithStatus(returnCertVehiTipLoadDialog, "请选择车辆！", isReturnCertVehiProgress);
        }
    }

    // 初始化视图
    private void _initWithConfigReturnCertVehicleView() {
        // 配置视图
        vinNumberEditText = (EditText) findViewById(R.id.editText_returnCertVehicleList_vinNumber);
        // 搜索button
        vinSearchImageButton = (ImageButton) findViewById(R.id.imageBtn_returnCertVehicleList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                returnCertVehicle_vinSearchImageButtonClick();
            }
        });
        // 全部车架号button
        allVinButton = (Button) findViewById(R.id.button_returnCertVehicleList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 全部按钮事件
                returnCertVehicle_allVinButtonClick();
            }
        });

        // 空视图
        returnCertVehiEmptyView = findViewById(R.id.emptyView_returnCertVehicleList);
        // 车辆信息支撑listView
        returnCertVehicleListView = (ListView) findViewById(R.id.listview_returnCertVehicleList);
        returnCertVehicleListView.setOnItemClickListener(this);
        //创建适配器
        mAdapter = new CJ_SelApplyVehiAdapter(this);
        returnCertVehicleListView.setAdapter(mAdapter);

    }

    // 重载界面数据
    private void _reloadWithReturnCertVehicleData() {
        // 订单类型
        String orderType = "0";
        // optType falls back to "0" when it is null or empty, so the request always carries an
        // order type.
        if (!GeneralUtils.isNullOrZeroLenght(returnCertApplyListModel.getOptType())) {
            orderType = returnCertApplyListModel.getOptType();
        }

        // 显示提示框
        ProgressHUD.showLoadingWithStatus(returnCertVehiTipLoadDialog, "数据正在加载，请稍后...", isReturnCertVehiProgress);
        // 发送请求
        CJ_BusinessCenterReqObject.reloadReturnCertVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String msg, String jsonData, String ext) {

                // 隐藏提示框
                ProgressHUD.dismiss(returnCertVehiTipLoadDialog, isReturnCertVehiProgress);

                // An empty list is kept when jsonData is null or empty, which ends in the empty
                // view being shown.
                ArrayList<CJ_SelApplyVehiModel> returnCertVehiArray = new ArrayList<CJ_SelApplyVehiModel>();

                if (!GeneralUtils.isNullOrZeroLenght(jsonData)) {
                    // 列表数据字典转模型数组
                    returnCertVehiArray = (ArrayList<CJ_SelApplyVehiModel>) FastJsonHelper.getJsonToList(jsonData, CJ_SelApplyVehiModel.class);

                    for (int i = 0; i < returnCertVehiArray.size(); i++) {
                        CJ_SelApplyVehiModel model = returnCertVehiArray.get(i);
                        // Every freshly loaded vehicle starts unselected, so a new load drops any
                        // earlier selection.
                        model.setIsSelectVehiTag(1);
                    }
                }

                // 数据源
                allReturnCertVehiArray = returnCertVehiArray;
                setReturnCertVehiDataList(allReturnCertVehiArray);
            }

            @Override
            public void onError(int statusCode, String msg, String ext) {
                // 显示提示框
                ProgressHUD.showErrorWithStatus(returnCertVehiTipLoadDialog, msg, isReturnCertVehiProgress);
            }

            @Override
            public void onFailure(String msg) {
                // 显示提示框
                ProgressHUD.showErrorWithStatus(returnCertVehiTipLoadDialog, msg, isReturnCertVehiProgress);
            }
        }, returnCertApplyListModel.getPtlShopId(), orderType, returnCertApplyListModel.getBrandId());
    }

    /**
     * With a non-empty list the adapter gets the new list. With an empty one only visibility
     * changes, and the adapter keeps its old rows behind the hidden list.
     */
    public void setReturnCertVehiDataList(ArrayList<CJ_SelApplyVehiModel> returnCertVehiDataList) {
        this.returnCertVehiDataList = returnCertVehiDataList;
        if (returnCertVehiDataList.size() > 0) {
            // 空视图隐藏
            returnCertVehiEmptyView.setVisibility(View.GONE);
            // 显示列表
            returnCertVehicleListView.setVisibility(View.VISIBLE);
            // 刷新列表
            mAdapter.setSelApplyVehiModelList(returnCertVehiDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            // 空视图显示
            returnCertVehiEmptyView.setVisibility(View.VISIBLE);
            // 隐藏列表
            returnCertVehicleListView.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索按钮事件
     */
    private void returnCertVehicle_vinSearchImageButtonClick() {
        // An empty search box shows a toast and leaves the displayed list unchanged.
        if (!TextUtils.isEmpty(vinNumberEditText.getText())) {
            // 车辆数据匹配
            ArrayList<CJ_SelApplyVehiModel> vehiArray = new ArrayList<CJ_SelApplyVehiModel>();
            for (int i = 0; i < allReturnCertVehiArray.size(); i++) {
                CJ_SelApplyVehiModel model = allReturnCertVehiArray.get(i);
                // Plain case-sensitive substring match on the VIN. For example, "A12" matches
                // "LA123456" but not "la123456".
                if (model.getVin().indexOf(vinNumberEditText.getText().toString()) != -1) {
                    vehiArray.add(model);
                }
            }
            // When no vehicle matches, the previous display stays as it was and only a toast is
            // shown.
            if (vehiArray.size() > 0) {
                // 加载数据
                setReturnCertVehiDataList(vehiArray);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 全部车架号按钮事件
     */
    private void returnCertVehicle_allVinButtonClick() {
        // Clears the query even when there is nothing to reload. If the full list is empty the
        // display is left as it is.
        vinNumberEditText.setText("");
        if (allReturnCertVehiArray.size() > 0) {
            // 重新加载数据
            setReturnCertVehiDataList(allReturnCertVehiArray);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as an index into the displayed list, so the adapter's ids must equal
        // positions in that list. Tag 1 becomes 2, and any other value becomes 1.
        CJ_SelApplyVehiModel mCJ_SelApplyVehiModel = returnCertVehiDataList.get((int) id);
        if (mCJ_SelApplyVehiModel.getIsSelectVehiTag() == 1) {
            // 设置为选择状态
            mCJ_SelApplyVehiModel.setIsSelectVehiTag(2);
        } else {
            // 设置为未选择
            mCJ_SelApplyVehiModel.setIsSelectVehiTag(1);
        }
        //适配器更新
        mAdapter.notifyDataSetChanged();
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
        // Back closes the screen without setResult, so the caller receives the default cancelled
        // result and no vehicles.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监听到返回按钮点击事件
            System.out.println("按下了back键  onKeyDown()");
            this.finish();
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
        if (returnCertVehiTipLoadDialog.isShowing()) {
            returnCertVehiTipLoadDialog.dismiss();
        }
        this.isReturnCertVehiProgress = false;
        this.returnCertVehiTipLoadDialog = null;
    }
}
