/*
 * Shows the warehouses for the shop id passed in the PtlShopId extra and returns the one the user
 * taps. onCreate reads the id and wires the list to CJ_MoveWarehAdapter. Every onResume fetches
 * the list again, and a successful response replaces changeCertWarehList and updates the views.
 * Tapping a row finishes the page with result code 1002 and the chosen model under
 * ChangeCertWarehModel.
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
import java.util.List;

/**
 * ClassName:CJ_ChangeCertWarehActivity
 * Description: 仓库列表页面
 */
public class CJ_ChangeCertWarehActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    /**
     * onItemClick indexes into this list. It is null until the first successful response.
     */
    private ArrayList<CJ_MoveWarehModel> changeCertWarehList; //仓库列表
    private ListView warehListView = null; //仓库列表
    private View warehEmptyView = null;
    private CJ_MoveWarehAdapter mAdapter; //仓库数据适配器
    /**
     * Read from the PtlShopId string extra and passed unchanged to the request. It is null if the
     * caller left the extra out.
     */
    private String ptlShopId; //控销商商家Id

    private TipLoadDialog changeCertWarehTipLoadDialog = null; //提示加载框
    /**
     * True from onResume until onPause or onDestroy. It is passed to every ProgressHUD call.
     */
    boolean isChangeCertWarehProgress; //提示加载框是否可显示


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changecertwareh);

        TextView navTitleTextView = (TextView) findViewById(R.id.text_navTitle);
        navTitleTextView.setText("请选择仓库");

        View navLeft = findViewById(R.id.btn_navBack);
        navLeft.setVisibility(View.VISIBLE);
        navLeft.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        //获取上一个页面接收参数（控销商Id）
        Intent intent = getIntent();
        ptlShopId = intent.getStringExtra("PtlShopId");

        //提示加载框初始化
        changeCertWarehTipLoadDialog = new TipLoadDialog(this);

        //初始化页面配置
        _initWithConfigChangeCertWarehView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //加载数据
        isChangeCertWarehProgress = true;
        // Runs on every resume, not just the first, so the list is fetched again each time the
        // page comes back to the front.
        _reloadWithChangeCertWarehData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //隐藏加载框
        if (changeCertWarehTipLoadDialog.isShowing()){
            changeCertWarehTipLoadDialog.dismiss();
        }
        isChangeCertWarehProgress = false;
    }

    //MARK: ①页面配置初始化
    private void _initWithConfigChangeCertWarehView(){

        //仓库列表数据
        warehEmptyView = findViewById(R.id.emptyView_changeCertWarehList);
        warehListView = (ListView) findViewById(R.id.listview_changeCertWarehList);
        warehListView.setOnItemClickListener(this);
        mAdapter = new CJ_MoveWarehAdapter(this, R.layout.item_textlist);
        warehListView.setAdapter(mAdapter);

    }

    //MARK: ②加载仓库列表数据设置
    private void _reloadWithChangeCertWarehData(){

        //加载提示框（加载中...）
        ProgressHUD.showLoadingWithStatus(changeCertWarehTipLoadDialog, "数据正在加载, 请稍候...", isChangeCertWarehProgress);

        CJ_BusinessCenterReqObject.reloadChangeCertWarehListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String jsonData, String subJsonData) {
                //隐藏加载提示框（加载中...）
                ProgressHUD.dismiss(changeCertWarehTipLoadDialog, isChangeCertWarehProgress);

                ArrayList<CJ_MoveWarehModel> dataArray = new ArrayList<>();

                // A null or empty body produces an empty list, which shows the empty view.
                if (!GeneralUtils.isNullOrZeroLenght(jsonData)){
                    List<CJ_MoveWarehModel> warehList = FastJsonHelper.getJsonToList(jsonData, CJ_MoveWarehModel.class);
                    dataArray = (ArrayList<CJ_MoveWarehModel>) warehList;
                }

                setChangeCertWarehList(dataArray);
            }

            @Override
            public void onError(int code, String message, String unknownJsonData) {
                //提示框（错误）
                ProgressHUD.showErrorWithStatus(changeCertWarehTipLoadDialog, message, isChangeCertWarehProgress);
            }

            @Override
            public void onFailure(String message) {
                //提示框（错误）
                ProgressHUD.showErrorWithStatus(changeCertWarehTipLoadDialog, message, isChangeCertWarehProgress);
            }
        }, ptlShopId);

    }

    //MARK: 仓库列表数据刷新设置
    public void setChangeCertWarehList(ArrayList<CJ_MoveWarehModel> changeCertWarehList) {
        this.changeCertWarehList = changeCertWarehList;

        // With an empty list the adapter keeps its old rows, but the list view is hidden.
        if (changeCertWarehList.size() > 0){

            warehEmptyView.setVisibility(View.GONE);
            warehListView.setVisibility(View.VISIBLE);
            mAdapter.setMoveWarehModels(changeCertWarehList);
            mAdapter.notifyDataSetChanged();

        }else{
            warehEmptyView.setVisibility(View.VISIBLE);
            warehListView.setVisibility(View.GONE);
        }
    }

    //MARK: ③仓库列表单元格点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Treats the row id as an index, so the adapter's item id must equal the row's index in
        // changeCertWarehList.
        CJ_MoveWarehModel moveWarehModel = changeCertWarehList.get((int)id);

        //页面跳转传值
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen model goes back under ChangeCertWarehModel with result code 1002.
        bundle.putParcelable("ChangeCertWarehModel", moveWarehModel);
        intent.putExtras(bundle);
        //设置返回代码（1002: 仓库）
        setResult(1002, intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监控返回键
            System.out.println("按下了back键  onKeyDown()");
            // Back finishes without calling setResult, so the caller gets no warehouse.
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
        if (changeCertWarehTipLoadDialog.isShowing()){
            changeCertWarehTipLoadDialog.dismiss();
        }
        isChangeCertWarehProgress = false;
        changeCertWarehTipLoadDialog = null;
    }

}
