/*
 * Shows the user's return-certificate applications and leads either to creating a new one or to
 * opening one's details. The list is fetched in onResume rather than onCreate, so it reloads each
 * time the screen comes back into view, for example after the create screen closes. The success
 * callback pulls the "rows" array out of the response object and passes it to
 * setReturnCertApplyArrayList, which either fills the adapter or shows the empty view. The
 * activity registers with AppManager on create, and both its back button and the back key finish
 * it through AppManager.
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

public class CJ_ReturnCertApplyListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    private View returnCertApplyListEmptyView;
    private ListView returnCertApplyListView;

    /**
     * True from onResume until onPause or onDestroy. Each ProgressHUD call gets it along with the
     * dialog.
     */
    boolean isReturnCertApplyListProgress;
    private TipLoadDialog returnCertApplyListTipLoadDialog;//代表一个自定义的dialog

    private CJ_ReturnCertApplyListAdapter mAdapter;

    /**
     * The list last shown, from which onItemClick reads the tapped model. It is null until the
     * first load succeeds.
     */
    private ArrayList<CJ_ReturnCertApplyListModel> returnCertApplyArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_returncertapplylist);


        TextView title = findViewById(R.id.text_navTitle);
        title.setText("退证申请");
        // Registered so the AppManager finishActivity calls below can close this screen.
        AppManager.getInstance().addActivity(this);

        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_ReturnCertApplyListActivity.this);
            }
        });

        TextView rightButton = findViewById(R.id.btn_navRight);
        rightButton.setText("新建");
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                returnCertApplyList_createButtonClick();
            }
        });


        // Built once here so onPause and onDestroy can call isShowing() on it without a null
        // check. The first load uses it in onResume.
        returnCertApplyListTipLoadDialog = new TipLoadDialog(this);

        this._initWithConfigReturnCertApplyListView();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Set before the reload so the loading dialog is shown for this pass.
        isReturnCertApplyListProgress = true;
        this._reloadWithReturnCertApplyListData();
    }

    /**
     * Closes any loading or error dialog when the screen leaves the foreground. It also clears the
     * flag, so a request still pending passes false to ProgressHUD.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // 把对象初始化规划到onCreate中完成，这里直接进行判断是否存在
        TipLoadDialog dialog = returnCertApplyListTipLoadDialog;
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
        isReturnCertApplyListProgress = false;
    }


    /**
     * 退证申请新建按钮点击事件
     */
    private void returnCertApplyList_createButtonClick()
    {
        Intent intent = new Intent();
        intent.setClass(this, CJ_CreateReturnCertApplyActivity.class);
        startActivity(intent);
    }


    private void _initWithConfigReturnCertApplyListView() {

        returnCertApplyListEmptyView = findViewById(R.id.emptyView_returnCertApplyList);
        returnCertApplyListView = (ListView)this.findViewById(R.id.listview_returnCertApplyList);
        this.returnCertApplyListView.setOnItemClickListener(this);
        // The adapter starts empty; rows come in through setApplyDataArrayList.
        mAdapter = new CJ_ReturnCertApplyListAdapter(this, R.layout.item_returncertapplylist);
        this.returnCertApplyListView.setAdapter(mAdapter);

    }

    private void _reloadWithReturnCertApplyListData() {

        ProgressHUD.showLoadingWithStatus(returnCertApplyListTipLoadDialog, "正在加载......", isReturnCertApplyListProgress);

        ITRequestResult requestResult = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String count) {

                ProgressHUD.dismiss(returnCertApplyListTipLoadDialog, isReturnCertApplyListProgress);

                // Defaults to an empty list, so a null or empty data string, a null parsed map or
                // a missing "rows" key all end in the empty view rather than an exception.
                ArrayList<CJ_ReturnCertApplyListModel> returnCertApplyArr = new ArrayList<CJ_ReturnCertApplyListModel>();
                if(!GeneralUtils.isNullOrZeroLenght(data))
                {
                    // The data is parsed as a JSON object. Only its "rows" entry is converted to
                    // models, and any other keys are ignored.
                    HashMap<String, Object> returnCertApplyDataDic = FastJsonHelper.getJsonToBean(data, HashMap.class);
                    if(returnCertApplyDataDic!= null)
                    {
                        Object objArray = returnCertApplyDataDic.get("rows");
                        if(objArray != null)
                        {
                            returnCertApplyArr = (ArrayList<CJ_ReturnCertApplyListModel>) FastJsonHelper.getJsonObjectToList(objArray, CJ_ReturnCertApplyListModel.class);
                        }
                    }
                }
                setReturnCertApplyArrayList(returnCertApplyArr);
            }

            @Override
            public void onError(int code, String msg, String count) {
                ProgressHUD.showErrorWithStatus(returnCertApplyListTipLoadDialog, msg, isReturnCertApplyListProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(returnCertApplyListTipLoadDialog, msg, isReturnCertApplyListProgress);
            }
        };

        // Page 1 with a page size of 10000 asks for the list as one large page, so this screen
        // does no paging.
        String reqParamJsonStr = "";

        String pageNumberStr = "1";
        String pageSizeStr = "10000";

        CJ_BusinessCenterReqObject.reloadReturnCertApplyListReqUrl(this, requestResult, reqParamJsonStr, pageNumberStr, pageSizeStr);
    }


    /**
     * A non-empty list sets adapter type 1, hands the list to the adapter and shows the list view.
     * An empty list shows the empty view and leaves the adapter's old rows hidden.
     */
    public void setReturnCertApplyArrayList(ArrayList<CJ_ReturnCertApplyListModel> arrayList)
    {
        this.returnCertApplyArrayList = arrayList;

        if(returnCertApplyArrayList.size() > 0)
        {
            this.returnCertApplyListEmptyView.setVisibility(View.GONE);
            this.returnCertApplyListView.setVisibility(View.VISIBLE);

            mAdapter.setAdapterType(1);
            mAdapter.setApplyDataArrayList(returnCertApplyArrayList);
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            this.returnCertApplyListEmptyView.setVisibility(View.VISIBLE);
            this.returnCertApplyListView.setVisibility(View.GONE);
        }
    }


    /**
     * Uses the row id as an index into returnCertApplyArrayList, relying on the adapter's ids
     * matching list positions. The model is passed to the detail screen as a parcelable under
     * "ReturnCertApplyListModel".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到详情页
        CJ_ReturnCertApplyListModel returnCertApplyListModel = returnCertApplyArrayList.get((int)id);
        Intent intent = new Intent();
        intent.setClass(this, CJ_ReturnCertApplyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ReturnCertApplyListModel", returnCertApplyListModel);
        intent.putExtras(bundle);

        startActivity(intent);
    }


    public void onBackPressed()
    {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");

    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key closes the screen through AppManager, just like the nav back button, and
        // returns without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");

            AppManager.getInstance().finishActivity(this);

            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }

    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        System.out.println("执行 onDestroy()");


        // Dismisses a still-open dialog, clears the flag and drops the dialog reference.
        if(returnCertApplyListTipLoadDialog.isShowing())
        {
            returnCertApplyListTipLoadDialog.dismiss();
        }
        isReturnCertApplyListProgress = false;
        returnCertApplyListTipLoadDialog = null;
    }

}
