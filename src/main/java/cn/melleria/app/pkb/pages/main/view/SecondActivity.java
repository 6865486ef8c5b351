/*
 * Shows one message: the title and body arrive as the intent extras "NotificationTitle" and
 * "NotificationDetailTitle", and the back button or back key closes the screen.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        //获取标题控件配置标题
        TextView textTitle = (TextView) findViewById(R.id.text_navTitle);
        textTitle.setText("消息");
        //获取导航返回按钮，显示并且添加点击事件
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        _initWithConfigSecondView();
    }

    private void _initWithConfigSecondView() {
        // Both strings are read from the starting intent's extras, so the caller must put them
        // there under these keys. A missing key gives null, which setText shows as empty text.
        String notTitle = getIntent().getExtras().getString("NotificationTitle");
        String notDTitle = getIntent().getExtras().getString("NotificationDetailTitle");

        //获取标题控件配置标题
        TextView notTitleView = (TextView) findViewById(R.id.text_secondTitle);
        notTitleView.setText(notTitle);
        //展示正文
        TextView notDTitleView = (TextView) findViewById(R.id.text_secondDetailTitle);
        notDTitleView.setText(notDTitle);
    }


    //当按下了back键   安卓自带方法
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //监听按下的键，当键为Back键时将当前activity关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity here and returns false. Any other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //activity结束时安卓自带方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
