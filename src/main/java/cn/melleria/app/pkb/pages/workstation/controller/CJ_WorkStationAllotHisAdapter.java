/*
 * Adapter for a list of allocation history records, where each row shows the assignor name, the
 * employee name and the operation time. The caller sets the list and then asks the list view to
 * refresh; until a list is set, the count is zero. Rows reuse inflated views by keeping a holder
 * with the three text views in each view's tag.
 */
package cn.melleria.app.pkb.pages.workstation.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.workstation.model.CJ_AllocationHisModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_WorkStationAllotHisAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;
    /**
     * Null until setAllocationHisModels is called; getCount treats null as an empty list.
     */
    private List<CJ_AllocationHisModel> allocationHisModels;

    public CJ_WorkStationAllotHisAdapter(Context context, int mLayoutRes) {
        this.mContext = context;
        this.mLayoutRes = mLayoutRes;
    }

    /**
     * Only stores the reference; the caller must call notifyDataSetChanged for the list view to
     * redraw.
     */
    public void setAllocationHisModels(List<CJ_AllocationHisModel> allocationHisModels) {
        this.allocationHisModels = allocationHisModels;
    }

    @Override
    public int getCount() {
        return allocationHisModels != null ? allocationHisModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, e.g. the third row has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WorkStationAllotHisViewHolder holder = null;
        // A recycled convertView already carries its holder in the tag, so findViewById runs once
        // per inflated row rather than once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new WorkStationAllotHisViewHolder();
            holder.assignorNameTextView = convertView.findViewById(R.id.textView_workStationAllothis_assignorName);
            holder.empNameTextView = convertView.findViewById(R.id.textView_workStationAllothis_empName);
            holder.optTimeTextView = convertView.findViewById(R.id.textView_workStationAllothis_optTime);
            convertView.setTag(holder);
        } else {
            holder = (WorkStationAllotHisViewHolder) convertView.getTag();
        }

        CJ_AllocationHisModel allocationHisModel = allocationHisModels.get(position);
        holder.setAllocationHisModel(allocationHisModel);

        return convertView;
    }


    private class WorkStationAllotHisViewHolder {
        private TextView assignorNameTextView;
        private TextView empNameTextView;
        private TextView optTimeTextView;
        private CJ_AllocationHisModel allocationHisModel;

        public void setAllocationHisModel(CJ_AllocationHisModel allocationHisModel) {
            this.allocationHisModel = allocationHisModel;

            // Each field is set to an empty string when its value is null or empty, so a recycled
            // row never keeps the previous record's text.
            if (!GeneralUtils.isNullOrZeroLenght(allocationHisModel.getAssignorName())) {
                this.assignorNameTextView.setText(allocationHisModel.getAssignorName());
            } else {
                this.assignorNameTextView.setText("");
            }

            if (!GeneralUtils.isNullOrZeroLenght(allocationHisModel.getEmpName())) {
                this.empNameTextView.setText(allocationHisModel.getEmpName());
            } else {
                this.empNameTextView.setText("");
            }

            if (!GeneralUtils.isNullOrZeroLenght(allocationHisModel.getOptTime())) {
                this.optTimeTextView.setText(allocationHisModel.getOptTime());
            } else {
                this.optTimeTextView.setText("");
            }
        }
    }
}
