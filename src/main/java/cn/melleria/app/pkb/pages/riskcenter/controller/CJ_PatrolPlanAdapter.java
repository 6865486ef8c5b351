/*
 * Shows CJ_PatrolPlanModel records as list rows, using the row layout given to the constructor and
 * the list given to setPatrolPlanModelList. getView reuses a recycled row when the list view
 * offers one and takes its PatrolPlanViewHolder from the view tag. Otherwise it inflates a new row
 * and tags it with a fresh holder. Either way, the holder then rewrites every text field from the
 * model at that position.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolPlanModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_PatrolPlanAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;
    private List<CJ_PatrolPlanModel> patrolPlanModelList;

    public CJ_PatrolPlanAdapter(Context context, int layoutRes) {
        mContext = context;
        mLayoutRes = layoutRes;
    }

    public void setPatrolPlanModelList(List<CJ_PatrolPlanModel> patrolPlanModelList) {
        this.patrolPlanModelList = patrolPlanModelList;
    }


    @Override
    public int getCount() {
        // A list that has not been set counts as empty, so getView is only asked for positions
        // inside the list.
        return patrolPlanModelList != null ? patrolPlanModelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // The tag cast relies on every recycled row having been created by the branch below, with
        // a PatrolPlanViewHolder as its tag.
        PatrolPlanViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new PatrolPlanViewHolder();
            holder.patrolCodeTextView = (TextView) contentView.findViewById(R.id.textView_patrolPlan_code);
            holder.effectTimeTextView = (TextView) contentView.findViewById(R.id.textView_patrolPlan_effectTime);
            holder.startEndTimeTextView = (TextView) contentView.findViewById(R.id.textView_patrolPlan_startEndTime);
            holder.taskCountTextView = (TextView) contentView.findViewById(R.id.textView_patrolPlan_taskCount);
            contentView.setTag(holder);
        } else {
            holder = (PatrolPlanViewHolder) contentView.getTag();
        }

        CJ_PatrolPlanModel patrolPlanModel = patrolPlanModelList.get(position);
        // Every text field is set on each bind, empty values included, so a recycled row keeps no
        // text from the model it showed before.
        holder.setPatrolPlanModel(patrolPlanModel);
        return contentView;
    }

    private class PatrolPlanViewHolder {
        private TextView patrolCodeTextView;
        private TextView effectTimeTextView;
        private TextView startEndTimeTextView;
        private TextView taskCountTextView;
        private CJ_PatrolPlanModel patrolPlanModel;

        /**
         * Blank values fall back to fixed text: a blank code shows "", a blank effect time shows
         * only "生效", and a blank task count shows "0条任务".
         */
        public void setPatrolPlanModel(CJ_PatrolPlanModel patrolPlanModel) {
            this.patrolPlanModel = patrolPlanModel;
            if (!GeneralUtils.isNullOrZeroLenght(patrolPlanModel.getCode())) {
                patrolCodeTextView.setText(patrolPlanModel.getCode());
            } else {
                patrolCodeTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolPlanModel.getEffectTime())) {
                effectTimeTextView.setText(patrolPlanModel.getEffectTime()+"生效");
            } else {
                effectTimeTextView.setText("生效");
            }
            // The two halves join only when present. Start A and end B give "A 到 B", end B alone
            // gives " 到 B", start A alone gives "A", and neither gives empty text.
            String firstPart;
            String secondPart;
            if (!GeneralUtils.isNullOrZeroLenght(patrolPlanModel.getStartTime())) {
                firstPart = patrolPlanModel.getStartTime();
            } else {
                firstPart = "";
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolPlanModel.getEndTime())) {
                secondPart = " 到 "+patrolPlanModel.getEndTime();
            } else {
                secondPart = "";
            }
            startEndTimeTextView.setText(firstPart+secondPart);
            if (!GeneralUtils.isNullOrZeroLenght(patrolPlanModel.getTaskCount())) {
                taskCountTextView.setText(patrolPlanModel.getTaskCount()+"条任务");
            } else {
                taskCountTextView.setText("0条任务");
            }
        }
    }
}
