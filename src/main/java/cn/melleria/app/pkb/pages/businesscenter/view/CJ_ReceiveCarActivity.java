/*
 * Shows a menu of receive-car entry points and opens the matching receive screen. onCreate parses
 * the JSON list passed by the launching screen into display strings, fills the list view through
 * MainChildrenAdapter and registers the page with AppManager. A tap on a PDA, OCR or Bluetooth OBD
 * entry opens an action sheet that asks for new or used car, and receiveCar_putIntoNextAction
 * turns that pair of choices into one of six target activities. Renewal and exchange entries open
 * their screen directly, and any other text shows a not-yet-available toast. The back key and the
 * nav back button both close the page through AppManager.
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
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_OcrReceiveSecondCarActivity;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_PdaReceiveSecondCarActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_BlueObdReceiveSecondCarActivity;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收车
 */
public class CJ_ReceiveCarActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    private View receiveCarEmptyView;
    private ListView receiveCarListView;
    private MainChildrenAdapter receiveCarAdapter;

    /**
     * Display texts for the menu rows, in the order received; onItemClick compares these strings
     * literally to pick a flow, so they must match the labels checked there exactly.
     */
    private ArrayList<String> receiveCarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivecar);
        ImmersionBarUtils.setBarUI(this);


        ((TextView) findViewById(R.id.text_navTitle)).setText("收车");

        // Registering with AppManager pairs with the finishActivity calls on back, which close
        // this page through the same manager.
        AppManager.getInstance().addActivity(this);

        /* 返回*/
        View leftBarButton = findViewById(R.id.btn_navBack);
        leftBarButton.setVisibility(View.VISIBLE);
        leftBarButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ReceiveCarActivity.this);
            }
        });

        //从首页传递过来的具体参数
        this.receiveCarList = new ArrayList<>();
        // Requires the launching intent to carry a MainCellChildren string holding a JSON array of
        // objects; each object is parsed into a HashMap.
        List arrList = FastJsonHelper.getJsonToList(getIntent().getExtras().getString("MainCellChildren"), HashMap.class);
        for (int i = 0; i < arrList.size(); i++) {
            // String.valueOf turns a missing text key into the string "null", which matches no
            // label and so falls to the toast branch when tapped.
            String item_val = String.valueOf(((HashMap)arrList.get(i)).get("text"));
            this.receiveCarList.add(item_val);
        }

        // The list is filled before the view setup because the adapter is handed this same list
        // there.
        _initWithConfugReceiveCarView();
    }

    /**
     * 收车的功能 动态生成
     * ---------------------------------------------------------------
     */

    private void  _initWithConfugReceiveCarView() {
        receiveCarEmptyView = findViewById(R.id.emptyView_receiveCar);
        receiveCarListView = findViewById(R.id.listview_receiveCarList);
        receiveCarListView.setOnItemClickListener(this);

        receiveCarAdapter = new MainChildrenAdapter(this, R.layout.item_maincell_children);
        receiveCarAdapter.setChildrenList(this.receiveCarList);
        receiveCarListView.setAdapter(receiveCarAdapter);
    }

    /**
     * receiveType is the entry chosen in onItemClick (1 PDA, 2 OCR, 3 Bluetooth OBD) and is
     * captured for the dialog callback.
     */
    private void receiveCar_showAlertAction(final int receiveType) {
        String[] otherButtons = new String[]{"新车", "二手车"};
        new ActionSheetDialog(this, otherButtons, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int selectIndex) {
                // Index 1000 is handled as new car and 1001 as used car, as the inline comments
                // mark; any other index starts nothing.
                if (selectIndex == 1000) {  //新车
                    receiveCar_putIntoNextAction(1, receiveType);
                } else if (selectIndex == 1001) {  //二手车
                    receiveCar_putIntoNextAction(2, receiveType);
                }
            }
        }).showActionSheetDialog();
    }

    /**
     * Picks the target from two codes: receiveType selects the capture method and carKind (1 new,
     * 2 used) selects the car variant; for example receiveType 2 with carKind 2 opens
     * CJ_OcrReceiveSecondCarActivity. Codes outside these values start no activity, and no extras
     * are put on any of the intents.
     */
    private void receiveCar_putIntoNextAction(final int carKind, final int receiveType) {
        if (receiveType == 1) {
            if (carKind == 1) {
                Intent intent = new Intent();
                intent.setClass(CJ_ReceiveCarActivity.this, cn.melleria.app.pkb.pages.newui.businesscenter.CJ_PdaReceiveCarActivity.class);
                startActivity(intent);
            } else if (carKind == 2) {
                Intent intent = new Intent();
                intent.setClass(CJ_ReceiveCarActivity.this, CJ_PdaReceiveSecondCarActivity.class);
                startActivity(intent);
            }
        } else if (receiveType == 2) {
            if (carKind == 1) {
                Intent intent = new Intent();
                intent.setClass(CJ_ReceiveCarActivity.this, cn.melleria.app.pkb.pages.newui.businesscenter.CJ_OcrReceiveCarActivity.class);
                startActivity(intent);
            } else if (carKind == 2) {
                Intent intent = new Intent();
                intent.setClass(CJ_ReceiveCarActivity.this, CJ_OcrReceiveSecondCarActivity.class);
                startActivity(intent);
            }
        } else if (receiveType == 3) {
            if (carKind == 1) {
                Intent intent = new Intent();
                intent.setClass(CJ_ReceiveCarActivity.this, CJ_BlueObdReceiveCarActivity.class);
                startActivity(intent);
            } else if (carKind == 2) {
                Intent intent = new Intent();
                intent.setClass(CJ_ReceiveCarActivity.this, CJ_BlueObdReceiveSecondCarActivity.class);
                startActivity(intent);
            }
        }
    }

    //Item Cell Click Action
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //UI页面跳转
        String tStr = this.receiveCarList.get((int)id);
        // The row id is used as the index into receiveCarList, so the adapter's ids must equal
        // list positions for the right label to be read; only the PDA, OCR and OBD entries ask new
        // or used, while renewal and exchange share one screen.
        if (tStr.equals("PDA收车")) {
            receiveCar_showAlertAction(1);
        } else if (tStr.equals("OCR收车")) {
            receiveCar_showAlertAction(2);
        } else if (tStr.equals("换证收车") || tStr.equals("置换收车")){
            Intent intent = new Intent();
            intent.setClass(CJ_ReceiveCarActivity.this, cn.melleria.app.pkb.pages.newui.businesscenter.CJ_RenewalReceiveCarActivity.class);
            startActivity(intent);
        } else if (tStr.equals("蓝牙OBD收车")){
            receiveCar_showAlertAction(3);
        } else {
            Toast.makeText(getApplicationContext(),"该功能暂未开放！",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips the superclass and closes the page through AppManager, the same way
        // as the nav back button; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//覆写返回事件
            System.out.println("按下了back键  onKeyDown()");
            //退出当前页面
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
