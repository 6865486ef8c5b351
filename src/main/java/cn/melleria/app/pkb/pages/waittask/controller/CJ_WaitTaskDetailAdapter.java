/*
 * Binds approval task records to list rows showing subject, task name, current node, applicant and
 * submit time, plus an action view for each row. Rows are inflated once and then recycled through
 * a holder stored as the view tag. getView writes each field after a fixed label prefix, or writes
 * the bare label when the field is null or empty. The action view is shown only for records whose
 * busiNo is "1375", and clicking it passes that row's record to the WaitTaskDetailOnItemListener
 * set by setmListener.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_WaitTaskDetailAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayoutRes;

    /**
     * Must be set before a row's action view can be clicked, since the click handler calls it
     * without a null check.
     */
    private WaitTaskDetailOnItemListener mListener;

    /**
     * Held by reference, and null counts as no rows.
     */
    private List<CJ_WaitTaskDetailModel> waitTaskDetailModels;

    public CJ_WaitTaskDetailAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    public void setmListener(WaitTaskDetailOnItemListener mListener) {
        this.mListener = mListener;
    }

    public void setWaitTaskDetailModels(List<CJ_WaitTaskDetailModel> waitTaskDetailModels) {
        this.waitTaskDetailModels = waitTaskDetailModels;
    }

    @Override
    public int getCount() {
        return waitTaskDetailModels!=null?waitTaskDetailModels.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WaitTaskDetailViewHolder waitTaskDetailViewHolder;

        // attachToRoot is false because the list view adds the row itself. The parent is still
        // passed so the row's layout params apply.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            waitTaskDetailViewHolder = new WaitTaskDetailViewHolder();
            waitTaskDetailViewHolder.apprTaskTypeTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskDetailList_apprTaskType);
            waitTaskDetailViewHolder.apprTaskNameTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskDetailList_apprTaskName);
            waitTaskDetailViewHolder.currentNodeTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskDetailList_currentNode);
            waitTaskDetailViewHolder.applyPeopleTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskDetailList_applyPeople);
            waitTaskDetailViewHolder.applyTimeTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskDetailList_applyTime);
            waitTaskDetailViewHolder.getCheckDataButton = (TextView) convertView.findViewById(R.id.button_waitTaskDetailList_getCheckData);
            convertView.setTag(waitTaskDetailViewHolder);
        } else {
            waitTaskDetailViewHolder = (WaitTaskDetailViewHolder) convertView.getTag();
        }

        // Declared final so the anonymous click handler below can capture the record of this bind.
        final CJ_WaitTaskDetailModel waitTaskDetailM = waitTaskDetailModels.get(position);

        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailM.getSubject())) {
            waitTaskDetailViewHolder.apprTaskTypeTextView.setText(waitTaskDetailM.getSubject());
        } else {
            waitTaskDetailViewHolder.apprTaskTypeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailM.getTaskName())) {
            waitTaskDetailViewHolder.apprTaskNameTextView.setText("任务名称:".concat(waitTaskDetailM.getTaskName()));
        } else {
            waitTaskDetailViewHolder.apprTaskNameTextView.setText("任务名称:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailM.getApproverRoleName())) {
            waitTaskDetailViewHolder.currentNodeTextView.setText("当前节点:".concat(waitTaskDetailM.getApproverRoleName()));
        } else {
            waitTaskDetailViewHolder.currentNodeTextView.setText("当前节点:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailM.getSubmitUserName())) {
            waitTaskDetailViewHolder.applyPeopleTextView.setText("申请人:".concat(waitTaskDetailM.getSubmitUserName()));
        } else {
            waitTaskDetailViewHolder.applyPeopleTextView.setText("申请人:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailM.getSubmitTime())) {
            waitTaskDetailViewHolder.applyTimeTextView.setText("申请时间:".concat(waitTaskDetailM.getSubmitTime()));
        } else {
            waitTaskDetailViewHolder.applyTimeTextView.setText("申请时间:");
        }

        // Visibility is set in every branch, so a recycled row that showed the action view hides
        // it when the new record does not qualify. Null, empty and any busiNo other than "1375"
        // all give GONE.
        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailM.getBusiNo())) {
            if (waitTaskDetailM.getBusiNo().equals("1375")) {
                waitTaskDetailViewHolder.getCheckDataButton.setVisibility(View.VISIBLE);
            } else {
                waitTaskDetailViewHolder.getCheckDataButton.setVisibility(View.GONE);
            }
        } else {
            waitTaskDetailViewHolder.getCheckDataButton.setVisibility(View.GONE);
        }

        // A new handler is attached on every bind, replacing the one from the row's previous
        // record, because otherwise a recycled row would report the old record. It is attached
        // even while the view is GONE, where it cannot be clicked.
        waitTaskDetailViewHolder.getCheckDataButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.addPledgeSpotCheckPlanVehicleClick(waitTaskDetailM);
            }
        });

        return convertView;
    }

    private class WaitTaskDetailViewHolder {
        private TextView apprTaskTypeTextView;
        private TextView apprTaskNameTextView;
        private TextView currentNodeTextView;
        private TextView applyPeopleTextView;
        private TextView applyTimeTextView;
        /**
         * Declared as a TextView even though it acts as the row's button, so the cast in getView
         * must match the view type in the layout.
         */
        private TextView getCheckDataButton;
    }

    /**
     * Callback for the row action view, which the adapter calls with the record whose row was
     * clicked.
     */
    public interface WaitTaskDetailOnItemListener{
        void addPledgeSpotCheckPlanVehicleClick(CJ_WaitTaskDetailModel waitTaskDetailM);
    }

}
