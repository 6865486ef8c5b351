/*
 * Lets the user pick one risk-question source, one question type, one supervised shop, or several
 * question names, then returns the choice to the calling screen as a result. The integer tag in
 * the launching intent decides the mode: onCreate sets the title and the search bar for that tag
 * and starts the matching request. Every request parses a JSON array into model objects and hands
 * the list to setRiskAlarmQuestionArr, which fills the shared adapter. onItemClick reads the same
 * list back, marks the chosen row and, except in name mode, finishes at once with a result code
 * from 1001 to 1004.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_RiskAlarmQuestionAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionNameModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionResourceModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionShopModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionTypeModel;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:风险问题视图
 *
 */
public class CJ_RiskAlarmQuestionActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {


    // 风险问题类型ID
    private String questionTypeIdStr;
    // 已选中的风险问题名称对象
    private ArrayList<CJ_RiskAlarmQuestionNameModel> questionNameArr;
    // 风险问题标签（1:来源 2:类型 3:名称 4:监管店）
    private int questionTag;
    // 监管店搜索关键词
    private String searchSuperviseShopStr;

    // 风险问题视图
    private View riskAlarmQuestionEmptyView;
    /**
     * Shows the models held in riskAlarmQuestionArr through riskAlarmQuestionAdapter; its
     * visibility is switched against the empty view on each reload.
     */
    private ListView riskAlarmQuestionListView;
    /**
     * The list last delivered by a request; onItemClick casts its items to the model class that
     * matches questionTag, so it must only hold models for the current mode.
     */
    private ArrayList<Object> riskAlarmQuestionArr;
    /**
     * Built with questionTag, so it is created after the tag is read from the intent.
     */
    private CJ_RiskAlarmQuestionAdapter riskAlarmQuestionAdapter;

    // 风险问题监管店视图
    private View riskAlarmQuestionSearchView;
    /**
     * Holds the shop name typed by the user; read only when the search button is pressed.
     */
    private EditText riskAlarmQuestionShopNameEditText;
    private Button searchSuperviseShopButton;

    // 菊花加载
    private TipLoadDialog alarmQuestionTipLoadDialog;
    /**
     * True between onResume and onPause, and passed to every ProgressHUD call; the first load in
     * onCreate runs before onResume, so it passes the field's default of false.
     */
    boolean isAlarmQuestionProgress;


