/*
 * Lists the OBD devices returned by the server and opens a bind screen for the device whose bind
 * or unbind button was tapped. onCreate registers the screen with AppManager, and both the nav
 * back button and the back key close it through AppManager. Each onResume sets the progress flag
 * and reloads the full list. This means returning from the bind screen shows fresh data. The
 * response is read as an object whose rows entry holds the device array. setObdDeviceArrayList
 * then shows either the list or the empty view. Taps reach this class through the adapter's
 * listener interface rather than a ListView item click.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ObdDeviceAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdDeviceModel;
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

public class CJ_ObdDeviceActivity extends AppCompatActivity implements CJ_ObdDeviceAdapter.ObdDeviceOnItemListener {

    /**
     * True only between onResume and onPause; each ProgressHUD call reads it when it runs, so a
     * response arriving after onPause passes false.
     */
    boolean isObdDeviceProgress;
    private TipLoadDialog obdDeviceTipLoadDialog;//进度框
    private View obdDeviceEmptyView;//空视图
    private ListView obdDeviceListView;//列表
    private CJ_ObdDeviceAdapter obdDeviceAdapter;

    private ArrayList<CJ_ObdDeviceModel> obdDeviceArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obddevice);
        // Registration lets AppManager.finishActivity close this screen from the back button and
        // the back key below.
        AppManager.getInstance().addActivity(CJ_ObdDeviceActivity.this);

        //标题
        TextView mNavTitleView = (TextView) findViewById(R.id.text_navTitle);
        mNavTitleView.setText("OBD设备管理");
        //返回
        View mNavBackView = findViewById(R.id.btn_navBack);
        mNavBackView.setVisibility(View.VISIBLE);
        mNavBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ObdDeviceActivity.this);
            }
        });

        obdDeviceTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigObdDeviceView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        isObdDeviceProgress = true;
        _reloadWithObdDeviceData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (obdDeviceTipLoadDialog.isShowing()){
            obdDeviceTipLoadDialog.dismiss();
        }
        isObdDeviceProgress = false;
    }

    /**
     * 准备画面
     */
    private void _initWithConfigObdDeviceView() {
        obdDeviceEmptyView = findViewById(R.id.emptyView_obdDeviceList);
        obdDeviceListView = (ListView) findViewById(R.id.listview_obdDeviceList);
        obdDeviceAdapter = new CJ_ObdDeviceAdapter(this,R.layout.item_obddevice);
        // The adapter calls obdDeviceBindAndUnbindButtonClick with the row's model when its button
        // is pressed.
        obdDeviceAdapter.setmListener(this);//实现接口，绑定回调函数
        obdDeviceListView.setAdapter(obdDeviceAdapter);
    }

    private void _reloadWithObdDeviceData(){
        HashMap<String,String> map = new HashMap<>();
        map.put("page","1");
        // Page 1 with 10000 rows fetches up to 10000 devices in a single request; this screen has
        // no further paging.
        map.put("rows","10000");
        // An empty search term is sent, so the request carries no filter.
        map.put("searchSub","");

        ProgressHUD.showLoadingWithStatus(obdDeviceTipLoadDialog,"数据正在加载, 请稍候...",isObdDeviceProgress);
        CJ_BusinessCenterReqObject.reloadGetAppOBDDevicesReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String errorMsg, String resultObj, String httpStatus) {
                ProgressHUD.dismiss(obdDeviceTipLoadDialog,isObdDeviceProgress);
                ArrayList<CJ_ObdDeviceModel> objects = new ArrayList<>();
                if(!GeneralUtils.isNullOrZeroLenght(resultObj)){
                    // Unlike a bare array, this response is an object; a null parse or a missing
                    // rows entry leaves the list empty, which shows the empty view.
                    HashMap<String,Object> obj = FastJsonHelper.getJsonToBean(resultObj, HashMap.class);
                    if(obj != null) {
                        Object concernList = obj.get("rows");
                        if(concernList != null){
                            objects = (ArrayList<CJ_ObdDeviceModel>) FastJsonHelper.getJsonObjectToList(concernList, CJ_ObdDeviceModel.class);
                        }
                    }
                }
                setObdDeviceArrayList(objects);
            }

            @Override
            public void onError(int resultCode, String errorMsg, String httpStatus) {
                ProgressHUD.showErrorWithStatus(obdDeviceTipLoadDialog, errorMsg, isObdDeviceProgress);
            }

            @Override
            public void onFailure(String errorNo) {
                ProgressHUD.showErrorWithStatus(obdDeviceTipLoadDialog,errorNo,isObdDeviceProgress);
            }
        }, map);
    }

    /**
     * OBD设备列表
     * @param list
     */
    public void setObdDeviceArrayList(ArrayList<CJ_ObdDeviceModel> list){
        // The field keeps the latest list, including an empty one.
        obdDeviceArrayList = list;
        if (list.size() > 0){
            obdDeviceEmptyView.setVisibility(View.GONE);
            obdDeviceListView.setVisibility(View.VISIBLE);
            obdDeviceAdapter.setObdDeviceList(list);
            obdDeviceAdapter.notifyDataSetChanged();
        } else {
            obdDeviceEmptyView.setVisibility(View.VISIBLE);
            obdDeviceListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void obdDeviceBindAndUnbindButtonClick(CJ_ObdDeviceModel obdDeviceModel) {
        Intent intent = new Intent();
        // Started without asking for a result; any change made there becomes visible when onResume
        // reloads this list.
        intent.setClass(this, CJ_ObdDeviceBindActivity.class);
        Bundle bundle = new Bundle();
        // The bind screen receives the tapped device under the key ObdDeviceModel.
        bundle.putParcelable("ObdDeviceModel",obdDeviceModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Android返回键监听，当用户点击手机返回键时，会调用onBackPressed()方法。最后调用finish()方法销毁AActivity。
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }


    /**
     * Activity回退方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key closes the screen through AppManager, the same path the nav back button
            // uses.
            AppManager.getInstance().finishActivity(CJ_ObdDeviceActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (obdDeviceTipLoadDialog.isShowing()) {
            obdDeviceTipLoadDialog.dismiss();
        }
        isObdDeviceProgress = false;
        // The dialog is released here; onPause and onDestroy both dereference it, so it must not
        // be used after this point.
        obdDeviceTipLoadDialog = null;
    }
}
