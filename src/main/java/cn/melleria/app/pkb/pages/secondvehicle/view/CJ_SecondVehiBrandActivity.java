/*
 * Lets the user pick a vehicle brand from a list loaded from the server, filter it by name, and
 * return the chosen brand to the calling screen. onCreate wires the views and the adapter, and
 * every onResume reloads the brands. allSecondVehiBrandList holds everything loaded, while
 * secondVehiBrandDataList holds the rows on screen. The text watcher and the search button both
 * filter the full list by name substring and pass the matches to setSecondVehiBrandDataList, and
 * the all button restores the full list. A row tap returns the shown model under
 * DishConstant.SecondVehiBrandModel and finishes.
 */
package cn.melleria.app.pkb.pages.secondvehicle.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.melleria.app.pkb.pages.secondvehicle.controller.CJ_SecondVehiBrandAdapter;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiBrandModel;
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CJ_SecondVehiBrandActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    boolean isSecondBrandProgress; // 页面处于前台时为 true，控制提示框是否显示
    private TipLoadDialog secondBrandTipLoadDialog;

    /**
     * Everything from the last successful load; initialised empty in onCreate so the filters can
     * check its size before data arrives, and replaced on each success.
     */
    private ArrayList<CJ_SecondVehiBrandModel> allSecondVehiBrandList;
    /**
     * Rows currently given to the adapter; onItemClick reads the tapped brand from this list by
     * position.
     */
    private ArrayList<CJ_SecondVehiBrandModel> secondVehiBrandDataList;

    private View secondVehiBrandEmptyView;
    private EditText brandNameEditText;
    private ImageButton brandSearchImageButton;
    private Button allBrandButton;
    private ListView secondVehiBrandListView;
    private CJ_SecondVehiBrandAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondvehibrand);

        //状态栏设置
        ImmersionBarUtils.setBarUI(this);

        ((TextView) findViewById(R.id.text_navTitle)).setText("选择品牌");

        View btnView = findViewById(R.id.btn_navBack);
        btnView.setVisibility(View.VISIBLE);
        btnView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });

        // Created up front because onPause and onDestroy call isShowing() on it directly.
        secondBrandTipLoadDialog = new TipLoadDialog(this);
        // Must be non-null before the views are wired, since the text watcher reads its size on
        // the first keystroke.
        allSecondVehiBrandList = new ArrayList<>();

        _initWithConfigSecondVehiBrandView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Raised before the request so the loading dialog appears; reloading on every resume also
        // resets the display to the full list once the response arrives.
        isSecondBrandProgress = true;
        _reloadWithSecondVehiBrandData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (secondBrandTipLoadDialog.isShowing()) {
            secondBrandTipLoadDialog.dismiss();
        }
        // Cleared after dismissing so that responses arriving while paused pass false to
        // ProgressHUD.
        isSecondBrandProgress = false;
    }

    /**
     * 二手车品牌 UI 配置
     */
    private void _initWithConfigSecondVehiBrandView() {
        brandNameEditText = findViewById(R.id.editText_secondVehiBrand_brandName);
        brandNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on each change by reading the field itself rather than s, which holds
                // the same text at this point. The match is a case-sensitive substring test, so an
                // empty field keeps every brand; with no matches a toast appears and the previous
                // rows remain.
                if(allSecondVehiBrandList.size()>0){
                    ArrayList<CJ_SecondVehiBrandModel> search = new ArrayList<>();
                    for(int i=0;i<allSecondVehiBrandList.size();i++){
                        CJ_SecondVehiBrandModel brandModel = allSecondVehiBrandList.get(i);
                        if(brandModel.getName().indexOf(brandNameEditText.getText().toString())!=-1)
                        {
                            search.add(brandModel);
                        }
                    }
                    if(search.size()>0)
                        setSecondVehiBrandDataList(search);
                    else
                        Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(getApplicationContext(), "没有二手车品牌数据！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        brandSearchImageButton = findViewById(R.id.imageBtn_secondVehiBrand_brandSearch);
        brandSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                secondVehiBrand_nameSearchImageButtonClick();
            }
        });
        allBrandButton = findViewById(R.id.button_secondVehiBrand_allBrand);
        allBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                secondVehiBrand_allButtonClick();
            }
        });

        secondVehiBrandEmptyView = findViewById(R.id.emptyView_secondVehiBrand);
        secondVehiBrandListView = findViewById(R.id.listView_secondVehiBrand);
        secondVehiBrandListView.setOnItemClickListener(this);

        // Unlike the vehicle page, this adapter takes no row layout id.
        mAdapter = new CJ_SecondVehiBrandAdapter(this);
        secondVehiBrandListView.setAdapter(mAdapter);
    }

    /**
     * 二手车品牌数据加载
     */
    private void _reloadWithSecondVehiBrandData() {

        // The loading dialog stays up until one of the three callbacks below dismisses it or
        // replaces it with an error message.
        ProgressHUD.showLoadingWithStatus(
                secondBrandTipLoadDialog, "正在加载......", isSecondBrandProgress);

        CJ_SecondVehicleReqObject.reloadGetSecondVehicleBrandListReqUrl(this,
                new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String result) {
                ProgressHUD.dismiss(
                        secondBrandTipLoadDialog, isSecondBrandProgress);

                // Defaults to an empty list, so an empty payload, an unparsable object or a
                // missing "rows" entry all end in the empty view.
                ArrayList<CJ_SecondVehiBrandModel> models = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    // The payload is a JSON object whose "rows" entry holds the brand array,
                    // unlike the vehicle list, which parses data directly as an array.
                    HashMap hashMap = FastJsonHelper.getJsonToBean(data, HashMap.class);
                    Object rows;
                    if(hashMap!=null && (rows = hashMap.get("rows"))!=null)
                        models = (ArrayList<CJ_SecondVehiBrandModel>)
                                FastJsonHelper.getJsonObjectToList(rows, CJ_SecondVehiBrandModel.class);
                }
                allSecondVehiBrandList = models;
                setSecondVehiBrandDataList(allSecondVehiBrandList);
            }

            @Override
            public void onError(int status, String msg, String result) {
                ProgressHUD.showErrorWithStatus(
                        secondBrandTipLoadDialog, msg, isSecondBrandProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(
                        secondBrandTipLoadDialog, msg, isSecondBrandProgress);
            }
        }, "1", "10000");

    }

    /**
     * 设置 二手车品牌列表数据集合
     *
     * @param brandList 二手车品牌列表数据集合
     */
    public void setSecondVehiBrandDataList(ArrayList<CJ_SecondVehiBrandModel> brandList) {
        // Keeps the reference as given, so after a load both list fields share one list. An empty
        // list only flips visibility; the adapter keeps its previous rows but they are hidden.
        secondVehiBrandDataList = brandList;

        if (secondVehiBrandDataList.size() > 0) {
            secondVehiBrandEmptyView.setVisibility(View.GONE);
            secondVehiBrandListView.setVisibility(View.VISIBLE);

            mAdapter.setSecondVehiBrandModelList(secondVehiBrandDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            secondVehiBrandEmptyView.setVisibility(View.VISIBLE);
            secondVehiBrandListView.setVisibility(View.GONE);
        }
    }

    private void secondVehiBrand_nameSearchImageButtonClick(){
        // The button rejects an empty field with a toast, whereas the text watcher treats empty
        // text as matching everything.
        if (!TextUtils.isEmpty(brandNameEditText.getText()))
        {
            if(allSecondVehiBrandList.size()>0){
                ArrayList<CJ_SecondVehiBrandModel> search = new ArrayList<>();
                for(int i=0;i<allSecondVehiBrandList.size();i++){
                    CJ_SecondVehiBrandModel brandModel = allSecondVehiBrandList.get(i);
                    if(brandModel.getName().indexOf(brandNameEditText.getText().toString())!=-1)
                    {
                        search.add(brandModel);
                    }
                }
                if(search.size()>0)
                    setSecondVehiBrandDataList(search);
                else
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }else
                Toast.makeText(getApplicationContext(), "没有二手车品牌数据！", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getApplicationContext(), "车辆品牌输入不能为空！", Toast.LENGTH_SHORT).show();
        }

    }

    private void secondVehiBrand_allButtonClick(){
        // Clears the search text, then shows the complete loaded list, or a toast if the load
        // produced nothing.
        brandNameEditText.setText("");

        if(allSecondVehiBrandList.size()>0)
            setSecondVehiBrandDataList(allSecondVehiBrandList);
        else
            Toast.makeText(getApplicationContext(), "没有二手车品牌数据！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Indexes by position into the displayed list, so after filtering the tapped row maps to
        // the filtered copy, not the full list.
        CJ_SecondVehiBrandModel model = secondVehiBrandDataList.get(position);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.SecondVehiBrandModel, model);
        intent.putExtras(bundle);
        // Result code 1000 with the brand under DishConstant.SecondVehiBrandModel is what the
        // caller must look for in its result handler.
        setResult(1000, intent);//data为Intent类型要传递的数据
        finish();//结束当前页面
    }

    /**
     * 按下了back键时执行
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 重写onKeyDown拦截back事件
    // 系统默认是   onKeyDown  方法 会调用  onBackPressed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the page here and returns false without calling super, so the default key
        // handling in super.onKeyDown is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // 直接关闭当前页面
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Dismissed before the reference is nulled so the dialog window is not left attached after
        // the activity is destroyed; late callbacks then see the flag as false.
        if (secondBrandTipLoadDialog.isShowing()) {
            secondBrandTipLoadDialog.dismiss();
        }
        isSecondBrandProgress = false;
        secondBrandTipLoadDialog = null;
    }
}
