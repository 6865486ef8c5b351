/*
 * Shows the activity_pinganpic layout with a title and a back arrow, and has no other behaviour of
 * its own. onCreate sets the title, registers the activity with AppManager and wires the back
 * arrow. The back arrow and the hardware back key both finish the screen through AppManager, while
 * onBackPressed and onDestroy only log after the default handling.
 */
package cn.melleria.app.pkb.pages.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

//平安金融报单申请类
public class PingAnPicActivity extends AppCompatActivity {
    //在这里加载布局文件加载图层
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinganpic);
        //设置导航条标题
        TextView text_navTitle = (TextView) findViewById(R.id.text_navTitle);
        text_navTitle.setText("报单申请");

        //加入activity管理(方便统一调用)
        AppManager.getInstance().addActivity(this);

        //后退事件
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(PingAnPicActivity.this);
            }
        });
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

        // For the back key the screen is finished through AppManager and false is returned; other
        // keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(PingAnPicActivity.this);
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
