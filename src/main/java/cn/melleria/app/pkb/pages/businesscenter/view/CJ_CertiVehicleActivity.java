/*
 * Lets the user pick vehicles for a certificate application and returns them to the caller. The
 * application model arrives in the intent under "CertiApplyListModel", and its shop, operation
 * type and brand are sent with the vehicle request. The response becomes allCertiVehiArray, with
 * every entry's tag set to 1. The shown list, certiVehiDataList, is either that full array or a
 * VIN-filtered subset holding the same objects, so taps toggle tags on entries of the full array
 * too. The select button collects every tag 2 entry from the full array and finishes with result
 * code 1000.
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

public class CJ_CertiVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private EditText vinNumberEditText;
    private ImageButton vinSearchImageButton;
    private Button allVinButton;
    private View certiVehiEmptyView;
    private ListView certiVehicleListView;
    /**
     * The list the ListView currently shows, either allCertiVehiArray itself or a search subset;
     * it stays null until the first successful load.
     */
    private ArrayList<CJ_SelApplyVehiModel> certiVehiDataList;//车辆数据集合
    private CJ_SelApplyVehiAdapter mAdapter;
    /**
     * Read once from the launching intent in onCreate; its fields supply the request parameters.
     */
    private CJ_ReturnCertApplyListModel certiApplyListModel;
    /**
     * Every vehicle from the last load. It starts as an empty list, so search, select and show-all
     * can run before a response arrives.
     */
    private ArrayList<CJ_SelApplyVehiModel> allCertiVehiArray;
    private TipLoadDialog certiVehiTipLoadDialog;
    /**
     * True only between onResume and onPause; passed to each ProgressHUD call.
     */
    boolean isCertiVehiProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certivehicle);

        //初始化顶部导航栏
        TextView titleTv = (TextView) findViewById(R.id.text_navTitle);
        titleTv.setText("选择车辆");

        //返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        //选择按钮
        TextView rightBtn = (TextView) findViewById(R.id.btn_navRight);
        rightBtn.setText("选择");
        rightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiVehicle_rightSelVehiButtonClick();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // The caller must put the application model in the extras under this key.
        certiApplyListModel = bundle.getParcelable("CertiApplyListModel");
        allCertiVehiArray = new ArrayList<CJ_SelApplyVehiModel>();

        //初始化加载进度
        certiVehiTipLoadDialog = new TipLoadDialog(this);

        //初始化UI
        _initWithConfigCertiVehicleView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isCertiVehiProgress = true;
        // Loads only until a list has been shown, so selections made before the screen was
        // paused are kept.
        if (certiVehiDataList == null){
            _reloadWithCertiVehicleData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes the loading dialog when another screen covers this one.
        if (certiVehiTipLoadDialog.isShowing())
        {
            certiVehiTipLoadDialog.dismiss();
        }
        isCertiVehiProgress = false;
    }

    /*右上角选择*/
    private void certiVehicle_rightSelVehiButtonClick(){

        ArrayList<CJ_SelApplyVehiModel> applySelVehiArrayList = new ArrayList<CJ_SelApplyVehiModel>();
        // Scans the full array rather than the shown list, so vehicles selected before a search
        // narrowed the view are still returned.
        for (int i = 0; i < allCertiVehiArray.size(); i++){

            CJ_SelApplyVehiModel selVehiModel = allCertiVehiArray.get(i);
            // Tag 2 marks a selected vehicle and tag 1 an unselected one; onItemClick flips
            // between them.
            if (selVehiModel.getIsSelectVehiTag() == 2){

                applySelVehiArrayList.add(selVehiModel);
            }
        }

        if (applySelVehiArrayList.size() > 0){

            Intent intent =new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("ApplySelVehicleList", applySelVehiArrayList);//为数组对象数据
            intent.putExtras(bundle);
            // The caller receives result code 1000 with the "ApplySelVehicleList" extra. With
            // nothing selected, the activity stays open and shows an error instead.
            setResult(1000, intent);
            finish();
        }
        else{
            //请选择车辆
            ProgressHUD.showErrorWithStatus(certiVehiTipLoadDialog, "请选择车辆！", isCertiVehiProgress);
        }
    }

    /*初始化UI*/
    private void _initWithConfigCertiVehicleView(){

        //车架号
        vinNumberEditText = (EditText) findViewById(R.id.editText_certiVehicleList_vinNumber);
        //车架号搜索
        vinSearchImageButton = (ImageButton) findViewById(R.id.imageBtn_certiVehicleList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiVehicle_vinSearchImageButtonClick();
            }
        });
        //所有VIN
        allVinButton = (Button)findViewById(R.id.button_certiVehicleList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiVehicle_allVinButtonClick();
            }
        });

        certiVehiEmptyView = findViewById(R.id.emptyView_certiVehicleList);
        certiVehicleListView = (ListView) findViewById(R.id.listview_certiVehicleList);
        certiVehicleListView.setOnItemClickListener(this);
        mAdapter = new CJ_SelApplyVehiAdapter(CJ_CertiVehicleActivity.this);
        certiVehicleListView.setAdapter(mAdapter);
    }

    /*加载数据*/
    private void _reloadWithCertiVehicleData(){

        String OptTypeString;
        // An empty or missing operation type is sent as "0"; any other value is sent unchanged.
        if (GeneralUtils.isNullOrZeroLenght(certiApplyListModel.getOptType())){

            OptTypeString = "0";
        }
        else{

            OptTypeString = certiApplyListModel.getOptType();
        }

        ProgressHUD.showLoadingWithStatus(certiVehiTipLoadDialog, "数据正在加载，请稍后...", isCertiVehiProgress);
        CJ_BusinessCenterReqObject.reloadCertiVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int successful, String message, String str, String obj) {

                ProgressHUD.dismiss(certiVehiTipLoadDialog, isCertiVehiProgress);

                ArrayList<CJ_SelApplyVehiModel> certiVehiArray = new ArrayList<CJ_SelApplyVehiModel>();
                if (!GeneralUtils.isNullOrZeroLenght(str)){

                    // Here the body is parsed directly as a JSON array of vehicles, not as an
                    // object wrapping one.
                    certiVehiArray = (ArrayList<CJ_SelApplyVehiModel>) FastJsonHelper.getJsonToList(str, CJ_SelApplyVehiModel.class);
                    for (int i = 0; i < certiVehiArray.size(); i++){

                        CJ_SelApplyVehiModel selVehiModel = certiVehiArray.get(i);
                        // Every loaded vehicle starts unselected, whatever the server sent; for
                        // example, three vehicles arrive and all three get tag 1.
                        selVehiModel.setIsSelectVehiTag(1);
                    }
                }

                // Replacing the full array drops any selections made on the previous load.
                allCertiVehiArray = certiVehiArray;

                //渲染UI
                setCertiVehiDataList(allCertiVehiArray);
            }

            @Override
            public void onError(int errorCode, String message, String obj) {

                //结束加载提示
                ProgressHUD.showErrorWithStatus(certiVehiTipLoadDialog, message, isCertiVehiProgress);
            }

            @Override
            public void onFailure(String exception) {

                //结束加载提示
                ProgressHUD.showErrorWithStatus(certiVehiTipLoadDialog, exception, isCertiVehiProgress);
            }
        }, certiApplyListModel.getPtlShopId(), OptTypeString, certiApplyListModel.getBrandId());
    }

    public void setCertiVehiDataList(ArrayList<CJ_SelApplyVehiModel> certiVehiDataList) {
        this.certiVehiDataList = certiVehiDataList;

        // With zero vehicles only the visibility changes, and the adapter keeps its previous data
        // while it is hidden.
        if (certiVehiDataList.size() > 0){

            certiVehiEmptyView.setVisibility(View.GONE);
            certiVehicleListView.setVisibility(View.VISIBLE);
            //设置数据源
            mAdapter.setSelApplyVehiModelList(certiVehiDataList);
            mAdapter.notifyDataSetChanged();
        }
        else{
            //设置列表无数据的时候View显示
            certiVehiEmptyView.setVisibility(View.VISIBLE);
            certiVehicleListView.setVisibility(View.GONE);
        }
    }

    /*车架号搜索*/
    private void certiVehicle_vinSearchImageButtonClick(){

        //执行搜索
        if (!TextUtils.isEmpty(vinNumberEditText.getText())){

            ArrayList<CJ_SelApplyVehiModel> certiVehiArray = new ArrayList<CJ_SelApplyVehiModel>();
            for (int i = 0; i < allCertiVehiArray.size(); i++){

                CJ_SelApplyVehiModel selVehiModel = allCertiVehiArray.get(i);
                // Keeps any VIN that contains the typed text, case-sensitive; for example, typing
                // "123" keeps "ABC1234" and drops "ABC5678".
                if (selVehiModel.getVin().indexOf(vinNumberEditText.getText().toString()) != -1){

                    // The subset holds the same objects as allCertiVehiArray, so selections made
                    // while filtered are kept in the full array.
                    certiVehiArray.add(selVehiModel);
                }
            }

            // A search with no match keeps the current list on screen and only shows a toast.
            if (certiVehiArray.size() > 0){

                setCertiVehiDataList(certiVehiArray);
            }
            else{
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        else{
            Toast.makeText(getApplicationContext(), "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /*所有VIN*/
    private void certiVehicle_allVinButtonClick(){

        // Clears the search text and, if anything was loaded, shows the full array again with its
        // current selection tags.
        vinNumberEditText.setText("");
        if (allCertiVehiArray.size() > 0){

            setCertiVehiDataList(allCertiVehiArray);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The vehicle is looked up by id in the list currently shown, which may be a search
        // subset.
        CJ_SelApplyVehiModel selVehiModel = certiVehiDataList.get((int)id);
        if (selVehiModel.getIsSelectVehiTag() == 1){
            //选中
            selVehiModel.setIsSelectVehiTag(2);
        }
        else{
            selVehiModel.setIsSelectVehiTag(1);
        }

        // Only the adapter is refreshed; the tag change itself lives on the shared model object.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Android返回键的点击事件，直接关闭当前页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            System.out.println("按下了back键  onKeyDown()");
            // Back closes with a plain finish(), so no result is set and the caller gets no
            // selection; this activity is not added to AppManager.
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

        if (certiVehiTipLoadDialog.isShowing())
        {
            certiVehiTipLoadDialog.dismiss();
        }
        isCertiVehiProgress = false;
        // The dialog is dismissed before its reference is dropped.
        certiVehiTipLoadDialog = null;
    }
}
