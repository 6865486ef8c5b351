/*
 * Shows a paged list of push messages in a lazily loaded fragment, with pull-to-refresh and
 * pull-up load-more. Every fetch goes through _reloadWithPushMessageData with a mode: 1 for the
 * first load, 2 for refresh and 3 for load-more. The page counter changes before the request and
 * is rolled back when the request fails. All modes end in setPushMsgDataList, which feeds the
 * adapter. A tap on a message whose read flag is not "1" first reports it as read, then opens the
 * detail screen with request 101. When that screen returns, onActivityResult marks the stored
 * model as read and redraws the list.
 */
package cn.melleria.app.pkb.pages.main2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_PushMessageAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;
import cn.melleria.app.pkb.pages.waittask.view.CJ_PushMessageDetailActivity;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.garratix.lib_common.base.BaseBarHelper;
import com.garratix.lib_common.base.LazyLoadFragment;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class MainMsgFragment2 extends LazyLoadFragment implements AdapterView.OnItemClickListener {
    //变量参数
    boolean isPushMsgProgress;         //进度框
    private TipLoadDialog pushMsgTipLoadDialog;
    /**
     * Static, so the last refresh time outlives this fragment instance and is restored into the
     * refresh view at setup.
     */
    public static long lastRefreshTime;//最后刷新时间
    //控件
    private ListView pushMsgListView;//推送消息列表视图
    private View pushMsgEmptyView;    //推送消息空数据视图
    private XRefreshView pushMsgRefreshView;//刷新视图
    private CJ_PushMessageAdapter pushMsgAdapter;
    /**
     * Set only when a read request succeeds, and read by onActivityResult for request 101.
     */
    private CJ_PushMessageModel selPushMsgModel;

    //推送消息数据
    private ArrayList<CJ_PushMessageModel> pushMsgDataList;

    //获取数据参数
    private int pushMsgPageInt;
    //下拉刷新前的页码
    private int pushMsgPrevPageInt;
    /**
     * Page size sent with every request. Load-more also compares the returned page length against
     * it to detect the end of the data.
     */
    private int pushMsgRowsInt;
    /**
     * Accumulated messages: modes 1 and 2 replace it and mode 3 appends to it. The same reference
     * is then handed to the adapter through pushMsgDataList.
     */
    private ArrayList<CJ_PushMessageModel> allPushMsgDataArray;


    @Override
    public void onReload(View v) {

    }

    @Override
    public void initBaseBarView(BaseBarHelper helper) {
        helper.setTitle("消息").init();
        helper.getBinding().ivBaseBarBack.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_main_msg2;
    }

    @Override
    public void initView() {
        //变量初始化
        isPushMsgProgress = true;
        // One dialog instance is shared by the loading, dismiss and error calls of every request.
        pushMsgTipLoadDialog = new TipLoadDialog(mContext);
        allPushMsgDataArray = new ArrayList<CJ_PushMessageModel>();
        //获取数据参数
        pushMsgPageInt = 1;
        // Page numbers start at 1, and refresh resets the page to 1.
        pushMsgRowsInt = 10;
        //初始化推送消息列表
        _initWithConfigPushMessageView();
    }

    @Override
    public void initData() {
        //1：初次加载
        _reloadWithPushMessageData(1);
    }

    @Override
    public void initListener() {

    }
    //初始化推送消息列表
    private void _initWithConfigPushMessageView() {
        //获取推送消息空数据视图
        pushMsgEmptyView = findViewById(R.id.emptyView_pushMsg);
        //获取推送消息列表控件
        pushMsgListView = (ListView) findViewById(R.id.listView_pushMsg);
        //监听列表点击事件
        pushMsgListView.setOnItemClickListener(this);
        //创建/绑定适配器
        pushMsgAdapter = new CJ_PushMessageAdapter(mContext, R.layout.item_pushmessage);
        // Bound empty here, and filled later by setPushMsgDataList.
        pushMsgListView.setAdapter(pushMsgAdapter);
        //获取刷新视图
        pushMsgRefreshView = (XRefreshView) findViewById(R.id.refreshView_pushMsg);
        //设置下拉刷新和上拉加载是否可用
        pushMsgRefreshView.setPullRefreshEnable(true);
        pushMsgRefreshView.setPullLoadEnable(true);
        //设置时间
        pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
        //设置下拉刷新不可用时是否移动头部
        pushMsgRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        //设置是否自动刷新 true;自动刷新;false;手动刷新
        pushMsgRefreshView.setAutoRefresh(false);
        //刷新回调
        pushMsgRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Saves the current page so a failed refresh can restore it. For example, after
                // pages 1 to 3 the page is 3 and refresh sets it to 1; if the refresh fails, the
                // page goes back to 3, so the next load-more asks for page 4.
                pushMsgPrevPageInt = pushMsgPageInt;
                pushMsgPageInt = 1;
                //刷新数据（2：下拉刷新）
                _reloadWithPushMessageData(2);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request is sent. onError and onFailure decrement it
                // again, so a failed load-more retries the same page.
                pushMsgPageInt++;
                //加载更多（3：上拉加载）
                _reloadWithPushMessageData(3);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

    }

    //刷新消息数据  1：初次加载 2：下拉刷新 3：上拉加载
    private void _reloadWithPushMessageData(final int pushMsgTagPullTag) {
        //拼接参数
        String pageStr = String.valueOf(pushMsgPageInt);
        // Page and rows are sent as strings along with the request.
        String rowsStr = String.valueOf(pushMsgRowsInt);
        //开启等待
        ProgressHUD.showLoadingWithStatus(pushMsgTipLoadDialog, "正在加载......", isPushMsgProgress);

        CJ_WaitTaskReqObject.reloadGetPushMessageListReqUrl(mContext, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String headers, String response, String extendedParameter) {
                //关闭等待
                ProgressHUD.dismiss(pushMsgTipLoadDialog, isPushMsgProgress);
                //应答码为成功
                ArrayList<CJ_PushMessageModel> pageDataArray = new ArrayList<>();
                // If the map or its "rows" entry is missing, pageDataArray stays empty. Modes 1
                // and 2 then show the empty view, and mode 3 marks loading complete because 0 is
                // less than 10.
                HashMap<String, Object> map = FastJsonHelper.getJsonToBean(response, HashMap.class);
                if (map != null) {
                    Object rowObj = map.get("rows");
                    if (rowObj != null) {
                        pageDataArray = (ArrayList<CJ_PushMessageModel>) FastJsonHelper.getJsonObjectToList(rowObj, CJ_PushMessageModel.class);
                    }
                }

                //判断下拉标志
                if (pushMsgTagPullTag == 1) {
                    //重置加载完成状态
                    pushMsgRefreshView.setLoadComplete(false);
                    //赋值数据
                    allPushMsgDataArray = pageDataArray;
                } else if (pushMsgTagPullTag == 2) {
                    //保存时间
                    lastRefreshTime = pushMsgRefreshView.getLastRefreshTime();
                    // The time is kept in the static field so a recreated fragment can restore it
                    // at setup.
                    pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    //停止刷新，重置加载完成状态
                    pushMsgRefreshView.stopRefresh();
                    // Re-enables load-more in case an earlier load-more had marked the data as
                    // complete.
                    pushMsgRefreshView.setLoadComplete(false);
                    //替换数据
                    allPushMsgDataArray = pageDataArray;
                } else if (pushMsgTagPullTag == 3) {
                    //更新加载数据和标志
                    if (pageDataArray.size() < pushMsgRowsInt) {
                        //没有更多数据
                        pushMsgRefreshView.setLoadComplete(true);
                    } else {
                        // A full page, for example 10 rows when the page size is 10, only stops
                        // the spinner so more pages can load. A shorter page, such as 7 rows,
                        // takes the branch above and marks loading complete.
                        pushMsgRefreshView.stopLoadMore();
                    }
                    //合并数组
                    allPushMsgDataArray.addAll(pageDataArray);
                }
                //更新页面视图  刷新数据
                setPushMsgDataList(allPushMsgDataArray);
            }

            // Mode 1 only shows the error. Mode 2 restores the page saved before the refresh, and
            // mode 3 undoes the increment made by load-more.
            @Override
            public void onError(int statusCode, String response, String throwable) {
                //显示错误信息
                ProgressHUD.showErrorWithStatus(pushMsgTipLoadDialog, response, isPushMsgProgress);
                //判断下拉标志
                if (pushMsgTagPullTag == 2) {
                    //恢复页码
                    pushMsgPageInt = pushMsgPrevPageInt;
                    //保存时间
                    lastRefreshTime = pushMsgRefreshView.getLastRefreshTime();
                    pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    //停止刷新
                    pushMsgRefreshView.stopRefresh();
                } else if (pushMsgTagPullTag == 3) {
                    //页码减一
                    pushMsgPageInt--;
                    //停止加载
                    pushMsgRefreshView.stopLoadMore();
                }
            }

            // Handled the same way as onError, but the message shown is the failure text.
            @Override
            public void onFailure(String error) {
                //显示错误信息
                ProgressHUD.showErrorWithStatus(pushMsgTipLoadDialog, error, isPushMsgProgress);
                //判断下拉标志
                if (pushMsgTagPullTag == 2) {
                    //恢复页码
                    pushMsgPageInt = pushMsgPrevPageInt;
                    //保存时间
                    lastRefreshTime = pushMsgRefreshView.getLastRefreshTime();
                    pushMsgRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    //停止刷新
                    pushMsgRefreshView.stopRefresh();
                } else if (pushMsgTagPullTag == 3) {
                    //页码减一
                    pushMsgPageInt--;
                    //停止加载
                    pushMsgRefreshView.stopLoadMore();
                }
            }
        }, pageStr, rowsStr);
    }

    //设置推送消息列表数据
    public void setPushMsgDataList(ArrayList<CJ_PushMessageModel> messageArray) {
        // Keeps the reference that onItemClick indexes into. This is the same list object as
        // allPushMsgDataArray.
        pushMsgDataList = messageArray;
        // With an empty list the adapter is not updated, and the empty view is shown instead of
        // the list.
        if (pushMsgDataList.size() > 0) {
            pushMsgEmptyView.setVisibility(View.GONE);
            pushMsgListView.setVisibility(View.VISIBLE);
            //绑定数据
            pushMsgAdapter.setPushMessageList(pushMsgDataList);
            pushMsgAdapter.notifyDataSetChanged();
        } else {
            pushMsgEmptyView.setVisibility(View.VISIBLE);
            pushMsgListView.setVisibility(View.GONE);
        }

    }

    //阅读消息数据请求
    private void _reloadWithReadMessageData(final CJ_PushMessageModel msgModel) {
        //通知已阅读
        CJ_WaitTaskReqObject.reloadReadMessageDataReqUrl(mContext, new ITRequestResult() {
            // The detail screen is opened only after the server accepts the read request. It uses
            // request 101, so onActivityResult marks this model as read.
            @Override
            public void onSuccessful(int statusCode, String headers, String response, String extendedParameter) {
                selPushMsgModel = msgModel;
                //读取成功跳转
                Intent pushMsgIntent = new Intent(mContext, CJ_PushMessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PushMsgModel", msgModel);
                pushMsgIntent.putExtras(bundle);
                startActivityForResult(pushMsgIntent, 101);
            }

            @Override
            public void onError(int statusCode, String response, String throwable) {
                //提示错误信息
                ToastUtils.showShort(response);
            }

            @Override
            public void onFailure(String error) {
                //提示错误信息
                ToastUtils.showShort(error);
            }
        }, msgModel.getId());
    }

    /**
     * A read flag of "1" opens the detail screen directly with request 100. A null, empty or other
     * flag first sends the read request.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        //获取点击的消息
        CJ_PushMessageModel model = pushMsgDataList.get((int) l);
        //判断是否已读
        if (!GeneralUtils.isNullOrZeroLenght(model.getReadFlag())) {
            if (model.getReadFlag().equals("1")) {
                Intent pushMsgIntent = new Intent(mContext, CJ_PushMessageDetailActivity.class);
                Bundle data1 = new Bundle();
                data1.putParcelable("PushMsgModel", model);
                pushMsgIntent.putExtras(data1);
                startActivityForResult(pushMsgIntent, 100);
            } else {
                //远程阅读消息数据请求
                _reloadWithReadMessageData(model);
            }
        } else {
            //远程阅读消息数据请求
            _reloadWithReadMessageData(model);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 changes the read flag, whatever the result code. The flag is set on the
        // model object taken from the list, so notifyDataSetChanged redraws that row as read.
        if (requestCode == 101) {
            selPushMsgModel.setReadFlag("1");
            pushMsgAdapter.notifyDataSetChanged();
        }
    }

}
