/*
 * Lets the user pick vehicles for a move application and returns them to the calling screen.
 * onCreate reads the application model from the intent, and each onResume reloads candidate
 * vehicles for its shop, business type, repository and brand, keeping earlier selections by VIN.
 * allMoveVehiArray holds every loaded vehicle, while moveVehiDataList holds what is shown, either
 * that full set or a VIN search result. Both hold the same model objects, so a tap in a filtered
 * view also marks the vehicle in the full set. The select button collects the full set's vehicles
 * tagged 2 and finishes with result code 1000.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

// 移动申请 选择车辆
public class CJ_MoveVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    /**
     * Read from the extra "MoveApplyListModel" in onCreate and used for every reload, so the
     * starting intent must carry it.
     */
    private CJ_MoveApplyListModel moveApplyListModel;// 移动申请列表模型
    private EditText vinNumberEditText;// 搜索车架号输入框
    private ImageButton vinSearchImageButton;// 搜索车架号按钮
    private Button allVinButton;// 显示全部车架号按钮
    private ListView moveVehicleListView;// 移动车辆列表
    private View moveVehiEmptyView;// 移动车辆空视图
    /**
     * The list currently shown, which onItemClick indexes into.
     */
    private ArrayList<CJ_SelApplyVehiModel> moveVehiDataList;// 申请车辆数据数组
    /**
     * The full loaded set, which the select, search and show-all buttons all read from.
     */
    private ArrayList<CJ_SelApplyVehiModel> allMoveVehiArray;// 所有申请车辆数据数组
    private CJ_SelApplyVehiAdapter mAdapter;

    private TipLoadDialog moveVehiTipLoadDialog;;//加载动画窗口
    /**
     * True between onResume and onPause, and passed as the last argument of every ProgressHUD call
     * this screen makes.
     */
    boolean isMoveVehiProgress;//加载动画进度标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_movevehicle);

        TextView titleText = (TextView)this.findViewById(R.id.text_navTitle);
        titleText.setText("选择车辆");

        View backBtn= findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View btnView) {
                finish();
            }
        });//优化按钮二次点击问题

        TextView selVehiBtn= (TextView)findViewById(R.id.btn_navRight);
        selVehiBtn.setText("选择");
        selVehiBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        selVehiBtn.setVisibility(View.VISIBLE);
        selVehiBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View btnView) {
                moveVehicle_rightSelVehiButtonClick();
            }
        });

        // 取出传入的移动申请
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Starting this screen requires an extras bundle that holds the application model under
        // this key.
        moveApplyListModel = bundle.getParcelable("MoveApplyListModel");

        // Starts empty so the first reload has no earlier selections to carry over.
        allMoveVehiArray = new ArrayList<>();

        moveVehiTipLoadDialog = new TipLoadDialog(this);//加载动画窗口的创建

        _initWithConfigMoveVehicleView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before reloading so the loading dialog call runs with the flag on. Every resume,
        // including a return from another screen, reloads the list.
        isMoveVehiProgress = true;

        _reloadWithMoveVehicleData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(moveVehiTipLoadDialog.isShowing()){
            moveVehiTipLoadDialog.dismiss();
        }

        isMoveVehiProgress = false;
    }

    // 选择按钮点击
    private void moveVehicle_rightSelVehiButtonClick(){
        // 过滤移动车辆数组
        ArrayList<CJ_SelApplyVehiModel> selVehiArray = new ArrayList<>();
        // Scans the full set, not the shown list, so selected vehicles hidden by a VIN search
        // still count.
        for (int i = 0; i < allMoveVehiArray.size(); i++) {
            CJ_SelApplyVehiModel vehiModel = allMoveVehiArray.get(i);
            // Tag 2 marks a selected vehicle and tag 1 an unselected one, and onItemClick switches
            // between the two.
            if(vehiModel.getIsSelectVehiTag() == 2){
                selVehiArray.add(vehiModel);
            }
        }

        if(selVehiArray.size() > 0){
            // 返回上一个页面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            //传递参数
            bundle.putParcelableArrayList("ApplySelVehicleList",selVehiArray);

            intent.putExtras(bundle);
            // 设置返回码和返回携带的数据
            setResult(1000,intent);
            // 关闭掉这个Activity
            finish();
        }else{
            // toast提示
            ProgressHUD.showErrorWithStatus(moveVehiTipLoadDialog,"请选择车辆！",isMoveVehiProgress);
        }
    }

    // 配置移动车辆列表视图
    private void _initWithConfigMoveVehicleView(){
        vinNumberEditText = (EditText) findViewById(R.id.editText_moveVehicleList_vinNumber);
        vinSearchImageButton = (ImageButton) findViewById(R.id.imageBtn_moveVehicleList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View btnView) {
                moveVehicle_vinSearchImageButtonClick();
            }
        });
        allVinButton = (Button) findViewById(R.id.button_moveVehicleList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View btnView) {
                moveVehicle_allVinButtonClick();
            }
        });

        moveVehiEmptyView = findViewById(R.id.emptyView_moveVehicleList);
        moveVehicleListView = (ListView)findViewById(R.id.listview_moveVehicleList);
        moveVehicleListView.setOnItemClickListener(this);
        mAdapter = new CJ_SelApplyVehiAdapter(this);
        moveVehicleListView.setAdapter(mAdapter);
    }

    // 加载移动车辆网络数据
    private void _reloadWithMoveVehicleData(){

        // The business type defaults to "1" and takes the application's busiType only when that is
        // non-empty and not "0". For example, "3" is sent as "3", while "0" or empty is sent as
        // "1".
        String busiType = "1";
        if(!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBusiType()) && !moveApplyListModel.getBusiType().equals("0")){
            busiType = moveApplyListModel.getBusiType();
        }

        ProgressHUD.showLoadingWithStatus(moveVehiTipLoadDialog,"数据正在加载，请稍后...",isMoveVehiProgress);

        CJ_BusinessCenterReqObject.reloadMoveVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode,String msg, String resString,String cookie) {
                //请求成功返回
                ProgressHUD.dismiss(moveVehiTipLoadDialog,isMoveVehiProgress);

                ArrayList moveVehiListArray = new ArrayList();
                if(!GeneralUtils.isNullOrZeroLenght(resString)){
                    // Every parsed vehicle starts unselected, whatever tag the response carried,
                    // unless a vehicle with the same VIN was already selected in the previous list.
                    moveVehiListArray = (ArrayList)FastJsonHelper.getJsonToList(resString, CJ_SelApplyVehiModel.class);

                    for (int i=0;i<moveVehiListArray.size();i++){
                        CJ_SelApplyVehiModel model = (CJ_SelApplyVehiModel) moveVehiListArray.get(i);
                        model.setIsSelectVehiTag(1);// 默认未选择
                        // Stops at the first earlier vehicle that is selected and has the same
                        // VIN. TextUtils.equals treats two null VINs as equal.
                        for (int j=0;j<allMoveVehiArray.size();j++){
                            CJ_SelApplyVehiModel oldModel = allMoveVehiArray.get(j);
                            if(oldModel.getIsSelectVehiTag() == 2 && TextUtils.equals(oldModel.getVin(), model.getVin())){
                                model.setIsSelectVehiTag(2);
                                break;
                            }
                        }
                    }
                }

                // Replaces the full list; selections made before a pause are carried over by VIN.
                allMoveVehiArray = moveVehiListArray;

                // 刷新列表
                setMoveVehiDataList(allMoveVehiArray);

            }
            @Override
            public void onError(int statusCode,String msg, String resString) {
                //请求出错返回
                ProgressHUD.showErrorWithStatus(moveVehiTipLoadDialog,msg,isMoveVehiProgress);
            }
            @Override
            public void onFailure(String str) {
                //请求失败返回
                ProgressHUD.showErrorWithStatus(moveVehiTipLoadDialog,str,isMoveVehiProgress);
            }
        }, moveApplyListModel.getPtlShopId(),busiType,moveApplyListModel.getRepositoryIdCur(),moveApplyListModel.getBrandId());
    }

    // 设置车辆数组
    public void setMoveVehiDataList(ArrayList<CJ_SelApplyVehiModel> vehiDataList){

        moveVehiDataList = vehiDataList;
        // Only a non-empty list reaches the adapter. An empty one just swaps in the empty view,
        // and moveVehiDataList still refers to that empty list.
        if(moveVehiDataList.size() > 0){
            moveVehiEmptyView.setVisibility(View.GONE);
            moveVehicleListView.setVisibility(View.VISIBLE);
            mAdapter.setSelApplyVehiModelList(moveVehiDataList);
            mAdapter.notifyDataSetChanged();

        }else{
            moveVehiEmptyView.setVisibility(View.VISIBLE);
            moveVehicleListView.setVisibility(View.GONE);
        }
    }


    //车架号搜索按钮点击
    private void moveVehicle_vinSearchImageButtonClick(){

        // Search is a case-sensitive substring match of the typed text against each VIN in the
        // full set, so "A12" matches "LA123456".
        if(!TextUtils.isEmpty(vinNumberEditText.getText())){
            // 循环进行匹配
            ArrayList<CJ_SelApplyVehiModel> searchVinArray = new ArrayList<>();
            for (int i=0;i<allMoveVehiArray.size();i++){
                CJ_SelApplyVehiModel model = allMoveVehiArray.get(i);
                if(model.getVin().indexOf(vinNumberEditText.getText().toString()) != -1){
                    searchVinArray.add(model);
                }
            }

            // When nothing matches, the list keeps what it showed before and only a toast appears.
            if(searchVinArray.size() > 0){
                // The results are the same model objects as in the full set, so toggling a result
                // also changes the full set.
                setMoveVehiDataList(searchVinArray);
            }else{
                Toast.makeText(getApplicationContext(),"未搜索到结果！",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(),"请在搜索框输入车架号！",Toast.LENGTH_SHORT).show();
        }
    }

    // 显示全部车架号按钮点击
    private void moveVehicle_allVinButtonClick(){
        // Clears the search box, and the full set is shown again only if it is non-empty;
        // otherwise the list is left as it is.
        vinNumberEditText.setText("");

        if(allMoveVehiArray.size() > 0){
            setMoveVehiDataList(allMoveVehiArray);
        }
    }

    // 申请车辆列表的代理方法
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The row id is used as the index into the shown list, so the adapter's ids must equal
        // positions in moveVehiDataList.
        CJ_SelApplyVehiModel selApplyVehiModel = moveVehiDataList.get((int)l);
        if(selApplyVehiModel.getIsSelectVehiTag() == 1){
            selApplyVehiModel.setIsSelectVehiTag(2);
        }else{
            selApplyVehiModel.setIsSelectVehiTag(1);
        }
        // A refresh is enough because the tapped model object is already inside the adapter's
        // list.
        mAdapter.notifyDataSetChanged();
    }


    //重写onBackPressed()方法，监听返回事件
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }


    //重写此方法，监听真实手机底部的返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes without setting a result and returns false without calling super.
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

        if(moveVehiTipLoadDialog.isShowing()){
            moveVehiTipLoadDialog.dismiss();
        }

        isMoveVehiProgress = false;
        // Dropped only after super.onDestroy and the dismiss above, so nothing may touch the
        // dialog after this point.
        moveVehiTipLoadDialog = null;
    }
}
