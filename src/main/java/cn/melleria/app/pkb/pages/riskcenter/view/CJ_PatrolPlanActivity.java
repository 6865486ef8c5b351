/*
 * Shows the patrol plans for one patrol type and opens a task screen for the plan the user taps.
 * onCreate reads the type from the launching intent, sets the title and builds the list with an
 * empty adapter. onResume then sets the progress flag and requests the plans for that type, and
 * the success callback passes the parsed list to setPatrolPlanList, which switches between the
 * list and the empty view. The progress flag and the load dialog are shared by the request
 * callbacks, onPause and onDestroy. A plan of type "2" opens the remote task screen, and any other
 * non-empty type opens the ordinary task screen.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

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
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolPlanAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolPlanModel;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

public class CJ_PatrolPlanActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

  private View patrolPlanListEmptyView;
  private ListView patrolPlanListView;
  private CJ_PatrolPlanAdapter patrolPlanAdapter;
  private ArrayList<CJ_PatrolPlanModel> patrolPlanList;
  /**
   * Set true in onResume and false in onPause and onDestroy, and passed to every ProgressHUD call,
   * so late callbacks see whether the screen is still active.
   */
  boolean isPatrolPlanProgress;
  private TipLoadDialog patrolPlanTipLoadDialog;

  /**
   * Raw extra string that drives both the title and the request sent in
   * _reloadWithPatrolPlanListData.
   */
  private String patrolType; //巡检类型

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_patrolplanlist);

    //接收参数
    Intent intent = this.getIntent();
    //接收（巡检类型patrolType）：0=周期巡检；1=临时巡检；2=远程巡检；
    patrolType = intent.getStringExtra(DishConstant.PatrolType);

    TextView title =  findViewById(R.id.text_navTitle);
    // The caller must supply the extra, because equals is called on it; any value other than "0",
    // "1" or "2" gets the generic plan title.
    if (patrolType.equals("0")) {
      title.setText("周期巡检计划");
    }
    else if (patrolType.equals("1")) {
      title.setText("临时巡检计划");
    }
    else if (patrolType.equals("2")) {
      title.setText("远程巡检计划");
    }
    else {
      title.setText("巡检计划");
    }

     //把Activity添加到Activity管理器
    AppManager.getInstance().addActivity(this);
    // Finishes through AppManager, which registered this activity just above, matching the
    // back-key path in onKeyDown.
    View v = findViewById(R.id.btn_navBack);
    v.setVisibility(View.VISIBLE);
    v.setOnClickListener(new ButtonOnMultiClick() {
      @Override
      public void onMultiClick(View v) {
        //Activity管理器中结束指定的Activity
        AppManager.getInstance().finishActivity(CJ_PatrolPlanActivity.this);
      }
    });

    // Created here because onResume, which runs after onCreate, shows loading in this dialog at
    // once.
    patrolPlanTipLoadDialog = new TipLoadDialog(this);
    // 配置并显示主列表视图
    _initWithConfigPatrolPlanListView();


  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag must be true before the reload so the loading HUD is shown; reloading in onResume
    // also refreshes the list on return from a task screen.
    isPatrolPlanProgress=true;
    // 刷新获取巡检计划数据
    _reloadWithPatrolPlanListData();
  }


  @Override
  protected void onPause() {
    super.onPause();
    // Dismissing and clearing the flag here means callbacks that arrive after the screen leaves
    // pass false to ProgressHUD.
    if (patrolPlanTipLoadDialog.isShowing()) {
      patrolPlanTipLoadDialog.dismiss();
    }
    isPatrolPlanProgress = false;
  }

  // 配置列表视图
  private void _initWithConfigPatrolPlanListView() {
    // 空数据提示视图
    patrolPlanListEmptyView = findViewById(R.id.emptyView_patrolPlanList);
    // 列表视图
    patrolPlanListView = (ListView) findViewById(R.id.listview_patrolPlanList);
    // Clicks are looked up in patrolPlanList, which stays null until the first successful load.
    patrolPlanListView.setOnItemClickListener(this);

    // 数据适配器
    patrolPlanAdapter = new CJ_PatrolPlanAdapter(this, R.layout.item_patrolplanlist);
    // The adapter starts with no models until setPatrolPlanList supplies them.
    patrolPlanListView.setAdapter(patrolPlanAdapter);
  }

  // 请求重载 巡检计划列表 数据
  private void _reloadWithPatrolPlanListData() {

    ProgressHUD.showLoadingWithStatus(patrolPlanTipLoadDialog, "正在加载......",isPatrolPlanProgress);
    // patrolType is sent as the last argument; exactly one of the three callbacks below reports
    // the outcome.
    CJ_RiskCenterReqObject.reloadPatrolPlanDataReqUrl(this, new ITRequestResult() {
          @Override
          public void onSuccessful(int code, String message, String data, String url) {
            ProgressHUD.dismiss(patrolPlanTipLoadDialog,isPatrolPlanProgress);
            // A null or empty body is treated as an empty list, so the empty view replaces rows
            // from an earlier load.
            if (GeneralUtils.isNullOrZeroLenght(data) == false) {
              ArrayList<CJ_PatrolPlanModel> planList =
                (ArrayList<CJ_PatrolPlanModel>) FastJsonHelper.getJsonToList(data, CJ_PatrolPlanModel.class);
              setPatrolPlanList(planList);
            } else {
              setPatrolPlanList(new ArrayList<>());
            }
          }

          @Override
          public void onError(int code, String message, String url) {
            // Errors only show the message; the list and patrolPlanList keep their earlier
            // contents.
            ProgressHUD.showErrorWithStatus(patrolPlanTipLoadDialog,message,isPatrolPlanProgress);
          }

          @Override
          public void onFailure(String error) {
            ProgressHUD.showErrorWithStatus(patrolPlanTipLoadDialog,error,isPatrolPlanProgress);
          }
        },patrolType
    );
  }

  // 设置巡检计划集合
  public void setPatrolPlanList(ArrayList<CJ_PatrolPlanModel> patrolPlanList) {
    // Kept so onItemClick can look rows up in the same list the adapter shows.
    this.patrolPlanList = patrolPlanList;
    // 显示空数据提示界面
    if (patrolPlanList.size() > 0) {
      patrolPlanListView.setVisibility(View.VISIBLE);
      patrolPlanListEmptyView.setVisibility(View.GONE);

      // 设置数据适配器
      patrolPlanAdapter.setPatrolPlanModelList(patrolPlanList);
      patrolPlanAdapter.notifyDataSetChanged();
    } else {
      patrolPlanListView.setVisibility(View.GONE);
      patrolPlanListEmptyView.setVisibility(View.VISIBLE);
    }
  }

  // region 数据列表的点击响应方法
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //获取选中的模型集合
    CJ_PatrolPlanModel dataModel = this.patrolPlanList.get((int) id);
    // A plan with a null or empty type opens nothing and only shows a "not yet available" toast.
    if (!GeneralUtils.isNullOrZeroLenght(dataModel.getPatrolType())) {
    //按巡检类型创建intent并指定跳转目标界面
      if(dataModel.getPatrolType().equals("2")){
        // 远程巡检任务
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolDistantTaskActivity.class);//跳转到详情视图
        Bundle bundle = new Bundle();
        // Both targets receive the plan as a Parcelable under the same
        // DishConstant.PatrolPlanModel key.
        bundle.putParcelable(DishConstant.PatrolPlanModel, dataModel);
        intent.putExtras(bundle);
        this.startActivity(intent);
      } else {
        // 巡检任务列表
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolTaskActivity.class);//跳转到详情视图
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolPlanModel, dataModel);
        intent.putExtras(bundle);
        this.startActivity(intent);
      }
    }
    else{
      Toast.makeText(getApplicationContext(), "功能暂未开放！", Toast.LENGTH_SHORT).show();
    }

  }
  // endregion

  //监听到按下了back键  源  onBackPressed
  @Override
  public void onBackPressed() {
    super.onBackPressed();

    System.out.println("按下了back键  onBackPressed");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Back key presses finish through AppManager like the nav back button; all other keys get
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      System.out.println("按下了back键  onKeyDown()");
      //Activity管理器中结束指定的Activity
      AppManager.getInstance().finishActivity(CJ_PatrolPlanActivity.this);
      // 拦截事件
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  //资源释放
  @Override
  protected void onDestroy() {
    super.onDestroy();
    System.out.println("执行 onDestroy()");
    if (patrolPlanTipLoadDialog.isShowing()) {
      patrolPlanTipLoadDialog.dismiss();
    }
    isPatrolPlanProgress = false;
    // The dialog is dismissed before its reference is dropped.
    patrolPlanTipLoadDialog = null;

  }


}
