/*
 * Lists the forms submitted by the user named in PersonData and opens the detail screen for a
 * chosen form. The server returns groups, each with child entries. The success callback flattens
 * them into one list, each group followed by its children, hands it to FormListAdapter and
 * switches between the list and an empty view. Item clicks index into the same flattened list, and
 * only child rows open FormDetailActivity with their ID.
 */
package cn.melleria.app.pkb.pages.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.controller.FormListAdapter;
import cn.melleria.app.pkb.pages.model.FormOneModel;
import cn.melleria.app.pkb.pages.model.FormTwoModel;
import cn.melleria.app.pkb.pages.utility.constant.PingAnReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    // Region 控件
    private View formListEmptyView;
    private ListView formListView;
    // Endregion

    // Region 参数
    private String prjUpUserId;
    /**
     * The name and phone are parsed, but only the user ID is sent with the list request.
     */
    private String prjUpUserName;
    private String prjUpUserPhone;
    private FormListAdapter formListAdapter;
    /**
     * Mixes FormOneModel and FormTwoModel items in display order, and stays null until the first
     * successful load.
     */
    private ArrayList<Object> formListModels;
    // Endregion


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formlist);

        TextView titleTV = (TextView) findViewById(R.id.text_navTitle);
        titleTV.setText("报单查询");

        AppManager.getInstance().addActivity(this);
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(FormListActivity.this);
            }
        });


        // PersonData 格式：用户ID;用户名;电话
        Bundle bundle = getIntent().getExtras();
        String infoStr = bundle.getString("PersonData");
        // The extra must exist and split into at least three parts. The limit of -1 keeps
        // trailing empty parts, so "7;Li;" yields three elements with an empty phone.
        String[] infoStrArr = infoStr.split(";", -1);
        prjUpUserId = infoStrArr[0];
        prjUpUserName = infoStrArr[1];
        prjUpUserPhone = infoStrArr[2];

        _initWithConfigFormListView();

        // The adapter is attached before the request starts, so the callback only has to feed it
        // data.
        _reloadWithFormListData();
    }


    private void _initWithConfigFormListView() {
        formListEmptyView = findViewById(R.id.emptyview_formList);

        formListView = (ListView) findViewById(R.id.listView_formList);
        formListView.setOnItemClickListener(this);

        formListAdapter = new FormListAdapter(FormListActivity.this);
        formListView.setAdapter(formListAdapter);
    }


    private void _reloadWithFormListData() {
        PingAnReqObject.reloadFormListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(String result) {
                // Reads the "payhList" value untyped, serialises it back to JSON and parses it
                // again with a TypeToken, so the elements become FormOneModel objects.
                Object listObj = JsonHelper.toType(result, HashMap.class).get("payhList");
                ArrayList<FormOneModel> formLists = JsonHelper.toListType(JsonHelper.toJson(listObj), new TypeToken<ArrayList<FormOneModel>>() {
                });

                // 将分组及其子项展开为一个列表
                ArrayList<Object> newArr = new ArrayList<Object>();
                // For example, group A with children a1 and a2 plus group B with none gives [A,
                // a1, a2, B]. Each child's position comes after its group and its earlier
                // siblings.
                for (int i = 0; i < formLists.size(); i++) {
                    FormOneModel one = formLists.get(i);
                    newArr.add(one);

                    List<FormTwoModel> subs = one.getJfzdPayhProjectList();
                    for (int j = 0; j < subs.size(); j++) {
                        FormTwoModel two = subs.get(j);
                        newArr.add(two);
                    }
                }

                setFormListModels(newArr);

                Toast.makeText(FormListActivity.this.getApplicationContext(), "列表获取成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int result, String error) {
                Toast.makeText(FormListActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(FormListActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        }, prjUpUserId);
    }


    public void setFormListModels(ArrayList<Object> formListModels) {
        this.formListModels = formListModels;

        // An empty result shows the empty view and hides the list. The adapter is not updated in
        // that case, so its earlier rows remain but are not visible.
        if (formListModels.size() > 0) {
            formListEmptyView.setVisibility(View.GONE);
            formListView.setVisibility(View.VISIBLE);

            formListAdapter.setFormListDataArr(formListModels);
            formListAdapter.notifyDataSetChanged(); // 更新数据源Adapter，刷新ListView
        } else {
            formListEmptyView.setVisibility(View.VISIBLE);
            formListView.setVisibility(View.GONE);
        }
    }


    // Region 代理回调方法
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as an index into formListModels, so it must equal the flattened
        // position. Group rows (FormOneModel) are ignored, and child rows open the detail screen
        // with their ID.
        if (formListModels.get((int) id) instanceof FormTwoModel) {
            FormTwoModel formTwoModel = (FormTwoModel) formListModels.get((int) id);

            Intent formDetailIntent = new Intent();
            formDetailIntent.setClass(this, FormDetailActivity.class);
            Bundle formDetailbundle = new Bundle();
            formDetailbundle.putString("FormId", formTwoModel.getId());
            formDetailIntent.putExtras(formDetailbundle);
            startActivity(formDetailIntent);
        }
    }
    // Endregion


    // Region 生命周期
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager without calling super, so the default
        // back handling for this key does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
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
    }
    // Endregion
}
