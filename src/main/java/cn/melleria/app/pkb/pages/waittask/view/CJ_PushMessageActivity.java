/*
 * Shows the user's push messages as a paged list and opens one of them in the detail screen.
 * onCreate builds the views and fetches page 1. Pull-down and pull-up on the XRefreshView call the
 * same loader with a tag (1 initial load, 2 refresh, 3 load more), and the tag decides whether the
 * parsed page replaces or extends allPushMsgDataArray. setPushMsgDataList then switches between
 * the list and the empty view. Tapping an unread message first reports it as read to the server
 * and opens the detail with request code 101, so onActivityResult can flip its flag locally; read
 * messages open directly.
 */
package cn.melleria.app.pkb.pages.waittask.view;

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
import cn.melleria.app.pkb.pages.waittask.controller.CJ_PushMessageAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.andview.refreshview.XRefreshView;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

/* 消息列表 */
public class CJ_PushMessageActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private XRefreshView pushMsgRefreshView;
    private ListView pushMsgListView;
    private CJ_PushMessageAdapter pushMsgAdapter;
    /**
     * Static, so the time outlives this instance, and the next instance restores it into the
     * refresh header when it sets up its views.
     */
    public static long lastRefreshTime;
    /**
     * allPushMsgDataArray accumulates the loaded pages, and pushMsgDataList is the list last
     * handed to setPushMsgDataList. After every successful load both point to the same list, which
     * onItemClick indexes into.
     */
    private ArrayList<CJ_PushMessageModel> allPushMsgDataArray, pushMsgDataList;
    private View pushMsgEmptyView;
    /**
     * 1-based page number sent to the server. It is reset to 1 on pull-refresh, incremented before
     * load-more, and rolled back when a load-more or a pull-refresh fails.
     */
    private int pushMsgPageInt;
    //下拉刷新前的页码
    private int pushMsgPrevPageInt;
    /**
     * Page size sent as the rows parameter; load-more also compares the returned count against it
     * to detect the last page.
     */
    private int pushMsgRowsInt;
    /**
     * Message opened through the read request; onActivityResult changes its flag when the 101
     * request returns.
     */
    private CJ_PushMessageModel selPushMsgModel;

    private TipLoadDialog pushMsgTipLoadDialog;
    /**
     * True from onCreate and each onResume until onPause or onDestroy; passed to every ProgressHUD
     * call of this screen as its last argument.
     */
    boolean isPushMsgProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmessage);

        /* 初始化 系统视图 */
        TextView tv_title = (TextView) findViewById(R.id.text_navTitle);
        tv_title.setText("消息列表");
        View view_btnBack = this.findViewById(R.id.btn_navBack);
        view_btnBack.setVisibility(View.VISIBLE);
        view_btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                CJ_PushMessageActivity.this.finish();
            }
        });

        isPushMsgProgress = true;
        pushMsgTipLoadDialog = new TipLoadDialog(this);

        /* 初始化 参数变量 */
        allPushMsgDataArray = new ArrayList<>();
        pushMsgPageInt = 1;
        pushMsgRowsInt = 10;

        /* 初始化 消息列表视图 */
        this._initWithConfigPushMessageView();
        /* 初始化 消息列表数据 */
        this._reloadWithPushMessageData(1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPushMsgProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pushMsgTipLoadDialog.isShowing()) {
            pushMsgTipLoadDialog.dismiss();
        }
        isPushMsgProgress = false;
    }

    /*
    *  初始化 消息列表视图
    * */
    private void _initWithConfigPushMessageView() {
        pushMsgEmptyView = findViewById(R.id.emptyView_pushMsg);

        pushMsgListView = (ListView) findViewById(R.id.listView_pushMsg);
        pushMsgListView.setOnItemClickListener(this);
        pushMsgAdapter = new CJ_PushMessageAdapter(this, R.layout.item_pushmessage);
        pushMsgListView.setAdapter(pushMsgAdapter);

        pushMsgRefreshView = (XRefreshView) findViewById(R.id.refreshView_pushMsg);
        pushMsgRefreshView.setPullRefreshEnable(true);
        pushMsgRefreshView.setPullLoadEnable(true);
        pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
        pushMsgRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        pushMsgRefreshView.setAutoRefresh(false);
        pushMsgRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Example: after two load-mores the page is 3. A refresh saves 3 and asks for page
                // 1, and if that fails the next load-more asks for page 4 rather than 2.
                pushMsgPrevPageInt = pushMsgPageInt;
                pushMsgPageInt = 1;
                _reloadWithPushMessageData(2);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the call because the loader reads the field when it builds the
                // request; tag 3 makes the callback append instead of replace.
                pushMsgPageInt++;
                _reloadWithPushMessageData(3);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

    }

    /*
    *  初始化 消息列表数据
    * */
    private void _reloadWithPushMessageData(final int pushMsgTagPullTag) {

        String page = String.valueOf(pushMsgPageInt);
        String rows = String.valueOf(pushMsgRowsInt);

        ProgressHUD.showLoadingWithStatus(pushMsgTipLoadDialog, "正在加载......", isPushMsgProgress);

        CJ_WaitTaskReqObject.reloadGetPushMessageListReqUrl(this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int code, String des, String data, String source) {

                        ProgressHUD.dismiss(pushMsgTipLoadDialog, isPushMsgProgress);

                        ArrayList<CJ_PushMessageModel> pushMessageModels = new ArrayList<>();
                        // The payload is an object whose "rows" entry holds the messages. A null
                        // map or a missing entry leaves an empty list, which for tags 1 and 2
                        // shows the empty view.
                        HashMap<String, Object> pushMsgMap = FastJsonHelper.getJsonToBean(data, HashMap.class);
                        if (pushMsgMap != null) {
                            Object rows = pushMsgMap.get("rows");
                            if (rows != null) {
                                pushMessageModels = (ArrayList<CJ_PushMessageModel>) FastJsonHelper.getJsonObjectToList(rows, CJ_PushMessageModel.class);
                            }
                        }

                        // The initial load and a refresh both replace the whole list and clear the
                        // load-complete state, so pulling up can fetch the next page again; only
                        // the refresh has a header animation to end.
                        if (pushMsgTagPullTag == 1) {
                            pushMsgRefreshView.setLoadComplete(false);
                            allPushMsgDataArray = pushMessageModels;
                        } else if (pushMsgTagPullTag == 2) {
                            lastRefreshTime = pushMsgRefreshView.getLastRefreshTime();
                            pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
                            pushMsgRefreshView.stopRefresh();

                            pushMsgRefreshView.setLoadComplete(false);
                            allPushMsgDataArray = pushMessageModels;
                        } else if (pushMsgTagPullTag == 3) {
                            // A short page marks the end. With rows 10, a page of 4 appends 4
                            // items and sets load complete, while a full page of 10 only ends the
                            // footer animation and allows another load-more.
                            if (pushMessageModels.size() < pushMsgRowsInt) {
                                pushMsgRefreshView.setLoadComplete(true);
                            } else {
                                pushMsgRefreshView.stopLoadMore();
                            }
                            allPushMsgDataArray.addAll(pushMessageModels);
                        }
                        // Called on every successful load, including an empty load-more page, so
                        // the visible list stays in step with allPushMsgDataArray.
                        setPushMsgDataList(allPushMsgDataArray);

                    }

                    @Override
                    public void onError(int code, String des, String source) {
                        ProgressHUD.showErrorWithStatus(pushMsgTipLoadDialog, des, isPushMsgProgress);
                        // Errors and transport failures are handled alike: show the message, undo
                        // the page change of the pending refresh or load-more and stop its
                        // animation. The loaded list is left as it was, and the initial load has
                        // nothing to undo.
                        if (pushMsgTagPullTag == 2) {
                            pushMsgPageInt = pushMsgPrevPageInt;
                            lastRefreshTime = pushMsgRefreshView.getLastRefreshTime();
                            pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
                            pushMsgRefreshView.stopRefresh();
                        } else if (pushMsgTagPullTag == 3) {
                            pushMsgPageInt--;
                            pushMsgRefreshView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String des) {
                        ProgressHUD.showErrorWithStatus(pushMsgTipLoadDialog, des, isPushMsgProgress);
                        if (pushMsgTagPullTag == 2) {
                            pushMsgPageInt = pushMsgPrevPageInt;
                            lastRefreshTime = pushMsgRefreshView.getLastRefreshTime();
                            pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
                            pushMsgRefreshView.stopRefresh();
                        } else if (pushMsgTagPullTag == 3) {
                            pushMsgPageInt--;
                            pushMsgRefreshView.stopLoadMore();
                        }
                    }

                }, page, rows);

    }

    /**
     * With an empty list the adapter is not updated; the list view is hidden and the empty view is
     * shown instead.
     */
    public void setPushMsgDataList(ArrayList<CJ_PushMessageModel> pushMsgDataList) {
        this.pushMsgDataList = pushMsgDataList;
        if (pushMsgDataList.size() > 0) {
            pushMsgEmptyView.setVisibility(View.GONE);
            pushMsgListView.setVisibility(View.VISIBLE);
            pushMsgAdapter.setPushMessageList(pushMsgDataList);
            pushMsgAdapter.notifyDataSetChanged();
        } else {
            pushMsgEmptyView.setVisibility(View.VISIBLE);
            pushMsgListView.setVisibility(View.GONE);
        }
    }

    /*
    *  请求网络已读消息
    * */
    private void _reloadWithReadMessageData(final CJ_PushMessageModel msgModel) {
        // Reports the message as read, and the detail is opened only on success, so a failed
        // request leaves the user on the list with a toast.
        CJ_WaitTaskReqObject.reloadReadMessageDataReqUrl(CJ_PushMessageActivity.this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int code, String des, String data, String source) {
                        // Kept in a field because onActivityResult gets no model back from the
                        // detail screen.
                        selPushMsgModel = msgModel;
                        Intent intent = new Intent(CJ_PushMessageActivity.this, CJ_PushMessageDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("PushMsgModel", msgModel);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onError(int code, String des, String source) {
                        Toast.makeText(getApplicationContext(), des, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String des) {
                        Toast.makeText(getApplicationContext(), des, Toast.LENGTH_SHORT).show();
                    }

                }, msgModel.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The row id, cast to int, is used as the index into pushMsgDataList.
        final CJ_PushMessageModel msgModel = pushMsgDataList.get((int) id);
        // A null or empty flag, or any value other than "1", counts as unread and goes through the
        // read request first.
        if (GeneralUtils.isNullOrZeroLenght(msgModel.getReadFlag())) {
            this._reloadWithReadMessageData(msgModel);
        } else {
            if (msgModel.getReadFlag().equals("1")) {
                Intent intent = new Intent(this, CJ_PushMessageDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("PushMsgModel", msgModel);
                intent.putExtras(mBundle);
                // Request code 100 is not handled in onActivityResult, since the flag is already
                // "1".
                startActivityForResult(intent, 100);
            } else {
                this._reloadWithReadMessageData(msgModel);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从未读消息详情返回后标记为已读
        if(requestCode == 101) {
            // Set locally whatever the result code, without reloading. The model came from
            // pushMsgDataList, so the change lands in the list the adapter was given.
            selPushMsgModel.setReadFlag("1");
            pushMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here: the activity finishes and the event is not passed to the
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

        if (pushMsgTipLoadDialog.isShowing()) {
            pushMsgTipLoadDialog.dismiss();
        }

        isPushMsgProgress = false;
        pushMsgTipLoadDialog = null;
    }
}
