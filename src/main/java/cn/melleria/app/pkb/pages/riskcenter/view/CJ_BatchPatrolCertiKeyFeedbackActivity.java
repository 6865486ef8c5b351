/*
 * Lets the user mark many patrol records at once for certificate and key checks, then saves them
 * to the local database. onCreate reads the pledge-status filter from the intent extras and the
 * shared record list from DataHolder, then builds the screen. The screen groups records by pledge
 * status and shows one group. Item taps and the select-all button flip each record's select tag
 * ("1" means unselected, "2" means selected). Confirm copies the chosen certificate status and key
 * counts onto every selected record, then replaces those rows in the database. The group lists
 * hold the same model objects as the master list, so a tag set through either list shows in both.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_BatchPatrolCertiKeyFeedbackAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.constant.DishConstant;

import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;

import java.util.ArrayList;

//批量反馈合格证
public class CJ_BatchPatrolCertiKeyFeedbackActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private View realCertiButton;
    private ImageView realCertiImageView;
    private View fakeCertiButton;
    private ImageView fakeCertiImageView;
    private View noCertiButton;
    private ImageView noCertiImageView;
    private EditText realKeyEditText;   //真钥匙数量
    private EditText fakeKeyEditText;   //假钥匙数量

    /**
     * Holds "1" for real, "2" for fake or "3" for none. It is set only by the three certificate
     * buttons and stamped onto every selected record on confirm.
     */
    private String certiStatus; //合格证状态

    private TextView allCertiKeyButton; //全部
    private TextView allSelCertiKeyButton;  //全选
    /**
     * This is the next action, not the current state. While it is "1" the button reads 全选 and a
     * tap selects everything; "2" makes it read 不全选 and a tap clears everything.
     */
    private String isAllSelCertiKeyTag; //全选标记：1->全选 2->不全选
    private TextView selCertiKeyNumTextView;    //已经选择的合格证数量

    private ListView batchPatrolCertiKeyFeedbackListView;
    private CJ_BatchPatrolCertiKeyFeedbackAdapter feedbackAdapter;

    private String pledgeStatus; //质押状态 1全部 4002002已质押 4002001在途 4002004置换
    /**
     * The master list taken from DataHolder. Its model objects are changed in place (select tags,
     * and feedback fields on confirm), so any other holder of the same list sees those changes.
     */
    private ArrayList<CJ_PatrolVehiModel> allCertiKeyDataArr;
    /**
     * The list on screen. It is always either the master list itself or one of the group lists
     * built from it, never a copy of the models.
     */
    private ArrayList<CJ_PatrolVehiModel> batchCertiKeyDataArray;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batchpatrolcertikeyfeedback);
        //自定义导航栏
        TextView titleTextView = (TextView) this.findViewById(R.id.text_navTitle);  //标题
        titleTextView.setText("合格证/钥匙盘库");  //设置标题

        //返回上一个页面按钮
        View backButton = this.findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE); //显示
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        //提交盘库合格证/钥匙记录
        TextView navRightButton = (TextView) this.findViewById(R.id.btn_navRight);
        navRightButton.setText("确定");
        navRightButton.setTextColor(this.getResources().getColor(R.color.bg_blue)); //设置字体颜色
        navRightButton.setVisibility(View.VISIBLE); //显示按钮
        navRightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolCertiKeyFeedback_confirmButtonClick();
            }
        });

        //====================================获取传递过来的值===========
        Bundle bundle = getIntent().getExtras();
        // A null extras bundle would throw here. A missing key leaves pledgeStatus null, and the
        // filter chain in the init method then throws on equals.
        pledgeStatus = bundle.getString("BatchVehiPledgeStatus");
        //======================================================

        allCertiKeyDataArr = (ArrayList) DataHolder.getInstance().getData(DishConstant.PatrolCertiKeyList);
        certiStatus = "1";  //默认为真合格证
        isAllSelCertiKeyTag = "1";  //默认全选

        //加载视图
        _initWithConfigBatchPatrolCertiKeyFeedbackView();
    }
    //确定提交
    private void batchPatrolCertiKeyFeedback_confirmButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);
        //选中的合格证车辆信息
        ArrayList<CJ_PatrolVehiModel> selCertiKeyDataArr = new ArrayList<>();
        // Only the shown subset is scanned. Records hidden by the current filter are never
        // submitted, even if they still carry tag "2".
        for (int i = 0; i < batchCertiKeyDataArray.size(); i++) {
            CJ_PatrolVehiModel certiKeyListModel = batchCertiKeyDataArray.get(i);
            if (certiKeyListModel.getIsSelectKeyTag().equals("2")) {    //1不被选中  2被选中
                selCertiKeyDataArr.add(certiKeyListModel);
            }
        }

        // The checks run in order (selection, then real keys, then fake keys). Only the first
        // failing check shows its toast, and nothing is written until all three pass.
        if (selCertiKeyDataArr.size() <= 0) {
            Toast.makeText(this.getApplicationContext(), "请选择核查合格证钥匙！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only emptiness is checked. Any non-empty text is stored as-is, because the counts are
        // kept as strings.
        if (TextUtils.isEmpty(realKeyEditText.getText()) == true) {
            Toast.makeText(this.getApplicationContext(), "请输入真钥匙数量！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(fakeKeyEditText.getText()) == true) {
            Toast.makeText(this.getApplicationContext(), "请输入假钥匙数量！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every selected record gets the same certificate status and the same two key counts. For
        // example, three selected records with 2 real and 0 fake keys each get keyNum "2" and
        // keyFakeNum "0".
        for (CJ_PatrolVehiModel tempModel : selCertiKeyDataArr) {
            tempModel.setKeyAndCertiFlag("0");
            tempModel.setLocalKeyCert("1");
            tempModel.setCertiStatus(certiStatus);
            tempModel.setCertiRemark("");
            tempModel.setKeyNum(realKeyEditText.getText().toString());
            tempModel.setKeyFakeNum(fakeKeyEditText.getText().toString());
        }
        //先删除合格证库内的值
        ArrayList certiKeyDataArray = selCertiKeyDataArr;
        // The delete runs first so the add that follows does not sit beside an older row for the
        // same record.
        MyDataBaseManager.getInstance(this).batchDeletePatrolTaskVehicleList(certiKeyDataArray);
        //提交到合格证库
        MyDataBaseManager.getInstance(this).batchAddPatrolTaskVehicleList(certiKeyDataArray);
        // The caller can use result code 1001 to tell that records were saved. Leaving by the back
        // button or back key sets no result.
        setResult(1001);  //结果代码
        finish();
    }
    //加载页面
    private void _initWithConfigBatchPatrolCertiKeyFeedbackView () {
        //初始化合格证状态
        realCertiButton = this.findViewById(R.id.button_patrolCertiKeyFeedback_realCerti); //真合格证按钮
        realCertiImageView = (ImageView) this.findViewById(R.id.imageview_patrolCertiKeyFeedback_realCerti);  //真合格证图片
        realCertiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //真合格证按钮 事件
                batchPatrolCertiKeyFeedback_realCertiButtonClick();
            }
        });

        fakeCertiButton = this.findViewById(R.id.button_patrolCertiKeyFeedback_fakeCerti); //假合格证按钮
        fakeCertiImageView = (ImageView) this.findViewById(R.id.imageview_patrolCertiKeyFeedback_fakeCerti);  //假合格证图片
        fakeCertiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //假合格证按钮 事件
                batchPatrolCertiKeyFeedback_fakeCertiButtonClick();
            }
        });

        noCertiButton = this.findViewById(R.id.button_patrolCertiKeyFeedback_noCerti); //无合格证按钮
        noCertiImageView = (ImageView) this.findViewById(R.id.imageview_patrolCertiKeyFeedback_noCerti);  //无合格证图片
        noCertiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //无合格证按钮 事件
                batchPatrolCertiKeyFeedback_noCertiButtonClick();
            }
        });

        realKeyEditText = (EditText) this.findViewById(R.id.editText_patrolCertiKeyFeedback_realKey);
        fakeKeyEditText = (EditText) this.findViewById(R.id.editText_patrolCertiKeyFeedback_fakeKey);
        //全部 按钮
        allCertiKeyButton = (TextView) this.findViewById(R.id.button_batchPatrolCertiKeyFeedback_allCertiKey);
        allCertiKeyButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolCertiKeyFeedback_allButtonClcik();
            }
        });
        //全选 按钮
        allSelCertiKeyButton = (TextView) this.findViewById(R.id.button_batchPatrolCertiKeyFeedback_allSelCertiKey);
        allSelCertiKeyButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolCertiKeyFeedback_allSelCertiKeyButtonClick();
            }
        });
        //显示选择的合格证钥匙数量
        selCertiKeyNumTextView = (TextView) this.findViewById(R.id.textView_batchPatrolCertiKeyFeedback_selCertiKeyNum);

        //初始化列表
        batchPatrolCertiKeyFeedbackListView = (ListView) this.findViewById(R.id.listview_batchPatrolCertiKeyFeedback);
        batchPatrolCertiKeyFeedbackListView.setOnItemClickListener(this);
        //构建适配器
        feedbackAdapter = new CJ_BatchPatrolCertiKeyFeedbackAdapter(this, R.layout.item_batchcertikeyfeedback);
        batchPatrolCertiKeyFeedbackListView.setAdapter(feedbackAdapter);

        ArrayList<CJ_PatrolVehiModel> pledgedAllCertiKeyDataArray = new ArrayList<CJ_PatrolVehiModel>();  //质押数据
        ArrayList<CJ_PatrolVehiModel> transitAllCertiKeyDataArray = new ArrayList<CJ_PatrolVehiModel>();  //在途数据
        ArrayList<CJ_PatrolVehiModel> replaceAllCertiKeyDataArray = new ArrayList<CJ_PatrolVehiModel>();  //置换数据
        // Every record in the master list is reset to unselected, including ones with no pledge
        // status. This way the screen always opens with nothing chosen, even if tags were left set
        // from an earlier visit.
        for (int i=0; i<allCertiKeyDataArr.size(); i++) {
            CJ_PatrolVehiModel tempModel = allCertiKeyDataArr.get(i);
            tempModel.setIsSelectKeyTag("1");   //设置未选中
            // A record with a null or empty pledge status joins no group. It can only be seen and
            // chosen under 全部.
            if (GeneralUtils.isNullOrZeroLenght(tempModel.getPledgeStatus()) == true) {
                continue;
            }
            if (tempModel.getPledgeStatus().equals("4002002")) {
                pledgedAllCertiKeyDataArray.add(tempModel);
            } else if (tempModel.getPledgeStatus().equals("4002001")) {
                transitAllCertiKeyDataArray.add(tempModel);
            } else if (tempModel.getPledgeStatus().equals("4002004")) {
                replaceAllCertiKeyDataArray.add(tempModel);
            }
        }
        //刷新列表数据 (1全部 4002002已质押 4002001在途 4002004置换)
        if (pledgeStatus.equals("1")) {   //全部
            setBatchCertiKeyDataArray(allCertiKeyDataArr);
        } else if (pledgeStatus.equals("4002002")) {  //已质押
            setBatchCertiKeyDataArray(pledgedAllCertiKeyDataArray);
        } else if (pledgeStatus.equals("4002001")) {  //在途
            setBatchCertiKeyDataArray(transitAllCertiKeyDataArray);
        } else if (pledgeStatus.equals("4002004")) {  //置换
            setBatchCertiKeyDataArray(replaceAllCertiKeyDataArray);
        } else {
            setBatchCertiKeyDataArray(allCertiKeyDataArr);
        }
        // The count starts at 0 because every tag was just reset. This matches
        // isAllSelCertiKeyTag, which onCreate set to "1".
        selCertiKeyNumTextView.setText("可选明细(" + "0" + "/" + batchCertiKeyDataArray.size() + ")");  //更新选择数量
    }
    //设置所有合格证/钥匙记录数据
    public void setBatchCertiKeyDataArray(ArrayList<CJ_PatrolVehiModel> batchCertiKeyDataArray) {
        // The list is kept by reference and handed to the adapter. Later tag changes only need
        // notifyDataSetChanged, not another call here.
        this.batchCertiKeyDataArray = batchCertiKeyDataArray;
        //刷新数据
        feedbackAdapter.setBatchCertiKeyList(batchCertiKeyDataArray);
        feedbackAdapter.notifyDataSetChanged();
    }
    //设置是否全选合格证/钥匙
    public void setIsAllSelCertiKeyTag(String isSelAllCertiKeyTag) {
        this.isAllSelCertiKeyTag = isSelAllCertiKeyTag;
        // Any value other than "1" or "2" stores the tag but leaves the button text unchanged.
        if (isSelAllCertiKeyTag.equals("1")) {
            allSelCertiKeyButton.setText("全选");
        } else if (isSelAllCertiKeyTag.equals("2")) {
            allSelCertiKeyButton.setText("不全选");
        }
    }
    //真合格证按钮 事件
    private void batchPatrolCertiKeyFeedback_realCertiButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);
        // The three certificate handlers each set certiStatus and light exactly one of the three
        // images. Nothing is saved until confirm.
        certiStatus = "1";  //选择真
        realCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
        fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        noCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }
    //假合格证按钮 事件
    private void batchPatrolCertiKeyFeedback_fakeCertiButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);
        certiStatus = "2";  //选择假
        realCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
        noCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }
    //无合格证按钮 事件
    private void batchPatrolCertiKeyFeedback_noCertiButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);
        certiStatus = "3";  //选择无
        realCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        fakeCertiImageView.setImageResource(R.mipmap.btn_checklib_nal);
        noCertiImageView.setImageResource(R.mipmap.btn_checklib_sel);
    }
    //全部 按钮 事件
    private void batchPatrolCertiKeyFeedback_allButtonClcik() {
        // Groups are rebuilt on every tap. Selections are cleared only once a choice is made.
        ArrayList<CJ_PatrolVehiModel> pledgedAllCertiKeyDataArray = new ArrayList<CJ_PatrolVehiModel>();  //质押数据
        ArrayList<CJ_PatrolVehiModel> transitAllCertiKeyDataArray = new ArrayList<CJ_PatrolVehiModel>();  //在途数据
        ArrayList<CJ_PatrolVehiModel> replaceAllCertiKeyDataArray = new ArrayList<CJ_PatrolVehiModel>();  //置换数据

        // The grouping matches the init method, except that tags are not touched here. Tags are
        // reset later, and only if an option is chosen.
        for (int i=0; i<allCertiKeyDataArr.size(); i++) {
            CJ_PatrolVehiModel tempModel = allCertiKeyDataArr.get(i);
            if (GeneralUtils.isNullOrZeroLenght(tempModel.getPledgeStatus()) == true) {
                continue;
            }
            if (tempModel.getPledgeStatus().equals("4002002")) {
                pledgedAllCertiKeyDataArray.add(tempModel);
            } else if (tempModel.getPledgeStatus().equals("4002001")) {
                transitAllCertiKeyDataArray.add(tempModel);
            } else if (tempModel.getPledgeStatus().equals("4002004")) {
                replaceAllCertiKeyDataArray.add(tempModel);
            }
        }
        final String[] dialogPickerArray = {"全部", "质押", "在途", "置换"};
        final String[] dialogPickerValue = {"1", "4002002", "4002001", "4002004"};
        // The listener captures the three group lists built above, so a choice shows the groups as
        // they were when the dialog opened.
        ActionSheetDialog picker = new ActionSheetDialog(this, dialogPickerArray, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                // The reset covers the whole master list, not just the shown subset. Because of
                // this, no selection made under the old filter can be carried into the new view.
                for (CJ_PatrolVehiModel tempModel : allCertiKeyDataArr) {
                    tempModel.setIsSelectKeyTag("1");   //设置未选中
                }
                // The dialog gives positions offset by 1000. For example, position 1001 gives
                // dialogPickerArray[1] "质押" and dialogPickerValue[1] "4002002". A position outside
                // 1000 to 1003 would throw ArrayIndexOutOfBoundsException.
                allCertiKeyButton.setText(dialogPickerArray[position - 1000]);  //设置按钮名称

                pledgeStatus = dialogPickerValue[position - 1000];   //质押状态 1全部 4002002已质押 4002001在途 4002004置换
                // Every branch resets the select-all tag to "1", because all tags were just
                // cleared. Only the list differs from branch to branch.
                if (pledgeStatus.equals("1")) {   //全部
                    setIsAllSelCertiKeyTag("1");
                    setBatchCertiKeyDataArray(allCertiKeyDataArr);
                } else if (pledgeStatus.equals("4002002")) {  //已质押
                    setIsAllSelCertiKeyTag("1");
                    setBatchCertiKeyDataArray(pledgedAllCertiKeyDataArray);
                } else if (pledgeStatus.equals("4002001")) {  //在途
                    setIsAllSelCertiKeyTag("1");
                    setBatchCertiKeyDataArray(transitAllCertiKeyDataArray);
                } else if (pledgeStatus.equals("4002004")) {  //置换
                    setIsAllSelCertiKeyTag("1");
                    setBatchCertiKeyDataArray(replaceAllCertiKeyDataArray);
                } else {
                    setIsAllSelCertiKeyTag("1");
                    setBatchCertiKeyDataArray(allCertiKeyDataArr);
                }
                // This label, like the two others that show 0 selected, is only right because of
                // the reset loop above.
                selCertiKeyNumTextView.setText("可选明细(" + "0" + "/" + batchCertiKeyDataArray.size() + ")");
            }
        });
        picker.showActionSheetDialog();
    }
    //全选 按钮 事件
    private void batchPatrolCertiKeyFeedback_allSelCertiKeyButtonClick() {
        // The loops touch only the shown subset. A tag outside "1" and "2" is left alone, yet it
        // is still counted in the full "size/size" label.
        if (isAllSelCertiKeyTag.equals("1")) {   //全选
            //把所有未选中的都设置为选中
            for (CJ_PatrolVehiModel tempModel : batchCertiKeyDataArray) {
                if (tempModel.getIsSelectKeyTag().equals("1")) {
                    tempModel.setIsSelectKeyTag("2");
                }
            }
            setIsAllSelCertiKeyTag("2");

            // The tags are changed on the shared models, so this refresh is all the adapter needs
            // to redraw its checkmarks.
            feedbackAdapter.notifyDataSetChanged();

            selCertiKeyNumTextView.setText("可选明细(" + batchCertiKeyDataArray.size() + "/" + batchCertiKeyDataArray.size() + ")");
        } else if (isAllSelCertiKeyTag.equals("2")) {    //不全选
            //把所有选中都的设置为未选中
            for (CJ_PatrolVehiModel tempModel : batchCertiKeyDataArray) {
                if (tempModel.getIsSelectKeyTag().equals("2")) {
                    tempModel.setIsSelectKeyTag("1");
                }
            }
            setIsAllSelCertiKeyTag("1");

            feedbackAdapter.notifyDataSetChanged();

            selCertiKeyNumTextView.setText("可选明细(" + "0" + "/" + batchCertiKeyDataArray.size() + ")");
        }
    }
    //列表点击事件
    public void onItemClick(AdapterView<?> parent, View view, int position, long adapterRowId) {
        // The adapter's item id is used as an index into batchCertiKeyDataArray. This works only
        // if the id equals the row's position in that list.
        int rowIndex = (int) adapterRowId;  //行号，索引值
        CJ_PatrolVehiModel tempModel = batchCertiKeyDataArray.get(rowIndex);
        //设置选中状态
        if (tempModel.getIsSelectKeyTag().equals("2")) {
            tempModel.setIsSelectKeyTag("1");
        } else if (tempModel.getIsSelectKeyTag().equals("1")) {
            tempModel.setIsSelectKeyTag("2");
        }

        feedbackAdapter.notifyDataSetChanged();
        //获取全选值
        boolean isSelectedAllTag = true;
        ArrayList<CJ_PatrolVehiModel> selCertiKeyDataArr = new ArrayList<>();
        // Recounting from scratch keeps the label and the select-all tag in step with whatever
        // taps came before. For example, 2 of 3 records selected gives "可选明细(2/3)" and tag "1".
        // Selecting the third gives "(3/3)" and tag "2", so the button then offers to clear all.
        for (CJ_PatrolVehiModel model : batchCertiKeyDataArray) {
            if (model.getIsSelectKeyTag().equals("1")) {
                isSelectedAllTag = false;
                continue;
            }
            selCertiKeyDataArr.add(model);  //获取选中的合格证/钥匙列表
        }

        if (isSelectedAllTag == true) {
            setIsAllSelCertiKeyTag("2");
        } else {
            setIsAllSelCertiKeyTag("1");
        }
        selCertiKeyNumTextView.setText("可选明细(" + selCertiKeyDataArr.size() + "/" + batchCertiKeyDataArray.size() + ")");
    }

    //点击回退键时触发，点击home键时不触发
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    //按下返回键时触发
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here, before the default handling: finish() closes the screen with no
        // result set. Returning false still reports the key as not handled to the framework.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();   //关闭界面
            return false;   //不执行父类点击事件
        }
        // Keys other than back get the normal Activity handling.
        return super.onKeyDown(keyCode, event); //将事件继续传递
    }
    protected void onDestroy() {    //销毁
        super.onDestroy();
        // Only logs. No listener or resource is released here, and the shared DataHolder list
        // stays as it is after the screen closes.
        System.out.println("执行 onDestroy()");
    }
}
