/*
 * Shows a searchable list of agreement shops taken from application-wide lists and returns the
 * tapped shop to the caller. The intent flag "RISK_DISPOSAL" picks which application list is the
 * source. That flag is read before the list is set up, because setup decides both the source and
 * whether an adapter exists at all. Each text change in the search box calls search. search
 * filters a private copy of the source by shop name and swaps the adapter contents.
 * ptlShopShownList always mirrors what the adapter shows, so onItemClick can map a tapped position
 * back to a model and return it with result code 1000.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.BaseApplication;
import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.controller.PtlShopListAdapter;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议店列表
 */
public class PtlShopListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    //控件
    private ListView ptlShopListView;//协议店列表视图
    /**
     * Shown instead of the list when the source list is null or empty.
     */
    private View ptlShopEmptyView;//空数据视图

    private EditText editText;

    //协议店数据
    private List<PtlShopModel> ptlShopDataList;
    /**
     * Filled only when the source list is non-empty, which is also the only case in which the
     * adapter is created.
     */
    private List<PtlShopModel> ptlShopDataList2;//用于搜索，不改变原始数据
    /**
     * Must always hold the same list the adapter was given, because onItemClick indexes it by the
     * tapped position.
     */
    private List<PtlShopModel> ptlShopShownList;//当前列表中显示的数据

    private PtlShopListAdapter ptlShopListAdapter;

    /**
     * True when the caller asked for the second application list, ptlShopList2.
     */
    private boolean mIsFromRiskDisposal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptlshoplist);
        //获取标题控件配置标题
        TextView textTitle = (TextView) findViewById(R.id.text_navTitle);
        textTitle.setText("选择协议店");

        ImmersionBarUtils.setBarUI(this);
        editText = findViewById(R.id.editText);
        //获取导航返回按钮，显示并且添加点击事件
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        //接收数据
        Intent getIntent = getIntent();
        // Read before _initWithConfigPtlShopListView, which uses this flag to choose the source
        // list.
        mIsFromRiskDisposal = getIntent.getBooleanExtra("RISK_DISPOSAL", false);
        //初始化控件参数
        ptlShopDataList = new ArrayList<PtlShopModel>();
        // Stays empty when there are no shops, and search uses that emptiness to skip its adapter
        // calls.
        ptlShopDataList2 = new ArrayList<PtlShopModel>();
        //初始化协议店列表
        _initWithConfigPtlShopListView();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                search();
            }


        });

    }

    /**
     * 按输入的店铺名称筛选协议店，输入为空时显示全部协议店
     */
    //搜索
    private void search() {
        // With no shops the adapter was never created, so returning here keeps the adapter calls
        // below from running.
        if (ptlShopDataList2 == null || ptlShopDataList2.size() < 1) {  //集合为空，return
            return;
        }
        List<PtlShopModel> ptlShopDataList3 = new ArrayList<PtlShopModel>();
        // Matching is a case-sensitive substring test: typing "A1" against names "A1 shop" and "B2
        // shop" keeps only the first, since indexOf returns 0 for it and -1 for the other.
        if (!TextUtils.isEmpty(editText.getText())) {
            for (int i = 0; i < ptlShopDataList2.size(); i++) {
                //不使用contains(),有局限性，无法模糊查询
                PtlShopModel item = ptlShopDataList2.get(i);
                // Shops with a null or empty name never match any search text.
                if (!GeneralUtils.isNullOrZeroLenght(item.getName())) {
                    if ((item.getName().indexOf(editText.getText().toString())) != -1) {
                        ptlShopDataList3.add(item);
                    }
                }
            }
            // The shown list and the adapter are switched together so that tapped positions index
            // the filtered list.
            ptlShopShownList = ptlShopDataList3;
            ptlShopListAdapter.setPtlShopModels(ptlShopDataList3);
            ptlShopListAdapter.notifyDataSetChanged();

            // With no match the list stays visible but empty, and only this toast reports it.
            if (ptlShopDataList3.size() <= 0) {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Clearing the box restores the full list, and the prompt toast appears every time the
            // text becomes empty.
            ptlShopShownList = ptlShopDataList;
            ptlShopListAdapter.setPtlShopModels(ptlShopDataList);
            ptlShopListAdapter.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(), "请输入店铺名称！", Toast.LENGTH_SHORT).show();
        }

    }


    //初始化协议店列表
    private void _initWithConfigPtlShopListView() {
        //获取全局变量
        //此外使用 getApplication（）或 getApplicationContext（） 方法可以全局获取Context,但是只能是获取Application级别的Context,不能获取Activity级别的Context。
        BaseApplication app = (BaseApplication) this.getApplication();
        //获取全局协议店数据
        ptlShopDataList = app.ptlShopList;
        // With the risk flag set, the second application list replaces the default one entirely.
        if (mIsFromRiskDisposal) {
            ptlShopDataList = app.ptlShopList2;
        }
        //获取协议店空数据视图
        ptlShopEmptyView = findViewById(R.id.emptyView_ptlShopList);
        //获取协议店列表控件
        ptlShopListView = (ListView) findViewById(R.id.listview_ptlShopList);
        //监听列表点击事件
        ptlShopListView.setOnItemClickListener(this);

        // A null or empty source falls through to the empty view below, and the adapter stays
        // null.
        if (ptlShopDataList != null) {
            if (ptlShopDataList.size() > 0) {
                for (PtlShopModel model : ptlShopDataList) {
                    ptlShopDataList2.add(model);
                }
                ptlShopEmptyView.setVisibility(View.GONE);
                ptlShopListView.setVisibility(View.VISIBLE);
                //创建适配器
                ptlShopShownList = ptlShopDataList;
                ptlShopListAdapter = new PtlShopListAdapter(this, R.layout.item_textdetaillist);
                ptlShopListAdapter.setPtlShopModels(ptlShopDataList);
                //绑定适配器
                ptlShopListView.setAdapter(ptlShopListAdapter);
                // Returning here skips the lines below that would show the empty view.
                return;
            }
        }

        ptlShopEmptyView.setVisibility(View.VISIBLE);
        ptlShopListView.setVisibility(View.GONE);
    }

    /**
     * The chosen model is sent back as a Parcelable under the key "PtlShopModel" with result code
     * 1000, and the caller reads it from there.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取当前点击的协议店
        PtlShopModel selPtlShopModel = ptlShopShownList.get(position);
        //发送数据
        Intent returnIntent = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("PtlShopModel", selPtlShopModel);
        returnIntent.putExtras(b);
        setResult(1000, returnIntent);
        //结束当前界面
        finish();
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
        // The back key finishes the activity here directly and returns false without passing the
        // event to super. Other keys go to the default handling.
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
