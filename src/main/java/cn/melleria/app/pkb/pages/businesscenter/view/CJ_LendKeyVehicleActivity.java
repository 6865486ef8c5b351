/*
 * Lets the user pick vehicles for a key-lending application and returns the picks to the calling
 * screen. The application model comes in the intent extras under "LendKeyApplyListModel", and its
 * id, shop, operation type and brand are sent with the vehicle request. The full result is kept in
 * allLendKeyVehiArray, and lendKeyVehiDataList holds whatever the list currently shows. A VIN
 * search or the all button swaps the shown list, and a row tap toggles a tag between 1 and 2 on
 * model objects that both lists share, so a pick survives filtering. The right button gathers
 * tag-2 vehicles from the full list and finishes with result code 1000.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_LendKeyApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

public class CJ_LendKeyVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    //UIObject
    private EditText vinNumberEditText;
    private ImageButton vinSearchImageButton;
    private Button allVinButton;
    private View lendKeyVehiEmptyView;
    private ListView lendKeyVehicleListView;
    private CJ_SelApplyVehiAdapter mAdapter;

    //DataIntance
    private ArrayList<CJ_SelApplyVehiModel> allLendKeyVehiArray;
    /**
     * Null until the first successful load; onResume uses that null as "not loaded yet", and
     * onItemClick indexes into it.
     */
    private ArrayList<CJ_SelApplyVehiModel> lendKeyVehiDataList;

    //其他
    private TipLoadDialog lendKeyVehiTipLoadDialog;
    boolean isLendKeyVehiProgress = false;

    /**
     * Supplied by the caller; its id, shop id, operation type and brand id become the request
     * parameters.
     */
    private CJ_LendKeyApplyListModel lendKeyApplyListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lendkeyvehicle);

        TextView navTitleTextView = findViewById(R.id.text_navTitle);
        navTitleTextView.setText("选择车辆");

        //左侧按钮
        View leftNavBackBtn = findViewById(R.id.btn_navBack);
        leftNavBackBtn.setVisibility(View.VISIBLE);
        leftNavBackBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View paramView) {
                // Closes with finish() directly; this screen does not register with AppManager.
                finish();
            }
        });
        //右侧选择按钮
        TextView rightNavBtn = findViewById(R.id.btn_navRight);
        rightNavBtn.setText("选择");
        rightNavBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightNavBtn.setVisibility(View.VISIBLE);
        rightNavBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                lendKeyVehicle_rightSelVehiButtonClick();
            }
        });

        //上级界面传递过来的数据
        Bundle lendKeyApplyBundle = getIntent().getExtras();
        // The caller must put the model under this key, because _reloadWithLendKeyVehicleData
        // reads its fields without a null check.
        lendKeyApplyListModel = lendKeyApplyBundle.getParcelable("LendKeyApplyListModel");

        // Starts empty so search, all and select can loop over it before the first response
        // arrives.
        allLendKeyVehiArray = new ArrayList<>();

        //其他
        lendKeyVehiTipLoadDialog = new TipLoadDialog(this);

        //其他配置
        _initWithConfigLendKeyVehicleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //界面可见时才显示加载提示
        isLendKeyVehiProgress = true;
        //其他操作
        if(lendKeyVehiDataList == null){
            // Loads only while nothing has been shown yet; after an error the field stays null, so
            // the next resume tries again.
            _reloadWithLendKeyVehicleData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //控制dialog不在页面跳转时一直保留问题
        if(lendKeyVehiTipLoadDialog.isShowing()){
            lendKeyVehiTipLoadDialog.dismiss();
        }

        isLendKeyVehiProgress = false;
    }

    /**
     * 获取ListView中被选中的车辆
     */
    private void lendKeyVehicle_rightSelVehiButtonClick(){
        // Loops over the full list rather than the shown one, so vehicles picked and then hidden
        // by a VIN search are still returned.
        ArrayList<CJ_SelApplyVehiModel> selApplyVehiModelArrayList = new ArrayList<>();
        for(int i=0;i<allLendKeyVehiArray.size();i++){
            CJ_SelApplyVehiModel tempModel = allLendKeyVehiArray.get(i);
            if(tempModel.getIsSelectVehiTag() == 2){
                selApplyVehiModelArrayList.add(tempModel);
            }
        }

        //将选中车辆返回给上级界面
        if(selApplyVehiModelArrayList.size()>0){
            Intent selLendKeyVehicleIntent = new Intent();
            //选中车辆通过Intent进行传递,键值对格式传输
            Bundle selLendKeyVehicleBundle = new Bundle();
            // The caller reads the picked vehicles back under this key.
            selLendKeyVehicleBundle.putParcelableArrayList("ApplySelVehicleList",selApplyVehiModelArrayList);
            selLendKeyVehicleIntent.putExtras(selLendKeyVehicleBundle);
            // The caller must check for result code 1000, not RESULT_OK, to receive the list.
            setResult(1000,selLendKeyVehicleIntent);//数字根据需求定制
            finish();
        }else{
            //错误提示
            ProgressHUD.showErrorWithStatus(lendKeyVehiTipLoadDialog,"请选择车辆！",isLendKeyVehiProgress);
        }
    }

    private void _initWithConfigLendKeyVehicleView(){
        //VIN搜索视图
        vinNumberEditText = findViewById(R.id.editText_lendKeyVehicleList_vinNumber);
        vinSearchImageButton = findViewById(R.id.imageBtn_lendKeyVehicleList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View paramView) {
                lendKeyVehicle_vinSearchImageButtonClick();
            }
        });
        allVinButton = findViewById(R.id.button_lendKeyVehicleList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View paramView) {
                lendKeyVehicle_allVinButtonClick();
            }
        });

        //数据视图
        lendKeyVehiEmptyView = findViewById(R.id.emptyView_lendKeyVehicleList);
        lendKeyVehicleListView = findViewById(R.id.listview_lendKeyVehicleList);
        lendKeyVehicleListView.setOnItemClickListener(this);
        mAdapter = new CJ_SelApplyVehiAdapter(this);
        lendKeyVehicleListView.setAdapter(mAdapter);
    }

    private void _reloadWithLendKeyVehicleData(){
        // Falls back to "0" when the application has no operation type.
        String vehiOptType = "0";
        if(!GeneralUtils.isNullOrZeroLenght(lendKeyApplyListModel.getOptType())){
            vehiOptType = lendKeyApplyListModel.getOptType();
        }
        ProgressHUD.showLoadingWithStatus(lendKeyVehiTipLoadDialog,"数据正在加载，请稍后...",isLendKeyVehiProgress);
        CJ_BusinessCenterReqObject.reloadLendKeyVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int responseStateCode,String responseMsg,String responseObj,String timeStamp) {
                ProgressHUD.dismiss(lendKeyVehiTipLoadDialog,isLendKeyVehiProgress);
                // Starts empty, so a blank responseObj ends in the empty view.
                ArrayList<CJ_SelApplyVehiModel> processDataList = new ArrayList<>();
                //是否显示取决于后台是否返回responseObj
                if(!GeneralUtils.isNullOrZeroLenght(responseObj)){
                    processDataList = (ArrayList<CJ_SelApplyVehiModel>) FastJsonHelper.getJsonToList(responseObj,CJ_SelApplyVehiModel.class);

                    //默认状态为1
                    for(int i=0;i<processDataList.size();i++){
                        CJ_SelApplyVehiModel tempVehiModel = processDataList.get(i);
                        // Every load rebuilds the list with all tags set to 1, and the full list
                        // is shown even if a VIN is still typed. onResume loads only until a list
                        // has been shown.
                        tempVehiModel.setIsSelectVehiTag(1);
                    }
                }
                //添加到视图展示
                allLendKeyVehiArray = processDataList;
                // Shows the full list and also sets lendKeyVehiDataList, which stops further loads
                // from onResume.
                setLendKeyVehiDataList(allLendKeyVehiArray);
            }

            // Error and failure leave lendKeyVehiDataList unchanged, so if no list was shown yet
            // the next onResume requests again.
            @Override
            public void onError(int responseStateCode,String responseMsg,String timeStamp) {
                //请求出错
                ProgressHUD.showErrorWithStatus(lendKeyVehiTipLoadDialog,responseMsg,isLendKeyVehiProgress);
            }

            @Override
            public void onFailure(String responseFailureMsg) {
                //请求失败
                ProgressHUD.showErrorWithStatus(lendKeyVehiTipLoadDialog,responseFailureMsg,isLendKeyVehiProgress);
            }
        }, lendKeyApplyListModel.getId(),lendKeyApplyListModel.getPtlShopId(),vehiOptType,lendKeyApplyListModel.getBrandId());

    }

    //界面UI操作，初始状态和搜索之后统一调用
    public void setLendKeyVehiDataList(ArrayList<CJ_SelApplyVehiModel> vehicleDataList){
        lendKeyVehiDataList = vehicleDataList;
        // The empty branch hides the list but keeps the adapter's previous rows.
        if(lendKeyVehiDataList.size()>0){
            lendKeyVehiEmptyView.setVisibility(View.GONE);
            lendKeyVehicleListView.setVisibility(View.VISIBLE);

            mAdapter.setSelApplyVehiModelList(lendKeyVehiDataList);
            mAdapter.notifyDataSetChanged();
        }else{
            //显示空视图
            lendKeyVehiEmptyView.setVisibility(View.VISIBLE);
            lendKeyVehicleListView.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索框的事件处理操作
     */
    //按VIN搜索事件处理
    private void lendKeyVehicle_vinSearchImageButtonClick(){
        // An empty search box shows a prompt and leaves the current list untouched.
        if(!TextUtils.isEmpty(vinNumberEditText.getText())){
            ArrayList<CJ_SelApplyVehiModel> arrayList = new ArrayList<>();
            for(int i=0;i<allLendKeyVehiArray.size();i++){
                CJ_SelApplyVehiModel tempModel = allLendKeyVehiArray.get(i);
                // A case-sensitive substring match: typing "123" keeps every VIN that contains
                // "123" anywhere.
                if(tempModel.getVin().indexOf(vinNumberEditText.getText().toString())!= -1){
                    arrayList.add(tempModel);
                }
            }

            // With no match, only a toast appears and the list shown before stays on screen.
            if(arrayList.size()>0){
                setLendKeyVehiDataList(arrayList);
            }else{
                Toast.makeText(getApplicationContext(),"未搜索到结果！",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(),"请在搜索框输入车架号！",Toast.LENGTH_SHORT).show();
        }
    }

    private void lendKeyVehicle_allVinButtonClick(){
        // Clears the search text; if the full list is empty, nothing else changes and the empty
        // view remains.
        vinNumberEditText.setText("");
        if(allLendKeyVehiArray.size()>0){
            setLendKeyVehiDataList(allLendKeyVehiArray);
        }
    }

    /**
     * Listview Item监听事件处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //界面UI操作，更改数据源进行更改
        CJ_SelApplyVehiModel didSelModel = lendKeyVehiDataList.get((int) id);

        // A tag of 1 becomes 2, and any other value becomes 1; the first tap on a row picks it and
        // a second tap unpicks it.
        if(didSelModel.getIsSelectVehiTag() == 1)
            didSelModel.setIsSelectVehiTag(2);
        else
            didSelModel.setIsSelectVehiTag(1);

        //刷新UI
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 系统原生回退处理
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 拦截返回键，关闭当前界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key closes the screen and returns false without passing the event to
            // super.onKeyDown.
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        //销毁时，若dialog仍处于可见状态，则进行隐藏，避免instance dialog  madeActiveBefore destory() is leaked
        if(lendKeyVehiTipLoadDialog.isShowing()){
            lendKeyVehiTipLoadDialog.dismiss();
        }
        isLendKeyVehiProgress = false;
        // Dropped only after dismissing, since a showing dialog on a destroyed activity is
        // reported as leaked.
        lendKeyVehiTipLoadDialog = null;
    }
}
