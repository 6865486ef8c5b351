/*
 * Lists second-hand vehicle release orders in two tabs, pending and completed, and lets the user
 * confirm a pending release. secondVehiReleaseTag holds the selected tab as "1" or "2". Each load
 * sends the tag to the server, passes it to the adapter and uses it to pick which tab header is
 * highlighted. Data is fetched again on each resume, on each tab tap and after a successful
 * confirmation. The adapter calls back into confirmSecondVehiReleaseClick with a row position,
 * which indexes the list last stored by setSecondVehiReleaseList.
 */
package cn.melleria.app.pkb.pages.secondvehicle.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.secondvehicle.controller.CJ_SecondVehiReleaseAdapter;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiReleaseModel;
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

public class CJ_SecondVehiReleaseActivity extends AppCompatActivity implements CJ_SecondVehiReleaseAdapter.SecondVehiReleaseOnItemListener {

    private ListView secondVehiReleaseListView = null;
    private View secondVehiReleaseEmptyView = null;
    private CJ_SecondVehiReleaseAdapter mAdapter = null;

    private View waitReleaseButton = null;
    private TextView waitReleaseTextView = null;
    private TextView lineWaitReleaseTextView = null;
    private View confirmReleaseButton = null;
    private TextView confirmReleaseTextView = null;
    private TextView lineConfirmReleaseTextView = null;

    private TipLoadDialog secondReleaseTipLoadDialog = null;
    /**
     * True only between onResume and onPause; every ProgressHUD call in this screen receives it
     * along with the dialog.
     */
    boolean isSecondReleaseProgress = false;
    /**
     * Rows of the last successful non-empty or empty load; confirmSecondVehiReleaseClick looks up
     * the tapped row here by adapter position.
     */
    private ArrayList<CJ_SecondVehiReleaseModel> secondVehiReleaseList = null;//二手车释放单列表

