/*
 * Shows the user's key-lending applications in a list and opens either a create screen or a detail
 * screen for one of them. onCreate sets up the navigation buttons, the loading dialog and the list
 * with its adapter. onResume reloads on every return to the screen, so the list is fetched again
 * after coming back from the create or detail screen. The response's "rows" entry is parsed into
 * models and handed to setLendKeyApplyArrayList, which switches between the list and an empty
 * view. isLendKeyApplyListProgress is true only between onResume and onPause and is passed to
 * every ProgressHUD call.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ReturnCertApplyListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_LendKeyApplyListModel;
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

public class CJ_LendKeyApplyListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    //UIObject
    private View lendKeyApplyListEmptyView;
    private ListView lendKeyApplyListView;
    /**
     * Shared with the return-certificate screens; setLendKeyApplyArrayList sets type 4 on it
     * before each non-empty update.
     */
    private CJ_ReturnCertApplyListAdapter mAdapter;

    //DataInstance
    private ArrayList<CJ_LendKeyApplyListModel> lendKeyApplyArrayList;

    //其他
    private TipLoadDialog lendKeyApplyListTipLoadDialog;
    /**
     * Set true in onResume and false in onPause and onDestroy, so a response that arrives after
     * the screen is paused hands false to ProgressHUD.
     */
    boolean isLendKeyApplyListProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lendkeyapplylist);

        TextView navTitleTextView = findViewById(R.id.text_navTitle);
        navTitleTextView.setText("钥匙申请");
        // Registering here lets the back button and onKeyDown close this screen through
        // AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        //左侧按钮
        View leftNavBackBtn = findViewById(R.id.btn_navBack);
        leftNavBackBtn.setVisibility(View.VISIBLE);
        leftNavBackBtn.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View paramView) {
                AppManager.getInstance().finishActivity(CJ_LendKeyApplyListActivity.this);
            }
        });
        //右侧新建按钮
        TextView selTypeBtn = findViewById(R.id.btn_navRight);
        selTypeBtn.setText("新建");
        selTypeBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        selTypeBtn.setVisibility(View.VISIBLE);
        selTypeBtn.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View v) {
                lendKeyApplyList_createButtonClick();
            }
        });

        //其他
        lendKeyApplyListTipLoadDialog = new TipLoadDialog(this);

        //其他配置
        _initWithConfigLendKeyApplyListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //界面可见时才显示加载提示
        isLendKeyApplyListProgress = true;
        //其他操作
        _reloadWithLendKeyApplyListData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //控制dialog不在页面跳转时一直保留问题
        if(lendKeyApplyListTipLoadDialog.isShowing()){
            lendKeyApplyListTipLoadDialog.dismiss();
        }

        // Cleared after the dialog is dismissed, so callbacks that run while the screen is paused
        // pass false to ProgressHUD.
        isLendKeyApplyListProgress = false;
    }

    //点击新建按钮
    private void lendKeyApplyList_createButtonClick(){
        Intent createLoanKeyApplyIntent = new Intent();
        createLoanKeyApplyIntent.setClass(this,CJ_CreateLendKeyApplyActivity.class);
        // Started without a result request; the new application shows up because onResume reloads
        // the list when this screen returns.
        startActivity(createLoanKeyApplyIntent);
    }

    private void _initWithConfigLendKeyApplyListView(){
        //数据赋值处理
        lendKeyApplyListEmptyView = findViewById(R.id.emptyView_lendKeyApplyList);
        lendKeyApplyListView = findViewById(R.id.listview_lendKeyApplyList);
        lendKeyApplyListView.setOnItemClickListener(this);
        // Uses the return-certificate adapter with its own row layout; the row form comes from
        // setAdapterType(4) in setLendKeyApplyArrayList.
        mAdapter = new CJ_ReturnCertApplyListAdapter(this,R.layout.item_returncertapplylist);
        lendKeyApplyListView.setAdapter(mAdapter);
    }

    private void _reloadWithLendKeyApplyListData(){
        //显示效果
        ProgressHUD.showLoadingWithStatus(lendKeyApplyListTipLoadDialog,"正在加载......",isLendKeyApplyListProgress);

        CJ_BusinessCenterReqObject.reloadLendKeyApplyListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int responseStateCode,String responseMsg,String responseObj,String timeStamp) {

                //响应处理
                ProgressHUD.dismiss(lendKeyApplyListTipLoadDialog,isLendKeyApplyListProgress);
                // Starts empty, so a blank body or a map without "rows" still reaches
                // setLendKeyApplyArrayList and shows the empty view instead of the old rows.
                ArrayList<CJ_LendKeyApplyListModel> processDataList = new ArrayList<>();
                if(!GeneralUtils.isNullOrZeroLenght(responseObj)){
                    // The body is parsed as a generic map first, and only its "rows" value is
                    // converted to the model list.
                    HashMap resMap = FastJsonHelper.getJsonToBean(responseObj,HashMap.class);
                    if(resMap!= null && resMap.get("rows")!= null){
                        processDataList = (ArrayList<CJ_LendKeyApplyListModel>) FastJsonHelper.getJsonObjectToList(resMap.get("rows"), CJ_LendKeyApplyListModel.class);
                    }
                }
                setLendKeyApplyArrayList(processDataList);
            }

            // Error and failure only show a message; the list and the adapter keep whatever they
            // showed before.
            @Override
            public void onError(int responseStateCode,String responseMsg,String timeStamp) {
                //请求出错
                ProgressHUD.showErrorWithStatus(lendKeyApplyListTipLoadDialog,responseMsg,isLendKeyApplyListProgress);
            }

            @Override
            public void onFailure(String responseFailureMsg) {
                //请求失败
                ProgressHUD.showErrorWithStatus(lendKeyApplyListTipLoadDialog,responseFailureMsg,isLendKeyApplyListProgress);
            }
        }, "", "1", "10000");

    }

    //界面UI操作
    public void setLendKeyApplyArrayList(ArrayList<CJ_LendKeyApplyListModel> applyArrayList){
        lendKeyApplyArrayList = applyArrayList;

        // The empty branch hides the list but does not clear the adapter, so its previous rows
        // stay in memory and are not visible.
        if(lendKeyApplyArrayList.size()>0){
            lendKeyApplyListEmptyView.setVisibility(View.GONE);
            lendKeyApplyListView.setVisibility(View.VISIBLE);

            mAdapter.setAdapterType(4);
            mAdapter.setApplyDataArrayList(lendKeyApplyArrayList);
            mAdapter.notifyDataSetChanged();
        }else{
            //显示空视图
            lendKeyApplyListEmptyView.setVisibility(View.VISIBLE);
            lendKeyApplyListView.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到申请详情界面，busiType为2时提示功能暂未上线
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the model by the row id, cast to int, in the list last stored by
        // setLendKeyApplyArrayList.
        CJ_LendKeyApplyListModel applyListModel = lendKeyApplyArrayList.get((int)id);
        // The null/empty check runs first, so equals is never called on a missing busiType; type
        // "2" only shows a toast and opens nothing.
        if(!GeneralUtils.isNullOrZeroLenght(applyListModel.getBusiType()) && applyListModel.getBusiType().equals("2")){
            Toast.makeText(getApplicationContext(),"功能暂未上线！",Toast.LENGTH_SHORT).show();
        }
        else{
            Intent createLoanKeyDeailIntent = new Intent();
            Bundle detailBundle = new Bundle();
            // The same key is read by CJ_LendKeyVehicleActivity in its onCreate to get the
            // application model.
            detailBundle.putParcelable("LendKeyApplyListModel",applyListModel);
            createLoanKeyDeailIntent.putExtras(detailBundle);
            createLoanKeyDeailIntent.setClass(this,CJ_LendKeyApplyDetailActivity.class);
            startActivity(createLoanKeyDeailIntent);
        }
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
            AppManager.getInstance().finishActivity(this);
            // The back key closes the screen through AppManager and returns false without passing
            // the event to super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        //销毁时，若dialog仍处于可见状态，则进行隐藏，避免instance dialog  madeActiveBefore destory() is leaked
        if(lendKeyApplyListTipLoadDialog.isShowing()){
            lendKeyApplyListTipLoadDialog.dismiss();
        }
        isLendKeyApplyListProgress = false;
        // The reference is dropped only after dismissing, because a showing dialog tied to a
        // destroyed activity is reported as leaked.
        lendKeyApplyListTipLoadDialog = null;
    }
}
