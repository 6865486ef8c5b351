/*
 * Shows a filter dialog pinned to the right edge of the screen and hands the chosen criteria back
 * through WorkStationChoiceListener. Each call to showWorkStationChoiceDialog clears the stored
 * criteria, rebuilds both spinner lists and inflates fresh views, so nothing carries over from one
 * showing to the next. While the dialog is open, spinner selections and the date picker write into
 * the m-prefixed fields. The confirm button then combines those fields with the current text of
 * the three input boxes. setBusiNoDataArr and setmWorkStationChoiceListener must be called first,
 * because neither value is checked for null before use.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.CJ_DictModel;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.custompickerview.datepicker.CustomDatePicker;
import com.prisatro.custompickerview.datepicker.DateFormatUtils;

import java.util.ArrayList;

/**
 * The dialog is its own OnItemSelectedListener, so one handler serves both spinners and tells them
 * apart by view id.
 */
public class CJ_WorkStationChoiceDialog implements AdapterView.OnItemSelectedListener {

    /**
     * Reset carries no data. Confirm receives raw EditText text plus spinner keys and labels, with
     * an empty string for anything left unset.
     */
    public interface WorkStationChoiceListener {

        /** 重置按钮点击事件 */
        void resetWorkStationChoiceButtonClick();

        /** 确定按钮点击事件 **/
        void confirmWorkStationChoiceButtonClick(String agencyName, String busiType, String busiTypeName, String taskStatus, String taskEmp, String lasterCompleteTime, String taskAddr);

    }

    private Context mContext;
    private Dialog mDialog;

    //筛选条件
    private String mBusiType, mBusiTypeName, mTaskStatus, mLasterCompleteTime;
    private EditText agencyNameEditText;
    private Spinner busiTypeSpinner, taskStatusSpinner;
    private EditText taskEmpEditText, taskAddrEditText;
    /**
     * Only busiNoDataArr comes from the caller. The other two lists are rebuilt on every show,
     * each with a placeholder at position 0.
     */
    private ArrayList<CJ_DictModel> busiNoDataArr,busiTypeDataArr, taskStatusDataArr;
    //按钮
    private TextView lasterCompleteTimeButton;

    private WorkStationChoiceListener mWorkStationChoiceListener;
    private CJ_WorkStationChoiceAdapter busiTypeAdapter, taskStatusAdapter;

    public CJ_WorkStationChoiceDialog(Context context){
        mContext=context;
    }
    /**
     * The entries are copied into a new list behind a placeholder on each show, so changes made to
     * this list later appear only when the dialog is next opened.
     */
    public void setBusiNoDataArr(ArrayList<CJ_DictModel> busiNoDataArr) {
        this.busiNoDataArr = busiNoDataArr;
    }

