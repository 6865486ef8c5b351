/*
 * Shows a two-cell grid of business entries and opens the matching page when a cell is tapped.
 * onCreate sets the title, registers the activity with AppManager, wires the back arrow, reads the
 * PersonData string from the starting intent and then builds the grid, so the model list exists
 * before any cells are added to it. onItemClick picks the target screen from the tapped model's
 * main tag and passes the same PersonData string on unchanged. The back arrow and the hardware
 * back key both finish the screen through AppManager.
 */
package cn.melleria.app.pkb.pages.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.controller.PingAnAdapter;
import cn.melleria.app.pkb.pages.model.PingAnModel;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;

//平安金融控制类
public class PingAnActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private GridView pingAnGridView;
    private PingAnAdapter pingAnAdapter;
    /**
     * Backing list for the grid; its order is the cell order, and onItemClick indexes into it.
     */
    private ArrayList<PingAnModel> pingAnModels;
    private String pingAnPersonStr;//传入的人员数据，转发给下级页面

    //在这里加载布局文件加载图层
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingan);
        //设置导航条标题
        TextView text_navTitle = (TextView) findViewById(R.id.text_navTitle);
        text_navTitle.setText("平安业务");

        //加入activity管理(方便统一调用)
        AppManager.getInstance().addActivity(this);

        //后退事件
        View btn_navBack =findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        // The back arrow is made visible and finishes this screen through AppManager, the same
        // manager it was registered with just above.
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(PingAnActivity.this);
            }
        });

        //初始化布局图标信息
        pingAnModels =new ArrayList<>();
        //读取传入的人员数据
        pingAnPersonStr =getIntent().getExtras().getString("PersonData");
        //配置网格
        _initWithConfigPingAnView();
    }

    //配置网格
    private void _initWithConfigPingAnView(){
        //添加需要显示的栅格数据
            PingAnModel pm =new PingAnModel();
            // Main tag is the key onItemClick switches on: 1 opens FormApplyActivity and 2 opens
            // FormListActivity, while a model with any other tag does nothing when tapped.
            pm.setMainTag(1);
            pm.setIconId(R.drawable.bg_audit);
            pm.setIconName("助贷报单");
            pingAnModels.add(pm);
            // A new instance is needed for each cell; reusing pm would put the same object in the
            // list twice, and both cells would show the second cell's values.
            pm =new PingAnModel();
            pm.setMainTag(2);
            pm.setIconId(R.drawable.bg_business_channel);
            pm.setIconName("报单查询");
            pingAnModels.add(pm);
        pingAnGridView =(GridView)findViewById(R.id.gridview_pingan);
        pingAnGridView.setOnItemClickListener(this);
        // Both cells are added before the adapter is built and set, so the grid shows them from
        // its first layout.
        pingAnAdapter =new PingAnAdapter(this,pingAnModels,R.layout.item_pingangrid);
        pingAnGridView.setAdapter(pingAnAdapter);
    }

    //网格点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // The model is looked up by row id rather than by position, so the adapter's item ids must
       // equal list indexes; with two cells, id 0 is the apply entry and id 1 is the query entry.
       PingAnModel model = pingAnModels.get((int)id);
       if(model.getMainTag() == 1){
           //助贷报单
           Intent intent = new Intent();
           //指定启动FormApplyActivity
           intent.setClass(PingAnActivity.this, FormApplyActivity.class);
           Bundle b = new Bundle();
           String parameter = pingAnPersonStr;
           // PersonData is forwarded under the same key it arrived with, so the next page reads it
           // the same way this one did; a null value is passed on as null.
           b.putString("PersonData",parameter);
           intent.putExtras(b);
           startActivity(intent);
       }
        else if(model.getMainTag() == 2){
           //报单查询
           Intent intent = new Intent();
           //指定启动FormListActivity
           intent.setClass(PingAnActivity.this, FormListActivity.class);
           Bundle b = new Bundle();
           String parameter = pingAnPersonStr;
           b.putString("PersonData",parameter);
           intent.putExtras(b);
           startActivity(intent);
       }
    }
    //后退按钮事件
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //后退按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the screen through AppManager instead of the default handling and
        // returns false; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(PingAnActivity.this);
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
