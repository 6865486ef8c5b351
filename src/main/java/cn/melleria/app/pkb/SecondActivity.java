/*
 * Shows the title and text of a tapped push notification, which MyApplication passes as intent
 * extras. Both the on-screen back button and the hardware back key start PandoraEntry instead of
 * only leaving this screen.
 */
package cn.melleria.app.pkb;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import io.dcloud.PandoraEntry;

public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        /** title back */
        findViewById(R.id.btn_secondNavBack).setOnClickListener(
                new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View v) {
                        Toast.makeText(getApplicationContext(), "返回", Toast.LENGTH_SHORT).show();

                        // Starts PandoraEntry without calling finish, so this activity stays on
                        // the back stack beneath it.
                        Intent intent = new Intent(SecondActivity.this, PandoraEntry.class);
                        startActivity(intent);
                    }
                }
        );

        // Runs after setContentView, because it looks up the two text views in the inflated
        // layout.
        this._initWithConfigSecondView();
    }

    private void _initWithConfigSecondView(){
        // Requires the launching intent to carry extras. Both keys are the ones written by the
        // notification click handler, and a missing key leaves its text view with no text.
        String notificationTitleString = getIntent().getExtras().getString("NotificationTitle");
        String notificationDetailTitleString = getIntent().getExtras().getString("NotificationDetailTitle");

        TextView secondTitleTextView = (TextView) findViewById(R.id.text_secondTitle);
        TextView secondDetailTitleTextView = (TextView) findViewById(R.id.text_secondDetailTitle);

        secondTitleTextView.setText(notificationTitleString);
        secondDetailTitleTextView.setText(notificationDetailTitleString);
    }

    public void onBackPressed(){
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by starting PandoraEntry and returning false without calling
        // super, so the default back handling in super.onKeyDown does not run for this key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            Intent intent = new Intent(this, PandoraEntry.class);
            startActivity(intent);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }

}
