/*
 * Shows the VINs returned for one OBD device and hands the one the user taps back to the calling
 * screen. onCreate reads the device model from the intent, builds the views, and then requests the
 * VIN list by the device's number. The success callback stores the full list in allVinDataArray
 * and passes it to setBindVinArrayList, which chooses between the list and the empty view.
 * Searching filters allVinDataArray by substring, and the all-VIN button restores the full list;
 * both go through the same setter. Tapping a row returns its VIN with result code 1000 and closes
 * the screen.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdDeviceModel;
import cn.melleria.app.pkb.pages.main.controller.CJ_TextAdapter;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * @category 绑定的Vin号列表页面
 */
public class CJ_ObdDeviceBindVinActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private CJ_ObdDeviceModel obdDeviceModel;// OBD实体
    private ImageButton vinSearchImageButton;// VIN号搜索
    private Button allVinButton;// 全部VIN号
    private View binVinEmptyView;// 绑定VIN为空时
    /**
     * Passed to every ProgressHUD call. It is true from onCreate and onResume and false after
     * onPause or onDestroy, so callbacks that arrive while the screen is not in front pass false.
     */
    boolean isBindVinProgress;// 进度
    private TipLoadDialog bindVinTipLoadDialog;// 数据加载弹窗
    /**
     * Full result of the last successful load. Searches always filter this list, not the one on
     * screen, so a second search is not narrowed by the first.
     */
    private ArrayList<String> allVinDataArray;// 数据源
    private EditText vinNumberEditText;// 车架号
    private ListView bindVinListView;// 绑定VIN列表
    private CJ_TextAdapter bindVinAdapter;// 适配器
    /**
     * The list now on screen, either allVinDataArray or a search result; row taps index into it.
     */
    private ArrayList<String> bindVinArrayList;// 绑定VIN列表数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obddevice_bindvin);
        TextView navTitle = findViewById(R.id.text_navTitle);
        navTitle.setText("选择绑定车辆");

        View _navBackButton = findViewById(R.id.btn_navBack);
        _navBackButton.setVisibility(View.VISIBLE);
        _navBackButton.setOnClickListener(new ButtonOnMultiClick() {// 返回按钮
            @Override
            public void onMultiClick(View vw) {
                finish();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must put a parcelable under "ObdDeviceModel"; its device number keys the
        // request made below.
        obdDeviceModel = bundle.getParcelable("ObdDeviceModel");

        isBindVinProgress = true;
        bindVinTipLoadDialog = new TipLoadDialog(this);
        // Starts empty, so a search made before the load finishes loops over nothing and reports
        // no results.
        allVinDataArray = new ArrayList<>();

        // The views must exist before the load starts, because the success callback writes to the
        // list and the empty view.
        _initWithConfigObdDeviceBindVinView();
        _reloadWithObdDeviceBindVinData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBindVinProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the dialog here keeps a loading or error tip from staying up while another
        // screen is in front.
        if (bindVinTipLoadDialog.isShowing()) {
            bindVinTipLoadDialog.dismiss();
        }
        isBindVinProgress = false;
    }

    // 1.配置OBD绑定VIN号列表视图
    private void _initWithConfigObdDeviceBindVinView() {
        vinNumberEditText = findViewById(R.id.editText_obdDeviceBindVinList_vinNumber);// VIN搜索
        vinSearchImageButton = findViewById(R.id.imageBtn_obdDeviceBindVinList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {// VIN号搜索
            @Override
            public void onMultiClick(View vw) {
                obdDeviceBindVin_vinSearchImageButtonClick();
            }
        });

        allVinButton = findViewById(R.id.button_obdDeviceBindVinList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View vw) {
                obdDeviceBindVin_allVinButtonClick();
            }
        });

        binVinEmptyView = findViewById(R.id.emptyView_obdDeviceBindVinList);
        bindVinListView = findViewById(R.id.listview_obdDeviceBindVinList);
        bindVinListView.setOnItemClickListener(this);
        bindVinAdapter = new CJ_TextAdapter(this);
        bindVinListView.setAdapter(bindVinAdapter);
    }

    // 2.OBD绑定VIN号....加载数据
    private void _reloadWithObdDeviceBindVinData() {
        ProgressHUD.showLoadingWithStatus(bindVinTipLoadDialog, "正在加载......", isBindVinProgress);
        CJ_BusinessCenterReqObject.reloadGetShopUnbindObdVinReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String description, String dataString, String dataArray) {
                ProgressHUD.dismiss(bindVinTipLoadDialog, isBindVinProgress);
                ArrayList<String> vinZeroArrayList = new ArrayList<>();
                // A null or empty payload gives an empty list, which brings up the empty view;
                // otherwise the JSON array is parsed into strings.
                ArrayList<String> vinArrayList = !GeneralUtils.isNullOrZeroLenght(dataString) ?
                        (ArrayList<String>) FastJsonHelper.getJsonToList(dataString, String.class) : vinZeroArrayList;
                // Search and the all-VIN button later read the full list stored here.
                allVinDataArray = vinArrayList;
                setBindVinArrayList(allVinDataArray);
            }

            @Override
            public void onError(int code, String description, String dataString) {
                ProgressHUD.showErrorWithStatus(bindVinTipLoadDialog, description, isBindVinProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(bindVinTipLoadDialog, message, isBindVinProgress);
            }
        }, obdDeviceModel.getDevNo());
    }

    // 3.绑定VIN列表数据
    public void setBindVinArrayList(ArrayList<String> arrayList) {
        bindVinArrayList = arrayList;
        // On an empty list the adapter is left as it was and only the visibility changes, since
        // the hidden list cannot be seen.
        if (bindVinArrayList.size() > 0) {
            binVinEmptyView.setVisibility(View.GONE);
            bindVinListView.setVisibility(View.VISIBLE);
            bindVinAdapter.setTextList(bindVinArrayList);
            bindVinAdapter.notifyDataSetChanged();
        } else {
            binVinEmptyView.setVisibility(View.VISIBLE);
            bindVinListView.setVisibility(View.GONE);
        }
    }

    // 4.1 VIN号搜索
    private void obdDeviceBindVin_vinSearchImageButtonClick() {
        // An empty search box only shows a toast and leaves the list on screen unchanged.
        if (!TextUtils.isEmpty(vinNumberEditText.getText())) {
            ArrayList<String> searchArrayList = new ArrayList<>();
            for (int i = 0; i < allVinDataArray.size(); i++) {
                String vinString = allVinDataArray.get(i);
                // This is a case-sensitive substring test: typing "123" keeps "AB123CD" and "1234"
                // but drops "AB12". If nothing matches, the list on screen stays as it was and
                // only a toast appears.
                if (vinString.indexOf(vinNumberEditText.getText().toString()) != -1) {
                    searchArrayList.add(vinString);
                }
            }
            if (searchArrayList.size() > 0) {
                setBindVinArrayList(searchArrayList);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();
        }
    }

    // 4.2 全部VIN号
    private void obdDeviceBindVin_allVinButtonClick() {
        // allVinDataArray is set in onCreate, so this restores the full list, or the empty view if
        // nothing has loaded yet.
        if (allVinDataArray != null) {
            setBindVinArrayList(allVinDataArray);
        }
    }

        // 5.点击列表
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the list on screen, so after a search the VIN comes from the filtered
        // results.
        String vinNumber = bindVinArrayList.get((int) id);
        Intent intent = new Intent();
        intent.putExtra("ObdDeviceBindVin", vinNumber);
        // The caller reads the chosen VIN from the "ObdDeviceBindVin" extra when the result code
        // is 1000.
        setResult(1000, intent);
        finish();
    }


    //按键back关闭视图
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. The screen closes with finish, super is not called, and
        // no result is set.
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
        // The dialog is dismissed before its reference is dropped, so its window does not outlive
        // the activity.
        if (bindVinTipLoadDialog.isShowing()) {
            bindVinTipLoadDialog.dismiss();
        }
        isBindVinProgress = false;
        bindVinTipLoadDialog = null;
    }
}
