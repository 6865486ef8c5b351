/*
 * Shows the second-hand vehicle receive list, which is fetched from the server on every resume,
 * and lets the user narrow it by VIN substring. allSecondVehiReceiveList keeps the full result of
 * the last successful load. secondVehiReceiveDataList holds whatever subset is on screen, and
 * setSecondVehiReceiveDataList is the one place that swaps the visible list, the adapter data and
 * the empty view. Typing in the VIN box filters live, the search button runs the same filter on
 * demand, and the all button clears the box and restores the full list. Tapping a row opens the
 * detail screen with that row's model.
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

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * 二手车接收 界面
 */
public class CJ_SecondVehiReceiveActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView secondVehiReceiveListView = null;
    private View secondVehiReceiveEmptyView = null;
    private EditText vinNumberEditTextView = null;
    private ImageButton vinSearchImageButton = null;
    private Button allVinButton = null;
    private CJ_SecondVehiReceiveAdapter mAdapter = null;

    private TipLoadDialog secondReceiveTipLoadDialog = null;
    /**
     * True only between onResume and onPause; every ProgressHUD call in this screen receives it
     * along with the dialog.
     */
    boolean isSecondReceiveProgress = false;
    /**
     * The list currently handed to the adapter; onItemClick indexes into it, so it must always
     * match what the ListView shows.
     */
    private ArrayList<CJ_SecondVehicleModel> secondVehiReceiveDataList = null;//二手车接收列表
    /**
     * Full result of the last successful load. It starts as an empty list, so filtering before the
     * first response reports no data instead of hitting null.
     */
    private ArrayList<CJ_SecondVehicleModel> allSecondVehiReceiveList = null;//所有二手车接收列表

    @Override
    protected void onCreate(Bundle savedInstanaceState) {
        super.onCreate(savedInstanaceState);
        setContentView(R.layout.activity_secondvehireceive);
        // Registers with AppManager so the navigation back button and the back key can close this
        // screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        //导航栏初始化
        TextView text_navTitle = (TextView) findViewById(R.id.text_navTitle);
        text_navTitle.setText("二手车接收手续");
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SecondVehiReceiveActivity.this);
            }
        });
        //工具类初始化
        secondReceiveTipLoadDialog = new TipLoadDialog(this);
        //对象初始化
        allSecondVehiReceiveList = new ArrayList<CJ_SecondVehicleModel>();
        //页面初化
        _initWithConfigSecondVehiReceiveView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the reload so the HUD calls made during that load receive true.
        isSecondReceiveProgress = true;
        // Reloading on each resume refreshes the list, for example after returning from the detail
        // screen.
        _reloadWithSecondVehiReceiveData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a loading or error HUD from staying up while the screen is hidden;
        // callbacks that arrive later pass the flag as false.
        if (secondReceiveTipLoadDialog.isShowing()) {
            secondReceiveTipLoadDialog.dismiss();
        }
        isSecondReceiveProgress = false;
    }

    /**
     * 初始化二手车接收列表
     */
    private void _initWithConfigSecondVehiReceiveView()  {

        //vin码搜索框
        vinNumberEditTextView = findViewById(R.id.editText_secondVehiReceive_vinNumber);
        vinNumberEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit using plain substring matching, so typing "A1" keeps every
                // VIN that contains "A1" anywhere. Clearing the box matches every row, because
                // indexOf("") returns 0, and that brings back the full list.
                if (allSecondVehiReceiveList.size() > 0) {

                    ArrayList<CJ_SecondVehicleModel> reloadDatas = new ArrayList<>();
                    for (int i = 0; i < allSecondVehiReceiveList.size(); ++i) {

                        CJ_SecondVehicleModel statusModel = allSecondVehiReceiveList.get(i);
                        if (statusModel.getVin().indexOf(s.toString()) != -1) {

                            reloadDatas.add(statusModel);
                        }
                    }

                    // When nothing matches, only a toast is shown and the rows from the previous
                    // filter stay on screen.
                    if (reloadDatas.size() > 0) {
                        setSecondVehiReceiveDataList(reloadDatas);
                    } else {
                        Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //vin码搜索按钮
        vinSearchImageButton = findViewById(R.id.imageBtn_secondVehiReceive_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                secondVehiReceive_vinSearchImageButtonClick();
            }
        });

        //全部vin码搜索按钮
        allVinButton = findViewById(R.id.button_secondVehiReceive_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                secondVehiReceive_allVinButtonClick();
            }
        });

        //加载空显示
        secondVehiReceiveEmptyView = findViewById(R.id.emptyView_secondVehiReceive);
        //listView
        secondVehiReceiveListView = findViewById(R.id.listView_secondVehiReceive);
        secondVehiReceiveListView.setOnItemClickListener(this);
        // The adapter starts with no data; rows appear only once setSecondVehiReceiveDataList
        // passes it a non-empty list.
        mAdapter = new CJ_SecondVehiReceiveAdapter(this, R.layout.item_secondvehireceive);
        secondVehiReceiveListView.setAdapter(mAdapter);
    }

    /**
     * 加载二手车接收数据
     */
    private void _reloadWithSecondVehiReceiveData() {

        ProgressHUD.showLoadingWithStatus(secondReceiveTipLoadDialog, "正在加载......", isSecondReceiveProgress);

        // The request is asynchronous; its result arrives through one of the three callbacks
        // below.
        CJ_SecondVehicleReqObject.reloadGetSecondVehicleReceiveListReqUrl(this,
                new ITRequestResult() {

                    @Override
                    public void onSuccessful(int flag, String code, String msg, String extra) {

                        ProgressHUD.dismiss(secondReceiveTipLoadDialog, isSecondReceiveProgress);
                        ArrayList<CJ_SecondVehicleModel> secondVehicleModelList = new ArrayList<CJ_SecondVehicleModel>();
                        // A null or empty body skips parsing and leaves an empty list, which leads
                        // to the empty view.
                        if (!GeneralUtils.isNullOrZeroLenght(msg)) {
                            secondVehicleModelList = (ArrayList<CJ_SecondVehicleModel>) FastJsonHelper.getJsonToList(msg, CJ_SecondVehicleModel.class);
                        }

                        // Replaces the full list and then shows it unfiltered, even if the VIN box
                        // still holds text from before the reload.
                        allSecondVehiReceiveList = secondVehicleModelList;
                        //设置二手车接收列表数据
                        setSecondVehiReceiveDataList(allSecondVehiReceiveList);
                    }

                    @Override
                    public void onError(int flag, String msg, String data) {

                        ProgressHUD.showErrorWithStatus(secondReceiveTipLoadDialog, msg, isSecondReceiveProgress);
                    }

                    @Override
                    public void onFailure(String msg) {

                        ProgressHUD.showErrorWithStatus(secondReceiveTipLoadDialog, msg, isSecondReceiveProgress);
                    }

                }, "", "","13");
    }

    /**
     * 设置二手车接收列表数据
     */
    public void setSecondVehiReceiveDataList(ArrayList<CJ_SecondVehicleModel> secondVehiReceiveDataList) {
        // Stores the list for onItemClick, then toggles between the list and the empty view. An
        // empty list hides the ListView but leaves the adapter holding its previous rows.
        this.secondVehiReceiveDataList = secondVehiReceiveDataList;

        if (secondVehiReceiveDataList.size() > 0) {

            secondVehiReceiveEmptyView.setVisibility(View.GONE);
            secondVehiReceiveListView.setVisibility(View.VISIBLE);
            //给适配器填充数据;
            mAdapter.setSecondVehicleModelList(secondVehiReceiveDataList);
            mAdapter.notifyDataSetChanged();
        } else {

            secondVehiReceiveEmptyView.setVisibility(View.VISIBLE);
            secondVehiReceiveListView.setVisibility(View.GONE);
        }
    }

    /**
     * vin码搜索按钮点击事件
     */
    private void secondVehiReceive_vinSearchImageButtonClick() {
        // Unlike the live filter, an empty box is refused here with a toast instead of matching
        // everything.
        if (!TextUtils.isEmpty(vinNumberEditTextView.getText())) {

            if (allSecondVehiReceiveList.size() > 0) {

                ArrayList<CJ_SecondVehicleModel> reloadDatas = new ArrayList<>();
                for (int i = 0; i < allSecondVehiReceiveList.size(); ++i) {

                    CJ_SecondVehicleModel statusModel = allSecondVehiReceiveList.get(i);
                    if (statusModel.getVin().indexOf(vinNumberEditTextView.getText().toString()) != -1) {

                        reloadDatas.add(statusModel);
                    }
                }

                if (reloadDatas.size() > 0) {
                    setSecondVehiReceiveDataList(reloadDatas);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "VIN码输入不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 全部vin码搜索按钮点击事件
     */
    private void secondVehiReceive_allVinButtonClick() {
        // Clearing the text fires onTextChanged, which already matches all rows for an empty
        // string; the explicit call below then sets the full list again. With no data, both paths
        // show the no-data toast.
        vinNumberEditTextView.setText("");

        if (allSecondVehiReceiveList.size() > 0) {
            //设置二手车接收列表数据
            setSecondVehiReceiveDataList(allSecondVehiReceiveList);
        } else {
            Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * listView点击事件代理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is cast to an index into the displayed list, so the adapter's item ids must
        // equal positions in that list.
        int tag = (int) id;
        CJ_SecondVehicleModel model = secondVehiReceiveDataList.get(tag);
        Intent intent = new Intent();
        intent.setClass(this, CJ_SecondVehiReceiveDetailActivity.class);
        Bundle bundle = new Bundle();
        // The tapped model goes to the detail activity as a Parcelable stored under the
        // DishConstant.SecondVehicleModel key.
        bundle.putParcelable(DishConstant.SecondVehicleModel, model);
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

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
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
        // 在应用销毁时
        if (secondReceiveTipLoadDialog.isShowing()) {
            secondReceiveTipLoadDialog.dismiss();
        }
        isSecondReceiveProgress = false;
        // Released after it is dismissed; nothing later in this class creates it again.
        secondReceiveTipLoadDialog = null;
    }
}
