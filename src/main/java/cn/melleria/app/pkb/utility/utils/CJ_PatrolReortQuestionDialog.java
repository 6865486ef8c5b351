/*
 * Shows a bottom-anchored dialog that lists question names; tapping a row passes its position to
 * the listener and closes the dialog, and the cancel button only closes it. setQuestionNameList
 * must be called before showPatrolReortQuestionDialog, because the show method reads the list's
 * size and hands the same list to CJ_PatrolReportQuestionAdapter. The dialog's height comes from
 * the item count: more than seven items get a fixed 400dp box with a scrolling list, and fewer get
 * one 50dp row per item.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.tools.DensityUtil;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_PatrolReortQuestionDialog {

    private Context mContext;
    private Dialog mDialog;
    private LinearLayout bgLinearLayout;
    private ListView questionListView;
    private List<String>  questionNameList;
    private CJ_PatrolReportQuestionAdapter mAdapter;
    private PatrolReportQuestionListener mListener;

    /**
     * The listener is stored without a null check and is called on every row tap, so it must not
     * be null.
     */
    public CJ_PatrolReortQuestionDialog(Context mContext,PatrolReportQuestionListener mListener){
        super();
        this.mContext=mContext;
        this.mListener=mListener;
    }

    public void setQuestionNameList(List<String> questionNameList){
        this.questionNameList=questionNameList;
    }

    /**
     * Each call builds a new Dialog and adapter and replaces mDialog, so the row and cancel
     * handlers close the most recently shown dialog.
     */
    public void showPatrolReortQuestionDialog(){
        mDialog=new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //获取自定义Dialog布局中的控件
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_patrolreportquestion,null);
        bgLinearLayout=view.findViewById(R.id.ll_dialog_patrolReport_bgView);
        questionListView=view.findViewById(R.id.listview_dialog_patrolReportQuestion);
        questionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes questionNameList in the order the adapter shows it, so the
                // caller can look the item up in its own list.
                mListener.selectPatrolReportQuestionAction(position);
                mDialog.dismiss();
            }
        });
        mAdapter=new CJ_PatrolReportQuestionAdapter(mContext);
        mAdapter.setTitleList(questionNameList);
        questionListView.setAdapter(mAdapter);

        Button buttonCancle=view.findViewById(R.id.button_dialog_patrolReportQuestion_cancel);
        buttonCancle.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
            }
        });

        // The width is a fixed 300dp converted to pixels; it is not read from the display.
        int screenWidth = DensityUtil.dip2px(300);

        // Both branches leave 50dp of the container outside the list. With 10 items the container
        // is 400dp and the list is 350dp, which scrolls. With 3 items the list is 3*50=150dp and
        // the container is 200dp. An empty list gives a 0dp list in a 50dp container.
        if(questionNameList.size()>7){
            int viewBgHeight= DensityUtil.dip2px(400);
            bgLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,viewBgHeight, 1.0f));
            questionListView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,(viewBgHeight-DensityUtil.dip2px(50)), 1.0f));
        }else{
            int listRowHeight=DensityUtil.dip2px(50);
            int viewBgHeight=(listRowHeight*questionNameList.size()+listRowHeight);
            bgLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,viewBgHeight, 1.0f));
            questionListView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,(listRowHeight*questionNameList.size()), 1.0f));
        }

        mDialog.setContentView(view);
        mDialog.show();
        Window mWindow=mDialog.getWindow();
        // Anchors the window to the bottom edge, centred horizontally, after show() has created
        // it.
        mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp=mWindow.getAttributes();
        mWindow.setAttributes(lp);
    }

    /**
     * Callers implement this to receive the index of the tapped row.
     */
    public interface PatrolReportQuestionListener{
        //选择巡检异常项进行填报
        void selectPatrolReportQuestionAction(int position);
    }

}
