/*
 * Builds a centered dialog entirely in code: a title, a "select person" label, a tappable name
 * field, a description EditText, and cancel and confirm buttons. Once the dialog is shown, it
 * requests the supervisor list for mPtlShopId; when the response arrives, the first entry is
 * preselected and displayed as name plus number. Tapping the name field opens an action sheet
 * built from the same list, and choosing an entry replaces the selection. Confirm requires a
 * selected supervisor and non-empty text, then passes both to the listener. supervisorList and
 * supervisorModel are shared by the network callback, the picker and the confirm handler.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_SupervisorWriteReasonModel;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.DensityUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;

import java.util.ArrayList;

public class CJ_PatrolReportSupervisorQuestionDialog {

    private Context mContext;
    private String mTitle;
    private String mHint;
    private String mPtlShopId;
    private TextView peopleNameTextView;
    private Dialog dialog;
    private PatrolReportSupervisorQuestionOnClickListener mListener;


    /**
     * Starts empty on each show and is replaced when the load succeeds with data; the picker
     * indexes into it.
     */
    private ArrayList<CJ_SupervisorWriteReasonModel> supervisorList;
    /**
     * Null until a load returns at least one entry or the user picks one; confirm refuses to
     * proceed while it is null.
     */
    private CJ_SupervisorWriteReasonModel supervisorModel;


    /**
     * mPtlShopId is sent with the supervisor request, and mHint becomes the EditText's hint.
     */
    public CJ_PatrolReportSupervisorQuestionDialog(Context mContext,String mTitle,String mHint,String mPtlShopId,PatrolReportSupervisorQuestionOnClickListener mListener){
        this.mContext=mContext;
        this.mTitle=mTitle;
        this.mHint=mHint;
        this.mPtlShopId=mPtlShopId;
        this.mListener=mListener;
    }


    /**
     * Only the list is reset here. supervisorModel is not reset, so a selection from an earlier
     * show on the same instance remains until a load or a pick replaces it.
     */
    public void showPatrolReportSupervisorQuestionDialog() {
        supervisorList=new ArrayList<>();

        dialog = new Dialog(mContext, R.style.AlertViewDialogStyle);
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 父布局
        LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setLayoutParams(params);
        mainLayout.setBackgroundResource(R.drawable.actionsheet_top_selector);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        //Title标题
        TextView titleText = new TextView(mContext);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the top gets 15dp of padding; the 45dp rows below supply the rest of the spacing.
        titleText.setPadding(0, DensityUtil.dip2px(15), 0, 0); // 设置标题的内边距
        titleText.setText(mTitle);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setGravity(Gravity.CENTER);
        titleText.setBackgroundColor(Color.parseColor("#ffffff"));
        mainLayout.addView(titleText);

        // Each row is 45dp tall with 15dp side margins, which lines the label up with the name
        // field below it.
        LinearLayout.LayoutParams peoplePositionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  DensityUtil.dip2px(45));
        peoplePositionParams.setMargins(DensityUtil.dip2px(15),0,DensityUtil.dip2px(15),0);
        TextView peoplePositionTextView=new TextView(mContext);
        peoplePositionTextView.setLayoutParams(peoplePositionParams);
        peoplePositionTextView.setText("选择人员");
        peoplePositionTextView.setTextColor(Color.parseColor("#333333"));
        peoplePositionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        peoplePositionTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mainLayout.addView(peoplePositionTextView);

        LinearLayout.LayoutParams peopleNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  DensityUtil.dip2px(45));
        peopleNameParams.setMargins(DensityUtil.dip2px(15),0,DensityUtil.dip2px(15),0);
        // This is kept in a field because the network callback and the picker both update its text
        // after the layout is built.
        peopleNameTextView=new TextView(mContext);
        peopleNameTextView.setLayoutParams(peopleNameParams);
        peopleNameTextView.setText("请点击选择人员");
        peopleNameTextView.setTextColor(Color.parseColor("#333333"));
        peopleNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        peopleNameTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        peopleNameTextView.setBackgroundResource(R.drawable.bg_blackborder);
        mainLayout.addView(peopleNameTextView);
        // A tap opens the supervisor picker; if the list is still empty, a toast appears instead.
        peopleNameTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //选择监管员数据选择
                _selctorSupervisorModelData();
            }
        });

        LinearLayout.LayoutParams contentEditTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  DensityUtil.dip2px(45));
        // The 15dp margins on all sides separate the input from the name field above and the
        // divider below.
        contentEditTextViewParams.setMargins(DensityUtil.dip2px(15),DensityUtil.dip2px(15),DensityUtil.dip2px(15),DensityUtil.dip2px(15));
        EditText contentEditText=new EditText(mContext);
        contentEditText.setLayoutParams(contentEditTextViewParams);
        contentEditText.setHint(mHint);
        contentEditText.setTextColor(Color.parseColor("#333333"));
        contentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        contentEditText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        contentEditText.setBackgroundResource(R.drawable.bg_blackborder);

        mainLayout.addView(contentEditText);

        //分割线
        View titleViewBottomLine=new View(mContext);
        LinearLayout.LayoutParams titleViewBottomLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(1));
        titleViewBottomLine.setLayoutParams(titleViewBottomLineParams);
        titleViewBottomLine.setBackgroundColor(Color.parseColor("#E7E7E7"));
        mainLayout.addView(titleViewBottomLine);

        //取消按钮和确定按钮
        final LinearLayout buttonLayout = new LinearLayout(mContext);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(buttonLayout);

        final Button cancleButton = new Button(mContext);
        // A width of 0 with weight 1 splits the row equally with the confirm button; the 1dp
        // divider sits between them.
        cancleButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        cancleButton.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10));
        cancleButton.setText("取消");
        cancleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        cancleButton.setTextColor(Color.parseColor("#333333"));
        cancleButton.setGravity(Gravity.CENTER);
        cancleButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cancleButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Cancel disables itself before dismissing and does not notify the listener.
                cancleButton.setEnabled(false);
                dialog.dismiss();
            }
        });
        buttonLayout.addView(cancleButton);

        //分割线
        View vLine = new View(mContext);
        LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(1), LinearLayout.LayoutParams.MATCH_PARENT);
        vLine.setLayoutParams(vParams);
        vLine.setBackgroundColor(Color.parseColor("#E7E7E7"));
        buttonLayout.addView(vLine);

        //确定按钮
        final Button confimrButton = new Button(mContext);
        confimrButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        confimrButton.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10));
        confimrButton.setText("确定");
        confimrButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        confimrButton.setTextColor(Color.parseColor("#333333"));
        confimrButton.setGravity(Gravity.CENTER);
        confimrButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        confimrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The supervisor check runs before the text check, so only the first missing input
                // is reported.
                if(supervisorModel==null){
                    Toast.makeText(mContext.getApplicationContext(),"请选择监管员！",Toast.LENGTH_SHORT).show();
                    return;
                }

                // TextUtils.isEmpty only rejects zero length; text made of spaces passes.
                if(TextUtils.isEmpty(contentEditText.getText())){
                    Toast.makeText(mContext.getApplicationContext(),"请填写问题描述！",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Failed checks return before this line, so the button stays enabled after a
                // failed check. Disabling it here keeps it off for the rest of this dialog's life
                // once a valid confirm goes through.
                confimrButton.setEnabled(false);
                mListener.selectConfirmSupervisorQuestionClick(supervisorModel,
                        contentEditText.getText().toString());
                dialog.dismiss();
            }
        });
        buttonLayout.addView(confimrButton);

        //设置dialog布局
        dialog.setContentView(mainLayout);
        // show() must run before getWindow() is configured; the window's current attributes are
        // then applied back unchanged.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setAttributes(lp);

        // The load starts after the dialog is visible, so the name field shows its placeholder
        // until the response arrives.
        _reloadPatrolReportSupervisorQuestionData();
    }

    //加载监管员列表数据
    private void _reloadPatrolReportSupervisorQuestionData(){

        // The shop id is passed as the last argument, after the callback.
        CJ_RiskCenterReqObject.reloadPatrolTaskGetEmpByPtlIdReqUrl(mContext, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String data, String extra) {
                // Empty data leaves the list and the current selection unchanged.
                if(!GeneralUtils.isNullOrZeroLenght(data)) {
                    // The parsed list replaces the field outright; the cast assumes the helper
                    // returns an ArrayList.
                    supervisorList = (ArrayList<CJ_SupervisorWriteReasonModel>) FastJsonHelper.getJsonToList(data, CJ_SupervisorWriteReasonModel.class);
                    if(supervisorList.size()>0){
                        // The first entry is preselected. The label joins names and numbers with
                        // no separator, so names "A" and numbers "07" display as "A07".
                        supervisorModel=supervisorList.get(0);
                        peopleNameTextView.setText(supervisorModel.getEmpNames().concat(supervisorModel.getEmpNos()));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message, String data) {
                // An error or a failure only shows a toast; the list stays empty, so the picker
                // later reports that there are no supervisors.
                Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(mContext.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        },mPtlShopId);

    }


    /**
     * Builds picker labels in the same order as supervisorList, so the index of a picked label is
     * the index of its model.
     */
    private void _selctorSupervisorModelData(){

        if(supervisorList.size()>0){
            ArrayList<String> menus=new ArrayList<>();
            for (int i=0;i<supervisorList.size();i++){
                CJ_SupervisorWriteReasonModel itemModel=supervisorList.get(i);
                // Uses the same name-plus-number format as the preselected label, so the field
                // looks the same either way.
                menus.add(itemModel.getEmpNames().concat(itemModel.getEmpNos()));
            }
            String[] menuItems=menus.toArray(new String[0]);

            new ActionSheetDialog(mContext, menuItems, new ButtonClickListener() {
                @Override
                public void buttonSelectClick(int index) {
                    // The action sheet reports indexes offset by 1000, so the value 1002 selects
                    // supervisorList.get(2).
                    int buttonIndex=(index-1000);
                    supervisorModel=supervisorList.get(buttonIndex);
                    peopleNameTextView.setText(supervisorModel.getEmpNames().concat(supervisorModel.getEmpNos()));
                }
            }).showActionSheetDialog();

        }else{
            Toast.makeText(mContext.getApplicationContext(),"没有监管员信息！",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Receives the chosen supervisor and the description text as a String; it is called only after
     * both checks pass.
     */
    public interface PatrolReportSupervisorQuestionOnClickListener{
        void selectConfirmSupervisorQuestionClick(CJ_SupervisorWriteReasonModel supervisorModel,String problemRemark);
    }

}
