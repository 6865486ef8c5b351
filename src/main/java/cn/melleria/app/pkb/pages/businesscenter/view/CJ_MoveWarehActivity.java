/*
 * Picker screen: it asks the server for a list of move-wareh entries for one shop and move type,
 * shows them, and returns the tapped entry to the screen that opened it. onCreate reads the shop
 * id, current wareh id and move type from the launching intent, then sets up the list and its
 * adapter. Each onResume sets the progress flag and sends the request again, and onPause clears
 * it. The response is parsed into models and handed to setMoveWarehList, which shows either the
 * list or the empty view. A tap puts the chosen model into the result with code 1002 and closes
 * the screen.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_MoveWarehAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveWarehModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CJ_MoveWarehActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private String ptlShopId;
    private String curWarehId;
    private String moveType;
    /**
     * True only between onResume and onPause; each ProgressHUD call reads it when it runs, so a
     * response arriving after onPause passes false.
     */
    boolean isMoveWarehProgress;
    private TipLoadDialog moveWarehTipLoadDialog;//进度框

    private View moveWarehEmptyView;//空视图
    private ListView moveWarehListView;//列表
    private CJ_MoveWarehAdapter mAdapter;

    private ArrayList<CJ_MoveWarehModel> moveWarehList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movewareh);

        //标题
        TextView mNavTitleView = (TextView) findViewById(R.id.text_navTitle);
        mNavTitleView.setText("选择车辆");
        //返回
        View mNavBackView = findViewById(R.id.btn_navBack);
        mNavBackView.setVisibility(View.VISIBLE);
        mNavBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // The launching intent must carry extras; any missing key falls back to an empty string.
        Bundle bundle = getIntent().getExtras();
        this.ptlShopId = bundle.getString("MovePtlShopId","");
        this.curWarehId = bundle.getString("MoveCurWarehId","");
        this.moveType = bundle.getString("MoveType","");

        moveWarehTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigMoveWarehView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set before the reload so the loading indicator started in the same call receives true.
        isMoveWarehProgress = true;
        _reloadWithMoveWarehData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (moveWarehTipLoadDialog.isShowing()){
            moveWarehTipLoadDialog.dismiss();
        }
        isMoveWarehProgress = false;
    }

    /**
     * 准备画面
     */
    private void _initWithConfigMoveWarehView() {
        moveWarehEmptyView = findViewById(R.id.emptyView_moveWarehList);
        moveWarehListView = (ListView) findViewById(R.id.listview_moveWarehList);
        moveWarehListView.setOnItemClickListener(this);

        mAdapter = new CJ_MoveWarehAdapter(this,R.layout.item_textlist);
        moveWarehListView.setAdapter(mAdapter);
    }


    private void _reloadWithMoveWarehData(){
        HashMap<String,String> map = new HashMap<>();
        map.put("ptlShopId",this.ptlShopId);
        map.put("type",this.moveType);
        // An empty current wareh id, including the default "", leaves warehId out of the request
        // entirely rather than sending it blank.
        if (!GeneralUtils.isNullOrZeroLenght(this.curWarehId)){
            map.put("warehId",this.curWarehId);
        }

        ProgressHUD.showLoadingWithStatus(moveWarehTipLoadDialog,"正在加载......",isMoveWarehProgress);
        CJ_BusinessCenterReqObject.reloadMoveWarehListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String errorMsg, String resultObj, String httpStatus) {
                ProgressHUD.dismiss(moveWarehTipLoadDialog,isMoveWarehProgress);
                // Starts empty so a null or zero-length response still reaches setMoveWarehList
                // and shows the empty view.
                ArrayList<CJ_MoveWarehModel> objects = new ArrayList<>();
                if(!GeneralUtils.isNullOrZeroLenght(resultObj)){
                    // The response body is expected to be a JSON array of models at the top level.
                    objects = (ArrayList<CJ_MoveWarehModel>) FastJsonHelper.getJsonToList(resultObj, CJ_MoveWarehModel.class);
                }
                setMoveWarehList(objects);
            }

            @Override
            public void onError(int resultCode, String errorMsg, String httpStatus) {
                ProgressHUD.showErrorWithStatus(moveWarehTipLoadDialog,errorMsg,isMoveWarehProgress);
            }

            @Override
            public void onFailure(String errorNo) {
                ProgressHUD.showErrorWithStatus(moveWarehTipLoadDialog,errorNo,isMoveWarehProgress);
            }
        }, map);
    }

    /**
     * 车辆列表
     * @param list
     */
    public void setMoveWarehList(ArrayList<CJ_MoveWarehModel> list){
        // The stored list is what onItemClick indexes into, so it must match the rows the adapter
        // shows.
        moveWarehList = list;
        if (list.size() > 0){
            moveWarehEmptyView.setVisibility(View.GONE);
            moveWarehListView.setVisibility(View.VISIBLE);
            mAdapter.setMoveWarehModels(list);
            mAdapter.notifyDataSetChanged();
        } else {
            moveWarehEmptyView.setVisibility(View.VISIBLE);
            moveWarehListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        // The row's id argument is used as the index into the stored list.
        CJ_MoveWarehModel warehModel = moveWarehList.get((int) l);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MoveWarehModel",warehModel);
        intent.putExtras(bundle);
        // The caller receives result code 1002 with the chosen model stored under the key
        // MoveWarehModel.
        this.setResult(1002,intent);
        finish();
    }

    /**
     * Android返回键监听，当用户点击手机返回键时，会调用onBackPressed()方法。最后调用finish()方法销毁AActivity。
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }


    /**
     * Activity回退方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen here without calling setResult, so the caller gets no
        // chosen model.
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

        if (moveWarehTipLoadDialog.isShowing()) {
            moveWarehTipLoadDialog.dismiss();
        }
        isMoveWarehProgress = false;
        // The dialog is released here; onPause and onDestroy both dereference it, so it must not
        // be used after this point.
        moveWarehTipLoadDialog = null;
    }
}