    /**
     * Reads the mode tag from the intent, wires the navigation bar, the confirm button and the
     * shop search, builds the list, and then runs one request chosen by the tag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riskalarmquestion);

        // 初始化导航并注册事件
        TextView navTitle = findViewById(R.id.text_navTitle);


        // The back button closes the screen without calling setResult, so the caller gets no data
        // from it.
        View backView = this.findViewById(R.id.btn_navBack);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 关闭
                finish();
            }
        });


        // The confirm button only matters in name mode (tag 3); the other modes hide it and return
        // from onItemClick instead.
        TextView navRight = (TextView) this.findViewById(R.id.btn_navRight);
        navRight.setText("确定");
        Resources res = getResources();
        int color = res.getColor(R.color.bg_blue);
        navRight.setTextColor(color);
        navRight.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                String questionNameIdString = "";
                String questionNameString = "";
                // Joins the chosen ids and names with commas in the order they were picked;
                // picking ids 7 then 9 gives "7,9", and an empty selection returns two empty
                // strings. This relies on questionNameArr, which is only created by the name-mode
                // load.
                for (int i = 0; i < questionNameArr.size(); i++) {

                    CJ_RiskAlarmQuestionNameModel model = questionNameArr.get(i);
                    if (i == 0) {
                        questionNameIdString = model.getQuesitionNameId();
                        questionNameString = model.getQuesitionName();
                    } else {
                        questionNameIdString = questionNameIdString.concat(",").concat(model.getQuesitionNameId());
                        questionNameString = questionNameString.concat(",").concat(model.getQuesitionName());
                    }

                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("RiskAlarmQuestionNameId", questionNameIdString);
                bundle.putString("RiskAlarmQuestionName", questionNameString);
                intent.putExtras(bundle);
                // Result code 1003 tells the caller the extras hold the joined question names and
                // ids.
                CJ_RiskAlarmQuestionActivity.this.setResult(1003, intent);
                finish();
            }
        });


        // 加载菊花数据
        alarmQuestionTipLoadDialog = new TipLoadDialog(this);

        // The launching intent must carry extras with the tag; a tag outside 1 to 4 matches no
        // branch below, so no request is made and the list stays unfilled.
        Bundle bundle = getIntent().getExtras();
        questionTag = bundle.getInt(DishConstant.RiskAlarmQuestionTag);

        // 风险问题监管店
        riskAlarmQuestionSearchView = findViewById(R.id.view_riskAlarmQuestionSearch);
        riskAlarmQuestionShopNameEditText = findViewById(R.id.edittext_riskAlarmQuestionShopName);
        searchSuperviseShopButton = findViewById(R.id.button_searchSuperviseShop);
        // The shop search reuses the same request as the initial tag 4 load, replacing the list
        // with shops that match the typed text.
        searchSuperviseShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                // Only an empty field is rejected; text made of spaces is sent as it is.
                if (TextUtils.isEmpty(riskAlarmQuestionShopNameEditText.getText())) {
                    Toast.makeText(getApplicationContext(), "请输入监管店名称！", Toast.LENGTH_SHORT).show();
                } else {

                    // 获取监管店列表数据
                    _reloadWithSuperviseShopListData(riskAlarmQuestionShopNameEditText.getText().toString());
                }
            }
        });


        // 配置风险问题列表视图
        _initWithConfigRiskAlarmQuestionView();


        // Each branch sets the title and shows or hides the confirm button and the shop search bar
        // before starting its own request.
        if (questionTag == 1) { // 问题来源

            navRight.setVisibility(View.GONE);
            navTitle.setText("问题来源");
            riskAlarmQuestionSearchView.setVisibility(View.GONE);
            _reloadWithRiskAlarmQuestionResourceData();


        } else if (questionTag == 2) { // 问题类型

            navRight.setVisibility(View.GONE);
            navTitle.setText("问题类型");
            riskAlarmQuestionSearchView.setVisibility(View.GONE);
            _reloadWithRiskAlarmQuestionTypeData();


        } else if (questionTag == 3) { // 问题名称

            navRight.setVisibility(View.VISIBLE);
            navTitle.setText("问题名称");
            riskAlarmQuestionSearchView.setVisibility(View.GONE);
            // The type id chosen earlier comes from the intent and is sent with the name request,
            // so the names listed are those for that type.
            questionTypeIdStr = bundle.getString("RiskAlarmQuestionTypeId");
            _reloadWithRiskAlarmQuestionNameData();


        } else if (questionTag == 4) { // 监管店名称

            navRight.setVisibility(View.GONE);
            navTitle.setText("监管店列表");
            riskAlarmQuestionSearchView.setVisibility(View.VISIBLE);
            // The shop list starts from the keyword given by the caller; a later search from the
            // text field replaces it.
            searchSuperviseShopStr = bundle.getString(DishConstant.SearchSuperviseShopName);
            _reloadWithSuperviseShopListData(searchSuperviseShopStr);

        }
    }


    /**
     * describe:生命周期
     */

    @Override
    protected void onResume() {
        // Turns the flag on once the screen is visible, so later requests and search results use
        // it.
        super.onResume();
        isAlarmQuestionProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a loading dialog that is still open when the screen leaves the foreground, then
        // turns the flag off so later callbacks pass false.
        if (alarmQuestionTipLoadDialog.isShowing()) {
            alarmQuestionTipLoadDialog.dismiss();
        }
        isAlarmQuestionProgress = false;
    }

    /**
     * describe:以下是风险问题视图的辅助方法
     */

    private void _initWithConfigRiskAlarmQuestionView() {

        // Shown instead of the list whenever a request returns no rows.
        riskAlarmQuestionEmptyView = findViewById(R.id.emptyview_riskalarmquestion);

        riskAlarmQuestionListView = (ListView) findViewById(R.id.listView_riskalarmquestion);
        // The activity itself handles row clicks; the behaviour is chosen by questionTag in
        // onItemClick.
        riskAlarmQuestionListView.setOnItemClickListener(this);
        riskAlarmQuestionAdapter = new CJ_RiskAlarmQuestionAdapter(this, R.layout.item_riskalarmquestion, questionTag);
        riskAlarmQuestionListView.setAdapter(riskAlarmQuestionAdapter);
    }

