/*
 * Shows the list of release applications and lets the user open one or start a new one. Each
 * onResume sets the progress flag and requests the list again, so coming back from the create or
 * detail screen refreshes it. The request callback turns the response's "rows" array into models
 * and passes them to setReleaseApplyArrayList, which switches between the list and the empty view.
 * The shared flag isReleaseApplyListProgress goes to every ProgressHUD call and is cleared in
 * onPause and onDestroy. The activity registers itself with AppManager in onCreate, and both the
 * nav back button and the back key finish it through AppManager.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ReleaseApplyListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseApplyListModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 功能描述：企业端业务中心-->释放申请列表
 */
public class CJ_ReleaseApplyListActivity
        extends AppCompatActivity
        implements AdapterView.OnItemClickListener
{
    private ListView releaseApplyListView;//释放申请列表视图
    private CJ_ReleaseApplyListAdapter mAdapter;//释放申请列表适配器
    private View releaseApplyListEmptyView;//空视图
    /**
     * Only onItemClick reads this list, by index, so it must hold the rows the list view is
     * currently showing; an empty list leaves the view hidden, so no clicks reach it then.
     */
    private ArrayList<CJ_ReleaseApplyListModel> releaseApplyArrayList;//释放申请列表数据
    private TipLoadDialog releaseApplyListTipLoadDialog;//loadDialog视图
    /**
     * Set true in onResume and false in onPause and onDestroy. The request callbacks read its
     * value when they run, not when the request was sent, so a reply that arrives after a pause
     * passes false to ProgressHUD.
     */
    boolean isReleaseApplyListProgress;//标识是否显示ProgressHUD



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releaseapplylist);

        //配置导航栏
        TextView tvTitle = (TextView) findViewById(R.id.text_navTitle);
        tvTitle.setText("释放申请");

        //添加activity
        AppManager.getInstance().addActivity(this);

        //获取 button 控件
        View leftView = findViewById(R.id.btn_navBack);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                // Finishes through AppManager rather than finish(), which pairs with the
                // addActivity registration made earlier in onCreate.
                AppManager.getInstance().finishActivity(CJ_ReleaseApplyListActivity.this);
            }
        });
        TextView rightView = (TextView) findViewById(R.id.btn_navRight);
        rightView.setText("新建");
        rightView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                releaseApplyList_createButtonClick();
            }
        });


        //创建loadDialog
        this.releaseApplyListTipLoadDialog = new TipLoadDialog(this);

        //初始化释放申请列表视图
        this._initWithConfigReleaseApplyListView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Set before the reload so the loading call below gets true on every return to the
        // foreground. The list is fetched again on every resume, including after coming back from
        // the create screen.
        this.isReleaseApplyListProgress = true;

        //加载释放申请列表数据
        this._reloadWithReleaseApplyListData();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Closes any loading or error dialog still showing when the activity leaves the
        // foreground.
        if(this.releaseApplyListTipLoadDialog.isShowing() == true)
        {
            this.releaseApplyListTipLoadDialog.dismiss();
        }
        this.isReleaseApplyListProgress = false;
    }

    //事件响应 导航栏上的按钮功能
    private void releaseApplyList_createButtonClick()
    {
        Intent intent = new Intent();
        intent.setClass(this, CJ_CreateReleaseApplyActivity.class);
        startActivity(intent);
    }

    //初始化释放申请列表视图
    private void _initWithConfigReleaseApplyListView()
    {
        this.releaseApplyListEmptyView = findViewById(R.id.emptyView_releaseApplyList);

        this.releaseApplyListView = (ListView) findViewById(R.id.listview_releaseApplyList);
        this.releaseApplyListView.setOnItemClickListener(this);
        // The adapter starts with no models; rows appear only once setReleaseApplyArrayList
        // supplies a non-empty list.
        this.mAdapter = new CJ_ReleaseApplyListAdapter(this, R.layout.item_releaseapplylist);
        this.releaseApplyListView.setAdapter(mAdapter);
    }

    //加载释放申请列表数据
    private void _reloadWithReleaseApplyListData()
    {
        //显示进度浮层
        ProgressHUD.showLoadingWithStatus(this.releaseApplyListTipLoadDialog, "正在加载......", this.isReleaseApplyListProgress);

        //加载数据
        CJ_BusinessCenterReqObject.reloadReleaseApplyListReqUrl(this, new ITRequestResult()
        {
            @Override
            public void onSuccessful(int resultCode, String message, String resultBody, String errorBody)
            {
                //关闭进度浮层
                ProgressHUD.dismiss(releaseApplyListTipLoadDialog, isReleaseApplyListProgress);
                // Starts as an empty list, so a null or empty body, a null map or a missing "rows"
                // key all end in the empty view instead of a null list.
                ArrayList<CJ_ReleaseApplyListModel> tempArray = new ArrayList<CJ_ReleaseApplyListModel>();
                if(GeneralUtils.isNullOrZeroLenght(resultBody) == false)
                {
                    // The body is read as a JSON object and only its "rows" entry is used,
                    // converted element by element; for example {"rows":[{…},{…}]} yields a
                    // two-element list.
                    HashMap<String, ArrayList> resultBodyMap = FastJsonHelper.getJsonToBean(resultBody, HashMap.class);
                    if(resultBodyMap != null)
                    {
                        Object rowsObject = resultBodyMap.get("rows");
                        if(rowsObject != null)
                        {
                            tempArray = (ArrayList<CJ_ReleaseApplyListModel>) FastJsonHelper.getJsonObjectToList(rowsObject, CJ_ReleaseApplyListModel.class);
                        }
                    }
                }
                //使用返回数据填充列表
                setReleaseApplyArrayList(tempArray);
            }

            // Error and failure only show the message; the list already shown and the adapter's
            // data stay as they were.
            @Override
            public void onError(int resultCode, String message, String resultBody)
            {
                //显示失败信息
                ProgressHUD.showErrorWithStatus(releaseApplyListTipLoadDialog, message, isReleaseApplyListProgress);

            }

            @Override
            public void onFailure(String message)
            {
                //显示失败信息
                ProgressHUD.showErrorWithStatus(releaseApplyListTipLoadDialog, message, isReleaseApplyListProgress);

            }
        }, "", "1", "10000");
    }


    //设置释放申请列表数据(刷新列表内容)
    public void setReleaseApplyArrayList(ArrayList<CJ_ReleaseApplyListModel> releaseApplyArrayList)
    {
        this.releaseApplyArrayList = releaseApplyArrayList;
        // On an empty list the adapter keeps its previous models, which stay unseen because the
        // list view is set to GONE.
        if(releaseApplyArrayList.size() > 0)
        {
            this.releaseApplyListEmptyView.setVisibility(View.GONE);
            this.releaseApplyListView.setVisibility(View.VISIBLE);
            this.mAdapter.setReleaseApplyListModels(releaseApplyArrayList);
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            this.releaseApplyListEmptyView.setVisibility(View.VISIBLE);
            this.releaseApplyListView.setVisibility(View.GONE);
        }

    }


    //AdapterView列表的 item 单击事件监听回调
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The row id l, not the position i, is used as the index, so this relies on the adapter's
        // item ids matching positions in releaseApplyArrayList.
        CJ_ReleaseApplyListModel clickReleaseApplyModel = this.releaseApplyArrayList.get((int)l);

        //进入详情页面
        Intent intent = new Intent();
        intent.setClass(this, CJ_ReleaseApplyDetailActivity.class);
        Bundle bundle = new Bundle();
        //传递对象
        bundle.putParcelable("ReleaseApplyListModel", clickReleaseApplyModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 设置手机back按键的点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key finishes the activity through AppManager on key down; every other key goes
        // to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // The dialog was created in onCreate, so it is non-null here; it is closed, the flag is
        // cleared and the reference is released.
        if(this.releaseApplyListTipLoadDialog.isShowing())
        {
            this.releaseApplyListTipLoadDialog.dismiss();
        }
        this.isReleaseApplyListProgress = false;
        this.releaseApplyListTipLoadDialog = null;
    }
}
