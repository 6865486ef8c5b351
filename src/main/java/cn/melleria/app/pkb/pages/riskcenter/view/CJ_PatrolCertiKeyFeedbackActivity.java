/*
 * Shows one patrolled vehicle's details, taken from the launching intent, and lets the inspector
 * record the certificate status and the counts of genuine and fake keys. onCreate reads the model
 * from the extras, sets the default certificate status to "1", then builds the view, which may
 * replace that status with the one stored in the model. The three certificate buttons share the
 * certiStatus field, and each handler swaps the icons so that only the tapped button shows the
 * selected image. On confirm, the two key counts are checked against the model's expected key
 * number, written back into the same model, and stored in the database before the screen finishes
 * with result code 1000.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.DishConstant;

import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

// 合格证/钥匙盘库
public class CJ_PatrolCertiKeyFeedbackActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Vehicle record received from the intent. It fills the labels at start-up and is changed in
     * place on confirm.
     */
    private CJ_PatrolVehiModel patrolCertiKeyModel;

    private TextView brandNameTextView;    // 品牌
    private TextView vinNumberTextView;    // 车架号
    private TextView checkStatusTextView;  // 盘点状态
    private ImageView checkTagImageView;   // 盘点标

    private TextView pledgeStatusTextView;  // 质押状态
    private TextView vehiStatusTextView;    // 车辆状态
    private TextView vehiColorTextView;     // 车辆颜色
    private TextView keyNumTextView;        // 钥匙数量

    private View realCertiButton;          // 真合格证
    private ImageView realCertiImageView;

    private View fakeCertiButton;          // 假合格证
    private ImageView fakeCertiImageView;

    private View noCertiButton;            // 无合格证
    private ImageView noCertiImageView;

    private EditText realKeyEditText;       // 真钥匙
    private EditText fakeKeyEditText;       // 假钥匙

    /**
     * Written by the view setup and by the three certificate handlers; read only on confirm. If
     * the model's stored status is empty or not "1", "2" or "3", the default "1" from onCreate
     * stays and the icons keep whatever the layout defines.
     */
    private String certiStatus; //合格证状态(1 真合格证 2 假合格证 3 无合格证)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patrolcertikeyfeedback);

        TextView navTitleTextView = (TextView) findViewById(R.id.text_navTitle);
        navTitleTextView.setText("合格证/钥匙盘库");
        View leftBackButton = findViewById(R.id.btn_navBack);
        leftBackButton.setVisibility(View.VISIBLE);
        leftBackButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                // Finishing here without setResult gives the caller RESULT_CANCELED, so nothing is
                // saved.
                finish();
            }

        });

        TextView rightBackTextView = (TextView) findViewById(R.id.btn_navRight);
        rightBackTextView.setText("确定");
        rightBackTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBackTextView.setVisibility(View.VISIBLE);
        rightBackTextView.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                patrolCertiKeyFeedback_confirmButtonClick();
            }

        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must put the model in the extras under DishConstant.PatrolCertiKeyModel,
        // because every later method reads it directly.
        patrolCertiKeyModel = bundle.getParcelable(DishConstant.PatrolCertiKeyModel);

        // Set before the view setup so that a status already stored in the model can override this
        // default.
        certiStatus = "1"; //默认的合格证状态是真合格证

        _initWithConfigPatrolCertiKeyFeedbackView();
    }

    /**
     * Checks run in order and stop at the first failure, showing a toast. The genuine count must
     * be non-empty, then the fake count, then their sum must equal the expected key number. For
     * example, with an expected number of "3", entering 2 and 1 passes (2+1=3), but 2 and 2 gives
     * 4 and nothing is saved.
     */
    private void patrolCertiKeyFeedback_confirmButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        // TextUtils.isEmpty only checks for zero length, so a field holding just spaces passes
        // this test.
        if(TextUtils.isEmpty(realKeyEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请输入真钥匙数量！", Toast.LENGTH_SHORT).show();
            return ;
        }

        if(TextUtils.isEmpty(fakeKeyEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请输入假钥匙数量！", Toast.LENGTH_SHORT).show();
            return ;
        }

        // When the model has no expected key number, the sum is not checked and any two counts are
        // accepted.
        if (!GeneralUtils.isNullOrZeroLenght(this.patrolCertiKeyModel.getKeyDefNum()))
        {
            if(Integer.parseInt(this.patrolCertiKeyModel.getKeyDefNum()) != Integer.parseInt(realKeyEditText.getText().toString()) + Integer.parseInt(fakeKeyEditText.getText().toString()))
            {
                Toast.makeText(this.getApplicationContext(), "输入钥匙数量与总钥匙数量不一致！", Toast.LENGTH_SHORT).show();
                return ;
            }
        }

        //更新数据库
        CJ_PatrolVehiModel textModel = patrolCertiKeyModel;

        // textModel refers to the same object as patrolCertiKeyModel, so these setters change the
        // model held by this activity rather than a copy.
        textModel.setKeyAndCertiFlag("0");
        textModel.setLocalKeyCert("1");
        textModel.setCertiStatus(this.certiStatus); //合格证状态(1 真合格证 2 假合格证 3 无合格证)
        textModel.setCertiRemark("");   //合格证备注，始终为空
        // The typed text is stored as it is, so a count entered as "0" is saved as "0", even
        // though the view setup shows a stored "0" as a blank field.
        textModel.setKeyNum(realKeyEditText.getText().toString());      //真钥匙数量
        textModel.setKeyFakeNum(fakeKeyEditText.getText().toString());  //假钥匙数量

        // 删除备份
        MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(textModel);

        // 添加备份
        MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(textModel);

        // Reached only after the vehicle's row has been deleted and added again with the new
        // values. The caller receives 1000 here, not the standard RESULT_OK (-1).
        setResult(1000);
        finish();
    }

    /**
     * Looks up every view and wires the three certificate buttons. It then fills each label from
     * the model and restores the stored certificate choice and key counts. It must run after
     * patrolCertiKeyModel is set, because every branch reads it.
     */
    private void _initWithConfigPatrolCertiKeyFeedbackView() {
        ScrollView scrollview_patrolCertiKeyFeedback = (ScrollView) this.findViewById(R.id.scrollview_patrolCertiKeyFeedback);
        // Any touch on the scrolling content hides the soft keyboard through onTouch below.
        scrollview_patrolCertiKeyFeedback.setOnTouchListener(this); //设置触摸事件

        brandNameTextView = this.findViewById(R.id.textView_patrolCertiKey_brandName);
        vinNumberTextView = this.findViewById(R.id.textView_patrolCertiKey_vinNumber);
        checkStatusTextView = this.findViewById(R.id.textView_patrolCertiKey_checkStatus);
        // The check status label and the check tag image are always hidden on this screen.
        checkStatusTextView.setVisibility(View.GONE);

        checkTagImageView = this.findViewById(R.id.imageView_patrolCertiKey_checkTag);
        checkTagImageView.setVisibility(View.GONE);

        pledgeStatusTextView = this.findViewById(R.id.textView_patrolCertiKey_pledgeStatus);
        vehiStatusTextView = this.findViewById(R.id.textView_patrolCertiKey_vehiStatus);
        vehiColorTextView = this.findViewById(R.id.textView_patrolCertiKey_vehiColor);
        keyNumTextView = this.findViewById(R.id.textView_patrolCertiKey_keyNum);

        realCertiButton = this.findViewById(R.id.button_patrolCertiKeyFeedback_realCerti);
        realCertiImageView = this.findViewById(R.id.imageview_patrolCertiKeyFeedback_realCerti);
        realCertiButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                patrolCertiKeyFeedback_realCertiButtonClick();
            }

        });

        fakeCertiButton = this.findViewById(R.id.button_patrolCertiKeyFeedback_fakeCerti);
        fakeCertiImageView = this.findViewById(R.id.imageview_patrolCertiKeyFeedback_fakeCerti);
        fakeCertiButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                patrolCertiKeyFeedback_fakeCertiButtonClick();
            }

        });

        noCertiButton = this.findViewById(R.id.button_patrolCertiKeyFeedback_noCerti);
        noCertiImageView = this.findViewById(R.id.imageview_patrolCertiKeyFeedback_noCerti);
        noCertiButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                patrolCertiKeyFeedback_noCertiButtonClick();
            }

        });

        realKeyEditText = this.findViewById(R.id.editText_patrolCertiKeyFeedback_realKey);
        fakeKeyEditText = this.findViewById(R.id.editText_patrolCertiKeyFeedback_fakeKey);

        // Each label shows its prefix followed by the value, or only the prefix when the value is
        // null or empty.
        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getBrandName()))
        {
            this.brandNameTextView.setText("品牌:" + patrolCertiKeyModel.getBrandName());
        }
        else
        {
            this.brandNameTextView.setText("品牌:" );
        }

        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getVin())) {
            // A present VIN is shown without the "车架号:" prefix, while an empty one shows only the
            // prefix.
            this.vinNumberTextView.setText(patrolCertiKeyModel.getVin());
        } else {
            this.vinNumberTextView.setText("车架号:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getPledgeStatusName())) {
            this.pledgeStatusTextView.setText("质押状态:" + patrolCertiKeyModel.getPledgeStatusName());
        } else {
            this.pledgeStatusTextView.setText("质押状态:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getStatusName())) {
            this.vehiStatusTextView.setText("车辆状态:" + patrolCertiKeyModel.getStatusName());
        } else {
            this.vehiStatusTextView.setText("车辆状态:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getColor())) {
            this.vehiColorTextView.setText("车辆颜色:" + patrolCertiKeyModel.getColor());
        } else {
            this.vehiColorTextView.setText("车辆颜色:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getKeyDefNum())) {
            this.keyNumTextView.setText("钥匙数量:" + patrolCertiKeyModel.getKeyDefNum());
        } else {
            this.keyNumTextView.setText("钥匙数量:");
        }

        // Restores an earlier choice. For example, a stored status of "2" sets certiStatus to "2"
        // and marks only the fake-certificate icon as selected.
        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getCertiStatus())) {
            if (patrolCertiKeyModel.getCertiStatus().equals("1")) {
                this.certiStatus = "1";

                this.realCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
                this.fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
                this.noCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
            }
            else if(patrolCertiKeyModel.getCertiStatus().equals("2"))
            {
                this.certiStatus = "2";

                this.realCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
                this.fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
                this.noCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
            }
            else if(patrolCertiKeyModel.getCertiStatus().equals("3")){
                this.certiStatus = "3";

                this.realCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
                this.fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
                this.noCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
            }
        }

        // A stored count of "0" and an empty one both leave the field blank. Confirming without
        // retyping it is then blocked by the empty check, which shows the "请输入真钥匙数量！" toast.
        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getKeyNum())) {
            if(patrolCertiKeyModel.getKeyNum().equals("0"))
            {
                this.realKeyEditText.setText("");
            }
            else
            {
                this.realKeyEditText.setText(patrolCertiKeyModel.getKeyNum());
            }
        } else {
            this.realKeyEditText.setText("");
        }

        // Same handling for the fake key count: "0", null or empty all leave the field blank.
        if (!GeneralUtils.isNullOrZeroLenght(patrolCertiKeyModel.getKeyFakeNum())) {
            if(patrolCertiKeyModel.getKeyFakeNum().equals("0"))
            {
                this.fakeKeyEditText.setText("");
            }
            else
            {
                this.fakeKeyEditText.setText(patrolCertiKeyModel.getKeyFakeNum());
            }
        } else {
            this.fakeKeyEditText.setText("");
        }
    }

    /**
     * Hides the keyboard, records status "1", and shows the selected image only on the
     * genuine-certificate button.
     */
    private void patrolCertiKeyFeedback_realCertiButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        this.certiStatus = "1";

        this.realCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
        this.fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        this.noCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }

    /**
     * Same pattern for status "2", selecting only the fake-certificate icon.
     */
    private void patrolCertiKeyFeedback_fakeCertiButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        this.certiStatus = "2";

        this.realCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        this.fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
        this.noCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }

    /**
     * Same pattern for status "3", selecting only the no-certificate icon.
     */
    private void patrolCertiKeyFeedback_noCertiButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        this.certiStatus = "3";

        this.realCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        this.fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        this.noCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
    }

    //触摸事件处理
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN does anything. Returning false leaves the event unconsumed, so the
        // scroll view still scrolls normally.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppUtil.hideSoftKeyboard(this);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Only adds a log line after the default back handling.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity here without setting a result, so the caller gets
        // RESULT_CANCELED. The key is not passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only logs. No views, listeners or database handles are released here.
        System.out.println("执行 onDestroy()");
    }
}
