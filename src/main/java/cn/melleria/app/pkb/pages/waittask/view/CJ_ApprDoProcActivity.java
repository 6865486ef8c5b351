/*
 * Lets the user approve or reject one pending task and send that decision to the server. The task
 * model and the request path come in through the launching Intent; CJ_ApprKeyActivity puts them
 * under the same keys. The agree and reject buttons set both the approval status on the model and
 * the preset opinion text. The confirm button copies the opinion into the model as the remark and
 * sends model and path through CJ_WaitTaskReqObject. The result is shown through ProgressHUD on a
 * single TipLoadDialog.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

public class CJ_ApprDoProcActivity extends AppCompatActivity {
    /**
     * Set to true in onResume and to false in onPause and onDestroy. Its current value is passed
     * with every ProgressHUD call, so that helper sees whether this screen is in the foreground.
     */
    boolean isApprDoProgress;

    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    private String apprDoUrl;
    private View agreeButton;
    private ImageView agreeImageView;
    private View rejectButton;
    private ImageView rejectImageView;
    private EditText opinionEditText;

    /**
     * Created once in onCreate and used by all progress and error messages. It is dismissed when
     * the screen pauses and set to null in onDestroy.
     */
    private TipLoadDialog apprDoProcTipLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprdoproc);

        TextView navTitleLabel = this.findViewById(R.id.text_navTitle);
        navTitleLabel.setText("审批");

        View navLeftButton = this.findViewById(R.id.btn_navBack);
        navLeftButton.setVisibility(View.VISIBLE);
        navLeftButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //返回
                CJ_ApprDoProcActivity.this.finish();
            }
        });
        TextView navRightLabelButton = this.findViewById(R.id.btn_navRight);
        navRightLabelButton.setText("确定");
        navRightLabelButton.setTextColor(getResources().getColor(R.color.bg_blue));
        navRightLabelButton.setVisibility(View.VISIBLE);
        navRightLabelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //确定
                CJ_ApprDoProcActivity.this.apprDoProc_confirmButtonClick();
            }
        });

        apprDoProcTipLoadDialog = new TipLoadDialog(CJ_ApprDoProcActivity.this);

        Bundle bundle = getIntent().getExtras();
        // The extras carry no default model, so the launcher must supply "WaitTaskDetailModel". A
        // missing URL becomes "", not null.
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");
        apprDoUrl = bundle.getString(DishConstant.ApprDoProUrl, "");

        // When busiName is null or empty, the title keeps the generic "审批" set above.
        if (GeneralUtils.isNullOrZeroLenght(waitTaskDetailModel.getBusiName()) == false) {
            navTitleLabel.setText(waitTaskDetailModel.getBusiName());
        }

        // The default status "1" matches the agree state and the "同意" text preset in
        // _initWithConfigApprDoProcView. Confirming without pressing either button therefore
        // submits an approval.
        waitTaskDetailModel.setApprStatus("1");
        _initWithConfigApprDoProcView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isApprDoProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (apprDoProcTipLoadDialog.isShowing()) {
            apprDoProcTipLoadDialog.dismiss();
        }
        isApprDoProgress = false;
    }

    private void apprDoProc_confirmButtonClick() {
        // The remark is never null. For example, an opinion of "同意" is sent as "同意", and a field
        // the user cleared is sent as "".
        if (TextUtils.isEmpty(opinionEditText.getText()) == false) {
            waitTaskDetailModel.setApprRemark(opinionEditText.getText().toString());
        } else {
            waitTaskDetailModel.setApprRemark("");
        }

        //请求待办审批处理
        ProgressHUD.showLoadingWithStatus(apprDoProcTipLoadDialog, "数据正在处理，请稍候...", isApprDoProgress);
        // The status set by the agree or reject button and the remark set above travel inside
        // waitTaskDetailModel. apprDoUrl selects the server endpoint, so the same screen can serve
        // any task type whose launcher passes its own path.
        CJ_WaitTaskReqObject.reloadWaitTaskDealApprReqUrl(this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int statusCode, final String message, final String returnObj, String type) {
                        ProgressHUD.dismiss(apprDoProcTipLoadDialog, isApprDoProgress);
                        Toast.makeText(getApplicationContext(), "处理完成！", Toast.LENGTH_SHORT).show();
                        //关闭待办页面
                        AppManager.getInstance().finishTopActivity();
                        CJ_ApprDoProcActivity.this.finish();
                    }

                    @Override
                    public void onError(int statusCode, final String message, final String data) {
                        // On an error or a failure the screen stays open with the model unchanged,
                        // so the user can press confirm again.
                        ProgressHUD.showErrorWithStatus(apprDoProcTipLoadDialog, message, isApprDoProgress);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressHUD.showErrorWithStatus(apprDoProcTipLoadDialog, errorMsg, isApprDoProgress);
                    }
                },
                waitTaskDetailModel, apprDoUrl);
    }

    private void _initWithConfigApprDoProcView() {
        agreeButton = findViewById(R.id.button_apprDoProc_agree);
        agreeImageView = findViewById(R.id.imageView_apprDoProc_agree);
        agreeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprDoProc_agreeButtonClick();
            }
        });

        rejectButton = findViewById(R.id.button_apprDoProc_reject);
        rejectImageView = findViewById(R.id.imageView_apprDoProc_reject);
        rejectButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprDoProc_rejectButtonClick();
            }
        });

        opinionEditText = findViewById(R.id.editText_apprDoProc_apprOpinion);
        // Must match the default status "1" set in onCreate.
        opinionEditText.setText("同意");
    }

    private void apprDoProc_agreeButtonClick() {
        agreeImageView.setImageResource(R.mipmap.btn_select_sel);
        rejectImageView.setImageResource(R.mipmap.btn_select_nal);
        opinionEditText.setText("同意");
        waitTaskDetailModel.setApprStatus("1");
    }

    private void apprDoProc_rejectButtonClick() {
        agreeImageView.setImageResource(R.mipmap.btn_select_nal);
        rejectImageView.setImageResource(R.mipmap.btn_select_sel);
        // Rejecting clears the preset "同意" so the user writes a reason. If they leave it empty,
        // the remark is sent as "".
        opinionEditText.setText("");
        waitTaskDetailModel.setApprStatus("2");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是回退按钮的处理就执行下面，比如finish()结束当前Activity
            System.out.println("按下了back键  onKeyDown()");
            // Back finishes the screen directly here instead of through the superclass key
            // handling.
            this.finish();

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (apprDoProcTipLoadDialog.isShowing()) {
            apprDoProcTipLoadDialog.dismiss();
        }
        isApprDoProgress = false;

        apprDoProcTipLoadDialog = null;
    }
}
