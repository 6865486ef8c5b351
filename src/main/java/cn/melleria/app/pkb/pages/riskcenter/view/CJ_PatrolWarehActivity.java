/*
 * Lets the user choose a stock check over all warehouses or over one warehouse from a list passed
 * in by the caller. The list arrives as a Parcelable list in the intent extras and is handed to
 * the adapter. The choice is returned with setResult just before finishing: code 1003 with no data
 * means all warehouses, and code 1002 with the chosen warehouse model means one. The back button
 * and back key finish without setting a result code.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolWarehAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolWarehModel;
import cn.melleria.app.pkb.utility.constant.DishConstant;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.ArrayList;

public class CJ_PatrolWarehActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

  /**
   * The same list object feeds the adapter and is indexed in onItemClick.
   */
  private ArrayList<CJ_PatrolWarehModel> warehDataList;
  private TextView allWarehButton;
  private NoSwipeListView patrolWarehListView;
  private CJ_PatrolWarehAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_patrolwareh);

    TextView title =  findViewById(R.id.text_navTitle);
    title.setText("选择盘库方式");
    View v = findViewById(R.id.btn_navBack);
    v.setVisibility(View.VISIBLE);
    v.setOnClickListener(new ButtonOnMultiClick() {
      @Override
      public void onMultiClick(View v) {
        finish();
      }
    });

    //接收参数,上一页面,传来仓库列表数据
    Bundle bundle = this.getIntent().getExtras();
    // The caller must put the list under DishConstant.PatrolWarehList; it is handed to the adapter
    // as received.
    warehDataList = bundle.getParcelableArrayList(DishConstant.PatrolWarehList);
    //初始化
    _initWithConfigPatrolWarehView();
  }

  private void _initWithConfigPatrolWarehView() {
    //全仓盘点按钮
    allWarehButton = findViewById(R.id.button_patrolWarehList_all);
    allWarehButton.setOnClickListener(new ButtonOnMultiClick() {
      @Override
      public void onMultiClick(View v) {
        patrolWareh_allButtonClick();
      }
    });

    //仓库列表
    patrolWarehListView = findViewById(R.id.listview_patrolWarehList);
    patrolWarehListView.setOnItemClickListener(this);
    mAdapter = new CJ_PatrolWarehAdapter(this);
    mAdapter.setWarehList(this.warehDataList);
    patrolWarehListView.setAdapter(mAdapter);
  }

  //全仓盘点按钮点击,返回上页
  private void patrolWareh_allButtonClick() {
    // Code 1003 with no intent tells the caller to check every warehouse.
    setResult(1003);
    finish();
  }

  //列表项点击
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //获取选中的仓库列表项
    CJ_PatrolWarehModel tempInwh = this.warehDataList.get((int) id);

    //返回上页,传回选中的仓库数据
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The picked model goes back under DishConstant.PatrolWarehModel, and code 1002 marks a
    // single-warehouse choice apart from 1003.
    bundle.putParcelable(DishConstant.PatrolWarehModel, tempInwh);
    intent.putExtras(bundle);
    setResult(1002, intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    System.out.println("按下了back键  onBackPressed");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key finishes with no setResult, so the caller gets neither 1002 nor 1003.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      System.out.println("按下了back键  onKeyDown()");
      //结束当前Activity
      finish();
      //拦截事件
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  //资源释放
  @Override
  protected void onDestroy() {
    super.onDestroy();
    System.out.println("执行 onDestroy()");
  }


}