    public void setmWorkStationChoiceListener(WorkStationChoiceListener mWorkStationChoiceListener) {this.mWorkStationChoiceListener = mWorkStationChoiceListener;}
    /** 展示工作站筛选的对话框 */
    public void showWorkStationChoiceDialog() {
        //筛选条件
        mBusiType = "";  mBusiTypeName = "";  mTaskStatus = ""; mLasterCompleteTime = "";
        //下拉选项数据
        busiTypeDataArr = new ArrayList<>();
        // The placeholder has an empty key, so an untouched spinner, or one moved back to position
        // 0, leaves mBusiType as "" (and mBusiTypeName as the placeholder label once a selection
        // fires).
        CJ_DictModel aModel = new CJ_DictModel();
        aModel.setDictKey("");
        aModel.setDictValue("请选择业务类型");
        busiTypeDataArr.add(aModel);
        // The caller's entries follow the placeholder, so spinner position n corresponds to
        // busiNoDataArr index n-1.
        busiTypeDataArr.addAll(busiNoDataArr);
        taskStatusDataArr = new ArrayList<>();
        // The task status options are fixed in code: a placeholder with an empty key, then eight
        // key and label pairs. Only the key reaches the listener; the label is shown in the
        // spinner.
        CJ_DictModel bModel1 = new CJ_DictModel();
        bModel1.setDictKey("");
        bModel1.setDictValue("请选择任务状态");
        taskStatusDataArr.add(bModel1);
        CJ_DictModel bModel2 = new CJ_DictModel();
        bModel2.setDictKey("6069001");
        bModel2.setDictValue("待抢单");
        taskStatusDataArr.add(bModel2);
        CJ_DictModel bModel3 = new CJ_DictModel();
        bModel3.setDictKey("6069002");
        bModel3.setDictValue("待派单");
        taskStatusDataArr.add(bModel3);
        CJ_DictModel bModel4 = new CJ_DictModel();
        bModel4.setDictKey("6069003");
        bModel4.setDictValue("待执行任务");
        taskStatusDataArr.add(bModel4);
        CJ_DictModel bModel5 = new CJ_DictModel();
        bModel5.setDictKey("6069004");
        bModel5.setDictValue("退回待抢单");
        taskStatusDataArr.add(bModel5);
        CJ_DictModel bModel6 = new CJ_DictModel();
        bModel6.setDictKey("6069005");
        bModel6.setDictValue("退回待派单");
        taskStatusDataArr.add(bModel6);
        CJ_DictModel bModel7 = new CJ_DictModel();
        bModel7.setDictKey("6069006");
        bModel7.setDictValue("待经销商接收确认");
        taskStatusDataArr.add(bModel7);
        CJ_DictModel bModel8 = new CJ_DictModel();
        bModel8.setDictKey("6069007");
        bModel8.setDictValue("待评价");
        taskStatusDataArr.add(bModel8);
        CJ_DictModel bModel9 = new CJ_DictModel();
        bModel9.setDictKey("6069008");
        bModel9.setDictValue("完成");
        taskStatusDataArr.add(bModel9);
        //对话框内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_workstation, null);
        agencyNameEditText = contentView.findViewById(R.id.editText_workStationChoice_agencyName);
        busiTypeSpinner = contentView.findViewById(R.id.spinner_workStationChoice_busiType);
        busiTypeAdapter = new CJ_WorkStationChoiceAdapter(R.layout.item_dialog_choice_workstation);
        busiTypeAdapter.setmList(busiTypeDataArr);
        busiTypeSpinner.setAdapter(busiTypeAdapter);
        busiTypeSpinner.setOnItemSelectedListener(this);
        taskStatusSpinner = contentView.findViewById(R.id.spinner_workStationChoice_taskStatus);
        taskStatusAdapter = new CJ_WorkStationChoiceAdapter(R.layout.item_dialog_choice_workstation);
        taskStatusAdapter.setmList(taskStatusDataArr);
        taskStatusSpinner.setAdapter(taskStatusAdapter);
        taskStatusSpinner.setOnItemSelectedListener(this);
        taskEmpEditText = contentView.findViewById(R.id.editText_workStationChoice_taskEmp);
        lasterCompleteTimeButton = contentView.findViewById(R.id.button_workStationChoice_lasterCompleteTime);
        // The date picker is opened from here, and its callback stores the chosen date and shows
        // it on this same view.
        lasterCompleteTimeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                selectLasterCompleteTimeButtonClick();
            }
        });
        taskAddrEditText = contentView.findViewById(R.id.editText_workStationChoice_taskAddr);
        //对话框
        mDialog = new Dialog(mContext, R.style.AlertViewDialogStyle);
        //重置按钮
        Button resetButton = (Button)contentView.findViewById(R.id.button_workStationChoice_reset);
        resetButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Reset only notifies the listener and closes the dialog. The stored criteria are
                // cleared the next time the dialog is shown, not here.
                mWorkStationChoiceListener.resetWorkStationChoiceButtonClick();
                mDialog.dismiss();
            }
        });
        //确定按钮
        Button confirmButton = (Button)contentView.findViewById(R.id.button_workStationChoice_confirm);
        confirmButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The three text boxes are read at tap time. The other four values come from
                // fields set earlier by the spinner and date callbacks, so any criterion never
                // chosen is sent as "".
                mWorkStationChoiceListener.confirmWorkStationChoiceButtonClick(agencyNameEditText.getText().toString(), mBusiType, mBusiTypeName, mTaskStatus, taskEmpEditText.getText().toString(), mLasterCompleteTime, taskAddrEditText.getText().toString());
                mDialog.dismiss();
            }
        });
        //展示对话框
        mDialog.setContentView(contentView);
        mDialog.show();
        //设置属性使得对话框展示在右边
        Window dialogWindow = mDialog.getWindow();
        // Gravity is applied after show(), which places the window at the right edge, centred
        // vertically. setAttributes then reapplies the window's attributes.
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        dialogWindow.setAttributes(dialogWindow.getAttributes());
    }

    //MARK: - 完成时限按钮事件
    private void selectLasterCompleteTimeButtonClick(){
        //时间范围
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        // The picker is limited to dates between these two bounds. The same false flag is used
        // here and when formatting the selection, so parsing and display use one format.
        long endTimestamp = DateFormatUtils.str2Long("2100-12-31", false);
        //日期选择器
        CustomDatePicker mTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The formatted date stays in mLasterCompleteTime until the next show resets it to
                // "", and confirm forwards it as-is.
                mLasterCompleteTime = DateFormatUtils.long2Str(timestamp, false);
                lasterCompleteTimeButton.setText(mLasterCompleteTime);
            }
        }, beginTimestamp, endTimestamp);
        //不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        //不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        //不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        //允许滚动动画
        mTimerPicker.setCanShowAnim(true);
        // The picker opens on the current date, formatted with the same flag as the bounds.
        mTimerPicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
    }

    /** 选中 **/
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners route here. The id parameter, cast to int, is used as the index into the
        // matching backing list.
        if(parent.getId() == R.id.spinner_workStationChoice_busiType){
            CJ_DictModel aDataModel = busiTypeDataArr.get((int)id);
            mBusiType = aDataModel.getDictKey();
            mBusiTypeName = aDataModel.getDictValue();
        }else if(parent.getId() == R.id.spinner_workStationChoice_taskStatus){
            CJ_DictModel aDataModel = taskStatusDataArr.get((int)id);
            // Only the status key is kept. Unlike business type, no status label is stored or
            // passed to confirm.
            mTaskStatus = aDataModel.getDictKey();
        }
    }
    /** 无选择 **/
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
