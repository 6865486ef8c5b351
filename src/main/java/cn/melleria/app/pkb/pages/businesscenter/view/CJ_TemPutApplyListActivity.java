/*
 * Shows the temporary release applications fetched from the server and refetches them on every
 * resume. onCreate sets up the navigation bar and binds the list view to its adapter. onResume
 * raises the progress flag and requests the list. The success callback parses the "rows" array
 * into models and passes them to setTemPutApplyArrayList, which switches between the list and the
 * empty view. Tapping a row opens the detail screen with that model, unless its business type is
 * "2".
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReturnCertApplyListModel;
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
import java.util.Map;

//临时放货申请-列表
public class CJ_TemPutApplyListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private View temPutApplyListEmptyView;
    private ListView temPutApplyListView;
    /**
     * Holds the rows last delivered by the server and is what onItemClick indexes into. It is null
     * until the first successful response and is only ever replaced as a whole.
     */
    private ArrayList<CJ_ReturnCertApplyListModel> temPutApplyArrayList;
    private CJ_ReturnCertApplyListAdapter mAdapter;
    private TipLoadDialog temPutApplyListTipLoadDialog;
    /**
     * Passed with the dialog to every ProgressHUD call. It is true from onResume until onPause or
     * onDestroy clears it.
     */
    boolean isTemPutApplyListProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temputapplylist);
        TextView navTitle = (TextView) findViewById(R.id.text_navTitle);
        navTitle.setText("临时放货申请");

        // Registering with AppManager lets the back button and back key close this screen through
        // finishActivity.
        AppManager.getInstance().addActivity(this);

        View backView = findViewById(R.id.btn_navBack);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View viewButton) {
                AppManager.getInstance().finishActivity(CJ_TemPutApplyListActivity.this);
            }
        });

        TextView createTextView = (TextView) findViewById(R.id.btn_navRight);
        createTextView.setText("新建");
        createTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        createTextView.setVisibility(View.VISIBLE);
        createTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View viewButton) {
                CJ_TemPutApplyListActivity.this.temPutApplyList_createButtonClick();
            }
        });

        //加载圈
        temPutApplyListTipLoadDialog = new TipLoadDialog(this);

        // 临时放货申请-列表
        _initWithConfigTemPutApplyListView();
    }

    /**
     * The reload is done here rather than once in onCreate, so the list is fetched again after
     * returning from the create or detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载圈
        isTemPutApplyListProgress = true;
        //加载临时放货申请-列表
        _reloadWithTemPutApplyListData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the loading dialog from staying up while the screen is in the
        // background.
        if (temPutApplyListTipLoadDialog.isShowing()) {
            temPutApplyListTipLoadDialog.dismiss();
        }
        isTemPutApplyListProgress = false;
    }

    private void temPutApplyList_createButtonClick() {
        Intent intent = new Intent();
        intent.setClass(CJ_TemPutApplyListActivity.this, CJ_CreateTemPutApplyActivity.class);
        startActivity(intent);
    }

    //    临时放货申请-列表
    private void _initWithConfigTemPutApplyListView() {
        //初始化无数据view
        temPutApplyListEmptyView = findViewById(R.id.emptyView_temPutApplyList);
        //初始化适配器
        temPutApplyListView = (ListView) findViewById(R.id.listview_temPutApplyList);
        temPutApplyListView.setOnItemClickListener(this);
        // The adapter is given type 2 in setTemPutApplyArrayList before it receives data for this
        // screen.
        mAdapter = new CJ_ReturnCertApplyListAdapter<>(this,R.layout.item_returncertapplylist);
        temPutApplyListView.setAdapter(mAdapter);
    }

    //加载临时放货申请-列表
    private void _reloadWithTemPutApplyListData() {
        //加载圈
        ProgressHUD.showLoadingWithStatus(temPutApplyListTipLoadDialog,"正在加载......",isTemPutApplyListProgress);
        // The callbacks run after this method returns. The three string arguments after the
        // callback are the same on every reload.
        CJ_BusinessCenterReqObject.reloadTemPutApplyListReqUrl(CJ_TemPutApplyListActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int successCode, String desc, String result, String jsonConfig) {
                ProgressHUD.dismiss(temPutApplyListTipLoadDialog,isTemPutApplyListProgress);

                //返回数据解析
                ArrayList<CJ_ReturnCertApplyListModel> temPutApplyList = new ArrayList<CJ_ReturnCertApplyListModel>();

                if (!GeneralUtils.isNullOrZeroLenght(result)) {
                    Map<String, Object> objectMap = FastJsonHelper.getJsonToBean(result, HashMap.class);
                    if (objectMap != null) {
                        if (objectMap.get("rows") != null) {
                            Object temPutApplyObject = objectMap.get("rows");
                            temPutApplyList = (ArrayList<CJ_ReturnCertApplyListModel>) FastJsonHelper.getJsonObjectToList(temPutApplyObject, CJ_ReturnCertApplyListModel.class);
                        }
                    }
                }
                //赋值
                setTemPutApplyArrayList(temPutApplyList);
            }

            @Override
            public void onError(int successCode, String desc, String error) {
                // On error or failure, only a message is shown. The current list and
                // temPutApplyArrayList stay as they were.
                ProgressHUD.showErrorWithStatus(temPutApplyListTipLoadDialog,desc,isTemPutApplyListProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(temPutApplyListTipLoadDialog,error,isTemPutApplyListProgress);
            }
        },"","1","10000");
    }

    //赋值
    public void setTemPutApplyArrayList(ArrayList<CJ_ReturnCertApplyListModel> arrayList){
        this.temPutApplyArrayList = arrayList;
        // With zero rows, the empty view is shown and the list hidden, but the adapter is not
        // updated. It keeps the previous rows behind the hidden list.
        if (arrayList.size()>0){
            temPutApplyListEmptyView.setVisibility(View.GONE);
            temPutApplyListView.setVisibility(View.VISIBLE);
            mAdapter.setAdapterType(2);
            mAdapter.setApplyDataArrayList(arrayList);
            mAdapter.notifyDataSetChanged();
        }else {
            temPutApplyListEmptyView.setVisibility(View.VISIBLE);
            temPutApplyListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes by the id the adapter reports for the row, so it depends on that id matching the
        // row's index in temPutApplyArrayList.
        CJ_ReturnCertApplyListModel model = temPutApplyArrayList.get((int) id);
        // A business type of exactly "2" only shows a "not yet online" toast. A null, empty or any
        // other type goes on to the detail screen.
        if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType()) && model.getBusiType().equals("2")) {
            Toast.makeText(getApplicationContext(),"功能暂未上线！",Toast.LENGTH_SHORT).show();
            return;
        }
        //跳转详情
        Intent intent = new Intent();
        intent.setClass(this, CJ_TemPutApplyDetailActivity.class);
        Bundle bundle = new Bundle();
        // The model travels as a Parcelable under "TemPutApplyListModel", the same key
        // CJ_TemPutVehicleActivity reads in its onCreate.
        bundle.putParcelable("TemPutApplyListModel",model);
        intent.putExtras(bundle);
        startActivity(intent);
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
        // The back key is handled here without calling super. The screen is finished through
        // AppManager, matching the navigation back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_TemPutApplyListActivity.this);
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
        if (temPutApplyListTipLoadDialog.isShowing()) {
            temPutApplyListTipLoadDialog.dismiss();
        }
        isTemPutApplyListProgress = false;
        // The dialog is dismissed first and then released along with the progress flag.
        temPutApplyListTipLoadDialog = null;
    }
}
