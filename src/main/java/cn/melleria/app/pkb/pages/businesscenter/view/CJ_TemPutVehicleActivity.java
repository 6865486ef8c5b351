/*
 * Lets the user pick vehicles for a temporary release application and returns the picks to the
 * calling screen. The caller's model arrives under "TemPutApplyListModel". Its shop id, operation
 * type (defaulting to "0") and brand id parameterise the request. allTemPutVehiArray keeps every
 * loaded vehicle, while temPutVehiDataList holds what the list shows, either everything or a VIN
 * search subset. Both lists hold the same model objects, so toggling a row's select tag between 1
 * and 2 in a filtered view is seen in the full list. The "选择" button collects the tag-2 models and
 * returns them with result code 1000.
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

//临时放货-选择车辆
public class CJ_TemPutVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private EditText vinNumberEditText;
    private ImageButton vinSearchImageButton;
    private Button allVinButton;
    private View temPutVehiEmptyView;
    private ListView temPutVehicleListView;
    private CJ_SelApplyVehiAdapter mAdapter;

    private CJ_ReturnCertApplyListModel temPutApplyListModel;
    /**
     * Stays null until a load succeeds, which is the condition onResume checks before fetching.
     */
    private ArrayList<CJ_SelApplyVehiModel> temPutVehiDataList;
    /**
     * Starts empty rather than null, so search, "all VIN" and "选择" can run before any data
     * arrives. Searching never changes it, so picks hidden by a filter are still returned.
     */
    private ArrayList<CJ_SelApplyVehiModel> allTemPutVehiArray;
    private TipLoadDialog temPutVehiTipLoadDialog;
    boolean isTemPutVehiProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temputvehicle);
        TextView navTitle = (TextView) findViewById(R.id.text_navTitle);
        navTitle.setText("选择车辆");

        View backView = findViewById(R.id.btn_navBack);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View viewButton) {
                CJ_TemPutVehicleActivity.this.finish();
            }
        });

        TextView rightTextView = (TextView) findViewById(R.id.btn_navRight);
        rightTextView.setText("选择");
        rightTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View viewButton) {
                //选择车辆
                CJ_TemPutVehicleActivity.this.temPutVehicle_rightSelVehiButtonClick();
            }
        });

        // Requires the caller to put a Bundle holding a CJ_ReturnCertApplyListModel under this
        // key.
        temPutApplyListModel = this.getIntent().getExtras().getParcelable("TemPutApplyListModel");
        allTemPutVehiArray = new ArrayList<>();
        //加载圈
        temPutVehiTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigTemPutVehicleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载圈
        isTemPutVehiProgress = true;
        //加载临时放货-选择车辆数据
        if (temPutVehiDataList == null){
            _reloadWithTemPutVehicleData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (temPutVehiTipLoadDialog.isShowing()) {
            temPutVehiTipLoadDialog.dismiss();
        }
        isTemPutVehiProgress = false;
    }

    //右上角选择车辆
    private void temPutVehicle_rightSelVehiButtonClick() {
        ArrayList<CJ_SelApplyVehiModel> arrayList = new ArrayList<>();
        // Scans the full list, not the visible one. Example: three loaded vehicles, with the
        // second and third tagged 2 and a search showing only the first, still return the second
        // and third.
        for (int i=0;i<allTemPutVehiArray.size();i++){
            CJ_SelApplyVehiModel model = allTemPutVehiArray.get(i);
            if (model.getIsSelectVehiTag() == 2){
                arrayList.add(model);
            }
        }
        if (arrayList.size()>0){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("ApplySelVehicleList",arrayList);
            intent.putExtras(bundle);
            // The caller receives result code 1000 with the picked models under
            // "ApplySelVehicleList", and this screen closes.
            this.setResult(1000,intent);
            this.finish();
        }else{
            // With nothing tagged 2, an error is shown in the loading dialog and the screen stays
            // open.
            ProgressHUD.showErrorWithStatus(temPutVehiTipLoadDialog,"请选择车辆！",isTemPutVehiProgress);
        }
    }

    //    临时放货-车辆-视图初始化
    private void _initWithConfigTemPutVehicleView() {
        //车架号输入框
        vinNumberEditText = (EditText) findViewById(R.id.editText_temPutVehicleList_vinNumber);
        vinSearchImageButton = (ImageButton) findViewById(R.id.imageBtn_temPutVehicleList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View viewButton) {
                CJ_TemPutVehicleActivity.this.temPutVehicle_vinSearchImageButtonClick();
            }
        });
        //全部车架号
        allVinButton = (Button) findViewById(R.id.button_temPutVehicleList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View viewButton) {
                CJ_TemPutVehicleActivity.this.temPutVehicle_allVinButtonClick();
            }
        });
        //临时放货-车辆-视图初始化
        temPutVehiEmptyView = findViewById(R.id.emptyView_temPutVehicleList);
        temPutVehicleListView = (ListView) findViewById(R.id.listview_temPutVehicleList);
        temPutVehicleListView.setOnItemClickListener(this);
        mAdapter = new CJ_SelApplyVehiAdapter(this);
        temPutVehicleListView.setAdapter(mAdapter);
    }

    //    加载临时放货-选择车辆数据
    private void _reloadWithTemPutVehicleData() {
        String optType;
        // A null or empty operation type on the caller's model is sent as "0".
        if (!GeneralUtils.isNullOrZeroLenght(temPutApplyListModel.getOptType())){
            optType = temPutApplyListModel.getOptType();
        }else{
            optType = "0";
        }
        //加载圈
        ProgressHUD.showLoadingWithStatus(temPutVehiTipLoadDialog,"数据正在加载，请稍后...",isTemPutVehiProgress);
        CJ_BusinessCenterReqObject.reloadTemPutVehicleDataReqUrl(CJ_TemPutVehicleActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int successCode, String desc, String result, String jsonConfig) {
                ProgressHUD.dismiss(temPutVehiTipLoadDialog,isTemPutVehiProgress);
                ArrayList<CJ_SelApplyVehiModel> arrayList = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(result)) {
                    // The whole response body is parsed straight into the vehicle list, with no
                    // wrapping "rows" object.
                    arrayList = (ArrayList<CJ_SelApplyVehiModel>) FastJsonHelper.getJsonToList(result,CJ_SelApplyVehiModel.class);
                    // Every loaded vehicle starts unselected. onResume loads only until a list
                    // has been shown, so selections survive a pause.
                    for (int i=0;i<arrayList.size();i++){
                        CJ_SelApplyVehiModel selApplyVehiModel = arrayList.get(i);
                        selApplyVehiModel.setIsSelectVehiTag(1);
                    }
                }
                // A successful load replaces the full list and shows all of it, so earlier search
                // results and selections are dropped.
                allTemPutVehiArray = arrayList;
                setTemPutVehiDataList(allTemPutVehiArray);
            }

            @Override
            public void onError(int successCode, String desc, String error) {
                //加载圈
                ProgressHUD.showErrorWithStatus(temPutVehiTipLoadDialog,desc,isTemPutVehiProgress);
            }

            @Override
            public void onFailure(String error) {
                //加载圈
                ProgressHUD.showErrorWithStatus(temPutVehiTipLoadDialog,error,isTemPutVehiProgress);
            }
        },temPutApplyListModel.getPtlShopId(),optType, temPutApplyListModel.getBrandId());
    }

    //赋值车辆数据
    public void setTemPutVehiDataList(ArrayList<CJ_SelApplyVehiModel> arrayList){
        // An empty list still makes this field non-null. Example: a successful load returning no
        // vehicles shows the empty view, and onResume will not request again.
        temPutVehiDataList = arrayList;
        if (arrayList.size()>0){
            temPutVehiEmptyView.setVisibility(View.GONE);
            temPutVehicleListView.setVisibility(View.VISIBLE);
            mAdapter.setSelApplyVehiModelList(arrayList);
            mAdapter.notifyDataSetChanged();
        }else{
            temPutVehiEmptyView.setVisibility(View.VISIBLE);
            temPutVehicleListView.setVisibility(View.GONE);
        }
    }

    //点击车架号搜索
    private void temPutVehicle_vinSearchImageButtonClick() {
        // An empty search box only shows a hint toast and leaves the current list on screen.
        if (!TextUtils.isEmpty(vinNumberEditText.getText())) {
            ArrayList<CJ_SelApplyVehiModel> arrayList = new ArrayList<>();
            for (int i = 0; i < allTemPutVehiArray.size(); i++) {
                CJ_SelApplyVehiModel model = allTemPutVehiArray.get(i);
                // Substring match that is case-sensitive. Example: typing "1234" keeps a VIN
                // containing "A1234B" but not one containing "A12B34".
                if (model.getVin().indexOf(vinNumberEditText.getText().toString()) != -1) {
                    arrayList.add(model);
                }
            }
            // When nothing matches, the toast appears and the previous list remains, including any
            // earlier filter.
            if (arrayList.size() > 0) {
                //赋值车辆数据
                setTemPutVehiDataList(arrayList);
            }else{
                Toast.makeText(getApplicationContext(),"未搜索到结果！",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(),"请在搜索框输入车架号！",Toast.LENGTH_SHORT).show();
        }
    }

    //点击全部车架号
    private void temPutVehicle_allVinButtonClick() {
        // The search text is always cleared. The full list is shown again only when something has
        // been loaded.
        vinNumberEditText.setText("");
        if (allTemPutVehiArray.size() > 0){
            //赋值车辆数据
            setTemPutVehiDataList(allTemPutVehiArray);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes the visible list by the adapter's row id. The model found is the same object
        // held in allTemPutVehiArray, so the toggle affects what "选择" collects.
        CJ_SelApplyVehiModel model = temPutVehiDataList.get((int) id);
        // Tag 1 means unselected and 2 selected. Any other value is treated as selected-off and
        // becomes 1. Example: 1 becomes 2, 2 becomes 1, 0 becomes 1.
        if (model.getIsSelectVehiTag() == 1){
            model.setIsSelectVehiTag(2);
        }else{
            model.setIsSelectVehiTag(1);
        }
        // The models were changed in place, so only a redraw is needed, not a new list.
        mAdapter.notifyDataSetChanged();
    }

    //点击back按钮触发
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //检测按键是否是back键，如果是则立即返回前一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This screen never registers with AppManager, so it finishes itself directly. No result
        // is set on this path, so the caller gets the default cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        //加载圈
        if (temPutVehiTipLoadDialog.isShowing()) {
            temPutVehiTipLoadDialog.dismiss();
        }
        isTemPutVehiProgress = false;
        temPutVehiTipLoadDialog = null;
    }
}
