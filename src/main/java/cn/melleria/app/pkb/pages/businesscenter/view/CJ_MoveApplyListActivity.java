/*
 * Shows the user's move applications in a list, reloads them from the server each time the screen
 * resumes, and opens a detail or creation screen when tapped. onResume sets the progress flag and
 * calls _reloadWithMoveApplyListData. Its success callback parses the response and passes the rows
 * to setMoveApplyArrayList, which switches between the list and the empty view. onItemClick reads
 * from the moveApplyArrayList that setMoveApplyArrayList stored, so taps depend on a finished
 * load. The loading dialog is created in onCreate and is passed to every ProgressHUD call, so it
 * must exist before the first resume.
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_MoveApplyListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveApplyListModel;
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

// 移动申请 列表
public class CJ_MoveApplyListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    private ListView moveApplyListView;// 申请列表
    private View moveApplyListEmptyView;// 申请空视图
    /**
     * Created in onCreate, dismissed in onPause and onDestroy, and set to null only in onDestroy.
     */
    private TipLoadDialog moveApplyListTipLoadDialog;// 申请tip对话框
    private ArrayList<CJ_MoveApplyListModel> moveApplyArrayList;// 申请列表数组
    private CJ_MoveApplyListAdapter mAdapter;
    /**
     * True between onResume and onPause, and passed as the last argument of every ProgressHUD call
     * this screen makes.
     */
    boolean isMoveApplyListProgress;// tip动画进度标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_moveapplylist);

        TextView titleText = (TextView)this.findViewById(R.id.text_navTitle);
        titleText.setText("移动申请");

        // Registered with AppManager so the back button and the back key can close this screen
        // through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        View backBtn= findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View btnView) {
                AppManager.getInstance().finishActivity(CJ_MoveApplyListActivity.this);
            }
        });//优化按钮二次点击问题

        TextView createBtn= (TextView)findViewById(R.id.btn_navRight);
        createBtn.setText("新建");
        createBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        createBtn.setVisibility(View.VISIBLE);
        createBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View btnView) {
                moveApplyList_createButtonClick();
            }
        });

        moveApplyListTipLoadDialog = new TipLoadDialog(this);//加载动画窗口的创建

        // Views and the adapter are wired once here, and rows arrive later through the reload
        // started in onResume.
        _initWithConfigMoveApplyListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before the reload so the loading dialog call runs with the flag on.
        isMoveApplyListProgress = true;

        //加载数据
        _reloadWithMoveApplyListData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(moveApplyListTipLoadDialog.isShowing()){
            moveApplyListTipLoadDialog.dismiss();
        }

        // Cleared after the dialog is dismissed, so request callbacks that arrive while paused
        // pass false into ProgressHUD.
        isMoveApplyListProgress = false;
    }

    // 新建按钮点击
    private void moveApplyList_createButtonClick(){
        Intent intent = new Intent();
        intent.setClass(CJ_MoveApplyListActivity.this,CJ_CreateMoveApplyActivity.class);
        startActivity(intent);
    }

    // 配置申请列表视图
    private void _initWithConfigMoveApplyListView(){
        moveApplyListEmptyView = findViewById(R.id.emptyView_moveApplyList);
        moveApplyListView = (ListView)findViewById(R.id.listview_moveApplyList);
        moveApplyListView.setOnItemClickListener(this);
        // The adapter starts with no rows, and setMoveApplyArrayList supplies them.
        mAdapter = new CJ_MoveApplyListAdapter(this, R.layout.item_moveapplylist);
        moveApplyListView.setAdapter(mAdapter);
    }

    // 加载申请列表网络数据
    private void _reloadWithMoveApplyListData(){

        ProgressHUD.showLoadingWithStatus(moveApplyListTipLoadDialog,"正在加载......",isMoveApplyListProgress);

        CJ_BusinessCenterReqObject.reloadMoveApplyListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode,String msg, String resString,String cookie) {
                //请求成功返回
                ProgressHUD.dismiss(moveApplyListTipLoadDialog,isMoveApplyListProgress);

                // Starts empty, so a blank response, a body that does not parse to an object, or a
                // missing "rows" key all end in the empty view instead of a null list.
                ArrayList moveApplyListArray = new ArrayList();
                if(!GeneralUtils.isNullOrZeroLenght(resString)){
                    HashMap resultDic =  FastJsonHelper.getJsonToBean(resString, HashMap.class);
                    if(resultDic!=null){

                        Object reslstObj = resultDic.get("rows");
                        if(reslstObj != null){
                            // Only the "rows" value of the response object becomes models, and
                            // other keys are ignored.
                            moveApplyListArray = (ArrayList)FastJsonHelper.getJsonObjectToList(reslstObj,CJ_MoveApplyListModel.class);
                        }
                    }
                }

                // 刷新列表
                setMoveApplyArrayList(moveApplyListArray);

            }
            @Override
            public void onError(int statusCode,String msg, String resString) {
                //请求出错返回
                ProgressHUD.showErrorWithStatus(moveApplyListTipLoadDialog,msg,isMoveApplyListProgress);
            }
            @Override
            public void onFailure(String str) {
                //请求失败返回
                ProgressHUD.showErrorWithStatus(moveApplyListTipLoadDialog,str,isMoveApplyListProgress);
            }
        },"","1","10000");
    }

    // 设置申请数组
    public void setMoveApplyArrayList(ArrayList<CJ_MoveApplyListModel> writeArrayList){

        moveApplyArrayList = writeArrayList;
        // Only a non-empty list is handed to the adapter, and for an empty list only the
        // visibility of the two views changes.
        if(moveApplyArrayList.size() > 0){
            moveApplyListEmptyView.setVisibility(View.GONE);
            moveApplyListView.setVisibility(View.VISIBLE);
            mAdapter.setMoveApplyListModels(moveApplyArrayList);
            mAdapter.notifyDataSetChanged();
        }else{
            moveApplyListEmptyView.setVisibility(View.VISIBLE);
            moveApplyListView.setVisibility(View.GONE);
        }
    }


    // 申请列表的代理方法
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The row id is used as the index instead of the position i, so the adapter's ids must
        // equal positions in moveApplyArrayList.
        CJ_MoveApplyListModel moveApplyListModel = moveApplyArrayList.get((int)l);
        // An application whose busiType is "2" only shows a toast and does not open the detail
        // screen; any other value, including empty, opens it.
        if(!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBusiType()) && moveApplyListModel.getBusiType().equals("2")){
            Toast.makeText(getApplicationContext(),"功能暂未上线！",Toast.LENGTH_SHORT).show();
            return;
        }


        Intent intent = new Intent();
        intent.setClass(CJ_MoveApplyListActivity.this,CJ_MoveApplyDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the tapped model as a Parcelable under the key
        // "MoveApplyListModel".
        bundle.putParcelable("MoveApplyListModel",moveApplyListModel);
        intent.putExtras(bundle);
        startActivity(intent);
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

        // The back key closes this screen through AppManager and returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_MoveApplyListActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        if(moveApplyListTipLoadDialog.isShowing()){
            moveApplyListTipLoadDialog.dismiss();
        }

        isMoveApplyListProgress = false;
        // Dropped only after super.onDestroy and the dismiss above, so nothing may touch the
        // dialog after this point.
        moveApplyListTipLoadDialog = null;
    }
}
