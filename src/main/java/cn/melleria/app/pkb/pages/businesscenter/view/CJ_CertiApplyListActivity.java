/*
 * Shows the user's certificate applications in a list and opens the create or detail screen from
 * it. The list is fetched again on every onResume, so changes made on a screen opened from here
 * appear on return. The success callback parses the "rows" array and hands it to
 * setCertiApplyArrayList, which switches between the list and an empty view.
 * isCertiApplyListProgress is true only between onResume and onPause and is passed to every
 * ProgressHUD call, and the loading dialog is dismissed on pause and on destroy.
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

public class CJ_CertiApplyListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private View certiApplyListEmptyView;
    private ListView certiApplyListView;
    /**
     * Holds the rows last shown; onItemClick reads from it, so a successful load must have set it
     * before any row can be tapped.
     */
    private ArrayList<CJ_ReturnCertApplyListModel> certiApplyArrayList;
    private CJ_ReturnCertApplyListAdapter mAdapter;
    private TipLoadDialog certiApplyListTipLoadDialog;
    /**
     * True only while the activity is in the foreground; every ProgressHUD show or dismiss call
     * receives it.
     */
    boolean isCertiApplyListProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certiapplylist);

        //初始化顶部导航栏
        TextView titleTv = (TextView) findViewById(R.id.text_navTitle);
        titleTv.setText("合格证申请");

        //添加Activity到堆栈
        AppManager.getInstance().addActivity(this);

        //返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_CertiApplyListActivity.this);
            }
        });

        //新建按钮
        TextView rightBtn = (TextView) findViewById(R.id.btn_navRight);
        rightBtn.setText("新建");
        rightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certiApplyList_createButtonClick();
            }
        });

        //初始化加载进度
        certiApplyListTipLoadDialog = new TipLoadDialog(this);

        //初始化UI
        _initWithConfigCertiApplyListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before loading so the loading indicator started by the reload is allowed while the
        // screen is visible.
        isCertiApplyListProgress = true;
        _reloadWithCertiApplyListData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing here keeps the dialog from staying up when another activity, such as the
        // create or detail screen, covers this one.
        if (certiApplyListTipLoadDialog.isShowing())
        {
            certiApplyListTipLoadDialog.dismiss();
        }
        isCertiApplyListProgress = false;
    }

    /*新建*/
    private void certiApplyList_createButtonClick(){

        Intent toNextActivity = new Intent();
        toNextActivity.setClass(CJ_CertiApplyListActivity.this, CJ_CreateCertiApplyActivity.class);
        // No result is expected back; the list refreshes through onResume when the user returns
        // here.
        startActivity(toNextActivity);
    }

    /*初始化UI*/
    private void _initWithConfigCertiApplyListView(){

        certiApplyListEmptyView = findViewById(R.id.emptyView_certiApplyList);
        certiApplyListView = (ListView) findViewById(R.id.listview_certiApplyList);
        certiApplyListView.setOnItemClickListener(this);

        // The adapter starts empty; rows reach it only through setCertiApplyArrayList.
        mAdapter = new CJ_ReturnCertApplyListAdapter(CJ_CertiApplyListActivity.this, R.layout.item_returncertapplylist);
        certiApplyListView.setAdapter(mAdapter);
    }

    /*数据加载*/
    private void _reloadWithCertiApplyListData(){

        ProgressHUD.showLoadingWithStatus(certiApplyListTipLoadDialog, "正在加载......", isCertiApplyListProgress);

        CJ_BusinessCenterReqObject.reloadCertiApplyListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int successful, String message, String str, String obj) {

                ProgressHUD.dismiss(certiApplyListTipLoadDialog, isCertiApplyListProgress);

                // Starts empty so that an empty body, a body that does not parse to a map, or a
                // missing "rows" key all end in the empty view rather than a null list.
                ArrayList<CJ_ReturnCertApplyListModel> dataList = new ArrayList<CJ_ReturnCertApplyListModel>();
                if (!GeneralUtils.isNullOrZeroLenght(str)){

                    // The body is read as a map, so {"rows":[...]} yields the rows list and any
                    // other keys are ignored.
                    HashMap jsonMap = FastJsonHelper.getJsonToBean(str, HashMap.class);
                    if (jsonMap!=null){

                        Object rowsObj = jsonMap.get("rows");
                        if (rowsObj!=null){

                            dataList = (ArrayList<CJ_ReturnCertApplyListModel>) FastJsonHelper.getJsonObjectToList(rowsObj, CJ_ReturnCertApplyListModel.class);
                        }
                    }
                }

                //渲染UI
                setCertiApplyArrayList(dataList);
            }

            @Override
            public void onError(int errorCode, String message, String obj) {

                //结束加载提示
                ProgressHUD.showErrorWithStatus(certiApplyListTipLoadDialog, message, isCertiApplyListProgress);
            }

            @Override
            public void onFailure(String exception) {

                //结束加载提示
                ProgressHUD.showErrorWithStatus(certiApplyListTipLoadDialog, exception, isCertiApplyListProgress);
            }
        }, "", "1", "10000");
    }

    public void setCertiApplyArrayList(ArrayList<CJ_ReturnCertApplyListModel> certiApplyArrayList) {
        this.certiApplyArrayList = certiApplyArrayList;

        // With rows present, the list is shown and the adapter gets the new data. With zero rows
        // only the visibility changes, so the adapter keeps whatever it held before while it is
        // hidden.
        if (certiApplyArrayList.size() > 0){

            certiApplyListEmptyView.setVisibility(View.GONE);
            certiApplyListView.setVisibility(View.VISIBLE);

            mAdapter.setAdapterType(3);
            mAdapter.setApplyDataArrayList(certiApplyArrayList);
            mAdapter.notifyDataSetChanged();
        }
        else{
            //设置列表无数据的时候View显示
            certiApplyListEmptyView.setVisibility(View.VISIBLE);
            certiApplyListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row is looked up by id in the list last passed to setCertiApplyArrayList.
        CJ_ReturnCertApplyListModel applyListModel = certiApplyArrayList.get((int) id);
        //业务类型3、6暂不开放
        if (!GeneralUtils.isNullOrZeroLenght(applyListModel.getBusiType()) && (applyListModel.getBusiType().equals("3") || applyListModel.getBusiType().equals("6"))){

            // Applications of business type "3" or "6" stop here with a toast and open nothing; a
            // null or empty type goes on to the detail screen.
            Toast.makeText(getApplicationContext(), "功能暂未上线！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent toNextActivity = new Intent();
        toNextActivity.setClass(CJ_CertiApplyListActivity.this, CJ_CertiApplyDetailActivity.class);

        Bundle bundle = new Bundle();
        // The chosen row travels to the detail screen as a Parcelable under the key
        // "CertiApplyListModel".
        bundle.putParcelable("CertiApplyListModel", applyListModel);
        toNextActivity.putExtras(bundle);

        startActivity(toNextActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Android返回键的点击事件，改为AppManager的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            System.out.println("按下了back键  onKeyDown()");
            // The back key goes through AppManager, which received this activity in onCreate,
            // instead of super.onKeyDown.
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (certiApplyListTipLoadDialog.isShowing())
        {
            certiApplyListTipLoadDialog.dismiss();
        }
        isCertiApplyListProgress = false;
        // The dialog is dismissed first, so its window is closed before the reference is dropped.
        certiApplyListTipLoadDialog = null;
    }
}
