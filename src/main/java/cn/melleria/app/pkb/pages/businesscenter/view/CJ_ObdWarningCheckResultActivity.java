/*
 * Lets the user pick one OBD warning verification result from a list of strings passed in the
 * "ObdWarningCheckResultList" extra, and returns the pick to the caller. Tapping a row puts the
 * chosen string under "ObdWarningCheckResult", sets result code 1000 and finishes. Leaving with
 * the nav back button or the back key finishes without setting a result, so the caller gets
 * Android's default cancelled result.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.controller.CJ_TextAdapter;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_ObdWarningCheckResultActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView obdWarningCheckResultListView;
    private CJ_TextAdapter mAdapter;
    private List<String> resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdwarningcheckresult);

        TextView tv_title = (TextView) this.findViewById(R.id.text_navTitle);
        tv_title.setText("OBD预警核实结果");

        //返回按钮事件
        View btn_left = this.findViewById(R.id.btn_navBack);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must be present. The same list goes to the adapter and is read again in
        // onItemClick.
        resultList = bundle.getStringArrayList("ObdWarningCheckResultList");

        _initWithConfigObdWarningCheckResultView();
    }

    /**
     * 功能描述: 初始化OBD预警核实结果页面控件,及控件事件
     */
    private void _initWithConfigObdWarningCheckResultView() {
        obdWarningCheckResultListView = (ListView) this.findViewById(R.id.listview_obdWarningCheckResultList);
        obdWarningCheckResultListView.setOnItemClickListener(this);

        mAdapter = new CJ_TextAdapter(this);
        mAdapter.setTextList(resultList);
        obdWarningCheckResultListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id reported by the adapter is used as the index into resultList, not the
        // position, so the ids must equal list positions.
        int index = (int)id;
        String strCheckResult = resultList.get(index);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ObdWarningCheckResult", strCheckResult);
        intent.putExtras(bundle);
        // Result code 1000 is how the caller tells a pick apart from a cancel.
        setResult(1000, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // Finishes without a result, the same as the nav back button.
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");
    }

}
