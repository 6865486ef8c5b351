/*
 * Shows the title and body of one push message, received as the parcelable "PushMsgModel" extra
 * from CJ_PushMessageAct. Both the nav back button and the back key finish this screen.
 * CJ_PushMessageAct then reloads its list only when it opened this screen with request code 101.
 */
package cn.melleria.app.pkb.pages.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_PushMessageDetailAct extends AppCompatActivity {
    private CJ_PushMessageModel pushMsgDetailModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmessage_detail);

        TextView title = (TextView) findViewById(R.id.text_navTitle);
        title.setText("查看消息");

        View backView = findViewById(R.id.btn_navBack);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(
                new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View v) {
                        finish();
                    }
                }
        );

        // Requires extras carrying the model under "PushMsgModel". The view setup below reads this
        // field, so it must be assigned first.
        pushMsgDetailModel = getIntent().getExtras().getParcelable("PushMsgModel");
        this._initWithConfigPushMessageDetailView();
    }

    private void _initWithConfigPushMessageDetailView(){
        TextView mTextViewPushMsgTitle = (TextView) findViewById(R.id.textView_pushMessageDetailTitle);
        // Title and message are shown as received. Unlike a list row, no placeholder replaces an
        // empty title.
        mTextViewPushMsgTitle.setText(pushMsgDetailModel.getTitel());

        TextView mTextViewPushMsgDetail = (TextView) findViewById(R.id.textView_pushMessageDetailSubTitle);
        mTextViewPushMsgDetail.setText(pushMsgDetailModel.getMessage());
    }

    public void onBackPressed(){
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishing here returns a result to CJ_PushMessageAct's onActivityResult. The method
        // returns false without calling super, so the default back handling in super.onKeyDown
        // does not run for this key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            finish();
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
