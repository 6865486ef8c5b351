/*
 * Lets the user pick from one of four server-supplied lists, chosen by the integer
 * "RiskAlarmQuestionTag" in the launching intent: question sources (1), question types (2),
 * question names (3) or supervised shops (4). onCreate reads the tag, sets the title and the
 * visible controls, then starts the matching request. Each success callback parses a JSON array
 * into models and passes them to setRiskAlarmQuestionArr, which feeds the shared adapter. Sources,
 * types and shops are single choice and return on tap, while names are multi choice and return
 * through the confirm button. Each mode finishes with its own result code, from 1001 to 1004.
 */
package cn.melleria.app.pkb.pages.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.controller.CJ_RiskAlarmQuestionAdapter;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionNameModel;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionResourceModel;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionShopModel;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionTypeModel;
import cn.melleria.app.pkb.pages.model.PersonModel;
import cn.melleria.app.pkb.pages.utility.constant.MainReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 风险报警 问题资源,问题类型,问题名称
 */
public class CJ_RiskAlarmQuestionActivity extends AppCompatActivity implements AdapterView.OnItemClickListener { 

    //查询监管店的主控件
    private View riskAlarmQuestionSearchView;//- View:查询监管店
    private EditText riskAlarmQuestionShopNameEditText;//- edittext:监管店名称
    private Button searchSuperviseShopButton;//- 按钮:查询
    private String searchSuperviseShopStr;//- 传递过来的查询监管店字段
    
    
    private PersonModel personModel;//- 个人模型
    /**
     * Mode chosen by the caller; it also decides which model class every entry of
     * riskAlarmQuestionArr holds, and onItemClick casts entries according to it.
     */
    private int questionTag;//- 状态标识 1,问题资源 2,问题类型 3,问题名称 4,监管店列表
    private String questionTypeIdStr;//- 问题名称界面传递过来:问题类型id
    
