/*
 * Builds the OBD management menu from a JSON array passed by the caller and opens the screen that
 * matches the tapped entry. onCreate registers the activity with AppManager, reads the
 * "MainCellChildren" extra and collects each element's "text" value into obdManageList. Only then
 * does it configure the list view, so the adapter receives the filled list. onItemClick maps the
 * tapped title to one of five launch methods by exact text. The back button and the back key both
 * close the screen through AppManager, the same object that registered it at start.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.controller.MainChildrenAdapter;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @category OBD管理
 */
public class CJ_ObdManageActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView obdManageListView;// OBD管理列表
    private MainChildrenAdapter obdManageAdapter;
    /**
     * Menu titles in the order of the JSON array; row taps index into this list.
     */
    private ArrayList<String> obdManageList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdmanage);
        TextView navTitle = findViewById(R.id.text_navTitle);
        navTitle.setText("OBD管理");

        AppManager.getInstance().addActivity(this);
        View _navBackButton = findViewById(R.id.btn_navBack);
        _navBackButton.setVisibility(View.VISIBLE);
        _navBackButton.setOnClickListener(new ButtonOnMultiClick() {// 返回按钮
            @Override
            public void onMultiClick(View vw) {
                AppManager.getInstance().finishActivity(CJ_ObdManageActivity.this);
            }
        });

        obdManageList = new ArrayList<>();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        String data = bundle.getString("MainCellChildren");
        // Each array element is read as a map. A missing "text" key becomes the string "null"
        // through String.valueOf, and that string matches no menu entry.
        List<HashMap> list = FastJsonHelper.getJsonToList(data, HashMap.class);
        for (int k = 0; k < list.size(); k++) {
            HashMap map = list.get(k);
            String title = String.valueOf(map.get("text"));
            obdManageList.add(title);
        }

        // Runs after the list is filled, because the adapter is given obdManageList when it is
        // created.
        this._initWithConfigObdManageView();
    }

    // 1.配置OBD管理视图
    private void _initWithConfigObdManageView() {
        obdManageListView = findViewById(R.id.listView_obdManage);
        obdManageListView.setOnItemClickListener(this);
        obdManageAdapter = new MainChildrenAdapter(this, R.layout.item_maincell_children);
        obdManageAdapter.setChildrenList(obdManageList);
        obdManageListView.setAdapter(obdManageAdapter);
    }

    // 2.全图监控
    private void obdManage_obdMonitorButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_DeviceMonitorActivity.class);
        startActivity(intent);
    }

    // 3.OBD设备管理
    private void obdManage_obdDeviceButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ObdDeviceActivity.class);
        startActivity(intent);
    }

    // 4.OBD车辆管理
    private void obdManage_obdVehicleButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ObdVehicleActivity.class);
        startActivity(intent);
    }

    // 5.预警中心
    private void obdManage_obdWarningButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ObdWarningActivity.class);
        startActivity(intent);
    }

    // 6.电子围栏
    private void obdManage_fenceSettingButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_SettingFenceTaskActivity.class);
        startActivity(intent);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatch is by exact title. Any entry whose text is not one of these five strings falls
        // to the toast saying the feature is not open yet.
        String menuString = obdManageList.get((int) id);
        if (menuString.equals("全图监控")) {
            obdManage_obdMonitorButtonClick();
        } else if (menuString.equals("OBD设备管理")) {
            obdManage_obdDeviceButtonClick();
        } else if (menuString.equals("OBD车辆管理")) {
            obdManage_obdVehicleButtonClick();
        } else if (menuString.equals("OBD预警管理")) {
            obdManage_obdWarningButtonClick();
        }else if (menuString.equals("OBD围栏设置")) {
            obdManage_fenceSettingButtonClick();
        }else {
            Toast.makeText(getApplicationContext(), "该功能暂未开放！", Toast.LENGTH_SHORT).show();
        }
    }

    //按键back关闭视图
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, and the activity is finished through AppManager rather than
        // super, matching how the back button closes it.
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
    }
}
