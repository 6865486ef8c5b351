/*
 * Lets the user pick one PtlShopModel from a server list, optionally filtered by name, and returns
 * it to the caller. onCreate builds the views and loads with an empty name. The search and all
 * buttons reload with the typed name or an empty one. onSuccessful parses the rows into models,
 * and setPtlShopModelList switches between the list and the empty view. A tap returns the chosen
 * model with result code 1000. isUserPtlShopProgress tracks whether the screen is in the
 * foreground, and it is handed to every ProgressHUD call together with the shared TipLoadDialog.
 */
package cn.melleria.app.pkb.pages.main.view;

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
import cn.melleria.app.pkb.pages.main.controller.PtlShopListAdapter;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CJ_UserPtlShopActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private EditText ptlShopNameEditText;
    private ImageButton ptlShopSearchImageButton;
    private Button allPtlShopButton;
    private View userPtlShopEmptyView;
    private ListView userPtlShopListView;
    private PtlShopListAdapter mAdapter;

    /**
     * This is the same list that is given to the adapter, so a tapped row position indexes it
     * directly in onItemClick.
     */
    private List<PtlShopModel> ptlShopModelList;

    private TipLoadDialog userPtlShopTipLoadDialog;
    /**
     * True from onCreate and from each onResume until onPause or onDestroy; every ProgressHUD call
     * for the shared dialog receives it.
     */
    boolean isUserPtlShopProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userptlshop);

        TextView navTitleText = findViewById(R.id.text_navTitle);
        navTitleText.setText("选择协议店");
        //返回按钮设置
        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                //关闭
                finish();
            }
        });

        userPtlShopTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigUserPtlShopView();
        // Set after the dialog exists and before the first load, so the initial loading call sees
        // true.
        isUserPtlShopProgress = true;

        _reloadWithUserPtlShopData("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        isUserPtlShopProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A request may still be running when the screen leaves the foreground; its later callback
        // then receives the false flag.
        if (userPtlShopTipLoadDialog.isShowing()) {
            userPtlShopTipLoadDialog.dismiss();
        }

        isUserPtlShopProgress = false;
    }

    private void _initWithConfigUserPtlShopView() {

        ptlShopNameEditText = findViewById(R.id.editText_userPtlShopList_ptlShopName);
        ptlShopSearchImageButton = findViewById(R.id.imageBtn_userPtlShopList_ptlShopSearch);
        ptlShopSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                userPtlShop_searchButtonClick();
            }
        });
        allPtlShopButton = findViewById(R.id.button_userPtlShopList_allPtlShop);
        allPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                userPtlShop_allButtonClick();
            }
        });

        userPtlShopEmptyView = findViewById(R.id.emptyView_userPtlShopList);

        userPtlShopListView = findViewById(R.id.listview_userPtlShopList);
        userPtlShopListView.setOnItemClickListener(this);
        mAdapter = new PtlShopListAdapter(this, R.layout.item_textdetaillist);
        userPtlShopListView.setAdapter(mAdapter);
    }

    /**
     * Shows the loading HUD, then requests the list asynchronously. The callback dismisses the HUD
     * and either fills the list or shows the error text from onError or onFailure.
     */
    private void _reloadWithUserPtlShopData(String ptlShopName) {
        //加载数据
        ProgressHUD.showLoadingWithStatus(userPtlShopTipLoadDialog, "正在加载...", isUserPtlShopProgress);
        // Besides the callback, the request takes the fixed strings "1" and "10000" and the name
        // filter; onCreate and the all button pass an empty name.
        MainReqObject.reloadGetUserPtlShopListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int childCode, String msg, String jsonVal, String orderNo) {
                //销毁加载动画
                ProgressHUD.dismiss(userPtlShopTipLoadDialog, isUserPtlShopProgress);

                // Starts as an empty list, so an empty jsonVal, an unparsable map or a missing
                // rows key all end in the empty view.
                List<PtlShopModel> ptlShopModels = new ArrayList<PtlShopModel>();
                if (!GeneralUtils.isNullOrZeroLenght(jsonVal)) {
                    HashMap resultMap = FastJsonHelper.getJsonToBean(jsonVal, HashMap.class);
                    if (resultMap != null) {
                        // The response is an object whose rows member holds the shop array. For
                        // example, rows with two entries yields two PtlShopModel items.
                        Object rowArrObject = resultMap.get("rows");
                        if (rowArrObject != null) {
                            ptlShopModels = (ArrayList<PtlShopModel>) FastJsonHelper
                                    .getJsonObjectToList(rowArrObject, PtlShopModel.class);
                        }
                    }
                }
                setPtlShopModelList(ptlShopModels);
            }
            @Override
            public void onError(int childCode, String errmsg, String orderNo) {
                //错误提示
                ProgressHUD.showErrorWithStatus(userPtlShopTipLoadDialog, errmsg, isUserPtlShopProgress);
            }
            @Override
            public void onFailure(String errMsg) {
                //错误提示
                ProgressHUD.showErrorWithStatus(userPtlShopTipLoadDialog, errMsg, isUserPtlShopProgress);
            }
        }, "1", "10000", ptlShopName);
    }

    /**
     * A non-empty list hides the empty view and refreshes the adapter. An empty list only swaps
     * visibility, which leaves the adapter holding its previous rows, now hidden.
     */
    public void setPtlShopModelList(List<PtlShopModel> ptlShopModels) {
        ptlShopModelList = ptlShopModels;
        if (ptlShopModelList.size() > 0) {
            userPtlShopEmptyView.setVisibility(View.GONE);
            userPtlShopListView.setVisibility(View.VISIBLE);
            mAdapter.setPtlShopModels(ptlShopModelList);
            mAdapter.notifyDataSetChanged();
        } else {
            userPtlShopEmptyView.setVisibility(View.VISIBLE);
            userPtlShopListView.setVisibility(View.GONE);
        }
    }

    private void userPtlShop_searchButtonClick() {

        AppUtil.hideSoftKeyboard(this);

        // An empty field shows a toast and sends no request; the all button is the way to reload
        // without a filter.
        if (TextUtils.isEmpty(ptlShopNameEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请输入协议店名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        _reloadWithUserPtlShopData(ptlShopNameEditText.getText().toString());
    }

    private void userPtlShop_allButtonClick() {

        AppUtil.hideSoftKeyboard(this);
        // Clearing the field keeps the text box in step with the unfiltered reload that follows.
        ptlShopNameEditText.setText("");
        _reloadWithUserPtlShopData("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // Position i matches ptlShopModelList because setPtlShopModelList gave the adapter this
        // same list.
        PtlShopModel userPtlShopModel = ptlShopModelList.get(i);
        Intent resultIntent = new Intent();
        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("PtlShopModel", userPtlShopModel);
        resultIntent.putExtras(resultBundle);
        // Result code 1000 carries the model under the PtlShopModel key; putParcelable requires
        // the model to be Parcelable.
        setResult(1000, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down finishes the activity directly without passing the event to the
        // superclass; other keys use the default handling.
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

        if (userPtlShopTipLoadDialog.isShowing()) {
            userPtlShopTipLoadDialog.dismiss();
        }

        isUserPtlShopProgress = false;
        userPtlShopTipLoadDialog = null;

    }
}
