/*
 * Lists the vehicles that can be moved out for a certificate-change application and lets the user
 * tick several of them, then returns the ticked ones to the calling page. onCreate reads the
 * application model from the intent extras and builds the views. onResume then fetches the
 * vehicles, and the request's method and parameters come from the model's business type and
 * operation type. allChangeCertOutVehiArray holds every vehicle, and changeCertOutVehiDataList
 * holds the rows on screen: either that same list or a VIN-filtered subset of the same model
 * objects. Because both lists hold the same objects, a tick made while a filter is active is still
 * there when all vehicles are shown again. The right-hand button gathers the ticked vehicles from
 * the full list and finishes with result code 1000.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ChangeCertApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ClassName:CJ_ChangeCertOutVehiActivity
 * Description: 申请转出车列表页面
 */
public class CJ_ChangeCertOutVehiActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    /**
     * Must be present in the extras: _reloadWithChangeCertOutVehiData reads its fields without a
     * null check.
     */
    private CJ_ChangeCertApplyListModel changeCertApplyListModel; //变更合格证申请单页面跳转过来的实体参数
    /**
     * Starts empty, which is what makes onResume run the first load. It is replaced as a whole by
     * each successful response.
     */
    private ArrayList<CJ_SelApplyVehiModel> allChangeCertOutVehiArray; //全部申请转出车（所有车）
    /**
     * onItemClick indexes into this list, so it must always be the list the adapter is showing. It
     * stays null until setChangeCertOutVehiDataList first runs.
     */
    private ArrayList<CJ_SelApplyVehiModel> changeCertOutVehiDataList; //申请转出车DataList列表（搜索VIN号后过滤的车）

    private View changeCertOutVehiEmptyView = null;
    private ListView changeCertOutVehicleListView = null; //申请转出车列表
    private CJ_SelApplyVehiAdapter mAdapter; //申请转出车列表数据适配器

    private EditText vinNumberEditText; //vin号输入框
    private ImageButton vinSearchImageButton; //vin号搜索按钮
    private Button allVinButton; //显示所有vin

    private TipLoadDialog changeCertOutVehiTipLoadDialog = null; //提示加载框
    /**
     * True from onResume until onPause or onDestroy. It is passed to every ProgressHUD call
     * together with the dialog.
     */
    boolean isChangeCertOutVehiProgress; //提示加载框是否可显示


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changecertoutvehi);

        TextView navTitleTextView = (TextView) findViewById(R.id.text_navTitle);
        navTitleTextView.setText("选择车辆");

        View navLeft = findViewById(R.id.btn_navBack);
        navLeft.setVisibility(View.VISIBLE);
        navLeft.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        //右侧按钮设置
        TextView navRight = (TextView) findViewById(R.id.btn_navRight);
        navRight.setText("选择");
        navRight.setTextColor(getResources().getColor(R.color.bg_blue));
        navRight.setVisibility(View.VISIBLE);
        navRight.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertOutVehi_rightSelVehiButtonClick();
            }
        });

        //获取导航上一个页面传过来的参数
        final Bundle bundle = this.getIntent().getExtras();
        // getExtras and this key must both be non-null; otherwise the model stays null and loading
        // fails.
        changeCertApplyListModel = bundle.getParcelable("ChangeCertApplyListModel");
        // An empty list here is what the size check in onResume looks for before loading.
        allChangeCertOutVehiArray = new ArrayList<>();

        //提示加载框初始化
        changeCertOutVehiTipLoadDialog = new TipLoadDialog(this);

        //初始化页面配置
        _initWithConfigChangeCertOutVehiView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        //加载数据
        isChangeCertOutVehiProgress = true;
        // This loads on resume while no vehicles are held yet, including the first, so data is
        // fetched after onCreate has built the views and selections survive later resumes.
        if (allChangeCertOutVehiArray.size() == 0){
            _reloadWithChangeCertOutVehiData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        //隐藏加载框
        if (changeCertOutVehiTipLoadDialog.isShowing()){
            changeCertOutVehiTipLoadDialog.dismiss();
        }
        // Cleared so that a request finishing while the page is paused passes false to its
        // ProgressHUD call.
        isChangeCertOutVehiProgress = false;
    }

    //MARK: ①右侧【选择】按钮设置
    private void changeCertOutVehi_rightSelVehiButtonClick(){

        // Scans the full list rather than the filtered one, so vehicles ticked before a VIN search
        // are still returned.
        ArrayList<CJ_SelApplyVehiModel> selVehicleList = new ArrayList<>();
        for (int i = 0; i < allChangeCertOutVehiArray.size(); i++){
            CJ_SelApplyVehiModel model = allChangeCertOutVehiArray.get(i);
            // Tag 2 means ticked and tag 1 means not ticked; onItemClick flips between them and
            // the loader resets every vehicle to 1.
            if (model.getIsSelectVehiTag() == 2){
                selVehicleList.add(model);
            }
        }

        if (selVehicleList.size() > 0){
            //页面跳转传值
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The ticked models go back under ApplySelVehicleList with result code 1000. If
            // nothing is ticked, the page stays open and shows an error instead.
            bundle.putParcelableArrayList("ApplySelVehicleList", selVehicleList);
            intent.putExtras(bundle);
            //设置返回代码（1000: 车辆）
            setResult(1000, intent);
            finish();
        }else{
            //提示
            ProgressHUD.showErrorWithStatus(changeCertOutVehiTipLoadDialog, "请选择车辆！", isChangeCertOutVehiProgress);
        }
    }

    //MARK: ②页面配置初始化
    private void _initWithConfigChangeCertOutVehiView(){

        //VIN搜索参数设置
        vinNumberEditText = findViewById(R.id.editText_changeCertOutVehiList_vinNumber);

        //VIN搜索按钮设置
        vinSearchImageButton = findViewById(R.id.imageBtn_changeCertOutVehiList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertOutVehi_vinSearchImageButtonClick();
            }
        });

        //显示全部Vin按钮设置
        allVinButton = findViewById(R.id.button_changeCertOutVehiList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertOutVehi_allVinButtonClick();
            }
        });

        //被转出申请车辆列表设置
        changeCertOutVehiEmptyView = findViewById(R.id.emptyView_changeCertOutVehiList);
        changeCertOutVehicleListView = (ListView) findViewById(R.id.listview_changeCertOutVehiList);
        changeCertOutVehicleListView.setOnItemClickListener(this);
        mAdapter = new CJ_SelApplyVehiAdapter(this);
        changeCertOutVehicleListView.setAdapter(mAdapter);

    }

    //MARK: ③加载转出申请车辆列表数据设置
    private void _reloadWithChangeCertOutVehiData(){

        //参数封装 和 请求方式 设置
        String requestMethod = "3"; //参数-请求方式
        String optType = "0"; //参数-操作类型

        // Picks the request method. An empty busiType gives 3. A busiType of "0" gives 3 when
        // optType is empty, 2 when optType is "2" or "4", and 1 for any other optType. Any other
        // busiType gives 1. For example, busiType "0" with optType "4" gives method 2.
        if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType())){
            requestMethod = "3";
        }else{
            if (changeCertApplyListModel.getBusiType().equals("0")){
                if (GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType())){ //合格证变更申请列表的变更方式
                    requestMethod = "3";
                }else{

                    if (changeCertApplyListModel.getOptType().equals("2") || changeCertApplyListModel.getOptType().equals("4")){
                        requestMethod = "2";
                    }else{
                        requestMethod = "1";
                    }

                }
            }else{
                requestMethod = "1";
            }
        }

        // optType keeps its default of "0" when the model's value is empty. For example, busiType
        // "5" with an empty optType sends method 1 with optType "0".
        if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType())){ //合格证变更申请列表的变更方式
            optType = changeCertApplyListModel.getOptType();
        }

        //参数设置
        HashMap<String, String> params = new HashMap<>();
        // Method 2 sends only the shop id and optType. Method 1 also sends the application id and
        // the brand id.
        if (requestMethod.equals("2")){
            params.put("ptlShopId", changeCertApplyListModel.getPtlShopId());
            params.put("optType", optType);
        }else{
            if (requestMethod.equals("1")){
                //参数设置
                params.put("id", changeCertApplyListModel.getId());
                params.put("ptlShopId", changeCertApplyListModel.getPtlShopId());
                params.put("brandId", changeCertApplyListModel.getBrandId());
                params.put("optType", optType);
            }else{
                // Method 3 sends no request at all and just shows the empty view.
                changeCertOutVehiEmptyView.setVisibility(View.VISIBLE);
                changeCertOutVehicleListView.setVisibility(View.GONE);
                return;
            }
        }

        //加载提示框（加载）
        ProgressHUD.showLoadingWithStatus(changeCertOutVehiTipLoadDialog, "正在加载......", isChangeCertOutVehiProgress);
        //调用请求
        CJ_BusinessCenterReqObject.reloadChangeCertApplyOutVehiAndGroupListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String jsonData, String subJsonData) {

                //提示框消失（加载）
                ProgressHUD.dismiss(changeCertOutVehiTipLoadDialog, isChangeCertOutVehiProgress);

                //数据初始化
                ArrayList<CJ_SelApplyVehiModel> dataListArray = new ArrayList<>();

                // A null or empty body leaves dataListArray empty; that empty list still replaces
                // the full list, so the empty view is shown.
                if (!GeneralUtils.isNullOrZeroLenght(jsonData)){

                    //解析返回数据
                    List<CJ_SelApplyVehiModel> returnDataArray = FastJsonHelper.getJsonToList(jsonData, CJ_SelApplyVehiModel.class);
                    dataListArray = (ArrayList<CJ_SelApplyVehiModel>) returnDataArray;

                    //车辆未选中状态设置
                    for (int i = 0; i < dataListArray.size(); i++){
                        CJ_SelApplyVehiModel model = dataListArray.get(i);
                        // Every fetched vehicle starts unticked, so the select button returns
                        // nothing until rows are tapped.
                        model.setIsSelectVehiTag(1);
                    }

                }

                //赋值给全局属性
                allChangeCertOutVehiArray = dataListArray;

                //数据刷新
                setChangeCertOutVehiDataList(allChangeCertOutVehiArray);
            }

            @Override
            public void onError(int code, String message, String unknownJsonData) {
                //提示框（错误）
                ProgressHUD.showErrorWithStatus(changeCertOutVehiTipLoadDialog, message, isChangeCertOutVehiProgress);
            }

            @Override
            public void onFailure(String message) {
                //提示框（错误）
                ProgressHUD.showErrorWithStatus(changeCertOutVehiTipLoadDialog, message, isChangeCertOutVehiProgress);
            }
        }, requestMethod, params);
    }

    //MARK: ③申请转出车列表数据刷新设置
    public void setChangeCertOutVehiDataList(ArrayList<CJ_SelApplyVehiModel> changeCertOutVehiDataList) {
        this.changeCertOutVehiDataList = changeCertOutVehiDataList;

        // With an empty list the adapter keeps its old rows, but the list view is hidden behind
        // the empty view.
        if (changeCertOutVehiDataList.size() > 0){

            changeCertOutVehiEmptyView.setVisibility(View.GONE);
            changeCertOutVehicleListView.setVisibility(View.VISIBLE);
            mAdapter.setSelApplyVehiModelList(changeCertOutVehiDataList);
            mAdapter.notifyDataSetChanged();

        }else{
            changeCertOutVehiEmptyView.setVisibility(View.VISIBLE);
            changeCertOutVehicleListView.setVisibility(View.GONE);
        }

    }

    //MARK: ④VIN号搜索按钮设置
    private void changeCertOutVehi_vinSearchImageButtonClick(){
        if (!TextUtils.isEmpty(vinNumberEditText.getText())) {

            //车 vin 核对，得到全部车 与 搜索车
            ArrayList<CJ_SelApplyVehiModel> searchVehiModelArray = new ArrayList<>();
            for (int i = 0; i < allChangeCertOutVehiArray.size(); i++){
                CJ_SelApplyVehiModel model = allChangeCertOutVehiArray.get(i);
                // Matches the typed text anywhere inside the VIN, case-sensitively; for example,
                // typing 8A keeps every VIN that contains 8A. getVin must not return null.
                if (model.getVin().indexOf(vinNumberEditText.getText().toString()) != -1){
                    searchVehiModelArray.add(model);
                }
            }

            if (searchVehiModelArray.size() > 0){
                //数据刷新
                setChangeCertOutVehiDataList(searchVehiModelArray);
            }else {

                // When nothing matches, the rows on screen stay as they were.
                Toast.makeText(getApplicationContext(),
                        "未搜索到结果！", Toast.LENGTH_SHORT).show();

            }

        } else {

            Toast.makeText(getApplicationContext(),
                    "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();

        }
    }

    //MARK: ⑤显示所有Vin按钮设置
    private void changeCertOutVehi_allVinButtonClick(){
        // Clears the search text. If no vehicles have been loaded, the rows on screen are left
        // unchanged.
        vinNumberEditText.setText("");

        if (allChangeCertOutVehiArray.size() > 0){
            //数据刷新
            setChangeCertOutVehiDataList(allChangeCertOutVehiArray);
        }
    }

    //MARK: ⑥申请转出车列表单元格点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Uses id, not position, as the index, so the adapter's item id must equal the row's index
        // in changeCertOutVehiDataList.
        CJ_SelApplyVehiModel model = changeCertOutVehiDataList.get((int)id);
        //设置车辆选择状态
        if (model.getIsSelectVehiTag() == 1){
            model.setIsSelectVehiTag(2);
        }else{
            model.setIsSelectVehiTag(1);
        }

        // The toggled model is the same object that sits in the full list, so the tick carries
        // over to the select button and to the all-VIN view.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles Back by finishing without calling setResult, so the caller receives no vehicle
        // list.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监控返回键
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        //隐藏加载框
        if (changeCertOutVehiTipLoadDialog.isShowing()){
            changeCertOutVehiTipLoadDialog.dismiss();
        }
        isChangeCertOutVehiProgress = false;
        changeCertOutVehiTipLoadDialog = null;
    }

}
