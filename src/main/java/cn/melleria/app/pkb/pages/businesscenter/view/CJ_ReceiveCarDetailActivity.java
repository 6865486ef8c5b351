/*
 * Lets the user pick one vehicle from a shop's receive list and hands it back to the calling
 * screen. onCreate reads the PtlShopModel extra, builds the views and requests the vehicle list
 * for that shop id; the parsed result is kept whole in allReceiveCarDataArr and shown through
 * setReceiveCarArrayList. The VIN search filters that full list by substring into a new displayed
 * list, and the all button puts the full list back. Tapping a row returns its model with result
 * code 1002 and closes the page. isReceiveCarDetailProgress follows the resume and pause state and
 * is passed to every ProgressHUD call along with the shared load dialog.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ReceiveCarDetailAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * 车辆导航选择明细车辆
 */
public class CJ_ReceiveCarDetailActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private EditText vinNumberEditText;
    private ImageButton vinSearchButton;
    private Button allVinButton;
    private View receiveCarDetailEmptyView;
    private ListView receiveCarDetailListView;
    private CJ_ReceiveCarDetailAdapter receiveCarDetailAdapter;
    /**
     * Rows currently shown; onItemClick indexes into this list, so it must be the same list the
     * adapter was last given.
     */
    private ArrayList<CJ_ReceiveCarModel> receiveCarArrayList;  //界面需要显示的数组
    /**
     * Full result of the last load; null until the request succeeds, which is why search and the
     * all button check it first.
     */
    private ArrayList<CJ_ReceiveCarModel> allReceiveCarDataArr;  //所有数据组

    private PtlShopModel ptlShopModel;

    //请求等待动画
    private TipLoadDialog receiveCarDetailTipLoadDialog;
    /**
     * True while the page is in the foreground; handed to ProgressHUD with each loading, dismiss
     * and error call.
     */
    boolean isReceiveCarDetailProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivecardetail);
        ImmersionBarUtils.setBarUI(this);

        ((TextView) findViewById(R.id.text_navTitle)).setText("选择明细车辆");

        /* 返回*/
        View leftBarButton = findViewById(R.id.btn_navBack);
        leftBarButton.setVisibility(View.VISIBLE);
        leftBarButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        /* 右侧按钮*/
        TextView navRightButton = findViewById(R.id.btn_navRight);
        navRightButton.setText("不选择");
        navRightButton.setTextColor(getResources().getColor(R.color._363841));
        navRightButton.setVisibility(View.VISIBLE);
        navRightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

            }
        });

        //传递 门店值
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry a PtlShopModel parcelable; its id is the shop key
        // sent with the vehicle request.
        ptlShopModel = bundle.getParcelable("PtlShopModel");

        this.isReceiveCarDetailProgress = true;
        // One dialog instance serves both the loading spinner and the error messages for the
        // request.
        this.receiveCarDetailTipLoadDialog = new TipLoadDialog(this);

        _initWithConfigReceiveCarDetailView();

        // Views must exist before the load starts, since the success callback writes to the
        // adapter and the empty view.
        _reloadWithReceiveCarDetailData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isReceiveCarDetailProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a still-open loading dialog when the page leaves the foreground, and the flag
        // stays false until onResume sets it again.
        if (this.receiveCarDetailTipLoadDialog.isShowing()) {
            this.receiveCarDetailTipLoadDialog.dismiss();
        }
        this.isReceiveCarDetailProgress = false;
    }

    //---------------------------------------------------------------------------收车明细车辆配置
    private void _initWithConfigReceiveCarDetailView() {
        vinNumberEditText = findViewById(R.id.editText_receiveCarDetail_vinNumber);
        vinSearchButton = findViewById(R.id.imageBtn_receiveCarDetail_vinSearch);
        vinSearchButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveCarDetail_vinSearchButtonClick();
            }
        });

        allVinButton = findViewById(R.id.button_receiveCarDetail_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveCarDetail_allVinButtonClick();
            }
        });

        receiveCarDetailEmptyView = findViewById(R.id.emptyView_receiveCarDetail);
        receiveCarDetailListView = findViewById(R.id.listview_receiveCarDetail);
        receiveCarDetailListView.setOnItemClickListener(this);

        // The adapter starts without data; rows appear only once setReceiveCarArrayList hands it a
        // non-empty list.
        receiveCarDetailAdapter = new CJ_ReceiveCarDetailAdapter(this,R.layout.new_ui_item_textdetaillist);
        receiveCarDetailListView.setAdapter(receiveCarDetailAdapter);
    }

    //收车明细车辆刷新
    private void _reloadWithReceiveCarDetailData() {
        //请求加载
        ProgressHUD.showLoadingWithStatus(this.receiveCarDetailTipLoadDialog, "正在加载......",this.isReceiveCarDetailProgress);
        CJ_BusinessCenterReqObject.reloadReceiptsVehicleDetailReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String msg, String resultString, String cookiesString) {
                ProgressHUD.dismiss(receiveCarDetailTipLoadDialog, isReceiveCarDetailProgress);
                //赋值
                ArrayList<CJ_ReceiveCarModel> models = (ArrayList<CJ_ReceiveCarModel>) FastJsonHelper.getJsonToList(resultString, CJ_ReceiveCarModel.class);
                // The parsed list is stored as the full data set and also shown, so the first view
                // and a later all-button press show the same rows.
                allReceiveCarDataArr = models;
                //传值到收车明细车辆
                setReceiveCarArrayList(allReceiveCarDataArr);

            }

            @Override
            public void onError(int code, String msg, String err) {
                // A server error and a transport failure both show their message in the same
                // dialog, and the lists keep whatever they held before.
                ProgressHUD.showErrorWithStatus(receiveCarDetailTipLoadDialog, msg, isReceiveCarDetailProgress);
            }

            @Override
            public void onFailure(String err) {
                ProgressHUD.showErrorWithStatus(receiveCarDetailTipLoadDialog, err, isReceiveCarDetailProgress);
            }
        },ptlShopModel.getId(),"");

    }

    //收车明细车辆 页面赋值
    public void setReceiveCarArrayList(ArrayList<CJ_ReceiveCarModel> receiveCarArrayList) {

        // Expects a non-null list. For an empty list the empty view is shown and the list view
        // hidden, but the adapter keeps its previous rows; receiveCarArrayList is still replaced,
        // so onItemClick reads the new list.
        this.receiveCarArrayList = receiveCarArrayList;

        if (this.receiveCarArrayList.size() > 0) {
            receiveCarDetailEmptyView.setVisibility(View.GONE);
            receiveCarDetailListView.setVisibility(View.VISIBLE);
            //赋值
            receiveCarDetailAdapter.setReceiveCarModels(this.receiveCarArrayList);
            receiveCarDetailAdapter.notifyDataSetChanged();
        } else {
            receiveCarDetailEmptyView.setVisibility(View.VISIBLE);
            receiveCarDetailListView.setVisibility(View.GONE);
        }
    }

    //搜索车辆
    private void receiveCarDetail_vinSearchButtonClick() {

        // The search always runs over the full data set, not the rows currently shown, so a second
        // search does not narrow the first.
        if (!TextUtils.isEmpty(vinNumberEditText.getText())) {

            ArrayList<CJ_ReceiveCarModel> tempArrayList = new ArrayList<>();
            // 数据尚未加载时按无结果处理
            if (this.allReceiveCarDataArr != null) {
                for (int i = 0; i < this.allReceiveCarDataArr.size(); i++) {
                    CJ_ReceiveCarModel tmodel = this.allReceiveCarDataArr.get(i);
                    // Case-sensitive substring match on the VIN; for example typing 1234 keeps a
                    // model whose VIN ends in 12345 and drops one that lacks that run of digits.
                    if (tmodel.getVin().indexOf(vinNumberEditText.getText().toString()) != -1) {
                        tempArrayList.add(tmodel);
                    }
                }
            }

            // A search with no hits leaves the displayed rows unchanged and only shows a toast.
            if (tempArrayList.size() > 0) {  //如果搜索到了，就重新赋值
                setReceiveCarArrayList(tempArrayList);
            } else {

                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(getApplicationContext(), "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();
        }
    }

    private void receiveCarDetail_allVinButtonClick() {
        //显示所有数据
        if (this.allReceiveCarDataArr !=null ) {
            // Passes the loaded list object itself, so the shown list and the full data set become
            // one reference again.
            setReceiveCarArrayList(this.allReceiveCarDataArr);
        }
    }

    //Item Cell Click Action
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row id is used as the index, so the adapter's ids must equal positions in
        // receiveCarArrayList.
        CJ_ReceiveCarModel model = this.receiveCarArrayList.get((int)id);

        //返回收车类信息给上一个页面
        Intent intent = new Intent();
        //往intent中设置要传递的值
        Bundle bundle = new Bundle();
        // The caller reads the model back under the key ReceiviceCarModel, spelled as it stands,
        // together with result code 1002.
        bundle.putParcelable("ReceiviceCarModel", model);
        intent.putExtras(bundle);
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
        // The back key and the nav back button both call finish() without setResult, so the caller
        // gets no 1002 result; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//覆写返回事件
            System.out.println("按下了back键  onKeyDown()");
            //退出当前页面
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

        // 关闭加载动画
        if (this.receiveCarDetailTipLoadDialog.isShowing()) {
            this.receiveCarDetailTipLoadDialog.dismiss();
        }
        this.isReceiveCarDetailProgress = false;
        this.receiveCarDetailTipLoadDialog = null;

    }
}
