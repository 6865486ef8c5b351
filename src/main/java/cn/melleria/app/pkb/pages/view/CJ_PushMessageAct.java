/*
 * Lists a user's push messages. The semicolon-separated PersonData extra becomes a PersonModel
 * whose session id authorises the MainReqObject requests. The fetched JSON array is parsed into
 * CJ_PushMessageModel items, and this activity and the adapter then share the same list. Tapping a
 * read message opens CJ_PushMessageDetailAct directly with request code 100. Tapping an unread one
 * first asks the server to mark it read, opens the detail with code 101, and reloads the list when
 * that detail returns.
 */
package cn.melleria.app.pkb.pages.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.controller.CJ_PushMessageAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;
import cn.melleria.app.pkb.pages.model.PersonModel;
import cn.melleria.app.pkb.pages.utility.constant.MainReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CJ_PushMessageAct extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private PersonModel pushMsgPersonModel;
    private CJ_PushMessageAdapter pushMessageAdapter;
    private ListView pushMessageListView;
    /**
     * Null until the first non-empty response arrives. No rows exist before then, so onItemClick
     * cannot run against a null list.
     */
    private ArrayList<CJ_PushMessageModel> pushMessageModels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmessage);

        TextView title = (TextView) findViewById(R.id.text_navTitle);
        title.setText("消息列表");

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

        String personDataString = getIntent().getExtras().getString("PersonData");
        // Fields are read by position as id;name;tel;org;post;session. For example, "7;a;b;c;d;s9"
        // gives session id "s9". String.split drops trailing empty strings, so "7;a;b;c;d;" yields
        // only five entries, and reading index 5 throws.
        String[] personDataArray = personDataString.split(";");

        pushMsgPersonModel = new PersonModel();
        pushMsgPersonModel.setUserId(personDataArray[0]);
        pushMsgPersonModel.setUserName(personDataArray[1]);
        pushMsgPersonModel.setUserTel(personDataArray[2]);
        pushMsgPersonModel.setUserOrgName(personDataArray[3]);
        pushMsgPersonModel.setUserPositName(personDataArray[4]);
        pushMsgPersonModel.setSessionId(personDataArray[5]);

        // The view is configured first because the reload callback calls setPushMessageModels,
        // which needs the adapter to exist.
        this._initWithConfigPushMessageView();
        this._reloadWithPushMessageData();
    }

    private void _initWithConfigPushMessageView(){
        pushMessageListView = (ListView)findViewById(R.id.listView_pushmessage);
        pushMessageAdapter = new CJ_PushMessageAdapter(this, R.layout.item_pushmessage);
        pushMessageListView.setAdapter(pushMessageAdapter);

        pushMessageListView.setOnItemClickListener(this);
    }

    private void _reloadWithPushMessageData(){
        MainReqObject.reloadGetPushMessageListReqUrl(pushMsgPersonModel.getSessionId(),
                this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(String responseString) {
                        ArrayList<CJ_PushMessageModel> pushMsgModels = new ArrayList<>();
                        // Any parse error stops the loop, but the models parsed so far are still
                        // shown. If the third item lacks "readFlag", for example, the first two
                        // appear. A response that is not a JSON array yields an empty list, and
                        // the current rows stay.
                        try {
                            JSONArray pushMsgArray = new JSONArray(responseString);
                            for(int i = 0; i < pushMsgArray.length(); i ++ ){
                                JSONObject item = pushMsgArray.getJSONObject(i);

                                CJ_PushMessageModel pushMsgModel = new CJ_PushMessageModel();
                                pushMsgModel.setId(item.getString("id"));
                                // The response key is spelled "titel", and the model's accessors
                                // use the same spelling.
                                pushMsgModel.setTitel(item.getString("titel"));
                                pushMsgModel.setMessage(item.getString("message"));
                                pushMsgModel.setReadFlag(item.getInt("readFlag"));
                                pushMsgModel.setSendTime(item.getString("sendTime"));

                                pushMsgModels.add(pushMsgModel);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        setPushMessageModels(pushMsgModels);
                    }

                    @Override
                    public void onError(int httpCode, final String errorMessage) {
                        // Errors and failures only show a toast, and the rows already displayed
                        // are left as they are.
                        Toast.makeText(
                                getApplicationContext(),
                                errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(
                                getApplicationContext(),
                                message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** 更新消息已读标志 */
    private void _reloadWithReadMessageData(final CJ_PushMessageModel pushMessageModel){
        // The detail opens only after the server accepts the read mark. If the request errors or
        // fails, only a toast is shown and the message stays unread.
        MainReqObject.reloadReadMessageDataReqUrl(pushMsgPersonModel.getSessionId(),
                this,
                pushMessageModel.getId(),
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(String responseString) {
                        Intent intent= new Intent(CJ_PushMessageAct.this,CJ_PushMessageDetailAct .class);
                        Bundle bundle=new Bundle();
                        // The model passed here still has read flag 0 locally. The list picks up
                        // the new flag only through the reload that request code 101 triggers on
                        // return.
                        bundle.putParcelable("PushMsgModel", pushMessageModel);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onError(int httpCode, final String errorMessage) {
                        Toast.makeText(
                                getApplicationContext(),
                                errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(
                                getApplicationContext(),
                                message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void setPushMessageModels(ArrayList<CJ_PushMessageModel> pushMessageModels){
        // An empty result leaves the adapter and the list that taps read from untouched, so both
        // keep whatever rows they held before.
        if(pushMessageModels.size() > 0){
            this.pushMessageModels = pushMessageModels;
            pushMessageAdapter.setPushMessageList(pushMessageModels);
            pushMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from the adapter's getItemId, which equals the position, so it indexes the
        // same list the tapped row was drawn from.
        CJ_PushMessageModel pushMessageModel = this.pushMessageModels.get((int)id);
        if(pushMessageModel.getReadFlag() == 1){
            Intent intent= new Intent(this,CJ_PushMessageDetailAct .class);
            Bundle bundle=new Bundle();
            bundle.putParcelable("PushMsgModel", pushMessageModel);
            intent.putExtras(bundle);
            // Request code 100 has no case in onActivityResult, so returning from an already-read
            // message does not reload the list.
            startActivityForResult(intent, 100);
        }else{
            this._reloadWithReadMessageData(pushMessageModel);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // resultCode and data are ignored, so leaving the detail in any way after code 101 reloads
        // the list.
        switch (requestCode){
            case 101:
                this._reloadWithPushMessageData();
                break;
            default:
                break;
        }
    }

    public void onBackPressed(){
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the activity and returns false without calling super, so the default back
        // handling in super.onKeyDown does not run for this key.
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
