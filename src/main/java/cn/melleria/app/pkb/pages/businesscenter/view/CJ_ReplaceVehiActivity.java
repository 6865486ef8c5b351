/*
 * Lets the user pick one vehicle from the list fetched for the shop passed in by the launching
 * screen, and hands it back as the activity result. onCreate builds the views and then requests
 * the list. The success callback stores the full list in allReplaceVehiDataArr and shows it
 * through setReplaceVehiArrayList. Searching filters that full list by VIN into a new list, and
 * the all-VIN button restores the full one, both through the same method, so replaceVehiArrayList
 * holds the rows currently shown. Tapping a row returns that model with result code 1001 and
 * finishes.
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ReplaceVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReplaceVehiModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

public class CJ_ReplaceVehiActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    private EditText vinNumberEditText;
    private ImageButton vinSearchButton;
    private Button allVinButton;

    private View replaceVehiEmptyView;
    private ListView replaceVehiListView;

    /**
     * True from onCreate and onResume until onPause or onDestroy, then false. It is passed to
     * every ProgressHUD call along with the dialog.
     */
    boolean isReplaceVehiProgress;
    private TipLoadDialog replaceVehiTipLoadDialog;//代表一个自定义的dialog


    /**
     * Full list from the last successful load. It stays null until then, and the search and
     * all-VIN handlers check for that before using it.
     */
    private ArrayList<CJ_ReplaceVehiModel> allReplaceVehiDataArr;
    /**
     * The list currently shown, either the full list or a search result. onItemClick indexes into
     * it.
     */
    private ArrayList<CJ_ReplaceVehiModel> replaceVehiArrayList;
    private CJ_ReplaceVehiAdapter mAdapter;

    private PtlShopModel ptlShopModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_replacevehi);


        TextView title = findViewById(R.id.text_navTitle);
        title.setText("选择明细车辆");
        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });

        // Precondition: the launching intent must carry extras with a PtlShopModel under this key.
        // getExtras() is dereferenced directly, and the model's id is sent with the request.
        Bundle bundle = getIntent().getExtras();
        ptlShopModel = bundle.getParcelable("PtlShopModel");

        // Set here because the load starts in onCreate, before onResume would set the flag.
        isReplaceVehiProgress = true;
        // Created once here so onPause and onDestroy can call isShowing() on it without a null
        // check.
        replaceVehiTipLoadDialog = new TipLoadDialog(this);

        this._initWithConfigReplaceVehiView();
        this._reloadWithReplaceVehiData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isReplaceVehiProgress = true;
    }

    /**
     * Dismisses a loading or error dialog left open when the screen leaves the foreground. It then
     * clears the flag, so callbacks from a request still pending pass false to ProgressHUD.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 把对象初始化规划到onCreate中完成，这里直接进行判断是否存在
        TipLoadDialog dialog = replaceVehiTipLoadDialog;
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
        isReplaceVehiProgress = false;
    }

    private void _initWithConfigReplaceVehiView() {


        vinNumberEditText = (EditText)findViewById(R.id.editText_replaceVehi_vinNumber);

        vinSearchButton = (ImageButton) findViewById(R.id.imageBtn_replaceVehi_vinSearch);
        vinSearchButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                replaceVehi_vinSearchButtonClick();
            }
        });

        allVinButton = (Button)findViewById(R.id.button_replaceVehi_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                replaceVehi_allVinButtonClick();
            }
        });




        replaceVehiEmptyView = findViewById(R.id.emptyView_replaceVehi);
        replaceVehiListView = (ListView)this.findViewById(R.id.listview_replaceVehi);
        this.replaceVehiListView.setOnItemClickListener(this);
        // The adapter starts empty; rows arrive through setReplaceVehiModelList in
        // setReplaceVehiArrayList.
        mAdapter = new CJ_ReplaceVehiAdapter(this, R.layout.item_textdetaillist);
        this.replaceVehiListView.setAdapter(mAdapter);
    }

    /**
     * Shows the loading dialog, then requests the vehicle list for the shop's id. Each callback
     * either closes that dialog or replaces it with an error.
     */
    private void _reloadWithReplaceVehiData() {

        ProgressHUD.showLoadingWithStatus(replaceVehiTipLoadDialog, "正在加载......", isReplaceVehiProgress);

        ITRequestResult requestResult = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String count) {
                ProgressHUD.dismiss(replaceVehiTipLoadDialog, isReplaceVehiProgress);
                // The data string is parsed as a JSON array of models, which becomes both the full
                // list and the shown list.
                ArrayList<CJ_ReplaceVehiModel> vehicleList = (ArrayList<CJ_ReplaceVehiModel>) FastJsonHelper.getJsonToList(data, CJ_ReplaceVehiModel.class);

                allReplaceVehiDataArr = vehicleList;
                setReplaceVehiArrayList(allReplaceVehiDataArr);
            }

            @Override
            public void onError(int code, String msg, String count) {
                ProgressHUD.showErrorWithStatus(replaceVehiTipLoadDialog, msg, isReplaceVehiProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(replaceVehiTipLoadDialog, msg, isReplaceVehiProgress);
            }
        };

        CJ_BusinessCenterReqObject.reloadReplaceVehicleReqUrl(this, requestResult, ptlShopModel.getId());
    }

    /**
     * Swaps the shown list. A non-empty list is pushed to the adapter, and the list view replaces
     * the empty view. An empty list only toggles visibility, so the adapter keeps its previous
     * rows while hidden.
     */
    public void setReplaceVehiArrayList(ArrayList<CJ_ReplaceVehiModel> arrayList)
    {
        this.replaceVehiArrayList = arrayList;

        if(replaceVehiArrayList.size() > 0)
        {
            this.replaceVehiEmptyView.setVisibility(View.GONE);
            this.replaceVehiListView.setVisibility(View.VISIBLE);
            mAdapter.setReplaceVehiModelList(replaceVehiArrayList);
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            this.replaceVehiEmptyView.setVisibility(View.VISIBLE);
            this.replaceVehiListView.setVisibility(View.GONE);

        }
    }


    /**
     * Filters the full list by a case-sensitive substring of the VIN: typing "ABC" keeps a vehicle
     * whose VIN is "XABCD" and drops "XABD". If nothing matches, or the first load has not
     * finished, the current list stays and a toast is shown instead.
     */
    private void replaceVehi_vinSearchButtonClick()
    {
        if (TextUtils.isEmpty(vinNumberEditText.getText())) {

            Toast.makeText(getApplicationContext(), "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();

        }
        else{

            ArrayList<CJ_ReplaceVehiModel> searchResultDataArr = new ArrayList<>();

            // 数据尚未加载成功时不做匹配
            if(allReplaceVehiDataArr != null)
            {
                for(int i = 0; i < allReplaceVehiDataArr.size(); i++) {

                    CJ_ReplaceVehiModel replaceVehiModel = allReplaceVehiDataArr.get(i);

                    // indexOf returns the match position or -1, so a match at any position,
                    // including 0, counts.
                    int findInt = replaceVehiModel.getVin().indexOf(vinNumberEditText.getText().toString());

                    if(findInt != -1)
                    {
                        searchResultDataArr.add(replaceVehiModel);
                    }
                }
            }

            if(searchResultDataArr.size() > 0)
            {
                setReplaceVehiArrayList(searchResultDataArr);
            }
            else
            {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Restores the full list after a search and does nothing before the first successful load. The
     * search text is left as it is.
     */
    private void replaceVehi_allVinButtonClick()
    {
        if(allReplaceVehiDataArr != null)
        {
            setReplaceVehiArrayList(allReplaceVehiDataArr);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Uses the row id as an index into replaceVehiArrayList, which relies on the adapter's ids
        // matching positions in that list.
        CJ_ReplaceVehiModel replaceVehiModel = replaceVehiArrayList.get((int)id);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ReplaceVehiModel", replaceVehiModel);
        intent.putExtras(bundle);
        // The chosen model goes back to the caller under the key "ReplaceVehiModel" with result
        // code 1001.
        CJ_ReplaceVehiActivity.this.setResult(1001, intent);
        this.finish();
    }


    public void onBackPressed()
    {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");

    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key finishes the activity here and returns without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");

            this.finish();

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
        if(replaceVehiTipLoadDialog.isShowing())
        {
            replaceVehiTipLoadDialog.dismiss();
        }
        isReplaceVehiProgress = false;
        replaceVehiTipLoadDialog = null;
    }
}
