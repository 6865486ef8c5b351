/*
 * Shows the list of certificate-change applications. onCreate wires the navigation bar, the
 * loading dialog and the list view once. Each onResume requests the list again, so returning from
 * the create or detail screen refreshes it. The request callback turns the "rows" array of the
 * JSON response into models and hands them to setChangeCertApplyList, which shows either the list
 * or the empty view; tapping a row opens the detail screen with that model unless its busiType is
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ChangeCertApplyListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ChangeCertApplyListModel;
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

/**
 * Registers itself as the list's item click listener, so row taps arrive in onItemClick.
 */
public class CJ_ChangeCertApplyListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private TipLoadDialog changeCertApplyListTipLoadDialog;
    /**
     * True from onResume until onPause or onDestroy; it is passed as the last argument of every
     * ProgressHUD call below.
     */
    boolean isChangeCertApplyListProgress;

    private View changeCertApplyListEmptyView;//emptyView用于显示改变适配器的空状态
    private ListView changeCertApplyeListView;
    private CJ_ChangeCertApplyListAdapter mAdapter;
    /**
     * The last list handed to setChangeCertApplyList; it stays null until the first successful
     * load, and onItemClick reads rows from it.
     */
    private ArrayList<CJ_ChangeCertApplyListModel> changeCertApplyList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changecertapplylist);

        // 设置Title
        TextView navTitle_Text = (TextView) this.findViewById(R.id.text_navTitle);
        navTitle_Text.setText("换证申请");


        // 初始化并添加Activity到管理器
        AppManager.getInstance().addActivity(this);

        // 设置返回按钮的点击事件
        View backBtn = this.findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ChangeCertApplyListActivity.this);
            }
        });

        // The right navigation slot is reused as the create button, which opens the
        // new-application screen.
        TextView create_btn = (TextView) findViewById(R.id.btn_navRight);
        create_btn.setText("新建");
        create_btn.setTextColor(getResources().getColor(R.color.bg_blue));
        create_btn.setVisibility(View.VISIBLE);
        create_btn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                CJ_ChangeCertApplyListActivity.this.changeCertApplyList_createButtonClick();
            }
        });

        // Created before the first onResume, which shows it while loading; onPause and onDestroy
        // dismiss it if it is still visible.
        changeCertApplyListTipLoadDialog = new TipLoadDialog(this);

        // 初始化ChangeCertApplyListView
        _initWithConfigChangeCertApplyListView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before reloading so the loading call below receives true; onPause turns it back to
        // false.
        isChangeCertApplyListProgress = true;

        // 加载ChangeCertApplyList数据
        _reloadWithChangeCertApplyListData();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing here keeps a loading or error dialog from staying attached while another
        // screen is in front.
        if (changeCertApplyListTipLoadDialog.isShowing()) {
            changeCertApplyListTipLoadDialog.dismiss();
        }

        isChangeCertApplyListProgress = false;
    }


    /**
     * 新建功能
     */
    private void changeCertApplyList_createButtonClick()
    {
        Intent intent = new Intent();
        intent.setClass(this, CJ_CreateChangeCertApplyActivity.class);
        // No result is expected back; the list still refreshes on return because onResume reloads
        // it.
        startActivity(intent);
    }

    private void _initWithConfigChangeCertApplyListView()
    {
        ListView lv = null;

        changeCertApplyListEmptyView = this.findViewById(R.id.emptyView_changeCertApplyList);
        lv = (ListView) this.findViewById(R.id.listview_changeCertApplyeList);
        lv.setOnItemClickListener(this);
        this.changeCertApplyeListView = lv;

        // The adapter starts without models; setChangeCertApplyList supplies them after each
        // successful load.
        mAdapter = new CJ_ChangeCertApplyListAdapter(this, R.layout.item_changecertapplylist);

        changeCertApplyeListView.setAdapter(mAdapter);
    }

    /**
     * 换证申请列表
     */
    private void _reloadWithChangeCertApplyListData() {
        // 显示加载中
        ProgressHUD.showLoadingWithStatus(changeCertApplyListTipLoadDialog,
               "正在加载......", isChangeCertApplyListProgress);

        // 加载换证申请列表数据
        CJ_BusinessCenterReqObject
                .reloadChangeCertApplyListReqUrl(this, new ITRequestResult() {
                    // On success the dialog is dismissed first, then the list is rebuilt, even
                    // when the body yields no rows.
                    @Override
                    public void onSuccessful(int statusCode, String msg, String response, String body) {
                        // 隐藏加载弹窗框
                        ProgressHUD.dismiss(changeCertApplyListTipLoadDialog, isChangeCertApplyListProgress);

                        //通过 FastJson  转化为集合
                        ArrayList<CJ_ChangeCertApplyListModel> models = new ArrayList<CJ_ChangeCertApplyListModel>();
                        // An empty response, a null map or an absent "rows" key each leaves models
                        // as the empty list, so the empty view is shown.
                        if (!GeneralUtils.isNullOrZeroLenght(response)) {
                            HashMap<String,Object> dic = FastJsonHelper.getJsonToBean(response, HashMap.class);
                            if (dic != null) {
                                Object object = dic.get("rows");
                                if (object != null) {
                                    models = (ArrayList<CJ_ChangeCertApplyListModel>) FastJsonHelper.getJsonObjectToList(object, CJ_ChangeCertApplyListModel.class);
                                }
                            }
                        }
                        setChangeCertApplyList(models);
                    }

                    // Errors only replace the loading dialog with the message; the list keeps
                    // whatever it showed before.
                    @Override
                    public void onError(int statusCode, String msg, String body) {
                        // 提示加载错误
                        ProgressHUD.showErrorWithStatus(changeCertApplyListTipLoadDialog, msg, isChangeCertApplyListProgress);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // 提示加载错误
                        ProgressHUD.showErrorWithStatus(changeCertApplyListTipLoadDialog, msg, isChangeCertApplyListProgress);
                    }
                },"", "1", "10000");
    }

    public void setChangeCertApplyList(ArrayList<CJ_ChangeCertApplyListModel> changeCertApplyList) {
        this.changeCertApplyList = changeCertApplyList;

        // With three rows the empty view hides and the adapter shows them; with zero rows the
        // empty view shows and the list hides, and the adapter keeps its earlier models unseen.
        if (changeCertApplyList.size() > 0) {
            changeCertApplyListEmptyView.setVisibility(View.GONE);
            changeCertApplyeListView.setVisibility(View.VISIBLE);

            mAdapter.setChangeCertApplyListModels(changeCertApplyList);
            mAdapter.notifyDataSetChanged();
        } else {
            changeCertApplyListEmptyView.setVisibility(View.VISIBLE);
            changeCertApplyeListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as the index into changeCertApplyList, so this relies on the adapter
        // reporting each row's position as its id.
        CJ_ChangeCertApplyListModel model = changeCertApplyList.get((int)id);

        if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType())) {
            // busiType "2" stops here with a toast and no navigation; a null or empty busiType
            // falls through to the detail screen.
            if (model.getBusiType().equals("2")) {
                Toast.makeText(getApplicationContext(), "功能暂未上线！",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        Intent intent = new Intent();
        intent.setClass(this, CJ_ChangeCertApplyDetailActivity.class);

        // Bundle是允许你把信息封装到一个绑套里面，并且可以把它作为一个单独的数据块来传讯到另外一个页面。传递当前选择的换证申请
        Bundle bundle = new Bundle();
        // The detail screen gets the whole model under the key "ChangeCertApplyListModel", so the
        // receiver must read it with that exact key.
        bundle.putParcelable("ChangeCertApplyListModel", model);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without calling super, so the default key handling is
        // skipped for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");

            // 结束当前Activity
            AppManager.getInstance().finishActivity(this);

            // Returning false reports the key event as not handled, even though the activity has
            // already been asked to finish.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        if (changeCertApplyListTipLoadDialog.isShowing()) {
            changeCertApplyListTipLoadDialog.dismiss();
        }

        isChangeCertApplyListProgress = false;

        // Clearing the reference after dismissing releases the dialog once the activity is gone.
        changeCertApplyListTipLoadDialog = null;
    }
    
}
