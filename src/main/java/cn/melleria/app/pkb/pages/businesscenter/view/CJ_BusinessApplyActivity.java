/*
 * Shows the business application types passed in by the launching screen and opens the matching
 * application-list screen when one is tapped. onCreate reads the MainCellChildren extra as a JSON
 * array of maps. It keeps each non-empty "text" value except "借证" and hands that list to a
 * MainChildrenAdapter. onItemClick then maps the tapped name to a target activity. The activity
 * registers itself with AppManager, and both the nav back button and the hardware back key finish
 * it through AppManager.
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
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 业务申请
public class CJ_BusinessApplyActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView businessApplyListView;

    private MainChildrenAdapter mAdapter;

    /**
     * Names shown in the list, in the order of the incoming JSON array; filled once in onCreate
     * and then read by onItemClick.
     */
    private ArrayList<String> businessApplyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_businessapply);

        TextView navTitleTextView;

        navTitleTextView = findViewById(R.id.text_navTitle);
        navTitleTextView.setText("业务申请");

        // Registered here so that AppManager.finishActivity can close it later from the back
        // button or the back key.
        AppManager.getInstance().addActivity(this);

        // 返回按钮
        View backButton;
        backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View arg0) {
                AppManager.getInstance().finishActivity(CJ_BusinessApplyActivity.this);
            }
        });

        businessApplyList = new ArrayList<>();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Precondition: the launching intent carries extras with a MainCellChildren string holding
        // a JSON array of objects.
        String jsonStr = bundle.getString("MainCellChildren");
        List<HashMap> jsonList = FastJsonHelper.getJsonToList(jsonStr, HashMap.class);
        for (int i=0; i<jsonList.size(); i++) {
            HashMap jsonMap = jsonList.get(i);
            // A missing text key becomes an empty string, so the filter below drops it;
            // String.valueOf on a null Object would otherwise produce the text "null".
            String businessApplyName = jsonMap.get("text") == null ? "" : String.valueOf(jsonMap.get("text"));
            // Example: [{"text":"换证"},{"text":"借证"},{}] yields only ["换证"], so blank names and 借证
            // never reach the list.
            if (!GeneralUtils.isNullOrZeroLenght(businessApplyName) &&
                    !businessApplyName.equals("借证")) {
                businessApplyList.add(businessApplyName);
            }
        }
        // Runs after businessApplyList is filled, because the adapter is given that list here.
        _initWithConfigBusinessApplyView();
    }

    private void _initWithConfigBusinessApplyView() {
        businessApplyListView = (ListView) findViewById(R.id.listview_businessApplyList);
        businessApplyListView.setOnItemClickListener(this);

        mAdapter = new MainChildrenAdapter(this, R.layout.item_maincell_children);
        mAdapter.setChildrenList(businessApplyList);
        businessApplyListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as the index, so it must equal the row's position in
        // businessApplyList for the right name to be read.
        String businessApplyName = businessApplyList.get((int) id);
        if (GeneralUtils.isNullOrZeroLenght(businessApplyName)) {
            Toast.makeText(getApplicationContext(), "功能未开放！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each known name opens its own application-list activity with no extras, and an unknown
        // name shows a not-yet-available toast.
        if (businessApplyName.equals("换证")) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_ChangeCertApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("移动")){
            Intent intent = new Intent();
            intent.setClass(this, CJ_MoveApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("退证")) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_ReturnCertApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("释放")) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_ReleaseApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("临时放货")) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_TemPutApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("合格证复印")) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_CertiApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("借钥匙")) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LendKeyApplyListActivity.class);
            startActivity(intent);
        } else if (businessApplyName.equals("借证")) {
            Toast.makeText(getApplicationContext(),"请进合格证复印入口进行操作！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(getApplicationContext(),"功能未开放！", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    //设置返回键方法一
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //设置返回键 方法二
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity through AppManager, and other keys keep their default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