    @Override
    protected void onCreate(Bundle savedInstanaceState) {
        super.onCreate(savedInstanaceState);
        setContentView(R.layout.activity_secondvehirelease);
        AppManager.getInstance().addActivity(this);

        //导航栏初始化
        TextView text_navTitle = (TextView) findViewById(R.id.text_navTitle);
        text_navTitle.setText("二手车释放");
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SecondVehiReleaseActivity.this);
            }
        });
        //工具类初始化
        secondReleaseTipLoadDialog = new TipLoadDialog(this);

        //对象初始化
        secondVehiReleaseTag = "1";

        //页面初始化
        _initWithConfigSecondVehiReleaseView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSecondReleaseProgress = true;
        // Reloads whichever tab is selected, so coming back to the screen keeps the same tab.
        _reloadWithSecondVehiReleaseData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed so a loading or error HUD does not stay up while the screen is hidden.
        if (secondReleaseTipLoadDialog.isShowing()) {
            secondReleaseTipLoadDialog.dismiss();
        }
        isSecondReleaseProgress = false;
    }


    /**
     * 初始化二手车释放列表
     */
    private void _initWithConfigSecondVehiReleaseView()  {

        //待释放按钮
        waitReleaseButton = findViewById(R.id.button_secondVehiReleaseList_waitRelease);
        waitReleaseTextView = (TextView)findViewById(R.id.textView_secondVehiReleaseList_waitRelease);
        lineWaitReleaseTextView = (TextView)findViewById(R.id.textView_secondVehiReleaseList_waitReleaseLine);
        waitReleaseButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                secondVehiRelease_waitButtonClick();
            }
        });
        //已完成按钮
        confirmReleaseButton = findViewById(R.id.button_secondVehiReleaseList_confirmRelease);
        confirmReleaseTextView = (TextView)findViewById(R.id.textView_secondVehiReleaseList_confirmRelease);
        lineConfirmReleaseTextView = (TextView)findViewById(R.id.textView_secondVehiReleaseList_confirmReleaseLine);
        confirmReleaseButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                secondVehiRelease_confirmButtonClick();
            }
        });

        //加载空显示
        secondVehiReleaseEmptyView = findViewById(R.id.emptyView_secondVehiReleaseList);
        //listView
        secondVehiReleaseListView = (ListView)findViewById(R.id.listView_secondVehiReleaseList);
        mAdapter = new CJ_SecondVehiReleaseAdapter(this, R.layout.item_secondvehirelease);
        // Registers this activity so the adapter's confirm action reaches
        // confirmSecondVehiReleaseClick.
        mAdapter.setmListener(this);
        secondVehiReleaseListView.setAdapter(mAdapter);
    }

    /**
     * 标签 1:待释放 2：已完成
     */
    private String secondVehiReleaseTag = "1";

    /**
     * 加载二手车释放数据
     */
    private void _reloadWithSecondVehiReleaseData() {

        ProgressHUD.showLoadingWithStatus(secondReleaseTipLoadDialog, "数据正在加载，请稍后...", isSecondReleaseProgress);

        // The tag goes with the request, so the server returns the list for the selected tab.
        CJ_SecondVehicleReqObject.reloadGetSecondVehicleReleaseReqUrl(this,
                new ITRequestResult() {

                    @Override
                    public void onSuccessful(int flag, String code, String msg, String extra) {

                        ProgressHUD.dismiss(secondReleaseTipLoadDialog, isSecondReleaseProgress);
                        ArrayList<CJ_SecondVehiReleaseModel> secondVehiReleaseModelList = new ArrayList<CJ_SecondVehiReleaseModel>();
                        if (!GeneralUtils.isNullOrZeroLenght(msg)) {
                            // A null or empty body skips parsing and leaves an empty list, which
                            // shows the empty view.
                            secondVehiReleaseModelList = (ArrayList<CJ_SecondVehiReleaseModel>) FastJsonHelper.getJsonToList(msg, CJ_SecondVehiReleaseModel.class);
                        }

                        setSecondVehiReleaseList(secondVehiReleaseModelList);

                        // Headers are restyled only after a successful load. If the load after a
                        // tab tap fails, the headers still show the earlier tab even though the
                        // tag already points to the new one.
                        if (secondVehiReleaseTag.equals("1")){
                            waitReleaseTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                            lineWaitReleaseTextView.setVisibility(View.VISIBLE);
                            confirmReleaseTextView.setTextColor(getResources().getColor(R.color.bg_black));
                            lineConfirmReleaseTextView.setVisibility(View.GONE);
                        } else {
                            waitReleaseTextView.setTextColor(getResources().getColor(R.color.bg_black));
                            lineWaitReleaseTextView.setVisibility(View.GONE);
                            confirmReleaseTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                            lineConfirmReleaseTextView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int flag, String msg, String data) {

                        ProgressHUD.showErrorWithStatus(secondReleaseTipLoadDialog, msg, isSecondReleaseProgress);
                    }

                    @Override
                    public void onFailure(String msg) {

                        ProgressHUD.showErrorWithStatus(secondReleaseTipLoadDialog, msg, isSecondReleaseProgress);
                    }

                }, secondVehiReleaseTag);
    }

    /**
     * 设置返回二手车释放列表数据
     */
    public void setSecondVehiReleaseList(ArrayList<CJ_SecondVehiReleaseModel> secondVehiReleaseList) {
        this.secondVehiReleaseList = secondVehiReleaseList;

        // An empty result shows the empty view and leaves the adapter's previous rows and tag as
        // they were.
        if (secondVehiReleaseList.size() > 0) {

            secondVehiReleaseEmptyView.setVisibility(View.GONE);
            secondVehiReleaseListView.setVisibility(View.VISIBLE);
            //给适配器填充数据
            mAdapter.setSecondVehiReleaseTag(secondVehiReleaseTag);
            mAdapter.setSecondVehiReleaseList(secondVehiReleaseList);
            mAdapter.notifyDataSetChanged();
        } else {

            secondVehiReleaseEmptyView.setVisibility(View.VISIBLE);
            secondVehiReleaseListView.setVisibility(View.GONE);
        }
    }

    /**
     * 待释放按钮点击事件
     */
    private void secondVehiRelease_waitButtonClick() {
        // Switching tabs only changes the tag and reloads; the headers follow once that load
        // succeeds.
        secondVehiReleaseTag = "1";
        _reloadWithSecondVehiReleaseData();
    }

    /**
     * 已完成按钮点击事件
     */
    private void secondVehiRelease_confirmButtonClick() {
        // Selects the completed tab and reloads it; a failed load keeps the previous rows on
        // screen.
        secondVehiReleaseTag = "2";
        _reloadWithSecondVehiReleaseData();
    }

    /**
     * 确认释放按钮代理
     */
    @Override
    public void confirmSecondVehiReleaseClick(int position) {
        //获取当前的数据
        CJ_SecondVehiReleaseModel model = secondVehiReleaseList.get(position);
        // A row without an id is refused with an error HUD before any request is sent.
        if (GeneralUtils.isNullOrZeroLenght(model.getId())) {
            ProgressHUD.showErrorWithStatus(secondReleaseTipLoadDialog, "不存在释放单据id", isSecondReleaseProgress);
            return;
        }

        // Shown before the upload; each callback below replaces it with a success or error status.
        ProgressHUD.showLoadingWithStatus(secondReleaseTipLoadDialog, "正在加载......", isSecondReleaseProgress);

        //确认释放上传
        CJ_SecondVehicleReqObject.reloadConfirmSecondVehicleReleaseReqUrl(this,
                new ITRequestResult() {

                    @Override
                    public void onSuccessful(int flag, String code, String msg, String extra) {

                        // After the success message, the currently selected tab is loaded again so
                        // the list reflects the server state after the confirmation.
                        ProgressHUD.showSuccessWithStatus(secondReleaseTipLoadDialog, "确认释放成功！", isSecondReleaseProgress);
                        //重新加载数据
                        _reloadWithSecondVehiReleaseData();
                    }

                    @Override
                    public void onError(int flag, String msg, String data) {

                        ProgressHUD.showErrorWithStatus(secondReleaseTipLoadDialog, msg, isSecondReleaseProgress);
                    }

                    @Override
                    public void onFailure(String msg) {

                        ProgressHUD.showErrorWithStatus(secondReleaseTipLoadDialog, msg, isSecondReleaseProgress);
                    }

                }, model.getId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key closes the screen through AppManager, the same way the navigation back
            // button does, instead of going to the superclass handler.
            AppManager.getInstance().finishActivity(this);
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // 在应用销毁时
        if (secondReleaseTipLoadDialog.isShowing()) {
            secondReleaseTipLoadDialog.dismiss();
        }
        isSecondReleaseProgress = false;
        // Released after it is dismissed; nothing later in this class creates it again.
        secondReleaseTipLoadDialog = null;
    }
}