    // 获取风险来源数据
    private void _reloadWithRiskAlarmQuestionResourceData() {

        // Opens the loading dialog; each callback below closes it or turns it into an error
        // message.
        ProgressHUD.showLoadingWithStatus(alarmQuestionTipLoadDialog, "数据正在加载, 请稍候...", isAlarmQuestionProgress);
        CJ_RiskCenterReqObject.reloadRiskAlarmQuestionResourceReqUrl(CJ_RiskAlarmQuestionActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String ext2) {

                // The dialog is closed before parsing, so it goes away even when the body cannot
                // be parsed.
                ProgressHUD.dismiss(alarmQuestionTipLoadDialog, isAlarmQuestionProgress);

                JSONArray jsonArray = null;
                ArrayList<Object> riskQuestionList = new ArrayList<Object>();
                try {
                    jsonArray = new JSONArray(body);
                    // Each entry gives dictKey as the source id and dictValue as its name; tag 1
                    // marks every row as not chosen.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        CJ_RiskAlarmQuestionResourceModel riskAlarmQuestionResourceModel = new CJ_RiskAlarmQuestionResourceModel();
                        riskAlarmQuestionResourceModel.setQuesitionResourceTag(1);
                        riskAlarmQuestionResourceModel.setQuesitionResourceId(jsonObject.getString("dictKey"));
                        riskAlarmQuestionResourceModel.setQuesitionResourceName(jsonObject.getString("dictValue"));
                        riskQuestionList.add(riskAlarmQuestionResourceModel);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(riskQuestionList);
            }

            @Override
            public void onError(int code, String msg, String ext2) {
                // On error the list is left as it was and only the message is shown.
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }
        });
    }

    // 风险类别数据
    private void _reloadWithRiskAlarmQuestionTypeData() {

        ProgressHUD.showLoadingWithStatus(alarmQuestionTipLoadDialog, "数据正在加载, 请稍候...", isAlarmQuestionProgress);
        CJ_RiskCenterReqObject.reloadRiskAlarmQuestionTypeReqUrl(CJ_RiskAlarmQuestionActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String ext2) {

                ProgressHUD.dismiss(alarmQuestionTipLoadDialog, isAlarmQuestionProgress);

                JSONArray jsonArray = null;
                ArrayList<Object> riskQuestionList = new ArrayList<Object>();

                try {
                    jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Same parsing as the source list, with dictKey as the type id and
                        // dictValue as the type name, and every row starting at tag 1.
                        CJ_RiskAlarmQuestionTypeModel riskAlarmQuestionTypeModel = new CJ_RiskAlarmQuestionTypeModel();
                        riskAlarmQuestionTypeModel.setQuesitionTypeTag(1);
                        riskAlarmQuestionTypeModel.setQuesitionTypeId(jsonObject.getString("dictKey"));
                        riskAlarmQuestionTypeModel.setQuesitionTypeName(jsonObject.getString("dictValue"));
                        riskQuestionList.add(riskAlarmQuestionTypeModel);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(riskQuestionList);
            }

            @Override
            public void onError(int code, String msg, String ext2) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }
        });
    }

    // 风险问题名称数据
    private void _reloadWithRiskAlarmQuestionNameData() {

        // Created fresh before each name load, so the selection made on the confirm button only
        // holds names picked on this list.
        questionNameArr = new ArrayList<CJ_RiskAlarmQuestionNameModel>();

        ProgressHUD.showLoadingWithStatus(alarmQuestionTipLoadDialog, "数据正在加载, 请稍候...", isAlarmQuestionProgress);
        CJ_RiskCenterReqObject.reloadRiskAlarmQuestionNameReqUrl(CJ_RiskAlarmQuestionActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String ext2) {

                ProgressHUD.dismiss(alarmQuestionTipLoadDialog, isAlarmQuestionProgress);

                JSONArray jsonArray = null;
                ArrayList<Object> riskQuestionList = new ArrayList<Object>();
                try {
                    jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Name rows come from id and name fields rather than dictKey and
                        // dictValue; tag 1 marks each as not yet picked.
                        CJ_RiskAlarmQuestionNameModel riskAlarmQuestionNameModel = new CJ_RiskAlarmQuestionNameModel();
                        riskAlarmQuestionNameModel.setQuesitionNameTag(1);
                        riskAlarmQuestionNameModel.setQuesitionNameId(jsonObject.getString("id"));
                        riskAlarmQuestionNameModel.setQuesitionName(jsonObject.getString("name"));
                        riskQuestionList.add(riskAlarmQuestionNameModel);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(riskQuestionList);
            }

            @Override
            public void onError(int code, String msg, String ext2) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }
        }, questionTypeIdStr);
    }

    // 获取监管店列表
    private void _reloadWithSuperviseShopListData(String shopNameStr) {

        ProgressHUD.showLoadingWithStatus(alarmQuestionTipLoadDialog, "数据正在加载, 请稍候...", isAlarmQuestionProgress);
        // The typed or passed shop name is sent as the last argument after the callback.
        CJ_RiskCenterReqObject.reloadGetAllSuperviseShopListReqUrl(CJ_RiskAlarmQuestionActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String ext2) {

                ProgressHUD.dismiss(alarmQuestionTipLoadDialog, isAlarmQuestionProgress);

                JSONArray jsonArray = null;
                ArrayList<Object> riskQuestionList = new ArrayList<Object>();

                try {
                    jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Shop rows also keep riskLevel; the whole model is later sent back as a
                        // Parcelable, so every field set here reaches the caller.
                        CJ_RiskAlarmQuestionShopModel questionShopModel = new CJ_RiskAlarmQuestionShopModel();
                        questionShopModel.setQuesitionShopTag(1);
                        questionShopModel.setSuperviseShopId(jsonObject.getString("id"));
                        questionShopModel.setSuperviseShopName(jsonObject.getString("name"));
                        questionShopModel.setRiskLevel(jsonObject.getString("riskLevel"));
                        riskQuestionList.add(questionShopModel);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(riskQuestionList);
            }

            @Override
            public void onError(int code, String msg, String ext2) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(alarmQuestionTipLoadDialog, msg, isAlarmQuestionProgress);
            }
        }, shopNameStr);
    }


    /**
     * Replaces the list reference with the new result; a non-empty list is pushed to the adapter
     * and shown, while an empty one only swaps in the empty view and leaves the adapter's old rows
     * in place behind it.
     */
    public void setRiskAlarmQuestionArr(ArrayList<Object> list) {

        riskAlarmQuestionArr = list;
        if (list.size() > 0) {
            riskAlarmQuestionEmptyView.setVisibility(View.GONE);
            riskAlarmQuestionListView.setVisibility(View.VISIBLE);
            riskAlarmQuestionAdapter.setRiskAlarmQuestionList(list);
            riskAlarmQuestionAdapter.notifyDataSetChanged();
        } else {
            riskAlarmQuestionEmptyView.setVisibility(View.VISIBLE);
            riskAlarmQuestionListView.setVisibility(View.GONE);
        }
    }

    /**
     * describe:列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 问题来源
        if (questionTag == 1) {

            // Looks up the clicked model by the row id, then marks with tag 2 every row whose
            // source id equals it and resets the rest to tag 1, so one source stays chosen.
            CJ_RiskAlarmQuestionResourceModel resourceModel = (CJ_RiskAlarmQuestionResourceModel) riskAlarmQuestionArr.get((int) id);
            for (int i = 0; i < riskAlarmQuestionArr.size(); i++) {

                CJ_RiskAlarmQuestionResourceModel questionResourceModel = (CJ_RiskAlarmQuestionResourceModel) riskAlarmQuestionArr.get(i);
                if (questionResourceModel.getQuesitionResourceId().equals(resourceModel.getQuesitionResourceId())) {
                    questionResourceModel.setQuesitionResourceTag(2);
                } else {
                    questionResourceModel.setQuesitionResourceTag(1);
                }
            }

            // Refreshes the marks, then returns the source id and name under result code 1001 and
            // closes the screen.
            riskAlarmQuestionAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("RiskAlarmQuestionResourceId", resourceModel.getQuesitionResourceId());
            bundle.putString("RiskAlarmQuestionResourceName", resourceModel.getQuesitionResourceName());
            intent.putExtras(bundle);
            setResult(1001, intent);
            finish();
        }

        // 问题分类
        else if (questionTag == 2) {

            // Single choice of type: rows with the clicked type id get tag 2, all others tag 1,
            // then the id and name are returned under result code 1002.
            CJ_RiskAlarmQuestionTypeModel typeModel = (CJ_RiskAlarmQuestionTypeModel) riskAlarmQuestionArr.get((int) id);
            for (int i = 0; i < riskAlarmQuestionArr.size(); i++) {

                CJ_RiskAlarmQuestionTypeModel questionTypeModel = (CJ_RiskAlarmQuestionTypeModel) riskAlarmQuestionArr.get(i);
                if (questionTypeModel.getQuesitionTypeId().equals(typeModel.getQuesitionTypeId())) {
                    questionTypeModel.setQuesitionTypeTag(2);
                } else {
                    questionTypeModel.setQuesitionTypeTag(1);
                }
            }

            riskAlarmQuestionAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("RiskAlarmQuestionTypeId", typeModel.getQuesitionTypeId());
            bundle.putString("RiskAlarmQuestionTypeName", typeModel.getQuesitionTypeName());
            intent.putExtras(bundle);
            setResult(1002, intent);
            finish();
        }

        // 问题名称
        else if (questionTag == 3) {

            // Name mode is multi-select: a click flips the row between tag 1 and tag 2 and adds or
            // removes it in questionNameArr; the screen stays open until the confirm button is
            // pressed.
            CJ_RiskAlarmQuestionNameModel nameModel = (CJ_RiskAlarmQuestionNameModel) riskAlarmQuestionArr.get((int) id);
            if (nameModel.getQuesitionNameTag() == 1) {
                nameModel.setQuesitionNameTag(2);
                questionNameArr.add(nameModel);
            } else if (nameModel.getQuesitionNameTag() == 2) {
                nameModel.setQuesitionNameTag(1);
                // remove drops the first entry equal to this model, so a second click undoes the
                // first.
                questionNameArr.remove(nameModel);
            }
            riskAlarmQuestionAdapter.notifyDataSetChanged();
        }

        // 监管店名称
        else if (questionTag == 4) {

            // Single choice of shop: the row with the clicked shop id gets tag 2, the rest tag 1,
            // and the whole shop model goes back as a Parcelable under result code 1004.
            CJ_RiskAlarmQuestionShopModel questionShopModel = (CJ_RiskAlarmQuestionShopModel) riskAlarmQuestionArr.get((int) id);
            for (int i = 0; i < riskAlarmQuestionArr.size(); i++) {

                CJ_RiskAlarmQuestionShopModel itemShopModel = (CJ_RiskAlarmQuestionShopModel) riskAlarmQuestionArr.get(i);
                if (itemShopModel.getSuperviseShopId().equals(questionShopModel.getSuperviseShopId())) {
                    itemShopModel.setQuesitionShopTag(2);
                } else {
                    itemShopModel.setQuesitionShopTag(1);
                }
            }

            riskAlarmQuestionAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SuperviseShopModel", questionShopModel);
            intent.putExtras(bundle);
            setResult(1004, intent);
            finish();
        }

    }

    /**
     * describe:Back事件处理
     */

    @Override
    public void onBackPressed() {
        // The default handling closes the screen with no result set; the log line follows it.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here as well: it calls finish without a result and returns false
        // instead of passing the key on.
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
        System.out.println("执行 onDestroy()");
        // Closes any open loading dialog and drops the reference; after this, later request
        // callbacks no longer have a dialog object to use.
        if (alarmQuestionTipLoadDialog.isShowing())
            alarmQuestionTipLoadDialog.dismiss();
        isAlarmQuestionProgress = false;
        alarmQuestionTipLoadDialog = null;
    }
}
