/*
 * Loads a list of second-hand vehicles, shows it in a list, lets the user filter it by VIN
 * substring and opens a detail screen for a tapped row. Each onResume reloads the full list into
 * allSecondVehiManagerList. setSecondVehiManagerDataList then shows either that list or a filtered
 * copy and switches between the list and the empty view. Filtering runs on every text change and
 * on the search button, and the all button restores the full list. The shared TipLoadDialog and
 * the isSecondManagerProgress flag are passed to every ProgressHUD call; the flag is set on resume
 * and cleared on pause and destroy.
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

public class CJ_SecondVehiManagerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ImageButton vinSearchImageButton;
    private EditText vinNumberEditTextView;
    private Button allVinButton;
    private View secondVehiManagerEmptyView;
    private ListView secondVehiManagerListView;

    private CJ_SecondVehiReceiveAdapter mAdapter;
    /**
     * Holds whichever list is currently shown; onItemClick indexes into it, so it has to match
     * what the adapter was last given.
     */
    private ArrayList<CJ_SecondVehicleModel> secondVehiManagerDataList;
    /**
     * Starts empty so that filtering or pressing the all button before the first load sees size 0
     * and shows the no-data toast.
     */
    private ArrayList<CJ_SecondVehicleModel> allSecondVehiManagerList = new ArrayList<CJ_SecondVehicleModel>();
    /**
     * Passed as the last argument to every ProgressHUD call; true from onResume until onPause.
     */
    boolean isSecondManagerProgress;
    private TipLoadDialog secondManagerTipLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondvehimanager);
        // Registers with AppManager so the back button and back key can close this screen through
        // AppManager.getInstance().finishActivity.
        AppManager.getInstance().addActivity(this);
        TextView topTxV = (TextView) this.findViewById(R.id.text_navTitle);
        topTxV.setText("二手车管理");
        View returnBtn = this.findViewById(R.id.btn_navBack);
        returnBtn.setVisibility(View.VISIBLE);
        returnBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SecondVehiManagerActivity.this);
            }
        });
        // Created before onResume, which shows the loading state on it; onPause and onDestroy call
        // isShowing on it, so it must be non-null by then.
        secondManagerTipLoadDialog = new TipLoadDialog(this);
        // Must run before onResume's reload, because the success callback calls
        // setSecondVehiManagerDataList, which uses the views and mAdapter set up here.
        _initWithConfigSecondVehiManagerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set to true before the reload so the loading call receives true.
        isSecondManagerProgress = true;
        _reloadWithSecondVehiManagerData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (secondManagerTipLoadDialog.isShowing()) {
            secondManagerTipLoadDialog.dismiss();
        }
        isSecondManagerProgress = false;
    }

    private void _initWithConfigSecondVehiManagerView() {
        vinNumberEditTextView = this.findViewById(R.id.editText_secondVehiManager_vinNumber);
        vinNumberEditTextView.addTextChangedListener(new TextWatcher() {  //编辑框文字变化监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //编辑框内容变化的判断
                if (allSecondVehiManagerList.size() > 0) {
                    ArrayList<CJ_SecondVehicleModel> vinArray = new ArrayList<CJ_SecondVehicleModel>();
                    for (int i = 0; i < allSecondVehiManagerList.size(); i++) {
                        CJ_SecondVehicleModel vehicle = allSecondVehiManagerList.get(i);
                        String containsVin = vehicle.getVin();  //获取字符串中是否包含某个字符串
                        // A case-sensitive substring match on the VIN. Typing "A1" keeps "XA12"
                        // and drops "B999". An empty string matches at index 0 for every VIN, so
                        // clearing the box shows a copy of the whole list.
                        int index = containsVin.indexOf(s.toString());   //index>-1存在
                        if (index != -1) {
                            vinArray.add(vehicle);
                        }
                    }
                    // With no match, the list on screen is left as it was and only a toast is
                    // shown.
                    if (vinArray.size() > 0) {
                        setSecondVehiManagerDataList(vinArray);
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


        vinSearchImageButton = this.findViewById(R.id.imageBtn_secondVehiManager_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiManager_vinSearchImageButtonClick();
            }
        });

        allVinButton = this.findViewById(R.id.button_secondVehiManager_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                secondVehiManager_allVinButtonClick();
            }
        });

        secondVehiManagerEmptyView = this.findViewById(R.id.emptyView_secondVehiManager);
        secondVehiManagerListView = this.findViewById(R.id.listView_secondVehiManager);
        secondVehiManagerListView.setOnItemClickListener(this);
        // The adapter starts without data; rows arrive through setSecondVehicleModelList in
        // setSecondVehiManagerDataList.
        mAdapter = new CJ_SecondVehiReceiveAdapter(CJ_SecondVehiManagerActivity.this, R.layout.item_secondvehireceive);
        secondVehiManagerListView.setAdapter(mAdapter);
    }

    private void _reloadWithSecondVehiManagerData() {
        // Shown before the request is sent and dismissed or replaced by an error in one of the
        // three callbacks.
        ProgressHUD.showLoadingWithStatus(secondManagerTipLoadDialog, "正在加载......", isSecondManagerProgress);
        CJ_SecondVehicleReqObject.reloadGetSecondVehicleReceiveListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String responseObj, String originalResponse) {
                ProgressHUD.dismiss(secondManagerTipLoadDialog, isSecondManagerProgress);
                ArrayList<CJ_SecondVehicleModel> tempDataList = new ArrayList<CJ_SecondVehicleModel>();
                // A null or empty response leaves tempDataList empty, so the empty view is shown
                // instead of the list.
                if (!GeneralUtils.isNullOrZeroLenght(responseObj)) {
                    tempDataList = (ArrayList<CJ_SecondVehicleModel>) FastJsonHelper.getJsonToList(responseObj, CJ_SecondVehicleModel.class);
                }
                // Replaces the master list on each successful load. Text already in the VIN box is
                // not applied again, so the full list is shown until the next edit or search.
                allSecondVehiManagerList = tempDataList;
                setSecondVehiManagerDataList(allSecondVehiManagerList);
            }

            @Override
            public void onError(int statusCode, String message, String originalResponse) {
                // On error or failure both lists are left as they were, so the earlier results
                // stay on screen.
                ProgressHUD.showErrorWithStatus(secondManagerTipLoadDialog, message, isSecondManagerProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(secondManagerTipLoadDialog, message, isSecondManagerProgress);
            }
        }, "", "", "24");
    }
    public void setSecondVehiManagerDataList(ArrayList<CJ_SecondVehicleModel> secondVehiManagerDataList) {
        this.secondVehiManagerDataList = secondVehiManagerDataList;
        // In the empty branch the adapter is not updated and keeps its old rows, but the list view
        // is hidden.
        if (secondVehiManagerDataList.size() > 0) {
            secondVehiManagerEmptyView.setVisibility(View.GONE);
            secondVehiManagerListView.setVisibility(View.VISIBLE);
            mAdapter.setSecondVehicleModelList(secondVehiManagerDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            secondVehiManagerEmptyView.setVisibility(View.VISIBLE);
            secondVehiManagerListView.setVisibility(View.GONE);
        }
    }

    private void secondVehiManager_vinSearchImageButtonClick() {
        // Here an empty box is rejected with a toast, while the live filter treats empty text as
        // matching every vehicle.
        if (TextUtils.isEmpty(vinNumberEditTextView.getText())) {
            Toast.makeText(getApplicationContext(), "VIN码输入不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            if (allSecondVehiManagerList.size() > 0) {
                ArrayList<CJ_SecondVehicleModel> vinArray = new ArrayList<CJ_SecondVehicleModel>();
                for (int i = 0; i < allSecondVehiManagerList.size(); i++) {
                    CJ_SecondVehicleModel vehicle = allSecondVehiManagerList.get(i);
                    String containsVin = vehicle.getVin();  //获取字符串中是否包含某个字符串
                    int index = containsVin.indexOf(vinNumberEditTextView.getText().toString());
                    if (index != -1) {
                        vinArray.add(vehicle);
                    }
                }
                if (vinArray.size() > 0) {
                    setSecondVehiManagerDataList(vinArray);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void secondVehiManager_allVinButtonClick() {
        // Clearing the text fires onTextChanged, which already shows a full copy when data exists.
        // The next lines then show the master list itself, or the no-data toast, which then
        // appears twice.
        vinNumberEditTextView.setText("");
        if (allSecondVehiManagerList.size() > 0) {
            setSecondVehiManagerDataList(allSecondVehiManagerList);
        } else {
            Toast.makeText(getApplicationContext(), "没有二手车数据！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is cast to int and used as the index into the list currently shown. The
        // vehicle is passed to the detail screen as a Parcelable under
        // DishConstant.SecondVehicleModel.
        CJ_SecondVehicleModel vehicle = secondVehiManagerDataList.get((int) id);
        //跳转到二手车管理详情界面
        Intent intent = new Intent();
        intent.setClass(CJ_SecondVehiManagerActivity.this, CJ_SecondVehiManagerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.SecondVehicleModel, vehicle);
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
        // The back key closes the screen through AppManager instead of the default back handling;
        // other keys go to the superclass.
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
        // The dialog is dismissed if it is still showing, then cleared, so no loading state
        // outlives the activity.
        if (secondManagerTipLoadDialog.isShowing()) {
            secondManagerTipLoadDialog.dismiss();
        }
        isSecondManagerProgress = false;
        secondManagerTipLoadDialog = null;
    }
}
