/*
 * Lets the user pick a brand belonging to one PtlShop and returns it to the caller. onCreate reads
 * PtlShopId, prepares the list and the shared TipLoadDialog, and requests that shop's brands at
 * once. onSuccessful parses the reply into PtlShopBrandModel items, and setBrandDataList switches
 * between the list and the empty view. A tap returns the chosen model with result code 1001.
 * isPtlShopBrandProgress follows foreground state and is passed to every ProgressHUD call.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.controller.PtlShopBrandAdapter;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.List;

public class PtlShopBrandActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private View ptlShopBrandEmptyView;
    private ListView ptlShopBrandListView;
    private PtlShopBrandAdapter ptlShopBrandAdapter;

    private List<PtlShopBrandModel> brandDataList;

    //协议店ID
    private String ptlShopId;
    private TipLoadDialog ptlShopBrandTipLoadDialog;
    /**
     * True from onCreate and from each onResume until onPause or onDestroy, so callbacks that
     * arrive while the screen is hidden pass false to ProgressHUD.
     */
    boolean isPtlShopBrandProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptlshopbrand);
        ImmersionBarUtils.setBarUI(this);
        TextView navTitleText = findViewById(R.id.text_navTitle);
        navTitleText.setText("选择品牌");
        //返回按钮设置
        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                //返回
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Falls back to an empty id when the extra is absent, and the request is still sent with
        // it.
        ptlShopId = bundle.getString("PtlShopId", "");

        // Set before the dialog and views are built, so the first loading call in
        // _reloadWithPtlShopBrandData sees true.
        isPtlShopBrandProgress = true;
        ptlShopBrandTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigPtlShopBrandView();

        _reloadWithPtlShopBrandData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPtlShopBrandProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides any HUD still showing when the screen leaves the foreground, since the request may
        // not have returned yet.
        if (ptlShopBrandTipLoadDialog.isShowing()) {
            ptlShopBrandTipLoadDialog.dismiss();
        }

        isPtlShopBrandProgress = false;
    }

    private void _initWithConfigPtlShopBrandView() {

        ptlShopBrandEmptyView = findViewById(R.id.emptyView_ptlShopBrand);
        ptlShopBrandListView = findViewById(R.id.listview_ptlShopBrand);
        ptlShopBrandListView.setOnItemClickListener(this);
        ptlShopBrandAdapter = new PtlShopBrandAdapter(this, R.layout.new_ui_item_textlist);
        ptlShopBrandListView.setAdapter(ptlShopBrandAdapter);
    }

    /**
     * Shows the loading HUD and fetches the brands for ptlShopId asynchronously. The callback
     * dismisses the HUD and fills the list, or shows the error text from onError or onFailure.
     */
    private void _reloadWithPtlShopBrandData() {
        //加载数据
        ProgressHUD.showLoadingWithStatus(ptlShopBrandTipLoadDialog, "正在加载...", isPtlShopBrandProgress);
        MainReqObject.reloadGetBrandsByPtlShopIdReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int childCode, String msg, String jsonVal, String orderNo) {
                //销毁加载动画
                ProgressHUD.dismiss(ptlShopBrandTipLoadDialog, isPtlShopBrandProgress);

                // Unlike the shop list, the reply body is itself the JSON array. A null or empty
                // body yields an empty list and so shows the empty view.
                if (!GeneralUtils.isNullOrZeroLenght(jsonVal)) {
                    List<PtlShopBrandModel> resultArr = FastJsonHelper
                            .getJsonToList(jsonVal, PtlShopBrandModel.class);
                    setBrandDataList(resultArr);
                } else {
                    setBrandDataList(new ArrayList<PtlShopBrandModel>());
                }
            }
            @Override
            public void onError(int childCode, String errmsg, String orderNo) {
                //错误提示
                ProgressHUD.showErrorWithStatus(ptlShopBrandTipLoadDialog, errmsg, isPtlShopBrandProgress);
            }
            @Override
            public void onFailure(String errMsg) {
                //错误提示
                ProgressHUD.showErrorWithStatus(ptlShopBrandTipLoadDialog, errMsg, isPtlShopBrandProgress);
            }
        }, ptlShopId);
    }

    /**
     * A non-empty list hides the empty view and refreshes the adapter. An empty list only swaps
     * visibility, which leaves the adapter's old rows hidden.
     */
    public void setBrandDataList(List<PtlShopBrandModel> brandData) {
        brandDataList = brandData;
        if (brandDataList.size() > 0) {
            ptlShopBrandEmptyView.setVisibility(View.GONE);
            ptlShopBrandListView.setVisibility(View.VISIBLE);
            ptlShopBrandAdapter.setPtlShopBrandModels(brandDataList);
            ptlShopBrandAdapter.notifyDataSetChanged();
        } else {
            ptlShopBrandEmptyView.setVisibility(View.VISIBLE);
            ptlShopBrandListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Indexes by the row id l rather than the position, so the adapter's item ids must equal
        // list positions for the right brand to come back.
        PtlShopBrandModel resultModel = brandDataList.get((int) l);
        Intent resultIntent = new Intent();
        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("PtlShopBrandModel", resultModel);
        resultIntent.putExtras(resultBundle);
        // Result code 1001 carries the model under the PtlShopBrandModel key.
        setResult(1001, resultIntent);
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

        if (ptlShopBrandTipLoadDialog.isShowing()) {
            ptlShopBrandTipLoadDialog.dismiss();
        }

        isPtlShopBrandProgress = false;
        ptlShopBrandTipLoadDialog = null;

    }

}
