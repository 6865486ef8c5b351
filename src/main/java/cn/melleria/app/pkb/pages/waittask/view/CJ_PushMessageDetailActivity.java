/*
 * Displays one push message: onCreate reads the CJ_PushMessageModel stored under "PushMsgModel" in
 * the intent extras and puts its title and message into two text views. The navigation back button
 * and the back key both finish the activity.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_PushMessageDetailActivity extends AppCompatActivity {

    private CJ_PushMessageModel pushMsgDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmessage_detail);

        /* 初始化 系统视图 */
        TextView tv_title = (TextView) findViewById(R.id.text_navTitle);
        tv_title.setText("查看消息");
        View view_btnBack = this.findViewById(R.id.btn_navBack);
        view_btnBack.setVisibility(View.VISIBLE);
        view_btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                CJ_PushMessageDetailActivity.this.finish();
            }
        });

        // The starting intent must carry extras holding this model; both launch paths in
        // CJ_PushMessageActivity put it there before starting this screen.
        Bundle mBundle = getIntent().getExtras();
        pushMsgDetailModel = (CJ_PushMessageModel) mBundle.getParcelable("PushMsgModel");

        /* 初始化 消息列表详情数据 */
        this._initWithConfigPushMessageDetailView();
    }

    /*
    *  初始化 消息列表详情数据
    * */
    private void _initWithConfigPushMessageDetailView() {

        TextView titleTextView = (TextView) findViewById(R.id.textView_pushMessageDetailTitle);
        // getTitel feeds the heading, and getMessage fills the body text below it.
        titleTextView.setText(pushMsgDetailModel.getTitel());
        TextView subTitleTextView = (TextView) findViewById(R.id.textView_pushMessageDetailSubTitle);
        subTitleTextView.setText(pushMsgDetailModel.getMessage());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Finishing here and returning false means the back key event is not passed on to the
        // superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");

            this.finish();	//销毁当前activity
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
