/*
 * Shows one release-approval task for review. It reads the task passed in the launching Intent,
 * fetches the release application header, then fetches that application's vehicle rows, and fills
 * the header views and the vehicle list. Control runs from onCreate through
 * _initWithConfigApprReleaseView to _reloadWithApprReleaseData. On success, setApprReleaseModel
 * runs, then apprRelease_reloadDetailData, whose result reaches setApprReleaseDataArr. Views must
 * be bound before either request starts, because both callbacks write into them. The stored header
 * model is shared state that the attachment and history buttons read, and the nav button hands the
 * task to the processing screen.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ApplyDetailVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseApplyListModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CJ_ApprReleaseActivity extends AppCompatActivity {

    /**
     * Received from the launching Intent. It supplies the title and the approval id for the list
     * request, and it is forwarded as-is to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView billMoneyTextView;
    private TextView billNumTextView;
    private TextView remarkTextView;
    private Button fileButton;
    private Button approveHisButton;

    private TextView vehiNumTextView;
    private CJ_ApplyDetailVehiAdapter apprReleaseAdapter;
    private NoSwipeListView apprReleaseListView;

    /**
     * Stays null until the list request returns at least one row. Until then the attachment and
     * history buttons only show a toast.
     */
    private CJ_ReleaseApplyListModel apprReleaseModel;
    private List<CJ_ApplyDetailVehiModel> apprReleaseDataArr;  //用来存放数据（变量）

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_apprrelease);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Expects the task under the key "WaitTaskDetailModel". The title, the list request and
        // the processing screen all read it.
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");
        TextView titleTVLabel = (TextView) this.findViewById(R.id.text_navTitle);
        titleTVLabel.setText(waitTaskDetailModel.getBusiName());

        // Registers with AppManager so the back button and back key can close this screen through
        // finishActivity.
        AppManager.getInstance().addActivity(this);

        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ApprReleaseActivity.this);
            }
        });

        TextView dealApprButton = (TextView)findViewById(R.id.btn_navRight);
        dealApprButton.setText("处理");
        dealApprButton.setTextColor(getResources().getColor(R.color.bg_blue));
        dealApprButton.setVisibility(View.VISIBLE);
        dealApprButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprRelease_dealButtonClick();
            }
        });

        // Binding views comes first because the request callbacks in the next call write straight
        // into these fields.
        _initWithConfigApprReleaseView();
        _reloadWithApprReleaseData();
    }

    private void apprRelease_dealButtonClick()
    {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ApprDoProcActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        // The relative endpoint path goes to the processing screen under the ApprDoProUrl key, so
        // that screen knows where to submit a release decision.
        bundle.putString(DishConstant.ApprDoProUrl,"vfs-app/apprRelease/doProc.app");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void _initWithConfigApprReleaseView()
    {
        applyCodeTextView = (TextView)findViewById(R.id.textView_apprRelease_applyCode);
        applyTypeTextView = (TextView)findViewById(R.id.textView_apprRelease_applyType);
        applyStatusTextView = (TextView)findViewById(R.id.textView_apprRelease_applyStatus);
        unitNameTextView = (TextView)findViewById(R.id.textView_apprRelease_unitName);
        unitDetailTextView = (TextView)findViewById(R.id.textView_apprRelease_unitDetail);
        billMoneyTextView = (TextView)findViewById(R.id.textView_apprRelease_billMoney);
        billNumTextView = (TextView)findViewById(R.id.textView_apprRelease_billNum);
        remarkTextView = (TextView)findViewById(R.id.textView_apprRelease_applyRemark);

        fileButton = (Button)findViewById(R.id.button_apprRelease_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprRelease_fileButtonClick();
            }
        });

        approveHisButton = (Button)findViewById(R.id.button_apprRelease_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprRelease_approveHisButtonClick();
            }
        });

        vehiNumTextView = (TextView)findViewById(R.id.textView_apprRelease_vehiNum);
        apprReleaseListView = (NoSwipeListView) findViewById(R.id.listview_apprRelease);
        apprReleaseAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, 3);
        apprReleaseAdapter.setmIsShowDel(2);
        // The adapter is attached once here. Later data arrives through setVehicleDataList and
        // notifyDataSetChanged instead of re-setting the adapter.
        apprReleaseListView.setAdapter(apprReleaseAdapter);
    }

    /**
     * Requests the release application list for this task's approval id, passing "1" for both
     * trailing arguments. Only the first returned row is used.
     */
    private void _reloadWithApprReleaseData()
    {
        //请求数据
        CJ_BusinessCenterReqObject.reloadReleaseApplyListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String paramString, String paramJSON, String msg) {

                //解析数据
                HashMap<String,Object> modelMap = FastJsonHelper.getJsonToBean(paramJSON, HashMap.class);
                // If the response has no "rows" key, nothing changes and no message is shown, so
                // the header views stay blank.
                Object objc = modelMap.get("rows");
                if (objc!=null)
                {
                    ArrayList<CJ_ReleaseApplyListModel> applyListCellModelArr = (ArrayList<CJ_ReleaseApplyListModel>)FastJsonHelper.getJsonObjectToList(objc, CJ_ReleaseApplyListModel.class);
                    // An empty list skips the detail request, so the vehicle list is never loaded
                    // either.
                    if (applyListCellModelArr.size()>0)
                    {
                        // With three rows returned, for example, only row 0 is displayed and rows
                        // 1 and 2 are ignored.
                        CJ_ReleaseApplyListModel applyModel = applyListCellModelArr.get(0);
                        // The header is stored before the detail request starts, so the attachment
                        // and history buttons work even if the vehicle request fails.
                        setApprReleaseModel(applyModel);
                        apprRelease_reloadDetailData(applyModel);
                    }
                }
            }
            @Override
            public void onError(int statusCode, String paramString, String paramJSON) {
                // On a server-reported error the message is toasted and the screen keeps whatever
                // it already shows.
                Toast.makeText(getApplicationContext(), paramString, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, waitTaskDetailModel.getApprId(), "1", "1");
    }

    /**
     * Fetches the vehicle rows keyed by the header's id. The whole response body is parsed as a
     * JSON array of vehicle models.
     */
    private void apprRelease_reloadDetailData(CJ_ReleaseApplyListModel applyModel)
    {
        //请求数据
        CJ_BusinessCenterReqObject.reloadReleaseApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String paramString, String paramJSON, String msg) {
                //解析数据
                ArrayList<CJ_ApplyDetailVehiModel> applyListCellModelArr = (ArrayList<CJ_ApplyDetailVehiModel>)FastJsonHelper.getJsonToList(paramJSON, CJ_ApplyDetailVehiModel.class);
                setApprReleaseDataArr(applyListCellModelArr);
            }
            @Override
            public void onError(int statusCode, String paramString, String paramJSON) {
                Toast.makeText(getApplicationContext(), paramString, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, applyModel.getId());
    }

    /**
     * Each field is reset to "" when its value is null or empty, so nothing from a previously
     * shown model lingers.
     */
    public void setApprReleaseModel(CJ_ReleaseApplyListModel apprReleaseModel)
    {
        this.apprReleaseModel = apprReleaseModel;
        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getRecCode()))
        {
            applyCodeTextView.setText(apprReleaseModel.getRecCode());
        }
        else
        {
            applyCodeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getType()))
        {
            // Type code "1" shows the in-stock release label and "2" the in-transit label. Any
            // other code leaves the label blank.
            if (apprReleaseModel.getType().equals("1"))
            {
                applyTypeTextView.setText("(在库释放)");
            }
            else if (apprReleaseModel.getType().equals("2"))
            {
                applyTypeTextView.setText("(在途释放)");
            }
            else
            {
                applyTypeTextView.setText("");
            }
        }
        else
        {
            applyTypeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getStatusName()))
        {
            applyStatusTextView.setText(apprReleaseModel.getStatusName());
        }
        else
        {
            applyStatusTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getUnitName()))
        {
            unitNameTextView.setText(apprReleaseModel.getUnitName());
        }
        else
        {
            unitNameTextView.setText("");
        }

        // Builds the unit detail line. For example, brand A, head bank B, branch C and sub-branch
        // D give "(A)B-C-D". Without B the result is "(A)-C-D", because each dash is added only
        // with its own part.
        String unitDetailNameStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getBrandName()))
        {
            unitDetailNameStr = unitDetailNameStr.concat("(").concat(apprReleaseModel.getBrandName()).concat(")");
        }

        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getBankNameZong()))
        {
            unitDetailNameStr = unitDetailNameStr.concat(apprReleaseModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getBankNameFen()))
        {
            unitDetailNameStr = unitDetailNameStr.concat("-").concat(apprReleaseModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getBankNameZhi()))
        {
            unitDetailNameStr = unitDetailNameStr.concat("-").concat(apprReleaseModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailNameStr);

        // The money label keeps its prefix even when the value is empty, so the line never
        // disappears.
        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getMoney()))
        {
            billMoneyTextView.setText("单据总金额:".concat(apprReleaseModel.getMoney()));
        }
        else
        {
            billMoneyTextView.setText("单据总金额:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getNum()))
        {
            billNumTextView.setText("单据总数量:".concat(apprReleaseModel.getNum()));
        }
        else
        {
            billNumTextView.setText("单据总数量:");
        }

        // The remark is hidden with GONE rather than left blank, which collapses its space in the
        // layout.
        if (!GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getRemark()))
        {
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(apprReleaseModel.getRemark());
        }
        else
        {
            remarkTextView.setVisibility(View.GONE);
        }
    }

    public void setApprReleaseDataArr(List<CJ_ApplyDetailVehiModel> apprReleaseDataArr)
    {
        this.apprReleaseDataArr = apprReleaseDataArr;
        // An empty list leaves both the count label and the adapter untouched, so rows shown
        // earlier remain.
        if(apprReleaseDataArr.size()>0){
            // With 4 vehicles the label reads "审批车辆(4)".
            vehiNumTextView.setText("审批车辆(".concat(String.valueOf(apprReleaseDataArr.size())).concat(")"));
            //刷新UI
            apprReleaseAdapter.setVehicleDataList(apprReleaseDataArr);
            apprReleaseAdapter.notifyDataSetChanged();
        }
    }

    /*附件查看*/
    private void apprRelease_fileButtonClick()
    {
        // Needs the header loaded with a non-empty id. Before the list request succeeds, this
        // falls through to the toast.
        if (apprReleaseModel != null && !GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getId()))
        {
            Intent intent = new Intent();
            intent.setClass(this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId,apprReleaseModel.getId());
            // Both upload fields are sent blank because this screen only opens attachments for
            // viewing.
            intent.putExtra(DishConstant.FileBusiType,"");   //业务类型(文件上传时需要)
            intent.putExtra(DishConstant.FilePtlShopId,"");  //配件商id(文件上传时需要)
            // "2" is passed through as the add-tag flag value that ApprFileActivity reads under
            // FileIsShowAddTag.
            intent.putExtra(DishConstant.FileIsShowAddTag,"2");
            startActivity(intent);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
        }
    }

    /*审批历史*/
    private void apprRelease_approveHisButtonClick()
    {
        // The history screen is keyed by the workflow instance id, not the application id, so a
        // header without one cannot open it.
        if (apprReleaseModel != null && !GeneralUtils.isNullOrZeroLenght(apprReleaseModel.getInstanceId()))
        {
            Intent intent = new Intent();
            intent.setClass(this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId,apprReleaseModel.getInstanceId());
            startActivity(intent);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 监听Back键按下事件:
     * 返回值表示:是否能完全处理该事件
     * 在此处返回false,所以会继续传播该事件.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            // The activity is closed through AppManager so that AppManager's record of it is
            // updated as well.
            AppManager.getInstance().finishActivity(this);
            return false;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    protected void onDestroy() {
        // Does nothing beyond the framework teardown and a console log line.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
