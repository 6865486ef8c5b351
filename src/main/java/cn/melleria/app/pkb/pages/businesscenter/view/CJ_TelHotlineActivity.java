/*
 * Shows two hotline buttons, and each opens the phone dialer with a fixed number filled in. If no
 * app can handle the dial intent, a toast reports it instead of crashing.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

/**
 * 拨号电话热线（值班，预警）界面
 */
public class CJ_TelHotlineActivity extends AppCompatActivity {

    // 预警按钮
    private View warningTelButton;
    // 值班按钮
    private View dutyTelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telhotline);
        // 标题
        TextView textViewNav = (TextView) findViewById(R.id.text_navTitle);
        textViewNav.setText("业务热线");

        // 返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 关闭当前界面
                CJ_TelHotlineActivity.this.finish();
            }
        });

        // 配置视图
        this._initWithConfigTelHotlineView();
    }

    private void _initWithConfigTelHotlineView() {
        // 预警按钮
        warningTelButton = findViewById(R.id.button_telHotline_warning);
        warningTelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 拨号电话
                telHotline_buttonClick("10000000001");
            }
        });
        // 值班按钮
        dutyTelButton = findViewById(R.id.button_telHotline_duty);
        dutyTelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 拨号电话
                telHotline_buttonClick("10000000002");
            }
        });
    }

    // 拨号电话
    private void telHotline_buttonClick(String telNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The "tel:" scheme is what lets a dialer app match this intent.
        Uri data = Uri.parse("tel:" + telNumber);
        intent.setData(data);

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法拨号", Toast.LENGTH_SHORT).show();
        }
    }

    // 监听手机的Back键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 监听手机的Back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监听到返回按钮点击事件
            System.out.println("按下了back键  onKeyDown()");
            this.finish();
            // Returning false after finish reports the key as not consumed, while the screen is
            // already closing.
            return false;
        } else {
            // 如果不做监听，这句话一定要有！
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
