/*
 * Shows the used-vehicle list for the shop id passed in the launching intent, lets the user narrow
 * it by VIN, and hands the tapped vehicle back to the caller. onCreate wires the views and the
 * adapter. Every onResume requests the list again, so the data refreshes each time the page comes
 * back to the front. The full server result is kept in allSecondVehiList and the rows on screen in
 * secondVehiDataList. The live text filter and the search button both filter the full list and
 * pass the matches to setSecondVehiDataList, and a tap packs the shown model into the result
 * intent and finishes.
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
import cn.melleria.app.pkb.pages.secondvehicle.controller.CJ_SecondVehiReceiveAdapter;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehicleModel;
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

public class CJ_SecondVehiActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    boolean isSecondVehiProgress; // 页面处于前台时为 true，控制提示框是否显示
    private TipLoadDialog secondVehiTipLoadDialog;

    /**
     * Full list from the last successful load; it starts empty in onCreate so the filters can read
     * its size before any response arrives, and each success replaces it wholesale.
     */
    private ArrayList<CJ_SecondVehicleModel> allSecondVehiList;
    /**
     * Rows the adapter currently shows, either the full list or a filtered copy; onItemClick
     * indexes into this list, so it must stay in step with the adapter.
     */
    private ArrayList<CJ_SecondVehicleModel> secondVehiDataList;

    private View secondVehiEmptyView;
    private EditText vinNumberEditTextView;
    private ImageButton vinSearchImageButton;
    private Button allVinButton;
    private ListView secondVehiListView;
    private CJ_SecondVehiReceiveAdapter mAdapter;

    private String mPtlShopId;// 门店ID

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondvehi);

       //状态栏设置
        ImmersionBarUtils.setBarUI(this);

        ((TextView) findViewById(R.id.text_navTitle)).setText("二手车接收");

        View btnView = findViewById(R.id.btn_navBack);
        btnView.setVisibility(View.VISIBLE);
        btnView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });

       //获取传过来的门店ID
       mPtlShopId = getIntent().getExtras().getString("PtlShopId");

        // Created in onCreate because onPause and onDestroy call isShowing() on it without a null
        // check.
        secondVehiTipLoadDialog = new TipLoadDialog(this);
        // Set before the views are wired so the text watcher never reads a null list.
        allSecondVehiList = new ArrayList<>();
        _initWithConfigSecondVehiReceiveView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is raised before reloading so the loading dialog is actually shown; a
        // successful reload also resets the display to the full list, dropping any filter the user
        // had applied.
        isSecondVehiProgress = true;
        _reloadWithSecondVehiData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (secondVehiTipLoadDialog.isShowing()) {
            secondVehiTipLoadDialog.dismiss();
        }
        // Cleared after dismissing so that callbacks arriving while paused pass false to
        // ProgressHUD.
        isSecondVehiProgress = false;
    }

    /**
     * 二手车接收 UI 配置
     */
    private void _initWithConfigSecondVehiReceiveView() {
        vinNumberEditTextView = findViewById(R.id.editText_secondVehi_vinNumber);
        vinNumberEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and keeps each model whose VIN contains the typed text
                // as a case-sensitive substring, so an empty field matches every row; e.g. typing
                // "A12" keeps "LA123" but not "la123". When nothing matches, only a toast is shown
                // and the previously displayed rows stay.
                if(allSecondVehiList.size()>0){
                    ArrayList<CJ_SecondVehicleModel> search = new ArrayList<>();
                    for(int i=0;i<allSecondVehiList.size();i++){
                        CJ_SecondVehicleModel vehicleModel = allSecondVehiList.get(i);
                        if(vehicleModel.getVin().indexOf(s.toString())!=-1)
                        {
                            search.add(vehicleModel);
                        }
                    }
                    if(search.size()>0)
                        setSecondVehiDataList(search);
                    else
                        Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vinSearchImageButton = findViewById(R.id.imageBtn_secondVehi_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                secondVehi_vinSearchImageButtonClick();
            }
        });
        allVinButton = findViewById(R.id.button_secondVehi_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                secondVehi_allVinButtonClick();
            }
        });

        secondVehiEmptyView = findViewById(R.id.emptyView_secondVehi);
        secondVehiListView = findViewById(R.id.listView_secondVehi);
        secondVehiListView.setOnItemClickListener(this);

        mAdapter = new CJ_SecondVehiReceiveAdapter(this, R.layout.item_secondvehireceive);
        secondVehiListView.setAdapter(mAdapter);
    }

    /**
     * 二手车数据加载
     */
    private void _reloadWithSecondVehiData() {

        // The request is asynchronous; the dialog shown here is dismissed in onSuccessful or
        // replaced by the message in onError or onFailure.
        ProgressHUD.showLoadingWithStatus(
                secondVehiTipLoadDialog, "正在加载......", isSecondVehiProgress);

        CJ_SecondVehicleReqObject.reloadGetSecondVehicleReceiveListReqUrl(this,
                new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String result) {
                ProgressHUD.dismiss(
                        secondVehiTipLoadDialog, isSecondVehiProgress);
                // Defaults to an empty list so a null or zero-length payload ends in the empty
                // view instead of passing null on.
                ArrayList<CJ_SecondVehicleModel> models = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    models = (ArrayList<CJ_SecondVehicleModel>)
                            FastJsonHelper.getJsonToList(data, CJ_SecondVehicleModel.class);
                }
                allSecondVehiList = models;
                setSecondVehiDataList(allSecondVehiList);
            }

            @Override
            public void onError(int status, String msg, String result) {
                ProgressHUD.showErrorWithStatus(
                        secondVehiTipLoadDialog, msg, isSecondVehiProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(
                        secondVehiTipLoadDialog, msg, isSecondVehiProgress);
            }
        }, mPtlShopId, "", "12");

    }

    /**
     * 设置 二手车列表数据集合
     *
     * @param secondVehicleList 二手车列表数据集合
     */
    public void setSecondVehiDataList(ArrayList<CJ_SecondVehicleModel> secondVehicleList) {
        // Stores the reference, not a copy, so after a load both list fields point to the same
        // list. A non-empty list is handed to the adapter and refreshed; an empty one only
        // switches visibility, leaving the adapter's old rows hidden behind the empty view.
        secondVehiDataList = secondVehicleList;

        if (secondVehiDataList.size() > 0) {
            secondVehiEmptyView.setVisibility(View.GONE);
            secondVehiListView.setVisibility(View.VISIBLE);

            mAdapter.setSecondVehicleModelList(secondVehiDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            secondVehiEmptyView.setVisibility(View.VISIBLE);
            secondVehiListView.setVisibility(View.GONE);
        }
    }

    private void secondVehi_vinSearchImageButtonClick(){
        // Unlike the text watcher, the button rejects an empty field with a toast instead of
        // matching everything.
        if (!TextUtils.isEmpty(vinNumberEditTextView.getText()))
        {
            if(allSecondVehiList.size()>0){
                ArrayList<CJ_SecondVehicleModel> search = new ArrayList<>();
                for(int i=0;i<allSecondVehiList.size();i++){
                    CJ_SecondVehicleModel vehicleModel = allSecondVehiList.get(i);
                    if(vehicleModel.getVin().indexOf(vinNumberEditTextView.getText().toString())!=-1)
                    {
                        search.add(vehicleModel);
                    }
                }
                if(search.size()>0)
                    setSecondVehiDataList(search);
                else
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }else
                Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getApplicationContext(), "VIN码输入不能为空！", Toast.LENGTH_SHORT).show();
        }

    }

    private void secondVehi_allVinButtonClick(){
        // Clears the filter text, then shows the whole loaded list again, or a toast if nothing
        // was loaded.
        vinNumberEditTextView.setText("");

        if(allSecondVehiList.size()>0)
            setSecondVehiDataList(allSecondVehiList);
        else
            Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row id is used as the index, which assumes the adapter reports each row's position
        // as its id; the model goes back under DishConstant.SecondVehicleModel with result code
        // 1002, which the launching screen has to check for.
        CJ_SecondVehicleModel model = secondVehiDataList.get((int)id);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.SecondVehicleModel, model);
        intent.putExtras(bundle);
        setResult(1002, intent);//data为Intent类型要传递的数据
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

         // For the back key this finishes directly and returns false without calling super, so the
         // default key handling in super.onKeyDown is skipped for this key.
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

        // Dismissed before the reference is dropped so the dialog's window does not outlive the
        // activity; a request still in flight afterwards sees the flag as false.
        if (secondVehiTipLoadDialog.isShowing()) {
            secondVehiTipLoadDialog.dismiss();
        }
        isSecondVehiProgress = false;
        secondVehiTipLoadDialog = null;
    }
}