    private View riskAlarmQuestionEmptyView;//- 系统控件:空显示
    private ListView riskAlarmQuestionListView;//- 系统控件:listview
    private CJ_RiskAlarmQuestionAdapter riskAlarmQuestionAdapter;//- 适配器
    /**
     * Entries most recently passed to setRiskAlarmQuestionArr. onItemClick indexes into it by row
     * id, so it must stay in step with the adapter's rows.
     */
    private ArrayList<Object> riskAlarmQuestionArr;//- array:风险报警模型数组
    /**
     * Names ticked in mode 3, in the order they were ticked. It is created only when the name
     * request starts, so it exists only in that mode.
     */
    private ArrayList<CJ_RiskAlarmQuestionNameModel> questionNameArr;//- array:问题名称对象数组
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riskalarmquestion);

        TextView textView = (TextView) findViewById(R.id.text_navTitle);
        View leftBtn = (View) findViewById(R.id.btn_navBack);
        leftBtn.setVisibility(View.VISIBLE);
        // The back arrow finishes without a result, so the caller receives RESULT_CANCELED.
        leftBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        TextView rightBtn = (TextView) findViewById(R.id.btn_navRight);
        // The confirm button is labelled and coloured here for every mode; its visibility is set
        // per mode further down.
        rightBtn.setText("确定");
        rightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //选择完成后,结束当前界面
                String questionNameIdStr = "";
                String questionNameStr = "";
                // Joins the ticked ids and names with commas in tick order, so ids "7" then "9"
                // give "7,9". With nothing ticked, both strings stay empty and are still returned.
                // questionNameArr exists only in mode 3, the only mode where this button is
                // visible.
                for (int i = 0;i < questionNameArr.size();++ i) {
                    CJ_RiskAlarmQuestionNameModel questionNameModel = questionNameArr.get(i);
                    if (i == 0) {
                        questionNameIdStr = questionNameModel.getQuesitionNameId();
                        questionNameStr = questionNameModel.getQuesitionName();
                    } else {
                        questionNameIdStr = questionNameIdStr.concat(",").concat(questionNameModel.getQuesitionNameId());
                        questionNameStr = questionNameStr.concat(",").concat(questionNameModel.getQuesitionName());
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("RiskAlarmQuestionNameId", questionNameIdStr);
                bundle.putString("RiskAlarmQuestionName", questionNameStr);
                intent.putExtras(bundle);
                // Code 1003 marks a question-name result for the caller.
                setResult(1003,intent);
                finish();//回退到上一个页面
            }
        });
        
        Bundle bundle = getIntent().getExtras();
        // The person model supplies the session id that every request sends.
        personModel = bundle.getParcelable("PersonModel");//个人模型
        // A missing tag reads as 0, which matches no branch below, so no title is set and no
        // request is made.
        questionTag = bundle.getInt("RiskAlarmQuestionTag");//接收到:状态标识 1,问题资源 2,问题类型 3,问题名称 4,监管店列表
        
        //初始化:查询监管店的主控件
        riskAlarmQuestionSearchView = findViewById(R.id.view_riskAlarmQuestionSearch);//- View:查询监管店
        riskAlarmQuestionShopNameEditText = (EditText)findViewById(R.id.edittext_riskAlarmQuestionShopName);//- edittext:监管店名称
        searchSuperviseShopButton = (Button)findViewById(R.id.button_searchSuperviseShop);//- 按钮:查询按钮
        searchSuperviseShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // An empty field only shows a toast. Any other text, including spaces alone,
                // replaces the shop list with the result of a new query.
                if (TextUtils.isEmpty(riskAlarmQuestionShopNameEditText.getText())) {
                    Toast.makeText(getApplicationContext(), "请输入监管店名称！", Toast.LENGTH_SHORT).show();
                } else {
                    _reloadWithSuperviseShopListData(riskAlarmQuestionShopNameEditText.getText().toString());
                }
            }
        });
        
        //建立基本组件
        _initWithConfigRiskAlarmQuestionView();
        
        // Each branch sets the title, hides the confirm button except in the names mode, shows the
        // shop search bar only in the shops mode, and starts one request.
        if (questionTag == 1) {

            //1,问题资源
            rightBtn.setVisibility(View.GONE);//- 确定按钮
            textView.setText("问题来源");//- 标题中文
            riskAlarmQuestionSearchView.setVisibility(View.GONE);//- 查询按钮
            
            //获取问题资源列表数据
            _reloadWithRiskAlarmQuestionResourceData();
            
        } else if (questionTag == 2) {

            //2,问题类型
            rightBtn.setVisibility(View.GONE);//- 确定按钮
            textView.setText("问题类型");//- 标题中文
            riskAlarmQuestionSearchView.setVisibility(View.GONE);//- 查询按钮
            
            //获取问题类型列表数据
            _reloadWithRiskAlarmQuestionTypeData();
            
        } else if (questionTag == 3) {

            //3,问题名称
            rightBtn.setVisibility(View.VISIBLE);//- 确定按钮
            textView.setText("问题名称");//- 标题中文
            riskAlarmQuestionSearchView.setVisibility(View.GONE);//- 查询按钮
            
            //获取问题类型id字符串
            questionTypeIdStr = bundle.getString("RiskAlarmQuestionTypeId");
            //获取问题名称列表数据
            _reloadWithRiskAlarmQuestionNameData();
            
        } else if (questionTag == 4) {

            //4,监管店列表
            rightBtn.setVisibility(View.GONE);//- 确定按钮
            textView.setText("监管店列表");//- 标题中文
            riskAlarmQuestionSearchView.setVisibility(View.VISIBLE);//- 查询按钮
            
            //获取传递过来的查询监管店字段
            searchSuperviseShopStr = bundle.getString("SearchSuperviseShopName");
            //获取监管店列表数据
            _reloadWithSuperviseShopListData(searchSuperviseShopStr);
            
        }
    }
    
    private void _initWithConfigRiskAlarmQuestionView() {
        riskAlarmQuestionEmptyView = findViewById(R.id.emptyview_riskalarmquestion);
        riskAlarmQuestionListView = (ListView) findViewById(R.id.listView_riskalarmquestion);
        riskAlarmQuestionListView.setOnItemClickListener(this);//- 监听
        // The adapter receives questionTag here, so onCreate must read the tag before calling this
        // method.
        riskAlarmQuestionAdapter = new CJ_RiskAlarmQuestionAdapter(this, R.layout.item_riskalarmquestion,questionTag);
        riskAlarmQuestionListView.setAdapter(riskAlarmQuestionAdapter);
    }
    
    /**
     * 获取问题资源列表数据
     */
    private void _reloadWithRiskAlarmQuestionResourceData() {
        // Sends the session id from the person model. A successful reply is parsed as a JSON array
        // of objects with "dictKey" and "dictValue" fields.
        MainReqObject.reloadGetAlarmRiskQuestionResourceReqUrl(personModel.getSessionId(), this, new ITRequestResult() {
            @Override
            public void onSuccessful(String resultStr) {
                ArrayList<Object> resultArr = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultStr);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        CJ_RiskAlarmQuestionResourceModel model = new CJ_RiskAlarmQuestionResourceModel();
                        // Every entry starts with tag 1, meaning unselected; onItemClick sets 2 on
                        // the chosen entry.
                        model.setQuesitionResourceTag(1);//- 默认未选中
                        model.setQuesitionResourceId(jsonObj.getString("dictKey"));
                        model.setQuesitionResourceName(jsonObj.getString("dictValue"));
                        resultArr.add(model);
                    }
                } catch (JSONException e) {
                    // A malformed reply stops parsing at the bad item, and the models built before
                    // it are still shown: if the third object lacks "dictValue", two rows appear.
                    e.printStackTrace();
                }
                // This runs even after a parse error, so a reply that is not a JSON array at all
                // shows the empty view.
                setRiskAlarmQuestionArr(resultArr);
            }

            @Override
            public void onError(int errorCode, String errorInfoStr) {
                // Error and failure callbacks only show the message as a toast; the list keeps
                // whatever it showed before.
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * 获取问题类型列表数据
     */
    private void _reloadWithRiskAlarmQuestionTypeData() {
        // Follows the same flow as the source request, but builds question-type models.
        MainReqObject.reloadGetAlarmRiskQuestionTypeReqUrl(personModel.getSessionId(), this, new ITRequestResult() {
            @Override
            public void onSuccessful(String resultStr) {
                ArrayList<Object> resultArr = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultStr);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        CJ_RiskAlarmQuestionTypeModel model = new CJ_RiskAlarmQuestionTypeModel();
                        model.setQuesitionTypeTag(1);//- 默认未选中
                        model.setQuesitionTypeId(jsonObj.getString("dictKey"));
                        model.setQuesitionTypeName(jsonObj.getString("dictValue"));
                        resultArr.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(resultArr);
            }

            @Override
            public void onError(int errorCode, String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * 获取问题名称列表数据
     */
    private void _reloadWithRiskAlarmQuestionNameData() {
        // Resets the ticked names before loading, so each load starts with nothing selected.
        questionNameArr = new ArrayList<>();
        // questionTypeIdStr, read in onCreate before this call, is sent as the last argument.
        // Reply objects use the "id" and "name" fields.
        MainReqObject.reloadGetAlarmRiskQuestionNameReqUrl(personModel.getSessionId(), this, new ITRequestResult() {
            @Override
            public void onSuccessful(String resultStr) {
                ArrayList<Object> resultArr = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultStr);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        CJ_RiskAlarmQuestionNameModel model = new CJ_RiskAlarmQuestionNameModel();
                        model.setQuesitionNameTag(1);//- 默认未选中
                        model.setQuesitionNameId(jsonObj.getString("id"));
                        model.setQuesitionName(jsonObj.getString("name"));
                        resultArr.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(resultArr);
            }

            @Override
            public void onError(int errorCode, String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }
        }, questionTypeIdStr);
    }
    
    /**
     * 获取监管店列表数据
     */
    private void _reloadWithSuperviseShopListData(String searchStr) {
        // Queried with searchStr, taken from the extra on start or from the edit text afterwards.
        // Each shop also reads "riskLevel", and a missing field in any object ends parsing in the
        // same way as above.
        MainReqObject.reloadGetAllSuperviseShopListReqUrl(personModel.getSessionId(), this, new ITRequestResult() {
            @Override
            public void onSuccessful(String resultStr) {
                ArrayList<Object> resultArr = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultStr);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        CJ_RiskAlarmQuestionShopModel model = new CJ_RiskAlarmQuestionShopModel();
                        model.setQuesitionShopTag(1);//- 默认没有选择标识
                        model.setSuperviseShopId(jsonObj.getString("id"));
                        model.setSuperviseShopName(jsonObj.getString("name"));
                        model.setRiskLevel(jsonObj.getString("riskLevel"));
                        resultArr.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setRiskAlarmQuestionArr(resultArr);
            }

            @Override
            public void onError(int errorCode, String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorInfoStr) {
                Toast.makeText(getApplicationContext(), errorInfoStr, Toast.LENGTH_SHORT).show();
            }
        }, searchStr);
    }

    /**
     * 列表显示数据
     * @param dataList 列表数组数据
     */
    public void setRiskAlarmQuestionArr(ArrayList<Object> dataList) {
        // Replaces the list that onItemClick reads from. With at least one entry, the adapter gets
        // the new data and is refreshed. With none, only the visibility switches to the empty
        // view, and the adapter keeps its earlier data.
        riskAlarmQuestionArr = dataList;
        if (riskAlarmQuestionArr.size() > 0) {
            riskAlarmQuestionEmptyView.setVisibility(View.GONE);
            riskAlarmQuestionListView.setVisibility(View.VISIBLE);
            riskAlarmQuestionAdapter.setRiskAlarmQuestionList(dataList);
            riskAlarmQuestionAdapter.notifyDataSetChanged();//- 通知Adapter数据已经变了
        } else {
            riskAlarmQuestionEmptyView.setVisibility(View.VISIBLE);
            riskAlarmQuestionListView.setVisibility(View.GONE);
        }

    }

    /**
     * Listview的点击监听:问题名称为多选,其余为单选
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as the index into riskAlarmQuestionArr, which assumes the adapter
        // reports each row's position as its id.
        if (questionTag == 1) {
            
            //1,问题资源
            CJ_RiskAlarmQuestionResourceModel model = (CJ_RiskAlarmQuestionResourceModel)riskAlarmQuestionArr.get((int)id);
            // Marks every entry whose id equals the tapped one as selected (tag 2) and all others
            // as unselected (tag 1), so entries sharing an id would all show as chosen.
            for (int i = 0;i < riskAlarmQuestionArr.size();++ i) {
                CJ_RiskAlarmQuestionResourceModel questionResourceModel = (CJ_RiskAlarmQuestionResourceModel)riskAlarmQuestionArr.get(i);
                if (questionResourceModel.getQuesitionResourceId().equals(model.getQuesitionResourceId())) {
                    questionResourceModel.setQuesitionResourceTag(2);
                } else {
                    questionResourceModel.setQuesitionResourceTag(1);
                }
            }
            riskAlarmQuestionAdapter.notifyDataSetChanged();

            //选择完成后,结束当前界面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("RiskAlarmQuestionResourceId", model.getQuesitionResourceId());
            bundle.putString("RiskAlarmQuestionResourceName", model.getQuesitionResourceName());
            intent.putExtras(bundle);
            // Returns the chosen source's id and name with code 1001 and closes at once.
            setResult(1001,intent);
            finish();//回退到上一个页面
            
        } else if (questionTag == 2) {
            
            //2,问题类型
            CJ_RiskAlarmQuestionTypeModel model = (CJ_RiskAlarmQuestionTypeModel)riskAlarmQuestionArr.get((int)id);
            for (int i = 0;i < riskAlarmQuestionArr.size();++ i) {
                CJ_RiskAlarmQuestionTypeModel questionTypeModel = (CJ_RiskAlarmQuestionTypeModel)riskAlarmQuestionArr.get(i);
                if (questionTypeModel.getQuesitionTypeId().equals(model.getQuesitionTypeId())) {
                    questionTypeModel.setQuesitionTypeTag(2);
                } else {
                    questionTypeModel.setQuesitionTypeTag(1);
                }
            }
            riskAlarmQuestionAdapter.notifyDataSetChanged();

            //选择完成后,结束当前界面(问题类型界面)
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("RiskAlarmQuestionTypeId", model.getQuesitionTypeId());
            bundle.putString("RiskAlarmQuestionTypeName", model.getQuesitionTypeName());
            intent.putExtras(bundle);
            // Code 1002 carries the chosen type's id and name back to the caller.
            setResult(1002,intent);
            finish();//回退到上一个页面
            
        } else if (questionTag == 3) {
            
            //3,问题名称
            CJ_RiskAlarmQuestionNameModel questionNameModel = (CJ_RiskAlarmQuestionNameModel)riskAlarmQuestionArr.get((int)id);
            // Toggles the tapped name: tag 1 becomes 2 and the model is appended to
            // questionNameArr, while tag 2 becomes 1 and that same object is removed. The screen
            // stays open until the confirm button is pressed.
            if (questionNameModel.getQuesitionNameTag() == 1) {
                questionNameModel.setQuesitionNameTag(2);
                questionNameArr.add(questionNameModel);
            } else if (questionNameModel.getQuesitionNameTag() == 2) {
                questionNameModel.setQuesitionNameTag(1);
                questionNameArr.remove(questionNameModel);
            }
            riskAlarmQuestionAdapter.notifyDataSetChanged();
            
        } else if (questionTag == 4) {
            
            //4,监管店列表
            CJ_RiskAlarmQuestionShopModel questionShopModel = (CJ_RiskAlarmQuestionShopModel)riskAlarmQuestionArr.get((int)id);
            // Uses the same single-choice marking as above, compared by shop id.
            for (int i = 0;i < riskAlarmQuestionArr.size();++ i) {
                CJ_RiskAlarmQuestionShopModel shopModel = (CJ_RiskAlarmQuestionShopModel)riskAlarmQuestionArr.get(i);
                if (shopModel.getSuperviseShopId().equals(questionShopModel.getSuperviseShopId())) {
                    shopModel.setQuesitionShopTag(2);
                } else {
                    shopModel.setQuesitionShopTag(1);
                }
            }
            riskAlarmQuestionAdapter.notifyDataSetChanged();

            //选择完成后,结束当前界面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The whole shop model is returned as a parcelable under code 1004, so the caller gets
            // its id, name and risk level together.
            bundle.putParcelable("SuperviseShopModel", questionShopModel);
            intent.putExtras(bundle);
            setResult(1004,intent);
            finish();//回退到上一个页面
            
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs to standard output after the default back handling has run.
        System.out.println("按下了back键  onBackPressed");
    }

    //捕捉返回事件按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes directly without calling super and reports the event as unhandled.
        // No result is set on this path.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
